/*
 * Loads patient, family, appointment and VIP group data from the clinic server and hands each
 * result to the UI through LiveData. Every public method builds a request object with the
 * application context and passes an anonymous RequestCallBack. A successful response posts either
 * the parsed content or an empty-string signal to the matching LiveData. A response whose
 * isSuccess is false goes to sendMsg with the server message, and a transport failure goes to
 * sendNetFail. searchPatient and getGroupList post into the same list LiveData, so an observer
 * sees whichever of those responses arrived last.
 */
package com.torvodex.yizhida.activity.vip.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.torvodex.yizhida.api.base.RequestCallBack
import com.torvodex.yizhida.api.base.ResponseData
import com.torvodex.yizhida.api.server.clinic.GetAppointmentInfo
import com.torvodex.yizhida.api.server.clinic.GetPatientInfo
import com.torvodex.yizhida.api.server.clinic.GetPatientListByFamily
import com.torvodex.yizhida.api.server.clinic.GetPatientVIPGroupList
import com.torvodex.yizhida.api.server.clinic.SavePatientVIPGroup
import com.torvodex.yizhida.api.server.clinic.SavePatientVIPGroupBatchJoin
import com.torvodex.yizhida.api.server.clinic.SavePatientVIPGroupClose
import com.torvodex.yizhida.api.server.clinic.SavePatientVIPGroupJoin
import com.torvodex.yizhida.api.server.clinic.SavePatientVIPGroupLeader
import com.torvodex.yizhida.api.server.clinic.SearchPatientList
import com.torvodex.yizhida.base.BaseViewModel
import com.torvodex.yizhida.bean.AppointmentInfo
import com.torvodex.yizhida.bean.Familier
import com.torvodex.yizhida.bean.Patient
import org.apache.http.Header

/**
 * sendMsg and sendNetFail are inherited, and every callback below reports errors through them; the
 * onStart and onFinish overrides are empty throughout, so no loading state is published.
 */
class VipViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each lazy field is created on first access, synchronized by default; this one receives both
     * search results and group member lists, so a screen observing it cannot tell which call
     * produced a given list.
     */
    val patientListLiveDate by lazy { MutableLiveData<List<Patient>>() }
    val patientInfoLiveData by lazy { MutableLiveData<Patient>() }
    val appointmentInfoLiveData by lazy { MutableLiveData<AppointmentInfo>() }
    /**
     * Unlike the other write actions, a successful save posts the server's string content here
     * rather than an empty string.
     */
    val saveStatus by lazy { MutableLiveData<String>() }
    val closeStatusLiveData by lazy { MutableLiveData<String>() }
    /**
     * This field and the other empty-string signals carry no data: receiving a value only means
     * the server accepted that action.
     */
    val upToMainLiveData by lazy { MutableLiveData<String>() }
    val exitGroupLiveData by lazy { MutableLiveData<String>() }
    val addGroupLiveData by lazy { MutableLiveData<String>() }
    val familyListLiveDate by lazy { MutableLiveData<List<Familier>>() }
    val importLiveData by lazy { MutableLiveData<String>() }

    /**
     * page and the fixed false flag are forwarded unchanged to SearchPatientList; results are
     * replaced, not appended, on each call.
     */
    fun searchPatient(key: String, page: Int) {
        SearchPatientList(getApplication<Application>())
                .searchPatient(key, page, false, object : RequestCallBack() {
                    override fun onStart() {

                    }

                    override fun onSuccess(response: ResponseData) {
                        if (response.isSuccess) {
                            // An anonymous TypeToken subclass keeps the generic List<Patient> type
                            // at runtime, which a plain class literal cannot express because of
                            // type erasure.
                            val patientList = response.getContent(object : TypeToken<List<Patient>>() {})
                            // postValue may be called from any thread and delivers on the main
                            // thread; if several posts land before it runs, observers may see only
                            // the last one.
                            patientListLiveDate.postValue(patientList)
                        } else
                            sendMsg(response.message)
                    }

                    override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                        sendNetFail()
                    }

                    override fun onFinish() {

                    }
                })

    }

    fun getPatientInfo(patientID: Int) {
        GetPatientInfo(getApplication<Application>())
                .getPatientInfo(patientID, object : RequestCallBack() {
                    override fun onStart() {

                    }

                    override fun onSuccess(response: ResponseData) {
                        if (response.isSuccess) {
                            // A plain class token is enough here because Patient is not generic.
                            val patientInfo = response.getContent(Patient::class.java)
                            patientInfoLiveData.postValue(patientInfo)
                        } else
                            sendMsg(response.message)
                    }

                    override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                        sendNetFail()
                    }

                    override fun onFinish() {

                    }
                })
    }

    fun getGroupList(vipId: String) {
        // vipId is a String here, while the group-changing methods below take the group as an Int.
        GetPatientVIPGroupList(getApplication<Application>()).request(vipId, object : RequestCallBack() {
            override fun onSuccess(response: ResponseData) {
                if (response.isSuccess) {
                    val patientList = response.getContent(object : TypeToken<List<Patient>>() {})
                    patientListLiveDate.postValue(patientList)
                } else
                    sendMsg(response.message)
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

    fun saveVipGroup(vipId: String) {
        SavePatientVIPGroup(getApplication<Application>()).save(vipId, object : RequestCallBack() {
            override fun onSuccess(response: ResponseData) {
                if (response.isSuccess) {
                    // The content is parsed as a String through a TypeToken, which is then passed
                    // on unchanged to saveStatus.
                    val content = response.getContent(object : TypeToken<String>() {})
                    saveStatus.postValue(content)
                } else
                    sendMsg(response.message)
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

    fun closeGroup(patientID: Int, vipGroupID: Int) {
        SavePatientVIPGroupClose(getApplication<Application>()).request(patientID, vipGroupID, object : RequestCallBack() {
            override fun onSuccess(response: ResponseData) {
                if (response.isSuccess) {
                    // Posting an empty string still triggers observers, because LiveData notifies
                    // on every postValue even when the value is unchanged.
                    closeStatusLiveData.postValue("")
                } else
                    sendMsg(response.message)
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

    fun upToMain(patientID: Int, patientIDnew: Int, vipGroup: Int) {
        // patientID and patientIDnew are forwarded positionally, so swapping them at a call site
        // would send the two IDs in the opposite roles.
        SavePatientVIPGroupLeader(getApplication<Application>()).request(patientID, patientIDnew, vipGroup, object : RequestCallBack() {
            override fun onSuccess(response: ResponseData) {
                if (response.isSuccess) {
                    upToMainLiveData.postValue("")
                } else
                    sendMsg(response.message)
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

    fun exitGroup(patientID: Int, vipGroup: Int) {
        // exitGroup and addMember use the same request class and differ only in this third
        // argument, 5 here and 2 in addMember.
        SavePatientVIPGroupJoin(getApplication<Application>()).request(patientID, vipGroup, 5, object : RequestCallBack() {
            override fun onSuccess(response: ResponseData) {
                if (response.isSuccess) {
                    exitGroupLiveData.postValue("")
                } else
                    sendMsg(response.message)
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

    fun addMember(patientID: Int?, vipGroup: Int?) {
        // The !! operators throw NullPointerException before any request is created if either
        // argument is null, so callers must check both first.
        SavePatientVIPGroupJoin(getApplication<Application>()).request(patientID!!, vipGroup!!, 2, object : RequestCallBack() {
            override fun onSuccess(response: ResponseData) {
                if (response.isSuccess) {
                    addGroupLiveData.postValue("")
                } else
                    sendMsg(response.message)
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

    fun getFamilyList(patientID: Int) {
        GetPatientListByFamily(getApplication<Application>()).getPatientListByFamily(patientID, object : RequestCallBack() {
            override fun onSuccess(response: ResponseData) {
                if (response.isSuccess) {
                    // The list is requested as MutableList so that entries can be removed in place
                    // below.
                    val familyList = response.getContent(object : TypeToken<MutableList<Familier>>() {})
                    if (familyList != null) {
                        // Keep only family members that are not in a VIP group yet
                        val iterator = familyList.iterator()
                        while (iterator.hasNext()) {
                            val familier = iterator.next()
                            // The comparison is on the string "0", so a familier with VIPGroup "0"
                            // stays and one with "12" is dropped; a null VIPGroup also differs
                            // from "0" and is dropped.
                            if (familier.VIPGroup != "0") {
                                // Removing through the iterator, rather than from the list inside
                                // a for loop, avoids a ConcurrentModificationException.
                                iterator.remove()
                            }
                        }
                    }
                    // This runs even when familyList is null, in which case observers receive null
                    // rather than an empty list.
                    familyListLiveDate.postValue(familyList)
                } else
                    sendMsg(response.message)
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

    fun importGroupMember(patientList: List<Int>, vipGroup: Int) {
        // All IDs go in one request, and a single empty-string signal is posted for the whole
        // batch, so partial results are not reported per patient.
        SavePatientVIPGroupBatchJoin(getApplication<Application>()).request(patientList, vipGroup, object : RequestCallBack() {
            override fun onSuccess(response: ResponseData) {
                if (response.isSuccess) {
                    importLiveData.postValue("")
                } else
                    sendMsg(response.message)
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

    /**
     * opID is a Long, unlike the Int patient and group IDs used by the other methods.
     */
    fun getAppointmentInfo(opID: Long) {
        GetAppointmentInfo(getApplication<Application>()).getAppointmentInfo(opID, object : RequestCallBack() {
            override fun onStart() {

            }

            override fun onSuccess(response: ResponseData) {
                if (response.isSuccess) {
                    // The parsed AppointmentInfo is posted as returned, without any null check.
                    val appointmentInfo = response.getContent(AppointmentInfo::class.java)
                    appointmentInfoLiveData.postValue(appointmentInfo)
                } else
                    sendMsg(response.message)
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                sendNetFail()
            }

            override fun onFinish() {

            }
        })

    }
}
