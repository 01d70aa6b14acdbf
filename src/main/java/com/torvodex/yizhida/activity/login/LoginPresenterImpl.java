/*
 * Validates the login id and password, sends them with this device's info through LoginEmployee,
 * and on a normal reply chains into GetClinic. Every result goes back through LoginView: one of
 * the empty-field checks, an expiry notice, an error text, or one of the two navigations. Both the
 * employee and the clinic are stored in MedicalApplication before a navigation is called, so the
 * view and later screens can read them.
 */
package com.torvodex.yizhida.activity.login;

import android.content.Context;
import android.text.TextUtils;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.home.NurseHomeFragment;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.bean.Device;
import com.torvodex.yizhida.api.server.global.GetClinic;
import com.torvodex.yizhida.api.server.global.LoginEmployee;
import com.torvodex.yizhida.api.utils.DeviceUtils;
import com.torvodex.yizhida.bean.Clinic;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.util.MD5Util;
import com.torvodex.yizhida.util.PreferenceUtils;

import org.apache.http.Header;

/**
 * Logs in with LoginEmployee, then loads the employee's clinic. The login id and the password hash
 * are kept in the preferences "username" and "password", which the silent re-login reads.
 */
public class LoginPresenterImpl implements LoginPresenter {
    /**
     * Code of a login refused because the account has expired; the content carries the expiry.
     */
    private static final int CODE_EXPIRED = 1048576;

    private LoginView mView;
    private Context context;

    /**
     * The view must be an Activity (or another Context).
     */
    public LoginPresenterImpl(LoginView view) {
        mView = view;
        // The cast throws ClassCastException when the view is not a Context.
        context = (Context) view;
    }

    @Override
    public void validateCredentials(final String loginId, String pwd, boolean switchAccount) {
        // The id is checked first, so when both fields are empty only userNameNull is reported.
        if (TextUtils.isEmpty(loginId)) {
            mView.userNameNull();
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            mView.passwordNull();
            return;
        }
        // A typed password is sent as its MD5, the form the server keeps; a saved account already
        // holds that hash.
        final String password = switchAccount ? pwd : MD5Util.MD5(pwd);
        // After the device info is collected, its id and push token are overwritten with the
        // values the application holds.
        Device device = DeviceUtils.getDeviceInfo(context);
        device.setDeviceID(MedicalApplication.sInstance.getDeviceId());
        device.setDeviceToken(MedicalApplication.sInstance.getDeviceToken());
        new LoginEmployee(context).loginEmployee(loginId, password, device, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.getCode() == ResponseCode.Normal.getValue()) {
                    Employee employee = data.getContent(Employee.class);
                    MedicalApplication.sInstance.setLoginEmployee(employee);
                    // The static date in NurseHomeFragment is reset on each successful login.
                    NurseHomeFragment.mDate = null;
                    PreferenceUtils.setPrefString(context, "username", loginId);
                    // The hashed form is stored, and the silent re-login sends it unchanged with
                    // switchAccount true.
                    PreferenceUtils.setPrefString(context, "password", password);
                    PreferenceUtils.setPrefInt(context, "loginStatus", 1);
                    // The employee is already stored at this point, even if the clinic request
                    // that follows fails.
                    getClinic(employee);
                } else if (data.getCode() == CODE_EXPIRED) {
                    mView.handlerExpire(data.getContent());
                } else {
                    // The content text is preferred, and the message is used when the content is
                    // empty.
                    mView.showError(!TextUtils.isEmpty(data.getContent()) ? data.getContent() : data.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A transport failure shows a fixed error text.
                mView.showError(context.getString(R.string.request_error));
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void getClinic(final Employee employee) {
        new GetClinic(context).getClinic(new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData data) {
                // A code other than Normal and an empty content are handled the same way, and the
                // message is shown.
                Clinic clinic = data.getCode() == ResponseCode.Normal.getValue() ? data.getContent(Clinic.class) : null;
                if (clinic == null) {
                    mView.showError(data.getMessage());
                    return;
                }
                MedicalApplication.sInstance.setClinic(clinic);
                // An account whose password must be reset goes through the welcome page first.
                if (employee.isNeedResetPwd()) {
                    mView.navigateToWelcome();
                } else {
                    // The role bits are passed on so the main screen can use them.
                    mView.navigateToHome(employee.getEmployeeRole());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                mView.showError(context.getString(R.string.request_error));
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
