/*
 * Gives typed access to the views of the item_employee_setting layout, whose root is a
 * LinearLayout. Both inflate methods inflate the layout and hand the root to bind, and bind may
 * also be called on a root inflated elsewhere. bind checks seven children in order: one
 * CircleImageView, two ImageViews and four TextViews. It builds the instance only when all seven
 * are present, so a caller holding the object can use every field without a null check.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.CircleImageView;

public final class ItemEmployeeSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The app's own CircleImageView type. A view with this ID of another class fails in bind with
     * a ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final CircleImageView civAvatar;

    @NonNull
    public final ImageView ivEnter;

    @NonNull
    public final ImageView ivWechat;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPermission;

    @NonNull
    public final TextView tvRole;

    @NonNull
    public final TextView tvStatus;

    /**
     * Private, so construction goes only through bind, after every view has been found.
     */
    private ItemEmployeeSettingBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView civAvatar, @NonNull ImageView ivEnter,
            @NonNull ImageView ivWechat, @NonNull TextView tvName,
            @NonNull TextView tvPermission, @NonNull TextView tvRole,
            @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.civAvatar = civAvatar;
        this.ivEnter = ivEnter;
        this.ivWechat = ivWechat;
        this.tvName = tvName;
        this.tvPermission = tvPermission;
        this.tvRole = tvRole;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmployeeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmployeeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attach stays off so the call returns the
        // new root rather than the parent.
        View root = inflater.inflate(R.layout.item_employee_setting, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        // The returned binding wraps the same root that may just have been added to parent.
        return bind(root);
    }

    @NonNull
    public static ItemEmployeeSettingBinding bind(@NonNull View rootView) {
        // On a missing child view, breaks out with its ID for the error message.
        int id;
        // The order runs from civ_avatar to tv_status, and a break keeps id at the first absent
        // view. For example, if iv_wechat is missing, civ_avatar and iv_enter were found, and the
        // error reports iv_wechat.
        missingId: {
            id = R.id.civ_avatar;
            CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
            if (civAvatar == null) {
                break missingId;
            }

            id = R.id.iv_enter;
            ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
            if (ivEnter == null) {
                break missingId;
            }

            id = R.id.iv_wechat;
            ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivWechat == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_permission;
            TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvPermission == null) {
                break missingId;
            }

            id = R.id.tv_role;
            TextView tvRole = ViewBindings.findChildViewById(rootView, id);
            if (tvRole == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; a root that is not a LinearLayout
            // fails here with a ClassCastException.
            return new ItemEmployeeSettingBinding((LinearLayout) rootView, civAvatar, ivEnter,
                    ivWechat, tvName, tvPermission, tvRole, tvStatus);
        }
        // Converts the numeric ID into its resource name for the NullPointerException text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
