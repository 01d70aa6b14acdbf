/*
 * Binds the activity_billing_evaluate layout, a ConstraintLayout root with eighteen required
 * views: three plain Views, a CheckBox, an EditText, three ImageViews, three RatingBars of the
 * app's own type, a RecyclerView and six TextViews. The inflate overloads build the tree and hand
 * it to bind, which searches for each id in declaration order. The holder is built only once all
 * eighteen are found; the first absent id ends the search with a NullPointerException naming it.
 * The ids here are camelCase, such as cbAnonymous, so each R.id name matches its field name
 * exactly.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.RatingBar;

public final class ActivityBillingEvaluateBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAnonymous;

  /**
   * The three divider fields are plain View, so any view class under these ids satisfies the
   * lookup; only their presence is required.
   */
  @NonNull
  public final View divide1;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider3;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ImageView ivMedicine1;

  @NonNull
  public final ImageView ivMedicine2;

  @NonNull
  public final ImageView ivMedicine3;

  /**
   * These use the app's own com.torvodex.yizhida.view.RatingBar, not android.widget.RatingBar. A
   * layout using the platform widget under these ids fails bind with ClassCastException.
   */
  @NonNull
  public final RatingBar rbEvaluate;

  @NonNull
  public final RatingBar rbLogistics;

  @NonNull
  public final RatingBar rbServiceAttitude;

  /**
   * Only the view is exposed; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvServiceAttitude;

  /**
   * Called only from bind after all eighteen lookups succeed, so every field is non-null.
   */
  private ActivityBillingEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAnonymous, @NonNull View divide1, @NonNull View divider,
      @NonNull View divider3, @NonNull EditText etDescription, @NonNull ImageView ivMedicine1,
      @NonNull ImageView ivMedicine2, @NonNull ImageView ivMedicine3,
      @NonNull RatingBar rbEvaluate, @NonNull RatingBar rbLogistics,
      @NonNull RatingBar rbServiceAttitude, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCategory, @NonNull TextView tvConfirm, @NonNull TextView tvCount,
      @NonNull TextView tvEvaluate, @NonNull TextView tvLogistics,
      @NonNull TextView tvServiceAttitude) {
    this.rootView = rootView;
    this.cbAnonymous = cbAnonymous;
    this.divide1 = divide1;
    this.divider = divider;
    this.divider3 = divider3;
    this.etDescription = etDescription;
    this.ivMedicine1 = ivMedicine1;
    this.ivMedicine2 = ivMedicine2;
    this.ivMedicine3 = ivMedicine3;
    this.rbEvaluate = rbEvaluate;
    this.rbLogistics = rbLogistics;
    this.rbServiceAttitude = rbServiceAttitude;
    this.recyclerView = recyclerView;
    this.tvCategory = tvCategory;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvEvaluate = tvEvaluate;
    this.tvLogistics = tvLogistics;
    this.tvServiceAttitude = tvServiceAttitude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand when asked; with attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_billing_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingEvaluateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Worked case: if every view is present except tvCount, fifteen lookups pass and the break
      // fires with id equal to R.id.tvCount. tvEvaluate, tvLogistics and tvServiceAttitude are
      // never searched.
      id = R.id.cbAnonymous;
      CheckBox cbAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (cbAnonymous == null) {
        break missingId;
      }

      id = R.id.divide1;
      View divide1 = ViewBindings.findChildViewById(rootView, id);
      if (divide1 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.ivMedicine1;
      ImageView ivMedicine1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicine1 == null) {
        break missingId;
      }

      id = R.id.ivMedicine2;
      ImageView ivMedicine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicine2 == null) {
        break missingId;
      }

      id = R.id.ivMedicine3;
      ImageView ivMedicine3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicine3 == null) {
        break missingId;
      }

      id = R.id.rbEvaluate;
      // The lookup is generic over View, so a view under rbEvaluate of any other class fails on
      // this assignment rather than returning null.
      RatingBar rbEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (rbEvaluate == null) {
        break missingId;
      }

      id = R.id.rbLogistics;
      RatingBar rbLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rbLogistics == null) {
        break missingId;
      }

      id = R.id.rbServiceAttitude;
      RatingBar rbServiceAttitude = ViewBindings.findChildViewById(rootView, id);
      if (rbServiceAttitude == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Must be an androidx RecyclerView or a subclass of it, or this assignment throws
      // ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvEvaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tvLogistics;
      TextView tvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tvServiceAttitude;
      TextView tvServiceAttitude = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAttitude == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup has passed, so a wrong root type
      // surfaces only when no view is missing.
      return new ActivityBillingEvaluateBinding((ConstraintLayout) rootView, cbAnonymous, divide1,
          divider, divider3, etDescription, ivMedicine1, ivMedicine2, ivMedicine3, rbEvaluate,
          rbLogistics, rbServiceAttitude, recyclerView, tvCategory, tvConfirm, tvCount, tvEvaluate,
          tvLogistics, tvServiceAttitude);
    }
    // Resolves the id to its resource name, for example com.torvodex.yizhida:id/cbAnonymous, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is always the first id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
