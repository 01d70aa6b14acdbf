/*
 * Runs the server calls behind the drug outbound screens and hands their results to the UI through
 * the public MutableLiveData fields. Each public method builds a request object from the given
 * Context and passes an anonymous RequestCallBack. On a successful response the content is
 * deserialized and posted to the matching LiveData; otherwise a message goes to the inherited
 * errorLiveData, except in delDrug, which uses sendNetFail and sendNetError. Values are set with
 * postValue, so callbacks may deliver from any thread. The three save overloads convert Drug lists
 * through coverDrugInventory and share one cached callback, and every onStart and onFinish hook is
 * empty.
 */
package com.torvodex.yizhida.activity.shipment.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.activity.warehousing.viewmodel.DrugInventory;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.bean.DrugOperateWarehouse;
import com.torvodex.yizhida.api.server.clinic.DeleteDrugInventoryTempOut;
import com.torvodex.yizhida.api.server.clinic.GetClinicListByWeChatID;
import com.torvodex.yizhida.api.server.clinic.GetDrugInventoryList;
import com.torvodex.yizhida.api.server.clinic.GetDrugInventoryTempOutList;
import com.torvodex.yizhida.api.server.clinic.GetDrugOperateOutDetail;
import com.torvodex.yizhida.api.server.clinic.GetDrugOperateWarehouseOutList;
import com.torvodex.yizhida.api.server.clinic.GetDrugProviderList;
import com.torvodex.yizhida.api.server.clinic.GetEmployeeInfoList;
import com.torvodex.yizhida.api.server.clinic.SaveDrugWarehouseOutList;
import com.torvodex.yizhida.api.server.clinic.SaveDrugWarehouseTempOutList;
import com.torvodex.yizhida.base.BaseViewModel;
import com.torvodex.yizhida.bean.Clinic;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Provider;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;

/**
 * Observers subscribe to the LiveData fields before calling the request methods; every method
 * returns void, so each result arrives asynchronously.
 */
public class ShipmentViewModel extends BaseViewModel {
    /**
     * Filled by requestList with the temporarily held outbound drugs.
     */
    public MutableLiveData<List<Drug>> shipmentListLiveData = new MutableLiveData<>();
    /**
     * Holds only the page most recently fetched by getRecordList; each post replaces the previous
     * page rather than merging with it.
     */
    public MutableLiveData<List<DrugOperateWarehouse>> recordsListLiveData = new MutableLiveData<>();
    /**
     * Carries the list position given to delDrug, not the server autoID, so the view can remove
     * that row once the delete succeeds.
     */
    public MutableLiveData<Integer> delLiveData = new MutableLiveData<>();
    public MutableLiveData<List<Provider>> providerListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<Clinic>> clinicListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<Employee>> employeeListLiveData = new MutableLiveData<>();
    /**
     * Receives an empty string after any of the three saveDrugWarehouseTempOutList overloads
     * succeeds; only the emission matters, not its value.
     */
    public MutableLiveData<String> saveListLiveData = new MutableLiveData<>();
    /**
     * Holds getDrugInventoryList results after the drugs below the threshold of 1 have been
     * dropped.
     */
    public MutableLiveData<List<Drug>> inventoryListLiveData = new MutableLiveData<>();
    /**
     * Signals success of saveShipList, kept apart from saveListLiveData so the two save paths
     * notify different observers.
     */
    public MutableLiveData<String> saveInventoryListLiveData = new MutableLiveData<>();
    /**
     * Set by getRecordDetail with one parsed record.
     */
    public MutableLiveData<ShipmentRecordDetail> recordDetailLiveData = new MutableLiveData<>();
    public ShipmentViewModel(Application application) {
        super(application);
    }

    /**
     * 请求暂存列表数据
     * @param context context
     * @param orderID orderID
     * @param drugName drugName
     */
    public void requestList(Context context,int orderID,String drugName){
        new GetDrugInventoryTempOutList(context).getList(orderID, drugName, new RequestCallBack() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A transport failure reports the throwable's message; a server rejection in
                // onSuccess reports the response's own message instead.
                errorLiveData.postValue(throwable.getMessage());
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.isSuccess()){
                    // The anonymous TypeToken subclass keeps the List<Drug> element type at
                    // runtime, which Gson needs to build Drug objects instead of generic maps.
                    List<Drug> list = GsonUtils.getGson().fromJson(response.getContent(), new TypeToken<List<Drug>>() {
                    }.getType());
                    shipmentListLiveData.postValue(list);
                }else {
                    errorLiveData.postValue(response.getMessage());
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 从暂存列表中删除一个数据
     * @param context context
     * @param autoID autoID
     * @param position position
     */
    public void delDrug(Context context, int autoID,int position) {
        new DeleteDrugInventoryTempOut(context).delDrug(autoID, new RequestCallBack() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Failures here go through the base class helpers instead of errorLiveData, so no
                // server or exception message text is posted by this method.
                sendNetFail();
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.isSuccess()){
                    delLiveData.postValue(position);
                }else{
                    sendNetError();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 请求出库记录列表
     * @param context
     * @param startDate
     * @param endDate
     * @param operateType
     * @param drugName
     * @param pageIndex
     */
    public void getRecordList(Context context, String startDate, String endDate, int operateType, String drugName, int pageIndex) {
        // pageIndex is forwarded unchanged; the view model keeps no paging state, so the caller
        // tracks which page it asked for.
        new GetDrugOperateWarehouseOutList(context).getList(startDate, endDate, operateType, drugName, pageIndex, new RequestCallBack() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                errorLiveData.postValue(throwable.getMessage());
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.isSuccess()){
                    List<DrugOperateWarehouse> list = GsonUtils.getGson().fromJson(response.getContent(), new TypeToken<List<DrugOperateWarehouse>>() {
                    }.getType());
                    recordsListLiveData.postValue(list);
                }else {
                    errorLiveData.postValue(response.getMessage());
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取供货商信息
     *
     * @param context Context
     */
    public void getDrugProviderList(Context context) {
        GetDrugProviderList request = new GetDrugProviderList(context);
        request.getDrugProviderList(new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                errorLiveData.postValue(throwable.getMessage());
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.isSuccess()) {
                    // The TypeToken overload of ResponseData.getContent does the parsing here,
                    // unlike requestList, which calls GsonUtils directly.
                    List<Provider> list = response.getContent(new TypeToken<List<Provider>>() {
                    });
                    providerListLiveData.postValue(list);
                } else {
                    errorLiveData.postValue(response.getMessage());
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取店铺列表
     *
     * @param context Context
     * @param keyword 关键字
     */
    public void getClinicList(Context context, String keyword) {
        // A null keyword becomes an empty string too, so the request always gets a non-null search
        // term.
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }

        GetClinicListByWeChatID request = new GetClinicListByWeChatID(context);
        request.getClinicList(keyword, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                errorLiveData.postValue(throwable.getMessage());
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.isSuccess()) {
                    List<Clinic> clinics = response.getContent(
                            new TypeToken<List<Clinic>>() {
                            });
                    //判断当前诊所是否是授权的诊所，若不是手动添加，保证当前诊所可以使用
                    boolean isHave = false;
                    // The current clinic comes from the application singleton and is matched by
                    // ClinicID only.
                    int clinicId = MedicalApplication.sInstance.getClinic().getClinicID();
                    for (Clinic clinic : clinics) {
                        if (clinic.getClinicID() == clinicId) {
                            isHave = true;
                            break;
                        }
                    }
                    // Example: the server returns clinics 5 and 7 while the current clinic is 9,
                    // so the posted list is 5, 7, 9; if 7 were current, the list would be posted
                    // unchanged.
                    if (!isHave) {
                        clinics.add(MedicalApplication.sInstance.getClinic());
                    }
                    clinicListLiveData.postValue(clinics);
                } else {
                    errorLiveData.postValue(response.getMessage());
                }

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取联系人列表
     *
     * @param context Context
     * @param clinicId clinicId
     */
    public void getEmployeeList(Context context, int clinicId) {
        GetEmployeeInfoList request = new GetEmployeeInfoList(context);
        request.getEmployeeInfoList(clinicId, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                errorLiveData.postValue(throwable.getMessage());
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.isSuccess()) {
                    List<Employee> employees = response.getContent(new TypeToken<List<Employee>>() {
                    });
                    employeeListLiveData.postValue(employees);
                } else {
                    errorLiveData.postValue(response.getMessage());
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 把药品队列封装成数据传递对象，然后传递给后台
     * @param context context
     * @param drugList drugList
     * @param operateType operateType
     * @param contactID contactID
     * @param record
     */
    public void saveDrugWarehouseTempOutList(Context context, List<Drug> drugList, int operateType, String contactID, String record,String time) {
        // The new list is sized to drugList and coverDrugInventory fills it in the same order; the
        // converted DrugInventory entries are sent, not the Drug objects.
        List<DrugInventory> list = new ArrayList<>(drugList.size());
        coverDrugInventory(drugList, list, 3);
        new SaveDrugWarehouseOutList(context).saveWarehouseDrugList(list,record,operateType,contactID,time, getSaveCallBack());
    }

    /**
     * 把药品队列封装成数据传递对象，然后传递给后台
     * @param context context
     * @param drugList drugList
     * @param operateType operateType
     * @param contactID contactID
     * @param record
     */
    public void saveDrugWarehouseTempOutList(Context context, List<Drug> drugList, int operateType, String contactID, String record,String time,String provider) {
        // Same conversion as the overload above, with a provider string added to the request.
        List<DrugInventory> list = new ArrayList<>(drugList.size());
        coverDrugInventory(drugList, list, 8);
        new SaveDrugWarehouseOutList(context).saveWarehouseDrugList(list,time,operateType,contactID,record,provider, getSaveCallBack());
    }


    /**
     * 把药品队列封装成数据传递对象，然后传递给后台
     * @param context context
     * @param drugList drugList
     * @param operateType operateType
     * @param contactID contactID
     * @param record
     */
    public void saveDrugWarehouseTempOutList(Context context, List<Drug> drugList, int operateType, String contactID,
                                             int clinicID,int contactType,String time,String record,String contactName) {
        // This overload also sends a target clinic ID, a contact type and a contact name alongside
        // the converted list.
        List<DrugInventory> list = new ArrayList<>(drugList.size());
        coverDrugInventory(drugList, list, 9);
        new SaveDrugWarehouseOutList(context).saveWarehouseDrugList(list,time,operateType,contactID,clinicID,contactType,record,contactName, getSaveCallBack());
    }
    /**
     * Created lazily by getSaveCallBack and reused for every save request; it holds no per-request
     * state and only posts to saveListLiveData or errorLiveData, so one instance serves all calls.
     */
    RequestCallBack callBack;

    private RequestCallBack getSaveCallBack() {
        if (callBack==null)
        callBack = new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                errorLiveData.postValue(throwable.getMessage());
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.isSuccess()){
                    saveListLiveData.postValue("");
                }else{
                    errorLiveData.postValue(response.getMessage());
                }
            }

            @Override
            public void onFinish() {

            }
        };
        return callBack;
    }

    /**
     * Copies ids, unit conversion, the OV, sale and purchase prices with their unit types, batch,
     * expiry, unit price and inventory id from each Drug into a new DrugInventory appended to list
     * in input order; an empty drugList leaves list empty.
     */
    private static void coverDrugInventory(List<Drug> drugList, List<DrugInventory> list, int type) {
        for (Drug drug : drugList) {
            DrugInventory inventory = new DrugInventory();
            inventory.AutoID = drug.AutoID;
            inventory.ClinicID = drug.getClinicID();
            inventory.DrugID = drug.getDrugID();
            inventory.UnitConvert = drug.UnitConvert;
            inventory.OVPrice = drug.getOVPrice();
            inventory.OVUnitType = drug.getOVUnitType();
            inventory.SalePrice = drug.getSalePrice();
            inventory.SaleUnitType = drug.getSaleUnitType();
            inventory.PurchasePrice = drug.getPurchasePrice();

            inventory.ProductionBatch = drug.ProductionBatch;
            inventory.ExpiredDate = drug.ExpiredDate;
            inventory.UnitPrice = drug.UnitPrice;

            int unitConvert = drug.getUnitConvert();
            // Integer division truncates: 25 units with unitConvert 10 give 2. A unitConvert of 0
            // throws ArithmeticException here and stops the conversion of the whole list.
            int quantityBig = drug.QuantityWarehouse / unitConvert;
            // QuantitySmall takes the full warehouse count unchanged, so those 25 units are sent
            // as 25.
            inventory.QuantitySmall = drug.QuantityWarehouse;
            inventory.InventoryID = drug.InventoryID;

            list.add(inventory);
        }
    }

    /**
     * 查询账面可出库条目
     * @param context context
     * @param clinicID clinicID
     */
    public void getDrugInventoryList(Context context, int clinicID) {
        // The two zero arguments are fixed, so every call runs the same query for the given
        // clinic.
        new GetDrugInventoryList(context).getDrugInventoryList(clinicID, 0, 0, new RequestCallBack() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                errorLiveData.postValue(throwable.getMessage());
            }

            @Override
            public void onSuccess(ResponseData response) {
                // This callback tests isSuccessfully() where the others test isSuccess().
                if (response.isSuccessfully()) {
                    List<Drug> list = response.getContent(new TypeToken<List<Drug>>() {
                    });
                    if (list!=null&&!list.isEmpty()){
                        // Removal goes through the iterator, so deleting while traversing does not
                        // throw ConcurrentModificationException. Example: drugs whose
                        // getInventoryText values are 3 and 0 leave only the first. If the check
                        // throws for a drug, the stack trace is printed and that drug stays in the
                        // list.
                        Iterator<Drug> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            Drug next = iterator.next();
                            try {
                                if (next.getInventoryText(next)<1){
                                    iterator.remove();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // A null or empty list skips the filter and is posted as it came.
                    inventoryListLiveData.postValue(list);
                } else {
                    errorLiveData.postValue(response.getMessage());
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 保存出库列表数据到服务器
     * @param context context
     * @param drugList drugList
     * @param invoiceStatus invoiceStatus
     * @param totalAmount totalAmount
     */
    public void saveShipList(Context context, List<Drug> drugList, int invoiceStatus, float totalAmount) {
        // The Drug list is passed as is, without coverDrugInventory, together with the invoice
        // status and total amount.
        new SaveDrugWarehouseTempOutList(context).saveWarehouseTempOutList(drugList, invoiceStatus, totalAmount, new RequestCallBack() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                errorLiveData.postValue(throwable.getMessage());
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.isSuccess()){
                    saveInventoryListLiveData.postValue("");
                }else{
                    errorLiveData.postValue(response.getMessage());
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 请求某一条出库记录的详情
     * @param context
     * @param operateID
     */
    public void getRecordDetail(Context context, int operateID) {
        new GetDrugOperateOutDetail(context).getDrugOperateOutDetail(operateID, new RequestCallBack() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                errorLiveData.postValue(throwable.getMessage());
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.isSuccess()){
                    // The detail is a single object rather than a list, so the Class overload of
                    // getContent is enough.
                    ShipmentRecordDetail detail = response.getContent(ShipmentRecordDetail.class);
                    recordDetailLiveData.postValue(detail);
                }else {
                    errorLiveData.postValue(response.getMessage());
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
