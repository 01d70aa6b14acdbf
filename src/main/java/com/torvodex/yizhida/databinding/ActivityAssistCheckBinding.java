/*
 * Inflates or wraps the assist check layout, a LinearLayout root holding a description field, a
 * list and three text views, and exposes them through final fields. Both inflate overloads pass
 * the inflated root to bind. bind finds five children by id in order, reusing the root itself for
 * llRoot. It throws a NullPointerException naming the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityAssistCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescription;

  /**
   * Refers to the same view as getRoot(), not to a child of it.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCurrLength;

  @NonNull
  public final TextView tvMaxLength;

  private ActivityAssistCheckBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDescription, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAdd, @NonNull TextView tvCurrLength,
      @NonNull TextView tvMaxLength) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
    this.tvCurrLength = tvCurrLength;
    this.tvMaxLength = tvMaxLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the returned view is the layout root that bind
    // needs; attaching is done afterwards, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_assist_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistCheckBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported by name.
    int id;
    // If et_description is present but recycler_view is not, id still holds R.id.recycler_view at
    // the break, so that name appears in the error.
    missingId: {
      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      // llRoot is taken from the root by a cast instead of a lookup, so it cannot fail as missing
      // and does not change id.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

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

      return new ActivityAssistCheckBinding((LinearLayout) rootView, etDescription, llRoot,
          recyclerView, tvAdd, tvCurrLength, tvMaxLength);
    }
    // Only reachable by a break, so id is the first required child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
