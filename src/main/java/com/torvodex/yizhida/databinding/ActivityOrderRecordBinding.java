/*
 * Holds typed references to the views of the activity_order_record layout: a title bar include, a
 * LuRecyclerView and a SuperSwipeRefreshLayout under a ConstraintLayout root. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so an instance
 * exists only once all three views have been found.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.SuperSwipeRefreshLayout;

public final class ActivityOrderRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding ilTitleBar;

  @NonNull
  public final LuRecyclerView lrv;

  @NonNull
  public final SuperSwipeRefreshLayout refreshLayout;

  private ActivityOrderRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBarBinding ilTitleBar, @NonNull LuRecyclerView lrv,
      @NonNull SuperSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ilTitleBar = ilTitleBar;
    this.lrv = lrv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. Attaching is done separately so
    // that bind always receives the new root. A null parent with attachToParent true throws on
    // addView.
    View root = inflater.inflate(R.layout.activity_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRecordBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // A failed lookup breaks to the throw below, so the first absent id in lookup order is the one
    // reported.
    missingId: {
      id = R.id.ilTitleBar;
      View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
      // The include is found as a plain View and then wrapped by LayoutTitleBarBinding.bind, which
      // gives ilTitleBar typed access to its children.
      LayoutTitleBarBinding binding_ilTitleBar = LayoutTitleBarBinding.bind(ilTitleBar);

      id = R.id.lrv;
      LuRecyclerView lrv = ViewBindings.findChildViewById(rootView, id);
      if (lrv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SuperSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityOrderRecordBinding((ConstraintLayout) rootView, binding_ilTitleBar, lrv,
          refreshLayout);
    }
    // getResourceName returns package:type/entry, so a missing list is reported with a name ending
    // in id/lrv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
