/*
 * Binds the item_template_fee layout, a LinearLayout row with two CheckBoxes, a nested
 * LinearLayout, eight TextViews and a divider View. Both inflate overloads run bind on the
 * inflated root, which resolves twelve children in a fixed order and throws at the first one
 * missing, naming its resource ID. Once built, the instance holds final references to all twelve,
 * so reusing it for a row needs no further lookups.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemTemplateFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbLeft;

  @NonNull
  public final CheckBox cbRight;

  /**
   * Nested LinearLayout found by R.id.ll_right; it is a child, not the root, so it is looked up
   * like any other view.
   */
  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvChineseDirection;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvLeft1;

  @NonNull
  public final TextView tvLeft2;

  @NonNull
  public final TextView tvLeft3;

  @NonNull
  public final TextView tvRight1;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final TextView tvRight3;

  /**
   * Typed as plain View, so any view class under R.id.view_divider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances exist only after bind has found all twelve children; its parameter order
   * must match the call in bind.
   */
  private ItemTemplateFeeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbLeft,
      @NonNull CheckBox cbRight, @NonNull LinearLayout llRight,
      @NonNull TextView tvChineseDirection, @NonNull TextView tvGroupName,
      @NonNull TextView tvLeft1, @NonNull TextView tvLeft2, @NonNull TextView tvLeft3,
      @NonNull TextView tvRight1, @NonNull TextView tvRight2, @NonNull TextView tvRight3,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cbLeft = cbLeft;
    this.cbRight = cbRight;
    this.llRight = llRight;
    this.tvChineseDirection = tvChineseDirection;
    this.tvGroupName = tvGroupName;
    this.tvLeft1 = tvLeft1;
    this.tvLeft2 = tvLeft2;
    this.tvLeft3 = tvLeft3;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
    this.tvRight3 = tvRight3;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_template_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateFeeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // The twelve lookups run in the order cbLeft, cbRight, ll_right, tv_chinese_direction,
    // tv_group_name, the three left and three right TextViews, then view_divider. id is updated
    // before each one, so if tv_left_2 and tv_right_1 are both missing, the block breaks at
    // tv_left_2 and only that ID appears in the message.
    missingId: {
      id = R.id.cbLeft;
      CheckBox cbLeft = ViewBindings.findChildViewById(rootView, id);
      if (cbLeft == null) {
        break missingId;
      }

      id = R.id.cbRight;
      CheckBox cbRight = ViewBindings.findChildViewById(rootView, id);
      if (cbRight == null) {
        break missingId;
      }

      id = R.id.ll_right;
      // A view under ll_right that is not a LinearLayout fails here with ClassCastException, not
      // with the missing-view exception.
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_chinese_direction;
      TextView tvChineseDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseDirection == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_left_1;
      TextView tvLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft1 == null) {
        break missingId;
      }

      id = R.id.tv_left_2;
      TextView tvLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft2 == null) {
        break missingId;
      }

      id = R.id.tv_left_3;
      TextView tvLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft3 == null) {
        break missingId;
      }

      id = R.id.tv_right_1;
      TextView tvRight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight1 == null) {
        break missingId;
      }

      id = R.id.tv_right_2;
      TextView tvRight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight2 == null) {
        break missingId;
      }

      id = R.id.tv_right_3;
      TextView tvRight3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight3 == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though all
      // children were found.
      return new ItemTemplateFeeBinding((LinearLayout) rootView, cbLeft, cbRight, llRight,
          tvChineseDirection, tvGroupName, tvLeft1, tvLeft2, tvLeft3, tvRight1, tvRight2, tvRight3,
          viewDivider);
    }
    // getResourceName gives the full name of the ID that failed, and that name is the only detail
    // in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
