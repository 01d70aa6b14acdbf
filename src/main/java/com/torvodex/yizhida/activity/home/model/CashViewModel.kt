/*
 * Requests drug billing information for one billing ID and publishes the result to observers. Each
 * call starts a new request whose callback routes the outcome three ways: successful content goes
 * to billingInfoLiveData, a response flagged unsuccessful sends its message to sendMsg, and a
 * transport failure calls sendNetFail.
 */
package com.torvodex.yizhida.activity.home.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torvodex.yizhida.api.base.RequestCallBack
import com.torvodex.yizhida.api.base.ResponseData
import com.torvodex.yizhida.api.server.clinic.GetDrugBillingInfoByInsurance
import com.torvodex.yizhida.base.BaseViewModel
import org.apache.http.Header

class CashViewModel(application: Application): BaseViewModel(application) {

    /**
     * Holds the raw content string of the latest successful response and is created on first
     * access.
     */
    val billingInfoLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }


    fun getDrugBillingInfo(billingID: Int) {
        GetDrugBillingInfoByInsurance(getApplication<Application>()).getOfficeVisitBillingList(billingID.toString(),
          object : RequestCallBack() {
            override fun onSuccess(responseData: ResponseData) {
                if (responseData.isSuccess) {
                    // postValue can be called from any thread and delivers the value to observers
                    // on the main thread.
                    this@CashViewModel.billingInfoLiveData.postValue(responseData.content)
                } else {
                    this@CashViewModel.sendMsg(responseData.message)
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseString: String?, throwable: Throwable?) {
                this@CashViewModel.sendNetFail()
            }

            override fun onStart() {
            }

            override fun onFinish() {
            }
        })
    }

}
