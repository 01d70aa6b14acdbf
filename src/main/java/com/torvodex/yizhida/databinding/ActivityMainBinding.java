/*
 * Binds the activity_main layout, whose top view is a DragLayout, to typed fields for its content
 * area, its left panel and its navigation radio group. inflate creates the layout and passes its
 * root to bind. bind checks the three child ids in order and throws a NullPointerException naming
 * the first absent one; otherwise it builds an instance whose fields never change.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.DragLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DragLayout rootView;

  @NonNull
  public final DragLayout dragLayout;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout mainLeft;

  @NonNull
  public final RadioGroup rgNavigation;

  private ActivityMainBinding(@NonNull DragLayout rootView, @NonNull DragLayout dragLayout,
      @NonNull RelativeLayout layoutContent, @NonNull RelativeLayout mainLeft,
      @NonNull RadioGroup rgNavigation) {
    this.rootView = rootView;
    this.dragLayout = dragLayout;
    this.layoutContent = layoutContent;
    this.mainLeft = mainLeft;
    this.rgNavigation = rgNavigation;
  }

  @Override
  @NonNull
  public DragLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's own root. The parent, if given, only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast directly instead of being found by id, because findChildViewById searches
      // only descendants. A root that is not a DragLayout fails here with a ClassCastException
      // before any child is checked.
      DragLayout dragLayout = (DragLayout) rootView;

      // id is set before each lookup, so a break leaves it on the first missing id; for example,
      // with layout_content present but main_left absent, the exception names main_left.
      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.main_left;
      RelativeLayout mainLeft = ViewBindings.findChildViewById(rootView, id);
      if (mainLeft == null) {
        break missingId;
      }

      id = R.id.rg_navigation;
      RadioGroup rgNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rgNavigation == null) {
        break missingId;
      }

      return new ActivityMainBinding((DragLayout) rootView, dragLayout, layoutContent, mainLeft,
          rgNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
