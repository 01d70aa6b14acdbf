/*
 * Binds the layout_aready_diagnosis_info layout, which has a RelativeLayout root, to eight text
 * views arranged as four title and value pairs. Either inflate overload creates the view and
 * defers to bind, which can also wrap an existing view. bind resolves all eight ids before the
 * private constructor runs, so every public field is set or the call throws. The instance holds
 * only references, so text set through these fields changes the displayed views directly.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutAreadyDiagnosisInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView diagnosisTitle;

  @NonNull
  public final TextView diagnosisValue;

  @NonNull
  public final TextView registerSourceTitle;

  @NonNull
  public final TextView registerSourceValue;

  @NonNull
  public final TextView registerTitle;

  @NonNull
  public final TextView registerValue;

  @NonNull
  public final TextView waitingTitle;

  @NonNull
  public final TextView waitingValue;

  private LayoutAreadyDiagnosisInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView diagnosisTitle, @NonNull TextView diagnosisValue,
      @NonNull TextView registerSourceTitle, @NonNull TextView registerSourceValue,
      @NonNull TextView registerTitle, @NonNull TextView registerValue,
      @NonNull TextView waitingTitle, @NonNull TextView waitingValue) {
    this.rootView = rootView;
    this.diagnosisTitle = diagnosisTitle;
    this.diagnosisValue = diagnosisValue;
    this.registerSourceTitle = registerSourceTitle;
    this.registerSourceValue = registerSourceValue;
    this.registerTitle = registerTitle;
    this.registerValue = registerValue;
    this.waitingTitle = waitingTitle;
    this.waitingValue = waitingValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAreadyDiagnosisInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a view with no parent; the caller decides where to add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAreadyDiagnosisInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. The boolean controls the separate addView
    // call, which needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.layout_aready_diagnosis_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAreadyDiagnosisInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Titles and values are checked in pairs in a fixed order. If register_title is absent, the
      // four earlier lookups succeed and the exception names register_title.
      id = R.id.diagnosis_title;
      TextView diagnosisTitle = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisTitle == null) {
        break missingId;
      }

      id = R.id.diagnosis_value;
      TextView diagnosisValue = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisValue == null) {
        break missingId;
      }

      id = R.id.register_source_title;
      TextView registerSourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerSourceTitle == null) {
        break missingId;
      }

      id = R.id.register_source_value;
      TextView registerSourceValue = ViewBindings.findChildViewById(rootView, id);
      if (registerSourceValue == null) {
        break missingId;
      }

      id = R.id.register_title;
      TextView registerTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerTitle == null) {
        break missingId;
      }

      id = R.id.register_value;
      TextView registerValue = ViewBindings.findChildViewById(rootView, id);
      if (registerValue == null) {
        break missingId;
      }

      id = R.id.waiting_title;
      TextView waitingTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitingTitle == null) {
        break missingId;
      }

      id = R.id.waiting_value;
      TextView waitingValue = ViewBindings.findChildViewById(rootView, id);
      if (waitingValue == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The root cast throws ClassCastException if
      // the view is not a RelativeLayout.
      return new LayoutAreadyDiagnosisInfoBinding((RelativeLayout) rootView, diagnosisTitle,
          diagnosisValue, registerSourceTitle, registerSourceValue, registerTitle, registerValue,
          waitingTitle, waitingValue);
    }
    // The numeric id is mapped back to its resource name so that the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
