/*
 * Gives typed access to the item_expandable_patient layout: a RelativeLayout root with thirteen
 * children, namely eleven TextViews, one ImageView and a nested RelativeLayout. Creation runs
 * inflate, then bind, then the private constructor. bind resolves every child by id in a fixed
 * order and builds the holder only when all thirteen are found. Otherwise it throws a
 * NullPointerException naming the first absent id. All references are final, so callers can keep
 * one holder per inflated row and reuse it without further lookups.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemExpandablePatientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView ageText2;

  @NonNull
  public final ImageView ivBookingIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final RelativeLayout rltContainer;

  @NonNull
  public final TextView sequenceNumber;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TextView tvAction1;

  @NonNull
  public final TextView tvAction2;

  @NonNull
  public final TextView tvAction3;

  @NonNull
  public final TextView tvLongTime;

  @NonNull
  public final TextView tvNotPaid;

  /**
   * Parameters arrive in the order bind resolves them; each one is stored unchanged in the
   * matching field.
   */
  private ItemExpandablePatientBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ageText, @NonNull TextView ageText2, @NonNull ImageView ivBookingIcon,
      @NonNull TextView nameText, @NonNull TextView remarkText,
      @NonNull RelativeLayout rltContainer, @NonNull TextView sequenceNumber,
      @NonNull TextView sexText, @NonNull TextView tvAction1, @NonNull TextView tvAction2,
      @NonNull TextView tvAction3, @NonNull TextView tvLongTime, @NonNull TextView tvNotPaid) {
    this.rootView = rootView;
    this.ageText = ageText;
    this.ageText2 = ageText2;
    this.ivBookingIcon = ivBookingIcon;
    this.nameText = nameText;
    this.remarkText = remarkText;
    this.rltContainer = rltContainer;
    this.sequenceNumber = sequenceNumber;
    this.sexText = sexText;
    this.tvAction1 = tvAction1;
    this.tvAction2 = tvAction2;
    this.tvAction3 = tvAction3;
    this.tvLongTime = tvLongTime;
    this.tvNotPaid = tvNotPaid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandablePatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandablePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the root pick up layout parameters suited to
    // that parent. attachToParent then decides separately whether the view is added; a null parent
    // is allowed only when it is false.
    View root = inflater.inflate(R.layout.item_expandable_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandablePatientBinding bind(@NonNull View rootView) {
    int id;
    // The block runs thirteen lookups, each guarded the same way. For example, if age_text and
    // age_text2 are found but iv_booking_icon is not, the break leaves id equal to
    // R.id.iv_booking_icon, and the ten later ids are never searched. The thrown message then
    // names iv_booking_icon.
    missingId: {
      id = R.id.age_text;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.age_text2;
      TextView ageText2 = ViewBindings.findChildViewById(rootView, id);
      if (ageText2 == null) {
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

      // rltContainer is a RelativeLayout separate from the root. The lookup searches among
      // rootView's descendants, so a nested view must carry this id.
      id = R.id.rltContainer;
      RelativeLayout rltContainer = ViewBindings.findChildViewById(rootView, id);
      if (rltContainer == null) {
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

      // The three action TextViews are looked up one after another. A holder exists only if all
      // three are present, so code using it can set any of them without a null check.
      id = R.id.tvAction1;
      TextView tvAction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction1 == null) {
        break missingId;
      }

      id = R.id.tvAction2;
      TextView tvAction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction2 == null) {
        break missingId;
      }

      id = R.id.tvAction3;
      TextView tvAction3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction3 == null) {
        break missingId;
      }

      id = R.id.tv_long_time;
      TextView tvLongTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLongTime == null) {
        break missingId;
      }

      id = R.id.tv_not_paid;
      TextView tvNotPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvNotPaid == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; if the layout's root element is a different type, this
      // throws ClassCastException before any holder is returned.
      return new ItemExpandablePatientBinding((RelativeLayout) rootView, ageText, ageText2,
          ivBookingIcon, nameText, remarkText, rltContainer, sequenceNumber, sexText, tvAction1,
          tvAction2, tvAction3, tvLongTime, tvNotPaid);
    }
    // getResourceName turns the failing numeric id into its "package:type/entry" name for the
    // message. The NullPointerException reports a layout without the expected child, not a null
    // argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
