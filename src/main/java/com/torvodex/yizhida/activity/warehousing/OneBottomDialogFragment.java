/*
 * Shows a message dialog with a single right-hand button whose label and message come from the
 * fragment arguments. The factories chain down to one that fills the Bundle with the texts and the
 * bold and hide-button flags, sets the listener on the instance and applies cancelable.
 * onViewCreated first blocks the back key and then calls initView, which styles the views from the
 * Bundle and connects the button to the listener.
 */
package com.torvodex.yizhida.activity.warehousing;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvodex.yizhida.activity.base.BaseViewBindingDialogFragment;
import com.torvodex.yizhida.databinding.DialogOneButtonBinding;

public class OneBottomDialogFragment extends BaseViewBindingDialogFragment<DialogOneButtonBinding> {
    private OnDelClickListener onClickListener;

    public void setOnClickListener(OnDelClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static OneBottomDialogFragment newInstance(String rightText, String content, OnDelClickListener onClickListener) {
        // Defaults isBold to true; the next overload then defaults isHideButton and cancelable to
        // false.
        return newInstance(rightText, content, true, onClickListener);
    }

    public static OneBottomDialogFragment newInstance(String rightText, String content, Boolean isBold, OnDelClickListener onClickListener) {
        return newInstance(rightText, content, isBold, false, false, onClickListener);
    }

    public static OneBottomDialogFragment newInstance(String rightText, String content, Boolean isBold, Boolean isHideButton, Boolean cancelable , OnDelClickListener onClickListener) {
        Bundle bundle = new Bundle();
        bundle.putString("rightText", rightText);
        bundle.putString("content", content);
        bundle.putBoolean("isBold", isBold);
        bundle.putBoolean("isHideButton", isHideButton);
        OneBottomDialogFragment fragment = new OneBottomDialogFragment();
        fragment.setOnClickListener(onClickListener);
        // Cancelable is applied straight to the fragment rather than kept in the Bundle; false
        // stops touches outside the dialog from closing it.
        fragment.setCancelable(cancelable);
        fragment.setArguments(bundle);
        return fragment;
    }

    public interface OnDelClickListener {
        void onRightClick();
    }

    @Override
    public DialogOneButtonBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogOneButtonBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key's ACTION_DOWN stops the dialog from closing on back,
                // whatever cancelable says; every other key is passed on.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                } else {
                    return false; //默認返回 false
                }
            }
        });
        initView();
    }

    private void initView() {
        String rightText = getArguments().getString("rightText", "");
        String content = getArguments().getString("content", "");
        String leftColor = getArguments().getString("leftColor", "");
        String rightColor = getArguments().getString("rightColor", "");
        boolean isBold = getArguments().getBoolean("isBold", false);
        boolean isHideButton = getArguments().getBoolean("isHideButton", false);


        if (!TextUtils.isEmpty(leftColor)) {
            viewBinding.tvLeft.setTextColor(Color.parseColor(leftColor));
        }
        if (!TextUtils.isEmpty(rightColor)) {
            viewBinding.tvRight.setTextColor(Color.parseColor(rightColor));
        }

        // Only turns fake bold off; true leaves the layout's styling as it is.
        if (!isBold) {
            viewBinding.tvContent.getPaint().setFakeBoldText(false);
            viewBinding.tvContent.invalidate();
        }

        // Hiding both buttons and both dividers leaves no control in the dialog. With back
        // consumed, it then closes only through a touch outside when cancelable is true, or when
        // code dismisses it.
        if (isHideButton) {
            viewBinding.vTopDiv.setVisibility(View.GONE);
            viewBinding.vBottomDiv.setVisibility(View.GONE);
            viewBinding.tvLeft.setVisibility(View.GONE);
            viewBinding.tvRight.setVisibility(View.GONE);
        }


        viewBinding.tvRight.setText(rightText);
        viewBinding.tvContent.setText(content);

        View.OnClickListener onClick = v -> {
            // With no listener the click is ignored and the dialog stays open.
            if (onClickListener == null) {
                return;
            }
            // tvRight is the only view given this handler, and the dialog closes only after
            // onRightClick has run.
            if (v == viewBinding.tvRight) {
                onClickListener.onRightClick();
                dismissAllowingStateLoss();
            }
        };
        viewBinding.tvRight.setOnClickListener(onClick);

    }
}
