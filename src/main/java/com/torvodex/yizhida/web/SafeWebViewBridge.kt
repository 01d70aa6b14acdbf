/*
 * Exposes performAsyncTask to WebView script, logging each call and then forwarding it to the
 * listener passed to the constructor.
 */
package com.torvodex.yizhida.web

import android.webkit.JavascriptInterface
import com.huawei.secure.android.common.util.LogsUtil
import org.json.JSONException

class SafeWebViewBridge(private val jsListener: OnJSActionListener) {

    @JavascriptInterface
    @Throws(JSONException::class)
    fun performAsyncTask(callbackId: String, jsonParams: String) {
        LogsUtil.i("JavascriptInterface", "callbackID:$callbackId jsonParams:$jsonParams")
        // Listener exceptions, including JSONException, propagate back out of this call.
        jsListener.jsAction(callbackId, jsonParams)
    }
}
