/*
 * Binds the views of the shopping address setting layout, two editable fields and four text views,
 * to final fields, so callers can read and edit them without id lookups. inflate builds the layout
 * and passes its root to bind. bind checks each id below the root in turn and throws naming the
 * first missing one; a complete set goes to the private constructor.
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

public final class ActivityShoppingAddressSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditText, so if the layout gives this id to a plain TextView, bind fails with
   * ClassCastException rather than returning.
   */
  @NonNull
  public final EditText etReceivePhone;

  @NonNull
  public final EditText etReceiver;

  @NonNull
  public final TextView tvClinic;

  @NonNull
  public final TextView tvReceivePhone;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvShippingAddress;

  private ActivityShoppingAddressSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etReceivePhone, @NonNull EditText etReceiver, @NonNull TextView tvClinic,
      @NonNull TextView tvReceivePhone, @NonNull TextView tvReceiver,
      @NonNull TextView tvShippingAddress) {
    this.rootView = rootView;
    this.etReceivePhone = etReceivePhone;
    this.etReceiver = etReceiver;
    this.tvClinic = tvClinic;
    this.tvReceivePhone = tvReceivePhone;
    this.tvReceiver = tvReceiver;
    this.tvShippingAddress = tvShippingAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingAddressSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingAddressSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root; if attachToParent is true, the root
    // is added to parent by hand, which then must be non-null.
    View root = inflater.inflate(R.layout.activity_shopping_address_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingAddressSettingBinding bind(@NonNull View rootView) {
      int id;
      // Any break leaves this block with id set to the view that was not found; success returns
      // from inside, so only failure reaches the lines after it.
      missingId: {
          id = R.id.etReceivePhone;
          EditText etReceivePhone = ViewBindings.findChildViewById(rootView, id);
          if (etReceivePhone == null) {
              break missingId;
          }
          id = R.id.etReceiver;
          EditText etReceiver = ViewBindings.findChildViewById(rootView, id);
          if (etReceiver == null) {
              break missingId;
          }
          id = R.id.tvClinic;
          TextView tvClinic = ViewBindings.findChildViewById(rootView, id);
          if (tvClinic == null) {
              break missingId;
          }
          id = R.id.tvReceivePhone;
          TextView tvReceivePhone = ViewBindings.findChildViewById(rootView, id);
          if (tvReceivePhone == null) {
              break missingId;
          }
          id = R.id.tvReceiver;
          TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
          if (tvReceiver == null) {
              break missingId;
          }
          id = R.id.tvShippingAddress;
          TextView tvShippingAddress = ViewBindings.findChildViewById(rootView, id);
          if (tvShippingAddress == null) {
              break missingId;
          }
          // The root is cast to ConstraintLayout only after all six lookups, so a root of another
          // class fails here with ClassCastException.
          return new ActivityShoppingAddressSettingBinding((ConstraintLayout) rootView, etReceivePhone,
                  etReceiver, tvClinic, tvReceivePhone, tvReceiver, tvShippingAddress);
      }
    // Converts the missing id into its resource name; for example, a layout lacking tvClinic
    // produces a message ending in id/tvClinic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
