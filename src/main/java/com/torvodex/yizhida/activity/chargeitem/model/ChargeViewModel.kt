/*
 * Requests the charge-item category list and publishes it through typeListLiveDate. Server errors
 * go to sendMsg and transport failures to sendNetFail, so observers only ever see a successfully
 * parsed list.
 */
package com.torvodex.yizhida.activity.chargeitem.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.torvodex.yizhida.api.base.RequestCallBack
import com.torvodex.yizhida.api.base.ResponseData
import com.torvodex.yizhida.api.server.clinic.GetChargeItemCategoryList
import com.torvodex.yizhida.base.BaseViewModel
import org.apache.http.Header

class ChargeViewModel(application: Application) : BaseViewModel(application) {
	val typeListLiveDate: MutableLiveData<MutableList<ChargeItemCategory>> by lazy {
		MutableLiveData<MutableList<ChargeItemCategory>>()
	}
	
	fun getChargeItemCategoryList() {
		GetChargeItemCategoryList(getApplication())
				.getChargeItemList(0, object : RequestCallBack() {
					override fun onSuccess(response: ResponseData) {
						if (response.isSuccess) {
							// An anonymous TypeToken subclass keeps the full generic type
							// MutableList<ChargeItemCategory>, which a plain class literal could
							// not carry, so the elements are built as ChargeItemCategory objects.
							val content: MutableList<ChargeItemCategory> = response.getContent(object : TypeToken<MutableList<ChargeItemCategory>>() {})
							typeListLiveDate.postValue(content)
						} else {
							sendMsg(response.message)
						}
					}

					override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
						sendNetFail()
					}

					override fun onStart() {
						
					}

					override fun onFinish() {

					}

				})
	}
}
