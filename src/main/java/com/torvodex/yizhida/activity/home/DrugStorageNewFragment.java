/*
 * Builds a newer pharmacy home screen: a grid of seven text entries plus a back icon, all handled
 * by one click listener. The drug-information, inventory-alert and supplier entries open their
 * activities directly. The warehousing, return, stock-check and breakage entries first request
 * camera permission, then open the barcode scanner with the matching BarcodeFunctionEnum value so
 * it knows which job to run. The back icon finishes the host activity.
 */
package com.torvodex.yizhida.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.barcode.BarcodeScanActivity;
import com.torvodex.yizhida.activity.base.BaseFragment;
import com.torvodex.yizhida.activity.druglist.DrugListActivity;
import com.torvodex.yizhida.activity.inventoryalert.InventoryAlertListActivity;
import com.torvodex.yizhida.activity.warehousing.AddProviderActivity;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.enumobject.BarcodeFunctionEnum;
import com.torvodex.yizhida.util.DisplayUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

/**
 * 药库新首页
 */
public class DrugStorageNewFragment extends BaseFragment implements View.OnClickListener {

    private View mMainView;

    private ImageView ivBack;

    private Employee mLoginEmployee;//当前登录的员工

    private TextView tvWarehousing;//药品入库
    private TextView tvCheckInventory;//库存盘点
    private TextView tvSuppliersManage;//供应商管理


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtils.setStatusBarColor(getActivity(), R.color.colorMain);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.fragment_drug_storage_new, null);
        findView();
        initView();
        // Must run after findView, because setListener uses ivBack, which findView assigns.
        setListener();
        initData();
        // Inflating with a null parent drops the layout root's own size, so full-screen params are
        // set here by hand.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mMainView.setLayoutParams(params);
        back(mMainView);
        return mMainView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initView();
        }
    }

    private void findView() {
        ivBack = mMainView.findViewById(R.id.iv_back);//返回

        // Listeners are attached by id without keeping references to the views, so the TextView
        // fields above are not assigned here.
        mMainView.findViewById(R.id.tvDrugInfo).setOnClickListener(this);
        mMainView.findViewById(R.id.tvWarehousing).setOnClickListener(this);
        mMainView.findViewById(R.id.tvRefund).setOnClickListener(this);
        mMainView.findViewById(R.id.tvCheckInventory).setOnClickListener(this);
        mMainView.findViewById(R.id.tvInventoryWarning).setOnClickListener(this);
        mMainView.findViewById(R.id.tvBreakage).setOnClickListener(this);
        mMainView.findViewById(R.id.tvSuppliersManage).setOnClickListener(this);

    }

    private void initData() {
        mLoginEmployee = MedicalApplication.sInstance.getLoginEmployee();

    }


    private void initView() {

    }


    private void setListener() {
        ivBack.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        // Each case matches an id registered in findView or setListener; any other id does
        // nothing. Scan-based entries go through the permission request, and the rest start their
        // activity at once.
        switch (v.getId()) {
            case R.id.tvDrugInfo://药品信息
                startActivity(new Intent(getActivity(), DrugListActivity.class));
                break;
            case R.id.tvWarehousing://药品入库
                jumpToBarcodeScanActivity(BarcodeFunctionEnum.WAREHOUSING);
                break;
            // The refund entry maps to the Inventory_Return scan job, the same one the older
            // screen's return button uses.
            case R.id.tvRefund://库存退货
                jumpToBarcodeScanActivity(BarcodeFunctionEnum.Inventory_Return);
                break;
            case R.id.tvCheckInventory://药品盘点
                jumpToBarcodeScanActivity(BarcodeFunctionEnum.CHECKING_INVENTORY);
                break;
            case R.id.tvInventoryWarning://库存预警
                startActivity(new Intent(getActivity(), InventoryAlertListActivity.class));
                break;
            case R.id.tvBreakage://报损管理
                jumpToBarcodeScanActivity(BarcodeFunctionEnum.BREAKAGE);
                break;
            case R.id.tvSuppliersManage://供应商管理
                // Supplier management opens the add-provider screen directly, without a camera
                // check.
                startActivity(new Intent(getActivity(), AddProviderActivity.class));
                break;
            case R.id.iv_back://退出
                // Finishes the whole host activity, not only this fragment.
                getActivity().finish();
                break;
        }
    }


    /**
     * 跳转到条码扫描页面
     * <p>
     * 1. 判断是否有权限使用照相机 2. 跳转到条码扫描页面
     */
    private void jumpToBarcodeScanActivity(final BarcodeFunctionEnum type) {
        // The permission request answers later, not at once. On grant, the scanner opens with the
        // chosen job under barcode_scan_function. On denial, a short toast on the application
        // context asks the user to turn on camera access in system settings.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Intent intent = new Intent(getActivity(), BarcodeScanActivity.class);
                        intent.putExtra("barcode_scan_function", type);
                        getActivity().startActivity(intent);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Toast.makeText(getContext().getApplicationContext(), "请去系统权限设置处打开摄像头使用权限", Toast.LENGTH_SHORT).show();
                    }
                })
                .start();

    }


}
