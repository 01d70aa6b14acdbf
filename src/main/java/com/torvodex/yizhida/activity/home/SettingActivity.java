/*
 * Runs a settings screen whose entries each lead somewhere when tapped. onCreate inflates the
 * layout and then calls findView, initMemberData, initView and setListener in that order.
 * setListener must follow findView because it calls methods on the fields that findView fills. A
 * single onClick handles every entry by view id: some only open another activity, while update
 * check and logout send a request and act on the callback.
 */
package com.torvodex.yizhida.activity.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torvodex.yizhida.MedicalAppliction;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.AboutActivity;
import com.torvodex.yizhida.activity.ContactActivity;
import com.torvodex.yizhida.activity.ProtocolActivity;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.login.LoginActivity;
import com.torvodex.yizhida.activity.password.ModifyPasswordActivity;
import com.torvodex.yizhida.activity.wechat.WechatBindActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.global.GetAndroidVersion;
import com.torvodex.yizhida.api.server.global.LogoutEmployee;
import com.torvodex.yizhida.util.AppManager;
import com.torvodex.yizhida.util.PreferenceUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.UpdateUtils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

	private TextView tv_contact;
	private TextView tv_service_protocol;
	private TextView tv_about;
	private TextView tv_update;
	private TextView tv_bind_wechat;
	private TextView tv_change_password;
	private TextView tv_exit;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_setting);

		// The view fields stay null until this runs, so nothing that touches them may be moved
		// above it.
		findView();
		initMemberData();
		initView();
		setListener();
	}

	@Override
	public void findView() {
		tv_contact = (TextView) this.findViewById(R.id.tv_contact);
		tv_service_protocol = (TextView) this.findViewById(R.id.tv_service_protocol);
		tv_about = (TextView) this.findViewById(R.id.tv_about);
		tv_update = (TextView) this.findViewById(R.id.tv_update);
		tv_bind_wechat = (TextView) this.findViewById(R.id.tv_bind_wechat);
		tv_change_password = (TextView) this.findViewById(R.id.tv_change_password);
		tv_exit = (TextView) this.findViewById(R.id.tv_exit);
	}

	@Override
	public void setListener() {
		tv_contact.setOnClickListener(this);
		tv_service_protocol.setOnClickListener(this);
		tv_about.setOnClickListener(this);
		tv_update.setOnClickListener(this);
		tv_bind_wechat.setOnClickListener(this);
		tv_change_password.setOnClickListener(this);
		tv_exit.setOnClickListener(this);

		// The back view is looked up directly rather than kept in a field and simply closes this
		// screen.
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initMemberData() {

	}

	@Override
	public void initView() {

	}

	@Override
	public void onClick(View v) {
		// One Intent is built per click, and only the branches that open an activity give it a
		// target class.
		Intent it = new Intent();
		switch (v.getId()) {
		case R.id.tv_contact:
			it.setClass(SettingActivity.this, ContactActivity.class);
			startActivity(it);
			break;
		case R.id.tv_service_protocol:
			it.setClass(SettingActivity.this, ProtocolActivity.class);
			startActivity(it);
			break;
		case R.id.tv_about:
			it.setClass(SettingActivity.this, AboutActivity.class);
			startActivity(it);
			break;
		case R.id.tv_update:
			PackageManager pm = getPackageManager();
			try {
				// Looking up this app's own package gives the installed versionName, which is sent
				// to the server. If the lookup throws, it is caught below and no request is made.
				PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
				String version = pi.versionName;
				GetAndroidVersion getAndroidVersion = new GetAndroidVersion(SettingActivity.this);
				getAndroidVersion.getAndroidVersion(version, new RequestCallBack() {

					@Override
					public void onStart() {
						showProgress();
					}

					@Override
					public void onFinish() {
						hideProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString,
							Throwable throwable) {
						// A failed check only hides the progress indicator and shows no message.
						hideProgress();
					}

					@Override
					public void onSuccess(ResponseData data) {
						// Empty content is treated as "no update available" and only shows a
						// toast. Non-empty content must be JSON holding Link and Version.
						if (!StringUtils.isEmpty(data.getContent())) {
							try {
								JSONObject obj = new JSONObject(data.getContent());
								String link = obj.getString("Link");
								// The value is not kept, but getString still throws when Version
								// is absent. The catch below then skips the dialog even if Link is
								// present.
								obj.getString("Version");
								UpdateUtils updateUtils = new UpdateUtils(SettingActivity.this);
								updateUtils.mDownloadLink = link;
								updateUtils.showNoticeDialog();
							} catch (JSONException e) {
								e.printStackTrace();
							}
						} else {
							// The toast's text comes from a string resource.
							Toast.makeText(SettingActivity.this, R.string.soft_update_no, Toast.LENGTH_SHORT).show();
						}
					}
				});
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			break;
		case R.id.tv_bind_wechat:
			it.setClass(SettingActivity.this, WechatBindActivity.class);
			startActivity(it);
			break;
		case R.id.tv_change_password:
			it.setClass(SettingActivity.this, ModifyPasswordActivity.class);
			// Both extras are read from the logged-in employee held by the application instance,
			// so this branch needs that employee to be set.
			it.putExtra("phone", MedicalAppliction.sInstance.getLoginEmployee().getWorkPhone());
			it.putExtra("employee_id", MedicalAppliction.sInstance.getLoginEmployee().getEmployeeID());
			// Request code 22 is what a result handler would match to tell this launch apart.
			startActivityForResult(it, 22);
			break;
		case R.id.tv_exit:
			// Logout is only requested after the user confirms. The negative button passes a null
			// listener, so cancelling just dismisses the dialog.
			new AlertDialog.Builder(this).setMessage("是否退出当前账号？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							// 发送请求，退出登录
							LogoutEmployee logoutEmployee = new LogoutEmployee(getApplicationContext());
							// Failure and non-Normal responses keep the user logged in and
							// show a toast.
							logoutEmployee.logoutEmployee(new RequestCallBack() {
								@Override
								public void onStart() {

								}

								@Override
								public void onFinish() {

								}

								@Override
								public void onFailure(int statusCode, Header[] headers, String responseString,
										Throwable throwable) {
									Toast.makeText(SettingActivity.this, "退出登录失败", Toast.LENGTH_SHORT).show();
								}

								@Override
								public void onSuccess(ResponseData data) {
									// Only a response whose code equals ResponseCode.Normal counts
									// as a logout. Any other code leaves stored login data
									// untouched.
									if (data.getCode() == ResponseCode.Normal.getValue()) {
										// loginStatus is stored as 2 and the saved password is
										// replaced with an empty string, so no credentials remain
										// after logging out.
										PreferenceUtils.setPrefInt(getApplicationContext(), "loginStatus", 2);
										PreferenceUtils.setPrefString(getApplicationContext(), "password", "");
										// 退出程序
										AppManager.getAppManager().finishAllActivity();
										Intent it = new Intent(SettingActivity.this, LoginActivity.class);
										// The login activity is started in a new task and gets a
										// "clear" extra set to true.
										it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										it.putExtra("clear", true);
										startActivity(it);
									} else {
										// This is the same failure toast as onFailure, so the user
										// sees one message for both cases.
										Toast.makeText(SettingActivity.this, "退出登录失败", Toast.LENGTH_SHORT).show();
									}
								}
							});
						}
					}).setNegativeButton("取消", null).create().show();
			break;
		// Clicks from views not listed above do nothing.
		default:
			break;
		}
	}
}
