/*
 * Wraps a layout whose root view is itself a SwitchButton, so getRoot and switchButton return the
 * same object. inflate builds the view and passes it to bind. bind only rejects null and casts, so
 * no child lookup can fail.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvodex.yizhida.R;
import com.suke.widget.SwitchButton;

public final class ViewSwitchButtonBinding implements ViewBinding {
    @NonNull
    private final SwitchButton rootView;

    @NonNull
    public final SwitchButton switchButton;

    private ViewSwitchButtonBinding(@NonNull SwitchButton rootView,
            @NonNull SwitchButton switchButton) {
        this.rootView = rootView;
        this.switchButton = switchButton;
    }

    @Override
    @NonNull
    public SwitchButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSwitchButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSwitchButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the switch rather than the parent, which bind
        // requires. addView attaches it afterwards only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_switch_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSwitchButtonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws a ClassCastException if the layout root is any other view type.
        SwitchButton switchButton = (SwitchButton) rootView;

        return new ViewSwitchButtonBinding((SwitchButton) rootView, switchButton);
    }
}
