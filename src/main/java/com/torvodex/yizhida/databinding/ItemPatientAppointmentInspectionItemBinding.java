/*
 * Keeps typed references to the views of the item_patient_appointment_inspection_item layout so
 * callers can fill a row without repeated id lookups. Both inflate overloads build the view tree
 * and pass its root to bind, which looks up nine required children by id in a fixed order. A
 * binding exists only when all nine are found; otherwise bind throws, naming the first missing id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemPatientAppointmentInspectionItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so the layout's outermost
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSpecimen;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCheckReport;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSpecimen;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so every instance comes from bind after all lookups have returned non-null views.
   */
  private ItemPatientAppointmentInspectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSpecimen, @NonNull TextView tvCategory,
      @NonNull TextView tvCheckReport, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvRemark, @NonNull TextView tvSpecimen, @NonNull TextView tvTimes,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.llSpecimen = llSpecimen;
    this.tvCategory = tvCategory;
    this.tvCheckReport = tvCheckReport;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRemark = tvRemark;
    this.tvSpecimen = tvSpecimen;
    this.tvTimes = tvTimes;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientAppointmentInspectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to build params
    // from; the caller supplies params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientAppointmentInspectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build matching layout params; attaching is done below, so root
    // is always the inflated layout, not the parent.
    View root = inflater.inflate(R.layout.item_patient_appointment_inspection_item, parent, false);
    // Attaching with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientAppointmentInspectionItemBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error message.
    int id;
    // id is overwritten before each lookup, so after a break it holds the failed id; with several
    // missing, the earliest in this order is reported.
    missingId: {
      id = R.id.llSpecimen;
      LinearLayout llSpecimen = ViewBindings.findChildViewById(rootView, id);
      if (llSpecimen == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_check_report;
      TextView tvCheckReport = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckReport == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSpecimen;
      TextView tvSpecimen = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecimen == null) {
        break missingId;
      }

      id = R.id.tvTimes;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemPatientAppointmentInspectionItemBinding((LinearLayout) rootView, llSpecimen,
          tvCategory, tvCheckReport, tvName, tvPrice, tvRemark, tvSpecimen, tvTimes, viewDivider);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_name is reported as
    // com.torvodex.yizhida:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
