/*
 * Binds the activity_verify_code layout's six required child views to typed final fields. The
 * inflate overloads inflate the layout and pass its root to bind, which looks up the views in a
 * fixed order: auth_code_layout, btn_confirm, get_auth_code, input_auth_code, line, prompt. bind
 * then casts the root to RelativeLayout for the private constructor. Callers use getRoot for the
 * content view and the fields to handle the input and the buttons.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout authCodeLayout;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView getAuthCode;

  @NonNull
  public final EditText inputAuthCode;

  /**
   * Typed as a plain View, so the lookup accepts a view of any class carrying the line id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView prompt;

  /**
   * Private; it is only reached from bind once all six views are known to be present.
   */
  private ActivityVerifyCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout authCodeLayout, @NonNull Button btnConfirm,
      @NonNull TextView getAuthCode, @NonNull EditText inputAuthCode, @NonNull View line,
      @NonNull TextView prompt) {
    this.rootView = rootView;
    this.authCodeLayout = authCodeLayout;
    this.btnConfirm = btnConfirm;
    this.getAuthCode = getAuthCode;
    this.inputAuthCode = inputAuthCode;
    this.line = line;
    this.prompt = prompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout's own root. Attaching is the separate
    // step below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the first missing view. For example, if input_auth_code is absent,
    // line and prompt are never looked up and the message names input_auth_code.
    missingId: {
      id = R.id.auth_code_layout;
      RelativeLayout authCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (authCodeLayout == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.get_auth_code;
      TextView getAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (getAuthCode == null) {
        break missingId;
      }

      id = R.id.input_auth_code;
      EditText inputAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (inputAuthCode == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityVerifyCodeBinding((RelativeLayout) rootView, authCodeLayout, btnConfirm,
          getAuthCode, inputAuthCode, line, prompt);
    }
    // Resolves the id to its resource name so the exception text shows which view is missing
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
