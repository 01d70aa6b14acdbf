/*
 * Sets up dialog fragments built from a view binding: onCreateView gets the binding from the
 * subclass and returns its root, and onDestroyView clears it again.
 */
package com.torvodex.yizhida.activity.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * DialogFragment whose content comes from getViewBinding. viewBinding is set between
 * onCreateView and onDestroyView.
 */
public abstract class BaseViewBindingDialogFragment<VB extends ViewBinding> extends DialogFragment {

    public VB viewBinding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = getViewBinding(inflater, container);
        return viewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // From here until the next onCreateView, any use of viewBinding finds null.
        viewBinding = null;
        super.onDestroyView();
    }

    public abstract VB getViewBinding(LayoutInflater inflater, ViewGroup container);
}
