/*
 * Removes drugs from the shopping cart. Items are converted to DeleteDrugInfo keys holding clinic,
 * provider, drug and product IDs. request() serializes the list with Gson as the query data and
 * then calls process(). Both factories build the same key, with ClinicID taken from the logged-in
 * employee.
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

public class DeleteDrugByShopCart extends GlobalRequest {
    private static final String FUNCTION_NAME = "DeleteDrugByShopCart";

    public DeleteDrugByShopCart(Context mContext) {
        super(mContext);
    }

    public void request(ArrayList<DeleteDrugInfo> datas, RequestCallBack requestCallBack) {
        // A null or empty list returns at once: no callback is stored and process() is not called,
        // so nothing is requested.
        if (datas == null || datas.size() == 0) {
            return;
        }
        setRequestCallBack(requestCallBack);
        String queryData = GsonUtils.getGson().toJson(datas);
        getRequestData().setQueryData(queryData);
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    /**
     * Identifies one cart entry by IDs only; a delete carries no quantity, price or remark.
     */
    public static class DeleteDrugInfo {
        private int ClinicID;
        private int ProviderID;
        private int DrugID;
        private int ProductID;

        public static DeleteDrugInfo fromDrugInfo(DrugInfo info) {
            DeleteDrugInfo deleteDrugInfo = new DeleteDrugInfo();
            deleteDrugInfo.ClinicID = MedicalApplication.sInstance.getLoginEmployee().getClinicID();
            deleteDrugInfo.ProviderID = info.getProviderID();
            deleteDrugInfo.DrugID = info.getDrugID();
            deleteDrugInfo.ProductID = info.getProductID();
            return deleteDrugInfo;
        }

        /**
         * Sets the same fields as fromDrugInfo; the cart bean's remark, quantity and price are
         * ignored.
         */
        public static DeleteDrugInfo fromShopCartDrugInfo(ShopCartDrugInfo info) {
            DeleteDrugInfo deleteDrugInfo = new DeleteDrugInfo();
            deleteDrugInfo.ClinicID = MedicalApplication.sInstance.getLoginEmployee().getClinicID();
            deleteDrugInfo.ProviderID = info.getProviderID();
            deleteDrugInfo.DrugID = info.getDrugID();
            deleteDrugInfo.ProductID = info.getProductID();
            return deleteDrugInfo;
        }
    }
}
