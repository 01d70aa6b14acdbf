/*
 * Binds the item_search_simple layout, a LinearLayout row with five TextViews and one ImageView,
 * into an object whose final fields expose those views. inflate creates the view tree and
 * delegates to bind. bind finds each child by id in a fixed order and builds the binding only when
 * all six are present; otherwise it throws with the first missing id's resource name.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemSearchSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView tvSendMsg;

  private ItemSearchSimpleBinding(@NonNull LinearLayout rootView, @NonNull TextView age,
      @NonNull TextView name, @NonNull TextView phone, @NonNull ImageView searchIcon,
      @NonNull TextView sex, @NonNull TextView tvSendMsg) {
    this.rootView = rootView;
    this.age = age;
    this.name = name;
    this.phone = phone;
    this.searchIcon = searchIcon;
    this.sex = sex;
    this.tvSendMsg = tvSendMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching, when requested, is a
    // separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSimpleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of the checks decides which id is reported. A row missing both phone and sex
      // reports phone, because phone is checked third and sex fifth.
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.search_icon;
      // The generic lookup is cast to ImageView on assignment. A search_icon id placed on a widget
      // that is not an ImageView therefore throws ClassCastException instead of the missing-view
      // exception.
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.tvSendMsg;
      TextView tvSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      return new ItemSearchSimpleBinding((LinearLayout) rootView, age, name, phone, searchIcon, sex,
          tvSendMsg);
    }
    // Only reached through a break, so id holds the lookup that just returned null.
    // getResourceName turns it into package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
