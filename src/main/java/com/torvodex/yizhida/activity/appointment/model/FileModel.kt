/*
 * Wraps two server calls in a view model whose results reach observers through LiveData: a
 * disk-size check for the current clinic and an upload of a base64 image. Each callback posts to
 * its own LiveData on success, passes other server replies to sendMsg, and reports transport
 * failures through sendNetFail. Results go out with postValue, which may be called off the main
 * thread.
 */
package com.torvodex.yizhida.activity.appointment.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torvodex.yizhida.MedicalApplication
import com.torvodex.yizhida.api.base.RequestCallBack
import com.torvodex.yizhida.api.base.ResponseData
import com.torvodex.yizhida.api.server.clinic.ValidateClinicDiskSize
import com.torvodex.yizhida.api.server.fileserver.SaveFileOnOSS
import com.torvodex.yizhida.base.BaseViewModel
import com.torvodex.yizhida.web.model.UploadResult
import org.apache.http.Header

class FileModel(application: Application) : BaseViewModel(application) {
	val checkLiveDate: MutableLiveData<String> by lazy {
		MutableLiveData<String>()
	}	
	
	val uploadLiveData: MutableLiveData<UploadResult> by lazy {
		MutableLiveData<UploadResult>()
	}

	
	/**
	 * Posts "0" when the size passes and "2" when the server answers with code 2; any other
	 * refusal posts nothing and shows the server message instead.
	 */
	fun check(size: String) {
		ValidateClinicDiskSize(getApplication())
				.validateSize(MedicalApplication.sInstance.getClinic().getClinicID().toString(), size, object : RequestCallBack() {
					override fun onSuccess(response: ResponseData) {
						if (response.isSuccess) {
							checkLiveDate.postValue("0")
						} else {
							if (response.code == 2) {
								checkLiveDate.postValue("2")
							} else {
								sendMsg(response.message)
							}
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
	
	fun saveFileOnOSS(base64: String) {		
		SaveFileOnOSS(getApplication())
				.request3(base64.replace("data:image/jpg;base64,", ""), object : RequestCallBack() {
					override fun onSuccess(response: ResponseData) {
						if (response.isSuccess) {
							// Observers of uploadLiveData receive the parsed UploadResult only on
							// success.
							uploadLiveData.postValue(response.getContent(UploadResult::class.java))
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
