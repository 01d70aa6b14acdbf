/*
 * Binds the views of the activity_audit_list layout to typed fields, so callers reach them without
 * repeated lookups. A caller inflates the layout through either inflate overload, both of which
 * end in bind, or passes an already inflated root to bind directly. bind looks up eleven required
 * child ids in a fixed order and builds the holder only when all of them are found. The first
 * absent id aborts with a NullPointerException naming that id. The title area is wrapped in its
 * own LayoutTitleBinding rather than stored as a plain View.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.extras.PullToRefreshSwipeMenuListView;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.AuditRadioView;

public final class ActivityAuditListBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and handed out through getRoot. bind casts it to
   * RelativeLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPass;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout lltSelect;

  @NonNull
  public final PullToRefreshSwipeMenuListView pullSwipeListView;

  @NonNull
  public final AuditRadioView rgSelection;

  @NonNull
  public final RelativeLayout rltEmptyPrompt;

  /**
   * Holds the binding returned for the title view, not the view itself, so the title's inner views
   * are reached through this field.
   */
  @NonNull
  public final LayoutTitleBinding rltTitle;

  @NonNull
  public final TextView tvNoDataTips1;

  @NonNull
  public final TextView tvNoDataTips2;

  /**
   * Called only from bind, after every lookup has succeeded, so none of these fields is null.
   */
  private ActivityAuditListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPass,
      @NonNull Button btnReject, @NonNull CheckBox cbSelectAll, @NonNull ImageView ivTips,
      @NonNull LinearLayout lltSelect, @NonNull PullToRefreshSwipeMenuListView pullSwipeListView,
      @NonNull AuditRadioView rgSelection, @NonNull RelativeLayout rltEmptyPrompt,
      @NonNull LayoutTitleBinding rltTitle, @NonNull TextView tvNoDataTips1,
      @NonNull TextView tvNoDataTips2) {
    this.rootView = rootView;
    this.btnPass = btnPass;
    this.btnReject = btnReject;
    this.cbSelectAll = cbSelectAll;
    this.ivTips = ivTips;
    this.lltSelect = lltSelect;
    this.pullSwipeListView = pullSwipeListView;
    this.rgSelection = rgSelection;
    this.rltEmptyPrompt = rltEmptyPrompt;
    this.rltTitle = rltTitle;
    this.tvNoDataTips1 = tvNoDataTips1;
    this.tvNoDataTips2 = tvNoDataTips2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAuditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // unattached; the attaching is done by hand below. With attachToParent true and parent null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_audit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups run in declaration order and stop at the first absent view. If btn_pass is found but
    // btn_reject is not, id still holds R.id.btn_reject when the break fires, so only that id is
    // reported and later views are never searched.
    missingId: {
      id = R.id.btn_pass;
      Button btnPass = ViewBindings.findChildViewById(rootView, id);
      if (btnPass == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.llt_select;
      LinearLayout lltSelect = ViewBindings.findChildViewById(rootView, id);
      if (lltSelect == null) {
        break missingId;
      }

      id = R.id.pull_swipeListView;
      PullToRefreshSwipeMenuListView pullSwipeListView = ViewBindings.findChildViewById(rootView, id);
      if (pullSwipeListView == null) {
        break missingId;
      }

      id = R.id.rg_selection;
      AuditRadioView rgSelection = ViewBindings.findChildViewById(rootView, id);
      if (rgSelection == null) {
        break missingId;
      }

      id = R.id.rlt_empty_prompt;
      RelativeLayout rltEmptyPrompt = ViewBindings.findChildViewById(rootView, id);
      if (rltEmptyPrompt == null) {
        break missingId;
      }

      id = R.id.rlt_title;
      View rltTitle = ViewBindings.findChildViewById(rootView, id);
      if (rltTitle == null) {
        break missingId;
      }
      // This runs before the last two lookups, so the title binding is created even when
      // tv_no_data_tips_1 or tv_no_data_tips_2 turns out to be missing.
      LayoutTitleBinding binding_rltTitle = LayoutTitleBinding.bind(rltTitle);

      id = R.id.tv_no_data_tips_1;
      TextView tvNoDataTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTips1 == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tips_2;
      TextView tvNoDataTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTips2 == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a wrong root type is reported
      // after, not instead of, a missing-view check.
      return new ActivityAuditListBinding((RelativeLayout) rootView, btnPass, btnReject, cbSelectAll,
          ivTips, lltSelect, pullSwipeListView, rgSelection, rltEmptyPrompt, binding_rltTitle,
          tvNoDataTips1, tvNoDataTips2);
    }
    // Turns the numeric id into its resource name, for example com.torvodex.yizhida:id/btn_pass,
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id here is always the id of the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
