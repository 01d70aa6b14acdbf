/*
 * Binds the item_waitting_patient_list layout, whose root is a LinearLayout, to eleven typed view
 * fields. Callers either inflate through the two inflate overloads or pass an existing view to
 * bind. Both paths end in bind, which looks up each child by id and only then builds the instance
 * through the private constructor. A missing child aborts binding with an exception that names its
 * id, so every public field is non-null once an instance exists. The rlt_group, tv_group_name and
 * tv_group_num ids are bound here as children, not as the root.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemWaittingPatientListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final RelativeLayout basicInfoLayout;

  @NonNull
  public final ImageView ivBookingIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final RelativeLayout rltGroup;

  @NonNull
  public final TextView sequenceNumber;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupNum;

  @NonNull
  public final TextView tvNotPaid;

  private ItemWaittingPatientListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ageText, @NonNull RelativeLayout basicInfoLayout,
      @NonNull ImageView ivBookingIcon, @NonNull TextView nameText, @NonNull TextView remarkText,
      @NonNull RelativeLayout rltGroup, @NonNull TextView sequenceNumber,
      @NonNull TextView sexText, @NonNull TextView tvGroupName, @NonNull TextView tvGroupNum,
      @NonNull TextView tvNotPaid) {
    this.rootView = rootView;
    this.ageText = ageText;
    this.basicInfoLayout = basicInfoLayout;
    this.ivBookingIcon = ivBookingIcon;
    this.nameText = nameText;
    this.remarkText = remarkText;
    this.rltGroup = rltGroup;
    this.sequenceNumber = sequenceNumber;
    this.sexText = sexText;
    this.tvGroupName = tvGroupName;
    this.tvGroupNum = tvGroupNum;
    this.tvNotPaid = tvNotPaid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaittingPatientListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree: the parent is null and attachment is off, so nothing is added
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaittingPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false gives the root the parent's layout parameters
    // without attaching it. Attaching happens only through addView, which throws if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.item_waitting_patient_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaittingPatientListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if age_text is found
      // but basic_info_layout is not, the remaining nine ids are never searched and the message
      // names basic_info_layout.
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

      id = R.id.iv_booking_icon;
      ImageView ivBookingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBookingIcon == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.remark_text;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.rlt_group;
      RelativeLayout rltGroup = ViewBindings.findChildViewById(rootView, id);
      if (rltGroup == null) {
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

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_num;
      TextView tvGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNum == null) {
        break missingId;
      }

      id = R.id.tv_not_paid;
      TextView tvNotPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvNotPaid == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemWaittingPatientListBinding((LinearLayout) rootView, ageText, basicInfoLayout,
          ivBookingIcon, nameText, remarkText, rltGroup, sequenceNumber, sexText, tvGroupName,
          tvGroupNum, tvNotPaid);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
