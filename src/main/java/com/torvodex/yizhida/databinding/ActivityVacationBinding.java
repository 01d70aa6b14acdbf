/*
 * Binds the activity_vacation layout, whose root is a LinearLayout, to a typed field holding its
 * single list. The inflate overloads inflate the layout and pass its root to bind, which looks up
 * lv_vacation and builds the binding. If that view is absent, bind throws instead.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityVacationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvVacation;

  private ActivityVacationBinding(@NonNull LinearLayout rootView, @NonNull ListView lvVacation) {
    this.rootView = rootView;
    this.lvVacation = lvVacation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVacationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVacationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind always receives the layout root. A non-null parent only
    // supplies layout params, and it is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vacation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVacationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With one required view, a break here always means lv_vacation was missing, so the error
    // message below names that id.
    missingId: {
      id = R.id.lv_vacation;
      ListView lvVacation = ViewBindings.findChildViewById(rootView, id);
      if (lvVacation == null) {
        break missingId;
      }

      return new ActivityVacationBinding((LinearLayout) rootView, lvVacation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
