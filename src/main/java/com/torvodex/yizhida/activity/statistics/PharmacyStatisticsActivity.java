/*
 * Shows pharmacy statistics for a day, month, year or custom range. The top area shows income,
 * drug spending, profit rate, per-head average and trade count. Below it, a fixed nine-row
 * sticky-header list shows three drug-type totals, four top-drug rankings and the two latest
 * trades. Loading runs as a chain of callbacks: the drug list (fetched once at creation), then the
 * payment list for the current range, then the billing summary, whose JSON feeds both the top
 * figures and the ranking rows. Period changes, arrow taps and custom date picks recompute
 * mStartDate/mEndDate and restart the chain from the payment list, and rows open category, ranking
 * or finance screens with the range and period.
 */
package com.torvodex.yizhida.activity.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetBillingCountDrug;
import com.torvodex.yizhida.api.server.clinic.GetDrugStatisticsList;
import com.torvodex.yizhida.api.server.clinic.GetPaymentInfoList;
import com.torvodex.yizhida.api.utils.PxUtil;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Finance;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.DrugDataContainer;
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
 * Acts as click listener for the arrow buttons and as receiver of the range picked in custom_date.
 */
public class PharmacyStatisticsActivity extends BaseActivity implements View.OnClickListener, CustomDateView.CustomDateViewHadSelectListener
{
    private Button btn_left_arrow;
    private Button btn_right_arrow;
    private RadioGroup rg_period;
    private TextView tv_date;
    private TextView tv_total_income;
    private TextView tv_drug_total_expenditure;
    private TextView tv_net_profit;
    private TextView tv_individual_average;
    private TextView tv_total_trades;
    private CustomDateView custom_date;

    private StickyListHeadersListView lv_pharmacy;

    /**
     * Range sent to the payment and billing requests; derived from mDate for day, month and year,
     * or set directly for the custom period.
     */
    private Date mStartDate;
    private Date mEndDate;

    private PharmacyStatisticsAdapter mAdapter;
    private Employee mLoginEmployee;

    /**
     * Anchor date of the day, month or year period; the arrows step it and a period change resets
     * it to now.
     */
    private Date mDate;

    /**
     * 数据Json字符串
     */
    private String mBillDataJsonString = "";
    /**
     * Filled once by the drug-list request and handed to the category screen through
     * DrugDataContainer.
     */
    private ArrayList<Drug> mDrugList = new ArrayList<Drug>();
    /**
     * Trades for the current range; only its first two entries are shown, in rows 7 and 8.
     */
    private ArrayList<Finance> mFinanceList = new ArrayList<Finance>();

    /**
     * Drug counts for TypeID 1, 2 and 3, summed on the drug-list worker thread; they are never
     * reset, and that request runs only once per activity.
     */
    private int mWesternDrugNum;
    private int mChinesePatientDrugNum;
    private int mChineseDrugNum;

    /**
     * Inventory value per type, summed with the counts above and divided by 100 when shown.
     */
    private float mWesternDrugAmount;
    private float mChinesePatientDrugAmount;
    private float mChineseDrugAmount;

    /**
     * Whether each ranking row had data at its last bind; jumpToRankingActivity turns them into a
     * bitmask.
     */
    private boolean mIsShowComprehensive;
    private boolean mIsShowOV;
    private boolean mIsShowSaleDrug;
    private boolean mIsShowNetProfit;

    /**
     * TotalFee from the billing JSON, kept before the division by 100 used for display.
     */
    private double mTotalIncome;

    /**
     * findView must run before initMemberData, which sets the adapter and starts the first request
     * that reads rg_period; listeners are attached only after that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_statistics);
        DisplayUtils.setStatusBarColor(this, R.color.color_fc8e0e);
        findView();
        initMemberData();
        setListener();
    }

    @Override
    public void findView()
    {
        rg_period = findViewById(R.id.rg_period);
        tv_date = findViewById(R.id.tv_date);
        tv_total_income = findViewById(R.id.tv_total_income);
        tv_drug_total_expenditure = findViewById(R.id.tv_drug_total_expenditure);
        tv_net_profit = findViewById(R.id.tv_net_profit);
        tv_individual_average = findViewById(R.id.tv_individual_average);
        tv_total_trades = findViewById(R.id.tv_total_trades);
        custom_date = findViewById(R.id.custom_date);
        lv_pharmacy = findViewById(R.id.lv_doctor_detail);
        btn_left_arrow = findViewById(R.id.btn_left_arrow);
        btn_right_arrow = findViewById(R.id.btn_right_arrow);
    }

    @Override
    public void initView()
    {

    }

    @Override
    public void initMemberData()
    {
        MedicalApplication medicalApp = (MedicalApplication) getApplication();
        mLoginEmployee = medicalApp.getLoginEmployee();

        // Starts on now, so the first load covers the period containing today.
        mDate = new Date(System.currentTimeMillis());
        mAdapter = new PharmacyStatisticsAdapter();
        lv_pharmacy.setAdapter(mAdapter);
        // Only call site of the drug-list request, so the drug totals are loaded once.
        getDrugStatisticsListAction();
    }

    /**
     * Updates the period label and right arrow, fills the summary views from the billing JSON,
     * then redraws the list so the ranking rows re-read mBillDataJsonString.
     */
    private void refreshLayoutByData(String data)
    {
        // The right arrow is hidden when the shown day, month or year is the current one, so
        // stepping forward stops at now; the custom period has no case here and the label is left
        // unchanged.
        switch (rg_period.getCheckedRadioButtonId())
        {
            case R.id.rb_day:
                tv_date.setText(DateUtils.getMonthDayWithChinese(mDate));
                if(DateUtils.isSameDay(mDate, new Date(System.currentTimeMillis()))){
                	btn_right_arrow.setVisibility(View.INVISIBLE);
				}else{
					btn_right_arrow.setVisibility(View.VISIBLE);
				}
                break;
            case R.id.rb_month:
                tv_date.setText(DateUtils.getYearMonthWithChinese(mDate));
                // Month and year are compared through their formatted labels, so equal text counts
                // as the same period.
                if(DateUtils.getYearMonthWithChinese(mDate).equals(DateUtils.getYearMonthWithChinese(new Date(System.currentTimeMillis())))){
                	btn_right_arrow.setVisibility(View.INVISIBLE);
				}else{
					btn_right_arrow.setVisibility(View.VISIBLE);
				}
                break;
            case R.id.rb_year:
                tv_date.setText(DateUtils.getYearWithChinese(mDate));
                if(DateUtils.getYearWithChinese(mDate).equals(DateUtils.getYearWithChinese(new Date(System.currentTimeMillis())))){
                	btn_right_arrow.setVisibility(View.INVISIBLE);
				}else{
					btn_right_arrow.setVisibility(View.VISIBLE);
				}
                break;
        }

        // Stored even when empty; an empty string skips the summary update and keeps the previous
        // figures, and the ranking rows then fail to parse it.
        mBillDataJsonString = data;

        if (!StringUtils.isEmpty(mBillDataJsonString))
        {

            try
            {
                JSONObject jsonObject = new JSONObject(mBillDataJsonString);
                // Amounts are divided by 100 for display; e.g. TotalFee 20000 and TotalProfit 5000
                // show income from 200.0, drug spending from 150.0 and a profit rate of 25.00%.
                mTotalIncome = jsonObject.getDouble("TotalFee");
                // 总利润
                double totalProfit = jsonObject.getDouble("TotalProfit");

                // 总收入
                tv_total_income.setText(StringUtils.formatCurrency(mTotalIncome / 100.00f));

                // 药费支出
                tv_drug_total_expenditure.setText(StringUtils.formatCurrency((mTotalIncome - totalProfit) / 100.00f));

                // 利润率
                if (mTotalIncome != 0)
                {
                    // Profit over income times 100; zero income takes the else branch so no
                    // division by zero is shown.
                    tv_net_profit.setText(String.format("%.2f", totalProfit / mTotalIncome * 100.00f) + "%");
                }
                else
                {
                    tv_net_profit.setText("0.00%");
                }

                // 人均
                double feeAvg = jsonObject.getDouble("FeeAvg");
                tv_individual_average.setText(StringUtils.formatCurrency(feeAvg / 100.00f));

                // 总笔数
                int ovNum = jsonObject.getInt("Count");
                tv_total_trades.setText(String.valueOf(ovNum));
            }
            catch (JSONException e)
            {
                // A missing key stops parsing here, so views set before it keep the new values and
                // later ones keep the old.
                e.printStackTrace();
            }
        }

        // Runs even for empty data so every row re-binds against the current fields.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setListener()
    {
        custom_date.setCustomDateViewHadSelectListener(this);
        btn_left_arrow.setOnClickListener(this);
        btn_right_arrow.setOnClickListener(this);

        rg_period.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // 每次都获取当前时间的统计
                mDate = new Date(System.currentTimeMillis());

                // The custom period starts as today's full day and swaps the label for the picker;
                // both arrows are hidden because stepping applies only to fixed periods.
                if (rg_period.getCheckedRadioButtonId() == R.id.rb_custom)
                {
                    mStartDate = DateUtils.getStartOfDay(new Date(System.currentTimeMillis()));
                    mEndDate = DateUtils.getEndOfDay(new Date(System.currentTimeMillis()));
                    tv_date.setVisibility(View.INVISIBLE);
                    custom_date.setVisibility(View.VISIBLE);
                    custom_date.setStartTimeAndEndTime(new Date(System.currentTimeMillis()), new Date(System.currentTimeMillis()));
                    btn_left_arrow.setVisibility(View.INVISIBLE);
                    btn_right_arrow.setVisibility(View.INVISIBLE);
                }
                else
                {
                    // Both arrows show here; refreshLayoutByData hides the right one again when
                    // the billing response for the current period arrives.
                    tv_date.setVisibility(View.VISIBLE);
                    custom_date.setVisibility(View.INVISIBLE);
                    btn_left_arrow.setVisibility(View.VISIBLE);
                    btn_right_arrow.setVisibility(View.VISIBLE);
                }

                // For rb_custom this keeps the range just set, since getPharmacyStatisticsByDate's
                // switch has no custom case.
                getPharmacyStatisticsByDate();
            }
        });

        lv_pharmacy.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Positions 0-2 are the drug-type rows and open the category screen with TypeID
                // 1-3; positions 3-6 are ranking rows and pass ranking types 1-4; the trade rows
                // at 7 and 8 do nothing here.
                switch (position)
                {
                    case 0:
                    {
                        jumpToDrugCateogry(1);
                    }
                        break;
                    case 1:
                    {
                        jumpToDrugCateogry(2);
                    }
                        break;
                    case 2:
                    {
                        jumpToDrugCateogry(3);
                    }
                        break;
                    case 3:
                    {
                        jumpToRankingActivity(1);
                    }
                        break;
                    case 4:
                    {
                        jumpToRankingActivity(2);
                    }
                        break;
                    case 5:
                    {
                        jumpToRankingActivity(3);
                    }
                        break;
                    case 6:
                    {
                        jumpToRankingActivity(4);
                    }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Sets the range from mDate, fetches the full drug list, totals it per type off the main
     * thread, then continues with the payment request on the UI thread. The range is not sent with
     * this request; it is set here for the requests that follow.
     */
    private void getDrugStatisticsListAction()
    {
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

        GetDrugStatisticsList getDrugStatisticsList = new GetDrugStatisticsList(getApplicationContext());
        getDrugStatisticsList.getDrugStatisticsList(new RequestCallBack()
        {

            @Override
            public void onStart()
            {
                // Hidden on failure here, or later by the billing request's onFinish when the
                // chain completes.
                showProgress();
            }

            @Override
            public void onSuccess(final ResponseData response)
            {
                if (response.getCode() == ResponseCode.Normal.getValue())
                {
                    // Totals are computed on a worker thread; posting the next step back to the UI
                    // thread orders the payment request after them, and the drug rows show the
                    // totals once the billing response calls notifyDataSetChanged.
                    new Thread(new Runnable()
                    {

                        @Override
                        public void run()
                        {
                            // With empty content the initial empty list is kept and all totals
                            // stay zero.
                            if (!StringUtils.isEmpty(response.getContent()))
                            {
                                mDrugList = response.getContent(new TypeToken<ArrayList<Drug>>()
                                {

                                });
                            }

                            for (Drug drug : mDrugList)
                            {
                                float price = 0;

                                // For purchase unit type 1 the purchase price is divided by the
                                // unit conversion and multiplied by stock, e.g. price 1200,
                                // convert 12, quantity 5 gives 500; otherwise stock times price.
                                if (drug.getPurchaseUnitType() == 1)
                                {
                                    price = Float.valueOf(drug.getPurchasePrice()) / drug.getUnitConvert() * drug.getInventoryQuantity();
                                }
                                else
                                {
                                    price = (float) drug.getInventoryQuantity() * drug.getPurchasePrice();
                                }

                                // Drugs with a TypeID other than 1, 2 or 3 are left out of every
                                // total.
                                if (drug.getTypeID() == 1)
                                {
                                    mWesternDrugNum += 1;
                                    mWesternDrugAmount += price;
                                }
                                else if (drug.getTypeID() == 2)
                                {
                                    mChinesePatientDrugNum += 1;
                                    mChinesePatientDrugAmount += price;
                                }
                                else if (drug.getTypeID() == 3)
                                {
                                    mChineseDrugNum += 1;
                                    mChineseDrugAmount += price;
                                }

                            }

                            runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // Continues the chain using the range set at the top of this
                                    // method.
                                    getPaymentInfoListAction();
                                }
                            });
                        }
                    }).start();
                }

            }

            @Override
            public void onFinish()
            {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e)
            {
                hideProgress();
            }
        });
    }

    /**
     * Fetches trades for mStartDate to mEndDate with arguments 0 and 20, replaces mFinanceList,
     * then requests the billing summary; a failure or a non-normal code ends the chain with no
     * refresh.
     */
    private void getPaymentInfoListAction()
    {
        GetPaymentInfoList getPaymentInfoList = new GetPaymentInfoList(getApplicationContext());
        getPaymentInfoList.getPaymentInfoList(0, 20, mStartDate, mEndDate, new RequestCallBack()
        {
            @Override
            public void onFinish()
            {
            }

            @Override
            public void onStart()
            {
            }

            @Override
            public void onSuccess(ResponseData response)
            {
                if (response.getCode() == ResponseCode.Normal.getValue())
                {
                    // 清空以前的数据
                    mFinanceList.clear();
                    // Cleared first so empty content leaves no trades from the previous range.
                    if (!StringUtils.isEmpty(response.getContent()))
                    {
                        mFinanceList = response.getContent(new TypeToken<ArrayList<Finance>>()
                        {
                        });
                    }
                    // Runs only after the list is replaced, so the refresh it leads to binds the
                    // new trades.
                    getBillingCountDrugAction();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e)
            {
            }
        });
    }

    /**
     * Reloads for a new date or period without refetching drugs: it recomputes the range from
     * mDate for day, month or year, leaves it as set for custom, then starts at the payment
     * request.
     */
    private void getPharmacyStatisticsByDate()
    {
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

        getPaymentInfoListAction();
    }

    /**
     * Last link of the chain; a normal response carries the summary and ranking JSON that
     * refreshLayoutByData stores and displays.
     */
    private void getBillingCountDrugAction()
    {
        GetBillingCountDrug getBillingCountDrug = new GetBillingCountDrug(getApplicationContext());
        getBillingCountDrug.getBillingCountDrug(mStartDate, mEndDate, new RequestCallBack()
        {

            @Override
            public void onStart()
            {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e)
            {
                hideProgress();
            }

            @Override
            public void onFinish()
            {
                // Also ends the progress shown by the drug-list request on the first load.
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData response)
            {
                if (response.getCode() == ResponseCode.Normal.getValue())
                {
                    // Only a normal response refreshes; otherwise the previous summary and rows
                    // stay.
                    refreshLayoutByData(response.getContent());
                }
            }
        });
    }

    /**
     * Fixed nine-row list in three sticky sections: rows 0-2 drug types, 3-6 rankings, 7-8 trades.
     * It holds no data of its own and reads the activity's fields on each bind.
     */
    private class PharmacyStatisticsAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer
    {
        private static final int TYPE_ITEM_0 = 0;
        private static final int TYPE_ITEM_1 = 1;
        private static final int TYPE_ITEM_2 = 2;

        @Override
        public int getCount()
        {
            // Always nine rows; rows with no data are collapsed by hideConvertView rather than
            // removed.
            return 9;
        }

        @Override
        public Object getItem(int position)
        {
            // Rows have no backing item; binding works from the position alone.
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public int getViewTypeCount()
        {
            // One view type per section, so a recycled row always carries the holder class its
            // section casts to.
            return 3;
        }

        @Override
        public int getItemViewType(int position)
        {
            // View type equals the section index; the default branch is not reached because
            // getSectionForPosition returns only 0, 1 or 2.
            int sectionPosition = getSectionForPosition(position);

            switch (sectionPosition)
            {
                case 0:
                    return TYPE_ITEM_0;
                case 1:
                    return TYPE_ITEM_1;
                case 2:
                    return TYPE_ITEM_2;
                default:
                    return TYPE_ITEM_0;
            }

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            BaseHolder baseHolder = null;

            // A new row gets its section's layout and holder; a recycled one reuses the holder
            // from its tag, which matches because view types follow sections.
            if (convertView == null)
            {
                int sectionPosition = getSectionForPosition(position);
                switch (sectionPosition)
                {
                    case 0:
                        convertView = getLayoutInflater().inflate(R.layout.item_pharmacy_statistics_type_0, null);
                        baseHolder = createSection0Holder(convertView);
                        break;
                    case 1:
                        convertView = getLayoutInflater().inflate(R.layout.item_pharmacy_statistics_type_1, null);
                        baseHolder = createSection1Holder(convertView);
                        break;
                    case 2:
                        convertView = getLayoutInflater().inflate(R.layout.item_pharmacy_statistics_type_2, null);
                        baseHolder = createSection2Holder(convertView);
                        break;
                }
                convertView.setTag(baseHolder);
            }
            else
            {
                baseHolder = (BaseHolder) convertView.getTag();
            }

            int sectionPosition = getSectionForPosition(position);
            switch (sectionPosition)
            {
                case 0:
                    bindSection0Data(baseHolder, position);
                    break;
                case 1:
                    bindSection1Data(convertView, baseHolder, position);
                    break;
                case 2:
                    // 交易流水
                    bindSection2Data(convertView, baseHolder, position);
                    break;
                default:
                    break;
            }

            return convertView;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent)
        {
            HeaderViewHolder holder;
            if (convertView == null)
            {
                holder = new HeaderViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.header_pharmacy_statistics, null);
                holder.tv_header = convertView.findViewById(R.id.tv_header);
                holder.tv_more = convertView.findViewById(R.id.tv_more);
                convertView.setTag(holder);
            }
            else
            {
                holder = (HeaderViewHolder) convertView.getTag();
            }

            // Reset on every bind because header views are recycled across sections; only section
            // 2 shows it.
            holder.tv_more.setVisibility(View.GONE);

            int section = getSectionForPosition(position);
            switch (section)
            {
                case 0:
                {
                    holder.tv_header.setText(R.string.drug_item);
                }
                    break;
                case 1:
                {
                    holder.tv_header.setText(R.string.drug_ranking);
                }
                    break;
                case 2:
                {
                    holder.tv_header.setText(R.string.pharmacy_flow);
                    holder.tv_more.setVisibility(View.VISIBLE);
                    holder.tv_more.setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View v)
                        {
                            // Opens the full trade list with the current anchor date, range and
                            // checked period id.
                            Intent intent = new Intent(PharmacyStatisticsActivity.this, FinanceStatisticsActivity.class);
                            intent.putExtra("doctor_statistics_date", mDate);
                            intent.putExtra("doctor_statistics_start_date", mStartDate);
                            intent.putExtra("doctor_statistics_end_date", mEndDate);
                            intent.putExtra("doctor_statistics_duration", rg_period.getCheckedRadioButtonId());
                            startActivity(intent);
                        }
                    });
                }
                    break;
                default:
                    break;
            }

            return convertView;
        }

        @Override
        public long getHeaderId(int position)
        {
            // Section index as header id, so all rows of a section share one sticky header.
            return getSectionForPosition(position);
        }

        @Override
        public Object[] getSections()
        {
            // No section labels are given; only the position-to-section mapping is used.
            return new Object[0];
        }

        @Override
        public int getPositionForSection(int sectionIndex)
        {
            // First row of each section: 0, 3 and 7; any index above 1 maps to 7.
            switch (sectionIndex)
            {
                case 0:
                    return 0;
                case 1:
                    return 3;
                default:
                    return 7;
            }
        }

        @Override
        public int getSectionForPosition(int position)
        {
            // E.g. position 4 gives section 1 and 8 gives section 2; positions outside 0-6 all
            // fall to section 2.
            if (position >= 0 && position <= 2)
                return 0;
            else if (position > 2 && position <= 6)
                return 1;
            else
                return 2;

        }

        private BaseHolder createSection0Holder(View convertView)
        {
            ViewHolder0 holder = new ViewHolder0();
            holder.iv_enter = convertView.findViewById(R.id.iv_enter);
            holder.tv_drug_type = convertView.findViewById(R.id.tv_drug_type);
            holder.tv_quantity = convertView.findViewById(R.id.tv_quantity);
            holder.tv_price = convertView.findViewById(R.id.tv_price);
            return holder;
        }

        private BaseHolder createSection1Holder(View convertView)
        {
            ViewHolder1 holder = new ViewHolder1();
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_top_drug = convertView.findViewById(R.id.tv_top_drug);
            return holder;
        }

        private BaseHolder createSection2Holder(View convertView)
        {
            ViewHolder2 holder = new ViewHolder2();
            holder.tv_item = convertView.findViewById(R.id.tv_item);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.tv_amount = convertView.findViewById(R.id.tv_amount);
            holder.tv_doctor = convertView.findViewById(R.id.tv_doctor);
            return holder;
        }

        /**
         * Shows the count with the 种 suffix and the inventory value for rows 0-2, in the same
         * TypeID 1-3 order the item clicks use.
         */
        private void bindSection0Data(BaseHolder baseHolder, int position)
        {
            ViewHolder0 holder = (ViewHolder0) baseHolder;
            // Set on every bind because the holder may come from a recycled row.
            holder.iv_enter.setVisibility(View.VISIBLE);

            switch (position)
            {
                case 0:
                {
                    holder.tv_drug_type.setText(R.string.western_medicine);
                    holder.tv_quantity.setText(mWesternDrugNum + "种");
                    // The float is divided by 100 and printed with String.valueOf, so e.g. 1234.5
                    // becomes 12.345 before addYuanUnit.
                    holder.tv_price.setText(StringUtils.addYuanUnit(String.valueOf(mWesternDrugAmount / 100.00f)));
                }
                    break;
                case 1:
                {
                    holder.tv_drug_type.setText(R.string.chinese_patent_medicine);
                    holder.tv_quantity.setText(mChinesePatientDrugNum + "种");
                    holder.tv_price.setText(StringUtils.addYuanUnit(String.valueOf(mChinesePatientDrugAmount / 100.00f)));
                }
                    break;
                case 2:
                {
                    holder.tv_drug_type.setText(R.string.chinese_medicine);
                    holder.tv_quantity.setText(mChineseDrugNum + "种");
                    holder.tv_price.setText(StringUtils.addYuanUnit(String.valueOf(mChineseDrugAmount / 100.00f)));
                }
                    break;
                default:
                    break;
            }
        }

        /**
         * Re-parses mBillDataJsonString on every bind and maps rows 3-6 to the keys DrugTop,
         * DrugTopOV, DrugTopSale and DrugTopProfit. A row with an empty value collapses and clears
         * its flag, so jumpToRankingActivity knows which rankings had data.
         */
        private void bindSection1Data(View convertView, BaseHolder baseHolder, int position)
        {
            ViewHolder1 holder = (ViewHolder1) baseHolder;

            try
            {
                // Throws when the string is empty or not JSON, e.g. before the billing response;
                // the catch then leaves the row and its flag as they were.
                JSONObject jsonObject = new JSONObject(mBillDataJsonString);

                switch (position)
                {
                    case 3:
                    {
                        // getString throws for a missing key, which lands in the catch with the
                        // flag unchanged; an empty value takes the collapse branch.
                        if (!StringUtils.isEmpty(jsonObject.getString("DrugTop")))
                        {
                            JSONObject comprehensiveJsonObject = jsonObject.getJSONObject("DrugTop");
                            holder.tv_title.setText(R.string.comprehensive_rank);
                            holder.tv_top_drug.setText(comprehensiveJsonObject.getString("DrugName"));

                            mIsShowComprehensive = true;
                            hideConvertView(true, convertView);
                        }
                        else
                        {
                            // 如果empty，那么需要去掉convertView控件
                            mIsShowComprehensive = false;
                            hideConvertView(false, convertView);
                        }
                    }
                        break;
                    case 4:
                    {
                        if (!StringUtils.isEmpty(jsonObject.getString("DrugTopOV")))
                        {
                            JSONObject topJSONObject = jsonObject.getJSONObject("DrugTopOV");
                            holder.tv_title.setText(R.string.ov_rank);
                            holder.tv_top_drug.setText(topJSONObject.getString("DrugName"));

                            mIsShowOV = true;
                            hideConvertView(true, convertView);
                        }
                        else
                        {
                            mIsShowOV = false;
                            hideConvertView(false, convertView);
                        }
                    }
                        break;
                    case 5:
                    {
                        if (!StringUtils.isEmpty(jsonObject.getString("DrugTopSale")))
                        {
                            JSONObject topJSONObject = jsonObject.getJSONObject("DrugTopSale");
                            holder.tv_title.setText(R.string.sale_drug_rank);
                            holder.tv_top_drug.setText(topJSONObject.getString("DrugName"));

                            mIsShowSaleDrug = true;
                            hideConvertView(true, convertView);
                        }
                        else
                        {
                            mIsShowSaleDrug = false;
                            hideConvertView(false, convertView);
                        }
                    }
                        break;
                    case 6:
                    {
                        if (!StringUtils.isEmpty(jsonObject.getString("DrugTopProfit")))
                        {
                            JSONObject topJSONObject = jsonObject.getJSONObject("DrugTopProfit");
                            holder.tv_title.setText(R.string.profit_rank);
                            holder.tv_top_drug.setText(topJSONObject.getString("DrugName"));

                            mIsShowNetProfit = true;
                            hideConvertView(true, convertView);
                        }
                        else
                        {
                            mIsShowNetProfit = false;
                            hideConvertView(false, convertView);
                        }
                    }
                        break;
                    default:
                        break;
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

        }

        /**
         * Row 7 shows the first trade and row 8 the second; each collapses when the list is too
         * short, e.g. one trade collapses only row 8.
         */
        private void bindSection2Data(View convertView, BaseHolder baseHolder, int position)
        {
            ViewHolder2 holder = (ViewHolder2) baseHolder;

            Finance finance;
            if (position == 7)
            {
                if (mFinanceList.size() == 0)
                {
                    hideConvertView(false, convertView);
                    return;
                }
                else
                {
                    hideConvertView(true, convertView);
                    finance = mFinanceList.get(0);

                }
            }
            else
            {
                if (mFinanceList.size() < 2)
                {
                    hideConvertView(false, convertView);
                    return;
                }
                else
                {
                    hideConvertView(true, convertView);
                    finance = mFinanceList.get(1);
                }
            }

            holder.tv_item.setText(finance.getBillingTypeName());
            holder.tv_date.setText(DateUtils.getMonthDayHourMinuteWithDash(finance.getTradeTime()));

            // The sign picks colour and prefix: e.g. a fee of 1500 shows a plus before
            // formatCurrency(15.0) in the first colour, -300 shows the negative amount in the
            // second colour, and 0 uses the first colour with no plus.
            String amount = StringUtils.formatCurrency(finance.getTotalFee() / 100.0);
            if (finance.getTotalFee() >= 0)
            {
                holder.tv_amount.setTextColor(getResources().getColor(R.color.color_ff6a15));
            }
            else if (finance.getTotalFee() < 0)
            {
                holder.tv_amount.setTextColor(getResources().getColor(R.color.color_206ef0));
            }

            if (finance.getTotalFee() > 0)
            {
                amount = "+" + amount;
            }

            holder.tv_amount.setText(amount);
            holder.tv_doctor.setText(finance.getCashierName());
        }

        /**
         * true restores the row to 55dp and shows it; false shrinks it to 1px and hides it. Every
         * bind in sections 1 and 2 calls it, so a recycled collapsed row is restored when it has
         * data.
         */
        private void hideConvertView(boolean show, View convertView)
        {
            if (show)
            {
                convertView.setVisibility(View.VISIBLE);
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, PxUtil.dip2px(getApplicationContext(), 55.0f)));
            }
            else
            {
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
                convertView.setVisibility(View.GONE);
            }
        }

        /**
         * Common type for the three row holders, so getView can keep any of them in one variable
         * and tag.
         */
        private class BaseHolder
        {

        }

        /**
         * 列表头部
         *
         */
        class HeaderViewHolder
        {
            TextView tv_header;
            TextView tv_more;
        }

        /**
         * 药品明细
         *
         */
        private class ViewHolder0 extends BaseHolder
        {
            ImageView iv_enter;
            TextView tv_drug_type;
            TextView tv_quantity;
            TextView tv_price;
        }

        /**
         * 药品排行
         *
         */
        private class ViewHolder1 extends BaseHolder
        {
            TextView tv_title;
            TextView tv_top_drug;
        }

        /**
         * 交易流水
         *
         */
        private class ViewHolder2 extends BaseHolder
        {
            TextView tv_item;
            TextView tv_date;
            TextView tv_amount;
            TextView tv_doctor;
        }

    }

    /**
     * Passes the full drug list through the DrugDataContainer singleton instead of the intent,
     * with the type id as an extra.
     */
    private void jumpToDrugCateogry(int typeId)
    {
        Intent intent = new Intent(this, DrugCategoryActivity.class);
        intent.putExtra("pharmacy_drug_category_type_id", typeId);
        DrugDataContainer.getInstance().mDrugArrayList = mDrugList;
        startActivity(intent);
    }

    /**
     * Bits 1, 2, 4 and 8 mark the comprehensive, OV, sale and profit rankings that had data; e.g.
     * only comprehensive and sale give 5. The flags come from the last bind of rows 3-6.
     */
    private void jumpToRankingActivity(int rankingType)
    {
        // 按位记录要显示的排行模块
        int rankCondition = 0;
        if (mIsShowComprehensive)
        {
            rankCondition += 1;
        }

        if (mIsShowOV)
        {
            rankCondition += 2;
        }

        if (mIsShowSaleDrug)
        {
            rankCondition += 4;
        }

        if (mIsShowNetProfit)
        {
            rankCondition += 8;
        }

        Intent intent = new Intent(PharmacyStatisticsActivity.this, PharmacyRankingActivity.class);
        intent.putExtra("PHARMACY_STATISTICS_RANKING_TYPE", rankingType);
        intent.putExtra("doctor_statistics_date", mDate);
        intent.putExtra("doctor_statistics_start_date", mStartDate);
        intent.putExtra("doctor_statistics_end_date", mEndDate);
        intent.putExtra("doctor_show_module_int", rankCondition);
        intent.putExtra("doctor_statistics_duration", rg_period.getCheckedRadioButtonId());
        PharmacyStatisticsActivity.this.startActivity(intent);
    }

    /**
     * The arrows move mDate by one unit of the checked period and reload; under custom they are
     * hidden, and their default branches would reload the unchanged range.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_left_arrow:
            {
                // 左箭头
                switch (rg_period.getCheckedRadioButtonId())
                {
                    case R.id.rb_day:
                        // 日前一天
                        mDate = DateUtils.previousDate(mDate);
                        break;
                    case R.id.rb_month:
                        // 月，前一个月
                        mDate = DateUtils.previousMonth(mDate);
                        break;
                    case R.id.rb_year:
                        // 年，前一年
                        mDate = DateUtils.previousYear(mDate);
                        break;
                    default:
                        break;
                }

                getPharmacyStatisticsByDate();
            }
                break;
            case R.id.btn_right_arrow:
            {
                // 右箭头
                switch (rg_period.getCheckedRadioButtonId())
                {
                    case R.id.rb_day:
                        mDate = DateUtils.nextDate(mDate);
                        break;
                    case R.id.rb_month:
                        // 月，后一个月
                        mDate = DateUtils.nextMonth(mDate);
                        break;
                    case R.id.rb_year:
                        // 年，后一年
                        mDate = DateUtils.nextYear(mDate);
                        break;
                    default:
                        break;
                }

                getPharmacyStatisticsByDate();
            }
                break;
            // Opens purchase statistics with only the anchor date and period id, not the computed
            // range.
            case R.id.iv_bill:
            {
                Intent intent = new Intent(this, PurchaseStatisticsActivity.class);
                intent.putExtra("doctor_statistics_date", mDate);
                intent.putExtra("doctor_statistics_duration", rg_period.getCheckedRadioButtonId());
                startActivity(intent);
            }
                break;
        }
    }

    /**
     * Takes the picked range as given; getPharmacyStatisticsByDate has no custom case, so it is
     * sent unchanged.
     */
    @Override
    public void afterCustomDateSelect(Date startDate, Date endDate)
    {
        mStartDate = startDate;
        mEndDate = endDate;

        getPharmacyStatisticsByDate();
    }
}
