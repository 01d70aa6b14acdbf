/*
 * Exposes the seven child views of the activity_mall_shopping_cart layout, plus its RelativeLayout
 * root, as typed fields. inflate inflates the layout detached, optionally adds it to a parent and
 * passes the root to bind. bind resolves the seven ids in a fixed order and throws a
 * NullPointerException naming the first one absent. Otherwise it builds an instance whose
 * references never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityMallShoppingCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final LinearLayout lltEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rltFooter;

  @NonNull
  public final TextView tvAccount;

  /**
   * Typed as a plain View, so bind only requires that the id exists, not that it sits on any
   * particular widget class.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this, after checking that every argument is non-null. The argument order in
   * bind's call must match these parameters.
   */
  private ActivityMallShoppingCartBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull CheckBox cbSelectAll, @NonNull LinearLayout lltEmpty,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rltFooter,
      @NonNull TextView tvAccount, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbSelectAll = cbSelectAll;
    this.lltEmpty = lltEmpty;
    this.recyclerView = recyclerView;
    this.rltFooter = rltFooter;
    this.tvAccount = tvAccount;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout's own root rather than the parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mall_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallShoppingCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id holds the id of the lookup in progress, so a break reports exactly that view. For
    // example, if every view up to tv_account exists but view_divider is missing, id equals
    // R.id.view_divider when the block is left.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      // The found view is cast to CheckBox, so this id on any other view class fails with a
      // ClassCastException instead of a null.
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.llt_empty;
      LinearLayout lltEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lltEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. A root that is not a RelativeLayout fails
      // here with a ClassCastException.
      return new ActivityMallShoppingCartBinding((RelativeLayout) rootView, btnConfirm, cbSelectAll,
          lltEmpty, recyclerView, rltFooter, tvAccount, viewDivider);
    }
    // Converts the numeric id of the failed lookup into its resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
