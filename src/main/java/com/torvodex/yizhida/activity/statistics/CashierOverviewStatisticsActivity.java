/*
 * Shows a clinic's cashier billing totals for a day, month, year or custom range, with a list of
 * per-doctor rows below. The selected period and mDate set mStartDate and mEndDate in
 * getCashierStatisticsByDate, which requests the overall totals. When that request succeeds, it
 * starts a second request for per-doctor counts and fills the header views. The adapter renders
 * the shared row list and takes its percentages from mTotalIncome. The arrow buttons move mDate by
 * one unit of the selected period, the custom date view sets the range directly, and tapping a row
 * opens the personal statistics screen with the current selection.
 */
package com.torvodex.yizhida.activity.statistics;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetBillingCountCashier;
import com.torvodex.yizhida.api.server.clinic.GetBillingCountForCashier;
import com.torvodex.yizhida.bean.BillingCount;
import com.torvodex.yizhida.bean.Doctor;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.CircleImageView;
import com.torvodex.yizhida.view.CustomDateView;
import com.torvodex.yizhida.view.PercentageView;
import com.torvodex.yizhida.view.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class CashierOverviewStatisticsActivity extends TitleBarActivity
								implements View.OnClickListener, CustomDateView.CustomDateViewHadSelectListener {
	
	private RadioGroup rg_period;
	private TextView tv_date;
	private TextView tv_total_income;
	private TextView tv_receivable_amount;
	private TextView tv_cash_count;
	private CustomDateView custom_date;
	private Button btn_left_arrow;
	private Button btn_right_arrow;
	private ListView lv_cashier_statistics;
	
	private CashierOverviewStatisticsAdapter mAdapter;
	/**
	 * Per-doctor rows, shared by the adapter and the row click handler; each refresh clears it,
	 * and the per-doctor response refills it.
	 */
	private ArrayList<BillingCount> mCashierBillingCountList = new ArrayList<BillingCount>();
	private DatePickerDialog datePickerDialog;
	
	private Employee mLoginEmployee;
	/**
	 * Overall TotalFee from the last totals response, in hundredths of the displayed amount; the
	 * adapter divides each row's fee by it to get that row's share.
	 */
	private double mTotalIncome;

	/**
	 * Anchor date for day, month and year mode; every period change resets it to now.
	 */
	private Date mDate;
	/**
	 * Range bounds sent to both requests and passed on to the personal screen.
	 */
	private Date mStartDate;
	private Date mEndDate;
	
	@Override
	public int getContentLayout() {
		return R.layout.activity_cashier_overview_statistics;
	}

	@Override
	public void initTitleBar(TitleBar titleBar) {
		titleBar.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
		DisplayUtils.setStatusBarColor(this, R.color.color_fc8e0e);
		titleBar.setBackgroundResource(R.drawable.top_bg4);
		titleBar.setTitle(getResources().getString(R.string.cashier_statistics));
	}
	
	@Override
	public void findView() {
		rg_period = findViewById(R.id.rg_period);
		tv_date = findViewById(R.id.tv_date);
		tv_total_income = findViewById(R.id.tv_total_income);
		tv_receivable_amount = findViewById(R.id.tv_receivable_amount);
		tv_cash_count = findViewById(R.id.tv_cash_count);
		custom_date = findViewById(R.id.custom_date);
		btn_left_arrow = findViewById(R.id.btn_left_arrow);
		btn_right_arrow = findViewById(R.id.btn_right_arrow);
		lv_cashier_statistics = findViewById(R.id.lv_cashier_statistics);
	}

	@Override
	public void initView() {
		
	}
	
	@Override
	public void initMemberData() {
		mLoginEmployee = ((MedicalApplication)getApplication()).getLoginEmployee();
		
		// The first fetch uses whichever period button the layout has checked.
		mDate = new Date(System.currentTimeMillis());
		mAdapter = new CashierOverviewStatisticsAdapter();
		lv_cashier_statistics.setAdapter(mAdapter);
		getCashierStatisticsByDate();
	}
	
	/**
	 * Sets the date label for the current period and hides the right arrow when that period
	 * contains today, so it is not possible to step into the future. Then it parses the totals;
	 * amounts are divided by 100, so a TotalFee of 12345 is shown as 123.45.
	 */
	private void refreshLayoutByData(String responseData) {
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
			// Month equality is tested by comparing the formatted year-month strings of mDate and
			// now.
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
		default:
			break;
		}
		
		// An empty response leaves the previous totals and mTotalIncome in place.
		if (!StringUtils.isEmpty(responseData)) {
			try {
				JSONObject clinicStatisticsObject = new JSONObject(responseData);
				mTotalIncome = clinicStatisticsObject.getDouble("TotalFee");
				tv_total_income.setText(StringUtils.formatCurrency(mTotalIncome / 100));
				
				double totalPrice = clinicStatisticsObject.getDouble("TotalAdjust");
				tv_receivable_amount.setText(StringUtils.formatCurrency(totalPrice / 100));
				
				int count = clinicStatisticsObject.getInt("Count");
				tv_cash_count.setText(String.valueOf(count));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void setListener() {
		custom_date.setCustomDateViewHadSelectListener(this);
		btn_left_arrow.setOnClickListener(this);
		btn_right_arrow.setOnClickListener(this);
		rg_period.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any period change restarts from today, so switching from a past month to day
				// mode shows the current day.
				mDate = new Date(System.currentTimeMillis());
				// Custom mode defaults the range to today's bounds and hides both arrows, because
				// stepping does not apply to a free range.
				if (rg_period.getCheckedRadioButtonId() == R.id.rb_custom) {
					mStartDate = DateUtils.getStartOfDay(new Date(System.currentTimeMillis()));
					mEndDate = DateUtils.getEndOfDay(new Date(System.currentTimeMillis()));
					tv_date.setVisibility(View.INVISIBLE);
					custom_date.setVisibility(View.VISIBLE);
					custom_date.setStartTimeAndEndTime(new Date(System.currentTimeMillis()), new Date(System.currentTimeMillis()));
					btn_left_arrow.setVisibility(View.INVISIBLE);
					btn_right_arrow.setVisibility(View.INVISIBLE);
				} else {
					// Both arrows become visible here; refreshLayoutByData hides the right one
					// again if the period contains today.
					tv_date.setVisibility(View.VISIBLE);
					custom_date.setVisibility(View.INVISIBLE);
					btn_left_arrow.setVisibility(View.VISIBLE);
					btn_right_arrow.setVisibility(View.VISIBLE);
				}
				getCashierStatisticsByDate();
			}
		});
		lv_cashier_statistics.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// The position indexes the same list the adapter renders, so the row and its data
				// stay in step.
				BillingCount billingCount = mCashierBillingCountList.get(position);
				
				Intent intent = new Intent(CashierOverviewStatisticsActivity.this,
						CashierPersonalStatisticsActivity.class);
				// Date, range and the checked period id let the personal screen reproduce this
				// selection.
				intent.putExtra("doctor_statistics_date", mDate);
				intent.putExtra("doctor_statistics_start_date", mStartDate);
				intent.putExtra("doctor_statistics_end_date", mEndDate);
				intent.putExtra("doctor_statistics_duration", rg_period.getCheckedRadioButtonId());
				
				Doctor selectDoctor = new Doctor();
				selectDoctor.setDoctorID(billingCount.getDoctorID());
				selectDoctor.setDoctorName(billingCount.getDoctorName());
				intent.putExtra("doctor_statistics_selected_doctor", selectDoctor);
				
				// Every row is passed on as a Doctor, in the sorted list order.
				ArrayList<Doctor> doctorList = new ArrayList<Doctor>();
				for (BillingCount itemBillingCount : mCashierBillingCountList) {
					
					Doctor listDoctor = new Doctor();
					listDoctor.setDoctorID(itemBillingCount.getDoctorID());
					listDoctor.setDoctorName(itemBillingCount.getDoctorName());
					
					doctorList.add(listDoctor);
				}
				intent.putExtra("doctor_statistics_doctor_list", doctorList);

				startActivity(intent);
			}
		});
	}

	/**
	 * @Description: To get cashier statistics by date
	 */
	private void getCashierStatisticsByDate() {

		// The list is emptied before the range is recomputed; the adapter is told only when the
		// per-doctor request replaces the contents.
		mCashierBillingCountList.clear();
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
		// Custom mode falls through here, keeping the bounds set by afterCustomDateSelect or by
		// the period listener.
		default:
			break;
		}

		int doctorID = 0;
		final GetBillingCountCashier getBillingCountCashier = new GetBillingCountCashier(getApplicationContext());
		getBillingCountCashier.getBillingCountCashier(mStartDate, mEndDate, doctorID, false, new RequestCallBack() {

			@Override
			public void onStart() {
				showProgress();
			}

			@Override
			public void onSuccess(ResponseData responseData) {
				// Only a normal response code continues. The per-doctor request is started before
				// the totals are rendered, and other codes leave every view unchanged.
				if (responseData.getCode() == ResponseCode.Normal.getValue()) {
					
					getBillingCountForCashierAction();
					refreshLayoutByData(responseData.getContent());
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

			}

			@Override
			public void onFinish() {

			}
		});
	}
	
	/**
	 * Fetches per-doctor counts for the same range. It sorts them by BillingCount's natural
	 * ordering, swaps them into the shared list and notifies the adapter. It also hides the
	 * progress shown by the totals request.
	 */
	private void getBillingCountForCashierAction() {
		
		GetBillingCountForCashier getBillingCountForCashier = new GetBillingCountForCashier(getApplicationContext());
		getBillingCountForCashier.getBillingCountForCashier(mStartDate, mEndDate, new RequestCallBack() {

			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(ResponseData responseData) {
				if (responseData.getCode() == ResponseCode.Normal.getValue()) {
					
					ArrayList<BillingCount> billingCountList = responseData
							.getContent(new TypeToken<ArrayList<BillingCount>>() {
							});
					// A null result leaves the list as getCashierStatisticsByDate cleared it.
					if (billingCountList != null) {
						Collections.sort(billingCountList);
						mCashierBillingCountList.clear();
						mCashierBillingCountList.addAll(billingCountList);
						mAdapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				hideProgress();
			}

			@Override
			public void onFinish() {
				hideProgress();
			}
		});
	}

	/**
	 * Each arrow shifts mDate by one day, month or year according to the selected period and then
	 * refetches; in custom mode no branch matches, so mDate is unchanged.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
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
			default:
				break;
			}
			getCashierStatisticsByDate();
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
			default:
				break;
			}
			getCashierStatisticsByDate();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void afterCustomDateSelect(Date startTime, Date endTime) {
		mStartDate = startTime;
		mEndDate = endTime;
		getCashierStatisticsByDate();
	}
	
	/**
	 * Renders mCashierBillingCountList with the shared item_clinic_statistics row layout.
	 */
	private class CashierOverviewStatisticsAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mCashierBillingCountList.size();
		}

		@Override
		public Object getItem(int position) {
			return mCashierBillingCountList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder viewHolder = null;
			// New rows get a ViewHolder stored as the tag; recycled rows reuse theirs, so views
			// are looked up only once per row view.
			if (convertView == null) {

				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_clinic_statistics,
						null);
				viewHolder.iv_avatar = convertView.findViewById(R.id.iv_avatar);
				viewHolder.pv_percent = convertView.findViewById(R.id.pv_percent);
				viewHolder.tv_doctor_name = convertView.findViewById(R.id.tv_doctor_name);
				viewHolder.tv_income_percent = convertView.findViewById(R.id.tv_income_percent);
				viewHolder.tv_number = convertView.findViewById(R.id.tv_number);
				viewHolder.tv_income = convertView.findViewById(R.id.tv_income);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			BillingCount billingCount = mCashierBillingCountList.get(position);
			// A doctor id of -1 gets a fixed icon instead of a photo.
			if (billingCount.getDoctorID() == -1) {
				viewHolder.iv_avatar.setImageResource(R.drawable.wechat);
			} else {
				
				if (billingCount.getPhotoSID() == 0) {
					viewHolder.iv_avatar.setImageResource(R.drawable.head_man);
				} else {
					String avaterImageUrl = "image://" + mLoginEmployee.getClinicID() + "."
							+ billingCount.getPhotoSID();
					viewHolder.iv_avatar.loadImage(avaterImageUrl);
				}
			}
			
			viewHolder.tv_doctor_name.setText(billingCount.getDoctorName());
			// A fee of 2500 out of a total of 10000 shows "25.00%" and a bar of 25. The int cast
			// truncates, so 33.33 becomes 33. The zero check stops the division from producing NaN
			// or Infinity.
			if (mTotalIncome != 0) {
				viewHolder.tv_income_percent
						.setText(String.format("%.2f", billingCount.getTotalFee() / mTotalIncome * 100) + "%");
				viewHolder.pv_percent.setmPercent((int) (billingCount.getTotalFee() / mTotalIncome * 100));
			} else {
				viewHolder.tv_income_percent.setText("0.00%");
				viewHolder.pv_percent.setmPercent(0);
			}
			viewHolder.tv_number
					.setText(
							billingCount.getCount() + getResources().getString(R.string.number_of_patient));
			// The fee is divided by 100 as a float, formatted, and followed by the currency unit
			// string.
			viewHolder.tv_income.setText(StringUtils.formatCurrency(billingCount.getTotalFee() / 100f)
					+ getResources().getString(R.string.yuan));

			return convertView;
		}

		/**
		 * Holds the six row views so getView can fill a recycled row without searching for them
		 * again.
		 */
		class ViewHolder {
			CircleImageView iv_avatar;
			PercentageView pv_percent;
			TextView tv_doctor_name;
			TextView tv_income_percent;
			TextView tv_number;
			TextView tv_income;
		}
	}
}
