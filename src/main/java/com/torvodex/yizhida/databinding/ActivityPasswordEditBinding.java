/*
 * Binds the activity_password_edit layout: a title row with a back image and title text, plus two
 * labelled password EditTexts and a commit button, under a RelativeLayout root. The inflate
 * overloads build the layout and hand the root to bind. bind looks up the nine views in a fixed
 * order and builds the binding only if every one is present. If any is absent it throws with that
 * view's resource name.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityPasswordEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView comfirmPasswordTitle;

  @NonNull
  public final EditText comfirmPasswordValue;

  @NonNull
  public final Button commit;

  @NonNull
  public final LinearLayout linlayout;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final EditText passwordValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  private ActivityPasswordEditBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView comfirmPasswordTitle, @NonNull EditText comfirmPasswordValue,
      @NonNull Button commit, @NonNull LinearLayout linlayout, @NonNull TextView passwordTitle,
      @NonNull EditText passwordValue, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout) {
    // The constructor stores the references without checking them. The non-null contract rests on
    // bind, which calls it only after every lookup has succeeded.
    this.rootView = rootView;
    this.back = back;
    this.comfirmPasswordTitle = comfirmPasswordTitle;
    this.comfirmPasswordValue = comfirmPasswordValue;
    this.commit = commit;
    this.linlayout = linlayout;
    this.passwordTitle = passwordTitle;
    this.passwordValue = passwordValue;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordEditBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the root gets no parent layout params and
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws on addView. Otherwise the root is attached
    // only after inflation, so bind always sees the new root itself.
    View root = inflater.inflate(R.layout.activity_password_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordEditBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Lookups run from back through title_layout. The first one that fails ends the block. For
    // example, if both commit and title are absent, the message names commit, because it is
    // checked first.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.commit;
      Button commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.linlayout;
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ActivityPasswordEditBinding((RelativeLayout) rootView, back, comfirmPasswordTitle,
          comfirmPasswordValue, commit, linlayout, passwordTitle, passwordValue, title,
          titleLayout);
    }
    // The id still holds the lookup that failed, so its name, in package:id/entry form, goes into
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
