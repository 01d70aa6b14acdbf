/*
 * Shows the settings screen and routes each tapped row to its action: opening info or account
 * screens, copying the push token to the clipboard, asking the server for a newer app version,
 * logging out, or uploading the app's internal log file. onCreate builds the view binding, wires
 * the view model's LiveData and looks up the rows, and only then attaches click listeners, which
 * all feed this activity's single onClick switch. Network work runs through request callbacks that
 * show and hide the progress indicator, and the log upload reports back through the view model's
 * LiveData. A finished password change comes back under request code 22, and this screen passes it
 * on as RESULT_OK.
 */
package com.torvodex.yizhida.activity.home.setting;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.AboutActivity;
import com.torvodex.yizhida.activity.ContactActivity;
import com.torvodex.yizhida.activity.PrivacyPoliceActivity;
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
import com.torvodex.yizhida.databinding.ActivitySettingBinding;
import com.torvodex.yizhida.eventbus.LogoutOrSwitchAccountEvent;
import com.torvodex.yizhida.util.AppManager;
import com.torvodex.yizhida.util.PreferenceUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.util.UpdateUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView  tv_service_protocol;
    private TextView tvPrivacyPolicy;
    private TextView  tv_contact;
    private TextView tv_about;
    private TextView tv_update;
    private TextView tv_bind_wechat;
    private TextView tv_change_password;
    private TextView tv_exit;
    private TextView tvCopyUmengToken;
    /**
     * Comes from ViewModelProvider scoped to this activity, so the same instance outlives
     * configuration changes.
     */
    private SettingViewModel model;
    /**
     * Inflated in onCreate; only the upload-log row is reached through it, while the other rows
     * are looked up by id in findView.
     */
    private ActivitySettingBinding bingding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView, which shows its root, and before
        // setListener, which reads tvUploadLog from it.
        bingding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(bingding.getRoot());
        initViewModel();
        findView();
        initMemberData();
        initView();
        // Listeners are attached last because setListener dereferences the fields that findView
        // fills; calling it earlier would throw a NullPointerException.
        setListener();
    }

    private void initViewModel() {
        model = new ViewModelProvider(this).get(SettingViewModel.class);
        // Both observers hide the progress indicator that uploadLog shows, so either outcome of
        // the upload clears it; an empty error message hides it without a toast.
        model.errorLiveData.observe(this, (data) -> {
            hideProgress();
            if (!TextUtils.isEmpty(data)) {
                ToastUtil.showCenter(this, data);
            }
        });
        // The posted value is ignored here; only the emission itself signals a successful upload.
        model.uploadResultLiveData.observe(this, (data) -> {
            hideProgress();
            ToastUtil.showCenter(this, "上传成功!");
        });
    }

    @Override
    public void findView() {
        tv_contact = findViewById(R.id.tv_contact);
        tv_service_protocol = findViewById(R.id.tv_service_protocol);
        tvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy);
        tv_about = findViewById(R.id.tv_about);
        tv_update = findViewById(R.id.tv_update);
        tv_bind_wechat = findViewById(R.id.tv_bind_wechat);
        tv_change_password = findViewById(R.id.tv_change_password);
        tv_exit = findViewById(R.id.tv_exit);
        tvCopyUmengToken = findViewById(R.id.tvCopyUmengToken);
    }

    @Override
    public void setListener() {
        bingding.tvUploadLog.setOnClickListener(this);
        tv_contact.setOnClickListener(this);
        tv_service_protocol.setOnClickListener(this);
        tvPrivacyPolicy.setOnClickListener(this);
        tv_about.setOnClickListener(this);
        tv_update.setOnClickListener(this);
        tv_bind_wechat.setOnClickListener(this);
        tv_change_password.setOnClickListener(this);
        tv_exit.setOnClickListener(this);
        tvCopyUmengToken.setOnClickListener(this);

        // The back arrow has its own listener instead of a case in onClick, and only closes this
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A changed password is handed back to the main screen, which logs out.
        if (requestCode == 22 && resultCode == RESULT_OK) {
            // Request code 22 matches the one used to start ModifyPasswordActivity; any other
            // result code leaves this screen open.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // A single Intent is created per click, and only the navigation cases give it a target
        // class.
        Intent intent = new Intent();
        switch(v.getId()){
            case R.id.tvCopyUmengToken:
                ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The token is read from the application object at click time, so an unset or
                // empty value reaches the check below and only shows a toast.
                String sPushToken = ((MedicalApplication)getApplication()).getDeviceToken();
                if(TextUtils.isEmpty(sPushToken)){
                    Toast.makeText(getApplicationContext(), "友盟token为空", Toast.LENGTH_SHORT).show();
                }else{
                    // 将文本内容放到系统剪贴板里。
                    ClipData data = ClipData.newPlainText("token", sPushToken);
                    manager.setPrimaryClip(data);
                    Toast.makeText(getApplicationContext(), "友盟复制到剪切板成功, 请发给张三 : " + sPushToken, Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tvESignature:
                intent.setClass(SettingActivity.this, EmployeeSignatureActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_service_protocol:
                intent.setClass(SettingActivity.this, ProtocolActivity.class);
                startActivity(intent);
                break;
            case R.id.tvPrivacyPolicy:
                intent.setClass(SettingActivity.this, PrivacyPoliceActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_contact:
                intent.setClass(SettingActivity.this, ContactActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_about:
                intent.setClass(SettingActivity.this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_update:
                PackageManager pm = getPackageManager();
                PackageInfo pi;
                try {
                    // The installed versionName is sent so the server can tell whether a newer
                    // build exists; a NameNotFoundException is only logged and no request is made.
                    pi = pm.getPackageInfo(getPackageName(), 0);
                    String version = pi.versionName;
                    new GetAndroidVersion(this).getAndroidVersion(version, new RequestCallBack() {
                        @Override
                        public void onStart() {
                            showProgress();
                        }

                        @Override
                        public void onSuccess(ResponseData responseData) {
                            // Empty content means no update and shows the soft_update_no toast.
                            // For content such as {"Link":"x","IsForced":true}, the download link
                            // becomes x and the notice dialog is opened as forced; a missing
                            // IsForced defaults to false. Malformed JSON is only logged, so
                            // neither a dialog nor a toast appears.
                            if (!StringUtils.isEmpty(responseData.getContent())) {
                                try {
                                    JSONObject jsonObject = new JSONObject(responseData.getContent());
                                    String link = jsonObject.optString("Link", "");
                                    jsonObject.optString("Version", "");
                                    boolean forced = jsonObject.optBoolean("IsForced", false);
                                    UpdateUtils updateUtils = new UpdateUtils(SettingActivity.this);
                                    updateUtils.mDownloadLink = link;
                                    updateUtils.showNoticeDialog(forced);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), R.string.soft_update_no, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              String responseString, Throwable throwable) {
                            // Hides the progress indicator that onStart showed, so a failed check
                            // does not leave it on screen.
                            hideProgress();
                        }

                        @Override
                        public void onFinish() {
                            hideProgress();
                        }
                    });
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.tv_bind_wechat:
                intent.setClass(SettingActivity.this, WechatBindActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_change_password:
                intent.setClass(SettingActivity.this, ModifyPasswordActivity.class);
                // The logged-in employee's work phone and id go along as extras, and the screen is
                // started for result under code 22 so onActivityResult can react when it returns
                // RESULT_OK.
                intent.putExtra("phone", MedicalApplication.sInstance.getLoginEmployee().getWorkPhone());
                intent.putExtra("employee_id", MedicalApplication.sInstance.getLoginEmployee().getEmployeeID());
                startActivityForResult(intent, 22);
                break;
            case R.id.tv_exit:
                // Logout only starts after the user confirms; the negative button has a null
                // listener, so it just dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("是否退出当前账号？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogoutEmployee logoutEmployee = new LogoutEmployee(getApplicationContext());
                        logoutEmployee.logoutEmployee(new RequestCallBack() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(ResponseData responseData) {
                                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers,
                                                  String responseString, Throwable throwable) {

                            }

                            @Override
                            public void onFinish() {
                                // Local logout lives in onFinish rather than onSuccess, so it does
                                // not depend on the response code check. It stores the login
                                // status, clears the saved password, finishes the activities the
                                // app manager tracks, posts a LogoutOrSwitchAccountEvent to
                                // EventBus subscribers, and then opens the login screen with the
                                // clear extra set to true.
                                PreferenceUtils.setPrefInt(getApplicationContext(), "loginStatus", 2);
                                PreferenceUtils.setPrefString(getApplicationContext(), "password", "");
                                AppManager.getAppManager().finishAllActivity();
                                EventBus.getDefault().post( new LogoutOrSwitchAccountEvent());
                                Intent intent = new Intent(SettingActivity.this,
                                        LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("clear", true);
                                startActivity(intent);
                            }
                        });
                    }
                });
                builder.setNegativeButton("取消", null);
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
            case R.id.tv_upload_log:
                uploadLog();
                break;
        }
    }

    /**
     * Reads the app-private file named log line by line and, if anything was read, shows the
     * progress indicator and sends the text through the view model. Each line gets a trailing
     * newline, so lines a and b become "a\nb\n". If the file is missing, openFileInput throws and
     * the outer catch only logs it, so nothing is sent and no progress indicator appears. An empty
     * file also sends nothing.
     */
    private void uploadLog() {
        try (FileInputStream in = openFileInput("log")) {
            InputStreamReader inputStreamReader=new InputStreamReader(in, StandardCharsets.UTF_8);;
            BufferedReader reader = null;
            StringBuilder builder = new StringBuilder();
            try {
                reader=new BufferedReader(inputStreamReader);
                String line = reader.readLine();
                while (line != null) {
                    builder.append(line).append('\n');
                    line = reader.readLine();
                }
            }  catch (IOException e) {
                e.printStackTrace();
            }finally {
                // reader stays null only if wrapping the stream failed, so the close is skipped in
                // that case.
                if(reader!=null){
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // whatever was read so far is still uploaded
                if (!TextUtils.isEmpty(builder.toString())) {
                    showProgress();
                    model.saveLog("", builder.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
