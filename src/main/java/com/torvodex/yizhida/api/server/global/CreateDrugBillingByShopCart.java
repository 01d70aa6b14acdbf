/*
 * Creates a drug billing from cart items. Callers turn each DrugInfo or ShopCartDrugInfo into a
 * SaveDrugInfo with the factory methods and pass the list to request(). request() serializes the
 * whole list with the shared Gson instance, stores the result as the query data and calls
 * process(). ClinicID on each item comes from the logged-in employee, not from the source bean.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.DrugInfo;
import com.torvodex.yizhida.bean.ShopCartDrugInfo;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.ArrayList;

public class CreateDrugBillingByShopCart extends GlobalRequest {
    private static final String FUNCTION_NAME = "CreateDrugBillingByShopCart";

    public CreateDrugBillingByShopCart(Context mContext) {
        super(mContext);
    }

    public void request(ArrayList<SaveDrugInfo> datas, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        // There is no null or empty check here, so an empty list serializes to "[]" and is still
        // submitted.
        String queryData = GsonUtils.getGson().toJson(datas);
        getRequestData().setQueryData(queryData);
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    /**
     * One cart line as Gson serializes it. Fields are filled only through the two factories below,
     * and any field left unset keeps its Java default of 0 or null.
     */
    public static class SaveDrugInfo {
        private int ClinicID;
        private int ProviderID;
        private int DrugID;
        private int ProductID;
        private String CustomerRemark;
        private int SaleQuantity;
        /*药品的购买价*/
        private float SalePrice;

        /**
         * Takes the price from getSalePrice() and leaves CustomerRemark null. Throws
         * NullPointerException if getLoginEmployee() returns null.
         */
        public static SaveDrugInfo fromDrugInfo(DrugInfo info) {
            SaveDrugInfo saveDrugInfo = new SaveDrugInfo();
            saveDrugInfo.ClinicID = MedicalApplication.sInstance.getLoginEmployee().getClinicID();
            saveDrugInfo.SaleQuantity = info.getSaleQuantity();
            saveDrugInfo.SalePrice = info.getSalePrice();
            saveDrugInfo.ProviderID = info.getProviderID();
            saveDrugInfo.DrugID = info.getDrugID();
            saveDrugInfo.ProductID = info.getProductID();
            return saveDrugInfo;
        }

        /**
         * Unlike fromDrugInfo, takes the price from getPurchasePrice() and also copies the
         * customer remark.
         */
        public static SaveDrugInfo fromShopCartDrugInfo(ShopCartDrugInfo info) {
            SaveDrugInfo saveDrugInfo = new SaveDrugInfo();
            saveDrugInfo.ClinicID = MedicalApplication.sInstance.getLoginEmployee().getClinicID();
            saveDrugInfo.SaleQuantity = info.getSaleQuantity();
            saveDrugInfo.SalePrice = info.getPurchasePrice();
            saveDrugInfo.ProviderID = info.getProviderID();
            saveDrugInfo.DrugID = info.getDrugID();
            saveDrugInfo.ProductID = info.getProductID();
            saveDrugInfo.CustomerRemark = info.getCustomerRemark();
            return saveDrugInfo;
        }
    }
}
