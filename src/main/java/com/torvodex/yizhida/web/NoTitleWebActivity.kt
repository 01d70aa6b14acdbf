/*
 * Hosts a web page in a WebView built at runtime and links it to native screens. The page calls
 * jsAction through the object registered as AndroidBridge, and dispatchCallback routes each
 * message by its method name. A message is either answered at once or starts native work, such as
 * the photo picker, scanner, file upload or billing lookup. That work reports back later through
 * onActivityResult or the ViewModel LiveData observers. Each reply reaches the page as a call to
 * window.handleNativeCallback made with evaluateJavascript. The fields isCrop, otherParamsJson and
 * uploadMessage are set by one call and read by a later callback, so the order of these calls
 * matters.
 */
package com.torvodex.yizhida.web

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.baidu.android.common.logging.Log
import com.google.gson.Gson
import com.torvodex.yizhida.MedicalApplication
import com.torvodex.yizhida.activity.appointment.AlreadyPaidActivity
import com.torvodex.yizhida.activity.appointment.PatientAnamnesisActivity
import com.torvodex.yizhida.activity.appointment.model.FileModel
import com.torvodex.yizhida.activity.barcode.BarcodeScanActivity
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity
import com.torvodex.yizhida.activity.home.model.BillingCountCashier
import com.torvodex.yizhida.activity.home.model.CashViewModel
import com.torvodex.yizhida.activity.login.LoginActivity
import com.torvodex.yizhida.activity.saledrug.SaleRecordDetailActivity
import com.torvodex.yizhida.api.base.RequestData
import com.torvodex.yizhida.bean.Billing
import com.torvodex.yizhida.bean.ChargeItem
import com.torvodex.yizhida.constant.Constants
import com.torvodex.yizhida.databinding.ActivityWebInventoryBinding
import com.torvodex.yizhida.enumobject.BarcodeFunctionEnum
import com.torvodex.yizhida.eventbus.LogoutOrSwitchAccountEvent
import com.torvodex.yizhida.util.AppManager
import com.torvodex.yizhida.util.GetPhotoPop
import com.torvodex.yizhida.util.GsonUtils
import com.torvodex.yizhida.util.PhotoCompressUtil
import com.torvodex.yizhida.util.PreferenceUtils
import com.torvodex.yizhida.util.ToastUtil
import com.torvodex.yizhida.util.ToolPicture
import com.torvodex.yizhida.util.Tools
import com.torvodex.yizhida.web.model.LoadParams
import com.torvodex.yizhida.web.model.WebViewModel
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

import java.io.File
import java.io.FileNotFoundException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class NoTitleWebActivity : BaseViewBindingActivity<ActivityWebInventoryBinding>(), OnJSActionListener {

    /**
     * Request code for the system file chooser; onActivityResult only treats a result as a chooser
     * result when uploadMessage is also set.
     */
    private val FILECHOOSER_RESULTCODE = 1

    private var webView: WebView? = null
    /**
     * Pending callback from onShowFileChooser. WebView expects exactly one onReceiveValue call for
     * each chooser it opens. onActivityResult resets this to null at its end, whatever the request
     * code.
     */
    private var uploadMessage: ValueCallback<Array<Uri>>? = null

    /**
     * Becomes true the first time page progress reaches 100, so the spinner shown in initView is
     * hidden only once and later navigations do not touch it.
     */
    private var isInit = false
    /**
     * Set from the page's crop flag in showImgSelect and read when the album or camera result
     * arrives, to choose between cropping and sending the image directly.
     */
    private var isCrop = false
    /**
     * Raw params of the last jumpSettledPage message with billingType 5; the billingInfoLiveData
     * observer reads the fee totals from it.
     */
    private var otherParamsJson = ""
    private var mGetPhotoPop: GetPhotoPop? = null

    /**
     * Built from the logged-in employee's url with /webapp/#/ appended, so page routes are hash
     * fragments added after it.
     */
    private var baseUrl = MedicalApplication.sInstance.loginEmployee.url + "/webapp/#/"

    /**
     * Default route, used when the launching intent carries no non-empty url extra.
     */
    private var url = "${baseUrl}inventory"

    /**
     * Bound to the looper of the thread that constructs the activity. It moves jsAction work onto
     * that thread and defers the title measurement; onDestroy clears its queue.
     */
    private val handler = Handler(Looper.myLooper()!!)

    val webViewModel: WebViewModel by lazy {
        ViewModelProvider(this).get(WebViewModel::class.java)
    }

    val cashViewModel: CashViewModel by lazy {
        ViewModelProvider(this).get(CashViewModel::class.java)
    }

    val fileViewModel: FileModel by lazy {
        ViewModelProvider(this).get(FileModel::class.java)
    }


    /**
     * Returns a new binding each time it is called, inflated from this activity's layoutInflater.
     */
    override fun getViewBinding(): ActivityWebInventoryBinding? {
        return ActivityWebInventoryBinding.inflate(layoutInflater)

    }

    /**
     * The WebView is paused before the activity itself; the ?. makes this a no-op once onDestroy
     * has cleared the field.
     */
    override fun onPause() {
        webView?.let {
            it.onPause()
        }
        super.onPause()
    }


    /**
     * Runs in this order: the spinner is shown until onProgressChanged first reaches 100, an
     * optional url extra replaces the default route, the WebView is built and attached, and the
     * bridge is registered before loadUrl. The popup and the observers are set up after the load
     * has started.
     */
    override fun initView() {

        showProgress()

        // Tapping the title asks the page to show its own doctor picker; nothing native opens.
        viewBinding?.ilTitleBar?.tvTitle?.setOnClickListener {
            showPageDoctorPicker()
        }

        // 从Intent获取URL参数
        intent.getStringExtra("url")?.let {
            // An empty extra keeps the default inventory route.
            if(!TextUtils.isEmpty(it)){
                url = it
            }
        }

        viewBinding?.ilTitleBar?.tvBack?.setOnClickListener {
            onBackPressed()
        }

        // Created in code rather than from the layout and added to flWebContainer by hand, so
        // onDestroy must detach and destroy it itself.
        webView = WebView(applicationContext).apply {

            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true
                allowFileAccess = true
                allowContentAccess = true
                // Pages loaded from file URLs get neither universal access nor access to other
                // files.
                allowUniversalAccessFromFileURLs = false
                allowFileAccessFromFileURLs = false
                setAppCachePath(applicationContext.cacheDir.absolutePath)
                setAppCacheEnabled(true)
                setGeolocationEnabled(true)
                cacheMode = WebSettings.LOAD_DEFAULT
            }

            webViewClient = MyWebClient()
            webChromeClient = UploadWebChromeClient()
        }

        viewBinding?.flWebContainer?.addView(webView)

        // Remote debugging of page content is enabled only when the app build is debuggable.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        //加载URL
        webView?.addJavascriptInterface(SafeWebViewBridge(this), "AndroidBridge")
        // The AndroidBridge object is already registered at this point, so scripts on the first
        // page load can reach it.
        webView?.loadUrl(url)

        // Created once here. onResume, onDestroy, onActivityResult and dispatchCallback
        // dereference it with !!, so they depend on initView having run first.
        mGetPhotoPop = GetPhotoPop(this)

        // 清除图片缓存
        if (mGetPhotoPop!!.tempFile.exists()) {
            // A crop output left over from an earlier run could otherwise pass the tempFile.exists
            // check in the REQUEST_CROP branch.
            mGetPhotoPop!!.tempFile.delete()
        }

        initTitleMaxWidth()

        // Observers are tied to this activity's lifecycle, so results are delivered only while it
        // is at least started.
        initViewModel()
    }

    private fun initViewModel() {

        // The upload result goes back under the fixed callback name uploadResult, not under the
        // callbackId of the uploadImg message. It also hides the progress that dispatchCallback
        // showed.
        fileViewModel.uploadLiveData.observe(this){ result->
            println("uploadLiveData " + Gson().toJson(result))
            val jsCode = "window.handleNativeCallback('uploadResult', ${Gson().toJson(result)});"
            webView?.evaluateJavascript(jsCode, null)

            hideProgress()
        }

        // The pair carries the appointment first and a display flag second. The flag is stored in
        // a static field of PatientAnamnesisActivity before that activity starts, and the value 4
        // tells it where it was opened from.
        webViewModel.infoLiveData.observe(this){
            hideProgress()
            val patientAnamnesis = Intent(getContext(), PatientAnamnesisActivity::class.java)
            patientAnamnesis.putExtra("appointment_appointment_info", it.first)
            PatientAnamnesisActivity.sShowOfficeVisitInfo = it.second
            patientAnamnesis.putExtra("anamnesis_from_activity", 4)
            patientAnamnesis.putExtra("anamnesis_appointment", it.first)
            startActivity(patientAnamnesis)
        }

        webViewModel.errorLiveData.observe(this){
            hideProgress()
            showToast(it)
        }

        // The fetched employee replaces the global loginEmployee; baseUrl and url, computed
        // earlier, keep their values.
        webViewModel.userInfoLiveData.observe(this){
            hideProgress()
            MedicalApplication.sInstance.loginEmployee = it
        }

        // Builds a Billing from the server response. The patient name is copied only when Patient
        // is present. Total fee and real total are read from otherParamsJson, which
        // jumpSettledPage stores before it requests this data.
        cashViewModel.billingInfoLiveData.observe(this){ resp ->
            hideProgress()
            val billingItem =
                GsonUtils.getGson().fromJson(resp, BillingCountCashier::class.java)

            val billing = Billing()
            if (billingItem.Patient != null) {
                billing.setPatientName(billingItem.Patient.patientName)
            }
            billing.StorehouseName = billingItem.StorehouseName
            billing.setTradeTime(billingItem.TradeTime)
            billing.setCashierName(billingItem.CashierName)
            billing.setBillingNo(billingItem.BillingNo)

            val billingJson =
                GsonUtils.getGson().fromJson(otherParamsJson, Billing::class.java)

            billing.setTotalFee(billingJson.totalFee)
            billing.setTotalFeeReal(billingJson.totalFeeReal)


            val intent = Intent(this, SaleRecordDetailActivity::class.java)
            val drugList = billingItem.DrugSaleList
            // This cast needs the list to be an ArrayList at runtime; any other List type throws
            // ClassCastException.
            val chargeItemList = billingItem.ChargeItemList as ArrayList<ChargeItem>
            intent.putExtra("settlement_is_already_paid", true)
            intent.putExtra("SALE_RECORD_LIST", drugList)
            intent.putExtra("SALE_BILLING", billing)
            intent.putExtra("SALE_ITEM_LIST", chargeItemList)
            startActivity(intent)


        }

        cashViewModel.errorLiveData.observe(this){
            hideProgress()
            showToast(it)
        }
    }

    /**
     * The page handles the picker itself, and its reply to this script is ignored.
     */
    private fun showPageDoctorPicker(){
        val jsCode = "window.handleNativeCallback('webPageShowDoctorPicker',{})"
        webView?.evaluateJavascript(jsCode) {
        }
    }

    /** 输出标题栏各部分的宽度 */
    private fun initTitleMaxWidth() {
        // Posting defers the read until after the current message, by which time layout has
        // usually given the views their widths. The result is only printed.
        handler.post {
            val widthTitle = viewBinding?.ilTitleBar?.tvTitle?.width ?: 0
            System.out.println("initTitleMaxWidth " + viewBinding?.ilTitleBar?.tvBack?.width + " " + viewBinding?.ilTitleBar?.llRigh?.width)
        }
    }

    /**
     * Resumes the WebView after the activity.
     */
    override fun onResume() {
        super.onResume()

        webView?.let {
            it.onResume()
        }

        //返回弹窗没有处理，需要把之前弹窗关闭
        if (mGetPhotoPop!!.isShowing) {
            mGetPhotoPop!!.dismiss()
        }
    }

    /**
     * Teardown order: the cropped temp file is deleted and the cache cleared, pending handler
     * posts are dropped so no queued dispatch touches a destroyed view, and the bridge is removed
     * and the view detached before destroy is called.
     */
    override fun onDestroy() {
        // 清除图片缓存
        if (mGetPhotoPop!!.tempFile.exists()) {
            mGetPhotoPop!!.tempFile.delete()
        }

        // 清除WebView缓存
        webView?.clearCache(true)

        handler.removeCallbacksAndMessages(null)

        webView?.let { webView ->
            // 先移除JS接口（与addJavascriptInterface的名称一致），再从容器中移除
            webView.removeJavascriptInterface("AndroidBridge")
            viewBinding?.flWebContainer?.removeView(webView)

            // 停止加载并释放WebView
            webView.stopLoading()
            webView.destroy()
        }

        // With the field null, later sendToWeb or evaluateJavascript calls from coroutines that
        // are still running skip through ?. and do nothing.
        webView = null

        super.onDestroy()

    }

    /**
     * Back moves through the WebView history first; the activity closes only when the page has no
     * earlier entry.
     */
    override fun onBackPressed() {
        webView?.let {
            if (it.canGoBack()) {
                it.goBack()
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * Branches by request code: file chooser, scanner (547, started by scanCode), album, camera,
     * then crop. Each image branch ends in sendBase64Data, unless it hands the image to the
     * cropper first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == FILECHOOSER_RESULTCODE && uploadMessage != null) {
            uploadMessage?.let {
                // A multi-select result arrives as clipData, so picking three files gives an array
                // of three URIs. A single pick uses data.data, and a cancel or empty result gives
                // null.
                var results = if (resultCode == RESULT_OK && data != null) {

                    val clipData = data.clipData
                    if (clipData != null) {
                        Array(clipData.itemCount) { i ->
                            data.clipData!!.getItemAt(i).uri
                        }
                    } else if (data.data != null) {
                        arrayOf(data.data!!)
                    } else null
                } else null

                // Passing null on cancel still completes the chooser request, so the page's file
                // input can be used again.
                it.onReceiveValue(results)
            }
        } else if (requestCode == 547 && resultCode == RESULT_OK) {

            // The scanned text is quoted with JSONObject.quote, so quotes or backslashes in it
            // stay inside the JS string literal; a"b becomes "a\"b".
            data!!.getStringExtra("qrCode")?.let { qrCode ->
                val jsCode = "window.handleNativeCallback('scanResultFromApp'," + JSONObject.quote(qrCode) + ")"
                webView?.evaluateJavascript(jsCode) {
                }
            }


        } else if (requestCode == GetPhotoPop.REQUEST_ALBUM) {
            // Only the presence of data is checked here, not resultCode.
            if (data != null) {
                mGetPhotoPop!!.setImageUri(data.data)
                if (isCrop) {
                    mGetPhotoPop!!.cropImageUri(mGetPhotoPop!!.imageUri)
                } else {
                    val picPath = mGetPhotoPop!!.getRealFilePath(
                        this,
                        mGetPhotoPop!!.imageUri
                    )
                    val file = File(picPath)
                    if (file.exists()) {
                        // 图片路径
                        val path = mGetPhotoPop!!.getRealFilePath(
                            this,
                            mGetPhotoPop!!.imageUri
                        )
                        val mFile = File(path)
                        // Tells the page to show its loading state before compression starts.
                        webView?.evaluateJavascript("window.handleNativeCallback('showLoad', '')") {
                        }
                        try {
                            // Compression runs on the IO dispatcher, and sending returns to Main.
                            // The random id, for example 42 padded to 0042, becomes the callbackId
                            // passed to handleNativeCallback.
                            CoroutineScope(Dispatchers.IO).launch {
                                val imgCode = PhotoCompressUtil.bitmapToString2(mFile.path)

                                withContext(Dispatchers.Main) {
                                    // 生成4位随机数字（0000-9999）
                                    val randomId = (0..9999).random().toString().padStart(4, '0')
                                    sendBase64Data(randomId,imgCode)
                                }
                            }


                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } else if (requestCode == GetPhotoPop.REQUEST_CAMERA) {
            //相机
            val file = File(mGetPhotoPop!!.getRealFilePath(this, mGetPhotoPop!!.imageUri))
            // Camera result. The EXIF rotation is read first; if it is non-zero, for example 90, a
            // rotated bitmap is saved to MediaStore and imageUri points to that copy, so the path
            // lookup below uses the upright image.
            if (file.exists()) {
                val degree = ToolPicture.readPictureDegree(
                    Tools.getPathFromUri(
                        this,
                        mGetPhotoPop!!.imageUri
                    )
                )
                Log.i("HQL", "orientation : $degree")
                if (Math.abs(degree) > 0) {
                    val bitmap: Bitmap = ToolPicture.rotaingBitmap(
                        degree, ToolPicture.getBitmapFromUri(
                            mGetPhotoPop!!.imageUri,
                            this
                        )
                    )
                    mGetPhotoPop!!.setImageUri(
                        Uri.parse(
                            MediaStore.Images.Media.insertImage(
                                contentResolver,
                                bitmap,
                                null,
                                null
                            )
                        )
                    )
                }
                // The same crop-or-send choice as the album branch, applied to the possibly
                // rotated image.
                if (isCrop) {
                    mGetPhotoPop!!.cropImageUri(mGetPhotoPop!!.imageUri)
                } else {
                    val picPath = mGetPhotoPop!!.getRealFilePath(
                        this,
                        mGetPhotoPop!!.imageUri
                    )
                    val mFile = File(picPath)
                    if (mFile.exists()) {
                        try {
                            CoroutineScope(Dispatchers.IO).launch {
                                val imgCode = PhotoCompressUtil.bitmapToString2(mFile.path)

                                withContext(Dispatchers.Main) {
                                    // 生成4位随机数字（0000-9999）
                                    val randomId = (0..9999).random().toString().padStart(4, '0')
                                    sendBase64Data(randomId,imgCode)
                                }
                            }

                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } else if (requestCode == GetPhotoPop.REQUEST_CROP) {
            // The cropper writes its output to tempFile, which is compressed with bitmapToString
            // rather than the bitmapToString2 used for uncropped images.
            if (resultCode == RESULT_OK) {
                if (mGetPhotoPop!!.tempFile.exists()) {
                    try {
                        CoroutineScope(Dispatchers.IO).launch {
                            val imgCode = PhotoCompressUtil.bitmapToString(mGetPhotoPop!!.tempFile.path)

                            withContext(Dispatchers.Main) {
                                // 生成4位随机数字（0000-9999）
                                val randomId = (0..9999).random().toString().padStart(4, '0')
                                sendBase64Data(randomId,imgCode)
                            }
                        }
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Cleared after every request code, so a later chooser starts with no pending callback.
        uploadMessage = null
    }

    /**
     * Empty params are ignored, and a message without method throws JSONException to the caller.
     * tokenExpired is handled right away: login status becomes 2, the saved password is cleared,
     * all activities finish, the logout event is posted and login opens in a new task with clear
     * set.
     */
    @Throws(JSONException::class)
    override fun jsAction(callbackId: String, jsonParams: String) {
        if (TextUtils.isEmpty(jsonParams)) return

        val jsonObject = JSONObject(jsonParams)

        val method = jsonObject.getString("method")


        if(method == "tokenExpired"){
            PreferenceUtils.setPrefInt(applicationContext, "loginStatus", 2)
            PreferenceUtils.setPrefString(applicationContext, "password", "")
            AppManager.getAppManager().finishAllActivity()
            EventBus.getDefault().post(LogoutOrSwitchAccountEvent())
            val intent = Intent(getContext(), LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("clear", true)
            startActivity(intent)
            return
        }

        // 必须在主线程执行UI操作
        handler.post {
            // Parsing into JSMessage and dispatching both run on the handler's thread, where views
            // and the WebView may be touched.
            val jsMessage =
                GsonUtils.getGson().fromJson(jsonParams, JSMessage::class.java)

          dispatchCallback(jsMessage)
        }

    }


    /**
     * The default jsCode acknowledges the message's callbackId with an empty object after the
     * when. Branches that return skip this acknowledgement, except scanCode, which sends it
     * itself. Unknown methods reach the acknowledgement below.
     */
    private fun dispatchCallback(jsMessage: JSMessage){
        val jsCode = "window.handleNativeCallback('${jsMessage.callbackId}', {});"

        when(jsMessage.method){
            "uploadImg" -> {
                val params = jsMessage.params

                showProgress()

                // The result returns to the page through the uploadLiveData observer.
                fileViewModel.saveFileOnOSS(params)

                return
            }
            "loadPageInfoFromApp" -> {

                // Replies with session details taken from the logged-in employee. ClinicURL is the
                // employee url plus the RPC path, Culture and Platform are fixed values, and
                // OtherParams is filled only when the launching intent has a params extra.
                val account = MedicalApplication.sInstance.loginEmployee
                val loadParams = LoadParams()
                loadParams.ClinicURL = MedicalApplication.sInstance.loginEmployee.url + "/Api/RpcService.ashx"

                val requestData = RequestData()
                loadParams.EmployeeID = account.employeeID.toString()
                loadParams.EmployeeName = account.employeeName
                loadParams.ClinicID = account.clinicID.toString()
                loadParams.ClinicName = account.clinicName
                // Version comes from a freshly constructed RequestData.
                loadParams.Version = requestData.version
                loadParams.Culture = "zh"
                loadParams.ServiceToken = account.serviceToken
                loadParams.DeviceID = account.deviceID.toString()
                loadParams.Platform = "1"
                loadParams.EmployeeRole = account.employeeRole
                loadParams.GlobalURL = Constants.getGlobalHostUrl()
                loadParams.FileURL = Constants.getFileHostUrl()


                val paramsStr = intent.getStringExtra("params")
                paramsStr?.let {
                    loadParams.OtherParams = it
                }


                val jsCode = "window.handleNativeCallback('${jsMessage.callbackId}', ${Gson().toJson(loadParams)});"
                webView?.evaluateJavascript(jsCode) {
                }

                return
            }
            "scanCode" -> {
                // 请求相机权限
                AndPermission.with(this)
                    .runtime()
                    .permission(*Permission.Group.CAMERA)
                    .onGranted { permissions ->
                        // 权限授予成功，执行需要相机权限的操作
                        val intent = Intent(this, BarcodeScanActivity::class.java)
                        intent.putExtra("barcode_scan_function", BarcodeFunctionEnum.Web)
                        // The scan result comes back to onActivityResult under request code 547.
                        startActivityForResult(intent, 547)
                    }
                    .onDenied { permissions ->
                        // 权限授予失败，显示提示信息或提醒用户需要开启权限
                        Toast.makeText(applicationContext, "请去系统权限设置处打开摄像头使用权限", Toast.LENGTH_SHORT).show()
                    }
                    .start()



                // The acknowledgement goes out at once, before the permission prompt or the scan
                // completes; the scanned value arrives later as scanResultFromApp.
                webView?.evaluateJavascript(jsCode) {
                }

                return
            }
            "showImgSelect" -> {
                // A missing crop key means no cropping. The popup toggles: a second showImgSelect
                // while it is open closes it.
                val json = JSONObject(jsMessage.params)
                isCrop = if (json.has("crop")) {
                    json.getBoolean("crop")
                } else {
                    false
                }


                if (mGetPhotoPop!!.isShowing) {
                    mGetPhotoPop!!.dismiss()
                } else {
                    mGetPhotoPop!!.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
                }

                return
            }
            "jumpSettledPage" -> {
                // billingType 2 or 3 opens AlreadyPaidActivity with the billing and visit ids.
                // Type 5 saves the params and fetches drug billing details, which the
                // billingInfoLiveData observer then shows. Other types do nothing, and no
                // acknowledgement is sent in any of these cases.
                val orderJson = GsonUtils.getGson().fromJson(jsMessage.params, Billing::class.java)

                if(orderJson.billingType == 3 || orderJson.billingType == 2){


                    val intent = Intent(getContext(), AlreadyPaidActivity::class.java)
                    intent.putExtra("key_billing_id", orderJson.billingID)

                    intent.putExtra(
                        "ANAMNESIS_APPOINTMENT_VISIT_ID",
                        orderJson.visitID
                    )

                    startActivity(intent)
                }else if(orderJson.billingType == 5){
                    showProgress()
                    otherParamsJson = jsMessage.params

                    cashViewModel.getDrugBillingInfo(orderJson.billingID)
                }

                return
            }
            "finishPage" -> {
                // Closes the page without acknowledging the callback.
                finish()
                return
            }
            "updateUserInfo" -> {
                // Returns without any native action or acknowledgement.
                return
            }
            else -> {}
        }

        // Reached by unknown methods; the page still receives an empty-object reply for its
        // callbackId.
        webView?.evaluateJavascript(jsCode) {
        }

    }

    /**
     * 发送Base64数据（自动判断分批）
     */
    fun sendBase64Data(callbackId: String, base64String: String) {
        // Strings up to 20480 characters go out in one message marked success. Longer ones are
        // sent as a start message, numbered chunks and an end message. For example, 50000
        // characters give totalChunks = (50000 + 20479) / 20480 = 3, covering 0..20480,
        // 20480..40960 and 40960..50000.
        val maxChunkSize = 20480
        val totalLength = base64String.length

        // 数据较小时直接一次性发送
        if (totalLength <= maxChunkSize) {
            println("小数据直接发送==============================")
            val successResponse = JSONObject().apply {
                put("success", true)
                put("type", "base64_data")
                put("data", base64String)
            }
            sendToWeb(callbackId, successResponse)
            return
        }

        // 数据较大时分批发送
        val totalChunks = (totalLength + maxChunkSize - 1) / maxChunkSize

        try {
            // 发送开始分批传输的通知
            val startResponse = JSONObject().apply {
                put("type", "base64_start")
                put("totalChunks", totalChunks)
                put("totalSize", totalLength)
            }
            sendToWeb(callbackId, startResponse)

            // 协程分批发送
            CoroutineScope(Dispatchers.IO).launch {
                // Each chunk is sent on Main and finishes posting before the next is cut.
                // WebView.post runs in FIFO order, so the page receives the chunks in index order,
                // followed by the end message.
                for (chunkIndex in 0 until totalChunks) {
                    val startIndex = chunkIndex * maxChunkSize
                    val endIndex = minOf((chunkIndex + 1) * maxChunkSize, totalLength)

                    // 提取当前分片数据
                    val chunkData = base64String.substring(startIndex, endIndex)

                    // 构建分片响应
                    val chunkResponse = JSONObject().apply {
                        put("type", "base64_chunk")
                        put("chunkIndex", chunkIndex)
                        put("chunkData", chunkData)
                    }

                    // 切回主线程发送数据
                    withContext(Dispatchers.Main) {
                        sendToWeb(callbackId, chunkResponse)
                    }

                    // 分批发送间隔控制
                    if (chunkIndex % 10 == 0) {
                        // Yields at chunk indices 0, 10, 20 and so on, letting other coroutines
                        // run during long transfers.
                        yield()
                    }
                }

                // 发送分批传输完成的通知
                withContext(Dispatchers.Main) {
                    val endResponse = JSONObject().apply {
                        put("type", "base64_end")
                        put("totalChunks", totalChunks)
                    }
                    sendToWeb(callbackId, endResponse)
                }
            }
        } catch (e: Exception) {
            // Catches errors raised while building or sending the start message and launching the
            // coroutine; the chunk loop runs later inside the coroutine.
            val errorResponse = JSONObject().apply {
                put("type", "base64_error")
                put("error", e.message)
            }
            sendToWeb(callbackId, errorResponse)
        }
    }

    /**
     * 发送数据到Web端（确保主线程执行）
     */
    fun sendToWeb(callbackId: String, data: JSONObject) {
        // 确保在主线程执行WebView操作
        webView?.post {
            // Posted to the WebView's queue, so the script runs on the UI thread. The existence
            // check means a page without handleNativeCallback gets no call and no script error.
            // The data is inserted as JSON text, which is a valid JS object literal.
            val jsScript = """
                if (window.handleNativeCallback) {
                    window.handleNativeCallback('$callbackId', $data);
                }
            """.trimIndent()


            webView?.evaluateJavascript(jsScript, null)

        }
    }


    /**
     * A load error is shown as a toast only for the main frame; failed sub-resources stay silent.
     * Both intercept overrides defer to the default behaviour, so requests load normally.
     */
    inner class MyWebClient : WebViewClient() {

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            if (request.isForMainFrame) {
                ToastUtil.showCenter(getContext(), "加载出错!")
            }
            super.onReceivedError(view, request, error)
        }

        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
            return super.shouldInterceptRequest(view, url)
        }
    }

    /**
     * Handles progress, file chooser and console events for the page.
     */
    inner class UploadWebChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            println("onProgressChanged $newProgress")
            // Only the first completed load hides the spinner shown in initView.
            if (!isInit && newProgress >= 100) {
                hideProgress()
                isInit = true
            }
            super.onProgressChanged(view, newProgress)
        }

        /**
         * A still-pending callback is completed with null before it is replaced. Returning true
         * means this class owns the request and must later call onReceiveValue, which
         * onActivityResult does.
         */
        override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
            uploadMessage?.onReceiveValue(null)
            uploadMessage = filePathCallback

            openImageChooserActivity()
            return true
        }

        /**
         * Accepts any MIME type despite the chooser title; the result comes back under
         * FILECHOOSER_RESULTCODE.
         */
        private fun openImageChooserActivity() {
            val contentIntent = Intent(Intent.ACTION_GET_CONTENT)
            contentIntent.addCategory(Intent.CATEGORY_OPENABLE)
            contentIntent.type = "*/*"
            startActivityForResult(
                Intent.createChooser(contentIntent, "Image Chooser"),
                FILECHOOSER_RESULTCODE
            )
        }

        /**
         * Page console output is logged under the MyApplication tag.
         */
        override fun onConsoleMessage(message: ConsoleMessage): Boolean {
            // 处理控制台消息
            android.util.Log.d("MyApplication", message.message())
            return true // 返回true表示已经处理了消息，防止默认行为
        }
    }


}
