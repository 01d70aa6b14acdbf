/*
 * Inflates item_current_symptoms_gird and exposes its two child views, an ImageView and a
 * TextView, as non-null fields. Both inflate overloads end in bind, which checks both ids before
 * the private constructor runs.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemCurrentSymptomsGirdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView selIcon;

    @NonNull
    public final TextView symptomName;

    private ItemCurrentSymptomsGirdBinding(@NonNull RelativeLayout rootView,
                                           @NonNull ImageView selIcon, @NonNull TextView symptomName) {
        this.rootView = rootView;
        this.selIcon = selIcon;
        this.symptomName = symptomName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCurrentSymptomsGirdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCurrentSymptomsGirdBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the new RelativeLayout root rather than parent, and
        // parent, when given, only supplies layout params. Attaching happens through addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_current_symptoms_gird, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCurrentSymptomsGirdBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run for sel_icon first, then symptom_name. If both are absent, only sel_icon is
        // named in the exception, because the block is left at the first null.
        missingId: {
            id = R.id.sel_icon;
            ImageView selIcon = ViewBindings.findChildViewById(rootView, id);
            if (selIcon == null) {
                break missingId;
            }

            id = R.id.symptom_name;
            TextView symptomName = ViewBindings.findChildViewById(rootView, id);
            if (symptomName == null) {
                break missingId;
            }

            // This cast requires the layout's root to be a RelativeLayout, which matches getRoot's
            // return type.
            return new ItemCurrentSymptomsGirdBinding((RelativeLayout) rootView, selIcon,
                    symptomName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
