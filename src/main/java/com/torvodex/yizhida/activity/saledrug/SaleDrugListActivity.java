/*
 * Shopping-cart screen for retail sales: it lists pending drug records and charge items, lets the
 * user tick, edit, delete and total them, then submits the ticked ones together with a chosen
 * storehouse, buyer and sales employee. Drug rows come from the application's sale medicine list
 * and are shown through SaleDrugAdapter in the RecyclerView; charge items come from the
 * application's sale charge item list and are inflated by hand into a LinearLayout. Any edit, tick
 * or delete ends in refreshInventoryData or refreshSaleDrugListCount, which recompute the checked
 * counts that the confirm button depends on. Storehouses are loaded through SearchDrugViewModel,
 * and storeHousePos indexes both storeHourse and storeHouseStrings. After a successful sale, the
 * sold entries are removed from the shared lists, either at once or when the settlement screen
 * returns RESULT_OK.
 */
package com.torvodex.yizhida.activity.saledrug;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.barcode.BarcodeScanActivity;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.activity.chargeitem.SearchChargeItemActivity;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugBySaleActivity;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugViewModel;
import com.torvodex.yizhida.activity.searchpatient.SearchPatientActivity;
import com.torvodex.yizhida.adapter.GridViewAdapter;
import com.torvodex.yizhida.api.MdgAppliction;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetEmployeeInfoList;
import com.torvodex.yizhida.api.server.clinic.SaleDrug;
import com.torvodex.yizhida.api.utils.PxUtil;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.bean.SaleRecord;
import com.torvodex.yizhida.bean.SampleDetail;
import com.torvodex.yizhida.bean.WareHourse;
import com.torvodex.yizhida.enumobject.BarcodeFunctionEnum;
import com.torvodex.yizhida.enumobject.DistributionTypeEnum;
import com.torvodex.yizhida.enumobject.DrugTypeEnum;
import com.torvodex.yizhida.eventbus.ChangeStoreEvent;
import com.torvodex.yizhida.util.ColorUtils;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.PreferenceUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.util.Tools;
import com.torvodex.yizhida.view.SelectTextBottomSheetDialog;
import com.torvodex.yizhida.view.SelectTwoColumnBottomSheetDialog;
import com.torvodex.yizhida.view.TitleBar;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yongchun.library.utils.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 售卖药品列表
 */
public class SaleDrugListActivity extends TitleBarActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, View.OnLongClickListener, View.OnFocusChangeListener {

    private RecyclerView rv;
    private TextView tvSaleStoreName;
    private RelativeLayout rlt_footer;
    private Button btn_confirm;
    private LinearLayout llt_empty;
    private TextView tvShoppingPerson;
    private TextView tvSaleEmployee;


    /**
     * Number of ticked drug records, recomputed on every refreshSaleDrugListCount call; confirm
     * uses it together with mCheckedSaleItemCount to refuse an empty sale.
     */
    private int mCheckedSaleDrugCount = 0;
    /**
     * Drug records currently in the cart, re-read from MedicalApplication on each
     * refreshInventoryData; it is a List, and rows are found by position.
     */
    private List<SaleRecord> mSaleMedicineSparseArray;


    private CheckBox cb_select_all;
    private LinearLayout llt_inspection_item;
    private List<ChargeItem> saleChargeItemList;
    private TextView tv_account;
    private SaleDrugAdapter mAdapter;
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Snapshot of the ticked drug records built on confirm; onActivityResult later removes exactly
     * these from the cart when settlement returns OK.
     */
    private ArrayList<SaleRecord> mCheckSaleDrugBeanList;
    /**
     * Ticked charge items captured on confirm, removed from the shared list after a sale and
     * cleared after settlement.
     */
    private ArrayList<ChargeItem> mCheckSaleItemList;
    /**
     * Ticked charge-item count; a non-zero value makes a buyer mandatory before submitting.
     */
    private int mCheckedSaleItemCount = 0;
    private View mPopuView;
    private PopupWindow mPopupWindow;
    private GridViewAdapter menuAdapter;
    private GridView menuGridView;

    /**
     * Employee stamped on each sold record as updater and passed to settlement as cashier; starts
     * as the logged-in employee.
     */
    private Employee mSelectedEmployee;
    /**
     * Starts empty; the first tap on the employee field seeds a placeholder entry before the
     * fetched employees are appended.
     */
    private ArrayList<Employee> mEmployeeList = new ArrayList<>();
    private SelectTwoColumnBottomSheetDialog selectTwoColumnBottomSheetDialog;
    private SelectTextBottomSheetDialog selectStoreDialog;
    private Patient selectedPatient;//购药对象
    private SearchDrugViewModel searchDrugViewModel;
    /**
     * Storehouses from the view model, kept in step with storeHouseStrings so the same index
     * selects a record and its display name.
     */
    private List<WareHourse> storeHourse = new ArrayList<>();
    private List<String> storeHouseStrings = new ArrayList<>();
    /**
     * Labels of the add menu; the click handler switches on these exact strings, so a label change
     * must be made in both places.
     */
    private ArrayList<String> menuList = new ArrayList<>();
    /**
     * Anchor for the add-menu popup; its measured width centres the popup under it.
     */
    View ivSearchDrug;

    @Override
    public int getContentLayout() {
        // Layout supplying every view id looked up in findView.
        return R.layout.activity_sale_drug_list;
    }

    @Override
    public void initTitleBar(TitleBar titleBar) {
        ImageView imageView = titleBar.inflateView(1, ImageView.class);
        // The right-hand title area hosts the delete, scan and add buttons, all routed to this
        // activity's onClick.
        View titleRight = titleBar.inflateView(2, R.layout.layout_sale_drug_top_right);

        titleRight.findViewById(R.id.ivDelete).setOnClickListener(this);
        titleRight.findViewById(R.id.ivScanBarcode).setOnClickListener(this);
        ivSearchDrug = titleRight.findViewById(R.id.ivSearchDrug);
        titleRight.findViewById(R.id.ivSearchDrug).setOnClickListener(this);

        imageView.setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.shopping_cart));
        titleBar.setBackgroundColor(R.color.colorMain);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy so onChangeStore receives ChangeStoreEvent
        // only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void findView() {
        rv = findViewById(R.id.rv);
        llt_inspection_item = findViewById(R.id.llt_inspection_item);
        findViewById(R.id.tvSaleStoreTitle).setOnClickListener(this);
        tvSaleStoreName = findViewById(R.id.tvSaleStoreName);
        tvSaleStoreName.setOnClickListener(this);
        findViewById(R.id.ivArrow22).setOnClickListener(this);
        rlt_footer = findViewById(R.id.rlt_footer);
        llt_empty = findViewById(R.id.llt_empty);
        cb_select_all = findViewById(R.id.cb_select_all);
        tv_account = findViewById(R.id.tv_account);

        tvShoppingPerson = findViewById(R.id.tvShoppingPerson);
        tvSaleEmployee = findViewById(R.id.tvSaleEmployee);
        btn_confirm = findViewById(R.id.btn_confirm);
    }


    @Override
    public void initView() {
        initAdapter();
        // Keyed by the class's simple name, so this screen gets its own SearchDrugViewModel
        // instance rather than a shared default one.
        searchDrugViewModel = new ViewModelProvider(this).get(this.getClass().getSimpleName(), SearchDrugViewModel.class);
        // Each emitted storehouse list is appended, not replaced, to both parallel lists, so a
        // second emission would duplicate the entries.
        searchDrugViewModel.getListLiveDate().observe(this, wareHourses -> {
            hideProgress();
            storeHourse.addAll(wareHourses);
            for (WareHourse wareHourse : wareHourses) {
                storeHouseStrings.add(wareHourse.StorehouseName);
            }

        });
        // Errors only end the progress indicator and show a toast when the message is non-empty;
        // the storehouse lists then stay as they were.
        searchDrugViewModel.errorLiveData.observe(this, errorMsg -> {
            hideProgress();
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtil.showCenter(SaleDrugListActivity.this, errorMsg);
            }
        });


        initMenuPop();
        // The request is started before the progress indicator is shown; one of the two observers
        // above hides it.
        searchDrugViewModel.getStorehouseList();

        showProgress();

    }

    private void initAdapter() {
        mAdapter = new SaleDrugAdapter(this);
        // The adapter calls back into refreshSaleDrugListCount whenever a drug row changes, so the
        // footer totals follow per-row edits.
        mAdapter.setListener(this::refreshSaleDrugListCount);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
    }

    /**
     * 添加药品/项目菜单 popuwindow
     */
    private void initMenuPop() {
        LayoutInflater inflater = LayoutInflater.from(this);
        mPopuView = inflater.inflate(R.layout.layout_popoupwindow_gridview, null);
        menuGridView = mPopuView.findViewById(R.id.diagnose_gridView);
        // One column, so the grid behaves as a vertical list of the four menu labels.
        menuGridView.setNumColumns(1);
        menuList.add("西药");
        menuList.add("中药");
        menuList.add("项目");
        menuList.add("耗材");
        menuAdapter = new GridViewAdapter(this, menuList);
        menuGridView.setAdapter(menuAdapter);
        menuGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DrugTypeEnum dte;
                Intent intent;
                // Each choice opens a search screen; the three drug kinds pass the selected
                // storehouse, and with no storehouses loaded they pass 0 instead of parsing an id.
                switch (menuList.get(position)) {
                    case "西药":
                        dte = DrugTypeEnum.WesternDrug;
                        intent = new Intent(getContext(), SearchDrugBySaleActivity.class);
                        intent.putExtra("from_sale_drug_list", true);
                        intent.putExtra("key_drug_type", dte);
                        // StorehouseID is a string here, so Integer.parseInt throws
                        // NumberFormatException if it is not a decimal integer.
                        intent.putExtra("KEY_STOREHOUSE_ID", storeHourse.isEmpty()?0:Integer.parseInt(storeHourse.get(storeHousePos).StorehouseID));
                        startActivity(intent);

                        break;
                    case "中药":
                        dte = DrugTypeEnum.ChineseDrug;
                        intent = new Intent(getContext(), SearchDrugBySaleActivity.class);
                        intent.putExtra("from_sale_drug_list", true);
                        intent.putExtra("key_drug_type", dte);
                        intent.putExtra("KEY_STOREHOUSE_ID", storeHourse.isEmpty()?0:Integer.parseInt(storeHourse.get(storeHousePos).StorehouseID));

                        startActivity(intent);

                        break;

                    case "项目":
                        // Charge items are searched without any storehouse, unlike the three drug
                        // kinds.
                        intent = new Intent(SaleDrugListActivity.this, SearchChargeItemActivity.class);
                        intent.putExtra("KEY_IS_FROM_SALE", true);
                        startActivity(intent);

                        break;

                    case "耗材":
                        dte = DrugTypeEnum.ConsumableItem;
                        intent = new Intent(getContext(), SearchDrugBySaleActivity.class);
                        intent.putExtra("from_sale_drug_list", true);
                        intent.putExtra("key_drug_type", dte);
                        intent.putExtra("KEY_STOREHOUSE_ID", storeHourse.isEmpty()?0:Integer.parseInt(storeHourse.get(storeHousePos).StorehouseID));

                        startActivity(intent);

                        break;
                }

                // Dismissed after every choice, including one matching no case.
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Toggles the add menu: the popup is created once and reused, and a second tap while it shows
     * just closes it.
     */
    private void showPopuWindow() {
        if (null == mPopupWindow) {
            mPopupWindow = new PopupWindow(mPopuView, DisplayUtils.dip2px(this, 200), ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(false);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return;
        }

        int width = ivSearchDrug.getMeasuredWidth();
        int popuWith = Tools.dip2px(this, 200);
        // Shifts the popup left by half the width difference so it is centred under the anchor,
        // e.g. a 400 px popup under a 96 px icon gives -(400-96)/2 = -152.
        int xOffset = -Math.abs((popuWith - width) / 2);
        mPopupWindow.showAsDropDown(ivSearchDrug, xOffset, 0);
    }


    /**
     * Does nothing until storehouses have loaded; the dialog is built once from storeHouseStrings
     * and shown again on later taps.
     */
    private void showStoreHouseDialog() {
        if (!storeHourse.isEmpty()) {
            if (selectStoreDialog == null) {
                selectStoreDialog = new SelectTextBottomSheetDialog(this, (ArrayList<String>) storeHouseStrings);
                selectStoreDialog.setTopTitle("销售库房");
                selectStoreDialog.onConfirmListener = (dialog, index) -> {
                    String selectText = (String) dialog.getSelectedText();
                    // The chosen index becomes storeHousePos, which every later sale, search and
                    // scan uses to pick the storehouse id.
                    storeHousePos = index;
                    tvSaleStoreName.setText(selectText);
                    dialog.dismiss();


                };

            }
            selectStoreDialog.show();
            // Re-applies storeHousePos on each show so the wheel matches a store changed by
            // onChangeStore since the last time.
            runOnUiThread(() -> selectStoreDialog.setIndex(storeHousePos));


        }
    }

    /**
     * Index into storeHourse and storeHouseStrings; 0 by default, so the first loaded storehouse
     * is used until the user or an event picks another.
     */
    int storeHousePos = 0;

    @Override
    public void initMemberData() {
        // The login employee is the default seller, so a sale can be made without opening the
        // employee list.
        mSelectedEmployee = ((MdgAppliction) getApplicationContext()).getLoginEmployee();
        tvSaleEmployee.setText(mSelectedEmployee.getEmployeeName());
    }


    @Override
    public void setListener() {
        // Select-all applies to both drug records and charge items; the charge rows are then
        // rebuilt so their checkboxes reflect the new state.
        cb_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isCheckAll = ((CheckBox) v).isChecked();
                for (int i = 0; i < mSaleMedicineSparseArray.size(); i++) {
                    mSaleMedicineSparseArray.get(i).setIsChecked(isCheckAll);
                }
                for (ChargeItem chargeItem : MedicalApplication.sInstance.getSaleChargeItemList()) {
                    chargeItem.isSel = isCheckAll;
                }

                mAdapter.notifyDataSetChanged();
                initItemList();
                refreshSaleDrugListCount();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivArrow22:
            case R.id.tvSaleStoreTitle:
            case R.id.tvSaleStoreName:
                showStoreHouseDialog();
                break;
            case R.id.ivArrow2:
            case R.id.tvSaleEmployee:
            case R.id.tvSaleEmployeeTitle:
                // The first tap adds a not-assigned placeholder at index 0 and fetches the real
                // list, which opens the dialog once loaded; later taps open the dialog directly.
                if (mEmployeeList.size() == 0) {
                    Employee employee = new Employee();
                    employee.setEmployeeName(getString(R.string.not_assign));
                    mEmployeeList.add(employee);
                    getEmployeeInfoListAction();
                } else {
                    showEmployeeListDialog();
                }
                break;

            case R.id.btn_confirm:
                // Charge items can only be sold to a chosen buyer, while drugs alone may be sold
                // without one; the check runs before the empty-cart check.
                if (mCheckedSaleItemCount != 0 && selectedPatient == null) {

                    ToastUtil.showCenter(this, "零售项目，需选择购药者");
                    break;
                }
                if (mCheckedSaleDrugCount == 0 && mCheckedSaleItemCount == 0) {
                    Toast.makeText(getApplicationContext(), R.string.please_select_drug, Toast.LENGTH_SHORT).show();
                    break;
                }
                // Checked records are changed in place (buyer, updater, self-pickup) and the same
                // objects are collected, so the cart rows carry these values too.
                mCheckSaleDrugBeanList = new ArrayList<>();
                for (int i = 0; i < mSaleMedicineSparseArray.size(); i++) {
                    if (mSaleMedicineSparseArray.get(i).isChecked()) {
                        SaleRecord saleDrugBean = mSaleMedicineSparseArray.get(i);
                        if (selectedPatient != null) {
                            saleDrugBean.setPatientID(selectedPatient.getPatientID());
                        }
                        saleDrugBean.setEmployeeUpdater(mSelectedEmployee.getEmployeeID());
                        saleDrugBean.setDistributionType(DistributionTypeEnum.SelfPickup.getValue());
                        mCheckSaleDrugBeanList.add(mSaleMedicineSparseArray.get(i));
                    }
                }
                // Billing id kept from the previous sale, 0 when none has been stored; it is sent
                // with this sale and overwritten on success when the cashier role is present.
                int BillingID = PreferenceUtils.getPrefInt(this, "SALE_DRUG_BILLING_ID", 0);
                mCheckSaleItemList = new ArrayList<>();
                for (ChargeItem chargeItem : MedicalApplication.sInstance.getSaleChargeItemList()) {

                    if (chargeItem.isSel) {
                        // selectedPatient cannot be null here when any charge item is ticked,
                        // because of the buyer check at the start of this case.
                        chargeItem.setPatientID(selectedPatient.getPatientID());
                        mCheckSaleItemList.add(chargeItem);
                    }
                }
                // The storehouse id is sent as a string, with "0" when no storehouses have loaded.
                new SaleDrug(getApplicationContext()).saleDrug(mCheckSaleDrugBeanList,mCheckSaleItemList,BillingID,storeHourse.isEmpty() ? "0" : storeHourse.get(storeHousePos).StorehouseID, new RequestCallBack() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // Only Normal and AppCustom0 codes are handled; any other code closes the
                        // progress indicator through onFinish and shows nothing.
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                            //判断是否 有收银员角色
                            if (MedicalApplication.sInstance.getLoginEmployee().hasRole(16)) {

                                try {
                                    JSONObject jsonObject = new JSONObject(responseData.getContent());
                                    int billingID = jsonObject.getInt("BillingID");
                                    PreferenceUtils.setPrefInt(getContext(), "SALE_DRUG_BILLING_ID", billingID);

                                } catch (JSONException e) {
                                    // A response without an integer BillingID is rethrown as an
                                    // unchecked exception, ending the callback before the
                                    // settlement screen opens.
                                    throw new RuntimeException(e);
                                }
                                Intent intent = new Intent(SaleDrugListActivity.this, SaleDrugSettlementMethodActivity.class);
                                intent.putParcelableArrayListExtra("sale_drug_list", mCheckSaleDrugBeanList);
                                intent.putParcelableArrayListExtra("SALE_ITEM_LIST", mCheckSaleItemList);
                                intent.putExtra("cashier_billing_detail", responseData.getContent());
                                intent.putExtra("cashier_patient", selectedPatient);
                                intent.putExtra("cashier_id", mSelectedEmployee.getEmployeeID());
                                // Request code 0x24 is handled in onActivityResult, which removes
                                // the submitted entries only on RESULT_OK.
                                startActivityForResult(intent, 0x24);
                            } else {
                                // Without the cashier branch, the checked drugs and charge items
                                // are removed locally.
                                for (int i = 0; i < mSaleMedicineSparseArray.size(); i++) {
                                    SaleRecord saleDrugBean = mSaleMedicineSparseArray.get(i);
                                    if (saleDrugBean.isChecked()) {
                                        mSaleMedicineSparseArray.remove(saleDrugBean);
                                        // After a removal the index is reset to -1 so the loop
                                        // restarts at 0, and the shift of later rows cannot make
                                        // it skip one; this rescans from the start after each
                                        // removal.
                                        i = -1;
                                    }
                                }
                                for (ChargeItem chargeItem : mCheckSaleItemList) {
                                    MedicalApplication.sInstance.getSaleChargeItemList().remove(chargeItem);
                                }

                                // Rebinds the adapter and rebuilds the charge rows and totals
                                // after the shared lists shrink.
                                refreshInventoryData();
                            }

                        } else if (responseData.getCode() == ResponseCode.AppCustom0.getValue()) {
                            Toast.makeText(getApplicationContext(), responseData.getMessage(),

                                    Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        hideProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }
                });

                break;
            case R.id.ivSearchDrug:

                showPopuWindow();
                break;
            case R.id.ivScanBarcode://扫描
                // The scanner opens only once the camera permission group is granted; a denial
                // just shows a toast.
                AndPermission.with(this)
                        .runtime()
                        .permission(Permission.Group.CAMERA)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                Intent intent = new Intent(SaleDrugListActivity.this, BarcodeScanActivity.class);
                                intent.putExtra("barcode_scan_function", BarcodeFunctionEnum.SALE_DRUG_LIST);
                                // Unlike the search screens, the scanner gets the storehouse id as
                                // its raw string, or "0" with none loaded.
                                intent.putExtra("storeID", storeHourse.isEmpty() ? "0" : storeHourse.get(storeHousePos).StorehouseID);

                                startActivity(intent);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                Toast.makeText(getApplicationContext(), "请去系统权限设置处打开摄像头使用权限", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .start();

                break;
            case R.id.ivDelete:
                // Deletion goes ahead only if at least one drug row or charge item is checked.
                boolean hasCheck = false;
                for (int i = 0; i < mSaleMedicineSparseArray.size(); i++) {

                    if (mSaleMedicineSparseArray.get(i).isChecked()) {
                        hasCheck = true;
                        break;
                    }

                }
                // Two stages: first any ticked drug; if none and there are no charge items, stop.
                // Otherwise ticked charge items are searched, and only if nothing is ticked in
                // either list does the second toast stop it.
                if (!hasCheck && MedicalApplication.sInstance.getSaleChargeItemList().isEmpty()) {
                    ToastUtil.show(R.string.please_select_drug);
                    break;
                }
                for (int i = 0; i < MedicalApplication.sInstance.getSaleChargeItemList().size(); i++) {

                    if (MedicalApplication.sInstance.getSaleChargeItemList().get(i).isSel) {
                        hasCheck = true;
                        break;
                    }

                }
                if (!hasCheck) {
                    ToastUtil.show(R.string.please_select_drug);
                    break;
                }
                // The confirm button is labelled with the save string but performs the deletion of
                // every ticked entry in both lists.
                new AlertDialog.Builder(this).setMessage(R.string.clear_shopping_cart)
                        .setPositiveButton(R.string.str_save,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        for (int i = 0; i < mSaleMedicineSparseArray.size(); i++) {
                                            if (mSaleMedicineSparseArray.get(i).isChecked()) {
                                                mSaleMedicineSparseArray.remove(mSaleMedicineSparseArray.get(i));
                                                // Same restart-from-zero scan as the sale path, so
                                                // consecutive ticked rows are all removed.
                                                i = -1;
                                            }
                                        }

                                        // Removing through the iterator lets ticked charge items
                                        // be dropped while iterating without a
                                        // ConcurrentModificationException.
                                        Iterator<ChargeItem> chargeItemIterator = MedicalApplication.sInstance.getSaleChargeItemList().iterator();
                                        while (chargeItemIterator.hasNext()) {

                                            ChargeItem chargeItem = chargeItemIterator.next();
                                            if (chargeItem.isSel) {
                                                chargeItemIterator.remove();
                                            }
                                        }

                                        refreshInventoryData();
                                    }
                                })


                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create().show();
                break;
            case R.id.ivClear:
                // Clears the buyer and restores the placeholder text; a later sale with ticked
                // charge items will then be refused until a buyer is chosen.
                selectedPatient = null;
                tvShoppingPerson.setText(R.string.shopping_person);
                break;
            case R.id.tvShoppingPerson:
                // 选择患者
                Intent intent = new Intent(this, SearchPatientActivity.class);
                intent.putExtra("key_is_just_select_patient", true);
                // Request code 0x23 returns the chosen patient to onActivityResult.
                startActivityForResult(intent, 0x23);

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled patient search or settlement,
        // leaves the buyer and cart unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x23:
                    // The returned patient replaces the buyer; the label is only rewritten when
                    // one came back, shown as name/gender/age.
                    selectedPatient = data.getParcelableExtra("key_patient");

                    if (selectedPatient != null) {
                        String patient = selectedPatient.getPatientName() + "/" +
                                selectedPatient.getGenderStr() + "/" + selectedPatient.getAge();
                        tvShoppingPerson.setText(patient);
                    }

                    break;
                case 0x24:
                    // Removes the records captured on confirm, by object, from the cart list
                    // rather than re-scanning tick flags.
                    for (int i = 0; i < mCheckSaleDrugBeanList.size(); i++) {
                        SaleRecord saleDrugBean = mCheckSaleDrugBeanList.get(i);
                        mSaleMedicineSparseArray.remove(saleDrugBean);
                    }
                    for (ChargeItem chargeItem : mCheckSaleItemList) {
                        MedicalApplication.sInstance.getSaleChargeItemList().remove(chargeItem);
                    }
                    mCheckSaleItemList.clear();
                    // Only the adapter is refreshed here; the charge rows and totals are rebuilt
                    // by refreshInventoryData in onResume when this activity comes back.
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, so drugs or items added by the search, scan or
        // charge-item screens appear at once.
        refreshInventoryData();
    }

    /**
     * Re-reads both lists from the application, rebinds the drug adapter, switches the empty view,
     * then rebuilds charge rows and totals; callers depend on this order since the totals read the
     * rows' current state.
     */
    private void refreshInventoryData() {
        mSaleMedicineSparseArray = MedicalApplication.sInstance.getSaleMedicineList();

        mAdapter.setDataList(mSaleMedicineSparseArray);

        saleChargeItemList = MedicalApplication.sInstance.getSaleChargeItemList();
        // The empty view shows only when both lists are empty; charge rows live outside the
        // RecyclerView, so the RecyclerView is kept visible while any item remains.
        if (mSaleMedicineSparseArray.size() == 0 && saleChargeItemList.size() == 0) {
            llt_empty.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        } else {
            llt_empty.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
        initItemList();
        refreshSaleDrugListCount();
    }

    /**
     * 展示 员工选择列表
     */
    private void showEmployeeListDialog() {
        if (selectTwoColumnBottomSheetDialog == null) {
            // Names are captured when the dialog is first built, so list positions map straight
            // back to mEmployeeList indexes, placeholder first.
            String[] leftDataString = new String[mEmployeeList.size()];
            for (int i = 0; i < mEmployeeList.size(); i++) {
                leftDataString[i] = mEmployeeList.get(i).getEmployeeName();
            }
            selectTwoColumnBottomSheetDialog = new SelectTwoColumnBottomSheetDialog(this, leftDataString, null);
            selectTwoColumnBottomSheetDialog.setItemChangeListener(new SelectTwoColumnBottomSheetDialog.ItemChangeListener() {
                @Override
                public void onItemConfirm(int leftPosition, int rightPosition) {
                    mSelectedEmployee = mEmployeeList.get(leftPosition);
                    tvSaleEmployee.setText(mSelectedEmployee.getEmployeeName());
                }

                @Override
                public void onItemChange(int leftPosition, int rightPosition) {

                }
            });
        }
        // Preselects the current seller by name each time the dialog opens.
        selectTwoColumnBottomSheetDialog.setLeftItem(mSelectedEmployee.getEmployeeName());
        selectTwoColumnBottomSheetDialog.show();
    }

    /**
     * 计算 待售药品的总数和总金额
     */
    private void refreshSaleDrugListCount() {
        // Sums ticked drugs as price × quantity and ticked items as fee × times, in hundredths of
        // a yuan; e.g. a drug at 1250 × 2 plus an item at 300 × 1 gives 25.00 + 3.00 = 28.00.
        boolean isCheckAll = true;
        float totalAccount = 0f;
        mCheckedSaleDrugCount = 0;
        for (int i = 0; i < mSaleMedicineSparseArray.size(); i++) {
            SaleRecord saleDrugBean = mSaleMedicineSparseArray.get(i);
            if (saleDrugBean.isChecked()) {
                mCheckedSaleDrugCount++;
                totalAccount += (saleDrugBean.getSalePrice())
                        * saleDrugBean.getSaleQuantity() / 100f;
            } else {
                // Any unticked entry in either list clears select-all; with both lists empty
                // nothing clears it, so select-all shows as checked.
                isCheckAll = false;
            }
        }

        mCheckedSaleItemCount = 0;
        for (ChargeItem chargeItem : MedicalApplication.sInstance.getSaleChargeItemList()) {
            if (chargeItem.isSel) {
                mCheckedSaleItemCount++;
                totalAccount += (chargeItem.getTotalFee())
                        * chargeItem.getTimes() / 100f;
            } else {
                isCheckAll = false;
            }
        }

        cb_select_all.setChecked(isCheckAll);

        tv_account.setText(String.format("%.2f", totalAccount) + getResources().getString(R.string.yuan));
        // The button shows the combined number of ticked drugs and charge items.
        btn_confirm.setText(getString(R.string.charge_item, mCheckedSaleDrugCount + mCheckedSaleItemCount));
    }

    /**
     * 获得所有员工信息
     */
    private void getEmployeeInfoListAction() {

        // The progress indicator appears on start and is hidden by onFinish or onFailure, whatever
        // the response code.
        new GetEmployeeInfoList(getApplicationContext()).getEmployeeInfoList(new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {

                // Only a Normal response appends the employees and opens the dialog; otherwise the
                // list keeps just the placeholder and the next tap opens the dialog with that
                // alone.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // 解析JSon，获得员工信息
                    mEmployeeList.addAll(responseData.getContent(new TypeToken<ArrayList<Employee>>() {
                    }));
                    showEmployeeListDialog();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    /**
     * 刷新项目列表
     */
    void initItemList() {
        // Rows are thrown away and rebuilt from the shared list on each call, so state lives in
        // ChargeItem objects, not in the views.
        llt_inspection_item.removeAllViews();

        for (int i = 0; i < MedicalApplication.sInstance.getSaleChargeItemList().size(); i++) {
            ChargeItem chargeItem = MedicalApplication.sInstance.getSaleChargeItemList().get(i);
            ConstraintLayout ll_inspection_item = (ConstraintLayout) getLayoutInflater().inflate(R.layout.item_sale_inspection_item, null);
            ll_inspection_item.setOnLongClickListener(this);
            // The row and the quantity field both carry the ChargeItem as tag; onCheckedChanged,
            // onLongClick and onFocusChange read it back from there.
            ll_inspection_item.setTag(chargeItem);

            CheckBox cbCheck = ll_inspection_item.findViewById(R.id.cbCheck);
            cbCheck.setChecked(chargeItem.isSel);
            // Listener attached after setChecked, so filling the row does not call
            // onCheckedChanged and start another rebuild.
            cbCheck.setOnCheckedChangeListener(this);
            TextView tv_name = ll_inspection_item.findViewById(R.id.tv_name);
            TextView tvTimes = ll_inspection_item.findViewById(R.id.tvTimes);


            TextView tv_price = ll_inspection_item.findViewById(R.id.tv_price);
            TextView tvSpecimen = ll_inspection_item.findViewById(R.id.tvSpecimen);
            LinearLayout llSpecimen = ll_inspection_item.findViewById(R.id.llSpecimen);
            TextView tv_remark = ll_inspection_item.findViewById(R.id.tv_remark);
            TextView tv_check_report = ll_inspection_item.findViewById(R.id.tv_check_report);
            tv_check_report.setVisibility(View.GONE);
            TextView tvCategory = ll_inspection_item.findViewById(R.id.tvCategory);
            RadioButton rbUnit = ll_inspection_item.findViewById(R.id.rbUnit);
            EditText et_quantity = ll_inspection_item.findViewById(R.id.et_quantity);
            et_quantity.setText(String.format("%d", chargeItem.getTimes()));
            et_quantity.setTag(chargeItem);

            //检验单才 显示类别标签,其他药品类型 显示 类型： 类别
            if (chargeItem.getLabID() != 0) {
                if (TextUtils.isEmpty(chargeItem.ChargeTypeName)) {
                    tvCategory.setText(chargeItem.ChargeCategoryName);
                } else {
                    tvCategory.setText(chargeItem.ChargeTypeName);
                }
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, null);
                gd.setStroke(ScreenUtils.dip2px(getContext(), 1.5f), TextUtils.isEmpty(chargeItem.LabelColor) ? Color.parseColor("#808080") : Color.parseColor(chargeItem.LabelColor));
                gd.setCornerRadius(ScreenUtils.dip2px(getContext(), 12f));//弧度
                tvCategory.setTextColor(TextUtils.isEmpty(chargeItem.LabelColor) ? Color.parseColor("#808080") : Color.parseColor(chargeItem.LabelColor));
                tvCategory.setBackground(gd);

            } else {
                tvCategory.setText(chargeItem.ChargeCategoryName);
                tvCategory.setTextColor(Color.parseColor("#808080"));
                tvCategory.setBackgroundResource(R.drawable.shape_808080_radius_9_6);
            }

            tvCategory.setVisibility(View.VISIBLE);
            tv_name.setText(chargeItem.getChargeName());
            // Fee is shown in yuan, with "/unit" appended when a unit is set.
            tv_price.setText(StringUtils.centToYuanKeepZero(chargeItem.getTotalFee()) + "元");

            if (!TextUtils.isEmpty(chargeItem.ChargeUnit)) {
                tv_price.append("/" + chargeItem.ChargeUnit);
                rbUnit.setText(chargeItem.ChargeUnit);

            } else {
                // Without a unit the selector falls back to the per-time label.
                rbUnit.setText("次");
            }
            et_quantity.setOnFocusChangeListener(this);
            // Every keystroke updates the item's times and the totals; text that
            // StringUtils.isNumeric rejects, or an empty field, sets times to 0 until focus
            // leaves.
            et_quantity.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String quantity = et_quantity.getText().toString();

                    int iQuantity = 0;
                    if (!StringUtils.isEmpty(quantity)) {
                        if (StringUtils.isNumeric(quantity)) {
                            String singleUnitQuantityStr = StringUtils.trimUnit(quantity);
                            iQuantity = Integer.parseInt(singleUnitQuantityStr);
                        }
                    }
                    chargeItem.setTimes(iQuantity);
                    refreshSaleDrugListCount();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });


            // One text line per sample as container/capacity/type/storage, with a colour swatch in
            // front when the container colour is set.
            if (chargeItem.getSampleList() != null && chargeItem.getSampleList().size() > 0) {//有标本信息
                for (int p = 0; p < chargeItem.getSampleList().size(); p++) {
                    SampleDetail sampleDetail = chargeItem.getSampleList().get(p);
                    String sampleInfo = sampleDetail.getContainerType() + "/"
                            + sampleDetail.getSampleCapacity() + "/"
                            + sampleDetail.getSampleType() + "/"
                            + sampleDetail.getStorageCondition();
                    TextView textView = new TextView(this);
                    textView.setText(sampleInfo);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setLayoutParams(layoutParams);
                    if (!TextUtils.isEmpty(sampleDetail.getContainerColor())) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(ColorUtils.setShapeColor(this, sampleDetail.getContainerColor(), PxUtil.dip2px(this, 12)), null, null, null);
                        textView.setCompoundDrawablePadding(PxUtil.dip2px(getApplicationContext(), 2));
                    }
                    llSpecimen.addView(textView);
                }
            } else {//无标本信息
                // Hidden when there are no samples, so rows without specimens take less space.
                llSpecimen.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(chargeItem.getRemark())) {
                tv_remark.setVisibility(View.GONE);
            } else {
                tv_remark.setText(chargeItem.getRemark());
            }

            llt_inspection_item.addView(ll_inspection_item);
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        View view = (View) (compoundButton.getParent());
        ChargeItem chargeItem = (ChargeItem) view.getTag();
        chargeItem.isSel = b;
        // A full refresh rebuilds every charge row, including the one just ticked, and recomputes
        // totals and select-all.
        refreshInventoryData();
    }

    @Override
    public boolean onLongClick(View view) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.confirm_to_delete)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ChargeItem chargeItem = (ChargeItem) view.getTag();
                        MedicalApplication.sInstance.getSaleChargeItemList().remove(chargeItem);
                        refreshInventoryData();
                    }
                }).setNegativeButton(R.string.cancel, null).create().show();

        return true;
    }

    @Subscribe
    public void onChangeStore(ChangeStoreEvent changeStoreEvent) {
        WareHourse wareHourse = changeStoreEvent.wareHourse;
        // Before storehouses have loaded the event is ignored, and the name is not stored for
        // later.
        if (!storeHouseStrings.isEmpty()) {
            for (int i = 0; i < storeHouseStrings.size(); i++) {
                if (storeHouseStrings.get(i).equals(wareHourse.StorehouseName)) {
                    storeHousePos = i;
                    tvSaleStoreName.setText(wareHourse.StorehouseName);

                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View view, boolean b) {

        EditText quantityCompat = (EditText) view;
        ChargeItem chargeItem = (ChargeItem) view.getTag();
        String oldQuantity = quantityCompat.getText().toString();
        oldQuantity = StringUtils.trimUnit(oldQuantity);
        if (!TextUtils.isEmpty(oldQuantity)) {
            // On focus the unit is stripped and the cursor placed at the end so the number can be
            // edited directly.
            if (b) {
                quantityCompat.setText(oldQuantity);
                quantityCompat.setSelection(oldQuantity.length());
            } else {
                // On leaving the field, 0 or non-numeric text becomes 1, e.g. "0" → 1; setText
                // also fires the TextWatcher, which stores 1 and refreshes the totals.
                int iQuantity = 0;
                if (!StringUtils.isEmpty(oldQuantity)) {
                    if (StringUtils.isNumeric(oldQuantity)) {
                        iQuantity = Integer.parseInt(oldQuantity);
                    }
                }
                if (iQuantity == 0) {
                    iQuantity = 1;
                }
                quantityCompat.setText(String.format("%d", iQuantity));
                chargeItem.setTimes(iQuantity);
            }

        }
    }
}
