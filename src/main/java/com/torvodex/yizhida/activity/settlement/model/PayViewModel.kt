/*
 * Backs the payment screens by wrapping clinic API calls for appointment and drug payments,
 * QR-code payments, checks that refresh those payments, and lookups of billing history, patients
 * and office visits. Each method builds a request object from the Application, sends it with an
 * anonymous RequestCallBack, and turns the reply into a value posted to one of the LiveData fields
 * the UI observes. The pay methods post the raw response code whether or not the server accepted
 * the payment. The refresh methods post 0 or 1. The lookups and the QR request report refusals
 * through sendMsg and network failures through sendNetFail.
 */
package com.torvodex.yizhida.activity.settlement.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.torvodex.yizhida.api.base.RequestCallBack
import com.torvodex.yizhida.api.base.ResponseData
import com.torvodex.yizhida.api.server.clinic.GetBillingListHistory
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitInfo
import com.torvodex.yizhida.api.server.clinic.GetPatient
import com.torvodex.yizhida.api.server.clinic.PayAppointmentBilling
import com.torvodex.yizhida.api.server.clinic.PayBillingQRCode
import com.torvodex.yizhida.api.server.clinic.PayDrugBilling
import com.torvodex.yizhida.api.server.clinic.RefreshPayAppointmentBilling
import com.torvodex.yizhida.api.server.clinic.RefreshPayBillingQRCode
import com.torvodex.yizhida.api.server.clinic.RefreshPayDrugBilling
import com.torvodex.yizhida.base.BaseViewModel
import com.torvodex.yizhida.bean.OVInfo
import com.torvodex.yizhida.bean.OfficeVisit
import com.torvodex.yizhida.bean.Patient
import com.torvodex.yizhida.bean.PaymentBase
import org.apache.http.Header

class PayViewModel(private val application: Application) : BaseViewModel(application) {
    /**
     * Holds the server response code as text, posted for accepted and refused payments alike, so
     * observers must read the code itself to tell the outcome. Each field here uses by lazy, which
     * by default is synchronized, so a callback and the UI touching a field first still share one
     * instance.
     */
    val payStatusLiveDate by lazy {
        MutableLiveData<String>()
    }

    // 0 on success, 1 on failure
    val payQRStatusLiveDate by lazy {
        // A refused reply and a network failure both post 1, so observers cannot tell them apart.
        MutableLiveData<Int>()
    }

    /**
     * Holds the content string from a successful QR payment request; nothing is posted when the
     * request is refused or fails.
     */
    val payQRCodeDateLiveData by lazy {
        MutableLiveData<String>()
    }

    // 0 on success, 1 on failure
    val refreshStatusLiveDate by lazy {
        // Shared by refresh and refreshSaleDrugBilling, so an observer cannot tell which of the
        // two produced a value if both run.
        MutableLiveData<Int>()
    }
    val billingListHistoryLiveData by lazy {
        MutableLiveData<List<OVInfo>>()
    }
    val patientLiveData by lazy {
        MutableLiveData<Patient>()
    }
    val officeVisitLiveData by lazy {
        MutableLiveData<OfficeVisit>()
    }


    /**
     * Sends an appointment payment with its list of payment parts and posts the reply's Code to
     * payStatusLiveDate. A network failure goes to sendNetFail instead and leaves
     * payStatusLiveDate unchanged.
     */
    fun payAppointment(
        billingID: Int,
        visitID: String?,
        opID: String,
        payNo: String,
        paymentList: ArrayList<PaymentBase>
    ) {
        PayAppointmentBilling(application).payBilling(
            billingID,
            visitID,
            opID,
            payNo,
            paymentList,
            object : RequestCallBack() {
                override fun onFinish() {
                }

                override fun onStart() {
                }

                override fun onSuccess(response: ResponseData) {
                    payStatusLiveDate.postValue(response.Code.toString())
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
     * Drug-sale counterpart of payAppointment; it takes no visit or operator IDs.
     */
    fun payDrugAppointment(
        billingID: Int,
        payNo: String,
        paymentList: ArrayList<PaymentBase>
    ) {
        PayDrugBilling(application).payBilling(
            billingID,
            payNo,
            paymentList,
            object : RequestCallBack() {
                override fun onFinish() {
                }

                override fun onStart() {
                }

                override fun onSuccess(response: ResponseData?) {
                    // If the reply object is null, the safe call yields null and toString turns it
                    // into the text "null", which is what observers receive.
                    payStatusLiveDate.postValue(response?.getCode().toString())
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
     * Asks the server to refresh the appointment payment sent with the same arguments, and reports
     * the result only through refreshStatusLiveDate. Unlike the pay methods, a network failure
     * here does not call sendNetFail.
     */
    fun refresh(
        billingID: Int,
        visitID: String?,
        opID: String,
        payNo: String,
        paymentList: ArrayList<PaymentBase>
    ) {
        RefreshPayAppointmentBilling(application).refreshBilling(
            billingID, visitID, opID, payNo, paymentList, object : RequestCallBack() {
                override fun onFinish() {
                }

                override fun onStart() {
                }

                override fun onSuccess(response: ResponseData) {
                    if (response.isSuccess) {
                        refreshStatusLiveDate.postValue(0)
                    } else {
                        refreshStatusLiveDate.postValue(1)
                    }
                }

                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    responseString: String?,
                    throwable: Throwable?
                ) {
                    // A transport failure is reported the same way as a refused refresh.
                    refreshStatusLiveDate.postValue(1)
                }
            })
    }

    /**
     * Drug-sale version of refresh, posting to the same refreshStatusLiveDate with the same 0 and
     * 1 mapping.
     */
    fun refreshSaleDrugBilling(
        billingID: Int,
        payNo: String,
        paymentList: ArrayList<PaymentBase>
    ) {
        RefreshPayDrugBilling(application).refreshBilling(
            billingID, payNo, paymentList, object : RequestCallBack() {
                override fun onFinish() {
                }

                override fun onStart() {
                }

                override fun onSuccess(response: ResponseData) {
                    if (response.isSuccess) {
                        refreshStatusLiveDate.postValue(0)
                    } else {
                        refreshStatusLiveDate.postValue(1)
                    }
                }

                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    responseString: String?,
                    throwable: Throwable?
                ) {
                    refreshStatusLiveDate.postValue(1)
                }
            })
    }


    /**
     * Requests a QR-code payment for a billing of the given billingType. On success the returned
     * content string is posted to payQRCodeDateLiveData; a refusal shows the server message and
     * leaves that LiveData unchanged.
     */
    fun payQRCode(
        billingID: Int,
        billingType: Int,
        paymentList: ArrayList<PaymentBase>
    ) {
        PayBillingQRCode(application).payBilling(
            billingID,
            billingType,
            paymentList,
            object : RequestCallBack() {
                override fun onFinish() {
                }

                override fun onStart() {
                }

                override fun onSuccess(response: ResponseData) {
                    if (response.isSuccess) {
                        payQRCodeDateLiveData.postValue(response.getContent())
                    } else {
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
            })
    }


    /**
     * The parameters are declared type first but forwarded ID first, so a caller must pass
     * billingType as the first argument. For example, refreshPayBillingQRCode(2, 57, list)
     * refreshes billing 57 of type 2.
     */
    fun refreshPayBillingQRCode(
        billingType: Int,
        billingID: Int,
        list: ArrayList<PaymentBase>
    ) {
        RefreshPayBillingQRCode(application).refresh(billingID, billingType, list, object : RequestCallBack(){
            override fun onSuccess(response: ResponseData) {
                if (response.isSuccess){
                    payQRStatusLiveDate.postValue(0)
                }else{
                    payQRStatusLiveDate.postValue(1)
                }
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<Header>,
                responseString: String?,
                throwable: Throwable?
            ) {
                payQRStatusLiveDate.postValue(1)
            }

            override fun onFinish() {

            }

            override fun onStart() {
            }

        })
    }

    /**
     * visitID must be decimal integer text such as "42". toInt throws NumberFormatException for
     * anything else, such as "42a", before any request is sent.
     */
    fun getBillingHistoryList(visitID: String) {
        GetBillingListHistory(application).getBillingListHistory(visitID.toInt(),object :RequestCallBack(){
            override fun onSuccess(response: ResponseData) {
                if (response.isSuccess){
                    // The anonymous TypeToken subclass keeps the full List<OVInfo> type that
                    // erasure would drop, so the content can be read as a list of OVInfo.
                    val typeToken =object : TypeToken<List<OVInfo>>(){}
                    val content = response.getContent<List<OVInfo>>(typeToken)
                    billingListHistoryLiveData.postValue(content)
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

    /**
     * Loads one patient by ID into patientLiveData; a refusal goes to sendMsg and a network
     * failure to sendNetFail, and neither touches the previous value.
     */
    fun getPatient(patientID: Int) {
        GetPatient(application).getPatient(patientID,object : RequestCallBack(){
            override fun onSuccess(response: ResponseData) {
                if (response.isSuccess){
                    val patient = response.getContent(Patient::class.java)
                    patientLiveData.postValue(patient)
                }else{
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

            override fun onFinish() {
            }

            override fun onStart() {
            }

        })
    }

    /**
     * Loads an office visit into officeVisitLiveData with the same success, refusal and failure
     * handling as getPatient, keyed by opID.
     */
    fun getOfficeVisitInfo(opID: Int) {
        GetOfficeVisitInfo(application).getOfficeVisitInfo(opID,object : RequestCallBack(){
            override fun onSuccess(response: ResponseData) {
               if (response.isSuccess){
                   val officeVisit = response.getContent(OfficeVisit::class.java)
                   officeVisitLiveData.postValue(officeVisit)
               }else{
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

            override fun onFinish() {
            }

            override fun onStart() {
            }

        })
    }

}
