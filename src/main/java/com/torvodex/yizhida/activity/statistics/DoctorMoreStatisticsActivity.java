/*
 * Shows one doctor's billed fees for a day, month, year or custom range, grouped under sticky
 * section headers. The doctor id, anchor date and chosen period arrive as intent extras. Each
 * period change, arrow tap or custom range pick updates mDate or the start and end dates, then
 * calls getBillingFeeForDoctorAction. That method derives the range and requests the fees; on a
 * normal response, refreshLayoutByData rebuilds the fee list and total and the adapter is
 * notified. The adapter reads the two fee lists as one sequence, drug entries first.
 */
package com.torvodex.yizhida.activity.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetBillingFeeForDoctor;
import com.torvodex.yizhida.bean.Fee;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.CustomDateView;

import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 更多医生统计
 */
public class DoctorMoreStatisticsActivity extends BaseActivity implements View.OnClickListener, CustomDateView.CustomDateViewHadSelectListener {

    private RadioGroup rg_period;
    private TextView tv_date;
    private TextView tv_total_income;
    private Button btn_left_arrow;
    private Button btn_right_arrow;
    private StickyListHeadersListView lv_doctor_detail;
    private CustomDateView custom_date;
    private DoctorStatisticsAdapter mItemAdapter;
    /**
     * Merged fee entries, rebuilt on each successful response; the adapter shows them after the
     * drug entries.
     */
    private ArrayList<Fee> mMedicalItemArrayList;
    private ArrayList<Fee> mDrugItemArrayList;
    private int mDoctorID;
    /**
     * Anchor date for the day, month and year periods; the arrows step it and any period change
     * resets it to now.
     */
    private Date mDate;
    /**
     * Total from the response, in hundredths of the display unit, divided by 100 before it is
     * shown.
     */
    private double mTotalIncome;

    /**
     * Range sent with the request. For day, month and year it is derived from mDate; for a custom
     * period it comes from the intent, the period change or the date picker and is sent as it
     * stands.
     */
    private Date mStartDate;
    private Date mEndDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_more_statistics);
        DisplayUtils.setStatusBarColor(this,R.color.color_fc8e0e);
        // Views must be found before initMemberData uses them. The period is checked there before
        // setListener adds the change listener, so the initial check neither resets mDate nor
        // sends a second request.
        findView();
        initMemberData();
        setListener();
    }

    @Override
    public void findView() {
        rg_period = findViewById(R.id.rg_period);
        tv_date = findViewById(R.id.tv_date);
        tv_total_income = findViewById(R.id.tv_total_income);
        custom_date = findViewById(R.id.custom_date);
        btn_left_arrow = findViewById(R.id.btn_left_arrow);
        btn_right_arrow = findViewById(R.id.btn_right_arrow);
        lv_doctor_detail = findViewById(R.id.lv_doctor_detail);
    }

    @Override
    public void initMemberData() {
        mDrugItemArrayList = new ArrayList<>();
        mMedicalItemArrayList = new ArrayList<>();
        mItemAdapter = new DoctorStatisticsAdapter();
        lv_doctor_detail.setAdapter(mItemAdapter);

        // If the extra is missing, 0 is sent as the doctor id.
        mDoctorID = getIntent().getIntExtra("doctor_statistics_doctor_id", 0);
        mDate = (Date)getIntent().getSerializableExtra("doctor_statistics_date");

        // The extra carries the id of the period radio button to check; if it matches no case,
        // nothing is checked here.
        switch (getIntent().getIntExtra("doctor_statistics_duration",-1)){
            case R.id.rb_day:
                rg_period.check(R.id.rb_day);
                break;
            case R.id.rb_month:
                rg_period.check(R.id.rb_month);
                break;
            case R.id.rb_year:
                rg_period.check(R.id.rb_year);
                break;
            // A custom range brings its own start and end dates. The single-date label and both
            // arrows are hidden because the arrows step only day, month and year periods.
            case R.id.rb_custom:
                rg_period.check(R.id.rb_custom);
                mStartDate = (Date)getIntent().getSerializableExtra("doctor_statistics_start_date");
                mEndDate = (Date)getIntent().getSerializableExtra("doctor_statistics_end_date");
                custom_date.setStartTimeAndEndTime(mStartDate,mEndDate);
                tv_date.setVisibility(View.INVISIBLE);
                custom_date.setVisibility(View.VISIBLE);
                btn_left_arrow.setVisibility(View.INVISIBLE);
                btn_right_arrow.setVisibility(View.INVISIBLE);
                break;
        }

        getBillingFeeForDoctorAction();
    }

    @Override
    public void initView() {

    }

    /**
     * Updates the date label and right arrow for the current period. Then, when content is not
     * empty, parses the fee list and total from it; content is a JSON object with a FeeList array
     * and a numeric TotalFee.
     */
    private void refreshLayoutByData(String content) {
        switch (rg_period.getCheckedRadioButtonId()) {
            case R.id.rb_day:
                tv_date.setText(DateUtils.getMonthDayWithChinese(mDate));
                // Hides the right arrow when the shown day is today, so stepping stops at the
                // current period; month and year compare their formatted labels the same way.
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


        // With empty content only the label and arrow change; the list and the total keep their
        // previous values.
        if (!StringUtils.isEmpty(content)) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                ArrayList<Fee> feeArrayList = StringUtils.getInstanceByJsonString(jsonObject.getString("FeeList"), new TypeToken<ArrayList<Fee>>() {
                });

                if (feeArrayList != null) {
                    // Cleared only after a fee list has parsed, so a null list leaves the old
                    // entries in place.
                    mMedicalItemArrayList.clear();

                    // merge fees with the same code into one entry
                    for (Fee serverFee : feeArrayList) {
                        boolean isContain = false;
                        for (Fee mFee : mMedicalItemArrayList) {
                            if (serverFee.getFeeCode().equals(mFee.getFeeCode())) {
                                // The first Fee object seen for a code is kept and its total is
                                // raised in place. For example, two fees with code A totalling 300
                                // and 200 leave one A entry of 500.
                                mFee.setTotalFee(mFee.getTotalFee() + serverFee.getTotalFee());
                                isContain = true;
                                break;
                            }
                        }

                        if (!isContain) {
                            mMedicalItemArrayList.add(serverFee);
                        }
                    }
                }

                // A missing or non-numeric TotalFee throws after the list is already rebuilt, so
                // the list changes but the total text stays as it was.
                mTotalIncome = jsonObject.getDouble("TotalFee");
                // A TotalFee of 12345 is passed on as 123.45.
                tv_total_income.setText(StringUtils.formatCurrency(mTotalIncome / 100));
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
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Any period change jumps back to the current date and requests again.
        rg_period.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mDate = new Date(System.currentTimeMillis());

                if (rg_period.getCheckedRadioButtonId() == R.id.rb_custom) {
                    btn_left_arrow.setVisibility(View.INVISIBLE);
                    btn_right_arrow.setVisibility(View.INVISIBLE);
                    // Switching to custom starts with today's full range, matching the dates
                    // placed in the picker.
                    mStartDate = DateUtils.getStartOfDay(new Date(System.currentTimeMillis()));
                    mEndDate = DateUtils.getEndOfDay(new Date(System.currentTimeMillis()));
                    tv_date.setVisibility(View.INVISIBLE);
                    custom_date.setVisibility(View.VISIBLE);
                    custom_date.setStartTimeAndEndTime(new Date(System.currentTimeMillis()),new Date(System.currentTimeMillis()));
                } else {
                    btn_left_arrow.setVisibility(View.VISIBLE);
                    btn_right_arrow.setVisibility(View.VISIBLE);
                    tv_date.setVisibility(View.VISIBLE);
                    custom_date.setVisibility(View.INVISIBLE);
                }
                getBillingFeeForDoctorAction();
            }
        });
    }

    /**
     * Builds the range for the checked period from mDate. For example, a month period with mDate
     * mid-month sends DateUtils' start and end of that month. A custom period has no case here, so
     * the dates already set are sent unchanged.
     */
    private void getBillingFeeForDoctorAction() {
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
        GetBillingFeeForDoctor action = new GetBillingFeeForDoctor(getApplicationContext());
        action.getBillingFeeForDoctor(mStartDate, mEndDate, mDoctorID, new RequestCallBack() {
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
                // Other response codes leave the list and the total as they were.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    refreshLayoutByData(responseData.getContent());
                    // Notified after the lists change so the list view picks up the new count and
                    // rows.
                    mItemAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String error, Throwable throwable) {
                // Hides the progress view on failure as well as in onFinish.
                hideProgress();
            }
        });
    }

    /**
     * The arrows move mDate one step of the current period back or forward, then reload. With a
     * custom period no inner case matches, so only the reload runs.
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
                }
                getBillingFeeForDoctorAction();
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
                getBillingFeeForDoctorAction();
                break;
        }
    }

    @Override
    public void afterCustomDateSelect(Date startTime, Date endTime) {
        mStartDate = startTime;
        mEndDate = endTime;
        getBillingFeeForDoctorAction();
    }


    /**
     * Presents the drug list, then the medical list, as one sequence split into section 0 and
     * section 1, each under its own sticky header.
     */
    private class DoctorStatisticsAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            View view = convertView;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_doctor_statistics, null);

                viewHolder.tv_title = view.findViewById(R.id.tv_title);
                viewHolder.tv_value = view.findViewById(R.id.tv_value);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            Fee fee;
            // Positions below the drug count map to the drug list; the rest are offset by that
            // count into the medical list. For example, with 2 drug and 3 medical entries,
            // position 3 is medical entry 1.
            if (position < mDrugItemArrayList.size()) {
                fee = mDrugItemArrayList.get(position);
            } else {
                fee = mMedicalItemArrayList.get(position - mDrugItemArrayList.size());
            }

            viewHolder.tv_title.setText(fee.getFeeName());
            // Totals are in hundredths, so 250 is formatted as 2.5 and followed by the yuan
            // string.
            viewHolder.tv_value.setText(StringUtils.formatCurrency(fee.getTotalFee() / 100.0F) + getResources().getString(R.string.yuan));

            return view;
        }

        @Override
        public int getCount() {
            return mDrugItemArrayList.size() + mMedicalItemArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            // No item object is exposed; rows are built straight from the lists.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getPositionForSection(int section) {
            if (section == 0) {
                return 0;
            } else {
                return mDrugItemArrayList.size();
            }
        }

        @Override
        public int getSectionForPosition(int position) {
            if (position < mDrugItemArrayList.size()) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public Object[] getSections() {
            return new Object[0];
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_value;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            HeaderViewHolder headerViewHolder;

            View headerView = convertView;
            if (convertView == null) {
                headerViewHolder = new HeaderViewHolder();
                headerView = getLayoutInflater().inflate(R.layout.header_doctor_statistics, null);
                headerViewHolder.tv_header = headerView.findViewById(R.id.tv_header);
                headerViewHolder.tv_more = headerView.findViewById(R.id.tv_more);
                headerView.setTag(headerViewHolder);
            } else {
                headerViewHolder = (HeaderViewHolder) headerView.getTag();
            }

            // The tv_more view of the shared header layout is hidden on every bind.
            headerViewHolder.tv_more.setVisibility(View.GONE);

            switch (getSectionForPosition(position)) {
                case 0:
                    headerViewHolder.tv_header.setText(R.string.drug_item);
                    break;
                case 1:
                    headerViewHolder.tv_header.setText(R.string.medical_item);
                    break;
            }
            return headerView;
        }

        class HeaderViewHolder {
            TextView tv_header;
            TextView tv_more;
        }

        @Override
        public long getHeaderId(int position) {
            return getSectionForPosition(position);
        }
    }

}
