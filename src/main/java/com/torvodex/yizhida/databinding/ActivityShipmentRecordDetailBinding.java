/*
 * Holds typed references to the views of the shipment record detail layout, built either by
 * inflating that layout or by binding an existing root. Both inflate methods end in bind, which
 * looks up each required id beneath the root in declaration order and stops at the first one that
 * is absent, throwing with its resource name. Only when every lookup succeeds does bind cast the
 * root and pass everything to the private constructor, so each public field is non-null and fixed
 * for the life of the object. The title bar is exposed as a nested binding.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.torvodex.yizhida.R;

/**
 * Its only constructor is private, so instances come solely from bind and always carry a full set
 * of views.
 */
public final class ActivityShipmentRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProviderInfo;

  /**
   * A ConstraintLayout Group helper, found by id like any other child. Because it is typed as
   * Group, a layout that gives this id to another view class fails with ClassCastException in
   * bind.
   */
  @NonNull
  public final Group gClinic;

  @NonNull
  public final Group gProvider;

  /**
   * Binding of the included title bar layout rather than the included View itself.
   */
  @NonNull
  public final LayoutTitleBarBinding ilTitleBar;

  @NonNull
  public final LRecyclerView rv;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t31;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView t5;

  @NonNull
  public final TextView t51;

  @NonNull
  public final TextView t6;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvShipmentType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToClinic;

  @NonNull
  public final TextView tvToEmployee;

  /**
   * Runs only after bind has resolved every view, so it assigns the arguments without checking
   * them.
   */
  private ActivityShipmentRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProviderInfo, @NonNull Group gClinic, @NonNull Group gProvider,
      @NonNull LayoutTitleBarBinding ilTitleBar, @NonNull LRecyclerView rv, @NonNull TextView t1,
      @NonNull TextView t2, @NonNull TextView t3, @NonNull TextView t31, @NonNull TextView t4,
      @NonNull TextView t5, @NonNull TextView t51, @NonNull TextView t6, @NonNull TextView tvAmount,
      @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvNum,
      @NonNull TextView tvProviderName, @NonNull TextView tvShipmentType, @NonNull TextView tvTime,
      @NonNull TextView tvTo, @NonNull TextView tvToClinic, @NonNull TextView tvToEmployee) {
    this.rootView = rootView;
    this.clProviderInfo = clProviderInfo;
    this.gClinic = gClinic;
    this.gProvider = gProvider;
    this.ilTitleBar = ilTitleBar;
    this.rv = rv;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t31 = t31;
    this.t4 = t4;
    this.t5 = t5;
    this.t51 = t51;
    this.t6 = t6;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvNum = tvNum;
    this.tvProviderName = tvProviderName;
    this.tvShipmentType = tvShipmentType;
    this.tvTime = tvTime;
    this.tvTo = tvTo;
    this.tvToClinic = tvToClinic;
    this.tvToEmployee = tvToEmployee;
  }

  /**
   * Returns the root passed to bind; unlike the shipment record binding, no public field refers to
   * this same view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the returned root has no parent LayoutParams until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityShipmentRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since it receives addView below.
   */
  @NonNull
  public static ActivityShipmentRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root itself, which is
    // what bind expects. Attaching is then done separately when requested.
    View root = inflater.inflate(R.layout.activity_shipment_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShipmentRecordDetailBinding bind(@NonNull View rootView) {
      // Updated before every lookup, so at a break it holds the id that was not found.
      int id;
      // Labelled block: a break jumps to the error path after it, and success returns from inside,
      // so the lines after the block run only when a view is missing.
      missingId: {
          // Unlike the shipment record binding, the root is not read into any field before the
          // lookups; the first step is already a child search below rootView.
          id = R.id.clProviderInfo;
          ConstraintLayout clProviderInfo = ViewBindings.findChildViewById(rootView, id);
          if (clProviderInfo == null) {
              break missingId;
          }
          id = R.id.gClinic;
          Group gClinic = ViewBindings.findChildViewById(rootView, id);
          if (gClinic == null) {
              break missingId;
          }
          id = R.id.gProvider;
          Group gProvider = ViewBindings.findChildViewById(rootView, id);
          if (gProvider == null) {
              break missingId;
          }
          id = R.id.ilTitleBar;
          // Root of an included layout, found as a plain View and then wrapped by
          // LayoutTitleBarBinding.bind on the next line.
          View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
          if (ilTitleBar == null) {
              break missingId;
          }
          LayoutTitleBarBinding binding_ilTitleBar = LayoutTitleBarBinding.bind(ilTitleBar);
          id = R.id.rv;
          LRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
          if (rv == null) {
              break missingId;
          }
          id = R.id.t1;
          TextView t1 = ViewBindings.findChildViewById(rootView, id);
          if (t1 == null) {
              break missingId;
          }
          id = R.id.t2;
          TextView t2 = ViewBindings.findChildViewById(rootView, id);
          if (t2 == null) {
              break missingId;
          }
          id = R.id.t3;
          TextView t3 = ViewBindings.findChildViewById(rootView, id);
          if (t3 == null) {
              break missingId;
          }
          id = R.id.t31;
          TextView t31 = ViewBindings.findChildViewById(rootView, id);
          if (t31 == null) {
              break missingId;
          }
          id = R.id.t4;
          TextView t4 = ViewBindings.findChildViewById(rootView, id);
          if (t4 == null) {
              break missingId;
          }
          id = R.id.t5;
          TextView t5 = ViewBindings.findChildViewById(rootView, id);
          if (t5 == null) {
              break missingId;
          }
          id = R.id.t51;
          TextView t51 = ViewBindings.findChildViewById(rootView, id);
          if (t51 == null) {
              break missingId;
          }
          id = R.id.t6;
          TextView t6 = ViewBindings.findChildViewById(rootView, id);
          if (t6 == null) {
              break missingId;
          }
          id = R.id.tvAmount;
          TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
          if (tvAmount == null) {
              break missingId;
          }
          id = R.id.tvName;
          TextView tvName = ViewBindings.findChildViewById(rootView, id);
          if (tvName == null) {
              break missingId;
          }
          id = R.id.tvNo;
          TextView tvNo = ViewBindings.findChildViewById(rootView, id);
          if (tvNo == null) {
              break missingId;
          }
          id = R.id.tvNum;
          TextView tvNum = ViewBindings.findChildViewById(rootView, id);
          if (tvNum == null) {
              break missingId;
          }
          id = R.id.tvProviderName;
          TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
          if (tvProviderName == null) {
              break missingId;
          }
          id = R.id.tvShipmentType;
          TextView tvShipmentType = ViewBindings.findChildViewById(rootView, id);
          if (tvShipmentType == null) {
              break missingId;
          }
          id = R.id.tvTime;
          TextView tvTime = ViewBindings.findChildViewById(rootView, id);
          if (tvTime == null) {
              break missingId;
          }
          id = R.id.tvTo;
          TextView tvTo = ViewBindings.findChildViewById(rootView, id);
          if (tvTo == null) {
              break missingId;
          }
          id = R.id.tvToClinic;
          TextView tvToClinic = ViewBindings.findChildViewById(rootView, id);
          if (tvToClinic == null) {
              break missingId;
          }
          id = R.id.tvToEmployee;
          TextView tvToEmployee = ViewBindings.findChildViewById(rootView, id);
          if (tvToEmployee == null) {
              break missingId;
          }
          // The root is cast only here, after all lookups. A root that is not a ConstraintLayout
          // therefore passes every id check and then fails with ClassCastException.
          return new ActivityShipmentRecordDetailBinding((ConstraintLayout) rootView, clProviderInfo,
                  gClinic, gProvider, binding_ilTitleBar, rv, t1, t2, t3, t31, t4, t5, t51, t6,
                  tvAmount, tvName, tvNo, tvNum, tvProviderName, tvShipmentType, tvTime, tvTo,
                  tvToClinic, tvToEmployee);
      }
    // Resolves the failing id to its resource name; for example, a missing t51 yields a name
    // ending in id/t51, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops binding outright, so a layout lacking any of these ids can never produce an instance
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
