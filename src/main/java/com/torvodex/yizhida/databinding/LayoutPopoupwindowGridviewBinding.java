/*
 * Binds the grid popup layout, a RelativeLayout root with a GridView. inflate creates the root and
 * hands it to bind. Only the grid is looked up by id, while the second field reuses the root.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutPopoupwindowGridviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView diagnoseGridView;

  /**
   * Always the same object as rootView, because bind assigns the cast root here without a lookup.
   */
  @NonNull
  public final RelativeLayout loginRootLayout;

  private LayoutPopoupwindowGridviewBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView diagnoseGridView, @NonNull RelativeLayout loginRootLayout) {
    this.rootView = rootView;
    this.diagnoseGridView = diagnoseGridView;
    this.loginRootLayout = loginRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopoupwindowGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopoupwindowGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens after inflation when requested and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.layout_popoupwindow_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopoupwindowGridviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception below reports.
    int id;
    // diagnose_gridView is the sole lookup, so it is the only id the exception can name.
    missingId: {
      id = R.id.diagnose_gridView;
      GridView diagnoseGridView = ViewBindings.findChildViewById(rootView, id);
      if (diagnoseGridView == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a RelativeLayout.
      RelativeLayout loginRootLayout = (RelativeLayout) rootView;

      return new LayoutPopoupwindowGridviewBinding((RelativeLayout) rootView, diagnoseGridView,
          loginRootLayout);
    }
    // For example, a root lacking the grid yields a message ending in id/diagnose_gridView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
