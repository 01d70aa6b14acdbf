/*
 * Binds the fragment_chat_list layout: a PercentLinearLayout root holding an empty-message block,
 * a RecyclerView list, a custom swipe-refresh container and an included title bar. bind finds each
 * child by id in order and throws with the first missing id. It turns the title view into its own
 * TitleBackBinding, so callers reach the title's children through titleIn.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.SuperSwipeRefreshLayout;
import com.zhy.android.percent.support.PercentLinearLayout;

public final class FragmentChatListBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final LinearLayout llNoMsg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SuperSwipeRefreshLayout srlRefreshMsg;

  /**
   * A nested binding rather than a view; its root is the view found under R.id.title_in.
   */
  @NonNull
  public final TitleBackBinding titleIn;

  private FragmentChatListBinding(@NonNull PercentLinearLayout rootView,
      @NonNull LinearLayout llNoMsg, @NonNull RecyclerView rvList,
      @NonNull SuperSwipeRefreshLayout srlRefreshMsg, @NonNull TitleBackBinding titleIn) {
    this.rootView = rootView;
    this.llNoMsg = llNoMsg;
    this.rvList = rvList;
    this.srlRefreshMsg = srlRefreshMsg;
    this.titleIn = titleIn;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with ll_noMsg and rv_list both absent, the
      // message names ll_noMsg.
      id = R.id.ll_noMsg;
      LinearLayout llNoMsg = ViewBindings.findChildViewById(rootView, id);
      if (llNoMsg == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_refresh_msg;
      SuperSwipeRefreshLayout srlRefreshMsg = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshMsg == null) {
        break missingId;
      }

      id = R.id.title_in;
      // Found as a plain View because only its presence is checked here; its typed children are
      // resolved by TitleBackBinding.bind on the next line.
      View titleIn = ViewBindings.findChildViewById(rootView, id);
      if (titleIn == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view; any
      // exception it throws leaves this method directly instead of going through the missing-id
      // message below.
      TitleBackBinding binding_titleIn = TitleBackBinding.bind(titleIn);

      // Throws ClassCastException if the layout's top view is not a PercentLinearLayout.
      return new FragmentChatListBinding((PercentLinearLayout) rootView, llNoMsg, rvList,
          srlRefreshMsg, binding_titleIn);
    }
    // For example, a missing list produces a message ending in ":id/rv_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
