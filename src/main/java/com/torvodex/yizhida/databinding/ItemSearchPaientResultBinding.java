/*
 * Wraps the item_search_paient_result layout, whose LinearLayout root has no id-bound children, so
 * the binding keeps only that root. inflate creates the view and hands it to bind, which rejects
 * null and casts it, with no child lookups.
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

public final class ItemSearchPaientResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemSearchPaientResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPaientResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPaientResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_paient_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPaientResultBinding bind(@NonNull View rootView) {
    // Throws with the message rootView for a null root, since a cast of null would pass silently
    // and leave getRoot returning null. Any other non-LinearLayout root fails at the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSearchPaientResultBinding((LinearLayout) rootView);
  }
}
