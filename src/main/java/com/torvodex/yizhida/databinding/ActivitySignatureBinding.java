/*
 * Holds typed references to the views of the activity_signature layout, so calling code reads
 * fields instead of searching by id. Either inflate method builds R.layout.activity_signature and
 * hands the root to bind. bind looks up fourteen child views in a fixed order and stores them,
 * with the root, in final fields. The private constructor sets each reference once, and it is
 * reached only through bind. If the layout lacks any of the ids, bind throws instead of returning
 * a partly filled object.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivitySignatureBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to FrameLayout, so a layout with another root
   * type fails there with a ClassCastException, but only after every child lookup has succeeded.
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
  public final EditText etRemark;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivFullScreenClear;

  @NonNull
  public final RelativeLayout rltTitle;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final SignaturePad signaturePadFullScreen;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSignature;

  private ActivitySignatureBinding(@NonNull FrameLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnFullScreenConfirm, @NonNull ConstraintLayout cltFullScreen,
      @NonNull ConstraintLayout cltPortrait, @NonNull EditText etRemark, @NonNull ImageView ivBack,
      @NonNull ImageView ivClear, @NonNull ImageView ivFullScreen,
      @NonNull ImageView ivFullScreenClear, @NonNull RelativeLayout rltTitle,
      @NonNull SignaturePad signaturePad, @NonNull SignaturePad signaturePadFullScreen,
      @NonNull TextView tvTitle, @NonNull View viewSignature) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnFullScreenConfirm = btnFullScreenConfirm;
    this.cltFullScreen = cltFullScreen;
    this.cltPortrait = cltPortrait;
    this.etRemark = etRemark;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivFullScreen = ivFullScreen;
    this.ivFullScreenClear = ivFullScreenClear;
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

  /**
   * Uses no parent, so the root receives no layout params from one and is not attached. The caller
   * must place getRoot() into a view hierarchy itself.
   */
  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only to build layout params.
    // Attaching by hand below means bind always receives the inflated root; if the inflater
    // attached it, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_signature, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView and their descendants, never
   * rootView itself. It returns null for every id when rootView is not a ViewGroup.
   */
  @NonNull
  public static ActivitySignatureBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. For
    // example, if both etRemark and tvTitle were absent, etRemark is checked first and is the one
    // reported.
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
      ConstraintLayout cltFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (cltFullScreen == null) {
        break missingId;
      }

      id = R.id.cltPortrait;
      ConstraintLayout cltPortrait = ViewBindings.findChildViewById(rootView, id);
      if (cltPortrait == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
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

      id = R.id.rltTitle;
      RelativeLayout rltTitle = ViewBindings.findChildViewById(rootView, id);
      if (rltTitle == null) {
        break missingId;
      }

      id = R.id.signaturePad;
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

      // Reached only when all fourteen lookups succeeded. The cast of rootView is the last step
      // here that can throw.
      return new ActivitySignatureBinding((FrameLayout) rootView, btnConfirm, btnFullScreenConfirm,
          cltFullScreen, cltPortrait, etRemark, ivBack, ivClear, ivFullScreen, ivFullScreenClear,
          rltTitle, signaturePad, signaturePadFullScreen, tvTitle, viewSignature);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
