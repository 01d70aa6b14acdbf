/*
 * Shows one sale bill: a header built from the Billing, a block of charge item rows, and a
 * ListView of sold drug records, all passed in as intent extras. Two tabs switch between sold
 * entries and returned entries. Each switch refilters the full lists into the show lists, rebuilds
 * the charge item rows, and refreshes the adapter, which reads the record show list directly. Each
 * drug row then fetches its drug details by ID in the background. The refund button opens
 * ReturnCartListActivity, and an OK result from it closes this screen with OK as well.
 */
package com.torvodex.yizhida.activity.saledrug;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoByID;
import com.torvodex.yizhida.api.utils.PxUtil;
import com.torvodex.yizhida.bean.Billing;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.SaleRecord;
import com.torvodex.yizhida.bean.SampleDetail;
import com.torvodex.yizhida.databinding.ActivitySaleRecordDetailBinding;
import com.torvodex.yizhida.util.ColorUtils;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.SaleDrugUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.util.ViewUtil;
import com.yongchun.library.utils.ScreenUtils;

import java.util.ArrayList;

import org.apache.http.Header;

public class SaleRecordDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_title;
    private TextView tv_top_right;
    private TabLayout tab_layout;
    private ListView lv_record;

    /**
     * Full record list from the "SALE_RECORD_LIST" extra. The show list below is a filtered
     * subset. It is cleared and refilled in place because the adapter holds no copy and reads
     * mShowSaleRecordList on every getCount and getView.
     */
    private ArrayList<SaleRecord> mAllSaleRecordList;
    private ArrayList<SaleRecord> mShowSaleRecordList;
    /**
     * Full charge item list from "SALE_ITEM_LIST". mShowSaleChargeItemList is filtered from it by
     * SaleStatus and drawn by initItemList, not by the adapter.
     */
    private ArrayList<ChargeItem> mAllSaleChargeItemList;
    private ArrayList<ChargeItem> mShowSaleChargeItemList;
    private int mCurrentSelectedTabIndex;
    /**
     * Read from the "settlement_is_already_paid" extra, defaulting to false. When true, the
     * top-right view gets no refund text and clicks on it return at once.
     */
    private boolean isPaid;
    private SaleRecordDetailAdapter mAdapter;
    private Billing mBilling;
    private LinearLayout llt_inspection_item;//项目（检查项目、检验项目、治疗项目、手术项目、其他项目）
    private ActivitySaleRecordDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before findView, because findViewById
        // searches the content view set here.
        binding = ActivitySaleRecordDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        findView();
        initMemberData();
        // Listeners are attached after initMemberData has added both tabs, so adding them does not
        // reach onTabSelected. The first tab's filtering is therefore done directly in
        // initMemberData.
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void findView() {
        llt_inspection_item = findViewById(R.id.llt_inspection_item);
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        tab_layout = findViewById(R.id.tab_layout);
        lv_record = findViewById(R.id.lv_record);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initMemberData() {
        tv_title.setText(R.string.purchase_detail);
        isPaid = getIntent().getBooleanExtra("settlement_is_already_paid", false);
        if (!isPaid) {
            tv_top_right.setText(R.string.refund);
        }

        // Tab position 0 is the sale record tab and position 1 is the return record tab;
        // onTabSelected switches on these positions.
        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.sale_medicine_record)));
        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.return_record)));
        // initTopInfo reads fields of mBilling without a null check, so callers are expected to
        // supply "SALE_BILLING".
        mBilling = getIntent().getParcelableExtra("SALE_BILLING");
        mAllSaleRecordList = getIntent().getParcelableArrayListExtra("SALE_RECORD_LIST");
        // A missing extra becomes an empty list so the loops, sizes and adapter below work on
        // empty input.
        if (mAllSaleRecordList == null) {
            mAllSaleRecordList = new ArrayList<>();
        }
        mAllSaleChargeItemList = getIntent().getParcelableArrayListExtra("SALE_ITEM_LIST");
        if (mAllSaleChargeItemList == null) {
            mAllSaleChargeItemList = new ArrayList<>();
        }
        mShowSaleRecordList = new ArrayList<>();
        mShowSaleChargeItemList = new ArrayList<>();
        // Applies the same filter as tab 0. A record is kept when its status is above zero, so 0
        // and negative statuses are dropped. A charge item is kept for any status except -1, so an
        // item with status 0 is shown.
        for (SaleRecord saleRecord : mAllSaleRecordList) {
            //只要销售的
            if (saleRecord.getSaleStatus() > 0) {
                mShowSaleRecordList.add(saleRecord);
            }
        }
        for (ChargeItem chargeItem : mAllSaleChargeItemList) {
            if (chargeItem.SaleStatus != -1) {
                mShowSaleChargeItemList.add(chargeItem);
            }
        }
        initItemList();


        mAdapter = new SaleRecordDetailAdapter();
        lv_record.setAdapter(mAdapter);
        // The list height is recomputed from its children after the adapter is attached.
        // onTabSelected does the same after each data change.
        ViewUtil.setListViewHeightBasedOnChildren(lv_record);

        initTopInfo();
    }

    /**
     * Only the return tab turns the prompt on; the sale tab always hides it.
     */
    private void showEmpty(boolean show) {
        findViewById(R.id.rlt_empty_prompt).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Fees are held in cents and divided by 100f for display. For example, a total of 1250 becomes
     * 12.5 before addYuanUnit appends the unit.
     */
    private void initTopInfo() {

        if (!TextUtils.isEmpty(mBilling.StorehouseName)) {
            binding.tvStoreName.setText(mBilling.StorehouseName);
        }
        binding.tvDate.setText(DateUtils.getYearMonthDayHourMinuteWithDash(mBilling.getTradeTime()));
        binding.tvOperator.setText(mBilling.getCashierName());
        binding.tvPatientName.setText(TextUtils.isEmpty(mBilling.getPatientName()) ?
                getString(R.string.anonymous) : mBilling.getPatientName());
        binding.tvSheetNumber.setText(mBilling.getBillingNo());
        binding.tvReceivableFee.setText(StringUtils.addYuanUnit(String.valueOf(
                mBilling.getTotalFee() / 100f)));
        binding.tvRealFee.setText(StringUtils.addYuanUnit(String.valueOf(
                mBilling.getTotalFeeReal() / 100f)));

    }

    @Override
    public void setListener() {
        tv_title.setOnClickListener(this);
        tv_top_right.setOnClickListener(this);


        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The record show list is cleared once for both branches; each branch clears the
                // charge item list itself before refilling it.
                mCurrentSelectedTabIndex = tab.getPosition();
                mShowSaleRecordList.clear();
                int tabPosition = tab.getPosition();
                switch (tabPosition) {
                    case 0:
                        tv_top_right.setVisibility(View.VISIBLE);
                        showEmpty(false);
                        setTopInfoShow(true);
                        for (SaleRecord saleRecord : mAllSaleRecordList) {
                            if (saleRecord.getSaleStatus() > 0) {
                                mShowSaleRecordList.add(saleRecord);
                            }
                        }
                        mShowSaleChargeItemList.clear();
                        for (ChargeItem chargeItem : mAllSaleChargeItemList) {
                            if (chargeItem.SaleStatus != -1) {
                                mShowSaleChargeItemList.add(chargeItem);
                            }
                        }
                        initItemList();
                        break;
                    case 1:
                        tv_top_right.setVisibility(View.GONE);
                        setTopInfoShow(false);
                        // A returned record needs a negative status and a non-negative quantity.
                        // For example, status -1 with quantity 2 is listed, but status -1 with
                        // quantity -2 is not. Charge items must have a status of exactly -1.
                        for (SaleRecord saleRecord : mAllSaleRecordList) {
                            if (saleRecord.getSaleStatus() < 0 && saleRecord.getSaleQuantity() >= 0) {
                                mShowSaleRecordList.add(saleRecord);
                            }
                        }
                        mShowSaleChargeItemList.clear();
                        for (ChargeItem chargeItem : mAllSaleChargeItemList) {
                            if (chargeItem.SaleStatus == -1) {
                                mShowSaleChargeItemList.add(chargeItem);
                            }
                        }
                        initItemList();
                        // The empty prompt appears only when both the record list and the charge
                        // item list came out empty.
                        if (mShowSaleChargeItemList.isEmpty() && mShowSaleRecordList.isEmpty()) {
                            showEmpty(true);
                        } else {
                            showEmpty(false);
                        }
                        break;
                }
                // The adapter is notified after the lists are mutated and the list is then
                // remeasured, so both the rows and the height reflect the new tab.
                mAdapter.notifyDataSetChanged();
                ViewUtil.setListViewHeightBasedOnChildren(lv_record);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_top_right:
                if (isPaid) {
                    return;
                }
                // Checks the lists of the current tab, although the button is hidden on the return
                // tab, so in practice these are the sale entries.
                if (mShowSaleRecordList.size() == 0 && mShowSaleChargeItemList.size() == 0) {
                    ToastUtil.show("退货列表为空");
                    return;
                }

                Intent intent = new Intent(this, ReturnCartListActivity.class);
                // Only the filtered records are passed on, while the charge items go as the full
                // unfiltered list.
                intent.putExtra("SALE_RECORD_LIST", mShowSaleRecordList);
                intent.putExtra("SALE_BILLING", mBilling);
                intent.putExtra("SALE_ITEM_LIST", mAllSaleChargeItemList);
                // Request code 0 is not checked in onActivityResult; any OK result is handled
                // there.
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the return screen is passed up to this screen's caller before closing.
        // Any other result leaves this screen open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 项目的基本数据
     */
    void initItemList() {
        // Old rows are removed first so that switching tabs replaces the block instead of
        // appending to it.
        llt_inspection_item.removeAllViews();
        for (int i = 0; i < mShowSaleChargeItemList.size(); i++) {
            ChargeItem ci = mShowSaleChargeItemList.get(i);
            LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_patient_appointment_inspection_item, null);
            layout.setTag(ci);
            TextView tv_name = layout.findViewById(R.id.tv_name);//诊查费x1
            TextView tvTimes = layout.findViewById(R.id.tvTimes);
            TextView tv_price = layout.findViewById(R.id.tv_price);//￥599.00
            LinearLayout llSpecimen = layout.findViewById(R.id.llSpecimen);//ll标本
            TextView tv_remark = layout.findViewById(R.id.tv_remark);
            TextView tv_check_report = layout.findViewById(R.id.tv_check_report);
            tv_check_report.setVisibility(View.GONE);
            TextView tvCategory = layout.findViewById(R.id.tvCategory);
            // 重置颜色
            if (ci.getLabID() != 0) {
                if (TextUtils.isEmpty(ci.ChargeTypeName)) {
                    tvCategory.setText(ci.ChargeCategoryName);
                } else {
                    tvCategory.setText(ci.ChargeTypeName);
                }

                GradientDrawable gDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, null);
                gDrawable.setStroke(ScreenUtils.dip2px(getContext(), 1.5f),
                        TextUtils.isEmpty(ci.LabelColor) ?
                                Color.parseColor("#808080")
                                : Color.parseColor(ci.LabelColor));
                gDrawable.setCornerRadius(ScreenUtils.dip2px(getContext(), 12));
                tvCategory.setTextColor(TextUtils.isEmpty(ci.LabelColor) ? Color.parseColor("#808080") : Color.parseColor(ci.LabelColor));
                tvCategory.setBackground(gDrawable);

            } else {
                // Items without a LabID always use the category name and the fixed gray drawable.
                tvCategory.setText(ci.ChargeCategoryName);
                tvCategory.setTextColor(Color.parseColor("#808080"));
                tvCategory.setBackgroundResource(R.drawable.shape_808080_radius_9_6);
            }
            tvCategory.setVisibility(View.VISIBLE);
            // The gray span starts at chargeName.length() - 1, so it covers the "x" as well as the
            // count and unit. For example, "Test" with 2 times and unit "box" gives "Testx2box",
            // and the span runs from index 4 to the end, coloring "x2box".
            String chargeName = ci.getChargeName() + "x";
            String times = ci.getTimes() + (TextUtils.isEmpty(ci.ChargeUnit) ? "" : ci.ChargeUnit);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(chargeName + times);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), chargeName.length() - 1,
                    spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_name.setText(spannableStringBuilder);
            //项目价格
            tv_price.setText(StringUtils.centToYuanKeepZero(ci.getTotalFee()) + "元");
            if (!TextUtils.isEmpty(ci.ChargeUnit)) {
                tv_price.append(String.format("/%s", ci.ChargeUnit));
            } else {
                tv_price.append("/次");
            }


            //标本
            if (ci.getSampleList() != null && ci.getSampleList().size() > 0) {
                for (int m = 0; m < ci.getSampleList().size(); m++) {
                    SampleDetail item = ci.getSampleList().get(m);
                    String specimen = item.getContainerType() + "/" + item.getSampleCapacity() + "/" + item.getSampleType() + "/" + item.getStorageCondition();
                    TextView specimenTxt = new TextView(this);
                    specimenTxt.setText(specimen);
                    specimenTxt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    if (!TextUtils.isEmpty(item.getContainerColor())) {
                        Drawable drawable = ColorUtils.setShapeColor(this, item.getContainerColor(), PxUtil.dip2px(this, 12));
                        specimenTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        specimenTxt.setCompoundDrawablePadding(PxUtil.dip2px(getApplicationContext(), 2));
                    }

                    llSpecimen.addView(specimenTxt);

                }
            } else {
                llSpecimen.setVisibility(View.GONE);
            }

            // An empty remark hides its view instead of showing blank text.
            if (TextUtils.isEmpty(ci.getRemark())) {
                tv_remark.setVisibility(View.GONE);
            } else {
                tv_remark.setText(ci.getRemark());
            }


            llt_inspection_item.addView(layout);

        }
    }

    /**
     * The return tab calls this with false to hide the bill header and its dividers; the sale tab
     * shows them again.
     */
    public void setTopInfoShow(boolean isShow) {
        if (isShow) {
            binding.top1.setVisibility(View.VISIBLE);
            binding.llTop.setVisibility(View.VISIBLE);

            binding.divider1.setVisibility(View.VISIBLE);
            binding.divider22.setVisibility(View.VISIBLE);
        } else {
            binding.top1.setVisibility(View.GONE);
            binding.llTop.setVisibility(View.GONE);

            binding.divider1.setVisibility(View.GONE);
            binding.divider22.setVisibility(View.GONE);
        }

    }

    /**
     * Renders one row per entry in mShowSaleRecordList. It holds no data of its own, so changes to
     * that list appear only after notifyDataSetChanged.
     */
    private class SaleRecordDetailAdapter extends BaseAdapter {
        private static final int TYPE_ITEM_POSITION_COMMON = 2;
        /**
         * 最大类型数
         */
        private static final int TYPE_COUNT = 1;


        @Override
        public int getCount() {
            return mShowSaleRecordList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * 获取实际的类型
         */
        public int getItemViewType(int position) {
            return TYPE_ITEM_POSITION_COMMON;
        }

        /**
         * 类型数
         */
        public int getViewTypeCount() {
            return TYPE_COUNT;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            BaseHolder holder = null;
            // getItemViewType always returns TYPE_ITEM_POSITION_COMMON, so a new view always
            // inflates the common layout. A recycled view reuses the holder stored in its tag.
            int type = getItemViewType(position);
            if (convertView == null) {
                switch (type) {
                    case TYPE_ITEM_POSITION_COMMON:
                        convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_sale_drug_list_test, null);
                        holder = createCommonHolder(convertView);
                        convertView.setTag(holder);
                        break;
                }
            } else {
                holder = (BaseHolder) convertView.getTag();
            }
            // Binding runs for both new and recycled views, so every call starts a fresh drug
            // request for that position.
            bindCommonData(holder, position);
            return convertView;
        }

        private BaseHolder createCommonHolder(View convertView) {
            ViewHolderCommon holder = new ViewHolderCommon();

            holder.cbCheck = convertView.findViewById(R.id.cbCheck);
            holder.tv_drug_name = convertView.findViewById(R.id.tv_drug_name);
            holder.tv_specification = convertView.findViewById(R.id.tv_specification);
            holder.tvProvider = convertView.findViewById(R.id.tvProvider);
            holder.et_quantity = convertView.findViewById(R.id.et_quantity);
            holder.rgSingleDosage = convertView.findViewById(R.id.rgSingleDosage);
            holder.tv_sale_price = convertView.findViewById(R.id.tv_sale_price);
            holder.tvQuantity = convertView.findViewById(R.id.tvQuantity);
            holder.rbUnitSmall = convertView.findViewById(R.id.rbUnitSmall);
            holder.rbUnitGeneric = convertView.findViewById(R.id.rbUnitGeneric);
            return holder;

        }

        /**
         * 加载药品信息并绑定到条目
         *
         * @param holder
         * @param position
         */
        private void bindCommonData(BaseHolder holder, int position) {
            final ViewHolderCommon holderCommon = (ViewHolderCommon) holder;

            final SaleRecord saleRecord = mShowSaleRecordList.get(position);
            // The row is read-only here: the check box, unit radio group and quantity editor are
            // hidden, and the quantity is shown through tvQuantity instead.
            holderCommon.cbCheck.setVisibility(View.GONE);
            holderCommon.rgSingleDosage.setVisibility(View.GONE);
            holderCommon.et_quantity.setVisibility(View.GONE);
            // The record is tagged on the row before the request starts. When a recycled row is
            // rebound to another record, the earlier request's reply fails the identity check in
            // onSuccess and is ignored.
            holderCommon.tv_drug_name.setTag(saleRecord);
            GetDrugInfoByID getDrugInfoByID = new GetDrugInfoByID(getApplicationContext());
            getDrugInfoByID.getDrugInfoByID(saleRecord.getDrugID(), new RequestCallBack() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(ResponseData responseData) {
                    if (holderCommon.tv_drug_name.getTag() != saleRecord) {
                        return;
                    }
                    // Only a Normal response code fills the row. Any other code leaves its texts
                    // as they were.
                    if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                        Drug drug = responseData.getContent(Drug.class);
                        holderCommon.tv_drug_name.setText(saleRecord.getDrugName());

                        holderCommon.tv_specification.setText(saleRecord.getSpecification());
                        holderCommon.tvProvider.setText(drug.getManufacturer());
                        holderCommon.et_quantity.setText(String.valueOf(saleRecord.getSaleQuantity()));
                        holderCommon.rbUnitSmall.setText(drug.getUnitSmall());
                        holderCommon.rbUnitGeneric.setText(drug.getUnitGeneric());
                        String unit = null;
                        // A sale unit type of 1 selects the generic unit and 2 selects the small
                        // unit. Other values check neither button and leave unit null.
                        if (saleRecord.getSaleUnitType() == 1) {
                            holderCommon.rgSingleDosage.check(R.id.rbUnitGeneric);
                            unit = drug.getUnitGeneric();
                        } else if (saleRecord.getSaleUnitType() == 2) {
                            holderCommon.rgSingleDosage.check(R.id.rbUnitSmall);
                            unit = drug.getUnitSmall();
                        }
                        SaleDrugUtils.setSalePriceAndUnit(getApplicationContext(), holderCommon.tv_sale_price, drug, saleRecord);
                        holderCommon.tvQuantity.setVisibility(View.VISIBLE);
                        // The quantity is cast to int, which truncates. For example, 2.7 with unit
                        // "box" is shown as "*2box".
                        holderCommon.tvQuantity.setText("*" + (int) saleRecord.getSaleQuantity() + unit);
                    }
                }


                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                    // A failed request only shows a toast; the row keeps whatever text it had.
                    ToastUtil.show("药品信息加载失败");
                }

                @Override
                public void onFinish() {

                }
            });
        }


        /**
         * Caches the row's child views so that a recycled row skips the findViewById lookups in
         * createCommonHolder.
         */
        class ViewHolderCommon extends BaseHolder {
            CheckBox cbCheck;
            TextView tv_drug_name;
            TextView tv_specification;
            TextView tvProvider;
            EditText et_quantity;
            RadioGroup rgSingleDosage;
            TextView tv_sale_price;
            TextView tvQuantity;
            RadioButton rbUnitSmall;
            RadioButton rbUnitGeneric;
        }

        /**
         * An empty base type for holders stored in row tags; bindCommonData casts it back to
         * ViewHolderCommon.
         */
        private class BaseHolder {
        }
    }
}
