/*
 * Shows a sale-drug billing and collects its payment. The billing JSON, patient, drug records and
 * charge items come from the launching intent and are rendered as read-only rows.
 * SettlementConfirmFragment is where payment methods are chosen, and its callback drives the
 * confirm button's mode. Payment can go three ways: a direct PayBilling request, a scanned pay
 * code sent through PayViewModel, or a QR code generated by PayViewModel and shown in
 * QRCodeDialog. After a scan or QR request, two five-second CountDownTimers poll the model until a
 * zero status calls success(), which returns RESULT_OK and finishes.
 */
package com.torvodex.yizhida.activity.saledrug;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.barcode.BarcodeScanActivity;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.activity.settlement.PaymentAdapter;
import com.torvodex.yizhida.activity.settlement.QRCodeDialog;
import com.torvodex.yizhida.activity.settlement.SettlementConfirmFragment;
import com.torvodex.yizhida.activity.settlement.model.PayViewModel;
import com.torvodex.yizhida.activity.vip.model.VipViewModel;
import com.torvodex.yizhida.activity.warehousing.TwoButtonDialogFragment;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoByID;
import com.torvodex.yizhida.api.server.clinic.PayBilling;
import com.torvodex.yizhida.api.utils.PxUtil;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.bean.PaymentBase;
import com.torvodex.yizhida.bean.SaleRecord;
import com.torvodex.yizhida.bean.SampleDetail;
import com.torvodex.yizhida.enumobject.BarcodeFunctionEnum;
import com.torvodex.yizhida.util.ColorUtils;
import com.torvodex.yizhida.util.PreferenceUtils;
import com.torvodex.yizhida.util.SaleDrugUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.util.ViewUtil;
import com.torvodex.yizhida.view.TitleBar;
import com.torvodex.yizhida.view.YuanTextView;
import com.socks.library.KLog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yongchun.library.utils.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onClick switches on the view id to handle the payment-method row, the QR-code button and the
 * confirm button.
 */
public class SaleDrugSettlementMethodActivity extends TitleBarActivity implements View.OnClickListener {
    private RelativeLayout rlt_payment_method;
    private ListView lv_sale_drug;
    private Dialog dialog_settlement;
    private TextView tv_add, tv_payment_title;
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Filled from the cashier_billing_detail JSON in initMemberData, and left at 0 when that JSON
     * is empty or unparsable. mCasherID comes from the cashier_id extra and is -1 when absent.
     * mBillingID and mBillingType go into every payment, QR and status request below.
     */
    private int mBillingID, mTotalFeeReal, mCasherID, mTradePlatfrom, mBillingType;
    private String mBillingDetailJsonString;
    private TextView tv_account;
    /**
     * Amount due in cents, kept as a double so the division for display keeps decimals: 1250 is
     * shown as 12.50.
     */
    private double mTotalFee;
    /**
     * Backs SaleDrugAdapter, and its size is the count shown by refreshTips.
     */
    private ArrayList<SaleRecord> mSaleDrugBeanList;
    private Patient mPatient;

    private Button btn_create_qr_code, btn_confirm;
    private EditText etPayCode;
    private LinearLayout llt_code;
    private RecyclerView recyclerView;
    private PaymentAdapter mPaymentAdapter;
    /**
     * Payment parts chosen in the fragment. The same list goes to every model call and both
     * timers, and resetPaymentList clears it in place.
     */
    private ArrayList<PaymentBase> mPaymentList;
    private View dividerPayment;

    // 优惠券
    private int mCouponFee;
    private YuanTextView ytvCoupon;
    private TextView tvTips;
    LinearLayout llt_inspection_item;

    PayViewModel model;
    /**
     * payStatusTimer re-checks a scanned pay code with payNo. qrStatusTimer re-checks a generated
     * QR payment.
     */
    private CountDownTimer payStatusTimer;
    private CountDownTimer qrStatusTimer;
    /**
     * Set only from a scan result in onActivityResult, and read by payStatusTimer when it
     * refreshes the billing.
     */
    private String payNo;//支付码

    /**
     * Replaced by each gotoSelectPay call. Its checkResult gates both payment buttons in onClick,
     * so those taps depend on gotoSelectPay having run.
     */
    private SettlementConfirmFragment settlementConfirmFragment;
    /**
     * Charge items from the SALE_ITEM_LIST extra, drawn once by initItemList.
     */
    private List<ChargeItem> mSaleItemList;

    @Override
    public void initTitleBar(TitleBar titleBar) {
        titleBar.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.settlement));
        titleBar.setBackgroundColor(R.color.colorMain);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_sale_drug_settlement_method;
    }

    @Override
    public void findView() {
        llt_inspection_item = findViewById(R.id.llt_inspection_item);
        btn_create_qr_code = findViewById(R.id.btn_create_qr_code);
        etPayCode = findViewById(R.id.etPayCode);
        btn_confirm = findViewById(R.id.btn_confirm);
        llt_code = findViewById(R.id.llt_code);
        rlt_payment_method = findViewById(R.id.rlt_payment_method);
        lv_sale_drug = findViewById(R.id.lv_sale_drug);
        tv_payment_title = findViewById(R.id.tv_payment_title);
        tv_account = findViewById(R.id.tv_account);
        tvTips = findViewById(R.id.tvTips);
        ytvCoupon = findViewById(R.id.tvCoupon);
        recyclerView = findViewById(R.id.recyclerView);
        dividerPayment = findViewById(R.id.dividerPayment);
    }

    @Override
    public void setListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    /**
     * Registers every LiveData observer before any request can answer, then either fetches the VIP
     * group or opens the payment fragment at once. mPatient is read at the end, so the VIP branch
     * is taken only if the intent extras were already read.
     */
    private void initViewModel() {
        model = new ViewModelProvider(this).get(PayViewModel.class);
        //付款状态
        if (payStatusTimer == null) {
            // Fires onFinish once after 5000 ms, and the ticks do nothing. The status observers
            // restart it on each non-zero result, so together they form a five-second polling loop
            // that ends when a zero status calls success().
            payStatusTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onFinish() {
                    //检测付款状态
                    model.refreshSaleDrugBilling(mBillingID, payNo, mPaymentList);
                }

                @Override
                public void onTick(long l) {
                }
            };
        }
        if (qrStatusTimer == null) {
            qrStatusTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onFinish() {
                    //检测付款状态
                    model.refreshPayBillingQRCode(mBillingType, mBillingID, mPaymentList);
                }

                @Override
                public void onTick(long l) {
                }
            };
        }
        // A status of 0 means the QR payment finished. Any other value restarts the wait. cancel
        // comes before start, so a timer already counting is reset instead of running twice.
        model.getPayQRStatusLiveDate().observe(SaleDrugSettlementMethodActivity.this, v -> {
            if (v == 0) {
                success();
            } else {
                qrStatusTimer.cancel();
                qrStatusTimer.start();
            }
        });

        // The URL is stored in qrUrl before the dialog opens. A non-empty qrUrl is what turns the
        // next tap on either pay button into the reset prompt. The status check starts
        // immediately, and later checks go through qrStatusTimer.
        model.getPayQRCodeDateLiveData().observe(SaleDrugSettlementMethodActivity.this, url -> {
            hideProgress();
            //返回二维码地址
            qrUrl = url;
            showQRDialog(url);
            //检测付款状态
            model.refreshPayBillingQRCode(mBillingType, mBillingID, mPaymentList);
        });

        // The pay-code status arrives here as a string and is compared with "0". The refresh
        // result below arrives as an int. Both restart the same payStatusTimer.
        model.getPayStatusLiveDate().observe(SaleDrugSettlementMethodActivity.this, s -> {
            if (s.equals("0")) {
                success();
            } else {
                payStatusTimer.cancel();
                payStatusTimer.start();
            }
        });

        model.getRefreshStatusLiveDate().observe(SaleDrugSettlementMethodActivity.this, v -> {
            if (v == 0) {
                success();
            } else {
                payStatusTimer.cancel();
                payStatusTimer.start();
            }
        });

        // Shows the message and clears the progress spinner. This observer restarts neither timer.
        model.errorLiveData.observe(SaleDrugSettlementMethodActivity.this, errorTip -> {
            if (!TextUtils.isEmpty(errorTip)) {
                ToastUtil.showCenter(SaleDrugSettlementMethodActivity.this, errorTip);
            }
            hideProgress();
        });

        vipViewModel = new ViewModelProvider(this).get(VipViewModel.class);
        // The first patient flagged VIPGroupLeader becomes mainPatient. The current patient
        // inherits the leader's balance and points, because the group's funds are held by the
        // leader. Without a leader in the list, the current balance and points are kept.
        vipViewModel.getPatientListLiveDate().observe(SaleDrugSettlementMethodActivity.this, patients -> {
            for (Patient patient : patients) {
                if (patient.VIPGroupLeader) {
                    mainPatient = patient;
                    // Marks the current patient as leader when the leader found is that same
                    // patient. The balance copy below then copies the patient's own values.
                    if (patient.getPatientID() == mPatient.getPatientID()) {
                        mPatient.VIPGroupLeader = true;
                    }
                    break;
                }
            }
            // gotoSelectPay runs on every group-list result, with or without a leader. mainPatient
            // is a field that is never reset, so a leader found earlier still supplies the balance
            // if a later list has none.
            hideProgress();
            if (mainPatient != null) {
                mPatient.setTotalBalance(mainPatient.getTotalBalance());
                mPatient.setTotalPoint(mainPatient.getTotalPoint());
            }
            gotoSelectPay();
        });

        vipViewModel.errorLiveData.observe(SaleDrugSettlementMethodActivity.this, errorTip -> {
            hideProgress();
            if (!TextUtils.isEmpty(errorTip)) {
                ToastUtil.showCenter(SaleDrugSettlementMethodActivity.this, errorTip);
            }
        });

        // A VIPGroup of "0" is treated as no group. The payment fragment then opens straight away,
        // without a group fetch.
        if (mPatient != null && !mPatient.VIPGroup.equals("0")) {
            showProgress();
            vipViewModel.getGroupList(mPatient.VIPGroup);
        } else {
            gotoSelectPay();
        }
    }

    /**
     * The caller receives RESULT_OK with no data. Every path that ends in payment success goes
     * through here.
     */
    private void success() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void initView() {
        initRecyclerView();

        // 支付方式
        SpannableStringBuilder textPayment = new SpannableStringBuilder(getString(R.string.payment_method_asterisk));
        // Colours only the first character of the payment-method title red.
        textPayment.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_payment_title.setText(textPayment);

        // A confirmation dialog built on the wechat-bind layout, with its texts replaced. Its
        // settle button dismisses it and then calls settlementAction.
        dialog_settlement = new Dialog(SaleDrugSettlementMethodActivity.this, R.style.custom_dialog);
        dialog_settlement.setContentView(R.layout.dialog_wechat_bind_tips);
        TextView tv_message = dialog_settlement.findViewById(R.id.tv_message);
        tv_message.setText(R.string.confirm_settlement);
        tv_add = dialog_settlement.findViewById(R.id.tv_bind);
        tv_add.setText(R.string.settlement);
        tv_add.setTextColor(getResources().getColor(R.color.color_2373f1));
        tv_add.setOnClickListener(new View.OnClickListener() {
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
    public void initMemberData() {
        // Reads the intent extras. An absent cashier_id falls back to -1.
        mPatient = getIntent().getParcelableExtra("cashier_patient");
        mBillingDetailJsonString = getIntent().getStringExtra("cashier_billing_detail");
        mCasherID = getIntent().getIntExtra("cashier_id", -1);

        if (!StringUtils.isEmpty(mBillingDetailJsonString)) {
            try {
                JSONObject jsonObject = new JSONObject(mBillingDetailJsonString);
                // TotalFee is read twice, as an int into mTotalFeeReal and as a double into
                // mTotalFee.
                mTotalFeeReal = jsonObject.getInt("TotalFee");
                mBillingID = jsonObject.getInt("BillingID");
                mBillingType = jsonObject.getInt("BillingType");
                // The absolute value turns a negative TotalFeeOnSale into the positive discount
                // shown: -300 becomes 300, which refreshTips shows as 3.0.
                mCouponFee = Math.abs(jsonObject.getInt("TotalFeeOnSale"));
                mTotalFee = jsonObject.getDouble("TotalFee");
                tv_account.setText(String.format("%.2f", mTotalFee / 100) + getResources().getString(R.string.yuan));

                // Maps the clinic's trade platform name to a code from 1 to 5. An unknown name
                // leaves mTradePlatfrom at 0.
                String tradePlatform = MedicalApplication.sInstance.getClinic().getTradePlatform();

                if ("Cash".equals(tradePlatform)) {
                    mTradePlatfrom = 1;
                } else if ("Medicare".equals(tradePlatform)) {
                    mTradePlatfrom = 2;
                } else if ("WeChat".equals(tradePlatform)) {
                    mTradePlatfrom = 3;
                } else if ("Alipay".equals(tradePlatform)) {
                    mTradePlatfrom = 4;
                } else if ("Unionpay".equals(tradePlatform)) {
                    mTradePlatfrom = 5;
                }
            } catch (JSONException e) {
                // JSON reads happen in order, so a missing key keeps the values parsed before it
                // and leaves the later fields at 0.
                e.printStackTrace();
            }
        }

        mSaleDrugBeanList = getIntent().getParcelableArrayListExtra("sale_drug_list");
        mSaleItemList = getIntent().getParcelableArrayListExtra("SALE_ITEM_LIST");
        // Charge-item rows are added only when that extra is present.
        if (mSaleItemList != null)
            initItemList();

        if (mSaleDrugBeanList != null) {
            lv_sale_drug.setAdapter(new SaleDrugAdapter());
            ViewUtil.setListViewHeightBasedOnChildren(lv_sale_drug);
        }

        // Runs after the intent lists are read, because refreshTips takes its count from
        // mSaleDrugBeanList.
        refreshTips();
    }

    private void initRecyclerView() {
        // Payment parts are laid out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    private void setPaytmentLayout() {
        // A non-empty selection shows the grid and reuses the adapter after its first creation. An
        // empty or null selection hides the grid and forces plain confirm mode.
        if (mPaymentList != null && mPaymentList.size() > 0) {

            dividerPayment.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            if (mPaymentAdapter == null) {
                mPaymentAdapter = new PaymentAdapter(mPaymentList);
                recyclerView.setAdapter(mPaymentAdapter);
            } else {
                mPaymentAdapter.refreshData(mPaymentList);
            }

            // The scan-mode check runs only when the clinic allows code payment. Otherwise the
            // button keeps whatever mode it had, even after the selection changes.
            if (MedicalApplication.sInstance.getClinic().canScanCodePay()) {
                boolean isScanPay = false;
                for (PaymentBase paymentBase : mPaymentList) {
                    String tradePlatformString = paymentBase.getTradePlatformString();
                    // Any part whose platform string is WeChat or Alipay switches the button to
                    // scan mode.
                    if (tradePlatformString.equals("微信") || tradePlatformString.equals("支付宝")) {
                        isScanPay = true;
                    }
                }
                setConfirmBtnStatus(isScanPay ? 1 : 0);
            }
        } else {
            dividerPayment.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            setConfirmBtnStatus(0);
        }

        refreshTips();
    }

    /**
     * Mode 0 is the plain confirm-charge button, with the code row and QR button hidden. Any other
     * value shows both in blue scan mode. onClick later reads llt_code's visibility as the mode
     * flag.
     */
    private void setConfirmBtnStatus(int status) {
        if (status == 0) {
            btn_confirm.setText("确认收费");
            btn_confirm.setBackgroundResource(R.drawable.selector_btn_bg_orange_swell);
            llt_code.setVisibility(View.GONE);
            btn_create_qr_code.setVisibility(View.GONE);
        } else {
            btn_confirm.setText("扫码收费");
            btn_confirm.setBackgroundResource(R.drawable.selector_btn_bg_blue_swell);
            btn_create_qr_code.setVisibility(View.VISIBLE);
            llt_code.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Redraws the discount, the item count and the total from mCouponFee, mSaleDrugBeanList and
     * mTotalFee. It is called after the intent is read and after every change to the payment
     * selection.
     */
    private void refreshTips() {
        // 显示优惠金额
        ytvCoupon.setYuanWithUnit(mCouponFee);

        // 显示处方数、合计
        tvTips.setText(getString(R.string.total_count, mSaleDrugBeanList.size(), (float) mCouponFee / 100));
        // The discount in the tips line is mCouponFee divided by 100 as a float, so 250 shows as
        // 2.5. The total uses two decimals.
        tv_account.setText(String.format("%.2f", mTotalFee / 100) + getResources().getString(R.string.yuan));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_payment_method:
                // Reopening the payment chooser repeats the group fetch, so balances are re-read
                // before the fragment is rebuilt.
                if (mPatient != null && !mPatient.VIPGroup.equals("0")) {
                    showProgress();
                    vipViewModel.getGroupList(mPatient.VIPGroup);
                } else {
                    gotoSelectPay();
                }
                break;
            case R.id.btn_create_qr_code: {
                //检查是否选择了支付方式
                if (!settlementConfirmFragment.checkResult()) {
                    return;
                }
                //生成二维码
                try {
                    // Keeps the last WeChat and Alipay amounts found. Both being non-zero, for
                    // example WeChat 500 and Alipay 300, is rejected, because one QR or code
                    // payment covers one platform.
                    int wechat = 0;
                    int alipay = 0;
                    for (PaymentBase base : mPaymentList) {
                        if (base.getTradePlatformString().equals("微信")) {
                            wechat = base.getTotalFeePart();
                        }
                        if (base.getTradePlatformString().equals("支付宝")) {
                            alipay = base.getTotalFeePart();
                        }
                    }
                    if (wechat != 0 && alipay != 0) {
                        ToastUtil.showCenter(this, "不能同时使用微信支和支付宝支付");
                        return;
                    }
                    //二维码还没有生成
                    if (TextUtils.isEmpty(etPayCode.getText().toString()) && TextUtils.isEmpty(qrUrl)) {
                        // Stops any pay-code polling so it does not run alongside the QR flow. The
                        // QR URL then arrives in the observer registered in initViewModel.
                        if (payStatusTimer != null) {
                            payStatusTimer.cancel();
                        }
                        model.payQRCode(mBillingID, mBillingType, mPaymentList);
                        showProgress();
                    } else {
                        // A code or QR already exists, so the user is asked whether to keep
                        // waiting or to start over.
                        resetPaymentList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.btn_confirm:
                //检查是否选择了支付方式
                if (!settlementConfirmFragment.checkResult()) {
                    return;
                }
                // A visible code row means scan mode. Without it, payment is sent directly through
                // settlementAction.
                if (llt_code.getVisibility() == View.VISIBLE) {
                    int wechat = 0;
                    int alipay = 0;
                    for (PaymentBase base : mPaymentList) {
                        if (base.getTradePlatformString().equals("微信")) {
                            wechat = base.getTotalFeePart();
                        }
                        if (base.getTradePlatformString().equals("支付宝")) {
                            alipay = base.getTotalFeePart();
                        }
                    }
                    if (wechat != 0 && alipay != 0) {
                        ToastUtil.showCenter(this, "不能同时使用微信支和支付宝支付");
                        return;
                    }
                    //二维码还没有生成
                    if (TextUtils.isEmpty(etPayCode.getText().toString()) && TextUtils.isEmpty(qrUrl)) {
                        // Camera permission is asked at each tap. The scanner's result comes back
                        // to onActivityResult with REQUEST_CODE_PAY_CODE, and a denial only shows
                        // a toast.
                        AndPermission.with(this).runtime().permission(Permission.Group.CAMERA).onGranted(permissions -> {
                            Intent intent = new Intent(SaleDrugSettlementMethodActivity.this, BarcodeScanActivity.class);
                            intent.putExtra("barcode_scan_function", BarcodeFunctionEnum.PAY);
                            startActivityForResult(intent, REQUEST_CODE_PAY_CODE);
                        }).onDenied(permissions -> Toast.makeText(getApplicationContext(),
                                "请去系统权限设置处打开摄像头使用权限", Toast.LENGTH_SHORT).show()).start();
                    } else {
                        resetPaymentList();
                    }
                } else {
                    settlementAction();
                }
                break;
        }
    }

    /**
     * *********************************************************************
     * *************************    结算      **********************************
     * *********************************************************************
     */
    private void gotoSelectPay() {
        // Builds a fresh fragment each time and replaces whatever is in flContent. It passes the
        // current selection and discount so an earlier choice is shown again.
        // commitAllowingStateLoss lets the swap happen even after the activity state has been
        // saved.
        settlementConfirmFragment = new SettlementConfirmFragment();
        // The fragment reports its selection here. The discount it sends replaces the value parsed
        // from the billing JSON.
        settlementConfirmFragment.onPayClickListener = (paymentDataList, totalFeeOnSale, couponMoney) -> {
            mPaymentList = paymentDataList;
            mCouponFee = totalFeeOnSale;
            KLog.e("mCouponFee:" + mCouponFee);
            setPaytmentLayout();
        };

        Bundle bundle = new Bundle();
        bundle.putString("cashier_billing_detail", mBillingDetailJsonString);
        bundle.putParcelable("cashier_patient", mPatient);
        bundle.putParcelableArrayList("settlement_payment_list", mPaymentList);
        bundle.putInt("settlement_coupon", mCouponFee);
        settlementConfirmFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, settlementConfirmFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    VipViewModel vipViewModel;
    Patient mainPatient;

    private final int REQUEST_CODE_PAY_CODE = 561;

    private void settlementAction() {
        // A null or empty selection stops here with a toast and no request.
        if (mPaymentList == null || mPaymentList.size() == 0) {
            Toast.makeText(getApplicationContext(), R.string.choose_payment, Toast.LENGTH_SHORT).show();
            return;
        }

        // Disabled so a second tap cannot send a duplicate PayBilling request. It is enabled again
        // on failure or after any success response.
        btn_confirm.setClickable(false);
        new PayBilling(getApplicationContext()).payBilling(mBillingID, mBillingType, mPaymentList, mCasherID, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String rawRequestMsg, Throwable error) {
                hideProgress();
                btn_confirm.setClickable(true);
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                //清除保存的缓存
                if (PreferenceUtils.getPrefInt(getContext(), "SALE_DRUG_BILLING_ID", 0) == mBillingID) {
                    // The stored billing id is cleared only when it points at this billing, so an
                    // id saved for another billing is kept. This runs before the response code is
                    // checked.
                    PreferenceUtils.setPrefInt(getContext(), "SALE_DRUG_BILLING_ID", 0);
                }
                // Only a Normal response code finishes the activity. Any other code leaves the
                // screen open with the button enabled.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    success();
                }
                btn_confirm.setClickable(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 256:
                    // Request code 256 returns a payment selection and discount from another
                    // screen, and they are applied like the fragment callback.
                    mPaymentList = data.getParcelableArrayListExtra("settlement_payment_list");
                    mCouponFee = data.getIntExtra("settlement_coupon", 0);
                    setPaytmentLayout();
                    break;
                case REQUEST_CODE_PAY_CODE:
                    //返回支付码
                    String qrCode = data.getStringExtra("qrCode");
                    if (!TextUtils.isEmpty(qrCode)) {
                        // Putting the code in etPayCode makes the next tap on either pay button
                        // open the reset prompt instead of a new scan. The model's status answer
                        // is handled by the observers in initViewModel.
                        payNo = qrCode;
                        etPayCode.setText(payNo);
                        model.payDrugAppointment(mBillingID, payNo, mPaymentList);
                        showProgress();
                    }
                    break;
            }
        }
    }

    String qrUrl = "";

    private void resetPaymentList() {
        // The left button ("wait") does nothing, so any running timer keeps polling. The right
        // button ("settle") discards the current attempt so the next tap scans or generates a code
        // again.
        TwoButtonDialogFragment.newInstance("等待", "结算", "请问是否继续等待病人支付？如选择等待，则刷新用户支付状态；如选择结算，则重新扫码支付，则重新扫码支付。请谨慎操作!", false, new TwoButtonDialogFragment.OnDelClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // Both timers stop before the state is cleared, so no refresh goes out with the
                // emptied payment list.
                if (qrStatusTimer != null) {
                    qrStatusTimer.cancel();
                }
                if (payStatusTimer != null) {
                    payStatusTimer.cancel();
                }
                // Clearing the shared list in place also empties the list held by the adapter and
                // the timers. The fragment is told to clear its own copy.
                mPaymentList.clear();
                settlementConfirmFragment.clearPaymentList();
                qrUrl = "";
                etPayCode.setText("");
                mPaymentAdapter.refreshData(mPaymentList);
                setConfirmBtnStatus(0);
            }
        }).show(getSupportFragmentManager(), "TwoButtonDialogFragment");
    }

    @Override
    protected void onDestroy() {
        // Timers are cancelled and dropped so no status request fires after the activity is gone.
        if (payStatusTimer != null) {
            payStatusTimer.cancel();
            payStatusTimer = null;
        }
        if (qrStatusTimer != null) {
            qrStatusTimer.cancel();
            qrStatusTimer = null;
        }
        super.onDestroy();
    }

    private void showQRDialog(String url) {
        // The dialog receives the QR URL and the billing id.
        QRCodeDialog dialog = new QRCodeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("billingID", mBillingID);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "QRCodeDialog");
    }


    /**
     * Read-only rows for the sold drugs. The checkbox, unit picker and quantity editor are hidden,
     * and drug details are fetched per row.
     */
    private class SaleDrugAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mSaleDrugBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return mSaleDrugBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated without a parent, so the row's root layout parameters are not applied
                // from the ListView.
                convertView = getLayoutInflater().inflate(R.layout.item_sale_drug_list_test, null);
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
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final SaleRecord saleDrugBean = mSaleDrugBeanList.get(position);

            holder.cbCheck.setVisibility(View.GONE);
            holder.rgSingleDosage.setVisibility(View.GONE);
            holder.et_quantity.setVisibility(View.GONE);

            // A drug-info request goes out on every getView call, including for recycled views.
            // The row is filled only when the response code is Normal, and failures leave it
            // blank.
            new GetDrugInfoByID(getApplicationContext()).getDrugInfoByID(saleDrugBean.getDrugID(), new RequestCallBack() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onSuccess(ResponseData responseData) {
                    if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                        String unit = null;
                        Drug drug = responseData.getContent(Drug.class);
                        holder.tv_drug_name.setText(drug.getDrugName());
                        holder.tv_specification.setText(drug.getSpecification());
                        holder.tvProvider.setText(drug.getManufacturer());
                        holder.et_quantity.setText(String.valueOf(saleDrugBean.getSaleQuantity()));
                        holder.rbUnitSmall.setText(drug.getUnitSmall());
                        holder.rbUnitGeneric.setText(drug.getUnitGeneric());
                        // Sale unit type 1 selects the generic unit and 2 the small unit.
                        if (saleDrugBean.getSaleUnitType() == 1) {
                            holder.rgSingleDosage.check(R.id.rbUnitGeneric);
                            unit = drug.getUnitGeneric();
                        } else if (saleDrugBean.getSaleUnitType() == 2) {
                            holder.rgSingleDosage.check(R.id.rbUnitSmall);
                            unit = drug.getUnitSmall();
                        }

                        SaleDrugUtils.setSalePriceAndUnit(getApplicationContext(), holder.tv_sale_price, drug, saleDrugBean);
                        holder.tvQuantity.setVisibility(View.VISIBLE);
                        // The quantity is cut to an int before the unit is appended, so 3.0 is
                        // shown as "*3" followed by the unit.
                        holder.tvQuantity.setText("*" + (int) saleDrugBean.getSaleQuantity() + unit);
                    }
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String rawRequestMsg, Throwable error) {

                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView tv_drug_name, tv_specification, tvProvider, tv_sale_price, tvQuantity;
            EditText et_quantity;
            RadioGroup rgSingleDosage;
            RadioButton rbUnitSmall, rbUnitGeneric;
            CheckBox cbCheck;
        }
    }

    /**
     * Inflates one row per charge item and appends it to llt_inspection_item. Each row shows a
     * category label, the name with its times and unit, the price, any specimens and the remark.
     */
    void initItemList() {
        for (int i = 0; i < mSaleItemList.size(); i++) {
            ChargeItem chargeItem = mSaleItemList.get(i);
            LinearLayout itemLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_patient_appointment_inspection_item, null);
            TextView tvName = itemLayout.findViewById(R.id.tv_name);
            TextView tvTimes = itemLayout.findViewById(R.id.tvTimes);
            TextView tvPrice = itemLayout.findViewById(R.id.tv_price);
            TextView tvSpecimen = itemLayout.findViewById(R.id.tvSpecimen);
            LinearLayout llSpecimen = itemLayout.findViewById(R.id.llSpecimen);
            TextView tvRemark = itemLayout.findViewById(R.id.tv_remark);
            TextView tvReport = itemLayout.findViewById(R.id.tv_check_report);
            TextView tvCategory = itemLayout.findViewById(R.id.tvCategory);
            tvReport.setVisibility(View.GONE);
            // The last row drops its divider.
            if (i == mSaleItemList.size() - 1)
                itemLayout.findViewById(R.id.view_divider).setVisibility(View.GONE);
            // Items with a non-zero LabID get a category label that uses ChargeTypeName, falling
            // back to ChargeCategoryName. The label is outlined in LabelColor, or in grey #808080
            // when no colour is set. Other items get the category name on a fixed grey background.
            if (chargeItem.getLabID() != 0) {
                if (TextUtils.isEmpty(chargeItem.ChargeTypeName))
                    tvCategory.setText(chargeItem.ChargeCategoryName);
                else
                    tvCategory.setText(chargeItem.ChargeTypeName);
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, null);
                // The outline is 1.5 dp wide with a 12 dp corner radius, and the text takes the
                // same colour.
                gradientDrawable.setStroke(ScreenUtils.dip2px(getContext(), 1.5f), TextUtils.isEmpty(chargeItem.LabelColor) ? Color.parseColor("#808080") : Color.parseColor(chargeItem.LabelColor));
                gradientDrawable.setCornerRadius(ScreenUtils.dip2px(getContext(), 12));
                tvCategory.setTextColor(TextUtils.isEmpty(chargeItem.LabelColor) ? Color.parseColor("#808080") : Color.parseColor(chargeItem.LabelColor));
                tvCategory.setBackground(gradientDrawable);
            } else {
                tvCategory.setText(chargeItem.ChargeCategoryName);
                tvCategory.setTextColor(Color.parseColor("#808080"));
                tvCategory.setBackgroundResource(R.drawable.shape_808080_radius_9_6);
            }
            tvCategory.setVisibility(View.VISIBLE);

            // Example: "CBC" with 2 times and unit "U" gives "CBCx2U". The grey span starts at
            // namePart.length() - 1, so "x2U" is grey and the name keeps its own colour.
            String namePart = chargeItem.getChargeName() + "x";
            String timesPart = chargeItem.getTimes() + (TextUtils.isEmpty(chargeItem.ChargeUnit) ? "" : chargeItem.ChargeUnit);
            SpannableStringBuilder itemName = new SpannableStringBuilder(namePart + timesPart);
            itemName.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), namePart.length() - 1, itemName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvName.setText(itemName);
            // The price is the item's total fee converted by StringUtils.centToYuanKeepZero,
            // followed by "/unit" when a unit is set.
            tvPrice.setText(StringUtils.centToYuanKeepZero(chargeItem.getTotalFee()) + "元");
            if (!TextUtils.isEmpty(chargeItem.ChargeUnit))
                tvPrice.append("/" + chargeItem.ChargeUnit);
            // Each specimen becomes a text line "container/capacity/type/storage". With no
            // specimens, the whole specimen area is hidden.
            if (chargeItem.getSampleList() != null && chargeItem.getSampleList().size() > 0) {
                for (int j = 0; j < chargeItem.getSampleList().size(); j++) {
                    SampleDetail sampleDetail = chargeItem.getSampleList().get(j);
                    String specimen = sampleDetail.getContainerType() + "/" + sampleDetail.getSampleCapacity() + "/" +
                            sampleDetail.getSampleType() + "/" + sampleDetail.getStorageCondition();
                    TextView textView = new TextView(this);
                    textView.setText(specimen);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    // A container colour adds a 12 dp coloured shape, with 2 dp padding, before
                    // the specimen text.
                    if (!TextUtils.isEmpty(sampleDetail.getContainerColor())) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(ColorUtils.setShapeColor(this, sampleDetail.getContainerColor(), PxUtil.dip2px(this, 12)), null, null, null);
                        textView.setCompoundDrawablePadding(PxUtil.dip2px(getApplicationContext(), 2));
                    }
                    llSpecimen.addView(textView);
                }
            } else {
                llSpecimen.setVisibility(View.GONE);
            }
            // An empty remark hides its view instead of showing blank text.
            if (TextUtils.isEmpty(chargeItem.getRemark()))
                tvRemark.setVisibility(View.GONE);
            else
                tvRemark.setText(chargeItem.getRemark());
            // Rows are only appended, so repeated calls would add the items again.
            llt_inspection_item.addView(itemLayout);
        }
    }

}
