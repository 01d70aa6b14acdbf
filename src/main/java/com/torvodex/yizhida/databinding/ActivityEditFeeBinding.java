/*
 * Binds the activity_edit_fee layout to typed fields so callers reach its views without repeated
 * lookups. The inflate overloads build the view tree and pass it to bind, which looks up each
 * required child by id and wraps the three included fee sections and the title bar in their own
 * binding objects. The first id it cannot find stops construction with a NullPointerException
 * naming that id. All references are final, so a binding stays tied to the one view tree it was
 * built from.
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

public final class ActivityEditFeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ilCoupe, ilOrigin and ilTotal share one binding type, so each is a separate instance wrapping
   * a different include of the same sub-layout; their inner views are reached through these
   * objects.
   */
  @NonNull
  public final LayoutEditFeeBinding ilCoupe;

  @NonNull
  public final LayoutEditFeeBinding ilOrigin;

  @NonNull
  public final LayoutTitleBarBinding ilTitleBar;

  @NonNull
  public final LayoutEditFeeBinding ilTotal;

  @NonNull
  public final TextView tvFeeName;

  private ActivityEditFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEditFeeBinding ilCoupe, @NonNull LayoutEditFeeBinding ilOrigin,
      @NonNull LayoutTitleBarBinding ilTitleBar, @NonNull LayoutEditFeeBinding ilTotal,
      @NonNull TextView tvFeeName) {
    this.rootView = rootView;
    this.ilCoupe = ilCoupe;
    this.ilOrigin = ilOrigin;
    this.ilTitleBar = ilTitleBar;
    this.ilTotal = ilTotal;
    this.tvFeeName = tvFeeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent can still supply layout
    // params; the addView below then attaches, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditFeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that failed; for
    // example, if ilCoupe is found but ilOrigin is not, the message names ilOrigin's resource.
    missingId: {
      id = R.id.ilCoupe;
      View ilCoupe = ViewBindings.findChildViewById(rootView, id);
      if (ilCoupe == null) {
        break missingId;
      }
      // Binding the include runs its own lookups here, so a view missing inside it throws that
      // binding's error before the remaining ids in this layout are checked.
      LayoutEditFeeBinding binding_ilCoupe = LayoutEditFeeBinding.bind(ilCoupe);

      id = R.id.ilOrigin;
      View ilOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ilOrigin == null) {
        break missingId;
      }
      LayoutEditFeeBinding binding_ilOrigin = LayoutEditFeeBinding.bind(ilOrigin);

      id = R.id.ilTitleBar;
      View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_ilTitleBar = LayoutTitleBarBinding.bind(ilTitleBar);

      id = R.id.ilTotal;
      View ilTotal = ViewBindings.findChildViewById(rootView, id);
      if (ilTotal == null) {
        break missingId;
      }
      LayoutEditFeeBinding binding_ilTotal = LayoutEditFeeBinding.bind(ilTotal);

      id = R.id.tvFeeName;
      TextView tvFeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ActivityEditFeeBinding((ConstraintLayout) rootView, binding_ilCoupe, binding_ilOrigin,
          binding_ilTitleBar, binding_ilTotal, tvFeeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
