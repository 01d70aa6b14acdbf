/*
 * Exposes the required views of the activity_patient_set_operate layout, a ConstraintLayout root
 * with eleven named children, as typed final fields. inflate builds the view tree and hands it to
 * bind, and bind can also wrap a tree inflated elsewhere. bind fetches every child by id and
 * constructs the binding only when none is missing; otherwise it throws with the id of the first
 * gap. The instance keeps no state besides these references.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityPatientSetOperateBinding implements ViewBinding {
  /**
   * Root the binding wraps; unlike the other fields it is not found by id, only cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cltInfo;

  @NonNull
  public final ConstraintLayout cltTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChargeCategoryName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvNoRecords;

  @NonNull
  public final TextView tvSetName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; the argument order must match the call at the end of bind, since several parameters
   * share a type and a swap would still compile.
   */
  private ActivityPatientSetOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltInfo, @NonNull ConstraintLayout cltTitle,
      @NonNull ImageView ivBack, @NonNull ImageView ivType, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvChargeCategoryName, @NonNull TextView tvCount,
      @NonNull TextView tvExpirationDate, @NonNull TextView tvNoRecords,
      @NonNull TextView tvSetName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cltInfo = cltInfo;
    this.cltTitle = cltTitle;
    this.ivBack = ivBack;
    this.ivType = ivType;
    this.recyclerView = recyclerView;
    this.tvChargeCategoryName = tvChargeCategoryName;
    this.tvCount = tvCount;
    this.tvExpirationDate = tvExpirationDate;
    this.tvNoRecords = tvNoRecords;
    this.tvSetName = tvSetName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientSetOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is added to a container and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientSetOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so inflate returns the layout's own root rather than the
    // parent, and bind always receives that root. If attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_patient_set_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientSetOperateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed check jump straight to the error path below; the return
    // inside is reached only if all eleven lookups succeed.
    missingId: {
      id = R.id.cltInfo;
      // The lookup's generic result is cast to the variable's type, so an id that belongs to a
      // view of another class throws ClassCastException here rather than breaking out.
      ConstraintLayout cltInfo = ViewBindings.findChildViewById(rootView, id);
      if (cltInfo == null) {
        break missingId;
      }

      id = R.id.cltTitle;
      ConstraintLayout cltTitle = ViewBindings.findChildViewById(rootView, id);
      if (cltTitle == null) {
        break missingId;
      }

      // Field names do not follow the id spelling: iv_back binds to ivBack, while ivType keeps its
      // id.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvChargeCategoryName;
      TextView tvChargeCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeCategoryName == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvExpirationDate;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tvNoRecords;
      TextView tvNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecords == null) {
        break missingId;
      }

      id = R.id.tvSetName;
      TextView tvSetName = ViewBindings.findChildViewById(rootView, id);
      if (tvSetName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, so a root of another type fails after all
      // lookups succeed.
      return new ActivityPatientSetOperateBinding((ConstraintLayout) rootView, cltInfo, cltTitle,
          ivBack, ivType, recyclerView, tvChargeCategoryName, tvCount, tvExpirationDate,
          tvNoRecords, tvSetName, tvTitle);
    }
    // id still holds the failed lookup, so the message carries its full resource name, for example
    // com.torvodex.yizhida:id/tvCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
