/*
 * Shows clinic-wide billing totals for a chosen day, month, year or custom range, with a
 * per-doctor income list underneath. Setup stores the current time in mDate and calls
 * getClinicStatisticsByDate. That method turns the selected period and mDate into
 * mStartDate/mEndDate, then asks for the overall totals. When those succeed, it asks for the
 * per-doctor counts and fills in the header. The arrows, the period radio group and the custom
 * date picker all change the range and fetch again, and the adapter reads the shared
 * mDoctorBillingCountList and mTotalIncome fields.
 */
package com.torvodex.yizhida.activity.statistics;

import android.content.Intent;
import android.text.TextUtils;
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
import com.torvodex.yizhida.api.MdgAppliction;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetBillingCountForDoctor;
import com.torvodex.yizhida.api.server.clinic.GetBillingCountOV;
import com.torvodex.yizhida.bean.BillingCount;
import com.torvodex.yizhida.bean.Doctor;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.GlideUtil;
import com.torvodex.yizhida.util.PreferenceUtils;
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

public class ClinicStatisticsActivity extends TitleBarActivity implements View.OnClickListener, CustomDateView.CustomDateViewHadSelectListener {

    private RadioGroup rg_period;
    private TextView tv_date;
    private TextView tv_total_income;
    private TextView tv_net_profit;
    private TextView tv_patient_average;
    private TextView tv_outpatient_numbers;
    private TextView tv_subsequent_visit_rate;
    private CustomDateView custom_date;
    private Button btn_left_arrow;
    private Button btn_right_arrow;

    private ListView lv_clinic_statistics;

    private Employee mLoginEmployee;
    /**
     * Anchor date for the day, month and year periods; the arrow buttons move it and any change of
     * period resets it to the current time.
     */
    private Date mDate;

    /**
     * Range sent with both requests: derived from mDate for day, month and year, but set directly
     * by the picker (or to today's bounds) in custom mode.
     */
    private Date mStartDate;
    private Date mEndDate;

    private ClinicStatisticsAdapter mAdapter;
    /**
     * Cleared at the start of each fetch, then replaced by the per-doctor response; the adapter
     * reads this field on every call, so the replacement list is picked up without resetting the
     * adapter.
     */
    private ArrayList<BillingCount> mDoctorBillingCountList = new ArrayList<>();

    /**
     * Raw TotalFee from the last totals response, shown divided by 100 and used as the denominator
     * for each doctor's income share.
     */
    private double mTotalIncome;

    /**
     * Template whose two %s slots take a clinic ID and a file ID; initMemberData picks the host
     * again at startup.
     */
    private String IMAGE_URL_PLACEHODER = "https://file.clinic.example/View/GetFile.aspx?ClinicID=%s&FileID=%s";

    @Override
    public void initTitleBar(TitleBar titleBar) {
        titleBar.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
        DisplayUtils.setStatusBarColor(this, R.color.color_fc8e0e);
        titleBar.setBackgroundResource(R.drawable.top_bg4);
        titleBar.setTitle(getResources().getString(R.string.clinic_statistics));
    }

    @Override
    public int getContentLayout() {

        return R.layout.activity_clinic_statistics;
    }

    @Override
    public void initView() {

    }

    @Override
    public void findView() {

        rg_period = findViewById(R.id.rg_period);
        tv_date = findViewById(R.id.tv_date);
        tv_total_income = findViewById(R.id.tv_total_income);
        tv_net_profit = findViewById(R.id.tv_net_profit);
        tv_patient_average = findViewById(R.id.tv_patient_average);
        tv_outpatient_numbers = findViewById(R.id.tv_outpatient_numbers);
        tv_subsequent_visit_rate = findViewById(R.id.tv_subsequent_visit_rate);

        custom_date = findViewById(R.id.custom_date);

        btn_left_arrow = findViewById(R.id.btn_left_arrow);
        btn_right_arrow = findViewById(R.id.btn_right_arrow);

        lv_clinic_statistics = findViewById(R.id.lv_clinic_statistics);
    }

    @Override
    public void initMemberData() {

        // Only the one UAT service URL stored as FILE_HOST switches the file host to the UAT
        // server; an empty or any other value keeps the default host.
        String fileUrl = PreferenceUtils.getPrefString(MdgAppliction.gainContext() , "FILE_HOST" , "");
        if(TextUtils.isEmpty(fileUrl)){
            IMAGE_URL_PLACEHODER = "https://file.clinic.example/View/GetFile.aspx?ClinicID=%s&FileID=%s";
        } else if(fileUrl.equals("https://uat.clinic.example/Api/RpcService.ashx")){
            IMAGE_URL_PLACEHODER = "https://uat.clinic.example/View/GetFile.aspx?ClinicID=%s&FileID=%s";
        }else {
            IMAGE_URL_PLACEHODER = "https://file.clinic.example/View/GetFile.aspx?ClinicID=%s&FileID=%s";
        }

        mLoginEmployee = ((MedicalApplication) getApplication()).getLoginEmployee();
        mDate = new Date(System.currentTimeMillis());

        // The adapter must be attached before the first fetch, because the per-doctor callback
        // calls notifyDataSetChanged on it.
        mAdapter = new ClinicStatisticsAdapter();
        lv_clinic_statistics.setAdapter(mAdapter);

        getClinicStatisticsByDate();


    }

    /**
     * Updates the date label and hides the right arrow whenever the shown period contains today,
     * so the user cannot step into the future; then fills the totals from the JSON body. In custom
     * mode no case matches and only the totals change.
     */
    private void refreshLayoutByData(String strData) {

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
                // Month and year are compared by their formatted labels, so two dates count as the
                // same period when their labels are equal.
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

        // Amounts arrive in hundredths and are divided by 100 before formatting, e.g. TotalFee
        // 12345 shows as 123.45.
        if (!StringUtils.isEmpty(strData)) {
            try {
                JSONObject jsonObject = new JSONObject(strData);
                mTotalIncome = jsonObject.getDouble("TotalFee");
                tv_total_income.setText(StringUtils.formatCurrency(mTotalIncome / 100.0));
                double totalProfit = jsonObject.getDouble("TotalProfit");
                tv_net_profit.setText(StringUtils.formatCurrency(totalProfit / 100.0));
                double feeAvg = jsonObject.getDouble("FeeAvg");
                tv_patient_average.setText(StringUtils.formatCurrency(feeAvg / 100.0));

                int count = jsonObject.getInt("Count");
                tv_outpatient_numbers.setText(String.valueOf(count));

                double countReturn = jsonObject.getDouble("CountReturn");
                // Guards against dividing by zero outpatients. Otherwise, CountReturn 3 and Count
                // 8 give 3 / 8 * 100 = "37.50%".
                if (count == 0) {
                    tv_subsequent_visit_rate.setText("0.00" + "%");
                } else {
                    tv_subsequent_visit_rate.setText(String.format("%.2f", countReturn / count * 100) + "%");
                }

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
        // Any period change resets mDate to now. Custom mode hides both arrows and the date label
        // and starts with today's start and end as the range. The other modes make the right arrow
        // visible, and refreshLayoutByData hides it again, since mDate is now today.
        rg_period.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                //判断是否是自定义日期
                mDate = new Date(System.currentTimeMillis());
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

                getClinicStatisticsByDate();
            }
        });
        // The row position indexes mDoctorBillingCountList directly because the adapter is backed
        // by the same list. The detail screen receives the anchor date, the range, the period
        // button ID, the tapped doctor and every listed doctor, in the list's sorted order.
        lv_clinic_statistics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BillingCount clickBillingCount = mDoctorBillingCountList.get(position);

                Intent intent = new Intent(ClinicStatisticsActivity.this, DoctorStatisticsActivity.class);
                intent.putExtra("doctor_statistics_date", mDate);
                intent.putExtra("doctor_statistics_start_date", mStartDate);
                intent.putExtra("doctor_statistics_end_date", mEndDate);
                intent.putExtra("doctor_statistics_duration", rg_period.getCheckedRadioButtonId());

                Doctor doctor = new Doctor();
                doctor.setDoctorID(clickBillingCount.getDoctorID());
                doctor.setDoctorName(clickBillingCount.getDoctorName());

                intent.putExtra("doctor_statistics_selected_doctor", doctor);

                ArrayList<Doctor> doctorList = new ArrayList<Doctor>();
                for (BillingCount billingCount : mDoctorBillingCountList) {
                    doctor = new Doctor();
                    doctor.setDoctorID(billingCount.getDoctorID());
                    doctor.setDoctorName(billingCount.getDoctorName());
                    doctorList.add(doctor);
                }
                intent.putExtra("doctor_statistics_doctor_list", doctorList);

                startActivity(intent);
            }
        });
    }

    /**
     * The custom period falls to default and keeps the range already set by the picker or by the
     * period change.
     */
    private void getClinicStatisticsByDate() {
        mDoctorBillingCountList.clear();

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

        GetBillingCountOV getBillingCountOV = new GetBillingCountOV(getApplicationContext());
        getBillingCountOV.getBillingCountOV(mStartDate, mEndDate, 0, new RequestCallBack() {
            @Override
            public void onStart() {
                // The progress indicator stays up across both requests: it is hidden on a failure
                // of either request or when the per-doctor request finishes, since this callback's
                // onFinish does nothing.
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // The per-doctor request is started before the header is filled; both use the
                    // mStartDate/mEndDate values current at this moment.
                    getBillingCountForDoctor();
                    refreshLayoutByData(responseData.getContent());
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Fetches each doctor's billing counts for the same range and replaces the shared list with
     * the parsed result, sorting it by BillingCount's own ordering before redrawing the list.
     */
    private void getBillingCountForDoctor() {
        GetBillingCountForDoctor getBillingCountForDoctor = new GetBillingCountForDoctor(getApplicationContext());
        getBillingCountForDoctor.getBillingCountForDoctor(mStartDate, mEndDate, new RequestCallBack() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    mDoctorBillingCountList = responseData.getContent(new TypeToken<ArrayList<BillingCount>>() {
                    });

                    // The parsed content can be null, in which case sorting and the redraw are
                    // skipped.
                    if (mDoctorBillingCountList != null) {
                        Collections.sort(mDoctorBillingCountList);
                        mAdapter.notifyDataSetChanged();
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
     * Each arrow moves mDate one unit of the selected period, e.g. one month back in month mode,
     * and then fetches again. In custom mode the arrows are hidden and the inner switch leaves
     * mDate unchanged.
     */
    @Override
    public void onClick(View v) {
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
                    default:
                        break;
                }

                getClinicStatisticsByDate();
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

                getClinicStatisticsByDate();
                break;
            default:
                break;
        }
    }

    /**
     * Called by the picker with the chosen bounds. getClinicStatisticsByDate keeps them because
     * the custom period matches no case in its switch.
     */
    @Override
    public void afterCustomDateSelect(Date startDate, Date endDate) {
        mStartDate = startDate;
        mEndDate = endDate;

        getClinicStatisticsByDate();
    }

    /**
     * List rows for the per-doctor breakdown, each showing an avatar, a name, a patient count,
     * income and a share of the clinic total.
     */
    private class ClinicStatisticsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDoctorBillingCountList.size();
        }

        @Override
        public Object getItem(int position) {
            return mDoctorBillingCountList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycled rows reuse the ViewHolder stored in the view's tag, so findViewById runs only
         * when a row is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;

            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_clinic_statistics, null);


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

            // Rows outside the current list size are returned with their previous contents
            // unchanged.
            if (position < mDoctorBillingCountList.size()) {
                BillingCount billingCount = mDoctorBillingCountList.get(position);
                String url = String.format(IMAGE_URL_PLACEHODER, billingCount.getClinicID(), billingCount.getPhotoSID());
                // A photo ID of 0 means the doctor has no photo, so the default drawable is used
                // and the URL built above is ignored.
                if (billingCount.getPhotoSID() == 0){
                    viewHolder.iv_avatar.setImageResource(R.drawable.head_man);
                }else {
                    GlideUtil.INSTANCE.loadAva(url, viewHolder.iv_avatar, billingCount.getGender());
                }
                viewHolder.tv_doctor_name.setText(billingCount.getDoctorName());
                // Share is the doctor's TotalFee over the clinic's, both in hundredths. For
                // example, 2500 of 7500 shows "33.33%" and sets the bar to 33, because the int
                // cast truncates. A zero total shows 0% rather than dividing by zero.
                if (mTotalIncome != 0) {
                    viewHolder.tv_income_percent.setText(String.format("%.2f", (double) billingCount.getTotalFee() / mTotalIncome * 100) + "%");
                    viewHolder.pv_percent.setmPercent((int) ((double) billingCount.getTotalFee() / mTotalIncome * 100));
                } else {
                    viewHolder.tv_income_percent.setText("0.00%");
                    viewHolder.pv_percent.setmPercent(0);
                }
                viewHolder.tv_number.setText(billingCount.getCount() + getResources().getString(R.string.number_of_patient));
                // Income is divided by 100 before formatting, e.g. TotalFee 2500 is passed as
                // 25.0, and the currency unit string is appended.
                viewHolder.tv_income.setText(StringUtils.formatCurrency(billingCount.getTotalFee() / 100.0F) + getResources().getString(R.string.yuan));
            }
            return convertView;
        }

        /**
         * Holds one row's child views so that recycled rows skip the lookups.
         */
        class ViewHolder {
            CircleImageView iv_avatar;
            TextView tv_doctor_name;
            TextView tv_income_percent;
            TextView tv_number;
            TextView tv_income;
            PercentageView pv_percent;
        }
    }
}
