/*
 * Binds item_doctor_all_patient_list, a RelativeLayout row with one LinearLayout and four
 * TextViews exposed as final fields. inflate hands the new tree to bind, which checks the five ids
 * in the order llt_fee, tv_adjust_fee, tv_fee, tv_patient_name, tv_time. It builds the binding
 * only if all five are found, and names the first absent one in a NullPointerException.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemDoctorAllPatientListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout lltFee;     //费用区域

    @NonNull
    public final TextView tvAdjustFee;

    @NonNull
    public final TextView tvFee;          //费用金额

    @NonNull
    public final TextView tvPatientName;  //病人姓名

    @NonNull
    public final TextView tvTime;

    /**
     * Parameters follow the field order. tvAdjustFee, tvFee, tvPatientName and tvTime are all
     * TextViews, so swapping two of them in this signature or in bind's call would still compile
     * but bind the wrong views.
     */
    private ItemDoctorAllPatientListBinding(@NonNull RelativeLayout rootView,
                                            @NonNull LinearLayout lltFee, @NonNull TextView tvAdjustFee, @NonNull TextView tvFee,
                                            @NonNull TextView tvPatientName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.lltFee = lltFee;
        this.tvAdjustFee = tvAdjustFee;
        this.tvFee = tvFee;
        this.tvPatientName = tvPatientName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDoctorAllPatientListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDoctorAllPatientListBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the new RelativeLayout rather than parent, which is the
        // view bind needs. Attaching is done by addView below and requires parent to be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_doctor_all_patient_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDoctorAllPatientListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // For example, if tv_fee is absent, llt_fee and tv_adjust_fee are found and id is then set
        // to R.id.tv_fee. The null result breaks out, the message names tv_fee, and
        // tv_patient_name and tv_time are never checked.
        missingId: {
            id = R.id.llt_fee;
            LinearLayout lltFee = ViewBindings.findChildViewById(rootView, id);
            if (lltFee == null) {
                break missingId;
            }

            id = R.id.tv_adjust_fee;
            TextView tvAdjustFee = ViewBindings.findChildViewById(rootView, id);
            if (tvAdjustFee == null) {
                break missingId;
            }

            id = R.id.tv_fee;
            TextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.tv_patient_name;
            TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
            if (tvPatientName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The RelativeLayout cast is the only check on the root's type, and getRoot returns
            // the root with that type.
            return new ItemDoctorAllPatientListBinding((RelativeLayout) rootView, lltFee,
                    tvAdjustFee, tvFee, tvPatientName, tvTime);
        }
        // Turns the int id back into a readable name, e.g. "com.torvodex.yizhida:id/tv_fee".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
