/*
 * Holds three views of the activity_schedule_setting layout in typed final fields. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds ll_item, llt_diagnosis and
 * scrollView in that order and builds the binding only when all three exist; otherwise the first
 * missing id is named in a NullPointerException.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityScheduleSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout lltDiagnosis;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private so instances come only from bind; llItem and lltDiagnosis are both LinearLayout, so
   * their order in the call at the end of bind must match.
   */
  private ActivityScheduleSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull LinearLayout lltDiagnosis,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.lltDiagnosis = lltDiagnosis;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the root itself, with layout params from
    // parent; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_schedule_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llt_diagnosis;
      LinearLayout lltDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (lltDiagnosis == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The generic result is cast to NestedScrollView on assignment, so another view class under
      // scrollView throws ClassCastException here.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivityScheduleSettingBinding((LinearLayout) rootView, llItem, lltDiagnosis,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
