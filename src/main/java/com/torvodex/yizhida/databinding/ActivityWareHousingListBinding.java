/*
 * Binds the views of the activity_ware_housing_list layout to typed fields. inflate builds the
 * view tree and hands its root to bind. bind looks up each required child by id and fails with
 * that id's resource name if any child is absent. Once built, the object only holds the
 * references, and getRoot returns the RelativeLayout that the tree hangs from.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class ActivityWareHousingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirmWarehouse;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final LinearLayout lltEmpty;

  @NonNull
  public final StickyListHeadersListView lvSelectInventory;

  @NonNull
  public final RelativeLayout rltFooter;

  @NonNull
  public final TextView tvAccount;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ActivityWareHousingListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirmWarehouse, @NonNull CheckBox cbSelectAll,
      @NonNull LinearLayout lltEmpty, @NonNull StickyListHeadersListView lvSelectInventory,
      @NonNull RelativeLayout rltFooter, @NonNull TextView tvAccount) {
    this.rootView = rootView;
    this.btnConfirmWarehouse = btnConfirmWarehouse;
    this.cbSelectAll = cbSelectAll;
    this.lltEmpty = lltEmpty;
    this.lvSelectInventory = lvSelectInventory;
    this.rltFooter = rltFooter;
    this.tvAccount = tvAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWareHousingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the inflated view gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWareHousingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and the view is added by hand below instead. The
    // parent still supplies layout params when given. With attachToParent true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_ware_housing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWareHousingListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break out of this labeled block leaves
    // id naming the first missing view. For example, if cb_select_all is absent, the lookups stop
    // there and later ids are never checked.
    missingId: {
      id = R.id.btn_confirm_warehouse;
      Button btnConfirmWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmWarehouse == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.llt_empty;
      LinearLayout lltEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lltEmpty == null) {
        break missingId;
      }

      id = R.id.lv_select_inventory;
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

      // The root is cast only after all six children are found, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityWareHousingListBinding((RelativeLayout) rootView, btnConfirmWarehouse,
          cbSelectAll, lltEmpty, lvSelectInventory, rltFooter, tvAccount);
    }
    // Reached only through a break, with id still holding the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
