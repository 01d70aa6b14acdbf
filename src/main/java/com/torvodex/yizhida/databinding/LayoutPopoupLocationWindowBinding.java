/*
 * Binds the location popup layout, which has a RelativeLayout root holding a ListView. inflate
 * creates the root and passes it to bind. bind requires only the list's id, because the second
 * field is the root itself.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutPopoupLocationWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView locationListview;

  /**
   * Always the same object as rootView, since bind casts the root into this field rather than
   * searching for it.
   */
  @NonNull
  public final RelativeLayout loginRootLayout;

  private LayoutPopoupLocationWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView locationListview, @NonNull RelativeLayout loginRootLayout) {
    this.rootView = rootView;
    this.locationListview = locationListview;
    this.loginRootLayout = loginRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopoupLocationWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopoupLocationWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the root is attached below on request and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.layout_popoup_location_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopoupLocationWindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception below reports.
    int id;
    // location_listview is the only id looked up, so it is the only name the exception can report.
    missingId: {
      id = R.id.location_listview;
      ListView locationListview = ViewBindings.findChildViewById(rootView, id);
      if (locationListview == null) {
        break missingId;
      }

      // A ClassCastException here means the root is not a RelativeLayout.
      RelativeLayout loginRootLayout = (RelativeLayout) rootView;

      return new LayoutPopoupLocationWindowBinding((RelativeLayout) rootView, locationListview,
          loginRootLayout);
    }
    // For example, a root without the list yields a message ending in id/location_listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
