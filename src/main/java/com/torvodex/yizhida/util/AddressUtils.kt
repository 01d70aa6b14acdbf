/*
 * Loads a three-level location tree into three shared nested lists on a background coroutine, and
 * maps location ids back to positions in those lists. getAllCits imports the database, reads the
 * first level by parent id, then each entry's children and each child's children. For each
 * first-level entry it appends one list to options2Items and one to options3Items, so index i in
 * them belongs to options1Items[i]. getAddressIndex reads these lists and needs a finished load
 * first. clean empties them so the next getAllCits call loads again.
 */
package com.torvodex.yizhida.util

import android.annotation.SuppressLint
import android.content.Context
import com.torvodex.yizhida.bean.Location
import com.torvodex.yizhida.db.dao.DatabaseImporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CityDatabaseHelper

@SuppressLint("StaticFieldLeak")
object AddressUtils :CoroutineScope by MainScope(){
    var options1Items: List<Location>? = null
    var options2Items: List<List<Location>>? = null
    var options3Items: List<List<List<Location>>>? = null
    private var loadJob: Job? = null

    fun getAllCits( context: Context) {
        // Skips the load once the first level has been filled, or while a load is running.
        if (!options1Items.isNullOrEmpty() || loadJob?.isActive == true)  return
        // The coroutine starts on MainScope, but withContext moves every database call onto the IO
        // dispatcher.
        loadJob = launch {
            withContext(Dispatchers.IO) {
                DatabaseImporter.getInstance(context).importDatabase()
                options2Items = ArrayList()
                options3Items = ArrayList()
                val instance = LocationUtils.getInstance(context)
                val cityManager = CityDatabaseHelper.getInstance(context).open()
                // options1Items is filled here, before the loop builds the lower levels, so
                // another caller can see a non-empty first level while levels two and three are
                // still growing.
                options1Items = cityManager.queryByParentId(86)
                options1Items?.forEach {
                    val options2Items: MutableList<Location> = ArrayList()
                    val options3Items: MutableList<List<Location>> =
                        ArrayList()
                    cityManager.queryByParentId(it.locationID).forEach {
                        options2Items.add(it)
                        val list = ArrayList<Location>()
                        instance.getListFromParentId(it.locationID).forEach {
                            list.add(it)
                        }
                        options3Items.add(list)
                    }
                    (AddressUtils.options2Items as ArrayList<List<Location>>).addAll(listOf(options2Items))
                    (AddressUtils.options3Items as ArrayList<List<List<Location>>>).addAll(listOf(options3Items))
                }
                // The helper is closed only after every nested query has run.
                cityManager.close()
            }
        }
    }

    // 根据id0返回列表索引
    fun getAddressIndex(item1Id:Long, item2Id:Long, item3Id:Long): Triple<Int,Int,Int>{
        // Each index stays 0 when no id matches, and when several entries match, the last one
        // wins.
        var index1 = 0
        options1Items!!.forEachIndexed { index, location -> if (location.locationID == item1Id)index1 = index }
        var index2 = 0
        // The second level is searched only inside the children of the matched first-level entry.
        // For example, if item1Id is found at position 2, index2 comes from options2Items[2].
        options2Items?.get(index1)?.forEachIndexed { index, location -> if (location.locationID == item2Id) index2 = index }
        var index3 = 0
        // An item3Id of 0 skips the third-level search and leaves index3 at 0.
        if (item3Id.toInt() != 0)options3Items?.get(index1)?.get(index2)?.forEachIndexed { index, location -> if (location.locationID == item3Id) index3 = index }

        return Triple(index1,index2,index3)
    }

    /**
     * The lists are cleared in place rather than set to null, so the isNullOrEmpty check in
     * getAllCits lets the next call reload them.
     */
    fun clean(){
        (options1Items as ArrayList<Location>).clear()
        (options2Items as ArrayList<List<Location>>).clear()
        (options3Items as ArrayList<List<List<Location>>>).clear()
    }
}
