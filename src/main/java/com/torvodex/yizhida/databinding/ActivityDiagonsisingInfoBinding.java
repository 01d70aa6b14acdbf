/*
 * Binds the activity_diagonsising_info layout: a RelativeLayout root with plain views such as
 * back, pass and title, a DragView, and two included layouts. bind looks the children up in field
 * order. For each included layout it finds the container view and wraps it with that layout's own
 * binding, so nested views are reached through commonInfo and pageLayout rather than as direct
 * fields. The first id that cannot be found is reported in a NullPointerException, and no instance
 * is built.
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
import com.torvodex.yizhida.view.DragView;

public final class ActivityDiagonsisingInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    /**
     * Nested binding for the common_info include; its own fields give access to that layout's
     * children.
     */
    @NonNull
    public final LayoutCommonPatientInfoBinding commonInfo;

    @NonNull
    public final DragView dragView;

    /**
     * Nested binding for the page_layout include, created from the view found under that id.
     */
    @NonNull
    public final LayoutCommonPatientDetailBinding pageLayout;

    @NonNull
    public final TextView pass;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout titleLayout;

    private ActivityDiagonsisingInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull LayoutCommonPatientInfoBinding commonInfo, @NonNull DragView dragView,
            @NonNull LayoutCommonPatientDetailBinding pageLayout, @NonNull TextView pass, @NonNull TextView title,
            @NonNull RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.back = back;
        this.commonInfo = commonInfo;
        this.dragView = dragView;
        this.pageLayout = pageLayout;
        this.pass = pass;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDiagonsisingInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDiagonsisingInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so root is this layout's top view; parent must be non-null when
        // attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_diagonsising_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDiagonsisingInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.common_info;
            // Looked up as a plain View because only the included layout's root is needed here;
            // the typed children come from LayoutCommonPatientInfoBinding.bind on the next step.
            View commonInfo = ViewBindings.findChildViewById(rootView, id);
            if (commonInfo == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always receives a non-null view.
            // Nothing here catches, so any exception it raises passes straight out of this method.
            LayoutCommonPatientInfoBinding binding_commonInfo = LayoutCommonPatientInfoBinding.bind(commonInfo);

            id = R.id.drag_view;
            DragView dragView = ViewBindings.findChildViewById(rootView, id);
            if (dragView == null) {
                break missingId;
            }

            id = R.id.page_layout;
            View pageLayout = ViewBindings.findChildViewById(rootView, id);
            if (pageLayout == null) {
                break missingId;
            }
            // Same pattern as commonInfo: the found container is handed to the nested binding,
            // which supplies the typed children.
            LayoutCommonPatientDetailBinding binding_pageLayout = LayoutCommonPatientDetailBinding.bind(pageLayout);

            id = R.id.pass;
            TextView pass = ViewBindings.findChildViewById(rootView, id);
            if (pass == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            return new ActivityDiagonsisingInfoBinding((RelativeLayout) rootView, back, binding_commonInfo, dragView,
                    binding_pageLayout, pass, title, titleLayout);
        }
        // id still holds whichever lookup failed; for example, a missing drag_view leaves
        // R.id.drag_view, and getResourceName turns it into the full resource name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
