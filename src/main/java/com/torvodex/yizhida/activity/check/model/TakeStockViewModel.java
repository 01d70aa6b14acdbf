/*
 * Fetches and submits stocktake data for the check screens. Each public method builds a request
 * object bound to the Application and sends it with an anonymous RequestCallBack. On success, the
 * response content is parsed through a Gson TypeToken and posted to one of the LiveData fields the
 * UI observes. Failures are reported through errorLiveData or through BaseViewModel's sendMsg,
 * sendNetFail and sendNetError helpers, and each method chooses its own channel. Results are
 * delivered with postValue, which may be called from any thread, so the callbacks need not run on
 * the main thread. The view model keeps no state between calls apart from the last value held in
 * each LiveData.
 */
package com.torvodex.yizhida.activity.check.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.CheckDrugQuantity;
import com.torvodex.yizhida.api.server.clinic.CompleteDrugCheckingList;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoListByCheck;
import com.torvodex.yizhida.api.server.clinic.GetDrugInventoryByID;
import com.torvodex.yizhida.api.server.clinic.GetDrugOperateByLatest;
import com.torvodex.yizhida.api.server.clinic.GetDrugOperateCheckDetail;
import com.torvodex.yizhida.api.server.clinic.GetDrugOperateCheckList;
import com.torvodex.yizhida.api.server.clinic.GetDrugWarningList;
import com.torvodex.yizhida.base.BaseViewModel;
import com.torvodex.yizhida.bean.CheckList;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugOperate;
import com.torvodex.yizhida.bean.Inventory;
import com.torvodex.yizhida.enumobject.CheckStatusEnum;
import com.torvodex.yizhida.enumobject.DrugOperateTypeEnum;
import com.torvodex.yizhida.enumobject.WarningTypeEnum;
import com.socks.library.KLog;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

public class TakeStockViewModel extends BaseViewModel {

    /**
     * Filled only by getDrugListByCheck and never posted as null: a missing list is replaced by an
     * empty one.
     */
    public MutableLiveData<List<Drug>> drugListLiveData = new MutableLiveData<>();

    public MutableLiveData<Drug> drugLiveData = new MutableLiveData<>();
    /**
     * Used as a bare signal: both completeDrugCheckingList and checkDrugQuantity post an empty
     * string here on success. An observer therefore cannot tell which call finished from the value
     * alone.
     */
    public MutableLiveData<String> completeLiveData = new MutableLiveData<>();
    public MutableLiveData<DrugOperate> operateLiveData = new MutableLiveData<>();
    /**
     * Filled by getRecordList, which posts an empty list instead of null.
     */
    public MutableLiveData<List<TakeStockRecordInfo>> recordsLiveData = new MutableLiveData<>();
    public MutableLiveData<List<Inventory>> recordDetailLiveData = new MutableLiveData<>();
    /**
     * Filled by getWarningList from the warning request, parsed as CheckList items.
     */
    public MutableLiveData<List<CheckList>> checkListLiveData = new MutableLiveData<>();

    public TakeStockViewModel(Application application) {
        super(application);
    }

    /**
     * The request takes its arguments in a different order from this method: slot moves ahead of
     * keyWord, and an empty string is inserted before the keyword.
     */
    public void getDrugListByCheck(int page, int pageSize, CheckStatusEnum checkStatusEnum, String keyWord, int slot) {
        GetDrugInfoListByCheck request = new GetDrugInfoListByCheck(getApplication());
        request.getDrugInfoListByCheck(page, pageSize, checkStatusEnum, slot, "", keyWord, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                KLog.e(throwable);
                // Network failures post a fixed text here, and the throwable only reaches the log.
                errorLiveData.postValue("请求失败");
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSuccess()) {
                    List<Drug> drugList = responseData.getContent(new TypeToken<List<Drug>>() {
                    });
                    // Collections.emptyList is immutable, so observers must copy the list before
                    // adding to it.
                    if (drugList == null) {
                        drugList = Collections.emptyList();
                    }
                    drugListLiveData.postValue(drugList);
                } else {
                    KLog.i(responseData.getMessage());
                    // A server-side rejection logs the server's message but shows the user a
                    // generic text instead.
                    errorLiveData.postValue("请求异常");
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    //全部盘点完毕
    public void completeDrugCheckingList(String checkId) {
        // Asks the server to close the whole check identified by checkId. The outcome goes to
        // completeLiveData on success, or to sendMsg or sendNetFail otherwise.
        CompleteDrugCheckingList request = new CompleteDrugCheckingList(getApplication());
        request.completeDrugCheckingList(checkId, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSuccess()) {
                    completeLiveData.postValue("");
                } else {
                    // Unlike the other methods, a rejection here goes through sendMsg with the
                    // server's own message.
                    sendMsg(responseData.getMessage());
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                sendNetFail();
            }


            @Override
            public void onFinish() {
            }
        });
    }

    //按药品ID请求库存
    public void requestDrugInventory(int drugId, boolean fromPacking, String checkId) {
        // Loads one drug's inventory for the given check, with fromPacking passed through
        // unchanged. On success the parsed Drug is posted to drugLiveData.
        GetDrugInventoryByID request = new GetDrugInventoryByID(getApplication());
        request.getDrugInventory(drugId, fromPacking, checkId, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Failure text comes from a string resource, so it follows the device locale.
                errorLiveData.postValue(getApplication().getString(R.string.net_fail_tip));
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSuccess()) {
                    Drug drug = responseData.getContent(new TypeToken<Drug>() {
                    });
                    // Posted as parsed, with no empty-value substitution like the list methods
                    // use.
                    drugLiveData.postValue(drug);
                } else {
                    errorLiveData.postValue(responseData.getMessage());
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Fetches the latest operation of the given type for one drug and posts it to operateLiveData.
     * Server rejections pass the server's message to errorLiveData.
     */
    public void getDrugOperateByLatest(int drugId, DrugOperateTypeEnum operateType) {
        GetDrugOperateByLatest request = new GetDrugOperateByLatest(getApplication());
        request.getDrugOperateByLatest(drugId, operateType, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                errorLiveData.postValue(getApplication().getString(R.string.net_fail_tip));
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSuccess()) {
                    DrugOperate drug = responseData.getContent(new TypeToken<DrugOperate>() {
                    });
                    operateLiveData.postValue(drug);
                } else {
                    errorLiveData.postValue(responseData.getMessage());
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Submits the counted result for one drug in one storehouse within a check. Success shares
     * completeLiveData with completeDrugCheckingList, while a rejection posts the server's message
     * to errorLiveData.
     */
    public void checkDrugQuantity(int checkId, int drugId, int storeHouseId, String remark) {
        CheckDrugQuantity request = new CheckDrugQuantity(getApplication());
        request.checkDrugQuantity(checkId, drugId, storeHouseId, remark, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSuccess()) {
                    completeLiveData.postValue("");
                } else {
                    errorLiveData.postValue(responseData.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                sendNetFail();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Dates are passed as strings in whatever format the caller supplies. A rejection calls
     * sendNetError, which drops the server's message.
     */
    public void getRecordList(String startDate, String endDate, int status, String keyWord) {
        GetDrugOperateCheckList request = new GetDrugOperateCheckList(getApplication());
        request.getDrugCheckList(startDate, endDate, status, keyWord, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSuccess()) {
                    List<TakeStockRecordInfo> recordList = responseData.getContent(new TypeToken<List<TakeStockRecordInfo>>() {
                    });
                    if (recordList == null) {
                        recordList = Collections.emptyList();
                    }
                    recordsLiveData.postValue(recordList);
                } else {
                    sendNetError();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                sendNetFail();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Loads the inventory lines of one stocktake record by its string id and posts them, or an
     * empty list, to recordDetailLiveData.
     */
    public void getRecordDetail(String autoId) {
        GetDrugOperateCheckDetail request = new GetDrugOperateCheckDetail(getApplication());
        request.getDrugOperateCheckDetail(autoId, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSuccess()) {
                    List<Inventory> inventoryList = responseData.getContent(new TypeToken<List<Inventory>>() {
                    });
                    if (inventoryList == null) {
                        inventoryList = Collections.emptyList();
                    }
                    recordDetailLiveData.postValue(inventoryList);
                } else {
                    sendNetError();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                sendNetFail();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Note the paging order here: pageSize comes before pageIndex, the reverse of
     * getDrugListByCheck's page, pageSize.
     */
    public void getWarningList(WarningTypeEnum warningType, Date startDate, int pageSize, int pageIndex, int type, String keyWord) {
        GetDrugWarningList request = new GetDrugWarningList(getApplication());
        request.getDrugWarningList(warningType, startDate, pageSize, pageIndex, type, keyWord, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSuccess()) {
                    // Empty content is replaced with "[]" before parsing, so Gson produces an
                    // empty list. This stands in for the null check the other list methods do
                    // after parsing.
                    if (TextUtils.isEmpty(responseData.getContent()))
                        responseData.setContent("[]");

                    List<CheckList> stamps = responseData.getContent(new TypeToken<List<CheckList>>() {
                    });


                    // Posted without a further null check, relying on the substitution above.
                    checkListLiveData.postValue(stamps);

                } else {
                    sendNetError();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                sendNetFail();
            }

            @Override
            public void onFinish() {
            }
        });
    }

}
