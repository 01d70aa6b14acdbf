/*
 * Shows one employee's income or settlement records, paged, for a day, week, month or year,
 * together with a total. The popup list, the segment control and the arrow handlers each change
 * mBusinessType, the segment index or mDate, and then call clearPageIndexAndGetData, which empties
 * the list and starts the count request. The count request works out mStartDate and mEndDate, sets
 * the date label, the right arrow and the total, and only on a Normal code starts the list request
 * for mPageIndex. That request appends its rows and redraws. Scrolling to the bottom raises
 * mPageIndex and runs the same chain again without clearing.
 */
package com.torvodex.yizhida.activity.income;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.adapter.DoctorSimpleAdapter;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetEmployeeIncomeCount;
import com.torvodex.yizhida.api.server.clinic.GetEmployeeIncomeList;
import com.torvodex.yizhida.bean.Doctor;
import com.torvodex.yizhida.bean.Income;
import com.torvodex.yizhida.bean.IncomeInfo;
import com.torvodex.yizhida.enumobject.BusinessTypeEnum;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.Tools;
import com.torvodex.yizhida.view.segmentcontrol.SegmentControl;

import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;

/**
 *  功能描述:收入列表
 *  
 */
public class IncomeListActivity extends BaseActivity implements View.OnClickListener {

	private CheckBox cb_check_type;
	private SegmentControl mSegmentControl;
	private Button btn_left_arrow;
	private Button btn_right_arrow;
	private TextView tv_date;
	private TextView tv_total_income;
	private TextView tv_check_tips;

	private ListView mCheckTypeListView;
	private DoctorSimpleAdapter mCheckTypeAdapter;
	private ListView lv_income;
	private IncomeDetailAdapter mIncomeAdapter;

	private PopupWindow mPopupWindow;
	private View mPopuView;
	/**
	 * Index 0 means income and any other index means settlement. It selects the label, the total's
	 * colour and mBusinessType.
	 */
	private int mCurrentSelectedCheckTypeIndex;
	private ArrayList<Doctor> mCheckTypeList = new ArrayList<Doctor>();

	private Date mStartDate;
	private Date mEndDate;
	/**
	 * Anchor date of the shown period; the arrows move it one unit of the current segment.
	 */
	private Date mDate;
	private ArrayList<Income> mIncomeList = new ArrayList<Income>();
	private double mTotalIncome;
	private BusinessTypeEnum mBusinessType = BusinessTypeEnum.Statistics_Income;
	/**
	 * Page sent with the list request; it is reset to 0 whenever the filters change.
	 */
	private int mPageIndex = 0;
	/**
	 * Copied from the last segment click. It chooses the date range, while the label code reads
	 * the control's own index.
	 */
	private int mSegmentCurrentIndex = 0;

	/**
	 * Lets the first segment click keep an mDate that initMemberData already moved.
	 */
	private boolean mIsFirstEnter = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_income_list);
		DisplayUtils.setStatusBarColor(this, R.color.color_fc8e0e);
		findView();
		setListener();
		initMemberData();
	}

	@Override
	public void findView() {
		mPopuView = LayoutInflater.from(this).inflate(R.layout.layout_popoupwindow_listview,
				null);
		mCheckTypeListView = mPopuView.findViewById(R.id.doctor_listview);
		cb_check_type = findViewById(R.id.cb_check_type);
		mSegmentControl = findViewById(R.id.segment_control);
		tv_date = findViewById(R.id.tv_date);
		tv_check_tips = findViewById(R.id.tv_check_tips);
		tv_total_income = findViewById(R.id.tv_total_income);
		btn_left_arrow = findViewById(R.id.btn_left_arrow);
		btn_right_arrow = findViewById(R.id.btn_right_arrow);
		lv_income = findViewById(R.id.lv_doctor_detail);
	}

	@Override
	public void initMemberData() {
		mIncomeAdapter = new IncomeDetailAdapter();
		lv_income.setAdapter(mIncomeAdapter);
		Doctor doctor = new Doctor();
		doctor.setDoctorName(getResources().getString(R.string.my_income));
		mCheckTypeList.add(doctor);
		doctor = new Doctor();
		doctor.setDoctorName(getResources().getString(R.string.my_settlement));
		mCheckTypeList.add(doctor);
		mCheckTypeAdapter = new DoctorSimpleAdapter(this);
		mCheckTypeAdapter.setDataList(mCheckTypeList);
		mCheckTypeListView.setAdapter(mCheckTypeAdapter);
		// The caller passes income_check_type as the index into mCheckTypeList, so 0 or 1.
		mCurrentSelectedCheckTypeIndex = getIntent().getIntExtra("income_check_type", -1);
		mCheckTypeListView.setSelection(mCurrentSelectedCheckTypeIndex);
		mCheckTypeAdapter.setSelectItem(mCurrentSelectedCheckTypeIndex);
		cb_check_type.setText(mCheckTypeList.get(mCurrentSelectedCheckTypeIndex).getDoctorName());
		// Sets up the same two branches as the popup item click, so the screen opens in the
		// requested mode.
		if (mCurrentSelectedCheckTypeIndex == 0) {
			tv_check_tips.setText(R.string.my_income_yuan);
			tv_total_income.setTextColor(getResources().getColor(R.color.color_ff6a15));
		} else {
			tv_check_tips.setText(R.string.my_settlement_yuan);
			tv_total_income.setTextColor(getResources().getColor(R.color.color_206ef0));
			mBusinessType = BusinessTypeEnum.Statistics_Withdrawal;
		}
		mDate = new Date(System.currentTimeMillis());
		// Maps income_duration to a segment: 1 gives day mode on yesterday, 2 to 4 give segments 1
		// to 3 on today, and any other value leaves the segment control unchanged.
		int duration = getIntent().getIntExtra("income_duration", -1);
		switch (duration) {
			case 1:
				mDate = DateUtils.previousDate(mDate);
				mSegmentControl.setCurrentIndex(0);
				break;
			case 2:
				mSegmentControl.setCurrentIndex(1);
				break;
			case 3:
				mSegmentControl.setCurrentIndex(2);
				break;
			case 4:
				mSegmentControl.setCurrentIndex(3);
				break;
			default:
				break;
		}
	}

	@Override
	public void setListener() {
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The checkbox state drives the popup. Checking shows it and unchecking dismisses it, and
		// the dismiss listener unchecks it again to keep the two in step.
		cb_check_type.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					showPopuWindow();
				} else {
					mPopupWindow.dismiss();
				}
			}
		});
		mCheckTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mCurrentSelectedCheckTypeIndex = position;
				Doctor doctor = mCheckTypeList.get(position);
				cb_check_type.setText(doctor.getDoctorName());
				mPopupWindow.dismiss();
				// After the switch the list is refetched from page 0, so rows of the old type
				// never mix with the new one.
				if (mCurrentSelectedCheckTypeIndex == 0) {
					tv_check_tips.setText(R.string.my_income_yuan);
					tv_total_income.setTextColor(getResources().getColor(R.color.color_ff6a15));
					mBusinessType = BusinessTypeEnum.Statistics_Income;
				} else {
					tv_check_tips.setText(R.string.my_settlement_yuan);
					tv_total_income.setTextColor(getResources().getColor(R.color.color_206ef0));
					mBusinessType = BusinessTypeEnum.Statistics_Withdrawal;
				}
				clearPageIndexAndGetData();
			}
		});
		mSegmentControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
			@Override
			public void onSegmentControlClick(int index) {
				// Example: with income_duration 1, the first click keeps yesterday's date. Every
				// later click resets mDate to now, so changing the period always starts from the
				// current date.
				if (!mIsFirstEnter) {
					mDate = new Date(System.currentTimeMillis());
				} else {
					mIsFirstEnter = false;
				}
				mSegmentCurrentIndex = index;
				clearPageIndexAndGetData();
			}

		});
		lv_income.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Income income = mIncomeList.get(position);
				Intent intent = new Intent(IncomeListActivity.this, IncomeDetailActivity.class);
				intent.putExtra("income_detail_item", income);
				// The detail screen gets the record and, only in withdrawal mode, an extra flag.
				if (mBusinessType == BusinessTypeEnum.Statistics_Withdrawal) {
					intent.putExtra("income_detail_withdraw", true);
				}
				startActivity(intent);
			}
		});
		lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
			// Set by onScroll when the last row is visible and read once the scroll comes to rest.
			boolean isLastRow = false;

			@Override
			public void onScrollStateChanged(AbsListView absListView, int scrollState) {

				// Fetching only when the scroll is idle gives one page request per fling. Since
				// the list is not cleared, the next page is appended.
				if (isLastRow && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					mPageIndex++;
					isLastRow = false;
					getEmployeeIncomeCount();
				}
			}

			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Example: with rows 10 to 19 visible out of 20, 10 + 10 == 20 marks the last row.
				// A list with 0 or 1 rows never asks for more pages.
				if (firstVisibleItem + visibleItemCount == totalItemCount) {
					if (totalItemCount > 1) {
						isLastRow = true;
					}
				}
			}
		});
	}

	@Override
	public void initView() {

	}

	// 弹出查看类型选择
	private void showPopuWindow() {
		// The popup is built once and reused; later calls only reposition it and refresh the
		// selection.
		if (mPopupWindow == null) {
			mPopupWindow = new PopupWindow(mPopuView, WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT);
			mPopupWindow.setFocusable(true);
			// 设置下部点击无效
			mPopupWindow.setOutsideTouchable(false);
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
			// A dismiss caused by any means unchecks the checkbox, so the next tap checks it and
			// reopens the popup.
			mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					cb_check_type.setChecked(false);
				}
			});
		}
		// The x offset is minus half the width difference. Example: a 600px list and a 300px
		// checkbox give -150, which centres the list under the checkbox.
		int checkTypeWidth = cb_check_type.getMeasuredWidth();
		int listViewWidth = Tools.dip2px(this,200);
		mCheckTypeListView.setSelection(mCurrentSelectedCheckTypeIndex);
		mCheckTypeAdapter.setSelectItem(mCurrentSelectedCheckTypeIndex);
		// 设置在下并居中
		mPopupWindow.showAsDropDown(cb_check_type, -Math.abs((listViewWidth - checkTypeWidth) / 2), 0);
	}

	/**
	 * Rows read mIncomeList directly, so notifyDataSetChanged must follow each change to that
	 * list.
	 */
	private class IncomeDetailAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mIncomeList.size();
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
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(getApplicationContext()).inflate(
						R.layout.item_income_detail, null);
				viewHolder.tv_income_type = convertView.findViewById(R.id.tv_income_type);
				viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
				viewHolder.tv_income = convertView.findViewById(R.id.tv_income);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			Income income = mIncomeList.get(position);
			// mBusinessType is read at draw time, so switching type redraws all rows in the new
			// style.
			if (mBusinessType == BusinessTypeEnum.Statistics_Income) {
				viewHolder.tv_income_type.setText(income.getIncomeTypeName());
				viewHolder.tv_income.setTextColor(getResources().getColor(R.color.color_ff6a15));
				viewHolder.tv_time.setText(DateUtils.getMonthDayHourMinuteWithDash(income.getEffectiveTime()));
			} else {
				viewHolder.tv_income_type.setText(R.string.withdraw);
				viewHolder.tv_income.setTextColor(getResources().getColor(R.color.color_206ef0));
				viewHolder.tv_time.setText(DateUtils.getMonthDayHourMinuteWithDash(income.getCreatedTime()));
			}
			// The amount goes through StringUtils.centToYuan in both modes; only the label, colour
			// and timestamp differ.
			viewHolder.tv_income.setText(StringUtils.centToYuan(income.getTotalFee()) + "");
			return convertView;
		}

		class ViewHolder {
			TextView tv_income_type;
			TextView tv_time;
			TextView tv_income;
		}
	}

	/**
	 * The list is not redrawn here; the cleared rows stay on screen until the list response calls
	 * notifyDataSetChanged.
	 */
	private void clearPageIndexAndGetData() {
		mIncomeList.clear();
		mPageIndex = 0;
		getEmployeeIncomeCount();
	}

	private void getEmployeeIncomeCount() {
		// Each case turns mDate into an inclusive range: that day, a week ending on it, its
		// calendar month or its calendar year. Any other index keeps the previous range.
		switch (mSegmentCurrentIndex) {
			case 0:
				mStartDate = DateUtils.getStartOfDay(mDate);
				mEndDate = DateUtils.getEndOfDay(mDate);
				break;
			// The week runs from the start of the day DateUtils.getLastWeekDay(mDate) returns to
			// the end of mDate's day.
			case 1:
				mStartDate = DateUtils.getLastWeekDay(mDate);
				mStartDate = DateUtils.getStartOfDay(mStartDate);
				mEndDate = DateUtils.getEndOfDay(mDate);
				break;
			case 2:
				mStartDate = DateUtils.getStartOfMonth(mDate);
				mEndDate = DateUtils.getEndOfMonth(mDate);
				break;
			case 3:
				mStartDate = DateUtils.getStartOfYear(mDate);
				mEndDate = DateUtils.getEndOfYear(mDate);
				break;
			default:
				break;
		}
		GetEmployeeIncomeCount incomeCount = new GetEmployeeIncomeCount(getApplicationContext());
		// The list request is sent only after the count returns a Normal code; progress shown here
		// is hidden by the list request's callbacks, or here when the count does not succeed.
		incomeCount.getEmployeeIncomeCount(mBusinessType, mStartDate, mEndDate, new RequestCallBack() {
			@Override
			public void onStart() {
				showProgress();
			}

			@Override
			public void onSuccess(ResponseData data) {
				if (data.getCode() == ResponseCode.Normal.getValue()) {
					// The label is refreshed only when the count succeeds, so a failed request
					// leaves the earlier period's text on screen.
					switch (mSegmentControl.getmCurrentIndex()) {
						case 0:
							tv_date.setText(DateUtils.getMonthDayWithChinese(mDate));
							// The right arrow is hidden once the period holds today, so the user
							// cannot step into the future.
							if (DateUtils.isSameDay(mDate, new Date(System.currentTimeMillis()))) {
								btn_right_arrow.setVisibility(View.INVISIBLE);
							} else {
								btn_right_arrow.setVisibility(View.VISIBLE);
							}
							break;
						case 1:
							tv_date.setText(DateUtils.getLastWeekDayWithChinese(mDate));
							if (DateUtils.isSameDay(mDate, new Date(System.currentTimeMillis()))) {
								btn_right_arrow.setVisibility(View.INVISIBLE);
							} else {
								btn_right_arrow.setVisibility(View.VISIBLE);
							}
							break;
						case 2:
							if (DateUtils.isThisYear(mDate)) {
								tv_date.setText(DateUtils.getMonthWithChinese(mDate));
							} else {
								tv_date.setText(DateUtils.getYearMonthWithChinese(mDate));
							}
							// Months and years are compared by their formatted text, which matches
							// on year and month or on year alone, not on the exact day.
							if (DateUtils.getYearMonthWithChinese(mDate).equals(
									DateUtils.getYearMonthWithChinese(new Date(System.currentTimeMillis())))) {
								btn_right_arrow.setVisibility(View.INVISIBLE);
							} else {
								btn_right_arrow.setVisibility(View.VISIBLE);
							}
							break;
						case 3:
							tv_date.setText(DateUtils.getYearWithChinese(mDate));
							if (DateUtils.getYearWithChinese(mDate).equals(
									DateUtils.getYearWithChinese(new Date(System.currentTimeMillis())))) {
								btn_right_arrow.setVisibility(View.INVISIBLE);
							} else {
								btn_right_arrow.setVisibility(View.VISIBLE);
							}
							break;
						default:
							break;
					}
					// Empty content counts as a zero total. Otherwise the content is parsed as a
					// float and converted with centToYuan.
					if (StringUtils.isEmpty(data.getContent())) {
						tv_total_income.setText("0.00");
					} else {
						tv_total_income.setText(StringUtils.centToYuan(Float.valueOf(data.getContent())));
					}
					// The list is fetched only after the count succeeds, so both use the same
					// range that was just computed.
					getEmployeeIncomeList();
				} else {
					hideProgress();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				hideProgress();
			}

			@Override
			public void onFinish() {

			}
		});
	}

	private void getEmployeeIncomeList() {
		GetEmployeeIncomeList incomeList = new GetEmployeeIncomeList(getApplicationContext());
		incomeList.getEmployeeIncomeList(mPageIndex, mBusinessType, mStartDate, mEndDate, new RequestCallBack() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(ResponseData data) {
				// A non-Normal code leaves the list unchanged, and an empty body adds no rows but
				// still redraws.
				if (data.getCode() == ResponseCode.Normal.getValue()) {
					if (!StringUtils.isEmpty(data.getContent())) {
						ArrayList<Income> incomeList = data.getContent(IncomeInfo.class).ResultList;
						mIncomeList.addAll(incomeList);
					}
					mIncomeAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				hideProgress();
			}

			@Override
			public void onFinish() {
				// onFinish hides the progress shown by the count request's onStart.
				hideProgress();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_left_arrow:
				// Steps mDate back one unit of the segment in view: a day, a week, a month or a
				// year.
				switch (mSegmentControl.getmCurrentIndex()) {
					case 0:
						mDate = DateUtils.previousDate(mDate);
						break;
					case 1:
						mDate = DateUtils.getLastWeekDay(mDate);
						break;
					case 2:
						mDate = DateUtils.previousMonth(mDate);
						break;
					case 3:
						mDate = DateUtils.previousYear(mDate);
						break;
					default:
						break;
				}
				clearPageIndexAndGetData();
				break;
			case R.id.btn_right_arrow:
				// Steps mDate forward one unit. The right arrow is hidden once the period holds
				// today.
				switch (mSegmentControl.getmCurrentIndex()) {
					case 0:
						mDate = DateUtils.nextDate(mDate);
						break;
					case 1:
						mDate = DateUtils.getNextWeekDay(mDate);
						break;
					case 2:
						mDate = DateUtils.nextMonth(mDate);
						break;
					case 3:
						mDate = DateUtils.nextYear(mDate);
						break;
					default:
						break;
				}
				// Both arrows refetch from page 0 for the new period.
				clearPageIndexAndGetData();
				break;
			default:
				break;
		}
	}
}
