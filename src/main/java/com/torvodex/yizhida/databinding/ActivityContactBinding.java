/*
 * Binds the activity_contact layout to fifteen typed fields plus the private root. Either inflate
 * overload creates the tree and passes its root to bind; bind uses the root itself as
 * LinearLayout1 and searches for the other fourteen views by id in field order. A missing view
 * ends the search and its resource name goes into a NullPointerException; otherwise the private
 * constructor stores every reference. Field names follow the layout ids with underscores dropped
 * and the next letter upper-cased, e.g. layout_email becomes layoutEmail and tv_supportName
 * becomes tvSupportName.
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

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView: bind passes the cast root for both arguments, so this field
   * and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout LinearLayout1;

  /**
   * TextView01 and textView1 are separate fields bound to separate ids, R.id.TextView01 and
   * R.id.textView1; their names differ only in case and digits.
   */
  @NonNull
  public final TextView TextView01;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivWebsite;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutMobilphone;

  @NonNull
  public final LinearLayout layoutPhone;

  /**
   * Typed as TextView, not Button, so only TextView members are reachable without a cast.
   */
  @NonNull
  public final TextView save;

  @NonNull
  public final TextView textView1;

  /**
   * A RelativeLayout container rather than a text view; its children are reached through the other
   * fields or by a lookup under it.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMobilPhoneNumber;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSupportName;

  /**
   * Seven TextView and three ImageView parameters share types, so the argument order in bind alone
   * keeps each view on its field; a swap would compile and bind the wrong view.
   */
  private ActivityContactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout1, @NonNull TextView TextView01, @NonNull ImageView back,
      @NonNull ImageView imageView1, @NonNull ImageView ivWebsite,
      @NonNull LinearLayout layoutEmail, @NonNull LinearLayout layoutMobilphone,
      @NonNull LinearLayout layoutPhone, @NonNull TextView save, @NonNull TextView textView1,
      @NonNull RelativeLayout title, @NonNull TextView tvEmail,
      @NonNull TextView tvMobilPhoneNumber, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvSupportName) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.TextView01 = TextView01;
    this.back = back;
    this.imageView1 = imageView1;
    this.ivWebsite = ivWebsite;
    this.layoutEmail = layoutEmail;
    this.layoutMobilphone = layoutMobilphone;
    this.layoutPhone = layoutPhone;
    this.save = save;
    this.textView1 = textView1;
    this.title = title;
    this.tvEmail = tvEmail;
    this.tvMobilPhoneNumber = tvMobilPhoneNumber;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSupportName = tvSupportName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand afterwards, so bind searches the layout root and not
    // the parent LayoutInflater returns when attaching.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root doubles as this field, so it needs no lookup; a root of another class throws
      // ClassCastException here, before any child is checked.
      LinearLayout LinearLayout1 = (LinearLayout) rootView;

      // Uppercase TextView01 is checked first, so when it and later views are all missing the
      // error names TextView01.
      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ivWebsite;
      ImageView ivWebsite = ViewBindings.findChildViewById(rootView, id);
      if (ivWebsite == null) {
        break missingId;
      }

      id = R.id.layout_email;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_mobilphone;
      LinearLayout layoutMobilphone = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobilphone == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_mobil_phone_number;
      TextView tvMobilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_supportName;
      TextView tvSupportName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportName == null) {
        break missingId;
      }

      return new ActivityContactBinding((LinearLayout) rootView, LinearLayout1, TextView01, back,
          imageView1, ivWebsite, layoutEmail, layoutMobilphone, layoutPhone, save, textView1, title,
          tvEmail, tvMobilPhoneNumber, tvPhoneNumber, tvSupportName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
