/*
 * Binds the item_price_policy row: a RelativeLayout root with a selection ImageView and two
 * TextViews. The root is also exposed a second time as rltComprehensive. inflate builds the tree
 * and bind resolves the three children by id, throwing on the first absent one. The root field and
 * rltComprehensive therefore always refer to the same object.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemPricePolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than searching the
   * children.
   */
  @NonNull
  public final RelativeLayout rltComprehensive;

  @NonNull
  public final TextView tvLeft1;

  @NonNull
  public final TextView tvLeft2;

  private ItemPricePolicyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelected,
      @NonNull RelativeLayout rltComprehensive, @NonNull TextView tvLeft1,
      @NonNull TextView tvLeft2) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.rltComprehensive = rltComprehensive;
    this.tvLeft1 = tvLeft1;
    this.tvLeft2 = tvLeft2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPricePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters. The root is added afterwards when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_price_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricePolicyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // rltComprehensive is the root itself, so it is taken by cast with no lookup and can never
      // be the reported missing id. A non-RelativeLayout root fails here with ClassCastException
      // before tv_left_1 is checked.
      RelativeLayout rltComprehensive = (RelativeLayout) rootView;

      // For example, if iv_selected exists but tv_left_1 does not, id holds R.id.tv_left_1 at the
      // break, and the exception names it.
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

      // The root is passed twice, once as rootView and once as rltComprehensive.
      return new ItemPricePolicyBinding((RelativeLayout) rootView, ivSelected, rltComprehensive,
          tvLeft1, tvLeft2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
