/*
 * Wraps the activity_print_setting layout, whose LinearLayout root must contain a ListView with ID
 * lv_setting. inflate produces the tree and passes it to bind, which returns the binding or throws
 * naming the missing ID.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityPrintSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvSetting;

  private ActivityPrintSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvSetting) {
    this.rootView = rootView;
    this.lvSetting = lvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_print_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // The same ID name as in the price-policy binding, but it is looked up only inside this
      // layout's tree.
      id = R.id.lv_setting;
      ListView lvSetting = ViewBindings.findChildViewById(rootView, id);
      if (lvSetting == null) {
        break missingId;
      }

      // Reached only when the list was found; a root that is not a LinearLayout fails with a
      // ClassCastException.
      return new ActivityPrintSettingBinding((LinearLayout) rootView, lvSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
