/*
 * Gives typed access to five TextViews inside a ConstraintLayout, with IDs tvApprovalNumber,
 * tvExpireDate, tvProvider, tvSpecification and tvTableMedicineName. The root comes either from
 * inflate, which builds the layout and may attach it to a parent, or from an existing view passed
 * to bind. bind searches the five IDs in that order and constructs the binding only when none is
 * missing.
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

public final class TestTablayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvApprovalNumber;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvTableMedicineName;

  /**
   * Private, so an instance exists only after bind has found all five views non-null.
   */
  private TestTablayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvApprovalNumber, @NonNull TextView tvExpireDate,
      @NonNull TextView tvProvider, @NonNull TextView tvSpecification,
      @NonNull TextView tvTableMedicineName) {
    this.rootView = rootView;
    this.tvApprovalNumber = tvApprovalNumber;
    this.tvExpireDate = tvExpireDate;
    this.tvProvider = tvProvider;
    this.tvSpecification = tvSpecification;
    this.tvTableMedicineName = tvTableMedicineName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the inflater from attaching the view while still letting it
    // take layout params from parent.
    View root = inflater.inflate(R.layout.test_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestTablayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup leaves the block early, and the lookups after it are skipped.
    missingId: {
      id = R.id.tvApprovalNumber;
      TextView tvApprovalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalNumber == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tvSpecification;
      TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }

      id = R.id.tvTableMedicineName;
      TextView tvTableMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (tvTableMedicineName == null) {
        break missingId;
      }

      return new TestTablayoutBinding((ConstraintLayout) rootView, tvApprovalNumber, tvExpireDate,
          tvProvider, tvSpecification, tvTableMedicineName);
    }
    // Example: if the first four TextViews exist but tvTableMedicineName does not, the fifth
    // lookup breaks out with id equal to R.id.tvTableMedicineName, and the NullPointerException
    // message is the fixed prefix followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
