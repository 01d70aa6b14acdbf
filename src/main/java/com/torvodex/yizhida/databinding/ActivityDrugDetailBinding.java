/*
 * Binds the activity_drug_detail layout, whose root is a RelativeLayout, to four typed fields: a
 * back image, a list, a title bar and a top-right text view. Setup follows the same route as the
 * other bindings: inflate without attaching, optionally add the root to the parent, then bind.
 * bind checks each id in turn and throws on the first one it cannot find.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityDrugDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ListView lvDetail;

  @NonNull
  public final RelativeLayout rltTitle;

  @NonNull
  public final TextView tvTopRight;

  /**
   * Private; instances come only from bind, after all four lookups have succeeded.
   */
  private ActivityDrugDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ListView lvDetail, @NonNull RelativeLayout rltTitle, @NonNull TextView tvTopRight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lvDetail = lvDetail;
    this.rltTitle = rltTitle;
    this.tvTopRight = tvTopRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrugDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root. A caller passing attachToParent
    // true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_drug_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id not found. With no lv_detail in the tree, id is left at R.id.lv_detail,
   * rlt_title and tv_top_right are never looked up, and the exception names lv_detail.
   */
  @NonNull
  public static ActivityDrugDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lv_detail;
      ListView lvDetail = ViewBindings.findChildViewById(rootView, id);
      if (lvDetail == null) {
        break missingId;
      }

      id = R.id.rlt_title;
      RelativeLayout rltTitle = ViewBindings.findChildViewById(rootView, id);
      if (rltTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_right;
      TextView tvTopRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRight == null) {
        break missingId;
      }

      // Casts to RelativeLayout, so bind throws ClassCastException for a root of any other type.
      return new ActivityDrugDetailBinding((RelativeLayout) rootView, ivBack, lvDetail, rltTitle,
          tvTopRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
