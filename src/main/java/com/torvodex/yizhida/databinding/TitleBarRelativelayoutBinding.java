/*
 * Binds the title_bar_relativelayout layout, a RelativeLayout root holding two images, an inner
 * list layout and a badge TextView. inflate builds the tree and passes it to bind, which looks up
 * four children by id and throws a NullPointerException naming the first one missing. The
 * rltLayout field is not looked up at all; it is the root itself.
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

/**
 * Provides direct references to all the views in title_bar_relativelayout.xml
 */
public final class TitleBarRelativelayoutBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView imgView;

  @NonNull public final ImageView ivSearch;

  /**
   * Same object as rootView. bind assigns it by casting the root, not by searching for an id.
   */
  @NonNull public final RelativeLayout rltLayout;

  @NonNull public final RelativeLayout rltList;

  @NonNull public final TextView tvBadge;

  private TitleBarRelativelayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgView, @NonNull ImageView ivSearch, @NonNull RelativeLayout rltLayout,
      @NonNull RelativeLayout rltList, @NonNull TextView tvBadge) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.ivSearch = ivSearch;
    this.rltLayout = rltLayout;
    this.rltList = rltList;
    this.tvBadge = tvBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarRelativelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarRelativelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attachToRoot is false. A true
    // attachToParent needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.title_bar_relativelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarRelativelayoutBinding bind(@NonNull View rootView) {
    int id;
    // id records the current lookup so that the throw after the block can name the missing child.
    // A break skips the remaining lookups.
    missingId: {
      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // No id is assigned for this step, so a failure always reports the id of a lookup, never
      // this one. The cast throws ClassCastException for a root that is not a RelativeLayout,
      // before rlt_list is searched.
      RelativeLayout rltLayout = (RelativeLayout) rootView;

      id = R.id.rlt_list;
      RelativeLayout rltList = ViewBindings.findChildViewById(rootView, id);
      if (rltList == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      return new TitleBarRelativelayoutBinding((RelativeLayout) rootView, imgView, ivSearch,
          rltLayout, rltList, tvBadge);
    }
    // Example: if imgView and iv_search are found but rlt_list is missing, id is R.id.rlt_list
    // here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
