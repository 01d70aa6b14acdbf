/*
 * Binds the item_video_tutorial_child layout, exposing an enter icon and a list-item label under a
 * RelativeLayout root. inflate creates the tree and passes the root to bind. bind looks up
 * iv_enter, then lblListItem, and throws naming the first one missing.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemVideoTutorialChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final TextView lblListItem;

  /**
   * Private, so a caller gets an instance only from inflate or bind, after both children have been
   * found.
   */
  private ItemVideoTutorialChildBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEnter,
      @NonNull TextView lblListItem) {
    this.rootView = rootView;
    this.ivEnter = ivEnter;
    this.lblListItem = lblListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTutorialChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind gets the layout root; addView below attaches it only when
   * asked, which needs a non-null parent.
   */
  @NonNull
  public static ItemVideoTutorialChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_tutorial_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTutorialChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if both ids are absent the exception names iv_enter.
      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.lblListItem;
      TextView lblListItem = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, which happens only after
      // both lookups succeed.
      return new ItemVideoTutorialChildBinding((RelativeLayout) rootView, ivEnter, lblListItem);
    }
    // id is the one whose lookup returned null, turned here into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
