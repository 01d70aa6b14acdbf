/*
 * Lets the user choose which sold drug records and which charge items from an earlier billing to
 * return, then hands the choice to settlement. initMemberData reads the records, items and
 * original billing from the launching Intent, marks all of them selected, and builds a drug list
 * adapter plus hand-inflated charge item rows. Every checkbox change, and each resume, asks the
 * server for a return billing; its adjusted and real totals drive the refund label, and a local
 * sum is shown struck through. Confirming sends the current choice again, reads the returned
 * billing ID and type, and opens SettlementConfirmActivity. A RESULT_OK from settlement is passed
 * back and this screen closes.
 */
package com.torvodex.yizhida.activity.saledrug;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.activity.settlement.SettlementConfirmActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoByID;
import com.torvodex.yizhida.api.server.clinic.GetReturnDrugBilling;
import com.torvodex.yizhida.api.utils.PxUtil;
import com.torvodex.yizhida.bean.Billing;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.ReturnRecord;
import com.torvodex.yizhida.bean.SaleRecord;
import com.torvodex.yizhida.bean.SampleDetail;
import com.torvodex.yizhida.util.ColorUtils;
import com.torvodex.yizhida.util.SaleDrugUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ViewUtil;
import com.torvodex.yizhida.view.TitleBar;
import com.yongchun.library.utils.ScreenUtils;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择退药界面
 */
public class ReturnCartListActivity extends TitleBarActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Keyed by sale ID. SparseArray keeps keys sorted, so valueAt(index), which the adapter and
     * every loop use, walks records in ascending sale ID order rather than Intent order. A
     * repeated sale ID keeps only the last record put.
     */
    private SparseArray<SaleRecord> mReturnRecordSparseArray;   //设置SalereRecord的稀疏数组

    /**
     * Rebuilt from scratch in getReturnBilling and on confirm from each record whose isChecked
     * flag is set at that moment.
     */
    private ArrayList<SaleRecord> mCheckSaleDrugBeanList = new ArrayList<>();   //存储被选中的SaleRecord
    /**
     * Filled from the ChargeItem tags of the rows in llt_inspection_item. refreshSaleDrugListCount
     * sums fees from it, and the confirm guard reads its size before it is rebuilt.
     */
    private ArrayList<ChargeItem> mCheckSaleItemList = new ArrayList<>();   //选中的条目的list
    /**
     * Recounted only in refreshSaleDrugListCount, which runs after a successful return billing
     * response, so the confirm guard sees the count from the last completed request.
     */
    private int mCheckedSaleDrugCount = 0;  //选中药品数量


    private SaleDrugAdapter mAdapter;
    private ListView lv_select; //药品列表
    private RelativeLayout rlt_footer;
    private LinearLayout llt_empty; //空显示
    private CheckBox cb_select_all; //全选
    /**
     * Original billing from the "SALE_BILLING" extra. Its ID goes with every return billing
     * request, and onResume requests only when it is non-null.
     */
    private Billing mBilling;   //计费的值
    /**
     * Replaced on each successful return billing response. refreshSaleDrugListCount reads its
     * totals without a null check, which is why that method is called only from the success
     * callback.
     */
    private Billing mReturnBilling; //退药计费单据
    private TextView tvRealRefund; //实退金额
    private TextView tvRealAccount; //实收金额
    private LinearLayout llt_inspection_item;   //条目值
    /**
     * Each item's isSel field is its selection state. initItemList tags each row with the same
     * instance it reads from this list, so toggling a row checkbox changes the item in this list
     * directly.
     */
    private ArrayList<ChargeItem> returnItemList;   //可退收费条目的list

    @Override
    public void initTitleBar(TitleBar titleBar) {
        titleBar.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.return_cart));
        titleBar.setBackgroundColor(R.color.colorMain);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBilling != null) {
            //获取退药计费单据
            getReturnBilling();
        }
    }

    @Override
    public void findView() {
        lv_select = findViewById(R.id.lv_select);   //寻找listView
        rlt_footer = findViewById(R.id.rlt_footer);
        llt_empty = findViewById(R.id.llt_empty);
        cb_select_all = findViewById(R.id.cb_select_all);    //寻找全选
        tvRealRefund = findViewById(R.id.tvRealRefund);  //实退
        tvRealAccount = findViewById(R.id.tv_account);   //实收
        llt_inspection_item = findViewById(R.id.llt_inspection_item);
        // Set once here; later setText calls keep the flag, so the locally summed amount is always
        // drawn struck through.
        tvRealAccount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initMemberData() {
        // Both lists must be present in the Intent, because the loops below iterate them without a
        // null check.
        ArrayList<SaleRecord> SaleRecordList = getIntent().getParcelableArrayListExtra("SALE_RECORD_LIST");
        returnItemList = getIntent().getParcelableArrayListExtra("SALE_ITEM_LIST"); //获得所有条目数据
        mBilling = getIntent().getParcelableExtra("SALE_BILLING");
        // The screen opens with every record editable and checked and every charge item selected,
        // so the default is a full return.
        for (SaleRecord mReturnRecordList : SaleRecordList) {
            mReturnRecordList.setIsEdit(true);
            mReturnRecordList.setIsChecked(true);
        }
        for (ChargeItem saleItem : returnItemList) {
            saleItem.isSel = true;
        }
        // Filled after the flags are set, so the array holds the already flagged record objects.
        mReturnRecordSparseArray = new SparseArray<>();
        for (SaleRecord mReturnRecordList : SaleRecordList) {
            mReturnRecordSparseArray.put(mReturnRecordList.getSaleID(), mReturnRecordList);
        }
        refreshInventoryData();
    }

    @Override
    public void setListener() {
        // A click listener is used rather than a check listener, so the setChecked call in
        // refreshSaleDrugListCount does not feed back into this handler.
        cb_select_all.setOnClickListener(new View.OnClickListener() {
            //设置全选
            @Override
            public void onClick(View v) {
                boolean isChecked = ((CheckBox) v).isChecked();
                for (int i = 0; i < mReturnRecordSparseArray.size(); i++) {
                    mReturnRecordSparseArray.valueAt(i).setIsChecked(isChecked);
                }
                for (ChargeItem saleItem : returnItemList) {
                    saleItem.isSel = isChecked;
                }
                // Rows are rebuilt so their checkboxes show the new isSel values. initItemList
                // sets the checked state before attaching the listener, so the rebuild itself
                // starts no extra billing requests.
                initItemList(); //初始化
                mAdapter.notifyDataSetChanged();
                getReturnBilling(); //获取退药计费单据
            }
        });
        lv_select.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                SaleRecord saleDrugBean = mReturnRecordSparseArray.valueAt(position);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:  //确认退药
                // The drug count reflects the last successful billing response, and the item list
                // reflects the last getReturnBilling pass. Only when both are empty is the user
                // told to choose first.
                if (mCheckedSaleDrugCount == 0 && mCheckSaleItemList.size() == 0) {
                    Toast.makeText(getApplicationContext(), R.string.choose_drug_first, Toast.LENGTH_SHORT).show();
                } else {
                    mCheckSaleDrugBeanList.clear();
                    mCheckSaleItemList.clear();
                    //选中的药品，存入选中的list
                    for (int i = 0; i < mReturnRecordSparseArray.size(); i++) {
                        if (mReturnRecordSparseArray.valueAt(i).isChecked()) {
                            mCheckSaleDrugBeanList.add(mReturnRecordSparseArray.valueAt(i));
                        }
                    }
                    // Each ReturnRecord carries only the sale ID, the full sold quantity and the
                    // sale price, so a checked record is always returned in its whole quantity.
                    int billingID;
                    ArrayList<ReturnRecord> returnRecordList;
                    billingID = mBilling.getBillingID();
                    returnRecordList = new ArrayList<>();
                    for (SaleRecord saleRecord : mCheckSaleDrugBeanList) {
                        //直接向ReturnRecord中 Sale相关字段赋值
                        ReturnRecord returnRecord = new ReturnRecord();
                        returnRecord.setSaleID(saleRecord.getSaleID());
                        returnRecord.setSaleQuantity(saleRecord.getSaleQuantity());
                        returnRecord.setSalePrice(saleRecord.getSalePrice());
                        returnRecordList.add(returnRecord);
                    }

                    //遍历然后添加
                    for (int i = 0; i < llt_inspection_item.getChildCount(); i++) {
                        ChargeItem item = (ChargeItem) llt_inspection_item.getChildAt(i).getTag();
                        if (item.isSel) {
                            mCheckSaleItemList.add(item);
                        }
                    }
                    //获取退回计费单据
                    GetReturnDrugBilling mGetReturnDrugBilling = new GetReturnDrugBilling(getApplicationContext());
                    mGetReturnDrugBilling.reqeust(billingID, returnRecordList, mCheckSaleItemList, new RequestCallBack() {
                        @Override
                        public void onStart() {
                            showProgress();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                            hideProgress();
                        }

                        @Override
                        public void onSuccess(ResponseData response) {
                            // Only a Normal response code moves on to settlement. Any other code,
                            // or a JSONException, leaves the user on this screen, and onFinish
                            // hides the progress.
                            if (response.getCode() == ResponseCode.Normal.getValue()) {
                                try {
                                    int returnBillingId;
                                    int billingType;
                                    JSONObject object = new JSONObject(response.getContent());
                                    returnBillingId = object.getInt("BillingID");
                                    billingType = object.getInt("BillingType");
                                    Intent intent = new Intent(ReturnCartListActivity.this, SettlementConfirmActivity.class); //启动结算
                                    intent.putExtra("is_return_sale_drug", true);
                                    // The original billing's real total is given in cents and
                                    // converted here: for example, 12345 becomes 123.45f. This
                                    // value comes from mBilling, not from the return billing.
                                    intent.putExtra("return_sale_drug_amount", mBilling.getTotalFeeReal() / 100.0f);
                                    intent.putExtra("return_cart_data_list", returnRecordList);
                                    intent.putExtra("SALE_ITEM_LIST", mCheckSaleItemList);
                                    // Passes the preview billing stored by the most recent
                                    // getReturnBilling response, not anything parsed from this
                                    // response.
                                    intent.putExtra("return_billing", mReturnBilling);
                                    intent.putExtra("inventory_return_billing_id", returnBillingId);
                                    intent.putExtra("inventory_return_billing_type", billingType);
                                    // Started for a result so that onActivityResult can close this
                                    // screen once settlement succeeds.
                                    startActivityForResult(intent, 0);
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
                break;
            default:
                break;
        }
    }

    //退回计费单据
    private void getReturnBilling() {

        mCheckSaleDrugBeanList.clear();
        mCheckSaleItemList.clear();

        for (int i = 0; i < mReturnRecordSparseArray.size(); i++) {
            if (mReturnRecordSparseArray.valueAt(i).isChecked()) {
                mCheckSaleDrugBeanList.add(mReturnRecordSparseArray.valueAt(i));
            }
        }
        // With no charge items, initItemList adds no rows, so skipping the loop changes nothing.
        if (returnItemList.size() > 0) {
            for (int i = 0; i < llt_inspection_item.getChildCount(); i++) {
                ChargeItem item = (ChargeItem) llt_inspection_item.getChildAt(i).getTag();
                if (item.isSel) {
                    mCheckSaleItemList.add(item);
                }
            }
        }
        ArrayList<ReturnRecord> returnRecordList = new ArrayList<>();
        for (SaleRecord saleRecord : mCheckSaleDrugBeanList) {
            ReturnRecord returnRecord = new ReturnRecord();
            returnRecord.setSaleID(saleRecord.getSaleID());
            returnRecord.setSaleQuantity(saleRecord.getSaleQuantity());
            returnRecord.setSalePrice(saleRecord.getSalePrice());
            returnRecordList.add(returnRecord);
        }
        /**
         * 获取退药计费单据
         */
        GetReturnDrugBilling mGetReturnDrugBilling = new GetReturnDrugBilling(getApplicationContext());
        mGetReturnDrugBilling.reqeust(mBilling.getBillingID(), returnRecordList, mCheckSaleItemList, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.getCode() == ResponseCode.Normal.getValue()) {
                    // The billing is stored before refreshSaleDrugListCount runs, because that
                    // method reads its totals.
                    mReturnBilling = data.getContent(Billing.class);
                    refreshSaleDrugListCount();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK keeps this screen open so the selection can be changed.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Builds the charge item rows first. The empty view and the hidden list and footer appear only
     * when there are neither records nor items. If only items exist, an adapter with zero rows is
     * still attached and the footer stays visible.
     */
    private void refreshInventoryData() {
        //创建收费项目条目
        initItemList();

        if (mReturnRecordSparseArray.size() == 0 && returnItemList.size() == 0) {
            llt_empty.setVisibility(View.VISIBLE);
            lv_select.setVisibility(View.GONE);
            rlt_footer.setVisibility(View.GONE);
        } else {
            llt_empty.setVisibility(View.GONE);
            mAdapter = new SaleDrugAdapter();
            lv_select.setAdapter(mAdapter);
            ViewUtil.setListViewHeightBasedOnChildren(lv_select);
        }
    }

    //刷新销售药品条目的数量
    private void refreshSaleDrugListCount() {
        // Counts checked records and sums, in yuan, price times quantity over 100 for each checked
        // record plus totalFee times times over 100 for each selected item. For example, a record
        // at 250 cents times 4 gives 10.00 and an item at 1500 cents times 2 gives 30.00, so
        // "40.00" is shown.
        mCheckedSaleDrugCount = 0;
        float total_fee = 0;
        // Stays true when every record is checked, and also when there are no records; charge
        // items do not affect the select-all box.
        boolean isSelectedAll = true;
        for (int i = 0; i < mReturnRecordSparseArray.size(); i++) {
            SaleRecord saleDrug = mReturnRecordSparseArray.valueAt(i);
            if (saleDrug.isChecked()) {
                mCheckedSaleDrugCount += 1;
                total_fee = total_fee + saleDrug.getSalePrice() * saleDrug.getSaleQuantity() / 100.0f;
            } else {
                isSelectedAll = false;
            }
        }
        if (mCheckSaleItemList != null) {
            for (ChargeItem item : mCheckSaleItemList) {
                if (item.isSel) {
                    total_fee = total_fee + item.getTotalFee() * item.getTimes() / 100.0f;
                }
            }
        }
        cb_select_all.setChecked(isSelectedAll);
        tvRealAccount.setText(String.format("%.2f", total_fee) + getResources().getString(R.string.yuan));
        //实退
        float refundFee = mReturnBilling.getTotalFeeAdjust() - mReturnBilling.getTotalFeeReal();
        refundFee = -refundFee;//负数,退款

        tvRealRefund.setText(StringUtils.centToYuan(refundFee) + getResources().getString(R.string.yuan));
    }

    //勾选或取消收费项目条目
    @Override
    public void onCheckedChanged(CompoundButton checkView, boolean isChecked) {
        // The checkbox must be a direct child of the row whose tag is the ChargeItem. Only item
        // rows register this listener; drug rows clear theirs and use click listeners instead.
        ChargeItem tag = (ChargeItem) ((View) checkView.getParent()).getTag();
        tag.isSel = isChecked;
        getReturnBilling();
    }


    //初始化单一条目
    void initItemList() {
        // Old rows are dropped first, so repeated calls from select-all do not duplicate rows.
        llt_inspection_item.removeAllViews();
        //遍历条目，并设置值
        for (int i = 0; i < returnItemList.size(); i++) {
            final ChargeItem item = returnItemList.get(i);
            ConstraintLayout views = (ConstraintLayout) getLayoutInflater().inflate(R.layout.item_sale_inspection_item, null);
            views.setTag(item);
            CheckBox cbCheck = views.findViewById(R.id.cbCheck);
            // The checked state is set before the listener is attached, so building a row never
            // triggers a billing request.
            cbCheck.setChecked(item.isSel);
            cbCheck.setOnCheckedChangeListener(this);
            TextView tvName = views.findViewById(R.id.tv_name);
            TextView tvTimes = views.findViewById(R.id.tvTimes); //数量
            RadioButton rbUnit = views.findViewById(R.id.rbUnit); //单位
            TextView tvPrice = views.findViewById(R.id.tv_price);
            TextView tvSpecimen = views.findViewById(R.id.tvSpecimen);

            LinearLayout llSpecimen = views.findViewById(R.id.llSpecimen);
            TextView tv_remark = views.findViewById(R.id.tv_remark);
            final TextView tvCheckReport = views.findViewById(R.id.tv_check_report);
            final TextView tvCategory = views.findViewById(R.id.tvCategory);
            tvCheckReport.setVisibility(View.GONE);
            // Lab items (a non-zero LabID) get a rounded outline and text in LabelColor, or a
            // fixed grey when it is empty, and prefer the type name over the category name. Other
            // items use the fixed grey drawable and the category name. Color.parseColor throws
            // IllegalArgumentException if LabelColor cannot be parsed.
            if (item.getLabID() != 0) {
                if (TextUtils.isEmpty(item.ChargeTypeName)) {
                    tvCategory.setText(item.ChargeCategoryName);
                } else {
                    tvCategory.setText(item.ChargeTypeName);
                }
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, null);
                // The 1.5dp stroke and 12dp corner radius are converted to pixels for the current
                // screen density.
                gd.setStroke(ScreenUtils.dip2px(getContext(), 1.5f), TextUtils.isEmpty(item.LabelColor) ? Color.parseColor("#808080") : Color.parseColor(item.LabelColor));
                gd.setCornerRadius(ScreenUtils.dip2px(getContext(), 12));
                tvCategory.setTextColor(TextUtils.isEmpty(item.LabelColor) ? Color.parseColor("#808080") : Color.parseColor(item.LabelColor));
                tvCategory.setBackground(gd);
            } else {
                tvCategory.setText(item.ChargeCategoryName);
                tvCategory.setTextColor(Color.parseColor("#808080"));
                tvCategory.setBackgroundResource(R.drawable.shape_808080_radius_9_6);
            }
            tvCategory.setVisibility(View.VISIBLE);
            // For name "A", times 3 and unit "box", the text is "Ax3box". The span starts at
            // strTimes1.length() - 1, which is the "x", so "x3box" is greyed and the name keeps
            // the default color.
            String strTimes1 = item.getChargeName() + "x";
            String strTimes2 = item.getTimes() + (TextUtils.isEmpty(item.ChargeUnit) ? "" : item.ChargeUnit);
            SpannableStringBuilder builder = new SpannableStringBuilder(strTimes1 + strTimes2);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_999999));
            builder.setSpan(foregroundColorSpan, strTimes1.length() - 1, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvName.setText(builder);
            views.findViewById(R.id.et_quantity).setVisibility(View.GONE);
            // The fee is given in cents and formatted with StringUtils.centToYuanKeepZero. A
            // "/unit" suffix is added only when a unit exists; otherwise the unit button falls
            // back to "次".
            tvPrice.setText(StringUtils.centToYuanKeepZero(item.getTotalFee()) + "元");

            if (!TextUtils.isEmpty(item.ChargeUnit)) {
                tvPrice.append("/" + item.ChargeUnit);
                rbUnit.setText(item.ChargeUnit);
            } else {
                rbUnit.setText("次");
            }

            // Each sample becomes a TextView reading container/capacity/type/storage. When a
            // container color is present, a 12dp color swatch is drawn at its left. List elements
            // are cast to SampleDetail.
            if (item.getSampleList() != null && item.getSampleList().size() > 0) {
                for (int j = 0; j < item.getSampleList().size(); j++) {
                    SampleDetail mExaminationSampleDetail = (SampleDetail) item.getSampleList().get(j);
                    String strSampleRequirements = mExaminationSampleDetail.getContainerType() + "/" + mExaminationSampleDetail.getSampleCapacity() + "/" + mExaminationSampleDetail.getSampleType() + "/" + mExaminationSampleDetail.getStorageCondition();
                    TextView tvSpecimenType = new TextView(this);
                    tvSpecimenType.setText(strSampleRequirements);
                    LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tvSpecimenType.setLayoutParams(mLayoutParams);
                    if (!TextUtils.isEmpty(mExaminationSampleDetail.getContainerColor())) {
                        tvSpecimenType.setCompoundDrawablesWithIntrinsicBounds(ColorUtils.setShapeColor(this, mExaminationSampleDetail.getContainerColor(), PxUtil.dip2px(this, 12)), null, null, null);
                        tvSpecimenType.setCompoundDrawablePadding(PxUtil.dip2px(getApplicationContext(), 2));
                        llSpecimen.addView(tvSpecimenType);
                    } else {
                        llSpecimen.addView(tvSpecimenType);
                    }
                }
            } else {
                llSpecimen.setVisibility(View.GONE);
            }

            // An empty remark hides the remark view; otherwise its text is shown.
            if (TextUtils.isEmpty(item.getRemark())) {
                tv_remark.setVisibility(View.GONE);
            } else {
                tv_remark.setText(item.getRemark());
            }
            llt_inspection_item.addView(views);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_return_cart_list;
    }

    /**
     * Shows one row per sale record, in SparseArray index order. Selection state lives on each
     * SaleRecord, not on the row view.
     */
    private class SaleDrugAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mReturnRecordSparseArray.size();
        }

        @Override
        public Object getItem(int position) {
            return mReturnRecordSparseArray.valueAt(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row ID, since records have no separate stable ID here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The standard holder pattern: row views are looked up once per inflated row and
            // reused through the row's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_sale_drug_list_test, null);

                holder.cbCheck = convertView.findViewById(R.id.cbCheck);
                holder.tv_drug_name = convertView.findViewById(R.id.tv_drug_name);   //名字
                holder.tv_specification = convertView.findViewById(R.id.tv_specification);
                holder.tvProvider = convertView.findViewById(R.id.tvProvider);
                holder.et_quantity = convertView.findViewById(R.id.et_quantity);
                holder.rgSingleDosage = convertView.findViewById(R.id.rgSingleDosage);
                holder.tv_sale_price = convertView.findViewById(R.id.tv_sale_price);
                holder.tvQuantity = convertView.findViewById(R.id.tvQuantity);

                holder.rbUnitSmall = convertView.findViewById(R.id.rbUnitSmall);  //小规格
                holder.rbUnitGeneric = convertView.findViewById(R.id.rbUnitGeneric);  //大规格

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final SaleRecord saleRecord = mReturnRecordSparseArray.valueAt(position);
            //对几个字段进行设置
            holder.rgSingleDosage.setVisibility(View.GONE);
            holder.et_quantity.setVisibility(View.GONE);
            // The check listener is cleared before setChecked so binding a recycled row fires
            // nothing. A new click listener bound to this row's record is attached on every bind;
            // it updates the flag, redraws the list and requests a new billing.
            holder.cbCheck.setOnCheckedChangeListener(null);
            holder.cbCheck.setChecked(saleRecord.isChecked());
            holder.cbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean isChecked = ((CheckBox) view).isChecked();
                    saleRecord.setIsChecked(isChecked);
                    notifyDataSetChanged();
                    getReturnBilling();
                }
            });
            //获取药品信息
            final ViewHolder finalHolder = holder;
            // Every bind, including those caused by notifyDataSetChanged, starts a drug info
            // request by drug ID. The name, specification, maker and unit text appear only after
            // the response, written through the holder captured at bind time.
            GetDrugInfoByID mGetDrugInfoByID = new GetDrugInfoByID(getApplicationContext());
            mGetDrugInfoByID.getDrugInfoByID(saleRecord.getDrugID(), new RequestCallBack() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                }

                @Override
                public void onSuccess(ResponseData data) {
                    if (data.getCode() == ResponseCode.Normal.getValue()) {
                        Drug mDrug = data.getContent(Drug.class);
                        finalHolder.tv_drug_name.setText(mDrug.getDrugName());
                        finalHolder.tv_specification.setText(mDrug.getSpecification());
                        finalHolder.tvProvider.setText(mDrug.getManufacturer());
                        finalHolder.et_quantity.setText(String.valueOf(saleRecord.getSaleQuantity()));
                        finalHolder.rbUnitSmall.setText(mDrug.getUnitSmall());
                        finalHolder.rbUnitGeneric.setText(mDrug.getUnitGeneric());
                        String unit = null;
                        // Unit type 1 selects the generic unit and 2 the small unit. Any other
                        // value leaves unit null, which string concatenation renders as "null".
                        if (saleRecord.getSaleUnitType() == 1) {
                            finalHolder.rgSingleDosage.check(R.id.rbUnitGeneric);
                            unit = mDrug.getUnitGeneric();
                        } else if (saleRecord.getSaleUnitType() == 2) {
                            finalHolder.rgSingleDosage.check(R.id.rbUnitSmall);
                            unit = mDrug.getUnitSmall();
                        }
                        SaleDrugUtils.setSalePriceAndUnit(getApplicationContext(), finalHolder.tv_sale_price, mDrug, saleRecord);
                        finalHolder.tvQuantity.setVisibility(View.VISIBLE);
                        // The int cast truncates the quantity: 2.5 with unit "box" shows as
                        // "*2box".
                        finalHolder.tvQuantity.setText("*" + (int) saleRecord.getSaleQuantity() + unit);
                    }
                }

                @Override
                public void onFinish() {

                }
            });

            return convertView;
        }

        /**
         * Holds a drug row's views. It is stored as the convertView tag so recycled rows skip
         * findViewById.
         */
        class ViewHolder {
            CheckBox cbCheck;   //勾选
            TextView tv_drug_name; //名字
            TextView tv_specification;
            TextView tvProvider;
            EditText et_quantity;
            RadioGroup rgSingleDosage; //Single Dosage
            TextView tv_sale_price;
            TextView tvQuantity;
            RadioButton rbUnitSmall;
            RadioButton rbUnitGeneric;
        }
    }
}
