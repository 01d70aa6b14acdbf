/*
 * Binds the item_search_detail layout, a ConstraintLayout root with a CircleImageView, six
 * TextViews, three ImageViews and two RelativeLayouts. inflate produces the view tree, and bind
 * resolves the twelve children by id in a fixed sequence. bind constructs the binding only when
 * all twelve are present; otherwise it throws NullPointerException with the resource name of the
 * first missing id. getRoot returns the ConstraintLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.CircleImageView;

public final class ItemSearchDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child whose id matches its name, for example idCard for id_card
   * and ivHome for ivHome. The layout uses both snake_case and camelCase ids.
   */
  @NonNull
  public final TextView age;

  @NonNull
  public final CircleImageView head;

  @NonNull
  public final TextView idCard;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvAction1;

  @NonNull
  public final TextView tvAction2;

  private ItemSearchDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
      @NonNull CircleImageView head, @NonNull TextView idCard, @NonNull ImageView ivHome,
      @NonNull ImageView ivLevel, @NonNull ImageView ivWechat, @NonNull TextView name,
      @NonNull TextView phone, @NonNull RelativeLayout rl, @NonNull RelativeLayout rlHead,
      @NonNull TextView tvAction1, @NonNull TextView tvAction2) {
    this.rootView = rootView;
    this.age = age;
    this.head = head;
    this.idCard = idCard;
    this.ivHome = ivHome;
    this.ivLevel = ivLevel;
    this.ivWechat = ivWechat;
    this.name = name;
    this.phone = phone;
    this.rl = rl;
    this.rlHead = rlHead;
    this.tvAction1 = tvAction1;
    this.tvAction2 = tvAction2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent used only for layout params. Attaching with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.item_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDetailBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      // The generic lookup result is cast to CircleImageView on assignment. A view with id head of
      // another class therefore fails with ClassCastException instead of the missing-id error.
      id = R.id.head;
      CircleImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.id_card;
      TextView idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tvAction1;
      TextView tvAction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction1 == null) {
        break missingId;
      }

      id = R.id.tvAction2;
      TextView tvAction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve lookups succeed.
      return new ItemSearchDetailBinding((ConstraintLayout) rootView, age, head, idCard, ivHome,
          ivLevel, ivWechat, name, phone, rl, rlHead, tvAction1, tvAction2);
    }
    // Converts the failing id to its resource name so the message identifies the view. For
    // example, it ends in id/tvAction2 when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
