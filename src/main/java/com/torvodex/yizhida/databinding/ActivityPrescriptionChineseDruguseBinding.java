/*
 * Binds the views of the activity_prescription_chinese_druguse layout into eighteen final fields,
 * so callers can read and fill its edit fields, label groups and text views without id lookups.
 * inflate builds the tree from that layout, optionally attaches it, then calls bind, which checks
 * each id in declaration order and only then calls the private constructor. Any absent view stops
 * bind at the first gap and throws with that view's resource name, so no binding exists with a
 * null field.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.torvodex.yizhida.R;

public final class ActivityPrescriptionChineseDruguseBinding implements ViewBinding {
  /**
   * Kept private and typed LinearLayout because bind casts the root to that class; getRoot is the
   * only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etDays;

  @NonNull
  public final EditText etDose;

  @NonNull
  public final EditText etHours;

  @NonNull
  public final EditText etPerPackDose;

  @NonNull
  public final EditText etPerPackNum;

  /**
   * Two LabelsView fields exist, bound to the distinct ids labels and mlLabels, so they refer to
   * separate views in the layout.
   */
  @NonNull
  public final LabelsView labels;

  @NonNull
  public final LinearLayout llPerPackDose;

  @NonNull
  public final LinearLayout llPerPackNum;

  @NonNull
  public final LinearLayout lltComment;

  @NonNull
  public final LinearLayout lltHours;

  @NonNull
  public final LabelsView mlLabels;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvType2;

  /**
   * Private, so a binding comes only from bind after every view was found; it stores the
   * references without further checks.
   */
  private ActivityPrescriptionChineseDruguseBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAmount, @NonNull EditText etComment, @NonNull EditText etDays,
      @NonNull EditText etDose, @NonNull EditText etHours, @NonNull EditText etPerPackDose,
      @NonNull EditText etPerPackNum, @NonNull LabelsView labels,
      @NonNull LinearLayout llPerPackDose, @NonNull LinearLayout llPerPackNum,
      @NonNull LinearLayout lltComment, @NonNull LinearLayout lltHours,
      @NonNull LabelsView mlLabels, @NonNull ScrollView scrollview,
      @NonNull TextView tvDirection, @NonNull TextView tvFrequency, @NonNull TextView tvType,
      @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etComment = etComment;
    this.etDays = etDays;
    this.etDose = etDose;
    this.etHours = etHours;
    this.etPerPackDose = etPerPackDose;
    this.etPerPackNum = etPerPackNum;
    this.labels = labels;
    this.llPerPackDose = llPerPackDose;
    this.llPerPackNum = llPerPackNum;
    this.lltComment = lltComment;
    this.lltHours = lltHours;
    this.mlLabels = mlLabels;
    this.scrollview = scrollview;
    this.tvDirection = tvDirection;
    this.tvFrequency = tvFrequency;
    this.tvType = tvType;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrescriptionChineseDruguseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrescriptionChineseDruguseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root; a non-null
    // parent only provides layout params at this step.
    View root = inflater.inflate(R.layout.activity_prescription_chinese_druguse, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true; bind
    // runs afterwards, so a missing view throws after the root is already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's result is cast to its local variable's type, so a view under the right id but of
   * a different class throws ClassCastException rather than being treated as missing.
   */
  @NonNull
  public static ActivityPrescriptionChineseDruguseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.et_days;
      EditText etDays = ViewBindings.findChildViewById(rootView, id);
      if (etDays == null) {
        break missingId;
      }

      id = R.id.et_dose;
      EditText etDose = ViewBindings.findChildViewById(rootView, id);
      if (etDose == null) {
        break missingId;
      }

      // The ids mix snake_case and camelCase (et_dose beside etHours, llt_comment beside
      // lltHours), and each id constant here must name a view in this layout under exactly that
      // spelling, so renaming an id in the layout means changing the constant here too.
      id = R.id.etHours;
      EditText etHours = ViewBindings.findChildViewById(rootView, id);
      if (etHours == null) {
        break missingId;
      }

      id = R.id.etPerPackDose;
      EditText etPerPackDose = ViewBindings.findChildViewById(rootView, id);
      if (etPerPackDose == null) {
        break missingId;
      }

      id = R.id.etPerPackNum;
      EditText etPerPackNum = ViewBindings.findChildViewById(rootView, id);
      if (etPerPackNum == null) {
        break missingId;
      }

      id = R.id.labels;
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.llPerPackDose;
      LinearLayout llPerPackDose = ViewBindings.findChildViewById(rootView, id);
      if (llPerPackDose == null) {
        break missingId;
      }

      id = R.id.llPerPackNum;
      LinearLayout llPerPackNum = ViewBindings.findChildViewById(rootView, id);
      if (llPerPackNum == null) {
        break missingId;
      }

      id = R.id.llt_comment;
      LinearLayout lltComment = ViewBindings.findChildViewById(rootView, id);
      if (lltComment == null) {
        break missingId;
      }

      id = R.id.lltHours;
      LinearLayout lltHours = ViewBindings.findChildViewById(rootView, id);
      if (lltHours == null) {
        break missingId;
      }

      id = R.id.mlLabels;
      LabelsView mlLabels = ViewBindings.findChildViewById(rootView, id);
      if (mlLabels == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded; the LinearLayout cast is applied last,
      // so a root of another type throws ClassCastException only after every child was found.
      return new ActivityPrescriptionChineseDruguseBinding((LinearLayout) rootView, etAmount,
          etComment, etDays, etDose, etHours, etPerPackDose, etPerPackNum, labels, llPerPackDose,
          llPerPackNum, lltComment, lltHours, mlLabels, scrollview, tvDirection, tvFrequency,
          tvType, tvType2);
    }
    // id still holds the constant of the first failed lookup; for example, if only tv_type2 is
    // missing, the seventeen earlier lookups pass and the message names tv_type2 in full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
