/*
 * Inflates or wraps the item_waitting_patient_group layout and exposes its root and two text views
 * as typed final fields. Both inflate overloads lead into bind, which checks that every required
 * child exists before it calls the private constructor, so a returned instance never holds a null
 * view. The root is cast to RelativeLayout and is also exposed as rltGroup, so that field and
 * getRoot() return the same object.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemWaittingPatientGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rltGroup;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupNum;

  private ItemWaittingPatientGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rltGroup, @NonNull TextView tvGroupName, @NonNull TextView tvGroupNum) {
    this.rootView = rootView;
    this.rltGroup = rltGroup;
    this.tvGroupName = tvGroupName;
    this.tvGroupNum = tvGroupNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaittingPatientGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaittingPatientGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so parent only supplies layout
    // parameters. Attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_waitting_patient_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaittingPatientGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is taken by cast rather than by lookup because the child search does not test the
      // root itself. A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rltGroup = (RelativeLayout) rootView;

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_num;
      TextView tvGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNum == null) {
        break missingId;
      }

      return new ItemWaittingPatientGroupBinding((RelativeLayout) rootView, rltGroup, tvGroupName,
          tvGroupNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
