/*
 * Wraps the personal-history layout, a LinearLayout root with an EditText and two TextViews, all
 * exposed as typed fields. inflate produces the root and bind fills the fields, throwing for the
 * first required child it cannot find.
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

public final class ActivityPersonalHistoryBinding implements ViewBinding {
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

  private ActivityPersonalHistoryBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPersonalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, which bind requires. The manual
    // addView then attaches it when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      // llRoot needs no lookup or null check because it is the root itself, so llRoot and
      // getRoot() return the same object.
      LinearLayout llRoot = (LinearLayout) rootView;

      // If the root were not a LinearLayout, the cast above would already have thrown, so this
      // lookup and the next run only for a LinearLayout root.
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

      return new ActivityPersonalHistoryBinding((LinearLayout) rootView, etDescription, llRoot,
          tvCurrLength, tvMaxLength);
    }
    // Example: with et_description present but tvMaxLength absent, id ends as R.id.tvMaxLength and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
