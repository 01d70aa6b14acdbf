/*
 * Gives typed access to the root and three text views of the activity_purchase_drug_setting
 * layout. Both inflate overloads create the layout and pass its root to bind. bind resolves each
 * view by id and builds the holder through the private constructor only after all of them are
 * found. bind can also be called directly on a tree inflated elsewhere. The root must be a
 * LinearLayout holding all three views, or bind throws rather than return a partly filled holder.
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

public final class ActivityPurchaseDrugSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInvoicesInfo;

  @NonNull
  public final TextView tvQualifications;

  @NonNull
  public final TextView tvShippingAddress;

  private ActivityPurchaseDrugSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInvoicesInfo, @NonNull TextView tvQualifications,
      @NonNull TextView tvShippingAddress) {
    this.rootView = rootView;
    this.tvInvoicesInfo = tvInvoicesInfo;
    this.tvQualifications = tvQualifications;
    this.tvShippingAddress = tvShippingAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseDrugSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseDrugSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false while still passing parent lets the inflater take layout
    // params from the parent. It also keeps root as the layout's own root, rather than the parent
    // that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_purchase_drug_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument overload
      // passes a null parent and false, so it never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseDrugSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvInvoicesInfo;
      TextView tvInvoicesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoicesInfo == null) {
        break missingId;
      }

      id = R.id.tvQualifications;
      TextView tvQualifications = ViewBindings.findChildViewById(rootView, id);
      if (tvQualifications == null) {
        break missingId;
      }

      id = R.id.tvShippingAddress;
      TextView tvShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingAddress == null) {
        break missingId;
      }

      return new ActivityPurchaseDrugSettingBinding((LinearLayout) rootView, tvInvoicesInfo,
          tvQualifications, tvShippingAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
