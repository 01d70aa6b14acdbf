/*
 * Binds the activity_patient_diagnosis layout, whose root is a LinearLayout, to six final view
 * fields. inflate builds the tree and hands it to bind. bind searches the root's descendants for
 * each id in field order and returns an instance only when all six are present; otherwise it
 * throws, naming the first id that is missing.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityPatientDiagnosisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout lltDiagnosis;

  /**
   * Found under R.id.recyclerView, which is a different id from the recycler_view used by the
   * examination layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rltAddDiagnosis;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityPatientDiagnosisBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdd, @NonNull LinearLayout llItem, @NonNull LinearLayout lltDiagnosis,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rltAddDiagnosis,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.llItem = llItem;
    this.lltDiagnosis = lltDiagnosis;
    this.recyclerView = recyclerView;
    this.rltAddDiagnosis = rltAddDiagnosis;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true,
   * which requires a non-null parent. bind runs on the new root in both cases.
   */
  @NonNull
  public static ActivityPatientDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_patient_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientDiagnosisBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A missing view ends the search at once. If both iv_add and scrollView are absent, only
    // iv_add is reported.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llt_diagnosis;
      LinearLayout lltDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (lltDiagnosis == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlt_add_diagnosis;
      RelativeLayout rltAddDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (rltAddDiagnosis == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // None of the lookups checks the root itself, so this cast is the only place a root that is
      // not a LinearLayout is caught, and it fails with ClassCastException.
      return new ActivityPatientDiagnosisBinding((LinearLayout) rootView, ivAdd, llItem,
          lltDiagnosis, recyclerView, rltAddDiagnosis, scrollView);
    }
    // If scrollView alone is missing, the message ends with com.torvodex.yizhida:id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
