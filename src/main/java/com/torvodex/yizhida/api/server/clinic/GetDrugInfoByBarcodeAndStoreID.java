/*
 * Looks up a drug by barcode within a storehouse through ClinicRequest, building its query with
 * BaseRequest.QueryDataBuilder rather than a JSONObject.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;
import android.text.TextUtils;

import com.torvodex.yizhida.api.base.BaseRequest;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetDrugInfoByBarcodeAndStoreID extends ClinicRequest {

    private static final String FUNCTION_NAME = "GetDrugInfoByBarcodeAndStoreID";

    public GetDrugInfoByBarcodeAndStoreID(Context context) {
        super(context);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    public void getDrugInfoByBarcode(String barcode, String storehouseID, RequestCallBack requestCallback) {
        setRequestCallBack(requestCallback);

        // A null or empty storehouseID is replaced by "-1", the same value GetDrugBillingList
        // always sends. The barcode is passed as given.
        getRequestData().setQueryData(new BaseRequest.QueryDataBuilder()
                .putData("Barcode", barcode)
                .putData("StorehouseID", TextUtils.isEmpty(storehouseID) ? "-1" : storehouseID)
                .create());

        process();
    }

}
