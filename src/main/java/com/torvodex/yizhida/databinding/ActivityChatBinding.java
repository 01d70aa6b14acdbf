/*
 * Binds the activity_chat layout to typed fields, with a PercentLinearLayout as the root. Three of
 * those fields are themselves bindings for included layouts rather than plain views. bind finds
 * each required child by id in a fixed order. For the include roots, it passes the found view to
 * that layout's own binding class and keeps the returned binding. Any view not found stops the
 * process with an exception naming its id. Both inflate overloads create the view tree and then
 * delegate to bind.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lqr.emoji.EmotionLayout;
import com.torvodex.yizhida.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final Button btnPressToSay;

  @NonNull
  public final Button btnSend;

  /**
   * Holds the binding of the included layout, not the View itself; the include's root view is
   * reached through that binding.
   */
  @NonNull
  public final IncludeFuncLayoutBinding cltFunctionMoreRoot;

  @NonNull
  public final EmotionLayout emotionLayout;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout fltBottomView;

  @NonNull
  public final ImageView ivCommonUseMsg;

  @NonNull
  public final ImageView ivFunctionMore;

  @NonNull
  public final ImageView ivSwitchToVoice;

  @NonNull
  public final LinearLayout lltContent;

  @NonNull
  public final IncludeCommonUseMsgLayoutBinding rltCommonUseMsgRoot;

  /**
   * Binding for the included title layout, found under the id title_in.
   */
  @NonNull
  public final TitleBackBinding titleIn;

  /**
   * Receives already-built nested bindings for the three includes, so the binding's whole view
   * graph is complete once construction finishes.
   */
  private ActivityChatBinding(@NonNull PercentLinearLayout rootView,
      @NonNull Button btnPressToSay, @NonNull Button btnSend,
      @NonNull IncludeFuncLayoutBinding cltFunctionMoreRoot,
      @NonNull EmotionLayout emotionLayout, @NonNull EditText etContent,
      @NonNull FrameLayout fltBottomView, @NonNull ImageView ivCommonUseMsg,
      @NonNull ImageView ivFunctionMore, @NonNull ImageView ivSwitchToVoice,
      @NonNull LinearLayout lltContent, @NonNull IncludeCommonUseMsgLayoutBinding rltCommonUseMsgRoot,
      @NonNull TitleBackBinding titleIn) {
    this.rootView = rootView;
    this.btnPressToSay = btnPressToSay;
    this.btnSend = btnSend;
    this.cltFunctionMoreRoot = cltFunctionMoreRoot;
    this.emotionLayout = emotionLayout;
    this.etContent = etContent;
    this.fltBottomView = fltBottomView;
    this.ivCommonUseMsg = ivCommonUseMsg;
    this.ivFunctionMore = ivFunctionMore;
    this.ivSwitchToVoice = ivSwitchToVoice;
    this.lltContent = lltContent;
    this.rltCommonUseMsgRoot = rltCommonUseMsgRoot;
    this.titleIn = titleIn;
  }

  @NonNull
  @Override
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPressToSay;
      Button btnPressToSay = ViewBindings.findChildViewById(rootView, id);
      if (btnPressToSay == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cltFunctionMoreRoot;
      // Looked up as a plain View because the type of an include's root is set by the included
      // layout, not by this one.
      View cltFunctionMoreRoot = ViewBindings.findChildViewById(rootView, id);
      if (cltFunctionMoreRoot == null) {
        break missingId;
      }
      // Binds the found include root right away, before the remaining ids are checked, so the
      // nested binding is built in the same pass as the outer lookups.
      IncludeFuncLayoutBinding binding_cltFunctionMoreRoot = IncludeFuncLayoutBinding.bind(cltFunctionMoreRoot);

      id = R.id.emotionLayout;
      EmotionLayout emotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (emotionLayout == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fltBottomView;
      FrameLayout fltBottomView = ViewBindings.findChildViewById(rootView, id);
      if (fltBottomView == null) {
        break missingId;
      }

      id = R.id.ivCommonUseMsg;
      ImageView ivCommonUseMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonUseMsg == null) {
        break missingId;
      }

      id = R.id.ivFunctionMore;
      ImageView ivFunctionMore = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionMore == null) {
        break missingId;
      }

      id = R.id.ivSwitchToVoice;
      ImageView ivSwitchToVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchToVoice == null) {
        break missingId;
      }

      id = R.id.lltContent;
      LinearLayout lltContent = ViewBindings.findChildViewById(rootView, id);
      if (lltContent == null) {
        break missingId;
      }

      id = R.id.rltCommonUseMsgRoot;
      View rltCommonUseMsgRoot = ViewBindings.findChildViewById(rootView, id);
      if (rltCommonUseMsgRoot == null) {
        break missingId;
      }
      // Same pattern as cltFunctionMoreRoot: the found view is wrapped by
      // IncludeCommonUseMsgLayoutBinding, and only that binding is passed to the constructor.
      IncludeCommonUseMsgLayoutBinding binding_rltCommonUseMsgRoot = IncludeCommonUseMsgLayoutBinding.bind(rltCommonUseMsgRoot);

      id = R.id.title_in;
      View titleIn = ViewBindings.findChildViewById(rootView, id);
      if (titleIn == null) {
        break missingId;
      }
      // The title include is bound through TitleBackBinding, and only the resulting binding is
      // kept.
      TitleBackBinding binding_titleIn = TitleBackBinding.bind(titleIn);

      // The root must be a PercentLinearLayout, or this cast throws ClassCastException even when
      // every child was found.
      return new ActivityChatBinding((PercentLinearLayout) rootView, btnPressToSay, btnSend,
          binding_cltFunctionMoreRoot, emotionLayout, etContent, fltBottomView, ivCommonUseMsg,
          ivFunctionMore, ivSwitchToVoice, lltContent, binding_rltCommonUseMsgRoot,
          binding_titleIn);
    }
    // id holds the first lookup that failed. For example, if etContent is missing, the message
    // ends in ":id/etContent", because getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
