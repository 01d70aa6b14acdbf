/*
 * Wraps CityDatabaseHelper to look up a location's name by id and to list a location's children by
 * parent id. The companion keeps a single shared instance.
 */
package com.torvodex.yizhida.util

import android.content.Context
import com.torvodex.yizhida.bean.Location
import unnamed.CityDatabaseHelper

class LocationUtils(context: Context?) {
    /**
     * The !! throws if the constructor receives a null context.
     */
    private val instance = CityDatabaseHelper.getInstance(context!!)

    fun getNameFromId(id: Long): String {
        val list = instance.queryByLocationId(id)
        // Returns the first match's name, or an empty string when the id is not found.
        if (list.isNotEmpty()) return list[0].locationName.toString()
        return ""
    }

    fun getListFromParentId(parentId: Long): List<Location> = instance.queryByParentId(parentId)

    companion object {
        private var locationUtils:LocationUtils? = null
        @JvmStatic
        fun getInstance(context: Context): LocationUtils {
            if (locationUtils == null) {
                locationUtils = LocationUtils(context.applicationContext)
            }
            return locationUtils!!
        }
    }
}
