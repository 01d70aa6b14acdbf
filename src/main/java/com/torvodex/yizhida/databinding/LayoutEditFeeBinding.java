/*
 * Binds the layout_edit_fee layout, a ConstraintLayout with one EditText and two TextViews, to
 * typed fields. The inflate overloads inflate the resource and send the root to bind. bind looks
 * up etOrigin, originYuan and tvOrigin in that order. It returns a binding only when all three
 * exist; otherwise it throws a NullPointerException with the name of the first id not found.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutEditFeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etOrigin;

  @NonNull
  public final TextView originYuan;

  @NonNull
  public final TextView tvOrigin;

  private LayoutEditFeeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etOrigin,
      @NonNull TextView originYuan, @NonNull TextView tvOrigin) {
    this.rootView = rootView;
    this.etOrigin = etOrigin;
    this.originYuan = originYuan;
    this.tvOrigin = tvOrigin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a non-null parent supplies the root's layout params, and
    // attaching is done below if requested.
    View root = inflater.inflate(R.layout.layout_edit_fee, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditFeeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the view that could not be found.
    missingId: {
      id = R.id.etOrigin;
      EditText etOrigin = ViewBindings.findChildViewById(rootView, id);
      if (etOrigin == null) {
        break missingId;
      }

      id = R.id.originYuan;
      TextView originYuan = ViewBindings.findChildViewById(rootView, id);
      if (originYuan == null) {
        break missingId;
      }

      id = R.id.tvOrigin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new LayoutEditFeeBinding((ConstraintLayout) rootView, etOrigin, originYuan, tvOrigin);
    }
    // Example: if only tvOrigin is missing, the two earlier lookups succeed, id equals
    // R.id.tvOrigin, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
