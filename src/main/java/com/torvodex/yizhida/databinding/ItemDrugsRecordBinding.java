/*
 * Gives typed access to the five TextViews of the item_drugs_record layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, which finds each child by ID and builds the
 * instance only when all five are present. Callers then read fields such as tvDate and tvFee to
 * fill them.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemDrugsRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvFee;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvPatientName;

    @NonNull
    public final TextView tvSeller;

    /**
     * Private, so instances exist only after bind has found every view.
     */
    private ItemDrugsRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
            @NonNull TextView tvFee, @NonNull TextView tvNum, @NonNull TextView tvPatientName,
            @NonNull TextView tvSeller) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvFee = tvFee;
        this.tvNum = tvNum;
        this.tvPatientName = tvPatientName;
        this.tvSeller = tvSeller;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDrugsRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDrugsRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that inflate returns the root itself, while a given parent
        // still supplies layout params for it.
        View root = inflater.inflate(R.layout.item_drugs_record, parent, false);
        if (attachToParent) {
            // Runs only for a true attachToParent, which then requires a non-null parent.
            parent.addView(root);
        }
        // bind runs after any attach, so the returned object wraps the root that was added.
        return bind(root);
    }

    @NonNull
    public static ItemDrugsRecordBinding bind(@NonNull View rootView) {
        // On a missing child view, breaks out with its ID for the error message.
        int id;
        // Checks run from tv_date to tv_seller. A break leaves id at the first absent view; for
        // example, if tvPatientName is missing, id holds R.id.tvPatientName even when tv_seller is
        // also missing.
        missingId: {
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_fee;
            TextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tvPatientName;
            TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
            if (tvPatientName == null) {
                break missingId;
            }

            id = R.id.tv_seller;
            TextView tvSeller = ViewBindings.findChildViewById(rootView, id);
            if (tvSeller == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, or it throws a ClassCastException.
            return new ItemDrugsRecordBinding((LinearLayout) rootView, tvDate, tvFee, tvNum,
                    tvPatientName, tvSeller);
        }
        // Resolves the numeric ID to its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
