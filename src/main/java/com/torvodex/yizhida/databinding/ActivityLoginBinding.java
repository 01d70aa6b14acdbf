/*
 * Gives typed access to the views of the activity_login layout, whose top view is a ResizeLayout.
 * inflate creates the layout detached, attaches it only on request and hands the root to bind.
 * bind resolves each required id beneath the root in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. On success all references go to the
 * private constructor and stay fixed afterwards; the root is exposed twice, through getRoot and as
 * loginRootLayout.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.ClearEditText;
import com.torvodex.yizhida.view.ResizeLayout;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Same object as loginRootLayout. bind casts the root to ResizeLayout, so a root of another type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ResizeLayout rootView;

  @NonNull
  public final TextView appNameHorizaontal;

  @NonNull
  public final TextView appNameVertical;

  @NonNull
  public final ImageView editLine;

  @NonNull
  public final TextView findPassword;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout loginLogoLayout;

  /**
   * Both login fields are ClearEditText. The lookup result is cast to that class, so a layout that
   * puts these ids on any other view class fails in bind.
   */
  @NonNull
  public final ClearEditText loginName;

  @NonNull
  public final ClearEditText loginPassword;

  @NonNull
  public final ResizeLayout loginRootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvService;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Only bind calls this. The arguments must stay in the order of the fields they fill: many share
   * TextView or ImageView types, so a swap would compile and still bind the wrong views.
   */
  private ActivityLoginBinding(@NonNull ResizeLayout rootView,
      @NonNull TextView appNameHorizaontal, @NonNull TextView appNameVertical,
      @NonNull ImageView editLine, @NonNull TextView findPassword, @NonNull ImageView ivLogo,
      @NonNull ImageView ivWechat, @NonNull Button loginButton,
      @NonNull LinearLayout loginLogoLayout, @NonNull ClearEditText loginName,
      @NonNull ClearEditText loginPassword, @NonNull ResizeLayout loginRootLayout,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvPrivacy,
      @NonNull AppCompatTextView tvService, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.appNameHorizaontal = appNameHorizaontal;
    this.appNameVertical = appNameVertical;
    this.editLine = editLine;
    this.findPassword = findPassword;
    this.ivLogo = ivLogo;
    this.ivWechat = ivWechat;
    this.loginButton = loginButton;
    this.loginLogoLayout = loginLogoLayout;
    this.loginName = loginName;
    this.loginPassword = loginPassword;
    this.loginRootLayout = loginRootLayout;
    this.scrollView = scrollView;
    this.tvPrivacy = tvPrivacy;
    this.tvService = tvService;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public ResizeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view's id. For example, if
    // login_name exists but login_password does not, the exception names login_password.
    missingId: {
      id = R.id.app_name_horizaontal;
      TextView appNameHorizaontal = ViewBindings.findChildViewById(rootView, id);
      if (appNameHorizaontal == null) {
        break missingId;
      }

      id = R.id.app_name_vertical;
      TextView appNameVertical = ViewBindings.findChildViewById(rootView, id);
      if (appNameVertical == null) {
        break missingId;
      }

      id = R.id.edit_line;
      ImageView editLine = ViewBindings.findChildViewById(rootView, id);
      if (editLine == null) {
        break missingId;
      }

      id = R.id.find_password;
      TextView findPassword = ViewBindings.findChildViewById(rootView, id);
      if (findPassword == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_logo_layout;
      LinearLayout loginLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLogoLayout == null) {
        break missingId;
      }

      id = R.id.login_name;
      ClearEditText loginName = ViewBindings.findChildViewById(rootView, id);
      if (loginName == null) {
        break missingId;
      }

      id = R.id.login_password;
      ClearEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      // The root itself is used instead of a lookup, because findChildViewById searches only below
      // the root. There is no check here, so id is not updated.
      ResizeLayout loginRootLayout = (ResizeLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvService;
      AppCompatTextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root is passed twice, as rootView
      // and as loginRootLayout.
      return new ActivityLoginBinding((ResizeLayout) rootView, appNameHorizaontal,
          appNameVertical, editLine, findPassword, ivLogo, ivWechat, loginButton, loginLogoLayout,
          loginName, loginPassword, loginRootLayout, scrollView, tvPrivacy, tvService, tvSwitch);
    }
    // Converts the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
