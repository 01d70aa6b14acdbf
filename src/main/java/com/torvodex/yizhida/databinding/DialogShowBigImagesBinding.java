/*
 * Binds the dialog_show_big_images layout, whose root is a PercentRelativeLayout holding an
 * ImageView, two plain Views, a TextView and a ViewPager. Inflation and binding follow one path:
 * inflate creates the view tree, then bind resolves the five children by id in order. If any child
 * is missing, bind throws NullPointerException naming the first one it cannot find.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torvodex.yizhida.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public final class DialogShowBigImagesBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView ivBackImg;

  /**
   * prlView and prlView2 are bound as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View prlView;

  @NonNull
  public final View prlView2;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final ViewPager viewpager;

  private DialogShowBigImagesBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView ivBackImg, @NonNull View prlView, @NonNull View prlView2,
      @NonNull TextView tvPosition, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivBackImg = ivBackImg;
    this.prlView = prlView;
    this.prlView2 = prlView2;
    this.tvPosition = tvPosition;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowBigImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowBigImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take LayoutParams suited to that
    // parent. The manual addView that follows needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_show_big_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowBigImagesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_backImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.prl_view;
      View prlView = ViewBindings.findChildViewById(rootView, id);
      if (prlView == null) {
        break missingId;
      }

      id = R.id.prl_view2;
      View prlView2 = ViewBindings.findChildViewById(rootView, id);
      if (prlView2 == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The assignment casts to the imported androidx ViewPager, so a different pager class under
      // this id fails with ClassCastException.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast fails if rootView is not a
      // PercentRelativeLayout.
      return new DialogShowBigImagesBinding((PercentRelativeLayout) rootView, ivBackImg, prlView,
          prlView2, tvPosition, viewpager);
    }
    // Example: with iv_backImg, prl_view and prl_view2 present but tv_position absent, id is
    // R.id.tv_position here and viewpager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
