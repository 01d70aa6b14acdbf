/*
 * Binds the view_checkbox layout, a LinearLayout root with an icon ImageView and a TextView.
 * inflate builds the tree and calls bind. bind takes the root itself as LinearLayout1, then looks
 * up the icon and the text by id, and throws a NullPointerException naming the first one missing.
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
 * Provides direct references to all the views in view_checkbox.xml
 */
public final class ViewCheckboxBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Same object as rootView. It is taken from the root by a cast in bind, not found by id.
   */
  @NonNull public final LinearLayout LinearLayout1;

  @NonNull public final ImageView imgIcon;

  @NonNull public final TextView tvText;

  private ViewCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout1, @NonNull ImageView imgIcon, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.imgIcon = imgIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attachToRoot is false. Attaching below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root before any lookup, so a root that is not a LinearLayout throws
   * ClassCastException even when both children exist.
   */
  @NonNull
  public static ViewCheckboxBinding bind(@NonNull View rootView) {

    // Body: Set all the views.
    LinearLayout LinearLayout1 = (LinearLayout) rootView;
    int id;
    // A break here leaves id at the failed lookup. For example, a missing tv_text after img_icon
    // was found makes the message name tv_text.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ViewCheckboxBinding((LinearLayout) rootView, LinearLayout1, imgIcon, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
