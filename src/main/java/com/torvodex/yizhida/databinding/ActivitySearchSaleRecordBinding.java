/*
 * Builds a typed, final view holder for the activity_search_sale_record layout, a search screen
 * with a header, a result list and an empty-state prompt. Callers either inflate the layout
 * through inflate, which ends in bind, or pass an existing root to bind. bind walks the required
 * ids in order, wraps search_head in a nested header binding, and returns only when all lookups
 * succeed. Otherwise it throws a NullPointerException naming the first id that could not be found.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.ResizeLinearLayout;

public final class ActivitySearchSaleRecordBinding implements ViewBinding {
  @NonNull
  private final ResizeLinearLayout rootView;

  @NonNull
  public final ImageView addPerson;

  /**
   * Not looked up: bind stores the root here, so this field and getRoot return one and the same
   * object.
   */
  @NonNull
  public final ResizeLinearLayout layoutRootSearchPatient;

  @NonNull
  public final LinearLayout lltEmptyPrompt;

  @NonNull
  public final ListView lvSearchResult;

  @NonNull
  public final RelativeLayout rltAddDrug;

  @NonNull
  public final LayoutSearchBlueBgBinding searchHead;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView tvSearchTips1;

  @NonNull
  public final TextView tvSearchTips2;

  /**
   * Reached only from bind with every view already found, so each field is non-null and fixed for
   * the life of the binding.
   */
  private ActivitySearchSaleRecordBinding(@NonNull ResizeLinearLayout rootView,
      @NonNull ImageView addPerson, @NonNull ResizeLinearLayout layoutRootSearchPatient,
      @NonNull LinearLayout lltEmptyPrompt, @NonNull ListView lvSearchResult,
      @NonNull RelativeLayout rltAddDrug, @NonNull LayoutSearchBlueBgBinding searchHead,
      @NonNull ImageView searchIcon, @NonNull TextView tvSearchTips1,
      @NonNull TextView tvSearchTips2) {
    this.rootView = rootView;
    this.addPerson = addPerson;
    this.layoutRootSearchPatient = layoutRootSearchPatient;
    this.lltEmptyPrompt = lltEmptyPrompt;
    this.lvSearchResult = lvSearchResult;
    this.rltAddDrug = rltAddDrug;
    this.searchHead = searchHead;
    this.searchIcon = searchIcon;
    this.tvSearchTips1 = tvSearchTips1;
    this.tvSearchTips2 = tvSearchTips2;
  }

  @Override
  @NonNull
  public ResizeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSaleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach; the result is a detached view tree whose root
    // layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSaleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so that inflate yields the layout root and not the parent; the parent
    // argument only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.activity_search_sale_record, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSaleRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: with both add_person and
      // search_icon absent, the error names only add_person.
      id = R.id.add_person;
      ImageView addPerson = ViewBindings.findChildViewById(rootView, id);
      if (addPerson == null) {
        break missingId;
      }

      // A root of another class fails this cast with ClassCastException, which bypasses the
      // missing-view message.
      ResizeLinearLayout layoutRootSearchPatient = (ResizeLinearLayout) rootView;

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
      // The nested header bind runs at this point, before search_icon and the tips are checked,
      // and its exceptions leave bind unchanged.
      LayoutSearchBlueBgBinding binding_searchHead = LayoutSearchBlueBgBinding.bind(searchHead);

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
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

      return new ActivitySearchSaleRecordBinding((ResizeLinearLayout) rootView, addPerson,
          layoutRootSearchPatient, lltEmptyPrompt, lvSearchResult, rltAddDrug, binding_searchHead,
          searchIcon, tvSearchTips1, tvSearchTips2);
    }
    // Only a break leads here, so id is the failed lookup, shown in package:type/entry form, for
    // example ending in id/tv_search_tips2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
