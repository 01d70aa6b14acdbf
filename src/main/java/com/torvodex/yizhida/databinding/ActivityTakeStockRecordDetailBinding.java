/*
 * Binds the take-stock record detail layout: a title bar, an LRecyclerView, a ConstraintLayout,
 * two ConstraintLayout Group objects and a set of text views. The inflate overloads create the
 * tree from R.layout.activity_take_stock_record_detail and call bind. bind checks every child id
 * in turn and builds the binding only when all are present. If one is missing, it throws with that
 * id's name. Callers then read the public final fields and use getRoot for the root view.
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

public final class ActivityTakeStockRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProviderInfo;

  /**
   * Found by id like any other child. A ConstraintLayout Group applies its visibility to the views
   * it references, so changing gClinic or gProvider affects several views at once.
   */
  @NonNull
  public final Group gClinic;

  @NonNull
  public final Group gProvider;

  @NonNull
  public final LayoutTitleBarBinding ilTitleBar;

  /**
   * Typed as LRecyclerView, while the record list binding uses LuRecyclerView for its lists; the
   * view under R.id.rv in this layout must match this class.
   */
  @NonNull
  public final LRecyclerView rv;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t11;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView t5;

  @NonNull
  public final TextView t6;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToClinic;

  @NonNull
  public final TextView tvToEmployee;

  /**
   * Private, and takes 19 arguments whose order must match the call in bind. Fifteen are TextView,
   * so swapping two still compiles but binds a field to the wrong view.
   */
  private ActivityTakeStockRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProviderInfo, @NonNull Group gClinic, @NonNull Group gProvider,
      @NonNull LayoutTitleBarBinding ilTitleBar, @NonNull LRecyclerView rv, @NonNull TextView t1,
      @NonNull TextView t11, @NonNull TextView t2, @NonNull TextView t4, @NonNull TextView t5,
      @NonNull TextView t6, @NonNull TextView tvAmount, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvProviderName, @NonNull TextView tvStoreName,
      @NonNull TextView tvTime, @NonNull TextView tvToClinic, @NonNull TextView tvToEmployee) {
    this.rootView = rootView;
    this.clProviderInfo = clProviderInfo;
    this.gClinic = gClinic;
    this.gProvider = gProvider;
    this.ilTitleBar = ilTitleBar;
    this.rv = rv;
    this.t1 = t1;
    this.t11 = t11;
    this.t2 = t2;
    this.t4 = t4;
    this.t5 = t5;
    this.t6 = t6;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvProviderName = tvProviderName;
    this.tvStoreName = tvStoreName;
    this.tvTime = tvTime;
    this.tvToClinic = tvToClinic;
    this.tvToEmployee = tvToEmployee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeStockRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeStockRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_take_stock_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeStockRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so the value left after a break is the failing one.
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
      // Located as a plain View and wrapped by LayoutTitleBarBinding.bind only after the null
      // check.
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

      id = R.id.t11;
      TextView t11 = ViewBindings.findChildViewById(rootView, id);
      if (t11 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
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

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      // The root must be a ConstraintLayout or this cast throws ClassCastException. This is
      // reached only after every child lookup has succeeded.
      return new ActivityTakeStockRecordDetailBinding((ConstraintLayout) rootView, clProviderInfo,
          gClinic, gProvider, binding_ilTitleBar, rv, t1, t11, t2, t4, t5, t6, tvAmount, tvName,
          tvNum, tvProviderName, tvStoreName, tvTime, tvToClinic, tvToEmployee);
    }
    // getResourceName gives the package:type/entry form of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
