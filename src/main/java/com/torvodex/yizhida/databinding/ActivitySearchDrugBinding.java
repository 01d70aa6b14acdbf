/*
 * Gives typed, final references to the views of the activity_search_drug layout, so a screen can
 * use them without its own id lookups. The inflate methods inflate the layout and pass its root to
 * bind. bind can also take a root that is already inflated. bind looks up each required view in a
 * fixed order and wraps the search header in its own nested binding. It builds the instance only
 * when every lookup succeeds; otherwise it throws, naming the first id it could not find.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.MultiRowsRadioGroup;
import com.torvodex.yizhida.view.ResizeLinearLayout;
import com.torvodex.yizhida.view.SuperSwipeRefreshLayout;
import com.torvodex.yizhida.view.ToggleableRadioButton;

public final class ActivitySearchDrugBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind passes the same cast root object here and to
   * layoutRootSearchPatient.
   */
  @NonNull
  private final ResizeLinearLayout rootView;

  @NonNull
  public final Button btnShoppingCart;

  @NonNull
  public final ResizeLinearLayout layoutRootSearchPatient;

  @NonNull
  public final SuperSwipeRefreshLayout listviewSearchResult;

  @NonNull
  public final ConstraintLayout lltBtns;

  @NonNull
  public final LinearLayout lltEmptyPrompt;

  @NonNull
  public final LuRecyclerView lrv;

  @NonNull
  public final ToggleableRadioButton rbChineseMedicine;

  @NonNull
  public final ToggleableRadioButton rbChinesePatentMedicine;

  @NonNull
  public final ToggleableRadioButton rbHealthProduct;

  @NonNull
  public final ToggleableRadioButton rbWesternMedicine;

  @NonNull
  public final MultiRowsRadioGroup rgClassification;

  @NonNull
  public final RelativeLayout rltCategory;

  /**
   * Held as the nested binding built from the header view, not as a plain View, so the header's
   * own children are reached through it.
   */
  @NonNull
  public final LayoutSearchBlueBgBinding searchHead;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView tvCategorySelect;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final TextView tvSearchTips1;

  @NonNull
  public final TextView tvSearchTips2;

  @NonNull
  public final TextView tvStorehouseSelect;

  @NonNull
  public final View vShadow;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup returned a view; no field is ever null.
   */
  private ActivitySearchDrugBinding(@NonNull ResizeLinearLayout rootView,
      @NonNull Button btnShoppingCart, @NonNull ResizeLinearLayout layoutRootSearchPatient,
      @NonNull SuperSwipeRefreshLayout listviewSearchResult, @NonNull ConstraintLayout lltBtns,
      @NonNull LinearLayout lltEmptyPrompt, @NonNull LuRecyclerView lrv,
      @NonNull ToggleableRadioButton rbChineseMedicine,
      @NonNull ToggleableRadioButton rbChinesePatentMedicine,
      @NonNull ToggleableRadioButton rbHealthProduct,
      @NonNull ToggleableRadioButton rbWesternMedicine,
      @NonNull MultiRowsRadioGroup rgClassification, @NonNull RelativeLayout rltCategory,
      @NonNull LayoutSearchBlueBgBinding searchHead, @NonNull ImageView searchIcon,
      @NonNull TextView tvCategorySelect, @NonNull AppCompatTextView tvCount,
      @NonNull TextView tvSearchTips1, @NonNull TextView tvSearchTips2,
      @NonNull TextView tvStorehouseSelect, @NonNull View vShadow) {
    this.rootView = rootView;
    this.btnShoppingCart = btnShoppingCart;
    this.layoutRootSearchPatient = layoutRootSearchPatient;
    this.listviewSearchResult = listviewSearchResult;
    this.lltBtns = lltBtns;
    this.lltEmptyPrompt = lltEmptyPrompt;
    this.lrv = lrv;
    this.rbChineseMedicine = rbChineseMedicine;
    this.rbChinesePatentMedicine = rbChinesePatentMedicine;
    this.rbHealthProduct = rbHealthProduct;
    this.rbWesternMedicine = rbWesternMedicine;
    this.rgClassification = rgClassification;
    this.rltCategory = rltCategory;
    this.searchHead = searchHead;
    this.searchIcon = searchIcon;
    this.tvCategorySelect = tvCategorySelect;
    this.tvCount = tvCount;
    this.tvSearchTips1 = tvSearchTips1;
    this.tvSearchTips2 = tvSearchTips2;
    this.tvStorehouseSelect = tvStorehouseSelect;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public ResizeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDrugBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the layout_ attributes of the XML root against
    // a container, and the view comes back detached, ready for something like setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so LayoutInflater returns the layout's root and not the
    // parent, while a non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_search_drug, parent, false);
    // A true flag requires a non-null parent; with parent null this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDrugBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order, and id is set before each one, so only the first missing view
      // is ever reported. For example, if the button exists but listview_search_result does not,
      // id still holds R.id.listview_search_result when the block is left.
      id = R.id.btnShoppingCart;
      // findChildViewById takes its return type from this assignment, so a view with this id but
      // of another class fails here with ClassCastException, not with the missing-view error.
      Button btnShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (btnShoppingCart == null) {
        break missingId;
      }

      // The root is cast without any lookup; a root of another class throws ClassCastException
      // here, before the remaining ids are checked.
      ResizeLinearLayout layoutRootSearchPatient = (ResizeLinearLayout) rootView;

      id = R.id.listview_search_result;
      SuperSwipeRefreshLayout listviewSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (listviewSearchResult == null) {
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

      id = R.id.lrv;
      LuRecyclerView lrv = ViewBindings.findChildViewById(rootView, id);
      if (lrv == null) {
        break missingId;
      }

      id = R.id.rb_chinese_medicine;
      ToggleableRadioButton rbChineseMedicine = ViewBindings.findChildViewById(rootView, id);
      if (rbChineseMedicine == null) {
        break missingId;
      }

      id = R.id.rb_chinese_patent_medicine;
      ToggleableRadioButton rbChinesePatentMedicine = ViewBindings.findChildViewById(rootView, id);
      if (rbChinesePatentMedicine == null) {
        break missingId;
      }

      id = R.id.rb_health_product;
      ToggleableRadioButton rbHealthProduct = ViewBindings.findChildViewById(rootView, id);
      if (rbHealthProduct == null) {
        break missingId;
      }

      id = R.id.rb_western_medicine;
      ToggleableRadioButton rbWesternMedicine = ViewBindings.findChildViewById(rootView, id);
      if (rbWesternMedicine == null) {
        break missingId;
      }

      id = R.id.rg_classification;
      MultiRowsRadioGroup rgClassification = ViewBindings.findChildViewById(rootView, id);
      if (rgClassification == null) {
        break missingId;
      }

      id = R.id.rlt_category;
      RelativeLayout rltCategory = ViewBindings.findChildViewById(rootView, id);
      if (rltCategory == null) {
        break missingId;
      }

      id = R.id.search_head;
      View searchHead = ViewBindings.findChildViewById(rootView, id);
      if (searchHead == null) {
        break missingId;
      }
      // The nested bind runs at once, before the later lookups; anything it throws leaves bind
      // directly and does not go through the missing-view message below.
      LayoutSearchBlueBgBinding binding_searchHead = LayoutSearchBlueBgBinding.bind(searchHead);

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tv_category_select;
      TextView tvCategorySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorySelect == null) {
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

      id = R.id.tv_storehouse_select;
      TextView tvStorehouseSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvStorehouseSelect == null) {
        break missingId;
      }

      id = R.id.vShadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      return new ActivitySearchDrugBinding((ResizeLinearLayout) rootView, btnShoppingCart,
          layoutRootSearchPatient, listviewSearchResult, lltBtns, lltEmptyPrompt, lrv,
          rbChineseMedicine, rbChinesePatentMedicine, rbHealthProduct, rbWesternMedicine,
          rgClassification, rltCategory, binding_searchHead, searchIcon, tvCategorySelect, tvCount,
          tvSearchTips1, tvSearchTips2, tvStorehouseSelect, vShadow);
    }
    // Reached only through a break, so id holds the one lookup that failed. getResourceName
    // renders it as package:type/entry text, for example ending in id/vShadow when only that last
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
