/*
 * Wraps the item_search_paient_option layout, whose LinearLayout root has no id-bound children, so
 * the binding holds only that root. inflate builds the view and passes it to bind, which checks
 * for null and casts without looking up any children.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvodex.yizhida.R;

public final class ItemSearchPaientOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemSearchPaientOptionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPaientOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPaientOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_paient_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPaientOptionBinding bind(@NonNull View rootView) {
    // This runtime guard throws with the message rootView. Without it, casting null would succeed
    // and yield a binding whose getRoot returns null. A non-null root that is not a LinearLayout
    // throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSearchPaientOptionBinding((LinearLayout) rootView);
  }
}
