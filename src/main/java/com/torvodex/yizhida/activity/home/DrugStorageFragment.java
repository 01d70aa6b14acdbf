/*
 * Builds the pharmacy home screen: a grid of inventory buttons, three row-style entries and a
 * top-right menu popup, all handled by one click listener. Each click either opens a list or audit
 * screen directly, or first asks for camera permission and then opens the barcode scanner with a
 * BarcodeFunctionEnum value that tells it which job to run. The logged-in employee's role and the
 * clinic's drug-audit setting decide which audit entries are enabled. That check runs again
 * whenever the fragment is shown after being hidden. The popup's view is inflated along with the
 * other views, while its window is created on first use and then reused.
 */
package com.torvodex.yizhida.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.audit.AuditOverviewActivity;
import com.torvodex.yizhida.activity.barcode.BarcodeScanActivity;
import com.torvodex.yizhida.activity.base.BaseFragment;
import com.torvodex.yizhida.activity.druglist.DrugListActivity;
import com.torvodex.yizhida.activity.inventoryalert.InventoryAlertListActivity;
import com.torvodex.yizhida.activity.saledrug.SaleRecordListActivity;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.enumobject.BarcodeFunctionEnum;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.Tools;
import com.socks.library.KLog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

public class DrugStorageFragment extends BaseFragment implements View.OnClickListener {

	private View mMainView;

	private TextView tv_top_right;//右上角的 系统  ：  +
	private Button btn_ware_housing;//药品入库
	private Button btn_check_inventory;//库存盘点
	private Button btn_breakage;//报损
	private Button btn_inventory_return;//库存退货
	private Button btn_price_adjustment;//调价
	private Button btn_inventory_warning;//库存预警
	private Button btn_audit_situation;//审方情况
	private Button btn_drug_audit;//药品审批

	private RelativeLayout rlt_sell_drugs;//售药
	private RelativeLayout rlt_sell_drugs_record ;//售药记录
	private RelativeLayout rlt_drug_list ;//药品列表

	//弹出的popu 顶部右边 ：+ 的视图
	private PopupWindow mPopupWindow;
	private View mPopuView;
	private TextView tv_scan;//扫码入库
	private TextView tv_audit_overview; //审方概览

	/**
	 * Set once in initData. It must be set before initView runs, because initView reads its role
	 * without a null check.
	 */
	private Employee mLoginEmployee;//当前登录的员工

	private LinearLayout llt_button_1;
	private LinearLayout llt_button_2;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayUtils.setStatusBarColor(getActivity(),R.color.colorMain);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mMainView = inflater.inflate(R.layout.fragment_drug_storage, null);
		findView();
		// initView 需要用到登录员工
		initData();
		initView();
		setListener();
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
		// Applies the audit rules and row heights again each time the fragment becomes visible.
		// The clinic setting is read fresh, but the employee is still the one captured in
		// onCreateView.
		if (!hidden){
			initView();
		}
	}

	private void findView() {
		tv_top_right = mMainView.findViewById(R.id.tv_top_right);
		llt_button_1 = mMainView.findViewById(R.id.llt_button_1);
		llt_button_2 = mMainView.findViewById(R.id.llt_button_2);


		btn_ware_housing = mMainView.findViewById(R.id.btn_ware_housing);
		btn_check_inventory = mMainView.findViewById(R.id.btn_check_inventory);
		btn_breakage = mMainView.findViewById(R.id.btn_breakage);
		btn_inventory_return = mMainView.findViewById(R.id.btn_inventory_return);
		btn_price_adjustment = mMainView.findViewById(R.id.btn_price_adjustment);
		btn_inventory_warning = mMainView.findViewById(R.id.btn_inventory_warning);
		btn_audit_situation = mMainView.findViewById(R.id.btn_audit_situation);
		btn_drug_audit = mMainView.findViewById(R.id.btn_drug_audit);

		rlt_sell_drugs = mMainView.findViewById(R.id.rlt_sell_drugs);
		rlt_sell_drugs_record = mMainView.findViewById(R.id.rlt_sell_drugs_record);
		rlt_drug_list = mMainView.findViewById(R.id.rlt_drug_list);


		//设置添加的监听器
		tv_top_right.setOnClickListener(this);
		btn_ware_housing.setOnClickListener(this);
		btn_check_inventory.setOnClickListener(this);
		btn_breakage.setOnClickListener(this);
		btn_inventory_return.setOnClickListener(this);
		btn_price_adjustment.setOnClickListener(this);
		btn_inventory_warning.setOnClickListener(this);
		btn_audit_situation.setOnClickListener(this);
		btn_drug_audit.setOnClickListener(this);
		rlt_sell_drugs.setOnClickListener(this);
		rlt_sell_drugs_record.setOnClickListener(this);
		rlt_drug_list.setOnClickListener(this);


		//弹出 的 popuwindow
		mPopuView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popoupwindow_pharmacy,null);
		tv_scan = mPopuView.findViewById(R.id.tv_scan);
		tv_audit_overview = mPopuView.findViewById(R.id.tv_audit_situation);
		tv_scan.setOnClickListener(this);
		tv_audit_overview.setOnClickListener(this);



	}

	private void initData() {
		mLoginEmployee = MedicalApplication.sInstance.getLoginEmployee();

	}

	private void initView() {

		// Role bit 0x0100 gates drug approval. A role of 0x0101 gives 0x0100, which is non-zero,
		// so the popup's audit overview shows and the drug-audit button is enabled; a role of
		// 0x0010 gives 0, so that item is hidden and the button is disabled and dimmed to 0.3.
		// With auditing on, the audit-situation button is enabled for every role. With auditing
		// off, all three audit entries are hidden or disabled.
		if (MedicalApplication.sInstance.getClinic().isDrugAudit()){
			if ((mLoginEmployee.getEmployeeRole() & 0x0100) == 0){
				tv_audit_overview.setVisibility(View.GONE);
				btn_drug_audit.setAlpha(0.3f);    //不可点击药品审方时
			}else {
				tv_audit_overview.setVisibility(View.VISIBLE);
			}
			btn_audit_situation.setEnabled(true);
			btn_audit_situation.setAlpha(1.0f);
			if ((mLoginEmployee.getEmployeeRole() & 0x0100) != 0){
				btn_drug_audit.setEnabled(true);
				btn_drug_audit.setAlpha(1.0f);
			}else {
				btn_drug_audit.setEnabled(false);
				btn_drug_audit.setAlpha(0.3f);
			}
		}else {
			tv_audit_overview.setVisibility(View.GONE);
			btn_audit_situation.setEnabled(false);
			btn_audit_situation.setAlpha(0.3f);
			btn_drug_audit.setEnabled(false);
			btn_drug_audit.setAlpha(0.3f);
		}
		//配置 装入 布局内容的 linearlayout的高度

		//获取屏幕的宽度
		WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		int width = windowManager.getDefaultDisplay().getWidth();
		KLog.e("宽度width是 : "+width);
		// Each button row's height is a quarter of the screen width: a 1080 px screen gives 270 px
		// rows, and integer division also gives 270 for 1081 px.
		LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,width/4);
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,width/4);
		llt_button_1.setLayoutParams(layoutParams1);
		llt_button_2.setLayoutParams(layoutParams2);

	}


	private void setListener() {

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}


	//点击+显示pop的方法
	private void showPopuWindow(){
		//注意要是在fragment里面的mpopupwindow 的话就要进行判断
		if (mPopupWindow == null){
			// Created on the first tap and kept, so later taps show the same window again, and its
			// items keep the visibility that initView set.
			mPopupWindow = new PopupWindow(mPopuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			//使其聚集，要想监听菜单里控件的事件就必须要调用此方法
			mPopupWindow.setFocusable(true);
			//设置外部不可点击
			mPopupWindow.setOutsideTouchable(false);
			//设置允许在外点击消失
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		}
		// The x offset is minus half the gap between 200dp in pixels and the anchor's measured
		// width, so the popup always shifts left. For example, 600 px and a 100 px anchor give
		// -250 px.
		int viewWidth = tv_top_right.getMeasuredWidth();
		int dimension = Tools.dip2px(getActivity(), 200.0f);
		mPopupWindow.showAsDropDown(tv_top_right, -Math.abs((dimension - viewWidth) / 2 ), 0);
	}



	@Override
	public void onClick(View v) {
		// Only the branches that open an activity directly use this. The scan branches build their
		// own intent after the permission check.
		Intent intent = null;
		switch (v.getId()) {

			case R.id.tv_top_right:
				showPopuWindow();
				break;
			case R.id.btn_breakage:
				jumpToBarcodeScanActivity(BarcodeFunctionEnum.BREAKAGE);
				break;
			case R.id.btn_audit_situation:
				intent = new Intent(getActivity(), AuditOverviewActivity.class);
				startActivity(intent);
				break;
			case R.id.btn_check_inventory:
				jumpToBarcodeScanActivity(BarcodeFunctionEnum.CHECKING_INVENTORY);

				break;
			// This opens the same screen as the audit-situation button, but adds
			// audit_is_drug_approve=true. When initView has disabled the button, its clicks never
			// reach this handler.
			case R.id.btn_drug_audit: //到达药品审方详情
				intent = new Intent(getActivity(),AuditOverviewActivity.class);
				intent.putExtra("audit_is_drug_approve",true);
				getActivity().startActivity(intent);
				break;
			case R.id.btn_inventory_return:
				jumpToBarcodeScanActivity(BarcodeFunctionEnum.Inventory_Return);
				break;
			case R.id.btn_inventory_warning:
				intent = new Intent(getActivity(),InventoryAlertListActivity.class);
				startActivity(intent);
				break;
			case R.id.btn_price_adjustment:
				jumpToBarcodeScanActivity(BarcodeFunctionEnum.PRICE_ADJUSTMENT);
				break;
			case R.id.btn_ware_housing:
				jumpToBarcodeScanActivity(BarcodeFunctionEnum.WAREHOUSING);
				break;
			case R.id.rlt_drug_list:
				intent = new Intent(getActivity(),DrugListActivity.class);
				startActivity(intent);
				break;

			case R.id.rlt_sell_drugs:
				jumpToBarcodeScanActivity(BarcodeFunctionEnum.SALE_MEDICINE);
				break;
			case R.id.rlt_sell_drugs_record:
				intent = new Intent(getActivity(),SaleRecordListActivity.class);
				startActivity(intent);
				break;
			// The popup's scan entry starts the same warehousing scan as btn_ware_housing. The
			// popup is closed inside jumpToBarcodeScanActivity.
			case R.id.tv_scan:
				jumpToBarcodeScanActivity(BarcodeFunctionEnum.WAREHOUSING);
				break;

			case R.id.tv_audit_situation:
				// Closes the popup before leaving the screen, so it is not still open when the
				// user returns.
				if (mPopupWindow != null) {
					mPopupWindow.dismiss();
				}
				intent = new Intent(getActivity(), AuditOverviewActivity.class);
				startActivity(intent);
				break;
		}
	}

	/**
	 * 跳转到条码扫描页面
	 * <p>
	 * 1. 判断是否有权限使用照相机 2. 跳转到条码扫描页面
	 */
	private void jumpToBarcodeScanActivity(final BarcodeFunctionEnum type) {
		// Closes the popup first, because its scan entry also leads here. The field is null if the
		// popup was never opened.
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
		// Taken before the request starts, so the denial toast still has a context even if the
		// fragment has detached by the time the answer comes.
		final Context appContext = getActivity().getApplicationContext();
		AndPermission.with(this)
				.runtime()
				.permission(Permission.Group.CAMERA)
				.onGranted(new Action<List<String>>() {
					@Override
					public void onAction(List<String> permissions) {
						// The grant arrives after the permission dialog closes, and by then the
						// fragment may have detached. In that case getActivity is null and no scan
						// is started.
						if (getActivity() == null) {
							return;
						}
						Intent intent = new Intent(getActivity(), BarcodeScanActivity.class);
						// The scanner reads its job from this extra, so the key has to match the
						// one BarcodeScanActivity reads.
						intent.putExtra("barcode_scan_function", type);
						getActivity().startActivity(intent);
					}
				})
				.onDenied(new Action<List<String>>() {
					@Override
					public void onAction(List<String> permissions) {
						Toast.makeText(appContext, "请去系统权限设置处打开摄像头使用权限", Toast.LENGTH_SHORT).show();
					}
				})
				.start();

	}


}
