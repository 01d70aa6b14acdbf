/*
 * Shows a server web app inside a WebView and links its script to native screens. The WebView is
 * built in code, placed in a container and loaded with the "url" extra, or with a home route under
 * the logged-in employee's server URL. The page calls jsAction through the bridge registered as
 * "AndroidBridge". A "tokenExpired" message logs the user out at once. Every other message is
 * parsed on the handler and routed by method name in dispatchCallback, which answers through
 * window.handleNativeCallback with the message's callback id. The pageInfo field is shared state:
 * several branches write it, and it is read back when child screens are opened or when the page
 * asks for it. File-chooser callbacks wait in uploadMessage until onActivityResult answers them.
 */
package com.torvodex.yizhida.web

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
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
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity
import com.torvodex.yizhida.activity.login.LoginActivity
import com.torvodex.yizhida.bean.AppointmentInfo
import com.torvodex.yizhida.databinding.ActivityWebBinding
import com.torvodex.yizhida.eventbus.LogoutOrSwitchAccountEvent
import com.torvodex.yizhida.util.AppManager
import com.torvodex.yizhida.util.CommonUtils
import com.torvodex.yizhida.util.GsonUtils
import com.torvodex.yizhida.util.PreferenceUtils
import com.torvodex.yizhida.util.ToastUtil
import com.torvodex.yizhida.web.model.LoadPageInfoFromAppParams
import com.torvodex.yizhida.web.model.StatisticInfo
import com.torvodex.yizhida.web.model.WebDoctor
import com.torvodex.yizhida.web.model.WebViewModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * One instance per report page; navigation branches start new instances of this same activity and
 * pass the shared page state forward through intent extras.
 */
class WebActivity : BaseViewBindingActivity<ActivityWebBinding>(), OnJSActionListener {
    private var webView: WebView? = null
    /**
     * Request code given to startActivityForResult by the chooser; onActivityResult only answers
     * uploadMessage when this code comes back.
     */
    private val FILECHOOSER_RESULTCODE = 1//web视图请求本地文件
    /**
     * At most one pending chooser callback; a new request answers the old one with null before
     * replacing it.
     */
    private var uploadMessage //web视图本地文件回调
            : ValueCallback<Array<Uri>>? = null

    /**
     * JSON text owned by the page; an empty string means no page state, and loadPageInfoFromApp
     * then sends the default params alone.
     */
    private var pageInfo = ""

    /**
     * Built once when the activity is created, from loginEmployee.url; if that url is X, baseUrl
     * is X + "/webapp/#/", and every route below is appended to it.
     */
    private var baseUrl: String = MedicalApplication.sInstance.loginEmployee.url + "/webapp/#/"
    private var url: String = baseUrl + "home"

    /**
     * Makes sure the progress indicator is hidden only the first time a load reaches 100, not on
     * later in-page loads.
     */
    private var isInit = false

    /**
     * Bound to the looper of the creating thread, so posted work runs there; onDestroy clears it
     * so nothing posted runs after teardown.
     */
    private val handler: Handler = Handler(Looper.myLooper()!!)

    override fun getViewBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Created on first access and scoped to this activity, so both observers and
     * getAppointmentInfo share one instance.
     */
    val webViewModel by lazy {
        ViewModelProvider(this).get(WebViewModel::class.java)
    }


    override fun initView() {
        showProgress()
        // This local shadows the field; the field only takes the extra when it is non-empty, so an
        // empty extra keeps "".
        val newUrl = intent.getStringExtra("url")
        val pageInfo = intent.getStringExtra("pageInfo")
        val showTitleArrow = intent.getBooleanExtra("showTitleArrow", false)
        val showVisitRecord = intent.getBooleanExtra("showVisitRecord", false)
        if (showVisitRecord) {
            viewBinding.ilTitleBar.ivRight.visibility = View.VISIBLE
            // Reads this.pageInfo at click time, so a later updatePageInfo2App value is what the
            // visit-record screen receives.
            viewBinding.ilTitleBar.ivRight.setOnClickListener {
                if (!CommonUtils.isFastClick()) {
                    val intent = Intent(this, WebActivity::class.java)
                    intent.putExtra("pageInfo", this.pageInfo)
                    intent.putExtra("title", viewBinding.ilTitleBar.tvTitle.text.toString())
                    intent.putExtra("showTitleArrow", true)
                    intent.putExtra("url", "$baseUrl" + "doctorVisitRecord")

                    startActivity(intent)
                }
            }
        }
        // Title and arrow both open the doctor picker; without the extra the arrow is hidden and
        // no picker listener is attached.
        if (showTitleArrow) {
            viewBinding.ilTitleBar.ivArrow.setColorFilter(Color.parseColor("#FFFFFF"))
            viewBinding.ilTitleBar.ivArrow.visibility = View.VISIBLE
            viewBinding.ilTitleBar.tvTitle.setOnClickListener {
                showPageDoctorPicker()
            }
            viewBinding.ilTitleBar.ivArrow.setOnClickListener {
                showPageDoctorPicker()
            }
        } else {
            viewBinding.ilTitleBar.ivArrow.visibility = View.GONE
        }
        val title = intent.getStringExtra("title")
        if (!TextUtils.isEmpty(title)) {
            viewBinding.ilTitleBar.tvTitle.text = title
        } else {
            // Fallback title when the "title" extra is missing or empty.
            viewBinding.ilTitleBar.tvTitle.text = "报表"
        }

        if (!TextUtils.isEmpty(newUrl)) {
            this.url = newUrl!!
        }

        if (!TextUtils.isEmpty(pageInfo)) {
            this.pageInfo = pageInfo!!
        }

        viewBinding.ilTitleBar.tvBack.setOnClickListener {
            onBackPressed()
        }

        // Built with the application context rather than the activity, then attached to
        // flWebContainer by hand.
        webView = WebView(applicationContext)

        webView?.let {
            val webSettings: WebSettings = it.settings
            // 设置支持JS
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.databaseEnabled = true
            webSettings.setAppCachePath(applicationContext.cacheDir.absolutePath)
            webSettings.setAppCacheEnabled(true)
            webSettings.setGeolocationEnabled(true)
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT

            it.webViewClient = MyWebClient()
            it.webChromeClient = UploadWebChromeClient()

            viewBinding.flWebContainer.addView(webView)

            WebView.setWebContentsDebuggingEnabled(false)
            // Registered before loadUrl so the page's script can find the bridge on its first
            // load.
            it.addJavascriptInterface(SafeWebViewBridge(this), "AndroidBridge")
            it.loadUrl(url)
        }

        // Runs after the WebView is attached; initViewModel then starts observing before any page
        // message can request data.
        initTitleMaxWidth()

        initViewModel()
    }

    private fun initViewModel() {

        // The pair carries the appointment in first and the office-visit flag in second; the flag
        // goes into a static field before the screen starts, so it is set when that screen reads
        // it.
        webViewModel.infoLiveData.observe(this) {
            hideProgress()

            val intent = Intent(context, PatientAnamnesisActivity::class.java)
            intent.putExtra("appointment_appointment_info", it.first)
            PatientAnamnesisActivity.sShowOfficeVisitInfo = it.second
            intent.putExtra("anamnesis_from_activity", 4)
            intent.putExtra("anamnesis_appointment", it.first)
            startActivity(intent)
        }

        // Either observer hides the progress shown by the push2VisitDetail branch, so a failed
        // lookup does not leave it visible.
        webViewModel.errorLiveData.observe(this) {
            hideProgress()
            showToast(it)
        }

    }

    private fun showPageDoctorPicker() {

        // Guards the call again from the intent, so it only runs on screens launched with
        // showTitleArrow set to true.
        if (!intent.getBooleanExtra("showTitleArrow", false)) {
            return
        }

        // Uses the fixed id 'webPageShowDoctorPicker' with an empty object, so the page opens its
        // own picker.
        var jsCallbackStr = "window.handleNativeCallback('webPageShowDoctorPicker',{})"
        webView?.evaluateJavascript(jsCallbackStr) {
        }

    }

    private fun initTitleMaxWidth() {
        // Posted so it runs after the current layout pass, when the title bar views have measured
        // widths instead of 0.
        handler.post {
            val maxWidth = viewBinding.ilTitleBar.tvTitle.width
            println("initTitleMaxWidth ${viewBinding.ilTitleBar.tvBack.width} ${viewBinding.ilTitleBar.llRigh.width}")
        }
    }

    override fun onPause() {
        // The WebView is paused before the activity's own pause and resumed after super.onResume,
        // wrapping the activity's state.
        webView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onDestroy() {
        webView?.clearCache(true)
        // Removing posted callbacks first stops a queued dispatchCallback from touching a WebView
        // that is being destroyed.
        handler.removeCallbacksAndMessages(null)

        webView?.let {
            it.removeJavascriptInterface("AndroidBridge")
            // Detached from the container and stopped before destroy(); the field is then nulled
            // so later null-safe calls do nothing.
            viewBinding?.flWebContainer?.removeView(it)
            it.stopLoading()
            it.destroy()
            webView = null
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back first walks the page's own history; the activity only closes when the WebView has
        // no earlier page.
        if (webView != null && webView!!.canGoBack()) {
            webView!!.goBack() // goBack()表示返回webView的上一页面
            return
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelling or empty data passes null to the callback; multiple picks come from clipData,
        // a single pick from data.data. For example, three picks give a three-element array.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            uploadMessage?.let {
                var results: Array<Uri>? = null
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        val clipData = data.clipData
                        if (clipData != null) {
                            results = Array(data.clipData!!.itemCount) { i ->
                                data.clipData!!.getItemAt(i).uri
                            }
                        } else if (data.data != null) {
                            results = arrayOf(data.data!!)
                        }
                    }
                }
                it.onReceiveValue(results)
            }
        }
        // Cleared after any activity result, so a stale callback is never answered twice.
        uploadMessage = null
    }

    inner class MyWebClient : WebViewClient() {
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Only main-frame failures show a toast; failed images or scripts inside the page stay
            // silent.
            if (request?.isForMainFrame == true) {
                ToastUtil.showCenter(context, "加载出错!")
            }
            super.onReceivedError(view, request, error)
        }
    }

    inner class UploadWebChromeClient : WebChromeClient() {


        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            println("onProgressChanged $newProgress")
            // The first time progress reaches 100 ends the spinner started in initView; later
            // loads do not call hideProgress again.
            if (!isInit && newProgress >= 100) {
                hideProgress()
                isInit = true
            }
            super.onProgressChanged(view, newProgress)
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // The old pending callback gets null before it is replaced, so the WebView does not
            // keep waiting on it.
            uploadMessage?.onReceiveValue(null)
            uploadMessage = filePathCallback
            openImageChooserActivity()
            // True tells the WebView this activity will deliver the result through
            // filePathCallback.
            return true
        }

        private fun openImageChooserActivity() {
            val contentIntent = Intent(Intent.ACTION_GET_CONTENT)
            contentIntent.addCategory(Intent.CATEGORY_OPENABLE)
            // Accepts any MIME type, so documents can be picked as well as images.
            contentIntent.type = "*/*"
            startActivityForResult(
                Intent.createChooser(contentIntent, "Image Chooser"),
                FILECHOOSER_RESULTCODE
            )
        }

        override fun onConsoleMessage(message: ConsoleMessage): Boolean {
            // Page console output goes to logcat under this tag; returning true marks the message
            // as handled.
            Log.d("MyApplication", message.message())
            return true
        }
    }


    @Throws(JSONException::class)
    override fun jsAction(callbackId: String, jsonParams: String) {
        // Empty params are ignored; malformed JSON or a missing "method" key throws JSONException
        // to the caller.
        if (!TextUtils.isEmpty(jsonParams)) {
            val jsonObject = JSONObject(jsonParams)
            val method = jsonObject.getString("method")
            if (method == "tokenExpired") {
                // Sets login status 2 and clears the stored password, then closes every activity,
                // posts the logout event and starts LoginActivity with "clear" in a new task.
                PreferenceUtils.setPrefInt(
                    applicationContext,
                    "loginStatus",
                    2
                )
                PreferenceUtils.setPrefString(applicationContext, "password", "")

                AppManager.getAppManager().finishAllActivity()
                EventBus.getDefault().post(LogoutOrSwitchAccountEvent())
                val intent = Intent(context, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("clear", true)
                startActivity(intent)
            } else {
                // All other messages are parsed and dispatched through the handler, so WebView
                // calls happen on the looper thread.
                handler.post {
                    val jsMessage =
                        GsonUtils.getGson().fromJson(jsonParams, JSMessage::class.java)
                    dispatchCallback(jsMessage)
                }
            }
        }
    }

    private fun dispatchCallback(jsMessage: JSMessage) {
        // Default reply for most branches: the message's callback id with an empty object.
        val jsCallbackStr = "window.handleNativeCallback('" + jsMessage.callbackId + "', {});"
        when (jsMessage.method) {
            "push2DoctorStatistic" -> {
                // Saved before replying so the new screen gets the same page state; the new
                // activity only starts inside the reply's result callback.
                pageInfo = jsMessage.params
                webView?.evaluateJavascript(jsCallbackStr) {
                    if (!CommonUtils.isFastClick()) {
                        val intent = Intent(this, WebActivity::class.java)
                        val params: String = jsMessage.params
                        // Backslashes are stripped before parsing, so a params string like
                        // {\"CurDoctor\":{...}} becomes plain JSON; a missing doctor name leaves
                        // the title extra null and the new screen shows "报表".
                        val removeParam = params.replace("\\", "")
                        val info = GsonUtils.getGson()
                            .fromJson(removeParam, WebDoctor::class.java)

                        intent.putExtra("pageInfo", pageInfo)
                        intent.putExtra("title", info.CurDoctor?.doctorName)
                        intent.putExtra("showTitleArrow", true)
                        intent.putExtra("url", "$baseUrl" + "doctorStatistic")
                        // Only the doctorStatistic screen shows the right-hand visit-record
                        // button.
                        intent.putExtra("showVisitRecord", true)
                        startActivity(intent)
                    }
                }
            }
            "push2PayTypeListDetail" -> {
                // Opens the no-title screen with the raw params and sends no handleNativeCallback
                // reply.
                val intent = Intent(this@WebActivity, NoTitleWebActivity::class.java)
                intent.putExtra("url", "$baseUrl" + "payTypeListDetail")
                intent.putExtra("params", jsMessage.params)
                startActivity(intent)
            }
            "push2DoctorRevenue" -> {
                pageInfo = jsMessage.params
                webView?.evaluateJavascript(jsCallbackStr) {
                    if (!CommonUtils.isFastClick()) {
                        val intent = Intent(this, WebActivity::class.java)
                        val params: String = jsMessage.params
                        val removeParam = params.replace("\\", "")
                        val info = GsonUtils.getGson()
                            .fromJson(removeParam, WebDoctor::class.java)

                        intent.putExtra("pageInfo", pageInfo)
                        intent.putExtra("title", info.CurDoctor?.doctorName)
                        intent.putExtra("showTitleArrow", true)
                        intent.putExtra("url", "$baseUrl" + "doctorRevenue")
                        startActivity(intent)
                    }
                }
            }
            "push2DoctorVisitRecord" -> {
                pageInfo = jsMessage.params
                webView?.evaluateJavascript(jsCallbackStr) {
                    if (!CommonUtils.isFastClick()) {
                        val intent = Intent(this, WebActivity::class.java)
                        val params: String = jsMessage.params
                        val removeParam = params.replace("\\", "")
                        val info = GsonUtils.getGson()
                            .fromJson(removeParam, WebDoctor::class.java)

                        intent.putExtra("pageInfo", pageInfo)
                        intent.putExtra("title", info.CurDoctor?.doctorName)
                        intent.putExtra("showTitleArrow", true)
                        intent.putExtra("url", "$baseUrl" + "doctorVisitRecord")
                        startActivity(intent)
                    }
                }
            }
            "push2DoctorEvaluation" -> {
                pageInfo = jsMessage.params
                webView?.evaluateJavascript(jsCallbackStr) {
                    if (!CommonUtils.isFastClick()) {
                        val intent = Intent(this, WebActivity::class.java)
                        val params: String = jsMessage.params
                        val removeParam = params.replace("\\", "")
                        val info = GsonUtils.getGson()
                            .fromJson(removeParam, WebDoctor::class.java)

                        intent.putExtra("pageInfo", pageInfo)
                        intent.putExtra("title", info.CurDoctor?.doctorName)
                        intent.putExtra("showTitleArrow", true)
                        intent.putExtra("url", "$baseUrl" + "doctorEvaluate")
                        startActivity(intent)
                    }
                }
            }
            "loadPageInfoFromApp" -> {
                val params = getLoadPageInfoParams()
                if (!TextUtils.isEmpty(pageInfo)) {

                    // pageInfo is parsed into a generic tree, so it goes into the reply as nested
                    // JSON instead of a quoted string.
                    val type = object : TypeToken<Any>() {}.type
                    val jsonStringToTarget = GsonUtils.getGson()
                        .fromJson<Any>(pageInfo, type)

                    params.PageInfo = jsonStringToTarget
                }

                val jsCallbackStr =
                    "window.handleNativeCallback('" + jsMessage.callbackId + "', " + Gson().toJson(
                        params
                    ) + ");"
                webView?.evaluateJavascript(jsCallbackStr) {
                }
            }
            "push2VisitDetail" -> {
                webView?.evaluateJavascript(jsCallbackStr) {
                    if (!CommonUtils.isFastClick()) {
                        // Reads only opid from the params; the lookup's result or error comes back
                        // through the observers in initViewModel.
                        val opid = GsonUtils.getGson()
                            .fromJson(jsMessage.params, AppointmentInfo::class.java).opid
                        showProgress()
                        // 查询就诊信息
                        webViewModel.getAppointmentInfo(opid.toString())
                    }
                }
            }
            "updatePageInfo2App" -> {
                // Stored even when empty or unparseable. With no "title" extra the title resets to
                // "报表"; otherwise it becomes CurDoctor.DoctorName from the new state.
                pageInfo = jsMessage.params
                try {
                    if (!TextUtils.isEmpty(pageInfo)) {
                        val info = GsonUtils.getGson()
                            .fromJson(pageInfo, StatisticInfo::class.java)
                        val showTitleArrow = intent.getBooleanExtra("showTitleArrow", false)
                        val title = intent.getStringExtra("title")
                        if (title == null) {
                            viewBinding.ilTitleBar.tvTitle.text = "报表"
                        } else {
                            viewBinding.ilTitleBar.tvTitle.text = info.CurDoctor?.DoctorName
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // Parse errors are only printed; the finally block still sends the reply, so
                    // the page's callback is answered either way.
                    e.printStackTrace()
                } finally {
                    webView?.evaluateJavascript(jsCallbackStr) {
                    }
                }
            }
            else -> webView?.evaluateJavascript(jsCallbackStr) {
            }
        }
    }

    private fun getLoadPageInfoParams(): LoadPageInfoFromAppParams {
        // A fresh params object on each request; loadPageInfoFromApp only sets PageInfo on it when
        // pageInfo is non-empty.
        return LoadPageInfoFromAppParams().create()
    }
}
