/*
 * Binds the activity_fee_edit layout, rooted at a ScrollView, to a holder of ten views: two
 * buttons, a SwitchButton from the kyleduo library, four edit texts, a LinearLayout, a text view,
 * and the root itself exposed again as scrollview. Both inflate overloads end in bind, which
 * resolves the required children one at a time in the order of the fields and stops at the first
 * null. A returned binding holds every view. Otherwise bind throws a NullPointerException whose
 * message names the missing id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.torvodex.yizhida.R;

public final class ActivityFeeEditBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnPinyinCode;

  @NonNull
  public final SwitchButton btnSwitch;

  @NonNull
  public final Button btnWubiCode;

  @NonNull
  public final EditText etFeeName;

  @NonNull
  public final EditText etPinyinBriefCode;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etWubiBriefCode;

  @NonNull
  public final LinearLayout lltFeeClassification;

  /**
   * Same object as the private rootView; both come from casting the root in bind.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvFeeClassification;

  private ActivityFeeEditBinding(@NonNull ScrollView rootView, @NonNull Button btnPinyinCode,
      @NonNull SwitchButton btnSwitch, @NonNull Button btnWubiCode, @NonNull EditText etFeeName,
      @NonNull EditText etPinyinBriefCode, @NonNull EditText etPrice,
      @NonNull EditText etWubiBriefCode, @NonNull LinearLayout lltFeeClassification,
      @NonNull ScrollView scrollview, @NonNull TextView tvFeeClassification) {
    this.rootView = rootView;
    this.btnPinyinCode = btnPinyinCode;
    this.btnSwitch = btnSwitch;
    this.btnWubiCode = btnWubiCode;
    this.etFeeName = etFeeName;
    this.etPinyinBriefCode = etPinyinBriefCode;
    this.etPrice = etPrice;
    this.etWubiBriefCode = etWubiBriefCode;
    this.lltFeeClassification = lltFeeClassification;
    this.scrollview = scrollview;
    this.tvFeeClassification = tvFeeClassification;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached. The caller is responsible for attaching getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than parent, which is what bind
    // must receive. Attaching is done separately below when attachToParent is true, and that needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_fee_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeeEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_pinyin_code;
      Button btnPinyinCode = ViewBindings.findChildViewById(rootView, id);
      if (btnPinyinCode == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      SwitchButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btn_wubi_code;
      Button btnWubiCode = ViewBindings.findChildViewById(rootView, id);
      if (btnWubiCode == null) {
        break missingId;
      }

      id = R.id.et_fee_name;
      EditText etFeeName = ViewBindings.findChildViewById(rootView, id);
      if (etFeeName == null) {
        break missingId;
      }

      id = R.id.et_pinyin_brief_code;
      EditText etPinyinBriefCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinyinBriefCode == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_wubi_brief_code;
      EditText etWubiBriefCode = ViewBindings.findChildViewById(rootView, id);
      if (etWubiBriefCode == null) {
        break missingId;
      }

      id = R.id.llt_fee_classification;
      LinearLayout lltFeeClassification = ViewBindings.findChildViewById(rootView, id);
      if (lltFeeClassification == null) {
        break missingId;
      }

      // The root is taken by cast because the id lookups only search below it. If the layout's
      // root is not a ScrollView, the cast throws ClassCastException before tv_fee_classification
      // is checked.
      ScrollView scrollview = (ScrollView) rootView;

      id = R.id.tv_fee_classification;
      TextView tvFeeClassification = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeClassification == null) {
        break missingId;
      }

      return new ActivityFeeEditBinding((ScrollView) rootView, btnPinyinCode, btnSwitch,
          btnWubiCode, etFeeName, etPinyinBriefCode, etPrice, etWubiBriefCode, lltFeeClassification,
          scrollview, tvFeeClassification);
    }
    // With the layout missing only et_price, the first five lookups succeed and id is left at
    // R.id.et_price. getResourceName then turns it into the full name reported in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
