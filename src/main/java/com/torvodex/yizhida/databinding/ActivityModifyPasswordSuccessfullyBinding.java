/*
 * Gives typed access to the activity_modify_password_successfully screen: a confirm button and a
 * message TextView under a RelativeLayout root. inflate builds the tree unattached and optionally
 * adds it to parent. bind then checks both children and wraps them, throwing if one is absent.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityModifyPasswordSuccessfullyBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind requires the inflated top element to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvChangeSuccessfully;

  private ActivityModifyPasswordSuccessfullyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextView tvChangeSuccessfully) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvChangeSuccessfully = tvChangeSuccessfully;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordSuccessfullyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_modify_password_successfully, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordSuccessfullyBinding bind(@NonNull View rootView) {
    int id;
    // btn_confirm is checked before tv_change_successfully, so when both are absent the error
    // names btn_confirm.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_change_successfully;
      TextView tvChangeSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSuccessfully == null) {
        break missingId;
      }

      // Both children were found by this point; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ActivityModifyPasswordSuccessfullyBinding((RelativeLayout) rootView, btnConfirm,
          tvChangeSuccessfully);
    }
    // The message has the form "Missing required view with ID: " followed by the
    // package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
