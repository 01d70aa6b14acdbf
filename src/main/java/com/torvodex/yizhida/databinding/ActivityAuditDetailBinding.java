/*
 * Inflates or wraps the audit detail layout and exposes two buttons, their container and a list
 * view through final fields, with a RelativeLayout as root. Both inflate overloads end in bind,
 * which finds the four children by id in order. A binding is returned only when all four are
 * found; otherwise bind throws a NullPointerException naming the first missing one.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityAuditDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPass;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final LinearLayout lltBtn;

  @NonNull
  public final ListView lvAudit;

  private ActivityAuditDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPass,
      @NonNull Button btnReject, @NonNull LinearLayout lltBtn, @NonNull ListView lvAudit) {
    this.rootView = rootView;
    this.btnPass = btnPass;
    this.btnReject = btnReject;
    this.lltBtn = lltBtn;
    this.lvAudit = lvAudit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root for bind; the optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported by name.
    int id;
    // Each id is stored before its lookup, so if btn_pass exists but btn_reject does not, the
    // break leaves id on btn_reject and the error names it without checking llt_btn or lv_audit.
    missingId: {
      id = R.id.btn_pass;
      Button btnPass = ViewBindings.findChildViewById(rootView, id);
      if (btnPass == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.llt_btn;
      LinearLayout lltBtn = ViewBindings.findChildViewById(rootView, id);
      if (lltBtn == null) {
        break missingId;
      }

      id = R.id.lv_audit;
      ListView lvAudit = ViewBindings.findChildViewById(rootView, id);
      if (lvAudit == null) {
        break missingId;
      }

      return new ActivityAuditDetailBinding((RelativeLayout) rootView, btnPass, btnReject, lltBtn,
          lvAudit);
    }
    // getResourceName gives the readable name of the int id that the loop left behind at the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
