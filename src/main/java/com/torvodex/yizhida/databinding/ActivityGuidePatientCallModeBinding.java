/*
 * Wraps the activity_guide_patient_call_mode layout, exposing its LinearLayout root and the
 * ListView under the id lv_setting. Both inflate overloads build the view tree and pass it to
 * bind, which does the one lookup. A binding therefore exists only when that ListView was found;
 * otherwise bind throws a NullPointerException naming the missing id.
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

public final class ActivityGuidePatientCallModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvSetting;

  private ActivityGuidePatientCallModeBinding(@NonNull LinearLayout rootView,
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
  public static ActivityGuidePatientCallModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidePatientCallModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so a non-null parent only supplies layout parameters.
    // Attaching is done by hand next, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_guide_patient_call_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidePatientCallModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      ListView lvSetting = ViewBindings.findChildViewById(rootView, R.id.lv_setting);
      if (lvSetting == null) {
        id = R.id.lv_setting;
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGuidePatientCallModeBinding((LinearLayout) rootView, lvSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
