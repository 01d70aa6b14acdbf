/*
 * Gives typed access to the activity_module_setting layout: a single ListView under a LinearLayout
 * root. inflate creates the tree unattached, adds it to parent on request, and passes it to bind.
 * bind requires lv_setting to be present.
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

public final class ActivityModuleSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvSetting;

  private ActivityModuleSettingBinding(@NonNull LinearLayout rootView,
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
  public static ActivityModuleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_module_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lv_setting is the only id checked, so it is the only name the exception below can report.
      id = R.id.lv_setting;
      ListView lvSetting = ViewBindings.findChildViewById(rootView, id);
      if (lvSetting == null) {
        break missingId;
      }

      // The root cast runs only after the ListView was found; a top element other than
      // LinearLayout throws ClassCastException here.
      return new ActivityModuleSettingBinding((LinearLayout) rootView, lvSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
