/*
 * Builds the item_pass_patient_list row, whose FrameLayout root holds two RelativeLayout groups
 * and six TextViews. inflate creates the tree and passes the root to bind. bind searches for the
 * eight ids one after another, and the first id that cannot be found is named in the exception. On
 * success, all eight views and the root are stored as final fields for callers to read and update
 * directly.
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

public final class ItemPassPatientListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ageText;

  /**
   * Resolved by id like the TextViews, so this group is a view found under the root, not the root
   * itself.
   */
  @NonNull
  public final RelativeLayout basicInfoLayout;

  /**
   * A second RelativeLayout found by id; bind requires it to exist just as it requires the visible
   * fields.
   */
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

  private ItemPassPatientListBinding(@NonNull FrameLayout rootView, @NonNull TextView ageText,
      @NonNull RelativeLayout basicInfoLayout, @NonNull RelativeLayout hiddenLayout,
      @NonNull TextView nameText, @NonNull TextView operatorName, @NonNull TextView remarkText,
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
  public static ItemPassPatientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; attaching is done by the explicit addView
    // below, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_pass_patient_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassPatientListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The search runs in the order age_text, basic_info_layout, hidden_layout, name_text,
      // operator_name, remark_text, sequence_number, sex_text. For example, if hidden_layout and
      // sex_text are both absent, the block exits at hidden_layout and the message reports only
      // that id.
      id = R.id.age_text;
      // findChildViewById looks below the root and does not check the root itself; its result is
      // cast to this variable's type, so a view of another class with this id raises
      // ClassCastException.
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

      // Reached only after all eight lookups succeed; the root is cast to FrameLayout at this
      // point.
      return new ItemPassPatientListBinding((FrameLayout) rootView, ageText, basicInfoLayout,
          hiddenLayout, nameText, operatorName, remarkText, sequenceNumber, sexText);
    }
    // id holds the id whose lookup returned null; getResourceName expands it to a full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
