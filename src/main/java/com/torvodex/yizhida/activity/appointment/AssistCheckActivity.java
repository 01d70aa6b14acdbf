/*
 * Edits the auxiliary-examination part of a visit record passed in the intent: free text plus a
 * grid of up to eight photos. Photos already on the server are shown with a marker path, and new
 * picks carry real file paths. Saving goes through a fixed chain: count the new photos, check
 * their compressed size against storage capacity through FileModel, upload them one at a time,
 * then write the whole record with SaveOfficeVisitEMR. Both the save button and the add button run
 * that chain and differ only in the result code set on success.
 */
package com.torvodex.yizhida.activity.appointment;

import android.app.Activity;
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
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.warehousing.OneBottomDialogFragment;
import com.torvodex.yizhida.adapter.photo.PhotoAdapter;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.SaveOfficeVisitEMR;
import com.torvodex.yizhida.api.server.fileserver.SavePhotoForClinic;
import com.torvodex.yizhida.bean.AssistCheckPhoto;
import com.torvodex.yizhida.bean.OfficeVisitEMR;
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
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class AssistCheckActivity extends BaseActivity implements View.OnClickListener {

	private TextView tv_add;
	private ImageView iv_back;
	private TextView tv_title;
	private TextView tv_top_right;
	private EditText et_description;
	private RecyclerView recyclerView;
	private OfficeVisitEMR mOfficeVisitEMR;
	/** The text as saved, for the back check: save() writes the record before the request, also when it fails. */
	private String mSavedText;
	private PhotoAdapter mPhotoAdapter;
	/**
	 * Single list shared by the adapter, the preview screen and the upload chain. Server photos
	 * carry an "image_just_for_show" path prefix, and locally picked photos carry a file path.
	 */
	private ArrayList<LocalMedia> mSelectedPhotos = new ArrayList<>();
	/**
	 * Reset by saveMain. Each successful upload increments it, and the record is saved once it
	 * equals mWillUploadImageCount.
	 */
	private int mUploadImageFinishCount = 0;
	private int mWillUploadImageCount;
	/**
	 * Chosen by which button started the save; when true, a successful save sets result code 338
	 * before finishing.
	 */
	private boolean isUserTemplate = false;
	/**
	 * Set whenever the picker or the preview returns OK, even if the list ended unchanged, so the
	 * back button then always asks before leaving.
	 */
	private boolean isImageEdit;
	private FileModel fileModel;
	/**
	 * Formatted compressed size, set just before the capacity check so the low-capacity dialog can
	 * show it.
	 */
	private String tip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_assist_check);
		this.findViewById();
		this.init();
		this.setListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void findViewById() {
		this.iv_back = findViewById(R.id.iv_back);
		this.tv_title = findViewById(R.id.tv_title);
		this.tv_top_right = findViewById(R.id.tv_top_right);
		this.tv_add = findViewById(R.id.tv_add);
		this.et_description = findViewById(R.id.et_description);

		// Caps the description at 1000 characters and shows the current length in tvCurrLength.
		et_description.addTextChangedListener(new MaxTextWatch(et_description, 1000, (TextView) findViewById(R.id.tvCurrLength)));
		// Posted so it runs after layout; llRoot's height is 0 before it is measured.
		et_description.post(() -> {
			View llRoot = findViewById(R.id.llRoot);
			et_description.setMaxHeight(llRoot.getHeight() / 2);
		});
		this.recyclerView = findViewById(R.id.recycler_view);
	}

	private void init() {
		this.initViewModel();
		this.tv_title.setText(R.string.assist_check);
		this.iv_back.setOnClickListener(this);
		this.tv_top_right.setText(R.string.save);
		this.tv_top_right.setOnClickListener(this);
		this.tv_add.setOnClickListener(this);

		mOfficeVisitEMR = this.getIntent().getParcelableExtra("appointment_office_visit_emr");

		if (null != mOfficeVisitEMR) {
			String content = mOfficeVisitEMR.getAssistantExamination();
			mSavedText = content;
			if (!TextUtils.isEmpty(content)) {
				this.et_description.setText(content);
				Editable etext = et_description.getText();
				int position = etext.length();
				// Puts the cursor after the restored text.
				Selection.setSelection(etext, position);
			}

			if (null != mOfficeVisitEMR.getAssistantExaminationPhotoList()) {
				for (int i = 0; i < mOfficeVisitEMR.getAssistantExaminationPhotoList().size(); i++) {
					AssistCheckPhoto assistCheckPhoto = mOfficeVisitEMR.getAssistantExaminationPhotoList().get(i);

					LocalMedia localMedia = new LocalMedia();
					localMedia.setClinicID(assistCheckPhoto.getClinicID());
					localMedia.setPhotoID(assistCheckPhoto.getPhotoID());
					localMedia.setPhotoURL(assistCheckPhoto.getPhotoURL());
					localMedia.setModuleType(assistCheckPhoto.getModuleType());
					localMedia.setThumbnailID(assistCheckPhoto.getThumbnailID());
					localMedia.setPID(assistCheckPhoto.getAutoID());
					// Marker path with the index appended, e.g. "image_just_for_show0". saveMain
					// and the upload chain test this prefix to skip photos already on the server.
					localMedia.setImageLocalPath("image_just_for_show" + i);
					mSelectedPhotos.add(localMedia);
				}
			}
		}

		mPhotoAdapter = new PhotoAdapter(this, mSelectedPhotos, true);
		StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
		this.recyclerView.setLayoutManager(mStaggeredGridLayoutManager);
		this.recyclerView.setAdapter(this.mPhotoAdapter);
	}

	private void initViewModel() {
		fileModel = new ViewModelProvider(this).get(FileModel.class);

		// "0" means enough capacity, so uploading starts at index 0. Any other value hides
		// progress and shows a dialog with the size kept in tip.
		fileModel.getCheckLiveDate().observe(this, data -> {
			if (data.equals("0")) {
				savePhotoForExaminationRequest(0);
			} else {
				hideProgress();

				OneBottomDialogFragment.newInstance(
						"取消",
						String.format("数据容量小于%s，无法上传图片\n请联系客户经理进行扩容", tip),
						false, false, true, () -> {
						}).show(getSupportFragmentManager(), "OneBottomDialogFragment");
			}
		});

		fileModel.errorLiveData.observe(this, s -> {
			hideProgress();

			if (!TextUtils.isEmpty(s)) {
				ToastUtil.showCenter(this, s);
			}
		});
	}

	@Override
	public void findView() {

	}

	@Override
	public void initView() {

	}

	@Override
	public void initMemberData() {

	}

	@Override
	public void setListener() {
		mPhotoAdapter.setPhotoAdapterAddPhotoInterface(new PhotoAdapter.PhotoAdapterAddPhotoInterface() {
			@Override
			public void onClickPhoto(int position) {
				// The same list is passed as both the preview set and the selection, so the
				// preview can remove entries and return the full list.
				ImagePreviewActivity.startPreview(AssistCheckActivity.this, mSelectedPhotos, mSelectedPhotos, mSelectedPhotos.size(), position);
			}

			@Override
			public void onClickAddIcon() {
				AndPermission.with(getApplicationContext())
						.runtime()
						.permission(Permission.Group.STORAGE)
						.onGranted(new Action<List<String>>() {
							@Override
							public void onAction(List<String> permissions) {
								// Request code 19, and the picker limit is what remains of eight:
								// with 3 photos, at most 5 more.
								ImageSelectorActivity.start(AssistCheckActivity.this, 19, 8 - mSelectedPhotos.size());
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
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
				ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
				boolean isSlectOrigin = data.getBooleanExtra("extra_is_select_origin", false);

				if (images != null) {
					for (String imagePath : images) {
						LocalMedia localMedia = new LocalMedia();
						localMedia.setImageLocalPath(imagePath);
						localMedia.setSelectOrigin(isSlectOrigin);
						mSelectedPhotos.add(localMedia);
					}
				}
				mPhotoAdapter.notifyDataSetChanged();
				isImageEdit = true;

				if (images != null) {
					for (String str : images) {
						KLog.e("返回的image的url是 : " + str);
					}
				}
			} else if (requestCode == ImagePreviewActivity.REQUEST_PREVIEW) {
				// The preview returns the whole remaining list, so it replaces the selection
				// instead of being merged.
				List<LocalMedia> previewResult = (List<LocalMedia>) data.getSerializableExtra("outputList");
				mSelectedPhotos.clear();
				mSelectedPhotos.addAll(previewResult);
				mPhotoAdapter.notifyDataSetChanged();
				isImageEdit = true;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_top_right:
				isUserTemplate = false;
				saveMain();
				break;
			case R.id.iv_back:
				// Leaves without asking only when the text equals the text loaded at start and no
				// picker or preview result arrived.
				if (et_description.getText().toString().equals(mSavedText) && !isImageEdit) {
					finish();
					return;
				}
				AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage(R.string.str_save_content).setPositiveButton(R.string.str_save, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						isUserTemplate = false;
						saveMain();
					}
				}).setNegativeButton(R.string.str_no_save, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						AssistCheckActivity.this.finish();
					}
				}).create();
				alertDialog.show();
				break;
			case R.id.tv_add:
				isUserTemplate = true;
				saveMain();
				break;
		}
	}

	/**
	 * Counts only photos without the marker prefix. With 2 server photos and 3 new ones,
	 * mWillUploadImageCount becomes 3 and the capacity check runs; with none new, the record is
	 * saved directly.
	 */
	private void saveMain() {
		String content = et_description.getText().toString();
		mOfficeVisitEMR.setAssistantExamination(content);

		this.mWillUploadImageCount = 0;
		this.mUploadImageFinishCount = 0;
		for (LocalMedia localMedia : mSelectedPhotos) {
			if (!localMedia.getImageLocalPath().startsWith("image_just_for_show")) {
				mWillUploadImageCount++;
			}
		}

		if (mWillUploadImageCount > 0) {
			checkDiskSize();
		} else {
			saveExaminationRequest();
		}
	}

	/**
	 * Builds a File for every list entry on an IO thread and measures their compressed size, then
	 * handles the result on the main thread. A positive size is sent to FileModel, whose reply
	 * arrives in the observer set up in initViewModel; zero goes straight to uploading. An error
	 * only hides progress.
	 */
	private void checkDiskSize() {
		showProgress();

		Disposable disposable = Flowable.create((FlowableOnSubscribe<Long>) emitter -> {
			File[] files = new File[mSelectedPhotos.size()];
			for (int i = 0; i < mSelectedPhotos.size(); i++) {
				files[i] = new File(mSelectedPhotos.get(i).getImageLocalPath());
			}

			emitter.onNext(FileSizeUtils.INSTANCE.getCompressFileSize(files));
			emitter.onComplete();
		}, BackpressureStrategy.BUFFER)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(size -> {
					if (size > 0) {
						tip = FileSizeUtils.INSTANCE.calSize(size);
						fileModel.check(size + "");
					} else {
						savePhotoForExaminationRequest(0);
					}
				}, throwable -> hideProgress());
		// Added to the base activity's composite disposable rather than kept in a field.
		getCompositeDisposable().add(disposable);
	}

	/**
	 * Uploads sequentially: each success callback starts the next index, and marker entries are
	 * skipped by recursing at once. Once the index reaches the list size, nothing further happens
	 * here; the final save is started from the last upload's callback.
	 */
	private void savePhotoForExaminationRequest(int upload_image_index) {
		if (upload_image_index < mSelectedPhotos.size()) {//上传照片
			int nextUploadIndex = upload_image_index + 1;
			LocalMedia localMedia = mSelectedPhotos.get(upload_image_index);
			if (localMedia.getImageLocalPath().startsWith("image_just_for_show")) {//跳过已在服务器上的图片
				savePhotoForExaminationRequest(nextUploadIndex);
				return;
			}

			File file = new File(localMedia.getImageLocalPath());

			SavePhotoForClinic savePhotoForClinic = new SavePhotoForClinic(getApplicationContext());
			savePhotoForClinic.savePhotoForClinic(file, mOfficeVisitEMR.getVisitID(), 0, 0, localMedia.isSelectOrigin(), new RequestCallBack() {

				@Override
				public void onStart() {

				}

				@Override
				public void onSuccess(ResponseData entity) {
					if (entity.getCode() == ResponseCode.Normal.getValue()) {
						if (!StringUtils.isEmpty(entity.getContent())) {
							// Content is read as "photoID,thumbnailID", e.g. "12,13" gives photo
							// 12 and thumbnail 13, written back onto the entry at this index.
							String[] split = entity.getContent().split(",");

							mSelectedPhotos.get(upload_image_index).setPhotoID(Integer.valueOf(split[0]));
							mSelectedPhotos.get(upload_image_index).setThumbnailID(Integer.valueOf(split[1]));

							mUploadImageFinishCount = mUploadImageFinishCount + 1;
							// The last new photo triggers the record save. Otherwise a toast shows
							// nextUploadIndex, the 1-based list position, which also counts server
							// photos placed before it.
							if (mUploadImageFinishCount == mWillUploadImageCount) {
								saveExaminationRequest();
							} else {
								ToastUtil.show("图片" + (nextUploadIndex) + ", 上传完成");
								savePhotoForExaminationRequest(nextUploadIndex);
							}
						}
					} else {
						KLog.e(entity.getMessage());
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

	private void saveExaminationRequest() {
		// Rebuilt from every entry, server and new alike. Each photo gets module type 32768 and
		// the record's clinic and visit IDs. New photos use the IDs from their upload, and the
		// auto ID comes from what init copied for server photos.
		ArrayList<AssistCheckPhoto> list = new ArrayList<>();

		for (LocalMedia it : mSelectedPhotos) {
			AssistCheckPhoto assistCheckPhoto = new AssistCheckPhoto();
			assistCheckPhoto.setPhotoID(it.getPhotoID());
			assistCheckPhoto.setModuleType(32768);
			assistCheckPhoto.setThumbnailID(it.getThumbnailID());
			assistCheckPhoto.setAutoID(it.getPID());
			assistCheckPhoto.setClinicID(mOfficeVisitEMR.getClinicID());
			assistCheckPhoto.setVisitID(mOfficeVisitEMR.getVisitID());
			list.add(assistCheckPhoto);
		}

		mOfficeVisitEMR.setAssistantExaminationPhotoList(list);

		// In the upload path progress is already showing from checkDiskSize; here it covers the
		// case with no new photos.
		showProgress();

		//保存
		SaveOfficeVisitEMR saveOfficeVisitEMR = new SaveOfficeVisitEMR(getApplicationContext());
		saveOfficeVisitEMR.saveOfficeVisitEMR(mOfficeVisitEMR, new RequestCallBack() {

			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(ResponseData entity) {
				if (entity.getCode() != ResponseCode.Normal.getValue()) {
					KLog.e(entity.getMessage());
					ToastUtil.show("保存失败");
					return;
				}
				// Result 338 is set only when the add button started the save; the activity
				// finishes on any successful save.
				if(isUserTemplate){
					AssistCheckActivity.this.setResult(338);
				}
				AssistCheckActivity.this.finish();
			}

			@Override
			public void onFinish() {
				// Hides progress after success or an error code. onFailure also hides it.
				hideProgress();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				hideProgress();
				ToastUtil.show("保存失败");
			}
		});
	}
}
