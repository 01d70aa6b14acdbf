/*
 * Binds the fee setup screen's layout to typed fields. Both inflate methods build the view tree
 * from R.layout.activity_setup_fee and pass its root to bind, which looks up eleven child views by
 * id and hands them, with the root, to the private constructor. A caller either inflates a fresh
 * tree or binds a root it already inflated; in both cases each field is set once and never
 * reassigned. If any required child is missing, bind throws instead of returning a partly filled
 * binding, so any instance a caller holds has all eleven views.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivitySetupFeeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed LinearLayout because bind casts the
   * given root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImageView01;

  @NonNull
  public final ImageView ImageView02;

  @NonNull
  public final ImageView addPerson;

  @NonNull
  public final ListView lvFeeItem;

  @NonNull
  public final RelativeLayout rltAddFeeItem;

  @NonNull
  public final RelativeLayout rltDefaultCharge;

  @NonNull
  public final RelativeLayout rltPrintSetting;

  @NonNull
  public final RelativeLayout rltPrintShow;

  @NonNull
  public final RelativeLayout rltShowCharge;

  @NonNull
  public final TextView tvDisplayModule;

  @NonNull
  public final TextView tvRequiredModule;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private ActivitySetupFeeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ImageView01, @NonNull ImageView ImageView02, @NonNull ImageView addPerson,
      @NonNull ListView lvFeeItem, @NonNull RelativeLayout rltAddFeeItem,
      @NonNull RelativeLayout rltDefaultCharge, @NonNull RelativeLayout rltPrintSetting,
      @NonNull RelativeLayout rltPrintShow, @NonNull RelativeLayout rltShowCharge,
      @NonNull TextView tvDisplayModule, @NonNull TextView tvRequiredModule) {
    this.rootView = rootView;
    this.ImageView01 = ImageView01;
    this.ImageView02 = ImageView02;
    this.addPerson = addPerson;
    this.lvFeeItem = lvFeeItem;
    this.rltAddFeeItem = rltAddFeeItem;
    this.rltDefaultCharge = rltDefaultCharge;
    this.rltPrintSetting = rltPrintSetting;
    this.rltPrintShow = rltPrintShow;
    this.rltShowCharge = rltShowCharge;
    this.tvDisplayModule = tvDisplayModule;
    this.tvRequiredModule = tvRequiredModule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root has no parent-derived layout params and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach set to false, even when attachToParent is true. The parent
    // is still passed so the inflater can build layout params for the root, and the root is then
    // added separately below.
    View root = inflater.inflate(R.layout.activity_setup_fee, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupFeeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block
    // and its id is reported.
    int id;
    missingId: {
      // The lookups run in the fixed order below. For example, if both add_person and
      // tv_display_module are absent, the error names add_person, since it is the third id
      // checked.
      id = R.id.ImageView01;
      ImageView ImageView01 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView01 == null) {
        break missingId;
      }

      id = R.id.ImageView02;
      ImageView ImageView02 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView02 == null) {
        break missingId;
      }

      id = R.id.add_person;
      ImageView addPerson = ViewBindings.findChildViewById(rootView, id);
      if (addPerson == null) {
        break missingId;
      }

      id = R.id.lv_fee_item;
      ListView lvFeeItem = ViewBindings.findChildViewById(rootView, id);
      if (lvFeeItem == null) {
        break missingId;
      }

      id = R.id.rlt_add_fee_item;
      RelativeLayout rltAddFeeItem = ViewBindings.findChildViewById(rootView, id);
      if (rltAddFeeItem == null) {
        break missingId;
      }

      id = R.id.rlt_default_charge;
      RelativeLayout rltDefaultCharge = ViewBindings.findChildViewById(rootView, id);
      if (rltDefaultCharge == null) {
        break missingId;
      }

      id = R.id.rlt_print_setting;
      RelativeLayout rltPrintSetting = ViewBindings.findChildViewById(rootView, id);
      if (rltPrintSetting == null) {
        break missingId;
      }

      id = R.id.rlt_print_show;
      RelativeLayout rltPrintShow = ViewBindings.findChildViewById(rootView, id);
      if (rltPrintShow == null) {
        break missingId;
      }

      id = R.id.rlt_show_charge;
      RelativeLayout rltShowCharge = ViewBindings.findChildViewById(rootView, id);
      if (rltShowCharge == null) {
        break missingId;
      }

      id = R.id.tv_display_module;
      TextView tvDisplayModule = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayModule == null) {
        break missingId;
      }

      id = R.id.tv_required_module;
      TextView tvRequiredModule = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredModule == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new ActivitySetupFeeBinding((LinearLayout) rootView, ImageView01, ImageView02,
          addPerson, lvFeeItem, rltAddFeeItem, rltDefaultCharge, rltPrintSetting, rltPrintShow,
          rltShowCharge, tvDisplayModule, tvRequiredModule);
    }
    // id still holds the last id tried, which is the one that came back null. getResourceName
    // turns it into the package:type/entry form, ending for example in id/lv_fee_item, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
