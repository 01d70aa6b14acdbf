/*
 * Binds the add-message screen's layout, holding an EditText for input and a TextView alongside it
 * under a LinearLayout root. Both inflate overloads end in bind, which finds both children in
 * order and fails on the first one that is missing, naming it by resource name.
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

public final class ActivityAddUsuallyMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final TextView tvAdd;

  private ActivityAddUsuallyMsgBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDescription, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUsuallyMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUsuallyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_usually_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUsuallyMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the labelled block.
    int id;
    missingId: {
      // Checked first, so if both views are absent the error reports et_description and the tv_add
      // lookup never runs.
      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      // Reached only after et_description was found; a miss here leaves id set to R.id.tv_add for
      // the error message.
      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a non-LinearLayout root fails with
      // ClassCastException rather than a missing-view error.
      return new ActivityAddUsuallyMsgBinding((LinearLayout) rootView, etDescription, tvAdd);
    }
    // Builds the message from the id left by the failed lookup, naming the missing view rather
    // than just its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
