/*
 * Holds one location and its parent ID, and is listed in a wheel picker by its name.
 */
package com.torvodex.yizhida.bean

import ando.widget.wheelview.IPickerViewData

class Location : IPickerViewData {
    var locationID: Long = 0
    var parentID: Long = 0
    var locationCode: String? = null
    var locationName: String? = null
    override fun getPickerViewText(): String {
        // locationName must be set before the picker shows it; a null name throws here.
        return locationName!!
    }
}
