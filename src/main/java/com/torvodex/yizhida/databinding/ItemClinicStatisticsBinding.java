/*
 * Holds typed references to the views of the item_clinic_statistics layout: an avatar, a
 * percentage view and four text views under a LinearLayout root. inflate creates the tree,
 * optionally adds it to a parent, then delegates to bind. bind looks up six children one after
 * another and throws NullPointerException naming the first id it cannot find, so callers either
 * get every field filled or an exception. Instances come only from bind because the constructor is
 * private.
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
import com.torvodex.yizhida.view.CircleImageView;
import com.torvodex.yizhida.view.PercentageView;

/**
 * Each field refers to a view inside the one tree this binding was made from, fixed at bind time.
 */
public final class ItemClinicStatisticsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final PercentageView pvPercent;

    @NonNull
    public final TextView tvDoctorName;

    @NonNull
    public final TextView tvIncome;

    @NonNull
    public final TextView tvIncomePercent;

    @NonNull
    public final TextView tvNumber;

    private ItemClinicStatisticsBinding(@NonNull LinearLayout rootView,
                                        @NonNull CircleImageView ivAvatar, @NonNull PercentageView pvPercent,
                                        @NonNull TextView tvDoctorName, @NonNull TextView tvIncome,
                                        @NonNull TextView tvIncomePercent, @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.pvPercent = pvPercent;
        this.tvDoctorName = tvDoctorName;
        this.tvIncome = tvIncome;
        this.tvIncomePercent = tvIncomePercent;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClinicStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClinicStatisticsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the check below rather than the inflater; passing true for
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_clinic_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClinicStatisticsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId:
        {
            id = R.id.iv_avatar;
            // findChildViewById is generic, so if the view with this id is not a CircleImageView
            // the assignment throws ClassCastException instead of returning null.
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.pv_percent;
            // Same applies here: a view under pv_percent that is not a PercentageView fails with
            // ClassCastException.
            PercentageView pvPercent = ViewBindings.findChildViewById(rootView, id);
            if (pvPercent == null) {
                break missingId;
            }

            id = R.id.tv_doctor_name;
            TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
            if (tvDoctorName == null) {
                break missingId;
            }

            id = R.id.tv_income;
            TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvIncome == null) {
                break missingId;
            }

            id = R.id.tv_income_percent;
            TextView tvIncomePercent = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomePercent == null) {
                break missingId;
            }

            // Lookups run in field order, so when several ids are absent only the first is
            // reported; with tv_income and tv_number both missing, the message names tv_income.
            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new ItemClinicStatisticsBinding((LinearLayout) rootView, ivAvatar, pvPercent,
                    tvDoctorName, tvIncome, tvIncomePercent, tvNumber);
        }
        // Reached only through a break, when id still holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
