/*
 * Binds include_intput_layout, whose root is a LinearLayout holding two buttons, an EditText and
 * three image views. inflate creates the tree and calls bind, which looks up the six children by
 * id and then reuses the root itself as llFunctionMores. The binding therefore has seven public
 * view fields, but only six lookups can fail.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class IncludeIntputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSay;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivFunctionMore;

  @NonNull
  public final ImageView ivUsuallyMsg;

  @NonNull
  public final ImageView ivVoiceText;

  /**
   * Not a separate child: bind assigns the root view to this field. llFunctionMores and getRoot
   * therefore refer to the same LinearLayout, and changing one, such as its visibility, changes
   * the other.
   */
  @NonNull
  public final LinearLayout llFunctionMores;

  private IncludeIntputLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnSay,
      @NonNull Button btnSend, @NonNull EditText etContent, @NonNull ImageView ivFunctionMore,
      @NonNull ImageView ivUsuallyMsg, @NonNull ImageView ivVoiceText,
      @NonNull LinearLayout llFunctionMores) {
    this.rootView = rootView;
    this.btnSay = btnSay;
    this.btnSend = btnSend;
    this.etContent = etContent;
    this.ivFunctionMore = ivFunctionMore;
    this.ivUsuallyMsg = ivUsuallyMsg;
    this.ivVoiceText = ivVoiceText;
    this.llFunctionMores = llFunctionMores;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeIntputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached, with no parent for layout params, and the caller attaches
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeIntputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_intput_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeIntputLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Ids mix snake case and camel case, btn_say next to btnSend. Each must be present in this
      // layout, or bind throws naming that id.
      id = R.id.btn_say;
      Button btnSay = ViewBindings.findChildViewById(rootView, id);
      if (btnSay == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_function_more;
      ImageView ivFunctionMore = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionMore == null) {
        break missingId;
      }

      id = R.id.iv_usually_msg;
      ImageView ivUsuallyMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivUsuallyMsg == null) {
        break missingId;
      }

      id = R.id.iv_voice_text;
      ImageView ivVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceText == null) {
        break missingId;
      }

      // No lookup here: the root is used as llFunctionMores. A root that is not a LinearLayout
      // fails this cast with ClassCastException before the constructor's own cast is reached.
      LinearLayout llFunctionMores = (LinearLayout) rootView;

      return new IncludeIntputLayoutBinding((LinearLayout) rootView, btnSay, btnSend, etContent,
          ivFunctionMore, ivUsuallyMsg, ivVoiceText, llFunctionMores);
    }
    // Only the six looked-up ids can appear here; llFunctionMores never leads to this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
