/*
 * Gives typed access to the activity_wechat_bind_successfully layout: a RelativeLayout root with
 * one button and two text views. Inflating or binding an existing tree both end in bind, which
 * searches for btn_ignore_step, tv_first_note and tv_welcome_to_use in that order and throws a
 * NullPointerException with the first missing id's resource name instead of returning a partly
 * filled binding.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityWechatBindSuccessfullyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnIgnoreStep;

    @NonNull
    public final TextView tvFirstNote;

    @NonNull
    public final TextView tvWelcomeToUse;

    private ActivityWechatBindSuccessfullyBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnIgnoreStep, @NonNull TextView tvFirstNote,
            @NonNull TextView tvWelcomeToUse) {
        this.rootView = rootView;
        this.btnIgnoreStep = btnIgnoreStep;
        this.tvFirstNote = tvFirstNote;
        this.tvWelcomeToUse = tvWelcomeToUse;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWechatBindSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWechatBindSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when a parent is given; the explicit addView below does
        // the attaching, so a non-null parent is needed whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_wechat_bind_successfully, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWechatBindSuccessfullyBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Reaching the return statement means all three views exist; any null result jumps past it
        // to the error path.
        missingId: {
            id = R.id.btn_ignore_step;
            Button btnIgnoreStep = ViewBindings.findChildViewById(rootView, id);
            if (btnIgnoreStep == null) {
                break missingId;
            }

            id = R.id.tv_first_note;
            TextView tvFirstNote = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstNote == null) {
                break missingId;
            }

            id = R.id.tv_welcome_to_use;
            TextView tvWelcomeToUse = ViewBindings.findChildViewById(rootView, id);
            if (tvWelcomeToUse == null) {
                break missingId;
            }

            // Throws ClassCastException instead if the root is not a RelativeLayout.
            return new ActivityWechatBindSuccessfullyBinding((RelativeLayout) rootView,
                    btnIgnoreStep, tvFirstNote, tvWelcomeToUse);
        }
        // Example: a root holding only btn_ignore_step fails at the second check, so id is
        // R.id.tv_first_note and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
