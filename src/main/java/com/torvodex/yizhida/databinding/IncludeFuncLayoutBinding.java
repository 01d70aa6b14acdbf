/*
 * Exposes include_func_layout as a ConstraintLayout root and four text views: tvAlbum, tvComplain,
 * tvRedPacket and tvTakePhoto. The two inflate overloads build the tree and hand it to bind. bind
 * checks the four ids in that order before constructing the binding, so no binding exists with a
 * missing view.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class IncludeFuncLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvComplain;

  @NonNull
  public final TextView tvRedPacket;

  @NonNull
  public final TextView tvTakePhoto;

  /**
   * Private and reached only from bind, after each argument has passed its null check. All four
   * text views share a type, so argument order alone decides which field gets which view.
   */
  private IncludeFuncLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAlbum,
      @NonNull TextView tvComplain, @NonNull TextView tvRedPacket,
      @NonNull TextView tvTakePhoto) {
    this.rootView = rootView;
    this.tvAlbum = tvAlbum;
    this.tvComplain = tvComplain;
    this.tvRedPacket = tvRedPacket;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFuncLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFuncLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then calls parent.addView when asked, which needs a non-null parent.
    // The returned binding wraps the inflated root either way.
    View root = inflater.inflate(R.layout.include_func_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFuncLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tvAlbum;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvComplain;
      TextView tvComplain = ViewBindings.findChildViewById(rootView, id);
      if (tvComplain == null) {
        break missingId;
      }

      id = R.id.tvRedPacket;
      TextView tvRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacket == null) {
        break missingId;
      }

      id = R.id.tvTakePhoto;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      return new IncludeFuncLayoutBinding((ConstraintLayout) rootView, tvAlbum, tvComplain,
          tvRedPacket, tvTakePhoto);
    }
    // id holds whichever of the four lookups failed first, e.g. R.id.tvRedPacket when tvAlbum and
    // tvComplain exist but tvRedPacket does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
