package com.torvodex.yizhida.bean

import ando.widget.wheelview.IPickerViewData

class Location : IPickerViewData {
    var LocationID: Long = 0
    var ParentID: Long = 0
    var LocationCode: String? = null
    var LocationName: String? = null
    /**
     * LocationName must be set before the picker asks for text, since !! throws on null.
     */
    override fun getPickerViewText(): String {
        return LocationName!!
    }
}
