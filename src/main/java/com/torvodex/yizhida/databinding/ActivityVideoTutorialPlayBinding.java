/*
 * Binds the activity_video_tutorial_play layout's five required views, including a WebView, to
 * typed final fields. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up iv_back, ivRefresh, title, tv_title and wv_video in that order and constructs the
 * binding only if all of them exist. getRoot returns the root as a RelativeLayout for use as the
 * content view.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityVideoTutorialPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as the platform WebView type, so callers configure and load it directly through this
   * field.
   */
  @NonNull
  public final WebView wvVideo;

  private ActivityVideoTutorialPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivRefresh, @NonNull RelativeLayout title,
      @NonNull TextView tvTitle, @NonNull WebView wvVideo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.title = title;
    this.tvTitle = tvTitle;
    this.wvVideo = wvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTutorialPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTutorialPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root even when a parent is given.
    // When attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_video_tutorial_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTutorialPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks stop at the first view that is absent, and id keeps that view's id. For example,
    // if wv_video is the only missing view, the four earlier lookups succeed and the message names
    // wv_video.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_video;
      WebView wvVideo = ViewBindings.findChildViewById(rootView, id);
      if (wvVideo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws a ClassCastException after
      // all lookups have succeeded.
      return new ActivityVideoTutorialPlayBinding((RelativeLayout) rootView, ivBack, ivRefresh,
          title, tvTitle, wvVideo);
    }
    // Turns the missing id into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
