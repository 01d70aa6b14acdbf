/*
 * Holds the item_treatment_report2 layout's root together with its selection image and six text
 * views. inflate builds the tree and passes the root to bind, which fills the fields or throws on
 * the first absent id. The root itself serves as the container, so cltContainer and getRoot return
 * the same ConstraintLayout. Every reference is final and set once in the private constructor.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemTreatmentReport2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the same object as rootView, because bind takes it from the root rather than looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout cltContainer;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final TextView tvCheckReport;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvNoPaid;

  @NonNull
  public final TextView tvPatientDetail;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvTimes;

  /**
   * Reachable only through bind, which supplies each view only after a successful lookup.
   */
  private ItemTreatmentReport2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltContainer, @NonNull ImageView ivSel,
      @NonNull TextView tvCheckReport, @NonNull TextView tvItem, @NonNull TextView tvNoPaid,
      @NonNull TextView tvPatientDetail, @NonNull TextView tvProvider, @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.cltContainer = cltContainer;
    this.ivSel = ivSel;
    this.tvCheckReport = tvCheckReport;
    this.tvItem = tvItem;
    this.tvNoPaid = tvNoPaid;
    this.tvPatientDetail = tvPatientDetail;
    this.tvProvider = tvProvider;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreatmentReport2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the layout parameters during inflation; the view is attached by the
   * addView call below, and only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemTreatmentReport2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_treatment_report2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreatmentReport2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing id can be reported.
      ConstraintLayout cltContainer = (ConstraintLayout) rootView;

      // Lookups run in this order, and the first null one decides which id the exception names.
      id = R.id.ivSel;
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.tvCheckReport;
      TextView tvCheckReport = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckReport == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvNoPaid;
      TextView tvNoPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPaid == null) {
        break missingId;
      }

      id = R.id.tvPatientDetail;
      TextView tvPatientDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientDetail == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tvTimes;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // rootView and cltContainer are passed as the same view, one typed as the root and one as
      // the named container.
      return new ItemTreatmentReport2Binding((ConstraintLayout) rootView, cltContainer, ivSel,
          tvCheckReport, tvItem, tvNoPaid, tvPatientDetail, tvProvider, tvTimes);
    }
    // id still holds the last id tried, so the message names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
