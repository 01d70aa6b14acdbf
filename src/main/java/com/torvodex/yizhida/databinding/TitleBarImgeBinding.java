/*
 * Wraps the title_bar_imge layout, whose root is the one view it exposes, so a single ImageView
 * serves as both the root and imgView. inflate builds the view tree and hands it to bind, which
 * checks for null and casts; bind can also be called on a view inflated elsewhere.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvodex.yizhida.R;

/**
 * Provides direct references to all the views in title_bar_imge.xml
 */
public final class TitleBarImgeBinding implements ViewBinding {
  @NonNull private final ImageView rootView;

  /**
   * Same object as rootView, because bind passes the root for both constructor arguments.
   */
  @NonNull public final ImageView imgView;

  private TitleBarImgeBinding(@NonNull ImageView rootView, @NonNull ImageView imgView) {
    this.rootView = rootView;
    this.imgView = imgView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarImgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarImgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, and false keeps the
    // root detached. Attaching happens below only on request, so attachToParent set to true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.title_bar_imge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarImgeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // The cast throws ClassCastException when the given view is not an ImageView.
    return new TitleBarImgeBinding((ImageView) rootView, (ImageView) rootView);
  }
}
