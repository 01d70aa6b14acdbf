/*
 * Binds the activity_common_titlebar layout: inflate builds the tree, and bind collects the root
 * plus the stub_content ViewStub and the titleBar view, throwing a NullPointerException that names
 * the first id not found. Nothing here inflates the ViewStub, so stubContent refers to the stub
 * itself.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.TitleBar;

public final class ActivityCommonTitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lltRoot;

  @NonNull
  public final ViewStub stubContent;

  @NonNull
  public final TitleBar titleBar;

  /**
   * lltRoot and rootView receive the same object, so getRoot() and lltRoot return one view.
   */
  private ActivityCommonTitlebarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lltRoot, @NonNull ViewStub stubContent, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.lltRoot = lltRoot;
    this.stubContent = stubContent;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind always receives the layout root, not the
    // parent LayoutInflater returns when attaching.
    View root = inflater.inflate(R.layout.activity_common_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonTitlebarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root itself fills this field, so it needs no lookup or null check; a root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout lltRoot = (LinearLayout) rootView;

      // If stub_content is missing, titleBar is never looked up and the error names stub_content.
      id = R.id.stub_content;
      ViewStub stubContent = ViewBindings.findChildViewById(rootView, id);
      if (stubContent == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityCommonTitlebarBinding((LinearLayout) rootView, lltRoot, stubContent,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
