/*
 * Binds the fragment_web layout to a container frame and an included title bar, with the title bar
 * wrapped in its own LayoutWebTitleBarBinding. inflate builds the tree and calls bind; bind
 * resolves both children in order and either returns a complete binding or throws an exception
 * naming the first absent id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * WebView container
   */
  @NonNull
  public final FrameLayout flWebContainer;

  /**
   * A nested binding rather than a view, built in bind from the root of the included layout.
   */
  @NonNull
  public final LayoutWebTitleBarBinding ilTitleBar;

  private FragmentWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flWebContainer, @NonNull LayoutWebTitleBarBinding ilTitleBar) {
    this.rootView = rootView;
    this.flWebContainer = flWebContainer;
    this.ilTitleBar = ilTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards through addView, so the inflater only uses parent for
    // layout params.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.flWebContainer;
      FrameLayout flWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebContainer == null) {
        break missingId;
      }

      id = R.id.ilTitleBar;
      // Looked up as a plain View because only the included layout's root is needed here; its
      // children are bound by the nested call below.
      View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a non-null view; any
      // exception it throws propagates out of this method.
      LayoutWebTitleBarBinding binding_ilTitleBar = LayoutWebTitleBarBinding.bind(ilTitleBar);

      return new FragmentWebBinding((ConstraintLayout) rootView, flWebContainer, binding_ilTitleBar
          );
    }
    // Reached only through a break, with id holding whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
