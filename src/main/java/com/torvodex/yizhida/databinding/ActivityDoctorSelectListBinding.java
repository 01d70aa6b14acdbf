/*
 * Binds the activity_doctor_select_list layout, a RelativeLayout root with back, comfirm,
 * doctor_list, head_layout, head_title and tv_choose_period as required children. inflate creates
 * the view tree and calls bind. bind requires all six children and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityDoctorSelectListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView comfirm;

    @NonNull
    public final ListView doctorList;

    @NonNull
    public final RelativeLayout headLayout;

    @NonNull
    public final TextView headTitle;

    @NonNull
    public final TextView tvChoosePeriod;

    /**
     * Private; its argument order must match the call in bind. comfirm, headTitle and
     * tvChoosePeriod are all TextViews, so swapping them would compile but store the wrong views.
     */
    private ActivityDoctorSelectListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull TextView comfirm, @NonNull ListView doctorList, @NonNull RelativeLayout headLayout,
            @NonNull TextView headTitle, @NonNull TextView tvChoosePeriod) {
        this.rootView = rootView;
        this.back = back;
        this.comfirm = comfirm;
        this.doctorList = doctorList;
        this.headLayout = headLayout;
        this.headTitle = headTitle;
        this.tvChoosePeriod = tvChoosePeriod;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDoctorSelectListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back detached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDoctorSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps root as the inflated layout rather than the parent; when
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_doctor_select_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDoctorSelectListBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it pointing at the failed view. For
        // example, if doctor_list is absent, back and comfirm have already been found but id now
        // equals R.id.doctor_list, which the message reports.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.comfirm;
            TextView comfirm = ViewBindings.findChildViewById(rootView, id);
            if (comfirm == null) {
                break missingId;
            }

            id = R.id.doctor_list;
            ListView doctorList = ViewBindings.findChildViewById(rootView, id);
            if (doctorList == null) {
                break missingId;
            }

            id = R.id.head_layout;
            RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.head_title;
            TextView headTitle = ViewBindings.findChildViewById(rootView, id);
            if (headTitle == null) {
                break missingId;
            }

            id = R.id.tv_choose_period;
            TextView tvChoosePeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvChoosePeriod == null) {
                break missingId;
            }

            // Reached only when all six views were found; the cast requires the root passed to
            // bind to be a RelativeLayout.
            return new ActivityDoctorSelectListBinding((RelativeLayout) rootView, back, comfirm, doctorList,
                    headLayout, headTitle, tvChoosePeriod);
        }
        // getResourceName turns the stored numeric id into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
