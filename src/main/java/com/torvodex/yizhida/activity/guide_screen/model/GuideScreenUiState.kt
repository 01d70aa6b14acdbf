/*
 * Models the guide screen UI as exactly one state: initial text, a possibly null screen list, or
 * an error message.
 */
package com.torvodex.yizhida.activity.guide_screen.model

sealed class GuideScreenUiState {

    data class Init(val initData: String) : GuideScreenUiState()

    data class Success(val list: List<ScreenInfo>?) : GuideScreenUiState()

    data class Error(val msg: String) : GuideScreenUiState()
}
