/*
 * Settlement screen that shows a bill's receivable, already-paid, fee-item discount, coupon and
 * real amount, and lets the user split the real amount across seven payment rows. Amounts are
 * integer cents. initMemberData derives the starting figures from the fragment arguments: a
 * Billing parcel for drug returns, or a billing JSON plus an optional seeded payment list for
 * normal settlement. resetBillingInfo can later replace those figures from an OVInfo. Editing the
 * coupon or real-amount field runs refreshFee, which recomputes the other field, fills the lone
 * selected payment field and calls resetPayment; resetPayment rebuilds the payment list and hands
 * it to onPayClickListener. That listener must be set before any payment or fee text changes after
 * setListener, because the watchers reach it directly.
 */
package com.torvodex.yizhida.activity.settlement;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.CustomBubbleAttachPopup;
import com.torvodex.yizhida.activity.base.BaseFragment;
import com.torvodex.yizhida.bean.Billing;
import com.torvodex.yizhida.bean.OVInfo;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.bean.PaymentBase;
import com.torvodex.yizhida.util.KeyboardStatusDetector;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.DecimalInputTextWatcher;
import com.torvodex.yizhida.view.YuanEditText;
import com.torvodex.yizhida.view.YuanTextView;
import com.socks.library.KLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the help icon and the payment rows. Its state lives in the
 * fields below and is changed both by listeners and by the public methods the host calls.
 */
public class SettlementConfirmFragment extends BaseFragment implements View.OnClickListener {

    private TextView tvCashPay;
    private TextView tvWechatPay;
    private TextView tvAlipay;
    private TextView tvCardPay;
    private TextView tvMedicarePay;
    private TextView tvScorecardPay;
    private TextView tvBonusPointsPay;

    private ImageView ivHelp;
    private TextView tvFormula;

    private LinearLayout lltCashPay;
    private LinearLayout lltWechatPay;
    private LinearLayout lltAlipay;
    private LinearLayout lltCardPay;
    private LinearLayout lltMedicarePay;
    private LinearLayout lltScorecardPay;
    private LinearLayout lltBonusPointsPay;

    private YuanEditText yetCashPay;
    private YuanEditText yetWechatPay;
    private YuanEditText yetAliPay;
    private YuanEditText yetCardPay;
    private YuanEditText yetMedicarePay;
    private YuanEditText yetScorecardPay;
    private YuanEditText yetBonusPointsPay;

    private TextView tv_receivable_fee;
    private EditText yetCoupon;

    private EditText yetRealFee;
    private YuanTextView ytvScorecardBalance;
    private TextView tvBonusPointsBalance;
    private TextView tv_real_fee;
    private TextView tv1;
    private TextView tv2;

    private TextView tv_already_pay;
    private TextView tvFeeCoupon;
    private LinearLayout llt_coupon;
    private LinearLayout llt_fee_coupon;
    private LinearLayout llt_already_pay;
    private LinearLayout llReceivableFee; // 单独显示应收金额
    private TextView tvCouponTitle;

    /**
     * Number of payment rows currently selected. It is adjusted by the seed loop in
     * initMemberData, by checkPayment and by the payment-field watchers. refreshFee and
     * checkPayment treat the value 1 as the cue to auto-fill yetOperate.
     */
    private int mCheckCount;
    // 仅选中一种付款方式时自动填充金额的输入框
    private YuanEditText yetOperate;
    /**
     * Created in setListener and unregistered in onDestroyView. Its callback clears focus when the
     * keyboard hides, which runs the coupon and real-fee focus listeners and reformats their text.
     */
    private KeyboardStatusDetector keyboardStatusDetector;

    //订单总金额
    private int mTotalFee;
    //订单调价后金额
    private int mTotalFeeAdjust;
    // 已收金额，已付过的费用
    private int mTotalFeeReal;
    // 费用项优惠金额
    private int mTotalFeeOnDiscount;
    private int mBillingID;
    // 账单类型
    private int mBillingType = 3;
    // 是否来自售药
    private boolean mIsFromSaleDrug;
    /**
     * Set from the is_return_sale_drug argument. When true, the amounts come from mBilling instead
     * of the billing JSON, and refreshFee recomputes the real amount from the coupon alone.
     */
    private boolean mIsReturnSaleDrug;
    /**
     * True when the computed real amount is negative. It negates cash entries in
     * createPaymentList, drops the balance caps in checkPayment and switches checkResult to the
     * refund-limit check; resetBillingInfo can set it either way.
     */
    private boolean mIsRefund;
    //折扣金额
    private int mCouponFee;
    //付费者信息
    private Patient mPatient;


    // 用于避免在自动计算时,多次触发onTextChange
    private boolean mIsTextChangeManual = false;

    /**
     * Read only in return-drug mode, where initMemberData loads it from the return_billing
     * argument.
     */
    private Billing mBilling;

    private int mTradePlatform;


    /**
     * Binds every view field from the inflated layout. onViewCreated calls it before
     * initMemberData and setListener, and both of those dereference these fields.
     */
    public void findView(View view) {
        llReceivableFee = view.findViewById(R.id.llReceivableFee);
        tv2 = view.findViewById(R.id.tv2);
        tv1 = view.findViewById(R.id.tv1);

        tvCouponTitle = view.findViewById(R.id.tvCouponTitle);
        //优惠
        llt_fee_coupon = view.findViewById(R.id.llt_fee_coupon);
        ivHelp = view.findViewById(R.id.ivHelp);

        llt_coupon = view.findViewById(R.id.llt_coupon);
        //已付
        llt_already_pay = view.findViewById(R.id.llt_already_pay);

        lltCashPay = view.findViewById(R.id.lltCashPay);
        lltWechatPay = view.findViewById(R.id.lltWechatPay);

        lltAlipay = view.findViewById(R.id.lltAlipay);
        lltCardPay = view.findViewById(R.id.lltCardPay);

        lltMedicarePay = view.findViewById(R.id.lltMedicarePay);
        lltScorecardPay = view.findViewById(R.id.lltScorecardPay);

        lltBonusPointsPay = view.findViewById(R.id.lltBonusPointsPay);

        tvFormula = view.findViewById(R.id.tvFormula);

        tv_receivable_fee = view.findViewById(R.id.tv_receivable_fee);

        yetCoupon = view.findViewById(R.id.yetCoupon);
        tv_real_fee = view.findViewById(R.id.tv_real_fee);

        tv_already_pay = view.findViewById(R.id.tv_already_pay);
        tvFeeCoupon = view.findViewById(R.id.tvFeeCoupon);


        tvCashPay = view.findViewById(R.id.tvCashPay);
        tvWechatPay = view.findViewById(R.id.tvWechatPay);

        tvAlipay = view.findViewById(R.id.tvAlipay);
        tvCardPay = view.findViewById(R.id.tvCardPay);

        tvMedicarePay = view.findViewById(R.id.tvMedicarePay);
        tvScorecardPay = view.findViewById(R.id.tvScorecardPay);

        tvBonusPointsPay = view.findViewById(R.id.tvBonusPointsPay);
        tvBonusPointsBalance = view.findViewById(R.id.tvBonusPointsBalance);

        yetRealFee = view.findViewById(R.id.yetRealFee);

        yetCashPay = view.findViewById(R.id.yetCashPay);
        yetWechatPay = view.findViewById(R.id.yetWechatPay);
        yetAliPay = view.findViewById(R.id.yetAliPay);
        yetCardPay = view.findViewById(R.id.yetCardPay);
        yetMedicarePay = view.findViewById(R.id.yetMedicarePay);
        yetScorecardPay = view.findViewById(R.id.yetScorecardPay);
        yetBonusPointsPay = view.findViewById(R.id.yetBonusPointsPay);
        ytvScorecardBalance = view.findViewById(R.id.ytvScorecardBalance);

    }

    /**
     * Only inflates the layout; view lookup and data binding happen in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceSstate) {
        return inflater.inflate(R.layout.fragment_settlement_confirm, container, false);
    }

    /**
     * Runs findView, initMemberData and setListener in that order. The coupon, real-fee and
     * payment text watchers are attached only in setListener, so the many setText calls in
     * initMemberData fire neither refreshFee nor resetPayment.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findView(view);
        initMemberData();
        setListener();
    }

    /**
     * Reads the arguments into the amount fields and fills the views in one of two modes: drug
     * return, driven by the Billing parcel, or normal settlement, driven by the billing JSON and
     * an optional payment list. The focus listeners and decimal watchers at the end are attached
     * in both modes.
     */
    public void initMemberData() {
        // A missing patient is replaced by an empty Patient, so the later VIPGroup,
        // getTotalBalance and getTotalPoint reads always have an object.
        mPatient = getArguments().getParcelable("cashier_patient");
        if (mPatient == null) {
            mPatient = new Patient();
        }

        mIsFromSaleDrug = getArguments().getBoolean("settlement_is_from_sale_drug", false);
        mIsReturnSaleDrug = getArguments().getBoolean("is_return_sale_drug", false);

        // Drug-sale settlement hides the scorecard and bonus-points rows, so neither can be
        // clicked.
        if (mIsFromSaleDrug) {
            lltScorecardPay.setVisibility(View.GONE);
            lltBonusPointsPay.setVisibility(View.GONE);
        }

        // 退药结算
        if (mIsReturnSaleDrug) {
            // Return mode disables the coupon and real-fee fields, hides the points and medicare
            // rows, and switches the formula and the label to their refund strings.
            lltBonusPointsPay.setVisibility(View.GONE);
            yetCoupon.setEnabled(false);
            tvFormula.setText(R.string.refund_formula);
            tv_real_fee.setText(R.string.real_refund);
            yetRealFee.setEnabled(false);
            lltMedicarePay.setVisibility(View.GONE);
            String returnSaleDrugAmount = StringUtils.addYuanUnit(String.valueOf(getArguments().getFloat("return_sale_drug_amount", 0)));

            yetRealFee.setText(returnSaleDrugAmount);

            llt_already_pay.setVisibility(View.VISIBLE);

            mBilling = getArguments().getParcelable("return_billing");
            // The Billing total is in cents and is shown divided by 100 with two decimals, so 5000
            // becomes 50.00 followed by the unit string.
            tv_receivable_fee.setText(
                    String.format("%.2f", mBilling.getTotalFee() / 100f) + getResources().getString(R.string.yuan));
            // The on-sale fee is shown as a positive coupon; Math.abs turns -300 into 300.
            int fee = Math.abs(mBilling.getTotalFeeOnSale());
            yetCoupon.setText(String.format("%s",
                    StringUtils.centToYuanKeepZero(fee)));
            // Real amount is |TotalFeeReal - TotalFee + fee|. For example, paid 5000, total 4000
            // and fee 300 give |5000 - 4000 + 300| = 1300. refreshFee repeats this formula
            // whenever the coupon changes in this mode.
            yetRealFee.setText(String.format("%s",
                    StringUtils.centToYuanKeepZero(Math.abs(mBilling.getTotalFeeReal() - mBilling.getTotalFee() + fee))));

            llt_already_pay.setVisibility(View.VISIBLE);
            // The paid amount goes into the hint rather than the text, so it is visible only while
            // the view has no text.
            tv_already_pay.setHint(
                    String.format("%.2f", mBilling.getTotalFeeReal() / 100f) + getResources().getString(R.string.yuan));

            ytvScorecardBalance.setVisibility(View.GONE);

        } else {
            // Normal settlement: the billing detail arrives as a JSON string whose amounts are
            // integer cents.
            String billingDetailJson = getArguments().getString("cashier_billing_detail");
            mTradePlatform = getArguments().getInt("cashier_trade_platfrom", 1);
            //得到账单详情里已产生的各种金额如（分）
            try {
                // getInt throws JSONException for a missing or non-numeric key, and the catch only
                // logs it. Fields read before the failing key keep their new values; the rest keep
                // their defaults, which are 0, or 3 for mBillingType.
                JSONObject jsonObject = new JSONObject(billingDetailJson);
                mTotalFeeAdjust = jsonObject.getInt("TotalFeeAdjust");
                mTotalFee = jsonObject.getInt("TotalFee");
                mTotalFeeReal = jsonObject.getInt("TotalFeeReal");
                mBillingID = jsonObject.getInt("BillingID");
                mBillingType = jsonObject.getInt("BillingType");
                // TotalFeeOnDiscount is optional and stays 0 when absent.
                if (jsonObject.has("TotalFeeOnDiscount")) {
                    mTotalFeeOnDiscount = jsonObject.getInt("TotalFeeOnDiscount");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


            // The already-paid row is shown only when something has been paid; zero or a negative
            // value hides it.
            if (mTotalFeeReal > 0) {
                tv_already_pay.setHint(
                        String.format("%.2f", mTotalFeeReal / 100f) + getResources().getString(R.string.yuan));
                llt_already_pay.setVisibility(View.VISIBLE);
            } else {
                llt_already_pay.setVisibility(View.GONE);
            }

            // The coupon argument defaults to 0. It is added into the real-amount sum below and
            // displayed negated further down, so a value of -500 lowers the sum by 500 and shows
            // as a positive coupon.
            mCouponFee = getArguments().getInt("settlement_coupon", 0);
            KLog.e("billingDetailJson:" + mCouponFee);
            // 实收金额，退款时为负数
            int realFee = mTotalFeeAdjust - mTotalFeeReal + mCouponFee + mTotalFeeOnDiscount;
            // Example: adjusted 10000, paid 12000, coupon -500 and discount -200 give 10000 -
            // 12000 - 500 - 200 = -2700. That enters refund mode and shows 2700 as the refund.
            // With paid 3000 instead, the result is 6300 and normal collection continues.
            if (realFee < 0) {
                lltMedicarePay.setVisibility(View.VISIBLE);
                mIsRefund = true;
                tv_real_fee.setText(R.string.real_refund);
                // In refund mode the real-fee field cannot take focus, so refreshFee's real-fee
                // branch never runs and the refund changes only through the coupon field.
                yetRealFee.setFocusable(false);
                ytvScorecardBalance.setVisibility(View.GONE);
                lltBonusPointsPay.setVisibility(View.GONE);

            } else {
                // 非组长的组员使用组长的储值与积分
                if (!TextUtils.isEmpty(mPatient.VIPGroup) && !mPatient.VIPGroupLeader &&
                        !mPatient.VIPGroup.equals("0")) {
                    // Only these two labels change, and only for a patient who belongs to a group
                    // other than "0" and is not its leader. The balance and points shown below
                    // still come from mPatient.
                    tvScorecardPay.setText("组长储值支付余额");
                    tvBonusPointsPay.setText("组长积分");
                }


            }

            // 展示应收
            String totalFeeString = String.format("%.2f", mTotalFee / 100f);
            // Receivable here is mTotalFee, the unadjusted total; resetBillingInfo shows
            // mTotalFeeAdjust instead.
            tv_receivable_fee.setText(totalFeeString + getResources().getString(R.string.yuan));
            llReceivableFee.setVisibility(View.VISIBLE);

            // Stores the discount back into mTotalFeeOnDiscount and renders it negated in
            // tvFeeCoupon.
            refreshTotalFeeOnDiscount(mTotalFeeOnDiscount);


            // 优惠金额
            if (mBillingType == 5) {
                // Bill type 5 shows the coupon as its absolute value. Other types show it negated,
                // which differs from the absolute value only when mCouponFee is positive.
                yetCoupon.setText(String.format("%s",
                        StringUtils.centToYuanKeepZero(Math.abs(mCouponFee))));
            } else {
                // ~x + 1 is the two's-complement negation of x, so -500 becomes 500 and 300
                // becomes -300; Integer.MIN_VALUE maps to itself.
                int feeTemp = ~mCouponFee + 1;
                yetCoupon.setText(String.format("%s",
                        StringUtils.centToYuanKeepZero(feeTemp)));
            }

            // 实收金额
            if (mBillingType == 5) {
                // Type 5 takes the real amount from the unadjusted total, TotalFee - TotalFeeReal
                // - coupon. For example, 10000 - 3000 - (-500) = 7500. This type also hides the
                // fee-item discount row.
                yetRealFee.setText(String.format("%s",
                        StringUtils.centToYuanKeepZero(mTotalFee - mTotalFeeReal - mCouponFee)));
                llt_fee_coupon.setVisibility(View.GONE);
                tvCouponTitle.setText("优惠金额");
            } else {
                // Other types show the magnitude of realFee; the sign is carried by mIsRefund and
                // the refund label.
                yetRealFee.setText(String.format("%s",
                        StringUtils.centToYuanKeepZero(Math.abs(realFee))));
            }

            // 显示已有的付款方式
            ArrayList<PaymentBase> paymentList = getArguments().getParcelableArrayList("settlement_payment_list");
            // A null or empty list leaves every row unselected and mCheckCount at 0.
            if (paymentList != null && paymentList.size() > 0) {
                // Entries whose platform has no case in the second switch leave their row
                // unselected and are not counted. When several entries match, yetOperate ends on
                // the last one.
                mCheckCount = paymentList.size();
                for (PaymentBase paymentBase : paymentList) {
                    // Each entry's part amount is written into the field of the row it maps to.
                    int totalFeePart = paymentBase.getTotalFeePart();

                    int paymentMethod = -1;
                    // Maps the platform name to a row index; a null name would throw
                    // NullPointerException from the string switch. Only the cash, medicare,
                    // WeChat, Alipay and Unionpay rows can be seeded here.
                    switch (paymentBase.getTradePlatform()) {
                        case "Cash":
                            paymentMethod = 0;
                            break;
                        case "Medicare":
                            paymentMethod = 1;
                            break;
                        case "WeChat":
                            paymentMethod = 2;
                            break;
                        case "Alipay":
                            paymentMethod = 3;
                            break;
                        case "Unionpay":
                            paymentMethod = 4;
                            break;
                    }

                    // Each matched entry selects its row, writes its field and becomes yetOperate.
                    // No field watchers exist yet, so these writes neither change mCheckCount nor
                    // publish the list.
                    switch (paymentMethod) {
                        case 0:
                            tvCashPay.setSelected(true);
                            yetCashPay.setYuanWithUnit(totalFeePart);
                            yetOperate = yetCashPay;
                            break;
                        case 1:
                            tvMedicarePay.setSelected(true);
                            yetMedicarePay.setYuanWithUnit(totalFeePart);
                            yetOperate = yetMedicarePay;
                            break;
                        case 2:
                            tvWechatPay.setSelected(true);
                            yetWechatPay.setYuanWithUnit(totalFeePart);
                            yetOperate = yetWechatPay;
                            break;
                        case 3:
                            tvAlipay.setSelected(true);
                            yetAliPay.setYuanWithUnit(totalFeePart);
                            yetOperate = yetAliPay;
                            break;
                        case 4:
                            tvCardPay.setSelected(true);
                            yetCardPay.setYuanWithUnit(totalFeePart);
                            yetOperate = yetCardPay;
                            break;
                        default:
                            mCheckCount--;
                            break;
                    }
                }
            }
            // Balance and points are shown from mPatient; checkPayment and checkResult compare
            // against the same two getters.
            ytvScorecardBalance.setYuanWithUnit(mPatient.getTotalBalance());
            tvBonusPointsBalance.setText(String.valueOf(mPatient.getTotalPoint()));

            // Refund mode replaces the formula text and recolours the real amount and its unit
            // label.
            if (mIsRefund) {
                tvFormula.setText("实退金额 = 已收金额 - (应收金额 - 优惠金额 - 费用项优惠)");
                yetRealFee.setTextColor(getResources().getColor(R.color.color_206ef0));
                tv2.setTextColor(getResources().getColor(R.color.color_206ef0));
            }
            // Runs after the coupon text is set, because checkCoupon parses that text to decide
            // whether the field stays editable.
            checkCoupon();


        }

        // Gaining focus sets inputType to 0, which is what allows refreshFee's coupon branch to
        // run. Losing focus reformats the text to two decimals, or to 0.00 when empty, and shows
        // the unit label again. Float.valueOf throws NumberFormatException on text that is not a
        // number.
        yetCoupon.setOnFocusChangeListener((v, hasFocus) -> {
            String originalText = StringUtils.trimUnit(yetCoupon.getText().toString());
            if (hasFocus) {
                inputType = 0;
                yetCoupon.selectAll();
                tv1.setVisibility(View.GONE);
            } else {
                if (!StringUtils.isEmpty(originalText)) {
                    yetCoupon.setText(String.format("%.2f", Float.valueOf(originalText)));
                } else {
                    yetCoupon.setText("0.00");
                }
                tv1.setVisibility(View.VISIBLE);
            }
        });
        // Same pattern for the real-fee field, where inputType 1 enables refreshFee's real-fee
        // branch.
        yetRealFee.setOnFocusChangeListener((v, hasFocus) -> {
            String originalText = StringUtils.trimUnit(yetRealFee.getText().toString());
            if (hasFocus) {
                inputType = 1;
                yetRealFee.selectAll();
                tv2.setVisibility(View.GONE);
            } else {
                if (!StringUtils.isEmpty(originalText)) {
                    yetRealFee.setText(String.format("%.2f", Float.valueOf(originalText)));
                } else {
                    yetRealFee.setText("0.00");
                }
                tv2.setVisibility(View.VISIBLE);
            }
        });


        // The decimal watchers are added here, before setListener adds the refreshFee watchers, so
        // they sit earlier in each field's watcher list.
        yetRealFee.addTextChangedListener(new DecimalInputTextWatcher(yetRealFee));
        yetCoupon.addTextChangedListener(new DecimalInputTextWatcher(yetCoupon));
    }

    /**
     * Wires the row clicks, the keyboard detector and the text watchers. It runs after
     * initMemberData, so the initial field values are written without firing these watchers.
     */
    public void setListener() {
        ivHelp.setOnClickListener(this);

        lltCashPay.setOnClickListener(this);
        lltWechatPay.setOnClickListener(this);
        lltAlipay.setOnClickListener(this);
        lltCardPay.setOnClickListener(this);
        lltMedicarePay.setOnClickListener(this);
        lltBonusPointsPay.setOnClickListener(this);
        lltScorecardPay.setOnClickListener(this);

        keyboardStatusDetector = new KeyboardStatusDetector();
        keyboardStatusDetector.registerFragment(this);
        // When the keyboard hides, the focused view loses focus, which runs the focus listeners
        // and reformats whichever amount was being edited.
        keyboardStatusDetector.setmVisibilityListener(visibility -> {
            if (!visibility) {
                View focusView = getActivity().getCurrentFocus();
                if (focusView != null) {
                    focusView.clearFocus();
                }
            }
        });

        // Typing into a payment field whose row is unselected selects and counts that row, so
        // manual entry and row clicks keep mCheckCount consistent. Every change then republishes
        // the payment list.
        yetCashPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // checkPayment selects a row before writing its text, so text it writes is never
                // counted twice here. Clearing a field to empty never selects its row.
                if (!TextUtils.isEmpty(s.toString()) && !tvCashPay.isSelected()) {
                    tvCashPay.setSelected(true);
                    mCheckCount++;
                }
                // Called for every edit, including those made by refreshFee and checkPayment, so
                // onPayClickListener must already be set.
                resetPayment();
            }
        });

        // This watcher and the five after it repeat the cash-field logic, each for its own row.
        yetWechatPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()) && !tvWechatPay.isSelected()) {
                    tvWechatPay.setSelected(true);
                    mCheckCount++;
                }
                resetPayment();
            }
        });

        yetAliPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()) && !tvAlipay.isSelected()) {
                    tvAlipay.setSelected(true);
                    mCheckCount++;
                }
                resetPayment();
            }
        });

        yetCardPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()) && !tvCardPay.isSelected()) {
                    tvCardPay.setSelected(true);
                    mCheckCount++;
                }
                resetPayment();
            }
        });

        yetMedicarePay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()) && !tvMedicarePay.isSelected()) {
                    tvMedicarePay.setSelected(true);
                    mCheckCount++;
                }
                resetPayment();
            }
        });

        yetScorecardPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()) && !tvScorecardPay.isSelected()) {
                    tvScorecardPay.setSelected(true);
                    mCheckCount++;
                }
                resetPayment();
            }
        });

        yetBonusPointsPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()) && !tvBonusPointsPay.isSelected()) {
                    tvBonusPointsPay.setSelected(true);
                    mCheckCount++;
                }
                resetPayment();
            }
        });

        // Uses onTextChanged, so refreshFee runs for every change, including the changes
        // refreshFee itself makes; the mIsTextChangeManual guard stops that from recursing. The
        // unit label next to the field is blanked while the field is empty.
        yetCoupon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshFee();
                if (TextUtils.isEmpty(s)) {
                    tv1.setText("");
                } else {
                    tv1.setText("元");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Mirror of the coupon watcher for the real-fee field, driving tv2 instead of tv1.
        yetRealFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshFee();
                if (TextUtils.isEmpty(s)) {
                    tv2.setText("");
                } else {
                    tv2.setText("元");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 优惠券的更新会被钱数的更新触发，所以需要有个mIsTextChangeManual变量测保证这个刷新钱数的方法执行一次。
     * 添加输入时触发的inputType 避免一次执行多个case
     */
    int inputType = -1;

    /**
     * Recomputes whichever of coupon and real amount the user is not editing, then auto-fills the
     * single selected payment field and republishes the list. Nested calls triggered by its own
     * setText calls find the guard set and only call resetPayment. When neither field has focus,
     * feeReal stays equal to the parsed real-fee text.
     */
    private void refreshFee() {
        KLog.e("billingDetailJson:refreshFee()");
        if (!mIsTextChangeManual) {
            mIsTextChangeManual = true;
            //实收
            int feeReal = StringUtils.trimUnitToYuan(yetRealFee.getText().toString());
            //折扣
            int feeCoupon = StringUtils.trimUnitToYuan(yetCoupon.getText().toString());
            // Return mode ignores focus and always derives the real amount from the coupon, using
            // the same formula as initMemberData.
            if (mIsReturnSaleDrug) {
                int totalFee = mBilling.getTotalFee();
                feeReal = Math.abs(mBilling.getTotalFeeReal() - totalFee + feeCoupon);
                yetRealFee.setText(StringUtils.centToYuan(feeReal));
            } else {
                int totalFeeAdjust = mTotalFeeAdjust;
                // 账单类型为5时以订单总金额计算
                if (mBillingType == 5) {
                    // For bill type 5 the limits below use mTotalFee instead of the adjusted
                    // total.
                    totalFeeAdjust = mTotalFee;
                }
                // The focus check picks the branch, and inputType confirms that the focus arrived
                // through the focus listener. On a mismatch the guard is cleared and the method
                // returns without calling resetPayment.
                if (yetRealFee.isFocused()) {
                    if (inputType != 1) {
                        mIsTextChangeManual = false;
                        return;
                    }
                    // couponTemp is the negated discount, so -200 becomes 200.
                    int couponTemp = ~mTotalFeeOnDiscount + 1;
                    // Coupon = total - paid - negated discount - real. With 10000, 3000 and 200
                    // and a typed real amount of 6000, that is 10000 - 3000 - 200 - 6000 = 800.
                    int feeCouponBill = mTotalFee - mTotalFeeReal - couponTemp - feeReal;
                    KLog.e("billingDetailJson:" + feeCouponBill);
                    // This setText fires the coupon watcher. Its refreshFee call is
                    // short-circuited by the guard but still republishes the list.
                    yetCoupon.setText(String.format("%s", StringUtils.centToYuan(feeCouponBill)));
                    // Keeps the cursor at the end of the real-fee text while the user types.
                    yetRealFee.setSelection(yetRealFee.getText().length());
                } else if (yetCoupon.isFocused()) {
                    if (inputType != 0) {
                        mIsTextChangeManual = false;
                        return;
                    }
                    if (mIsRefund) {
                        //如果优惠大于应收金额，优惠自动调整为订单总金额
                        boolean isExceed = false;
                        // A typed coupon above totalFeeAdjust is replaced with mTotalFee and the
                        // cursor is moved to its end. isExceed then skips the second cursor move
                        // below.
                        if (feeCoupon > totalFeeAdjust) {
                            feeCoupon = mTotalFee;
                            isExceed = true;
                            yetCoupon.setText(String.format("%s",
                                    StringUtils.centToYuan(feeCoupon)));
                            yetCoupon.setSelection(String.format("%s",
                                    StringUtils.centToYuan(mTotalFee)).length());
                        }
                        int realFeeTemp = totalFeeAdjust - mTotalFeeReal - feeCoupon;
                        // Refund = adjusted - paid - coupon + discount, shown as a magnitude. For
                        // example, 10000 - 12000 - 500 + (-200) = -2700 is displayed as 2700.
                        feeReal = realFeeTemp + mTotalFeeOnDiscount;
                        yetRealFee.setText(String.format("%s",
                                StringUtils.centToYuan(Math.abs(feeReal))));
                        if (!isExceed) {
                            yetCoupon.setSelection(
                                    String.format("%s", yetCoupon.getText().toString()
                                    ).length());
                        }

                    } else {
                        int feeSum = mTotalFeeReal;
                        // 实收金额
                        feeReal = totalFeeAdjust - feeSum - feeCoupon + mTotalFeeOnDiscount;
                        // If coupon plus negated discount exceeds the total, as with 9900 + 200 >
                        // 10000, the coupon is pulled back to total - paid - negated discount
                        // (10000 - 3000 - 200 = 6800) and the real amount is set to 0.
                        if (feeCoupon + (~mTotalFeeOnDiscount + 1) > mTotalFee) {
                            yetCoupon.setText(String.format("%s",
                                    StringUtils.centToYuan(mTotalFee - mTotalFeeReal - (~mTotalFeeOnDiscount + 1) - 0)));
                            feeReal = 0;
                            yetRealFee.setText(String.format("%s", "0"));
                            yetCoupon.setSelection(
                                    String.format("%s", yetCoupon.getText().toString()
                                    ).length());
                        } else if (feeReal < 0) {
                            // A negative real amount is clamped the same way: the coupon is reset
                            // to that same ceiling and the real amount is shown as zero.
                            yetCoupon.setText(String.format("%s",
                                    StringUtils.centToYuan(mTotalFee - mTotalFeeReal - (~mTotalFeeOnDiscount + 1) - 0)));
                            feeReal = 0;
                            yetRealFee.setText(String.format("%s",
                                    StringUtils.centToYuan(0.0F)));
                            yetCoupon.setSelection(
                                    String.format("%s", yetCoupon.getText().toString()
                                    ).length());

                        } else {
                            // Otherwise the computed real amount is shown and the cursor stays at
                            // the end of the coupon text.
                            yetRealFee.setText(String.format("%s",
                                    StringUtils.centToYuan(Math.abs(feeReal))));
                            yetCoupon.setSelection(
                                    String.format("%s", yetCoupon.getText().toString()
                                    ).length());
                        }

                    }

                }
            }

            // With exactly one row selected, its field follows the real amount. Writing that field
            // fires its watcher, which republishes the list.
            if (mCheckCount == 1) {
                if (yetOperate != null) {
                    yetOperate.setYuanWithoutUnit(feeReal);
                }
            }
            // Cleared before resetPayment so that later user edits are processed again.
            mIsTextChangeManual = false;
        }
        // Runs on every call, including nested ones that skipped the computation, so the host
        // always receives the latest list.
        resetPayment();
    }

    /**
     * Toggles one payment row and keeps mCheckCount in step. Selecting the only row fills it with
     * the real amount, selecting an additional row fills it with the unpaid remainder, and
     * deselecting clears its field. It handles the seven rows wired in setListener.
     */
    private void checkPayment(LinearLayout linearLayout) {
        TextView currentCheckView = null;
        YuanEditText paymentView = null;

        switch (linearLayout.getId()) {
            case R.id.lltCashPay:
                currentCheckView = tvCashPay;
                paymentView = yetCashPay;
                break;
            case R.id.lltWechatPay:
                currentCheckView = tvWechatPay;
                paymentView = yetWechatPay;
                break;
            case R.id.lltAlipay:
                currentCheckView = tvAlipay;
                paymentView = yetAliPay;
                break;
            case R.id.lltCardPay:
                currentCheckView = tvCardPay;
                paymentView = yetCardPay;
                break;
            case R.id.lltMedicarePay:
                currentCheckView = tvMedicarePay;
                paymentView = yetMedicarePay;
                break;
            case R.id.lltScorecardPay:
                currentCheckView = tvScorecardPay;
                paymentView = yetScorecardPay;
                break;
            case R.id.lltBonusPointsPay:
                currentCheckView = tvBonusPointsPay;
                paymentView = yetBonusPointsPay;
                break;
        }
        // The row state is flipped before any field text is written, so the field's watcher sees
        // the row as selected and does not count it again.
        boolean isSelected = !currentCheckView.isSelected();
        currentCheckView.setSelected(isSelected);
        if (isSelected) {
            mCheckCount++;
        } else {
            mCheckCount--;
            // Clearing the text fires the field's watcher; empty text never re-selects the row,
            // and the watcher republishes the list.
            paymentView.setText("");
        }

        // When exactly one row is selected, yetOperate becomes the first selected row in this
        // fixed order: cash, WeChat, Alipay, card, medicare, scorecard, points.
        if (mCheckCount == 1) {
            if (tvCashPay.isSelected()) {
                yetOperate = yetCashPay;
            } else if (tvWechatPay.isSelected()) {
                yetOperate = yetWechatPay;
            } else if (tvAlipay.isSelected()) {
                yetOperate = yetAliPay;
            } else if (tvCardPay.isSelected()) {
                yetOperate = yetCardPay;
            } else if (tvMedicarePay.isSelected()) {
                yetOperate = yetMedicarePay;
            } else if (tvScorecardPay.isSelected()) {
                yetOperate = yetScorecardPay;
            } else if (tvBonusPointsPay.isSelected()) {
                yetOperate = yetBonusPointsPay;
            }
            //只选中一种付款方式时，向其输入框中填充实收金额。
            int realFee = StringUtils.trimUnitToYuan(yetRealFee.getText().toString());
            // Outside refund mode the fill is capped at the patient's balance or points. For
            // example, a real amount of 6300 with a balance of 4000 fills 4000.
            if (!mIsRefund) {
                if (yetOperate == yetScorecardPay) {
                    if (realFee > mPatient.getTotalBalance()) {
                        realFee = mPatient.getTotalBalance();
                    }
                } else if (yetOperate == yetBonusPointsPay) {
                    if (realFee > mPatient.getTotalPoint()) {
                        realFee = mPatient.getTotalPoint();
                    }
                }
            }
            // Writing the field fires its watcher, which republishes the list.
            yetOperate.setYuanWithUnit(realFee);
        }

        // Only a newly selected row among several is pre-filled; deselecting a row never
        // redistributes the amounts.
        if (mCheckCount > 1 && isSelected) {
            // The remainder is the real amount minus the selected fields. For example, a real
            // amount of 6300 with 5000 already in cash leaves 1300 for the new row. For scorecard
            // or points it is capped by balance or points, and it is written only when positive.
            int allPay = calculateAllPay();

            if (paymentView == yetScorecardPay) {
                if (allPay > mPatient.getTotalBalance()) {
                    allPay = mPatient.getTotalBalance();
                }
            } else if (paymentView == yetBonusPointsPay) {
                if (allPay > mPatient.getTotalPoint()) {
                    allPay = mPatient.getTotalPoint();
                }
            }
            if (allPay > 0) {
                paymentView.setYuanWithUnit(allPay);
            }
        }
        // This direct call is guarded, but the field watchers call resetPayment regardless.
        if (onPayClickListener != null) {
            resetPayment();
        }
    }

    /**
     * 生成付款列表并通过接口回调通知外部。
     */
    private void resetPayment() {
        // The list is rebuilt from scratch from the currently selected rows on each call.
        ArrayList<PaymentBase> paymentList = createPaymentList();
        String couponFeeStr = yetCoupon.getText().toString();
        // The coupon is passed as the parsed integer, while the real amount is passed as the raw
        // field text.
        int couponFee = StringUtils.trimUnitToYuan(couponFeeStr);
        //退款时储值卡金额取负值。
        if(mIsRefund) {
            // In refund mode, entries whose platform string equals the label compared here get
            // their part negated; createPaymentList has already negated cash.
            for (PaymentBase paymentBase : paymentList) {
                if (paymentBase.getTradePlatformString().equals("储值卡")) {
                    paymentBase.setTotalFeePart(-paymentBase.getTotalFeePart());
                }
            }
        }
        onPayClickListener.onPayClickListener(paymentList, couponFee, yetRealFee.getText().toString());
    }

    /**
     * Returns the real amount minus the sum of the selected payment fields: positive means
     * underpaid, negative overpaid, zero balanced. Unselected rows are ignored even if their
     * fields hold text.
     */
    private int calculateAllPay() {
        int payTotal = StringUtils.trimUnitToYuan(yetRealFee.getText().toString());
        int temp = 0;
        if (tvCashPay.isSelected()) {
            temp += yetCashPay.getYuanInt();
        }
        if (tvWechatPay.isSelected()) {
            temp += yetWechatPay.getYuanInt();
        }
        if (tvAlipay.isSelected()) {
            temp += yetAliPay.getYuanInt();
        }

        if (tvCardPay.isSelected()) {
            temp += yetCardPay.getYuanInt();
        }

        if (tvMedicarePay.isSelected()) {
            temp += yetMedicarePay.getYuanInt();
        }
        if (tvScorecardPay.isSelected()) {
            temp += yetScorecardPay.getYuanInt();
        }
        if (tvBonusPointsPay.isSelected()) {
            temp += yetBonusPointsPay.getYuanInt();
        }

        // Example: real 6300, cash 5000 and WeChat 1000 give 6300 - 6000 = 300.
        return payTotal - temp;
    }

    /**
     * Builds one PaymentBase per selected row, in fixed order, using the field's integer value and
     * the PaymentType name as the platform.
     */
    private ArrayList<PaymentBase> createPaymentList() {
        ArrayList<PaymentBase> paymentList = new ArrayList<>();

        if (tvCashPay.isSelected()) {
            int cashFee = yetCashPay.getYuanInt();
            PaymentBase paymentBase = new PaymentBase();
            // Only cash is negated here in refund mode; the other rows keep the positive field
            // value unless resetPayment's label check negates them.
            paymentBase.setTotalFeePart(mIsRefund ? -cashFee : cashFee);
            paymentBase.setTradePlatform(PaymentBase.PaymentType.Cash.toString());
            paymentList.add(paymentBase);
        }
        if (tvWechatPay.isSelected()) {
            int wechatFee = yetWechatPay.getYuanInt();
            PaymentBase paymentBase = new PaymentBase();
            paymentBase.setTotalFeePart(wechatFee);
            paymentBase.setTradePlatform(PaymentBase.PaymentType.WeChat.toString());
            paymentList.add(paymentBase);
        }

        if (tvAlipay.isSelected()) {
            int aliPayFee = yetAliPay.getYuanInt();
            PaymentBase paymentBase = new PaymentBase();
            paymentBase.setTotalFeePart(aliPayFee);
            paymentBase.setTradePlatform(PaymentBase.PaymentType.Alipay.toString());
            paymentList.add(paymentBase);
        }

        if (tvCardPay.isSelected()) {
            int cardPayFee = yetCardPay.getYuanInt();
            PaymentBase paymentBase = new PaymentBase();
            paymentBase.setTotalFeePart(cardPayFee);
            paymentBase.setTradePlatform(PaymentBase.PaymentType.Unionpay.toString());
            paymentList.add(paymentBase);
        }

        if (tvMedicarePay.isSelected()) {
            int medicarePayFee = yetMedicarePay.getYuanInt();
            PaymentBase paymentBase = new PaymentBase();
            paymentBase.setTotalFeePart(medicarePayFee);
            paymentBase.setTradePlatform(PaymentBase.PaymentType.Medicare.toString());
            paymentList.add(paymentBase);
        }

        if (tvScorecardPay.isSelected()) {
            int scorecardPayFee = yetScorecardPay.getYuanInt();
            PaymentBase paymentBase = new PaymentBase();
            paymentBase.setTotalFeePart(scorecardPayFee);
            paymentBase.setTradePlatform(PaymentBase.PaymentType.Scorecard.toString());
            paymentList.add(paymentBase);
        }
        if (tvBonusPointsPay.isSelected()) {
            int bonusPointsPayFee = yetBonusPointsPay.getYuanInt();
            PaymentBase paymentBase = new PaymentBase();
            paymentBase.setTotalFeePart(bonusPointsPayFee);
            paymentBase.setTradePlatform(PaymentBase.PaymentType.BonusPoints.toString());
            paymentList.add(paymentBase);
        }

        return paymentList;
    }

    /**
     * Set by the host; it receives the payment list, the coupon and the real-fee text after each
     * change.
     */
    public OnPayClickListener onPayClickListener;

    public interface OnPayClickListener {
        void onPayClickListener(ArrayList<PaymentBase> paymentList, int feeCoupon, String realFee);
    }

    /**
     * The help icon shows tvFormula's current text in a bubble anchored to the icon; each payment
     * row toggles through checkPayment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivHelp: {
                Context context = getContext();
                XPopup.Builder builder = new XPopup.Builder(getContext());
                builder.isDestroyOnDismiss(true).atView(ivHelp).hasShadowBg(false).asCustom(new CustomBubbleAttachPopup(context, tvFormula.getText().toString())
                        .setArrowWidth(XPopupUtils.dp2px(context, 5f))
                        .setArrowHeight(XPopupUtils.dp2px(context, 6f))
                        .setArrowRadius(XPopupUtils.dp2px(context, 3f))).show();
                break;
            }
            case R.id.lltCashPay: {
                checkPayment(lltCashPay);
                break;
            }
            case R.id.lltWechatPay: {
                checkPayment(lltWechatPay);
                break;
            }
            case R.id.lltAlipay: {
                checkPayment(lltAlipay);
                break;
            }
            case R.id.lltCardPay: {
                checkPayment(lltCardPay);
                break;
            }
            case R.id.lltMedicarePay: {
                checkPayment(lltMedicarePay);
                break;
            }
            case R.id.lltScorecardPay: {
                checkPayment(lltScorecardPay);
                break;
            }
            case R.id.lltBonusPointsPay: {
                checkPayment(lltBonusPointsPay);
                break;
            }
        }
    }


    /**
     * Validation before submitting. In refund mode the refund may not exceed what was paid;
     * otherwise the scorecard and points amounts may not exceed the patient's balance and points.
     * In both modes the selected payments must add up exactly to the real amount, and each failure
     * shows a toast and returns false.
     */
    public boolean checkResult() {

        if (mIsRefund) {
            int feeTotalReal = StringUtils.trimUnitToYuan(yetRealFee.getText().toString());
            // Example: paid 12000 with a refund of 12500 fails here.
            if (feeTotalReal > mTotalFeeReal) {
                ToastUtil.showCenter(getContext(), "实退金额不能大于已收金额");


                return false;
            }

        } else {
            int scorecardPay = yetScorecardPay.getYuanInt();
            if (scorecardPay > 0) {

                if (scorecardPay > mPatient.getTotalBalance()) {
                    Toast.makeText(getContext(), R.string.insufficient_score_card, Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            int bonusPointsPay = yetBonusPointsPay.getYuanInt();
            if (bonusPointsPay > 0) {

                if (bonusPointsPay > mPatient.getTotalPoint()) {
                    Toast.makeText(getContext(), R.string.insufficient_bonus_point, Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }



        // Continuing the earlier example, 300 left unpaid fails with not_less_than_real_pay, and
        // paying 6400 gives -100 and fails with not_more_than_real_pay.
        int allPay = calculateAllPay();
        if (allPay > 0) {

            Toast.makeText(getContext(), R.string.not_less_than_real_pay, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (allPay < 0) {

            Toast.makeText(getContext(), R.string.not_more_than_real_pay, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Deselects every selected row by simulating clicks, which routes through checkPayment to
     * clear each field and adjust mCheckCount. Because each click toggles, every check reads the
     * current selection, so a row is clicked only while it is selected.
     */
    public void clearPaymentList() {
        if (tvCashPay.isSelected()) {
            lltCashPay.performClick();
        }
        if (tvCardPay.isSelected()) {
            lltCardPay.performClick();
        }
        if (tvWechatPay.isSelected()) {
            lltWechatPay.performClick();
        }

        if (tvAlipay.isSelected()) {
            lltAlipay.performClick();
        }

        if (tvCardPay.isSelected()) {
            lltCardPay.performClick();
        }
        if (tvMedicarePay.isSelected()) {
            lltMedicarePay.performClick();
        }
        if (tvScorecardPay.isSelected()) {
            lltScorecardPay.performClick();
        }
        if (tvBonusPointsPay.isSelected()) {
            lltBonusPointsPay.performClick();
        }
    }

    /**
     * Reloads the amounts from an OVInfo and re-renders. It runs after setListener, so its setText
     * calls fire refreshFee, and the inputType reset keeps those calls from recomputing the other
     * field. The three string fields go through Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text.
     */
    public void resetBillingInfo(OVInfo ovInfo) {
        inputType = -1;
        mTotalFeeAdjust = Integer.parseInt(ovInfo.TotalFeeAdjust);
        mTotalFeeReal = Integer.parseInt(ovInfo.TotalFeeReal);
        mTotalFeeOnDiscount = Integer.parseInt(ovInfo.TotalFeeOnDiscount);
        mCouponFee = ovInfo.TotalFeeOnSale;
        // Same sum as initMemberData: adjusted - paid + on-sale + discount, with a negative result
        // meaning a refund.
        int overageFee = mTotalFeeAdjust - mTotalFeeReal + mCouponFee + mTotalFeeOnDiscount;

        if (overageFee < 0) {
            mIsRefund = true;
            tv_real_fee.setText(R.string.real_refund);
            yetRealFee.setFocusable(false);
            yetRealFee.setTextColor(getResources().getColor(R.color.color_206ef0));
            tvFormula.setText("实退金额 = 已收金额 - (应收金额 - 整单议价 - 费用项优惠)");
            tv2.setTextColor(getResources().getColor(R.color.color_206ef0));
            lltBonusPointsPay.setVisibility(View.GONE);
        } else {
            tvFormula.setText(R.string.settlement_formula);
            tv2.setTextColor(getResources().getColor(R.color.color_ff6a15));
            yetRealFee.setTextColor(getResources().getColor(R.color.color_ff6a15));
            mIsRefund = false;
            tv_real_fee.setText("实收金额");
            // The real-fee field is made non-focusable in both branches, so afterwards only the
            // coupon field drives refreshFee.
            yetRealFee.setFocusable(false);
            lltBonusPointsPay.setVisibility(View.VISIBLE);
        }

        // 展示应收金额
        String totalFeeString = String.format("%.2f", mTotalFeeAdjust / 100f);
        // Receivable here is the adjusted total; this method does not update mTotalFee.
        tv_receivable_fee.setText(totalFeeString + getResources().getString(R.string.yuan));

        // 显示已优惠的金额
        refreshTotalFeeOnDiscount(mTotalFeeOnDiscount);

        // 优惠金额
        int feeTemp = ~mCouponFee + 1;
        // The coupon is shown negated; there is no bill-type-5 case here, unlike in
        // initMemberData.
        yetCoupon.setText(String.format("%s",
                StringUtils.centToYuanKeepZero(feeTemp)));

        // 实收金额
        yetRealFee.setText(String.format("%s",
                StringUtils.centToYuanKeepZero(Math.abs(overageFee))));

        // Re-evaluated because both the coupon text and mIsRefund may have changed.
        checkCoupon();
    }

    public void initView() {

    }

    /**
     * Unregisters the keyboard detector before the view goes away, so its callback no longer
     * touches this fragment's views.
     */
    @Override
    public void onDestroyView() {
        if (keyboardStatusDetector != null) {
            keyboardStatusDetector.unRegisterView(this);
        }
        super.onDestroyView();
    }

    /**
     * Stores the discount and renders it negated with the unit; for example, -200 gives 200 / 100f
     * = 2.0 followed by the unit. It is public and is also called by initMemberData and
     * resetBillingInfo, and refreshFee reads the stored value.
     */
    public void refreshTotalFeeOnDiscount(int totalFeeOnDiscount) {
        mTotalFeeOnDiscount = totalFeeOnDiscount;
        tvFeeCoupon.setText((~totalFeeOnDiscount + 1) / 100f + "元");
    }

    /**
     * Decides whether the coupon field is editable: always in refund mode, and otherwise when the
     * displayed coupon parses to zero or more or the bill type is 5. The display is the negated
     * mCouponFee, so a stored -500 shows 500 and stays editable, while a stored 300 shows a
     * negative value that disables the field outside type 5.
     */
    public void checkCoupon() {
        if (mIsRefund) {
            yetCoupon.setEnabled(true);
        } else {
            if (StringUtils.trimUnitToYuan(yetCoupon.getText().toString()) >= 0 || mBillingType == 5) {
                yetCoupon.setEnabled(true);
            } else {
                yetCoupon.setEnabled(false);
            }
        }
    }
}
