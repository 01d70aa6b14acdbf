/*
 * Builds a read-only summary of one treatment bill and lets the cashier settle it. initMemberData
 * parses two JSON strings from the launching Intent: the billing detail and the office-visit info.
 * It fills the amount header, the drug groups, the inspection packages, the fee grid and the
 * patient header from them. Along the way it refreshes static drug maps and lists on
 * MedicalApplication. The payment method is picked in SettlementConfirmActivity (request code
 * 256), and its returned list is kept in mPaymentList. settlementAction sends that list with the
 * billing ID and type through PayBilling, and closes the screen on a normal response code.
 */
package com.torvodex.yizhida.activity.treatmentroom;

import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.activity.settlement.PaymentAdapter;
import com.torvodex.yizhida.activity.settlement.SettlementConfirmActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.PayBilling;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.bean.OfficeVisitFee;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.bean.PaymentBase;
import com.torvodex.yizhida.enumobject.BillingStatusEnum;
import com.torvodex.yizhida.enumobject.DrugTypeEnum;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.CircleImageView;
import com.torvodex.yizhida.view.PatientBasicLayout;
import com.torvodex.yizhida.view.TitleBar;
import com.torvodex.yizhida.view.YuanTextView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Collections;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also the click listener for its own views; onClick picks the action by view id.
 */
public class TreatmentOverviewActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * Read from the Intent in initTitleBar only to choose the title from its billing status.
     */
    private ChargeItem mChargeItem;
    private Patient mPatient;

    private TextView tv_patient_name;
    private TextView tv_patient_age;
    private TextView tv_patient_sex;
    private YuanTextView ytvCoupon;
    private CircleImageView iv_patient_avatar;
    private ImageView ivWeChat;
    private TextView tv_fee_amount;
    private TextView tv_fee_item;
    private TextView tv_chinese_drug_amount;
    private TextView tv_chinese_direction;
    private TextView tv_western_drug_prescription_amount;
    private TextView tv_chinese_patent_drug_prescription_amount;
    private TextView tv_chinese_herbal_drug_amount;
    private TextView tv_inspection_item_amount;
    private RelativeLayout rlt_inspection;
    private RelativeLayout rlt_payment_method;
    private RelativeLayout rlt_footer;
    private RelativeLayout rlt_western_prescription;
    private RelativeLayout rlt_chinese_patent_drug;
    private RelativeLayout rlt_chinese_herbal_drug;
    private RelativeLayout rlt_inspection_item;
    private ListView lv_drug_use;

    private TextView tv_doctor;
    private TextView tv_date;

    private Button btn_confirm;

    private TextView tv_already_pay;
    private TextView tv_amount_title;
    private TextView tv_account;

    private LinearLayout llt_already_pay;
    private LinearLayout llt_fee;
    private LinearLayout llt_chinese_drug;
    private LinearLayout llt_chinese_drug_item;
    private LinearLayout lltInspection;
    private LinearLayout llt_fee_item;

    private Dialog dialog_settlement;

    private PatientBasicLayout patientBasicLayout;
    private Dialog dialog_patient_detail;

    /**
     * The raw billing JSON is kept so it can be forwarded unchanged to SettlementConfirmActivity.
     */
    private String mBillingDetailJsonString;
    /**
     * These three lists hold the office-visit drug uses split by type ID: western drugs, Chinese
     * patent drugs and Chinese herbal drugs.
     */
    private ArrayList<DrugUse> mWesternDrugUseList = new ArrayList<>();
    private ArrayList<DrugUse> mChinesePatentDrugUseList = new ArrayList<>();
    private ArrayList<DrugUse> mChineseHerbalDrugUseList = new ArrayList<>();

    /**
     * Both are amounts in cents, as the division by 100 and centToYuan show; their difference
     * decides the refund or make-up display.
     */
    private int mTotalFeeReal;
    private int mTotalFeeAdjust;

    /**
     * Both are read from the billing JSON and passed as the first two arguments of the PayBilling
     * request.
     */
    private int mBillingID;
    private int mBillingType;


    /**
     * When this or mIsHistoryPay is set, the footer is hidden and the payment-method row stops
     * responding to clicks.
     */
    private boolean mIsAlreadyPaid;
    private boolean mIsFromCashierPersonal;
    private boolean mIsHistoryPay;// 是否是历史交易

    // 支付方式相关
    private RecyclerView recyclerView;
    private View dividerPayment;

    /**
     * Created lazily by whichever code first has a non-empty payment list; later lists go through
     * refreshData.
     */
    private PaymentAdapter mPaymentAdapter;
    /**
     * Stays null until SettlementConfirmActivity returns RESULT_OK; settlementAction refuses to
     * pay while it is null or empty.
     */
    private ArrayList<PaymentBase> mPaymentList;
    /**
     * Recomputed on each payment result as mCoupon plus the coupon returned by
     * SettlementConfirmActivity.
     */
    private int mCouponFee;
    /**
     * The absolute value of TotalFeeOnSale from the billing JSON, so a negative discount still
     * shows as a positive amount.
     */
    private int mCoupon = 0;// 优惠

    @Override
    public void initMemberData() {
        mBillingDetailJsonString = getIntent().getStringExtra("cashier_billing_detail");
        mIsAlreadyPaid = getIntent().getBooleanExtra("settlement_is_already_paid", false);
        mIsFromCashierPersonal = getIntent().getBooleanExtra("settlement_from_cashier_personal", false);
        mIsHistoryPay = getIntent().getBooleanExtra("settlement_is_history_paid", false);

        // A paid or historical bill cannot be settled again, so the confirm footer goes away and
        // the coupon loses its trailing drawable.
        if (mIsAlreadyPaid || mIsHistoryPay) {
            rlt_footer.setVisibility(View.GONE);
            rlt_payment_method.setOnClickListener(null);
            ytvCoupon.setCompoundDrawables(null, null, null, null);
        }

        // Stays null if the extra is empty or parsing fails; the coupon and payment section
        // further down checks for that and skips itself.
        JSONObject jsonobject = null;
        if (!StringUtils.isEmpty(mBillingDetailJsonString)) {
            try {
                jsonobject = new JSONObject(mBillingDetailJsonString);
                KLog.e("CASHIER_BILLING_DETAIL:" + jsonobject);
                // getInt throws JSONException when a key is missing, which skips everything left
                // in this try block, the personal-cashier fields included.
                mTotalFeeReal = jsonobject.getInt("TotalFeeReal");
                mTotalFeeAdjust = jsonobject.getInt("TotalFeeAdjust");

                mBillingID = jsonobject.getInt("BillingID");
                mBillingType = jsonobject.getInt("BillingType");

                // The adjusted total minus the real total, turned from cents into yuan. For
                // example, 5000 adjusted and 3000 real gives 20.0; 2000 adjusted and 3000 real
                // gives -10.0.
                float difference = (float) (mTotalFeeAdjust - mTotalFeeReal) / 100;

                KLog.e("difference:" + difference);
                // With no difference and nothing already paid, the already-paid row is hidden;
                // otherwise it shows the real total under the make-up title.
                if (difference == 0) {
                    if (mTotalFeeReal == 0) {
                        llt_already_pay.setVisibility(View.GONE);
                    } else {
                        tv_amount_title.setText(getString(R.string.makeup));
                        tv_already_pay.setText(StringUtils.centToYuan(mTotalFeeReal) + getResources().getString(R.string.yuan));
                    }
                } else if (difference < 0) { // 退款
                    tv_amount_title.setText(getString(R.string.return_premium_colon));
                    tv_already_pay.setText(StringUtils.centToYuan(mTotalFeeReal) + getResources().getString(R.string.yuan));
                    btn_confirm.setText(getString(R.string.confirm_refund));
                } else if (difference > 0) {
                    if (mTotalFeeReal != 0) {
                        tv_amount_title.setText(getString(R.string.makeup));
                        tv_already_pay.setText(StringUtils.centToYuan(mTotalFeeReal) + getResources().getString(R.string.yuan));
                    } else {
                        llt_already_pay.setVisibility(View.GONE);
                    }
                }

                // The sign has been used to pick the labels, so only the size is shown. Both 20.0
                // and -10.0 display as 20.00 and 10.00 followed by the yuan string.
                difference = Math.abs(difference);
                tv_account.setText(String.format("%.2f", difference) + getResources().getString(R.string.yuan));


                // Only the personal-cashier entry shows the inspection row with doctor and
                // creation time; getString throws if any of these keys is absent.
                if (mIsFromCashierPersonal) {
                    String doctorName = jsonobject.getString("DoctorName");
                    String createdTime = jsonobject.getString("CreatedTime");
                    rlt_inspection.setVisibility(View.VISIBLE);
                    tv_doctor.setText(doctorName);
                    tv_date.setText(createdTime);

                    String confirmedDoctorName = jsonobject.getString("ConfirmedDoctorName");
                    String confirmedTime = jsonobject.getString("ConfirmedTime");
                    // The last-review block appears only when both the confirming doctor and the
                    // confirm time are non-empty.
                    if (!StringUtils.isEmpty(confirmedDoctorName) && !StringUtils.isEmpty(confirmedTime)) {
                        View linearLayout = findViewById(R.id.llt_last_review);
                        linearLayout.setVisibility(View.VISIBLE);

                        TextView tv_last_review_date = findViewById(R.id.tv_last_review_date);
                        TextView tv_operator = findViewById(R.id.tv_operator);

                        tv_last_review_date.setText(confirmedTime);
                        tv_operator.setText(confirmedDoctorName);

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        MedicalApplication.sInstance.getClinic().getTradePlatform();

        String officeVisitInfoJson = getIntent().getStringExtra("CASHIER_OFFICE_VISIT_INFO");

        // One try block covers every office-visit section, so a JSONException in any of them
        // leaves the later sections unfilled. The patient header below still runs.
        try {
            JSONObject officeVisitJsonObject = new JSONObject(officeVisitInfoJson);
            String drugUseString = officeVisitJsonObject.getString("DrugUseList");
            ArrayList<DrugUse> drugUseList;
            if (!StringUtils.isEmpty(drugUseString)) {
                drugUseList = GsonUtils.getGson().fromJson(drugUseString, new TypeToken<ArrayList<DrugUse>>() {
                }.getType());
                // Sorting uses DrugUse's own natural ordering, so the per-type lists are filled in
                // that order.
                Collections.sort(drugUseList);
                // The shared static maps are emptied before refilling, so they hold only this
                // visit's drugs. Each key is the drug ID followed by the group number as text;
                // drug 12 in group 3 gives "123".
                MedicalApplication.sWesternDrugUseMap.clear();
                MedicalApplication.sChineseDrugUseMap.clear();
                MedicalApplication.sConsumableItemDrugUseMap.clear();

                for (DrugUse drugUse : drugUseList) {
                    if (drugUse.getTypeID() == DrugTypeEnum.WesternDrug.getValue()) {
                        mWesternDrugUseList.add(drugUse);
                        MedicalApplication.sWesternDrugUseMap.put(String.valueOf(drugUse.getDrugID()) + drugUse.getGroupNo(), drugUse);
                    } else if (drugUse.getTypeID() == DrugTypeEnum.ChinesePatentDrug.getValue()) {
                        mChinesePatentDrugUseList.add(drugUse);
                        // Chinese patent drugs are keyed into the western drug map, not into a map
                        // of their own.
                        MedicalApplication.sWesternDrugUseMap.put(String.valueOf(drugUse.getDrugID()) + drugUse.getGroupNo(), drugUse);
                    } else if (drugUse.getTypeID() == DrugTypeEnum.ChineseDrug.getValue()) {
                        mChineseHerbalDrugUseList.add(drugUse);
                        MedicalApplication.sChineseDrugUseMap.put(String.valueOf(drugUse.getDrugID()) + drugUse.getGroupNo(), drugUse);
                    }
                }
            }

            // With no western drug uses, both the drug list and its prescription header are
            // hidden.
            if (mWesternDrugUseList.size() <= 0) {
                lv_drug_use.setVisibility(View.GONE);
                rlt_western_prescription.setVisibility(View.GONE);
            }


            float totalValue = 0;
            if (mChinesePatentDrugUseList.size() > 0) {

                for (DrugUse drugUse : mChinesePatentDrugUseList) {
                    // Quantity times price, summed in cents. For example, 2 × 350 adds 700,
                    // which shows as 7.0 after the division below.
                    totalValue += drugUse.getSaleQuantity() * drugUse.getSalePrice();
                }
                totalValue = totalValue / (float) 100;

                String totalPrice = String.valueOf(totalValue);
                totalPrice = StringUtils.addYuanUnit(totalPrice);
                String totalSum = getString(R.string.total_sum) + totalPrice;
                // The colour span starts where the price text begins and ends one character before
                // the end of the string, so the last character keeps the default colour.
                SpannableStringBuilder builder_totalSum = new SpannableStringBuilder(totalSum);
                builder_totalSum.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15)),
                        totalSum.length() - totalPrice.length(), totalSum.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_chinese_patent_drug_prescription_amount.setText(builder_totalSum);

            } else {
                rlt_chinese_patent_drug.setVisibility(View.GONE);
            }


            // With no herbal drug uses, both the herbal block and its header row are hidden.
            if (mChineseHerbalDrugUseList.size() <= 0) {
                llt_chinese_drug.setVisibility(View.GONE);
                rlt_chinese_herbal_drug.setVisibility(View.GONE);
            }


            // Skipped entirely when the billing JSON was missing or failed to parse.
            if (jsonobject != null) {
                int TotalFeeOnSale = jsonobject.getInt("TotalFeeOnSale");
                mCoupon = Math.abs(TotalFeeOnSale);
                ytvCoupon.setYuanWithUnit(mCoupon);

                // isNull is true both for a missing key and for a JSON null, so either case leaves
                // the payment grid as laid out.
                if (!jsonobject.isNull("PaymentList")) {
                    String PaymentList = jsonobject.getString("PaymentList");
                    ArrayList<PaymentBase> paymentBases = StringUtils.getInstanceByJsonString(PaymentList, new TypeToken<ArrayList<PaymentBase>>() {
                    });
                    if (paymentBases != null && paymentBases.size() > 0) {
                        dividerPayment.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        if (mPaymentAdapter == null) {
                            mPaymentAdapter = new PaymentAdapter(paymentBases);
                            recyclerView.setAdapter(mPaymentAdapter);
                        } else {
                            // Taken only when an adapter already exists; here it is handed
                            // mPaymentList rather than the freshly parsed list.
                            mPaymentAdapter.refreshData(mPaymentList);
                        }
                    } else {
                        // An empty or unparseable payment list hides the divider and the grid.
                        dividerPayment.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }


            String ChargeItemListString = officeVisitJsonObject.getString("ChargeItemList");
            if (!StringUtils.isEmpty(ChargeItemListString)) {
                // Replaces the shared inspection list with this visit's charge items.
                MedicalApplication.sInspectionItemList = StringUtils.getInstanceByJsonString(ChargeItemListString, new TypeToken<ArrayList<ChargeItem>>() {
                });


                ArrayList<ChargeItem> chargeItems = new ArrayList<>();
                for (ChargeItem chargeItem : MedicalApplication.sInspectionItemList) {
                    // Only charge items with a positive lab ID count as inspection packages. Items
                    // with zero or a negative lab ID are left out of the list and the sum.
                    if (chargeItem.getLabID() > 0) { // 检验套餐
                        chargeItems.add(chargeItem);
                    }
                }

                if (chargeItems.size() > 0) { // 有检验套餐
                    float inspectionFee = 0;// 分
                    // Each package adds a numbered row, and its cost is the fee times the number
                    // of times. For example, fee 1500 with times 2 shows "1. name x2" and 3000
                    // cents, and adds 3000 to the total.
                    for (int i = 0; i < chargeItems.size(); i++) {
                        ChargeItem chargeItem = chargeItems.get(i);
                        int totalFee = chargeItem.getTotalFee();
                        inspectionFee += (totalFee * chargeItem.getTimes());

                        RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_settlement_inspection, null);
                        TextView tvInspection = layout.findViewById(R.id.tvInspection);
                        YuanTextView tvFee = layout.findViewById(R.id.tvFee);
                        tvInspection.setText((i + 1) + ". " + chargeItem.getChargeName() + " x" + chargeItem.getTimes());
                        tvFee.setYuanWithUnit(totalFee * chargeItem.getTimes());

                        lltInspection.addView(layout);
                    }
                    // The sum is turned from cents into yuan as a float. 3000 cents becomes 30.0
                    // before the unit is added.
                    inspectionFee = inspectionFee / (float) 100;
                    String totalPriceInspection = String.valueOf(inspectionFee);
                    totalPriceInspection = StringUtils.addYuanUnit(totalPriceInspection);
                    String totalSumInspection = getString(R.string.total_sum) + totalPriceInspection;
                    SpannableStringBuilder builder_totalSum_inspection = new SpannableStringBuilder(totalSumInspection);
                    builder_totalSum_inspection.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15)),
                            totalSumInspection.length() - totalPriceInspection.length(), totalSumInspection.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_inspection_item_amount.setText(builder_totalSum_inspection);
                } else { // 无检验套餐
                    rlt_inspection_item.setVisibility(View.GONE);
                }
            } else {
                // With no charge item string, the inspection section is hidden just as it is when
                // no package is found.
                rlt_inspection_item.setVisibility(View.GONE);
            }

            String feeItem = officeVisitJsonObject.getString("FeeList");
            if (!StringUtils.isEmpty(feeItem)) {
                ArrayList<OfficeVisitFee> officeVisitFees = GsonUtils.getGson().fromJson(feeItem, new TypeToken<ArrayList<OfficeVisitFee>>() {
                }.getType());

                // These fees are appended to the shared static list; nothing in this class clears
                // that list first.
                for(OfficeVisitFee officeVisitFee : officeVisitFees){
                    MedicalApplication.sOfficeVisitFeeList.add(officeVisitFee);
                }

                // An empty fee array leaves llt_fee in its layout default; only a missing FeeList
                // string hides it outright.
                if (officeVisitFees.size() > 0) { // 有诊疗费用
                    llt_fee.setVisibility(View.VISIBLE);
                    String officeVisitFeeDis = "";
                    float officeVisitFee = 0;
                    // Builds one line per fee as "name:amount", with a newline between entries but
                    // none after the last.
                    for (int i = 0; i < officeVisitFees.size(); i++) {
                        OfficeVisitFee feeItemBase = officeVisitFees.get(i);
                        officeVisitFee += feeItemBase.getTotalFee();

                        officeVisitFeeDis = officeVisitFeeDis + feeItemBase.getFeeName() + ":" +
                                StringUtils.addYuanUnit(String.valueOf(feeItemBase.getTotalFee() / (float) 100));
                        if (i != officeVisitFees.size() - 1) {
                            officeVisitFeeDis = officeVisitFeeDis + "\n";
                        }
                    }
                    tv_fee_item.setText(officeVisitFeeDis);

                    // Lays fees out two per row, so the row count is half the fee count rounded
                    // up. With 5 fees there are 3 rows, and the third holds only index 4 on the
                    // left.
                    for (int i = 0; i < Math.ceil(officeVisitFees.size() / (double) 2); i++) {
                        LinearLayout childView = (LinearLayout) getLayoutInflater().inflate(R.layout.item_patient_fee, null);

                        TextView tv_left_1 = childView.findViewById(R.id.tv_left_1);
                        TextView tv_left_2 = childView.findViewById(R.id.tv_left_2);
                        TextView tv_right_1 = childView.findViewById(R.id.tv_right_1);
                        TextView tv_right_2 = childView.findViewById(R.id.tv_right_2);

                        // Rewrites names of the form "A（  B  ）" as "B(A)". Removing "  ）" leaves
                        // "A（  B", and splitting on "（  " gives A and B. Names that do not split
                        // keep their original text.
                        OfficeVisitFee feeItemBase = officeVisitFees.get(2 * i);
                        String feeName = feeItemBase.getFeeName();
                        feeName = feeName.replace("  ）", "");
                        String[] array = feeName.split("（  ");
                        if (array.length == 0 || array.length == 1) {
                            feeName = feeItemBase.getFeeName();
                        } else {
                            feeName = array[array.length - 1] + "(" + array[0] + ")";
                        }
                        tv_left_1.setText(feeName + ":" + StringUtils.addYuanUnit(String.valueOf(feeItemBase.getTotalFee() / (float) 100)));

                        OfficeVisitFee officeVisitFee1 = null;
                        OfficeVisitFee officeVisitFee2 = null;

                        // A fee named exactly "西药" supplies the western prescription total, and
                        // one named "中药" supplies the herbal total. The exact match is made on the
                        // unmodified fee name.
                        if ("西药".equals(feeItemBase.getFeeName())) {
                            officeVisitFee1 = feeItemBase;
                        }
                        if ("中药".equals(feeItemBase.getFeeName())) {
                            officeVisitFee2 = feeItemBase;
                        }

                        // The right-hand cell is filled only when a second fee exists for this
                        // row.
                        if (2 * i + 1 < officeVisitFees.size()) {
                            OfficeVisitFee feeItemBase2 = officeVisitFees.get(2 * i + 1);
                            String feeName2 = feeItemBase2.getFeeName();
                            feeName2 = feeName2.replace("  ）", "");
                            String[] array2 = feeName2.split("（  ");
                            if (array2.length == 0 || array2.length == 1) {
                                feeName2 = feeItemBase2.getFeeName();
                            } else {
                                feeName2 = array2[array2.length - 1] + "(" + array2[0] + ")";
                            }
                            tv_right_1.setText(feeName2 + ":" + StringUtils.addYuanUnit(String.valueOf(feeItemBase2.getTotalFee() / (float) 100)));

                            if ("西药".equals(feeItemBase2.getFeeName())) {
                                officeVisitFee1 = feeItemBase2;
                            }
                            if ("中药".equals(feeItemBase2.getFeeName())) {
                                officeVisitFee2 = feeItemBase2;
                            }
                        }


                        // These totals are set inside the row loop, so if several rows hold a
                        // matching fee, the last one written wins.
                        if (officeVisitFee1 != null) {
                            String totalPrice = String.valueOf(officeVisitFee1.getTotalFee() / (float) 100);
                            totalPrice = StringUtils.addYuanUnit(totalPrice);
                            String totalSum = getString(R.string.total_sum) + totalPrice;
                            SpannableStringBuilder builder_totalSum1 = new SpannableStringBuilder(totalSum);
                            builder_totalSum1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15)),
                                    totalSum.length() - totalPrice.length(), totalSum.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv_western_drug_prescription_amount.setText(builder_totalSum1);
                        }
                        if (officeVisitFee2 != null) {
                            String totalPrice = String.valueOf(officeVisitFee2.getTotalFee() / (float) 100);
                            totalPrice = StringUtils.addYuanUnit(totalPrice);
                            String totalSum = getString(R.string.total_sum) + totalPrice;
                            SpannableStringBuilder builder_totalSum2 = new SpannableStringBuilder(totalSum);
                            builder_totalSum2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15)),
                                    totalSum.length() - totalPrice.length(), totalSum.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv_chinese_herbal_drug_amount.setText(builder_totalSum2);
                        }

                        llt_fee_item.addView(childView);
                    }

                    // The grand total of all fees in cents, turned into yuan for the fee header.
                    officeVisitFee = officeVisitFee / (float) 100;
                    String totalPrice = String.valueOf(officeVisitFee);
                    totalPrice = StringUtils.addYuanUnit(totalPrice);
                    String totalSum = getString(R.string.total_sum) + totalPrice;
                    SpannableStringBuilder builder_totalSum = new SpannableStringBuilder(totalSum);
                    builder_totalSum.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15)),
                            totalSum.length() - totalPrice.length(), totalSum.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_fee_amount.setText(builder_totalSum);

                }
            } else {
                llt_fee.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The patient Parcelable is used right away without a null check, so launching without
        // "cashier_patient" would fail here.
        mPatient = getIntent().getParcelableExtra("cashier_patient");
        tv_patient_name.setText(mPatient.getPatientName());
        tv_patient_age.setText(StringUtils.getAge(mPatient.getDOB()));
        tv_patient_sex.setText(mPatient.getGenderStr());

        iv_patient_avatar.loadImage(mPatient.getJointPhotoUrl());
        // The WeChat icon is shown only when the patient has a non-empty push ID.
        if(TextUtils.isEmpty(mPatient.getPushID())){
            ivWeChat.setVisibility(View.GONE);
        }else{
            ivWeChat.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initView() {

        patientBasicLayout = new PatientBasicLayout(this);
        patientBasicLayout.initData(mPatient);
        dialog_patient_detail = new Dialog(this, R.style.patient_detail_dialog);
        dialog_patient_detail.setContentView(patientBasicLayout);
        Window window_patient = dialog_patient_detail.getWindow();
        window_patient.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window_patient.setWindowAnimations(R.style.action_sheet_animation);
        WindowManager.LayoutParams wl = window_patient.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        window_patient.setAttributes(wl);
        // The edit icon is reused as a close button; its click goes through onClick, which
        // dismisses the sheet.
        ImageView iv_edit = patientBasicLayout.findViewById(R.id.iv_edit);
        iv_edit.setImageResource(R.drawable.box_delete);
        iv_edit.setOnClickListener(this);

        // The confirmation dialog reuses the WeChat-binding tips layout, with its action button
        // relabelled as settlement.
        dialog_settlement = new Dialog(this, R.style.custom_dialog);
        dialog_settlement.setContentView(R.layout.dialog_wechat_bind_tips);
        TextView tv_message = dialog_settlement.findViewById(R.id.tv_message);
        tv_message.setText(R.string.confirm_settlement);
        TextView tv_bind = dialog_settlement.findViewById(R.id.tv_bind);
        tv_bind.setText(R.string.settlement);
        tv_bind.setTextColor(getResources().getColor(R.color.color_2373f1));
        // The dialog is dismissed before the payment request starts, so its progress indicator is
        // not hidden behind it.
        tv_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_settlement.dismiss();
                settlementAction();
            }
        });

        dialog_settlement.findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_settlement.dismiss();
            }
        });

    }

    @Override
    public void setListener() {
    }

    @Override
    public void initTitleBar(TitleBar titleBar) {
        ImageView iv_back = titleBar.inflateView(1, ImageView.class);
        iv_back.setImageResource(R.drawable.back);

        // Dereferenced on the next statement, so the Intent must carry "key_charge_item".
        mChargeItem = getIntent().getParcelableExtra("key_charge_item");

        titleBar.setTitle(getString(mChargeItem.getBillingStatus() == BillingStatusEnum.Todo.getValue() ?
                R.string.pending_treatment : R.string.close_treatment));
        titleBar.setBackgroundColor(R.color.colorMain);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_treatment_overview;
    }

    @Override
    public void findView() {
        tv_patient_name = findViewById(R.id.tv_patient_name);
        tv_patient_age = findViewById(R.id.tv_patient_age);
        tv_patient_sex = findViewById(R.id.tv_patient_sex);
        ytvCoupon = findViewById(R.id.tvCoupon);
        iv_patient_avatar = findViewById(R.id.iv_patient_avatar);
        ivWeChat = findViewById(R.id.ivWeChat);
        tv_fee_amount = findViewById(R.id.tv_fee_amount);
        tv_fee_item = findViewById(R.id.tv_fee_item);
        tv_chinese_drug_amount = findViewById(R.id.tv_chinese_drug_amount);
        tv_chinese_direction = findViewById(R.id.tv_chinese_direction);
        tv_western_drug_prescription_amount = findViewById(R.id.tv_western_drug_prescription_amount);
        tv_chinese_patent_drug_prescription_amount = findViewById(R.id.tv_chinese_patent_drug_prescription_amount);
        tv_chinese_herbal_drug_amount = findViewById(R.id.tv_chinese_herbal_drug_amount);
        tv_inspection_item_amount = findViewById(R.id.tv_inspection_item_amount);
        rlt_inspection = findViewById(R.id.rlt_inspection);
        rlt_payment_method = findViewById(R.id.rlt_payment_method);
        rlt_footer = findViewById(R.id.rlt_footer);
        rlt_western_prescription = findViewById(R.id.rlt_western_prescription);
        rlt_chinese_patent_drug = findViewById(R.id.rlt_chinese_patent_drug);
        rlt_chinese_herbal_drug = findViewById(R.id.rlt_chinese_herbal_drug);
        rlt_inspection_item = findViewById(R.id.rlt_inspection_item);
        llt_already_pay = findViewById(R.id.llt_already_pay);
        llt_fee = findViewById(R.id.llt_fee);
        llt_chinese_drug = findViewById(R.id.llt_chinese_drug);
        llt_chinese_drug_item = findViewById(R.id.llt_chinese_drug_item);
        lltInspection = findViewById(R.id.lltInspection);
        llt_fee_item = findViewById(R.id.llt_fee_item);
        lv_drug_use = findViewById(R.id.lv_drug_use);

        tv_doctor = findViewById(R.id.tv_doctor);
        tv_date = findViewById(R.id.tv_date);

        tv_already_pay = findViewById(R.id.tv_already_pay);
        tv_amount_title = findViewById(R.id.tv_amount_title);
        tv_account = findViewById(R.id.tv_account);
        dividerPayment = findViewById(R.id.dividerPayment);
        recyclerView = findViewById(R.id.recyclerView);
        btn_confirm = findViewById(R.id.btn_confirm);

        initRecyclerView();
    }


    private void initRecyclerView() {
        // A two-column grid for the chosen payment methods.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                settlementAction();
                break;
            case R.id.btn_patient_detail:
                dialog_patient_detail.show();
                break;
            case R.id.iv_edit:
                dialog_patient_detail.dismiss();
                break;
            // Opens the payment picker with the raw billing JSON, the patient and the current
            // payment list, always with a coupon of 0. The result is handled in onActivityResult
            // under request code 256.
            case R.id.rlt_payment_method: //支付方式
                Intent intent = new Intent(this, SettlementConfirmActivity.class);
                intent.putExtra("cashier_billing_detail", mBillingDetailJsonString);
                intent.putExtra("cashier_patient", mPatient);
                intent.putExtra("settlement_payment_list", mPaymentList);
                intent.putExtra("settlement_coupon", 0);
                startActivityForResult(intent, 256);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends the payment for this bill. Nothing is sent until at least one payment method has been
     * chosen.
     */
    private void settlementAction() {
        if (mPaymentList == null || mPaymentList.size() == 0) {
            Toast.makeText(getApplicationContext(), R.string.choose_payment, Toast.LENGTH_SHORT).show();
            return;
        }

        PayBilling payBilling = new PayBilling(getApplicationContext());
        // The callback hides the progress indicator on failure and again on finish, so a failed
        // request ends with it hidden either way.
        payBilling.payBilling(mBillingID, mBillingType, mPaymentList, -1, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }


            @Override
            public void onSuccess(ResponseData responseData) {
                // The screen closes only on the normal response code; any other code leaves it
                // open with no message.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    finish();
                }

            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 256) {
                mPaymentList = data.getParcelableArrayListExtra("settlement_payment_list");
                int coupon = data.getIntExtra("settlement_coupon", 0);
                // The returned coupon adds to the bill's own discount. With mCoupon 500 and a
                // returned 200, the coupon view shows 700 cents.
                mCouponFee = mCoupon + coupon;
                KLog.e("mCouponFee:" + mCouponFee);
                setPaytmentLayout();
            }

        }
    }

    /**
     * Shows the updated coupon and the chosen payment methods. The grid is hidden for an empty
     * list, and the adapter is created or refreshed otherwise.
     */
    private void setPaytmentLayout() {
        // 支付方式
        ytvCoupon.setYuanWithUnit(mCouponFee);

        if (mPaymentList == null || mPaymentList.size() <= 0) {
            dividerPayment.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            dividerPayment.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            if (mPaymentAdapter == null) {
                mPaymentAdapter = new PaymentAdapter(mPaymentList);
                recyclerView.setAdapter(mPaymentAdapter);
            } else {
                mPaymentAdapter.refreshData(mPaymentList);
            }
        }
    }
}
