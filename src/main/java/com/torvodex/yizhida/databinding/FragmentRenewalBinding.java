/*
 * Binds the views of the fragment_renewal layout: both inflate methods end in bind, which finds
 * nine required children in order and throws on the first absent id. One child, ilYear, is an
 * included layout that is wrapped in an IlYearLimitBinding, so its inner views are checked during
 * this bind.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class FragmentRenewalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etRemark;

  /**
   * A nested binding for the view found under ilYear rather than a view itself; its inner views
   * are reached through it.
   */
  @NonNull
  public final IlYearLimitBinding ilYear;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvv;

  private FragmentRenewalBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etRemark,
      @NonNull IlYearLimitBinding ilYear, @NonNull ImageView ivAgree, @NonNull LinearLayout ll,
      @NonNull TextView tv, @NonNull TextView tvAmount, @NonNull TextView tvConfirm,
      @NonNull TextView tvProtocol, @NonNull TextView tvv) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.ilYear = ilYear;
    this.ivAgree = ivAgree;
    this.ll = ll;
    this.tv = tv;
    this.tvAmount = tvAmount;
    this.tvConfirm = tvConfirm;
    this.tvProtocol = tvProtocol;
    this.tvv = tvv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_renewal, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenewalBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first id found missing in
    // this order.
    missingId: {
      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ilYear;
      // Found as plain View; only the nested binding works with its contents.
      View ilYear = ViewBindings.findChildViewById(rootView, id);
      if (ilYear == null) {
        break missingId;
      }
      // The view is handed to IlYearLimitBinding.bind as its root. This happens before ivAgree is
      // checked, so a failure inside it shows up first.
      IlYearLimitBinding binding_ilYear = IlYearLimitBinding.bind(ilYear);

      id = R.id.ivAgree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvv;
      TextView tvv = ViewBindings.findChildViewById(rootView, id);
      if (tvv == null) {
        break missingId;
      }

      // Built only after all nine lookups succeed; the cast of the root to ConstraintLayout comes
      // last and throws ClassCastException for any other root type.
      return new FragmentRenewalBinding((ConstraintLayout) rootView, etRemark, binding_ilYear,
          ivAgree, ll, tv, tvAmount, tvConfirm, tvProtocol, tvv);
    }
    // Turns the failed id into its full resource name; with tvConfirm absent, the message ends in
    // id/tvConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
