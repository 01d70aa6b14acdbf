/*
 * Wraps R.layout.activity_invoices_info in an object exposing its twelve required children as
 * typed fields. These are three EditTexts, a SwitchButton and eight TextViews. inflate builds the
 * tree and delegates to bind, which finds each child by id in a fixed order. bind builds the
 * object only when all are present and otherwise throws with the first missing id's resource name.
 * getRoot returns the ConstraintLayout at the top of that tree.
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
import com.torvodex.yizhida.view.switchbtn.SwitchButton;

public final class ActivityInvoicesInfoBinding implements ViewBinding {
  /**
   * The root is stored with its concrete ConstraintLayout type so that getRoot returns it without
   * a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etTaxpayerIdentifyNumber;

  /**
   * SwitchButton is a class from this project. bind checks only that a view with this id exists
   * and is of that class.
   */
  @NonNull
  public final SwitchButton switchBillNotification;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvClinic;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvElectronicInvoice;

  @NonNull
  public final TextView tvElectronicInvoiceTips;

  @NonNull
  public final TextView tvInvoiceTitle;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tvTaxpayerIdentifyNumber;

  /**
   * Only bind calls this constructor, once all twelve lookups are non-null, so every field holds a
   * real view.
   */
  private ActivityInvoicesInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAddress, @NonNull EditText etCompanyName,
      @NonNull EditText etTaxpayerIdentifyNumber, @NonNull SwitchButton switchBillNotification,
      @NonNull TextView tvAddress, @NonNull TextView tvClinic, @NonNull TextView tvCompanyName,
      @NonNull TextView tvElectronicInvoice, @NonNull TextView tvElectronicInvoiceTips,
      @NonNull TextView tvInvoiceTitle, @NonNull TextView tvInvoiceType,
      @NonNull TextView tvTaxpayerIdentifyNumber) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etCompanyName = etCompanyName;
    this.etTaxpayerIdentifyNumber = etTaxpayerIdentifyNumber;
    this.switchBillNotification = switchBillNotification;
    this.tvAddress = tvAddress;
    this.tvClinic = tvClinic;
    this.tvCompanyName = tvCompanyName;
    this.tvElectronicInvoice = tvElectronicInvoice;
    this.tvElectronicInvoiceTips = tvElectronicInvoiceTips;
    this.tvInvoiceTitle = tvInvoiceTitle;
    this.tvInvoiceType = tvInvoiceType;
    this.tvTaxpayerIdentifyNumber = tvTaxpayerIdentifyNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoicesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent and no attaching. The root's own layout attributes therefore get no
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoicesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs. Returning the
    // parent would make every lookup search the wrong tree.
    View root = inflater.inflate(R.layout.activity_invoices_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoicesInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Each check assigns id first, so a break leaves id at the view whose lookup failed. That
    // value is what the error below reports.
    missingId: {
      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etTaxpayerIdentifyNumber;
      EditText etTaxpayerIdentifyNumber = ViewBindings.findChildViewById(rootView, id);
      if (etTaxpayerIdentifyNumber == null) {
        break missingId;
      }

      // The type comes from the assignment. A view with this id that is not a SwitchButton throws
      // ClassCastException here rather than reaching the missing-view error.
      id = R.id.switchBillNotification;
      SwitchButton switchBillNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchBillNotification == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvClinic;
      TextView tvClinic = ViewBindings.findChildViewById(rootView, id);
      if (tvClinic == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvElectronicInvoice;
      TextView tvElectronicInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvElectronicInvoice == null) {
        break missingId;
      }

      id = R.id.tvElectronicInvoiceTips;
      TextView tvElectronicInvoiceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvElectronicInvoiceTips == null) {
        break missingId;
      }

      id = R.id.tvInvoiceTitle;
      TextView tvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.tvInvoiceType;
      TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      // This is the last lookup. Only when it also succeeds does control reach the constructor
      // call.
      id = R.id.tvTaxpayerIdentifyNumber;
      TextView tvTaxpayerIdentifyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxpayerIdentifyNumber == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new ActivityInvoicesInfoBinding((ConstraintLayout) rootView, etAddress, etCompanyName,
          etTaxpayerIdentifyNumber, switchBillNotification, tvAddress, tvClinic, tvCompanyName,
          tvElectronicInvoice, tvElectronicInvoiceTips, tvInvoiceTitle, tvInvoiceType,
          tvTaxpayerIdentifyNumber);
    }
    // For example, if tvClinic is absent, the first five lookups pass and id stays at
    // R.id.tvClinic. tvCompanyName and the later views are never looked up, and the name reads
    // package:id/tvClinic.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the integer id. It is thrown as unchecked
    // NullPointerException, so neither bind nor inflate declares it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
