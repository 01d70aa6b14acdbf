/*
 * Shows purchase totals per provider for a chosen day, month, year or custom date range. The radio
 * group picks the period, and the arrow buttons move the anchor date mDate by one unit of that
 * period. Each change clears the list, works out mStartDate and mEndDate, then asks
 * GetBillingCountPurchase for that range. A successful reply fills the total label and replaces
 * mPurchaseList, which the inner adapter reads. In custom mode the range comes from CustomDateView
 * through afterCustomDateSelect instead of from mDate.
 */
package com.torvodex.yizhida.activity.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetBillingCountPurchase;
import com.torvodex.yizhida.bean.PurchaseProvider;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.CustomDateView;

import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseStatisticsActivity extends BaseActivity implements View.OnClickListener, CustomDateView.CustomDateViewHadSelectListener {
	/**
	 * The adapter reads this field on every call, and onSuccess swaps in a whole new list rather
	 * than filling this one, so the adapter must go through the field and not keep its own
	 * reference.
	 */
	private ArrayList<PurchaseProvider> mPurchaseList = new ArrayList<PurchaseProvider>();
	
	private RadioGroup rg_period;
	private TextView tv_date, tv_total_income;
	private ListView lv_purchase;
	private CustomDateView custom_date;
	private Button btn_left_arrow, btn_right_arrow;

	private PurchaseStatisticsAdapter mAdapter;
	/**
	 * mDate is the anchor the arrows move; mStartDate and mEndDate are the range actually queried,
	 * derived from mDate for fixed periods or set directly in custom mode.
	 */
	private Date mDate, mStartDate, mEndDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_purchase_statistics);
		DisplayUtils.setStatusBarColor(this, R.color.color_fc8e0e);
		// findView must run before setListener and initMemberData, because both use the views it
		// looks up.
		findView();
		setListener();
		initMemberData();
	}

	@Override
	public void findView() {
		rg_period = findViewById(R.id.rg_period);
		tv_date = findViewById(R.id.tv_date);
		tv_total_income = findViewById(R.id.tv_total_income);
		custom_date = findViewById(R.id.custom_date);
		btn_left_arrow = findViewById(R.id.btn_left_arrow);
		btn_right_arrow = findViewById(R.id.btn_right_arrow);
		lv_purchase = findViewById(R.id.lv_doctor_detail);
	}

	@SuppressWarnings("incomplete-switch")
	@Override
	public void initMemberData() {
		mDate = (Date) getIntent().getSerializableExtra("doctor_statistics_date");
		mAdapter = new PurchaseStatisticsAdapter();
		lv_purchase.setAdapter(mAdapter);
		// The caller passes a radio button id in this extra; -1 or any id other than the three
		// period buttons leaves the group checked as the layout sets it.
		int period = getIntent().getIntExtra("doctor_statistics_duration", -1);
		switch (period) {
			case R.id.rb_day:
				rg_period.check(R.id.rb_day);
				break;
			case R.id.rb_month:
				rg_period.check(R.id.rb_month);
				break;
			case R.id.rb_year:
				rg_period.check(R.id.rb_year);
				break;
		}
		getBillingCountPurchaseAction();
	}

	@Override
	public void setListener() {
		custom_date.setCustomDateViewHadSelectListener(this);
		btn_left_arrow.setOnClickListener(this);
		btn_right_arrow.setOnClickListener(this);
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		rg_period.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any period change resets the anchor to now, so leaving a past month for day view
				// shows today rather than a day in that month.
				mDate = new Date(System.currentTimeMillis());
				// In custom mode the range does not come from a single date, so the arrows are
				// hidden; the range defaults to the start through the end of today until the user
				// picks dates.
				if (rg_period.getCheckedRadioButtonId() == R.id.rb_custom) {
					btn_left_arrow.setVisibility(View.INVISIBLE);
					btn_right_arrow.setVisibility(View.INVISIBLE);
					mStartDate = DateUtils.getStartOfDay(new Date(System.currentTimeMillis()));
					mEndDate = DateUtils.getEndOfDay(new Date(System.currentTimeMillis()));
					tv_date.setVisibility(View.INVISIBLE);
					custom_date.setVisibility(View.VISIBLE);
					custom_date.setStartTimeAndEndTime(new Date(System.currentTimeMillis()), new Date(System.currentTimeMillis()));
				} else {
					btn_left_arrow.setVisibility(View.VISIBLE);
					btn_right_arrow.setVisibility(View.VISIBLE);
					tv_date.setVisibility(View.VISIBLE);
					custom_date.setVisibility(View.INVISIBLE);
				}
				// Clearing before the request keeps the previous period's rows from showing while
				// the new ones load.
				mPurchaseList.clear();
				mAdapter.notifyDataSetChanged();
				getBillingCountPurchaseAction();
			}
		});
	}

	private void getBillingCountPurchaseAction() {
		// There is no rb_custom case, so in custom mode mStartDate and mEndDate keep the values
		// set by the change listener or afterCustomDateSelect.
		switch (rg_period.getCheckedRadioButtonId()) {
			case R.id.rb_day:
				mStartDate = DateUtils.getStartOfDay(mDate);
				mEndDate = DateUtils.getEndOfDay(mDate);
				break;
			case R.id.rb_month:
				mStartDate = DateUtils.getStartOfMonth(mDate);
				mEndDate = DateUtils.getEndOfMonth(mDate);
				break;
			case R.id.rb_year:
				mStartDate = DateUtils.getStartOfYear(mDate);
				mEndDate = DateUtils.getEndOfYear(mDate);
				break;
		}
		new GetBillingCountPurchase(getApplicationContext()).getBillingCountPurchase(mStartDate, mEndDate, new RequestCallBack() {

			@Override
			public void onStart() {
				showProgress();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				hideProgress();
			}

			@Override
			public void onFinish() {
				hideProgress();
			}

			@Override
			public void onSuccess(ResponseData response) {
				// On a non-normal code the handler returns early, so the list stays cleared and
				// the total and date labels keep their earlier text.
				if (response.getCode() != ResponseCode.Normal.getValue()) {
					return;
				}
				// The right arrow is hidden when the shown period contains today, which stops
				// navigation going past the current day, month or year; month and year views
				// compare their formatted labels, so they match when the year, and for months the
				// month too, agree.
				switch (rg_period.getCheckedRadioButtonId()) {
					case R.id.rb_day:
						tv_date.setText(DateUtils.getMonthDayWithChinese(mDate));
						if (DateUtils.isSameDay(mDate, new Date(System.currentTimeMillis()))) {
							btn_right_arrow.setVisibility(View.INVISIBLE);
						} else {
							btn_right_arrow.setVisibility(View.VISIBLE);
						}
						break;
					case R.id.rb_month:
						tv_date.setText(DateUtils.getYearMonthWithChinese(mDate));
						if (DateUtils.getYearMonthWithChinese(mDate).equals(DateUtils.getYearMonthWithChinese(new Date(System.currentTimeMillis())))) {
							btn_right_arrow.setVisibility(View.INVISIBLE);
						} else {
							btn_right_arrow.setVisibility(View.VISIBLE);
						}
						break;
					case R.id.rb_year:
						tv_date.setText(DateUtils.getYearWithChinese(mDate));
						if (DateUtils.getYearWithChinese(mDate).equals(DateUtils.getYearWithChinese(new Date(System.currentTimeMillis())))) {
							btn_right_arrow.setVisibility(View.INVISIBLE);
						} else {
							btn_right_arrow.setVisibility(View.VISIBLE);
						}
						break;
				}
				try {
					JSONObject obj = new JSONObject(response.getContent());
					double totalFee = obj.getDouble("TotalFee");
					// TotalFee is scaled by 100, so a value of 12345 shows as
					// formatCurrency(123.45); zero or more gets the first colour and a negative
					// total the second.
					tv_total_income.setText(StringUtils.formatCurrency(totalFee / 100.0));
					if (totalFee >= 0) {
						tv_total_income.setTextColor(getResources().getColor(R.color.color_ff6a15));
					} else {
						tv_total_income.setTextColor(getResources().getColor(R.color.color_206ef0));
					}
					String dataListJson = obj.getString("ProviderList");
					// If ProviderList is empty, no rows are loaded and the list stays cleared from
					// before the request.
					if (!StringUtils.isEmpty(dataListJson)) {
						// This points the field at a new list; the adapter still sees it because
						// it reads mPurchaseList each time.
						mPurchaseList = GsonUtils.getGson().fromJson(dataListJson, new TypeToken<ArrayList<PurchaseProvider>>() {
						}.getType());
						mAdapter.notifyDataSetChanged();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void initView() {
	}

	@Override
	public void onClick(View v) {
		// Each arrow moves mDate one day, month or year in the chosen period, then clears the rows
		// and fetches again; the arrows are invisible in custom mode, so these switches need no
		// custom case.
		switch (v.getId()) {
			case R.id.btn_left_arrow:
				switch (rg_period.getCheckedRadioButtonId()) {
					case R.id.rb_day:
						mDate = DateUtils.previousDate(mDate);
						break;
					case R.id.rb_month:
						mDate = DateUtils.previousMonth(mDate);
						break;
					case R.id.rb_year:
						mDate = DateUtils.previousYear(mDate);
						break;
				}
				mPurchaseList.clear();
				mAdapter.notifyDataSetChanged();
				getBillingCountPurchaseAction();
				break;
			case R.id.btn_right_arrow:
				switch (rg_period.getCheckedRadioButtonId()) {
					case R.id.rb_day:
						mDate = DateUtils.nextDate(mDate);
						break;
					case R.id.rb_month:
						mDate = DateUtils.nextMonth(mDate);
						break;
					case R.id.rb_year:
						mDate = DateUtils.nextYear(mDate);
						break;
				}
				mPurchaseList.clear();
				mAdapter.notifyDataSetChanged();
				getBillingCountPurchaseAction();
				break;
			default:
				break;
		}
	}

	@Override
	public void afterCustomDateSelect(Date startTime, Date endTime) {
		// The view's range is used as given; because the fetch's switch has no custom case, it
		// leaves these values in place.
		mStartDate = startTime;
		mEndDate = endTime;
		getBillingCountPurchaseAction();
	}

	/**
	 * Lists each provider's name and amount from the activity's mPurchaseList.
	 */
	private class PurchaseStatisticsAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mPurchaseList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				// Rows are inflated only when no recycled view is offered; later calls reuse the
				// holder stored in the tag.
				convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_purchase_statistics, null);
				holder.tv_manufacture = convertView.findViewById(R.id.tv_manufacture);
				holder.tv_time = convertView.findViewById(R.id.tv_time);
				holder.tv_amount = convertView.findViewById(R.id.tv_amount);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			PurchaseProvider provider = mPurchaseList.get(position);
			holder.tv_manufacture.setText(provider.getProviderName());
			// Uses the same division by 100 as the total, so 500 shows as formatCurrency(5.0).
			holder.tv_amount.setText(StringUtils.formatCurrency(provider.getTotalFee() / 100.0));
			return convertView;
		}

		/**
		 * Caches the row's views so recycled rows skip findViewById.
		 */
		class ViewHolder {
			TextView tv_manufacture, tv_time, tv_amount;
		}
	}

}
