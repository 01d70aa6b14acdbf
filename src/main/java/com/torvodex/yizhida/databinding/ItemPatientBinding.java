/*
 * Holds references to the five named children of the item_patient layout, whose root and one
 * nested container are RelativeLayouts. inflate builds the tree and bind checks that age_text,
 * basic_info_layout, name_text, sequence_number and sex_text all exist, in that order, before
 * creating the binding. A missing one makes bind throw with that view's resource name.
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

public final class ItemPatientBinding implements ViewBinding {
  /**
   * bind casts the supplied root to RelativeLayout, so this layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final RelativeLayout basicInfoLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sequenceNumber;

  @NonNull
  public final TextView sexText;

  private ItemPatientBinding(@NonNull RelativeLayout rootView, @NonNull TextView ageText,
      @NonNull RelativeLayout basicInfoLayout, @NonNull TextView nameText,
      @NonNull TextView sequenceNumber, @NonNull TextView sexText) {
    this.rootView = rootView;
    this.ageText = ageText;
    this.basicInfoLayout = basicInfoLayout;
    this.nameText = nameText;
    this.sequenceNumber = sequenceNumber;
    this.sexText = sexText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_patient, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error message.
    int id;
    // On a break, id still holds the lookup that failed, e.g. R.id.name_text if age_text and
    // basic_info_layout were found but name_text was not.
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

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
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

      return new ItemPatientBinding((RelativeLayout) rootView, ageText, basicInfoLayout, nameText,
          sequenceNumber, sexText);
    }
    // The message carries the full resource name such as com.torvodex.yizhida:id/sex_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
