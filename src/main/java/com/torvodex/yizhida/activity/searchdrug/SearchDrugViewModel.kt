/*
 * Loads store houses and drug search results for the drug search screen and publishes them through
 * LiveData. getStorehouseList fetches the store houses and makes sure one with StorehouseID "0"
 * exists, putting a default one first when none does. getWesternDrugListByDoctor chains two paged
 * requests with the same filters: western drugs first, then, only if that succeeds, Chinese patent
 * drugs, merged into one list. Drug search errors go to drugErrorLiveDate, while store house
 * errors go through sendMsg or sendNetFail. All results use postValue, so the callbacks may run
 * off the main thread.
 */
package com.torvodex.yizhida.activity.searchdrug

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.torvodex.yizhida.api.base.RequestCallBack
import com.torvodex.yizhida.api.base.ResponseData
import com.torvodex.yizhida.api.server.clinic.GetClinicStorehouseList
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoList
import com.torvodex.yizhida.api.server.clinic.GetDrugListByDoctor
import com.torvodex.yizhida.base.BaseViewModel
import com.torvodex.yizhida.bean.Drug
import com.torvodex.yizhida.bean.WareHourse
import com.torvodex.yizhida.enumobject.DrugTypeEnum
import org.apache.http.Header

class SearchDrugViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Created lazily on first access, so observers and callbacks share one instance each.
     */
    val listLiveDate: MutableLiveData<List<WareHourse>> by lazy { MutableLiveData() }
    val drugListLiveDate: MutableLiveData<List<Drug>> by lazy { MutableLiveData() }
    /**
     * Holds the server message for a rejected request, or an empty string when the request itself
     * failed.
     */
    val drugErrorLiveDate: MutableLiveData<String> by lazy { MutableLiveData() }

    fun getStorehouseList() {
        GetClinicStorehouseList(getApplication<Application>()).getList(object :RequestCallBack(){
            override fun onStart() {

            }

            override fun onSuccess(responseData: ResponseData) {
                if (responseData.isSuccess) {
                    // The cast to a mutable list is needed because a default entry may be inserted
                    // below.
                    val list = responseData.getContent(object :TypeToken<MutableList<WareHourse>>() {}) as MutableList<WareHourse>
                    //去掉中重复，默认
                    var flag :WareHourse?= null
                    // return@forEach only ends the current lambda call, so the scan goes on; flag
                    // ends as the last entry whose ID is "0".
                    list.forEach {
                        if (it.StorehouseID.equals("0")){
                            flag=it
                            return@forEach
                        }
                    }
                    // With no "0" entry, a default store house with ID "0" is added at index 0, so
                    // the list always offers it first.
                    if (flag==null){
                        flag=WareHourse("默认库房","0",0)
                        list.add(0,flag as WareHourse)
                    }
                    listLiveDate.postValue(list)
                } else {
                    sendMsg(responseData.message)
                }
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                responseString: String?,
                throwable: Throwable?
            ) {
                sendNetFail()
            }

            override fun onFinish() {

            }

        })
    }

    /**
     * All four arguments go unchanged to both requests, each asking for 20 items per page with the
     * same flag set to true.
     */
    fun getWesternDrugListByDoctor(smallID:Int,storeID:String,searchText:String,pageIndex:Int) {
        GetDrugInfoList(getApplication<Application>()).getDrugInfoList(
            DrugTypeEnum.WesternDrug.value,
            smallID,
            true,
            searchText,
            pageIndex,
            20,storeID,object :RequestCallBack(){
                override fun onStart() {

                }
                override fun onSuccess(responseData: ResponseData) {
                    if (responseData.isSuccess) {
                        val westernDrugs= responseData.getContent(object :TypeToken<ArrayList<Drug>>() {}) as ArrayList<Drug>
                        // Nested so the second search runs only after the first succeeds and the
                        // merged list keeps western drugs first.
                        GetDrugInfoList(getApplication<Application>()).getDrugInfoList(
                            DrugTypeEnum.ChinesePatentDrug.value,
                            smallID,
                            true,
                            searchText,
                            pageIndex,
                            20,storeID,object :RequestCallBack(){
                                override fun onStart() {

                                }

                                override fun onSuccess(responseData: ResponseData) {
                                    if (responseData.isSuccess) {
                                        val chinesePatentDrugs= responseData.getContent(object :TypeToken<ArrayList<Drug>>() {}) as ArrayList<Drug>
                                        // Chinese patent drugs are appended to the western list,
                                        // which becomes the single posted result.
                                        westernDrugs.addAll(chinesePatentDrugs)
                                        drugListLiveDate.postValue(westernDrugs)
                                    } else {
                                        // If this second step fails, the western results already
                                        // fetched are dropped and only the error is posted.
                                        drugErrorLiveDate.postValue(responseData.message)
                                    }
                                }

                                override fun onFailure(
                                    statusCode: Int,
                                    headers: Array<out Header>?,
                                    responseString: String?,
                                    throwable: Throwable?
                                ) {
                                    drugErrorLiveDate.postValue("")
                                }

                                override fun onFinish() {

                                }
                            })
                    } else {
                        // A rejected first request posts its message and skips the Chinese patent
                        // search.
                        drugErrorLiveDate.postValue(responseData.Message)
                    }
                }

                override fun onFailure(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseString: String?,
                    throwable: Throwable?
                ) {
                    // A network failure on the first request posts an empty error and never starts
                    // the second.
                    drugErrorLiveDate.postValue("")
                }

                override fun onFinish() {

                }

            })
        GetDrugListByDoctor(getApplication<Application>())
    }
}
