/*
 * Gives typed access to the activity_modify_password form: two title and entry pairs, a commit
 * button and a LinearLayout container, all under a RelativeLayout root. inflate inflates without
 * attaching, adds the root to parent when asked, and hands it to bind. bind searches for the six
 * children one by one and stops at the first that is absent. It then throws a NullPointerException
 * naming that id, so an instance exists only when every view was found.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  /**
   * Kept as RelativeLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final TextView comfirmPasswordTitle;

  @NonNull
  public final EditText comfirmPasswordValue;

  @NonNull
  public final LinearLayout linlayout;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final EditText passwordValue;

  private ActivityModifyPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCommit, @NonNull TextView comfirmPasswordTitle,
      @NonNull EditText comfirmPasswordValue, @NonNull LinearLayout linlayout,
      @NonNull TextView passwordTitle, @NonNull EditText passwordValue) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.comfirmPasswordTitle = comfirmPasswordTitle;
    this.comfirmPasswordValue = comfirmPasswordValue;
    this.linlayout = linlayout;
    this.passwordTitle = passwordTitle;
    this.passwordValue = passwordValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below. A true attachToParent with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order: btn_commit, comfirm_password_title, comfirm_password_value,
    // linlayout, password_title, password_value. For example, if linlayout and password_value were
    // both absent, the block exits at linlayout and only that id is reported.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.comfirm_password_title;
      TextView comfirmPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (comfirmPasswordTitle == null) {
        break missingId;
      }

      id = R.id.comfirm_password_value;
      EditText comfirmPasswordValue = ViewBindings.findChildViewById(rootView, id);
      if (comfirmPasswordValue == null) {
        break missingId;
      }

      id = R.id.linlayout;
      // If a view with this id exists but is not a LinearLayout, the assignment throws
      // ClassCastException rather than taking the missing-id path.
      LinearLayout linlayout = ViewBindings.findChildViewById(rootView, id);
      if (linlayout == null) {
        break missingId;
      }

      id = R.id.password_title;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.id.password_value;
      EditText passwordValue = ViewBindings.findChildViewById(rootView, id);
      if (passwordValue == null) {
        break missingId;
      }

      // The root is cast last, after all six lookups, so a wrong root type surfaces only once
      // every child was found.
      return new ActivityModifyPasswordBinding((RelativeLayout) rootView, btnCommit,
          comfirmPasswordTitle, comfirmPasswordValue, linlayout, passwordTitle, passwordValue);
    }
    // id still holds the first id that was not found, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
