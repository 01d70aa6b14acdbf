/*
 * Binds the activity_employee_signature layout, rooted at a FrameLayout, to fourteen fields: two
 * SignaturePad drawing views from the signature-pad library, two ConstraintLayout containers, two
 * buttons, a title row and several image and text views. inflate builds the tree and hands it to
 * bind, which resolves every id in a fixed order and throws a NullPointerException naming the
 * first one absent. Both containers and both pads are required in the same tree, so removing
 * either from the layout makes bind fail.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.torvodex.yizhida.R;

public final class ActivityEmployeeSignatureBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as FrameLayout so callers get the root without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnFullScreenConfirm;

  @NonNull
  public final ConstraintLayout cltFullScreen;

  @NonNull
  public final ConstraintLayout cltPortrait;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivFullScreenClear;

  @NonNull
  public final ImageView ivSignature;

  @NonNull
  public final RelativeLayout rltTitle;

  /**
   * signaturePad and signaturePadFullScreen are distinct instances found under different ids; this
   * class only holds them and adds no link between them.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final SignaturePad signaturePadFullScreen;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so only the presence of the id is checked, not its class.
   */
  @NonNull
  public final View viewSignature;

  private ActivityEmployeeSignatureBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnFullScreenConfirm,
      @NonNull ConstraintLayout cltFullScreen, @NonNull ConstraintLayout cltPortrait,
      @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull ImageView ivFullScreen,
      @NonNull ImageView ivFullScreenClear, @NonNull ImageView ivSignature,
      @NonNull RelativeLayout rltTitle, @NonNull SignaturePad signaturePad,
      @NonNull SignaturePad signaturePadFullScreen, @NonNull TextView tvTitle,
      @NonNull View viewSignature) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnFullScreenConfirm = btnFullScreenConfirm;
    this.cltFullScreen = cltFullScreen;
    this.cltPortrait = cltPortrait;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivFullScreen = ivFullScreen;
    this.ivFullScreenClear = ivFullScreenClear;
    this.ivSignature = ivSignature;
    this.rltTitle = rltTitle;
    this.signaturePad = signaturePad;
    this.signaturePadFullScreen = signaturePadFullScreen;
    this.tvTitle = tvTitle;
    this.viewSignature = viewSignature;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching to the addView below, which needs a non-null parent when
    // attachToParent is true; the parent still supplies layout params during inflation.
    View root = inflater.inflate(R.layout.activity_employee_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeSignatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the view that failed; for
    // example, if btnConfirm is found but btnFullScreenConfirm is not, the message names
    // btnFullScreenConfirm's resource.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnFullScreenConfirm;
      Button btnFullScreenConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreenConfirm == null) {
        break missingId;
      }

      id = R.id.cltFullScreen;
      // The typed local casts the found view, so an id present but on a view of another class
      // throws ClassCastException here instead of the missing-view error.
      ConstraintLayout cltFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (cltFullScreen == null) {
        break missingId;
      }

      id = R.id.cltPortrait;
      ConstraintLayout cltPortrait = ViewBindings.findChildViewById(rootView, id);
      if (cltPortrait == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.ivFullScreenClear;
      ImageView ivFullScreenClear = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreenClear == null) {
        break missingId;
      }

      id = R.id.ivSignature;
      ImageView ivSignature = ViewBindings.findChildViewById(rootView, id);
      if (ivSignature == null) {
        break missingId;
      }

      id = R.id.rltTitle;
      RelativeLayout rltTitle = ViewBindings.findChildViewById(rootView, id);
      if (rltTitle == null) {
        break missingId;
      }

      id = R.id.signaturePad;
      // The view under this id must be a SignaturePad or subclass; any other class fails the cast
      // with ClassCastException.
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.signaturePadFullScreen;
      SignaturePad signaturePadFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadFullScreen == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSignature;
      View viewSignature = ViewBindings.findChildViewById(rootView, id);
      if (viewSignature == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root class throws ClassCastException.
      return new ActivityEmployeeSignatureBinding((FrameLayout) rootView, btnConfirm,
          btnFullScreenConfirm, cltFullScreen, cltPortrait, ivBack, ivClear, ivFullScreen,
          ivFullScreenClear, ivSignature, rltTitle, signaturePad, signaturePadFullScreen, tvTitle,
          viewSignature);
    }
    // getResourceName converts the int id to its package:id/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
