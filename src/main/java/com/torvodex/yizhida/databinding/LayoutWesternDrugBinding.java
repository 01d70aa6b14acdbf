/*
 * Binds the children of a layout that is inflated straight into a caller-supplied parent, so the
 * binding's root is that parent rather than a view of its own. inflate requires the parent,
 * inflates the layout into it and binds the parent. bind then finds the ConstraintLayout,
 * ImageView, RecyclerView and four TextViews by ID. Unlike the other bindings here, there is no
 * parentless inflate overload and no attach flag.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

import java.util.Objects;

public final class LayoutWesternDrugBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast, because it is whatever parent the caller passed to inflate
   * or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout cltRoot;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvRemark;

  private LayoutWesternDrugBinding(@NonNull View rootView, @NonNull ConstraintLayout cltRoot,
      @NonNull ImageView ivEdit, @NonNull RecyclerView rv, @NonNull TextView tvCount,
      @NonNull TextView tvDirection, @NonNull TextView tvGroupName, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.cltRoot = cltRoot;
    this.ivEdit = ivEdit;
    this.rv = rv;
    this.tvCount = tvCount;
    this.tvDirection = tvDirection;
    this.tvGroupName = tvGroupName;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWesternDrugBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException whose message is parent, before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, which is why the parent
    // itself, not the returned view, is handed to bind.
    inflater.inflate(R.layout.layout__western_drug, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutWesternDrugBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cltRoot;
      ConstraintLayout cltRoot = ViewBindings.findChildViewById(rootView, id);
      if (cltRoot == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      // The field tvGroupName is looked up under the resource ID tv_group_name, unlike the
      // camel-case IDs around it.
      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      return new LayoutWesternDrugBinding(rootView, cltRoot, ivEdit, rv, tvCount, tvDirection,
          tvGroupName, tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
