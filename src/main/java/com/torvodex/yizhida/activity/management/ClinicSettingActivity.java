/*
 * Shows the clinic's settings screen, filled from the clinic object held by MedicalApplication,
 * and routes each settings row to its own screen. initView copies the shared clinic into the
 * labels and the bill-notification switch. It runs on every resume, so changes made in the
 * sub-screens appear on return. The switch saves a changed copy of the clinic through SaveClinic
 * and updates the shared clinic only after a normal response. The title bar's right button and the
 * suppliers row first load a list from the server, then pass it as an intent extra to the next
 * screen.
 */
package com.torvodex.yizhida.activity.management;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.activity.warehousing.AddProviderActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugProviderList;
import com.torvodex.yizhida.api.server.clinic.GetEmployeeInfoList;
import com.torvodex.yizhida.api.server.global.SaveClinic;
import com.torvodex.yizhida.bean.Clinic;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Provider;
import com.torvodex.yizhida.util.ResourceUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.util.YizhidaUtils;
import com.torvodex.yizhida.view.TitleBar;
import com.torvodex.yizhida.view.switchbtn.SwitchButton;

import java.util.ArrayList;

import org.apache.http.Header;

public class ClinicSettingActivity extends TitleBarActivity implements
		View.OnClickListener {

	/**
	 * Mirrors the clinic's system setting, where 1 means on and any other value means off; its
	 * listener saves each change to the server.
	 */
	private SwitchButton switchBillNotification;
	private TextView tv_price_policy, tv_charge_method, tv_guide_patient_call_mode, tv_drug_audit,
					tv_display_module, tv_required_module;
	private SwitchButton switchReviewNotification;
	/**
	 * Clicks on this icon only show a tip toast in onClick.
	 */
	private ImageView ivReview;

	@Override
	protected void onResume() {
		super.onResume();

		// Refreshing here, not just once at creation, lets values edited in the screens opened
		// from onClick show up as soon as the user comes back.
		initView();
	}

	@Override
	public int getContentLayout() {
		return R.layout.activity_clinic_setting;
	}

	@Override
	public void initTitleBar(TitleBar titleBar) {
		// left
		titleBar.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
		// center
		titleBar.setTitle(getResources().getString(R.string.setting));
		titleBar.setBackgroundColor(R.color.colorMain);
		// right
		titleBar.inflateView(2, TextView.class).setText(R.string.renew);
	}

	@Override
	public void findView() {
		tv_price_policy = findViewById(R.id.tv_price_policy);
		tv_charge_method = findViewById(R.id.tv_charge_method);
		tv_guide_patient_call_mode = findViewById(R.id.tv_guide_patient_call_mode);
		tv_drug_audit = findViewById(R.id.tv_drug_audit);
		tv_display_module = findViewById(R.id.tv_display_module);
		tv_required_module = findViewById(R.id.tv_required_module);

		switchBillNotification = findViewById(R.id.switchBillNotification);
		switchReviewNotification = findViewById(R.id.switchReviewNotification);
		ivReview = findViewById(R.id.ivReview);
	}

	@Override
	public void setListener() {

	}

	@Override
	public void initMemberData() {
		// The starting state is set before the listener is attached, so this first setChecked
		// cannot trigger a save.
		switchBillNotification.setChecked(MedicalApplication.sInstance.getClinic().getSystemSetting() == 1);
		switchBillNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
				// Works on a copy, so the shared clinic keeps its old setting until the server
				// answers with the normal code. On failure or any other code, the switch is
				// turned back to the saved state.
				if (isChecked == (MedicalApplication.sInstance.getClinic().getSystemSetting() == 1)) {
					return;
				}
				Clinic clinic = MedicalApplication.sInstance.getClinic().clone();
				clinic.setSystemSetting(isChecked ? 1 : 0);
				new SaveClinic(getApplicationContext()).saveClinic(clinic, new RequestCallBack() {
					@Override
					public void onStart() {
						showProgress();
					}

					@Override
					public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
						hideProgress();
						switchBillNotification.setChecked(!isChecked);
					}

					@Override
					public void onFinish() {
						hideProgress();
					}

					@Override
					public void onSuccess(ResponseData responseData) {
						hideProgress();
						if (responseData.getCode() == ResponseCode.Normal.getValue()) {
							// The shared clinic changes only here, so later initView calls show
							// the value the server accepted.
							MedicalApplication.sInstance.getClinic().setSystemSetting(isChecked ? 1 : 0);
						} else {
							switchBillNotification.setChecked(!isChecked);
						}
					}
				});
			}
		});
	}

	@Override
	public void initView() {
		Clinic clinic = MedicalApplication.sInstance.getClinic();

		switchBillNotification.setChecked(clinic.getSystemSetting() == 1);

		// Each label is found by looking up the clinic's code in a mapping built from a code array
		// and its matching string array.
		tv_price_policy.setText(ResourceUtils.getMapCombineByTwoArray(getApplicationContext(),
				R.array.price_policy_code, R.array.price_policy_string).get(clinic.getPricePolicy()));
		tv_charge_method.setText(ResourceUtils.getMapCombineByTwoArray(getApplicationContext(),
				R.array.trade_platform_code, R.array.trade_platform_string).get(clinic.getTradePlatform()));
		tv_guide_patient_call_mode.setText(ResourceUtils.getMapCombineByTwoArray(getApplicationContext(),
				R.array.guide_patient_call_mode_code, R.array.guide_patient_call_mode_string).get(clinic.getNavigationType()));

		if(clinic.isDrugAudit()){
			tv_drug_audit.setText(R.string.enable);
		}else{
			tv_drug_audit.setText(R.string.disable);
		}

		// true gives the displayed modules and false the required ones, matching the two module
		// rows handled in onClick.
		tv_display_module.setText(YizhidaUtils.getModuleStringByClinic(getApplicationContext(), true));
		tv_required_module.setText(YizhidaUtils.getModuleStringByClinic(getApplicationContext(), false));
	}

	@Override
	public void onRightClick(View v) {
		super.onRightClick(v);

		// Renewal needs the employee list first; the next screen receives it under the
		// renew_employee_list extra.
		new GetEmployeeInfoList(getApplicationContext()).getEmployeeInfoList(new RequestCallBack() {
			@Override
			public void onStart() {
				showProgress();
			}

			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
				hideProgress();
			}

			@Override
			public void onFinish() {
				hideProgress();
			}

			@Override
			public void onSuccess(ResponseData responseData) {
				// Any code other than normal leaves the user on this screen with no message.
				if (responseData.getCode() == ResponseCode.Normal.getValue()) {
					ArrayList<Employee> employeeList = responseData.getContent(new TypeToken<ArrayList<Employee>>(){});

					Intent intent = new Intent(ClinicSettingActivity.this, ActivationOrRenewSelectActivity.class);
					intent.putExtra("renew_employee_list", employeeList);
					startActivity(intent);
				}
			}
		});

	}

	@Override
	public void onClick(View view) {
		// Most rows open their sub-screen directly; ids not listed here are ignored.
		switch (view.getId()){
			case R.id.rlt_clinic_bill_notification:
				startActivity(new Intent(ClinicSettingActivity.this, ClinicBillNotificationActivity.class));
				break;
			case R.id.rlt_employee_setting:
				startActivity(new Intent(ClinicSettingActivity.this, EmployeeSettingListActivity.class));
				break;
			case R.id.rlt_price_policy:
				startActivity(new Intent(ClinicSettingActivity.this, PricePolicyActivity.class));
				break;
			case R.id.rlt_charge_method:
				startActivity(new Intent(ClinicSettingActivity.this, ChargeMethodActivity.class));
				break;
			case R.id.rlt_guide_patient_call_mode:
				startActivity(new Intent(ClinicSettingActivity.this, GuidePatientCallModeActivity.class));
				break;
			case R.id.rlt_drug_audit:
				startActivity(new Intent(ClinicSettingActivity.this, AuditSettingActivity.class));
				break;
			case R.id.rlt_required_module:
				startActivity(new Intent(ClinicSettingActivity.this, ModuleSettingActivity.class));
				break;
			case R.id.rlt_display_module:
				// Same screen as the required-module row, but the is_display_module extra tells it
				// to edit the displayed modules instead.
				Intent intent = new Intent(ClinicSettingActivity.this, ModuleSettingActivity.class);
				intent.putExtra("is_display_module", true);
				startActivity(intent);
				break;
			case R.id.rlt_inspection_item:
				startActivity(new Intent(ClinicSettingActivity.this, InspectionItemListActivity.class));
				break;
			case R.id.rlt_setup_charge:
				startActivity(new Intent(ClinicSettingActivity.this, SetupFeeActivity.class));
				break;
			case R.id.ivReview:
				ToastUtil.show(getApplicationContext(), R.string.review_notification_tips);
				break;
			case R.id.rlt_suppliers_manage:
				// The provider screen opens only after the provider list loads with the normal
				// code, and it receives that list under the warehousing_add_provider extra.
				new GetDrugProviderList(getApplicationContext()).getDrugProviderList(new RequestCallBack() {
					@Override
					public void onStart() {
						showProgress();
					}

					@Override
					public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
						hideProgress();
					}

					@Override
					public void onFinish() {
						hideProgress();
					}

					@Override
					public void onSuccess(ResponseData responseData) {
						if (responseData.getCode() == ResponseCode.Normal.getValue()) {
							ArrayList<Provider> list = responseData.getContent(new TypeToken<ArrayList<Provider>>() {
							});
							Intent intent = new Intent(ClinicSettingActivity.this, AddProviderActivity.class);
							intent.putExtra("warehousing_add_provider", list);
							startActivity(intent);
						}
					}
				});
		}
	}
}
