/*
 * Fetches the disk-size warning configuration through a provider list request and exposes it to
 * observers as a string. A successful response with isSuccess set posts its content to
 * providerListLiveDate. A response flagged unsuccessful forwards its message to sendMsg, and a
 * network-level failure calls sendNetFail. Nothing is cached, so each call builds a new request
 * object and issues a fresh request.
 */
package com.torvodex.yizhida.activity.home.model

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.torvodex.yizhida.api.base.RequestCallBack
import com.torvodex.yizhida.api.base.ResponseData
import com.torvodex.yizhida.api.server.global.GetClinicProviderListGlobal
import com.torvodex.yizhida.base.BaseViewModel
import com.torvodex.yizhida.enumobject.ProviderType
import org.apache.http.Header

class PersonCenterViewModel(application: Application): BaseViewModel(application) {

    val providerListLiveDate: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }


    fun getDiskWaringConfig() {
        GetClinicProviderListGlobal(getApplication<Application>() as Context).request(ProviderType.DiskSizeWarningConfig, object : RequestCallBack() {
            override fun onSuccess(requestData: ResponseData) {
                if (requestData.isSuccess) {
                    // If several values are posted before the main thread runs, observers receive
                    // only the latest one.
                    this@PersonCenterViewModel.providerListLiveDate.postValue(requestData.content)
                } else {
                    this@PersonCenterViewModel.sendMsg(requestData.message)
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseString: String?, throwable: Throwable?) {
                this@PersonCenterViewModel.sendNetFail()
            }

            override fun onStart() {
            }

            override fun onFinish() {
            }
        })
    }

}
