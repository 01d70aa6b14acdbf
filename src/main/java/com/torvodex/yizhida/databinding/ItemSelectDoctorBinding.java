/*
 * Binds the item_select_doctor layout into one object of final fields. The layout is a
 * LinearLayout root with two nested LinearLayouts, a CircleImageView, an ImageView and five
 * TextViews. inflate produces the view tree and passes it to bind. bind looks up the nine child
 * ids in sequence, takes the root itself as lltRoot partway through, and constructs the binding
 * only after every lookup succeeds. The first absent id ends the search with an exception naming
 * it.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.CircleImageView;

public final class ItemSelectDoctorBinding implements ViewBinding {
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

  /**
   * This is the same object as the private rootView, because bind assigns it by casting the root
   * rather than by looking up an id.
   */
  @NonNull
  public final LinearLayout lltRoot;

  @NonNull
  public final TextView patientCount;

  @NonNull
  public final ImageView selctedIcon;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView waiting;

  /**
   * The constructor is private so instances come only from bind, which ensures every argument was
   * found before this runs.
   */
  private ItemSelectDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout basicLayout, @NonNull CircleImageView doctorIcon,
      @NonNull TextView doctorName, @NonNull TextView doctorType, @NonNull LinearLayout layout,
      @NonNull LinearLayout lltRoot, @NonNull TextView patientCount,
      @NonNull ImageView selctedIcon, @NonNull TextView unit, @NonNull TextView waiting) {
    this.rootView = rootView;
    this.basicLayout = basicLayout;
    this.doctorIcon = doctorIcon;
    this.doctorName = doctorName;
    this.doctorType = doctorType;
    this.layout = layout;
    this.lltRoot = lltRoot;
    this.patientCount = patientCount;
    this.selctedIcon = selctedIcon;
    this.unit = unit;
    this.waiting = waiting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; addView does the attaching when asked and
    // would throw on a null parent.
    View root = inflater.inflate(R.layout.item_select_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDoctorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.basic_layout;
      LinearLayout basicLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicLayout == null) {
        break missingId;
      }

      id = R.id.doctor_icon;
      // The assignment casts to the custom CircleImageView type. If doctor_icon sits on a widget
      // that is not a CircleImageView, bind fails with ClassCastException rather than the
      // missing-view exception.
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

      // The root is cast here, after the first five lookups. A layout missing basic_layout
      // therefore reports that id before a non-LinearLayout root is ever cast. The cast itself
      // cannot break out; it throws directly.
      LinearLayout lltRoot = (LinearLayout) rootView;

      id = R.id.patient_count;
      TextView patientCount = ViewBindings.findChildViewById(rootView, id);
      if (patientCount == null) {
        break missingId;
      }

      id = R.id.selcted_icon;
      ImageView selctedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selctedIcon == null) {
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

      return new ItemSelectDoctorBinding((LinearLayout) rootView, basicLayout, doctorIcon,
          doctorName, doctorType, layout, lltRoot, patientCount, selctedIcon, unit, waiting);
    }
    // Example: if only waiting is absent, eight lookups succeed and id ends as R.id.waiting. The
    // message then names that resource in the form package:id/waiting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
