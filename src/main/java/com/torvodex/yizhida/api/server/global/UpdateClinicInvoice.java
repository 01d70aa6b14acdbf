/*
 * Sends a clinic's invoice settings to the server as a GlobalRequest whose function name is
 * UpdateClinicInvoice. request() stores the callback, packs the six values into one JSON object,
 * writes its text as the query data and then calls process(), so the callback and the data are in
 * place before the request runs.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateClinicInvoice extends GlobalRequest {
    private final static String FUNCTION_NAME = "UpdateClinicInvoice";

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    public UpdateClinicInvoice(Context context) {
        super(context);
    }


    /**
     * 修改诊所开票类型信息

     * @param clinicId                   诊所ID
     * @param invoiceType                开票类型
     * @param isElectronicInvoice        是否电子发票
     * @param invoiceTitle               发票主体
     * @param invoiceSN                  发票税号
     * @param invoiceAddress             发票地址
     * @param requestCallback            请求回调
     */
    public void request(int clinicId,
                        int invoiceType,
                        boolean isElectronicInvoice,
                        String invoiceTitle,
                        String invoiceSN,
                        String invoiceAddress,
                        RequestCallBack requestCallback) {
        setRequestCallBack(requestCallback);
        JSONObject jsonObject = new JSONObject();
        try {
            // Android's JSONObject drops a key whose value is null, so a null title, tax number or
            // address is left out of the payload rather than sent as null. The catch only prints
            // the error, and the request still goes out with whatever was already put.
            jsonObject.put("ClinicID", clinicId);
            jsonObject.put("InvoiceType", invoiceType);
            jsonObject.put("IsElectronicInvoice", isElectronicInvoice);
            jsonObject.put("InvoiceTitle", invoiceTitle);
            jsonObject.put("InvoiceSN", invoiceSN);
            jsonObject.put("InvoiceAddress", invoiceAddress);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(jsonObject.toString());
        process();
    }
}
