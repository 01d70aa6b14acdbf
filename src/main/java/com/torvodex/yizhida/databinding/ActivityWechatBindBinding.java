/*
 * Gives typed access to the activity_wechat_bind layout: a RelativeLayout root holding three
 * buttons, an image, a LinearLayout, a nested RelativeLayout and four text views. Construction
 * goes through bind, reached either directly or via the inflate overloads, and the private
 * constructor only stores what bind has already found. bind checks the ten ids one by one in a
 * fixed order and stops at the first absent one, so every field of a returned binding is non-null
 * and a failure reports exactly one id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityWechatBindBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to RelativeLayout; getRoot returns it with that narrower type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnBind;

    @NonNull
    public final Button btnIgnoreStep;

    @NonNull
    public final Button btnOperation;

    @NonNull
    public final ImageView ivWechat;

    @NonNull
    public final LinearLayout lltWechat;

    /**
     * A RelativeLayout found inside the root, distinct from rootView itself.
     */
    @NonNull
    public final RelativeLayout rltBind;

    @NonNull
    public final TextView tvFirstNote;

    @NonNull
    public final TextView tvRecommendBind;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvWechatUsername;

    private ActivityWechatBindBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBind,
            @NonNull Button btnIgnoreStep, @NonNull Button btnOperation,
            @NonNull ImageView ivWechat, @NonNull LinearLayout lltWechat,
            @NonNull RelativeLayout rltBind, @NonNull TextView tvFirstNote,
            @NonNull TextView tvRecommendBind, @NonNull TextView tvTips,
            @NonNull TextView tvWechatUsername) {
        this.rootView = rootView;
        this.btnBind = btnBind;
        this.btnIgnoreStep = btnIgnoreStep;
        this.btnOperation = btnOperation;
        this.ivWechat = ivWechat;
        this.lltWechat = lltWechat;
        this.rltBind = rltBind;
        this.tvFirstNote = tvFirstNote;
        this.tvRecommendBind = tvRecommendBind;
        this.tvTips = tvTips;
        this.tvWechatUsername = tvWechatUsername;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWechatBindBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so XML layout params on
        // the root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWechatBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, because attaching inside inflate would return
        // the parent instead of the root; parent only lets it build matching layout params, and
        // attachToParent true needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.activity_wechat_bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWechatBindBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each lookup assigns id before searching, so when a break leaves the block, id names the
        // view that failed; views found earlier are simply discarded.
        missingId: {
            id = R.id.btn_bind;
            Button btnBind = ViewBindings.findChildViewById(rootView, id);
            if (btnBind == null) {
                break missingId;
            }

            id = R.id.btn_ignore_step;
            Button btnIgnoreStep = ViewBindings.findChildViewById(rootView, id);
            if (btnIgnoreStep == null) {
                break missingId;
            }

            id = R.id.btn_operation;
            Button btnOperation = ViewBindings.findChildViewById(rootView, id);
            if (btnOperation == null) {
                break missingId;
            }

            id = R.id.iv_wechat;
            ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivWechat == null) {
                break missingId;
            }

            id = R.id.llt_wechat;
            LinearLayout lltWechat = ViewBindings.findChildViewById(rootView, id);
            if (lltWechat == null) {
                break missingId;
            }

            id = R.id.rlt_bind;
            RelativeLayout rltBind = ViewBindings.findChildViewById(rootView, id);
            if (rltBind == null) {
                break missingId;
            }

            id = R.id.tv_first_note;
            TextView tvFirstNote = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstNote == null) {
                break missingId;
            }

            id = R.id.tv_recommend_bind;
            TextView tvRecommendBind = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendBind == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_wechat_username;
            TextView tvWechatUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvWechatUsername == null) {
                break missingId;
            }

            // All ten views were found; the cast throws ClassCastException if the root passed to
            // bind is not a RelativeLayout, which the lookups above do not check.
            return new ActivityWechatBindBinding((RelativeLayout) rootView, btnBind, btnIgnoreStep,
                    btnOperation, ivWechat, lltWechat, rltBind, tvFirstNote, tvRecommendBind,
                    tvTips, tvWechatUsername);
        }
        // Example: with btn_bind and btn_ignore_step present but btn_operation absent, the third
        // check breaks out, id equals R.id.btn_operation, and the message ends with its full
        // resource name in package:id/btn_operation form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
