/*
 * Binds the views of the activity_menstrual_history1 layout to typed fields, so callers reach them
 * without their own findViewById calls. inflate builds the view tree and hands its root to bind.
 * bind looks up each required child by id and builds an instance only when all of them are
 * present. getRoot then returns that same root object.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityMenstrualHistory1Binding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCurrLength;

  @NonNull
  public final TextView tvMaxLength;

  private ActivityMenstrualHistory1Binding(@NonNull LinearLayout rootView,
      @NonNull EditText etDescription, @NonNull LinearLayout llRoot,
      @NonNull TextView tvCurrLength, @NonNull TextView tvMaxLength) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.llRoot = llRoot;
    this.tvCurrLength = tvCurrLength;
    this.tvMaxLength = tvMaxLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenstrualHistory1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstrualHistory1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching is done by hand below. Passing parent still
    // lets the root's layout params from the XML be built against it.
    View root = inflater.inflate(R.layout.activity_menstrual_history1, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenstrualHistory1Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this labeled block with id still holding the id that was not found,
    // so the exception below names exactly that view.
    missingId: {
      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      // This is a cast, not a lookup: it cannot hit the missing-id path, but a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvCurrLength;
      TextView tvCurrLength = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrLength == null) {
        break missingId;
      }

      id = R.id.tvMaxLength;
      TextView tvMaxLength = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLength == null) {
        break missingId;
      }

      return new ActivityMenstrualHistory1Binding((LinearLayout) rootView, etDescription, llRoot,
          tvCurrLength, tvMaxLength);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
