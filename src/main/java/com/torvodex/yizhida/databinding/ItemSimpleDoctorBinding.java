/*
 * Binds the item_simple_doctor layout, a RelativeLayout root with a single TextView found by
 * R.id.doctor_name. Both inflate overloads call bind on the inflated root, and bind throws with
 * the resource name of doctor_name when that child is absent.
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

public final class ItemSimpleDoctorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView doctorName;

  private ItemSimpleDoctorBinding(@NonNull RelativeLayout rootView, @NonNull TextView doctorName) {
    this.rootView = rootView;
    this.doctorName = doctorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the root as the return value, so bind receives the layout
    // root; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_simple_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleDoctorBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // With only one child, this block either returns a binding or breaks with id equal to
    // R.id.doctor_name.
    missingId: {
      id = R.id.doctor_name;
      TextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout raises ClassCastException here.
      return new ItemSimpleDoctorBinding((RelativeLayout) rootView, doctorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
