/*
 * Wraps the item_treatment_list layout so callers reach its ten named child views through final
 * fields instead of repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each required id in a fixed order and fails on the first one that is
 * absent. A caller may also call bind directly on a view it inflated elsewhere, as long as that
 * tree holds every id and its root is a RelativeLayout.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemTreatmentListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root to RelativeLayout, so any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This container is a child found by id, so it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout cltContainer;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTreatment;

  /**
   * Private, so instances come only from bind, which passes a view here only after its lookup
   * returned non-null.
   */
  private ItemTreatmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cltContainer, @NonNull TextView tvAge,
      @NonNull TextView tvCategory, @NonNull TextView tvNumber, @NonNull TextView tvPatientName,
      @NonNull TextView tvSex, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTimes, @NonNull TextView tvTreatment) {
    this.rootView = rootView;
    this.cltContainer = cltContainer;
    this.tvAge = tvAge;
    this.tvCategory = tvCategory;
    this.tvNumber = tvNumber;
    this.tvPatientName = tvPatientName;
    this.tvSex = tvSex;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTimes = tvTimes;
    this.tvTreatment = tvTreatment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreatmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout parameters that suit it. Inflating with
   * attach set to false keeps the view detached until the explicit addView below, so bind always
   * receives the layout's own root.
   */
  @NonNull
  public static ItemTreatmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_treatment_list, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so the caller must then pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreatmentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // On a failed lookup, id still holds the resource id that was just tried. For example, if
    // tvSex is absent, cltContainer through tvPatientName pass, id becomes R.id.tvSex, and the
    // break skips the remaining four lookups.
    missingId: {
      id = R.id.cltContainer;
      ConstraintLayout cltContainer = ViewBindings.findChildViewById(rootView, id);
      if (cltContainer == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimes;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tvTreatment;
      TextView tvTreatment = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatment == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new ItemTreatmentListBinding((RelativeLayout) rootView, cltContainer, tvAge, tvCategory,
          tvNumber, tvPatientName, tvSex, tvStatus, tvTime, tvTimes, tvTreatment);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message says which
    // element of the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
