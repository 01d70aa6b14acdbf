/*
 * Binds the two children of the activity_resume_setting layout, an EditText and a TextView, to
 * typed fields under a LinearLayout root. inflate passes the inflated root to bind. bind checks
 * both ids in order and throws a NullPointerException naming the first one missing.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityResumeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTxt;

  @NonNull
  public final TextView tvLen;

  /**
   * Reached only from bind once both views have been found.
   */
  private ActivityResumeSettingBinding(@NonNull LinearLayout rootView, @NonNull EditText etTxt,
      @NonNull TextView tvLen) {
    this.rootView = rootView;
    this.etTxt = etTxt;
    this.tvLen = tvLen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root, and adds it to the parent only when
    // asked.
    View root = inflater.inflate(R.layout.activity_resume_setting, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw, and id then holds the id that was not found.
    missingId: {
      id = R.id.et_txt;
      EditText etTxt = ViewBindings.findChildViewById(rootView, id);
      if (etTxt == null) {
        break missingId;
      }

      id = R.id.tv_len;
      TextView tvLen = ViewBindings.findChildViewById(rootView, id);
      if (tvLen == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityResumeSettingBinding((LinearLayout) rootView, etTxt, tvLen);
    }
    // Example: with et_txt absent, binding stops at the first lookup, tv_len is never checked, and
    // the message names et_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
