/*
 * Gives typed access to the views of the activity_medicine_provider layout, including a search
 * header bound as its own nested binding, a search history group and label view, a navigation
 * RadioGroup and a cart count label. Both inflate overloads build the tree and pass its root to
 * bind. bind checks each required child in a fixed order and throws on the first one missing,
 * naming its resource. Once every lookup succeeds, the private constructor stores the views, and
 * getRoot returns the root as a RelativeLayout. The root appears twice, as the private rootView
 * and as the public rltRoot field.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.torvodex.yizhida.R;

/**
 * Created only by bind, directly or through inflate, since the constructor is private.
 */
public final class ActivityMedicineProviderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Group groupSearchHistory;

  @NonNull
  public final LabelsView historyLabels;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearHistory;

  @NonNull
  public final ImageView ivProvider;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivShoppingCart;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RadioGroup rgNavigation;

  /**
   * Refers to the same object as rootView and getRoot; bind obtains it by casting the root, not by
   * a child lookup.
   */
  @NonNull
  public final RelativeLayout rltRoot;

  /**
   * Nested binding for the search header, built in bind from the view found under search_head.
   */
  @NonNull
  public final LayoutSingleSearchBlueBgBinding searchHead;

  @NonNull
  public final TextView tvBack;

  /**
   * Declared as AppCompatTextView, so the view under tvCartCount must be one or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvMostSearch;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvProviderInfo;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewProvider;

  @NonNull
  public final View viewSearchTips;

  /**
   * Assigns the fields in parameter order, which must match the call at the end of bind; several
   * neighbours share the TextView or View type, so a swap would still compile.
   */
  private ActivityMedicineProviderBinding(@NonNull RelativeLayout rootView,
      @NonNull Group groupSearchHistory, @NonNull LabelsView historyLabels,
      @NonNull ImageView ivBack, @NonNull ImageView ivClearHistory,
      @NonNull ImageView ivProvider, @NonNull ImageView ivService,
      @NonNull ImageView ivShoppingCart, @NonNull RelativeLayout layoutContent,
      @NonNull RadioGroup rgNavigation, @NonNull RelativeLayout rltRoot,
      @NonNull LayoutSingleSearchBlueBgBinding searchHead, @NonNull TextView tvBack,
      @NonNull AppCompatTextView tvCartCount, @NonNull TextView tvHistory,
      @NonNull TextView tvMostSearch, @NonNull TextView tvProvider,
      @NonNull TextView tvProviderInfo, @NonNull View viewBg, @NonNull View viewDivider,
      @NonNull View viewProvider, @NonNull View viewSearchTips) {
    this.rootView = rootView;
    this.groupSearchHistory = groupSearchHistory;
    this.historyLabels = historyLabels;
    this.ivBack = ivBack;
    this.ivClearHistory = ivClearHistory;
    this.ivProvider = ivProvider;
    this.ivService = ivService;
    this.ivShoppingCart = ivShoppingCart;
    this.layoutContent = layoutContent;
    this.rgNavigation = rgNavigation;
    this.rltRoot = rltRoot;
    this.searchHead = searchHead;
    this.tvBack = tvBack;
    this.tvCartCount = tvCartCount;
    this.tvHistory = tvHistory;
    this.tvMostSearch = tvMostSearch;
    this.tvProvider = tvProvider;
    this.tvProviderInfo = tvProviderInfo;
    this.viewBg = viewBg;
    this.viewDivider = viewDivider;
    this.viewProvider = viewProvider;
    this.viewSearchTips = viewSearchTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicineProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one, so its own layout_ attributes are
    // not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicineProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root itself, so passing attachToParent true with a null
    // parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_medicine_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicineProviderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.groupSearchHistory;
      Group groupSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchHistory == null) {
        break missingId;
      }

      id = R.id.historyLabels;
      LabelsView historyLabels = ViewBindings.findChildViewById(rootView, id);
      if (historyLabels == null) {
        break missingId;
      }

      // Several ids are snake_case (iv_back, layout_content, rg_navigation, search_head) while the
      // fields are camelCase; renaming an id in the layout means changing the matching R.id
      // reference here.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClearHistory;
      ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.id.ivProvider;
      ImageView ivProvider = ViewBindings.findChildViewById(rootView, id);
      if (ivProvider == null) {
        break missingId;
      }

      id = R.id.ivService;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.ivShoppingCart;
      ImageView ivShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingCart == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rg_navigation;
      RadioGroup rgNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rgNavigation == null) {
        break missingId;
      }

      // rltRoot is the root view itself, taken by a cast with no lookup and no change to id, so it
      // can never be the reported missing view; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rltRoot = (RelativeLayout) rootView;

      id = R.id.search_head;
      View searchHead = ViewBindings.findChildViewById(rootView, id);
      if (searchHead == null) {
        break missingId;
      }
      // Reached only when searchHead is non-null, so the nested bind always gets a real view; only
      // the resulting binding is kept.
      LayoutSingleSearchBlueBgBinding binding_searchHead = LayoutSingleSearchBlueBgBinding.bind(searchHead);

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      AppCompatTextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvMostSearch;
      TextView tvMostSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvMostSearch == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tvProviderInfo;
      TextView tvProviderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderInfo == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewProvider;
      View viewProvider = ViewBindings.findChildViewById(rootView, id);
      if (viewProvider == null) {
        break missingId;
      }

      id = R.id.viewSearchTips;
      // This is the last check; a layout missing both viewBg and viewSearchTips reports viewBg,
      // since the block exits at the first null.
      View viewSearchTips = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchTips == null) {
        break missingId;
      }

      // rltRoot and the cast rootView passed here are the same object, and binding_searchHead
      // fills the searchHead slot in place of the raw view.
      return new ActivityMedicineProviderBinding((RelativeLayout) rootView, groupSearchHistory,
          historyLabels, ivBack, ivClearHistory, ivProvider, ivService, ivShoppingCart,
          layoutContent, rgNavigation, rltRoot, binding_searchHead, tvBack, tvCartCount, tvHistory,
          tvMostSearch, tvProvider, tvProviderInfo, viewBg, viewDivider, viewProvider,
          viewSearchTips);
    }
    // Produces a package:type/entry name, e.g. com.torvodex.yizhida:id/viewSearchTips, naming the
    // id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only by breaking out of missingId, because a full pass returns inside
    // the block; that is what lets the compiler accept id as assigned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
