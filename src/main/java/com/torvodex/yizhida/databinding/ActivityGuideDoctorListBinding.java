/*
 * Binds the activity_guide_doctor_list layout to a holder of a LuRecyclerView and a nested
 * LayoutTitleBarBinding for the included title bar, under a ConstraintLayout root. bind finds the
 * included view by id, binds it through LayoutTitleBarBinding.bind, then looks up the recycler
 * view. It throws a NullPointerException naming the first id it cannot find.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.torvodex.yizhida.R;

public final class ActivityGuideDoctorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a plain view, built from the view found under the ilTitleBar id.
   */
  @NonNull
  public final LayoutTitleBarBinding ilTitleBar;

  @NonNull
  public final LuRecyclerView lrv;

  private ActivityGuideDoctorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBarBinding ilTitleBar, @NonNull LuRecyclerView lrv) {
    this.rootView = rootView;
    this.ilTitleBar = ilTitleBar;
    this.lrv = lrv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideDoctorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideDoctorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide_doctor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideDoctorListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ilTitleBar;
      // Found as a plain View because only the nested bind needs its children; a null result here
      // stops before any nested binding is attempted.
      View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
      // If the nested bind throws, it does so before lrv is looked up, so that error surfaces even
      // when lrv is also missing.
      LayoutTitleBarBinding binding_ilTitleBar = LayoutTitleBarBinding.bind(ilTitleBar);

      id = R.id.lrv;
      LuRecyclerView lrv = ViewBindings.findChildViewById(rootView, id);
      if (lrv == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; otherwise it throws ClassCastException.
      return new ActivityGuideDoctorListBinding((ConstraintLayout) rootView, binding_ilTitleBar,
          lrv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
