/*
 * Wraps the purchase-detail header layout: a ConstraintLayout root holding a Group, an ImageView,
 * sixteen TextViews and a divider view. Most TextViews pair a value field with a matching Title
 * field. Both inflate overloads create the tree and pass its root to bind. bind looks up all
 * nineteen children by id in a fixed order and throws on the first one missing. The root is cast
 * only once every lookup succeeds. The constructor is private, so every instance comes from bind
 * with all references non-null.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemPurchaseDetailHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot, and also the search base for every lookup in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references. Which views those
   * are is set in the layout, not here, and the Group must exist like any other child.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView tvFreight;

  /**
   * Each value TextView has a separate Title TextView with its own id. Both must be present, or
   * bind fails on whichever comes first in its lookup order.
   */
  @NonNull
  public final TextView tvFreightTitle;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoTitle;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusTitle;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTimeTitle;

  @NonNull
  public final TextView tvPurchaseAmount;

  @NonNull
  public final TextView tvPurchaseAmountTitle;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvReceiveAddressTitle;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final TextView tvSupplierTitle;

  /**
   * Typed as plain View, so the lookup accepts any widget with this id and checks only its
   * presence.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this, after every lookup has returned non-null. The constructor copies the
   * references without checks.
   */
  private ItemPurchaseDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group group, @NonNull ImageView ivExpand, @NonNull TextView tvFreight,
      @NonNull TextView tvFreightTitle, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderNoTitle, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderStatusTitle, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderTimeTitle, @NonNull TextView tvPurchaseAmount,
      @NonNull TextView tvPurchaseAmountTitle, @NonNull TextView tvReceiveAddress,
      @NonNull TextView tvReceiveAddressTitle, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkTitle, @NonNull TextView tvSupplier,
      @NonNull TextView tvSupplierTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.group = group;
    this.ivExpand = ivExpand;
    this.tvFreight = tvFreight;
    this.tvFreightTitle = tvFreightTitle;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoTitle = tvOrderNoTitle;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusTitle = tvOrderStatusTitle;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeTitle = tvOrderTimeTitle;
    this.tvPurchaseAmount = tvPurchaseAmount;
    this.tvPurchaseAmountTitle = tvPurchaseAmountTitle;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveAddressTitle = tvReceiveAddressTitle;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvSupplier = tvSupplier;
    this.tvSupplierTitle = tvSupplierTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same ConstraintLayout that bind cast, so callers attach or measure the whole
    // header through it.
    return rootView;
  }

  @NonNull
  public static ItemPurchaseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, since attachToRoot is always false in this
    // call. Attaching is done by addView when asked, which throws NullPointerException if the
    // parent is null.
    View root = inflater.inflate(R.layout.item_purchase_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseDetailHeaderBinding bind(@NonNull View rootView) {
    // Lookups break out with the id of the first missing child so the error can name it.
    int id;
    missingId: {
      // The lookups run top to bottom and stop at the first null. For example, if tvRemark and
      // tvSupplier are both missing, tvRemark is checked first, so only it appears in the message.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvFreightTitle;
      TextView tvFreightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightTitle == null) {
        break missingId;
      }

      // Each step overwrites id before searching, so at a break, id always holds the view that was
      // just found missing.
      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderNoTitle;
      TextView tvOrderNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderStatusTitle;
      TextView tvOrderStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvOrderTimeTitle;
      TextView tvOrderTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvPurchaseAmount;
      TextView tvPurchaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseAmount == null) {
        break missingId;
      }

      id = R.id.tvPurchaseAmountTitle;
      TextView tvPurchaseAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvReceiveAddress;
      TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tvReceiveAddressTitle;
      TextView tvReceiveAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvRemarkTitle;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tvSupplier;
      TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
        break missingId;
      }

      id = R.id.tvSupplierTitle;
      TextView tvSupplierTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierTitle == null) {
        break missingId;
      }

      // This is the last of nineteen lookups. Passing it means every child named by the fields
      // exists under the root.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a ConstraintLayout
      // therefore throws ClassCastException, but only when no child is missing.
      return new ItemPurchaseDetailHeaderBinding((ConstraintLayout) rootView, group, ivExpand,
          tvFreight, tvFreightTitle, tvOrderNo, tvOrderNoTitle, tvOrderStatus, tvOrderStatusTitle,
          tvOrderTime, tvOrderTimeTitle, tvPurchaseAmount, tvPurchaseAmountTitle, tvReceiveAddress,
          tvReceiveAddressTitle, tvRemark, tvRemarkTitle, tvSupplier, tvSupplierTitle, viewDivider);
    }
    // getResourceName resolves the failing id to its package-qualified name, so a missing Group
    // yields a message ending in id/group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
