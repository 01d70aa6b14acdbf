/*
 * Binds the activity_setting_url layout, whose root is a ConstraintLayout, to four buttons, three
 * edit fields and two text views. inflate produces the root and delegates to bind. bind resolves
 * the nine children by id and returns a binding only when all are present; otherwise it throws
 * naming the first absent id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivitySettingUrlBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, so getRoot returns the layout's own root class rather than a plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnP;

  @NonNull
  public final Button btnRelease;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final EditText etFile;

  @NonNull
  public final EditText etGlobal;

  @NonNull
  public final EditText etToken;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  /**
   * Private; bind is its only caller, so every instance carries nine non-null widgets fixed for
   * its lifetime.
   */
  private ActivitySettingUrlBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnP,
      @NonNull Button btnRelease, @NonNull Button btnSave, @NonNull Button btnTest,
      @NonNull EditText etFile, @NonNull EditText etGlobal, @NonNull EditText etToken,
      @NonNull TextView t1, @NonNull TextView t2) {
    this.rootView = rootView;
    this.btnP = btnP;
    this.btnRelease = btnRelease;
    this.btnSave = btnSave;
    this.btnTest = btnTest;
    this.etFile = etFile;
    this.etGlobal = etGlobal;
    this.etToken = etToken;
    this.t1 = t1;
    this.t2 = t2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the root
    // while leaving attachment to the addView call below. That call needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingUrlBinding bind(@NonNull View rootView) {
    int id;
    // Any break exits the labelled block to the shared throw, and id still holds the id that
    // failed, so the message names the first missing view in lookup order.
    missingId: {
      id = R.id.btnP;
      // The generic lookup result is cast at assignment, so a non-Button view under this id throws
      // ClassCastException instead of the missing-view error.
      Button btnP = ViewBindings.findChildViewById(rootView, id);
      if (btnP == null) {
        break missingId;
      }

      id = R.id.btnRelease;
      Button btnRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnTest;
      Button btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.etFile;
      EditText etFile = ViewBindings.findChildViewById(rootView, id);
      if (etFile == null) {
        break missingId;
      }

      id = R.id.etGlobal;
      EditText etGlobal = ViewBindings.findChildViewById(rootView, id);
      if (etGlobal == null) {
        break missingId;
      }

      id = R.id.etToken;
      EditText etToken = ViewBindings.findChildViewById(rootView, id);
      if (etToken == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ActivitySettingUrlBinding((ConstraintLayout) rootView, btnP, btnRelease, btnSave,
          btnTest, etFile, etGlobal, etToken, t1, t2);
    }
    // For example, if etToken is absent, id is R.id.etToken and the message ends with
    // com.torvodex.yizhida:id/etToken.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
