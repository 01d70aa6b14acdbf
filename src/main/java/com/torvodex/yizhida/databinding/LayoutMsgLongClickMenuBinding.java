/*
 * Binds R.layout.layout_msg_long_click_menu, rooted at a LinearLayout, to its three children: two
 * ImageView fields and one TextView. inflate builds the tree and passes its root to bind. bind
 * resolves each child by ID and either returns a complete binding or throws, naming the first
 * absent ID.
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

public final class LayoutMsgLongClickMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field names are camel-cased from snake-case IDs, so ivIconDown comes from
     * R.id.iv_icon_down and ivIconUp from R.id.iv_icon_up; tvContent matches its ID as written.
     */
    @NonNull
    public final ImageView ivIconDown;

    @NonNull
    public final ImageView ivIconUp;

    @NonNull
    public final TextView tvContent;

    private LayoutMsgLongClickMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIconDown,
            @NonNull ImageView ivIconUp, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivIconDown = ivIconDown;
        this.ivIconUp = ivIconUp;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMsgLongClickMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMsgLongClickMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. addView attaches the root
        // separately, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_msg_long_click_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMsgLongClickMenuBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
        int id;
        // id always names the most recent lookup. The message after a break therefore reports
        // exactly the view that stopped bind, for example id/tvContent when only that view is
        // absent.
        missingId: {
            id = R.id.iv_icon_down;
            ImageView ivIconDown = ViewBindings.findChildViewById(rootView, id);
            if (ivIconDown == null) {
                break missingId;
            }

            id = R.id.iv_icon_up;
            ImageView ivIconUp = ViewBindings.findChildViewById(rootView, id);
            if (ivIconUp == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast to succeed; the cast is reached only
            // after all three lookups pass.
            return new LayoutMsgLongClickMenuBinding((LinearLayout) rootView, ivIconDown, ivIconUp, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
