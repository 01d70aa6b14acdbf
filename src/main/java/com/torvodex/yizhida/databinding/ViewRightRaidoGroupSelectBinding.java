/*
 * Binds a layout whose root is a RadioGroup holding two RadioButtons, rb0 and rb1. inflate builds
 * the view tree and passes it to bind. bind looks up both buttons beneath the root and, if both
 * are found, wraps them together with the root, which also serves as rgSelect. If either button is
 * missing, control leaves the labeled block and bind throws a NullPointerException naming the
 * first id that failed.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ViewRightRaidoGroupSelectBinding implements ViewBinding {
    @NonNull
    private final RadioGroup rootView;

    @NonNull
    public final RadioButton rb0;

    @NonNull
    public final RadioButton rb1;

    @NonNull
    public final RadioGroup rgSelect;

    private ViewRightRaidoGroupSelectBinding(@NonNull RadioGroup rootView, @NonNull RadioButton rb0,
            @NonNull RadioButton rb1, @NonNull RadioGroup rgSelect) {
        this.rootView = rootView;
        this.rb0 = rb0;
        this.rb1 = rb1;
        this.rgSelect = rgSelect;
    }

    @Override
    @NonNull
    public RadioGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRightRaidoGroupSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRightRaidoGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the call return the inflated root rather than the parent, which bind
        // expects. Attaching is done separately so the caller chooses it; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.view_right_raido_group_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRightRaidoGroupSelectBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any failed lookup breaks to the shared error path below, with id still set to the view
        // that was absent. For example, if rb0 is found but rb1 is not, id equals R.id.rb1 when
        // the message is built, so lookup order decides which id gets reported.
        missingId: {
            id = R.id.rb0;
            RadioButton rb0 = ViewBindings.findChildViewById(rootView, id);
            if (rb0 == null) {
                break missingId;
            }

            id = R.id.rb1;
            RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
            if (rb1 == null) {
                break missingId;
            }

            // rgSelect is the root itself rather than a looked-up child, because findChildViewById
            // searches only beneath the root and never returns the root.
            RadioGroup rgSelect = (RadioGroup) rootView;

            return new ViewRightRaidoGroupSelectBinding((RadioGroup) rootView, rb0, rb1, rgSelect);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
