/*
 * Loads an office visit's billing details and exposes them to the UI through one LiveData. The
 * usual path is updateAppointment, which updates the appointment and, only if the server accepts
 * it, chains into getOfficeVisitBillingInfo. getOfficeVisitBillingInfo can also be called on its
 * own to load billing directly. Server refusals go through sendMsg and transport failures through
 * sendNetFail, both inherited from BaseViewModel.
 */
package com.torvodex.yizhida.activity.settlement.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torvodex.yizhida.api.base.RequestCallBack
import com.torvodex.yizhida.api.base.ResponseData
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitBilling
import com.torvodex.yizhida.api.server.clinic.UpdateAppointment
import com.torvodex.yizhida.base.BaseViewModel
import com.torvodex.yizhida.bean.OVInfo
import org.apache.http.Header

class BillingViewModel(private val application: Application) : BaseViewModel(application) {
    /**
     * Created on first access; each successful billing fetch replaces its value with a fresh
     * OVInfo.
     */
    val billingInfoLiveDate by lazy {
        MutableLiveData<OVInfo>()
    }

    /**
     * visitID is not sent with the update; it is kept only for the billing fetch that follows a
     * successful reply. The second update argument is 16 on every call.
     */
    fun updateAppointment(opID: Int,visitID: Int) {
        UpdateAppointment(application).updateAppointment(opID, 16, object : RequestCallBack() {
            override fun onFinish() {
            }

            override fun onStart() {

            }

            override fun onSuccess(response: ResponseData) {
                if (response.isSuccess) {
                    // Refetching here means observers see billing that reflects the appointment
                    // update; a refused update leaves the previous billing value untouched.
                    getOfficeVisitBillingInfo(visitID)
                } else {
                    sendMsg(response.message)
                }
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<Header>?,
                responseString: String?,
                throwable: Throwable?
            ) {
                sendNetFail()
            }

        })
    }

    fun getOfficeVisitBillingInfo(visitID: Int) {
        GetOfficeVisitBilling(application).getOfficeVisitBilling(visitID, object : RequestCallBack(){
            override fun onSuccess(response: ResponseData) {
                if (response.isSuccess){
                    val info = response.getContent(OVInfo::class.java)
                    // postValue is used so this works from any thread; if several posts land
                    // before the main thread runs, observers see only the last one.
                    billingInfoLiveDate.postValue(info)
                }else{
                    sendMsg(response.message)
                }
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<Header>,
                responseString: String?,
                throwable: Throwable?
            ) {
                sendNetFail()
            }

            override fun onFinish() {
            }

            override fun onStart() {
            }

        })
    }


}
