/*
 * Binds the activity_doctor_all_patient_list layout, exposing its LinearLayout root and the
 * required ListView lv_all_patient. inflate creates the tree and passes it to bind. bind throws a
 * NullPointerException naming lv_all_patient if that list is not found.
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

public final class ActivityDoctorAllPatientListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView lvAllPatient;

    private ActivityDoctorAllPatientListBinding(@NonNull LinearLayout rootView, @NonNull ListView lvAllPatient) {
        this.rootView = rootView;
        this.lvAllPatient = lvAllPatient;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDoctorAllPatientListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back detached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDoctorAllPatientListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps root equal to the inflated layout; parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_doctor_all_patient_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDoctorAllPatientListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.lv_all_patient;
            ListView lvAllPatient = ViewBindings.findChildViewById(rootView, id);
            if (lvAllPatient == null) {
                break missingId;
            }

            // The cast requires the root view given to bind to be a LinearLayout.
            return new ActivityDoctorAllPatientListBinding((LinearLayout) rootView, lvAllPatient);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
