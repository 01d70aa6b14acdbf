/*
 * Binds the activity_default_charge_or_show_charge_or_print_show layout, whose only required child
 * is the ListView lv_setting under a LinearLayout root. inflate builds the tree and calls bind.
 * bind looks up lv_setting and throws a NullPointerException carrying that id's resource name if
 * it is absent.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityDefaultChargeOrShowChargeOrPrintShowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView lvSetting;

    private ActivityDefaultChargeOrShowChargeOrPrintShowBinding(@NonNull LinearLayout rootView,
            @NonNull ListView lvSetting) {
        this.rootView = rootView;
        this.lvSetting = lvSetting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDefaultChargeOrShowChargeOrPrintShowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back detached and without layout params taken from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDefaultChargeOrShowChargeOrPrintShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so root stays the layout's own top view. When
        // attachToParent is true, parent must be non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_default_charge_or_show_charge_or_print_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDefaultChargeOrShowChargeOrPrintShowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.lv_setting;
            ListView lvSetting = ViewBindings.findChildViewById(rootView, id);
            if (lvSetting == null) {
                break missingId;
            }

            // The root passed to bind must be a LinearLayout, or this cast throws a
            // ClassCastException.
            return new ActivityDefaultChargeOrShowChargeOrPrintShowBinding((LinearLayout) rootView, lvSetting);
        }
        // Reached only through the break, with id still set to R.id.lv_setting.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
