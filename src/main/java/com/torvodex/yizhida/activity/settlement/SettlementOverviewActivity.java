/*
 * Cashier settlement screen for one billing record. It reads the billing JSON and the patient from
 * the launching Intent, shows fee, inspection and payment sections, and hosts a
 * SettlementConfirmFragment where payments are chosen. A charge is sent in one of three ways: a
 * direct PayBilling request, a scanned customer pay code passed to PayViewModel, or a
 * server-issued QR code; the last two are confirmed by 5-second CountDownTimers that poll until
 * LiveData reports status 0. mPaymentList, mCouponFee, mIsRefund and qrUrl decide the button mode
 * and the amounts shown. initViewModel, run from onCreate after super.onCreate, reads opID,
 * mBillingID and mPatient, so initMemberData must already have set them.
 */
package com.torvodex.yizhida.activity.settlement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.AppointmentFeeListActivity;
import com.torvodex.yizhida.activity.appointment.PatientAppointmentActivity;
import com.torvodex.yizhida.activity.barcode.BarcodeScanActivity;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.activity.patientinfo.PatientEditActivity;
import com.torvodex.yizhida.activity.patientinfo.PatientTagsListActivity;
import com.torvodex.yizhida.activity.settlement.model.PayViewModel;
import com.torvodex.yizhida.activity.vip.model.VipViewModel;
import com.torvodex.yizhida.activity.warehousing.TwoButtonDialogFragment;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.CallAppointment;
import com.torvodex.yizhida.api.server.clinic.GetPatientLabelList;
import com.torvodex.yizhida.api.server.clinic.PayBilling;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.bean.OVInfo;
import com.torvodex.yizhida.bean.OfficeVisitFee;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.bean.PatientLabel;
import com.torvodex.yizhida.bean.PaymentBase;
import com.torvodex.yizhida.enumobject.BarcodeFunctionEnum;
import com.torvodex.yizhida.eventbus.PatientTagsRefreshEvent;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.CircleImageView;
import com.torvodex.yizhida.view.PatientBasicLayout;
import com.torvodex.yizhida.view.TagTextView;
import com.torvodex.yizhida.view.TitleBar;
import com.torvodex.yizhida.view.YuanTextView;
import com.socks.library.KLog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收银结算详情Activity
 */
public class SettlementOverviewActivity extends TitleBarActivity implements
        View.OnClickListener {

    private TextView tvAddTag;
    private TextView tvAlreadyCoupon;
    private ConstraintLayout clVIP;
    private ImageView ivLevel;
    private ImageView ivVIPHome;
    private TextView tv_vip;
    private TextView patient_phone;
    private FrameLayout flContent;
    /**
     * Group member flagged VIPGroupLeader in the group list; its balance and points are copied
     * onto mPatient before the payment fragment is built.
     */
    Patient mainPatient;
    private TextView tvCouponText;
    private LinearLayout llt_code;
    private EditText etPayCode;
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

    private LinearLayout llt_already_pay;
    private LinearLayout llt_fee;
    private LinearLayout llt_chinese_drug;
    private LinearLayout llt_chinese_drug_item;
    private LinearLayout lltInspection;
    private LinearLayout llt_fee_item;
    private ListView lv_drug_use;

    /**
     * Drug-use lists start empty; the patent and herbal section visibility in initMemberData
     * depends on their size at that moment.
     */
    private ArrayList<DrugUse> mWesternDrugUseList = new ArrayList<>();
    private ArrayList<DrugUse> mChinesePatentDrugUseList = new ArrayList<>();
    private ArrayList<DrugUse> mChineseHerbalDrugUseList = new ArrayList<>();

    private TextView tv_doctor;

    private TextView tv_date;

    private TextView tv_already_pay;

    private TextView tv_amount_title;

    private TextView tv_account;

    private View dividerPayment;

    private RecyclerView recyclerView;

    private Button btn_confirm;
    private TagTextView tvPatientTags;
    private Button btn_create_qr_code;

    /**
     * Supplies pay, refresh and QR results as LiveData; every result is handled by an observer
     * registered in initViewModel.
     */
    PayViewModel model;
    VipViewModel vipViewModel;

    /**
     * Raw billing JSON from the Intent; it is parsed again in onRightClick and in the fee-list
     * click handler, and passed whole to the confirm fragment.
     */
    private String mBillingDetailJsonString;

    /**
     * Amounts are integer hundredths, divided by 100 for display; they feed the due-amount formula
     * used in initMemberData and refreshBillingInfo.
     */
    private int mTotalFeeOnDiscount = 0;
    private int mTotalFeeReal;
    private int mTotalFeeAdjust;
    private int mBillingID;
    /**
     * Billing type 2 enables the VisitID path: visitID is set, the fee list cannot be opened, and
     * back navigation goes elsewhere.
     */
    private int mBillingType;
    private boolean mIsAlreadyPaid;
    private boolean mIsHistoryPay;
    private boolean mIsFromCashierPersonal;
    /**
     * Set when the due amount is negative; it turns positive payment parts negative before
     * submitting and turns off scan-code charging.
     */
    private boolean mIsRefund;
    private PaymentAdapter mPaymentAdapter;
    /**
     * Payments chosen in the confirm fragment or returned by request 256; it stays null until one
     * of those supplies a list.
     */
    private ArrayList<PaymentBase> mPaymentList;
    /**
     * Coupon amount reported by the confirm fragment, in hundredths; zero makes the coupon row
     * invisible.
     */
    private int mCouponFee = 0;
    /**
     * TotalFeeOnSale from the billing JSON, added unchanged to the due amount and shown as an
     * absolute value in the discount text.
     */
    private int mCoupon = 0;
    /**
     * Created anew by each gotoSelectPay call; onClick calls its checkResult before any charge, so
     * it must exist first.
     */
    private SettlementConfirmFragment settlementConfirmFragment;

    private ArrayList<PatientLabel> patientLabelArrayList;

    private Patient mPatient;
    private Dialog dialog_settlement;
    private Dialog dialog_patient_detail;
    private PatientBasicLayout patientBasicLayout;
    /**
     * Both timers run 5 seconds with empty ticks and only act in onFinish, which makes one polling
     * step per countdown.
     */
    private CountDownTimer payStatusTimer;
    private CountDownTimer qrStatusTimer;
    /**
     * Filled only for billing type 2, as the VisitID number turned into a string; otherwise null
     * is passed to the pay calls.
     */
    private String visitID = null;
    int opID = 0;
    /**
     * Customer pay code from the last scan, resent by each pay-status poll.
     */
    private String payNo;
    /**
     * Non-empty once the server has issued a QR code; with a non-empty pay code it makes both pay
     * buttons open the reset dialog instead of starting a new payment.
     */
    String qrUrl = "";
    /**
     * When true, office-visit data is pushed into the shared application lists and the shared fee
     * list is cleared in initFeeList.
     */
    boolean isFromCash = false;

    @Override
    public void initTitleBar(TitleBar mTitleBar) {
        // Slot 1 is the back icon; slot 2 gets the call-number text only for an unpaid bill opened
        // without REGISTER_INFO.
        mTitleBar
                .inflateView(1, ImageView.class)
                .setImageResource(R.drawable.back);
        // History and personal-cashier views take precedence over the paid flag when the title is
        // chosen, so a paid history record still shows the history title.
        if (mIsHistoryPay || mIsFromCashierPersonal) {
            mTitleBar
                    .setTitle(getResources().getString(
                            R.string.history_settlement));
        } else {
            if (mIsAlreadyPaid) {
                mTitleBar
                        .setTitle(getResources().getString(
                                R.string.close_settlement));
            } else {
                mTitleBar
                        .setTitle(getResources().getString(R.string.settlement));
                // onRightClick later checks the title text as well, so the call-number action only
                // works while the plain settlement title is shown.
                if (null == getIntent().getParcelableExtra("REGISTER_INFO")) {
                    TextView mRightTextView = mTitleBar.inflateView(2, TextView.class);
                    mRightTextView.setText("叫号");
                    mRightTextView.setTextColor(Color.WHITE);
                    mRightTextView.setTextSize(14);
                }
            }
        }
        mTitleBar.setBackgroundColor(R.color.colorMain);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_settlement_overview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Read before initViewModel so the office-visit observer and initFeeList know whether to
        // touch the shared application lists.
        isFromCash = getIntent().getBooleanExtra("isFromCash",false);
        // Registration lets onPatientTagsRefreshEvent reload tags; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initViewModel();
    }

    private void initViewModel() {
        // The ViewModel is scoped to this activity, so observers registered below see results of
        // requests made anywhere in the class.
        model = new ViewModelProvider(this).get(PayViewModel.class);

        if (payStatusTimer == null) {
            // Polling step for a scanned code: when the countdown ends, refresh asks the server
            // again with the same billing, visit, op number, pay code and payments; the answer
            // reaches checkPaySuccess, which restarts this timer while the status is not 0.
            payStatusTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    model.refresh(mBillingID, visitID, "" + opID, payNo,
                            mPaymentList);
                }
            };
        }

        if (qrStatusTimer == null) {
            // Polling step for a QR payment: after 5 seconds it asks for the QR billing status,
            // and checkQRSuccess restarts it until the status is 0.
            qrStatusTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    model.refreshPayBillingQRCode(mBillingType, mBillingID,
                            mPaymentList);
                }
            };
        }

        // Refresh results use an integer status where 0 means paid; any other value schedules
        // another poll.
        model.getRefreshStatusLiveDate().observe(this,
                aInt -> checkPaySuccess(aInt == 0));

        // The first pay attempt returns a string status, "0" meaning paid; anything else starts
        // the 5-second poll.
        model.getPayStatusLiveDate().observe(this,
                status -> checkPaySuccess(status.equals("0")));

        // A new QR URL is stored so the pay buttons switch to the reset dialog, shown to the
        // patient, and one status check is sent at once; later checks come from qrStatusTimer.
        model.getPayQRCodeDateLiveData().observe(this, url -> {
            hideProgress();
            qrUrl = url;
            showQRDialog(url);
            model.refreshPayBillingQRCode(mBillingType, mBillingID,
                    mPaymentList);
        });

        model.getPayQRStatusLiveDate()
                .observe(this, status -> checkQRSuccess(status == 0));

        // Any model error ends the progress spinner; a toast appears only when there is a message.
        model.errorLiveData.observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                ToastUtil.showCenter(this, s);
            }
            hideProgress();
        });

        // Finds the history entry whose BillingID string equals this billing ID and fills the fee
        // and check lists from it; IDs are compared as text, so "42" matches mBillingID 42.
        model.getBillingListHistoryLiveData().observe(this, result -> {
            for (OVInfo ovInfo : result) {
                if (ovInfo.BillingID.equals("" + mBillingID)) {
                    initOV(ovInfo);
                    break;
                }
            }
        });

        // The office visit is pushed into the application first, then the charge items and fees
        // are drawn; initFeeList clears the shared fee list when isFromCash is set, after
        // addAllToApplication has run.
        model.getOfficeVisitLiveData().observe(this, officeVisit -> {
            if(isFromCash){
                officeVisit.addAllToApplication();
            }
            initThirPartyCheckList(officeVisit.ChargeItemList);
            initFeeList(officeVisit.FeeList);
        });

        vipViewModel = new ViewModelProvider(this).get(VipViewModel.class);

        // Takes the first VIPGroupLeader in the list; if it is the current patient, mPatient is
        // flagged as leader too. The leader's balance and points replace mPatient's before
        // gotoSelectPay builds the payment fragment.
        vipViewModel.getPatientListLiveDate().observe(this, patients -> {
            for (Patient patient : patients) {
                if (patient.VIPGroupLeader) {
                    mainPatient = patient;
                    if (patient.getPatientID() == mPatient.getPatientID()) {
                        mPatient.VIPGroupLeader = true;
                    }
                    break;
                }
            }
            hideProgress();
            if (mainPatient != null) {
                mPatient.setTotalBalance(mainPatient.getTotalBalance());
                mPatient.setTotalPoint(mainPatient.getTotalPoint());
            }
            gotoSelectPay();
        });

        // Group-list errors only hide progress and toast the message.
        vipViewModel.errorLiveData.observe(this, s -> {
            hideProgress();
            if (!TextUtils.isEmpty(s)) {
                ToastUtil.showCenter(this, s);
            }
        });

        // Loads the office visit once at start; the result reaches the office-visit observer
        // registered above.
        model.getOfficeVisitInfo(opID);

        // When appointment info arrives, the appointment screen opens in doctor and cashier mode
        // and this screen closes.
        vipViewModel.getAppointmentInfoLiveData().observe(this, appointmentInfo -> {
            hideProgress();
            Intent intent = new Intent(SettlementOverviewActivity.this, PatientAppointmentActivity.class);
            intent.putExtra("appointment", appointmentInfo);
            intent.putExtra("is_doctor", true);
            intent.putExtra("KEY_IS_FROM_CASHIER", true);
            startActivity(intent);
            finish();
        });

        // Patients in a VIP group ("0" means none) wait for the group list so the leader's balance
        // can be used; others get the payment fragment at once.
        if (mPatient != null && !mPatient.VIPGroup.equals("0")) {
            // 查询集团
            showProgress();
            vipViewModel.getGroupList(mPatient.VIPGroup);
        } else {
            gotoSelectPay();
        }
    }

    private void initOV(OVInfo ovInfo) {
        initFeeList(ovInfo.FeeList);
        // ChargeItemList is cast to ArrayList, so it must already be that type at runtime or a
        // ClassCastException is thrown.
        initThirPartyCheckList((ArrayList<ChargeItem>) ovInfo.ChargeItemList);
    }

    /**
     * true means paid; otherwise the countdown is cancelled before it restarts, so only one
     * countdown runs and each failed status waits a full 5 seconds.
     */
    private void checkPaySuccess(boolean status) {
        if (status) {
            success();
        } else {
            payStatusTimer.cancel();
            payStatusTimer.start();
        }
    }

    private void checkQRSuccess(boolean status) {
        if (status) {
            success();
        } else {
            qrStatusTimer.cancel();
            qrStatusTimer.start();
        }
    }

    /**
     * With REGISTER_INFO the appointment is posted on EventBus and MainActivity opens with
     * returnType "0"; without it the screen simply finishes.
     */
    private void success() {
        AppointmentInfo appointmentInfo = getIntent().getParcelableExtra("REGISTER_INFO");
        if (appointmentInfo != null) {
            EventBus.getDefault().post(appointmentInfo);
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("returnType", "0");
            startActivity(intent);
        } else {
            finish();
        }
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
         // Call-number only works while the title shows the unpaid settlement title; paid and
         // history titles return at once.
         if (!mTitleBar.getTitleView().getText().toString().equals("结算")) {
            return;
         }
        // A clinic navigation screen value of 0 means no calling display, so nothing is sent.
        if (MedicalApplication.sInstance.getClinic().getNavigationScreen() == 0) {
            return;
        }
        try {
            // OPNo, DoctorID, DoctorName and PatientName come from the billing JSON; a missing key
            // throws JSONException after the toast is shown and no call is made.
            JSONObject object = new JSONObject(mBillingDetailJsonString);
            ToastUtil.showCenter(this, "正在叫号");

            new CallAppointment(this)
                    .callAppointmentAndCallType(object.getInt("OPNo"),
                            object.getInt("DoctorID"),
                            object.getString("DoctorName"),
                            object.getString("PatientName"), null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void findView() {
        tvAddTag = findViewById(R.id.tvAddTag);
        tvAlreadyCoupon = findViewById(R.id.tvAlreadyCoupon);
        // Hidden at first; its text is set from TotalFeeOnSale in initMemberData and updated when
        // the fragment reports a coupon.
        tvAlreadyCoupon.setVisibility(View.GONE);
        clVIP = findViewById(R.id.cl_vip);
        ivLevel = findViewById(R.id.ivLevel);
        ivVIPHome = findViewById(R.id.ivVIPHome);
        tv_vip = findViewById(R.id.tv_vip);
        patient_phone = findViewById(R.id.patient_phone);

        flContent = findViewById(R.id.flContent);
        tvCouponText = findViewById(R.id.tvCouponText);
        llt_code = findViewById(R.id.llt_code);
        etPayCode = findViewById(R.id.etPayCode);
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
        btn_create_qr_code = findViewById(R.id.btn_create_qr_code);
        tvPatientTags = findViewById(R.id.tvPatientTags);
        // The grid manager must be set before an adapter is attached in initMemberData or
        // setPaymentLayout.
        initRecyclerView();
    }

    @Override
    public void initMemberData() {
        mBillingDetailJsonString = getIntent().getStringExtra(
                "cashier_billing_detail");
        mIsAlreadyPaid = getIntent().getBooleanExtra(
                "settlement_is_already_paid", false);
        mIsFromCashierPersonal = getIntent().getBooleanExtra(
                "settlement_from_cashier_personal", false);
        mIsHistoryPay = getIntent().getBooleanExtra(
                "settlement_is_history_paid", false);

        // Paid or history bills become read-only: the footer, coupon controls and payment fragment
        // area are hidden and the payment row loses its click listener.
        if (mIsAlreadyPaid || mIsHistoryPay) {
            rlt_footer.setVisibility(View.GONE);
            rlt_payment_method.setOnClickListener(null);
            ytvCoupon.setCompoundDrawables(null, null, null, null);
            tvCouponText.setVisibility(View.INVISIBLE);
            ytvCoupon.setVisibility(View.GONE);
            flContent.setVisibility(View.GONE);
        }

        JSONObject jsonObject = null;
        if (!StringUtils.isEmpty(mBillingDetailJsonString)) {
            try {
                jsonObject = new JSONObject(mBillingDetailJsonString);
                KLog.e("CASHIER_BILLING_DETAIL:" + jsonObject);
                // getInt throws for a missing key, so one absent field skips the rest of this
                // block, including the due-amount display.
                opID = jsonObject.getInt("OPID");
                mTotalFeeReal = jsonObject.getInt("TotalFeeReal");
                mTotalFeeAdjust = jsonObject.getInt("TotalFeeAdjust");
                mBillingID = jsonObject.getInt("BillingID");
                mBillingType = jsonObject.getInt("BillingType");
                // TotalFeeOnDiscount is optional and stays 0 when absent.
                if (jsonObject.has("TotalFeeOnDiscount")) {
                    mTotalFeeOnDiscount = jsonObject
                            .getInt("TotalFeeOnDiscount");
                }

                // Type 2 bills carry a VisitID used by the pay calls; the arrow is hidden because
                // their fee list cannot be opened.
                if (mBillingType == 2) {
                    visitID = "" + jsonObject.getInt("VisitID");
                    findViewById(R.id.iv_arrow13).setVisibility(View.INVISIBLE);
                }

                mCoupon = jsonObject.getInt("TotalFeeOnSale");

                // Shown as a positive value, e.g. a sale value of -350 reads 已优惠3.50元.
                tvAlreadyCoupon.setText(String.format("已优惠%.2f元", Math.abs(mCoupon) / 100f));

                // A zero paid amount hides the already-paid row; e.g. 3000 shows 30.00 followed by
                // the yuan string.
                if (mTotalFeeReal != 0) {
                    tv_already_pay
                            .setText(String.format("%.2f", mTotalFeeReal / 100f)
                                    + getResources().getString(R.string.yuan));
                } else {
                    llt_already_pay.setVisibility(View.GONE);
                }
                // Due amount in hundredths, e.g. adjust 10000, paid 3000, sale -500, discount 0
                // gives 6500, shown as 65.00. A negative value such as adjust 2000, paid 5000
                // gives -3000, switches to refund wording and shows 30.00.
                int account_amount = mTotalFeeAdjust - mTotalFeeReal + mCoupon + mTotalFeeOnDiscount;
                if (account_amount < 0) {
                    tv_amount_title.setText(R.string.return_premium_colon);
                    btn_confirm.setText(R.string.confirm_refund);
                    mIsRefund = true;
                }
                tv_account.setText(String.format("%.2f",
                        Math.abs(account_amount / 100f)));
                // Personal-cashier view adds doctor, creation time and, when both are present, the
                // last reviewer and review time.
                if (mIsFromCashierPersonal) {
                    String doctorName = jsonObject.getString("DoctorName");
                    String date = jsonObject.getString("CreatedTime");

                    rlt_inspection.setVisibility(View.VISIBLE);
                    tv_doctor.setText(doctorName);
                    tv_date.setText(date);

                    String confirmedDoctorName = jsonObject.getString("ConfirmedDoctorName");
                    String confirmedTime = jsonObject.getString("ConfirmedTime");
                    if (!StringUtils.isEmpty(confirmedDoctorName)
                            && !StringUtils.isEmpty(confirmedTime)) {
                        findViewById(R.id.llt_last_review).setVisibility(View.VISIBLE);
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

        try {
            // 已隐藏
            lv_drug_use.setVisibility(View.GONE);
            // Western prescriptions and the drug-use list are always hidden on this screen.
            rlt_western_prescription.setVisibility(View.GONE);
            // 中成药
            if (mChinesePatentDrugUseList.size() > 0) {
                // Total in yuan from quantity times price in hundredths, e.g. 2 × 1250 gives 25.0.
                float chinesePatentDrugTotalFee = 0;
                for (DrugUse drugUse : mChinesePatentDrugUseList) {
                    chinesePatentDrugTotalFee += drugUse.getSaleQuantity() * drugUse
                            .getSalePrice() / 100f;
                }
                String amount = StringUtils
                        .addYuanUnit(String.valueOf(chinesePatentDrugTotalFee));

                String prePrice = getString(R.string.total_sum);
                String price = prePrice + amount;
                SpannableStringBuilder ssbTotal = new SpannableStringBuilder(
                        price);
                // Only the amount is colored, leaving its last character in the default color.
                ssbTotal.setSpan(new ForegroundColorSpan(getResources()
                                .getColor(R.color.color_ff6a15)), price.length()
                                - amount.length(), price.length() - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_chinese_patent_drug_prescription_amount.setText(ssbTotal);
            } else {
                rlt_chinese_patent_drug.setVisibility(View.GONE);
            }

            // 中草药
            if (mChineseHerbalDrugUseList.size() <= 0) {
                llt_chinese_drug.setVisibility(View.GONE);
                rlt_chinese_herbal_drug.setVisibility(View.GONE);
            }

            if (jsonObject != null) {
                ytvCoupon.setYuanWithUnit(mCoupon);

                // Payments already recorded on the bill are listed in the two-column grid; an
                // empty list hides the divider and grid.
                if (!jsonObject.isNull("PaymentList")) {
                    String paymentListJsonArrayString = jsonObject
                            .getString("PaymentList");
                    ArrayList<PaymentBase> paymentList = StringUtils
                            .getInstanceByJsonString(
                                    paymentListJsonArrayString,
                                    new TypeToken<ArrayList<PaymentBase>>() {
                                    });
                    if (paymentList != null && paymentList.size() > 0) {
                        dividerPayment.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        if (mPaymentAdapter == null) {
                            mPaymentAdapter = new PaymentAdapter(paymentList);
                            recyclerView.setAdapter(mPaymentAdapter);
                        } else {
                            mPaymentAdapter.refreshData(mPaymentList);
                        }
                    } else {
                        dividerPayment.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 拿到patient
        mPatient = getIntent().getParcelableExtra("cashier_patient");
        tv_patient_name.setText(mPatient.getPatientName());
        tv_patient_age.setText(StringUtils.getAge(mPatient.getDOB()));
        tv_patient_sex.setText(mPatient.getGenderStr());
        patient_phone.setText(mPatient.getPhone());
        iv_patient_avatar.loadImage(mPatient.getJointPhotoUrl());
        // 是否绑定了微信
        ivWeChat.setVisibility(TextUtils.isEmpty(mPatient.getPushID()) ? View.GONE : View.VISIBLE);

        // Tags load asynchronously; the result fills tvPatientTags.
        getPatientTags();
    }

    private void initFeeList(ArrayList<OfficeVisitFee> feeList) {
        // With isFromCash the shared fee list is emptied every time the fees are drawn.
        if(isFromCash){
            MedicalApplication.sOfficeVisitFeeList.clear();
        }
        if (feeList != null && feeList.size() > 0) {
            llt_fee.setVisibility(View.VISIBLE);
            if (mBillingType != 2) {
                // Only non-type-2 bills open the fee editor; it returns through request 288, which
                // triggers refreshBillingInfo.
                llt_fee.setOnClickListener(v -> {
                    Intent intent = new Intent(this, AppointmentFeeListActivity.class);
                    intent.putExtra("feeList", feeList);
                    intent.putExtra("isFromCash", true);
                    intent.putExtra("billingID", mBillingID);
                    intent.putExtra("opID", opID);
                    try {
                        JSONObject jsonObject = new JSONObject(mBillingDetailJsonString);
                        // VisitID is optional here: a missing key leaves the extra unset but the
                        // editor still opens.
                        intent.putExtra("ANAMNESIS_APPOINTMENT_VISIT_ID", jsonObject.getInt("VisitID"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    startActivityForResult(intent, 288);
                });
            } else {
                findViewById(R.id.iv_arrow13).setVisibility(View.GONE);
            }
            float totalFee = 0;
            llt_fee_item.removeAllViews();
            int index = 0;
            StringBuilder feeTexts = new StringBuilder();
            // Builds one line per fee as name:amount, amounts turned from hundredths to yuan, with
            // no newline after the last.
            for (int i = 0; i < feeList.size(); i++) {
                OfficeVisitFee officeVisitFee = feeList.get(i);
                totalFee += officeVisitFee.getTotalFee();
                feeTexts.append(officeVisitFee.getFeeName());
                feeTexts.append(":");
                feeTexts.append(StringUtils.addYuanUnit(String.valueOf(officeVisitFee.getTotalFee() / 100f)));
                if (i != feeList.size() - 1) {
                    feeTexts.append("\n");
                }
            }
            tv_fee_item.setText(feeTexts.toString());
            // Two fees per inflated row, so 5 fees give ceil(2.5) = 3 rows and the last row has
            // only a left entry.
            for (int i = 0; i < Math.ceil(feeList.size() / 2.0); i++) {
                LinearLayout onceLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_patient_fee, null);

                TextView tvLeft = onceLayout.findViewById(R.id.tv_left_1);
                TextView tvRight = onceLayout.findViewById(R.id.tv_right_1);

                index = i * 2;
                OfficeVisitFee officeVisitFee = feeList.get(index);
                String fees = officeVisitFee.getFeeName();
                // A name like "A（  B  ）" loses "  ）", splits on "（  " into ["A","B"] and is shown
                // as "B(A)"; only the first and last parts are kept, and a name without the marker
                // is shown unchanged.
                fees = fees.replace("  ）", "");
                String[] split_new = fees.split("（  ");

                if (split_new.length != 0 && split_new.length != 1) {
                    fees = "";
                    for (int j = split_new.length - 1; j >= 0; j--) {
                        if (j == split_new.length - 1) {
                            fees = split_new[j] + "(" + split_new[0] + ")";
                        }
                    }
                } else {
                    fees = officeVisitFee.getFeeName();
                }

                tvLeft.setText(fees + ":" + StringUtils.addYuanUnit(String.valueOf(officeVisitFee.getTotalFee() / 100f)));
                // The right cell takes the odd index and is left empty when it passes the end of
                // the list.
                index = i * 2 + 1;
                if (index < feeList.size()) {
                    officeVisitFee = feeList.get(index);
                    fees = officeVisitFee.getFeeName();

                    // Same rewrite as the left cell: the last part comes first and the first part
                    // goes in parentheses.
                    fees = fees.replace("  ）", "");
                    String[] split = fees.split("（  ");
                    if (split.length == 0 || split.length == 1) {
                        fees = officeVisitFee.getFeeName();
                    } else {
                        fees = "";
                        for (int j = split.length - 1; j >= 0; j--) {
                            if (j == split.length - 1) {
                                fees = split[j] + "(" + split[0] + ")";
                            }
                        }
                    }
                    tvRight.setText(fees +":"+ StringUtils.addYuanUnit(String.valueOf(officeVisitFee.getTotalFee() / 100f)));
                }
                llt_fee_item.addView(onceLayout);
            }
            String amount = StringUtils
                    .addYuanUnit(String.valueOf(totalFee / 100f));

            String prePrice = getString(R.string.total_sum);
            String price = prePrice + amount;
            SpannableStringBuilder ssbTotal = new SpannableStringBuilder(price);
            // Here the span runs to the end of the text, so the whole amount is colored.
            ssbTotal.setSpan(new ForegroundColorSpan(getResources().getColor(
                            R.color.color_ff6a15)), price.length()
                            - amount.length(), price.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_fee_amount.setText(ssbTotal);
        } else {
            llt_fee.setVisibility(View.GONE);
        }
    }

    private void initThirPartyCheckList(ArrayList<ChargeItem> chargeItemList) {
        if (chargeItemList != null && chargeItemList.size() > 0) { //有第三方数据
            // The full charge list is stored application-wide; only items with a positive LabID
            // are listed and totalled here.
            MedicalApplication.sInspectionItemList = chargeItemList;
            ArrayList<ChargeItem> sInspectionItemList = new ArrayList<>();
            for (ChargeItem item : MedicalApplication.sInspectionItemList) {
                if (item.getLabID() > 0) {
                    sInspectionItemList.add(item);
                }
            }

            float total = 0;
            lltInspection.removeAllViews();
            for (int i = 0; i < sInspectionItemList.size(); i++) {
                ChargeItem item = sInspectionItemList.get(i);
                // Item cost is unit fee times count in hundredths, e.g. 1500 × 2 = 3000.
                int fee = item.getTotalFee() * item.getTimes();
                total += fee;
                RelativeLayout rlt_inspection = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_settlement_inspection, null);

                TextView tvInspection = rlt_inspection.findViewById(R.id.tvInspection);
                YuanTextView tvFee = rlt_inspection.findViewById(R.id.tvFee);

                // Rows are numbered from 1, e.g. "1. name x2".
                tvInspection.setText((i + 1) + ". " + item.getChargeName() + " x" + item.getTimes());
                tvFee.setYuanWithUnit(fee);
                lltInspection.addView(rlt_inspection);
            }

            String amount = StringUtils
                    .addYuanUnit(String.valueOf(total / 100f));

            String prePrice = getString(R.string.total_sum);
            String price = prePrice + amount;
            SpannableStringBuilder ssbTotal = new SpannableStringBuilder(price);
            // The total is colored except for its last character.
            ssbTotal.setSpan(new ForegroundColorSpan(getResources().getColor(
                            R.color.color_000000)), price.length()
                            - amount.length(), price.length() - 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_inspection_item_amount.setText(ssbTotal);

            // If no item has a positive LabID the section is hidden even though the full list was
            // stored.
            if (sInspectionItemList.size() == 0) {
                rlt_inspection_item.setVisibility(View.GONE);
            }
        } else {
            rlt_inspection_item.setVisibility(View.GONE);
        }
    }

    private void hideCouponView(int visibility) {
        tvCouponText.setVisibility(visibility);
        ytvCoupon.setVisibility(visibility);
    }

    @Override
    public void initView() {
        // Bottom-sheet dialog with the patient's details, full width and anchored to the bottom.
        patientBasicLayout = new PatientBasicLayout(this);
        patientBasicLayout.initData(mPatient);

        dialog_patient_detail = new Dialog(this, R.style.patient_detail_dialog);
        dialog_patient_detail.setContentView(patientBasicLayout);
        Window dialogWindowPage = dialog_patient_detail.getWindow();
        dialogWindowPage.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindowPage.setWindowAnimations(R.style.action_sheet_animation); //添加动画效果
        WindowManager.LayoutParams lp = dialogWindowPage.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        dialogWindowPage.setAttributes(lp);

        ImageView iv_edit = patientBasicLayout.findViewById(R.id.iv_edit);
        // The edit icon shows a close image and sends clicks to onClick.
        iv_edit.setImageResource(R.drawable.box_delete);
        iv_edit.setOnClickListener(this);
        // Confirm-settlement dialog; its settle button dismisses it, then calls settlementAction.
        dialog_settlement = new Dialog(this, R.style.custom_dialog);
        dialog_settlement.setContentView(R.layout.dialog_wechat_bind_tips);

        TextView tv_message = dialog_settlement.findViewById(R.id.tv_message);
        tv_message.setText(R.string.confirm_settlement);

        TextView tv_bind = dialog_settlement.findViewById(R.id.tv_bind);
        tv_bind.setText(R.string.settlement);
        tv_bind.setTextColor(getResources().getColor(R.color.color_2373f1));
        tv_bind.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog_settlement.dismiss();
                settlementAction();
            }
        });

        View btn_cancle = dialog_settlement.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(v -> {
            dialog_settlement.dismiss();
        });
        // Tag button first fetches the current labels so the tags screen opens with the right IDs.
        tvAddTag.setOnClickListener(view -> {
            toAddTag();
        });
    }

    @Override
    public void setListener() {

    }

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    private void setPaymentLayout() {
        // A zero coupon makes the coupon row INVISIBLE, so it keeps its space in the layout.
        ytvCoupon.setYuanWithUnit(mCouponFee);
        if (mCouponFee == 0) {
            hideCouponView(View.INVISIBLE);
        } else {
            hideCouponView(View.VISIBLE);
        }
        if (mPaymentList != null && mPaymentList.size() > 0) {
            dividerPayment.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            if (mPaymentAdapter == null) {
                mPaymentAdapter = new PaymentAdapter(mPaymentList);
                recyclerView.setAdapter(mPaymentAdapter);
            } else {
                mPaymentAdapter.refreshData(mPaymentList);
            }
            // Scan mode is offered only if the clinic allows code payment, the bill is not a
            // refund and at least one payment is WeChat or Alipay, e.g. cash plus WeChat gives
            // mode 1.
            boolean hasWithScan = false;
            if (MedicalApplication.sInstance.getClinic().canScanCodePay() && !mIsRefund) {
                for (PaymentBase paymentBase : mPaymentList) {
                    String tradePlatformString = paymentBase.getTradePlatformString();
                    if (tradePlatformString.equals("微信")
                            || tradePlatformString.equals("支付宝")) {
                        hasWithScan = true;
                        break;
                    }
                }
                setConfirmBtnStatus(hasWithScan ? 1 : 0);
            } else {
                // 不能扫码收款，则去除扫码收款
                setConfirmBtnStatus(0);
            }
        } else {
            dividerPayment.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            setConfirmBtnStatus(0);
        }
    }

    /**
     * 0 is normal charging with the code area and QR button hidden; any other value is scan mode
     * showing the pay-code area and QR button.
     */
    private void setConfirmBtnStatus(int i) {
        // 不能用扫码支付
        if (i == 0) {
            btn_confirm.setText("确认收费");
            btn_confirm.setBackgroundResource(R.drawable.selector_btn_bg_orange_swell);
            llt_code.setVisibility(View.GONE);
            btn_create_qr_code.setVisibility(View.GONE);
        } else {
            btn_confirm.setText("扫码收费");
            btn_create_qr_code.setVisibility(View.VISIBLE);
            btn_confirm.setBackgroundResource(R.drawable.selector_btn_bg_blue_swell);
            llt_code.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_create_qr_code: {
                // The confirm fragment validates the selection first; a false result stops here.
                if (!settlementConfirmFragment.checkResult()) {
                    return;
                }
                try {
                    int wechat = 0;
                    int zhifubao = 0;
                    // When a platform appears more than once, the last entry's amount is kept; a
                    // nonzero amount on both platforms is rejected.
                    for (PaymentBase paymentBase : mPaymentList) {
                        if (paymentBase.getTradePlatformString().equals("微信")) {
                            wechat = paymentBase.getTotalFeePart();
                        }
                        if (paymentBase.getTradePlatformString().equals("支付宝")) {
                            zhifubao = paymentBase.getTotalFeePart();
                        }
                    }
                    if (wechat != 0 && zhifubao != 0) {
                        ToastUtil.showCenter(SettlementOverviewActivity.this, "不能同时使用微信支付和支付宝支付");
                        return;
                    }
                    // First press with no code or QR yet: stop any scan polling and request a QR
                    // code; its URL arrives through the QR observer. Later presses offer the reset
                    // dialog.
                    if (TextUtils.isEmpty(etPayCode.getText().toString())
                            && TextUtils.isEmpty(qrUrl)) {
                        if (payStatusTimer != null) {
                            payStatusTimer.cancel();
                        }
                        model.payQRCode(mBillingID, mBillingType, mPaymentList);
                        showProgress();
                    } else {
                        resetPaymentList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.btn_confirm: {
                if (!settlementConfirmFragment.checkResult()) {
                    return;
                }
                // A visible code area means scan mode; with no code and no QR yet, the camera
                // scanner opens for request 561, otherwise the reset dialog appears.
                if (llt_code.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(etPayCode.getText().toString())
                            && TextUtils.isEmpty(qrUrl)) {
                        int wechat = 0;
                        int zhifubao = 0;
                        for (PaymentBase paymentBase : mPaymentList) {
                            if (paymentBase.getTradePlatformString().equals(
                                    "微信")) {
                                wechat = paymentBase.getTotalFeePart();
                            }
                            if (paymentBase.getTradePlatformString().equals(
                                    "支付宝")) {
                                zhifubao = paymentBase.getTotalFeePart();
                            }
                        }
                        if (wechat != 0 && zhifubao != 0) {
                            ToastUtil.showCenter(SettlementOverviewActivity.this, "不能同时使用微信支和支付宝支付");
                            return;
                        }

                        // Camera permission is asked at runtime; denial only shows a toast.
                        AndPermission.with(this)
                                .runtime()
                                .permission(Permission.Group.CAMERA)
                                .onGranted(permissions -> {
                                    Intent intent = new Intent(this, BarcodeScanActivity.class);
                                    intent.putExtra("barcode_scan_function", BarcodeFunctionEnum.PAY);
                                    startActivityForResult(intent, 561);
                                })
                                .onDenied(permissions -> {
                                    Toast.makeText(getApplicationContext(), "请去系统权限设置处打开摄像头使用权限", Toast.LENGTH_SHORT).show();
                                }).start();
                    } else {
                        resetPaymentList();
                    }
                } else {
                    // Normal mode submits straight through settlementAction without the scanner.
                    settlementAction();
                }
            }
            break;
            // Patient edits come back through request 23.
            case R.id.btn_patient_detail:
                Intent intent = new Intent(this, PatientEditActivity.class);
                intent.putExtra("key_patient", mPatient);
                startActivityForResult(intent, 23);
                break;
        }
    }

    private void resetPaymentList() {
        // Left button waits, so any running timers keep polling. Right button stops both timers,
        // clears payments in this screen and in the fragment, resets QR URL and pay code, and
        // returns to normal charging.
        TwoButtonDialogFragment.newInstance("等待", "结算", "请问是否继续等待病人支付？如选择等待，则刷新用户支付状态；如选择结算，则重新扫码支付，则重新扫码支付。请谨慎操作!", false, new TwoButtonDialogFragment.OnDelClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                if (qrStatusTimer != null) {
                    qrStatusTimer.cancel();
                }
                if (payStatusTimer != null) {
                    payStatusTimer.cancel();
                }
                mPaymentList.clear();
                settlementConfirmFragment.clearPaymentList();
                qrUrl = "";
                etPayCode.setText("");
                // refreshData needs mPaymentAdapter, which is created the first time a non-empty
                // payment list is shown.
                mPaymentAdapter.refreshData(mPaymentList);
                setConfirmBtnStatus(0);
            }
        }).show(getSupportFragmentManager(), "TwoButtonDialogFragment");
    }

    private void showQRDialog(String url) {
        // The dialog gets the QR URL and billing ID through its arguments.
        QRCodeDialog dialog = new QRCodeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("billingID", mBillingID);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "QRCodeDialog");
    }


    private void gotoSelectPay() {
        // 会员
        int res = Patient.getVIPImage(mPatient.VIPLevel);
        if (res != -1) {
            ivLevel.setImageResource(res);
            ivLevel.setVisibility(View.VISIBLE);
        } else {
            ivLevel.setVisibility(View.GONE);
        }
        settlementConfirmFragment = new SettlementConfirmFragment();
        // Each time the fragment reports a selection, payments and coupon are stored, the lambda's
        // third value is shown as given with 元, and the buttons are rebuilt by setPaymentLayout.
        settlementConfirmFragment.onPayClickListener =
                (mPaymentList1, mCouponFee1, mTotalFeeReal) -> {
                    SettlementOverviewActivity.this.mPaymentList = mPaymentList1;
                    SettlementOverviewActivity.this.mCouponFee = mCouponFee1;
                    KLog.e("mCouponFee:" + mCouponFee);
                    tv_account.setText(mTotalFeeReal + "元");
                    tvAlreadyCoupon.setText(String.format("已优惠%.2f元", mCouponFee / 100f));
                    setPaymentLayout();
                };

        if (!TextUtils.isEmpty(mPatient.VIPTypeName)) {
            tv_vip.setText(mPatient.VIPTypeName);
            // The group icon shows only for a non-empty VIPGroup other than "0".
            if (!TextUtils.isEmpty(mPatient.VIPGroup)
                    && !mPatient.VIPGroup.equals("0")) { //有集团，有主要成员账户
                ivVIPHome.setVisibility(View.VISIBLE);
            } else {
                ivVIPHome.setVisibility(View.GONE);
            }
            clVIP.setVisibility(View.VISIBLE);
        } else {
            clVIP.setVisibility(View.GONE);
        }

        // The fragment gets the billing JSON, patient, current payments and sale amount;
        // mPaymentList may still be null here.
        Bundle bundle = new Bundle();
        bundle.putString("cashier_billing_detail", mBillingDetailJsonString);
        bundle.putParcelable("cashier_patient", mPatient);
        bundle.putParcelableArrayList("settlement_payment_list", mPaymentList);
        bundle.putInt("settlement_coupon", mCoupon);
        settlementConfirmFragment.setArguments(bundle);
        // commitAllowingStateLoss lets this run from an async observer even after the activity
        // state is saved; the old fragment in flContent is replaced.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, settlementConfirmFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void settlementAction() {
        // Without any payment only a toast is shown and nothing is sent.
        if (mPaymentList == null || mPaymentList.size() == 0) {
            Toast.makeText(getApplicationContext(), R.string.choose_payment,
                    Toast.LENGTH_SHORT).show();
        } else {
            if (mIsRefund) {
                // 这里将正数全部变为负数
                for (PaymentBase paymentBase : mPaymentList) {
                    if (paymentBase.getTotalFeePart() > 0) {
                        paymentBase.setTotalFeePart(-paymentBase.getTotalFeePart());
                    }
                }
            }
            // The button stays disabled until the request fails or returns a non-normal code,
            // which stops a double charge.
            btn_confirm.setClickable(false);
            new PayBilling(getApplicationContext()).payBilling(
                    mBillingID,
                    mBillingType,
                    mPaymentList,
                    -1,
                    visitID,
                    new RequestCallBack() {
                        @Override
                        public void onStart() {
                            showProgress();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            hideProgress();
                            btn_confirm.setClickable(true);
                        }

                        @Override
                        public void onFinish() {
                            hideProgress();
                        }

                        @Override
                        public void onSuccess(ResponseData responseData) {
                            // Only the normal response code counts as paid; any other code
                            // re-enables the button and shows the server message.
                            if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                                success();
                            } else {
                                btn_confirm.setClickable(true);
                                hideProgress();
                                ToastUtil.showCenter(getContext(), responseData.getMessage());
                            }
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored in every case.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 256: {
                    // Payments, coupon and a preformatted total string come back from a payment
                    // screen; setPaymentLayout then redraws the buttons.
                    mPaymentList = data.getParcelableArrayListExtra("settlement_payment_list");
                    mCouponFee = data.getIntExtra("settlement_coupon", 0);
                    KLog.e("mCouponFee:" + mCouponFee);
                    String total = data.getStringExtra("REAL_TOTAL");
                    tv_account.setText(total);
                    setPaymentLayout();
                }
                break;
                case 561: {
                    // A non-empty scanned code is kept for polling and sent with the current
                    // payments; its status comes back through the pay-status observer.
                    String result = data.getStringExtra("qrCode");
                    if (!TextUtils.isEmpty(result)) {
                        payNo = result;
                        etPayCode.setText(result);
                        model.payAppointment(mBillingID, visitID, "" + opID,
                                result, mPaymentList);
                        showProgress();
                    }
                }
                break;
                case 288:
                    if (data != null) {
                        OVInfo ovInfo = data.getParcelableExtra("ovInfo");

                        // An edited billing record from the fee editor.
                        refreshBillingInfo(ovInfo);
                    }
                    break;
                case 23:
                    if (data != null) {
                        // Only the detail dialog is refreshed; the header fields set in
                        // initMemberData keep the old values.
                        mPatient = data.getParcelableExtra("key_patient");
                        patientBasicLayout.initData(mPatient);
                    }
                    break;
            }
        }
    }

    /**
     * Reloads the office visit, then recomputes the due amount with the same formula as
     * initMemberData; unlike there, a non-negative result restores charge wording and clears
     * mIsRefund. Integer.parseInt throws NumberFormatException on a non-numeric field.
     */
    private void refreshBillingInfo(OVInfo info) {
        model.getOfficeVisitInfo(opID);
        mCoupon = info.TotalFeeOnSale;
        mTotalFeeAdjust = Integer.parseInt(info.TotalFeeAdjust);
        mTotalFeeReal = Integer.parseInt(info.TotalFeeReal);
        mTotalFeeOnDiscount = Integer.parseInt(info.TotalFeeOnDiscount);
        tv_already_pay.setText(String.format("%.2f", mTotalFeeReal / 100f)
                + getResources().getString(R.string.yuan));

        int account_amount = mTotalFeeAdjust - mTotalFeeReal + mCoupon + mTotalFeeOnDiscount;
        if (account_amount < 0) {
            tv_amount_title.setText(R.string.return_premium_colon);
            btn_confirm.setText(R.string.confirm_refund);
            mIsRefund = true;
        } else {
            mIsRefund = false;
            btn_confirm.setText(R.string.confirm_charge);
            tv_amount_title.setText("实收:");
        }
        tv_account.setText(String.format("%.2f",
                Math.abs(account_amount / 100f)));
        // The confirm fragment must exist; it is given the same billing record.
        settlementConfirmFragment.resetBillingInfo(info);
    }

    @Override
    public void onBackPressed() {
        // 如果是个人收银，则不跳转返回结果
        boolean isFromCashier = getIntent().getBooleanExtra(
                "settlement_from_cashier_personal", false);
        boolean isFromMain = getIntent().getBooleanExtra(
                "IS_FROM_MAIN", false);
        // Personal-cashier and non-type-2 bills use normal back; type 2 either opens MainActivity
        // when started from main or returns result 544.
        if (isFromCashier) {
            super.onBackPressed();
        } else if (mBillingType == 2) {
            if (isFromMain) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("returnType", "0");
                startActivity(intent);
            } else {
                setResult(544);
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void getPatientTags() {
        // No patient means no request.
        if (mPatient == null) {
            return;
        }
        new GetPatientLabelList(this).request(mPatient.getPatientID(),
                new RequestCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (responseData.getCode() == ResponseCode.Normal
                                .getValue()) {
                            patientLabelArrayList = responseData.getContent(new TypeToken<ArrayList<PatientLabel>>() {
                            });
                            List<String> tags = new ArrayList<>();
                            // A null label list is treated as empty.
                            for (PatientLabel patientLabel : patientLabelArrayList != null ? patientLabelArrayList : new ArrayList<PatientLabel>()) {
                                tags.add(patientLabel.getLabelName());
                            }
                            // Despite its name, tagIDs joins label names with spaces and is only
                            // used to test emptiness.
                            String tagIDs = null;
                            if (patientLabelArrayList != null) {
                                StringBuilder tagIDsBuilder = new StringBuilder();
                                for (PatientLabel patientLabel : patientLabelArrayList) {
                                    tagIDsBuilder.append(patientLabel
                                            .getLabelName());
                                    tagIDsBuilder.append(" ");
                                }
                                tagIDs = tagIDsBuilder.toString();
                            }

                            // Both branches show the add-tag button; only the tag content differs.
                            if (!TextUtils.isEmpty(tagIDs)) {
                                tvPatientTags.setContentAndTag(null, tags);
                                tvAddTag.setVisibility(View.VISIBLE);
                            } else {
                                tvAddTag.setVisibility(View.VISIBLE);
                                tvPatientTags.setContentAndTag(null, null);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and stops both timers so no poll runs after the screen is
        // gone.
        EventBus.getDefault().unregister(this);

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPatientTagsRefreshEvent(PatientTagsRefreshEvent event) {
        // Reloads tags from the server whenever a tag refresh event arrives.
        getPatientTags();
    }

    private void toAddTag() {
        new GetPatientLabelList(this).request(mPatient.getPatientID(),
                new RequestCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (responseData.getCode() == ResponseCode.Normal
                                .getValue()) {
                            // A null label list becomes empty, so the tags screen still opens.
                            ArrayList<PatientLabel> patientLabelArrayList = responseData.getContent(new TypeToken<ArrayList<PatientLabel>>() {
                            });
                            if (patientLabelArrayList == null) {
                                patientLabelArrayList = new ArrayList<>();
                            }

                            List<String> tags = new ArrayList<>();
                            for (PatientLabel patientLabel : patientLabelArrayList) {
                                patientLabel.getLabelName();
                                tags.add(patientLabel.getLabelName());
                            }

                            Intent intent = new Intent(SettlementOverviewActivity.this, PatientTagsListActivity.class);
                            ArrayList<Integer> tagIds = new ArrayList<>();
                            for (PatientLabel patientLabel : patientLabelArrayList) {
                                tagIds.add(patientLabel.getLabelID());
                            }
                            intent.putExtra("key_patient_id", mPatient.getPatientID());
                            intent.putExtra("key_patient_tags_array", tagIds);
                            // Request 53 has no case in onActivityResult, so its result is not
                            // handled here.
                            startActivityForResult(intent, 53);
                        }
                    }
                });
    }
}
