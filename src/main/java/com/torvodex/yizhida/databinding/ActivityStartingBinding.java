/*
 * Binds the activity_starting layout. inflate builds R.layout.activity_starting and passes its
 * root to bind. bind requires four descendant views and stores them, together with the
 * RelativeLayout root, in final fields. A missing id stops binding with an exception that names
 * that id, rather than producing a partly filled binding.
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

public final class ActivityStartingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ImageView1;

  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final TextView TextView1;

  @NonNull
  public final TextView tvCompanyName;

  /**
   * Called only from bind, once every lookup has found its view.
   */
  private ActivityStartingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ImageView1,
      @NonNull RelativeLayout RelativeLayout1, @NonNull TextView TextView1,
      @NonNull TextView tvCompanyName) {
    this.rootView = rootView;
    this.ImageView1 = ImageView1;
    this.RelativeLayout1 = RelativeLayout1;
    this.TextView1 = TextView1;
    this.tvCompanyName = tvCompanyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by hand so that bind always gets
    // the inflated root and never the parent.
    View root = inflater.inflate(R.layout.activity_starting, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartingBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set.
    int id;
    // Lookups run in field order and stop at the first null. id still holds that view's id for the
    // message below.
    missingId: {
      id = R.id.ImageView1;
      ImageView ImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView1 == null) {
        break missingId;
      }

      id = R.id.RelativeLayout1;
      RelativeLayout RelativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout1 == null) {
        break missingId;
      }

      id = R.id.TextView1;
      TextView TextView1 = ViewBindings.findChildViewById(rootView, id);
      if (TextView1 == null) {
        break missingId;
      }

      // This is the only id in this binding written with underscores, while the field uses camel
      // case. Renaming the id in the layout means changing this lookup as well.
      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a RelativeLayout. RelativeLayout1 is a
      // separate descendant found by id, because child lookups never return the root.
      return new ActivityStartingBinding((RelativeLayout) rootView, ImageView1, RelativeLayout1,
          TextView1, tvCompanyName);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
