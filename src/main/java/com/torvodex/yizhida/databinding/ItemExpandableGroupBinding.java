/*
 * Wraps the item_expandable_group layout in an object whose final fields reference its
 * LinearLayout root and five children: an arrow ImageView, a RelativeLayout container, two
 * TextViews and a plain View. inflate creates the view tree and passes its root to bind. bind
 * performs the five id lookups in order and either returns a fully populated holder or throws
 * naming the first id it failed to find. The fields never change after construction, so one
 * instance stays tied to one inflated root.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemExpandableGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rltContainer;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupNum;

  /**
   * Declared as a plain View, so any view class carrying the viewMargin id satisfies the lookup.
   */
  @NonNull
  public final View viewMargin;

  private ItemExpandableGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout rltContainer, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupNum, @NonNull View viewMargin) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rltContainer = rltContainer;
    this.tvGroupName = tvGroupName;
    this.tvGroupNum = tvGroupNum;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandableGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandableGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; when attachToParent is true it is then added with
    // addView. That call requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_expandable_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandableGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches below rootView, and each failure jumps straight to the throw with id
    // naming the id that was not found. For example, if ivArrow, rltContainer and tv_group_name
    // are found but tv_group_num is not, the message names tv_group_num, and viewMargin is not
    // looked up.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rltContainer;
      RelativeLayout rltContainer = ViewBindings.findChildViewById(rootView, id);
      if (rltContainer == null) {
        break missingId;
      }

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

      id = R.id.viewMargin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      // The five local views are passed in the same order as the constructor parameters. The root
      // is cast to LinearLayout, which throws ClassCastException if the layout's root is another
      // type.
      return new ItemExpandableGroupBinding((LinearLayout) rootView, ivArrow, rltContainer,
          tvGroupName, tvGroupNum, viewMargin);
    }
    // Reached only by a break, so id here is always the id of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
