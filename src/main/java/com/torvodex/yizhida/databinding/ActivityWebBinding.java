/*
 * Binds the activity_web layout: a FrameLayout container, and an included title bar whose own
 * binding is stored. inflate passes the inflated root to bind, which looks up the two ids in order
 * and throws, naming the first one absent.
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

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flWebContainer;

  /**
   * Holds the binding of the included layout, built with LayoutWebTitleBarBinding rather than the
   * LayoutTitleBarBinding used by the other bindings.
   */
  @NonNull
  public final LayoutWebTitleBarBinding ilTitleBar;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself does not attach the root; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.flWebContainer;
      FrameLayout flWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebContainer == null) {
        break missingId;
      }

      id = R.id.ilTitleBar;
      View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
      LayoutWebTitleBarBinding binding_ilTitleBar = LayoutWebTitleBarBinding.bind(ilTitleBar);

      // The root is cast to ConstraintLayout here, so a root of another class throws
      // ClassCastException after both lookups pass.
      return new ActivityWebBinding((ConstraintLayout) rootView, flWebContainer, binding_ilTitleBar);
    }
    // Reached only by break; getResourceName turns id into a full name, such as one ending in
    // id/flWebContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
