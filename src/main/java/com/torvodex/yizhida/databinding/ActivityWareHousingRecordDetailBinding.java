/*
 * Binds the views of the activity_ware_housing_record_detail layout to typed final fields. The
 * inflate methods inflate the layout and pass its root to bind. bind looks up each id in a fixed
 * order and builds the instance through the private constructor only when all are found; otherwise
 * it throws, naming the first absent id. The root has no field of its own here: it is kept only as
 * rootView and exposed by getRoot.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.torvodex.yizhida.R;

/**
 * Each field is final and set once by the constructor; the binding holds references only and sets
 * no text or click handling.
 */
public final class ActivityWareHousingRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final ConstraintLayout clProviderInfo;

  /**
   * Holds the binding of the included title bar, built from the view found under this id.
   */
  @NonNull
  public final LayoutTitleBarBinding ilTitleBar;

  @NonNull
  public final LinearLayout layoutOptButtons;

  /**
   * Typed as LRecyclerView; a different class in the layout under this id fails the cast in bind.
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
  public final TextView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView t44;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAuditRecord;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind after every lookup succeeded, so no argument is null.
   */
  private ActivityWareHousingRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAgree, @NonNull Button btnReject, @NonNull ConstraintLayout clProviderInfo,
      @NonNull LayoutTitleBarBinding ilTitleBar, @NonNull LinearLayout layoutOptButtons,
      @NonNull LRecyclerView rv, @NonNull TextView t1, @NonNull TextView t11,
      @NonNull TextView t2, @NonNull TextView t3, @NonNull TextView t4, @NonNull TextView t44,
      @NonNull TextView tvAmount, @NonNull TextView tvAuditRecord, @NonNull TextView tvName,
      @NonNull TextView tvNo, @NonNull TextView tvNum, @NonNull TextView tvProviderName,
      @NonNull TextView tvStoreName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnReject = btnReject;
    this.clProviderInfo = clProviderInfo;
    this.ilTitleBar = ilTitleBar;
    this.layoutOptButtons = layoutOptButtons;
    this.rv = rv;
    this.t1 = t1;
    this.t11 = t11;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.t44 = t44;
    this.tvAmount = tvAmount;
    this.tvAuditRecord = tvAuditRecord;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvNum = tvNum;
    this.tvProviderName = tvProviderName;
    this.tvStoreName = tvStoreName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWareHousingRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; parent goes
   * to inflate only so the root gets parent-based layout params.
   */
  @NonNull
  public static ActivityWareHousingRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.activity_ware_housing_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWareHousingRecordDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    // Left by break on the first absent view; the statements after the block run only in that
    // case.
    missingId: {
      // Snake_case ids become camelCase names, e.g. R.id.btn_agree to btnAgree and
      // R.id.layout_opt_buttons to layoutOptButtons.
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.clProviderInfo;
      ConstraintLayout clProviderInfo = ViewBindings.findChildViewById(rootView, id);
      if (clProviderInfo == null) {
        break missingId;
      }

      id = R.id.ilTitleBar;
      // Found as plain View and then wrapped in its binding below.
      View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_ilTitleBar = LayoutTitleBarBinding.bind(ilTitleBar);

      id = R.id.layout_opt_buttons;
      LinearLayout layoutOptButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptButtons == null) {
        break missingId;
      }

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

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView t4 = ViewBindings.findChildViewById(rootView, id);
      if (t4 == null) {
        break missingId;
      }

      id = R.id.t44;
      TextView t44 = ViewBindings.findChildViewById(rootView, id);
      if (t44 == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAuditRecord;
      TextView tvAuditRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditRecord == null) {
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

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // class throws ClassCastException even when every id is present.
      return new ActivityWareHousingRecordDetailBinding((ConstraintLayout) rootView, btnAgree,
          btnReject, clProviderInfo, binding_ilTitleBar, layoutOptButtons, rv, t1, t11, t2, t3, t4,
          t44, tvAmount, tvAuditRecord, tvName, tvNo, tvNum, tvProviderName, tvStoreName, tvTime);
    }
    // id still holds the value set before the failed lookup, so the message names that view, e.g.
    // ending in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
