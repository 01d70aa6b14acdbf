/*
 * Edits one guide screen's settings: per-page and per-row counts, a prompt text, up to four
 * advertising images and, for type-0 screens, the linked doctors. initView reads a ScreenInfo from
 * the launching intent, and initViewModel registers LiveData observers and then requests the
 * stored settings. When those arrive, initInfo and initPhoto build the form. Saving runs
 * checkInfo, then uploads newly picked images one at a time through savePhoto, then calls
 * saveAction, which sends everything through the view model. Sub-screens for doctors, the prompt,
 * picking and previewing images report back through onActivityResult, which updates the shared
 * screenInfo, mSelectedPhotos and selDoctorIDs state.
 */
package com.torvodex.yizhida.activity.guide_screen

import android.Manifest
import android.content.Intent
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torvodex.yizhida.MedicalApplication
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity
import com.torvodex.yizhida.activity.guide_screen.model.GuideScreenSettingViewModel
import com.torvodex.yizhida.activity.guide_screen.model.SaveScreenEmployeeInfo
import com.torvodex.yizhida.activity.guide_screen.model.ScreenInfo
import com.torvodex.yizhida.adapter.photo.PhotoAdapter
import com.torvodex.yizhida.api.base.RequestCallBack
import com.torvodex.yizhida.api.base.ResponseCode
import com.torvodex.yizhida.api.base.ResponseData
import com.torvodex.yizhida.api.server.fileserver.SavePhotoForClinic
import com.torvodex.yizhida.databinding.ActivityGuideScreenConfigBinding
import com.torvodex.yizhida.util.FileSizeUtils
import com.torvodex.yizhida.util.StringUtils
import com.torvodex.yizhida.util.ToastUtil
import com.socks.library.KLog
import com.tbruyelle.rxpermissions3.RxPermissions
import com.yongchun.library.model.LocalMedia
import com.yongchun.library.view.ImagePreviewActivity
import com.yongchun.library.view.ImageSelectorActivity
import java.io.File
import org.apache.http.Header

class GuideScreenConfigActivity : BaseViewBindingActivity<ActivityGuideScreenConfigBinding>() {
    /**
     * Request codes for the doctor list and prompt editors; onActivityResult tells them apart from
     * the image library's REQUEST_IMAGE and REQUEST_PREVIEW codes, so these values must stay
     * distinct from those.
     */
    private val EDIT_LIST_CODE = 0x70
    private val EDIT_TIP = 1134
    /**
     * Starts as the intent copy, then is replaced by the server copy in the screenInfoLiveDate
     * observer; later code dereferences it with !!.
     */
    private var screenInfo: ScreenInfo? = null
    private val model by lazy {
        ViewModelProvider(this).get(GuideScreenSettingViewModel::class.java)
    }

    override fun getViewBinding(): ActivityGuideScreenConfigBinding {
        return ActivityGuideScreenConfigBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The extra must be a Parcelable ScreenInfo; if it is absent the next line throws.
        screenInfo =
            intent.getParcelableExtra("KEY_SCREEN_INFO")
        viewBinding.ilTitleBar.tvTitle.text = screenInfo!!.ScreenName
        viewBinding.ilTitleBar.tvBack.setOnClickListener { onBackPressed() }
        // Observers are registered inside initViewModel before it starts the load, so the first
        // result is not missed.
        initViewModel()
    }

    //图片区域
    //图片 ---------------------------------------------------------------------------------------------------
    private var mPhotoAdapter: PhotoAdapter? = null
    private var isImageEdit = false
    /**
     * Shared by the adapter, the preview screen and the upload chain. Entries already on the
     * server carry an "image_just_for_show" placeholder path, while newly picked ones carry a real
     * file path.
     */
    private val mSelectedPhotos = ArrayList<LocalMedia>()
    private fun initPhoto() {
        // Cleared because initPhoto runs again on every screenInfoLiveDate delivery.
        mSelectedPhotos.clear()
        val adImgUrls = screenInfo!!.AdImgUrls
        if (adImgUrls != null) {
            // AdImg holds IDs separated by "|" in the same order as AdImgUrls, e.g. "12|15" with
            // two URLs gives IDs 12 and 15; a URL without a matching ID segment takes the first
            // ID.
            val ids = screenInfo!!.AdImg.split("|")
            if (adImgUrls.size > 0) {
                for ((index, url) in adImgUrls.withIndex()) {
                    val localMedia = LocalMedia()
                    localMedia.clinicID = MedicalApplication.sInstance.clinic.clinicID
                    localMedia.photoURL = url
                    localMedia.photoID = (ids.getOrNull(index) ?: ids[0]).toInt()
                    // The placeholder prefix is how checkInfo and savePhoto know not to upload
                    // this entry; the index keeps each path unique.
                    localMedia.imageLocalPath = "image_just_for_show$index"
                    mSelectedPhotos.add(localMedia)
                }
            }
        }
        mPhotoAdapter = PhotoAdapter(this, mSelectedPhotos, true, 4)
        viewBinding.rv.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        viewBinding.rv.adapter = mPhotoAdapter
        mPhotoAdapter!!.setPhotoAdapterAddPhotoInterface(object :
            PhotoAdapter.PhotoAdapterAddPhotoInterface {
            override fun onClickPhoto(clickPosition: Int) {
                // The preview returns its edited list under REQUEST_PREVIEW, which replaces
                // mSelectedPhotos.
                ImagePreviewActivity.startPreview(
                    this@GuideScreenConfigActivity,
                    mSelectedPhotos, mSelectedPhotos, mSelectedPhotos.size, clickPosition
                )
            }

            override fun onClickAddIcon() {
                val rxPermissions = RxPermissions(this@GuideScreenConfigActivity)
                // Only checks existing grants and never requests them; without both, the user is
                // sent to system settings by a toast.
                if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                    && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
                    // The last argument is the number of free slots out of four, e.g. one photo
                    // already present allows three more.
                    ImageSelectorActivity.start(
                        this@GuideScreenConfigActivity,
                        20,
                        4 - mSelectedPhotos.size
                    )
                } else {
                    Toast.makeText(
                        this@GuideScreenConfigActivity.applicationContext,
                        "请去系统权限设置处打开存储文件权限", Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }

    /**
     * Fills every form row from the current screenInfo and wires the save button to checkInfo.
     */
    private fun initInfo() {
        viewBinding.apply {
            ilTitleBar.tvRight.text = "保存"
            ilTitleBar.tvRight.setOnClickListener {
                checkInfo()
            }
            ilTitleBar.tvRight.visibility = View.VISIBLE

            ilName.tvTitle.text = "名称"
            ilName.tvContent.setText(screenInfo!!.ScreenName)
            ilName.tvContent.isEnabled = false

            ilPageCount.tvTitle.text = "人数/每页"
            ilPageCount.tvContent.inputType = InputType.TYPE_CLASS_NUMBER
            ilPageCount.tvContent.setText(screenInfo!!.Quantity.toString())
            // One digit allows 0–9; checkInfo further rejects anything above 3.
            ilPageCount.tvContent.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(1)
            )

            ilRowCount.tvTitle.text = "人数/每行"
            ilRowCount.tvContent.inputType = InputType.TYPE_CLASS_NUMBER
            ilRowCount.tvContent.setText(screenInfo!!.QuantityRow.toString())
            // Two digits allow up to 99; checkInfo rejects anything above 10.
            ilRowCount.tvContent.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(2)
            )

            ilDoctors.tvTitle.text = "关联医生"
            ilDoctors.tvContent.isEnabled = false
            ilDoctors.ivArrow.visibility = View.VISIBLE
            // This matches saveAction and the screenInfoLiveDate observer, which also treat only
            // type 0 as having doctors.
            if (screenInfo!!.ScreenType != 0) {
                //非0类型的屏，关联医生隐藏
                ilDoctors.cl.visibility = View.GONE
            }
            ilDoctors.vClick.setOnClickListener {
                val intent = Intent(context, GuideDoctorListActivity::class.java)
                intent.putExtra("ScreenID", screenInfo!!.ScreenID)
                startActivityForResult(intent, EDIT_LIST_CODE)
            }

            ilTip.tvTitle.text = "提示语"
            ilTip.tvContent.isEnabled = false
            ilTip.ivArrow.visibility = View.VISIBLE
            ilTip.vDiv.visibility = View.GONE
            ilTip.vClick.setOnClickListener {
                gotoEditTip()
            }
            tvTipDetail.setOnClickListener {
                gotoEditTip()
            }
            if (screenInfo.let { it != null && it.Prompt != null && it.Prompt.isNotEmpty() }) {

            }
            // tvTipDetail, not screenInfo, is the source of the prompt that gotoEditTip passes on
            // and checkInfo saves.
            tvTipDetail.setText(screenInfo?.Prompt)
            nv.visibility = View.VISIBLE
        }
    }

    /**
     * Sends the current prompt to the editor; the edited text comes back under EDIT_TIP and
     * replaces tvTipDetail.
     */
    private fun gotoEditTip() {
        val intent = Intent(context, EditTextActivity::class.java)
        intent.putExtra("text", viewBinding.tvTipDetail.text.toString())
        startActivityForResult(intent, EDIT_TIP)
    }

    /**
     * savePhoto compares the count of successful uploads with the number of new photos and calls
     * saveAction once they match.
     */
    private var mWillUploadImageCount = 0
    private var mUploadImageFinishCount = 0

    private fun checkInfo() {
        val countPage = viewBinding.ilPageCount.tvContent.text.toString()
        if (TextUtils.isEmpty(viewBinding.ilPageCount.tvContent.text)) {
            ToastUtil.showCenter(this, "请输入每页人数")
            return
        }
        if (countPage.toInt() > 3) {
            ToastUtil.showCenter(this, "每页人数不能大于3")
            return
        }

        val countRow = viewBinding.ilRowCount.tvContent.text.toString()
        if (TextUtils.isEmpty(countRow)) {
            ToastUtil.showCenter(this, "请输入每行人数")
            return
        }
        if (countRow.toInt() > 10) {
            ToastUtil.showCenter(this, "每行人数不能大于10")
            return
        }

        // Counters restart on every save attempt, so pressing save again after a failed upload
        // recounts from scratch.
        mWillUploadImageCount = 0
        mUploadImageFinishCount = 0
        for (localMedia in mSelectedPhotos) {
            if (!localMedia.imageLocalPath.startsWith("image_just_for_show")) {
                //本地新增的图片，需要上传
                mWillUploadImageCount++
            }
        }

        // The edited values go into screenInfo before any upload, so they stay in memory even if
        // an upload later fails.
        screenInfo!!.Quantity = countPage.toInt()
        screenInfo!!.QuantityRow = countRow.toInt()
        screenInfo!!.Prompt = viewBinding.tvTipDetail.text.toString()
        // For example, two new photos among four start the upload chain at index 0; with none new,
        // saving happens at once.
        if (mWillUploadImageCount > 0) {
            savePhoto(0)
        } else {
            saveAction()
        }
    }

    /**
     * Joins photo IDs in list order with "|", e.g. IDs 12, 15, 30 give "12|15|30", the format
     * initPhoto splits; an empty list gives an empty string.
     */
    private fun saveAction() {
        val sb = StringBuilder()
        for (i in mSelectedPhotos.indices) {
            sb.append(mSelectedPhotos[i].photoID.toString())
            if (i != mSelectedPhotos.size - 1) {
                sb.append("|")
            }
        }
        screenInfo?.AdImg = sb.toString()

        val info = SaveScreenEmployeeInfo()
        info.ScreenID = screenInfo!!.ScreenID
        // selDoctorIDs comes from the doctor list load or from GuideDoctorListActivity's result.
        info.EmployeeIDList = selDoctorIDs
        showProgress()
        // Either call reports back through saveResultLiveDate or errorLiveData, and both observers
        // hide the progress indicator.
        if (screenInfo!!.ScreenType == 0) {
            model.saveScreenEmployeeInfo(info, screenInfo!!)
        } else {
            model.saveScreenInfo(screenInfo!!)
        }
    }

    /**
     * Walks the list by index and uploads one new photo at a time; each success callback starts
     * the next index. Server-held entries skip straight to the next index, and the chain ends once
     * the index passes the list. Example: [server, new, new] skips 0, uploads 1 (1 of 2), uploads
     * 2 (2 of 2), then calls saveAction.
     */
    private fun savePhoto(uploadImageIndex: Int) {
        if (uploadImageIndex < mSelectedPhotos.size) {
            val newPosition = uploadImageIndex + 1
            val localMedia = mSelectedPhotos[uploadImageIndex]
            if (!localMedia.imageLocalPath.startsWith("image_just_for_show")) {
                val file = File(localMedia.imageLocalPath)
                SavePhotoForClinic(applicationContext).savePhotoForClinic(
                    file, 0, 0, 0, localMedia.isSelectOrigin,
                    object : RequestCallBack() {
                        override fun onStart() {}

                        override fun onSuccess(response: ResponseData) {
                            if (response.code == ResponseCode.Normal.value) {
                                if (!StringUtils.isEmpty(response.content)) {
                                    // The content is read as "photoID,thumbnailID", e.g. "101,102"
                                    // sets photoID 101 and thumbnailID 102; trailing empty parts
                                    // are dropped.
                                    val photoIDs =
                                        response.content.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                                            .toTypedArray()
                                    val photo = mSelectedPhotos[uploadImageIndex]
                                    photo.photoID = photoIDs[0].toInt()
                                    photo.thumbnailID = photoIDs[1].toInt()

                                    //上传新增的图片的数量自增
                                    mUploadImageFinishCount++
                                    if (mUploadImageFinishCount == mWillUploadImageCount) {
                                        // saveAction runs only after the last new photo is stored,
                                        // so AdImg is built with server IDs for every entry.
                                        saveAction()
                                    } else {
                                        // newPosition is the 1-based position in the whole list,
                                        // not the count of uploads.
                                        ToastUtil.show("图片" + newPosition + ", 上传完成")
                                        //继续上传其他图片
                                        savePhoto(newPosition)
                                    }
                                }
                            } else {
                                // A non-normal code stops the chain here; the user must press save
                                // again.
                                KLog.e(response.message)
                                hideProgress()
                                ToastUtil.show("上传失败")
                            }
                        }

                        override fun onFailure(
                            statusCode: Int,
                            headers: Array<Header>?,
                            responseString: String,
                            throwable: Throwable
                        ) {
                            // A transport failure also stops the chain without saving anything.
                            hideProgress()
                            ToastUtil.show("上传失败")
                        }

                        override fun onFinish() {}
                    })
            } else {
                savePhoto(newPosition)
            }
        }
    }


    /**
     * Dispatches on the request code; results other than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EDIT_LIST_CODE && resultCode == RESULT_OK) {
            val doctorIds = data?.getIntegerArrayListExtra("ids")
            // A missing list keeps the previous selection while the title still updates.
            if (doctorIds != null) selDoctorIDs = doctorIds
            val title = data?.getStringExtra("doctors")
            viewBinding.ilDoctors.tvContent.setText(title)
        } else if (requestCode == ImageSelectorActivity.REQUEST_IMAGE && resultCode == RESULT_OK) {
            handlerSeeImages(data)
        } else if (requestCode == ImagePreviewActivity.REQUEST_PREVIEW && resultCode == RESULT_OK) {
            // The preview returns the whole edited list, e.g. after deletions, so it replaces
            // mSelectedPhotos instead of merging with it.
            val selectList = data!!.getSerializableExtra("outputList") as List<LocalMedia>?
            mSelectedPhotos.clear()
            mSelectedPhotos.addAll(selectList!!)
            mPhotoAdapter!!.notifyDataSetChanged()
            isImageEdit = true
        } else if (requestCode == EDIT_TIP && resultCode == RESULT_OK) {
            val tip = data?.getStringExtra("text")
            viewBinding.tvTipDetail.setText(tip)
        }
    }

    /**
     * The size check runs before anything is added, so one file over 4 MB (4 × 1024 × 1024 bytes)
     * rejects the whole batch.
     */
    private fun handlerSeeImages(data: Intent?) {
        val images = data!!.getSerializableExtra("outputList") as ArrayList<String>
        val files = ArrayList<File>()
        for (path in images) {
            files.add(File(path))
        }
        //单张图片不能超过4M
        if (!FileSizeUtils.checkFileSize(files.toTypedArray(), 4194304L)) {
            ToastUtil.showCenter(this, "选择的图片不能大于4M")
            return
        }
        // One original-size flag applies to every image in this batch and is passed to the upload.
        val isSelectOrigin = data.getBooleanExtra("extra_is_select_origin", false)
        for (path in images) {
            val localMedia = LocalMedia()
            localMedia.imageLocalPath = path
            localMedia.isSelectOrigin = isSelectOrigin
            mSelectedPhotos.add(localMedia)
        }
        mPhotoAdapter!!.notifyDataSetChanged()
        isImageEdit = true
    }

    private var selDoctorIDs: MutableList<Int> = ArrayList()
    private fun initViewModel() {
        // Closes with RESULT_OK after a successful save so the caller can react.
        model.saveResultLiveDate.observe(this) {
            hideProgress()
            ToastUtil.showCenter(this, "保存成功")
            setResult(RESULT_OK)
            finish()
        }
        model.errorLiveData.observe(this) {
            hideProgress()
            ToastUtil.showCenter(this, it)
        }

        model.doctorListLiveDate.observe(this) {
            val title = StringBuilder()
            selDoctorIDs.clear()
            for ((i, doctor) in it.withIndex()) {
                title.append(doctor.employeeName)
                // IDs replace whatever selDoctorIDs held before this delivery.
                selDoctorIDs.add(doctor.doctorID)
                if (i != it.size - 1) {
                    // Names are joined with a single backslash, e.g. "A\B\C" for three doctors.
                    title.append("\\")
                }
            }
            viewBinding.ilDoctors.tvContent.setText(title.toString())
            hideProgress()
        }


        // The server copy takes ID, type and name from the intent copy before it replaces it, so
        // those three fields come from the launching screen.
        model.screenInfoLiveDate.observe(this) {
            it.ScreenID = screenInfo!!.ScreenID
            it.ScreenType = screenInfo!!.ScreenType
            it.ScreenName = screenInfo!!.ScreenName
            screenInfo = it

            //无论是哪种屏，下面代码都执行
            initInfo()
            initPhoto()
            // For type 0 the progress indicator stays until the doctor list or an error arrives;
            // other types hide it now.
            if (screenInfo?.ScreenType == 0) {
                //类型为0的屏才加载关联医生
                model.getScreenDoctorList(screenInfo!!.ScreenID)
            } else {
                hideProgress()
            }
        }

        // Shown before the load and hidden by whichever observer finishes the sequence.
        showProgress()
        model.getScreenSetting(screenInfo!!.ScreenID)
    }
}
