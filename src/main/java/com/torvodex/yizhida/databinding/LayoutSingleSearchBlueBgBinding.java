/*
 * Wraps layout_single_search_blue_bg, a RelativeLayout root holding an EditText and two
 * ImageViews, in typed final fields. The inflate overloads create the tree and call bind, which
 * finds each child by id, reuses the root as searchEditLayout and throws if a child is absent.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutSingleSearchBlueBgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RelativeLayout searchEditLayout;

  @NonNull
  public final ImageView searchLeftIcon;

  private LayoutSingleSearchBlueBgBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivClear,
      @NonNull RelativeLayout searchEditLayout, @NonNull ImageView searchLeftIcon) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.searchEditLayout = searchEditLayout;
    this.searchLeftIcon = searchLeftIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleSearchBlueBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleSearchBlueBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only supplies layout parameters, and addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_single_search_blue_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleSearchBlueBgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before each of the three lookups, so a break reports the first missing one
    // in the order etSearch, ivClear, search_left_icon.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // searchEditLayout is the root itself, the same RelativeLayout that getRoot returns, so it
      // is cast rather than looked up.
      RelativeLayout searchEditLayout = (RelativeLayout) rootView;

      id = R.id.search_left_icon;
      ImageView searchLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchLeftIcon == null) {
        break missingId;
      }

      return new LayoutSingleSearchBlueBgBinding((RelativeLayout) rootView, etSearch, ivClear,
          searchEditLayout, searchLeftIcon);
    }
    // Resolves the numeric id to its resource name for the message of the NullPointerException
    // thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
