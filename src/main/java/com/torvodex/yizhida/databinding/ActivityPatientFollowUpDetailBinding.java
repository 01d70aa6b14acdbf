/*
 * Binds the activity_patient_follow_up_detail layout to nineteen final fields: five divider Views
 * and fourteen TextViews for clinic, diagnosis, doctor, follow-up, patient-reply and update-time
 * text, with a LinearLayout root. inflate builds the tree and passes it to bind. bind checks every
 * id below the root in a fixed order, dividers first, and builds the object only after all
 * nineteen are found. Otherwise it throws with the name of the first missing id, and later ids are
 * not checked.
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

public final class ActivityPatientFollowUpDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five dividers are typed as plain View, so only members of View are available without a
   * cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  /**
   * The TextView fields are public and final: callers can change their text and visibility but
   * cannot swap in another view.
   */
  @NonNull
  public final TextView tvClinic;

  @NonNull
  public final TextView tvDiagnose;

  @NonNull
  public final TextView tvDiagnoseTime;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvFollowUpConclusion;

  @NonNull
  public final TextView tvFollowUpConclusionTitle;

  @NonNull
  public final TextView tvFollowUpContent;

  @NonNull
  public final TextView tvFollowUpOperator;

  @NonNull
  public final TextView tvFollowUpTime;

  @NonNull
  public final TextView tvFollowUpTitle;

  /**
   * Named tvFollowupStatus with a lowercase u, unlike the other tvFollowUp fields. Its id
   * R.id.tvFollowupStatus is spelled the same way.
   */
  @NonNull
  public final TextView tvFollowupStatus;

  @NonNull
  public final TextView tvPatientReply;

  @NonNull
  public final TextView tvPatientReplyTitle;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Eighteen parameters share the type View or TextView, so swapping two arguments still compiles.
   * The order has to match the field assignments below.
   */
  private ActivityPatientFollowUpDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull TextView tvClinic,
      @NonNull TextView tvDiagnose, @NonNull TextView tvDiagnoseTime, @NonNull TextView tvDoctor,
      @NonNull TextView tvFollowUpConclusion, @NonNull TextView tvFollowUpConclusionTitle,
      @NonNull TextView tvFollowUpContent, @NonNull TextView tvFollowUpOperator,
      @NonNull TextView tvFollowUpTime, @NonNull TextView tvFollowUpTitle,
      @NonNull TextView tvFollowupStatus, @NonNull TextView tvPatientReply,
      @NonNull TextView tvPatientReplyTitle, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.tvClinic = tvClinic;
    this.tvDiagnose = tvDiagnose;
    this.tvDiagnoseTime = tvDiagnoseTime;
    this.tvDoctor = tvDoctor;
    this.tvFollowUpConclusion = tvFollowUpConclusion;
    this.tvFollowUpConclusionTitle = tvFollowUpConclusionTitle;
    this.tvFollowUpContent = tvFollowUpContent;
    this.tvFollowUpOperator = tvFollowUpOperator;
    this.tvFollowUpTime = tvFollowUpTime;
    this.tvFollowUpTitle = tvFollowUpTitle;
    this.tvFollowupStatus = tvFollowupStatus;
    this.tvPatientReply = tvPatientReply;
    this.tvPatientReplyTitle = tvPatientReplyTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientFollowUpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater size the root for parent. addView
   * then attaches it only on request, and that needs a non-null parent.
   */
  @NonNull
  public static ActivityPatientFollowUpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_patient_follow_up_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientFollowUpDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order the fields are declared. A layout missing both divider3 and
    // tvDoctor reports only divider3.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      // From here every lookup expects a TextView. A view with a matching id but an incompatible
      // type fails when it is assigned, not through the missing-id path.
      id = R.id.tvClinic;
      TextView tvClinic = ViewBindings.findChildViewById(rootView, id);
      if (tvClinic == null) {
        break missingId;
      }

      id = R.id.tvDiagnose;
      TextView tvDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnose == null) {
        break missingId;
      }

      id = R.id.tvDiagnoseTime;
      TextView tvDiagnoseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnoseTime == null) {
        break missingId;
      }

      id = R.id.tvDoctor;
      TextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tvFollowUpConclusion;
      TextView tvFollowUpConclusion = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpConclusion == null) {
        break missingId;
      }

      id = R.id.tvFollowUpConclusionTitle;
      TextView tvFollowUpConclusionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpConclusionTitle == null) {
        break missingId;
      }

      id = R.id.tvFollowUpContent;
      TextView tvFollowUpContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpContent == null) {
        break missingId;
      }

      id = R.id.tvFollowUpOperator;
      TextView tvFollowUpOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpOperator == null) {
        break missingId;
      }

      id = R.id.tvFollowUpTime;
      TextView tvFollowUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpTime == null) {
        break missingId;
      }

      id = R.id.tvFollowUpTitle;
      TextView tvFollowUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpTitle == null) {
        break missingId;
      }

      // This id is the lowercase-u spelling, so a layout that uses tvFollowUpStatus instead ends
      // the search here.
      id = R.id.tvFollowupStatus;
      TextView tvFollowupStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowupStatus == null) {
        break missingId;
      }

      id = R.id.tvPatientReply;
      TextView tvPatientReply = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientReply == null) {
        break missingId;
      }

      id = R.id.tvPatientReplyTitle;
      TextView tvPatientReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientReplyTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The arguments repeat the lookup
      // order, and the constructor maps them to fields by position.
      return new ActivityPatientFollowUpDetailBinding((LinearLayout) rootView, divider1, divider2,
          divider3, divider4, divider5, tvClinic, tvDiagnose, tvDiagnoseTime, tvDoctor,
          tvFollowUpConclusion, tvFollowUpConclusionTitle, tvFollowUpContent, tvFollowUpOperator,
          tvFollowUpTime, tvFollowUpTitle, tvFollowupStatus, tvPatientReply, tvPatientReplyTitle,
          tvUpdateTime);
    }
    // The name has the package-qualified form, such as com.torvodex.yizhida:id/tvUpdateTime when
    // only the last view is absent, and it is attached to a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
