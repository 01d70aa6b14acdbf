/*
 * Gives typed access to the activity_welcome layout: a RelativeLayout root with two buttons and
 * three text views. The inflate overloads build the tree and pass its root to bind, which also
 * works on an existing tree; bind resolves the five ids in a fixed order and fails on the first
 * one it cannot find, reporting its resource name in a NullPointerException.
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

public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnChangePassword;

    @NonNull
    public final Button btnIgnoreStep;

    /**
     * Looked up under R.id.modify_note, the third id checked in bind.
     */
    @NonNull
    public final TextView modifyNote;

    @NonNull
    public final TextView tvFirstNote;

    @NonNull
    public final TextView tvWelcomeNote;

    private ActivityWelcomeBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnChangePassword, @NonNull Button btnIgnoreStep,
            @NonNull TextView modifyNote, @NonNull TextView tvFirstNote,
            @NonNull TextView tvWelcomeNote) {
        this.rootView = rootView;
        this.btnChangePassword = btnChangePassword;
        this.btnIgnoreStep = btnIgnoreStep;
        this.modifyNote = modifyNote;
        this.tvFirstNote = tvFirstNote;
        this.tvWelcomeNote = tvWelcomeNote;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: root layout params declared in XML are not applied, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept apart from inflating so bind always receives the inflated root itself
        // rather than the parent; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Checks run btn_change_password, btn_ignore_step, modify_note, tv_first_note,
        // tv_welcome_note; only the first missing one is reported even if several are absent.
        missingId: {
            id = R.id.btn_change_password;
            Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (btnChangePassword == null) {
                break missingId;
            }

            id = R.id.btn_ignore_step;
            Button btnIgnoreStep = ViewBindings.findChildViewById(rootView, id);
            if (btnIgnoreStep == null) {
                break missingId;
            }

            id = R.id.modify_note;
            TextView modifyNote = ViewBindings.findChildViewById(rootView, id);
            if (modifyNote == null) {
                break missingId;
            }

            id = R.id.tv_first_note;
            TextView tvFirstNote = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstNote == null) {
                break missingId;
            }

            id = R.id.tv_welcome_note;
            TextView tvWelcomeNote = ViewBindings.findChildViewById(rootView, id);
            if (tvWelcomeNote == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ActivityWelcomeBinding((RelativeLayout) rootView, btnChangePassword,
                    btnIgnoreStep, modifyNote, tvFirstNote, tvWelcomeNote);
        }
        // Example: if both modify_note and tv_welcome_note are missing, the break happens at
        // modify_note, so only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
