/*
 * Binds the children of the activity_rota layout to typed final fields under a RelativeLayout
 * root. The views are two ImageViews, a LinearLayout, a ListView and a TextView. inflate passes
 * the inflated root to bind. bind checks the five ids in a fixed order and builds the instance
 * only if all are found, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityRotaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLastWeek;

  @NonNull
  public final ImageView ivNextWeek;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ListView lvRota;

  @NonNull
  public final TextView tvTimes;

  /**
   * Private, so every instance comes from bind with all five views checked for null.
   */
  private ActivityRotaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLastWeek,
      @NonNull ImageView ivNextWeek, @NonNull LinearLayout llTitle, @NonNull ListView lvRota,
      @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.ivLastWeek = ivLastWeek;
    this.ivNextWeek = ivNextWeek;
    this.llTitle = llTitle;
    this.lvRota = lvRota;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRotaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root. It attaches by hand only when
    // requested.
    View root = inflater.inflate(R.layout.activity_rota, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRotaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw with id still holding the id that was not found.
    missingId: {
      // The mixed-case id iv_lastWeek maps to the field ivLastWeek, and iv_nextWeek maps to
      // ivNextWeek.
      id = R.id.iv_lastWeek;
      ImageView ivLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivLastWeek == null) {
        break missingId;
      }

      id = R.id.iv_nextWeek;
      ImageView ivNextWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivNextWeek == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lv_rota;
      ListView lvRota = ViewBindings.findChildViewById(rootView, id);
      if (lvRota == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityRotaBinding((RelativeLayout) rootView, ivLastWeek, ivNextWeek, llTitle,
          lvRota, tvTimes);
    }
    // Example: if lv_rota is absent, tv_times is never checked and the message names lv_rota
    // through getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
