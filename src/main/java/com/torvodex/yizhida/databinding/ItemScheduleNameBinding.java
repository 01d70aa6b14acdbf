/*
 * Binds the item_schedule_name layout, whose root is itself a single TextView, and exposes that
 * view as tvName. The inflate overloads inflate the layout and delegate to bind.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvodex.yizhida.R;

public final class ItemScheduleNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ItemScheduleNameBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent supplying only layout params. An attachToParent of true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_schedule_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleNameBinding bind(@NonNull View rootView) {
    // Enforces the @NonNull contract at runtime, failing with a NullPointerException whose message
    // is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the bound TextView, so tvName and rootView are
    // the same object. A root of any other type throws ClassCastException.
    TextView tvName = (TextView) rootView;

    return new ItemScheduleNameBinding((TextView) rootView, tvName);
  }
}
