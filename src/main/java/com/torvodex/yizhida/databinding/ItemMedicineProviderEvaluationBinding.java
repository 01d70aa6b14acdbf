/*
 * Builds the item_medicine_provider_evaluation row and holds direct references to its views. Both
 * inflate overloads create the view tree and pass its root to bind. bind finds a RecyclerView and
 * three TextViews under a ConstraintLayout root, and the result keeps them as final fields that
 * callers read directly. If the layout does not match the expected ids and classes, bind throws an
 * exception instead of returning a partly filled binding.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemMedicineProviderEvaluationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind casts the root itself into this field, so cltContainer and getRoot
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cltContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvName;

  private ItemMedicineProviderEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDate, @NonNull TextView tvEvaluation, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cltContainer = cltContainer;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvEvaluation = tvEvaluation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicineProviderEvaluationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicineProviderEvaluationBinding inflate(
      @NonNull LayoutInflater inflater,  @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching is forced off, so the inflater can build layout params
    // from the parent without adding the view; the add happens explicitly below, which means
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_medicine_provider_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicineProviderEvaluationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    ConstraintLayout cltContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEvaluation;
      TextView tvEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMedicineProviderEvaluationBinding((ConstraintLayout) rootView, cltContainer,
          recyclerView, tvDate, tvEvaluation, tvName);
    }
    // id still holds the id that was being searched when the break happened; if both tvDate and
    // tvName are absent, the search stops at tvDate and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
