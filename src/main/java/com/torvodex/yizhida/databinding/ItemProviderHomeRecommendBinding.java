/*
 * Wraps a layout whose root is itself a TextView, exposed through getRoot and as tvRecommend,
 * which are the same object. Both inflate overloads produce the root and hand it to bind, which
 * only checks and casts it.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvodex.yizhida.R;

import java.util.Objects;

public final class ItemProviderHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRecommend;

  private ItemProviderHomeRecommendBinding(@NonNull TextView rootView,
      @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching waits for addView, so attachToParent
    // set to true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_provider_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderHomeRecommendBinding bind(@NonNull View rootView) {
    // A null view throws here with the message "rootView", before the cast. A root of any other
    // type throws ClassCastException at the cast.
    Objects.requireNonNull(rootView, "rootView");
    TextView tvRecommend = (TextView) rootView;
    return new ItemProviderHomeRecommendBinding((TextView) rootView, tvRecommend);
  }
}
