/*
 * Holds typed references to the item_expandable_empty layout: a LinearLayout root, an ImageView, a
 * RelativeLayout container and a TextView. Callers obtain an instance from inflate, which inflates
 * the layout and delegates to bind, or call bind on a view they already have. bind resolves the
 * three children in a fixed order and fails on the first one it cannot find, so a holder is never
 * built with a null field.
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

public final class ItemExpandableEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNopeople;

  @NonNull
  public final RelativeLayout rltContainer;

  @NonNull
  public final TextView tvTips;

  private ItemExpandableEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNopeople, @NonNull RelativeLayout rltContainer,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivNopeople = ivNopeople;
    this.rltContainer = rltContainer;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandableEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandableEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the parent's layout
    // parameters on the root, while returning the root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_expandable_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandableEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The label and the local String below share the name missingId, which Java allows because
    // labels have their own namespace. For example, if iv_nopeople is found but rltContainer is
    // not, the block exits with id equal to R.id.rltContainer, and tv_tips is never searched.
    missingId: {
      id = R.id.iv_nopeople;
      ImageView ivNopeople = ViewBindings.findChildViewById(rootView, id);
      if (ivNopeople == null) {
        break missingId;
      }

      id = R.id.rltContainer;
      RelativeLayout rltContainer = ViewBindings.findChildViewById(rootView, id);
      if (rltContainer == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root element in the layout would throw
      // ClassCastException.
      return new ItemExpandableEmptyBinding((LinearLayout) rootView, ivNopeople, rltContainer,
          tvTips);
    }
    // getResourceName returns the id's full "package:type/entry" name, so the exception text
    // identifies which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
