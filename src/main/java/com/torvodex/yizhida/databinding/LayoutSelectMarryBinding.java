/*
 * Wraps the views of layout_select_marry, a LinearLayout holding three TextViews and a View, as
 * typed final fields. Both inflate methods end in bind, and bind is the only caller of the private
 * constructor, so an instance exists only once every view was found.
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

public final class LayoutSelectMarryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView breakMarryText;

  @NonNull
  public final View line;

  @NonNull
  public final TextView marryText;

  @NonNull
  public final LinearLayout sexMainLayout;

  @NonNull
  public final TextView unmarryText;

  private LayoutSelectMarryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView breakMarryText, @NonNull View line, @NonNull TextView marryText,
      @NonNull LinearLayout sexMainLayout, @NonNull TextView unmarryText) {
    this.rootView = rootView;
    this.breakMarryText = breakMarryText;
    this.line = line;
    this.marryText = marryText;
    this.sexMainLayout = sexMainLayout;
    this.unmarryText = unmarryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectMarryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectMarryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters;
    // the explicit addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select_marry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectMarryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each id is set before its lookup, so a break leaves id naming the view that was null;
    // lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.break_marry_text;
      TextView breakMarryText = ViewBindings.findChildViewById(rootView, id);
      if (breakMarryText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.marry_text;
      TextView marryText = ViewBindings.findChildViewById(rootView, id);
      if (marryText == null) {
        break missingId;
      }

      // sexMainLayout is the root itself, the same object getRoot returns, so it needs no lookup;
      // the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout sexMainLayout = (LinearLayout) rootView;

      id = R.id.unmarry_text;
      TextView unmarryText = ViewBindings.findChildViewById(rootView, id);
      if (unmarryText == null) {
        break missingId;
      }

      return new LayoutSelectMarryBinding((LinearLayout) rootView, breakMarryText, line, marryText,
          sexMainLayout, unmarryText);
    }
    // The numeric id is turned into its resource name in package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
