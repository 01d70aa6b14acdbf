/*
 * Binds the view_rang_time layout, a RelativeLayout root with a close image, a plain View named
 * line, and begin and end time TextViews. inflate builds the tree and passes it to bind. bind
 * looks the four children up by id in order, then either returns a binding holding all of them or
 * throws a NullPointerException naming the first id not found.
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

/**
 * Provides direct references to all the views in view_rang_time.xml
 */
public final class ViewRangTimeBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView imgClose;

  /**
   * Typed as plain View, so any view class carrying this id is accepted without a cast.
   */
  @NonNull public final View line;

  @NonNull public final TextView tvTimeBegin;

  @NonNull public final TextView tvTimeEnd;

  private ViewRangTimeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull View line, @NonNull TextView tvTimeBegin, @NonNull TextView tvTimeEnd) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.line = line;
    this.tvTimeBegin = tvTimeBegin;
    this.tvTimeEnd = tvTimeEnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRangTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRangTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attachToRoot is false. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_rang_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRangTimeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that the exception after the block can name it.
    int id;
    // Order matters only for the message. If both time views are missing, the block stops at
    // tv_time_begin, and only that id is reported.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_time_begin;
      TextView tvTimeBegin = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBegin == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after all
      // four lookups succeed.
      return new ViewRangTimeBinding((RelativeLayout) rootView, imgClose, line, tvTimeBegin,
          tvTimeEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
