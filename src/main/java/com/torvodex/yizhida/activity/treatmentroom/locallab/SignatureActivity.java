/*
 * Collects a signature for a charge item on a drawing pad, then sends the server request that fits
 * the item's treatment type, which is derived from its charge type and category. On confirm, if
 * isSigned is set, the pad bitmap is uploaded first and its FileID is kept in signatureFileId; the
 * type step then runs from that upload's callback, or runs at once when the pad is unsigned. Cure
 * items are executed, lab and local items get a report issued for the checked barcodes, and
 * delivery items save the sample collection. Check items go through a size check, a one-by-one
 * upload of report images and a final result update. Each step starts only from the callback of
 * the one before it, and a successful final request sets RESULT_OK and closes the screen.
 */
package com.torvodex.yizhida.activity.treatmentroom.locallab;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.model.FileModel;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.chargeitem.RobinTreatmentType;
import com.torvodex.yizhida.activity.warehousing.OneBottomDialogFragment;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.ExecuteOfficeVisitBillingChargeItem;
import com.torvodex.yizhida.api.server.clinic.SaveLabBillingCollect;
import com.torvodex.yizhida.api.server.clinic.UpdateChargeItemResultFileByCheck;
import com.torvodex.yizhida.api.server.clinic.UpdateOfficeVisitBillingChargeResult;
import com.torvodex.yizhida.api.server.fileserver.SaveFileOnOSS;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.OfficeVisitBillingChargeItemResult;
import com.torvodex.yizhida.bean.OfficeVisitBillingInfo;
import com.torvodex.yizhida.bean.SampleDetail;
import com.torvodex.yizhida.enumobject.BillingStatusEnum;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.FileSizeUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.socks.library.KLog;
import com.yongchun.library.model.LocalMedia;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处置单元 - 签名页面
 */

public class SignatureActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Stays 0 until a signature upload returns a FileID; every final request sends whatever value
     * it holds at that moment.
     */
    private int signatureFileId = 0;        // 签名图片ID
    /**
     * Only one of the two layouts is visible at a time; the full-screen buttons in onClick swap
     * them.
     */
    private ConstraintLayout cltPortrait;
    private ConstraintLayout cltFullScreen;
    /**
     * The portrait pad is the one whose bitmap saveSignaturePhoto uploads; drawings on the
     * full-screen pad must be copied here first.
     */
    SignaturePad signaturePad;
    SignaturePad signaturePadFullScreen;
    private EditText etRemark;                             // 签名下面的扩展字段
    private ChargeItem mChargeItem;                           // 申请单信息
    private Employee mLoginEmployee;                        // 登陆医生信息
    /**
     * Set when a stroke starts on the portrait pad or a full-screen signature is copied onto it,
     * and cleared when the pad is cleared.
     * It decides whether the signature is uploaded before the type-specific request.
     */
    private boolean isSigned;                               // 用于判断是否处于签写状态
    private ArrayList<OfficeVisitBillingChargeItemResult> mSampleBarcodeList = new ArrayList<>();        // 需要签名的条码列表
    private RobinTreatmentType mRobinTreatmentType;         // 细分的处置类型

    /**
     * Entries whose photoID is 0 have not been uploaded yet; after an upload the server ID is
     * written back, so later passes skip them.
     */
    private ArrayList<LocalMedia> mUploadImageURI;          // 即将上传的检验单url
    /**
     * Set from the number of report images not yet uploaded each time a check item is confirmed. It is compared against
     * the finish count to tell when the last upload has succeeded.
     */
    private volatile int mWillUploadImageCount;             // 即将上传的图片的数量
    /**
     * Reset on each confirm and increased only in a successful image upload callback.
     */
    private volatile int mUploadImageFinishCount = 0;       // 已上传的图片的数量
    /**
     * Readable form of the measured report size, set in checkReportDiskSize and shown in the
     * capacity dialog.
     */
    private String tip;
    private FileModel fileModel;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        DisplayUtils.setStatusBarColor(this, R.color.colorMain);
        setContentView(R.layout.activity_signature);
        cltPortrait = findViewById(R.id.cltPortrait);
        cltFullScreen = findViewById(R.id.cltFullScreen);
        etRemark = findViewById(R.id.etRemark);
        signaturePad = findViewById(R.id.signaturePad);
        signaturePadFullScreen = findViewById(R.id.signaturePadFullScreen);
        TextView tvTitle = this.findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.confirm_execute);
        // Observers are attached before any check can be started, and initMemberData must run
        // before the first confirm because every branch needs the item and type it reads from the
        // intent.
        initViewModel();
        initMemberData();
        setListener();
    }

    /**
     * Handles the outcome of fileModel.check, which checkReportDiskSize starts. A result of "0"
     * continues with the report image uploads from position 0. Any other value stops the chain and
     * shows a dialog saying the data capacity is below the size held in tip. An error message
     * hides progress and is shown as a toast when not empty.
     */
    private void initViewModel()
    {
        fileModel = new ViewModelProvider(this).get(FileModel.class);
        fileModel.getCheckLiveDate().observe(this, result -> {
            if(result.equals("0")){
                saveReportPhoto(0);
            }else {
                hideProgress();
                OneBottomDialogFragment.newInstance("取消",String.format("数据容量小于%s，无法上传图片\n请联系客户经理进行扩容",tip),false, false, true, () -> {

                }).show(getSupportFragmentManager(), "OneBottomDialogFragment");
            }
        });
        fileModel.errorLiveData.observe(this, message -> {
            hideProgress();
            if(!TextUtils.isEmpty(message)){
                ToastUtil.showCenter(this, message);
            }
        });
    }

    @Override
    public void initMemberData()
    {
        // The charge_item extra is required: its charge type and category pick the treatment type
        // below, and its billing and auto IDs go into every request.
        mChargeItem = getIntent().getParcelableExtra("charge_item");
        // May be null when no images were passed; the CheckItem branch of onClick tests for null
        // and empty before any use.
        mUploadImageURI = (ArrayList<LocalMedia>) getIntent().getSerializableExtra("key_upload_image_url");
        mLoginEmployee = MedicalApplication.sInstance.getLoginEmployee();
        // Replaces the empty list set at the field; issueReport reads the checked flag of each
        // entry.
        mSampleBarcodeList = getIntent().getParcelableArrayListExtra("key_sample_barcode");
        mRobinTreatmentType = RobinTreatmentType.getRobinTreatmentType(mChargeItem.getChargeType(),
                mChargeItem.getChargeCategory());
    }

    @Override
    public void setListener()
    {
        // The full-screen pad has no listener of its own; its strokes mark isSigned when copied over.
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener()
        {
            @Override
            public void onStartSigning()
            {
                // Starting a stroke is enough to mark the pad as signed; onClear resets the flag
                // so that an empty pad skips the signature upload.
                isSigned = true;
            }

            @Override
            public void onSigned()
            {
            }

            @Override
            public void onClear()
            {
                isSigned = false;
            }
        });
    }

    /**
     * Handles every button of both layouts; btnConfirm is the only entry into the upload and
     * request chain.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ivClear:
                signaturePad.clear();
                break;

            case R.id.btnConfirm:
                // For each type, a signed pad goes through saveSignaturePhoto, whose callback
                // calls the same type step; an unsigned pad calls that step directly.
                switch (mRobinTreatmentType)
                {
                    case CureItem:                      // 若是项目类别--保存签名图片，执行处置项目
                        if (isSigned) saveSignaturePhoto();
                        else executeChargeItem();
                        break;
                    case LabItem:
                    case LocalItem:                     // 若是检验类别--保存签名图片，开具报告
                        if (isSigned) saveSignaturePhoto();
                        else issueReport();
                        break;
                    case DeliveryItem:
                        if (isSigned) saveSignaturePhoto();
                        else saveLabBillingCollect();
                        break;
                    case CheckItem:
                        // Check items need at least one report image; both counters are reset here
                        // so a repeated press starts a fresh count.
                        if (mUploadImageURI != null && !mUploadImageURI.isEmpty())
                        {        // 若是检查项目类型--保存签名图片、保存报告图片、最后再更新医嘱
                            mWillUploadImageCount = 0;
                            mUploadImageFinishCount = 0;
                            for (LocalMedia media : mUploadImageURI)
                            {
                                // Only images with photoID 0 still need uploading. For example,
                                // IDs [0, 17, 0] give mWillUploadImageCount 2; the image with ID
                                // 17 is not sent again but is still listed in the final update.
                                if (media.getPhotoID() == 0) mWillUploadImageCount++;
                            }
                            if (isSigned) saveSignaturePhoto();
                            else checkReportDiskSize();
                        }
                        else
                        {
                            ToastUtil.show(getApplicationContext(), "先上传报告");
                        }
                        break;
                }
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivFullScreenClear:
                signaturePadFullScreen.clear();
                break;
            case R.id.btnFullScreenConfirm:
                // The landscape drawing is copied onto the portrait pad, the one that gets
                // uploaded; isSigned is raised here only from the full-screen pad's non-empty
                // state.
                Bitmap bitmap = signaturePadFullScreen.getTransparentSignatureBitmap();
                if (bitmap != null) {
                    signaturePad.setSignatureBitmap(bitmap);
                    isSigned = isSigned || !signaturePadFullScreen.isEmpty();
                }
                signaturePadFullScreen.clear();
                // Orientation, the full-screen flag and the no-limits layout flag are undone,
                // mirroring the ivFullScreen case, before the portrait layout is shown again.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(params);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                cltPortrait.setVisibility(View.VISIBLE);
                cltFullScreen.setVisibility(View.GONE);
                break;
            case R.id.ivFullScreen:
                // Switches to landscape and lets the pad use the whole window;
                // btnFullScreenConfirm reverses each of these settings.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                WindowManager.LayoutParams params2 = getWindow().getAttributes();
                params2.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(params2);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                cltPortrait.setVisibility(View.GONE);
                cltFullScreen.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Measures the report images on an IO thread and continues on the main thread. The progress
     * shown here is hidden only by the error handler below or by later steps.
     */
    private void checkReportDiskSize(){
        showProgress();
        Flowable<Long> flowable = Flowable.create(new FlowableOnSubscribe<Long>()
        {
            @Override
            public void subscribe(FlowableEmitter<Long> emitter) throws Exception
            {
                File[] files = new File[mUploadImageURI.size()];
                for (int i = 0; i < mUploadImageURI.size(); i++)
                {
                    files[i] = new File(mUploadImageURI.get(i).getImageLocalPath());
                }
                // Every image in the list is passed, uploaded or not, and a single total comes
                // back.
                emitter.onNext(FileSizeUtils.INSTANCE.getCompressFileSize(files));
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER);

        Disposable disposable = flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // A positive size is kept as text in tip and sent to fileModel.check, whose
                    // answer the observer in initViewModel handles; zero or less goes straight to
                    // saveReportPhoto(0).
                    if (aLong > 0) {
                        tip = FileSizeUtils.INSTANCE.calSize(aLong);
                        fileModel.check(aLong + "");
                    }else {
                        saveReportPhoto(0);
                    }
                }, throwable -> hideProgress());
        getCompositeDisposable().add(disposable);
    }

    /**
     * Uploads the portrait pad's bitmap under the item's billing and auto IDs and then continues
     * with the same type step that onClick would call. Any code other than normal hides progress
     * and shows an upload failure toast. Empty content or a JSON parse error ends the chain with
     * no further request.
     */
    private void saveSignaturePhoto()
    {
        Bitmap bitmap = signaturePad.getSignatureBitmap();
        new SaveFileOnOSS(getApplicationContext()).request(bitmap, mChargeItem.getBillingID(), mChargeItem
                .getAutoID(), new RequestCallBack()
        {
            @Override
            public void onStart()
            {
                // Progress shown here stays up through the type step that follows, which hides it
                // in its own callbacks.
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
            {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData)
            {
                if (responseData.getCode() == ResponseCode.Normal.getValue())
                {
                    if (!StringUtils.isEmpty(responseData.getContent()))
                    {        // 记录签名图片ID，再继续对应类型的操作
                        try
                        {
                            JSONObject o = new JSONObject(responseData.getContent());
                            // optInt gives 0 when FileID is absent, so the following step then
                            // sends 0 as the signature ID.
                            signatureFileId = o.optInt("FileID");
                            switch (mRobinTreatmentType)
                            {
                                case CureItem:
                                    executeChargeItem();
                                    break;
                                case LabItem:
                                case LocalItem:
                                    issueReport();
                                    break;
                                case DeliveryItem:
                                    saveLabBillingCollect();
                                    break;
                                case CheckItem:
                                    checkReportDiskSize();
                                    break;
                            }
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                else
                {
                    KLog.e(responseData.getMessage());
                    hideProgress();
                    ToastUtil.show("上传失败");
                }
            }

            @Override
            public void onFinish()
            {
            }
        });
    }

    /**
     * 保存当前的报告图片
     */
    private void saveReportPhoto(int position)
    {
        // Uploads run one at a time. The next position starts only after the current one succeeds,
        // so a failure stops the chain and later images are not sent. A position past the end sends
        // the result update only when no image needed uploading.
        if (position < mUploadImageURI.size())
        {
            // Computed before the asynchronous request, so the callback moves on from the right
            // slot.
            int nextPosition = position + 1;
            LocalMedia localMedia = mUploadImageURI.get(position);
            if (localMedia.getPhotoID() == 0) /* 表示还没有上传的图片 */
            {
                File file = new File(localMedia.getImageLocalPath());
                new SaveFileOnOSS(getApplicationContext()).request(file, mChargeItem.getBillingID(),
                        mChargeItem
                        .getAutoID(), new RequestCallBack()
                {
                    @Override
                    public void onStart()
                    {
                        showProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
                    {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData responseData)
                    {
                        if (responseData.getCode() == ResponseCode.Normal.getValue())
                        {
                            if (!StringUtils.isEmpty(responseData.getContent()))
                            {        // 记录报告图片ID
                                try
                                {
                                    JSONObject o = new JSONObject(responseData.getContent());
                                    int fileId = o.optInt("FileID");
                                    // Writing the ID back means a later confirm skips this image,
                                    // and the final update lists the server ID instead of 0.
                                    mUploadImageURI.get(position).setPhotoID(fileId);
                                    mUploadImageFinishCount++;
                                    // With IDs [0, 17, 0], the first success makes the count 1 of
                                    // 2 and moves on to position 1, which is skipped to reach
                                    // position 2. The second success makes it 2 of 2 and sends the
                                    // update from here, so the end-of-list branch is not used.
                                    if (mUploadImageFinishCount == mWillUploadImageCount)
                                        // 保存最後一張需要上传的图片，再更新检验单
                                    {
                                        updateChargeItemResultFileByCheck();
                                    }
                                    else
                                    {
                                        saveReportPhoto(nextPosition);
                                    }
                                }
                                catch (JSONException e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }
                        else
                        {
                            KLog.e(responseData.getMessage());
                            hideProgress();
                            ToastUtil.show("上传失败");
                        }
                    }

                    @Override
                    public void onFinish()
                    {
                    }
                });
            }
            else
            {
                // Already uploaded images advance without a request.
                saveReportPhoto(nextPosition);
            }
        }
        else if (mUploadImageFinishCount == mWillUploadImageCount)
        {
            updateChargeItemResultFileByCheck();
        }
    }

    /**
     * 更新检验项目的检验报告(检查项目的检验报告列表)
     */
    private void updateChargeItemResultFileByCheck()
    {
        List<String> stringList = new ArrayList<>();
        for (LocalMedia data : mUploadImageURI)
        {
            // Kept in list order as strings, for example IDs 31, 17 and 32 become
            // ["31","17","32"].
            stringList.add(String.valueOf(data.getPhotoID()));
        }
        new UpdateChargeItemResultFileByCheck(getApplicationContext()).request(mChargeItem.getBillingID(), mChargeItem
                .getAutoID()
                , stringList, signatureFileId, etRemark.getText().toString(), new RequestCallBack()
        {
            @Override
            public void onStart()
            {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
            {
                hideProgress();
            }

            @Override
            public void onFinish()
            {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData)
            {
                if (responseData.getCode() == ResponseCode.Normal.getValue())
                {
                    ToastUtil.show(R.string.report_issued);
                    setResult(RESULT_OK);
                    finish();
                }
                else
                {
                    hideProgress();
                    ToastUtil.showCenter(getContext(), responseData.getMessage());
                }
            }
        });
    }

    /**
     * 执行处置项目
     */
    private void executeChargeItem()
    {
        ArrayList<Integer> chargeItemIDArray = new ArrayList<>();
        chargeItemIDArray.add(mChargeItem.getAutoID());
        new ExecuteOfficeVisitBillingChargeItem(getApplicationContext()).executeOfficeVisitBillingChargeItem
                (mChargeItem.getBillingID(),
                        chargeItemIDArray, "", mLoginEmployee.getEmployeeID(), mLoginEmployee.getEmployeeName(),
                        signatureFileId, etRemark.getText().toString(), new RequestCallBack()
                {
                    @Override
                    public void onStart()
                    {
                    }

                    @Override
                    public void onSuccess(ResponseData responseData)
                    {
                        if (responseData.getCode() == ResponseCode.Normal.getValue())
                        {
                            ToastUtil.show(R.string.cure_item_executed);
                            setResult(RESULT_OK);
                            finish();
                        }
                        else
                        {
                            hideProgress();
                            ToastUtil.show(responseData.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
                    {
                        hideProgress();
                    }

                    @Override
                    public void onFinish()
                    {
                    }
                });
    }

    /**
     * 保存取样信息
     */
    private void saveLabBillingCollect()
    {
        OfficeVisitBillingInfo officeVisitBillingInfo = getIntent().getParcelableExtra(
                "key_lab_delivery_office_visit_billing_info");
        ArrayList<Integer> deleteChargeItemIDArray = getIntent().getIntegerArrayListExtra(
                "key_delete_charge_id_list");
        if (deleteChargeItemIDArray == null)
        {
            deleteChargeItemIDArray = new ArrayList<>();
        }

        ArrayList<SampleDetail> sampleDetailArray = new ArrayList<>();
        for (ChargeItem chargeItem : officeVisitBillingInfo.getChargeItemList())
        {
            if (chargeItem.getBillingStatus() == BillingStatusEnum.Todo.getValue() && !TextUtils.isEmpty(chargeItem.getBarcode()))
            {
                sampleDetailArray.addAll(chargeItem.getSampleList());
            }
        }

        officeVisitBillingInfo.setSampleList(sampleDetailArray);

        new SaveLabBillingCollect(getApplicationContext())
                .saveLabBillingCollect(
                        mChargeItem.getClinicID(),
                        mChargeItem.getLabID(),
                        mLoginEmployee.getEmployeeID(),
                        mLoginEmployee.getEmployeeName(),
                        officeVisitBillingInfo,
                        deleteChargeItemIDArray,
                        signatureFileId,
                        etRemark.getText().toString(),
                        new RequestCallBack()
                        {
                            @Override
                            public void onStart()
                            {
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString,
                                                  Throwable throwable)
                            {
                            }

                            @Override
                            public void onSuccess(ResponseData responseData)
                            {
                                if (responseData.getCode() == ResponseCode.Normal.getValue())
                                {
                                    ToastUtil.show(R.string.scan_and_sign);
                                    setResult(RESULT_OK);
                                    finish();
                                }
                                else
                                {
                                    ToastUtil.show(responseData.getMessage());
                                }
                            }

                            @Override
                            public void onFinish()
                            {
                                hideProgress();
                            }
                        });
    }

    /**
     * 出具检验报告
     */
    private void issueReport()
    {
        // An empty barcode list stops with a toast before any request is made.
        if (mSampleBarcodeList.size() <= 0)
        {
            ToastUtil.show(getApplicationContext(), R.string.report_no_exist);
            return;
        }

        // For example, three entries with only the second one checked send a one-element ID list.
        ArrayList<Integer> checkedChargeItemID = new ArrayList<>();
        for (OfficeVisitBillingChargeItemResult data : mSampleBarcodeList)
        {
            if (data.isChecked())
            {
                checkedChargeItemID.add(data.getAutoID());
            }
        }

        new UpdateOfficeVisitBillingChargeResult(getApplicationContext()).request(mChargeItem.getAutoID(),
                mChargeItem.getBarcode(), checkedChargeItemID, mLoginEmployee.getEmployeeID(), signatureFileId,
                mLoginEmployee.getEmployeeName(), new RequestCallBack()
                {
                    @Override
                    public void onStart()
                    {
                        showProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable
                            throwable)
                    {
                        hideProgress();
                    }

                    @Override
                    public void onFinish()
                    {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData responseData)
                    {
                        if (responseData.getCode() == ResponseCode.Normal.getValue())
                        {
                            ToastUtil.show(R.string.report_issued);
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
        {
            // A path that cannot be decoded clears the pad instead of leaving an older drawing on
            // it.
            Bitmap bitmap = BitmapFactory.decodeFile(data.getStringExtra("key_signature_path"));
            if (bitmap == null) signaturePad.clear();
            else signaturePad.setSignatureBitmap(bitmap);
        }
    }

    /**
     * Left empty because the views are looked up in onCreate, and initView is also empty.
     */
    @Override
    public void findView()
    {
    }

    @Override
    public void initView()
    {
    }
}
