/*
 * Loads two role lists for the employee settings screen with two server calls run in a chain.
 * getEmployeeRoleList must be called first. Only if its result is successful does it start
 * getEmployeeInfoListAction and pass it the parsed roles. Both LiveData are posted only when the
 * second call also succeeds, so observers see both lists or neither. Error messages and network
 * failures go through the BaseViewModel helpers sendMsg and sendNetFail.
 */
package com.torvodex.yizhida.activity.management.model

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.torvodex.yizhida.api.base.RequestCallBack
import com.torvodex.yizhida.api.base.ResponseData
import com.torvodex.yizhida.api.server.global.GetEmployeeRoleList
import com.torvodex.yizhida.api.server.global.GetEmployeeSubjoinList
import com.torvodex.yizhida.base.BaseViewModel
import com.torvodex.yizhida.bean.Role

import org.apache.http.Header

/**
 * Each LiveData is created lazily on first access, so an observer attached before any request
 * still gets the same instance that later receives posts.
 */
class EmployeeSettingViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 详情权限
     */
    val roleListLiveData:MutableLiveData<ArrayList<Role>> by lazy {
        MutableLiveData<ArrayList<Role>>()
    }

    /**
     * 人员担任职务
     */
    val addRoleListLiveData:MutableLiveData<ArrayList<Role>> by lazy {
        MutableLiveData<ArrayList<Role>>()
    }


    /**
     * 获取权限信息
     */
    fun getEmployeeRoleList() {
        GetEmployeeRoleList(getApplication<Application>()).getEmployeeRoleList(object : RequestCallBack() {
            override fun onStart() {

            }

            override fun onSuccess(response: ResponseData) {
                if (response.isSuccess){
                    // The TypeToken keeps the generic ArrayList<Role> type so Gson can parse the
                    // content into Role objects.
                    val roleList = response.getContent<ArrayList<Role>>(object : TypeToken<ArrayList<Role>>() {

                    })
                    // The first list is held back and handed to the second request rather than
                    // posted here, so the two lists are published together.
                    getEmployeeInfoListAction(roleList)
                }else{
                    sendMsg(response.message)
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>, responseString: String,
                                   throwable: Throwable) {
                sendNetFail()
            }

            override fun onFinish() {
            }
        })
    }


    /**
     * 获取人员担当的职务
     */
    private fun getEmployeeInfoListAction(roleList:ArrayList<Role>) {
        // GetEmployeeSubjoinList is called through a method named getEmployeeRoleList; its result
        // is the list of roles the employee holds.
        GetEmployeeSubjoinList(getApplication<Application>()).getEmployeeRoleList(object : RequestCallBack() {
            override fun onStart() {
            }

            override fun onSuccess(response: ResponseData) {
                // When this response is not successful, nothing is posted and no message is sent,
                // so neither LiveData changes.
                if (response.isSuccess) {
                    // postValue can be called from any thread. The full role list is posted before
                    // the assigned roles.
                    roleListLiveData.postValue(roleList)
                    addRoleListLiveData.postValue(response.getContent(object : TypeToken<ArrayList<Role>>(){}))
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
