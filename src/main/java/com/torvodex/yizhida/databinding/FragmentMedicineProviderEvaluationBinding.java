/*
 * Binds the fragment_medicine_provider_evaluation layout to typed references. The layout has a
 * RelativeLayout root with one RecyclerView, four TextViews and a plain View. inflate builds the
 * tree and passes its root to bind. bind checks six child ids in order and builds the binding only
 * if all are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class FragmentMedicineProviderEvaluationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Points to the same RelativeLayout as the private rootView, since bind derives both from the
   * root it is given.
   */
  @NonNull
  public final RelativeLayout rltRoot;

  @NonNull
  public final TextView tvAllEvaluation;

  @NonNull
  public final TextView tvEvaluationScore;

  @NonNull
  public final TextView tvExpressScore;

  @NonNull
  public final TextView tvServiceScore;

  @NonNull
  public final View viewScore;

  private FragmentMedicineProviderEvaluationBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rltRoot,
      @NonNull TextView tvAllEvaluation, @NonNull TextView tvEvaluationScore,
      @NonNull TextView tvExpressScore, @NonNull TextView tvServiceScore, @NonNull View viewScore) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rltRoot = rltRoot;
    this.tvAllEvaluation = tvAllEvaluation;
    this.tvEvaluationScore = tvEvaluationScore;
    this.tvExpressScore = tvExpressScore;
    this.tvServiceScore = tvServiceScore;
    this.viewScore = viewScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicineProviderEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicineProviderEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, which bind requires; the parent is still given
    // for layout params, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_medicine_provider_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicineProviderEvaluationBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id at the lookup that failed; for example, a missing tvExpressScore skips the
    // remaining lookups and is the id reported below.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast, not looked up, so it cannot cause the missing-view error, but a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rltRoot = (RelativeLayout) rootView;

      id = R.id.tvAllEvaluation;
      TextView tvAllEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvAllEvaluation == null) {
        break missingId;
      }

      id = R.id.tvEvaluationScore;
      TextView tvEvaluationScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationScore == null) {
        break missingId;
      }

      id = R.id.tvExpressScore;
      TextView tvExpressScore = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressScore == null) {
        break missingId;
      }

      id = R.id.tvServiceScore;
      TextView tvServiceScore = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceScore == null) {
        break missingId;
      }

      id = R.id.viewScore;
      View viewScore = ViewBindings.findChildViewById(rootView, id);
      if (viewScore == null) {
        break missingId;
      }

      // Four consecutive TextView arguments share a type, so their order must match the
      // constructor's parameters or the fields silently get the wrong views.
      return new FragmentMedicineProviderEvaluationBinding((RelativeLayout) rootView, recyclerView,
          rltRoot, tvAllEvaluation, tvEvaluationScore, tvExpressScore, tvServiceScore, viewScore);
    }
    // Converts the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
