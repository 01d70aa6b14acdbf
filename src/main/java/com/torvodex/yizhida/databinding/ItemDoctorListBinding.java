/*
 * Wraps one inflated doctor-list item so callers reach its nine views through typed final fields
 * instead of repeated lookups. Both inflate overloads inflate the item layout and pass the root to
 * bind. bind looks up each required child by id in a fixed order and builds the binding only when
 * every lookup succeeds. A missing child stops the lookup at once and becomes a
 * NullPointerException naming that id, so a layout change that drops or renames a view fails when
 * the item is bound rather than later on first use.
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
import com.torvodex.yizhida.view.CircleImageView;

@SuppressWarnings("all")
public final class ItemDoctorListBinding implements ViewBinding {
  /**
   * Root of the item and the value returned by getRoot; bind passes the same object in as
   * llContent too.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout basicLayout;

  @NonNull
  public final CircleImageView doctorIcon;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView doctorType;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView patientCount;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView waiting;

  /**
   * Private, so every instance comes from bind, which only calls this once all lookups have
   * returned non-null views.
   */
  private ItemDoctorListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout basicLayout,
      @NonNull CircleImageView doctorIcon, @NonNull TextView doctorName,
      @NonNull TextView doctorType, @NonNull LinearLayout layout, @NonNull LinearLayout llContent,
      @NonNull TextView patientCount, @NonNull TextView unit, @NonNull TextView waiting) {
    this.rootView = rootView;
    this.basicLayout = basicLayout;
    this.doctorIcon = doctorIcon;
    this.doctorName = doctorName;
    this.doctorType = doctorType;
    this.layout = layout;
    this.llContent = llContent;
    this.patientCount = patientCount;
    this.unit = unit;
    this.waiting = waiting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only supplies layout params and inflate returns
    // the item root rather than the parent. Attaching happens separately below, and with
    // attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_doctor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are checked in the order written, so when several views are absent only the first one is
    // reported.
    missingId: {
      id = R.id.basic_layout;
      LinearLayout basicLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicLayout == null) {
        break missingId;
      }

      id = R.id.doctor_icon;
      CircleImageView doctorIcon = ViewBindings.findChildViewById(rootView, id);
      if (doctorIcon == null) {
        break missingId;
      }

      id = R.id.doctor_name;
      TextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.doctor_type;
      TextView doctorType = ViewBindings.findChildViewById(rootView, id);
      if (doctorType == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself cast to LinearLayout; a root of
      // another type throws ClassCastException here rather than a missing-view error.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.patient_count;
      TextView patientCount = ViewBindings.findChildViewById(rootView, id);
      if (patientCount == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.waiting;
      TextView waiting = ViewBindings.findChildViewById(rootView, id);
      if (waiting == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views; llContent and the first argument are
      // the same object.
      return new ItemDoctorListBinding((LinearLayout) rootView, basicLayout, doctorIcon, doctorName,
          doctorType, layout, llContent, patientCount, unit, waiting);
    }
    // Example: if doctor_name is absent, id still holds R.id.doctor_name at the break,
    // getResourceName turns it into its full "package:id/doctor_name" form, and that text ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
