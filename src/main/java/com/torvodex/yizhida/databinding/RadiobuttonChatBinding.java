/*
 * Binds a chat-button layout whose root is a PercentLinearLayout holding an ImageView, a TextView
 * and an AppCompatTextView. inflate creates the layout and passes its root to bind. bind looks up
 * the three children by ID and reuses the root itself for the llChat field, so the root and llChat
 * always refer to the same object.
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
import com.zhy.android.percent.support.PercentLinearLayout;

public final class RadiobuttonChatBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final ImageView ivChat;

  /**
   * Same object that getRoot returns; bind assigns it by casting the root, not through a lookup.
   */
  @NonNull
  public final PercentLinearLayout llChat;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final AppCompatTextView tvNoRead;

  private RadiobuttonChatBinding(@NonNull PercentLinearLayout rootView, @NonNull ImageView ivChat,
      @NonNull PercentLinearLayout llChat, @NonNull TextView tvChat,
      @NonNull AppCompatTextView tvNoRead) {
    this.rootView = rootView;
    this.ivChat = ivChat;
    this.llChat = llChat;
    this.tvChat = tvChat;
    this.tvNoRead = tvNoRead;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiobuttonChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadiobuttonChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radiobutton_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadiobuttonChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      // No lookup or null check here: llChat is taken from the root by a cast, and a root of
      // another type throws ClassCastException.
      PercentLinearLayout llChat = (PercentLinearLayout) rootView;

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      // Looked up under R.id.tv_noRead and must be an AppCompatTextView; if it is missing, the
      // message names this ID because id was set just before.
      id = R.id.tv_noRead;
      AppCompatTextView tvNoRead = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRead == null) {
        break missingId;
      }

      return new RadiobuttonChatBinding((PercentLinearLayout) rootView, ivChat, llChat, tvChat,
          tvNoRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
