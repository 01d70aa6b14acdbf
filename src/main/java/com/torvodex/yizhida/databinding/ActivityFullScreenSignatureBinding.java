/*
 * Binds the activity_full_screen_signature layout to a holder of a button, an image view and a
 * SignaturePad from the gcacace signature pad library, under a ConstraintLayout root. The inflate
 * overloads create the views and delegate to bind. bind resolves the three ids in order and either
 * builds the binding or throws, naming the first id not found.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.torvodex.yizhida.R;

public final class ActivityFullScreenSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClear;

  /**
   * Typed as the library's SignaturePad, so the view with this id must be that class for bind's
   * typed lookup to hold.
   */
  @NonNull
  public final SignaturePad signaturePad;

  private ActivityFullScreenSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivClear, @NonNull SignaturePad signaturePad) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClear = ivClear;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the root rather than parent. The explicit addView
    // then attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_full_screen_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenSignatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.signaturePad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      return new ActivityFullScreenSignatureBinding((ConstraintLayout) rootView, btnConfirm,
          ivClear, signaturePad);
    }
    // For example, a layout lacking only signaturePad passes the btnConfirm and ivClear checks and
    // leaves id at R.id.signaturePad. The thrown message then ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
