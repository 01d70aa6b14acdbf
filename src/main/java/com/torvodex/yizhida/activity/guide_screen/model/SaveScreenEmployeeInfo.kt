/*
 * Request payload pairing a screen ID with the IDs of employees assigned to it.
 */
package com.torvodex.yizhida.activity.guide_screen.model

class SaveScreenEmployeeInfo {
    var ScreenID : Int = 0
    var EmployeeIDList : MutableList<Int> = mutableListOf()
}
