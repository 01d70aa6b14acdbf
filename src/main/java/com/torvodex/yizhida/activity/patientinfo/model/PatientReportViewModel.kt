/*
 * Backs the patient report screen with two server actions. getList fetches one page of lab billing
 * charge items, filtered by patient, charge name and charge category, and posts it to
 * patientListLiveDate. push sends the given ids to the patient-notification endpoint and posts to
 * pushStatusLiveDate when the server reports success. In both methods an unsuccessful response is
 * passed to sendMsg and a network failure to sendNetFail, so the LiveData only ever receive
 * successful results.
 */
package com.torvodex.yizhida.activity.patientinfo.model

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.torvodex.yizhida.api.base.RequestCallBack
import com.torvodex.yizhida.api.base.ResponseData
import com.torvodex.yizhida.api.server.clinic.GetPatientLabBillingReportList
import com.torvodex.yizhida.api.server.clinic.NotifyLabBillingReportToPatient
import com.torvodex.yizhida.base.BaseViewModel
import com.torvodex.yizhida.bean.ChargeItem

import org.apache.http.Header

class PatientReportViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 数据集合
     */
    val patientListLiveDate:MutableLiveData<List<ChargeItem>> by lazy {
        MutableLiveData<List<ChargeItem>>()
    }

    /**
     * 推送消息反馈
     */
    val pushStatusLiveDate:MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * 获取列表
     * @param patientId 病人ID
     * @param chargeName 收费项目名称
     * @param chargeCategory 收费类别
     * @param pageIndex 页码
     */
    fun getList(patientId: Int, chargeName : String?, chargeCategory : Int, pageIndex: Int){
        val context: Context = getApplication<Application>()
        // chargeName may be null and is passed through unchanged, as are chargeCategory and
        // pageIndex, so the request wrapper decides what null or a given page number means.
        GetPatientLabBillingReportList(context).getLabReportList(patientId, chargeName, chargeCategory ,pageIndex , object : RequestCallBack() {
            override fun onStart() {
            }

            override fun onSuccess(response: ResponseData) {
                if (response.isSuccess) {
                    // Content is parsed as List<ChargeItem> through a TypeToken so Gson keeps the
                    // element type.
                    val report =response.getContent<List<ChargeItem>>(object : TypeToken<List<ChargeItem>>() {

                    })
                    patientListLiveDate.postValue(report)
                } else {
                    sendMsg(response.message)
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                sendNetFail()
            }

            override fun onFinish() {
            }
        })
    }

    /**
     * 推送
     */
    fun push(ids : String){
        val context: Context = getApplication<Application>()
        NotifyLabBillingReportToPatient(context).push(ids ,object : RequestCallBack() {
            override fun onStart() {
            }

            override fun onSuccess(response: ResponseData) {
                if (response.isSuccess) {
                    // Success is signalled by the emission itself; the posted value carries no
                    // data, and error text goes through sendMsg instead.
                    pushStatusLiveDate.postValue("")
                }else{
                    sendMsg(response.message)
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?,
                                   throwable: Throwable?) {
                sendNetFail()
            }

            override fun onFinish() {
            }
        })

    }

}
