/*
 * Runs the network requests for the inventory batch screens and passes their results to observers
 * through LiveData. Each public method builds a request object, starts it and returns at once. The
 * callback later uses postValue, so results can arrive from any thread. Errors go to the inherited
 * errorLiveData or the sendNet helpers, and onStart and onFinish do nothing, so no loading state
 * is tracked here. saveInfo and warehouseDrugByLoss share updateLiveData, so an observer cannot
 * tell which call completed from the value alone.
 */
package com.torvodex.yizhida.activity.inventory_batch.model;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugCategoryList;
import com.torvodex.yizhida.api.server.clinic.GetDrugInventoryInfo;
import com.torvodex.yizhida.api.server.clinic.GetDrugInventoryInfoList;
import com.torvodex.yizhida.api.server.clinic.GetDrugTypeListClinic;
import com.torvodex.yizhida.api.server.clinic.UpdateDrugInventory;
import com.torvodex.yizhida.api.server.clinic.WarehouseDrugByLoss;
import com.torvodex.yizhida.base.BaseViewModel;
import com.torvodex.yizhida.bean.CheckList;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugTypeItem;

import java.util.Collections;
import java.util.List;

import org.apache.http.Header;

public class InventoryBatchViewModel extends BaseViewModel {
    /**
     * Top-level drug types posted by getDrugType.
     */
    public MutableLiveData<List<DrugTypeItem>> drugTypeLiveData = new MutableLiveData<>();
    /**
     * Subcategories posted by getSmallType.
     */
    public MutableLiveData<List<DrugTypeItem>> smallTypeLiveData = new MutableLiveData<>();
    /**
     * One page of drug batches from getList, already sorted; it may be null.
     */
    public MutableLiveData<List<Drug>> drugListLiveData = new MutableLiveData<>();
    /**
     * One batch record posted by getDrugInventory.
     */
    public MutableLiveData<InventoryInfo> inventoryInfoLiveData = new MutableLiveData<>();
    /**
     * Holds the server message from saveInfo, or "" from warehouseDrugByLoss.
     */
    public MutableLiveData<String> updateLiveData = new MutableLiveData<>();

    public InventoryBatchViewModel(Application application) {
        super(application);
    }

    /**
     * A non-Normal code posts the server's message; a failed request posts the exception message.
     */
    public void getDrugType(Context context, int storehourse) {
        // The second argument to getDrugTypeList is fixed at 0.
        GetDrugTypeListClinic getDrugTypeListClinic = new GetDrugTypeListClinic(context);
        getDrugTypeListClinic.getDrugTypeList(storehourse, 0, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // Compares the code with ResponseCode.Normal directly, while the other methods
                // call isSuccess.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    TypeToken<List<DrugTypeItem>> collectionType = new TypeToken<List<DrugTypeItem>>() {
                    };
                    // This uses the getContent overload that takes the raw content together with a
                    // TypeToken, because List<DrugTypeItem> needs a generic type token.
                    List<DrugTypeItem> drugTypeList = responseData.getContent(responseData.getContent(), collectionType);
                    drugTypeLiveData.postValue(drugTypeList);
                } else {
                    errorLiveData.postValue(responseData.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                errorLiveData.postValue(throwable.getMessage());
            }
        });
    }

    public void getSmallType(Context context, int categoryId) {
        GetDrugCategoryList getDrugCategoryList = new GetDrugCategoryList(context);
        // The second argument is fixed at 1.
        getDrugCategoryList.getDrugSmallCategoryList(categoryId, 1, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSuccess()) {
                    TypeToken<List<DrugTypeItem>> collectionType = new TypeToken<List<DrugTypeItem>>() {
                    };
                    List<DrugTypeItem> drugTypeList = responseData.getContent(responseData.getContent(), collectionType);
                    smallTypeLiveData.postValue(drugTypeList);
                } else {
                    errorLiveData.postValue(responseData.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                errorLiveData.postValue(throwable.getMessage());
            }
        });
    }

    /**
     * pageIndex, the search text, bar code, drug type, type id and production batch are passed
     * unchanged to the request, and each call replaces drugListLiveData with that page.
     */
    public void getList(Context context, int storehouse, int pageIndex, String searchText, String barCode, String drugType, int typeId, String productBatch) {
        GetDrugInventoryInfoList getDrugInventoryInfoList = new GetDrugInventoryInfoList(context);
        getDrugInventoryInfoList.getDrugTypeList(storehouse, pageIndex, searchText, barCode, drugType, typeId, productBatch, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSuccess()) {
                    TypeToken<List<Drug>> collectionType = new TypeToken<List<Drug>>() {
                    };
                    List<Drug> drugList = responseData.getContent(collectionType);
                    if (drugList != null) {
                        // Sorting uses Drug's natural ordering, so Drug must implement Comparable;
                        // a null list skips the sort and is posted as null.
                        Collections.sort(drugList);
                    }
                    drugListLiveData.postValue(drugList);
                } else {
                    // A rejected request posts a fixed message instead of the server's message.
                    errorLiveData.postValue("请求异常！");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                errorLiveData.postValue(throwable.getMessage());
            }
        });
    }

    public void getDrugInventory(Context context, int inventoryID, int typeID) {
        GetDrugInventoryInfo getDrugTypeList = new GetDrugInventoryInfo(context);
        getDrugTypeList.getDrugTypeList(inventoryID, typeID, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSuccess()) {
                    // The content is read as one InventoryInfo object rather than a list.
                    InventoryInfo info = responseData.getContent(InventoryInfo.class);
                    inventoryInfoLiveData.postValue(info);
                } else {
                    errorLiveData.postValue("请求异常！");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                errorLiveData.postValue(throwable.getMessage());
            }
        });
    }

    /**
     * Sends the edited record as a whole. On success the server's message goes to updateLiveData;
     * any failure posts the inherited getErrorMsg text.
     */
    public void saveInfo(Context context, InventoryInfo inventoryInfo) {
        UpdateDrugInventory updateDrugInventory = new UpdateDrugInventory(context);
        updateDrugInventory.updateDrugInventory(inventoryInfo, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSuccess()) {
                    updateLiveData.postValue(responseData.getMessage());
                } else {
                    errorLiveData.postValue(getErrorMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                errorLiveData.postValue(getErrorMsg());
            }
        });
    }

    /**
     * Sends only the InventoryID of each CheckList, in list order. An empty list sends an empty
     * array, and a null list throws before any request is made.
     */
    public void warehouseDrugByLoss(List<CheckList> checkList) {
        int[] ids = new int[checkList.size()];
        for (int i = 0; i < checkList.size(); i++) {
            ids[i] = checkList.get(i).InventoryID;
        }
        // The request uses the application context because no Context parameter is passed in.
        WarehouseDrugByLoss warehouseDrugByLoss = new WarehouseDrugByLoss(getApplication());
        warehouseDrugByLoss.warehouseDrugByLoss(ids, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSuccess()) {
                    // An empty string marks success, so observers of updateLiveData must accept ""
                    // here.
                    updateLiveData.postValue("");
                } else {
                    // A rejected request uses sendNetError, while a transport failure uses
                    // sendNetFail.
                    sendNetError();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                sendNetFail();
            }
        });


    }
}
