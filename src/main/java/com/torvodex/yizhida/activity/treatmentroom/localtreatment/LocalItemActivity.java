/*
 * Shows one treatment charge item for a patient and lets staff act on it: sign it, upload check
 * reports, scan barcodes for lab delivery samples, or cancel a delivery billing. Loading runs as a
 * chain of callbacks. onCreate calls getPatient, which then calls either getLabBilliingCollect
 * (delivery items) or requestChargeItem (all other items). Either path sets mChargeItem and calls
 * setDataToView, which picks the list adapter and button labels from the item's
 * RobinTreatmentType. Most actions start SignatureActivity with REQUEST_CODE_EXECUTE_ITEM, and a
 * RESULT_OK from it closes this screen. EventBus events from other screens and adapters change the
 * shared lists (mChargeItemList, mSampleBarcodeList) in place and then redraw them.
 */
package com.torvodex.yizhida.activity.treatmentroom.localtreatment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.PatientAnamnesisActivity;
import com.torvodex.yizhida.activity.chargeitem.RobinTreatmentType;
import com.torvodex.yizhida.activity.patientinfo.PatientCommonActivity;
import com.torvodex.yizhida.activity.patientinfo.PatientEditActivity;
import com.torvodex.yizhida.activity.treatmentroom.locallab.SignatureActivity;
import com.torvodex.yizhida.activity.treatmentroom.report.ReportActivity;
import com.torvodex.yizhida.activity.treatmentroom.report.SettingReportActivity;
import com.torvodex.yizhida.adapter.photo.PhotoAdapter;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.CancelLabBillingCollect;
import com.torvodex.yizhida.api.server.clinic.GetAppointmentInfo;
import com.torvodex.yizhida.api.server.clinic.GetLabBilliingCollect;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitBillingByID;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitBillingChargeItem;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitBillingChargeItemResultList;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitInfo;
import com.torvodex.yizhida.api.server.clinic.GetPatient;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.Doctor;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.GetLabBilliingCollectResult;
import com.torvodex.yizhida.bean.OfficeVisitBillingChargeItemResult;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.bean.SampleDetail;
import com.torvodex.yizhida.enumobject.BillingStatusEnum;
import com.torvodex.yizhida.enumobject.PayStatusEnum;
import com.torvodex.yizhida.eventbus.DeleteChargeIdEvent;
import com.torvodex.yizhida.eventbus.LabDeliveryScanBarcodeSuccessEvent;
import com.torvodex.yizhida.eventbus.SettingReportSuccessEvent;
import com.torvodex.yizhida.util.DataHolder;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.FeeUtil;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.CircleImageView;
import com.torvodex.yizhida.view.PatientBasicLayout;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.yongchun.library.model.LocalMedia;
import com.yongchun.library.view.ImagePreviewActivity;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * findView, updateView, showProgress and hideProgress are not defined in this class, so they come
 * from the PatientCommonActivity chain. View clicks reach onClick below: ivBack is registered in
 * setListener and cltLocalItem in setDataToView.
 */
public class LocalItemActivity extends PatientCommonActivity implements View.OnClickListener {

    /**
     * Request code for every SignatureActivity launch. onActivityResult closes the screen when a
     * result with this code comes back as RESULT_OK.
     */
    private static int REQUEST_CODE_EXECUTE_ITEM = 0B0000000100000001; //257

    ImageView ivBack;
    TextView tvTitle;
    private RecyclerView mRecyclerView;
    private TextView tvTreatment,tvTimes,tvItemCount,tvAllCount,tvSampleBarcode,
                     tvDoctorName, tvChargeCategory;
    private Button btnOne, btnTwo;
    private CircleImageView circleHeadImage;
    private PatientBasicLayout patientBasicLayout;
    private ImageView btn_patient_detail,ivArrow, ivDelete, ivUploadImage;
    private Dialog dialog_patient_detail;
    private LinearLayout llt_inspection, llt_inspection_item;
    private ConstraintLayout cltLocalItem;
    private RelativeLayout rltBarcode;
    private Uri mUploadImageURI;
    /**
     * Delivery charge items shown by mLabDeliveryAdapter. The adapter holds this same list
     * instance, so code changes it in place and then calls notifyDataSetChanged instead of
     * swapping lists.
     */
    private ArrayList<ChargeItem> mChargeItemList = new ArrayList<>();
    private SampleBarcodeAdapter mLocalItemAdapter;
    private LabDeliveryAdapter mLabDeliveryAdapter;
    /**
     * Sample results for local and lab items, shared with mLocalItemAdapter. SignatureActivity and
     * SettingReportActivity also receive it as an extra. requestResultList only appends to it, so
     * it must be cleared before a reload.
     */
    private ArrayList<OfficeVisitBillingChargeItemResult> mSampleBarcodeList = new ArrayList<>();
    private Bundle mBundle;
    private RobinTreatmentType mRobinTreatmentType;
    private Doctor mDoctor;
    private RecyclerView rv;
    private Employee mLoginEmployee;
    private PhotoAdapter photoAdapter;
    /**
     * Report images picked for a CheckItem, capped at four. photoAdapter and the preview screen
     * read this list, and onActivityResult appends to it or replaces its contents.
     */
    ArrayList<LocalMedia> mSelectedPhotos = new ArrayList<>();
    private Patient mPatient;
    /**
     * The item currently shown. requestChargeItem sets it, or the delivery path sets it to the
     * first item of the billing. setDataToView, the button actions and the cancel request all read
     * it, so none of them may run before a load has succeeded.
     */
    private ChargeItem mChargeItem;
    /**
     * Recomputed on every setDataToView call. It is true only for the Executed and Reported
     * billing statuses.
     */
    private boolean mIsExecuted;
    /**
     * Assigned only in getLabBilliingCollect. showCancelButton, isAllChargeItemPaid,
     * isHaveSampleScanned, cancelLabBillingCollect and the DeleteChargeIdEvent handler all
     * dereference it, so they belong to the delivery flow alone.
     */
    private GetLabBilliingCollectResult mGetLabBilliingCollectResult;
    /**
     * Created lazily by the first DeleteChargeIdEvent. Until then it stays null, and null is what
     * the delivery signing intent carries.
     */
    private ArrayList<Integer> deleteChargeIdList;


    /**
     * Only delegates. The new intent is not passed to setIntent, so later getIntent calls still
     * return the intent that created the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Registers for events before any request starts, so events posted while loading are not lost.
     * It binds views before initView and setListener use them. getPatient comes last because its
     * callback chain fills every data field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy. All three @Subscribe handlers run on the main
        // thread, so they can touch views and adapters directly.
        EventBus.getDefault().register(this);

        DisplayUtils.setStatusBarColor(this, R.color.colorMain);
        setContentView(R.layout.activity_local_item);

        findView();
        initMemberData();
        initView();
        setListener();

        getPatient();
    }

    @Override
    public void findView() {
        super.findView();

        rv = findViewById(R.id.rv);

        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        mRecyclerView = findViewById(R.id.recyclerView);
        tvTreatment = findViewById(R.id.tvTreatment);
        tvTimes = findViewById(R.id.tvTimes);
        tvItemCount = findViewById(R.id.tvItemCount);
        tvAllCount = findViewById(R.id.tvAllCount);
        tvSampleBarcode = findViewById(R.id.tvSampleBarcode);
        cltLocalItem = findViewById(R.id.cltLocalItem);
        btn_patient_detail = findViewById(R.id.btn_patient_detail);
        tvDoctorName = findViewById(R.id.tvDoctorName);
        tvChargeCategory = findViewById(R.id.tvChargeItemType);
        ivArrow = findViewById(R.id.ivArrow);
        ivUploadImage = findViewById(R.id.ivUploadImage);
        ivDelete = findViewById(R.id.ivDelete);
        llt_inspection = findViewById(R.id.llt_inspection);
        llt_inspection_item = findViewById(R.id.llt_inspection_item);
        circleHeadImage = findViewById(R.id.headimg);
        btnOne = findViewById(R.id.btnOne);
        btnTwo = findViewById(R.id.btnTwo);
        rltBarcode = findViewById(R.id.rltBarcode);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the patient dialog if it is still showing, because a dialog left open when its
        // activity is destroyed leaks its window.
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        if (dialog_patient_detail != null && dialog_patient_detail.isShowing()) {
            dialog_patient_detail.dismiss();
        }
    }

    @Override
    public void initMemberData() {
        mLoginEmployee = MedicalApplication.sInstance.getLoginEmployee();

        mDoctor = getIntent().getParcelableExtra("doctor");

        final boolean isDataTooLarge = getIntent().getBooleanExtra("is_data_too_large",false);

        // Large payloads are passed through DataHolder instead of the intent extras
        if(isDataTooLarge){
            mBundle = (Bundle) DataHolder.getInstance().getData("large_data");
        }else {
            mBundle = getIntent().getExtras();
        }
    }

    /**
     * The cancel button is shown only while the billing is still to do,
     * not every charge item is paid and no sample has been scanned yet.
     */
    private boolean showCancelButton() {
        boolean isHaveSampleScanned = isHaveSampleScanned();

        return mGetLabBilliingCollectResult.getOVBillingInfo().getBillingStatus() == BillingStatusEnum.Todo.getValue() &&
                !isAllChargeItemPaid() &&
                !isHaveSampleScanned;
    }

    /**
     * Returns at the first item whose pay status is not Paid. An empty charge item list counts as
     * all paid.
     */
    private boolean isAllChargeItemPaid(){
        for(ChargeItem chargeItem: mGetLabBilliingCollectResult.getOVBillingInfo().getChargeItemList()){
            if(chargeItem.getPayStatus() != PayStatusEnum.Paid.getValue()){
                return false;
            }
        }
        return true;
    }

    private boolean isHaveSampleScanned(){
        for(SampleDetail sampleDetail: mGetLabBilliingCollectResult.getOVBillingInfo().getSampleList()){
            if(sampleDetail.getBillingStatus() != BillingStatusEnum.Todo.getValue()){
                return true;
            }
        }
        return false;
    }

    /**
     * Renders the item held in mChargeItem. It runs after each successful item load, and again
     * after a SettingReportSuccessEvent triggers a reload. Work that must happen only once is
     * guarded by mLocalItemAdapter being null. The patient dialog and the header texts are rebuilt
     * on every call.
     */
    private void setDataToView() {
        // The treatment type comes from the item's charge type and category, and the switch below
        // and every click branch in onClick depend on it.
        mRobinTreatmentType = RobinTreatmentType.getRobinTreatmentType(mChargeItem.getChargeType(), mChargeItem.getChargeCategory());

        // Reset before the status test so a reload whose status went back below Executed does not
        // keep a stale true.
        mIsExecuted = false;

        if(mChargeItem.getBillingStatus() == BillingStatusEnum.Executed.getValue() ||
            mChargeItem.getBillingStatus() == BillingStatusEnum.Reported.getValue()){
            mIsExecuted = true;
        }

        tvTitle.setText(mIsExecuted ? R.string.close_treatment : R.string.pending_treatment);

        switch (mRobinTreatmentType){
            case DeliveryItem:
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

                cltLocalItem.setVisibility(View.GONE);

                final boolean isPaid = mGetLabBilliingCollectResult.getOVBillingInfo().getPayStatus() == PayStatusEnum.Paid.getValue();

                if(showCancelButton()){
                    btnOne.setVisibility(View.VISIBLE);
                    btnOne.setText(R.string.cancel_billing);
                }

                // Stops at the first sample still to do, otherwise keeps the last sample's status
                int sampleBillingStatus = 0;
                for (SampleDetail sampleDetail: mGetLabBilliingCollectResult.getOVBillingInfo().getSampleList()){
                    sampleBillingStatus = sampleDetail.getBillingStatus();
                    if(sampleBillingStatus == BillingStatusEnum.Todo.getValue()){
                        break;
                    }
                }

                // A status that fits none of these branches leaves btnTwo's text and enabled state
                // as the layout or an earlier call set them.
                if(sampleBillingStatus == BillingStatusEnum.Todo.getValue()){
                    btnTwo.setEnabled(true);
                    btnTwo.setText(R.string.sign_sample);
                }else if(sampleBillingStatus >= BillingStatusEnum.Executed.getValue() &&
                        sampleBillingStatus < BillingStatusEnum.TransportingToLab.getValue()){
                    btnTwo.setEnabled(false);
                    btnTwo.setText(R.string.already_scan);
                }else if(sampleBillingStatus == BillingStatusEnum.TransportingToLab.getValue()){
                    btnTwo.setEnabled(false);
                    btnTwo.setText(R.string.delivering);
                }else if(sampleBillingStatus == BillingStatusEnum.DeliveredToLab.getValue()){
                    btnTwo.setEnabled(false);
                    btnTwo.setText(R.string.delivered_to_lab);
                }else if(sampleBillingStatus == BillingStatusEnum.Reported.getValue()){
                    btnTwo.setEnabled(false);
                    btnTwo.setText(R.string.report_finish);
                }

                // On the first call from getLabBilliingCollect, mChargeItemList is still empty.
                // The caller fills it after this returns and then notifies this adapter.
                mLabDeliveryAdapter = new LabDeliveryAdapter(this, mChargeItemList);
                mRecyclerView.setAdapter(mLabDeliveryAdapter);
                break;

            case LocalItem:
            case LabItem:
                // Runs only the first time. Later calls reuse the existing adapter and header text
                // and only fetch the sample results again.
                if(mLocalItemAdapter == null){
                    LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                    mRecyclerView.setLayoutManager(layoutManager1);
                    mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

                    mLocalItemAdapter = new SampleBarcodeAdapter(this, mSampleBarcodeList);
                    mRecyclerView.setAdapter(mLocalItemAdapter);

                    cltLocalItem.setOnClickListener(this);
                    ivArrow.setVisibility(View.VISIBLE);

                    if(mRobinTreatmentType == RobinTreatmentType.LocalItem) {
                        tvChargeCategory.setText(R.string.local_charge_item);
                    }else {
                        tvChargeCategory.setText(R.string.lab_item);
                    }
                }

                // Fetches the sample results into mSampleBarcodeList. That request's onFinish also
                // hides the progress view left over from the item load.
                requestResultList();
                break;
            // A CheckItem that is already executed only offers to view its report. One that is not
            // yet executed shows btnOne for picking report photos and keeps btnTwo for signing.
            case CheckItem:
                tvChargeCategory.setText(R.string.check_item);
                btnTwo.setEnabled(true);

                if(mIsExecuted){
                    btnTwo.setText(R.string.check_report);
                }else {
                    btnOne.setVisibility(View.VISIBLE);
                    btnOne.setText(R.string.upload_report);
                }
                break;
            // A CureItem that is already executed shows a disabled close label. Otherwise btnTwo
            // starts signing through SignatureActivity.
            case CureItem:
                tvChargeCategory.setText(R.string.cure_item);

                if(mIsExecuted){
                    btnOne.setVisibility(View.GONE);
                    btnTwo.setEnabled(false);
                    btnTwo.setText(R.string.close_treatment);
                }else {
                    btnTwo.setEnabled(true);
                    btnTwo.setText(R.string.execute_item);
                }
                break;

            default:break;
        }

        // Patient detail dialog
        patientBasicLayout = new PatientBasicLayout(this);
        patientBasicLayout.initData(mPatient);
        updateView(mPatient, 0);

        dialog_patient_detail = new Dialog(this, R.style.patient_detail_dialog);
        dialog_patient_detail.setContentView(patientBasicLayout);

        ImageView btn_edit = patientBasicLayout.findViewById(R.id.iv_edit);
        // Closes the dialog before opening the patient editor with request code 23.
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_patient_detail.dismiss();
                Intent intent = new Intent(LocalItemActivity.this, PatientEditActivity.class);
                intent.putExtra("key_patient", mPatient);
                startActivityForResult(intent, 23);
            }
        });

        // Makes the dialog a full-width panel with wrap-content height, anchored to the bottom
        // edge with a slide animation style.
        Window w = dialog_patient_detail.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        w.setWindowAnimations(R.style.action_sheet_animation);
        lp.gravity = Gravity.BOTTOM;
        w.setAttributes(lp);

        // The charge name gets an "x" suffix, and the times text is built from a format string
        // with the item's times.
        tvTreatment.setText(mChargeItem.getChargeName() + "x");
        tvTimes.setText(getString(R.string.times_placeholder, mChargeItem.getTimes()));
        // Divides the fee by 100 in float. For example, a totalFee of 1250 becomes 12.5, and
        // "12.5" is passed to StringUtils.addYuanUnit. The delivery path later overwrites
        // tvAllCount with the total of all items.
        String amount = StringUtils.addYuanUnit(String.valueOf(mChargeItem.getTotalFee() / 100.0f));
        tvItemCount.setText(amount);
        tvAllCount.setText(amount);
    }

    @Override
    public void initView() {
        photoAdapter = new PhotoAdapter(this, mSelectedPhotos,false,4);
        rv.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        rv.setAdapter(photoAdapter);
        photoAdapter.setPhotoAdapterAddPhotoInterface(new PhotoAdapter.PhotoAdapterAddPhotoInterface() {
            @Override
            public void onClickAddIcon() {
            }
            @Override
            public void onClickPhoto(int pos) {
                ImagePreviewActivity.startPreview(LocalItemActivity.this,mSelectedPhotos,mSelectedPhotos,mSelectedPhotos.size(),pos);
            }
        });

    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);

        btn_patient_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog exists only after setDataToView has run, so a tap before loading
                // finishes does nothing.
                if (dialog_patient_detail != null) {
                    dialog_patient_detail.show();
                }
            }
        });

    }

    /**
     * When shown, the row displays the first entry's barcode, so it needs a non-empty
     * mSampleBarcodeList. Its one caller passes true only after adding at least one result. btnTwo
     * is enabled exactly when the row is visible.
     */
    private void showBarcodeLayout(boolean isShowBarcode){
        rltBarcode.setVisibility(isShowBarcode ? View.VISIBLE : View.GONE);
        btnTwo.setEnabled(isShowBarcode);

        if(isShowBarcode){
            tvSampleBarcode.setText(mSampleBarcodeList.get(0).getBarcode());
        }
    }

    /**
     * Loads the patient named by "key_patient_id", which defaults to 0. Only after the patient
     * arrives does it choose the next request, so mPatient is set before setDataToView builds the
     * dialog. A non-Normal response code stops the chain and leaves the screen empty.
     */
    private void getPatient(){
        final int patientId = getIntent().getIntExtra("key_patient_id", 0);

        GetPatient getPatient = new GetPatient(getApplicationContext());
        getPatient.getPatient(patientId, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                hideProgress();

                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    mPatient = responseData.getContent(Patient.class);

                    // The "key_is_delivery_item" extra picks the flow. True loads the whole lab
                    // billing with all its items. False loads a single charge item by its auto ID.
                    final boolean isDeliveryItem = getIntent().getBooleanExtra("key_is_delivery_item", false);

                    if(isDeliveryItem){
                        getLabBilliingCollect();
                    }else {
                        requestChargeItem();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Also re-run by the SettingReportSuccessEvent handler. It shows no progress view of its own.
     * A Normal response replaces mChargeItem and renders it again, and any other code changes
     * nothing.
     */
    private void requestChargeItem(){
        int chargeItemAutoId = getIntent().getIntExtra("key_charge_item_auto_id", 0);

        GetOfficeVisitBillingChargeItem getOfficeVisitBillingChargeItem = new GetOfficeVisitBillingChargeItem(getApplicationContext());
        getOfficeVisitBillingChargeItem.getOfficeVisitBillingChargeItem(chargeItemAutoId, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if(responseData.getCode() == ResponseCode.Normal.getValue()){
                    mChargeItem = responseData.getContent(ChargeItem.class);
                    setDataToView();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Queries results by the item's lab ID and barcode. Results are appended, not replaced, which
     * is why the SettingReportSuccessEvent handler clears the list before triggering a reload. An
     * empty or null result only hides the barcode row.
     */
    private void requestResultList() {
        GetOfficeVisitBillingChargeItemResultList getOfficeVisitBillingChargeItemResultList =
                new GetOfficeVisitBillingChargeItemResultList(getApplicationContext());
        getOfficeVisitBillingChargeItemResultList.getOfficeVisitBillingChargeItemResultList(
                mChargeItem.getLabID(), mChargeItem.getBarcode(), new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if(responseData.getCode() == ResponseCode.Normal.getValue()){

                    ArrayList<OfficeVisitBillingChargeItemResult> officeVisitBillingChargeItemResults = responseData.getContent(
                            new TypeToken<ArrayList<OfficeVisitBillingChargeItemResult>>(){});

                    if(officeVisitBillingChargeItemResults != null && officeVisitBillingChargeItemResults.size() > 0){
                        // Uses the natural ordering of OfficeVisitBillingChargeItemResult, which
                        // must implement Comparable for this call to compile. After sorting, the
                        // first element is the one whose barcode showBarcodeLayout displays.
                        Collections.sort(officeVisitBillingChargeItemResults);

                        mSampleBarcodeList.addAll(officeVisitBillingChargeItemResults);
                        showBarcodeLayout(true);
                        mLocalItemAdapter.notifyDataSetChanged();
                    }else {
                        rltBarcode.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    /**
     * Reached from the ivRight click. It starts a chain of requests: billing by ID gives the OPID,
     * the OPID gives the office visit info, the appointment info follows, and finally
     * PatientAnamnesisActivity opens. The progress view shown here is hidden by a failure at any
     * step or by the last request's onFinish.
     */
    private void getOfficeVisitBillingByID(long billingID) {
        GetOfficeVisitBillingByID getOfficeVisitBillingByID = new GetOfficeVisitBillingByID(getApplicationContext());
        getOfficeVisitBillingByID.request(billingID, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if(responseData.getCode() == ResponseCode.Normal.getValue()){
                    try {
                        JSONObject jsonObject = new JSONObject(responseData.getContent());

                        // optInt returns 0 when "OPID" is absent or not numeric, and the chain
                        // then continues with an opid of 0.
                        int opid = jsonObject.optInt("OPID");

                        getOfficeVisitInfoRequest(opid);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Passes the raw office visit JSON string forward unparsed, together with the same opID, so
     * the next request can hand both to the anamnesis screen.
     */
    private void getOfficeVisitInfoRequest(final long opID) {
        GetOfficeVisitInfo getOfficeVisitInfo = new GetOfficeVisitInfo(getApplicationContext());
        getOfficeVisitInfo.getOfficeVisitInfo(opID, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if(responseData.getCode() == ResponseCode.Normal.getValue()){
                    getAppointmentInfoRequest(opID, responseData.getContent());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {
            }
        });

    }

    /**
     * The office visit string goes through the static field
     * PatientAnamnesisActivity.sShowOfficeVisitInfo rather than an extra. The field is set before
     * startActivity, so it is in place when the new screen starts.
     */
    private void getAppointmentInfoRequest(long opId, final String officeVisitInfoString){
        GetAppointmentInfo getAppointmentInfo = new GetAppointmentInfo(getApplicationContext());
        getAppointmentInfo.getAppointmentInfo(opId, new RequestCallBack() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()){
                    Intent intent = new Intent(LocalItemActivity.this, PatientAnamnesisActivity.class);
                    intent.putExtra("appointment_appointment_info", responseData.getContent());
                    // The cast picks the Parcelable overload of putExtra. The same response is
                    // also sent as a raw string under a separate key.
                    intent.putExtra("anamnesis_appointment", (Parcelable) responseData.getContent(AppointmentInfo.class));
                    PatientAnamnesisActivity.sShowOfficeVisitInfo = officeVisitInfoString;
                    intent.putExtra("anamnesis_from_activity", 4);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    /**
     * The clinic, billing and lab IDs come from intent extras and default to -1 when absent.
     */
    private void getLabBilliingCollect() {
        int clinicID = getIntent().getIntExtra("key_clinic_id", -1);
        int billingID = getIntent().getIntExtra("key_billing_id", -1);
        int labID = getIntent().getIntExtra("key_lab_id", -1);
        
        GetLabBilliingCollect getLabBilliingCollect = new GetLabBilliingCollect(getApplicationContext());
        getLabBilliingCollect.getLabBilliingCollect(clinicID, billingID, labID, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if(responseData.getCode() == ResponseCode.Normal.getValue()){
                    mGetLabBilliingCollectResult = responseData.getContent(GetLabBilliingCollectResult.class);

                    // The category label shows the provider name from the billing, and
                    // setDataToView does not overwrite it in the delivery branch.
                    tvChargeCategory.setText(getString(R.string.lab_delivery_item, mGetLabBilliingCollectResult.getProviderName()));

                    ArrayList<ChargeItem> chargeItems = mGetLabBilliingCollectResult.getOVBillingInfo().getChargeItemList();

                    // setDataToView must run before the items are copied and the adapter notified,
                    // because it is what creates mLabDeliveryAdapter.
                    mChargeItem = chargeItems.get(0);
                    setDataToView();

                    mChargeItemList.addAll(chargeItems);
                    // Replaces the single-item amount that setDataToView put in tvAllCount with
                    // the total over every delivery item.
                    refreshDeliveryAmount();

                    mLabDeliveryAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    /**
     * Recomputes the total from whatever mChargeItemList holds at the time. It runs after the
     * initial load and after each DeleteChargeIdEvent.
     */
    public void refreshDeliveryAmount() {
        String amount = StringUtils.addYuanUnit(String.valueOf(FeeUtil.calculateChargeItemAmount(mChargeItemList)));
        tvAllCount.setText(amount);
    }

    /**
     * Collects the charge ID of every item in the billing into billingIDList. It sends them with
     * the lab, clinic and billing IDs of mChargeItem and the logged-in employee's ID and name. A
     * Normal response closes the screen, and any other code shows a failure toast.
     */
    private void cancelLabBillingCollect(){
        ArrayList<Integer> billingIDList = new ArrayList<>();

        for(ChargeItem chargeItem: mGetLabBilliingCollectResult.getOVBillingInfo().getChargeItemList()){
            billingIDList.add(chargeItem.getChargeID());
        }

        CancelLabBillingCollect cancelLabBillingCollect = new CancelLabBillingCollect(getApplicationContext());
        cancelLabBillingCollect.request(mChargeItem.getLabID(), mLoginEmployee.getEmployeeID(), mChargeItem.getClinicID(),
                mChargeItem.getBillingID(), billingIDList, mLoginEmployee.getEmployeeName(), new RequestCallBack() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if(responseData.getCode() == ResponseCode.Normal.getValue()){
                            finish();
                        }else {
                            ToastUtil.show(R.string.request_fail);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                        hideProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ivBack:
                finish();
                break;

            case R.id.cltLocalItem:
                toSettingReportActivity();
                break;

            case R.id.btnOne:
                switch (mRobinTreatmentType){
                    case CheckItem:
                        // Refuses a fifth photo with a toast. The cap of four matches the one
                        // passed to PhotoAdapter.
                        if(mSelectedPhotos.size() == 4) {
                            ToastUtil.showCenter(this, "\u6700\u591a\u53ea\u80fd\u90094\u5f20\u56fe\u7247 ");
                            return;
                        }

                        RxPermissions rxPermission1 = new RxPermissions(this);
                        // Opens the picker directly when both storage permissions are already
                        // held. Otherwise it asks for both together and opens the picker only if
                        // the combined result is granted. The last argument is the slots left:
                        // with one photo chosen, up to 3 more may be picked.
                        if(rxPermission1.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                            rxPermission1.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                            ImageSelectorActivity.start(this, 20,4-mSelectedPhotos.size());
                        }else {
                            rxPermission1.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                                if (permission.granted) {
                                    ImageSelectorActivity.start(this, 20,4-mSelectedPhotos.size());
                                } else {
                                    ToastUtil.showCenter(this,"\u8bf7\u53bb\u7cfb\u7edf\u6743\u9650\u8bbe\u7f6e\u5904\u6253\u5f00\u5b58\u50a8\u6587\u4ef6\u6743\u9650");
                                }
                            });
                        }
                        break;

                    case DeliveryItem:
                        // Cancelling needs confirmation. Only the positive button sends the cancel
                        // request, and the negative button just closes the dialog.
                        new AlertDialog.Builder(this)
                                .setMessage(R.string.cancel_billing_quote)
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        cancelLabBillingCollect();
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .create()
                                .show();
                        break;

                    default:break;
                }
                break;
            case R.id.btnTwo:
                switch (mRobinTreatmentType){
                    case LocalItem:
                    case LabItem:
                        // Local and lab items sign with the loaded sample results attached.
                        Intent intent = new Intent(this, SignatureActivity.class);
                        intent.putExtra("charge_item", mChargeItem);
                        intent.putExtra("key_sample_barcode", mSampleBarcodeList);
                        startActivityForResult(intent, REQUEST_CODE_EXECUTE_ITEM);
                        break;

                    case DeliveryItem:
                        // Blocks signing when the billing has no items.
                        if(mChargeItemList == null || mChargeItemList.size() == 0){
                            ToastUtil.show(R.string.no_items);
                            return;
                        }

                        // Every sample must have a barcode before signing
                        for(ChargeItem chargeItem: mChargeItemList){
                            ArrayList<SampleDetail> sampleDetailList = chargeItem.getSampleList();
                            if(sampleDetailList != null){
                                for(SampleDetail sampleDetail: sampleDetailList){
                                    if(TextUtils.isEmpty(sampleDetail.getBarcode())){
                                        ToastUtil.show(R.string.please_scan_barcode);
                                        return;
                                    }
                                }
                            }
                        }

                        // Signing a delivery sends the whole billing info and the list of deleted
                        // charge IDs, which is null if nothing was deleted.
                        new AlertDialog.Builder(this)
                                .setMessage(R.string.confirm_sign_sample)
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(LocalItemActivity.this, SignatureActivity.class);
                                        intent.putExtra("charge_item", mChargeItem);
                                        intent.putExtra("key_lab_delivery_office_visit_billing_info",
                                                mGetLabBilliingCollectResult.getOVBillingInfo());
                                        intent.putExtra("key_delete_charge_id_list", deleteChargeIdList);
                                        startActivityForResult(intent, REQUEST_CODE_EXECUTE_ITEM);
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .create()
                                .show();
                        break;

                    case CheckItem:
                        // An executed check item only opens its report URL, flagged as an image,
                        // and returns before any signing.
                        if(mIsExecuted){
                            Intent intent1 = new Intent(this,ReportActivity.class);
                            intent1.putExtra("key_report_url",mChargeItem.getResultURL());
                            intent1.putExtra("key_url_is_image",true);
                            startActivity(intent1);
                            return;
                        }
                        // Signing a check item requires at least one picked photo, which is sent
                        // as "key_upload_image_url".
                        if (mSelectedPhotos.size() == 0) {
                            ToastUtil.show(getApplicationContext(), "\u5148\u4e0a\u4f20\u62a5\u544a");
                            return;
                        }

                        Intent intent2 = new Intent(this, SignatureActivity.class);
                        intent2.putExtra("charge_item", mChargeItem);
                        intent2.putExtra("key_upload_image_url", mSelectedPhotos);
                        startActivityForResult(intent2, REQUEST_CODE_EXECUTE_ITEM);
                        break;

                    case CureItem:
                        Intent intent3 = new Intent(this, SignatureActivity.class);
                        intent3.putExtra("charge_item", mChargeItem);
                        startActivityForResult(intent3, REQUEST_CODE_EXECUTE_ITEM);
                        break;

                    default:break;
                }
                break;
            // Hides the uploaded image preview and its delete icon and drops the stored URI.
            case R.id.ivDelete:
                ivDelete.setVisibility(View.GONE);
                ivUploadImage.setVisibility(View.GONE);
                mUploadImageURI = null;
                break;

            // Starts the request chain that ends in the patient anamnesis screen for this item's
            // billing.
            case R.id.ivRight:
                getOfficeVisitBillingByID(mChargeItem.getBillingID());
                break;

        }
    }

    /**
     * Opens report settings for the current item and its samples. Success is reported back through
     * SettingReportSuccessEvent rather than onActivityResult.
     */
    public void toSettingReportActivity(){
        Intent intent = new Intent(this, SettingReportActivity.class);
        intent.putExtra("key_charge_item", mChargeItem);
        intent.putExtra("key_sample_barcode", mSampleBarcodeList);
        startActivityForResult(intent, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(SettingReportSuccessEvent event) {
        mSampleBarcodeList.clear();
        requestChargeItem();
    }

    /**
     * The lab code lists allowed barcode prefixes separated by '|',
     * optionally followed by '&' and the required barcode length.
     */
    public boolean isBarcodeValid(String barcode, SampleDetail sampleDetail){
        String validCode = sampleDetail.getLabCode();

        // A sample with no lab code accepts any barcode.
        if(TextUtils.isEmpty(validCode)) return true;

        int legth = -1;
        if(validCode.contains("&") && validCode.split("&").length > 1){
            try {
                legth = Integer.parseInt(validCode.split("&")[1]);
                validCode = validCode.split("&")[0];
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        String[] validCodeList = validCode.split("\\|");

        for(String code: validCodeList){
            // The length is tested before each prefix, so a wrong length rejects the barcode
            // whatever its prefix. An empty segment, as in "AB||CD", matches every barcode because
            // startsWith("") is true.
            if(legth != -1  && barcode.length() != legth){
                return false;
            }

            if(barcode.startsWith(code)){
                return true;
            }
        }

        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(LabDeliveryScanBarcodeSuccessEvent event) {
        if(mChargeItemList.size() <= event.clickPosition) return;
        ChargeItem chargeItem = mChargeItemList.get(event.clickPosition);

        if(chargeItem.getSampleList() == null || chargeItem.getSampleList().size() <= event.clickSubPosition) return;

        String barcode = event.scanBarcode;

        SampleDetail sampleDetail = chargeItem.getSampleList().get(event.clickSubPosition);
        if(!isBarcodeValid(barcode, sampleDetail)){
            ToastUtil.show(R.string.invalid_barcode);
            return;
        }

        // An independent item may not reuse a barcode that is already assigned
        if(chargeItem.isIndependent()) {
            for (ChargeItem chargeItem1 : mChargeItemList) {
                if (chargeItem1.getSampleList() == null) continue;
                for (SampleDetail sampleDetail1 : chargeItem1.getSampleList()) {
                    if (barcode.equals(sampleDetail1.getBarcode())) {
                        ToastUtil.show(R.string.different_barcode);
                        return;
                    }
                }
            }
        }

        chargeItem.setBarcode(barcode);
        sampleDetail.setBarcode(barcode);

        // A clinic setting decides whether one scan may fill other samples automatically.
        boolean isClinicSettingSameSample = MedicalApplication.sInstance.getClinic().isAutoFillBarcodeForSignSingleCheck();

        // Fill the same barcode into empty samples of non-independent items with the same condition
        if(isClinicSettingSameSample) {
            for (ChargeItem chargeItem1 : mChargeItemList) {
                if (chargeItem1.isIndependent()) continue;
                if (chargeItem1.getSampleList() == null) continue;
                for (SampleDetail sampleDetail1 : chargeItem1.getSampleList()) {
                    if (TextUtils.isEmpty(sampleDetail1.getBarcode())) {
                        if (sampleDetail.isSameCondition(sampleDetail1)) {
                            sampleDetail1.setBarcode(barcode);

                            if (TextUtils.isEmpty(chargeItem1.getBarcode())) {
                                chargeItem1.setBarcode(barcode);
                            }
                        }
                    }
                }
            }
        }

        // One notify redraws every item, since the auto-fill may have changed rows other than the
        // scanned one.
        mLabDeliveryAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(DeleteChargeIdEvent event) {
        int chargeId = event.chargeId;

        if(deleteChargeIdList == null){
            deleteChargeIdList = new ArrayList<>();
        }

        deleteChargeIdList.add(chargeId);

        for (SampleDetail sampleDetail: mGetLabBilliingCollectResult.getOVBillingInfo().getSampleList()){
             if(sampleDetail.getChargeID() == chargeId){
                 sampleDetail.setBarcode("");
             }
        }

        refreshDeliveryAmount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ImageSelectorActivity.REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The picker returns file paths. Each becomes a LocalMedia that keeps the origin flag
            // and is appended after the photos already chosen.
            ArrayList<String> picturePathList = (ArrayList<String>) data.getSerializableExtra("outputList");

            boolean isSelectOrigin = data.getBooleanExtra("extra_is_select_origin", false);

            if(picturePathList!=null){
                for (String path : picturePathList){
                    LocalMedia m = new LocalMedia();
                    m.setImageLocalPath(path);
                    m.setSelectOrigin(isSelectOrigin);
                    mSelectedPhotos.add(m);
                }
            }

            photoAdapter.notifyDataSetChanged();
            // The photo grid is visible only while at least one photo is chosen.
            rv.setVisibility(mSelectedPhotos.size() > 0 ? View.VISIBLE : View.GONE);
        }

        else if (requestCode == ImagePreviewActivity.REQUEST_PREVIEW && resultCode == RESULT_OK) {

            // The preview returns the full list after the user's edits, so it replaces the
            // selection instead of adding to it.
            ArrayList<LocalMedia> data_list = (ArrayList<LocalMedia>) data.getSerializableExtra("outputList");
            mSelectedPhotos.clear();
            mSelectedPhotos.addAll(data_list);
            photoAdapter.notifyDataSetChanged();
            rv.setVisibility(mSelectedPhotos.size() > 0 ? View.VISIBLE : View.GONE);
        }

        // Checked separately from the image branches. Any RESULT_OK under
        // REQUEST_CODE_EXECUTE_ITEM, from whichever signing flow started it, closes this screen.
        if(resultCode == RESULT_OK){
            if (requestCode == REQUEST_CODE_EXECUTE_ITEM) {
                finish();
            }
        }

    }

}
