/*
 * Gives typed access to the dialog_add_drug layout: a ConstraintLayout root holding an EditText, a
 * RadioGroup, two RadioButtons, three text views and a plain divider View. The inflate overloads
 * build the tree and pass its root to bind, which also serves existing trees; bind resolves the
 * eight ids in declaration order and returns a binding only when all are present, otherwise
 * throwing a NullPointerException with the first missing id's resource name.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class DialogAddDrugBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etNum;

    @NonNull
    public final RadioButton rbSingle0;

    @NonNull
    public final RadioButton rbSingle1;

    @NonNull
    public final RadioGroup rgSingleDosage;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDrugName;

    @NonNull
    public final TextView tvDrugUnit;

    @NonNull
    public final View viewDivider;

    private DialogAddDrugBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etNum,
            @NonNull RadioButton rbSingle0, @NonNull RadioButton rbSingle1,
            @NonNull RadioGroup rgSingleDosage, @NonNull TextView tvConfirm,
            @NonNull TextView tvDrugName, @NonNull TextView tvDrugUnit, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.etNum = etNum;
        this.rbSingle0 = rbSingle0;
        this.rbSingle1 = rbSingle1;
        this.rgSingleDosage = rgSingleDosage;
        this.tvConfirm = tvConfirm;
        this.tvDrugName = tvDrugName;
        this.tvDrugUnit = tvDrugUnit;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddDrugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddDrugBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, when given, supplies layout params only; the root is attached below by addView,
        // which needs a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_add_drug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddDrugBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run etNum, rbSingle0, rbSingle1, rgSingleDosage, tvConfirm, tvDrugName,
        // tvDrugUnit, viewDivider; each assigns id first so a break leaves the failing id behind.
        missingId: {
            id = R.id.etNum;
            EditText etNum = ViewBindings.findChildViewById(rootView, id);
            if (etNum == null) {
                break missingId;
            }

            // The radio buttons are found by searching from the root, whether or not they sit
            // inside rgSingleDosage.
            id = R.id.rbSingle0;
            RadioButton rbSingle0 = ViewBindings.findChildViewById(rootView, id);
            if (rbSingle0 == null) {
                break missingId;
            }

            id = R.id.rbSingle1;
            RadioButton rbSingle1 = ViewBindings.findChildViewById(rootView, id);
            if (rbSingle1 == null) {
                break missingId;
            }

            id = R.id.rgSingleDosage;
            RadioGroup rgSingleDosage = ViewBindings.findChildViewById(rootView, id);
            if (rgSingleDosage == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvDrugName;
            TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
            if (tvDrugName == null) {
                break missingId;
            }

            id = R.id.tvDrugUnit;
            TextView tvDrugUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDrugUnit == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            // Any view class is accepted here since the target type is plain View, unlike the
            // typed lookups above.
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogAddDrugBinding((ConstraintLayout) rootView, etNum, rbSingle0,
                    rbSingle1, rgSingleDosage, tvConfirm, tvDrugName, tvDrugUnit, viewDivider);
        }
        // Example: if only tvDrugUnit is absent, the first six lookups succeed, the seventh breaks
        // out with id equal to R.id.tvDrugUnit, and viewDivider is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
