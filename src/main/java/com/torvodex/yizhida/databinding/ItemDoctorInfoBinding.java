/*
 * Binds item_doctor_info, a LinearLayout whose one required child is circleImageView1, an instance
 * of the app's CircleImageView. inflate builds the tree, and bind checks the id before the private
 * constructor stores both views.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.CircleImageView;

public final class ItemDoctorInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView circleImageView1;

    private ItemDoctorInfoBinding(@NonNull LinearLayout rootView,
                                  @NonNull CircleImageView circleImageView1) {
        this.rootView = rootView;
        this.circleImageView1 = circleImageView1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDoctorInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDoctorInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the new LinearLayout itself, so bind receives the root. parent, if
        // given, only informs layout params, and addView below needs it to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_doctor_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDoctorInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.circleImageView1;
            // The typed assignment casts the found view to CircleImageView, so a plain ImageView
            // under this id would throw a ClassCastException rather than the missing-id error.
            CircleImageView circleImageView1 = ViewBindings.findChildViewById(rootView, id);
            if (circleImageView1 == null) {
                break missingId;
            }

            // Reached only when circleImageView1 was found; a root that is not a LinearLayout
            // fails this cast.
            return new ItemDoctorInfoBinding((LinearLayout) rootView, circleImageView1);
        }
        // Names the missing id in the message, e.g. "com.torvodex.yizhida:id/circleImageView1".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
