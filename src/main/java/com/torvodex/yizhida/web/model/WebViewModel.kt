/*
 * Loads data for a web screen through the base class's repository and publishes the results as
 * LiveData. getAppointmentInfo pairs two clinic requests for one OPID and posts the parsed
 * appointment together with the raw visit history. getEmployeeInfo posts a parsed Employee. A
 * failed response posts the same error text to the inherited errorLiveData, and each job is
 * cancelled with viewModelScope.
 */
package com.torvodex.yizhida.web.model

import android.app.Application
import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvodex.yizhida.base.BaseViewModel
import com.torvodex.yizhida.bean.AppointmentInfo
import com.torvodex.yizhida.bean.Employee
import com.torvodex.yizhida.util.GsonUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

class WebViewModel(application: Application):BaseViewModel(application) {
    private val _uiStatus = MutableStateFlow<WebUiState>(WebUiState.Init(""))
    val infoLiveData = MutableLiveData<Pair<AppointmentInfo,String>>()
    val userInfoLiveData = MutableLiveData<Employee>()
    /**
     * Collects _uiStatus only while uiState has subscribers. With both timeouts at zero, the
     * upstream stops as soon as the last collector leaves, and the replayed value resets to
     * Init("").
     */
    val uiState: StateFlow<WebUiState> = _uiStatus
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(0 , 0),
            initialValue = WebUiState.Init("")
        )

    fun getAppointmentInfo(opID: String){
        viewModelScope.launch {
                val map = ArrayMap<String,String>()
                map["OPID"] = opID
                // Only GetAppointmentInfo receives this JSON; the history request is sent the bare
                // opID.
                val json = GsonUtils.getGson().toJson(map)
                // Both responses are combined into a function that yields the pair when collected
                val flow = repository.clinicRequest("GetAppointmentInfo",json).zip(
                    repository.clinicRequest("GetOfficeVisitInfoHistory",opID)
                ) { appointmentInfo, visitInfo -> {appointmentInfo to visitInfo}}
                // zip pairs the two flows' emissions one-to-one and ends when either flow ends.
                flow.collectLatest {
                    val data = it()
                    // Both responses must be present and successful; otherwise one error is posted
                    // and neither result is published.
                    if (data.second != null && data.first != null && data.second!!.isSuccess && data.first!!.isSuccess){
                        // Only the appointment content is parsed; the history content is passed on
                        // as the raw string.
                        infoLiveData.postValue(Pair(
                            GsonUtils.getGson().fromJson(data.first!!.content,AppointmentInfo::class.java),
                            data.second!!.content
                        ))
                    } else {
                        errorLiveData.postValue("请求失败")
                    }
                }
        }
    }

    fun getEmployeeInfo(employeeID:Int) {
        viewModelScope.launch {
            val map = ArrayMap<String,String>()
            map["EmployeeID"] = employeeID.toString()
            // The map is passed as is, whereas getAppointmentInfo serializes its map to JSON
            // first.
            val flow = repository.clinicRequest("GetEmployeeInfo",map)
            flow.collectLatest {
                if (it!!.isSuccess){
                    val employee = GsonUtils.getGson().fromJson (it.content, Employee::class.java)
                    userInfoLiveData.postValue(employee)
                } else {
                    errorLiveData.postValue("请求失败")
                }}
            }
        }
    }
