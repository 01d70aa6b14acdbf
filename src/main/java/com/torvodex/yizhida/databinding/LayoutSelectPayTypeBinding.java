/*
 * Wraps the views of layout_select_pay_type, a LinearLayout root with a View and two TextViews, as
 * typed final fields. Callers inflate through either inflate method or bind an existing view; bind
 * checks every child before calling the private constructor.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutSelectPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout payMainLayout;

  @NonNull
  public final TextView selfText;

  @NonNull
  public final TextView yibaoText;

  private LayoutSelectPayTypeBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout payMainLayout, @NonNull TextView selfText,
      @NonNull TextView yibaoText) {
    this.rootView = rootView;
    this.line = line;
    this.payMainLayout = payMainLayout;
    this.selfText = selfText;
    this.yibaoText = yibaoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_select_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectPayTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before each lookup, so after a break it holds the id of the first child found
    // missing, checked in the order line, self_text, yibao_text.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // payMainLayout is the root cast to LinearLayout, so it and getRoot refer to one view; a
      // root of another type throws ClassCastException.
      LinearLayout payMainLayout = (LinearLayout) rootView;

      id = R.id.self_text;
      TextView selfText = ViewBindings.findChildViewById(rootView, id);
      if (selfText == null) {
        break missingId;
      }

      id = R.id.yibao_text;
      TextView yibaoText = ViewBindings.findChildViewById(rootView, id);
      if (yibaoText == null) {
        break missingId;
      }

      return new LayoutSelectPayTypeBinding((LinearLayout) rootView, line, payMainLayout, selfText,
          yibaoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
