/*
 * Binds the dialog_one_button layout: a content text view, left and right text views, and two
 * views typed only as View. The inflate methods create the tree and pass it to bind, and bind can
 * also run on a tree inflated elsewhere. Bind checks all five ids in a fixed order and throws at
 * the first one it cannot find, so a binding exists only when every field is set.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

/**
 * Binding for R.layout.dialog_one_button: the root ConstraintLayout and each of its views with an id.
 */
public final class DialogOneButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * vBottomDiv and vTopDiv are typed as plain View, so the layout may use any view class for them,
   * and callers get only View methods without a cast.
   */
  @NonNull
  public final View vBottomDiv;

  @NonNull
  public final View vTopDiv;

  private DialogOneButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent,
      @NonNull TextView tvLeft,
      @NonNull TextView tvRight,
      @NonNull View vBottomDiv,
      @NonNull View vTopDiv) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.vBottomDiv = vBottomDiv;
    this.vTopDiv = vTopDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested; the parent only shapes the root's
    // layout params, so the returned value, and what bind receives, is always the inflated root.
    View root = inflater.inflate(R.layout.dialog_one_button, parent, false);
    // A true attachToParent with a null parent throws, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneButtonBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is tvContent, tvLeft, tvRight, vBottomDiv, vTopDiv; when several are
    // absent, the error names the earliest of them in that order, because id is overwritten just
    // before each search.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.vBottomDiv;
      // Because the variable is typed View, a view of any class under this id is accepted, unlike
      // the text view lookups, where a different class fails with ClassCastException.
      View vBottomDiv = ViewBindings.findChildViewById(rootView, id);
      if (vBottomDiv == null) {
        break missingId;
      }

      id = R.id.vTopDiv;
      View vTopDiv = ViewBindings.findChildViewById(rootView, id);
      if (vTopDiv == null) {
        break missingId;
      }

      return new DialogOneButtonBinding((ConstraintLayout) rootView,
          tvContent,
          tvLeft,
          tvRight,
          vBottomDiv,
          vTopDiv);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so the
    // message ends in, for example, id/vTopDiv when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
