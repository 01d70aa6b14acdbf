/*
 * Binds the activity_address_layout layout, whose root is a LinearLayout, to typed fields for its
 * back button, address rows, save button and street input. inflate creates the tree and hands it
 * to bind. bind checks seventeen child IDs in order and either builds the binding through the
 * private constructor or throws a NullPointerException naming the first ID it could not find. None
 * of the children here come from included layouts, so every field is a plain view reference.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

/**
 * Instances are built only by bind. Each final field keeps the view found when the binding was
 * made.
 */
public final class ActivityAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up among the children; bind assigns the root view itself, so this field is never
   * null once bind returns.
   */
  @NonNull
  public final LinearLayout addressMainLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout cityLayout;

  @NonNull
  public final TextView cityTitle;

  @NonNull
  public final TextView cityValue;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contryTitle;

  @NonNull
  public final RelativeLayout countryLayout;

  @NonNull
  public final TextView countryValue;

  @NonNull
  public final RelativeLayout districtLayout;

  @NonNull
  public final TextView districtTitle;

  @NonNull
  public final TextView districtValue;

  @NonNull
  public final RelativeLayout palceLayout;

  @NonNull
  public final TextView proviceTitle;

  @NonNull
  public final RelativeLayout provinceLayout;

  @NonNull
  public final TextView provinceValue;

  @NonNull
  public final TextView save;

  /**
   * Of the fields here, only this one is typed as EditText; the view under the street ID must be
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText street;

  private ActivityAddressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressMainLayout, @NonNull ImageView back,
      @NonNull RelativeLayout cityLayout, @NonNull TextView cityTitle, @NonNull TextView cityValue,
      @NonNull TextView content, @NonNull TextView contryTitle,
      @NonNull RelativeLayout countryLayout, @NonNull TextView countryValue,
      @NonNull RelativeLayout districtLayout, @NonNull TextView districtTitle,
      @NonNull TextView districtValue, @NonNull RelativeLayout palceLayout,
      @NonNull TextView proviceTitle, @NonNull RelativeLayout provinceLayout,
      @NonNull TextView provinceValue, @NonNull TextView save, @NonNull EditText street) {
    this.rootView = rootView;
    this.addressMainLayout = addressMainLayout;
    this.back = back;
    this.cityLayout = cityLayout;
    this.cityTitle = cityTitle;
    this.cityValue = cityValue;
    this.content = content;
    this.contryTitle = contryTitle;
    this.countryLayout = countryLayout;
    this.countryValue = countryValue;
    this.districtLayout = districtLayout;
    this.districtTitle = districtTitle;
    this.districtValue = districtValue;
    this.palceLayout = palceLayout;
    this.proviceTitle = proviceTitle;
    this.provinceLayout = provinceLayout;
    this.provinceValue = provinceValue;
    this.save = save;
    this.street = street;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached until
    // the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false supplies parent-appropriate layout params without
    // attaching; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.activity_address_layout, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first absent child in the listed order. Only that one ID is reported, even
   * if others are also missing.
   */
  @NonNull
  public static ActivityAddressLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // The root cast comes before any lookup. A root that is not a LinearLayout throws
      // ClassCastException without any missing-ID message.
      LinearLayout addressMainLayout = (LinearLayout) rootView;

      id = R.id.back;
      // The generic lookup casts at assignment, so a view of the wrong class under this ID fails
      // with ClassCastException before the null check.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.city_layout;
      RelativeLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.city_title;
      TextView cityTitle = ViewBindings.findChildViewById(rootView, id);
      if (cityTitle == null) {
        break missingId;
      }

      id = R.id.city_value;
      TextView cityValue = ViewBindings.findChildViewById(rootView, id);
      if (cityValue == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contry_title;
      TextView contryTitle = ViewBindings.findChildViewById(rootView, id);
      if (contryTitle == null) {
        break missingId;
      }

      id = R.id.country_layout;
      RelativeLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.country_value;
      TextView countryValue = ViewBindings.findChildViewById(rootView, id);
      if (countryValue == null) {
        break missingId;
      }

      id = R.id.district_layout;
      RelativeLayout districtLayout = ViewBindings.findChildViewById(rootView, id);
      if (districtLayout == null) {
        break missingId;
      }

      id = R.id.district_title;
      TextView districtTitle = ViewBindings.findChildViewById(rootView, id);
      if (districtTitle == null) {
        break missingId;
      }

      id = R.id.district_value;
      TextView districtValue = ViewBindings.findChildViewById(rootView, id);
      if (districtValue == null) {
        break missingId;
      }

      id = R.id.palce_layout;
      RelativeLayout palceLayout = ViewBindings.findChildViewById(rootView, id);
      if (palceLayout == null) {
        break missingId;
      }

      id = R.id.provice_title;
      TextView proviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (proviceTitle == null) {
        break missingId;
      }

      id = R.id.province_layout;
      RelativeLayout provinceLayout = ViewBindings.findChildViewById(rootView, id);
      if (provinceLayout == null) {
        break missingId;
      }

      id = R.id.province_value;
      TextView provinceValue = ViewBindings.findChildViewById(rootView, id);
      if (provinceValue == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.street;
      EditText street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null. The repeated root cast cannot
      // fail here, because the same cast already succeeded above.
      return new ActivityAddressLayoutBinding((LinearLayout) rootView, addressMainLayout, back,
          cityLayout, cityTitle, cityValue, content, contryTitle, countryLayout, countryValue,
          districtLayout, districtTitle, districtValue, palceLayout, proviceTitle, provinceLayout,
          provinceValue, save, street);
    }
    // The message carries the package:type/entry name, so a missing save view ends in ":id/save".
    // An id that is not a known resource makes getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
