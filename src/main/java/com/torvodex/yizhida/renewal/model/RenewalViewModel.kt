/*
 * Drives the clinic renewal screens by sending billing requests to the server and publishing each
 * result through its own LiveData field. Every request callback checks response.isSuccess, posts
 * the parsed content on success, passes the server message to sendMsg on a rejected response, and
 * calls sendNetFail on a transport failure. Creating a year, disk or value-added billing is a
 * two-step chain: the create request returns a Billing, and its billingID is then sent to
 * payBilling to get pre-pay data. The renewal-info requests also write the returned ExpiredTime
 * into the clinic held by MedicalApplication.sInstance, which other code reading that clinic
 * shares.
 */
package com.torvodex.yizhida.renewal.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.torvodex.yizhida.MedicalApplication
import com.torvodex.yizhida.api.base.RequestCallBack
import com.torvodex.yizhida.api.base.ResponseData
import com.torvodex.yizhida.api.server.global.CancelClinicBillingSystemByBillingID
import com.torvodex.yizhida.api.server.global.CreateClinicBillingSystem
import com.torvodex.yizhida.api.server.global.GetClinicBillingSystemList
import com.torvodex.yizhida.api.server.global.GetClinicBillingSystemPayQRCode
import com.torvodex.yizhida.api.server.global.GetClinicByRenewal
import com.torvodex.yizhida.api.server.global.PayClinicBillingSystemByBillingID
import com.torvodex.yizhida.base.BaseViewModel
import com.torvodex.yizhida.bean.Billing
import org.apache.http.Header

class RenewalViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Every LiveData here is built lazily on first access, and results arrive through postValue,
     * so callbacks may run off the main thread; if two posts land before the main thread runs,
     * observers see only the later value.
     */
    val billingListLiveData by lazy { MutableLiveData<List<RenewalBillingInfo>>() }
    val baseInfoLiveData by lazy { MutableLiveData<RenewalBaseInfo?>() }
    /**
     * Fed by the same request as baseInfoLiveData, so an observer of this field can react to a
     * refresh separately from the first load.
     */
    val resetBaseInfoLiveData by lazy { MutableLiveData<RenewalBaseInfo?>() }
    /**
     * The year, disk and value-added fields each receive the result of the three-argument
     * payBilling, selected by its type argument 1, 2 or anything else.
     */
    val yearPrePayInfoLiveData by lazy { MutableLiveData<PrePayInfo>() }
    val diskPrePayInfoLiveData by lazy { MutableLiveData<PrePayInfo>() }
    val valueAddedPrePayInfoLiveData by lazy { MutableLiveData<PrePayInfo>() }
    /**
     * Only the two-argument payBilling posts here, for paying an existing billing by ID.
     */
    val prePayInfoLiveData by lazy { MutableLiveData<PrePayInfo>() }

    /**
     * Carries an empty string as a signal that cancellation succeeded; observers should react to
     * the event, not to the value.
     */
    val cancelPayLiveData by lazy { MutableLiveData<String>() }

    /**
     * Receives a value-added Billing whose PayStatus is already 2, in which case no pay request is
     * made.
     */
    val zeroPayLiveDate by lazy { MutableLiveData<Billing?>() }

    val payLinkLiveData by lazy { MutableLiveData<PayLinkInfo?>() }

    /**
     * 获取续费记录
     */
    fun getBillingList(clinicID: String) {
        // The list comes back as JSON, and the generic element type survives only because of the
        // TypeToken subclass passed below; a plain class literal would lose it.
        GetClinicBillingSystemList(getApplication()).request(clinicID,
            object : RequestCallBack() {
                override fun onSuccess(response: ResponseData) {
                    if (response.isSuccess) {
                        val list = response.getContent<List<RenewalBillingInfo>>(object :
                            TypeToken<List<RenewalBillingInfo>>() {})
                        billingListLiveData.postValue(list)
                    } else {
                        // A response the server marks unsuccessful still arrives in onSuccess, so
                        // the server's message is shown and nothing is posted.
                        sendMsg(response.message)
                    }
                }

                override fun onFailure(
                    statusCode: Int, headers: Array<out Header>?, responseString: String?, throwable: Throwable?
                ) {
                    sendNetFail()
                }

                override fun onStart() {
                }

                override fun onFinish() {
                }
            })
    }

    /**
     * 获取续费基本信息
     */
    fun getRenewalInfo(clinicID: String) {
        GetClinicByRenewal(getApplication()).request(clinicID,
            object : RequestCallBack() {
                override fun onSuccess(response: ResponseData) {
                    if (response.isSuccess) {
                        // The clinic update below sits in a try block, so an exception there is
                        // printed and the info is still posted.
                        val info = response.getContent<RenewalBaseInfo>(RenewalBaseInfo::class.java)
                        try {
                            val clinic = MedicalApplication.sInstance.clinic
                            // Copies the server's ExpiredTime into the shared clinic and assigns
                            // it back, so later readers of MedicalApplication.sInstance.clinic see
                            // the renewed expiry.
                            clinic.ExpiredTime = info.ExpiredTime
                            MedicalApplication.sInstance.clinic = clinic
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        baseInfoLiveData.postValue(info)
                    } else {
                        sendMsg(response.message)
                    }
                }

                override fun onFailure(
                    statusCode: Int, headers: Array<out Header>?, responseString: String?, throwable: Throwable?
                ) {
                    sendNetFail()
                }

                override fun onStart() {
                }

                override fun onFinish() {
                }
            })
    }


    /**
     * 获取续费基本信息
     */
    fun resetRenewalInfo(clinicID: String) {
        // Makes the same GetClinicByRenewal request as getRenewalInfo, but posts to
        // resetBaseInfoLiveData instead.
        GetClinicByRenewal(getApplication()).request(clinicID,
            object : RequestCallBack() {
                override fun onSuccess(response: ResponseData) {
                    if (response.isSuccess) {
                        val info = response.getContent<RenewalBaseInfo>(RenewalBaseInfo::class.java)

                        // This clinic update has no try block, so an exception thrown here leaves
                        // onSuccess before resetBaseInfoLiveData is posted.
                        val clinic = MedicalApplication.sInstance.clinic
                        clinic.ExpiredTime = info.ExpiredTime
                        MedicalApplication.sInstance.clinic = clinic

                        resetBaseInfoLiveData.postValue(info)
                    } else {
                        sendMsg(response.message)
                    }
                }

                override fun onFailure(
                    statusCode: Int, headers: Array<out Header>?, responseString: String?, throwable: Throwable?
                ) {
                    sendNetFail()
                }

                override fun onStart() {
                }

                override fun onFinish() {
                }
            })
    }

    /**
     * 增加诊所年限
     */
    fun createYearBilling(year: String, remake: String, clinicID: String, employeeID: String) {
        // The first argument is a literal that differs in each of the three create methods; year
        // goes in the second slot and the disk and account slots stay null.
        CreateClinicBillingSystem(getApplication()).request(
            "97", year, null, null, employeeID, clinicID, remake, null, object : RequestCallBack() {
                override fun onSuccess(response: ResponseData) {
                    if (response.isSuccess) {
                        val billing = response.getContent<Billing>(object : TypeToken<Billing>() {})
                        // Type 1 makes payBilling post its result to yearPrePayInfoLiveData, so
                        // the caller waits on that field rather than on this one.
                        payBilling(billing.billingID, 1, clinicID)
                    } else {
                        sendMsg(response.message)
                    }
                }

                override fun onFailure(
                    statusCode: Int, headers: Array<out Header>?, responseString: String?, throwable: Throwable?
                ) {
                    sendNetFail()
                }

                override fun onStart() {
                }

                override fun onFinish() {
                }

            })
    }

    /**
     * 增加诊所用量
     */
    fun createDiskBilling(account: Int, disk: Int, remake: String, clinicID: String, employeeID: String) {
        // Disk and account are sent as strings in the third and fourth slots, with disk before
        // account, which is the reverse of this method's parameter order.
        CreateClinicBillingSystem(getApplication()).request(
            "98", null, disk.toString(), account.toString(), employeeID, clinicID, remake, null, object :
                RequestCallBack() {
                override fun onSuccess(response: ResponseData) {
                    if (response.isSuccess) {
                        val billing = response.getContent<Billing>(object : TypeToken<Billing>() {})
                        // Type 2 routes the pre-pay result to diskPrePayInfoLiveData.
                        payBilling(billing.billingID, 2, clinicID)
                    } else {
                        sendMsg(response.message)
                    }
                }

                override fun onFailure(
                    statusCode: Int, headers: Array<out Header>?, responseString: String?, throwable: Throwable?
                ) {
                    sendNetFail()
                }

                override fun onStart() {
                }

                override fun onFinish() {
                }

            })
    }

    /**
     * 增值服务
     */
    fun createValueAddedBilling(code: Int, remark: String, employeeID: String, clinicID: String) {
        // Here code.toString() fills the slot the other create methods fill with remake, and
        // remark goes into the last slot, which the others leave null.
        CreateClinicBillingSystem(getApplication()).request(
            "96", null, null, null, employeeID, clinicID, code.toString(), remark, object : RequestCallBack() {
                override fun onSuccess(response: ResponseData) {
                    if (response.isSuccess) {
                        val billing = response.getContent<Billing>(object : TypeToken<Billing>() {})
                        // A billing that already has PayStatus 2 skips the pay step; for example,
                        // a returned Billing with PayStatus 2 is posted to zeroPayLiveDate and
                        // payBilling is never called.
                        if (billing.PayStatus == 2) {
                            zeroPayLiveDate.postValue(billing)
                        } else {
                            // Type 3 falls into the else branch of payBilling and lands in
                            // valueAddedPrePayInfoLiveData.
                            payBilling(billing.billingID, 3, clinicID)
                        }

                    } else {
                        sendMsg(response.message)
                    }
                }

                override fun onFailure(
                    statusCode: Int, headers: Array<out Header>?, responseString: String?, throwable: Throwable?
                ) {
                    sendNetFail()
                }

                override fun onStart() {
                }

                override fun onFinish() {
                }

            })
    }

    /**
     * 生成支付编码
     */
    fun payBilling(billingID: Int, type: Int, clinicID: String) {
        // Shared by the three create methods; clinicID is sent first and billingID second, which
        // is the reverse of this method's own parameters.
        PayClinicBillingSystemByBillingID(getApplication()).request(
            clinicID, billingID.toString(), object : RequestCallBack() {
                override fun onSuccess(response: ResponseData) {
                    if (response.isSuccess) {
                        val prePayInfo = response.getContent<PrePayInfo>(object : TypeToken<PrePayInfo>() {})
                        // Any type other than 1 or 2, including 0 or a negative number, is treated
                        // as value-added by the final else.
                        if (type == 1) {
                            yearPrePayInfoLiveData.postValue(prePayInfo)
                        } else if (type == 2) {
                            diskPrePayInfoLiveData.postValue(prePayInfo)
                        } else {
                            valueAddedPrePayInfoLiveData.postValue(prePayInfo)
                        }
                    } else {
                        sendMsg(response.message)
                    }
                }

                override fun onFailure(
                    statusCode: Int, headers: Array<out Header>?, responseString: String?, throwable: Throwable?
                ) {
                    sendNetFail()
                }

                override fun onStart() {
                }

                override fun onFinish() {
                }

            })
    }

    /**
     * 生成支付编码
     */
    fun payBilling(billingID: Int, clinicID: String) {
        // Uses the same request as the three-argument overload but without routing, so every
        // result goes to prePayInfoLiveData.
        PayClinicBillingSystemByBillingID(getApplication()).request(
            clinicID, billingID.toString(), object : RequestCallBack() {
                override fun onSuccess(response: ResponseData) {
                    if (response.isSuccess) {
                        // Parsed with a class literal instead of a TypeToken; for a non-generic
                        // type the two give the same result.
                        val prePayInfo = response.getContent<PrePayInfo>(PrePayInfo::class.java)
                        prePayInfoLiveData.postValue(prePayInfo)

                    } else {
                        sendMsg(response.message)
                    }
                }

                override fun onFailure(
                    statusCode: Int, headers: Array<out Header>?, responseString: String?, throwable: Throwable?
                ) {
                    sendNetFail()
                }

                override fun onStart() {
                }

                override fun onFinish() {
                }

            })
    }

    /**
     * 作废支付
     */
    fun cancelPayBilling(billingID: String) {
        // Clinic ID, employee ID and employee name are read from MedicalApplication.sInstance when
        // the call is made, so a clinic and a logged-in employee must already be set there before
        // this method is called.
        CancelClinicBillingSystemByBillingID(getApplication()).request(
            billingID,
            MedicalApplication.sInstance.clinic.clinicID.toString(),
            MedicalApplication.sInstance.loginEmployee.EmployeeID.toString(),
            MedicalApplication.sInstance.loginEmployee.employeeName,
            object : RequestCallBack() {
                override fun onFailure(
                    statusCode: Int, headers: Array<out Header>?, responseString: String?, throwable: Throwable?
                ) {
                    sendNetFail()
                }

                override fun onSuccess(response: ResponseData) {
                    if (response.isSuccess) {
                        // Only a successful response signals cancellation; a rejected one goes to
                        // sendMsg and leaves cancelPayLiveData unchanged.
                        cancelPayLiveData.postValue("")
                    } else {
                        sendMsg(response.message)
                    }
                }

                override fun onStart() {
                }

                override fun onFinish() {
                }

            })
    }

    /**
     * 生成支付链接
     */
    fun getPayLink(billingID: String, clinicID: String) {
        // Takes billingID as a String and sends it before clinicID, unlike payBilling, which takes
        // an Int and sends clinicID first.
        GetClinicBillingSystemPayQRCode(getApplication()).request(
            billingID, clinicID, object : RequestCallBack() {
                override fun onSuccess(response: ResponseData) {
                    if (response.isSuccess) {
                        val payLinkInfo = response.getContent<PayLinkInfo>(PayLinkInfo::class.java)
                        // Observers of payLinkLiveData get whatever PayLinkInfo the response
                        // content parses into; the field's type allows null.
                        payLinkLiveData.postValue(payLinkInfo)
                    } else {
                        sendMsg(response.message)
                    }
                }

                override fun onFailure(
                    statusCode: Int, headers: Array<out Header>?, responseString: String?, throwable: Throwable?
                ) {
                    sendNetFail()
                }

                override fun onStart() {
                }

                override fun onFinish() {
                }

            })
    }

}
