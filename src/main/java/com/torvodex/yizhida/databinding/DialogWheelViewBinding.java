/*
 * Binds the dialog_wheel_view layout: a LinearLayout root holding an ImageView, a TextView and two
 * WheelViews of the imported wheelview type. bind resolves iv_close, tv_add, wheelview1 and
 * wheelview2 in order. It either returns a binding with all four or throws NullPointerException
 * with the first missing id's resource name.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.vanward.ehheater.view.wheelview.WheelView;

public final class DialogWheelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAdd;

  /**
   * This WheelView is imported from a different package than the one used by
   * DialogStringWheelviewBinding and DialogTextWheelviewBinding, so the two types cannot be
   * swapped between these bindings.
   */
  @NonNull
  public final WheelView wheelview1;

  @NonNull
  public final WheelView wheelview2;

  private DialogWheelViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvAdd, @NonNull WheelView wheelview1, @NonNull WheelView wheelview2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAdd = tvAdd;
    this.wheelview1 = wheelview1;
    this.wheelview2 = wheelview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for LayoutParams but not attached; attachment happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.wheelview1;
      // The assignment casts to the imported WheelView, so a view of another wheel class under
      // this id throws ClassCastException.
      WheelView wheelview1 = ViewBindings.findChildViewById(rootView, id);
      if (wheelview1 == null) {
        break missingId;
      }

      id = R.id.wheelview2;
      WheelView wheelview2 = ViewBindings.findChildViewById(rootView, id);
      if (wheelview2 == null) {
        break missingId;
      }

      return new DialogWheelViewBinding((LinearLayout) rootView, ivClose, tvAdd, wheelview1,
          wheelview2);
    }
    // Example: with iv_close and tv_add present and wheelview1 absent, id is R.id.wheelview1 here
    // and wheelview2 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
