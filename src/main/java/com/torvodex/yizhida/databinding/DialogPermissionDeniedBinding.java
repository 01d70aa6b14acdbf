/*
 * Binds the dialog_permission_denied layout and exposes its cancel, confirm, content and title
 * text views as final public fields. Inflating goes through the two inflate methods, which both
 * finish in bind. Bind can also take an already inflated tree; it looks up the four ids in turn
 * and throws at the first absent one, so no partly filled binding is ever returned.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

/**
 * Binding for R.layout.dialog_permission_denied: the root ConstraintLayout and each of its views with an id.
 */
public final class DialogPermissionDeniedBinding implements ViewBinding {
  /**
   * Held privately and exposed by getRoot; bind's cast means the layout root must be a
   * ConstraintLayout or a ClassCastException follows once the lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogPermissionDeniedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller must add the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent; attaching is left to the addView
    // call, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.dialog_permission_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionDeniedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break id names the view that failed;
    // tvTitle is tried last, so it is reported only when the first three are all present.
    missingId: {
      id = R.id.tvCancel;
      // ViewBindings.findChildViewById returns null when no view under rootView has this id; a
      // view with the id but another class fails here with ClassCastException instead.
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPermissionDeniedBinding((ConstraintLayout) rootView,
          tvCancel,
          tvConfirm,
          tvContent,
          tvTitle);
    }
    // Reached only by a break out of the block above; the resource name makes the message point at
    // the exact id missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
