/*
 * Exposes the activity_patient_vital_signs layout, a ScrollView root with eight EditTexts and
 * fourteen TextViews, as typed final fields. The two inflate methods build the tree and pass it to
 * bind, which can also take a tree inflated elsewhere. bind walks the ids in a fixed order,
 * casting the root partway through, and creates the binding only when every lookup succeeds. The
 * first missing id ends the walk and is reported by resource name. The object keeps nothing
 * besides these view references.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityPatientVitalSignsBinding implements ViewBinding {
  /**
   * Root handed in to bind and returned by getRoot; scrollview below holds the same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etBloodGlucose;

  @NonNull
  public final EditText etBmi;

  @NonNull
  public final EditText etBreath;

  @NonNull
  public final EditText etHeartbeat;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etPurineTrione;

  @NonNull
  public final EditText etTemperature;

  @NonNull
  public final EditText etWeight;

  /**
   * Not found by id: bind fills it by casting the root, so it always equals rootView.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvBloodGlucose;

  @NonNull
  public final TextView tvBloodGlucoseUnit;

  @NonNull
  public final TextView tvBloodPressure;

  @NonNull
  public final TextView tvBreath;

  @NonNull
  public final TextView tvBreathUnit;

  @NonNull
  public final TextView tvHeartbeat;

  /**
   * The spelling tvHeartbeattUnit matches the id R.id.tvHeartbeattUnit. Renaming the id alone
   * breaks the lookup in bind, and renaming the field breaks its users.
   */
  @NonNull
  public final TextView tvHeartbeattUnit;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightUnit;

  @NonNull
  public final TextView tvPurineTrioneUnit;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureUnit;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * Private; its twenty-four parameters are positional and mostly EditText or TextView, so the
   * call in bind must list them in exactly this order or views land in the wrong fields without a
   * compile error.
   */
  private ActivityPatientVitalSignsBinding(@NonNull ScrollView rootView,
      @NonNull EditText etBloodGlucose, @NonNull EditText etBmi, @NonNull EditText etBreath,
      @NonNull EditText etHeartbeat, @NonNull EditText etHeight, @NonNull EditText etPurineTrione,
      @NonNull EditText etTemperature, @NonNull EditText etWeight, @NonNull ScrollView scrollview,
      @NonNull TextView tvBloodGlucose, @NonNull TextView tvBloodGlucoseUnit,
      @NonNull TextView tvBloodPressure, @NonNull TextView tvBreath,
      @NonNull TextView tvBreathUnit, @NonNull TextView tvHeartbeat,
      @NonNull TextView tvHeartbeattUnit, @NonNull TextView tvHeight, @NonNull TextView tvHeightUnit,
      @NonNull TextView tvPurineTrioneUnit, @NonNull TextView tvTemperature,
      @NonNull TextView tvTemperatureUnit, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightUnit) {
    this.rootView = rootView;
    this.etBloodGlucose = etBloodGlucose;
    this.etBmi = etBmi;
    this.etBreath = etBreath;
    this.etHeartbeat = etHeartbeat;
    this.etHeight = etHeight;
    this.etPurineTrione = etPurineTrione;
    this.etTemperature = etTemperature;
    this.etWeight = etWeight;
    this.scrollview = scrollview;
    this.tvBloodGlucose = tvBloodGlucose;
    this.tvBloodGlucoseUnit = tvBloodGlucoseUnit;
    this.tvBloodPressure = tvBloodPressure;
    this.tvBreath = tvBreath;
    this.tvBreathUnit = tvBreathUnit;
    this.tvHeartbeat = tvHeartbeat;
    this.tvHeartbeattUnit = tvHeartbeattUnit;
    this.tvHeight = tvHeight;
    this.tvHeightUnit = tvHeightUnit;
    this.tvPurineTrioneUnit = tvPurineTrioneUnit;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientVitalSignsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientVitalSignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout's own ScrollView and not the
    // parent. addView then attaches it when asked, and throws NullPointerException if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_patient_vital_signs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientVitalSignsBinding bind(@NonNull View rootView) {
    int id;
    // Every failing check breaks out of this block to the throw below, skipping the constructor
    // call; the return inside runs only when all twenty-two lookups have found a view.
    missingId: {
      // findChildViewById returns whatever type the variable asks for, so a view under
      // et_blood_glucose that is not an EditText throws ClassCastException here instead of
      // breaking out.
      id = R.id.et_blood_glucose;
      EditText etBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (etBloodGlucose == null) {
        break missingId;
      }

      id = R.id.et_bmi;
      EditText etBmi = ViewBindings.findChildViewById(rootView, id);
      if (etBmi == null) {
        break missingId;
      }

      id = R.id.et_breath;
      EditText etBreath = ViewBindings.findChildViewById(rootView, id);
      if (etBreath == null) {
        break missingId;
      }

      id = R.id.et_heartbeat;
      EditText etHeartbeat = ViewBindings.findChildViewById(rootView, id);
      if (etHeartbeat == null) {
        break missingId;
      }

      id = R.id.et_height;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      // Ids mix snake case, as in et_height, with camel case, as in etPurineTrione, while the
      // field names are all camel case. The id spelling used here must therefore match the layout,
      // not the field.
      id = R.id.etPurineTrione;
      EditText etPurineTrione = ViewBindings.findChildViewById(rootView, id);
      if (etPurineTrione == null) {
        break missingId;
      }

      id = R.id.et_temperature;
      EditText etTemperature = ViewBindings.findChildViewById(rootView, id);
      if (etTemperature == null) {
        break missingId;
      }

      id = R.id.et_weight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the lookup searches only its children.
      // This cast runs after the eight EditText checks, so a wrong root type surfaces only when
      // they all pass.
      ScrollView scrollview = (ScrollView) rootView;

      id = R.id.tv_blood_glucose;
      TextView tvBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodGlucose == null) {
        break missingId;
      }

      // The id tvBlood_glucoseUnit feeds the field tvBloodGlucoseUnit, so a search for one
      // spelling will not find the other.
      id = R.id.tvBlood_glucoseUnit;
      TextView tvBloodGlucoseUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodGlucoseUnit == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure;
      TextView tvBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressure == null) {
        break missingId;
      }

      id = R.id.tv_breath;
      TextView tvBreath = ViewBindings.findChildViewById(rootView, id);
      if (tvBreath == null) {
        break missingId;
      }

      id = R.id.tvBreathUnit;
      TextView tvBreathUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathUnit == null) {
        break missingId;
      }

      id = R.id.tv_heartbeat;
      TextView tvHeartbeat = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartbeat == null) {
        break missingId;
      }

      id = R.id.tvHeartbeattUnit;
      TextView tvHeartbeattUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartbeattUnit == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvHeightUnit;
      TextView tvHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightUnit == null) {
        break missingId;
      }

      id = R.id.tvPurineTrioneUnit;
      TextView tvPurineTrioneUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPurineTrioneUnit == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvTemperatureUnit;
      TextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvWeightUnit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      // The root is passed twice, once cast here as rootView and once as scrollview, so both
      // fields reference one object.
      return new ActivityPatientVitalSignsBinding((ScrollView) rootView, etBloodGlucose, etBmi,
          etBreath, etHeartbeat, etHeight, etPurineTrione, etTemperature, etWeight, scrollview,
          tvBloodGlucose, tvBloodGlucoseUnit, tvBloodPressure, tvBreath, tvBreathUnit, tvHeartbeat,
          tvHeartbeattUnit, tvHeight, tvHeightUnit, tvPurineTrioneUnit, tvTemperature,
          tvTemperatureUnit, tvWeight, tvWeightUnit);
    }
    // getResourceName turns the integer id into a readable name, for example
    // com.torvodex.yizhida:id/et_bmi, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
