/*
 * Binds the layout_search_blue_bg resource, whose root is a RelativeLayout. It exposes a cancel
 * TextView, a clear icon, the search EditText, its nested RelativeLayout and a left icon. The
 * inflate overloads build the tree and pass its root to bind. Bind looks up five children in a
 * fixed order, takes rltSearchBg from the root itself, and throws naming the first absent id. The
 * holder keeps only references and has no other state.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutSearchBlueBgBinding implements ViewBinding
{
  private final RelativeLayout rootView;

  public final TextView cancel;

  public final ImageView clearEdit;

  public final RelativeLayout rltSearchBg;

  public final EditText searchEdit;

  public final RelativeLayout searchEditLayout;

  public final ImageView searchLeftIcon;

  private LayoutSearchBlueBgBinding(RelativeLayout rootView, TextView cancel, ImageView clearEdit,
                                    RelativeLayout rltSearchBg, EditText searchEdit,
                                    RelativeLayout searchEditLayout, ImageView searchLeftIcon) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clearEdit = clearEdit;
    this.rltSearchBg = rltSearchBg;
    this.searchEdit = searchEdit;
    this.searchEditLayout = searchEditLayout;
    this.searchLeftIcon = searchLeftIcon;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBlueBgBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBlueBgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // This inflater call never attaches the root. The parent only shapes the layout params, and
    // addView below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_blue_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBlueBgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clear_edit;
      ImageView clearEdit = ViewBindings.findChildViewById(rootView, id);
      if (clearEdit == null) {
        break missingId;
      }

      // The rltSearchBg field is the root view, cast rather than looked up, so it has no missing
      // check. It and getRoot() return the same object.
      RelativeLayout rltSearchBg = (RelativeLayout) rootView;

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_edit_layout;
      // Unlike rltSearchBg, searchEditLayout is a separate RelativeLayout found among the root's
      // descendants. It must exist under R.id.search_edit_layout.
      RelativeLayout searchEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchEditLayout == null) {
        break missingId;
      }

      id = R.id.search_left_icon;
      ImageView searchLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchLeftIcon == null) {
        break missingId;
      }

      // The root is cast twice, once as the stored root and once as rltSearchBg, so both fields
      // hold one object.
      return new LayoutSearchBlueBgBinding((RelativeLayout) rootView, cancel, clearEdit,
          rltSearchBg, searchEdit, searchEditLayout, searchLeftIcon);
    }
    // Lookups stop at the first gap. With cancel present and clear_edit absent, id is
    // R.id.clear_edit and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
