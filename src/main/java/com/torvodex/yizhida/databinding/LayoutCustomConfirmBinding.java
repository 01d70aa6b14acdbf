/*
 * Holds typed references to the views of the layout_custom_confirm layout: a root LinearLayout
 * with a ViewStub, a RelativeLayout, four TextViews and two plain Views. Callers either inflate
 * the layout through one of the inflate overloads, which end in bind, or pass an already inflated
 * root to bind. bind resolves every child by id in a fixed order and calls the private constructor
 * only after all of them are found, so any instance it returns has every field set.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutCustomConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewStub customViewStub;

  @NonNull
  public final RelativeLayout rltContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View xpopupDivider1;

  @NonNull
  public final View xpopupDivider2;

  private LayoutCustomConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub customViewStub, @NonNull RelativeLayout rltContent,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull View xpopupDivider1, @NonNull View xpopupDivider2) {
    this.rootView = rootView;
    this.customViewStub = customViewStub;
    this.rltContent = rltContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.xpopupDivider1 = xpopupDivider1;
    this.xpopupDivider2 = xpopupDivider2;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout because bind casts it to
   * that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_ attributes on the layout's root
   * element.
   */
  @NonNull
  public static LayoutCustomConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but a non-null parent still supplies the root's
    // layout params; attaching is done below, so the root is added at most once.
    View root = inflater.inflate(R.layout.layout_custom_confirm, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id holds the
    // view that was not found.
    missingId: {
      id = R.id.customViewStub;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // The stub must still be uninflated when bind runs, because an inflated ViewStub removes
      // itself from the hierarchy.
      ViewStub customViewStub = ViewBindings.findChildViewById(rootView, id);
      if (customViewStub == null) {
        break missingId;
      }

      id = R.id.rltContent;
      RelativeLayout rltContent = ViewBindings.findChildViewById(rootView, id);
      if (rltContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xpopup_divider1;
      View xpopupDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDivider1 == null) {
        break missingId;
      }

      id = R.id.xpopup_divider2;
      View xpopupDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDivider2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must be a LinearLayout, or this cast
      // throws ClassCastException instead of the missing-view error.
      return new LayoutCustomConfirmBinding((LinearLayout) rootView, customViewStub, rltContent,
          tvCancel, tvConfirm, tvContent, tvTitle, xpopupDivider1, xpopupDivider2);
    }
    // Example: if tv_confirm is absent, the four lookups before it succeed and id still holds
    // R.id.tv_confirm. getResourceName returns the full name in package:id/tv_confirm form, and
    // the message ends with that name. Lookups after the first failure are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
