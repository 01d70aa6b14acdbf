/*
 * Binds the item_search_drug layout, a RelativeLayout root whose children include an icon
 * ImageView, LinearLayout and ConstraintLayout containers, a title RelativeLayout and five
 * TextViews. inflate builds the tree and passes it to bind, which looks up ten children by id in
 * order and also binds the root itself as pll. Any missing child aborts with a
 * NullPointerException naming its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemSearchDrugBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMedicalInsuranceIcon;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ConstraintLayout llEnd;

  @NonNull
  public final RelativeLayout llTitle;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout pll;

  @NonNull
  public final TextView tvDrugDescription;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvDrugSurplus;

  @NonNull
  public final TextView tvOvPrice;

  @NonNull
  public final TextView tvProducer;

  private ItemSearchDrugBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMedicalInsuranceIcon, @NonNull LinearLayout ll,
      @NonNull ConstraintLayout llBottom, @NonNull ConstraintLayout llEnd,
      @NonNull RelativeLayout llTitle, @NonNull RelativeLayout pll,
      @NonNull TextView tvDrugDescription, @NonNull TextView tvDrugName,
      @NonNull TextView tvDrugSurplus, @NonNull TextView tvOvPrice, @NonNull TextView tvProducer) {
    this.rootView = rootView;
    this.ivMedicalInsuranceIcon = ivMedicalInsuranceIcon;
    this.ll = ll;
    this.llBottom = llBottom;
    this.llEnd = llEnd;
    this.llTitle = llTitle;
    this.pll = pll;
    this.tvDrugDescription = tvDrugDescription;
    this.tvDrugName = tvDrugName;
    this.tvDrugSurplus = tvDrugSurplus;
    this.tvOvPrice = tvOvPrice;
    this.tvProducer = tvProducer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDrugBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, with parent supplying only layout params. An attachToParent of true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDrugBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, for use on the error path after the labeled block.
    int id;
    missingId: {
      // First of five lookups that run before the root is cast. If any of them is missing, the
      // missing-id error is raised before any type error.
      id = R.id.iv_medical_insurance_icon;
      ImageView ivMedicalInsuranceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicalInsuranceIcon == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_end;
      ConstraintLayout llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The root is bound by cast rather than by lookup because pll names the root itself. A root
      // that is not a RelativeLayout throws ClassCastException here, after the five lookups above
      // but before the five below.
      RelativeLayout pll = (RelativeLayout) rootView;

      id = R.id.tv_drug_description;
      TextView tvDrugDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugDescription == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_drug_surplus;
      TextView tvDrugSurplus = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugSurplus == null) {
        break missingId;
      }

      // The ids tvOvPrice and tvProducer are camelCase while the others are snake_case; the fields
      // keep matching names either way.
      id = R.id.tvOvPrice;
      TextView tvOvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOvPrice == null) {
        break missingId;
      }

      id = R.id.tvProducer;
      TextView tvProducer = ViewBindings.findChildViewById(rootView, id);
      if (tvProducer == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, which is the same object already stored as
      // pll.
      return new ItemSearchDrugBinding((RelativeLayout) rootView, ivMedicalInsuranceIcon, ll,
          llBottom, llEnd, llTitle, pll, tvDrugDescription, tvDrugName, tvDrugSurplus, tvOvPrice,
          tvProducer);
    }
    // Reached only by break. For example, a layout lacking tv_drug_surplus reports that id, and
    // tvOvPrice and tvProducer are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
