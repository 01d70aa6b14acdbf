/*
 * Binds the fragment_passing layout, a ConstraintLayout root with three text views and two plain
 * views, to final fields. inflate builds the tree and passes its root to bind, which resolves all
 * five children by id and throws a NullPointerException naming the first one that is absent.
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

public final class FragmentPassingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * Both divider fields are typed as plain View because bind looks them up without a narrower
   * type, so any view class at vBottomDiv or vTopDiv is accepted.
   */
  @NonNull
  public final View vBottomDiv;

  @NonNull
  public final View vTopDiv;

  private FragmentPassingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull View vBottomDiv,
      @NonNull View vTopDiv) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.vBottomDiv = vBottomDiv;
    this.vTopDiv = vTopDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so root is this layout's own root view. Attaching happens
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_passing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassingBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which names it in the exception below.
    int id;
    // Order decides the report: tvCancel is checked first and vTopDiv last, so when several ids
    // are missing, only the earliest is named.
    missingId: {
      id = R.id.tvCancel;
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

      // The root is cast only after the checks, so a root that is not a ConstraintLayout throws
      // ClassCastException even with all five children present.
      return new FragmentPassingBinding((ConstraintLayout) rootView, tvCancel, tvConfirm, tvContent,
          vBottomDiv, vTopDiv);
    }
    // id is still the missing view's id, and its resource name is joined onto the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
