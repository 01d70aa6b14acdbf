package com.torvodex.yizhida.activity.base;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.dialog.LoadingDialog;

/**
 * Base of the main tabs and workbench pages. Hosted by OneFragmentActivity they get the argument
 * BACK = true, and back(View) then shows the page's back arrow (iv_back).
 */
public class BaseFragment extends Fragment implements BaseView {

    private LoadingDialog mLoadingDialog;

    /**
     * Shows iv_back of the page and lets it finish the host when the page was opened with BACK;
     * hides it otherwise (a main tab has nowhere to go back to).
     */
    public void back(View root) {
        View back = root.findViewById(R.id.iv_back);
        if (back == null) {
            return;
        }
        boolean canGoBack = getArguments() != null && getArguments().getBoolean("BACK", false);
        back.setVisibility(canGoBack ? View.VISIBLE : View.GONE);
        if (canGoBack && !back.hasOnClickListeners()) {
            back.setOnClickListener(v -> requireActivity().finish());
        }
    }

    protected LoadingDialog getLoadingDialog() {
        if (mLoadingDialog == null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        return mLoadingDialog;
    }

    @Override
    public void showProgress() {
        LoadingDialog dialog = getLoadingDialog();
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(int resId) {
        Context context = getContext();
        if (context != null) {
            showToast(context.getString(resId));
        }
    }

    @Override
    public void showToast(String msg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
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

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onDestroyView() {
        hideProgress();
        super.onDestroyView();
    }
}
