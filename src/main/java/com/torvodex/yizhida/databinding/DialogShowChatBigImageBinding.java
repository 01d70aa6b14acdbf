/*
 * Binds the dialog_show_chat_big_image layout, a PercentRelativeLayout root with a single
 * PhotoView child. bind needs only that one lookup, so any missing-view failure names
 * pv_bigHeadPic.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.library.PhotoView;
import com.torvodex.yizhida.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public final class DialogShowChatBigImageBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * Typed as the imported PhotoView rather than the platform ImageView, so its own methods are
   * usable without a cast.
   */
  @NonNull
  public final PhotoView pvBigHeadPic;

  private DialogShowChatBigImageBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PhotoView pvBigHeadPic) {
    this.rootView = rootView;
    this.pvBigHeadPic = pvBigHeadPic;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowChatBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowChatBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_show_chat_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowChatBigImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pv_bigHeadPic;
      PhotoView pvBigHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (pvBigHeadPic == null) {
        break missingId;
      }

      // The cast assumes rootView itself is the layout's PercentRelativeLayout root; any other
      // view type throws ClassCastException here.
      return new DialogShowChatBigImageBinding((PercentRelativeLayout) rootView, pvBigHeadPic);
    }
    // With a single lookup, id can only be R.id.pv_bigHeadPic at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
