/*
 * Wraps the activity_privacy_police layout: a LinearLayout root holding a back ImageView, a save
 * TextView, a RelativeLayout with ID title and a WebView with ID wv_protocol. inflate creates the
 * tree and passes its root to bind, which finds the four views in that order and throws at the
 * first one missing. A returned instance therefore has all four references set.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityPrivacyPoliceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView save;

  @NonNull
  public final RelativeLayout title;

  /**
   * A WebView, so the layout shows web content in it; the binding only holds the reference and
   * loads nothing itself.
   */
  @NonNull
  public final WebView wvProtocol;

  private ActivityPrivacyPoliceBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView save, @NonNull RelativeLayout title, @NonNull WebView wvProtocol) {
    this.rootView = rootView;
    this.back = back;
    this.save = save;
    this.title = title;
    this.wvProtocol = wvProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPoliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPoliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind expects; the parent is
    // still used for layout parameters.
    View root = inflater.inflate(R.layout.activity_privacy_police, parent, false);
    // Attaching by hand needs a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPoliceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Order matters for the report: if back is present but both title and wv_protocol are
      // missing, the message names title.
      id = R.id.back;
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
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wv_protocol;
      WebView wvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (wvProtocol == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast needs a LinearLayout root.
      return new ActivityPrivacyPoliceBinding((LinearLayout) rootView, back, save, title,
          wvProtocol);
    }
    // The resource name has the package:id/name form, for example ending in id/wv_protocol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
