/*
 * Binds the views of the fragment_expansion layout to typed, final fields so that callers reach
 * them without their own lookups. Callers either go through one of the two inflate methods, which
 * inflate the layout and then hand its root to bind, or pass an already inflated root straight to
 * bind. bind looks up 29 views in the order the fields are declared, and builds the binding only
 * when every one of them was found. If any is absent it throws with that view's resource name
 * instead of returning a partly filled object.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.GBEditText;
import com.torvodex.yizhida.view.RenEditText;

/**
 * The only constructor is private and is called only at the end of bind, after every lookup
 * returned a view, so no public field of an instance holds null and none can be reassigned.
 */
public final class FragmentExpansionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as ConstraintLayout because bind casts the
   * root it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cAccount;

  @NonNull
  public final CardView cGB;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clgb;

  /**
   * Declared with the project's own GBEditText class; if the layout's view with this id has
   * another class, the implicit cast in bind throws ClassCastException instead of yielding null.
   */
  @NonNull
  public final GBEditText etGB;

  @NonNull
  public final EditText etRemark;

  /**
   * Like etGB, this field relies on the layout declaring a RenEditText under its id, or bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final RenEditText etRen;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCurAccount;

  @NonNull
  public final TextView tvCurGB;

  @NonNull
  public final TextView tvGB;

  @NonNull
  public final TextView tvGBMinus;

  @NonNull
  public final TextView tvGBPlus;

  @NonNull
  public final TextView tvGBPrice;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvv;

  @NonNull
  public final View vGBLeft;

  @NonNull
  public final View vGBRight;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  /**
   * Most parameters share a type, so a swapped argument in the call at the end of bind would still
   * compile but bind the wrong view; the argument order there must match this parameter list.
   */
  private FragmentExpansionBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cAccount,
      @NonNull CardView cGB, @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clgb,
      @NonNull GBEditText etGB, @NonNull EditText etRemark, @NonNull RenEditText etRen,
      @NonNull ImageView ivAgree, @NonNull LinearLayout ll, @NonNull LinearLayout llBottom,
      @NonNull TextView tv, @NonNull TextView tvAccount, @NonNull TextView tvAmount,
      @NonNull TextView tvConfirm, @NonNull TextView tvCurAccount, @NonNull TextView tvCurGB,
      @NonNull TextView tvGB, @NonNull TextView tvGBMinus, @NonNull TextView tvGBPlus,
      @NonNull TextView tvGBPrice, @NonNull TextView tvMinus, @NonNull TextView tvPlus,
      @NonNull TextView tvPrice, @NonNull TextView tvProtocol, @NonNull TextView tvv,
      @NonNull View vGBLeft, @NonNull View vGBRight, @NonNull View vLeft, @NonNull View vRight) {
    this.rootView = rootView;
    this.cAccount = cAccount;
    this.cGB = cGB;
    this.cl = cl;
    this.clgb = clgb;
    this.etGB = etGB;
    this.etRemark = etRemark;
    this.etRen = etRen;
    this.ivAgree = ivAgree;
    this.ll = ll;
    this.llBottom = llBottom;
    this.tv = tv;
    this.tvAccount = tvAccount;
    this.tvAmount = tvAmount;
    this.tvConfirm = tvConfirm;
    this.tvCurAccount = tvCurAccount;
    this.tvCurGB = tvCurGB;
    this.tvGB = tvGB;
    this.tvGBMinus = tvGBMinus;
    this.tvGBPlus = tvGBPlus;
    this.tvGBPrice = tvGBPrice;
    this.tvMinus = tvMinus;
    this.tvPlus = tvPlus;
    this.tvPrice = tvPrice;
    this.tvProtocol = tvProtocol;
    this.tvv = tvv;
    this.vGBLeft = vGBLeft;
    this.vGBRight = vGBRight;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Overrides ViewBinding's getRoot with the narrower ConstraintLayout return type, giving back
    // the exact root that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentExpansionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a parent
    // and the returned view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpansionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked for: a non-null parent still supplies
    // LayoutParams for the root, and the manual addView below keeps the returned view the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_expansion, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so when a view is missing the root has already been added to
    // parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentExpansionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    // id is declared outside the labelled block so that it still holds the failing id after a
    // break; for example, if cAccount and cGB are found but cl is not, id is left at R.id.cl and
    // the lookups for clgb onward never run.
    missingId: {
      id = R.id.cAccount;
      // findChildViewById searches the views under rootView and returns null when none has the id,
      // which is the case each check below catches.
      CardView cAccount = ViewBindings.findChildViewById(rootView, id);
      if (cAccount == null) {
        break missingId;
      }

      id = R.id.cGB;
      CardView cGB = ViewBindings.findChildViewById(rootView, id);
      if (cGB == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.clgb;
      ConstraintLayout clgb = ViewBindings.findChildViewById(rootView, id);
      if (clgb == null) {
        break missingId;
      }

      id = R.id.etGB;
      // The result is cast to GBEditText on assignment, so a view with this id of another class
      // fails here with ClassCastException, not through the missing-view path.
      GBEditText etGB = ViewBindings.findChildViewById(rootView, id);
      if (etGB == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etRen;
      RenEditText etRen = ViewBindings.findChildViewById(rootView, id);
      if (etRen == null) {
        break missingId;
      }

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

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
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

      id = R.id.tvCurAccount;
      TextView tvCurAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurAccount == null) {
        break missingId;
      }

      id = R.id.tvCurGB;
      TextView tvCurGB = ViewBindings.findChildViewById(rootView, id);
      if (tvCurGB == null) {
        break missingId;
      }

      id = R.id.tvGB;
      TextView tvGB = ViewBindings.findChildViewById(rootView, id);
      if (tvGB == null) {
        break missingId;
      }

      id = R.id.tvGBMinus;
      TextView tvGBMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvGBMinus == null) {
        break missingId;
      }

      id = R.id.tvGBPlus;
      TextView tvGBPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvGBPlus == null) {
        break missingId;
      }

      id = R.id.tvGBPrice;
      TextView tvGBPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGBPrice == null) {
        break missingId;
      }

      id = R.id.tvMinus;
      TextView tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      id = R.id.vGBLeft;
      View vGBLeft = ViewBindings.findChildViewById(rootView, id);
      if (vGBLeft == null) {
        break missingId;
      }

      id = R.id.vGBRight;
      View vGBRight = ViewBindings.findChildViewById(rootView, id);
      if (vGBRight == null) {
        break missingId;
      }

      id = R.id.vLeft;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.vRight;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; the cast of rootView throws ClassCastException
      // if bind was given a root that is not a ConstraintLayout.
      return new FragmentExpansionBinding((ConstraintLayout) rootView, cAccount, cGB, cl, clgb,
          etGB, etRemark, etRen, ivAgree, ll, llBottom, tv, tvAccount, tvAmount, tvConfirm,
          tvCurAccount, tvCurGB, tvGB, tvGBMinus, tvGBPlus, tvGBPrice, tvMinus, tvPlus, tvPrice,
          tvProtocol, tvv, vGBLeft, vGBRight, vLeft, vRight);
    }
    // getResourceName gives the full name, for example "com.torvodex.yizhida:id/tvGB", so the
    // message names the exact id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so a caller catching that type also
    // catches a layout that lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
