/*
 * Shared base for activities that adds a loading dialog, toast helpers, a mapping from error codes
 * to messages, keyboard helpers and one RxJava CompositeDisposable for subscriptions. The dialog
 * and the disposable are created on first use. onDestroy dismisses the dialog and disposes the
 * subscriptions before the activity is torn down.
 */
package com.torvodex.yizhida.activity.base;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.dialog.LoadingDialog;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Base of the screens that set their own content view and then call findView, initMemberData,
 * initView and setListener themselves.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Null until the first showProgress or getLoadingDialog call; one dialog is then reused for
     * the activity's whole life.
     */
    private LoadingDialog mLoadingDialog;
    private CompositeDisposable mCompositeDisposable;

    public abstract void findView();

    public abstract void initMemberData();

    public abstract void initView();

    public abstract void setListener();

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 显示进度条
     */
    @Override
    public void showProgress() {
        // No dialog is shown over an activity that is already closing, because its window may be
        // gone.
        if (!isFinishing()) {
            getLoadingDialog().show();
        }
    }

    /**
     * 关闭进度条
     */
    @Override
    public void hideProgress() {
        // The null and isShowing checks make the call a no-op before any show and on repeated
        // calls, so onDestroy and callbacks can always call it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public LoadingDialog getLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        return mLoadingDialog;
    }

    @Override
    public void showToast(int resId) {
        showToast(getString(resId));
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Codes from AppCustom0 up carry a message meant for the user; the others get the generic text.
     */
    @Override
    public void requestError(int code, String msg) {
        if (code >= ResponseCode.AppCustom0.getValue()) {
            showToast(msg);
        } else {
            showToast(R.string.request_error);
        }
    }

    public MedicalApplication getMedicalAppliction() {
        return (MedicalApplication) getApplication();
    }

    public CompositeDisposable getCompositeDisposable() {
        // Subclasses add their subscriptions here; once onDestroy has disposed the set, anything
        // added later is disposed at once.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        return mCompositeDisposable;
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles the keyboard, so calling it while the keyboard is already visible hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view must be attached to a window, because its window token decides which window's
        // keyboard is hidden.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void hideKeyboardAndCleanFor(View view) {
        hideKeyboard(view);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity's
        // window.
        hideProgress();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        super.onDestroy();
    }
}
