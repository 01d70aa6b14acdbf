/*
 * Hosts a report web app in a WebView and connects its JavaScript calls to native screens. Pages
 * call the "AndroidBridge" interface, which is given this fragment as its listener; jsAction
 * parses each request and dispatchCallback either answers through window.handleNativeCallback or
 * opens WebActivity, NoTitleWebActivity or PatientAnamnesisActivity. The pageInfo string is state
 * shared by these calls: it is seeded from the arguments, replaced by some page messages, and
 * returned to the page on request. File uploads go through a stored ValueCallback that
 * onShowFileChooser sets and onActivityResult answers. initView must run after the binding exists,
 * which is why onViewCreated calls it.
 */
package com.torvodex.yizhida.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvodex.yizhida.MedicalApplication
import com.torvodex.yizhida.activity.appointment.PatientAnamnesisActivity
import com.torvodex.yizhida.activity.login.LoginActivity
import com.torvodex.yizhida.base.BaseViewBindingFragment
import com.torvodex.yizhida.bean.AppointmentInfo
import com.torvodex.yizhida.databinding.FragmentWebBinding
import com.torvodex.yizhida.eventbus.LogoutOrSwitchAccountEvent
import com.torvodex.yizhida.util.AppManager
import com.torvodex.yizhida.util.CommonUtils
import com.torvodex.yizhida.util.GsonUtils
import com.torvodex.yizhida.util.PreferenceUtils
import com.torvodex.yizhida.util.ToastUtil
import com.torvodex.yizhida.web.model.LoadPageInfoFromAppParams
import com.torvodex.yizhida.web.model.WebDoctor
import com.torvodex.yizhida.web.model.WebViewModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class WebFragment : BaseViewBindingFragment<FragmentWebBinding>(), OnJSActionListener {
    private var webView: WebView? = null
    /**
     * Request code shared by openImageChooserActivity and onActivityResult; a result is handed to
     * the page only when the two match.
     */
    private val FILECHOOSER_RESULTCODE = 1
    /**
     * JSON text handed back to the page by loadPageInfoFromApp and forwarded to WebActivity; the
     * push2Doctor* and updatePageInfo2App messages overwrite it.
     */
    private var pageInfo: String = ""
    /**
     * Page's pending file chooser callback, kept from onShowFileChooser until onActivityResult
     * answers it.
     */
    private var uploadMessage: ValueCallback<Array<Uri>>? = null

    /**
     * Web app base with a hash route, so if the employee url is U, pages load as
     * U/webapp/#/<route> and the start page is U/webapp/#/home.
     */
    private var baseUrl = MedicalApplication.sInstance.loginEmployee.url + "/webapp/#/"
    private var url = baseUrl + "home"
    /**
     * Bound to the looper of the thread that constructs the fragment; jsAction posts work here so
     * dispatchCallback runs on that thread.
     */
    private val handler= Handler(Looper.myLooper()!!)

    fun initView() {
        arguments?.apply {
            pageInfo = getString("pageInfo", "")
            if (!getBoolean("isShowBack", true)) {
                viewBinding.ilTitleBar.tvBack.visibility = android.view.View.GONE
            }
        }

        // Reset so that UploadWebChromeClient hides the progress indicator once, on the first load
        // that reaches 100.
        isInit = false
        showProgress()

        viewBinding.ilTitleBar.ivArrow.visibility = android.view.View.GONE
        viewBinding.ilTitleBar.tvTitle.text = "报表"
        if (!TextUtils.isEmpty(url)) {
            url = url
        }
        if (!TextUtils.isEmpty(pageInfo)) {
            pageInfo = pageInfo
        }

        viewBinding.ilTitleBar.tvBack.setOnClickListener {
            onBackPressed()
        }

        // A previous WebView is detached and destroyed before a new one is built, so the container
        // never holds two instances.
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.setAppCachePath(requireContext().cacheDir.absolutePath)
            settings.setAppCacheEnabled(true)
            settings.setGeolocationEnabled(true)
            settings.setCacheMode(WebSettings.LOAD_DEFAULT)
            webViewClient = MyWebClient()
            webChromeClient = UploadWebChromeClient()
        }
        viewBinding.flWebContainer.addView(webView)

        WebView.setWebContentsDebuggingEnabled(false)
        // Registered before loadUrl so the bridge already exists on the first page load.
        webView?.addJavascriptInterface(SafeWebViewBridge(this), "AndroidBridge")
        webView?.loadUrl(url)


        initTitleMaxWidth()

        initViewModel()
    }

    private fun initViewModel() {
        // Fired after push2VisitDetail requests an appointment; first is the appointment info sent
        // as two extras, second is stored in the static sShowOfficeVisitInfo before the activity
        // starts.
        webViewModel.infoLiveData.observe(viewLifecycleOwner) {
            hideProgress()
            val intent = Intent(context, PatientAnamnesisActivity::class.java)
            intent.putExtra("appointment_appointment_info", it.first)
            PatientAnamnesisActivity.sShowOfficeVisitInfo = it.second
            intent.putExtra("anamnesis_from_activity", 4)
            intent.putExtra("anamnesis_appointment", it.first)
            startActivity(intent)
        }

        webViewModel.errorLiveData.observe(viewLifecycleOwner) {
            hideProgress()
            ToastUtil.showCenter(requireContext(), it)
        }
    }

    /**
     * Calls the page's handler with the id 'webPageShowDoctorPicker' and an empty object; the
     * script result is ignored.
     */
    private fun showPageDoctorPicker() {
        webView?.evaluateJavascript(
            "window.handleNativeCallback('webPageShowDoctorPicker',{})"
        ) {

        }
    }

    /**
     * Posted so the widths are read after the current message rather than inside initView.
     */
    private fun initTitleMaxWidth() {
        handler.post {
            val maxWidth = viewBinding.ilTitleBar.tvTitle.getWidth()
            println("initTitleMaxWidth " + viewBinding.ilTitleBar.tvBack.getWidth() + " " + viewBinding.ilTitleBar.llRigh.getWidth())
        }

    }

    /**
     * Only failures of the main document show a toast; failed subresources such as images stay
     * silent.
     */
    inner class MyWebClient : WebViewClient() {
        override fun onReceivedError(
            view: android.webkit.WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            if (request?.isForMainFrame == true) {
                ToastUtil.showCenter(context, "加载出错!")
            }
            super.onReceivedError(view, request, error)
        }
    }

    inner class UploadWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            println("onProgressChanged ${newProgress}")
            // The isInit guard keeps later navigations that reach 100 from calling hideProgress
            // again.
            if (!isInit && newProgress >= 100) {
                hideProgress()
                isInit = true
            }
            super.onProgressChanged(view, newProgress)
        }

        override fun onShowFileChooser(
            webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // An earlier pending request is answered with null so the page is not left waiting
            // before the callback is replaced.
            if (uploadMessage != null) {
                uploadMessage!!.onReceiveValue(null)
                uploadMessage = null
            }
            uploadMessage = filePathCallback
            openImageChooserActivity()
            // Returning true tells the WebView the app owns the chooser and will call
            // filePathCallback itself.
            return true
        }

        private fun openImageChooserActivity() {
            val contentIntent = Intent(Intent.ACTION_GET_CONTENT)
            contentIntent.addCategory(Intent.CATEGORY_OPENABLE)
            // Accepts any MIME type, not only images.
            contentIntent.type = "*/*"
            startActivityForResult(
                Intent.createChooser(contentIntent, "Image Chooser"),
                FILECHOOSER_RESULTCODE
            )
        }

        /**
         * Returning true marks the message as handled after it is written to the debug log.
         */
        override fun onConsoleMessage(message: ConsoleMessage): Boolean {
            Log.d("MyApplication", message.message())
            return true
        }
    }

    private var isInit = false

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    /**
     * Clearing the handler drops dispatchCallback runs still queued by jsAction, so none reaches
     * the WebView after it is destroyed.
     */
    override fun onDestroy() {
        // 1. 清除网页缓存
        webView?.clearCache(true)

        // 2. 清理 Handler 任务
        handler.removeCallbacksAndMessages(null)

        // 3. 手动释放WebView
        webView?.apply {
            // 先移除JS接口
            removeJavascriptInterface("AndroidBridge")
            // 移除布局中的WebView
            viewBinding?.flWebContainer?.removeView(this)
            // 停止加载
            stopLoading()
            // 释放WebView
            destroy()
        }

        // 4. 置空引用
        webView = null

        super.onDestroy()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentWebBinding = FragmentWebBinding.inflate(inflater, container, false)

    val webViewModel by lazy {
        ViewModelProvider(this).get(WebViewModel::class.java)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    /**
     * Moves back only in the web history; with no earlier page, nothing happens.
     */
    fun onBackPressed() {
        if (webView?.canGoBack() == true) {
            webView?.goBack() // goBack()表示返回webView的上一页面
        }
    }



    /**
     * A multi-select result with three clipData items gives an array of three URIs, a single pick
     * gives a one-element array, and a cancel or missing data gives null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == uploadMessage) return
            val result =
                if (data == null || resultCode != Activity.RESULT_OK) null else {
                    if (data.clipData != null) {
                        val numSelectedFiles = data.clipData!!.itemCount
                        Array(numSelectedFiles) { i -> data.clipData!!.getItemAt(i).uri }
                    } else if (data.data != null) {
                        arrayOf(data.data!!)
                    } else {
                        null
                    }
                }
            uploadMessage!!.onReceiveValue(result)
        }
        // Cleared for any request code, so a later chooser starts without a stale callback.
        uploadMessage = null
    }

    /**
     * Empty params are ignored; otherwise the text must be a JSON object with a "method" string,
     * or JSONObject/getString throws.
     */
    override fun jsAction(callbackId: String, jsonParams: String) {
        if (!TextUtils.isEmpty(jsonParams)) {

            val jsonObject = JSONObject(jsonParams)
            if (jsonObject.getString("method") == "tokenExpired") {
                // 退出登录
                PreferenceUtils.setPrefInt(requireContext(), "loginStatus", 2)
                PreferenceUtils.setPrefString(requireContext(), "password", "")
                AppManager.getAppManager().finishAllActivity()
                EventBus.getDefault().post(LogoutOrSwitchAccountEvent())
                val intent = Intent(context, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("clear", true)
                startActivity(intent)
            } else {
                // Every other method is parsed into JSMessage and dispatched on the handler's
                // looper.
                handler.post {
                    val jsMessage = GsonUtils.getGson().fromJson(jsonParams, JSMessage::class.java)
                    dispatchCallback(jsMessage)
                }
            }
        }
    }

    private fun dispatchCallback(jsMessage: JSMessage) {
        // 根据JS传入的方法名称，进行相应跳转
        val jsCallbackStr = "window.handleNativeCallback('" + jsMessage.callbackId + "', {});"
        when (jsMessage.method) {
            "push2DoctorVisitRecord", "push2DoctorRevenue", "push2DoctorEvaluation", "push2DoctorStatistic" -> {
                pageInfo = jsMessage.params
                // Navigation runs in the evaluateJavascript result callback, so it starts only
                // after the page has been acknowledged.
                webView?.evaluateJavascript(jsCallbackStr) {
                    if (CommonUtils.isFastClick()) {
                        return@evaluateJavascript
                    }

                    val intent = Intent(requireContext(), WebActivity::class.java)
                    // Removes every backslash before parsing, turning {\"CurDoctor\":...} into
                    // {"CurDoctor":...}; backslashes inside values are removed too.
                    val unescapedParams = jsMessage.params.replace("\\", "")
                    val webDoctor = GsonUtils.getGson().fromJson(unescapedParams, WebDoctor::class.java)
                    intent.putExtra("pageInfo", pageInfo)
                    intent.putExtra("title", webDoctor.CurDoctor?.doctorName)
                    intent.putExtra("showTitleArrow", true)
                    // The local url shadows the field; push2DoctorRevenue, for example, opens
                    // baseUrl + "doctorRevenue", and only push2DoctorStatistic adds
                    // showVisitRecord.
                    var url = baseUrl
                    when (jsMessage.method) {
                        "push2DoctorVisitRecord" -> {
                            url += "doctorVisitRecord"
                        }

                        "push2DoctorRevenue" -> {
                            url += "doctorRevenue"
                        }

                        "push2DoctorEvaluation" -> {
                            url += "doctorEvaluate"
                        }

                        "push2DoctorStatistic" -> {
                            url += "doctorStatistic"
                            intent.putExtra("showVisitRecord", true)
                        }
                    }
                    intent.putExtra("url", url)
                    startActivity(intent)
                }
            }

            "push2PayTypeListDetail" -> {
                // Opens the detail page with the raw params; this branch sends no acknowledgement
                // to the page.
                val intent = Intent(context, NoTitleWebActivity::class.java)

                intent.putExtra("url", baseUrl + "payTypeListDetail")
                intent.putExtra("params", jsMessage.params)
                startActivity(intent)
            }

            "loadPageInfoFromApp" -> {
                val params = getLoadPageInfoParams()
                if (!TextUtils.isEmpty(pageInfo)) {
                    val type = object : TypeToken<Any>() {}.type
                    // pageInfo is parsed into generic maps and lists, so numbers come back to the
                    // page as doubles, e.g. 1 becomes 1.0.
                    val pageInfoObj = GsonUtils.getGson().fromJson<Any>(pageInfo, type)
                    params.PageInfo = pageInfoObj
                }

                // The whole params object, serialized by a new Gson, becomes the callback's second
                // argument instead of the empty object.
                val jsCode = "window.handleNativeCallback('" + jsMessage.callbackId + "', " + Gson().toJson(params) + ");"
                webView?.evaluateJavascript(jsCode) {

                }
            }
            "updatePageInfo2App" -> {
                pageInfo = jsMessage.params
                // Parsing into WebDoctor only checks the text; a parse error is printed, and
                // finally still acknowledges the page.
                try {
                    if (!TextUtils.isEmpty(pageInfo)) {
                        val webDoctor = GsonUtils.getGson().fromJson(pageInfo, WebDoctor::class.java)
                        viewBinding.ilTitleBar.tvTitle.text = "报表"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    webView?.evaluateJavascript(jsCallbackStr) {
                    }
                }
             }

            "push2VisitDetail" -> {
                // After the acknowledgement, the appointment is requested through the view model;
                // the result or error reaches the observers set up in initViewModel, which hide
                // the progress again.
                webView?.evaluateJavascript(jsCallbackStr) {
                    if (CommonUtils.isFastClick()) {
                        return@evaluateJavascript
                    }

                    val appointmentInfo = GsonUtils.getGson().fromJson(jsMessage.params, AppointmentInfo::class.java)

                    val opid = appointmentInfo.opid
                    showProgress()
                    webViewModel.getAppointmentInfo(opid.toString())
                }
            }

            else -> {
                // Unrecognised methods are still acknowledged, so the page's callback always
                // receives a reply.
                webView?.evaluateJavascript(jsCallbackStr) {
                }
            }
        }
    }

    private fun getLoadPageInfoParams() : LoadPageInfoFromAppParams {
       return LoadPageInfoFromAppParams().create()
    }

}
