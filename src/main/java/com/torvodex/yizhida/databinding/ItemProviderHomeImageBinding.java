/*
 * Wraps a layout whose root is itself an ImageView, so bind needs no child lookup. Both inflate
 * overloads end in bind, which checks and casts the root and stores the same object as both the
 * root and ivImage.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvodex.yizhida.R;

import java.util.Objects;

public final class ItemProviderHomeImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivImage;

  private ItemProviderHomeImageBinding(@NonNull ImageView rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderHomeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderHomeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView when
    // attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_provider_home_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderHomeImageBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is "rootView". A view that
    // is not an ImageView fails at the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    ImageView ivImage = (ImageView) rootView;
    return new ItemProviderHomeImageBinding((ImageView) rootView, ivImage);
  }
}
