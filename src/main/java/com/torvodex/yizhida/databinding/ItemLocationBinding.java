/*
 * Binds the item_location layout, a LinearLayout root holding one TextView, so callers reach that
 * TextView through the locationName field. inflate builds the tree, and bind checks for the single
 * child. If the child is absent, bind throws a NullPointerException with its resource name.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationName;

  private ItemLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView locationName) {
    this.rootView = rootView;
    this.locationName = locationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    // With one child to check, the id is used directly instead of the labeled-block pattern the
    // other bindings use for several lookups.
    TextView locationName = ViewBindings.findChildViewById(rootView, R.id.location_name);
    if (locationName == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.location_name)));
    }

    // rootView must be a LinearLayout or this cast throws ClassCastException.
    return new ItemLocationBinding((LinearLayout) rootView, locationName);
  }
}
