/*
 * Shows one cashier's billing statistics for a chosen doctor, or for all doctors when the doctor
 * id is -1, over a day, month, year or custom range. The launching intent supplies the doctor, the
 * doctor list, an anchor date, the period radio button id and any custom dates.
 * getCashierStatisticsByDate turns mDate and the checked period into mStartDate and mEndDate,
 * queries the server, and hands the reply to refreshLayoutByData and the list adapter. The arrows,
 * period changes, doctor picks and custom ranges all lead into that method. Tapping a row chains a
 * billing-info request and a patient request before opening SettlementOverviewActivity, and the
 * review dialog confirms the current range and then reloads.
 */
package com.torvodex.yizhida.activity.statistics;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.settlement.SettlementOverviewActivity;
import com.torvodex.yizhida.adapter.DoctorSimpleAdapter;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetBillingCountCashier;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitBilling;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitBillingInfo;
import com.torvodex.yizhida.api.server.clinic.GetPatient;
import com.torvodex.yizhida.api.server.clinic.UpdateOfficeVisitBillingConfirmed;
import com.torvodex.yizhida.bean.Billing;
import com.torvodex.yizhida.bean.Doctor;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.Tools;
import com.torvodex.yizhida.view.CustomDateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class CashierPersonalStatisticsActivity extends BaseActivity implements
		View.OnClickListener, CustomDateView.CustomDateViewHadSelectListener {

	/**
	 * Formats each row's trade time with year, month, day, hours and minutes; seconds are dropped.
	 */
	private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm", Locale.CHINA);

	private CheckBox cb_doctor_name;
	private RadioGroup rg_period;
	private TextView tv_review;
	private TextView tv_date;
	private TextView tv_total_income;
	private TextView tv_receivable_amount;
	private TextView tv_cash_count;
	private Button btn_left_arrow;
	private Button btn_right_arrow;
	private ListView lv_cashier_statistics;
	private View mPopuView;
	private Dialog dialog_review;
	private TextView tv_dialog_message;

	private CustomDateView custom_date;
	private DatePickerDialog datePickerDialog;
	private Employee mLoginEmployee;
	private PopupWindow mPopupWindow;
	private ListView mDoctorListView;
	private DoctorSimpleAdapter mDoctorNameAdapter;
	/**
	 * Filled from the intent. Positions in this list match the rows of the popup, so a popup row
	 * position indexes straight into it.
	 */
	private ArrayList<Doctor> mDoctorsList = new ArrayList<Doctor>();
	private String[] mDoctorStatisticsItem;
	private Doctor mSelectdDoctor;
	/**
	 * Position of the chosen doctor in mDoctorsList. It starts at 0 and changes only when a doctor
	 * is picked in the popup, where it is used to scroll to and highlight that row.
	 */
	private int mCurrentSelectedDoctorIndex;

	/**
	 * Anchor date for the day, month and year periods. The arrows move it, and
	 * getCashierStatisticsByDate expands it into a range.
	 */
	private Date mDate;
	/**
	 * Range sent to the server and shown in the review dialog. For the custom period it is set
	 * directly rather than derived from mDate.
	 */
	private Date mStartDate;
	private Date mEndDate;
	private CashierPersonalStatisticsAdapter mAdapter;

	/**
	 * Billings from the last reply. Each successful load replaces it with a new list, and the
	 * adapter always reads this field, so it sees the new list.
	 */
	private ArrayList<Billing> mCashierBillingList = new ArrayList<Billing>();
	/**
	 * Holds the latest TotalFee exactly as received, before the division by 100.
	 */
	private double mTotalIncome;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_cashier_personal_statistics);
		DisplayUtils.setStatusBarColor(this, R.color.color_fc8e0e);
		findView();
		// initMemberData runs before setListener, so checking the period button there does not
		// fire the period listener. That listener would reset mDate to now and overwrite the
		// custom range taken from the intent.
		initMemberData();
		setListener();
	}

	@Override
	public void findView() {
		// The doctor popup's content is inflated once here, and the same view is used each time
		// the popup is shown.
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.layout_popoupwindow_listview, null);
		mPopuView = contentView;
		mDoctorListView = mPopuView
				.findViewById(R.id.doctor_listview);
		cb_doctor_name = findViewById(R.id.cb_doctor_name);
		rg_period = findViewById(R.id.rg_period);
		tv_review = findViewById(R.id.tv_review);
		tv_date = findViewById(R.id.tv_date);
		tv_total_income = findViewById(R.id.tv_total_income);
		tv_receivable_amount = findViewById(R.id.tv_receivable_amount);
		tv_cash_count = findViewById(R.id.tv_cash_count);
		btn_left_arrow = findViewById(R.id.btn_left_arrow);
		btn_right_arrow = findViewById(R.id.btn_right_arrow);
		lv_cashier_statistics = findViewById(R.id.lv_cashier_statistics);
		custom_date = findViewById(R.id.custom_date);

		// One review dialog is built up front and reused. Its confirm button dismisses it and then
		// posts the confirmation for the current range.
		dialog_review = new Dialog(this, R.style.custom_dialog);
		dialog_review.setContentView(R.layout.dialog_wechat_bind_tips);
		TextView tv_title = dialog_review
				.findViewById(R.id.tv_title);
		tv_title.setText(R.string.confirm_review);
		tv_dialog_message = dialog_review
				.findViewById(R.id.tv_message);

		TextView tv_bind = dialog_review.findViewById(R.id.tv_bind);
		tv_bind.setText(R.string.confirm);
		tv_bind.setTextColor(getResources().getColor(R.color.color_2373f1));
		tv_bind.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog_review.dismiss();
				UpdateOfficeVisitBillingConfirmedAction();
			}
		});
		dialog_review.findViewById(R.id.btn_cancle).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog_review.dismiss();
					}
				});
	}

	@Override
	public void initMemberData() {
		mDoctorStatisticsItem = getResources().getStringArray(
				R.array.doctor_statistics_item);
		// The selected doctor extra must be present, because its name is read at once.
		mSelectdDoctor = getIntent().getParcelableExtra(
				"doctor_statistics_selected_doctor");
		cb_doctor_name.setText(mSelectdDoctor.getDoctorName());

		mDoctorsList = getIntent().getParcelableArrayListExtra(
				"doctor_statistics_doctor_list");
		mDoctorNameAdapter = new DoctorSimpleAdapter(this);
		mDoctorNameAdapter.setDataList(mDoctorsList);
		mDoctorListView.setAdapter(mDoctorNameAdapter);

		MedicalApplication medicalApplication = (MedicalApplication) getApplication();
		mLoginEmployee = medicalApplication.getLoginEmployee();

		mAdapter = new CashierPersonalStatisticsAdapter();
		lv_cashier_statistics.setAdapter(mAdapter);

		mDate = (Date) getIntent().getSerializableExtra(
				"doctor_statistics_date");
		// The extra holds a period radio button id. Any other value, including the -1 default,
		// leaves no period checked.
		int duration = getIntent().getIntExtra(
				"doctor_statistics_duration", -1);
		switch (duration) {
		case R.id.rb_day:
			rg_period.check(R.id.rb_day);
			break;
		case R.id.rb_month:
			rg_period.check(R.id.rb_month);
			break;
		case R.id.rb_year:
			rg_period.check(R.id.rb_year);
			break;
		// Custom ranges are taken from the intent as given. The arrows are hidden because stepping
		// applies only to the day, month and year periods.
		case R.id.rb_custom:
			rg_period.check(R.id.rb_custom);
			mStartDate = (Date) getIntent().getSerializableExtra(
					"doctor_statistics_start_date");
			mEndDate = (Date) getIntent().getSerializableExtra(
					"doctor_statistics_end_date");
			custom_date.setStartTimeAndEndTime(mStartDate, mEndDate);

			tv_date.setVisibility(View.INVISIBLE);
			custom_date.setVisibility(View.VISIBLE);
			btn_left_arrow.setVisibility(View.INVISIBLE);
			btn_right_arrow.setVisibility(View.INVISIBLE);
			break;

		default:
			break;
		}
		// First load, using the period and date from the intent.
		getCashierStatisticsByDate();
	}

	/**
	 * Updates the date label and the right arrow's visibility for the checked period, then fills
	 * the three totals from the reply. The right arrow is hidden whenever the shown period
	 * contains the current day, which stops stepping into the future; the left arrow has no limit.
	 * The custom period changes neither, since its label is hidden.
	 */
	private void refreshLayoutByData(String json) {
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
			// Months are compared through their formatted labels, so they match only when both the
			// year and the month are the same.
			if (DateUtils.getYearMonthWithChinese(mDate).equals(
					DateUtils.getYearMonthWithChinese(new Date(System
							.currentTimeMillis())))) {
				btn_right_arrow.setVisibility(View.INVISIBLE);
			} else {
				btn_right_arrow.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.rb_year:
			tv_date.setText(DateUtils.getYearWithChinese(mDate));
			if (DateUtils.getYearWithChinese(mDate).equals(
					DateUtils.getYearWithChinese(new Date(System
							.currentTimeMillis())))) {
				btn_right_arrow.setVisibility(View.INVISIBLE);
			} else {
				btn_right_arrow.setVisibility(View.VISIBLE);
			}
			break;

		default:
			break;
		}

		// An empty reply leaves the totals from the previous load in place. A reply missing any of
		// the three keys stops at that key, so only the fields before it are updated.
		if (!StringUtils.isEmpty(json)) {
			try {
				JSONObject jsonObject = new JSONObject(json);

				double totalFee = jsonObject.getDouble("TotalFee");
				mTotalIncome = totalFee;
				// Amounts arrive scaled by 100. A TotalFee of 12345 becomes 123.45 before
				// formatting.
				tv_total_income.setText(StringUtils
						.formatCurrency(totalFee / 100));

				double totalAdjust = jsonObject.getDouble("TotalAdjust");
				tv_receivable_amount.setText(StringUtils
						.formatCurrency(totalAdjust / 100));

				int count = jsonObject.getInt("Count");
				tv_cash_count.setText(String.valueOf(count));

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void initView() {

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
		tv_review.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The message is the current range joined by " ~ ", a newline, then the total
				// income text with the currency unit appended. The dates come from mStartDate and
				// mEndDate, which every load sets, so the dialog matches the data on screen.
				String message = DateUtils.getYearMonthDayWithDash(mStartDate);
				message += " ~ ";
				message += DateUtils.getYearMonthDayWithDash(mEndDate);
				message += "\n";
				message += tv_total_income.getText().toString();
				message += getString(R.string.yuan);

				tv_dialog_message.setText(message);
				dialog_review.show();
			}
		});

		rg_period
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Any period change resets the anchor to now. The custom period starts as
						// today, from start of day to end of day, and then reloads like the other
						// periods.
						mDate = new Date(System.currentTimeMillis());
						if (rg_period.getCheckedRadioButtonId() == R.id.rb_custom) {
							mStartDate = DateUtils.getStartOfDay(new Date(
									System.currentTimeMillis()));
							mEndDate = DateUtils.getEndOfDay(new Date(System
									.currentTimeMillis()));

							tv_date.setVisibility(View.INVISIBLE);
							custom_date.setVisibility(View.VISIBLE);
							custom_date.setStartTimeAndEndTime(new Date(System
									.currentTimeMillis()), new Date(System
									.currentTimeMillis()));
							btn_left_arrow.setVisibility(View.INVISIBLE);
							btn_right_arrow.setVisibility(View.INVISIBLE);
						} else {
							tv_date.setVisibility(View.VISIBLE);
							custom_date.setVisibility(View.INVISIBLE);
							btn_left_arrow.setVisibility(View.VISIBLE);
							btn_right_arrow.setVisibility(View.VISIBLE);
						}
						getCashierStatisticsByDate();
					}
				});

		cb_doctor_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// The popup's dismiss listener unchecks this box, so closing the popup any other
				// way also resets the box. Unchecking the box by hand dismisses the popup.
				if (isChecked) {
					showPopuWindow();
				} else {
					mPopupWindow.dismiss();
				}
			}
		});

		mDoctorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The row position indexes mDoctorsList directly, because the popup adapter is fed
				// that same list.
				mCurrentSelectedDoctorIndex = position;
				mSelectdDoctor = mDoctorsList.get(position);
				cb_doctor_name.setText(mSelectdDoctor.getDoctorName());
				mPopupWindow.dismiss();

				getCashierStatisticsByDate();
			}
		});

		lv_cashier_statistics.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Opening a row takes two requests: billing info for this billing id, then the
				// patient named in that reply. The progress shown here is hidden by the second
				// request's onFinish, or by either request's onFailure.
				final Billing billing = mCashierBillingList.get(position);
				final int officeVisitID = billing.getBillingID();

				GetOfficeVisitBillingInfo billingInfo = new GetOfficeVisitBillingInfo(
						getApplicationContext());
				billingInfo.getOfficeVisitBillingInfo(officeVisitID,
						new RequestCallBack() {

							@Override
							public void onStart() {
								showProgress();
							}

							@Override
							public void onFailure(int statusCode,
									Header[] headers, String error,
									Throwable throwable) {
								hideProgress();
							}

							@Override
							public void onSuccess(ResponseData responseData) {
								if (responseData.getCode() == ResponseCode.Normal
										.getValue()) {
									try {
										JSONObject jsonObject = new JSONObject(
												responseData.getContent());
										// These two reads keep no value. A missing ClinicID or
										// DoctorID throws JSONException, which is caught below and
										// stops the navigation.
										jsonObject.getInt("ClinicID");
										jsonObject.getInt("DoctorID");
										int patientID = jsonObject
												.getInt("PatientID");
										int visitID = jsonObject
												.getInt("VisitID");

										getPatientAction(patientID, visitID,
												billing,
												responseData.getContent());
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
							}

							@Override
							public void onFinish() {

							}
						});
			}
		});
	}

	/**
	 * Fetches the patient, then opens SettlementOverviewActivity with several extras: the billing
	 * serialized to JSON by Gson, the raw office visit reply, the patient, and flags marking the
	 * billing as already paid and opened from this screen.
	 */
	private void getPatientAction(int patientID, int visitID, Billing billing,
			final String officeVisitInfoString) {
		GetPatient patient = new GetPatient(getApplicationContext());
		final Billing finalBiling = billing;
		patient.getPatient(patientID, new RequestCallBack() {

			@Override
			public void onStart() {

			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String error, Throwable throwable) {
				hideProgress();
			}

			@Override
			public void onSuccess(ResponseData responseData) {
				if (responseData.getCode() == ResponseCode.Normal.getValue()) {
					final Patient patient = responseData
							.getContent(Patient.class);

					Intent intent = new Intent(getApplicationContext(),
							SettlementOverviewActivity.class);
					intent.putExtra("cashier_billing_detail",
							GsonUtils.getGson().toJson(finalBiling));
					intent.putExtra("CASHIER_OFFICE_VISIT_INFO",
							officeVisitInfoString);
					intent.putExtra("cashier_patient", patient);
					intent.putExtra("settlement_is_already_paid", true);
					intent.putExtra("settlement_from_cashier_personal", true);
					startActivity(intent);
				}
			}

			@Override
			public void onFinish() {
				hideProgress();
			}
		});
	}

	/**
	 * Fetches the billing for an office visit and opens SettlementOverviewActivity with the
	 * server's billing JSON as the detail. It passes the same patient, visit info and flags that
	 * getPatientAction passes.
	 */
	private void getOfficeVisitBillingAction(int officeVisitID,
			final Patient patient, final String officeVisitInfoString) {
		GetOfficeVisitBilling getOfficeVisitBilling = new GetOfficeVisitBilling(
				getApplicationContext());
		getOfficeVisitBilling.getOfficeVisitBilling(officeVisitID,
				new RequestCallBack() {

					@Override
					public void onStart() {

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String error, Throwable throwable) {
						hideProgress();
					}

					@Override
					public void onSuccess(ResponseData responseData) {
						if (responseData.getCode() == ResponseCode.Normal
								.getValue()) {
							Intent intent = new Intent(
									getApplicationContext(),
									SettlementOverviewActivity.class);
							intent.putExtra("cashier_billing_detail",
									responseData.getContent());
							intent.putExtra("CASHIER_OFFICE_VISIT_INFO",
									officeVisitInfoString);
							intent.putExtra("cashier_patient", patient);
							intent.putExtra("settlement_is_already_paid", true);
							intent.putExtra("settlement_from_cashier_personal",
									true);
							startActivity(intent);
						}
					}

					@Override
					public void onFinish() {
						hideProgress();
					}
				});
	}

	/**
	 * Creates the popup on first use, then scrolls to and highlights the current doctor and drops
	 * the popup below the name box.
	 */
	private void showPopuWindow() {
		if (mPopupWindow == null) {
			mPopupWindow = new PopupWindow(mPopuView,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			mPopupWindow.setFocusable(true);
			mPopupWindow.setOutsideTouchable(false);
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

			mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					cb_doctor_name.setChecked(false);
				}
			});
		}
		// Center the popup horizontally under the doctor name
		int labWidth = cb_doctor_name.getMeasuredWidth();
		int popuWidth = Tools.dip2px(this, 200);
		// The negated absolute half-difference always shifts the popup left. A 400px popup under a
		// 240px label gives -(160/2) = -80; a 500px label gives -|(400-500)/2| = -50.
		int offsetX = -Math.abs((popuWidth - labWidth) / 2);

		mDoctorListView.setSelection(mCurrentSelectedDoctorIndex);
		mDoctorNameAdapter.setSelectItem(mCurrentSelectedDoctorIndex);
		mPopupWindow.showAsDropDown(cb_doctor_name, offsetX, 0);
	}

	/**
	 * Every reload goes through here. The day, month and year periods derive the range from mDate.
	 * For the custom period, the default branch keeps whatever range the intent, the period
	 * listener or afterCustomDateSelect already set.
	 */
	private void getCashierStatisticsByDate() {
		mCashierBillingList.clear();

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
		default:
			break;
		}

		// Doctor id -1 stands for all doctors, and both the id and the flag are sent.
		boolean isAllDoctors = mSelectdDoctor.getDoctorID() == -1;
		GetBillingCountCashier getBillingCountCashier = new GetBillingCountCashier(
				getApplicationContext());
		getBillingCountCashier.getBillingCountCashier(mStartDate, mEndDate,
				mSelectdDoctor.getDoctorID(), isAllDoctors,
				new RequestCallBack() {

					@Override
					public void onStart() {

						showProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String error, Throwable throwable) {
						hideProgress();
					}

					@Override
					public void onSuccess(ResponseData responseData) {
						if (responseData.getCode() == ResponseCode.Normal
								.getValue()) {
							// The same reply feeds the totals and, through its OVBillingList
							// field, the row list.
							refreshLayoutByData(responseData.getContent());

							try {
								JSONObject jsonObject = new JSONObject(
										responseData.getContent());

								mCashierBillingList = StringUtils
										.getInstanceByJsonString(
												jsonObject.getString("OVBillingList"),
												new TypeToken<ArrayList<Billing>>() {
												});

								tv_review.setVisibility(View.INVISIBLE);
								for (Billing item : mCashierBillingList) {
									if (!item.isConfirmed()) {
										break;
									}
								}
								mAdapter.notifyDataSetChanged();
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onFinish() {
						hideProgress();
					}
				});
	}

	/**
	 * Asks the server to confirm the billings for the current range and doctor. onFinish does
	 * nothing here, so on success the progress stays up until the reload it starts hides it; on
	 * failure onFailure hides it.
	 */
	private void UpdateOfficeVisitBillingConfirmedAction() {
		UpdateOfficeVisitBillingConfirmed updateOfficeVisitBillingConfirmed = new UpdateOfficeVisitBillingConfirmed(
				getApplicationContext());
		updateOfficeVisitBillingConfirmed.updateOfficeVisitBillingConfirmed(
				mStartDate, mEndDate, mSelectdDoctor.getDoctorID(),
				new RequestCallBack() {

					@Override
					public void onStart() {

						showProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String error, Throwable throwable) {
						hideProgress();
					}

					@Override
					public void onSuccess(ResponseData responseData) {
						if (responseData.getCode() == ResponseCode.Normal
								.getValue()) {
							getCashierStatisticsByDate();
						}
					}

					@Override
					public void onFinish() {

					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left_arrow:
			switch (rg_period.getCheckedRadioButtonId()) {
			case R.id.rb_day:
				// Each arrow moves mDate by one unit of the checked period and reloads. In the
				// custom period the arrows are hidden, and no step would be taken anyway.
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

	/**
	 * Called by the custom date view. The new range survives the reload because the reload's
	 * period switch leaves custom ranges alone.
	 */
	@Override
	public void afterCustomDateSelect(Date startDate, Date endDate) {
		mStartDate = startDate;
		mEndDate = endDate;

		getCashierStatisticsByDate();
	}

	/**
	 * Binds the rows of mCashierBillingList, recycling row views through ViewHolder tags.
	 */
	private class CashierPersonalStatisticsAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mCashierBillingList.size();
		}

		@Override
		public Object getItem(int position) {
			return mCashierBillingList.get(position);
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
				convertView = LayoutInflater.from(getApplicationContext())
						.inflate(R.layout.item_cashier_personal_statistics,
								null);

				holder.iv_selected = convertView
						.findViewById(R.id.iv_selected);
				holder.tv_time = convertView
						.findViewById(R.id.tv_time);
				holder.tv_patient_name = convertView
						.findViewById(R.id.tv_patient_name);
				holder.tv_actual_fee = convertView
						.findViewById(R.id.tv_actual_fee);
				holder.tv_adjust_fee = convertView
						.findViewById(R.id.tv_adjust_fee);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			Billing billing = mCashierBillingList.get(position);
			// The mark is visible only for a confirmed billing.
			if (billing.isConfirmed()) {
				holder.iv_selected.setVisibility(View.VISIBLE);
			} else {
				holder.iv_selected.setVisibility(View.INVISIBLE);
			}
			holder.tv_time.setText(DateUtils.getDateStringBySpecificFormat(
					billing.getTradeTime(), mSimpleDateFormat));
			holder.tv_patient_name.setText(billing.getPatientName());

			// Fees are divided by 100 as floats, so a TotalFeeReal of 5000 becomes 50 before
			// formatting, followed by the currency unit.
			holder.tv_actual_fee.setText(StringUtils.formatCurrency(billing
					.getTotalFeeReal() / 100.0f)
					+ getResources().getString(R.string.yuan));
			// The strike-through flag is ORed in on every bind, so a recycled view that already
			// has it stays unchanged.
			holder.tv_adjust_fee.setPaintFlags(
					holder.tv_adjust_fee.getPaintFlags()
							| Paint.STRIKE_THRU_TEXT_FLAG);
			holder.tv_adjust_fee.setText(StringUtils.formatCurrency(billing
					.getTotalFeeAdjust() / 100.0f)
					+ getResources().getString(R.string.yuan));
			// The struck-through adjusted fee is shown only when it differs from the real fee. For
			// example, 5000 real and 6000 adjusted shows both amounts, while 5000 and 5000 hides
			// the adjusted one.
			if (billing.getTotalFeeReal() == billing.getTotalFeeAdjust()) {
				holder.tv_adjust_fee.setVisibility(View.GONE);
			} else {
				holder.tv_adjust_fee.setVisibility(View.VISIBLE);
			}
			return convertView;
		}

		/**
		 * Holds the row's child views so that recycled rows skip findViewById.
		 */
		class ViewHolder {
			ImageView iv_selected;
			TextView tv_time;
			TextView tv_patient_name;
			TextView tv_actual_fee;
			TextView tv_adjust_fee;
		}
	}
}
