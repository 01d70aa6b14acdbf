/*
 * Shows one doctor's billing records between two dates taken from the launching Intent, loading
 * them page by page into a list. initMemberData reads the extras, attaches the adapter and
 * requests page zero. The scroll listener advances mPageIndex and requests the next page when
 * scrolling stops at the bottom, and each successful page is appended to mDoctorAllPatientList,
 * which the adapter reads directly. Tapping a row fetches the office-visit history and then the
 * appointment for that record's OPID, and only after both succeed opens PatientAnamnesisActivity,
 * with one progress indicator spanning the two requests.
 */
package com.torvodex.yizhida.activity.statistics;

import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.PatientAnamnesisActivity;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetAppointmentInfo;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitBillingListByDoctor;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitInfoHistory;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.Billing;
import com.torvodex.yizhida.bean.Doctor;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.TitleBar;

import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;

public class DoctorAllPatientListActivity extends TitleBarActivity implements
		View.OnClickListener {
	private ListView lv_all_patient;
	private DoctorAllPatientAdapter mAdapter;

	private Date mStartDate;
	private Date mEndDate;
	/**
	 * Must be present in the Intent, because initMemberData dereferences it at once for the title
	 * and every page request sends its doctor ID.
	 */
	private Doctor mSelectdDoctor;

	/**
	 * Zero-based page number sent to the server; it starts at 0, is incremented before each
	 * further page request and decremented when that request fails.
	 */
	private int mPageIndex;

	/**
	 * Pages are only appended and never cleared, so list positions stay equal to adapter positions
	 * for item clicks.
	 */
	private ArrayList<Billing> mDoctorAllPatientList = new ArrayList<Billing>();

	@Override
	public int getContentLayout() {
		return R.layout.activity_doctor_all_patient_list;
	}

	@Override
	public void initView() {
	}

	@Override
	public void initTitleBar(TitleBar titleBar) {
		ImageView backBtn = titleBar.inflateView(1,
				ImageView.class);
		backBtn.setImageResource(R.drawable.back);

		DisplayUtils.setStatusBarColor(this, R.color.color_fc8e0e);
		titleBar.setBackgroundResource(R.drawable.top_bg4);
	}

	@Override
	public void findView() {
		lv_all_patient = findViewById(R.id.lv_all_patient);
	}

	@Override
	public void initMemberData() {
		mStartDate = (Date) getIntent().getSerializableExtra(
				"doctor_statistics_start_date");
		mEndDate = (Date) getIntent().getSerializableExtra(
				"doctor_statistics_end_date");
		mSelectdDoctor = getIntent().getParcelableExtra(
				"doctor_statistics_selected_doctor");

		mTitleBar.setTitle(mSelectdDoctor.getDoctorName());

		mAdapter = new DoctorAllPatientAdapter();
		lv_all_patient.setAdapter(mAdapter);

		// The first page (index 0) is requested only after the adapter is set, so the success
		// callback can notify it.
		getOfficeVisitBillingListByDoctorRequest();

	}

	@Override
	public void setListener() {
		lv_all_patient.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes mDoctorAllPatientList directly, which holds because the adapter
				// reads the same list and the list has no header rows.
				Billing billing = mDoctorAllPatientList.get(position);
				getOfficeVisitInfoHistoryRequest(billing.getOPID());
			}

		});

		lv_all_patient.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 如果是自动加载,可以在这里放置异步加载数据的代码
				if (isLastRow && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					mPageIndex++;
					isLastRow = false;
					getOfficeVisitBillingListByDoctorRequest();

				}
			}

			// Set only by onScroll and cleared only after a load is triggered.
			boolean isLastRow = false;

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// The last row is visible when the first visible index plus the visible count
				// reaches the total, e.g. 12 + 8 = 20; lists with zero or one row never count as
				// at the end.
				if (firstVisibleItem + visibleItemCount == totalItemCount
						&& totalItemCount > 1) {
					isLastRow = true;
				}
			}

		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	private class DoctorAllPatientAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mDoctorAllPatientList.size();
		}

		@Override
		public Object getItem(int position) {
			return mDoctorAllPatientList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			ViewHolder holder;
			// Recycled rows reuse the ViewHolder stored in their tag, so findViewById runs only
			// once per inflated row.
			if (convertView == null) {
				holder = new ViewHolder();
				view = LayoutInflater.from(getApplicationContext()).inflate(
						R.layout.item_doctor_all_patient_list, null);
				holder.tv_time = view.findViewById(R.id.tv_time);
				holder.tv_patient_name = view
						.findViewById(R.id.tv_patient_name);
				holder.tv_fee = view.findViewById(R.id.tv_fee);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) convertView.getTag();
			}

			Billing billing = mDoctorAllPatientList.get(position);

			holder.tv_time.setText(DateUtils
					.getYearMonthDayHourMinuteWithDash(billing.getCreatedTime()));
			holder.tv_patient_name.setText(billing.getPatientName());
			// The fee is held in cents and converted to yuan before the unit string is appended.
			holder.tv_fee.setText(StringUtils.centToYuan(billing
					.getTotalFeeReal())
					+ getResources().getString(R.string.yuan));
			return view;
		}

		class ViewHolder {
			TextView tv_time;
			TextView tv_patient_name;
			TextView tv_fee;
		}

	}

	/**
	 * 显示该医生的所有患者，即该医生的所有就诊记录
	 */
	private void getOfficeVisitBillingListByDoctorRequest() {
		new GetOfficeVisitBillingListByDoctor(getApplicationContext())
				.getOfficeVisitBillingListByDoctor(
						mSelectdDoctor.getDoctorID(), mPageIndex, mStartDate,
						mEndDate, new RequestCallBack() {

							@Override
							public void onStart() {
								showProgress();
							}

							@Override
							public void onFinish() {
								hideProgress();
							}

							@Override
							public void onSuccess(ResponseData responseData) {
								// Only a Normal response code appends data; other codes leave both
								// the list and the page index unchanged.
								if (responseData.getCode() == ResponseCode.Normal
										.getValue()) {
									ArrayList<Billing> billingList = responseData
											.getContent(new TypeToken<ArrayList<Billing>>() {
											});
									mDoctorAllPatientList.addAll(billingList);
									mAdapter.notifyDataSetChanged();
								}
							}

							@Override
							public void onFailure(int statusCode,
									Header[] headers, String responseString,
									Throwable throwable) {
								hideProgress();
								// Undoes the scroll listener's increment so the next bottom scroll
								// asks for the same page again; the check keeps page zero from
								// going negative.
								if (mPageIndex > 0) {
									mPageIndex--;
								}
							}
						});
	}

	private void getOfficeVisitInfoHistoryRequest(final int opID) {
		new GetOfficeVisitInfoHistory(getApplicationContext())
				.getOfficeVisitInfoHistory(opID, new RequestCallBack() {

					@Override
					public void onStart() {
						showProgress();
					}

					// The progress stays visible for the follow-up appointment request
					@Override
					public void onFinish() {

					}

					@Override
					public void onSuccess(ResponseData responseData) {
						if (responseData.getCode() == ResponseCode.Normal
								.getValue()) {
							String officeVisitInfoString = responseData
									.getContent();
							// The office-visit JSON is carried forward rather than used here,
							// since the anamnesis screen opens only after the appointment request
							// also succeeds.
							getAppointmentInfoRequest(opID, officeVisitInfoString);
						} else {
							// On a non-Normal code the chain ends here, so the progress must be
							// hidden here because this request's onFinish does nothing.
							hideProgress();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						hideProgress();
					}
				});
	}

	private void getAppointmentInfoRequest(int opID, final String officeVisitInfoString) {
		new GetAppointmentInfo(getApplicationContext()).getAppointmentInfo(
				opID, new RequestCallBack() {

					@Override
					public void onStart() {

					}

					@Override
					public void onFinish() {
						// Hides the progress shown by the history request's onStart, whether this
						// second request succeeds or fails.
						hideProgress();
					}

					@Override
					public void onSuccess(ResponseData responseData) {
						if (responseData.getCode() == ResponseCode.Normal
								.getValue()) {
							Intent intent = new Intent(
									DoctorAllPatientListActivity.this,
									PatientAnamnesisActivity.class);
							intent.putExtra("appointment_appointment_info", responseData.getContent());
							// The office-visit string goes through a static field of the target
							// activity instead of the Intent, so it must be assigned before
							// startActivity.
							PatientAnamnesisActivity.sShowOfficeVisitInfo = officeVisitInfoString;
							intent.putExtra("anamnesis_from_activity",
									4);
							// The same content is sent twice: raw as appointment_appointment_info,
							// and parsed into an AppointmentInfo parcelable here.
							intent.putExtra("anamnesis_appointment",
									(Parcelable) responseData
											.getContent(AppointmentInfo.class));
							startActivity(intent);
							
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						hideProgress();
					}
				});
	}
}
