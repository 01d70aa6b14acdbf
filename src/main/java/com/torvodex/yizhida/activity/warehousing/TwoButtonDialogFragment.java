/*
 * Shows a message dialog with left and right buttons whose labels, message, bold flag and optional
 * text colours come from the fragment arguments. Each factory fills a Bundle and sets the listener
 * on the new instance. onViewCreated then calls initView, which reads the Bundle back, styles the
 * views and gives both buttons one shared click handler that calls onLeftClick or onRightClick and
 * then dismisses.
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
import com.torvodex.yizhida.databinding.DialogTwoButtonBinding;

public class TwoButtonDialogFragment extends BaseViewBindingDialogFragment<DialogTwoButtonBinding> {
    private OnDelClickListener onClickListener;

    public void setOnClickListener(OnDelClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static TwoButtonDialogFragment newInstance(String leftText, String rightText, String content, OnDelClickListener onClickListener) {
        // Defaults isBold to true, which leaves the message's bold styling as the layout sets it.
        return newInstance(leftText, rightText, content, true, onClickListener);
    }

    /**
     * Puts no colour keys, so initView reads empty strings and both buttons keep their layout
     * colours.
     */
    public static TwoButtonDialogFragment newInstance(String leftText, String rightText, String content, Boolean isBold, OnDelClickListener onClickListener) {
        Bundle bundle = new Bundle();
        bundle.putString("leftText", leftText);
        bundle.putString("rightText", rightText);
        bundle.putString("content", content);
        bundle.putBoolean("isBold", isBold);
        TwoButtonDialogFragment fragment = new TwoButtonDialogFragment();
        // The listener is a plain field, not an argument, so a fragment rebuilt from its Bundle
        // has a null listener and both buttons then only dismiss.
        fragment.setOnClickListener(onClickListener);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the previous overload plus leftColor and rightColor, either of which may be empty to
     * keep that button's layout colour.
     */
    public static TwoButtonDialogFragment newInstance(String leftText, String rightText, String content, Boolean isBold, String leftColor, String rightColor, OnDelClickListener onClickListener) {
        Bundle bundle = new Bundle();
        bundle.putString("leftText", leftText);
        bundle.putString("rightText", rightText);
        bundle.putString("content", content);
        bundle.putBoolean("isBold", isBold);
        bundle.putString("leftColor", leftColor);
        bundle.putString("rightColor", rightColor);
        TwoButtonDialogFragment fragment = new TwoButtonDialogFragment();
        fragment.setOnClickListener(onClickListener);
        fragment.setArguments(bundle);
        return fragment;
    }

    public interface OnDelClickListener {
        void onLeftClick();
        void onRightClick();
    }

    @Override
    public DialogTwoButtonBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogTwoButtonBinding.inflate(inflater, container, false);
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
        String leftColor = getArguments().getString("leftColor", "");
        String rightColor = getArguments().getString("rightColor", "");
        boolean isBold = getArguments().getBoolean("isBold", false);

        // Each colour is applied only when non-empty and must parse with Color.parseColor, for
        // example "#1E88E5"; a string it cannot parse throws IllegalArgumentException during
        // setup.
        if (!TextUtils.isEmpty(leftColor)) {
            viewBinding.tvLeft.setTextColor(Color.parseColor(leftColor));
        }
        if (!TextUtils.isEmpty(rightColor)) {
            viewBinding.tvRight.setTextColor(Color.parseColor(rightColor));
        }

        // False turns fake bold off and redraws; true changes nothing.
        if (!isBold) {
            viewBinding.tvContent.getPaint().setFakeBoldText(false);
            viewBinding.tvContent.invalidate();
        }

        viewBinding.tvLeft.setText(leftText);
        viewBinding.tvRight.setText(rightText);
        viewBinding.tvContent.setText(content);

        View.OnClickListener onClick = v -> {
            // With no listener, a click only closes the dialog.
            if (onClickListener == null) {
                dismissAllowingStateLoss();
                return;
            }
            // The handler tells the buttons apart by view identity, and both paths dismiss after
            // the callback returns.
            if (v == viewBinding.tvLeft) {
                onClickListener.onLeftClick();
            } else if (v == viewBinding.tvRight) {
                onClickListener.onRightClick();
            }

            dismissAllowingStateLoss();
        };
        viewBinding.tvRight.setOnClickListener(onClick);
        viewBinding.tvLeft.setOnClickListener(onClick);
    }
}
