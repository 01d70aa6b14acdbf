/*
 * Binds the item_treatment_report layout, exposing its root and six text views as final fields.
 * inflate creates the tree and forwards the root to bind. bind treats the root as the container,
 * then looks up the text views in a fixed order and throws on the first one missing. This layout's
 * binding has no selection image, unlike the report2 variant.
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

public final class ItemTreatmentReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root with no lookup, so it can never be the
   * cause of a missing-id error.
   */
  @NonNull
  public final ConstraintLayout cltContainer;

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

  private ItemTreatmentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltContainer, @NonNull TextView tvCheckReport,
      @NonNull TextView tvItem, @NonNull TextView tvNoPaid, @NonNull TextView tvPatientDetail,
      @NonNull TextView tvProvider, @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.cltContainer = cltContainer;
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
  public static ItemTreatmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens only through the addView below, and only when attachToParent is true; a
   * null parent is then not allowed.
   */
  @NonNull
  public static ItemTreatmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_treatment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreatmentReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view exception.
      ConstraintLayout cltContainer = (ConstraintLayout) rootView;

      // If, for example, tvNoPaid is missing, tvCheckReport and tvItem pass, id becomes
      // R.id.tvNoPaid, and the break skips the last three lookups.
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

      // Runs only after all six lookups returned views.
      return new ItemTreatmentReportBinding((ConstraintLayout) rootView, cltContainer,
          tvCheckReport, tvItem, tvNoPaid, tvPatientDetail, tvProvider, tvTimes);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
