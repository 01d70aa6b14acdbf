/*
 * Binds the item_provider_evaluation_header layout: a ConstraintLayout with four TextViews and one
 * plain View. Either inflate overload creates the tree and passes its root to bind. bind resolves
 * the five children by id in a fixed order and throws, naming the first one absent, so each public
 * field is set on a constructed binding.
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

public final class ItemProviderEvaluationHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAllEvaluation;

  @NonNull
  public final TextView tvEvaluationScore;

  @NonNull
  public final TextView tvExpressScore;

  @NonNull
  public final TextView tvServiceScore;

  /**
   * Declared as plain View, so any widget under this id passes the lookup, and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View viewScore;

  /**
   * The parameter order matches the return in bind. The four TextViews share a type, so a swap
   * would compile but bind the wrong text view to a field.
   */
  private ItemProviderEvaluationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAllEvaluation, @NonNull TextView tvEvaluationScore,
      @NonNull TextView tvExpressScore, @NonNull TextView tvServiceScore,
      @NonNull View viewScore) {
    this.rootView = rootView;
    this.tvAllEvaluation = tvAllEvaluation;
    this.tvEvaluationScore = tvEvaluationScore;
    this.tvExpressScore = tvExpressScore;
    this.tvServiceScore = tvServiceScore;
    this.viewScore = viewScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderEvaluationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderEvaluationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false applies the parent's layout parameters without adding the root. When
    // attachToParent is true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_provider_evaluation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderEvaluationHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so id marks the first missing view. For example, if
    // tvAllEvaluation and tvEvaluationScore exist but tvExpressScore does not, the break leaves id
    // as R.id.tvExpressScore, and tvServiceScore and viewScore are never checked.
    missingId: {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemProviderEvaluationHeaderBinding((ConstraintLayout) rootView, tvAllEvaluation,
          tvEvaluationScore, tvExpressScore, tvServiceScore, viewScore);
    }
    // The resource name of the stored id makes the error message readable. It is reached only
    // through a break, so id always holds a looked-up id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
