/*
 * Wraps the patient record info layout so callers reach its six text views as typed fields instead
 * of looking each id up again. The text views form three title and value pairs. Both inflate
 * overloads inflate the layout and pass the new root to bind. bind finds every child by id and
 * builds the instance through the private constructor. bind can also be called on a view inflated
 * elsewhere, but that view must be a RelativeLayout holding all six ids, or bind throws.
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

public final class LayoutPatientRecordInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView recordOneTitle;

  @NonNull
  public final TextView recordOneValue;

  @NonNull
  public final TextView recordThreeTitle;

  @NonNull
  public final TextView recordThreeValue;

  @NonNull
  public final TextView recordTwoTitle;

  @NonNull
  public final TextView recordTwoValue;

  /**
   * Private, so instances only come from bind after all six lookups have succeeded, which is why
   * none of the fields can be null.
   */
  private LayoutPatientRecordInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView recordOneTitle, @NonNull TextView recordOneValue,
      @NonNull TextView recordThreeTitle, @NonNull TextView recordThreeValue,
      @NonNull TextView recordTwoTitle, @NonNull TextView recordTwoValue) {
    this.rootView = rootView;
    this.recordOneTitle = recordOneTitle;
    this.recordOneValue = recordOneValue;
    this.recordThreeTitle = recordThreeTitle;
    this.recordThreeValue = recordThreeValue;
    this.recordTwoTitle = recordTwoTitle;
    this.recordTwoValue = recordTwoValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPatientRecordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPatientRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only shapes the root's
    // layout params. Attaching happens below and only on request, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_patient_record_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPatientRecordInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception below reports.
    int id;
    // Lookups run in the order below, so with several views absent the error names the first. For
    // example, if record_one_title exists but record_one_value and record_three_title do not, the
    // message names record_one_value.
    missingId: {
      id = R.id.record_one_title;
      TextView recordOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordOneTitle == null) {
        break missingId;
      }

      id = R.id.record_one_value;
      TextView recordOneValue = ViewBindings.findChildViewById(rootView, id);
      if (recordOneValue == null) {
        break missingId;
      }

      id = R.id.record_three_title;
      TextView recordThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordThreeTitle == null) {
        break missingId;
      }

      id = R.id.record_three_value;
      TextView recordThreeValue = ViewBindings.findChildViewById(rootView, id);
      if (recordThreeValue == null) {
        break missingId;
      }

      id = R.id.record_two_title;
      TextView recordTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordTwoTitle == null) {
        break missingId;
      }

      id = R.id.record_two_value;
      TextView recordTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (recordTwoValue == null) {
        break missingId;
      }

      // Even after all six children are found, this cast throws ClassCastException if the view
      // passed to bind is not a RelativeLayout.
      return new LayoutPatientRecordInfoBinding((RelativeLayout) rootView, recordOneTitle,
          recordOneValue, recordThreeTitle, recordThreeValue, recordTwoTitle, recordTwoValue);
    }
    // Turns the int held in id into a readable name of the form package:id/record_two_value for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
