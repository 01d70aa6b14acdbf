/*
 * Shows a two-button delete dialog. The factories store the button labels, the message and an
 * optional colour for the right-hand button in the arguments Bundle, and initView reads them back
 * once the view exists. Either button passes its click to the OnDelClickListener and then
 * dismisses the dialog.
 */
package com.torvodex.yizhida.activity.warehousing;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvodex.yizhida.activity.base.BaseViewBindingDialogFragment;
import com.torvodex.yizhida.databinding.DialogDrugDelBinding;

public class DelDrugDialogFragment extends BaseViewBindingDialogFragment<DialogDrugDelBinding> {
    private OnDelClickListener onClickListener;

    public void setOnClickListener(OnDelClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static DelDrugDialogFragment newInstance(String leftText, String rightText, String content, OnDelClickListener onClickListener) {
        // An empty colour string means the right-hand button keeps its layout colour, since
        // initView skips empty values.
        return newInstance(leftText, rightText, content, "", onClickListener);
    }

    public static DelDrugDialogFragment newInstance(String leftText, String rightText, String content, String rightBtnTextColor, OnDelClickListener onClickListener) {
        Bundle bundle = new Bundle();
        bundle.putString("leftText", leftText);
        bundle.putString("rightText", rightText);
        bundle.putString("content", content);
        bundle.putString("rightColor", rightBtnTextColor);
        DelDrugDialogFragment fragment = new DelDrugDialogFragment();
        // The listener is set on the instance rather than stored in the Bundle, so a fragment
        // rebuilt from its arguments has none. A null listener makes both buttons dismiss and do
        // nothing else.
        fragment.setOnClickListener(onClickListener);
        fragment.setArguments(bundle);
        return fragment;
    }

    public interface OnDelClickListener {
        void onConfirm();
        void onCancel();
    }

    @Override
    public DialogDrugDelBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogDrugDelBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        String leftText = getArguments().getString("leftText", "");
        String rightText = getArguments().getString("rightText", "");
        String content = getArguments().getString("content", "");
        String colorString = getArguments().getString("rightColor", "");
        // A non-empty value must be a string Color.parseColor accepts, such as "#FF3B30";
        // otherwise it throws IllegalArgumentException while the view is set up.
        if (!TextUtils.isEmpty(colorString)) {
            viewBinding.tvCancel.setTextColor(Color.parseColor(colorString));
        }
        // The left label goes on tvConfirm and the right label goes on tvCancel, which is the view
        // that takes the colour.
        viewBinding.tvConfirm.setText(leftText);
        viewBinding.tvCancel.setText(rightText);
        viewBinding.tvContent.setText(content);

        View.OnClickListener onClick = v -> {
            // With no listener, a click only closes the dialog.
            if (onClickListener == null) {
                dismissAllowingStateLoss();
                return;
            }
            if (v == viewBinding.tvCancel) {
                onClickListener.onCancel();
            } else if (v == viewBinding.tvConfirm) {
                onClickListener.onConfirm();
            }

            dismissAllowingStateLoss();
        };
        viewBinding.tvConfirm.setOnClickListener(onClick);
        viewBinding.tvCancel.setOnClickListener(onClick);
    }
}
