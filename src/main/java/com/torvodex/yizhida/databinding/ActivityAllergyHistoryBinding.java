/*
 * Binds the activity_allergy_history layout, a LinearLayout root holding a description input and a
 * RecyclerView. bind checks the two children in order and uses the root itself as llRoot, then
 * builds the binding or throws a NullPointerException naming the missing ID.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityAllergyHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAllergyHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDescription, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllergyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllergyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; attaching is done by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_allergy_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllergyHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // A break from this block jumps to the throw below with id set to the lookup that failed.
    missingId: {
      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      // This cast sits after the et_description lookup, so a missing et_description is reported
      // before a wrong root type is detected.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both rootView and llRoot receive the same root object.
      return new ActivityAllergyHistoryBinding((LinearLayout) rootView, etDescription, llRoot,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
