/*
 * Wraps the textview_simple layout, whose root is the one view it exposes, so a single TextView
 * serves as both the root and text1. inflate builds the view tree and hands it to bind, which
 * checks for null and casts; bind can also be called on a view inflated elsewhere.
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

/**
 * Provides direct references to all the views in textview_simple.xml
 */
public final class TextviewSimpleBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  /**
   * Same object as rootView, because bind passes the root for both constructor arguments.
   */
  @NonNull public final TextView text1;

  private TextviewSimpleBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, and false keeps the
    // root detached. Attaching happens below only on request, so attachToParent set to true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.textview_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewSimpleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // The cast throws ClassCastException when the given view is not a TextView.
    return new TextviewSimpleBinding((TextView) rootView, (TextView) rootView);
  }
}
