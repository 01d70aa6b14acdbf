/*
 * Binds the item_choose_detail_no_use layout, rooted at a ConstraintLayout, to an editable value
 * field and five text views, including two barcode labels and a unit. cltContainer is the root
 * cast up front rather than a looked-up child, so it and getRoot are the same object. bind checks
 * the six children in field order and throws on the first absent one, so every field of a returned
 * binding is non-null. Both inflate overloads end in bind.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemChooseDetailNoUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cltContainer;

  @NonNull
  public final EditText etItemValue;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemValueReference;

  @NonNull
  public final TextView tvSampleBarcode;

  @NonNull
  public final TextView tvUnit;

  private ItemChooseDetailNoUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltContainer, @NonNull EditText etItemValue,
      @NonNull TextView tvBarcode, @NonNull TextView tvItemName,
      @NonNull TextView tvItemValueReference, @NonNull TextView tvSampleBarcode,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.cltContainer = cltContainer;
    this.etItemValue = etItemValue;
    this.tvBarcode = tvBarcode;
    this.tvItemName = tvItemName;
    this.tvItemValueReference = tvItemValueReference;
    this.tvSampleBarcode = tvSampleBarcode;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseDetailNoUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseDetailNoUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; attaching is done by addView, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_choose_detail_no_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseDetailNoUseBinding bind(@NonNull View rootView) {
    // Runs before any lookup, so a root of another class fails with ClassCastException rather than
    // a missing-id message.
    ConstraintLayout cltContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Each step assigns id first so the error path can name it; for example, if tvSampleBarcode
      // is the first absent view, id is R.id.tvSampleBarcode when control breaks out.
      id = R.id.etItemValue;
      EditText etItemValue = ViewBindings.findChildViewById(rootView, id);
      if (etItemValue == null) {
        break missingId;
      }

      id = R.id.tvBarcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemValueReference;
      TextView tvItemValueReference = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValueReference == null) {
        break missingId;
      }

      id = R.id.tvSampleBarcode;
      TextView tvSampleBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleBarcode == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root is passed both as the root and as
      // cltContainer.
      return new ItemChooseDetailNoUseBinding((ConstraintLayout) rootView, cltContainer, etItemValue,
          tvBarcode, tvItemName, tvItemValueReference, tvSampleBarcode, tvUnit);
    }
    // Converts the id left by the failed step into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
