/*
 * Lets the user review the drugs queued for an outbound stock operation, choose which to ship, and
 * submit them. The list is loaded from ShipmentViewModel for the selected storehouse. Every user
 * action calls a ShipmentViewModel or SearchDrugViewModel request, and the results come back
 * through the LiveData observers registered in initViewModel, which update the adapter and the
 * form. The chosen storehouse, shipment type, clinic and employee are kept in fields (selStoreId,
 * operateType, selClinicId, selEmployeeId, selEmployeeName) and read when a request is made.
 * initView must build the adapter, then register the observers, then request the list, because the
 * observers use the adapter and requestList needs the model.
 */
package com.torvodex.yizhida.activity.shipment;

import ando.widget.pickerview.builder.TimePickerBuilder;
import ando.widget.pickerview.view.TimePickerView;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lxj.xpopup.util.KeyboardUtils;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.barcode.BarcodeScanActivity;
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugByApprovalNoActivity;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugViewModel;
import com.torvodex.yizhida.activity.shipment.adapter.ShipmentListAdapter;
import com.torvodex.yizhida.activity.shipment.viewmodel.ShipmentViewModel;
import com.torvodex.yizhida.activity.warehousing.DelDrugDialogFragment;
import com.torvodex.yizhida.activity.warehousing.annotation.WareOperateType;
import com.torvodex.yizhida.bean.Clinic;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Provider;
import com.torvodex.yizhida.bean.WareHourse;
import com.torvodex.yizhida.databinding.ActivityShipmentListBinding;
import com.torvodex.yizhida.enumobject.BarcodeFunctionEnum;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.SelectTextBottomSheetDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShipmentListActivity extends BaseViewBindingActivity<ActivityShipmentListBinding> implements View.OnClickListener {


    private ShipmentViewModel model;
    private ShipmentListAdapter warehousingListAdapter;

    /**
     * Display names for the provider picker, filled from providerListLiveData; an empty list is
     * what triggers the provider request on first tap.
     */
    private List<String> providers = new ArrayList<>();
    private List<String> clinics = new ArrayList<>();
    private List<String> employees = new ArrayList<>();
    /**
     * Parallel to clinics: the dialog index picked in the clinic picker is used to read the clinic
     * ID from here.
     */
    private List<Clinic> clinicList;
    private List<Employee> employeeList;

    private TimePickerView pvTime;
    private SelectTextBottomSheetDialog selectProvidesDialog;
    private SelectTextBottomSheetDialog selectClinicsDialog;
    private SelectTextBottomSheetDialog selectEmployeesDialog;

    private ShipmentTypeDialog shipmentTypeDialog;
    /**
     * Must agree with the "报损出库" text set in initView, so the label and the value match before the
     * user picks a type.
     */
    private int operateType = WareOperateType.Loss;//出库方式 默认报损出库
    private int unitPriceType = 0;

    //仓库
    private SearchDrugViewModel searchDrugViewModel;

    /**
     * Storehouses with the "全部" entry at index 0; kept index-aligned with storeHouseStrings so a
     * picker index maps straight to a StorehouseID.
     */
    private List<WareHourse> storeHourse = new ArrayList<>();
    private List<String> storeHouseStrings = new ArrayList<>();
    private SelectTextBottomSheetDialog storeHouseBottomSheetDialog;

    @Override
    public ActivityShipmentListBinding getViewBinding() {
        return ActivityShipmentListBinding.inflate(getLayoutInflater());
    }

    /**
     * Reloads the list each time the activity returns to the foreground after being stopped, for
     * example when coming back from the scan, search or detail screens started here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getLoadingDialog().show();
        requestList();
    }

    /**
     * Wires click listeners and field labels. Provider, clinic and employee rows start hidden
     * because the default type, Loss, needs none of them.
     */
    @Override
    protected void initView() {
        viewBinding.ivScan.setOnClickListener(this);
        viewBinding.ivSearch.setOnClickListener(this);
        viewBinding.ivSelAll.setOnClickListener(this);
        viewBinding.ilTitleBar.tvBack.setOnClickListener(this);
        viewBinding.tvSaveWareHousing.setOnClickListener(this);

        viewBinding.ilTitleBar.tvTitle.setText("出库");
        viewBinding.ilShipmentStore.tvTitle.setText(Html.fromHtml("<font color='#EB3232'>*</font>出库库房"));

        viewBinding.ilShipmentStore.tvContent.setOnClickListener(this);

        viewBinding.ilShipmentDate.tvTitle.setText(Html.fromHtml("<font color='#EB3232'>*</font>出库日期"));
        // Same yyyy-MM-dd pattern that showDateDialog later parses back, so the two must stay
        // identical.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = sdf.format(new Date(System.currentTimeMillis()));
        viewBinding.ilShipmentDate.tvContent.setText(currentDate);
        viewBinding.ilShipmentDate.tvContent.setOnClickListener(this);

        viewBinding.ilShipmentType.tvTitle.setText(Html.fromHtml("<font color='#EB3232'>*</font>出库方式"));
        viewBinding.ilShipmentType.tvContent.setText("报损出库");
        viewBinding.ilShipmentType.tvContent.setOnClickListener(this);

        viewBinding.ilShipmentProvider.tvTitle.setText(Html.fromHtml("<font color='#EB3232'>*</font>供应商"));
        viewBinding.ilShipmentProvider.tvContent.setHint("供应商");
        viewBinding.ilShipmentProvider.tvContent.setOnClickListener(this);
        viewBinding.ilShipmentProvider.getRoot().setVisibility(View.GONE);

        viewBinding.ilShipmentToClinic.tvTitle.setText(Html.fromHtml("<font color='#EB3232'>*</font>领用门店"));
        viewBinding.ilShipmentToClinic.tvContent.setHint("领用门店");
        viewBinding.ilShipmentToClinic.tvContent.setOnClickListener(this);
        viewBinding.ilShipmentToClinic.getRoot().setVisibility(View.GONE);

        viewBinding.ilShipmentToEmployee.tvTitle.setText(Html.fromHtml("<font color='#EB3232'>*</font>领用人"));
        viewBinding.ilShipmentToEmployee.tvContent.setHint("领用人");
        viewBinding.ilShipmentToEmployee.tvContent.setOnClickListener(this);
        viewBinding.ilShipmentToEmployee.getRoot().setVisibility(View.GONE);

        viewBinding.ilShipmentRemake.tvTitle.setText("出库备注");
        viewBinding.ilShipmentRemake.tvContent.setHint("出库备注");
        viewBinding.ilShipmentRemake.tvContent.setBackground(null);

        viewBinding.ilShipmentAmount.tvTitle.setText("出库总价");
        viewBinding.ilShipmentAmount.tvContent.setText("0.00");

        // Order matters: the observers in initViewModel touch the adapter, and requestList
        // dereferences model, which initViewModel creates.
        initRvAdapter();

        initViewModel();

        requestList();
    }

    private void initRvAdapter() {
        warehousingListAdapter = new ShipmentListAdapter(this);
        warehousingListAdapter.warehousingType = 1;
        warehousingListAdapter.setOnDelListener(new ShipmentListAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // Asks for confirmation before removing a row. The delete request is issued from
                // onCancel, while onConfirm does nothing.
                DelDrugDialogFragment.newInstance("取消", "删除", "确认删除该药品", new DelDrugDialogFragment.OnDelClickListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {
                        // The row is read by position at callback time, and the same pos is sent
                        // to delDrug so that delLiveData can later remove that position from the
                        // adapter.
                        Drug drug = warehousingListAdapter.getDataList().get(pos);
                        getLoadingDialog().show();
                        model.delDrug(getContext(), drug.AutoID, pos);
                    }
                }).show(getSupportFragmentManager(), "DelDrugDialogFragment");
            }

            // Toggles one row's selection, then recomputes whether the select-all icon should be
            // on.
            @Override
            public void onSel(int i) {
                warehousingListAdapter.getDataList().get(i).isSel = !warehousingListAdapter.getDataList().get(i).isSel;
                warehousingListAdapter.notifyItemChanged(i);
                checkAllSelState();
            }

            // Opens the detail screen with the whole Drug passed as a Parcelable under
            // "warehousing_drug_detail".
            @Override
            public void onClick(int i) {
                Drug drug = warehousingListAdapter.getDataList().get(i);
                Intent intent = new Intent(ShipmentListActivity.this, ShipmentListDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("warehousing_drug_detail", drug);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(warehousingListAdapter);
        viewBinding.rv.setAdapter(lRecyclerViewAdapter);
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        // Paging and pull-to-refresh are off; reloads happen only through requestList.
        viewBinding.rv.setLoadMoreEnabled(false);
        viewBinding.rv.setPullRefreshEnabled(false);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.thin_divider_ebedf0)
                .build();
        viewBinding.rv.addItemDecoration(divider);
    }

    /**
     * Fetches the pending list for the current clinic and storehouse; with selStoreId "-1" it uses
     * the "全部" entry.
     */
    private void requestList() {
        model.requestList(getContext(), getMedicalApplication().getClinic().getClinicID(), selStoreId);
    }

    private void initViewModel() {
        searchDrugViewModel = new ViewModelProvider(this).get(SearchDrugViewModel.class);

        // Puts a "全部" entry with ID "-1" at index 0 before copying, so index 0 of both lists is
        // the default that matches selStoreId's initial value.
        searchDrugViewModel.getListLiveDate().observe(this, wareHourses -> {
            hideProgress();
            wareHourses.add(0, new WareHourse("全部", "-1"));
            storeHourse.addAll(wareHourses);
            viewBinding.ilShipmentStore.tvContent.setText(wareHourses.get(0).StorehouseName);
            for (WareHourse hourse : wareHourses) {
                storeHouseStrings.add(hourse.StorehouseName);
            }
        });

        // The storehouse list is requested once here; until it arrives, showStoreHouseDialog does
        // nothing.
        searchDrugViewModel.getStorehouseList();//查询库房

        searchDrugViewModel.errorLiveData.observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                ToastUtil.showCenter(this, s);
            }
            hideProgress();
        });

        model = new ViewModelProvider(this).get(ShipmentViewModel.class);

        model.errorLiveData.observe(this, s -> {
            hideProgress();
            if (!TextUtils.isEmpty(s)) {
                ToastUtil.showCenter(getContext(), s);
            }
        });

        // A null list shows the empty view but leaves the old adapter rows in place. An empty list
        // clears the rows and resets the total to "0.00元".
        model.shipmentListLiveData.observe(this, list -> {
            hideProgress();
            if (list != null) {
                if (list.size() == 0) {
                    warehousingListAdapter.clear();
                    viewBinding.lltEmpty.setVisibility(View.VISIBLE);
                    viewBinding.ivSelAll.setSelected(false);
                    viewBinding.ilShipmentAmount.tvContent.setText("0.00元");
                } else {
                    // Every loaded drug starts selected. If the select-all icon is off, a posted
                    // performClick runs the ivSelAll branch of onClick: it turns the icon on, sets
                    // each isSel to true again and refreshes the rows, so icon and rows agree.
                    for (Drug drug : list) {
                        drug.isSel = true;
                    }
                    warehousingListAdapter.setDataList(list);
                    viewBinding.lltEmpty.setVisibility(View.GONE);
                    setTotalPrice();
                    if (!viewBinding.ivSelAll.isSelected()) {
                        viewBinding.ivSelAll.post(() -> {
                            viewBinding.ivSelAll.performClick();
                        });
                    }
                }
            } else {
                viewBinding.lltEmpty.setVisibility(View.VISIBLE);
                viewBinding.ivSelAll.setSelected(false);
            }
        });

        // The integer is the row position given to delDrug; the row is removed, the empty view is
        // shown if nothing is left, and the total is recomputed.
        model.delLiveData.observe(this, integer -> {
            hideProgress();
            warehousingListAdapter.remove(integer);
            if (warehousingListAdapter.getDataList().isEmpty()) {
                viewBinding.lltEmpty.setVisibility(View.VISIBLE);
                viewBinding.ivSelAll.setSelected(false);
            }
            setTotalPrice();
        });

        // Appends provider names and opens the picker at once, which finishes the first tap on the
        // provider row.
        model.providerListLiveData.observe(this, drugProviders -> {
            hideProgress();
            for (Provider drugProvider : drugProviders) {
                providers.add(drugProvider.getProviderName());
            }
            showProvidersDialog();
        });

        // Clinic names are appended to clinics on each arrival. The first clinic is shown as the
        // default.
        model.clinicListLiveData.observe(this, clinicList -> {
            hideProgress();
            if (clinicList != null && !clinicList.isEmpty()) {
                for (Clinic clinic : clinicList) {
                    clinics.add(clinic.getClinicName());
                }
                this.clinicList = clinicList;
                clinicPos = 0;
                viewBinding.ilShipmentToClinic.tvContent.setText(this.clinicList.get(0).getClinicName());
                // selClinicId is 0 only before any clinic has been chosen. On that first load, the
                // employees of clinic 0 are requested and that clinic becomes the selection; any
                // later load opens the picker instead.
                if (selClinicId == 0) {
                    model.getEmployeeList(getContext(), clinicList.get(0).getClinicID());
                    selClinicId = clinicList.get(0).getClinicID();
                } else {
                    showClinicsDialog();
                }
            }
        });

        // Replaces the employee names and defaults to the first employee.
        model.employeeListLiveData.observe(this, employees -> {
            hideProgress();
            if (employees != null && !employees.isEmpty()) {
                this.employees.clear();
                // The cache key is read when the response arrives. Both callers set selClinicId
                // before this observer runs, so the list is stored under the clinic it was
                // requested for.
                allEmployee.put(selClinicId, employees);
                employeeList = employees;
                employeePos = 0;
                for (Employee employee : employees) {
                    this.employees.add(employee.getEmployeeName());
                }
                setEmployeeInfo(employeeList.get(0));
            }
        });

        // After a save, the list is reloaded; the loading dialog shown here is hidden by the
        // shipmentListLiveData or errorLiveData observer.
        model.saveListLiveData.observe(this, reslut -> {
            getLoadingDialog().show();
            ToastUtil.showCenter(getContext(), "保存成功");
            requestList();
        });
        // Clinics come from the WeChatID of the current clinic, and the result drives the default
        // clinic and employee choice.
        model.getClinicList(getContext(), MedicalApplication.sInstance.getClinic().WeChatID);
    }

    /**
     * Keeps the shown name and the selEmployeeId and selEmployeeName used by a transfer save in
     * step.
     */
    public void setEmployeeInfo(Employee employee) {
        String employeeName = employee.getEmployeeName();
        String content = employeeName;
        viewBinding.ilShipmentToEmployee.tvContent.setText(content);
        selEmployeeId = employee.getEmployeeID();
        selEmployeeName = employee.getEmployeeName();
    }

    /**
     * Formats the sum with two decimals in the default locale and appends "元".
     */
    private void setTotalPrice() {
        String total = String.format("%.2f", getTotalPrice()) + "元";
        total = total.equals("0元") ? "0.00元" : total;
        viewBinding.ilShipmentAmount.tvContent.setText(total);
    }

    /**
     * Sums, over every row in the adapter (selected or not), the whole-pack price plus the
     * loose-unit price. For example, QuantityWarehouse 25, unitConvert 10 and purchase price 300
     * give drugCount 2 and looseCount 5. The unit price is 300/10 = 30, so the row adds 2*300 +
     * 5*30 = 750 before conversion.
     */
    public float getTotalPrice() {
        float total = 0;
        for (Drug drug : warehousingListAdapter.getDataList()) {
            //计算单价
            float unitPrice = drug.getPurchasePrice() / drug.getUnitConvert();
            //计算整装数量
            int drugCount = drug.QuantityWarehouse / drug.getUnitConvert();
            //计算散装数量
            int looseCount = drug.QuantityWarehouse % drug.getUnitConvert();
            // The raw sum goes through StringUtils.centToYuan and trimUnit and is parsed back to
            // float, so each row adds the converted value.
            total += Float.parseFloat(StringUtils.trimUnit(StringUtils.centToYuan(drugCount * drug.getPurchasePrice() + looseCount * unitPrice)));
        }
        return total;
    }

    /**
     * Current transfer target; selClinicId 0 means no clinic is chosen yet, which disables the
     * employee picker.
     */
    int selClinicId;
    int selEmployeeId;
    String selEmployeeName;

    @Override
    public void onClick(View view) {
        // The scanner is launched only after the camera permission is granted, and it receives the
        // current storehouse ID and the Inventory_Return function.
        if (view == viewBinding.ivScan) {
            AndPermission.with(this)
                    .runtime()
                    .permission(Permission.Group.CAMERA)
                    .onGranted(permissions -> {
                        Intent intent = new Intent(ShipmentListActivity.this, BarcodeScanActivity.class);
                        intent.putExtra("storeID", selStoreId);
                        intent.putExtra("barcode_scan_function", BarcodeFunctionEnum.Inventory_Return);
                        startActivity(intent);
                    })
                    .onDenied(permissions -> Toast.makeText(getApplicationContext(), "请去系统权限设置处打开摄像头使用权限", Toast.LENGTH_SHORT).show())
                    .start();
        } else if (view == viewBinding.ivSearch) {
            Intent intent = new Intent(ShipmentListActivity.this, SearchDrugByApprovalNoActivity.class);
            intent.putExtra("barcode_scan_function", BarcodeFunctionEnum.Inventory_Return);
            intent.putExtra("storeID", selStoreId);
            startActivity(intent);
        } else if (view == viewBinding.ilTitleBar.tvBack) {
            finish();
        } else if (view == viewBinding.ilShipmentDate.tvContent) {
            showDateDialog();
        } else if (view == viewBinding.ilShipmentType.tvContent) {
            showTypeDialog();
            //出库方式 选择
        } else if (view == viewBinding.ilShipmentProvider.tvContent) {
            // Providers are fetched lazily on the first tap; providerListLiveData then opens the
            // picker.
            if (providers.isEmpty()) {
                getLoadingDialog().show();
                model.getDrugProviderList(getContext());
            } else {
                showProvidersDialog();
            }
        } else if (view == viewBinding.ilShipmentToClinic.tvContent) {
            showClinicsDialog();
        } else if (view == viewBinding.ilShipmentToEmployee.tvContent) {
            // Uses cached employees for the selected clinic when present. Otherwise it requests
            // them, and the observer then fills the field without opening the picker.
            if (selClinicId != 0) {
                List<Employee> list = allEmployee.get(selClinicId);
                if (list == null) {
                    model.getEmployeeList(getContext(), selClinicId);
                    showProgress();
                } else {
                    employees.clear();
                    employeeList = list;
                    employeePos = 0;
                    for (int i = 0; i < list.size(); i++) {
                        employees.add(list.get(i).getEmployeeName());
                        Employee employee = list.get(i);
                        // Reopens the picker on the previously chosen employee by matching on
                        // name; if no name matches, position 0 is used.
                        if (selEmployeeName.equals(employee.getEmployeeName())) {
                            employeePos = i;
                        }
                    }
                    showEmployeesDialog();
                }
            }
        } else if (view == viewBinding.tvSaveWareHousing) {
            saveShipmentList();
        } else if (view == viewBinding.ivSelAll) {
            // Flips the icon and copies its new state to every row; an empty list leaves the icon
            // unchanged.
            if (!warehousingListAdapter.getDataList().isEmpty()) {
                viewBinding.ivSelAll.setSelected(!viewBinding.ivSelAll.isSelected());
                for (Drug drug : warehousingListAdapter.getDataList()) {
                    drug.isSel = viewBinding.ivSelAll.isSelected();
                }
                warehousingListAdapter.notifyDataSetChanged();
            }
        } else if (view == viewBinding.ilShipmentStore.tvContent) {
            showStoreHouseDialog();
        }

    }

    //保存出库列表
    private void saveShipmentList() {
        //做下提交检测、看看有无选中的药品
        if (!warehousingListAdapter.getDataList().isEmpty()) {
            //获取选中的
            List<Drug> drugs = null;
            // Collects the selected rows; drugs stays null when none are selected, and that null
            // is the "nothing chosen" signal below.
            for (Drug drug : warehousingListAdapter.getDataList()) {
                if (drug.isSel) {
                    if (drugs == null) {
                        drugs = new ArrayList<>();
                    }
                    drugs.add(drug);
                }
            }
            // An empty adapter skips all of this silently; a non-empty list with nothing selected
            // shows a toast instead.
            if (drugs == null) {
                ToastUtil.showCenter(getContext(), "你还没选择药品");
            } else {
                //判断是什么类型出库
                if (operateType == WareOperateType.ReturnOutbound) {
                    //退货出库
                    if (TextUtils.isEmpty(viewBinding.ilShipmentProvider.tvContent.getText().toString())) {
                        ToastUtil.showCenter(getContext(), "你还选择供应商");
                        return;
                    }
                }
                if (operateType == WareOperateType.TransferCargoOutbound) {
                    //调货出库
                    if (TextUtils.isEmpty(viewBinding.ilShipmentToClinic.tvContent.getText().toString())) {
                        ToastUtil.showCenter(getContext(), "你还选择领用门店");
                        return;
                    }
                    if (TextUtils.isEmpty(viewBinding.ilShipmentToEmployee.tvContent.getText().toString())) {
                        ToastUtil.showCenter(getContext(), "你还选择领用人");
                        return;
                    }
                }
                // Validation has passed. Each type calls its own saveDrugWarehouseTempOutList
                // overload: Loss sends no target, ReturnOutbound adds the provider name text, and
                // TransferCargoOutbound adds the clinic and employee IDs and the employee name.
                // All three send the remark, date text and storehouse.
                getLoadingDialog().show();
                if (operateType == WareOperateType.Loss) {
                    //报损出库
                    model.saveDrugWarehouseTempOutList(getContext(), drugs, getMedicalApplication().getLoginEmployee().getEmployeeID(), viewBinding.ilShipmentRemake.tvContent.getText().toString(), viewBinding.ilShipmentDate.tvContent.getText().toString(), selStoreId);
                } else if (operateType == WareOperateType.ReturnOutbound) {
                    //退货出库
                    model.saveDrugWarehouseTempOutList(getContext(), drugs, getMedicalApplication().getLoginEmployee().getEmployeeID(), viewBinding.ilShipmentRemake.tvContent.getText().toString(), viewBinding.ilShipmentProvider.tvContent.getText().toString(), viewBinding.ilShipmentDate.tvContent.getText().toString(), selStoreId);
                } else if (operateType == WareOperateType.TransferCargoOutbound) {
                    //调货出库
                    model.saveDrugWarehouseTempOutList(getContext(), drugs, getMedicalApplication().getLoginEmployee().getEmployeeID(), viewBinding.ilShipmentRemake.tvContent.getText().toString(), selClinicId, selEmployeeId, viewBinding.ilShipmentDate.tvContent.getText().toString(), selEmployeeName, selStoreId);
                }
            }
        }
    }

    //展示选择出库类型Dialog
    private void showTypeDialog() {
        // The dialog and its listener are built once. On later opens, only the "type" argument is
        // refreshed so that the current operateType is passed in again.
        if (shipmentTypeDialog == null) {
            shipmentTypeDialog = ShipmentTypeDialog.newInstance(operateType);
            shipmentTypeDialog.onClickTypeListener = type -> {
                // Shows only the rows the chosen type validates in saveShipmentList: provider for
                // returns, clinic and employee for transfers, none for loss.
                operateType = type;
                switch (type) {
                    case WareOperateType.Loss://报损出库
                        viewBinding.ilShipmentProvider.getRoot().setVisibility(View.GONE);
                        viewBinding.ilShipmentToClinic.getRoot().setVisibility(View.GONE);
                        viewBinding.ilShipmentToEmployee.getRoot().setVisibility(View.GONE);
                        viewBinding.ilShipmentType.tvContent.setText("报损出库");
                        break;
                    case WareOperateType.ReturnOutbound://退货出库
                        viewBinding.ilShipmentProvider.getRoot().setVisibility(View.VISIBLE);
                        viewBinding.ilShipmentToClinic.getRoot().setVisibility(View.GONE);
                        viewBinding.ilShipmentToEmployee.getRoot().setVisibility(View.GONE);
                        viewBinding.ilShipmentType.tvContent.setText("退货出库");
                        break;
                    case WareOperateType.TransferCargoOutbound://调货出库
                        viewBinding.ilShipmentProvider.getRoot().setVisibility(View.GONE);
                        viewBinding.ilShipmentToClinic.getRoot().setVisibility(View.VISIBLE);
                        viewBinding.ilShipmentToEmployee.getRoot().setVisibility(View.VISIBLE);
                        viewBinding.ilShipmentType.tvContent.setText("调货出库");
                        break;
                }
            };
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", operateType);
            shipmentTypeDialog.setArguments(bundle);
        }
        shipmentTypeDialog.show(getSupportFragmentManager(), "ShipmentTypeDialog");
    }

    private void showDateDialog() {
        KeyboardUtils.hideSoftInput(getWindow());
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Day 0 of January is normalised by the lenient Calendar to 31 December 2014, so the
        // lowest date is that day; the highest is 31 December 2099.
        startDate.set(2015, 0, 0);
        endDate.set(2099, 11, 31);
        if (pvTime == null) {
            // Built once; the callback writes the picked date back into the field that
            // saveShipmentList sends.
            pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
                String content = DateUtils.getYearMonthDayWithDash(date);
                viewBinding.ilShipmentDate.tvContent.setText(content);
            })
                    .setType(new boolean[]{true, true, true, false, false, false}) // 只显示年月日
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确认")//确认按钮文字
                    .setTitleSize(16)//标题文字大小
                    .setTitleText("出库日期")//标题文字
                    .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                    .isCyclic(true)//是否循环滚动
                    .setTitleColor(getColor(R.color.color_333333))//标题文字颜色
                    .setTitleBgColor(getColor(R.color.thin_divider_ebedf0))//标题背景颜色
                    .setSubmitColor(getColor(R.color.color_2480f1))//确定按钮文字颜色
                    .setCancelColor(getColor(R.color.color_2480f1))//取消按钮文字颜色
                    .setDate(Calendar.getInstance())// 如果不设置的话，默认是系统时间
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false)
                    .isDialog(false)//是否显示为对话框样式
                    .setOutSideColor(0)//设置外部遮罩颜色
                    .build();
        } else {
            // On later opens, the picker is moved to the date now shown. The text always comes
            // from initView or the picker callback, and an unparsable value is rethrown as
            // RuntimeException.
            try {
                String string = viewBinding.ilShipmentDate.tvContent.getText().toString();
                Date parse = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(string);
                Calendar instance = Calendar.getInstance();
                instance.setTime(parse);
                pvTime.setDate(instance);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }
        pvTime.show(viewBinding.clRoot, true);
    }

    //检测全选状态
    private void checkAllSelState() {
        // The icon is on only when no row is unselected; the first unselected row turns it off and
        // ends the loop.
        for (Drug drug : warehousingListAdapter.getDataList()) {
            if (!drug.isSel) {
                viewBinding.ivSelAll.setSelected(false);
                return;
            }
        }
        viewBinding.ivSelAll.setSelected(true);
    }

    /**
     * Last confirmed provider index, used to reopen the provider picker on the same entry.
     */
    int pos = 0;

    //展示供应商选择
    private void showProvidersDialog() {
        // Built once over the providers list; each show is followed by setIndex so the remembered
        // position is highlighted.
        if (selectProvidesDialog == null) {
            selectProvidesDialog = new SelectTextBottomSheetDialog(ShipmentListActivity.this, (ArrayList<String>) providers);
            selectProvidesDialog.onConfirmListener = (dialog, index) -> {
                pos = index;
                String text = (String) dialog.getSelectedText();
                viewBinding.ilShipmentProvider.tvContent.setText(text);
                dialog.dismiss();
            };
        }
        selectProvidesDialog.show();
        runOnUiThread(() -> selectProvidesDialog.setIndex(pos));
    }


    /**
     * Employee lists cached per clinic ID, so switching back to a clinic does not refetch.
     * clinicPos and employeePos are the picker positions to restore.
     */
    Map<Integer, List<Employee>> allEmployee = new ArrayMap<>();
    int clinicPos = 0;
    int employeePos = 0;

    //展示领用门店选择
    private void showClinicsDialog() {
        // Picking a different clinic loads that clinic's employees, from the cache or from the
        // server, and defaults to the first one. Picking the same clinic leaves the employee as it
        // was.
        if (selectClinicsDialog == null) {
            selectClinicsDialog = new SelectTextBottomSheetDialog(ShipmentListActivity.this, (ArrayList<String>) clinics, "领用门店");
            selectClinicsDialog.onConfirmListener = (dialog, index) -> {
                String text = (String) dialog.getSelectedText();
                clinicPos = index;
                viewBinding.ilShipmentToClinic.tvContent.setText(text);
                // index is a position in clinics, and clinicList holds the clinics in the same
                // order.
                int clinicID = clinicList.get(index).getClinicID();
                if (clinicID != selClinicId) {
                    List<Employee> list = allEmployee.get(clinicID);
                    if (list == null) {
                        showProgress();
                        model.getEmployeeList(getContext(), clinicID);
                    } else {
                        employees.clear();
                        for (Employee employee : list) {
                            employees.add(employee.getEmployeeName());
                        }
                        employeeList = list;
                        setEmployeeInfo(employeeList.get(0));
                    }
                }
                // Set after the request is issued and before its response arrives, so the
                // employeeListLiveData observer caches the result under this clinic.
                selClinicId = clinicID;
                dialog.dismiss();
            };
        }
        selectClinicsDialog.show();
        runOnUiThread(() -> selectClinicsDialog.setIndex(clinicPos));
    }

    //展示领用人选择
    private void showEmployeesDialog() {
        // Recreated on every call, unlike the other pickers, because employees is rebuilt for
        // whichever clinic is selected.
        selectEmployeesDialog = new SelectTextBottomSheetDialog(ShipmentListActivity.this, (ArrayList<String>) employees, "领用人");
        selectEmployeesDialog.onConfirmListener = (dialog, index) -> {
            employeePos = index;
            String text = (String) dialog.getSelectedText();
            viewBinding.ilShipmentToEmployee.tvContent.setText(text);
            // employeeList follows the order of employees, so the picker index selects the
            // matching Employee.
            selEmployeeId = employeeList.get(index).getEmployeeID();
            selEmployeeName = employeeList.get(index).getEmployeeName();
            dialog.dismiss();
        };
        selectEmployeesDialog.show();
        runOnUiThread(() -> selectEmployeesDialog.setIndex(employeePos));
    }

    /**
     * "-1" matches the ID of the "全部" entry inserted at index 0, so the default storehouse is that
     * entry; storeHousePos is the picker position to restore.
     */
    String selStoreId = "-1";
    int storeHousePos = 0;

    private void showStoreHouseDialog() {
        // Does nothing until the storehouse list has arrived from searchDrugViewModel.
        if (storeHouseStrings.isEmpty()) {
            return;
        }
        if (storeHouseBottomSheetDialog == null) {
            storeHouseBottomSheetDialog = new SelectTextBottomSheetDialog<>(ShipmentListActivity.this, (ArrayList<String>) storeHouseStrings);
            storeHouseBottomSheetDialog.onConfirmListener = (dialog, index) -> {
                String text = (String) dialog.getSelectedText();
                storeHousePos = index;
                // The index maps into storeHourse because both lists were filled in the same
                // order, with "全部" first; choosing a storehouse reloads the list for it.
                selStoreId = storeHourse.get(index).StorehouseID;
                viewBinding.ilShipmentStore.tvContent.setText(text);
                dialog.dismiss();
                getLoadingDialog().show();
                requestList();
            };
        }
        storeHouseBottomSheetDialog.show();
        runOnUiThread(() -> storeHouseBottomSheetDialog.setIndex(storeHousePos));
    }

    /**
     * Reloads the list when the activity receives a new intent while it already exists; no loading
     * dialog is shown for this path.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        requestList();
    }


}
