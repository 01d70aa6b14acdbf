/*
 * Gives typed access to the activity_web_inventory layout: a ConstraintLayout root, the
 * flWebContainer FrameLayout and a title bar exposed as its own LayoutWebTitleBarBinding.
 * Inflating and binding both go through bind, which checks flWebContainer first and then the title
 * bar, and throws a NullPointerException naming the first id it cannot find.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityWebInventoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flWebContainer;

    /**
     * A nested binding built from the view found under R.id.ilTitleBar, not that view itself.
     */
    @NonNull
    public final LayoutWebTitleBarBinding ilTitleBar;

    private ActivityWebInventoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flWebContainer, @NonNull LayoutWebTitleBarBinding ilTitleBar) {
        this.rootView = rootView;
        this.flWebContainer = flWebContainer;
        this.ilTitleBar = ilTitleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebInventoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebInventoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_inventory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebInventoryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.flWebContainer;
            FrameLayout flWebContainer = ViewBindings.findChildViewById(rootView, id);
            if (flWebContainer == null) {
                break missingId;
            }

            // The view under ilTitleBar is found as a plain View and then passed to
            // LayoutWebTitleBarBinding.bind; any exception thrown there leaves this method
            // directly rather than through the message below.
            id = R.id.ilTitleBar;
            View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (ilTitleBar == null) {
                break missingId;
            }
            LayoutWebTitleBarBinding binding_ilTitleBar = LayoutWebTitleBarBinding.bind(ilTitleBar);

            return new ActivityWebInventoryBinding((ConstraintLayout) rootView, flWebContainer,
                    binding_ilTitleBar);
        }
        // Example: if flWebContainer exists but ilTitleBar does not, id still holds
        // R.id.ilTitleBar and the message ends with its resource name in package:id/ilTitleBar
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
