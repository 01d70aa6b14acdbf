/*
 * Shows a drug ranking for a chosen ranking type and time period, loaded from the server through
 * GetDrugToptenList. The launching intent supplies several things: a bit mask of ranking types to
 * offer, the preselected type, an anchor date, and the id of the period radio button, plus start
 * and end dates for the custom period. Every change of type, period, arrow step or custom range
 * ends in getDrugToptenListQuery. It derives mStartDate and mEndDate from mDate for day, month and
 * year periods, then sends the request. On success it refreshes the date label, the right arrow,
 * the top-drug banner and the list. The first result goes to the banner and the adapter lists the
 * rest, both reading the shared mRankingDrugList and mRankingType.
 */
package com.torvodex.yizhida.activity.statistics;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.adapter.DoctorSimpleAdapter;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugToptenList;
import com.torvodex.yizhida.bean.Doctor;
import com.torvodex.yizhida.bean.RankingDrug;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.Tools;
import com.torvodex.yizhida.view.CustomDateView;

import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;

/**
 * 药房-排行
 */
public class PharmacyRankingActivity extends BaseActivity implements View.OnClickListener,
        CustomDateView.CustomDateViewHadSelectListener
{

    /**
     * Shows the selected ranking type's name; checking it opens the type popup and unchecking it
     * dismisses the popup.
     */
    private CheckBox cb_doctor_name;
    private RadioGroup rg_period;
    private TextView tv_date;
    /**
     * Visible only in the custom period, where it takes the place of tv_date and both arrow
     * buttons.
     */
    private CustomDateView custom_date;

    private Button btn_left_arrow;
    private Button btn_right_arrow;
    // 排名第一的药品
    private TextView tv_top_drug;
    /**
     * Shows the top drug's amount: total profit when mRankingType is 4, otherwise total fee,
     * divided by 100 and followed by the unit string.
     */
    private TextView tv_total_income;
    // 排行
    private ListView lv_ranking;
    // 查询时间
    private Date mStartDate;
    /**
     * Range sent with each request; it is recomputed from mDate for day, month and year, and set
     * directly for the custom period.
     */
    private Date mEndDate;
    /**
     * Anchor date from which day, month and year ranges are derived and which the arrow buttons
     * step back and forth.
     */
    private Date mDate;

    /* 排行展示类型 */
    private ListView mRankingTypeListView;
    /**
     * Each ranking type is held as a Doctor with only its name set, added in the order of the mask
     * bits 1, 2, 4 and 8.
     */
    private ArrayList<Doctor> mRankingTypeList = new ArrayList<Doctor>();
    private DoctorSimpleAdapter mRankingTypeAdapter;
    /**
     * Index into mRankingTypeList of the highlighted entry; it is restored each time the popup
     * opens.
     */
    private int mCurrentSelectedRankingTypeIndex;

    private PharmacyRankingAdapter mDrugRankingAdapter;

    /**
     * Replaced by a new list on each successful response, so the adapter reads this field every
     * time instead of keeping its own reference.
     */
    private ArrayList<RankingDrug> mRankingDrugList = new ArrayList<RankingDrug>();

    private PopupWindow mPopupWindow;
    /**
     * Inflated once in findView and reused as the popup's content, with mRankingTypeListView
     * inside it.
     */
    private View mPopuView;

    // 传入参数 排行类型
    private int mRankingType;
    // 收入
    private double mTotalIncome;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pharmacy_ranking);
        DisplayUtils.setStatusBarColor(PharmacyRankingActivity.this, R.color.color_fc8e0e);

        // findView must run first because initMemberData uses the views and fires the first query.
        // setListener comes last, so the rg_period.check call in initMemberData triggers no
        // listener and only one request is sent.
        findView();
        initMemberData();
        setListener();
    }

    @Override
    public void findView()
    {
        mPopuView = LayoutInflater.from(this).inflate(R.layout.layout_popoupwindow_listview, null);
        mRankingTypeListView = mPopuView.findViewById(R.id.doctor_listview);
        cb_doctor_name = findViewById(R.id.cb_doctor_name);
        rg_period = findViewById(R.id.rg_period);
        tv_date = findViewById(R.id.tv_date);
        tv_top_drug = findViewById(R.id.tv_top_drug);
        tv_total_income = findViewById(R.id.tv_total_income);
        custom_date = findViewById(R.id.custom_date);

        btn_left_arrow = findViewById(R.id.btn_left_arrow);
        btn_right_arrow = findViewById(R.id.btn_right_arrow);

        lv_ranking = findViewById(R.id.lv_doctor_detail);
    }

    @Override
    public void initMemberData()
    {
        mDrugRankingAdapter = new PharmacyRankingAdapter();
        lv_ranking.setAdapter(mDrugRankingAdapter);

        // 按模块位标志添加可选的排行类型
        int module = getIntent().getIntExtra("doctor_show_module_int", -1);
        // Each set bit adds one type. For example, mask 5 (bits 1 and 4) offers the comprehensive
        // and sale-drug rankings. The default -1 has every bit set, so all four types appear.
        if ((module & 1) != 0)
        {
            Doctor doctor1 = new Doctor();
            doctor1.setDoctorName(getResources().getString(R.string.comprehensive_rank));
            mRankingTypeList.add(doctor1);
        }
        if ((module & 2) != 0)
        {
            Doctor doctor2 = new Doctor();
            doctor2.setDoctorName(getResources().getString(R.string.ov_rank));
            mRankingTypeList.add(doctor2);
        }
        if ((module & 4) != 0)
        {
            Doctor doctor3 = new Doctor();
            doctor3.setDoctorName(getResources().getString(R.string.sale_drug_rank));
            mRankingTypeList.add(doctor3);
        }
        if ((module & 8) != 0)
        {
            Doctor doctor4 = new Doctor();
            doctor4.setDoctorName(getResources().getString(R.string.profit_rank));
            mRankingTypeList.add(doctor4);
        }

        mRankingTypeAdapter = new DoctorSimpleAdapter(this);
        mRankingTypeAdapter.setDataList(mRankingTypeList);
        mRankingTypeListView.setAdapter(mRankingTypeAdapter);

        //默认选择传入的排行类型
        int type = getIntent().getIntExtra("PHARMACY_STATISTICS_RANKING_TYPE", -1);

        // The requested type is kept for queries even when its entry is not among the offered
        // types.
        mRankingType = type;
        String drugName = "";
        switch (type)
        {
            case 1:
                drugName = getString(R.string.comprehensive_rank);
                break;
            case 2:
                drugName = getString(R.string.ov_rank);
                break;
            case 3:
                drugName = getString(R.string.sale_drug_rank);
                break;
            case 4:
                drugName = getString(R.string.profit_rank);
                break;
            default:
                break;
        }
        // Finds the entry whose name matches the requested type. If none matches (for example,
        // type 0 or -1 leaves drugName empty), the index keeps its default of 0.
        for(int i = 0 ; i < mRankingTypeList.size() ; i ++){
            if(drugName.equals(mRankingTypeList.get(i).getDoctorName())){
                mCurrentSelectedRankingTypeIndex = i ;
                break;
            }
        }
        mRankingTypeListView.setSelection(mCurrentSelectedRankingTypeIndex);
        mRankingTypeAdapter.setSelectItem(mCurrentSelectedRankingTypeIndex);
        cb_doctor_name.setText(mRankingTypeList.get(mCurrentSelectedRankingTypeIndex).getDoctorName());
        //特殊：当mRankingType为0 取第一个
        if(mRankingType == 0){
            // Only the label falls back to the first entry; mRankingType stays 0 and is sent that
            // way in the request.
            cb_doctor_name.setText(mRankingTypeList.get(0).getDoctorName());
        }

        mDate = (Date) getIntent().getSerializableExtra("doctor_statistics_date");
        // The extra carries the radio button's resource id itself, so the cases compare against
        // R.id values. Any other value leaves the group in its layout default.
        switch (getIntent().getIntExtra("doctor_statistics_duration", -1))
        {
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
                // The custom range comes straight from the extras; getDrugToptenListQuery has no
                // custom case, so these dates are sent unchanged.
                mStartDate = (Date) getIntent().getSerializableExtra("doctor_statistics_start_date");
                mEndDate = (Date) getIntent().getSerializableExtra("doctor_statistics_end_date");
                custom_date.setStartTimeAndEndTime(mStartDate, mEndDate);
                tv_date.setVisibility(View.INVISIBLE);
                custom_date.setVisibility(View.VISIBLE);
                btn_left_arrow.setVisibility(View.INVISIBLE);
                btn_right_arrow.setVisibility(View.INVISIBLE);
                break;

            default:
                break;
        }

        // First load, issued before any listener is attached.
        getDrugToptenListQuery();
    }

    @Override
    public void setListener()
    {
        custom_date.setCustomDateViewHadSelectListener(this);
        btn_left_arrow.setOnClickListener(this);
        btn_right_arrow.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View paramView)
            {
                finish();
            }
        });

        // Checked opens the popup and unchecked dismisses it. The popup's dismiss listener
        // unchecks the box, so closing the popup by any means keeps the two in step.
        cb_doctor_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    showPopuWindow();
                }
                else
                {
                    mPopupWindow.dismiss();
                }
            }

        });

        mRankingTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                mCurrentSelectedRankingTypeIndex = position;
                String doctorName = mRankingTypeList.get(position).getDoctorName();
                cb_doctor_name.setText(doctorName);
                mPopupWindow.dismiss();
                // The chosen name is mapped back to a type number by comparing strings. A name
                // that matches none of the four leaves mRankingType unchanged.
                if (getString(R.string.comprehensive_rank).equals(doctorName))
                {
                    mRankingType = 1;
                }
                else if (getString(R.string.ov_rank).equals(doctorName))
                {
                    mRankingType = 2;
                }
                else if (getString(R.string.sale_drug_rank).equals(doctorName))
                {
                    mRankingType = 3;
                }
                else if (getString(R.string.profit_rank).equals(doctorName))
                {
                    mRankingType = 4;
                }

                // 获取药品排行信息
                getDrugToptenListQuery();
            }

        });

        rg_period.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // 选择开始时间为当前时间
                mDate = new Date(System.currentTimeMillis());
                // Switching to custom resets the range to today, from the start of the day to its
                // end, and shows the date picker instead of the label and arrows.
                if (rg_period.getCheckedRadioButtonId() == R.id.rb_custom)
                {
                    // 通过DateUtils计算时间
                    mStartDate = DateUtils.getStartOfDay((new Date(System.currentTimeMillis())));
                    mEndDate = DateUtils.getEndOfDay((new Date(System.currentTimeMillis())));

                    tv_date.setVisibility(View.INVISIBLE);
                    custom_date.setVisibility(View.VISIBLE);
                    custom_date.setStartTimeAndEndTime(new Date(System.currentTimeMillis()), new Date(
                            System.currentTimeMillis()));

                    btn_left_arrow.setVisibility(View.INVISIBLE);
                    btn_right_arrow.setVisibility(View.INVISIBLE);
                }
                else
                {
                    // The other periods compute their range from mDate, which was just reset to
                    // now, inside the query.
                    tv_date.setVisibility(View.VISIBLE);
                    custom_date.setVisibility(View.INVISIBLE);

                    btn_left_arrow.setVisibility(View.VISIBLE);
                    btn_right_arrow.setVisibility(View.VISIBLE);
                }

                // Every period change reloads from the current date, dropping any earlier arrow
                // steps.
                getDrugToptenListQuery();
            }
        });
    }

    /** 显示PopuWindow */

    private void showPopuWindow()
    {
        // Built lazily on first use, then reused for every later opening.
        if (null == mPopupWindow)
        {
            mPopupWindow = new PopupWindow(mPopuView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置PopoOption是否可点击
            mPopupWindow.setFocusable(true);
            // 设置PopoOption外部是否可以被点击
            mPopupWindow.setOutsideTouchable(false);
            // 设置可以允许点击PopoOption外部消失的效果
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
            {

                @Override
                public void onDismiss()
                {
                    cb_doctor_name.setChecked(false);
                }
            });
        }

        int popupWindowWithDP = Tools.dip2px(this, 200);

        int textWidth = cb_doctor_name.getMeasuredWidth();
        // Offset that centres the popup under the checkbox. Example: 200dp at density 2 is 400px;
        // with a 160px box, (400 - 160) / 2 = 120, so the popup shifts 120px left.
        int popupWindowWidthPX = Math.abs((popupWindowWithDP - textWidth) / 2);

        mRankingTypeListView.setSelection(mCurrentSelectedRankingTypeIndex);
        mRankingTypeAdapter.setSelectItem(mCurrentSelectedRankingTypeIndex);
        mPopupWindow.showAsDropDown(cb_doctor_name, -popupWindowWidthPX, 0);
    }

    // 排行查询
    private void getDrugToptenListQuery()
    {
        // Day, month and year ranges are derived from mDate. The custom period falls to default
        // and keeps the range already set by the picker or the extras.
        switch (rg_period.getCheckedRadioButtonId())
        {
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

        GetDrugToptenList getDrugToptenList = new GetDrugToptenList(getApplicationContext());
        getDrugToptenList.getDrugToptenList(mRankingType, mStartDate, mEndDate, new RequestCallBack()
        {
            @Override
            public void onStart()
            {
                showProgress();
            }

            @Override
            public void onFinish()
            {
                hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
            {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData)
            {
                // Only the normal response code updates the screen; any other code leaves the
                // previous display in place.
                if (responseData.getCode() == ResponseCode.Normal.getValue())
                {
                    switch (rg_period.getCheckedRadioButtonId())
                    {
                        case R.id.rb_day:
                            tv_date.setText(DateUtils.getMonthDayWithChinese(mDate));
                            // 判断是否是当天，是就不点亮调至右边的按钮
                            if (DateUtils.isSameDay(mDate, new Date(System.currentTimeMillis())))
                            {
                                btn_right_arrow.setVisibility(View.INVISIBLE);
                            }
                            else
                            {
                                btn_right_arrow.setVisibility(View.VISIBLE);
                            }
                            break;

                        case R.id.rb_month:
                            tv_date.setText(DateUtils.getYearMonthWithChinese(mDate));
                            // Formatted year-month labels are compared, so any date in the current
                            // month counts as current.
                            if (DateUtils.getYearMonthWithChinese(mDate).equals(
                                DateUtils.getYearMonthWithChinese(new Date(System.currentTimeMillis()))))
                            {
                                btn_right_arrow.setVisibility(View.INVISIBLE);
                            }
                            else
                            {
                                btn_right_arrow.setVisibility(View.VISIBLE);
                            }
                            break;

                        case R.id.rb_year:
                            tv_date.setText(DateUtils.getYearWithChinese(mDate));
                            if (DateUtils.getYearWithChinese(mDate).equals(
                                DateUtils.getYearWithChinese(new Date(System.currentTimeMillis()))))
                            {
                                btn_right_arrow.setVisibility(View.INVISIBLE);
                            }
                            else
                            {
                                btn_right_arrow.setVisibility(View.VISIBLE);
                            }
                            break;

                        default:
                            break;
                    }

                    // Cleared first, then replaced when content is present; an empty content
                    // string leaves an empty list.
                    mRankingDrugList.clear();

                    if (!StringUtils.isEmpty(responseData.getContent()))
                    {
                        mRankingDrugList = responseData.getContent(new TypeToken<ArrayList<RankingDrug>>()
                        {
                        });
                    }

                    mDrugRankingAdapter.notifyDataSetChanged();
                    // The banner shows the first-ranked drug, which the adapter leaves out of the
                    // list below.
                    if (mRankingDrugList.size() > 0)
                    {
                        tv_top_drug.setText(mRankingDrugList.get(0).getDrugName());
                        tv_top_drug.setVisibility(View.VISIBLE);
                        int typeProfit = 4;
                        String  incomeStr ;
                        if(mRankingType == typeProfit){
                            // Amounts arrive in hundredths; for example, 12345 becomes 123.45
                            // before formatting.
                            incomeStr = StringUtils.formatCurrency((mRankingDrugList.get(0).getTotalProfit()) / 100.0);
                        }else{
                            incomeStr = StringUtils.formatCurrency((mRankingDrugList.get(0).getTotalFee()) / 100.0);
                        }
                        incomeStr = incomeStr+ getResources().getString(R.string.yuan);
                        // 末尾的“元”字缩小为0.5倍
                        SpannableStringBuilder spannable = new SpannableStringBuilder(incomeStr);
                        // Spans only the final character, the unit appended on the line above, at
                        // half size.
                        spannable.setSpan(new RelativeSizeSpan(0.5F), incomeStr.length() - 1, incomeStr.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        tv_total_income.setText(spannable);
                    }
                    else
                    {
                        tv_top_drug.setVisibility(View.INVISIBLE);
                        // With no results the banner is hidden and the amount reads 0.00.
                        tv_total_income.setText("0.00");
                    }
                }
            }
        });
    }

    private class PharmacyRankingAdapter extends BaseAdapter
    {
        // 第一名单独显示在顶部，列表从第二名开始
        @Override
        public int getCount()
        {
            // Leaves out the first-ranked drug shown in the banner. For example, 5 results give 4
            // rows, and an empty list gives 0.
            return mRankingDrugList.size() > 0 ? mRankingDrugList.size() - 1 : 0;
        }

        @Override
        public Object getItem(int position)
        {
            // Rows read mRankingDrugList directly, so no item object is exposed.
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            if (null == convertView)
            {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_pharmacy_ranking,
                    null);

                holder.tv_order = convertView.findViewById(R.id.tv_order);
                holder.tv_drug_name = convertView.findViewById(R.id.tv_drug_name);
                holder.tv_amount = convertView.findViewById(R.id.tv_amount);

                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            // Row position 0 maps to list index 1 and is labelled "2.", keeping ranks continuous
            // after the banner.
            RankingDrug drug = mRankingDrugList.get(position + 1);
            // 顺序
            holder.tv_order.setText(position + 2 + ".");
            holder.tv_drug_name.setText(drug.getDrugName());
            int typeProfit = 4;
            // Uses the same profit-versus-fee choice and division by 100 as the banner.
            if(mRankingType == typeProfit){
                holder.tv_amount.setText(StringUtils.formatCurrency((drug.getTotalProfit()) / 100.0));

            }else{
                holder.tv_amount.setText(StringUtils.formatCurrency((drug.getTotalFee()) / 100.0));

            }
            return convertView;
        }

        class ViewHolder
        {
            /**
             * 顺序
             */
            TextView tv_order;
            TextView tv_drug_name;
            TextView tv_amount;
        }
    }

    @Override
    public void onClick(View v)
    {
        // Each arrow moves mDate by one unit of the current period and reloads. In the custom
        // period mDate is left unchanged, and the arrows are hidden there anyway.
        switch (v.getId())
        {
            case R.id.btn_left_arrow:
                // 左边箭头

                switch (rg_period.getCheckedRadioButtonId())
                {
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

                getDrugToptenListQuery();

                break;

            case R.id.btn_right_arrow:

                switch (rg_period.getCheckedRadioButtonId())
                {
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

                getDrugToptenListQuery();

                break;

            default:
                break;
        }
    }

    @Override
    public void initView()
    {
    }

    @Override
    public void afterCustomDateSelect(Date startDate, Date endDate)
    {
        // The picker's range is stored directly; the query keeps it because the custom period has
        // no derivation case.
        this.mStartDate = startDate;
        this.mEndDate = endDate;
        getDrugToptenListQuery();
    }
}
