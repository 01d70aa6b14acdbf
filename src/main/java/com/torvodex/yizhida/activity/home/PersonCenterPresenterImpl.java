/*
 * Sends a logout request for the current employee and passes any failure on to the view; a
 * successful logout triggers no view callback.
 */
package com.torvodex.yizhida.activity.home;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.global.LogoutEmployee;

import org.apache.http.Header;

/**
 * PersonCenter Presenter
 */

public class PersonCenterPresenterImpl implements PersonCenterPresenter {
    PersonCenterView mView;
    private Context context;

    public PersonCenterPresenterImpl(PersonCenterView view) {
        mView = view;
        // The view must be a Fragment or this cast throws ClassCastException; the context is read
        // only once here, so a view not yet attached to an activity leaves it null.
        context = ((Fragment) mView).getActivity();

    }

    @Override
    public void loginOut() {
        LogoutEmployee logout = new LogoutEmployee(context);
        logout.logoutEmployee(new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData data) {
                // Only a response code other than the normal one reaches the view; on the normal
                // code nothing is called back.
                if (data.getCode() != ResponseCode.Normal.getValue()) {
                    mView.requestError(data.getCode(), data.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                mView.requestError(statusCode, responseString);
            }

            @Override
            public void onFinish() {
            }
        });

    }
}
