/*
 * Holds typed references to the views of the activity_current_symptoms layout, so callers read
 * them as fields instead of looking them up again. Either inflate overload creates the view tree
 * and hands it to bind; bind can also be called directly on a tree inflated elsewhere. bind finds
 * five required children by id and only then builds the instance. A missing child ends
 * construction with a NullPointerException naming that id, so a built instance never holds a null
 * field.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityCurrentSymptomsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView comfirm;

    @NonNull
    public final RelativeLayout headLayout;

    @NonNull
    public final TextView headTitle;

    @NonNull
    public final GridView symptomsGrid;

    /**
     * Private, so instances come only from bind, and only after every view has been found.
     */
    private ActivityCurrentSymptomsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull TextView comfirm, @NonNull RelativeLayout headLayout, @NonNull TextView headTitle,
            @NonNull GridView symptomsGrid) {
        this.rootView = rootView;
        this.back = back;
        this.comfirm = comfirm;
        this.headLayout = headLayout;
        this.headTitle = headTitle;
        this.symptomsGrid = symptomsGrid;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCurrentSymptomsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and a false flag return the root unattached, and with no container the
        // inflater has nothing to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCurrentSymptomsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view below keeps root as the layout's own top view;
        // letting the inflater attach would return the parent instead. parent must be non-null
        // when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_current_symptoms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCurrentSymptomsBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so after a break, id names the view that was
        // not found. For example, if back and comfirm resolve but head_layout does not, the
        // message carries the resource name of R.id.head_layout.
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

            id = R.id.symptoms_grid;
            GridView symptomsGrid = ViewBindings.findChildViewById(rootView, id);
            if (symptomsGrid == null) {
                break missingId;
            }

            // The cast requires the given root to be a RelativeLayout; any other root type fails
            // here with a ClassCastException.
            return new ActivityCurrentSymptomsBinding((RelativeLayout) rootView, back, comfirm, headLayout,
                    headTitle, symptomsGrid);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
