/*
 * Edits the examination text and photo set of a visit record received through the intent, then
 * saves both to the server. init turns the record's existing photos into LocalMedia entries with
 * placeholder paths, and onActivityResult either appends newly picked files or replaces the whole
 * list after a preview. Saving counts the entries that still need uploading. If there are any,
 * checkDiskSize measures their compressed size, the FileModel quota answer arrives through
 * LiveData, and savePhotoForExaminationRequest uploads them one at a time, each success calling
 * the next index. When the finished count reaches the expected count, or when nothing needed
 * uploading, saveExaminationRequest rebuilds the record's photo list and sends the whole record.
 */
package com.torvodex.yizhida.activity.appointment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.model.FileModel;
import com.torvodex.yizhida.activity.appointment.template.PatientTemplateListActivity;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.warehousing.OneBottomDialogFragment;
import com.torvodex.yizhida.adapter.photo.PhotoAdapter;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.SaveOfficeVisitEMR;
import com.torvodex.yizhida.api.server.fileserver.SavePhotoForClinic;
import com.torvodex.yizhida.bean.ChiefComplaint;
import com.torvodex.yizhida.bean.OfficeVisitEMR;
import com.torvodex.yizhida.bean.VitalSignPhoto;
import com.torvodex.yizhida.enumobject.TemplateTypeEnum;
import com.torvodex.yizhida.util.FileSizeUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.socks.library.KLog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yongchun.library.model.LocalMedia;
import com.yongchun.library.view.ImagePreviewActivity;
import com.yongchun.library.view.ImageSelectorActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 检查界面，填写检查描述并上传图片
 */

public class PatientExaminationActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_top_right, tv_add;
    private EditText et_description;
    private RecyclerView recyclerView;
    private PhotoAdapter mPhotoAdapter;

    /**
     * Holds both photos already on the server and newly picked local files. Server photos carry a
     * fake local path starting with "image_just_for_show", and saveMain and the upload chain use
     * that prefix to tell the two apart.
     */
    private ArrayList<LocalMedia> mSelectedPhotos = new ArrayList<>();
    private ChiefComplaint mChiefComplaint;
    private OfficeVisitEMR mOfficeVisitEMR;
    /** The text as saved, for the back check: save() writes the record before the request, also when it fails. */
    private String mSavedText;
    /**
     * Both come from the intent with default 0. They are only passed on to the template list
     * screen.
     */
    private int mVisitID, patient_id;
    private TemplateTypeEnum templateTypeEnum;//模板的类型

    /**
     * Set when photos are picked or a preview returns. Together with the text comparison, it
     * decides whether back asks before leaving.
     */
    private boolean isImageEdit;

    private FileModel fileModel;
    /**
     * saveMain resets both counters. The upload chain sends the record once the finish count
     * equals the will-upload count.
     */
    private int mWillUploadImageCount;
    private int mUploadImageFinishCount = 0;
    /**
     * Both save paths in onClick clear this flag. Only the success branch of
     * saveExaminationRequest reads it.
     */
    private boolean isUserTemplate = false;
    /**
     * Human-readable form of the measured size, filled by checkDiskSize and shown in the quota
     * dialog.
     */
    private String tip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_examination);
        findViewById();
        init();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void findViewById() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        tv_add = findViewById(R.id.tv_add);
        et_description = findViewById(R.id.et_description);

        MaxTextWatch maxTextWatch = new MaxTextWatch(et_description,
                1000, (TextView) findViewById(R.id.tvCurrLength));
        et_description.addTextChangedListener(maxTextWatch);

        // Runs after layout so llRoot has a measured height. Called directly in onCreate,
        // getHeight would still be 0 and the field would get a max height of 0.
        et_description.post(() ->
                et_description.setMaxHeight(findViewById(R.id.llRoot).getHeight() / 2)
        );

        recyclerView = findViewById(R.id.recycler_view);
    }

    private void init() {

        initViewModel();//初始化viewModel

        tv_title.setText(R.string.examination);
        tv_top_right.setText(R.string.save);
        tv_top_right.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        // These keys match the ones jumpToTemplateListActivity sends, so the template list can
        // pass the same record back. If no record is passed, no existing photos are loaded.
        mChiefComplaint = getIntent().getParcelableExtra("appointment_chief_complaint");
        mOfficeVisitEMR = getIntent().getParcelableExtra("appointment_office_visit_emr");
        mVisitID = getIntent().getIntExtra("patient_template_visit_id", 0);
        templateTypeEnum = (TemplateTypeEnum) (Object) getIntent().getParcelableExtra("patient_template_enum");
        patient_id=getIntent().getIntExtra("patient_template_patient_id",0);
        if (mOfficeVisitEMR != null) {
            String examination = mOfficeVisitEMR.getVitalSign();
            // Stored even when null or empty. With null, the back check compares the text to null,
            // which is never equal, so back always shows the save dialog.
            mSavedText = examination;
            if (!TextUtils.isEmpty(examination)) {
                setText(examination);
            }

            if (mOfficeVisitEMR.getVitalSignPhotoList() != null) {
                for (int i = 0; i < mOfficeVisitEMR.getVitalSignPhotoList().size(); i++) {
                    VitalSignPhoto vitalSignPhoto = (VitalSignPhoto) mOfficeVisitEMR.getVitalSignPhotoList().get(i);
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setClinicID(vitalSignPhoto.getClinicID());
                    localMedia.setPhotoID(vitalSignPhoto.getPhotoID());
                    localMedia.setPhotoURL(vitalSignPhoto.getPhotoURL());
                    localMedia.setModuleType(vitalSignPhoto.getModuleType());
                    localMedia.setThumbnailID(vitalSignPhoto.getThumbnailID());
                    localMedia.setPID(vitalSignPhoto.getAutoID());
                    // The index keeps placeholder paths distinct, for example
                    // "image_just_for_show0" and "image_just_for_show1". Entries with this prefix
                    // are never counted or uploaded, and they keep their server photo and
                    // thumbnail IDs.
                    localMedia.setImageLocalPath("image_just_for_show" + i);
                    mSelectedPhotos.add(localMedia);
                }
            }
        }

        mPhotoAdapter = new PhotoAdapter(this, mSelectedPhotos, true);
        // Photos are laid out in a vertical grid with four columns.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(4,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mPhotoAdapter);
    }

    private void initViewModel() {
        fileModel = new ViewModelProvider(this).get(FileModel.class);
        // A value of "0" means the quota allows the upload, so uploading starts at index 0. Any
        // other value ends the save: the spinner started in checkDiskSize is hidden and a dialog
        // shows the measured size from tip.
        fileModel.getCheckLiveDate().observe(this, (it) -> {

            if (it.equals("0")) {
                savePhotoForExaminationRequest(0);
            } else {
                hideProgress();

                OneBottomDialogFragment oneBottomDialogFragment = OneBottomDialogFragment.newInstance("取消",
                        String.format("数据容量小于%s，无法上传图片\n请联系客户经理进行扩容", tip), false, false, true, () -> {
                        });

                oneBottomDialogFragment.show(getSupportFragmentManager(), "OneBottomDialogFragment");
            }
        });

        // Hides the spinner on a quota-check error and shows a toast only when the message is
        // non-empty.
        fileModel.errorLiveData.observe(this, (it) -> {

            hideProgress();
            if (!TextUtils.isEmpty(it)) {
                ToastUtil.showCenter(this, it);
            }
        });
    }

    /**
     * Used both for the loaded record text and for text returned from the template list. The
     * cursor is placed after the last character.
     */
    private void setText(String text) {
        et_description.setText(text);
        //获取EditText的文字总长度
        int index = et_description.length();
        //借助Selection类来操作获取EditText中的内容并设置光标强制到最后一个字符的后面
        Selection.setSelection(et_description.getText(), index);
    }

    @Override
    public void findView() {

    }

    @Override
    public void initMemberData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

        mPhotoAdapter.setPhotoAdapterAddPhotoInterface(new PhotoAdapter.PhotoAdapterAddPhotoInterface() {

            @Override
            public void onClickPhoto(int position) {
                // The same list is passed as both arguments, along with its size and the tapped
                // position. The edited list comes back under REQUEST_PREVIEW.
                ImagePreviewActivity.startPreview(PatientExaminationActivity.this,
                        mSelectedPhotos, mSelectedPhotos, mSelectedPhotos.size(), position);
            }

            @Override
            public void onClickAddIcon() {
                AndPermission.with(getApplicationContext())
                        .runtime()
                        .permission(Permission.Group.STORAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // 最多8张，减去已选的数量
                                int mSelectedPhotosSize = 8 - mSelectedPhotos.size();
                                ImageSelectorActivity.start(PatientExaminationActivity.this, 19, mSelectedPhotosSize);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Toast.makeText(getApplicationContext(), "请去系统权限设置处打开SD读取权限", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .start();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled picker, preview or template screen leaves the
        // list and text unchanged.
        if (resultCode == RESULT_OK) {  // 判断返回条件
            switch (requestCode) {

                case ImageSelectorActivity.REQUEST_IMAGE:  //选择图片返回
                    //实时在界面上显示刚刚添加的图片
                    List<String> path = (ArrayList<String>) data.getSerializableExtra("outputList");
                    boolean isSelectOrigin = data.getBooleanExtra("extra_is_select_origin", false);
                    if (path != null) {
                        for (String str : path) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setImageLocalPath(str);
                            localMedia.setSelectOrigin(isSelectOrigin);
                            mSelectedPhotos.add(localMedia);
                        }
                    }

                    mPhotoAdapter.notifyDataSetChanged();
                    isImageEdit = true;

                    for (String url : path) {
                        KLog.e("返回的image的url是 : " + url);
                    }
                    break;

                case ImagePreviewActivity.REQUEST_PREVIEW:  //预览返回后刷新列表
                    // The preview returns the full list, possibly shortened. It replaces the
                    // current list rather than being merged into it, so server photos keep their
                    // placeholder paths and IDs.
                    List<LocalMedia> medias = (List<LocalMedia>) data.getSerializableExtra("outputList");
                    mSelectedPhotos.clear();
                    mSelectedPhotos.addAll(medias);

                    mPhotoAdapter.notifyDataSetChanged();
                    isImageEdit = true;

                    break;
                // This is the request code used by jumpToTemplateListActivity. The template text
                // replaces the whole description.
                case 38183:
                    if (data != null) {
                        String result_content = data.getStringExtra("patient_template_content");
                        setText(result_content);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_back:

                // Leaves without asking only when the text equals the loaded text and no photo
                // change happened.
                if (et_description.getText().toString().equals(mSavedText) && !isImageEdit) {

                    finish();
                } else {

                    final AlertDialog dialog = new AlertDialog.Builder(this)
                            .setMessage(R.string.str_save_content)
                            .setPositiveButton(R.string.str_save, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    isUserTemplate = false;
                                    // The dialog does not finish the screen itself. finish happens
                                    // in the success callback of saveExaminationRequest.
                                    saveMain();

                                }
                            })
                            .setNegativeButton(R.string.str_no_save, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .create();
                    dialog.show();
                }

                break;

            case R.id.tv_top_right:

                isUserTemplate = false;
                saveMain();
                break;
            case R.id.tv_add:
                isUserTemplate = true;
               jumpToTemplateListActivity(TemplateTypeEnum.Examination);

                break;
            default:
                break;
        }
    }

    /**
     * The text is written into the record before anything is uploaded. Example: 2 server photos
     * plus 3 new picks give a will-upload count of 3 and go through checkDiskSize. With 0 new
     * picks, the record is sent directly.
     */
    private void saveMain() {
        String examination = et_description.getText().toString();
        mOfficeVisitEMR.setVitalSign(examination);

        mWillUploadImageCount = 0;
        mUploadImageFinishCount = 0;
        for (LocalMedia media : mSelectedPhotos) {
            // An entry needs uploading when its path is a real file and its photo ID is 0. A
            // successful upload sets a nonzero photo ID, so a later save after a partial failure
            // counts only the entries still missing.
            if (!media.getImageLocalPath().startsWith("image_just_for_show") && media.getPhotoID() == 0) {
                mWillUploadImageCount++;
            }
        }

        if (mWillUploadImageCount > 0) {
            checkDiskSize();
        } else {
            saveExaminationRequest();
        }
    }

    private void checkDiskSize() {

        // This spinner is hidden by the LiveData observers, by the error handler below, or by the
        // save request's onFinish.
        showProgress();

        Disposable disposable = Flowable.create((FlowableEmitter<Long> emitter) -> {
            File[] files = new File[mSelectedPhotos.size()];
            for (int i = 0; i < mSelectedPhotos.size(); i++) {
                files[i] = new File(mSelectedPhotos.get(i).getImageLocalPath());
            }

            emitter.onNext(FileSizeUtils.INSTANCE.getCompressFileSize(files));
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((size) -> {

                    // tip is formatted before the quota check so the dialog can show it. A size of
                    // 0 or less skips the check and starts uploading at index 0.
                    if (size > 0) {
                        tip = FileSizeUtils.INSTANCE.calSize(size);
                        fileModel.check("" + size);
                    } else {

                        savePhotoForExaminationRequest(0);
                    }

                }, (e) -> hideProgress());

        // Registered with the base class's composite disposable instead of being held in a field.
        getCompositeDisposable().add(disposable);
    }

    /**
     * Handles one list index per call. Placeholder entries and entries that already have an ID
     * skip to the next index, a new entry is uploaded, and an index past the end does nothing.
     * Example: for [server, new, new], index 0 skips, index 1 uploads and the count becomes 1 of
     * 2, then a toast "图片2" appears, then index 2 uploads and the count becomes 2, which triggers
     * saveExaminationRequest.
     */
    private void savePhotoForExaminationRequest(int upload_image_index) {

        if (upload_image_index < mSelectedPhotos.size()) {

            // The next list index, also used as the 1-based position label in the progress toast.
            final int nextUploadIndex = upload_image_index + 1;

            LocalMedia localMedia = mSelectedPhotos.get(upload_image_index);

            if (!localMedia.getImageLocalPath().startsWith("image_just_for_show") && localMedia.getPhotoID() == 0) {

                File file = new File(localMedia.getImageLocalPath());
                new SavePhotoForClinic(getApplicationContext()).savePhotoForClinic(file, mOfficeVisitEMR.getVisitID(),
                        0, 0, localMedia.isSelectOrigin(), new RequestCallBack() {

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(ResponseData t) {

                                if (t.getCode() == ResponseCode.Normal.getValue()) {
                                    if (!StringUtils.isEmpty(t.getContent())) {
                                        // The content holds two comma-separated integers: the
                                        // first becomes the photo ID and the second the thumbnail
                                        // ID. With empty content, the count does not change and no
                                        // further step is called.
                                        String[] idArr = t.getContent().split(",");
                                        mSelectedPhotos.get(upload_image_index).setPhotoID(Integer.valueOf(idArr[0]));
                                        mSelectedPhotos.get(upload_image_index).setThumbnailID(Integer.valueOf(idArr[1]));
                                        mUploadImageFinishCount++;

                                        if (mUploadImageFinishCount == mWillUploadImageCount) {
                                            saveExaminationRequest();
                                        } else {
                                            ToastUtil.show("图片" + nextUploadIndex + ", 上传完成");
                                            savePhotoForExaminationRequest(nextUploadIndex);
                                        }
                                    }

                                } else {

                                    // A non-normal code stops the chain. Entries uploaded earlier
                                    // keep their IDs for the next save.
                                    KLog.e(t.getMessage());
                                    hideProgress();
                                    ToastUtil.show("上传失败");
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                hideProgress();
                                ToastUtil.show("上传失败");
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
            } else {

                savePhotoForExaminationRequest(nextUploadIndex);
            }
        }
    }

    private void saveExaminationRequest() {

        // Rebuilds the record's list from every entry in the current order, server and new alike.
        // Module type is fixed at 1, and clinic and visit IDs come from the record.
        ArrayList<VitalSignPhoto> vitalSignPhotoList = new ArrayList<>();
        for (LocalMedia localMedia : mSelectedPhotos) {

            VitalSignPhoto vitalSignPhoto = new VitalSignPhoto();
            vitalSignPhoto.setPhotoID(localMedia.getPhotoID());
            vitalSignPhoto.setModuleType(1);
            vitalSignPhoto.setThumbnailID(localMedia.getThumbnailID());
            vitalSignPhoto.setAutoID(localMedia.getPID());
            vitalSignPhoto.setClinicID(mOfficeVisitEMR.getClinicID());
            vitalSignPhoto.setVisitID(mOfficeVisitEMR.getVisitID());
            vitalSignPhotoList.add(vitalSignPhoto);
        }
        mOfficeVisitEMR.setVitalSignPhotoList(vitalSignPhotoList);

        // Hidden again in onFinish, which covers both outcomes.
        showProgress();

        new SaveOfficeVisitEMR(getApplicationContext()).saveOfficeVisitEMR(mOfficeVisitEMR, new RequestCallBack() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData t) {
                // A non-normal code returns without finishing or showing a message. onFinish still
                // hides the spinner.
                if (t.getCode() != ResponseCode.Normal.getValue()) {
                    return;
                }

                // When the flag is set, the template list is opened with the saved text before
                // this screen finishes.
                if (isUserTemplate) {

                    mOfficeVisitEMR.setVitalSign(et_description.getText().toString());
                    jumpToTemplateListActivity(TemplateTypeEnum.Examination);
                }

                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
                ToastUtil.show("保存失败");
            }
        });
    }
    /**
     * Copies the current text into the record, creating an empty record if none was passed. The
     * intent uses the same keys init reads. The result comes back with request code 38183, whose
     * text replaces the description.
     */
    private void jumpToTemplateListActivity(TemplateTypeEnum templateTypeEnum) {
        String description = et_description.getText().toString();
        if (mOfficeVisitEMR == null) {
            mOfficeVisitEMR = new OfficeVisitEMR();
        }
        mOfficeVisitEMR.setVitalSign(description);
        Intent intent = new Intent(this, PatientTemplateListActivity.class);
        intent.putExtra("patient_template_enum", templateTypeEnum);
        intent.putExtra("appointment_chief_complaint", mChiefComplaint);
        intent.putExtra("appointment_office_visit_emr", mOfficeVisitEMR);
        intent.putExtra("patient_template_patient_id", patient_id);
        intent.putExtra("patient_template_visit_id", mVisitID);
        startActivityForResult(intent, 38183);
    }
}
