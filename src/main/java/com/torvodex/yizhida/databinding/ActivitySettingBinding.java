/*
 * Binds the activity_setting layout, a title bar with back and save controls plus a column of
 * setting entries, to typed public fields. Each inflate overload inflates the layout and hands the
 * root to bind. bind resolves fourteen child views by id in a fixed order, failing fast on the
 * first one that is absent. Only when all are found does it call the private constructor, so a
 * returned binding never holds a null widget.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView save;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvBindWechat;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCopyUmengToken;

  @NonNull
  public final TextView tvESignature;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvServiceProtocol;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUploadLog;

  /**
   * Parameter order must match the argument order in bind exactly; since most parameters are
   * TextView, swapping two of them would still compile but wire the wrong widgets.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView save, @NonNull RelativeLayout title, @NonNull TextView tvAbout,
      @NonNull TextView tvBindWechat, @NonNull TextView tvChangePassword,
      @NonNull TextView tvContact, @NonNull TextView tvCopyUmengToken,
      @NonNull TextView tvESignature, @NonNull TextView tvExit, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvServiceProtocol, @NonNull TextView tvUpdate,
      @NonNull TextView tvUploadLog) {
    this.rootView = rootView;
    this.back = back;
    this.save = save;
    this.title = title;
    this.tvAbout = tvAbout;
    this.tvBindWechat = tvBindWechat;
    this.tvChangePassword = tvChangePassword;
    this.tvContact = tvContact;
    this.tvCopyUmengToken = tvCopyUmengToken;
    this.tvESignature = tvESignature;
    this.tvExit = tvExit;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvServiceProtocol = tvServiceProtocol;
    this.tvUpdate = tvUpdate;
    this.tvUploadLog = tvUploadLog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, so the root's layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still supplying parent lets the parent generate
    // layout params; the manual addView below then attaches the root. attachToParent true with a
    // null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces fourteen separate throws. Any break skips the return and falls
    // through to the single throw, with id still set to the failing lookup.
    missingId: {
      // The id is written before the lookup, not after, so the error message always names the view
      // that was searched for last.
      id = R.id.back;
      // findChildViewById searches the children of rootView, not rootView itself. Its result is
      // cast to the declared type at assignment, so a widget of a different class under this id
      // throws ClassCastException rather than breaking out.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      // title is looked up as a RelativeLayout, so the layout must declare a RelativeLayout (or a
      // subclass) with this id.
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_bind_wechat;
      TextView tvBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWechat == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvCopyUmengToken;
      TextView tvCopyUmengToken = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyUmengToken == null) {
        break missingId;
      }

      id = R.id.tvESignature;
      TextView tvESignature = ViewBindings.findChildViewById(rootView, id);
      if (tvESignature == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_service_protocol;
      TextView tvServiceProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProtocol == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Last of the fourteen lookups; getting past this check means every required view was found.
      id = R.id.tv_upload_log;
      TextView tvUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadLog == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; otherwise
      // ClassCastException is thrown here instead of the missing-view error.
      return new ActivitySettingBinding((RelativeLayout) rootView, back, save, title, tvAbout,
          tvBindWechat, tvChangePassword, tvContact, tvCopyUmengToken, tvESignature, tvExit,
          tvPrivacyPolicy, tvServiceProtocol, tvUpdate, tvUploadLog);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, for example
    // com.torvodex.yizhida:id/tv_exit when tv_exit is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
