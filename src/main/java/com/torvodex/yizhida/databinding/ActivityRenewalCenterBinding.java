/*
 * Binds the views of the activity_renewal_center layout to typed final fields so callers reach
 * them without their own id lookups. Both inflate overloads inflate the layout and pass its root
 * to bind. bind can also be called alone on a view inflated elsewhere. It looks up each required
 * child by id in a fixed order and only then calls the private constructor. A missing child ends
 * binding with a NullPointerException that names that id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.NoSwipeViewPager;

public final class ActivityRenewalCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Holds a nested LayoutTitleBarBinding built in bind from the included view, not the view
   * itself.
   */
  @NonNull
  public final LayoutTitleBarBinding ilTitleBar;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvClinicName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSysVersion;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final View vDiv;

  @NonNull
  public final NoSwipeViewPager vp;

  /**
   * Private, so instances come only from bind, which passes every argument after checking it is
   * non-null.
   */
  private ActivityRenewalCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull LayoutTitleBarBinding ilTitleBar,
      @NonNull ImageView ivSearch, @NonNull TabLayout tl, @NonNull TextView tvAdd,
      @NonNull TextView tvClinicName, @NonNull TextView tvCount, @NonNull TextView tvDate,
      @NonNull TextView tvSysVersion, @NonNull TextView tvVolume, @NonNull View vDiv,
      @NonNull NoSwipeViewPager vp) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ilTitleBar = ilTitleBar;
    this.ivSearch = ivSearch;
    this.tl = tl;
    this.tvAdd = tvAdd;
    this.tvClinicName = tvClinicName;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvSysVersion = tvSysVersion;
    this.tvVolume = tvVolume;
    this.vDiv = vDiv;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenewalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that bind receives the layout's own root rather
    // than the parent. The parent is still passed so the root gets layout params generated from
    // it.
    View root = inflater.inflate(R.layout.activity_renewal_center, parent, false);
    // A true attachToParent needs a non-null parent, or this fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewalCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the throw below, so only a complete pass reaches the return.
    missingId: {
      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ilTitleBar;
      // The included title bar is found as a plain View and then wrapped, because the field type
      // is its binding.
      View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_ilTitleBar = LayoutTitleBarBinding.bind(ilTitleBar);

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvClinicName;
      TextView tvClinicName = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicName == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSysVersion;
      TextView tvSysVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSysVersion == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.vDiv;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      id = R.id.vp;
      NoSwipeViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout. Any other type throws ClassCastException
      // here, even after every lookup has succeeded.
      return new ActivityRenewalCenterBinding((ConstraintLayout) rootView, clTop,
          binding_ilTitleBar, ivSearch, tl, tvAdd, tvClinicName, tvCount, tvDate, tvSysVersion,
          tvVolume, vDiv, vp);
    }
    // Example: if tvCount is absent, id still holds R.id.tvCount, tvDate and the later views are
    // never looked up, and the message carries tvCount's name in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
