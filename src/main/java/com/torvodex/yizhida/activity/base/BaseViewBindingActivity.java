/*
 * Sets up screens built on a view binding: onCreate asks the subclass for its binding, makes the
 * binding's root the content view and only then calls initView, so initView can already use
 * viewBinding. One loading dialog is created the first time it is needed and reused after that,
 * and onDestroy dismisses it. Toast and keyboard helpers make up the rest of what such a screen
 * offers.
 */
package com.torvodex.yizhida.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.dialog.LoadingDialog;

/**
 * Base of the screens whose content is a view binding: the binding's root becomes the content
 * view, then initView runs.
 */
public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends AppCompatActivity {

    /**
     * Null until onCreate assigns it, which happens before initView runs.
     */
    public VB viewBinding;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = getViewBinding();
        setContentView(viewBinding.getRoot());
        initView();
    }

    public abstract VB getViewBinding();

    protected abstract void initView();

    public Context getContext() {
        return this;
    }

    public MedicalApplication getMedicalApplication() {
        return (MedicalApplication) getApplication();
    }

    public LoadingDialog getLoadingDialog() {
        // Created on first use and then kept, so every showProgress and hideProgress acts on the
        // same dialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        return mLoadingDialog;
    }

    public void showProgress() {
        // Nothing is shown once the activity is finishing.
        if (!isFinishing()) {
            getLoadingDialog().show();
        }
    }

    public void hideProgress() {
        // The null check matters because hideProgress can run, for example from onDestroy, before
        // any dialog was ever created.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing, so it does not outlive its window.
        hideProgress();
        super.onDestroy();
    }
}
