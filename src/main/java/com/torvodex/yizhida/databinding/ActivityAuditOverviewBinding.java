/*
 * Binds the activity_audit_overview layout, whose only required child is a
 * PullToRefreshSwipeMenuListView under lv_audit. Both inflate overloads inflate the layout and
 * finish in bind, which looks that view up below the root and either returns the holder or throws
 * a NullPointerException naming the id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.extras.PullToRefreshSwipeMenuListView;
import com.torvodex.yizhida.R;

public final class ActivityAuditOverviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshSwipeMenuListView lvAudit;

  private ActivityAuditOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshSwipeMenuListView lvAudit) {
    this.rootView = rootView;
    this.lvAudit = lvAudit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind always works on the same tree; when attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_audit_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditOverviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.lv_audit;
      PullToRefreshSwipeMenuListView lvAudit = ViewBindings.findChildViewById(rootView, id);
      if (lvAudit == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ActivityAuditOverviewBinding((RelativeLayout) rootView, lvAudit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
