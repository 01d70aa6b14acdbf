/*
 * Binds the dialog_two_button layout, a ConstraintLayout root with three TextViews and two plain
 * Views. Inflating runs through bind, which resolves tvContent, tvLeft, tvRight, vBottomDiv and
 * vTopDiv in that order. The binding exists only if every view was found; otherwise a
 * NullPointerException names the first missing id.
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

public final class DialogTwoButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * vBottomDiv and vTopDiv are typed as plain View, so the binding accepts any widget class the
   * layout uses for them.
   */
  @NonNull
  public final View vBottomDiv;

  @NonNull
  public final View vTopDiv;

  private DialogTwoButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull View vBottomDiv, @NonNull View vTopDiv) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.vBottomDiv = vBottomDiv;
    this.vTopDiv = vTopDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for LayoutParams during inflation; the optional addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the earliest in this
      // order appears in the error.
      id = R.id.vBottomDiv;
      View vBottomDiv = ViewBindings.findChildViewById(rootView, id);
      if (vBottomDiv == null) {
        break missingId;
      }

      id = R.id.vTopDiv;
      View vTopDiv = ViewBindings.findChildViewById(rootView, id);
      if (vTopDiv == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null. The root is cast to
      // ConstraintLayout, which throws ClassCastException for any other root type.
      return new DialogTwoButtonBinding((ConstraintLayout) rootView, tvContent, tvLeft, tvRight,
          vBottomDiv, vTopDiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
