/*
 * Provides a fragment base whose subclasses supply a view binding, and whose view root becomes the
 * fragment's content. onCreateView stores the binding in the public viewBinding field, and
 * onDestroyView clears it again, so the field is only non-null while the view exists. showProgress
 * and hideProgress share one loading dialog, created on first use; onDestroyView closes it if it
 * is still open.
 */
package com.torvodex.yizhida.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.torvodex.yizhida.dialog.LoadingDialog;

public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends Fragment {

    public VB viewBinding;
    private LoadingDialog mLoadingDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getViewBinding must return a non-null binding, because its root is read right away.
        viewBinding = getViewBinding(inflater, container);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 显示进度条
     */
    public void showProgress() {
        LoadingDialog dialog = getLoadingDialog();
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 关闭进度条
     */
    public void hideProgress() {
        LoadingDialog dialog = getLoadingDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Clearing the field stops the fragment from holding the old view tree once the view is
        // gone; subclasses must not read viewBinding after this point.
        viewBinding = null;
        super.onDestroyView();
    }

    public abstract VB getViewBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * 获取加载进度条，首次调用时创建
     */
    protected LoadingDialog getLoadingDialog() {
        // Returns null when no activity is attached or it is finishing, and showProgress and
        // hideProgress then do nothing; once created, the same dialog is reused.
        if (mLoadingDialog == null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        return mLoadingDialog;
    }
}
