/*
 * Gives typed access to the LinearLayout root of activity_qrcode and twelve views inside it, among
 * them a CircleImageView from this app's view package, a ConstraintLayout and two RelativeLayouts.
 * inflate creates the tree and passes its root to bind. bind checks the ids in the listed order
 * and builds the holder through the private constructor only when all twelve resolve. A missing
 * view ends bind with a NullPointerException naming its resource, and no holder is returned.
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

public final class ActivityQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final ImageView ivBG;

  /**
   * A ConstraintLayout nested inside the LinearLayout root; its type is checked only by the cast
   * on lookup.
   */
  @NonNull
  public final ConstraintLayout layoutQrcode;

  @NonNull
  public final RelativeLayout layoutUserinfo;

  /**
   * save is bound as a TextView, not a Button, so code using this field sees only TextView
   * methods.
   */
  @NonNull
  public final TextView save;

  /**
   * title is a RelativeLayout container, while the text view with id tv_title is the separate
   * tvTitle field.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvClinicName;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and it calls this only after all twelve lookups returned
   * non-null.
   */
  private ActivityQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull CircleImageView imgHead, @NonNull ImageView imgQrcode, @NonNull ImageView ivBG,
      @NonNull ConstraintLayout layoutQrcode, @NonNull RelativeLayout layoutUserinfo,
      @NonNull TextView save, @NonNull RelativeLayout title, @NonNull TextView tvClinicName,
      @NonNull TextView tvComment, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.imgHead = imgHead;
    this.imgQrcode = imgQrcode;
    this.ivBG = ivBG;
    this.layoutQrcode = layoutQrcode;
    this.layoutUserinfo = layoutUserinfo;
    this.save = save;
    this.title = title;
    this.tvClinicName = tvClinicName;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only; the inflater does not attach, so the
    // returned root is the layout's own root.
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run from back to tv_title; if img_head and tv_name are both absent, the exception
      // names img_head, since lookup stops at the first null.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_qrcode;
      ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      // This id is written ivBG, unlike the snake_case ids around it, so the field keeps the same
      // name.
      id = R.id.ivBG;
      ImageView ivBG = ViewBindings.findChildViewById(rootView, id);
      if (ivBG == null) {
        break missingId;
      }

      id = R.id.layout_qrcode;
      ConstraintLayout layoutQrcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrcode == null) {
        break missingId;
      }

      id = R.id.layout_userinfo;
      RelativeLayout layoutUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserinfo == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_clinic_name;
      TextView tvClinicName = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicName == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a LinearLayout.
      return new ActivityQrcodeBinding((LinearLayout) rootView, back, imgHead, imgQrcode, ivBG,
          layoutQrcode, layoutUserinfo, save, title, tvClinicName, tvComment, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
