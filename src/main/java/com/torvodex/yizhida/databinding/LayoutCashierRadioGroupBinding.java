/*
 * Binds the layout_cashier_radio_group layout, a two-entry counterpart of the audit radio group
 * binding with the same ids minus radio3, radioline3 and radiotext3. bind looks up the seven
 * required views in order and throws on the first that is absent; otherwise it wraps them with the
 * root. Every public field is therefore non-null once an instance exists.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutCashierRadioGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutRadios;

  @NonNull
  public final TextView passedTitle;

  @NonNull
  public final LinearLayout radio1;

  @NonNull
  public final LinearLayout radio2;

  @NonNull
  public final View radioline1;

  @NonNull
  public final View radioline2;

  /**
   * Only the second entry has a bound text view; no radiotext1 id is looked up.
   */
  @NonNull
  public final TextView radiotext2;

  /**
   * Private; bind is the sole creator, so arguments arrive already null-checked.
   */
  private LayoutCashierRadioGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutRadios, @NonNull TextView passedTitle,
      @NonNull LinearLayout radio1, @NonNull LinearLayout radio2, @NonNull View radioline1,
      @NonNull View radioline2, @NonNull TextView radiotext2) {
    this.rootView = rootView;
    this.layoutRadios = layoutRadios;
    this.passedTitle = passedTitle;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radioline1 = radioline1;
    this.radioline2 = radioline2;
    this.radiotext2 = radiotext2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCashierRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCashierRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root here, and the view is added below.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_cashier_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCashierRadioGroupBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still names the failed lookup after a break.
    int id;
    missingId: {
      id = R.id.layout_radios;
      LinearLayout layoutRadios = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadios == null) {
        break missingId;
      }

      id = R.id.passed_title;
      TextView passedTitle = ViewBindings.findChildViewById(rootView, id);
      if (passedTitle == null) {
        break missingId;
      }

      id = R.id.radio1;
      LinearLayout radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      LinearLayout radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radioline1;
      View radioline1 = ViewBindings.findChildViewById(rootView, id);
      if (radioline1 == null) {
        break missingId;
      }

      id = R.id.radioline2;
      View radioline2 = ViewBindings.findChildViewById(rootView, id);
      if (radioline2 == null) {
        break missingId;
      }

      id = R.id.radiotext2;
      TextView radiotext2 = ViewBindings.findChildViewById(rootView, id);
      if (radiotext2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; another root type throws
      // ClassCastException here.
      return new LayoutCashierRadioGroupBinding((RelativeLayout) rootView, layoutRadios, passedTitle,
          radio1, radio2, radioline1, radioline2, radiotext2);
    }
    // For example, if radioline1 is missing, id stays R.id.radioline1 and the exception message
    // names that resource, while radioline2 and radiotext2 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
