package com.torvodex.yizhida.activity.base;

import android.content.Context;

/**
 * What a presenter may ask of its screen: the loading dialog, toasts, a context and the report of
 * a reply whose code is not Normal.
 */
public interface BaseView {

    void showProgress();

    void hideProgress();

    void showToast(int resId);

    void showToast(String msg);

    void requestError(int code, String msg);

    Context getContext();
}
