package com.torvodex.yizhida.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvodex.yizhida.activity.base.BaseViewBindingDialogFragment;
import com.torvodex.yizhida.databinding.DialogPermissionDeniedBinding;

/**
 * Dialog fragment that shows a title and message passed as arguments and offers two buttons. The
 * cancel-id button opens this app's system settings page; the confirm-id button does nothing more.
 * Both then dismiss the dialog. It should be built through newInstance so the arguments exist when
 * the view is set up.
 */
public class DeniedPermissionDialogFragment extends BaseViewBindingDialogFragment<DialogPermissionDeniedBinding> {

    /**
     * Stores title and content under the keys that initView reads back.
     */
    public static DeniedPermissionDialogFragment newInstance(String title, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        DeniedPermissionDialogFragment fragment = new DeniedPermissionDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public DialogPermissionDeniedBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogPermissionDeniedBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Missing keys fall back to an empty string; getArguments is assumed to be set by
        // newInstance.
        String title = getArguments().getString("title", "");
        String content = getArguments().getString("content", "");
        viewBinding.tvTitle.setText(title);
        viewBinding.tvContent.setText(content);

        // One listener serves both buttons and tells them apart by identity.
        View.OnClickListener listener = v -> {
            if (v == viewBinding.tvCancel) {
                Intent intent = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package" URI with this app's package name makes the settings intent open its
                // own details page.
                Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else if (v == viewBinding.tvConfirm) {

            }
            // dismissAllowingStateLoss avoids the exception a plain dismiss raises once the host
            // has saved its state.
            dismissAllowingStateLoss();
        };

        viewBinding.tvConfirm.setOnClickListener(listener);
        viewBinding.tvCancel.setOnClickListener(listener);
    }
}
