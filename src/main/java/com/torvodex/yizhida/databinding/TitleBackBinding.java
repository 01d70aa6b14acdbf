/*
 * Holds references to the seven child views of the title_back layout under its LinearLayout root.
 * inflate builds the tree from the layout resource and passes it to bind. bind looks each required
 * child up by id in a fixed order and builds the binding only when every one is found. If a lookup
 * returns null, bind stops at that child and throws a NullPointerException naming its resource id,
 * so callers get either a complete binding or an exception.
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

/**
 * Provides direct references to all the views in title_back.xml
 */
public final class TitleBackBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivBack;

  @NonNull public final ImageView ivBack1;

  @NonNull public final ImageView ivMore;

  @NonNull public final ImageView ivMore1;

  @NonNull public final TextView tvTitle;

  @NonNull public final TextView tvTitle1;

  @NonNull public final TextView tvTitle2;

  private TitleBackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBack1, @NonNull ImageView ivMore, @NonNull ImageView ivMore1,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBack1 = ivBack1;
    this.ivMore = ivMore;
    this.ivMore1 = ivMore1;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attachToRoot is false. Attaching is
    // done by hand below, and a true flag with a null parent would fail in addView.
    View root = inflater.inflate(R.layout.title_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBackBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first child that was
    // not found.
    int id;
    // Each break leaves this labeled block, skips the constructor call and lands on the throw
    // below. Reaching the return means all seven lookups succeeded.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back1;
      ImageView ivBack1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack1 == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_more1;
      ImageView ivMore1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new TitleBackBinding((LinearLayout) rootView, ivBack, ivBack1, ivMore, ivMore1,
          tvTitle, tvTitle1, tvTitle2);
    }
    // Example: if iv_back and iv_back1 are found but iv_more is not, id still holds R.id.iv_more
    // here, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
