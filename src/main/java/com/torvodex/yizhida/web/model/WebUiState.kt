/*
 * Closed set of web UI states: initial data, a loaded appointment with visit text, or an error
 * message.
 */
package com.torvodex.yizhida.web.model

import com.torvodex.yizhida.bean.AppointmentInfo

sealed class WebUiState {
    data class Init(val initData: String) : WebUiState()

    data class OnAppointmentInfo(val appointmentInfo: AppointmentInfo, val visitInfoStr: String) : WebUiState()

    data class Error(val msg: String) : WebUiState()
}
