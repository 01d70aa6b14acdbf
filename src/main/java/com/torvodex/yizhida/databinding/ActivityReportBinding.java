/*
 * Binds the views of the activity_report layout to typed final fields. Either inflate overload
 * inflates the layout and passes its root to bind. bind checks five required children in a fixed
 * order and then builds the instance. The first missing child is reported by its resource name in
 * a NullPointerException.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.piasy.biv.view.BigImageView;
import com.torvodex.yizhida.R;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BigImageView ivContent;

  @NonNull
  public final TextView save;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final WebView wvProtocol;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private ActivityReportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull BigImageView ivContent, @NonNull TextView save, @NonNull RelativeLayout title,
      @NonNull WebView wvProtocol) {
    this.rootView = rootView;
    this.back = back;
    this.ivContent = ivContent;
    this.save = save;
    this.title = title;
    this.wvProtocol = wvProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is this layout's root, which bind
    // needs. Passing the parent still gives the root layout params, and attaching, if asked, is
    // done by hand.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is set before each lookup, so after a break it names the first missing view.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ivContent;
      BigImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The resource id wv_protocol is stored in the camel-case field wvProtocol.
      id = R.id.wv_protocol;
      WebView wvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (wvProtocol == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityReportBinding((RelativeLayout) rootView, back, ivContent, save, title,
          wvProtocol);
    }
    // Example: if save is missing, title and wv_protocol are not checked and the message names
    // save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
