/*
 * Wraps the layout R.layout.activity_inventory_list_info in an object with one typed field per
 * required child. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by id, wraps the title bar child with LayoutTitleBarBinding.bind, and calls the
 * private constructor only after every lookup has succeeded. So any instance that exists holds
 * non-null views, and getRoot returns the LinearLayout that the lookups searched.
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

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.torvodex.yizhida.R;

public final class ActivityInventoryListInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds the result of LayoutTitleBarBinding.bind on the found child, not the child
   * View itself, so it is typed as that binding class.
   */
  @NonNull
  public final LayoutTitleBarBinding ilTitleBar;

  @NonNull
  public final LuRecyclerView lrv;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvSpecification;

  private ActivityInventoryListInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding ilTitleBar, @NonNull LuRecyclerView lrv,
      @NonNull TextView tvDrugName, @NonNull TextView tvManufacturer,
      @NonNull TextView tvSpecification) {
    this.rootView = rootView;
    this.ilTitleBar = ilTitleBar;
    this.lrv = lrv;
    this.tvDrugName = tvDrugName;
    this.tvManufacturer = tvManufacturer;
    this.tvSpecification = tvSpecification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. That way LayoutInflater returns the layout's own root,
    // which bind needs, instead of the parent. parent only supplies layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_inventory_list_info, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryListInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      View ilTitleBar;
      id = R.id.ilTitleBar;
      ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_ilTitleBar = LayoutTitleBarBinding.bind(ilTitleBar);

      id = R.id.lrv;
      LuRecyclerView lrv = ViewBindings.findChildViewById(rootView, id);
      if (lrv == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_manufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tv_specification;
      TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout. Any other root type fails here
      // with ClassCastException.
      return new ActivityInventoryListInfoBinding((LinearLayout) rootView, binding_ilTitleBar, lrv,
          tvDrugName, tvManufacturer, tvSpecification);
    }
    // id still holds the lookup that failed. For example, if tv_manufacturer is absent, the first
    // three lookups pass and the break skips the constructor. getResourceName then turns the id
    // into a name of the form package:id/tv_manufacturer for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
