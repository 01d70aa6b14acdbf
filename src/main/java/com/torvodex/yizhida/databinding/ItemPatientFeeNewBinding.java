/*
 * Gives typed access to the views of the item_patient_fee_new layout, with the same ids as
 * ItemPatientFeeBinding except that tv_left_3 and tv_right_3 are not looked up. inflate builds the
 * tree and passes the root to bind, which checks eight children in a fixed order and builds the
 * binding only when all exist. The first absent one is reported by its resource name in a
 * NullPointerException.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemPatientFeeNewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root it receives; any other root type fails that
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tvRight1;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final View viewDivider;

  private ItemPatientFeeNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRight,
      @NonNull TextView tvChineseDirection, @NonNull TextView tvGroupName, @NonNull TextView tvLeft1,
      @NonNull TextView tvLeft2, @NonNull TextView tvRight1, @NonNull TextView tvRight2,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.llRight = llRight;
    this.tvChineseDirection = tvChineseDirection;
    this.tvGroupName = tvGroupName;
    this.tvLeft1 = tvLeft1;
    this.tvLeft2 = tvLeft2;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientFeeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unused, so the caller
    // provides params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientFeeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root, with
    // layout params made for parent if one is given.
    View root = inflater.inflate(R.layout.item_patient_fee_new, parent, false);
    // The parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientFeeNewBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error message.
    int id;
    // id always holds the most recent lookup, so a break leaves it on the view that was missing.
    missingId: {
      id = R.id.ll_right;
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

      // The right column has two views here, tv_right_1 and tv_right_2, matching the two on the
      // left.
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

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Every lookup returned a view to get here; the constructor takes them in the same order
      // they were found.
      return new ItemPatientFeeNewBinding((LinearLayout) rootView, llRight, tvChineseDirection,
          tvGroupName, tvLeft1, tvLeft2, tvRight1, tvRight2, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
