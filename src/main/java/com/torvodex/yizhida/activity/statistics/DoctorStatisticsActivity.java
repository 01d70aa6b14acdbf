/*
 * Shows billing and evaluation statistics for one doctor over a day, month, year or custom date
 * range, fetched from the server and laid out as a sectioned sticky-header list. onCreate reads
 * the doctor, an optional doctor list, an anchor date and a period from the intent, then wires
 * listeners. Every change of doctor, period, arrow step or custom range ends in
 * getBillingCountForDoctor, which derives mStartDate and mEndDate and requests the counts. A
 * successful response updates the date label and total income, stores the JSON text, and makes
 * DoctorStatisticsAdapter rebuild rows that each parse that shared text. Header "more" links and
 * the patient list open further activities with the current doctor and range.
 */
package com.torvodex.yizhida.activity.statistics;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.adapter.DoctorSimpleAdapter;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetBillingCountOV;
import com.torvodex.yizhida.bean.Doctor;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.util.Tools;
import com.torvodex.yizhida.view.CustomDateView;
import com.torvodex.yizhida.view.RatingBar;

import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 医师统计activity
 */
public class DoctorStatisticsActivity extends BaseActivity implements View.OnClickListener, CustomDateView.CustomDateViewHadSelectListener {


    /**
     * List inside the popup for picking another doctor; it only gets an adapter when the intent
     * supplies a doctor list.
     */
    private ListView mDoctorListView;
    /**
     * Created lazily on the first showPopuWindow call and reused for every later opening.
     */
    private PopupWindow mPopupWindow;
    private DoctorSimpleAdapter mDoctorNameAdapter;
    /**
     * Inflated once in findView and used as the popup's content view.
     */
    private View mPopuView;

    private CheckBox cb_doctor_name;//医师姓名
    private RadioGroup rg_period;//统计时段
    private TextView tv_date;//选择的日期
    private TextView tv_total_income;//当前选择时间段的总收入
    private CustomDateView custom_date;//自定义日期选择的view
    private Button btn_left_arrow;//向左箭头，选择统计日期
    private Button btn_right_arrow;//向右箭头，选择统计日期
    private StickyListHeadersListView lv_doctor_detail;//医生统计详情列表项

    /**
     * Its ID is sent with every request. It is read without a null check in initMemberData, so the
     * intent must carry it. Picking a doctor in the popup replaces it.
     */
    private Doctor mSelectdDoctor;//当前选择的医生
    /**
     * This starts at the position of the doctor the intent selected, or 0 if that doctor is not
     * in the list.
     */
    private int mCurrentSelectedDoctorIndex;//当前选择的医生在医生列表中的位置

    /**
     * Labels for the list rows. getCount returns this array's length, while getView fills values
     * only for positions 0 to 14.
     */
    private String[] mDoctorStatisticsItem;//医师统计项

    private DoctorStatisticsAdapter mItemAdapter;//list适配器
    /**
     * Content of the last successful response. Until the first success it is empty, so rows show
     * their labels without values.
     */
    private String mDoctorDetailJsonString;//从网络获取的医生统计的文本数据

    private ArrayList<Doctor> mDoctorsList = new ArrayList<>();//医生列表
    /**
     * Anchor date for day, month and year mode. The arrows step it, and any period change resets
     * it to now.
     */
    private Date mDate;//当前选择的日期
    /**
     * Range sent to the server. getBillingCountForDoctor derives it from mDate except in custom
     * mode, where it is set directly and kept as is.
     */
    private Date mStartDate;//当前选择的开始日期
    private Date mEndDate;//当前选择的结束日期

    /**
     * Set when the intent carries no doctor list. The doctor picker is then disabled and rows 3
     * and 4 are hidden.
     */
    private boolean IsFromPersonCenterActivity;//是否从个人中心子项跳转过来的
    /**
     * Raw TotalFee from the response; it is divided by 100 only for display.
     */
    private double mTotalIncome;//当前选择的时间段的总收入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. findView must come before initMemberData, which uses the views.
        // setListener comes last so the rg_period.check call in initMemberData does not fire the
        // period listener, which would reset mDate to now and replace a custom range taken from
        // the intent.
        setContentView(R.layout.activity_doctor_statistics);
        DisplayUtils.setStatusBarColor(DoctorStatisticsActivity.this, R.color.color_fc8e0e);
        findView();
        initMemberData();
        setListener();
    }

    @Override
    public void initView() {

    }

    @Override
    public void findView() {
        // Inflated with no parent because the view becomes the content of a PopupWindow rather
        // than part of the activity layout.
        mPopuView = LayoutInflater.from(this).inflate(R.layout.layout_popoupwindow_listview, null);
        mDoctorListView = mPopuView.findViewById(R.id.doctor_listview);
        cb_doctor_name = findViewById(R.id.cb_doctor_name);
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
        mDoctorStatisticsItem = getResources().getStringArray(R.array.doctor_statistics_item);//初始化所有的统计项的字符串数组
        mItemAdapter = new DoctorStatisticsAdapter();
        lv_doctor_detail.setAdapter(mItemAdapter);

        // The other statistics activities send the same extra keys, so this screen can be reopened
        // from them.
        mSelectdDoctor = getIntent().getParcelableExtra("doctor_statistics_selected_doctor");//从intent中取出当前选择的Doctor
        cb_doctor_name.setText(mSelectdDoctor.getDoctorName());

        mDoctorsList = getIntent().getParcelableArrayListExtra("doctor_statistics_doctor_list");
        if (mDoctorsList != null) {//如果从intent获取的医生列表不为空，设置下拉框的数据
            mDoctorNameAdapter = new DoctorSimpleAdapter(this);
            mDoctorNameAdapter.setDataList(mDoctorsList);//设置popuwindow的数据
            // Doctors are compared by ID, so a list entry matches the selected doctor even when it
            // is a different object instance.
            for (int i = 0; i < mDoctorsList.size(); i++) {
                if (mDoctorsList.get(i).getDoctorID() == mSelectdDoctor.getDoctorID()) {
                    mCurrentSelectedDoctorIndex = i;
                    break;
                }
            }
            mDoctorListView.setAdapter(mDoctorNameAdapter);//设置popuwindow的数据适配器
        } else {//如果从intent获取的docotorlist为空，代表从个人中心子项跳转过来
            IsFromPersonCenterActivity = true;
            // Removing the compound drawable and padding hides the drop-down icon. Disabling the
            // box keeps the popup, which has no adapter in this branch, from being opened.
            cb_doctor_name.setCompoundDrawables(null, null, null, null);
            cb_doctor_name.setEnabled(false);
            cb_doctor_name.setPadding(0, 0, 0, 0);//下拉的图标也不显示
        }

        mDate = (Date) getIntent().getSerializableExtra("doctor_statistics_date");
        if (mDate == null) {//如果从intent获取的日期为空，为当前日期
            mDate = new Date(System.currentTimeMillis());
        }
        // The extra holds a radio button ID. With the default of -1 no case matches, so rg_period
        // stays as it was.
        switch (getIntent().getIntExtra("doctor_statistics_duration", -1)) {
            case R.id.rb_day:
                rg_period.check(R.id.rb_day);
                break;
            case R.id.rb_month:
                rg_period.check(R.id.rb_month);
                break;
            case R.id.rb_year:
                rg_period.check(R.id.rb_year);
                break;
            case R.id.rb_custom:
                rg_period.check(R.id.rb_custom);

                // In custom mode the range comes straight from the intent instead of being derived
                // from mDate.
                mStartDate = (Date) getIntent().getSerializableExtra("doctor_statistics_start_date");
                mEndDate = (Date) getIntent().getSerializableExtra("doctor_statistics_end_date");
                custom_date.setStartTimeAndEndTime(mStartDate, mEndDate);

                tv_date.setVisibility(View.INVISIBLE);
                custom_date.setVisibility(View.VISIBLE);
                btn_left_arrow.setVisibility(View.INVISIBLE);
                btn_right_arrow.setVisibility(View.INVISIBLE);
                break;
        }

        // First request, using the doctor, date and period set above.
        getBillingCountForDoctor();//获取当前的医生的统计
    }

    /**
     * 初始化完成后的点击监听器
     */
    @Override
    public void setListener() {
        custom_date.setCustomDateViewHadSelectListener(this);//设置custom_date的日期选择监听器
        btn_left_arrow.setOnClickListener(this);
        btn_right_arrow.setOnClickListener(this);
        //标题栏返回键返回
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //医生选择框的点击事件监听
        cb_doctor_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // The checkbox state mirrors whether the popup is showing.
                if (isChecked == true) {//处于选中状态展示下拉框,否则关闭
                    showPopuWindow();
                } else {
                    mPopupWindow.dismiss();
                }
            }
        });
        //医生选择下拉框的点击事件监听
        mDoctorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCurrentSelectedDoctorIndex = position;//记录当前选择的医生的index，便于下拉框下次展现时，highlight这个item
                // Picking a doctor keeps the current period and date and only changes the ID used
                // in the request.
                mSelectdDoctor = mDoctorsList.get(position);
                cb_doctor_name.setText(mSelectdDoctor.getDoctorName());
                mPopupWindow.dismiss();
                getBillingCountForDoctor();//根据当前的选择的医生重新去网络获取统计项
            }
        });
        //统计时段切换的点击事件监听
        rg_period.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any period change resets the anchor to now. For example, moving from a past
                // month to day mode shows today rather than a day of that month.
                mDate = new Date(System.currentTimeMillis());
                if (rg_period.getCheckedRadioButtonId() == R.id.rb_custom) {//如果选择的是自定义时段
                    btn_left_arrow.setVisibility(View.INVISIBLE);//标题左右箭头选项不显示，
                    btn_right_arrow.setVisibility(View.INVISIBLE);

                    // The custom range starts as today from its first to its last moment.
                    // getBillingCountForDoctor has no custom case, so these values are sent
                    // unchanged.
                    mStartDate = DateUtils.getStartOfDay(new Date(System.currentTimeMillis()));//起始为当天
                    mEndDate = DateUtils.getEndOfDay(new Date(System.currentTimeMillis()));

                    tv_date.setVisibility(View.INVISIBLE);//是否显示选择的日期
                    custom_date.setVisibility(View.VISIBLE);//是否显示自定义的日期范围选择器
                    custom_date.setStartTimeAndEndTime(new Date(System.currentTimeMillis()), new Date(System.currentTimeMillis()));//日期范围选择的起始时间为当天
                } else {
                    btn_left_arrow.setVisibility(View.VISIBLE);
                    btn_right_arrow.setVisibility(View.VISIBLE);

                    tv_date.setVisibility(View.VISIBLE);
                    custom_date.setVisibility(View.INVISIBLE);
                }
                getBillingCountForDoctor();//根据当前的选择的医生重新去网络获取统计项
            }
        });
    }

    /**
     * 展现popuWindow
     */
    private void showPopuWindow() {
        // The popup is built only once; later calls reuse it and just reposition and reshow it.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(mPopuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable so the popup's list receives touches and keys while it is showing.
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(false);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Dismissing the popup by any route unchecks the checkbox, keeping the toggle in sync
            // with the popup.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    cb_doctor_name.setChecked(false);
                }
            });
        }

        //checkbox的宽度，为了实现checkbox作为popuwindow的锚点，且popuwindow的宽度在固定时大于checkbox,需要将popuwindow向左移动
        int anchorWidth = cb_doctor_name.getMeasuredWidth();
        int popuWidth = Tools.dip2px(this, 200.0F);//mPopuView内置listview的宽度

        // Scrolls to and highlights the selected doctor, so the current choice is visible each
        // time the popup opens.
        mDoctorListView.setSelection(mCurrentSelectedDoctorIndex);//当前selectIndex
        mDoctorNameAdapter.setSelectItem(mCurrentSelectedDoctorIndex);
        // The popup is centred under the checkbox. For example, with a 400 px popup and a 240 px
        // checkbox, the x offset is -(400-240)/2 = -80. Because of Math.abs, the shift is also to
        // the left when the checkbox is the wider one.
        mPopupWindow.showAsDropDown(cb_doctor_name, -Math.abs((popuWidth - anchorWidth) / 2), 0);//anchorPopuwindow左移
    }

    //根据不同的页面下用户选择的时间段展现不同的时间段文字
    private void refreshLayoutByData(String jsonDataString) {
        // Custom mode matches no case here, so the hidden date label and arrows are left
        // untouched.
        switch (rg_period.getCheckedRadioButtonId()) {
            case R.id.rb_day:
                tv_date.setText(DateUtils.getMonthDayWithChinese(mDate));
                // The right arrow is hidden when the shown period contains today, so the user
                // cannot step past the current period.
                if (DateUtils.isSameDay(mDate, new Date(System.currentTimeMillis()))) {//选择的是今天，向右的按钮隐藏
                    btn_right_arrow.setVisibility(View.INVISIBLE);
                } else {
                    btn_right_arrow.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rb_month:
                tv_date.setText(DateUtils.getYearMonthWithChinese(mDate));
                // Months are compared through their formatted year-month strings, so any two dates
                // in the same month count as equal.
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
        // The total is updated only for non-empty content. A parse error leaves the previous total
        // on screen.
        if (!StringUtils.isEmpty(jsonDataString)) {

            try {
                JSONObject jsonObj = new JSONObject(jsonDataString);
                mTotalIncome = jsonObj.getDouble("TotalFee");
                // The raw value is divided by 100 before formatting; for example, 123456 becomes
                // 1234.56.
                tv_total_income.setText(StringUtils.formatCurrency(mTotalIncome / 100));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 根据选择的医生和时间段去服务器获取统计项
     */
    private void getBillingCountForDoctor() {
        // Custom mode has no case, so the range set by the period listener, the intent or
        // afterCustomDateSelect is sent unchanged.
        switch (rg_period.getCheckedRadioButtonId()) {
            case R.id.rb_day:
                mStartDate = DateUtils.getStartOfDay(mDate);//当天的0点
                mEndDate = DateUtils.getEndOfDay(mDate);//当天的23:59:59
                break;
            case R.id.rb_month:
                mStartDate = DateUtils.getStartOfMonth(mDate);//这个月的第一天0点
                mEndDate = DateUtils.getEndOfMonth(mDate);//这个月的最后一天23:59:59
                break;
            case R.id.rb_year:
                mStartDate = DateUtils.getStartOfYear(mDate);//当年开始是1月1日 0点
                mEndDate = DateUtils.getEndOfYear(mDate);//当年的最后一天12月31日 23:59:59
                break;
        }

        GetBillingCountOV getBillingCount = new GetBillingCountOV(getApplicationContext());
        // The range and the doctor ID are captured when the request starts; later changes apply
        // only to the next request.
        getBillingCount.getBillingCountOV(mStartDate, mEndDate, mSelectdDoctor.getDoctorID(), new RequestCallBack() {

            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // For any non-normal response code nothing is updated, so the previous values stay
                // on screen.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // The label and total use the argument directly, while the rows read the
                    // field. The field must therefore be set before notifyDataSetChanged is
                    // called.
                    refreshLayoutByData(responseData.getContent());
                    mDoctorDetailJsonString = responseData.getContent();
                    mItemAdapter.notifyDataSetChanged();//此次过程取到的json文本用来生成统计项
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                // Progress is hidden on failure as well as in onFinish, so the indicator goes away
                // whichever callbacks run.
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

        });
    }

    // 通过 getSectionForPosition() 与 getPositionForSection() 关联 ListView 与 Header。
    private class DoctorStatisticsAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {

        /**
         * The row count follows the label array, not the response, so rows exist before any data
         * arrives.
         */
        @Override
        public int getCount() {
            return mDoctorStatisticsItem.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as a stable row ID, since rows are fixed labels.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder viewHolder;
            // Standard holder reuse: a new view is inflated only when there is no recycled one,
            // and its child views are looked up once and stored in the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_doctor_statistics, null);
                viewHolder.tv_title = view.findViewById(R.id.tv_title);
                viewHolder.tv_value = view.findViewById(R.id.tv_value);
                viewHolder.ratingBar = view.findViewById(R.id.ratingBar);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }
            if (IsFromPersonCenterActivity) {//从个人中心子项跳转过来时，隐藏的item高度设置为1，宽度为MATCH_PARENT
                if (position == 3 || position == 4) {//利润和利润率两项不显示
                    view.setVisibility(View.GONE);
                    view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                } else {
                    // A recycled view that was hidden for row 3 or 4 may come back for another
                    // position, so it is made visible again at normal height.
                    if (view.getVisibility() == View.GONE) {
                        view.setVisibility(View.VISIBLE);
                        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                }
            }

            // Only the first row, the average evaluation, shows a rating bar.
            if (position == 0) {
                viewHolder.ratingBar.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ratingBar.setVisibility(View.GONE);
            }

            viewHolder.tv_title.setText(mDoctorStatisticsItem[position]);
            // Row 10 adds an icon and a click listener. Because views are recycled, every row
            // clears both first so they do not carry over to other positions.
            viewHolder.tv_title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            viewHolder.tv_title.setOnClickListener(null);

            // tv_value is set only after a successful parse. Without data, a row keeps the text it
            // already had.
            String text = "";
            if (!StringUtils.isEmpty(mDoctorDetailJsonString)) {
                try {
                    // The stored JSON text is parsed again for each row as it is bound.
                    JSONObject jsonObj = new JSONObject(mDoctorDetailJsonString);
                    switch (position) {
                        case 0:
                            // For an average of 4.7 the text shows "4.7", while the bar gets 4
                            // stars because the cast truncates.
                            float doubleAvg = (float) jsonObj.getDouble("EvaluationAvg");
                            text = String.format("%.1f", doubleAvg);
                            viewHolder.ratingBar.setStar((int) doubleAvg);
                            break;
                        case 1:
                            text = String.valueOf(jsonObj.getInt("EvaluationCount"));
                            break;
                        case 2:
                            // Unlike rows 3, 5 and 6, this value is not passed through
                            // formatCurrency. For example, 1050 becomes "10.5" followed by the
                            // unit string.
                            text = String.valueOf(jsonObj.getDouble("TotalAdjust") / 100) + getResources().getString(R.string.yuan);
                            break;
                        case 3:
                            text = StringUtils.formatCurrency((jsonObj.getDouble("TotalProfit") / 100)) + getResources().getString(R.string.yuan);
                            break;
                        case 4:
                            double totalFee = jsonObj.getDouble("TotalFee");
                            // The profit rate is TotalProfit over TotalFee. For example, 3000 over
                            // 12000 gives "25.00%". A zero fee shows "0.00%" instead of dividing
                            // by zero.
                            if (totalFee != 0) {
                                text = String.format("%.2f", (jsonObj.getDouble("TotalProfit") / totalFee) * 100) + "%";
                            } else {
                                text = "0.00%";
                            }
                            break;

                        case 5:
                            text = StringUtils.formatCurrency(jsonObj.getDouble("FeeAvg") / 100) + getResources().getString(R.string.yuan);
                            break;
                        case 6:
                            text = StringUtils.formatCurrency(jsonObj.getDouble("FeeMax") / 100) + getResources().getString(R.string.yuan);
                            break;
                        case 7:
                            text = jsonObj.getInt("Count") + getResources().getString(R.string.number_of_patient);
                            break;
                        case 8:
                            // The return rate is CountReturn over Count. For example, 3 returns
                            // out of 12 gives "25.00%", and a zero count shows "0.00%".
                            double totalCount = jsonObj.optDouble("Count");
                            if (totalCount != 0) {
                                text = String.format("%.2f", (jsonObj.getDouble("CountReturn") / totalCount) * 100) + "%";
                            } else {
                                text = "0.00%";
                            }
                            break;
                        case 9:
                            text = jsonObj.getInt("CountOnline") + getResources().getString(R.string.people);
                            break;
                        case 10:
                            text = jsonObj.getInt("CountLocal") + getResources().getString(R.string.people);
                            // This row alone gets an icon on its title, and tapping the title
                            // shows an explanatory toast.
                            Drawable drawable = getResources().getDrawable(R.drawable.register_tips);
                            viewHolder.tv_title.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                            viewHolder.tv_title.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ToastUtil.showLong(getApplication(), getString(R.string.register_tips));
                                }
                            });
                            break;
                        case 11:
                            // The integer value from the response is turned into display text by
                            // DateUtils.ConvertSecondToHHMMString; rows 12 to 14 do the same with
                            // their own keys.
                            text = DateUtils.ConvertSecondToHHMMString(jsonObj.getInt("WaitingMax"));
                            break;
                        case 12:
                            text = DateUtils.ConvertSecondToHHMMString(jsonObj.getInt("WaitingAvg"));
                            break;
                        case 13:
                            text = DateUtils.ConvertSecondToHHMMString(jsonObj.getInt("WorkingAvg"));
                            break;
                        case 14:
                            text = DateUtils.ConvertSecondToHHMMString(jsonObj.getInt("WorkingMin"));
                            break;
                    }
                    // A missing key throws JSONException before this line runs, so that row keeps
                    // its previous text.
                    viewHolder.tv_value.setText(text);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return view;
        }

        @Override
        public long getHeaderId(int position) {
            // The header ID is the section index, so consecutive rows of one section share a
            // single sticky header.
            return getSectionForPosition(position);
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            HeaderViewHolder holder;
            View view;
            if (convertView == null) {
                holder = new HeaderViewHolder();
                view = getLayoutInflater().inflate(R.layout.header_doctor_statistics, null);
                holder.tv_header = view.findViewById(R.id.tv_header);
                holder.tv_more = view.findViewById(R.id.tv_more);
                view.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
                view = convertView;
            }
            // The "more" link is hidden first and shown again only for sections 0 and 1. This is
            // needed because header views are recycled across sections.
            holder.tv_more.setVisibility(View.GONE);
            int sectionPosition = getSectionForPosition(position);
            switch (sectionPosition) {
                case 0:
                    holder.tv_header.setText(R.string.evaluate_overview);
                    holder.tv_more.setVisibility(View.VISIBLE);
                    holder.tv_more.setOnClickListener(new View.OnClickListener() {//评价概览的更多的点击
                        @Override
                        public void onClick(View v) {
                            // Passes the current range, doctor and doctor list under the same
                            // extra keys this activity reads.
                            Intent intent = new Intent(DoctorStatisticsActivity.this, EvaluateOverviewActivity.class);
                            intent.putExtra("doctor_statistics_start_date", mStartDate);
                            intent.putExtra("doctor_statistics_end_date", mEndDate);
                            intent.putExtra("doctor_statistics_selected_doctor", mSelectdDoctor);
                            intent.putExtra("doctor_statistics_doctor_list", mDoctorsList);
                            startActivity(intent);
                        }
                    });
                    break;
                case 1://收入概览的更多的点击
                    holder.tv_header.setText(R.string.income_overview);
                    holder.tv_more.setVisibility(View.VISIBLE);
                    holder.tv_more.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Passes the anchor date, range, checked period ID and doctor ID, so
                            // the detail screen can rebuild the same period.
                            Intent intent = new Intent(DoctorStatisticsActivity.this, DoctorMoreStatisticsActivity.class);
                            intent.putExtra("doctor_statistics_date", mDate);
                            intent.putExtra("doctor_statistics_start_date", mStartDate);
                            intent.putExtra("doctor_statistics_end_date", mEndDate);
                            intent.putExtra("doctor_statistics_duration", rg_period.getCheckedRadioButtonId());
                            intent.putExtra("doctor_statistics_doctor_id", mSelectdDoctor.getDoctorID());
                            startActivity(intent);
                        }
                    });
                    break;
                case 2:
                    holder.tv_header.setText(R.string.outpatient_overview);
                    break;
                case 3:
                    holder.tv_header.setText(R.string.patient_satisfaction);
                    break;

                default:
                    break;
            }
            return view;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_value;
            RatingBar ratingBar;
        }

        class HeaderViewHolder {
            TextView tv_header;
            TextView tv_more;
        }

        @Override
        public Object[] getSections() {
            // No section labels are exposed; the sections serve only to map rows to headers.
            return new Object[0];
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            if (sectionIndex == 0)
                return 0;// 评价概览对应第一、二项
            if (sectionIndex == 1)
                return 2;// 收入概览对应第三到第七项
            if (sectionIndex == 2)
                return 7;// 门诊概览对应第八到第十一项
            return 11;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Section bounds are rows 0–1, 2–6 and 7–10, with everything else falling into section
            // 3. For example, row 8 maps to section 2, whose header is the outpatient overview.
            if (position >= 0 && position <= 1)
                return 0;
            if (position >= 2 && position <= 6)
                return 1;
            if (position > 6 && position <= 10)
                return 2;
            return 3;
        }
    }

    @Override
    public void onClick(View v) {
        // The arrows step mDate by the unit of the current period and then refetch. In custom mode
        // the arrows are hidden, and no inner case matches, so mDate would stay the same.
        switch (v.getId()) {
            case R.id.btn_left_arrow:
                switch (rg_period.getCheckedRadioButtonId()) {
                    case R.id.rb_day:
                        // In day mode, stepping back from one day moves to the day before, and
                        // getBillingCountForDoctor recomputes that day's start and end.
                        mDate = DateUtils.previousDate(mDate);
                        break;
                    case R.id.rb_month:
                        mDate = DateUtils.previousMonth(mDate);
                        break;
                    case R.id.rb_year:
                        mDate = DateUtils.previousYear(mDate);
                        break;
                }
                getBillingCountForDoctor();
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
                getBillingCountForDoctor();
                break;
            // Opens the full patient list for the current range and doctor.
            case R.id.iv_list:
                Intent patientListTotalIntent = new Intent(this, DoctorAllPatientListActivity.class);
                patientListTotalIntent.putExtra("doctor_statistics_start_date", mStartDate);
                patientListTotalIntent.putExtra("doctor_statistics_end_date", mEndDate);
                patientListTotalIntent.putExtra("doctor_statistics_selected_doctor", mSelectdDoctor);
                startActivity(patientListTotalIntent);
                break;
        }
    }

    /**
     * 当用户选择一个自定义的日期段的回调方法，在该方法中重新获取网络数据
     */
    @Override
    public void afterCustomDateSelect(Date startDate, Date endDate) {
        // The range is stored before fetching. getBillingCountForDoctor has no custom case, so it
        // sends these dates without overriding them.
        this.mStartDate = startDate;
        this.mEndDate = endDate;
        getBillingCountForDoctor();//根据当前选择的日期重新获取网络数据
    }
}
