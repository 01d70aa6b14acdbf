/*
 * Wraps one inflated row layout and gives callers its views as typed, non-null fields. Both
 * inflate overloads build the view tree from R.layout.item_content_list and pass it to bind. bind
 * looks up 31 child views by id in a fixed order, then calls the private constructor with all of
 * them, so every field is set once and never reassigned. If any id is absent, bind throws before
 * an object exists, so code holding a binding can use every field without null checks. getRoot
 * returns the same outer PercentLinearLayout that bind received.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.CircleImageView;
import com.torvodex.yizhida.view.RatingBar;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * Implementing ViewBinding lets generic code reach the row through getRoot alone. The class is
 * final and its constructor private, so bind is the one way to get an instance.
 */
public final class ItemContentListBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns its concrete
     * PercentLinearLayout type so callers need no cast.
     */
    @NonNull
    private final PercentLinearLayout rootView;

    /**
     * Each public view field below is final. Because bind refuses to construct on a failed lookup,
     * each one is non-null for the whole life of the binding. The views belong to the tree under
     * rootView, so holding the binding keeps that tree reachable.
     */
    @NonNull
    public final HorizontalScrollView hsImagesConsult;

    @NonNull
    public final HorizontalScrollView hsMineImageConsult;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final RoundedImageView ivContentImg;

    @NonNull
    public final CircleImageView ivFrImg;

    @NonNull
    public final RoundedImageView ivMineContentImg;

    @NonNull
    public final CircleImageView ivMineImg;

    @NonNull
    public final ImageView ivVLeft;

    @NonNull
    public final ImageView ivVRight;

    @NonNull
    public final LinearLayout llConsult;

    @NonNull
    public final LinearLayout llImagesConsult;

    @NonNull
    public final PercentRelativeLayout llLeft;

    @NonNull
    public final LinearLayout llMineConsult;

    @NonNull
    public final LinearLayout llMineImagesConsult;

    @NonNull
    public final PercentLinearLayout llMsg;

    @NonNull
    public final PercentLinearLayout llRight;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final PercentRelativeLayout rlLeft;

    @NonNull
    public final RelativeLayout rlRight;

    @NonNull
    public final PercentRelativeLayout rltEvaluate;

    @NonNull
    public final TextView tvDivider;

    @NonNull
    public final TextView tvEvaluateContent;      //评价内容

    @NonNull
    public final TextView tvEvaluateTitle;

    @NonNull
    public final TextView tvMineText;

    @NonNull
    public final TextView tvMineTextConsult;

    @NonNull
    public final TextView tvSysMsg;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTextConsult;

    @NonNull
    public final TextView tvTimeOrMsg;

    @NonNull
    public final TextView tvVoiceMsgLeft;

    @NonNull
    public final TextView tvVoiceMsgRight;

    /**
     * Takes the root and the 31 views in the same order as the fields. Its one caller, bind,
     * passes them by position, so reordering parameters here without changing that call would
     * still compile but swap views of the same type, such as the two HorizontalScrollViews or the
     * many TextViews.
     */
    private ItemContentListBinding(@NonNull PercentLinearLayout rootView,
                                   @NonNull HorizontalScrollView hsImagesConsult, @NonNull HorizontalScrollView hsMineImageConsult,
                                   @NonNull ImageView ivBg, @NonNull RoundedImageView ivContentImg, @NonNull CircleImageView ivFrImg,
                                   @NonNull RoundedImageView ivMineContentImg, @NonNull CircleImageView ivMineImg,
                                   @NonNull ImageView ivVLeft, @NonNull ImageView ivVRight, @NonNull LinearLayout llConsult,
                                   @NonNull LinearLayout llImagesConsult, @NonNull PercentRelativeLayout llLeft,
                                   @NonNull LinearLayout llMineConsult, @NonNull LinearLayout llMineImagesConsult,
                                   @NonNull PercentLinearLayout llMsg, @NonNull PercentLinearLayout llRight,
                                   @NonNull RatingBar ratingBar, @NonNull PercentRelativeLayout rlLeft,
                                   @NonNull RelativeLayout rlRight, @NonNull PercentRelativeLayout rltEvaluate,
                                   @NonNull TextView tvDivider, @NonNull TextView tvEvaluateContent,
                                   @NonNull TextView tvEvaluateTitle, @NonNull TextView tvMineText,
                                   @NonNull TextView tvMineTextConsult, @NonNull TextView tvSysMsg,
                                   @NonNull TextView tvText, @NonNull TextView tvTextConsult,
                                   @NonNull TextView tvTimeOrMsg, @NonNull TextView tvVoiceMsgLeft,
                                   @NonNull TextView tvVoiceMsgRight) {
        // These are plain assignments; nothing is copied or checked here, since bind has already
        // rejected any null view.
        this.rootView = rootView;
        this.hsImagesConsult = hsImagesConsult;
        this.hsMineImageConsult = hsMineImageConsult;
        this.ivBg = ivBg;
        this.ivContentImg = ivContentImg;
        this.ivFrImg = ivFrImg;
        this.ivMineContentImg = ivMineContentImg;
        this.ivMineImg = ivMineImg;
        this.ivVLeft = ivVLeft;
        this.ivVRight = ivVRight;
        this.llConsult = llConsult;
        this.llImagesConsult = llImagesConsult;
        this.llLeft = llLeft;
        this.llMineConsult = llMineConsult;
        this.llMineImagesConsult = llMineImagesConsult;
        this.llMsg = llMsg;
        this.llRight = llRight;
        this.ratingBar = ratingBar;
        this.rlLeft = rlLeft;
        this.rlRight = rlRight;
        this.rltEvaluate = rltEvaluate;
        this.tvDivider = tvDivider;
        this.tvEvaluateContent = tvEvaluateContent;
        this.tvEvaluateTitle = tvEvaluateTitle;
        this.tvMineText = tvMineText;
        this.tvMineTextConsult = tvMineTextConsult;
        this.tvSysMsg = tvSysMsg;
        this.tvText = tvText;
        this.tvTextConsult = tvTextConsult;
        this.tvTimeOrMsg = tvTimeOrMsg;
        this.tvVoiceMsgLeft = tvVoiceMsgLeft;
        this.tvVoiceMsgRight = tvVoiceMsgRight;
    }

    /**
     * Returns the same object bind received, narrowed to PercentLinearLayout. When inflate ran
     * with attachToParent false, this is the view the caller must attach itself.
     */
    @NonNull
    @Override
    public PercentLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes from the XML are not resolved
     * against any container and the row is left detached. The caller must add getRoot to a parent
     * itself.
     */
    @NonNull
    public static ItemContentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContentListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed through; false here makes the inflater return the new root
        // rather than parent, and lets parent serve only to build the root's layout params.
        // Attaching is left to the explicit addView below, so bind always receives the row's own
        // root.
        View root = inflater.inflate(R.layout.item_content_list, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly; when it is false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a child id is missing, the exception comes after the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view, but it must be a PercentLinearLayout root containing all 31 ids with
     * matching view types. Otherwise a lookup fails with the NullPointerException below, or a
     * typed assignment or the final root cast throws a ClassCastException.
     */
    @NonNull
    public static ItemContentListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is written before each lookup, so when a lookup returns null and break leaves this
        // labeled block, id still holds the id that failed. For example, if tv_sysMsg is absent,
        // the 25 earlier lookups succeed, id is R.id.tv_sysMsg at the break, and the message names
        // tv_sysMsg.
        missingId: {
            id = R.id.hs_images_consult;
            // findChildViewById is generic, so its result is cast to HorizontalScrollView on
            // assignment. If the view under this id has another class, a ClassCastException is
            // thrown here instead of the missing-id error.
            HorizontalScrollView hsImagesConsult = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view with this id was found under rootView. The check stops
            // at the first such view, so later ids are never looked up.
            if (hsImagesConsult == null) {
                break missingId;
            }

            id = R.id.hs_mine_image_consult;
            HorizontalScrollView hsMineImageConsult = ViewBindings.findChildViewById(rootView, id);
            if (hsMineImageConsult == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_content_img;
            RoundedImageView ivContentImg = ViewBindings.findChildViewById(rootView, id);
            if (ivContentImg == null) {
                break missingId;
            }

            id = R.id.iv_fr_img;
            CircleImageView ivFrImg = ViewBindings.findChildViewById(rootView, id);
            if (ivFrImg == null) {
                break missingId;
            }

            id = R.id.iv_mine_content_img;
            RoundedImageView ivMineContentImg = ViewBindings.findChildViewById(rootView, id);
            if (ivMineContentImg == null) {
                break missingId;
            }

            id = R.id.iv_mine_img;
            CircleImageView ivMineImg = ViewBindings.findChildViewById(rootView, id);
            if (ivMineImg == null) {
                break missingId;
            }

            id = R.id.iv_V_left;
            ImageView ivVLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivVLeft == null) {
                break missingId;
            }

            id = R.id.iv_V_right;
            ImageView ivVRight = ViewBindings.findChildViewById(rootView, id);
            if (ivVRight == null) {
                break missingId;
            }

            id = R.id.ll_consult;
            LinearLayout llConsult = ViewBindings.findChildViewById(rootView, id);
            if (llConsult == null) {
                break missingId;
            }

            id = R.id.ll_images_consult;
            LinearLayout llImagesConsult = ViewBindings.findChildViewById(rootView, id);
            if (llImagesConsult == null) {
                break missingId;
            }

            id = R.id.ll_left;
            PercentRelativeLayout llLeft = ViewBindings.findChildViewById(rootView, id);
            if (llLeft == null) {
                break missingId;
            }

            id = R.id.ll_mine_consult;
            LinearLayout llMineConsult = ViewBindings.findChildViewById(rootView, id);
            if (llMineConsult == null) {
                break missingId;
            }

            id = R.id.ll_mine_images_consult;
            LinearLayout llMineImagesConsult = ViewBindings.findChildViewById(rootView, id);
            if (llMineImagesConsult == null) {
                break missingId;
            }

            id = R.id.ll_msg;
            PercentLinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
            if (llMsg == null) {
                break missingId;
            }

            id = R.id.ll_right;
            PercentLinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            // This typed assignment requires the view with id ratingBar to be an instance of the
            // app's own RatingBar class imported above. A standard android.widget.RatingBar in the
            // layout would fail the cast.
            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.rl_left;
            PercentRelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
            if (rlLeft == null) {
                break missingId;
            }

            id = R.id.rl_right;
            RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
            if (rlRight == null) {
                break missingId;
            }

            id = R.id.rltEvaluate;
            PercentRelativeLayout rltEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (rltEvaluate == null) {
                break missingId;
            }

            id = R.id.tvDivider;
            TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
            if (tvDivider == null) {
                break missingId;
            }

            id = R.id.tvEvaluateContent;
            TextView tvEvaluateContent = ViewBindings.findChildViewById(rootView, id);
            if (tvEvaluateContent == null) {
                break missingId;
            }

            id = R.id.tvEvaluateTitle;
            TextView tvEvaluateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEvaluateTitle == null) {
                break missingId;
            }

            id = R.id.tv_mine_text;
            TextView tvMineText = ViewBindings.findChildViewById(rootView, id);
            if (tvMineText == null) {
                break missingId;
            }

            id = R.id.tv_mine_text_consult;
            TextView tvMineTextConsult = ViewBindings.findChildViewById(rootView, id);
            if (tvMineTextConsult == null) {
                break missingId;
            }

            id = R.id.tv_sysMsg;
            TextView tvSysMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvSysMsg == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_text_consult;
            TextView tvTextConsult = ViewBindings.findChildViewById(rootView, id);
            if (tvTextConsult == null) {
                break missingId;
            }

            id = R.id.tv_timeOrMsg;
            TextView tvTimeOrMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeOrMsg == null) {
                break missingId;
            }

            id = R.id.tv_voice_msg_left;
            TextView tvVoiceMsgLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceMsgLeft == null) {
                break missingId;
            }

            id = R.id.tv_voice_msg_right;
            TextView tvVoiceMsgRight = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceMsgRight == null) {
                break missingId;
            }

            // Reached only when all 31 lookups succeed. The cast of rootView is the one check on
            // the root itself, and the argument order must match the constructor parameters
            // exactly.
            return new ItemContentListBinding((PercentLinearLayout) rootView, hsImagesConsult,
                    hsMineImageConsult, ivBg, ivContentImg, ivFrImg, ivMineContentImg, ivMineImg,
                    ivVLeft, ivVRight, llConsult, llImagesConsult, llLeft, llMineConsult,
                    llMineImagesConsult, llMsg, llRight, ratingBar, rlLeft, rlRight, rltEvaluate,
                    tvDivider, tvEvaluateContent, tvEvaluateTitle, tvMineText, tvMineTextConsult,
                    tvSysMsg, tvText, tvTextConsult, tvTimeOrMsg, tvVoiceMsgLeft, tvVoiceMsgRight);
        }
        // getResourceName gives the full "package:id/entry" form, e.g.
        // "com.torvodex.yizhida:id/tv_text". The exception is a NullPointerException even though
        // nothing was dereferenced, so callers that catch it must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, so after it is restored, the next bind may
        // still fail on a later id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
