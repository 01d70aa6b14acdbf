/*
 * Binds the layout_search_white_bg resource: a RelativeLayout root with a search EditText, a clear
 * icon and a left icon. The inflate overloads build the tree and pass its root to bind. Bind looks
 * up the three children by id and takes searchEditLayout from the root itself. It throws naming
 * the first absent id. The searchEditLayout field and getRoot() therefore return the same view.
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

public final class LayoutSearchWhiteBgBinding implements ViewBinding
{
  private final RelativeLayout rootView;

  public final EditText etSearch;

  public final ImageView ivClear;

  public final RelativeLayout searchEditLayout;

  public final ImageView searchLeftIcon;

  private LayoutSearchWhiteBgBinding(RelativeLayout rootView, EditText etSearch, ImageView ivClear,
                                     RelativeLayout searchEditLayout, ImageView searchLeftIcon) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.searchEditLayout = searchEditLayout;
    this.searchLeftIcon = searchLeftIcon;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchWhiteBgBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchWhiteBgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params. Attaching happens only through addView, which fails if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_search_white_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchWhiteBgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etSearch;
      // A view under R.id.etSearch that is not an EditText throws ClassCastException at this
      // assignment instead of taking the break.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // The root is reused as searchEditLayout without a lookup, so this field can never be
      // reported missing. A non-RelativeLayout root throws ClassCastException here.
      RelativeLayout searchEditLayout = (RelativeLayout) rootView;

      id = R.id.search_left_icon;
      ImageView searchLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchLeftIcon == null) {
        break missingId;
      }

      // The root is passed twice, as the stored root and as searchEditLayout.
      return new LayoutSearchWhiteBgBinding((RelativeLayout) rootView, etSearch, ivClear,
          searchEditLayout, searchLeftIcon);
    }
    // If etSearch is found but ivClear is not, id holds R.id.ivClear, and search_left_icon is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
