/*
 * Wraps R.layout.activity_inventory_return_list in an object with typed fields for seven required
 * children, including a StickyListHeadersListView. Callers either inflate the layout, which
 * forwards straight to bind, or call bind on a tree that already exists. bind runs the lookups in
 * order and builds the object only when all of them succeed. Otherwise it throws, naming the first
 * missing id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class ActivityInventoryReturnListBinding implements ViewBinding {
  /**
   * The root is typed as RelativeLayout, so bind will only accept a tree whose top view is one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirmInventoryReturn;

  @NonNull
  public final LinearLayout lltEmpty;

  @NonNull
  public final StickyListHeadersListView lvSelectInventory;

  @NonNull
  public final RelativeLayout rltFooter;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Reached only from bind, after all seven views were found, so no field is ever null.
   */
  private ActivityInventoryReturnListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirmInventoryReturn, @NonNull LinearLayout lltEmpty,
      @NonNull StickyListHeadersListView lvSelectInventory, @NonNull RelativeLayout rltFooter,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountTitle,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnConfirmInventoryReturn = btnConfirmInventoryReturn;
    this.lltEmpty = lltEmpty;
    this.lvSelectInventory = lvSelectInventory;
    this.rltFooter = rltFooter;
    this.tvAccount = tvAccount;
    this.tvAccountTitle = tvAccountTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryReturnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryReturnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root itself. parent only
    // contributes LayoutParams at this point.
    View root = inflater.inflate(R.layout.activity_inventory_return_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryReturnListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id is updated before each lookup, so after a break it points at the view that was not found.
    missingId: {
      id = R.id.btn_confirm_inventory_return;
      Button btnConfirmInventoryReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmInventoryReturn == null) {
        break missingId;
      }

      id = R.id.llt_empty;
      LinearLayout lltEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lltEmpty == null) {
        break missingId;
      }

      id = R.id.lv_select_inventory;
      // The library list view goes through the same generic lookup. A view with this id but
      // another class fails with ClassCastException on assignment.
      StickyListHeadersListView lvSelectInventory = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectInventory == null) {
        break missingId;
      }

      id = R.id.rlt_footer;
      RelativeLayout rltFooter = ViewBindings.findChildViewById(rootView, id);
      if (rltFooter == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast.
      return new ActivityInventoryReturnListBinding((RelativeLayout) rootView,
          btnConfirmInventoryReturn, lltEmpty, lvSelectInventory, rltFooter, tvAccount,
          tvAccountTitle, tvTotalPrice);
    }
    // For example, if llt_empty is absent, only btn_confirm_inventory_return was found before the
    // break. The thrown message then ends with a name of the form package:id/llt_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
