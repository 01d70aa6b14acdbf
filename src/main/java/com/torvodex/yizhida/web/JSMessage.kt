/*
 * Mutable holder of a callback id, method and parameter string, all empty by default.
 */
package com.torvodex.yizhida.web

class JSMessage {
    var callbackId: String = ""
    var method: String = ""
    var params: String = ""
}
