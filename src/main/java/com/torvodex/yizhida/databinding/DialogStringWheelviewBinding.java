/*
 * Binds the dialog_string_wheelview layout: a LinearLayout root with an ImageView and a WheelView.
 * inflate builds the tree and bind checks both children by id, img_close first. bind either
 * returns a binding or throws NullPointerException with the missing view's resource name.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.wheel.WheelView;

/**
 * Binds dialog_string_wheelview. It uses the com.torvodex.yizhida.view.wheel WheelView, not the
 * one in DialogWheelViewBinding.
 */
public final class DialogStringWheelviewBinding implements ViewBinding {
  /**
   * Private; getRoot() exposes it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final WheelView wheelView;

  private DialogStringWheelviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStringWheelviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, no LayoutParams are generated for the root and it is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStringWheelviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_string_wheelview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStringWheelviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // Only reached when img_close was found, so if both views are missing the error names
      // img_close, not wheelView.
      id = R.id.wheelView;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException when the passed view is not of that
      // type.
      return new DialogStringWheelviewBinding((LinearLayout) rootView, imgClose, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
