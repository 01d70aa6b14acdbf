/*
 * Binds the layout_screen_info_item resource: a ConstraintLayout root, an arrow ImageView, an
 * editable content field, a title TextView and two plain Views. The inflate overloads build the
 * tree and pass its root to bind. Bind takes cl from the root itself, then looks up the other five
 * by id and throws on the first one absent. Both rootView and cl refer to the same
 * ConstraintLayout, so getRoot() and cl are interchangeable.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutScreenInfoItemBinding implements ViewBinding
{
  private final ConstraintLayout rootView;

  public final ConstraintLayout cl;

  public final ImageView ivArrow;

  public final EditText tvContent;

  public final TextView tvTitle;

  public final View vClick;

  public final View vDiv;

  private LayoutScreenInfoItemBinding(ConstraintLayout rootView, ConstraintLayout cl,
                                      ImageView ivArrow, EditText tvContent, TextView tvTitle,
                                      View vClick, View vDiv) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivArrow = ivArrow;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vClick = vClick;
    this.vDiv = vDiv;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScreenInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equals inflate(inflater, null, false). The returned root is not in any container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScreenInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params. Attaching is done separately by addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_screen_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScreenInfoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cl field is the root itself, cast rather than searched for, so it needs no missing
      // check. A non-ConstraintLayout root throws ClassCastException before any lookup runs.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // The field is an EditText despite its tv prefix. A plain TextView under R.id.tvContent
      // makes this assignment throw ClassCastException.
      EditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vClick;
      // The vClick and vDiv fields are typed as plain View, so any view class under these ids is
      // accepted.
      View vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      id = R.id.vDiv;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      // The rootView and cl arguments are the same object cast twice.
      return new LayoutScreenInfoItemBinding((ConstraintLayout) rootView, cl, ivArrow, tvContent,
          tvTitle, vClick, vDiv);
    }
    // When ivArrow and tvContent are found but tvTitle is not, id holds R.id.tvTitle and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
