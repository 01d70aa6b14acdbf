/*
 * Holds typed references to the views of the footer_refresh layout: an image, a progress bar and a
 * text inside a RelativeLayout root. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up each child by id in a fixed order and either builds the binding or throws
 * with the id of the first child it could not find.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class FooterRefreshBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pullToLoadImage;

  @NonNull
  public final ProgressBar pullToLoadProgress;

  @NonNull
  public final TextView pullToLoadText;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child, so this header is the whole footer.
   */
  @NonNull
  public final RelativeLayout pullToRefreshHeader;

  private FooterRefreshBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView pullToLoadImage, @NonNull ProgressBar pullToLoadProgress,
      @NonNull TextView pullToLoadText, @NonNull RelativeLayout pullToRefreshHeader) {
    this.rootView = rootView;
    this.pullToLoadImage = pullToLoadImage;
    this.pullToLoadProgress = pullToLoadProgress;
    this.pullToLoadText = pullToLoadText;
    this.pullToRefreshHeader = pullToRefreshHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree: with a null parent the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout params and attaching
    // happens on the next lines; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterRefreshBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pull_to_load_image;
      // ViewBindings.findChildViewById searches the root's child subtrees but not the root itself,
      // and returns null when the root is not a ViewGroup.
      ImageView pullToLoadImage = ViewBindings.findChildViewById(rootView, id);
      if (pullToLoadImage == null) {
        break missingId;
      }

      id = R.id.pull_to_load_progress;
      ProgressBar pullToLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pullToLoadProgress == null) {
        break missingId;
      }

      id = R.id.pull_to_load_text;
      TextView pullToLoadText = ViewBindings.findChildViewById(rootView, id);
      if (pullToLoadText == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot hit the missing-id path; the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout pullToRefreshHeader = (RelativeLayout) rootView;

      return new FooterRefreshBinding((RelativeLayout) rootView, pullToLoadImage,
          pullToLoadProgress, pullToLoadText, pullToRefreshHeader);
    }
    // getResourceName returns the package:type/entry form, so a missing text view gives a message
    // ending in ":id/pull_to_load_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
