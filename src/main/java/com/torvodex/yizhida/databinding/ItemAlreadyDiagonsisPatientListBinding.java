/*
 * Binds the item_already_diagonsis_patient_list layout, whose root must be a FrameLayout, to eight
 * children: six TextViews and two RelativeLayouts. inflate builds the view tree and passes it to
 * bind. bind looks the children up one by one in a fixed order; it either builds the binding
 * through the private constructor or throws a NullPointerException naming the first id it could
 * not find. Instances hold only final references to those views and no other state.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemAlreadyDiagonsisPatientListBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot needs no cast; it is set from the view that bind received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final RelativeLayout basicInfoLayout;

  @NonNull
  public final RelativeLayout hiddenLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView operatorName;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView sequenceNumber;

  @NonNull
  public final TextView sexText;

  private ItemAlreadyDiagonsisPatientListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ageText, @NonNull RelativeLayout basicInfoLayout,
      @NonNull RelativeLayout hiddenLayout, @NonNull TextView nameText,
      @NonNull TextView operatorName, @NonNull TextView remarkText,
      @NonNull TextView sequenceNumber, @NonNull TextView sexText) {
    this.rootView = rootView;
    this.ageText = ageText;
    this.basicInfoLayout = basicInfoLayout;
    this.hiddenLayout = hiddenLayout;
    this.nameText = nameText;
    this.operatorName = operatorName;
    this.remarkText = remarkText;
    this.sequenceNumber = sequenceNumber;
    this.sexText = sexText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlreadyDiagonsisPatientListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlreadyDiagonsisPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_already_diagonsis_patient_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlreadyDiagonsisPatientListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The order of lookups decides which id is reported when several are absent. Example: with
    // both hidden_layout and sex_text missing, only hidden_layout is named, because the block
    // exits before sex_text is searched.
    missingId: {
      id = R.id.age_text;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.basic_info_layout;
      RelativeLayout basicInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoLayout == null) {
        break missingId;
      }

      id = R.id.hidden_layout;
      RelativeLayout hiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (hiddenLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.operator_name;
      TextView operatorName = ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      id = R.id.remark_text;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.sequence_number;
      TextView sequenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (sequenceNumber == null) {
        break missingId;
      }

      id = R.id.sex_text;
      TextView sexText = ViewBindings.findChildViewById(rootView, id);
      if (sexText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemAlreadyDiagonsisPatientListBinding((FrameLayout) rootView, ageText,
          basicInfoLayout, hiddenLayout, nameText, operatorName, remarkText, sequenceNumber,
          sexText);
    }
    // The id is turned into its resource name, so the message reads as package:id/entry instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
