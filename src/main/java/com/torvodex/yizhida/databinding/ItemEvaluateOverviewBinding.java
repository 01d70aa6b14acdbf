/*
 * Gives typed access to the eighteen views of the item_evaluate_overview layout, whose root is a
 * RelativeLayout. Both inflate methods inflate the layout and pass the root to bind. bind looks up
 * seventeen children by ID in a fixed order and reuses the root itself as lltRoot. The fields mix
 * layout containers, app-specific CircleImageView and RatingBar views, ImageViews, TextViews and
 * two plain Views. bind builds the instance only when every lookup succeeds, so each public field
 * is non-null for callers that fill the row.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.CircleImageView;
import com.torvodex.yizhida.view.RatingBar;

public final class ItemEvaluateOverviewBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; it holds the same object as lltRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A ConstraintLayout nested under the RelativeLayout root; bind requires it to exist like
     * every other child.
     */
    @NonNull
    public final ConstraintLayout cltFeedback;

    /**
     * ivAvatar and ivFeedback both use the app's CircleImageView, so each lookup fails with a
     * ClassCastException if the layout gives that ID a different view class.
     */
    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final ImageView ivEvaluationType;

    @NonNull
    public final CircleImageView ivFeedback;

    @NonNull
    public final ImageView ivStickTop;

    @NonNull
    public final LinearLayout lltDetail;

    /**
     * Not a separate child: bind assigns the cast root here, so lltRoot and getRoot return the
     * same view.
     */
    @NonNull
    public final RelativeLayout lltRoot;

    @NonNull
    public final LinearLayout lltUpperLayer;

    /**
     * The app's own RatingBar from its view package, not the platform widget of that name, so only
     * that class can satisfy this field.
     */
    @NonNull
    public final RatingBar raingBar;

    @NonNull
    public final TextView tvEvaluate;

    @NonNull
    public final TextView tvEvaluationType;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvFeedbackName;

    @NonNull
    public final TextView tvPatientName;

    @NonNull
    public final TextView tvStickTop;

    @NonNull
    public final TextView tvTime;

    /**
     * viewDivider and viewHidden are typed as plain View, so any view class with these IDs passes
     * bind.
     */
    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewHidden;

    /**
     * Private, so instances come only from bind. The argument order must match the call in bind,
     * because many neighbouring parameters share a type and a swap would still compile.
     */
    private ItemEvaluateOverviewBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout cltFeedback, @NonNull CircleImageView ivAvatar,
            @NonNull ImageView ivEvaluationType, @NonNull CircleImageView ivFeedback,
            @NonNull ImageView ivStickTop, @NonNull LinearLayout lltDetail,
            @NonNull RelativeLayout lltRoot, @NonNull LinearLayout lltUpperLayer,
            @NonNull RatingBar raingBar, @NonNull TextView tvEvaluate,
            @NonNull TextView tvEvaluationType, @NonNull TextView tvFeedback,
            @NonNull TextView tvFeedbackName, @NonNull TextView tvPatientName,
            @NonNull TextView tvStickTop, @NonNull TextView tvTime, @NonNull View viewDivider,
            @NonNull View viewHidden) {
        this.rootView = rootView;
        this.cltFeedback = cltFeedback;
        this.ivAvatar = ivAvatar;
        this.ivEvaluationType = ivEvaluationType;
        this.ivFeedback = ivFeedback;
        this.ivStickTop = ivStickTop;
        this.lltDetail = lltDetail;
        this.lltRoot = lltRoot;
        this.lltUpperLayer = lltUpperLayer;
        this.raingBar = raingBar;
        this.tvEvaluate = tvEvaluate;
        this.tvEvaluationType = tvEvaluationType;
        this.tvFeedback = tvFeedback;
        this.tvFeedbackName = tvFeedbackName;
        this.tvPatientName = tvPatientName;
        this.tvStickTop = tvStickTop;
        this.tvTime = tvTime;
        this.viewDivider = viewDivider;
        this.viewHidden = viewHidden;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEvaluateOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root comes back detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEvaluateOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays off so that inflate returns this root rather than the parent; a given
        // parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.item_evaluate_overview, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        // bind runs after any attach, so the result wraps the root that was just added.
        return bind(root);
    }

    @NonNull
    public static ItemEvaluateOverviewBinding bind(@NonNull View rootView) {
        // On a missing child view, breaks out with its ID for the error message.
        int id;
        // id is set before each of the seventeen lookups, so after a break it names the first
        // absent view. For example, if viewHidden is the only missing view, all sixteen earlier
        // lookups succeed and the error reports viewHidden.
        missingId: {
            id = R.id.cltFeedback;
            ConstraintLayout cltFeedback = ViewBindings.findChildViewById(rootView, id);
            if (cltFeedback == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivEvaluationType;
            ImageView ivEvaluationType = ViewBindings.findChildViewById(rootView, id);
            if (ivEvaluationType == null) {
                break missingId;
            }

            id = R.id.ivFeedback;
            CircleImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
            if (ivFeedback == null) {
                break missingId;
            }

            id = R.id.ivStickTop;
            ImageView ivStickTop = ViewBindings.findChildViewById(rootView, id);
            if (ivStickTop == null) {
                break missingId;
            }

            id = R.id.llt_detail;
            LinearLayout lltDetail = ViewBindings.findChildViewById(rootView, id);
            if (lltDetail == null) {
                break missingId;
            }

            // Casting here means a root that is not a RelativeLayout fails with a
            // ClassCastException after the first six lookups, before the remaining ones run.
            RelativeLayout lltRoot = (RelativeLayout) rootView;

            id = R.id.llt_upper_layer;
            LinearLayout lltUpperLayer = ViewBindings.findChildViewById(rootView, id);
            if (lltUpperLayer == null) {
                break missingId;
            }

            id = R.id.raingBar;
            RatingBar raingBar = ViewBindings.findChildViewById(rootView, id);
            if (raingBar == null) {
                break missingId;
            }

            id = R.id.tv_evaluate;
            TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (tvEvaluate == null) {
                break missingId;
            }

            id = R.id.tvEvaluationType;
            TextView tvEvaluationType = ViewBindings.findChildViewById(rootView, id);
            if (tvEvaluationType == null) {
                break missingId;
            }

            id = R.id.tvFeedback;
            TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedback == null) {
                break missingId;
            }

            id = R.id.tvFeedbackName;
            TextView tvFeedbackName = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackName == null) {
                break missingId;
            }

            id = R.id.tv_patient_name;
            TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
            if (tvPatientName == null) {
                break missingId;
            }

            id = R.id.tvStickTop;
            TextView tvStickTop = ViewBindings.findChildViewById(rootView, id);
            if (tvStickTop == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.viewHidden;
            View viewHidden = ViewBindings.findChildViewById(rootView, id);
            if (viewHidden == null) {
                break missingId;
            }

            // Passes lltRoot and the cast root as two arguments that are the same object, which
            // fills both rootView and lltRoot.
            return new ItemEvaluateOverviewBinding((RelativeLayout) rootView, cltFeedback, ivAvatar,
                    ivEvaluationType, ivFeedback, ivStickTop, lltDetail, lltRoot, lltUpperLayer,
                    raingBar, tvEvaluate, tvEvaluationType, tvFeedback, tvFeedbackName,
                    tvPatientName, tvStickTop, tvTime, viewDivider, viewHidden);
        }
        // Resolves the failing ID to its resource name, so the NullPointerException identifies the
        // view by its layout ID rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
