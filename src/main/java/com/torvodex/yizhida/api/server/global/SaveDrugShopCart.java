/*
 * Saves drug cart lines through a SaveDrugShopCart call. Callers build DrugShowCart items from a
 * DrugInfo or a BillingDrugDetail with the factory methods, which take the clinic from the
 * logged-in employee. request() then stamps the same append flag on every item, serializes the
 * list with the shared Gson instance as the query data and calls process().
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.BillingDrugDetail;
import com.torvodex.yizhida.bean.DrugInfo;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.ArrayList;

public class SaveDrugShopCart extends GlobalRequest {

    private final static String FUNCTION_NAME = "SaveDrugShopCart";

    public SaveDrugShopCart(Context context) {
        super(context);
    }


    public void request(ArrayList<DrugShowCart> queryList, boolean isAppend, RequestCallBack callBack) {
        setRequestCallBack(callBack);

        // This writes into the caller's own objects, so the flag stays set on them afterwards. A
        // null list throws here before process() is reached, while an empty list is sent as [].
        for (DrugShowCart info : queryList) {
            info.IsAppend = isAppend;
        }
        getRequestData().setQueryData(GsonUtils.getGson().toJson(queryList));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    /**
     * Static nested bean whose public fields are what Gson serializes. Both factories leave
     * IsAppend false until request() sets it for the whole list.
     */
    public static class DrugShowCart {
        public int ProductID;
        public int ClinicID;
        public int ProviderID;
        public int DrugID;
        public boolean IsAppend;
        public int SaleQuantity;

        public static DrugShowCart fromDrugInfo(DrugInfo drugInfo) {
            DrugShowCart drugShowCart = new DrugShowCart();
            drugShowCart.ProductID = drugInfo.getProductID();
            // ClinicID comes from the current login, not from the drug, so this needs
            // MedicalApplication.sInstance and its login employee to be set when called.
            drugShowCart.ClinicID = MedicalApplication.sInstance.getLoginEmployee().getClinicID();
            drugShowCart.ProviderID = drugInfo.getProviderID();
            drugShowCart.DrugID = drugInfo.getDrugID();
            drugShowCart.SaleQuantity = drugInfo.getSaleQuantity();
            return drugShowCart;
        }

        /**
         * Copies the same four fields as fromDrugInfo, taken from a billing line instead, and
         * again takes the clinic from the logged-in employee.
         */
        public static DrugShowCart fromBillingDrugDetail(BillingDrugDetail drugDetail) {
            DrugShowCart drugShowCart = new DrugShowCart();
            drugShowCart.ProductID = drugDetail.getProductID();
            drugShowCart.ClinicID = MedicalApplication.sInstance.getLoginEmployee().getClinicID();
            drugShowCart.ProviderID = drugDetail.getProviderID();
            drugShowCart.DrugID = drugDetail.getDrugID();
            drugShowCart.SaleQuantity = drugDetail.getSaleQuantity();
            return drugShowCart;
        }
    }
}
