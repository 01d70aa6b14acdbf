/*
 * Wraps the server calls of the drug stock-in screens: loading and deleting temporary stock-in
 * entries, saving them, listing providers and past records, loading record details and finishing,
 * rejecting or returning a record by its check number. Each method builds its API object, sends
 * one asynchronous request and hands back a RequestCallBack whose onSuccess parses the response
 * and posts it to the matching MutableLiveData, so observers are told through postValue even when
 * the callback runs off the main thread. The methods that take a Context report errors through the
 * inherited errorLiveData, while the check-number methods use getApplication() as their context
 * and report through sendNetFail and sendMsg from BaseViewModel. Two methods share
 * warehousingRecordDetailLiveData, and two share saveDrugLiveData, so observers of those fields
 * receive results from either caller.
 */
package com.torvodex.yizhida.activity.warehousing.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.bean.DrugOperateWarehouse;
import com.torvodex.yizhida.api.server.clinic.DeleteDrugInventoryTemp;
import com.torvodex.yizhida.api.server.clinic.GetClinicProviderListClinic;
import com.torvodex.yizhida.api.server.clinic.GetDrugInventoryTempList;
import com.torvodex.yizhida.api.server.clinic.GetDrugOperateWarehouseDetail;
import com.torvodex.yizhida.api.server.clinic.GetDrugOperateWarehouseDetailByCheck;
import com.torvodex.yizhida.api.server.clinic.GetDrugOperateWarehouseItemByCheck;
import com.torvodex.yizhida.api.server.clinic.GetDrugOperateWarehouseList;
import com.torvodex.yizhida.api.server.clinic.GetDrugProviderList;
import com.torvodex.yizhida.api.server.clinic.SaveWarehouseDrugListByTempList;
import com.torvodex.yizhida.api.server.clinic.SaveWarehouseDrugTempList;
import com.torvodex.yizhida.api.server.clinic.WarehouseDrugFinished;
import com.torvodex.yizhida.api.server.clinic.WarehouseDrugRejectd;
import com.torvodex.yizhida.api.server.clinic.WarehouseDrugReturn;
import com.torvodex.yizhida.base.BaseViewModel;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.Inventory;
import com.torvodex.yizhida.bean.Provider;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class WarehousingListViewModel extends BaseViewModel {

    /**
     * Holds the temporary stock-in entries returned by getWarehousingList.
     */
    public MutableLiveData<List<Drug>> drugInventoryTempListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<Provider>> providerListLiveData = new MutableLiveData<>();

    /**
     * Carries the list position given to delDrug, not the server record id, so the observer knows
     * which row to drop.
     */
    public MutableLiveData<Integer> delLiveData = new MutableLiveData<>();

    /**
     * Set to an empty string by saveWarehouseDrug and to a message naming the drug by
     * saveWarehouseDrugTempList.
     */
    public MutableLiveData<String> saveDrugLiveData = new MutableLiveData<>();
    public MutableLiveData<List<DrugOperateWarehouse>> operateWarehouseListLiveData = new MutableLiveData<>();

    public MutableLiveData<List<ClinicProvider>> clinicProviderListLiveData = new MutableLiveData<>();

    /**
     * Filled both by getWarehousingRecordDetail and by getDrugOperateWarehouseDetailByCheck.
     */
    public MutableLiveData<WarehousingRecordDetailInfo> warehousingRecordDetailLiveData = new MutableLiveData<>();
    /**
     * Kept apart from warehousingRecordDetailLiveData so a single-item lookup does not replace the
     * record shown there.
     */
    public MutableLiveData<WarehousingRecordDetailInfo> warehousingRecordDetail2LiveData = new MutableLiveData<>();

    /**
     * The three result fields below carry only an empty string, used as a done signal.
     */
    public MutableLiveData<String> warehousingDrugResultLiveData = new MutableLiveData<>();
    public MutableLiveData<String> warehousingDrugRejectedLiveData = new MutableLiveData<>();

    public MutableLiveData<String> warehousingDrugReturnLiveData = new MutableLiveData<>();

    public WarehousingListViewModel(Application application) {
        super(application);
    }

    /**
     * Requests the temporary stock-in entries for one provider and publishes them as a list of
     * Drug.
     */
    public void getWarehousingList(Context context, int providerId) {

        GetDrugInventoryTempList api = new GetDrugInventoryTempList(context);
        api.getList(providerId, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Network or transport failures show the throwable's message; a reply the server
                // marks as unsuccessful shows its own message instead.
                errorLiveData.postValue(throwable.getMessage());
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.isSuccess()) {
                    // The anonymous TypeToken subclass keeps the generic element type, which Gson
                    // needs because List<Drug>.class cannot be written.
                    List<Drug> drugList = GsonUtils.getGson().fromJson(response.getContent(), new TypeToken<List<Drug>>() {
                    }.getType());
                    drugInventoryTempListLiveData.postValue(drugList);
                } else {
                    errorLiveData.postValue(response.getMessage());
                }
            }
        });
    }

    public void getDrugProviderList(Context context) {
        GetDrugProviderList api = new GetDrugProviderList(context);
        api.getDrugProviderList(new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                errorLiveData.postValue(throwable.getMessage());
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.isSuccess()) {
                    // Uses ResponseData's own getContent overload that takes the TypeToken, rather
                    // than calling Gson directly as the other list methods do.
                    List<Provider> providerList = response.getContent(new TypeToken<List<Provider>>() {
                    });
                    providerListLiveData.postValue(providerList);
                } else {
                    errorLiveData.postValue(response.getMessage());
                }
            }
        });
    }

    /**
     * autoId names the temporary record to delete on the server; pos is never sent and is only
     * echoed back on success.
     */
    public void delDrug(Context context, int autoId, int pos) {
        DeleteDrugInventoryTemp deleteDrugInventoryTemp = new DeleteDrugInventoryTemp(context);
        deleteDrugInventoryTemp.delDrug(autoId, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                errorLiveData.postValue(throwable.getMessage());
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.isSuccess()) {
                    // The position is posted only after the server confirms, so the shown list
                    // changes only when the delete really happened.
                    delLiveData.postValue(pos);
                } else {
                    errorLiveData.postValue(response.getMessage());
                }
            }
        });
    }

    /**
     * Copies every Drug into a DrugInventory and sends the whole list in one request, together
     * with the provider, stock-in date, remark and operator.
     */
    public void saveWarehouseDrug(Context context, List<Drug> drugList,
                                  String providerId, String inventoryDate, String remark, String operater) {
        // Sized to the input; an empty drugList still sends a request with an empty item list.
        List<DrugInventory> inventoryList = new ArrayList<>(drugList.size());
        for (Drug drug : drugList) {
            DrugInventory inventory = new DrugInventory();
            inventory.AutoID = drug.AutoID;
            inventory.ClinicID = drug.getClinicID();
            inventory.DrugID = drug.getDrugID();
            inventory.QuantityWarehouse = drug.QuantityWarehouse;
            inventory.QuantitySmall = drug.QuantitySmall;
            inventory.UnitConvert = drug.UnitConvert;
            inventory.OVPrice = drug.getOVPrice();
            inventory.OVUnitType = drug.getOVUnitType();
            inventory.SalePrice = drug.getSalePrice();
            inventory.SaleUnitType = drug.getSaleUnitType();
            // Here PurchasePrice and UnitPrice both receive drug.UnitPrice, while
            // saveWarehouseDrugTempList takes PurchasePrice from getPurchasePrice().
            inventory.PurchasePrice = drug.UnitPrice;
            inventory.ProductionBatch = drug.ProductionBatch;
            inventory.UnitPrice = drug.UnitPrice;
            inventory.ExpiredDate = drug.ExpiredDate;
            inventory.Specification = drug.getSpecification();
            inventory.Manufacturer = drug.getManufacturer();

            // TextUtils.isEmpty is true for null and for a zero-length string, so both become an
            // empty string and neither field is ever sent as null.
            inventory.StraceCode = TextUtils.isEmpty(drug.StraceCode) ? "" : drug.StraceCode;
            inventory.ProductionDate = TextUtils.isEmpty(drug.ProductionDate) ? "" : drug.ProductionDate;
            inventoryList.add(inventory);
        }
        SaveWarehouseDrugListByTempList saveWarehouseDrugListByTempList = new SaveWarehouseDrugListByTempList(context);
        saveWarehouseDrugListByTempList.saveWarehouseDrugList(inventoryList, providerId, inventoryDate, remark, operater, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                errorLiveData.postValue(throwable.getMessage());
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.isSuccess()) {
                    // Success carries no text, so an empty string tells this save apart from the
                    // named message of saveWarehouseDrugTempList.
                    saveDrugLiveData.postValue("");
                } else {
                    errorLiveData.postValue(response.getMessage());
                }
            }
        });
    }

    /**
     * Adds one drug to the temporary stock-in list; the API takes a list, so the single drug is
     * wrapped into a list of one.
     */
    public void saveWarehouseDrugTempList(Context context, Drug drug) {
        List<DrugInventory> inventoryList = new ArrayList<>();
        DrugInventory inventory = new DrugInventory();
        inventory.AutoID = drug.AutoID;
        inventory.ClinicID = drug.getClinicID();
        inventory.DrugID = drug.getDrugID();
        inventory.QuantityWarehouse = drug.QuantityWarehouse;
        inventory.QuantitySmall = drug.QuantitySmall;
        inventory.UnitConvert = drug.UnitConvert;
        inventory.OVPrice = drug.getOVPrice();
        inventory.OVUnitType = drug.getOVUnitType();
        inventory.SalePrice = drug.getSalePrice();
        inventory.SaleUnitType = drug.getSaleUnitType();
        inventory.PurchasePrice = drug.getPurchasePrice();
        inventory.ProductionBatch = drug.ProductionBatch;
        // The drug holds a date only, so a midnight time part is appended before sending.
        inventory.ExpiredDate = drug.ExpiredDate + " 00:00:00";
        inventory.UnitPrice = drug.UnitPrice;
        inventory.Specification = drug.getSpecification();
        inventory.Manufacturer = drug.getManufacturer();
        // Unlike saveWarehouseDrug, ProductionDate and StraceCode are passed as they are, without
        // turning null into an empty string.
        inventory.ProductionDate = drug.ProductionDate;

        inventory.StraceCode = drug.StraceCode;
        inventoryList.add(inventory);

        SaveWarehouseDrugTempList saveWarehouseDrugTempList = new SaveWarehouseDrugTempList(context);
        saveWarehouseDrugTempList.saveWarehouseDrugList(inventoryList, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                errorLiveData.postValue(throwable.getMessage());
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.isSuccess()) {
                    // The message is built from the drug's name, so the observer can show which
                    // drug was added.
                    saveDrugLiveData.postValue(drug.getDrugName() + "已经加库存清单!");
                } else {
                    errorLiveData.postValue(response.getMessage());
                }
            }
        });
    }

    /**
     * Loads one page of stock-in records filtered by operation type, bill date range, provider and
     * drug search text; pageIndex and pageSize are passed straight to the API.
     */
    public void getWareHousingRecord(Context context, String operateType, String billDateStart,
                                     String billDateEnd, int providerID, String drugKey, int pageIndex, int pageSize) {
        GetDrugOperateWarehouseList api = new GetDrugOperateWarehouseList(context);
        // The API takes the dates before operateType, an order that differs from this method's
        // parameters, so keep them matched when editing.
        api.getDrugOperateWarehouseList(billDateStart, billDateEnd, operateType, providerID, drugKey, pageIndex, pageSize, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                errorLiveData.postValue(throwable.getMessage());
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.isSuccess()) {
                    List<DrugOperateWarehouse> operateWarehouseList = GsonUtils.getGson()
                            .fromJson(response.getContent(), new TypeToken<List<DrugOperateWarehouse>>() {
                            }.getType());

                    operateWarehouseListLiveData.postValue(operateWarehouseList);
                } else {
                    errorLiveData.postValue(response.getMessage());
                }
            }
        });
    }

    /**
     * Loads the providers linked to the given clinic and publishes them as ClinicProvider items.
     */
    public void getClinicProvider(Context context, int clinicID) {

        GetClinicProviderListClinic api = new GetClinicProviderListClinic(context);
        api.getProviderList(clinicID, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                errorLiveData.postValue(throwable.getMessage());
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.isSuccess()) {
                    List<ClinicProvider> clinicProviderList = GsonUtils.getGson()
                            .fromJson(response.getContent(), new TypeToken<List<ClinicProvider>>() {
                            }.getType());
                    clinicProviderListLiveData.postValue(clinicProviderList);
                } else {
                    errorLiveData.postValue(response.getMessage());
                }
            }
        });
    }

    /**
     * Loads one stock-in record by its AUTOID and publishes it whole, without the list changes
     * made by getDrugOperateWarehouseDetailByCheck.
     */
    public void getWarehousingRecordDetail(Context context, int AUTOID) {
        GetDrugOperateWarehouseDetail api = new GetDrugOperateWarehouseDetail(context);
        api.getDrugOperateWarehouseDetail(AUTOID, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                errorLiveData.postValue(throwable.getMessage());
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.isSuccess()) {
                    WarehousingRecordDetailInfo warehousingRecordDetailInfo
                            = response.getContent(WarehousingRecordDetailInfo.class);

                    warehousingRecordDetailLiveData.postValue(warehousingRecordDetailInfo);
                } else {
                    errorLiveData.postValue(response.getMessage());
                }
            }
        });
    }

    /**
     * Marks the record with this check number as finished for the current clinic; the clinic id
     * comes from the application-wide clinic and is turned into a String by appending an empty
     * string.
     */
    public void warehouseDrugFinish(String checkNo) {
        WarehouseDrugFinished warehouseDrugFinished = new WarehouseDrugFinished(getApplication());
        warehouseDrugFinished.action(MedicalApplication.sInstance.getClinic().getClinicID() + "", checkNo,
                new RequestCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // Failures carry no detail to the UI here; only sendNetFail is called.
                        sendNetFail();
                    }

                    @Override
                    public void onSuccess(ResponseData response) {
                        if (response.isSuccess()) {
                            warehousingDrugResultLiveData.postValue("");
                        } else {
                            // A reply the server marks as unsuccessful goes to sendMsg with the
                            // server's text, not to errorLiveData.
                            sendMsg(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Same request shape as warehouseDrugFinish, but rejects the record and signals through
     * warehousingDrugRejectedLiveData.
     */
    public void warehouseDrugRejected(String checkNo) {
        WarehouseDrugRejectd warehouseDrugRejectd = new WarehouseDrugRejectd(getApplication());
        warehouseDrugRejectd.action(MedicalApplication.sInstance.getClinic().getClinicID() + "", checkNo,
                new RequestCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        sendNetFail();
                    }

                    @Override
                    public void onSuccess(ResponseData response) {
                        if (response.isSuccess()) {
                            warehousingDrugRejectedLiveData.postValue("");
                        } else {
                            sendMsg(response.getMessage());
                        }
                    }
                });
    }


    /**
     * Same request shape as warehouseDrugFinish, but returns the record and signals through
     * warehousingDrugReturnLiveData.
     */
    public void warehouseDrugReturn(String checkNo) {
        WarehouseDrugReturn warehouseDrugReturn = new WarehouseDrugReturn(getApplication());
        warehouseDrugReturn.action(MedicalApplication.sInstance.getClinic().getClinicID() + "", checkNo,
                new RequestCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        sendNetFail();
                    }

                    @Override
                    public void onSuccess(ResponseData response) {
                        if (response.isSuccess()) {
                            warehousingDrugReturnLiveData.postValue("");
                        } else {
                            sendMsg(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads a record by check number and fills the display fields of its items so the same
     * observer and views used by getWarehousingRecordDetail can show it.
     */
    public void getDrugOperateWarehouseDetailByCheck(String checkNo) {
        GetDrugOperateWarehouseDetailByCheck getDrugOperateWarehouseDetailByCheck = new GetDrugOperateWarehouseDetailByCheck(getApplication());
        getDrugOperateWarehouseDetailByCheck.action(checkNo, new RequestCallBack() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                sendNetFail();
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.isSuccess()) {
                    WarehousingRecordDetailInfo warehousingRecordDetailInfo
                            = response.getContent(WarehousingRecordDetailInfo.class);
                    // Only the reference is copied, so InventoryList and WarehouseItemList are the
                    // same list object and get(i) on either returns the same Inventory.
                    warehousingRecordDetailInfo.InventoryList = warehousingRecordDetailInfo.WarehouseItemList;
                    // Because both names point to one list, each step in this loop reads from and
                    // writes to the same Inventory instance.
                    for (int i = 0; i < warehousingRecordDetailInfo.InventoryList.size(); i++) {
                        Inventory inventory = warehousingRecordDetailInfo.InventoryList.get(i);
                        inventory.InventoryQuantityString = warehousingRecordDetailInfo.WarehouseItemList.get(i).QuantitySamllString;
                        // The total is shown with exactly two decimals, for example "12.345"
                        // becomes "12.34" and "7" becomes "7.00".
                        inventory.PurchasePriceTotalString = truncateDecimal(warehousingRecordDetailInfo.WarehouseItemList.get(i).PurchasePriceTotal2);
                        inventory.Manufacturer = warehousingRecordDetailInfo.WarehouseItemList.get(i).Manufacturer;
                        inventory.InventoryCount = warehousingRecordDetailInfo.WarehouseItemList.get(i).InventoryCount;
                        // Every item gets the operate type of the record's DrugOperate.
                        inventory.OperateType = warehousingRecordDetailInfo.DrugOperate.getOperateType();
                    }

                    // Posts to the same field as getWarehousingRecordDetail, so whichever call
                    // finishes last decides what the observer sees.
                    warehousingRecordDetailLiveData.postValue(warehousingRecordDetailInfo);
                } else {
                    sendMsg(response.getMessage());
                }
            }
        });
    }

    // Pads the value to two decimal places, or cuts off any digits after the second.
    public static String truncateDecimal(String input) {
        // Null and empty input are returned unchanged, so the caller may still get null back.
        if (input == null || input.isEmpty()) {
            return input;
        }

        int dotIndex = input.indexOf('.');

        // No dot means a whole number, so "7" becomes "7.00".
        if (dotIndex == -1) {
            return input + ".00";
        } else {
            String afterDot = input.substring(dotIndex + 1);
            // One or zero digits after the dot are padded with zeros: "7.5" becomes "7.50" and
            // "7." becomes "7.00".
            if (afterDot.length() < 2) {
                StringBuilder sb = new StringBuilder(input);
                for (int i = afterDot.length(); i < 2; i++) {
                    sb.append('0');
                }
                return sb.toString();
            } else {
                // Keeps the dot and the next two characters and drops the rest without rounding,
                // so "12.349" becomes "12.34".
                return input.substring(0, dotIndex + 3);
            }
        }
    }

    /**
     * Looks up a single item of a record by check number, drug id and batch number and publishes
     * the answer to warehousingRecordDetail2LiveData.
     */
    public void getDrugOperateWarehouseItemByCheck(String checkNo, String drugID, String batchNumber) {
        GetDrugOperateWarehouseItemByCheck getDrugOperateWarehouseItemByCheck = new GetDrugOperateWarehouseItemByCheck(getApplication());
        getDrugOperateWarehouseItemByCheck.action(checkNo, drugID, batchNumber, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                sendNetFail();
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.isSuccess()) {
                    WarehousingRecordDetailInfo warehousingRecordDetailInfo
                            = response.getContent(WarehousingRecordDetailInfo.class);
                    warehousingRecordDetail2LiveData.postValue(warehousingRecordDetailInfo);
                } else {
                    sendMsg(response.getMessage());
                }
            }
        });
    }
}
