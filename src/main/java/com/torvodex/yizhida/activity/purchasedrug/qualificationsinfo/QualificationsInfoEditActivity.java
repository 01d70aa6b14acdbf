/*
 * Lets a clinic edit its seven certification records, each with a photo, text fields and usually
 * an expiry date, and sends the whole list to the server when something changed. initMemberData
 * loads the list from the intent, adds a blank record for every missing type 1..7, hashes the
 * list's JSON as a baseline and calls refreshUI to fill the views. Image taps either preview an
 * uploaded photo or open a picker; the picked file is uploaded, and the returned IDs are written
 * back into the matching record. uploadImageViewResId and recyclerViewImageIndex must be set
 * before the picker opens, because the upload callback reads them. save copies the text and dates
 * into the records and sends the list only if its JSON hash differs from the baseline. The tab
 * strip and the scroll view follow each other, and the isManuallyChangeTab flag stops each one
 * from driving the other back.
 */
package com.torvodex.yizhida.activity.purchasedrug.qualificationsinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.tabs.TabLayout;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.fileserver.SavePhotoForClinic;
import com.torvodex.yizhida.api.server.global.SaveClinicCertification;
import com.torvodex.yizhida.bean.Clinic;
import com.torvodex.yizhida.bean.ClinicCertification;
import com.torvodex.yizhida.enumobject.ClinicCertificationTypeEnum;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.GetPhotoTool;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.SelectYearMonthDayBottomSheetDialog;
import com.torvodex.yizhida.view.TitleBar;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yongchun.library.model.LocalMedia;
import com.yongchun.library.view.ImagePreviewActivity;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.apache.http.Header;

/**
 * Handles every tap on the form itself and also implements IQualificationContract. The photo
 * adapter built in refreshUI is given this activity and the contract-photo list, so the
 * contract-grid callbacks below share that list with the upload code.
 */
public class QualificationsInfoEditActivity extends TitleBarActivity implements View.OnClickListener ,IQualificationContract{

    /**
     * Intent extra holding an int that picks the starting tab: either the view id of a section
     * header, which initView maps to a tab, or a raw tab index.
     */
    public static final String KEY_EDIT_MODULE = "key_edit_module";
    /**
     * Intent extra holding the parcelable list of existing ClinicCertification records to edit; it
     * may be missing, in which case the screen starts from seven blank records.
     */
    public static final String KEY_CERTIFICATIONS = "key_certifications";
    NestedScrollView scrollView;
    TextView tvSelectBusinessLicenseExpirationDate;
    TextView tvSelectLicenseOfMedicalInstitutionExpirationDate;
    TextView tvSelectBuyerIdentityScanningCopyExpirationDate;
    TextView tvSelectPurchaseDelegateScanningCopyExpirationDate;
    TextView tvSelectReceiveDelegateScanningCopyExpirationDate;
    ImageView ivBusinessLicense;
    ImageView ivLicenseOfMedicalInstitution;
    ImageView ivBuyerIdentityScanningCopy;
    ImageView ivPurchaseDelegateScanningCopy;
    ImageView ivReceiveDelegateScanningCopy;
    ImageView ivQualityAssuranceAgreement;
    ImageView ivBusinessLicenseExample;
    ImageView ivLicenseOfMedicalInstitutionExample;
    ImageView ivBuyerIdentityScanningCopyExample;
    ImageView ivPurchaseDelegateScanningCopyExample;
    ImageView ivReceiveDelegateScanningCopyExample;
    ImageView ivQualityAssuranceAgreementExample;
    ImageView ivPurchaseSalesContractsExample;
    ImageView ivDeleteBusinessLicense;
    ImageView ivDeleteLicenseOfMedicalInstitution;
    ImageView ivDeleteBuyerIdentityScanningCopy;
    ImageView ivDeletePurchaseDelegateScanningCopy;
    ImageView ivDeleteReceiveDelegateScanningCopy;
    ImageView ivDeleteQualityAssuranceAgreement;

    EditText etSocialCreditCode;
    EditText etBusinessLicenseName;
    EditText etLicenseNum;
    EditText etBuyerName;
    EditText etIdentityNum;
    EditText etDelegateBuyerName;
    EditText etDelegateReceiveName;

    TextView tvBusinessLicense;
    TextView tvLicenseOfMedicalInstitution;
    TextView tvBuyerIdentityScanningCopy;
    TextView tvPurchaseDelegateScanningCopy;
    TextView tvReceiveDelegateScanningCopy;
    TextView tvQualityAssuranceAgreement;
    TextView tvPurchaseSalesContracts;

    RecyclerView recyclerView;
    TabLayout tabLayout;

    private SelectYearMonthDayBottomSheetDialog selectYearMonthDayBottomSheetDialog;
    /**
     * View id of the expiry-date TextView whose picker dialog is open. onClick sets it and
     * onItemConfirm reads it, so it must be set before the dialog is shown.
     */
    int selectExpirationDateResId;
    /**
     * View id of the image slot the pending pick or upload belongs to. The contract grid has no
     * slot of its own, so R.id.tvPurchaseSalesContracts stands for it in toSelectImageActivity and
     * savePhoto.
     */
    int uploadImageViewResId;
    /**
     * Grid position tapped in the contract grid. In savePhoto, a value equal to
     * mSelectedPhotos.size() means a new photo is appended; a smaller value replaces the photo at
     * that position.
     */
    int recyclerViewImageIndex;
    private Clinic mClinic;
    QualificationPhotoAdapter mAdapter;
    private ArrayList<ClinicCertification> clinicCertificationArrayList;
    /**
     * Contract photos in grid order. Their photo IDs and thumbnail IDs are joined with "|" into
     * the type 7 record, so this list and that record's PhotoID must be kept in step.
     */
    private ArrayList<LocalMedia> mSelectedPhotos = new ArrayList<>();

    /**
     * Y offsets of the section headers, taken in a posted runnable after layout. They stay 0 until
     * then, so an early scroll event maps scrollY 0 to tab 5 and any positive scrollY to tab 6.
     */
    int topBusinessLicense;
    int topLicenseOfMedicalInstitution;
    int topBuyerIdentityScanningCopy;
    int topPurchaseDelegateScanningCopy;
    int topReceiveDelegateScanningCopy;
    int topQualityAssuranceAgreement;
    int topPurchaseSalesContracts;

    /**
     * Set just before a tab is selected from code in selectTabByIndex; onTabSelected clears it and
     * skips its scroll, so a scroll-driven tab change does not scroll the page again.
     */
    boolean isManuallyChangeTab;
    /**
     * Hash of the list's JSON taken after gap-filling; save compares it with a fresh hash to
     * decide whether any request is needed.
     */
    int beforeEditHashCode;
    private HashMap<Integer,Integer> tvTopYHashMap = new HashMap<>();

    @Override
    public void initMemberData() {
        // The clinic from the application singleton supplies the ID and name for records built
        // here, so it must already be set when this screen opens.
        mClinic = MedicalApplication.sInstance.getClinic();
        // A missing extra gives null, which is replaced by an empty list so the loops below and
        // all later code can rely on a non-null list.
        clinicCertificationArrayList = getIntent().getParcelableArrayListExtra(KEY_CERTIFICATIONS);
        if (clinicCertificationArrayList == null) clinicCertificationArrayList = new ArrayList<>();
        // Collects the types already present; duplicate types collapse to one entry, so a type is
        // only filled in when no record at all carries it.
        HashSet<Integer> certificationHashSet = new HashSet<>();
        for (ClinicCertification certification:clinicCertificationArrayList) {
            certificationHashSet.add(certification.getCertificationtType());
        }
        // make sure every certification type 1..7 has an entry
        for (int i = 1; i <= 7; i++) {
            // Example: if the intent holds records of types 1 and 7, records of types 2 to 6 are
            // created, so every type from 1 to 7 has at least one record from here on.
            if(!certificationHashSet.contains(i)){
                createCertificationItem(i);
            }
        }
        // Taken after the blank records are added, so those placeholders are in both snapshots and
        // do not by themselves count as an edit when save compares the hashes.
        beforeEditHashCode = GsonUtils.getGson().toJson(clinicCertificationArrayList).hashCode();
        // refreshUI writes into the views, so the views from findView must already exist when this
        // method runs.
        refreshUI();
    }

    /**
     * Builds an empty record of the given type for the current clinic and appends it to the list.
     * Audit status 1 and the current time are the same values save and the upload code give a
     * record when it changes.
     */
    private void createCertificationItem(int type) {
        ClinicCertification certification = new ClinicCertification();
        certification.setCertificationtType(type);
        certification.setClinicID(mClinic.getClinicID());
        certification.setClinicName(mClinic.getClinicName());
        certification.setAuditStatus(1);
        certification.setCreatedTime(new Date());
        clinicCertificationArrayList.add(certification);
    }

    @Override
    public void initView() {
        String clinicName = mClinic.getClinicName();
        String clinicAddress = mClinic.getAddress();
        String clinicReceiverName = mClinic.getReceiver();
        String clinicReceiverPhone = mClinic.getReceiverPhone();

        // Seven titles in certification-type order, so tab index i matches type i + 1 and the
        // section header list in onTabSelected.
        String[] split = new String[]{"营业执照", "医疗机构执业许可证", "采购员身份证扫描件", "采购委托书扫描件", "收货委托书扫描件", "药品质量保证协议书", "购销合同",};
        for (int i = 0; i < 7; i++) {
            String title = split[i];
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }

        // Posted so the initial tab selection runs on a later pass of the main thread's message
        // queue rather than during initView.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = getIntent();
                int tabIndex = 0;
                int editModule = intent.getIntExtra(KEY_EDIT_MODULE,0);
                // Maps a section header's view id to its tab. Any other value is taken as a tab
                // index, so 3 selects the fourth tab, while a value of 7 or more fails the count
                // check and leaves the default tab.
                switch (editModule) {
                    case R.id.tvBusinessLicense:
                        tabIndex = 0;
                        break;
                    case R.id.tvLicenseOfMedicalInstitution:
                        tabIndex = 1;
                        break;
                    case R.id.tvIdentityScanningCopy:
                        tabIndex = 2;
                        break;
                    case R.id.tvPurchaseDelegateScanningCopy:
                        tabIndex = 3;
                        break;
                    case R.id.tvReceiveDelegateScanningCopy:
                        tabIndex = 4;
                        break;
                    case R.id.tvDrugQualityAssuranceAgreement:
                        tabIndex = 5;
                        break;
                    case R.id.tvPurchaseAndSalesContracts:
                        tabIndex = 6;
                        break;
                    default:
                        tabIndex = editModule;
                        break;
                }
                if(tabIndex < tabLayout.getTabCount()){
                    tabLayout.getTabAt(tabIndex).select();
                }
            }
        });

    }

    @Override
    public void setListener() {
        // When the social credit code field loses focus with fewer than 18 characters, a toast
        // warns the user. It does not block input or saving.
        etSocialCreditCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (etSocialCreditCode.getText().toString().length() < 18) {
                        ToastUtil.show(R.string.social_code_length_no_enough);
                    }
                }
            }
        });

        // Same blur-time warning for the medical licence number, with a minimum length of 22
        // characters. save does not check it again.
        etLicenseNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (etLicenseNum.getText().toString().length() < 22) {
                        ToastUtil.show(R.string.license_length_no_enough);
                    }
                }
            }
        });

        // A tab chosen by the user scrolls the page to that section. A tab chosen from code is
        // recognised by the flag and ignored, because the page is already there.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // tab selected from scrolling, no need to scroll back
                if (isManuallyChangeTab) {
                    isManuallyChangeTab = false;
                    return;
                }
                // Positions 0 to 6 map to the seven section headers in the same order as the
                // titles added in initView.
                TextView textView = null;
                switch (tab.getPosition()) {
                    case 0:
                        textView = tvBusinessLicense;
                        break;
                    case 1:
                        textView = tvLicenseOfMedicalInstitution;
                        break;
                    case 2:
                        textView = tvBuyerIdentityScanningCopy;
                        break;
                    case 3:
                        textView = tvPurchaseDelegateScanningCopy;
                        break;
                    case 4:
                        textView = tvReceiveDelegateScanningCopy;
                        break;
                    case 5:
                        textView = tvQualityAssuranceAgreement;
                        break;
                    case 6:
                        textView = tvPurchaseSalesContracts;
                        break;
                }

                // Scrolls so that the header's top offset within its parent becomes the scroll
                // position, using the same kind of offset the scroll listener compares against.
                scrollView.smoothScrollTo(0, textView.getTop());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Posted so getTop is read after the layout pass; read before layout, each header would
        // report 0.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                topBusinessLicense = tvPurchaseSalesContracts.getTop();
                topLicenseOfMedicalInstitution = tvLicenseOfMedicalInstitution.getTop();
                topBuyerIdentityScanningCopy = tvBuyerIdentityScanningCopy.getTop();
                topPurchaseDelegateScanningCopy = tvPurchaseDelegateScanningCopy.getTop();
                topReceiveDelegateScanningCopy = tvReceiveDelegateScanningCopy.getTop();
                topQualityAssuranceAgreement = tvQualityAssuranceAgreement.getTop();
                topPurchaseSalesContracts = tvPurchaseSalesContracts.getTop();
            }
        });

        // Picks the tab whose section holds the current scroll position. Example with tops 800 and
        // 1200 for sections 2 and 3: scrollY 900 selects tab 2, and scrollY 1200 selects tab 3.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY < topLicenseOfMedicalInstitution) {
                    selectTabByIndex(0);
                } else if (scrollY >= topLicenseOfMedicalInstitution && scrollY < topBuyerIdentityScanningCopy) {
                    selectTabByIndex(1);
                } else if (scrollY >= topBuyerIdentityScanningCopy && scrollY < topPurchaseDelegateScanningCopy) {
                    selectTabByIndex(2);
                } else if (scrollY >= topPurchaseDelegateScanningCopy && scrollY < topReceiveDelegateScanningCopy) {
                    selectTabByIndex(3);
                } else if (scrollY >= topReceiveDelegateScanningCopy && scrollY < topQualityAssuranceAgreement) {
                    selectTabByIndex(4);
                } else if (scrollY >= topQualityAssuranceAgreement && scrollY <= topPurchaseSalesContracts) {
                    selectTabByIndex(5);
                } else if (scrollY >= topPurchaseSalesContracts) {
                    selectTabByIndex(6);
                }
            }
        });
    }

    /**
     * Selects a tab from code without scrolling. The flag is set only when the tab really changes,
     * because re-selecting the current tab does not call onTabSelected, and a flag left set would
     * swallow the user's next tab tap.
     */
    private void selectTabByIndex(int tabIndex) {
        if (tabLayout.getSelectedTabPosition() != tabIndex) {
            isManuallyChangeTab = true;
            tabLayout.getTabAt(tabIndex).select();
        }
    }

    @Override
    public void findView() {
        // Looks up every view the class uses. All the form logic depends on these fields, so this
        // must run before refreshUI and before the listeners are attached.
        scrollView = findViewById(R.id.scrollView);
        tabLayout = findViewById(R.id.tabLayout);
        ivBusinessLicense = findViewById(R.id.ivBusinessLicense);
        ivDeleteBusinessLicense = findViewById(R.id.ivDeleteBusinessLicense);
        ivBusinessLicenseExample = findViewById(R.id.ivBusinessLicenseExample);
        ivLicenseOfMedicalInstitution = findViewById(R.id.ivLicenseOfMedicalInstitution);
        ivDeleteLicenseOfMedicalInstitution = findViewById(R.id.ivDeleteLicenseOfMedicalInstitution);
        ivLicenseOfMedicalInstitutionExample = findViewById(R.id.ivLicenseOfMedicalInstitutionExample);
        ivBuyerIdentityScanningCopy = findViewById(R.id.ivBuyerIdentityScanningCopy);
        ivDeleteBuyerIdentityScanningCopy = findViewById(R.id.ivDeleteBuyerIdentityScanningCopy);
        ivBuyerIdentityScanningCopyExample = findViewById(R.id.ivBuyerIdentityScanningCopyExample);
        ivPurchaseDelegateScanningCopy = findViewById(R.id.ivPurchaseDelegateScanningCopy);
        ivDeletePurchaseDelegateScanningCopy = findViewById(R.id.ivDeletePurchaseDelegateScanningCopy);
        ivPurchaseDelegateScanningCopyExample = findViewById(R.id.ivPurchaseDelegateScanningCopyExample);
        ivReceiveDelegateScanningCopy = findViewById(R.id.ivReceiveDelegateScanningCopy);
        ivDeleteReceiveDelegateScanningCopy = findViewById(R.id.ivDeleteReceiveDelegateScanningCopy);
        ivReceiveDelegateScanningCopyExample = findViewById(R.id.ivReceiveDelegateScanningCopyExample);
        ivQualityAssuranceAgreement = findViewById(R.id.ivQualityAssuranceAgreement);
        ivDeleteQualityAssuranceAgreement = findViewById(R.id.ivDeleteQualityAssuranceAgreement);
        ivQualityAssuranceAgreementExample = findViewById(R.id.ivQualityAssuranceAgreementExample);
        ivPurchaseSalesContractsExample = findViewById(R.id.ivPurchaseSalesContractsExample);
        etSocialCreditCode = findViewById(R.id.etSocialCreditCode);
        etBusinessLicenseName = findViewById(R.id.etBusinessLicenseName);
        etLicenseNum = findViewById(R.id.etLicenseNum);
        etBuyerName = findViewById(R.id.etBuyerName);
        etIdentityNum = findViewById(R.id.etIdentityNum);
        etDelegateBuyerName = findViewById(R.id.etDelegateBuyerName);
        etDelegateReceiveName = findViewById(R.id.etDelegateReceiveName);
        tvBusinessLicense = findViewById(R.id.tvBusinessLicense);
        tvLicenseOfMedicalInstitution = findViewById(R.id.tvLicenseOfMedicalInstitution);
        tvBuyerIdentityScanningCopy = findViewById(R.id.tvBuyerIdentityScanningCopy);
        tvPurchaseDelegateScanningCopy = findViewById(R.id.tvPurchaseDelegateScanningCopy);
        tvReceiveDelegateScanningCopy = findViewById(R.id.tvReceiveDelegateScanningCopy);
        tvQualityAssuranceAgreement = findViewById(R.id.tvQualityAssuranceAgreement);
        tvPurchaseSalesContracts = findViewById(R.id.tvPurchaseSalesContracts);
        tvSelectBusinessLicenseExpirationDate = findViewById(R.id.tvSelectBusinessLicenseExpirationDate);
        tvSelectLicenseOfMedicalInstitutionExpirationDate = findViewById(R.id.tvSelectLicenseOfMedicalInstitutionExpirationDate);
        tvSelectBuyerIdentityScanningCopyExpirationDate = findViewById(R.id.tvSelectBuyerIdentityScanningCopyExpirationDate);
        tvSelectPurchaseDelegateScanningCopyExpirationDate = findViewById(R.id.tvSelectPurchaseDelegateScanningCopyExpirationDate);
        tvSelectReceiveDelegateScanningCopyExpirationDate = findViewById(R.id.tvSelectReceiveDelegateScanningCopyExpirationDate);
        recyclerView = findViewById(R.id.recyclerView);
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_qualification_info_edit_1;
    }

    @Override
    public void onClick(View v) {
        // One dispatcher for all form taps: expiry-date fields, upload slots, sample images,
        // delete buttons and the copy button. Any other id falls through without effect.
        switch (v.getId()) {
            case R.id.tvSelectBusinessLicenseExpirationDate:
            case R.id.tvSelectLicenseOfMedicalInstitutionExpirationDate:
            case R.id.tvSelectBuyerIdentityScanningCopyExpirationDate:
            case R.id.tvSelectPurchaseDelegateScanningCopyExpirationDate:
            case R.id.tvSelectReceiveDelegateScanningCopyExpirationDate:
                // Clearing focus fires the blur listeners, so the length warnings for the two
                // number fields appear before the date dialog covers the form.
                etSocialCreditCode.clearFocus();
                etLicenseNum.clearFocus();
                selectExpirationDateResId = v.getId();

                // The dialog is built once and reused, so its confirm listener is attached only
                // once. Which field a confirmed date goes to is decided by
                // selectExpirationDateResId when the user confirms.
                if (selectYearMonthDayBottomSheetDialog == null) {
                    selectYearMonthDayBottomSheetDialog = new SelectYearMonthDayBottomSheetDialog(this);
                    selectYearMonthDayBottomSheetDialog.setCancelable(false);
                    selectYearMonthDayBottomSheetDialog.setCanceledOnTouchOutside(true);
                    setDialogListener();
                }

                // Seeds the dialog with the field's current text, which may be empty or the
                // localised forever string. How the dialog handles those values is up to the
                // dialog.
                selectYearMonthDayBottomSheetDialog.setSelectedDate(((TextView) findViewById(selectExpirationDateResId)).getText().toString());
                selectYearMonthDayBottomSheetDialog.show();
                break;
            case R.id.ivBusinessLicense:
            case R.id.ivLicenseOfMedicalInstitution:
            case R.id.ivBuyerIdentityScanningCopy:
            case R.id.ivPurchaseDelegateScanningCopy:
            case R.id.ivReceiveDelegateScanningCopy:
            case R.id.ivQualityAssuranceAgreement:
                // The slot id is stored before leaving the screen because the picker result and
                // the upload callback carry no slot information.
                uploadImageViewResId = v.getId();
                toSelectImageActivity();
                break;
            case R.id.ivBusinessLicenseExample:
                toExamplePreview(ClinicCertificationTypeEnum.BusinessLicense);
                break;
            case R.id.ivLicenseOfMedicalInstitutionExample:
                toExamplePreview(ClinicCertificationTypeEnum.Medical);
                break;
            case R.id.ivBuyerIdentityScanningCopyExample:
                toExamplePreview(ClinicCertificationTypeEnum.PurchaserIDCard);
                break;
            case R.id.ivPurchaseDelegateScanningCopyExample:
                toExamplePreview(ClinicCertificationTypeEnum.PurchaserAuthorize);
                break;
            case R.id.ivReceiveDelegateScanningCopyExample:
                toExamplePreview(ClinicCertificationTypeEnum.ReceiverAuthorize);
                break;
            case R.id.ivQualityAssuranceAgreementExample:
                toExamplePreview(ClinicCertificationTypeEnum.DrugQuality);
                break;
            // Each delete button clears that type's photo and thumbnail IDs in memory and resets
            // its view to the upload prompt. Nothing is sent until save, which then sees the
            // changed JSON.
            case R.id.ivDeleteBusinessLicense:
                deleteImage(ClinicCertificationTypeEnum.BusinessLicense);
                ivBusinessLicense.setImageResource(R.drawable.click_to_upload);
                ivDeleteBusinessLicense.setVisibility(View.GONE);
                break;
            case R.id.ivDeleteLicenseOfMedicalInstitution:
                deleteImage(ClinicCertificationTypeEnum.Medical);
                ivLicenseOfMedicalInstitution.setImageResource(R.drawable.click_to_upload);
                ivDeleteLicenseOfMedicalInstitution.setVisibility(View.GONE);
                break;
            case R.id.ivDeleteBuyerIdentityScanningCopy:
                deleteImage(ClinicCertificationTypeEnum.PurchaserIDCard);
                ivBuyerIdentityScanningCopy.setImageResource(R.drawable.click_to_upload);
                ivDeleteBuyerIdentityScanningCopy.setVisibility(View.GONE);
                break;
            case R.id.ivDeletePurchaseDelegateScanningCopy:
                deleteImage(ClinicCertificationTypeEnum.PurchaserAuthorize);
                ivPurchaseDelegateScanningCopy.setImageResource(R.drawable.click_to_upload);
                ivDeletePurchaseDelegateScanningCopy.setVisibility(View.GONE);
                break;
            case R.id.ivDeleteReceiveDelegateScanningCopy:
                deleteImage(ClinicCertificationTypeEnum.ReceiverAuthorize);
                ivReceiveDelegateScanningCopy.setImageResource(R.drawable.click_to_upload);
                ivDeleteReceiveDelegateScanningCopy.setVisibility(View.GONE);
                break;
            case R.id.ivDeleteQualityAssuranceAgreement:
                deleteImage(ClinicCertificationTypeEnum.DrugQuality);
                ivQualityAssuranceAgreement.setImageResource(R.drawable.click_to_upload);
                ivDeleteQualityAssuranceAgreement.setVisibility(View.GONE);
                break;
            case R.id.tvCopy:
                // Puts a fixed plain-text value with a fixed label on the system clipboard and
                // confirms with a toast.
                ClipboardManager systemService = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                systemService.setPrimaryClip(ClipData.newPlainText("原件地址","https://files.example/App/Certification.zip"));
                ToastUtil.show(R.string.copy_success);
                break;
        }
    }

    /**
     * Turns the stored slot id into a certification type; the contract-grid id maps to
     * SaleContract. An unknown id leaves the type null, which then always leads to the image
     * picker.
     */
    private void toSelectImageActivity() {
        ClinicCertificationTypeEnum certificationTypeEnum = null;
        if(uploadImageViewResId == R.id.ivBusinessLicense){
            certificationTypeEnum = ClinicCertificationTypeEnum.BusinessLicense;
        }else if(uploadImageViewResId == R.id.ivLicenseOfMedicalInstitution){
            certificationTypeEnum = ClinicCertificationTypeEnum.Medical;
        }else if(uploadImageViewResId == R.id.ivBuyerIdentityScanningCopy){
            certificationTypeEnum = ClinicCertificationTypeEnum.PurchaserIDCard;
        }else if(uploadImageViewResId == R.id.ivPurchaseDelegateScanningCopy){
            certificationTypeEnum = ClinicCertificationTypeEnum.PurchaserAuthorize;
        }else if(uploadImageViewResId == R.id.ivReceiveDelegateScanningCopy){
            certificationTypeEnum = ClinicCertificationTypeEnum.ReceiverAuthorize;
        }else if(uploadImageViewResId == R.id.ivQualityAssuranceAgreement){
            certificationTypeEnum = ClinicCertificationTypeEnum.DrugQuality;
        }else if(uploadImageViewResId == R.id.tvPurchaseSalesContracts){
            certificationTypeEnum = ClinicCertificationTypeEnum.SaleContract;
        }

        // an uploaded image is previewed, otherwise a new one is picked
        boolean isImageExist = false;
        if (certificationTypeEnum != null) {
            for (int i = 0; i < clinicCertificationArrayList.size(); i++) {
                ClinicCertification certification = clinicCertificationArrayList.get(i);
                if (certification.getCertificationtType() == certificationTypeEnum.getValue()
                        && !TextUtils.isEmpty(certification.getPhotoID())) {
                    // For a contract, the tapped grid position counts as an existing photo only if
                    // the split ID list is longer than the position. Example: "11|12" gives 2
                    // entries, so position 1 opens a preview and position 2 opens the picker.
                    if (certificationTypeEnum != ClinicCertificationTypeEnum.SaleContract || certification.getPhotoID().split("\\|").length > recyclerViewImageIndex) {
                        isImageExist = true;
                        break;
                    }
                }
            }
        }
        if (isImageExist) {
            toUploadImagePreview(certificationTypeEnum);
        } else {
            // Asks for storage permission first; only when granted is the image selector started,
            // with the two arguments shown. Its result comes back to onActivityResult as
            // REQUEST_IMAGE.
            AndPermission.with(getApplicationContext())
                    .runtime()
                    .permission(Permission.Group.STORAGE)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            ImageSelectorActivity.start(QualificationsInfoEditActivity.this, 16, 1);
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // On denial only a toast is shown, and the stored slot id stays as it
                            // was until the next tap.
                            Toast.makeText(getApplicationContext(), "请去系统权限设置处打开SD读取权限", Toast.LENGTH_SHORT).show();
                        }
                    }).start();
        }
    }

    @Override
    public void selectRecyclerViewImage(ClinicCertificationTypeEnum certificationTypeEnum, int position) {
        uploadImageViewResId = R.id.tvPurchaseSalesContracts;
        recyclerViewImageIndex = position;
        toSelectImageActivity();
    }

    @Override
    public void deleteRecyclerViewImage(ClinicCertificationTypeEnum certificationTypeEnum, int position) {
        uploadImageViewResId = R.id.tvPurchaseSalesContracts;
        if (position < mSelectedPhotos.size()) {
            mSelectedPhotos.remove(position);
            StringBuilder photoIDBuilder = new StringBuilder();
            StringBuilder thumbnailIDBuilder = new StringBuilder();
            if(mSelectedPhotos.size() >= 0){
                for (LocalMedia photo : mSelectedPhotos) {
                    photoIDBuilder.append(photo.getPhotoID()).append("|");
                    thumbnailIDBuilder.append(photo.getThumbnailID()).append("|");
                }
                // The trailing "|" is removed only when something was appended, so an empty photo
                // list stores two empty strings instead of failing on deleteCharAt.
                if (photoIDBuilder.length() > 0){
                    photoIDBuilder.deleteCharAt(photoIDBuilder.length() - 1);
                }
                if (thumbnailIDBuilder.length() > 0){
                    thumbnailIDBuilder.deleteCharAt(thumbnailIDBuilder.length() - 1);
                }
                setContractImageId(ClinicCertificationTypeEnum.SaleContract, photoIDBuilder.toString(), thumbnailIDBuilder.toString());
            }
        }
    }

    /**
     * Attaches the confirm handler that writes the chosen date into the field named by
     * selectExpirationDateResId. onItemChange is left empty, so only a confirm changes the form.
     */
    private void setDialogListener() {
        selectYearMonthDayBottomSheetDialog.setItemChangeListener(new SelectYearMonthDayBottomSheetDialog.ItemChangeListener() {
            @Override
            public void onItemChange(String yearItem, String monthItem, String dayItem) {

            }
            @Override
            public void onItemConfirm(String yearItem, String monthItem, String dayItem) {
                final TextView tvSelectExpirationDate;
                switch (selectExpirationDateResId) {
                    case R.id.tvSelectBusinessLicenseExpirationDate:
                        tvSelectExpirationDate = tvSelectBusinessLicenseExpirationDate;
                        break;
                    case R.id.tvSelectLicenseOfMedicalInstitutionExpirationDate:
                        tvSelectExpirationDate = tvSelectLicenseOfMedicalInstitutionExpirationDate;
                        break;
                    case R.id.tvSelectBuyerIdentityScanningCopyExpirationDate:
                        tvSelectExpirationDate = tvSelectBuyerIdentityScanningCopyExpirationDate;
                        break;
                    case R.id.tvSelectPurchaseDelegateScanningCopyExpirationDate:
                        tvSelectExpirationDate = tvSelectPurchaseDelegateScanningCopyExpirationDate;
                        break;
                    case R.id.tvSelectReceiveDelegateScanningCopyExpirationDate:
                        tvSelectExpirationDate = tvSelectReceiveDelegateScanningCopyExpirationDate;
                        break;
                    default:
                        tvSelectExpirationDate = null;
                        break;
                }
                // Builds the dash-separated year-month-day text. If the ids do not match any of
                // the five fields, the target is null and the text is dropped.
                String text = yearItem + "-" + monthItem + "-" + dayItem;
                // This fixed date text is shown as the localised forever string; getDateText turns
                // that string back into the same date text before save parses it.
                if (text.equals("2122-01-01")) {
                    text = getString(R.string.forever);
                }
                if (tvSelectExpirationDate != null) {
                    tvSelectExpirationDate.setText(text);
                }
            }
        });
    }

    /**
     * Pushes every record into its section. Types 1 to 6 go to their setter methods; type 7 fills
     * mSelectedPhotos and becomes the record behind the contract grid. Later records of the same
     * type overwrite what earlier ones wrote.
     */
    private void refreshUI(){
        ClinicCertification contractCertification = null;
        for (ClinicCertification certification : clinicCertificationArrayList) {
            switch (certification.getCertificationtType()) {
                case 1:
                    setBusinessLicense(certification);
                    break;
                case 2:
                    setLicenseOfMedicalInstitution(certification);
                    break;
                case 3:
                    setIdentityScanningCopy(certification);
                    break;
                case 4:
                    setPurchaseDelegateScanningCopy(certification);
                    break;
                case 5:
                    setReceiveDelegateScanningCopy(certification);
                    break;
                case 6:
                    setDrugQualityAssuranceAgreement(certification);
                    break;
                case 7:
                    String photoID = certification.getPhotoID();
                    // Each non-empty contract PhotoID replaces the grid list. Example: "21|22"
                    // gives two LocalMedia items and "21" gives one; only photo IDs are set, not
                    // thumbnail IDs. Integer.valueOf throws on any part that is not a number.
                    if (!TextUtils.isEmpty(photoID)) {
                        mSelectedPhotos.clear();
                        if (photoID.contains("|")) {
                            String[] split = photoID.split("\\|");
                            for (String s : split) {
                                LocalMedia media = new LocalMedia();
                                media.setPhotoID(Integer.valueOf(s));
                                mSelectedPhotos.add(media);
                            }
                        } else {
                            LocalMedia media = new LocalMedia();
                            media.setPhotoID(Integer.valueOf(photoID));
                            mSelectedPhotos.add(media);
                        }
                    }
                    contractCertification = certification;
                    break;
            }
        }
        // Because initMemberData adds a type 7 record before calling this method, this fallback
        // only runs when refreshUI is called some other way. The record built here is not added to
        // the list.
        if (contractCertification == null) {
            contractCertification = new ClinicCertification();
            contractCertification.setCertificationtType(ClinicCertificationTypeEnum.SaleContract.getValue());
            contractCertification.setClinicID(mClinic.getClinicID());
            contractCertification.setClinicName(mClinic.getClinicCode());
            contractCertification.setAuditStatus(1);
            contractCertification.setCreatedTime(new Date());
        }
        // Two-column vertical staggered grid for the contract photos. The adapter receives the
        // same mSelectedPhotos list that savePhoto and deleteRecyclerViewImage change, and
        // savePhoto calls notifyDataSetChanged on it.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new QualificationPhotoAdapter(this, contractCertification, mSelectedPhotos, true,3, R.drawable.purchase_and_sales_contracts);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void toExamplePreview(ClinicCertificationTypeEnum certificationTypeEnum) {
        int imageID = -1;
        switch (certificationTypeEnum) {
            case BusinessLicense:
                imageID = R.drawable.business_license;
                break;
            case Medical:
                imageID = R.drawable.practice_license_of_medical_institution;
                break;
            case PurchaserIDCard:
                imageID = R.drawable.buyer_identity_scanning_copy;
                break;
            case PurchaserAuthorize:
                imageID = R.drawable.purchase_delegate_scanning_copy;
                break;
            case ReceiverAuthorize:
                imageID = R.drawable.receive_delegate_scanning_copy;
                break;
            case DrugQuality:
                imageID = R.drawable.drug_quality_assurance_agreement;
                break;
            case SaleContract:
                imageID = R.drawable.purchase_and_sales_contracts;
                break;
        }
        if (imageID != -1) {
            LocalMedia media = new LocalMedia();
            media.setResId(imageID);
            ImagePreviewActivity.startOneImagePreview(QualificationsInfoEditActivity.this, media);
        }
    }

    /**
     * Builds one preview gallery out of every record that has a photo, in list order, and opens it
     * at the first photo of the requested type. Records without a PhotoID add nothing.
     */
    public void toUploadImagePreview(ClinicCertificationTypeEnum certificationTypeEnum) {
        ArrayList<LocalMedia> certificationPhotos = new ArrayList<>();
        int index = -1;
        for (int i = 0; i < clinicCertificationArrayList.size(); i++) {
            ClinicCertification certification = clinicCertificationArrayList.get(i);
            String photoUrl = null;
            if (!TextUtils.isEmpty(certification.getPhotoID())) {
                // Only a contract record whose PhotoID holds "|" is expanded, one entry per ID,
                // with URLs from GetPhotoTool. A contract with a single ID, like every other type,
                // uses the record's own photo URL.
                if (certification.getCertificationtType() == ClinicCertificationTypeEnum.SaleContract.getValue() 
                        && certification.getPhotoID().contains("|")) {
                    if (certification.getPhotoID().contains("|")) {
                        String[] split = certification.getPhotoID().split("\\|");
                        for (int j = 0; j < split.length; j++) {
                            photoUrl = GetPhotoTool.getPhotoUrl(Integer.valueOf(split[j]), certification.getClinicID());
                            LocalMedia media = new LocalMedia();
                            media.setPhotoURL(photoUrl);
                            // The local path text carries the record index and the photo index, so
                            // every gallery entry gets a distinct value.
                            media.setImageLocalPath("image_just_for_show"+i+j);
                            certificationPhotos.add(media);
                        }
                        if (certification.getCertificationtType() == certificationTypeEnum.getValue() && index == -1) {
                            // For contracts, the start index is the gallery size right after this
                            // record's photos are added, minus one, plus the tapped grid position;
                            // it is set only for the first matching record.
                            index = certificationPhotos.size() - 1 + recyclerViewImageIndex;
                        }
                    }
                } else {
                    photoUrl = certification.getPhotoUrl();
                    LocalMedia media = new LocalMedia();
                    media.setPhotoURL(photoUrl);
                    media.setImageLocalPath("image_just_for_show"+i);
                    certificationPhotos.add(media);
                    if (certification.getCertificationtType() == certificationTypeEnum.getValue() && index == -1) {
                        index = certificationPhotos.size() - 1;
                    }
                }
            }
        }
        // If no record of the requested type had a photo, index stays -1 and no preview is opened.
        if(index > -1){
            ImagePreviewActivity.startOnlyPreview(QualificationsInfoEditActivity.this, certificationPhotos, index);
        }

    }

    /**
     * Writes the uploaded IDs into the first record of the given type only, and resets its audit
     * status and time as save does for any changed record.
     */
    private void setImageId(ClinicCertificationTypeEnum certificationTypeEnum, String photoID,String thumbnailID) {
        for (int i = 0; i < clinicCertificationArrayList.size(); i++) {
            ClinicCertification certification = clinicCertificationArrayList.get(i);
            int ccType = certification.getCertificationtType();
            if (certificationTypeEnum.getValue() == ccType) {
                certification.setPhotoID(photoID);
                certification.setThumbnailID(thumbnailID);
                certification.setAuditStatus(1);
                certification.setCreatedTime(new Date());
                break;
            }
        }
    }

    /**
     * Finds the first record of the given type, or creates one and appends it to the list, then
     * writes the joined ID strings, so the contract photos always end up in the list that save
     * sends.
     */
    private void setContractImageId(ClinicCertificationTypeEnum certificationTypeEnum, String photoIDs,String thumbnailIDs) {
        ClinicCertification saleContractCertification = null;
        for (ClinicCertification certification:clinicCertificationArrayList) {
            if (certificationTypeEnum.getValue() == certification.getCertificationtType()) {
                saleContractCertification = certification;
                break;
            }
        }
        if (saleContractCertification == null) {
            saleContractCertification = new ClinicCertification();
            saleContractCertification.setCertificationtType(certificationTypeEnum.getValue());
            saleContractCertification.setClinicID(mClinic.getClinicID());
            saleContractCertification.setClinicName(mClinic.getClinicCode());
            clinicCertificationArrayList.add(saleContractCertification);
        }
        saleContractCertification.setPhotoID(photoIDs);
        saleContractCertification.setThumbnailID(thumbnailIDs);
        saleContractCertification.setAuditStatus(1);
        saleContractCertification.setCreatedTime(new Date());
    }

    /**
     * Business licence: CertificationNo fills the social credit code field and CompanyName fills
     * the licence-name field. save reads them back in the same pairing.
     */
    private void setBusinessLicense(ClinicCertification certification) {
        setImage(ivBusinessLicense, certification);
        setExpirationDate(tvSelectBusinessLicenseExpirationDate, certification);
        etSocialCreditCode.setText(certification.getCertificationNo());
        etBusinessLicenseName.setText(certification.getCompanyName());
    }

    /**
     * Medical licence: only the number field and the expiry date come from the record, besides the
     * photo.
     */
    private void setLicenseOfMedicalInstitution(ClinicCertification certification) {
        setImage(ivLicenseOfMedicalInstitution, certification);
        setExpirationDate(tvSelectLicenseOfMedicalInstitutionExpirationDate, certification);
        etLicenseNum.setText(certification.getCertificationNo());
    }

    /**
     * Buyer ID: CertificationName holds the buyer's name and CertificationNo the ID number,
     * mirrored in save's PurchaserIDCard case.
     */
    private void setIdentityScanningCopy(ClinicCertification certification) {
        setImage(ivBuyerIdentityScanningCopy, certification);
        setExpirationDate(tvSelectBuyerIdentityScanningCopyExpirationDate, certification);
        etBuyerName.setText(certification.getCertificationName());
        etIdentityNum.setText(certification.getCertificationNo());
    }

    /**
     * Purchase delegation: the delegate's name is stored in CertificationName.
     */
    private void setPurchaseDelegateScanningCopy(ClinicCertification certification) {
        setImage(ivPurchaseDelegateScanningCopy, certification);
        setExpirationDate(tvSelectPurchaseDelegateScanningCopyExpirationDate, certification);
        etDelegateBuyerName.setText(certification.getCertificationName());
    }

    /**
     * Receiving delegation: the delegate's name is stored in CertificationName, as in the purchase
     * case.
     */
    private void setReceiveDelegateScanningCopy(ClinicCertification certification) {
        setImage(ivReceiveDelegateScanningCopy, certification);
        setExpirationDate(tvSelectReceiveDelegateScanningCopyExpirationDate, certification);
        etDelegateReceiveName.setText(certification.getCertificationName());
    }

    /**
     * The quality agreement has a photo only; save has no case for this type, so only the upload
     * and delete paths change it.
     */
    private void setDrugQualityAssuranceAgreement(ClinicCertification certification) {
        setImage(ivQualityAssuranceAgreement, certification);
    }

    /**
     * Shows the forever string for the dialog's forever date, otherwise a dashed date. A null
     * expiry always shows an empty field, whatever the formatting produced.
     */
    private void setExpirationDate(TextView textView, ClinicCertification certification) {
        String expirationDate = null;
        if (SelectYearMonthDayBottomSheetDialog.isForeverDate(certification.getCertificationExpired())) {
            expirationDate = getString(R.string.forever);
        } else {
            expirationDate = DateUtils.getYearMonthDayWithDash(certification.getCertificationExpired());
        }
        textView.setText(certification.getCertificationExpired() == null ? "" : expirationDate);
    }

    /**
     * Loads the record's photo URL only when a PhotoID is set, so empty slots keep their layout
     * image. Both placeholder and error use the not-submitted drawable.
     */
    private void setImage(ImageView imageView, ClinicCertification certification) {
        if (!TextUtils.isEmpty(certification.getPhotoID())) {
            Glide.with(this)
                    .load(certification.getPhotoUrl())
                    .placeholder(R.drawable.quanlification_no_submit)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.quanlification_no_submit)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The delete button is shown only after the image has loaded, so a
                            // failed load leaves it hidden. Returning false in both callbacks lets
                            // Glide set the drawable or the error image as usual. The contract
                            // type has no case here.
                            ClinicCertificationTypeEnum certificationTypeEnum = ClinicCertificationTypeEnum.valueOf(certification.getCertificationtType());
                            switch (certificationTypeEnum) {
                                case BusinessLicense:
                                    ivDeleteBusinessLicense.setVisibility(View.VISIBLE);
                                    break;
                                case Medical:
                                    ivDeleteLicenseOfMedicalInstitution.setVisibility(View.VISIBLE);
                                    break;
                                case PurchaserIDCard:
                                    ivDeleteBuyerIdentityScanningCopy.setVisibility(View.VISIBLE);
                                    break;
                                case PurchaserAuthorize:
                                    ivDeletePurchaseDelegateScanningCopy.setVisibility(View.VISIBLE);
                                    break;
                                case ReceiverAuthorize:
                                    ivDeleteReceiveDelegateScanningCopy.setVisibility(View.VISIBLE);
                                    break;
                                case DrugQuality:
                                    ivDeleteQualityAssuranceAgreement.setVisibility(View.VISIBLE);
                                    break;
                            }
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }

    /**
     * Inverse of the dialog mapping: the localised forever string turns back into the fixed date
     * text so it can be parsed like any other date. Any other text is returned unchanged.
     */
    private String getDateText(TextView textView) {
        String date = textView.getText().toString();
        if (getString(R.string.forever).equals(date)) {
            date = "2122-01-01";
        }
        return date;
    }

    /**
     * Reads every text field and expiry date, copies any differences into the matching records,
     * then sends the whole list if its JSON differs from the baseline and otherwise just closes.
     * Photo edits made earlier are already in the list.
     */
    private void save() {
        String inputBusinessLicenseName = etBusinessLicenseName.getText().toString();
        String inputSocialCreditCode = etSocialCreditCode.getText().toString();
        String inputBusinessLicenseExpirationDate = getDateText(tvSelectBusinessLicenseExpirationDate);
        Date businessLicenseDate = DateUtils.yearMonthDayToDate(inputBusinessLicenseExpirationDate);

        String inputMedicalLicense = etLicenseNum.getText().toString();
        String inputMedicalLicenseExpirationDate = getDateText(tvSelectLicenseOfMedicalInstitutionExpirationDate);
        Date medicalLicenseDate = DateUtils.yearMonthDayToDate(inputMedicalLicenseExpirationDate);

        String inputIDCardName = etBuyerName.getText().toString();
        String inputIDCardNo = etIdentityNum.getText().toString();
        String inputIDCardExpirationDate = getDateText(tvSelectBuyerIdentityScanningCopyExpirationDate);
        Date IDCardDate = DateUtils.yearMonthDayToDate(inputIDCardExpirationDate);

        String inputPurchaseAgentName = etDelegateBuyerName.getText().toString();
        String inputPurchaseAgentDate = getDateText(tvSelectPurchaseDelegateScanningCopyExpirationDate);
        Date purchaseDate = DateUtils.yearMonthDayToDate(inputPurchaseAgentDate);

        String inputReceiveAgentName = etDelegateReceiveName.getText().toString();
        String inputReceiveAgentDate = getDateText(tvSelectReceiveDelegateScanningCopyExpirationDate);
        Date receiveDate = DateUtils.yearMonthDayToDate(inputReceiveAgentDate);

        for (ClinicCertification certification : clinicCertificationArrayList) {
            Date certificationExpired = certification.getCertificationExpired();
            // A missing expiry date counts as 0 ms, so it matches an input that parses to null and
            // a cleared date is not seen as a change.
            long timeOld = certificationExpired == null ? 0 : certification.getCertificationExpired().getTime();
            boolean hasChanged = false;
            switch (ClinicCertificationTypeEnum.valueOf(certification.getCertificationtType())) {
                case BusinessLicense:
                    // If both the input and the stored value are empty, null or "", the field is
                    // left alone. Writing "" over null would change the JSON and cause a request
                    // even though nothing was edited.
                    if (!((TextUtils.isEmpty(inputBusinessLicenseName) && TextUtils.isEmpty(certification.getCompanyName())))) {
                        if (!inputBusinessLicenseName.equals(certification.getCompanyName())) {
                            hasChanged = true;
                            certification.setCompanyName(inputBusinessLicenseName);
                        }
                    }
                    if (!(TextUtils.isEmpty(inputSocialCreditCode) && TextUtils.isEmpty(certification.getCertificationNo()))) {
                        if (!inputSocialCreditCode.equals(certification.getCertificationNo())) {
                            hasChanged = true;
                            certification.setCertificationNo(inputSocialCreditCode);
                        }
                    }
                    // Dates are compared as epoch milliseconds. Example: stored null (0) against a
                    // parsed date gives a change, and the parsed date is stored.
                    if ((businessLicenseDate == null ? 0 : businessLicenseDate.getTime()) != timeOld) {
                        hasChanged = true;
                        certification.setCertificationExpired(businessLicenseDate);
                    }
                    // Any changed field resets the record's audit status to 1 and its created
                    // time, as the upload code does for photos.
                    if(hasChanged){
                        certification.setAuditStatus(1);
                        certification.setCreatedTime(new Date());
                    }
                    break;
                case Medical:
                    if (!((TextUtils.isEmpty(inputMedicalLicense) && TextUtils.isEmpty(certification.getCertificationNo())))) {
                        if (!inputMedicalLicense.equals(certification.getCertificationNo())) {
                            hasChanged = true;
                            certification.setCertificationNo(inputMedicalLicense);
                        }
                    }
                    if ((medicalLicenseDate == null ? 0 : medicalLicenseDate.getTime()) != timeOld) {
                        hasChanged = true;
                        certification.setCertificationExpired(medicalLicenseDate);
                    }
                    if(hasChanged){
                        certification.setAuditStatus(1);
                        certification.setCreatedTime(new Date());
                    }
                    break;
                case PurchaserIDCard:
                    if (!((TextUtils.isEmpty(inputIDCardName) && TextUtils.isEmpty(certification.getCertificationName())))) {
                        if (!inputIDCardName.equals(certification.getCertificationName())) {
                            hasChanged = true;
                            certification.setCertificationName(inputIDCardName);
                        }
                    }
                    if (!((TextUtils.isEmpty(inputIDCardNo) && TextUtils.isEmpty(certification.getCertificationNo())))) {
                        if (!inputIDCardNo.equals(certification.getCertificationNo())) {
                            hasChanged = true;
                            certification.setCertificationNo(inputIDCardNo);
                        }
                    }
                    if ((IDCardDate == null ? 0 : IDCardDate.getTime()) != timeOld) {
                        hasChanged = true;
                        certification.setCertificationExpired(IDCardDate);
                    }
                    if(hasChanged){
                        certification.setAuditStatus(1);
                        certification.setCreatedTime(new Date());
                    }
                    break;
                case PurchaserAuthorize:
                    if (!((TextUtils.isEmpty(inputPurchaseAgentName) && TextUtils.isEmpty(certification.getCertificationName())))) {
                        if (!inputPurchaseAgentName.equals(certification.getCertificationName())) {
                            hasChanged = true;
                            certification.setCertificationName(inputPurchaseAgentName);
                        }
                    }
                    if ((purchaseDate == null ? 0 : purchaseDate.getTime()) != timeOld) {
                        hasChanged = true;
                        certification.setCertificationExpired(purchaseDate);
                    }
                    if(hasChanged){
                        certification.setAuditStatus(1);
                        certification.setCreatedTime(new Date());
                    }
                    break;
                case ReceiverAuthorize:
                    if (!((TextUtils.isEmpty(inputReceiveAgentName) && TextUtils.isEmpty(certification.getCertificationName())))) {
                        if (!inputReceiveAgentName.equals(certification.getCertificationName())) {
                            hasChanged = true;
                            certification.setCertificationName(inputReceiveAgentName);
                        }
                    }
                    if ((receiveDate == null ? 0 : receiveDate.getTime()) != timeOld) {
                        hasChanged = true;
                        certification.setCertificationExpired(receiveDate);
                    }
                    if(hasChanged){
                        certification.setAuditStatus(1);
                        certification.setCreatedTime(new Date());
                    }
                    break;
            }
        }
        // after change
        int afterEditHashCode = GsonUtils.getGson().toJson(clinicCertificationArrayList).hashCode();
        // Different hashes mean some field, date or photo ID changed. After gap-filling the list
        // always holds at least seven records, so the size check always passes here.
        if (beforeEditHashCode != afterEditHashCode && clinicCertificationArrayList.size() > 0) {
            // API: 保存经营资格文件与信息
            final SaveClinicCertification task = new SaveClinicCertification(this);
            // The screen closes only when the server reports success. A failed request or an
            // unsuccessful reply keeps the user on the form with a toast, and onFinish hides the
            // progress indicator in every case.
            task.request(clinicCertificationArrayList, new RequestCallBack() {
                @Override
                public void onStart() {
                    showProgress();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    hideProgress();
                    ToastUtil.show("保存失败");
                }

                @Override
                public void onSuccess(ResponseData responseData) {
                    if (responseData.isSuccessfully()){
                        finish();
                    } else {
                        ToastUtil.show("保存失败");
                    }
                }

                @Override
                public void onFinish() {
                    hideProgress();
                }
            });
        } else {
            // No change since the baseline, so the screen closes without any network call.
            finish();
        }
    }

    /**
     * Uploads the picked file, then routes the returned IDs by uploadImageViewResId: a fixed slot
     * gets its record's IDs and shows the local file, and the contract grid appends or replaces a
     * photo and rebuilds the joined strings.
     */
    private void savePhoto(String localPath) {
        File localFile = new File(localPath);
        SavePhotoForClinic task = new SavePhotoForClinic(getApplicationContext());
        task.savePhotoForClinic(localFile, 0, 0, 0, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // Only a normal response code with non-empty content is used; the content is split
                // at the comma into photo ID and thumbnail ID.
                if (responseData.getCode() == ResponseCode.Normal.getValue() && !StringUtils.isEmpty(responseData.getContent())) {
                    // content is "photoID,thumbnailID"
                    String[] split = responseData.getContent().split(",");
                    ImageView imageView = null;
                    switch (uploadImageViewResId) {
                        case R.id.ivBusinessLicense:
                            imageView = ivBusinessLicense;
                            ivDeleteBusinessLicense.setVisibility(View.VISIBLE);
                            setImageId(ClinicCertificationTypeEnum.BusinessLicense, split[0],split[1]);
                            break;
                        case R.id.ivLicenseOfMedicalInstitution:
                            imageView = ivLicenseOfMedicalInstitution;
                            ivDeleteLicenseOfMedicalInstitution.setVisibility(View.VISIBLE);
                            setImageId(ClinicCertificationTypeEnum.Medical, split[0],split[1]);
                            break;
                        case R.id.ivBuyerIdentityScanningCopy:
                            imageView = ivBuyerIdentityScanningCopy;
                            ivDeleteBuyerIdentityScanningCopy.setVisibility(View.VISIBLE);
                            setImageId(ClinicCertificationTypeEnum.PurchaserIDCard, split[0],split[1]);
                            break;
                        case R.id.ivPurchaseDelegateScanningCopy:
                            imageView = ivPurchaseDelegateScanningCopy;
                            ivDeletePurchaseDelegateScanningCopy.setVisibility(View.VISIBLE);
                            setImageId(ClinicCertificationTypeEnum.PurchaserAuthorize, split[0],split[1]);
                            break;
                        case R.id.ivReceiveDelegateScanningCopy:
                            imageView = ivReceiveDelegateScanningCopy;
                            ivDeleteReceiveDelegateScanningCopy.setVisibility(View.VISIBLE);
                            setImageId(ClinicCertificationTypeEnum.ReceiverAuthorize, split[0],split[1]);
                            break;
                        case R.id.ivQualityAssuranceAgreement:
                            imageView = ivQualityAssuranceAgreement;
                            ivDeleteQualityAssuranceAgreement.setVisibility(View.VISIBLE);
                            setImageId(ClinicCertificationTypeEnum.DrugQuality, split[0],split[1]);
                            break;
                        case R.id.tvPurchaseSalesContracts:
                            // Example: with two contract photos, a tap on position 2 appends a
                            // third, while a tap on position 0 replaces the first photo's IDs in
                            // place.
                            if (recyclerViewImageIndex == mSelectedPhotos.size()) {
                                LocalMedia media = new LocalMedia();
                                media.setPhotoID(Integer.valueOf(split[0]));
                                media.setThumbnailID(Integer.valueOf(split[1]));
                                mSelectedPhotos.add(media);
                            } else {
                                mSelectedPhotos.get(recyclerViewImageIndex).setPhotoID(Integer.valueOf(split[0]));
                                mSelectedPhotos.get(recyclerViewImageIndex).setThumbnailID(Integer.valueOf(split[1]));
                            }
                            mAdapter.notifyDataSetChanged();
                            StringBuilder photoIDBuilder = new StringBuilder();
                            StringBuilder thumbnailIDBuilder = new StringBuilder();
                            for (LocalMedia photo : mSelectedPhotos) {
                                photoIDBuilder.append(photo.getPhotoID()).append("|");
                                thumbnailIDBuilder.append(photo.getThumbnailID()).append("|");
                            }
                            // The list holds at least the photo just added or updated, so both
                            // builders end with a "|" that can be removed.
                            photoIDBuilder.deleteCharAt(photoIDBuilder.length() - 1);
                            thumbnailIDBuilder.deleteCharAt(thumbnailIDBuilder.length() - 1);
                            setContractImageId(ClinicCertificationTypeEnum.SaleContract, photoIDBuilder.toString(),thumbnailIDBuilder.toString());
                            break;
                    }
                    // Only the fixed slots set imageView, and they show the local file straight
                    // away instead of waiting to load the uploaded photo. The contract grid is
                    // redrawn by notifyDataSetChanged above.
                    if (imageView != null) {
                        Glide.with(getApplicationContext()).load(localPath).centerCrop().into(imageView);
                    }
                }
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    /**
     * Clears the IDs on every record of the type, not only the first, using "" so the JSON differs
     * from the loaded value and save sends the change.
     */
    private void deleteImage(ClinicCertificationTypeEnum certificationTypeEnum) {
        for (int i = 0; i < clinicCertificationArrayList.size(); i++) {
            ClinicCertification certification = clinicCertificationArrayList.get(i);
            if (certification.getCertificationtType() == certificationTypeEnum.getValue()) {
                certification.setPhotoID("");
                certification.setThumbnailID("");
            }
        }
    }

    @Override
    public void initTitleBar(TitleBar titleBar) {
        ImageView backView = titleBar.inflateView(1,ImageView.class);
        backView.setImageResource(R.drawable.back);
        TextView saveView = titleBar.inflateView(2,TextView.class);
        saveView.setText("保存");
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        titleBar.setTitle(getResources().getString(R.string.qualifications_info));
        titleBar.setBackgroundColor(R.color.colorMain);
    }


    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Cancelled pickers are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ImageSelectorActivity.REQUEST_IMAGE:
                    ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
                    if(images != null && images.size() > 0){
                        String localPath = images.get(0);
                        savePhoto(localPath);
                    }
                    break;
                case ImagePreviewActivity.REQUEST_PREVIEW:
                    List<LocalMedia> medias = (List<LocalMedia>) data.getSerializableExtra("outputList");
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
