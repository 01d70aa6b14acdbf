/*
 * Binds the activity_search_drug_by_approval_no layout to typed final fields in the same way as
 * the other search screens. The inflate methods inflate the layout without attaching it,
 * optionally add it to a parent, and hand the root to bind. bind checks each required id in turn,
 * from add_person to tv_search_tips2, and wraps search_head in a nested header binding. It either
 * returns a complete binding or throws for the first id it cannot find.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.ResizeLinearLayout;

public final class ActivitySearchDrugByApprovalNoBinding implements ViewBinding {
  @NonNull
  private final ResizeLinearLayout rootView;

  @NonNull
  public final ImageView addPerson;

  @NonNull
  public final Button btnShoppingCart;

  /**
   * The same view as the private root: bind casts the root into this field instead of searching
   * for an id.
   */
  @NonNull
  public final ResizeLinearLayout layoutRootSearchPatient;

  @NonNull
  public final ConstraintLayout lltBtns;

  @NonNull
  public final LinearLayout lltEmptyPrompt;

  /**
   * A plain ListView, so results go through an adapter on this view; this layout has no refresh
   * wrapper around it.
   */
  @NonNull
  public final ListView lvSearchResult;

  @NonNull
  public final RelativeLayout rltAddDrug;

  @NonNull
  public final LayoutSearchBlueBgBinding searchHead;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final TextView tvSearchTips1;

  @NonNull
  public final TextView tvSearchTips2;

  /**
   * Only bind calls this, once all lookups have succeeded, so every field is set exactly once and
   * none is null.
   */
  private ActivitySearchDrugByApprovalNoBinding(@NonNull ResizeLinearLayout rootView,
      @NonNull ImageView addPerson, @NonNull Button btnShoppingCart,
      @NonNull ResizeLinearLayout layoutRootSearchPatient, @NonNull ConstraintLayout lltBtns,
      @NonNull LinearLayout lltEmptyPrompt, @NonNull ListView lvSearchResult,
      @NonNull RelativeLayout rltAddDrug, @NonNull LayoutSearchBlueBgBinding searchHead,
      @NonNull ImageView searchIcon, @NonNull AppCompatTextView tvCount,
      @NonNull TextView tvSearchTips1, @NonNull TextView tvSearchTips2) {
    this.rootView = rootView;
    this.addPerson = addPerson;
    this.btnShoppingCart = btnShoppingCart;
    this.layoutRootSearchPatient = layoutRootSearchPatient;
    this.lltBtns = lltBtns;
    this.lltEmptyPrompt = lltEmptyPrompt;
    this.lvSearchResult = lvSearchResult;
    this.rltAddDrug = rltAddDrug;
    this.searchHead = searchHead;
    this.searchIcon = searchIcon;
    this.tvCount = tvCount;
    this.tvSearchTips1 = tvSearchTips1;
    this.tvSearchTips2 = tvSearchTips2;
  }

  @Override
  @NonNull
  public ResizeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDrugByApprovalNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDrugByApprovalNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so inflate returns the layout root itself; the parent, when given,
    // only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_search_drug_by_approval_no, parent, false);
    // Attaching needs a real parent: passing null with true makes this addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDrugByApprovalNoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves the id of the view that
      // was not found; if add_person is absent, none of the later ids is checked.
      id = R.id.add_person;
      ImageView addPerson = ViewBindings.findChildViewById(rootView, id);
      if (addPerson == null) {
        break missingId;
      }

      id = R.id.btnShoppingCart;
      Button btnShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (btnShoppingCart == null) {
        break missingId;
      }

      // A root that is not a ResizeLinearLayout fails this cast with ClassCastException instead of
      // the missing-view error.
      ResizeLinearLayout layoutRootSearchPatient = (ResizeLinearLayout) rootView;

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

      id = R.id.lv_search_result;
      ListView lvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchResult == null) {
        break missingId;
      }

      id = R.id.rlt_add_drug;
      RelativeLayout rltAddDrug = ViewBindings.findChildViewById(rootView, id);
      if (rltAddDrug == null) {
        break missingId;
      }

      id = R.id.search_head;
      View searchHead = ViewBindings.findChildViewById(rootView, id);
      if (searchHead == null) {
        break missingId;
      }
      // Header binding is created at this point in the sequence; an exception from it propagates
      // straight out of bind.
      LayoutSearchBlueBgBinding binding_searchHead = LayoutSearchBlueBgBinding.bind(searchHead);

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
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

      return new ActivitySearchDrugByApprovalNoBinding((ResizeLinearLayout) rootView, addPerson,
          btnShoppingCart, layoutRootSearchPatient, lltBtns, lltEmptyPrompt, lvSearchResult,
          rltAddDrug, binding_searchHead, searchIcon, tvCount, tvSearchTips1, tvSearchTips2);
    }
    // Only a break reaches this point. For example, a missing rlt_add_drug gives a message ending
    // in id/rlt_add_drug, in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
