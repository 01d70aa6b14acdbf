/*
 * Loads and saves guide screen settings through server requests, and hands each result to
 * observers through its own LiveData. Each method starts one request. On success it posts the
 * parsed content; on a non-success response it passes the server message to sendMsg; on a network
 * failure it calls sendNetFail. Two methods chain a second request. getEmployeeList feeds
 * getScreenDoctorList, which marks the employees already on the screen. saveScreenEmployeeInfo
 * saves the screen settings only after the employee assignment succeeds. No state is kept between
 * calls other than the LiveData fields.
 */
package com.torvodex.yizhida.activity.guide_screen.model

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.torvodex.yizhida.api.base.RequestCallBack
import com.torvodex.yizhida.api.base.ResponseData
import com.torvodex.yizhida.api.server.clinic.GetClinicScreenSetting
import com.torvodex.yizhida.api.server.clinic.GetDoctorInfoListByScreenRequest
import com.torvodex.yizhida.api.server.clinic.GetEmployeeForScreenRequest
import com.torvodex.yizhida.api.server.clinic.GetEmployeeInfoList
import com.torvodex.yizhida.api.server.clinic.SaveClinicScreenSetting
import com.torvodex.yizhida.api.server.clinic.SaveEmployeeScreen
import com.torvodex.yizhida.base.BaseViewModel
import com.torvodex.yizhida.bean.Doctor
import com.torvodex.yizhida.bean.Employee

import org.apache.http.Header

class GuideScreenSettingViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Receives the screen list from requestScreenList. The parsed list is nullable, so observers
     * may get null.
     */
    val screenListLiveDate by lazy {
        MutableLiveData<MutableList<ScreenInfo>>()
    }

    /**
     * Receives the role-filtered employees, with those already assigned to the screen marked by
     * isSel.
     */
    val employeeListLiveDate by lazy {
        MutableLiveData<MutableList<Employee>>()
    }

    /**
     * Receives the raw doctor list for one screen from the single-argument getScreenDoctorList.
     */
    val doctorListLiveDate by lazy {
        MutableLiveData<MutableList<Doctor>>()
    }

    /**
     * Receives the server message once both chained save requests have succeeded.
     */
    val saveResultLiveDate by lazy {
        MutableLiveData<String>()
    }

    /**
     * Receives one screen's settings from getScreenSetting.
     */
    val screenInfoLiveDate by lazy {
        MutableLiveData<ScreenInfo>()
    }

    //获取屏信息列表
    fun requestScreenList() {
        // postValue is used throughout so results can be delivered from whichever thread runs the
        // callback.
        val getEmployeeForScreen = GetEmployeeForScreenRequest(getApplication())
        getEmployeeForScreen.getScreenList(object : RequestCallBack() {
            override fun onSuccess(response: ResponseData) {
                if (response.isSuccess) {
                    val screenList: MutableList<ScreenInfo>? =
                        response.getContent(object : TypeToken<MutableList<ScreenInfo>?>() {})
                    screenListLiveDate.postValue(screenList)
                } else {
                    sendMsg(response.message)
                }
            }

            override fun onFinish() {

            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<Header>?,
                responseString: String?,
                throwable: Throwable?
            ) {
                sendNetFail()
            }

            override fun onStart() {

            }
        })
    }

    //获取人员列表
    fun getEmployeeList(screenID : Int) {
        val getEmployeeList = GetEmployeeInfoList(getApplication())
        // Fetches the employees, then narrows them by role before looking up the screen's doctors.
        // The result is only posted after that second request returns.
        getEmployeeList.getEmployeeInfoList(null, "1", object : RequestCallBack() {
            override fun onSuccess(response: ResponseData) {
                if (response.isSuccess) {
                    val employeeList: MutableList<Employee> =
                        response.getContent(object : TypeToken<MutableList<Employee>>() {})
                    // Moves each matching employee into a new list. Only that list goes on to the
                    // next request.
                    val list = employeeList.iterator()
                    val doctorList = ArrayList<Employee>()
                    while (list.hasNext()){
                        val item = list.next()
                        // Tests the lowest bit of EmployeeRole. For example, role 3 gives 3 and 1
                        // = 1, so the employee is kept; role 2 gives 0, so it is left out.
                        if (item.EmployeeRole and 1 != 0){
                            doctorList.add(item)
                            list.remove()
                        }
                    }
                    // The selection marks are applied asynchronously; employeeListLiveDate is not
                    // updated until this request succeeds.
                    getScreenDoctorList(doctorList, screenID)
                } else {
                    sendMsg(response.message)
                }
            }

            override fun onStart() {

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


    //获取该屏对应的医生，并标记已选中的人员
    fun getScreenDoctorList(employees: MutableList<Employee>, screenID: Int) {
        // Asks for the doctors assigned to screenID and marks each matching employee as selected.
        // Employees arrive in their current state, so any isSel already true stays true.
        val getDoctorList = GetDoctorInfoListByScreenRequest(getApplication())
        getDoctorList.getDoctorList(screenID, object : RequestCallBack() {
            override fun onSuccess(response: ResponseData) {
                if (response.isSuccess) {
                    val doctorList: MutableList<Doctor> =
                        response.getContent(object : TypeToken<MutableList<Doctor>>() {})
                    // An empty doctor list marks nobody, but the employees are still posted.
                    if (!doctorList.isNullOrEmpty()) {
                        val iterator: MutableIterator<Doctor> = doctorList.iterator()
                        while (iterator.hasNext()) {
                            val doctor: Doctor = iterator.next()
                            // Matches on EmployeeID equal to doctorID and stops at the first hit.
                            // Each doctor therefore marks at most one employee, and that doctor is
                            // removed from the fetched list.
                            for (e in employees) {
                                if (e.EmployeeID == doctor.doctorID) {
                                    e.isSel = true
                                    iterator.remove()
                                    break
                                }
                            }
                        }
                    }
                    // The posted list is the same list object that was passed in, now with its
                    // flags set.
                    employeeListLiveDate.postValue(employees)
                } else {
                    sendMsg(response.message)
                }
            }

            override fun onStart() {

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
     * Unlike the overload above, this one takes no employees and posts the doctor list unchanged.
     */
    fun getScreenDoctorList(screenID: Int) {
        val getDoctorList = GetDoctorInfoListByScreenRequest(getApplication())
        getDoctorList.getDoctorList(screenID, object : RequestCallBack() {
            override fun onSuccess(response: ResponseData) {
                if (response.isSuccess) {
                    val doctorList =
                        response.getContent<MutableList<Doctor>>(object : TypeToken<MutableList<Doctor>>() {})
                    doctorListLiveDate.postValue(doctorList)
                } else {
                    sendMsg(response.message)
                }
            }

            override fun onStart() {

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
     * Saves the employee assignment first and only then the screen settings. If the first request
     * fails, saveScreenInfo never runs and saveResultLiveDate gets no value.
     */
    fun saveScreenEmployeeInfo(saveInfo: SaveScreenEmployeeInfo, screenInfo: ScreenInfo) {
        val saveDoctorList = SaveEmployeeScreen(getApplication())
        saveDoctorList.saveScreenEmployee(saveInfo, object : RequestCallBack() {
            override fun onSuccess(response: ResponseData) {
                if (response.isSuccess) {
                    // Starting the second save from inside this success callback is what enforces
                    // the order.
                    saveScreenInfo(screenInfo)
                } else {
                    sendMsg(response.message)
                }
            }

            override fun onStart() {

            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<Header>?,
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
     * Saves the screen settings. A success posts the server's message rather than the saved data.
     */
    fun saveScreenInfo(screenInfo: ScreenInfo) {
        val saveScreenInfo = SaveClinicScreenSetting(getApplication())
        saveScreenInfo.saveScreenInfo(screenInfo, object : RequestCallBack() {
            override fun onFinish() {

            }

            override fun onSuccess(response: ResponseData) {
                if (response.isSuccess) {
                    saveResultLiveDate.postValue(response.message)
                } else {
                    sendMsg(response.message)
                }
            }

            override fun onStart() {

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

    /**
     * Fetches one screen's settings by id. The content is parsed as a single object rather than a
     * list.
     */
    fun getScreenSetting(id: Int) {
        val getInfo = GetClinicScreenSetting(getApplication())
        getInfo.getInfo(id, object : RequestCallBack() {
            override fun onFinish() {

            }

            override fun onSuccess(response: ResponseData) {
                if (response.isSuccess) {
                    val screenInfo: ScreenInfo? = response.getContent(ScreenInfo::class.java)
                    screenInfoLiveDate.postValue(screenInfo)
                } else {
                    sendMsg(response.message)
                }
            }

            override fun onStart() {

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
}
