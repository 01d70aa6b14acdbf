/*
 * Receives a callback id and JSON parameter text; may throw JSONException.
 */
package com.torvodex.yizhida.web

import org.json.JSONException

interface OnJSActionListener {
    @Throws(JSONException::class)
    fun jsAction(callbackId: String, jsonParams: String)
}
