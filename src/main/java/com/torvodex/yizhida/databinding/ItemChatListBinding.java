/*
 * Binds the item_chat_list layout, whose root is a PercentLinearLayout, to an avatar, an
 * unread-indicator image, three text views and an AppCompatTextView. inflate inflates the layout
 * and forwards it to bind. bind looks the six children up one after another and either returns a
 * fully populated binding or throws naming the first missing id. CircleImageView and
 * PercentLinearLayout must match what the layout declares, or the typed assignments and the root
 * cast fail.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.CircleImageView;
import com.zhy.android.percent.support.PercentLinearLayout;

public final class ItemChatListBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final ImageView ivNoRead;

  @NonNull
  public final TextView tvLastContent;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvNickName;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view at tv_noRead must be that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvNoRead;

  private ItemChatListBinding(@NonNull PercentLinearLayout rootView,
      @NonNull CircleImageView civHead, @NonNull ImageView ivNoRead,
      @NonNull TextView tvLastContent, @NonNull TextView tvLastTime, @NonNull TextView tvNickName,
      @NonNull AppCompatTextView tvNoRead) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.ivNoRead = ivNoRead;
    this.tvLastContent = tvLastContent;
    this.tvLastTime = tvLastTime;
    this.tvNickName = tvNickName;
    this.tvNoRead = tvNoRead;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent
    // without adding it; adding is left to the check below.
    View root = inflater.inflate(R.layout.item_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_head;
      // If the view at civ_head is not a CircleImageView, this assignment throws
      // ClassCastException rather than breaking out.
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.iv_noRead;
      ImageView ivNoRead = ViewBindings.findChildViewById(rootView, id);
      if (ivNoRead == null) {
        break missingId;
      }

      id = R.id.tv_lastContent;
      TextView tvLastContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLastContent == null) {
        break missingId;
      }

      id = R.id.tv_lastTime;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_noRead;
      AppCompatTextView tvNoRead = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRead == null) {
        break missingId;
      }

      return new ItemChatListBinding((PercentLinearLayout) rootView, civHead, ivNoRead,
          tvLastContent, tvLastTime, tvNickName, tvNoRead);
    }
    // For example, if only tv_nickName is absent, the four earlier lookups succeed, id is
    // R.id.tv_nickName at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
