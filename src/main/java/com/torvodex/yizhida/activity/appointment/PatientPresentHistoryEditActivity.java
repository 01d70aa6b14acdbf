/*
 * Edits the present-illness text and photos of an office-visit EMR, then saves them. init loads
 * the record from the intent into the editor and into mSelectedPhotos, which the PhotoAdapter
 * renders directly. Stored photos get an "image_just_for_show" path so they are never uploaded
 * again. A save runs saveMain, then checkDiskSize and the FileModel quota check when there are new
 * photos, then uploads each new photo in turn through savePhotoForPresentIllnessAction, and last
 * savePresentIllnessAction, which sends the whole record. The upload counters, tip and
 * isUserTemplate carry state across these asynchronous steps.
 */
package com.torvodex.yizhida.activity.appointment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.torvodex.yizhida.bean.PresentIllnessPhoto;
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
 * Handles the back, save and add clicks itself through onClick.
 */
public class PatientPresentHistoryEditActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Read from the intent and only passed on to the template list.
     */
    private ChiefComplaint mChiefComplaint;
    private OfficeVisitEMR mOfficeVisitEMR;
    /** The text as saved, for the back check: save() writes the record before the request, also when it fails. */
    private String mSavedText;
    /**
     * Like patient_id, this defaults to 0 when the extra is absent and is only forwarded to the
     * template list.
     */
    private int mVisitID;
    private TemplateTypeEnum templateTypeEnum;
    private int patient_id;

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_top_right;
    private EditText et_description;
    private TextView tv_add;
    private RecyclerView recyclerView;
    /**
     * Set by the click that starts a save and read only after the record save succeeds. When true
     * (from tv_add), the template list is opened before the screen finishes.
     */
    private boolean isUserTemplate = false;

    private PhotoAdapter mPhotoAdapter;
    /**
     * Holds stored photos and newly picked local files in display order. The adapter holds this
     * same list, so every change must be followed by notifyDataSetChanged. Its size also caps
     * picking at 8 photos in all.
     */
    private ArrayList<LocalMedia> mSelectedPhotos = new ArrayList<>();
    /**
     * Number of photos in the current save that need uploading, counted in saveMain. The upload
     * chain saves the record once mUploadImageFinishCount reaches this value.
     */
    private int mWillUploadImageCount;
    private int mUploadImageFinishCount = 0;
    /**
     * Owned by this activity's ViewModelProvider. It runs the storage-quota check and reports back
     * through LiveData observed in initViewModel.
     */
    private FileModel fileModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById must run before init, which writes into the views. setListener must come
        // after init, because it uses the mPhotoAdapter created there.
        setContentView(R.layout.activity_patient_present_history_edit);
        findViewById();
        init();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void findView() {

    }

    private void findViewById() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        tv_add = findViewById(R.id.tv_add);
        et_description = findViewById(R.id.et_description);
        // The watcher gets the editor, the limit 1000 and the tvCurrLength view.
        et_description.addTextChangedListener(new MaxTextWatch(et_description, 1000, (TextView) findViewById(R.id.tvCurrLength)));
        // This is posted so it runs after layout, when llRoot has a height. The editor is then
        // capped at half of it, e.g. a 1200 px root gives a 600 px maximum.
        et_description.post(() -> et_description.setMaxHeight(findViewById(R.id.llRoot).getHeight() / 2));
        recyclerView = findViewById(R.id.recycler_view);

    }


    @Override
    public void initView() {

    }

    /**
     * Fills the title bar, reads the extras and builds the photo list before the adapter is
     * created, so the first layout already shows the stored photos.
     */
    private void init() {
        initViewModel();
        tv_title.setText(R.string.present_history);
        tv_top_right.setText(R.string.save);
        tv_top_right.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        mChiefComplaint = getIntent().getParcelableExtra("appointment_chief_complaint");
        // Later save steps dereference this record without a null check.
        mOfficeVisitEMR = getIntent().getParcelableExtra("appointment_office_visit_emr");
        mVisitID = getIntent().getIntExtra("patient_template_visit_id", 0);
        templateTypeEnum = getIntent().getParcelableExtra("patient_template_enum");
        patient_id = getIntent().getIntExtra("patient_template_patient_id", 0);
        if (mOfficeVisitEMR != null) {
            String presentIllness = mOfficeVisitEMR.getPresentIllness();
            // Kept exactly as loaded, possibly null. If it is null, equals in the back check is
            // never true, so the prompt always shows.
            mSavedText = presentIllness;
            if (!TextUtils.isEmpty(presentIllness)) {
                et_description.setText(presentIllness);
                Editable etext = et_description.getText();
                int position = etext.length();
                // Moves the cursor to the end of the loaded text.
                Selection.setSelection(et_description.getText(), position);
            }
            if (mOfficeVisitEMR.getPresentIllnessPhotoList() != null) {
                for (int i = 0; i < mOfficeVisitEMR.getPresentIllnessPhotoList().size(); i++) {
                    PresentIllnessPhoto presentIllnessPhoto = mOfficeVisitEMR.getPresentIllnessPhotoList().get(i);
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setClinicID(presentIllnessPhoto.getClinicID());
                    localMedia.setPhotoID(presentIllnessPhoto.getPhotoID());
                    localMedia.setPhotoURL(presentIllnessPhoto.getPhotoURL());
                    localMedia.setModuleType(presentIllnessPhoto.getModuleType());
                    localMedia.setThumbnailID(presentIllnessPhoto.getThumbnailID());
                    localMedia.setPID(presentIllnessPhoto.getPPID());
                    // The marker path carries the index, e.g. the second stored photo gets
                    // "image_just_for_show1". saveMain and the upload chain skip any path with
                    // this prefix.
                    localMedia.setImageLocalPath("image_just_for_show" + i);
                    mSelectedPhotos.add(localMedia);
                }
            }
        }

        // The adapter is handed mSelectedPhotos itself, not a copy, so later edits to the list
        // reach the grid.
        mPhotoAdapter = new PhotoAdapter(this, mSelectedPhotos, true);
        // Shows the photos in a vertical grid of 4 columns.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(mPhotoAdapter);
    }

    /**
     * Observers are bound to this activity's lifecycle. The "0" branch continues a save that
     * checkDiskSize paused.
     */
    private void initViewModel() {
        fileModel = new ViewModelProvider(this).get(FileModel.class);
        fileModel.getCheckLiveDate().observe(this, (checkResult) -> {
            // "0" starts the upload chain at index 0. Any other result stops the save and shows a
            // dialog built from tip.
            if (checkResult.equals("0")) {
                savePhotoForPresentIllnessAction(0);
            } else {
                hideProgress();
                // tip was set by checkDiskSize just before fileModel.check, so it holds the size
                // of the current selection.
                OneBottomDialogFragment dialogFragment = OneBottomDialogFragment.newInstance("取消", String.format("数据容量小于%s，无法上传图片\n请联系客户经理进行扩容", tip), false, false, true, () -> {
                });
                dialogFragment.show(getSupportFragmentManager(), "OneBottomDialogFragment");
            }
        });
        // Any error from the model ends the wait. A message is shown only when it is non-empty.
        fileModel.errorLiveData.observe(this, (errorMsg) -> {
            hideProgress();
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtil.showCenter(PatientPresentHistoryEditActivity.this, errorMsg);
            }
        });
    }

    /**
     * Logs each loaded photo and wires the adapter's tap on a photo and on the add icon.
     */
    @Override
    public void setListener() {
        for (int i = 0; i < mSelectedPhotos.size(); i++) {
            KLog.e("localMedia:" + mSelectedPhotos.get(i).toString());
        }
        mPhotoAdapter.setPhotoAdapterAddPhotoInterface(new PhotoAdapter.PhotoAdapterAddPhotoInterface() {
            @Override
            public void onClickPhoto(int index) {
                // Preview gets the full list and the tapped index. Its edited list comes back in
                // onActivityResult as REQUEST_PREVIEW.
                ImagePreviewActivity.startPreview(PatientPresentHistoryEditActivity.this, mSelectedPhotos, mSelectedPhotos, mSelectedPhotos.size(), index);
            }

            @Override
            public void onClickAddIcon() {
                // The picker opens only after the storage permission group is granted. A denial
                // only shows a toast.
                AndPermission
                        .with(PatientPresentHistoryEditActivity.this)
                        .runtime()
                        .permission(Permission.Group.STORAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // The last argument is the number of slots left, e.g. 3 photos
                                // allow 5 more.
                                ImageSelectorActivity.start(PatientPresentHistoryEditActivity.this, 18, 8 - mSelectedPhotos.size());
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

    /**
     * Set by any successful picker or preview result and never cleared. Once photos are touched,
     * the back button always prompts.
     */
    private boolean isImageEdit;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results change state. A cancelled picker or preview leaves the list as it
        // was.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case ImageSelectorActivity.REQUEST_IMAGE:
                        // Each picked path becomes a new entry with only its path and origin flag
                        // set. It is appended after the existing photos.
                        ArrayList<String> selectedPhotos = (ArrayList<String>) data.getSerializableExtra("outputList");
                        boolean isSelectOrigin = data.getBooleanExtra("extra_is_select_origin", false);
                        if (selectedPhotos != null) {
                            for (String selectedPhoto : selectedPhotos) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setImageLocalPath(selectedPhoto);
                                localMedia.setSelectOrigin(isSelectOrigin);
                                mSelectedPhotos.add(localMedia);
                            }
                        }
                        mPhotoAdapter.notifyDataSetChanged();
                        isImageEdit = true;
                        break;
                    case ImagePreviewActivity.REQUEST_PREVIEW://编辑图片回调
                        // The returned list replaces the whole selection, so photos removed in
                        // preview disappear here as well.
                        List<LocalMedia> outputList = (List<LocalMedia>) data.getSerializableExtra("outputList");
                        mSelectedPhotos.clear();
                        mSelectedPhotos.addAll(outputList);
                        mPhotoAdapter.notifyDataSetChanged();
                        isImageEdit = true;
                        break;
                }
                break;
            case RESULT_CANCELED:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Prompts when the text differs from the loaded value or photos were changed.
                // Otherwise it just closes.
                if (!et_description.getText().toString().equals(mSavedText) || isImageEdit) {
                    new AlertDialog.Builder(PatientPresentHistoryEditActivity.this).setMessage(R.string.str_save_content)
                            .setPositiveButton(R.string.str_save, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Saving from the dialog closes the screen without opening the
                                    // template list.
                                    isUserTemplate = false;
                                    saveMain();
                                }
                            }).setNegativeButton(R.string.str_no_save, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).create().show();
                } else {
                    finish();
                }
                break;
            case R.id.tv_top_right:
                isUserTemplate = false;
                saveMain();
                break;
            case R.id.tv_add:
                // Saves first, then opens the template list with the updated record.
                isUserTemplate = true;
                saveMain();
                break;


        }
    }

    /**
     * Writes the text into the record first, so that every later path, with or without uploads,
     * sends it.
     */
    private void saveMain() {
        String description = et_description.getText().toString();
        mOfficeVisitEMR.setPresentIllness(description);

        // Counters are reset each time, so a retry after a failed upload starts counting afresh.
        mWillUploadImageCount = 0;
        mUploadImageFinishCount = 0;
        //判断是否有需要上传的图片
        for (LocalMedia localMedia : mSelectedPhotos) {
            // Only files without the marker prefix that are not yet uploaded need uploading.
            if (!localMedia.getImageLocalPath().startsWith("image_just_for_show") && localMedia.getPhotoID() == 0) {
                mWillUploadImageCount++;
            }
        }
        // With nothing to upload, the quota check and upload chain are skipped and the record is
        // sent at once.
        if (mWillUploadImageCount > 0) {
            checkDiskSize();
        } else {
            //没有需要上传的图片
            savePresentIllnessAction();
        }
    }

    /**
     * Human-readable size of the pending photos, used in the quota dialog.
     */
    private String tip;

    /**
     * Shows progress, measures the selection off the main thread, then either asks FileModel to
     * check the quota or goes straight to uploading.
     */
    private void checkDiskSize() {
        showProgress();
        Disposable subscribe = Flowable.create((FlowableEmitter<Long> emitter) -> {
            // Every entry's path is measured, including the marker paths of stored photos.
            File[] files = new File[mSelectedPhotos.size()];
            for (int i = 0; i < mSelectedPhotos.size(); i++) {
                File file = new File(mSelectedPhotos.get(i).getImageLocalPath());
                files[i] = file;
            }
            long totalSize = FileSizeUtils.INSTANCE.getCompressFileSize(files);
            emitter.onNext(totalSize);
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Long result) -> {
            // A positive total is formatted into tip and sent as a decimal string for the quota
            // check. A total of 0 skips the check and starts uploading.
            if (result > 0) {
                tip = FileSizeUtils.INSTANCE.calSize(result);
                fileModel.check("" + result);
            } else {
                savePhotoForPresentIllnessAction(0);
            }
        }, (throwable) -> {
            hideProgress();
        });
        // Added to the activity's composite disposable.
        getCompositeDisposable().add(subscribe);
    }


    /**
     * Uploads one photo per call, starting at upload_image_index. The next call is made from the
     * success callback, so uploads run one at a time in list order.
     */
    private void savePhotoForPresentIllnessAction(int upload_image_index) {
        // An index past the end of the list ends the chain without saving.
        if (upload_image_index < mSelectedPhotos.size()) {
            int nextUploadIndex = upload_image_index + 1;
            LocalMedia localMedia = mSelectedPhotos.get(upload_image_index);
            if (localMedia.getImageLocalPath().startsWith("image_just_for_show") || localMedia.getPhotoID() != 0) {
                // Stored or already uploaded entries are skipped by a direct recursive call.
                savePhotoForPresentIllnessAction(nextUploadIndex);
            } else {
                File file = new File(localMedia.getImageLocalPath());
                SavePhotoForClinic mSavePhotoForClinic = new SavePhotoForClinic(getApplicationContext());
                // The upload is tied to the record's visit id and carries the entry's origin flag.
                mSavePhotoForClinic.savePhotoForClinic(file, mOfficeVisitEMR.getVisitID(), 0, 0, localMedia.isSelectOrigin(), new RequestCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseData response) {
                        if (response.getCode() == ResponseCode.Normal.getValue()) {
                            if (!StringUtils.isEmpty(response.getContent())) {
                                // Content like "12,34" gives photo id 12 and thumbnail id 34.
                                // Storing them on the entry makes later calls and retries skip it.
                                String[] s = response.getContent().split(",");
                                mSelectedPhotos.get(upload_image_index).setPhotoID(Integer.valueOf(s[0]));
                                mSelectedPhotos.get(upload_image_index).setThumbnailID(Integer.valueOf(s[1]));

                                mUploadImageFinishCount++;
                                // Example with [stored, A, B]: the count is 2. The chain skips
                                // index 0 and uploads A, where 1≠2 so it goes on to index 2. It
                                // then uploads B, where 2==2 so it saves the record.
                                if (mUploadImageFinishCount == mWillUploadImageCount) {
                                    savePresentIllnessAction();
                                } else {
                                    // The number shown is the 1-based list position of the photo
                                    // just uploaded.
                                    ToastUtil.show("图片" + nextUploadIndex + ", 上传完成");
                                    savePhotoForPresentIllnessAction(nextUploadIndex);
                                }
                            } else {
                                // A failure stops the chain here. Photos uploaded so far keep
                                // their ids on their entries.
                                hideProgress();
                                ToastUtil.show("上传失败");
                            }
                        } else {
                            KLog.e(response.getMessage());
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
            }
        }
    }

    /**
     * Rebuilds the record's photo list from every entry, stored and newly uploaded, then sends the
     * whole record.
     */
    private void savePresentIllnessAction() {
        ArrayList<PresentIllnessPhoto> presentIllnessPhotoList = new ArrayList<>();
        for (LocalMedia localMedia : mSelectedPhotos) {
            PresentIllnessPhoto presentIllnessPhoto = new PresentIllnessPhoto();
            presentIllnessPhoto.setPhotoID(localMedia.getPhotoID());
            // Every entry gets module type 4, plus the clinic and visit id of the record.
            presentIllnessPhoto.setModuleType(4);
            presentIllnessPhoto.setThumbnailID(localMedia.getThumbnailID());
            presentIllnessPhoto.setPPID(localMedia.getPID());
            presentIllnessPhoto.setClinicID(mOfficeVisitEMR.getClinicID());
            presentIllnessPhoto.setVisitID(mOfficeVisitEMR.getVisitID());
            presentIllnessPhotoList.add(presentIllnessPhoto);
        }
        // The rebuilt list replaces the record's photo list, so photos removed in preview are
        // dropped from it.
        mOfficeVisitEMR.setPresentIllnessPhotoList(presentIllnessPhotoList);
        final SaveOfficeVisitEMR saveOfficeVisitEMR = new SaveOfficeVisitEMR(getApplicationContext());
        saveOfficeVisitEMR.saveOfficeVisitEMR(mOfficeVisitEMR, new RequestCallBack() {
            @Override
            public void onStart() {
                // Progress is shown here as well, for saves that skipped the upload path.
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    // The template list gets the record as just saved. This screen then finishes
                    // in either case.
                    if (isUserTemplate) {
                        mOfficeVisitEMR.setPresentIllness(et_description.getText().toString());
                        jumpToTemplateListActivity(TemplateTypeEnum.PresentIllness);
                    }
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    /**
     * Starts the template list with the same extras this screen received, the template type given
     * by the caller and the updated record.
     */
    private void jumpToTemplateListActivity(TemplateTypeEnum templateTypeEnum) {
        Intent intent = new Intent(this, PatientTemplateListActivity.class);
        intent.putExtra("patient_template_enum", templateTypeEnum);
        intent.putExtra("appointment_chief_complaint", mChiefComplaint);
        intent.putExtra("appointment_office_visit_emr", mOfficeVisitEMR);
        intent.putExtra("patient_template_patient_id", patient_id);
        intent.putExtra("patient_template_visit_id", mVisitID);
        startActivity(intent);
    }

    @Override
    public void initMemberData() {

    }


}
