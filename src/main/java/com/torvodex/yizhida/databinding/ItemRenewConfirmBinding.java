/*
 * Binds the renewal confirm item, a RelativeLayout root with a selection image and three text
 * views. The inflate overloads load R.layout.item_renew_confirm and pass the root to bind. bind
 * checks the child IDs in a fixed order and stores the root itself as a second field. It then
 * either builds the binding or throws naming the first missing ID.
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

public final class ItemRenewConfirmBinding implements ViewBinding {
  /**
   * Same object as rltComprehensive, since bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Not a child: bind casts the root to fill it, so it cannot be missing.
   */
  @NonNull
  public final RelativeLayout rltComprehensive;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLoginId;

  @NonNull
  public final TextView tvName;

  private ItemRenewConfirmBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelected,
      @NonNull RelativeLayout rltComprehensive, @NonNull TextView tvDate,
      @NonNull TextView tvLoginId, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.rltComprehensive = rltComprehensive;
    this.tvDate = tvDate;
    this.tvLoginId = tvLoginId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenewConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenewConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_renew_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenewConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // The selection image is looked up before the root cast, so a missing iv_selected is
      // reported even when the root is not a RelativeLayout.
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The cast sits between lookups: if iv_selected is present and the root type is wrong, this
      // throws ClassCastException before the text views are checked.
      RelativeLayout rltComprehensive = (RelativeLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_login_id;
      TextView tvLoginId = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginId == null) {
        break missingId;
      }

      // Last check; with tv_login_id and tv_name both missing, only tv_login_id is named.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All four looked-up views are confirmed non-null by here, and the root has already passed
      // its cast.
      return new ItemRenewConfirmBinding((RelativeLayout) rootView, ivSelected, rltComprehensive,
          tvDate, tvLoginId, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
