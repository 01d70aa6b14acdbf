/*
 * Gives typed access to include_common_use_msg_layout: a root RelativeLayout with four
 * LinearLayouts, a ListView and a text view. Either inflate creates the tree and defers to bind.
 * bind resolves the six children in declaration order, throws on the first one missing, and
 * otherwise returns a binding whose fields never change.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class IncludeCommonUseMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lltAddCommonUseMsg;

  @NonNull
  public final LinearLayout lltCommonUseContainer;

  @NonNull
  public final LinearLayout lltCommonUseMsgTips;

  @NonNull
  public final LinearLayout lltManageCommonUseMsg;

  /**
   * This class sets no adapter on the ListView and only holds the reference, so any list content
   * comes from code that uses the binding.
   */
  @NonNull
  public final ListView lvCommonUseMsg;

  @NonNull
  public final TextView tvCommonUseMsgTips;

  private IncludeCommonUseMsgLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lltAddCommonUseMsg, @NonNull LinearLayout lltCommonUseContainer,
      @NonNull LinearLayout lltCommonUseMsgTips, @NonNull LinearLayout lltManageCommonUseMsg,
      @NonNull ListView lvCommonUseMsg, @NonNull TextView tvCommonUseMsgTips) {
    this.rootView = rootView;
    this.lltAddCommonUseMsg = lltAddCommonUseMsg;
    this.lltCommonUseContainer = lltCommonUseContainer;
    this.lltCommonUseMsgTips = lltCommonUseMsgTips;
    this.lltManageCommonUseMsg = lltManageCommonUseMsg;
    this.lvCommonUseMsg = lvCommonUseMsg;
    this.tvCommonUseMsgTips = tvCommonUseMsgTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCommonUseMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have nothing to resolve against, and
    // attaching getRoot is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCommonUseMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; adding the root manually keeps the returned View the
    // layout root, which bind needs to search and cast.
    View root = inflater.inflate(R.layout.include_common_use_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommonUseMsgLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The first lookup to return null ends the block with id still set to that child. A layout
      // lacking both lltAddCommonUseMsg and lvCommonUseMsg therefore reports only
      // lltAddCommonUseMsg.
      id = R.id.lltAddCommonUseMsg;
      LinearLayout lltAddCommonUseMsg = ViewBindings.findChildViewById(rootView, id);
      if (lltAddCommonUseMsg == null) {
        break missingId;
      }

      id = R.id.lltCommonUseContainer;
      LinearLayout lltCommonUseContainer = ViewBindings.findChildViewById(rootView, id);
      if (lltCommonUseContainer == null) {
        break missingId;
      }

      id = R.id.lltCommonUseMsgTips;
      LinearLayout lltCommonUseMsgTips = ViewBindings.findChildViewById(rootView, id);
      if (lltCommonUseMsgTips == null) {
        break missingId;
      }

      id = R.id.lltManageCommonUseMsg;
      LinearLayout lltManageCommonUseMsg = ViewBindings.findChildViewById(rootView, id);
      if (lltManageCommonUseMsg == null) {
        break missingId;
      }

      id = R.id.lvCommonUseMsg;
      ListView lvCommonUseMsg = ViewBindings.findChildViewById(rootView, id);
      if (lvCommonUseMsg == null) {
        break missingId;
      }

      id = R.id.tvCommonUseMsgTips;
      TextView tvCommonUseMsgTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonUseMsgTips == null) {
        break missingId;
      }

      // The RelativeLayout cast holds only if the layout's root element is a RelativeLayout;
      // otherwise ClassCastException is thrown even though all lookups succeeded.
      return new IncludeCommonUseMsgLayoutBinding((RelativeLayout) rootView, lltAddCommonUseMsg,
          lltCommonUseContainer, lltCommonUseMsgTips, lltManageCommonUseMsg, lvCommonUseMsg,
          tvCommonUseMsgTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
