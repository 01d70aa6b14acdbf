/*
 * Connects the activity_search_charge_item layout to typed fields for buttons, layouts, text views
 * and a nested binding for an included header. bind walks twenty-one ids in order under the root
 * and stops at the first one that is absent. Two fields are produced differently:
 * layoutRootSearchPatient is the root itself, and searchHead is a second binding built by
 * LayoutSearchBlueBgBinding.bind on the view it finds. The two inflate overloads only create the
 * view tree and then delegate to bind.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.torvodex.yizhida.R;

/**
 * All fields are final and set once by the private constructor, and bind is the only caller of
 * that constructor.
 */
public final class ActivitySearchChargeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final Button btnShoppingCart;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both, so this
   * field and getRoot are interchangeable.
   */
  @NonNull
  public final ConstraintLayout layoutRootSearchPatient;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ConstraintLayout lltBtns;

  @NonNull
  public final LinearLayout lltEmptyPrompt;

  @NonNull
  public final LRecyclerView lr;

  /**
   * A nested binding object, not a view, built from the view found at search_head; the header's
   * children are reached through it.
   */
  @NonNull
  public final LayoutSearchBlueBgBinding searchHead;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView tvAllItem;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final TextView tvLab;

  @NonNull
  public final TextView tvSearchTips1;

  @NonNull
  public final TextView tvSearchTips2;

  @NonNull
  public final TextView tvSetMealItem;

  @NonNull
  public final TextView tvTreatment;

  @NonNull
  public final TextView tvType;

  /**
   * Typed only as View, so any view class at that id binds without a cast failing.
   */
  @NonNull
  public final View vShadow;

  private ActivitySearchChargeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull Button btnShoppingCart,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout clType,
      @NonNull ImageView ivArrow, @NonNull ConstraintLayout layoutRootSearchPatient,
      @NonNull LinearLayout llItem, @NonNull ConstraintLayout lltBtns,
      @NonNull LinearLayout lltEmptyPrompt, @NonNull LRecyclerView lr,
      @NonNull LayoutSearchBlueBgBinding searchHead, @NonNull ImageView searchIcon,
      @NonNull TextView tvAllItem, @NonNull TextView tvCheck, @NonNull AppCompatTextView tvCount,
      @NonNull TextView tvLab, @NonNull TextView tvSearchTips1, @NonNull TextView tvSearchTips2,
      @NonNull TextView tvSetMealItem, @NonNull TextView tvTreatment, @NonNull TextView tvType,
      @NonNull View vShadow) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.btnShoppingCart = btnShoppingCart;
    this.clTop = clTop;
    this.clType = clType;
    this.ivArrow = ivArrow;
    this.layoutRootSearchPatient = layoutRootSearchPatient;
    this.llItem = llItem;
    this.lltBtns = lltBtns;
    this.lltEmptyPrompt = lltEmptyPrompt;
    this.lr = lr;
    this.searchHead = searchHead;
    this.searchIcon = searchIcon;
    this.tvAllItem = tvAllItem;
    this.tvCheck = tvCheck;
    this.tvCount = tvCount;
    this.tvLab = tvLab;
    this.tvSearchTips1 = tvSearchTips1;
    this.tvSearchTips2 = tvSearchTips2;
    this.tvSetMealItem = tvSetMealItem;
    this.tvTreatment = tvTreatment;
    this.tvType = tvType;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchChargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchChargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false keeps parent-based layout params and returns
    // the new root instead of parent, which is the view bind has to search.
    View root = inflater.inflate(R.layout.activity_search_charge_item, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchChargeItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code with id holding
    // the id that was not found; the return inside the block is reached only if nothing breaks
    // out.
    missingId: {
      id = R.id.btnNextStep;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.btnShoppingCart;
      Button btnShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (btnShoppingCart == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.clType;
      ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, because findChildViewById searches only
      // the root's children and never returns the root itself; this step cannot miss, but it
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutRootSearchPatient = (ConstraintLayout) rootView;

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.lltBtns;
      ConstraintLayout lltBtns = ViewBindings.findChildViewById(rootView, id);
      if (lltBtns == null) {
        break missingId;
      }

      id = R.id.llt_empty_prompt;
      LinearLayout lltEmptyPrompt = ViewBindings.findChildViewById(rootView, id);
      if (lltEmptyPrompt == null) {
        break missingId;
      }

      id = R.id.lr;
      LRecyclerView lr = ViewBindings.findChildViewById(rootView, id);
      if (lr == null) {
        break missingId;
      }

      id = R.id.search_head;
      // The included header is first found as a plain View and only then handed to its own binding
      // class.
      View searchHead = ViewBindings.findChildViewById(rootView, id);
      if (searchHead == null) {
        break missingId;
      }
      LayoutSearchBlueBgBinding binding_searchHead = LayoutSearchBlueBgBinding.bind(searchHead);

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tvAllItem;
      TextView tvAllItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAllItem == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvCount;
      // Declared as AppCompatTextView, so the view at tvCount must be that class or a subclass, or
      // the implicit cast throws ClassCastException.
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_lab;
      TextView tvLab = ViewBindings.findChildViewById(rootView, id);
      if (tvLab == null) {
        break missingId;
      }

      id = R.id.tv_search_tips1;
      TextView tvSearchTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTips1 == null) {
        break missingId;
      }

      id = R.id.tv_search_tips2;
      TextView tvSearchTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTips2 == null) {
        break missingId;
      }

      id = R.id.tvSetMealItem;
      TextView tvSetMealItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSetMealItem == null) {
        break missingId;
      }

      id = R.id.tv_treatment;
      TextView tvTreatment = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatment == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.vShadow;
      // vShadow is last in the order, so if it alone is missing, every earlier lookup has already
      // run before the exception.
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // Passes binding_searchHead rather than the raw header view, and passes the root twice: once
      // as rootView and once as layoutRootSearchPatient.
      return new ActivitySearchChargeItemBinding((ConstraintLayout) rootView, btnNextStep,
          btnShoppingCart, clTop, clType, ivArrow, layoutRootSearchPatient, llItem, lltBtns,
          lltEmptyPrompt, lr, binding_searchHead, searchIcon, tvAllItem, tvCheck, tvCount, tvLab,
          tvSearchTips1, tvSearchTips2, tvSetMealItem, tvTreatment, tvType, vShadow);
    }
    // For example, if tv_lab is the first absent id, the block breaks there and the message names
    // tv_lab through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
