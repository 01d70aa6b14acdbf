/*
 * Binds the views of the activity_inventory_alert_list layout, including a TabLayout and a
 * PullToRefreshSwipeMenuListView. inflate creates the tree and passes its root to bind. bind
 * resolves five required ids in a fixed order and constructs the binding only if all of them
 * exist. The first absent id stops the search and throws NullPointerException naming that id, so
 * fields are never null in a built instance.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.handmark.pulltorefresh.library.extras.PullToRefreshSwipeMenuListView;
import com.torvodex.yizhida.R;

public final class ActivityInventoryAlertListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTips;

  /**
   * Typed as PullToRefreshSwipeMenuListView; a view of another class under lv_alert throws
   * ClassCastException when bind assigns its lookup result.
   */
  @NonNull
  public final PullToRefreshSwipeMenuListView lvAlert;

  @NonNull
  public final RelativeLayout rltEmptyPrompt;

  /**
   * The Material Components TabLayout from the layout, held here like the other views as a final
   * reference.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNoDataTips1;

  private ActivityInventoryAlertListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTips, @NonNull PullToRefreshSwipeMenuListView lvAlert,
      @NonNull RelativeLayout rltEmptyPrompt, @NonNull TabLayout tabLayout,
      @NonNull TextView tvNoDataTips1) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.lvAlert = lvAlert;
    this.rltEmptyPrompt = rltEmptyPrompt;
    this.tabLayout = tabLayout;
    this.tvNoDataTips1 = tvNoDataTips1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToRoot is false; any attaching
    // happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_inventory_alert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryAlertListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookup order decides which missing id is reported: if iv_tips and lv_alert both exist but
    // rlt_empty_prompt does not, id is R.id.rlt_empty_prompt and tab_layout is never searched.
    missingId: {
      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.lv_alert;
      PullToRefreshSwipeMenuListView lvAlert = ViewBindings.findChildViewById(rootView, id);
      if (lvAlert == null) {
        break missingId;
      }

      id = R.id.rlt_empty_prompt;
      RelativeLayout rltEmptyPrompt = ViewBindings.findChildViewById(rootView, id);
      if (rltEmptyPrompt == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tips_1;
      TextView tvNoDataTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTips1 == null) {
        break missingId;
      }

      // Succeeds only if the root view is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityInventoryAlertListBinding((LinearLayout) rootView, ivTips, lvAlert,
          rltEmptyPrompt, tabLayout, tvNoDataTips1);
    }
    // Reached only by a break from the block above, so id is the id that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
