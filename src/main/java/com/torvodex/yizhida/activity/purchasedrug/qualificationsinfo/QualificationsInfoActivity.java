/*
 * Loads the clinic's certification records from the server each time the screen resumes and shows
 * each one on a fixed card chosen by its type code. A card can show an image, an audit-status
 * badge, an expiry date and number or name text. The downloaded list is shared by three paths:
 * refreshUI, which draws the cards; toExamplePreview, which turns every record that has a photo
 * into one preview gallery; and onClick, which sends the whole list to
 * QualificationsInfoEditActivity. The clinic name and shipping address come from the
 * application-wide clinic when the view is set up, not from the request.
 */
package com.torvodex.yizhida.activity.purchasedrug.qualificationsinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.global.GetClinicCertificationList;
import com.torvodex.yizhida.bean.Clinic;
import com.torvodex.yizhida.bean.ClinicCertification;
import com.torvodex.yizhida.enumobject.ClinicCertificationTypeEnum;
import com.torvodex.yizhida.util.GetPhotoTool;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.SelectYearMonthDayBottomSheetDialog;
import com.torvodex.yizhida.view.TitleBar;
import com.yongchun.library.model.LocalMedia;
import com.yongchun.library.view.ImagePreviewActivity;

import java.util.ArrayList;

import org.apache.http.Header;

public class QualificationsInfoActivity extends TitleBarActivity implements View.OnClickListener, IQualificationContract {

    /**
     * Taken from MedicalApplication in initView, which reads its name and address from it.
     */
    Clinic mClinic;
    TextView tvClinic;
    TextView tvShippingAddress;
    TextView tvBusinessLicenseExpirationDate;
    TextView tvSocialCreditCode;
    TextView tvBusinessLicenseName;
    TextView tvMedicalInstitutionLicenseExpirationDate;
    TextView tvIdentityNum;
    TextView tvBuyerIdentityExpirationDate;
    TextView tvBuyerName;
    TextView tvBuyerIdentityNum;
    TextView tvPurchaseDelegateExpirationDate;
    TextView tvPurchaseDelegateName;
    TextView tvReceiveDelegateExpirationDate;
    TextView tvReceiveDelegateName;
    ImageView ivBusinessLicense;
    ImageView ivLicenseOfMedicalInstitution;
    ImageView ivIdentityScanningCopy;
    ImageView ivPurchaseDelegateScanningCopy;
    ImageView ivReceiveDelegateScanningCopy;
    ImageView ivDrugQualityAssuranceAgreement;
    ImageView ivPurchaseAndSalesContracts;
    TextView tvBusinessLicenseStatus;
    TextView tvLicenseOfMedicalInstitutionStatus;
    TextView tvIdentityScanningCopyStatus;
    TextView tvPurchaseDelegateScanningCopyStatus;
    TextView tvReceiveDelegateScanningCopyStatus;
    TextView tvDrugQualityAssuranceAgreementStatus;
    TextView tvPurchaseAndSalesContractsStatus;
    TextView tvPurchaseAndSalesContractsImgCount;
    /**
     * Holds the certifications of the latest successful load. getData refills this same instance
     * with clear and addAll, and refreshUI, toExamplePreview and the edit intent all read it, so
     * they all see the same data.
     */
    private ArrayList<ClinicCertification> clinicCertificationArrayList = new ArrayList<>();

    @Override
    public void initTitleBar(TitleBar titleBar) {
        ImageView ivTitleLeft = titleBar.inflateView(1, ImageView.class);
        ivTitleLeft.setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.qualifications_info));
        titleBar.setBackgroundColor(R.color.colorMain);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_qualification_info;
    }

    @Override
    public void findView() {
        tvClinic = findViewById(R.id.tvClinic);
        tvShippingAddress = findViewById(R.id.tvShippingAddress);
        tvBusinessLicenseExpirationDate = findViewById(R.id.tvBusinessLicenseExpirationDate);
        tvSocialCreditCode = findViewById(R.id.tvSocialCreditCode);
        tvBusinessLicenseName = findViewById(R.id.tvBusinessLicenseName);
        tvMedicalInstitutionLicenseExpirationDate = findViewById(R.id.tvMedicalInstitutionLicenseExpirationDate);
        tvIdentityNum = findViewById(R.id.tvIdentityNum);
        tvBuyerIdentityExpirationDate = findViewById(R.id.tvBuyerIdentityExpirationDate);
        tvBuyerName = findViewById(R.id.tvBuyerName);
        tvBuyerIdentityNum = findViewById(R.id.tvBuyerIdentityNum);
        tvPurchaseDelegateExpirationDate = findViewById(R.id.tvPurchaseDelegateExpirationDate);
        tvPurchaseDelegateName = findViewById(R.id.tvPurchaseDelegateName);
        tvReceiveDelegateExpirationDate = findViewById(R.id.tvReceiveDelegateExpirationDate);
        tvReceiveDelegateName = findViewById(R.id.tvReceiveDelegateName);
        ivBusinessLicense = findViewById(R.id.ivBusinessLicense);
        ivLicenseOfMedicalInstitution = findViewById(R.id.ivLicenseOfMedicalInstitution);
        ivIdentityScanningCopy = findViewById(R.id.ivIdentityScanningCopy);
        ivPurchaseDelegateScanningCopy = findViewById(R.id.ivPurchaseDelegateScanningCopy);
        ivReceiveDelegateScanningCopy = findViewById(R.id.ivReceiveDelegateScanningCopy);
        ivDrugQualityAssuranceAgreement = findViewById(R.id.ivDrugQualityAssuranceAgreement);
        ivPurchaseAndSalesContracts = findViewById(R.id.ivPurchaseAndSalesContracts);
        tvBusinessLicenseStatus = findViewById(R.id.tvBusinessLicenseStatus);
        tvLicenseOfMedicalInstitutionStatus = findViewById(R.id.tvLicenseOfMedicalInstitutionStatus);
        tvIdentityScanningCopyStatus = findViewById(R.id.tvIdentityScanningCopyStatus);
        tvPurchaseDelegateScanningCopyStatus = findViewById(R.id.tvPurchaseDelegateScanningCopyStatus);
        tvReceiveDelegateScanningCopyStatus = findViewById(R.id.tvReceiveDelegateScanningCopyStatus);
        tvDrugQualityAssuranceAgreementStatus = findViewById(R.id.tvDrugQualityAssuranceAgreementStatus);
        tvPurchaseAndSalesContractsStatus = findViewById(R.id.tvPurchaseAndSalesContractsStatus);
        tvPurchaseAndSalesContractsImgCount = findViewById(R.id.tvPurchaseAndSalesContractsImgCount);
    }

    /**
     * Reloading here, and not only at creation, means changes made in
     * QualificationsInfoEditActivity appear once the user returns, because startActivity leaves
     * this screen paused and it resumes afterwards.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void initView() {
        // Relies on findView having bound tvClinic and tvShippingAddress first, and on getClinic
        // returning a clinic, since its getters are called with no null check.
        mClinic = MedicalApplication.sInstance.getClinic();
        String clinicName = mClinic.getClinicName();
        String shippingAddress = mClinic.getAddress();
        mClinic.getReceiver();
        mClinic.getReceiverPhone();
        tvClinic.setText(clinicName);
        tvShippingAddress.setText(shippingAddress);
    }

    @Override
    public void initMemberData() {

    }

    @Override
    public void setListener() {

    }

    /**
     * Walks the current list once and sends each record to the setter for its card. Views for a
     * type that is not in the list are left untouched, so they keep whatever the layout or an
     * earlier load put there.
     */
    private void refreshUI() {
        ClinicCertification saleContracts = null;
        for (ClinicCertification clinicCertification : clinicCertificationArrayList) {
            // The record's type code is turned into the enum used by the switch. A type with no
            // case here draws nothing.
            ClinicCertificationTypeEnum type = ClinicCertificationTypeEnum.valueOf(clinicCertification.getCertificationtType());
            switch (type) {
                case BusinessLicense:
                    setBusinessLicense(clinicCertification);
                    break;
                case Medical:
                    setLicenseOfMedicalInstitution(clinicCertification);
                    break;
                case PurchaserIDCard:
                    setIdentityScanningCopy(clinicCertification);
                    break;
                case PurchaserAuthorize:
                    setPurchaseDelegateScanningCopy(clinicCertification);
                    break;
                case ReceiverAuthorize:
                    setReceiveDelegateScanningCopy(clinicCertification);
                    break;
                case DrugQuality:
                    setDrugQualityAssuranceAgreement(clinicCertification);
                    break;
                case SaleContract:
                    setPurchaseAndSalesContracts(clinicCertification);
                    saleContracts = clinicCertification;
                    break;

            }
        }
        if (saleContracts == null) {
            saleContracts = new ClinicCertification();
            saleContracts.setCertificationtType(ClinicCertificationTypeEnum.SaleContract.getValue());
            saleContracts.setClinicID(mClinic.getClinicID());
            saleContracts.setClinicName(mClinic.getClinicCode());
            saleContracts.setAuditStatus(1);
        }

    }

    /**
     * The per-type setters share one order: image, then badge, then expiry date, then any text.
     * Each text line formats one record field into a string resource with a placeholder.
     */
    private void setBusinessLicense(ClinicCertification clinicCertification) {
        setImage(ivBusinessLicense, clinicCertification);
        setStatus(tvBusinessLicenseStatus, clinicCertification);
        setExpirationDate(tvBusinessLicenseExpirationDate, clinicCertification);
        tvSocialCreditCode.setText(getString(R.string.social_credit_code_placeholder, clinicCertification.getCertificationNo()));
        tvBusinessLicenseName.setText(getString(R.string.title_colon, clinicCertification.getCompanyName()));
    }

    private void setLicenseOfMedicalInstitution(ClinicCertification clinicCertification) {
        setImage(ivLicenseOfMedicalInstitution, clinicCertification);
        setStatus(tvLicenseOfMedicalInstitutionStatus, clinicCertification);
        setExpirationDate(tvMedicalInstitutionLicenseExpirationDate, clinicCertification);
        tvIdentityNum.setText(getString(R.string.license_num_placeholder, clinicCertification.getCertificationNo()));
    }

    private void setIdentityScanningCopy(ClinicCertification clinicCertification) {
        setImage(ivIdentityScanningCopy, clinicCertification);
        setStatus(tvIdentityScanningCopyStatus, clinicCertification);
        setExpirationDate(tvBuyerIdentityExpirationDate, clinicCertification);
        tvBuyerName.setText(getString(R.string.buyer_name_placeholder, clinicCertification.getCertificationName()));
        tvBuyerIdentityNum.setText(getString(R.string.identity_num_placeholder, clinicCertification.getCertificationNo()));
    }

    private void setPurchaseDelegateScanningCopy(ClinicCertification clinicCertification) {
        setImage(ivPurchaseDelegateScanningCopy, clinicCertification);
        setStatus(tvPurchaseDelegateScanningCopyStatus, clinicCertification);
        setExpirationDate(tvPurchaseDelegateExpirationDate, clinicCertification);
        // The purchase delegate's name uses the same buyer-name format as the purchaser ID card.
        tvPurchaseDelegateName.setText(getString(R.string.buyer_name_placeholder, clinicCertification.getCertificationName()));
    }

    private void setReceiveDelegateScanningCopy(ClinicCertification clinicCertification) {
        setImage(ivReceiveDelegateScanningCopy, clinicCertification);
        setStatus(tvReceiveDelegateScanningCopyStatus, clinicCertification);
        setExpirationDate(tvReceiveDelegateExpirationDate, clinicCertification);
        tvReceiveDelegateName.setText(getString(R.string.receiver_name_placeholder, clinicCertification.getCertificationName()));
    }

    /**
     * The drug quality agreement card has no expiry date or text line, so only the image and badge
     * are set.
     */
    private void setDrugQualityAssuranceAgreement(ClinicCertification clinicCertification) {
        setImage(ivDrugQualityAssuranceAgreement, clinicCertification);
        setStatus(tvDrugQualityAssuranceAgreementStatus, clinicCertification);
    }

    /**
     * Photo ids of the sale contract record only. They are rebuilt on each call of
     * setPurchaseAndSalesContracts, and the count label reads their number.
     */
    private ArrayList<LocalMedia> mSelectedPhotos = new ArrayList<>();

    private void setPurchaseAndSalesContracts(ClinicCertification clinicCertification) {
        setStatus(tvPurchaseAndSalesContractsStatus, clinicCertification);
        String photoIds = clinicCertification.getPhotoID();
        // Cleared first so that repeated refreshes on each resume do not pile up earlier ids.
        mSelectedPhotos.clear();
        if (!TextUtils.isEmpty(photoIds)) {
            // The sale contract can carry several photo ids joined by "|". split takes a regular
            // expression, so the bar must be escaped or it would act as alternation. For example,
            // "12|34|56" gives three entries.
            if (photoIds.contains("|")) {
                String[] photoIdArray = photoIds.split("\\|");
                for (String id : photoIdArray) {
                    LocalMedia localMedia = new LocalMedia();
                    // Every segment must be decimal integer text, or Integer.valueOf throws a
                    // NumberFormatException.
                    localMedia.setPhotoID(Integer.valueOf(id));
                    mSelectedPhotos.add(localMedia);
                }
            } else {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPhotoID(Integer.valueOf(photoIds));
                mSelectedPhotos.add(localMedia);
            }
            // Only the first id becomes the thumbnail. Its URL is built from that id and the
            // record's clinic id, not from the record's own photo URL as setImage does.
            String url = GetPhotoTool.getPhotoUrl(mSelectedPhotos.get(0).getPhotoID(), clinicCertification.getClinicID());
            Glide.with(QualificationsInfoActivity.this).load(url).placeholder(R.drawable.quanlification_no_submit)
                    .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.quanlification_no_submit).into(ivPurchaseAndSalesContracts);


        }

        // Shows how many ids were parsed against a fixed three. "12|34" gives "2/3", and an empty
        // photo id gives "0/3" with no image load.
        tvPurchaseAndSalesContractsImgCount.setText(mSelectedPhotos.size() + "/3");
    }

    /**
     * Loads nothing when the record has no photo id, so the view keeps its current image. The same
     * drawable serves as both placeholder and error image, so a failed load looks the same as no
     * submission.
     */
    private void setImage(ImageView iv, ClinicCertification clinicCertification) {
        if (!TextUtils.isEmpty(clinicCertification.getPhotoID())) {
            Glide.with(QualificationsInfoActivity.this).load(clinicCertification.getPhotoUrl()).placeholder(R.drawable.quanlification_no_submit)
                    .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.quanlification_no_submit).into(iv);
        }
    }

    private void setStatus(TextView tvStatus, ClinicCertification clinicCertification) {
        String text;
        // The badge is hidden when no photo was submitted, but its text and background are still
        // set below.
        tvStatus.setVisibility(TextUtils.isEmpty(clinicCertification.getPhotoID()) ? View.GONE : View.VISIBLE);
        text = getString(R.string.not_yet_audit);
        int resBg = R.drawable.shape_grey_btn_bg;
        // Maps the audit code to a badge. 1 gives grey "not yet audited", 2 gives orange and 3
        // gives red. Any other value keeps the grey "not yet audited" defaults set above.
        switch (clinicCertification.getAuditStatus()) {
            case 1:
                text = getString(R.string.not_yet_audit);
                break;
            case 2:
                text = getString(R.string.audit_admin);
                resBg = R.drawable.shape_orange_btn_bg;
                break;
            case 3:
                text = getString(R.string.audit_decline);
                resBg = R.drawable.shape_red_btn_bg;
                break;
        }
        tvStatus.setText(text);
        tvStatus.setBackgroundResource(resBg);
    }

    private void setExpirationDate(TextView tvExpirationDate, ClinicCertification clinicCertification) {
        String strExpirationDate = getString(R.string.expiration_date_with_colon);
        // A missing expiry becomes a single space, so the label still shows and the colored span
        // below covers one blank character.
        String date = clinicCertification.getCertificationExpired() == null ? " " :
                SelectYearMonthDayBottomSheetDialog.getDateText(getContext(), clinicCertification.getCertificationExpired());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(strExpirationDate + date);
        // Only the part after the label is colored. With a label of length n and a date of length
        // d, the span runs from n to n + d.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15)), strExpirationDate.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvExpirationDate.setText(spannableStringBuilder);


    }

    @Override
    public void onClick(View v) {
        // Image taps open the preview gallery at that type. Text taps open the edit screen, and
        // tvCopy copies fixed text to the clipboard.
        switch (v.getId()) {
            case R.id.ivBusinessLicense:
                toExamplePreview(ClinicCertificationTypeEnum.BusinessLicense);
                break;
            case R.id.ivLicenseOfMedicalInstitution:
                toExamplePreview(ClinicCertificationTypeEnum.Medical);
                break;
            case R.id.ivIdentityScanningCopy:
                toExamplePreview(ClinicCertificationTypeEnum.PurchaserIDCard);
                break;
            case R.id.ivPurchaseDelegateScanningCopy:
                toExamplePreview(ClinicCertificationTypeEnum.PurchaserAuthorize);
                break;
            case R.id.ivReceiveDelegateScanningCopy:
                toExamplePreview(ClinicCertificationTypeEnum.ReceiverAuthorize);
                break;
            case R.id.ivDrugQualityAssuranceAgreement:
                toExamplePreview(ClinicCertificationTypeEnum.DrugQuality);
                break;
            case R.id.ivPurchaseAndSalesContracts:
                toExamplePreview(ClinicCertificationTypeEnum.SaleContract);
                break;
            case R.id.tvCopy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The first argument is the clip's label and the second is the copied text. Both
                // are constants.
                cm.setPrimaryClip(ClipData.newPlainText("原件地址", "https://files.clinic-app.example/App/Certification.zip"));
                ToastUtil.show(R.string.copy_success);
                break;
            case R.id.tvBusinessLicense:
            case R.id.tvLicenseOfMedicalInstitution:
            case R.id.tvIdentityScanningCopy:
            case R.id.tvPurchaseDelegateScanningCopy:
            case R.id.tvReceiveDelegateScanningCopy:
            case R.id.tvDrugQualityAssuranceAgreement:
            case R.id.tvPurchaseAndSalesContracts:
                Intent intent = new Intent(QualificationsInfoActivity.this, QualificationsInfoEditActivity.class);
                // The edit screen gets the id of the tapped text view, to tell which module to
                // edit, along with the whole current list.
                intent.putExtra("key_edit_module", v.getId());
                intent.putExtra("key_certifications", clinicCertificationArrayList);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void toExamplePreview(ClinicCertificationTypeEnum clinicCertificationTypeEnum) {
        ArrayList<LocalMedia> previewLocalMedias = new ArrayList<>();
        int index = -1;
        ClinicCertification certification;
        for (int i = 0; i < clinicCertificationArrayList.size(); i++) {
            certification = clinicCertificationArrayList.get(i);
            if (!TextUtils.isEmpty(certification.getPhotoID())) {
                // Only a sale contract whose photo id holds a "|" is expanded into one entry per
                // id. A contract with a single id falls to the else branch and uses the record's
                // photo URL.
                if (certification.getCertificationtType() == ClinicCertificationTypeEnum.SaleContract.getValue() &&
                        certification.getPhotoID().contains("|")) {
                    String[] photoIds;
                    if (certification.getPhotoID().contains("|")) {
                        photoIds = certification.getPhotoID().split("\\|");
                    } else {
                        continue;
                    }
                    String photoUrl;
                    LocalMedia localMedia;
                    for (int j = 0; j < photoIds.length; j++) {
                        // Like setPurchaseAndSalesContracts, each URL is built from the id and the
                        // clinic id.
                        photoUrl = GetPhotoTool.getPhotoUrl(Integer.valueOf(photoIds[j]), certification.getClinicID());
                        localMedia = new LocalMedia();
                        localMedia.setPhotoURL(photoUrl);
                        // The local path is made from the record position i and the photo position
                        // j. For example, record 1, photo 0 gives "image_just_for_show10".
                        localMedia.setImageLocalPath("image_just_for_show" + i + j);
                        previewLocalMedias.add(localMedia);
                    }
                    // The index is taken after all of this record's photos are added, so it points
                    // at the contract's last photo. In the example above, asking for SaleContract
                    // opens at index 2, not 1.
                    if (certification.getCertificationtType() == clinicCertificationTypeEnum.getValue()) {
                        if (index == -1) {
                            index = previewLocalMedias.size() - 1;
                        }
                    }
                } else {
                    String photoUrl = certification.getPhotoUrl();
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPhotoURL(photoUrl);
                    localMedia.setImageLocalPath("image_just_for_show" + i);
                    previewLocalMedias.add(localMedia);
                    if (certification.getCertificationtType() == clinicCertificationTypeEnum.getValue()) {
                        if (index == -1) {
                            index = previewLocalMedias.size() - 1;
                        }
                    }
                }
            }
        }
        // When no record of the requested type has a photo, index stays -1 and no preview opens.
        if (index > -1) {
            ImagePreviewActivity.startOnlyPreview(this, previewLocalMedias, index);
        }
    }

    @Override
    public void selectRecyclerViewImage(ClinicCertificationTypeEnum clinicCertificationTypeEnum, int index) {

    }

    @Override
    public void deleteRecyclerViewImage(ClinicCertificationTypeEnum clinicCertificationTypeEnum, int index) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    /**
     * Requests the certification list and redraws the cards. The progress indicator is shown on
     * start and hidden on failure and on finish.
     */
    private void getData() {
        GetClinicCertificationList getClinicCertificationList = new GetClinicCertificationList(this);
        getClinicCertificationList.request(new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int errCode, Header[] headers, String errInfo, Throwable t) {
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData data) {
                // A response that is not successful changes nothing, and the cards keep their
                // previous state.
                if (data.isSuccessfully()) {
                    ArrayList<ClinicCertification> dataList = data.getContent(new TypeToken<ArrayList<ClinicCertification>>() {
                    });
                    // When the content parses to null, the old list is kept. refreshUI still runs
                    // and redraws from that old list.
                    if (dataList != null) {
                        clinicCertificationArrayList.clear();
                        clinicCertificationArrayList.addAll(dataList);

                    }
                    refreshUI();

                }
            }
        });

    }


}
