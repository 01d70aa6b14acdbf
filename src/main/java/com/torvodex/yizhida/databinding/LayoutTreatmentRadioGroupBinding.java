/*
 * Wraps layout_treatment_radio_group, a RelativeLayout root with ten required children: the
 * LinearLayouts layoutRadios and radio1 to radio3, the Views radioline1 to radioline3, and the
 * TextViews tvTotalExecuted, tvTotalReport and tvTotalTodo. The inflate overloads build the tree
 * and call bind, which resolves all ten by id before the private constructor runs, so every field
 * of an instance is set.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutTreatmentRadioGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are views found beneath it by bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutRadios;

  @NonNull
  public final LinearLayout radio1;

  @NonNull
  public final LinearLayout radio2;

  @NonNull
  public final LinearLayout radio3;

  @NonNull
  public final View radioline1;

  @NonNull
  public final View radioline2;

  @NonNull
  public final View radioline3;

  @NonNull
  public final TextView tvTotalExecuted;

  @NonNull
  public final TextView tvTotalReport;

  @NonNull
  public final TextView tvTotalTodo;

  private LayoutTreatmentRadioGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutRadios, @NonNull LinearLayout radio1,
      @NonNull LinearLayout radio2, @NonNull LinearLayout radio3, @NonNull View radioline1,
      @NonNull View radioline2, @NonNull View radioline3, @NonNull TextView tvTotalExecuted,
      @NonNull TextView tvTotalReport, @NonNull TextView tvTotalTodo) {
    this.rootView = rootView;
    this.layoutRadios = layoutRadios;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radioline1 = radioline1;
    this.radioline2 = radioline2;
    this.radioline3 = radioline3;
    this.tvTotalExecuted = tvTotalExecuted;
    this.tvTotalReport = tvTotalReport;
    this.tvTotalTodo = tvTotalTodo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTreatmentRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTreatmentRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout parameters; with attachToParent true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_treatment_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTreatmentRadioGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before every lookup, so when one returns null the block exits with that id; checks
    // follow the field order, so with several children absent only the first, for example radio2
    // before radioline1, is named.
    missingId: {
      id = R.id.layout_radios;
      // Each found view is assigned to its declared type; a view with this id but of another class
      // throws ClassCastException here rather than reaching the null check.
      LinearLayout layoutRadios = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadios == null) {
        break missingId;
      }

      id = R.id.radio1;
      LinearLayout radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      LinearLayout radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      LinearLayout radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radioline1;
      View radioline1 = ViewBindings.findChildViewById(rootView, id);
      if (radioline1 == null) {
        break missingId;
      }

      id = R.id.radioline2;
      View radioline2 = ViewBindings.findChildViewById(rootView, id);
      if (radioline2 == null) {
        break missingId;
      }

      id = R.id.radioline3;
      View radioline3 = ViewBindings.findChildViewById(rootView, id);
      if (radioline3 == null) {
        break missingId;
      }

      id = R.id.tvTotalExecuted;
      TextView tvTotalExecuted = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalExecuted == null) {
        break missingId;
      }

      id = R.id.tvTotalReport;
      TextView tvTotalReport = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReport == null) {
        break missingId;
      }

      id = R.id.tvTotalTodo;
      TextView tvTotalTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTodo == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new LayoutTreatmentRadioGroupBinding((RelativeLayout) rootView, layoutRadios, radio1,
          radio2, radio3, radioline1, radioline2, radioline3, tvTotalExecuted, tvTotalReport,
          tvTotalTodo);
    }
    // Turns the failing id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
