/*
 * Wraps the button_prescription_fee layout, whose root is itself a Button, so the binding holds no
 * child references and getRoot returns that Button. The inflate overloads pass the root to bind,
 * which only checks it for null and casts it.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvodex.yizhida.R;

public final class ButtonPrescriptionFeeBinding implements ViewBinding {
    @NonNull
    private final Button rootView;

    private ButtonPrescriptionFeeBinding(@NonNull Button rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonPrescriptionFeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonPrescriptionFeeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.button_prescription_fee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonPrescriptionFeeBinding bind(@NonNull View rootView) {
        // With no child ids to look up, this explicit check is the only validation; it throws with
        // the message rootView rather than a resource name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a Button.
        return new ButtonPrescriptionFeeBinding((Button) rootView);
    }
}
