/*
 * Shows a confirm/cancel dialog whose two button labels and message come from the fragment
 * arguments, and passes a click on either button to an OnDelClickListener before dismissing. The
 * factories pack the texts and a bold flag into a Bundle and set the listener directly on the
 * instance. onViewCreated then calls initView, which reads the Bundle back and gives both buttons
 * one shared click handler.
 */
package com.torvodex.yizhida.activity.warehousing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvodex.yizhida.activity.base.BaseViewBindingDialogFragment;
import com.torvodex.yizhida.databinding.DialogDrugConfirmBinding;

public class ConfirmDrugDialogFragment extends BaseViewBindingDialogFragment<DialogDrugConfirmBinding> {
    private OnDelClickListener onClickListener;

    public void setOnClickListener(OnDelClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static ConfirmDrugDialogFragment newInstance(String leftText, String rightText, String content, OnDelClickListener onClickListener) {
        // Defaults isBold to true, so the message keeps whatever bold styling the layout gives it.
        return newInstance(leftText, rightText, content, true, onClickListener);
    }

    public static ConfirmDrugDialogFragment newInstance(String leftText, String rightText, String content, Boolean isBold, OnDelClickListener onClickListener) {
        Bundle bundle = new Bundle();
        bundle.putString("leftText", leftText);
        bundle.putString("rightText", rightText);
        bundle.putString("content", content);
        bundle.putBoolean("isBold", isBold);
        ConfirmDrugDialogFragment fragment = new ConfirmDrugDialogFragment();
        // The listener is held in a field, not in the Bundle, so a fragment rebuilt from its
        // arguments alone has no listener and its buttons only dismiss.
        fragment.setOnClickListener(onClickListener);
        fragment.setArguments(bundle);
        return fragment;
    }

    public interface OnDelClickListener {
        void onConfirm();
        void onCancel();
    }

    @Override
    public DialogDrugConfirmBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogDrugConfirmBinding.inflate(inflater, container, false);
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

        // Fake bold is only ever switched off here; a true flag leaves the paint unchanged, and
        // invalidate redraws with the changed paint.
        boolean isBold = getArguments().getBoolean("isBold", false);
        if (!isBold) {
            viewBinding.tvContent.getPaint().setFakeBoldText(false);
            viewBinding.tvContent.invalidate();
        }

        // leftText labels the confirm button and rightText labels the cancel button.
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

            // Runs after the callback for either button.
            dismissAllowingStateLoss();
        };
        viewBinding.tvConfirm.setOnClickListener(onClick);
        viewBinding.tvCancel.setOnClickListener(onClick);
    }

}
