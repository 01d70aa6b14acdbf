/*
 * Binds the activity_add_vip_member layout to typed fields. A binding is made either by inflate,
 * which creates the view tree, or by bind, which takes an existing tree. bind looks up each
 * required child, wraps each included section in its own binding class, and passes everything to
 * the private constructor. Every field is final and set once, so an instance always points at the
 * views that existed when it was built. If a child cannot be found, bind throws a
 * NullPointerException naming that ID rather than returning a partly filled binding.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Holds one reference per required view. Instances come only from bind, because the constructor is
 * private.
 */
public final class ActivityAddVipMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final EditText etSearch;

  /**
   * Eight fields share this type. Each is bound by its own BlockVipItemInfoBinding.bind call, so
   * they use one layout but refer to separate view instances.
   */
  @NonNull
  public final BlockVipItemInfoBinding ilAmount;

  @NonNull
  public final BlockVipItemInfoBinding ilBirthDay;

  @NonNull
  public final BlockVipItemInfoBinding ilGender;

  @NonNull
  public final BlockVipItemInfoBinding ilIntegral;

  @NonNull
  public final BlockVipItemInfoBinding ilName;

  @NonNull
  public final BlockVipItemInfoBinding ilPhone;

  @NonNull
  public final BlockVipItemInfoBinding ilPrincipal;

  /**
   * Bound through LayoutTitleBarBinding rather than the block binding used by the neighbouring il
   * fields.
   */
  @NonNull
  public final LayoutTitleBarBinding ilTitleBar;

  @NonNull
  public final BlockVipItemInfoBinding ilVip;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  /**
   * The view under this ID must be an LRecyclerView. Otherwise the generic lookup in bind throws
   * ClassCastException at assignment.
   */
  @NonNull
  public final LRecyclerView lrvSearch;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final View vDiv;

  @NonNull
  public final View vDiv2;

  @NonNull
  public final View vDiv3;

  private ActivityAddVipMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull EditText etSearch,
      @NonNull BlockVipItemInfoBinding ilAmount, @NonNull BlockVipItemInfoBinding ilBirthDay,
      @NonNull BlockVipItemInfoBinding ilGender, @NonNull BlockVipItemInfoBinding ilIntegral,
      @NonNull BlockVipItemInfoBinding ilName, @NonNull BlockVipItemInfoBinding ilPhone,
      @NonNull BlockVipItemInfoBinding ilPrincipal, @NonNull LayoutTitleBarBinding ilTitleBar,
      @NonNull BlockVipItemInfoBinding ilVip, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LRecyclerView lrvSearch, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull View vDiv, @NonNull View vDiv2, @NonNull View vDiv3) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.etSearch = etSearch;
    this.ilAmount = ilAmount;
    this.ilBirthDay = ilBirthDay;
    this.ilGender = ilGender;
    this.ilIntegral = ilIntegral;
    this.ilName = ilName;
    this.ilPhone = ilPhone;
    this.ilPrincipal = ilPrincipal;
    this.ilTitleBar = ilTitleBar;
    this.ilVip = ilVip;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.lrvSearch = lrvSearch;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.vDiv = vDiv;
    this.vDiv2 = vDiv2;
    this.vDiv3 = vDiv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityAddVipMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
    // parent, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_add_vip_member, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws here, root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up children in a fixed order and stops at the first one that is missing. When several
   * are missing, that order decides which ID the error names.
   */
  @NonNull
  public static ActivityAddVipMemberBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Each break out of this labeled block skips the return and lands on the throw below, with id
    // still set to the view that failed.
    missingId: {
      id = R.id.clTop;
      // findChildViewById is generic, so the result is cast to the declared type at assignment. A
      // view of another class under this ID throws ClassCastException instead of reaching the null
      // check.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ilAmount;
      // An include is first found as a plain View and then handed to the nested binding. Its bind
      // checks the include's own children and can throw its own missing-view error before any
      // later ID here is checked.
      View ilAmount = ViewBindings.findChildViewById(rootView, id);
      if (ilAmount == null) {
        break missingId;
      }
      BlockVipItemInfoBinding binding_ilAmount = BlockVipItemInfoBinding.bind(ilAmount);

      id = R.id.ilBirthDay;
      View ilBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (ilBirthDay == null) {
        break missingId;
      }
      BlockVipItemInfoBinding binding_ilBirthDay = BlockVipItemInfoBinding.bind(ilBirthDay);

      id = R.id.ilGender;
      View ilGender = ViewBindings.findChildViewById(rootView, id);
      if (ilGender == null) {
        break missingId;
      }
      BlockVipItemInfoBinding binding_ilGender = BlockVipItemInfoBinding.bind(ilGender);

      id = R.id.ilIntegral;
      View ilIntegral = ViewBindings.findChildViewById(rootView, id);
      if (ilIntegral == null) {
        break missingId;
      }
      BlockVipItemInfoBinding binding_ilIntegral = BlockVipItemInfoBinding.bind(ilIntegral);

      id = R.id.ilName;
      View ilName = ViewBindings.findChildViewById(rootView, id);
      if (ilName == null) {
        break missingId;
      }
      BlockVipItemInfoBinding binding_ilName = BlockVipItemInfoBinding.bind(ilName);

      id = R.id.ilPhone;
      View ilPhone = ViewBindings.findChildViewById(rootView, id);
      if (ilPhone == null) {
        break missingId;
      }
      BlockVipItemInfoBinding binding_ilPhone = BlockVipItemInfoBinding.bind(ilPhone);

      id = R.id.ilPrincipal;
      View ilPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (ilPrincipal == null) {
        break missingId;
      }
      BlockVipItemInfoBinding binding_ilPrincipal = BlockVipItemInfoBinding.bind(ilPrincipal);

      id = R.id.ilTitleBar;
      View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_ilTitleBar = LayoutTitleBarBinding.bind(ilTitleBar);

      id = R.id.ilVip;
      View ilVip = ViewBindings.findChildViewById(rootView, id);
      if (ilVip == null) {
        break missingId;
      }
      BlockVipItemInfoBinding binding_ilVip = BlockVipItemInfoBinding.bind(ilVip);

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.lrvSearch;
      LRecyclerView lrvSearch = ViewBindings.findChildViewById(rootView, id);
      if (lrvSearch == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.vDiv;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      id = R.id.vDiv2;
      View vDiv2 = ViewBindings.findChildViewById(rootView, id);
      if (vDiv2 == null) {
        break missingId;
      }

      id = R.id.vDiv3;
      View vDiv3 = ViewBindings.findChildViewById(rootView, id);
      if (vDiv3 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ActivityAddVipMemberBinding((ConstraintLayout) rootView, clTop, etSearch,
          binding_ilAmount, binding_ilBirthDay, binding_ilGender, binding_ilIntegral, binding_ilName,
          binding_ilPhone, binding_ilPrincipal, binding_ilTitleBar, binding_ilVip, ll2, ll3,
          lrvSearch, tv1, tv2, vDiv, vDiv2, vDiv3);
    }
    // getResourceName returns the package:type/entry form, so a missing tv2 gives "Missing
    // required view with ID: " followed by the package, ":id/tv2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
