/*
 * Binds the treatment report layout to typed fields. Its ConstraintLayout root holds a title bar,
 * start and end time text views, charge type and provider labels, a main list, and a popup list
 * with its background and group. Two included layouts, the time selector and the search head, are
 * exposed as their own bindings rather than as bare views. Both inflate overloads end in bind,
 * which finds each required child by ID in a fixed order. At the first one missing, bind throws
 * NullPointerException naming it; otherwise it returns one binding holding all of them.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityTreatmentReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root itself without a lookup.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout cltTitle;

  /**
   * A ConstraintLayout Group. It is found like any other child and must exist in the layout, or
   * binding fails.
   */
  @NonNull
  public final Group groupPopup;

  /**
   * Binding built from the view under R.id.ilTime, so the included time selector's children are
   * reached through it.
   */
  @NonNull
  public final IncludeTowTimeSelectBinding ilTime;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RecyclerView popupRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Binding built from the view under R.id.search_head, giving typed access to the included search
   * header.
   */
  @NonNull
  public final LayoutSearchWhiteBgBinding searchHead;

  @NonNull
  public final TextView tvChargeType;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewPopupBg;

  /**
   * Private, so instances come only from bind after every view has been found, and none of these
   * final fields is null.
   */
  private ActivityTreatmentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout cltTitle, @NonNull Group groupPopup,
      @NonNull IncludeTowTimeSelectBinding ilTime, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTime, @NonNull RecyclerView popupRecyclerView,
      @NonNull RecyclerView recyclerView, @NonNull LayoutSearchWhiteBgBinding searchHead,
      @NonNull TextView tvChargeType, @NonNull TextView tvEndTime, @NonNull TextView tvMiddle,
      @NonNull TextView tvProvider, @NonNull TextView tvStartTime, @NonNull View viewDivider,
      @NonNull View viewPopupBg) {
    this.rootView = rootView;
    this.cl = cl;
    this.cltTitle = cltTitle;
    this.groupPopup = groupPopup;
    this.ilTime = ilTime;
    this.ivBack = ivBack;
    this.llTime = llTime;
    this.popupRecyclerView = popupRecyclerView;
    this.recyclerView = recyclerView;
    this.searchHead = searchHead;
    this.tvChargeType = tvChargeType;
    this.tvEndTime = tvEndTime;
    this.tvMiddle = tvMiddle;
    this.tvProvider = tvProvider;
    this.tvStartTime = tvStartTime;
    this.viewDivider = viewDivider;
    this.viewPopupBg = viewPopupBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreatmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreatmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params only. The root is then
    // added by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_treatment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreatmentReportBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // The root needs no lookup, so cl is set before any break can happen; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.cltTitle;
      ConstraintLayout cltTitle = ViewBindings.findChildViewById(rootView, id);
      if (cltTitle == null) {
        break missingId;
      }

      id = R.id.groupPopup;
      Group groupPopup = ViewBindings.findChildViewById(rootView, id);
      if (groupPopup == null) {
        break missingId;
      }

      id = R.id.ilTime;
      // Looked up as a plain View and then wrapped; the nested bind runs only after the null
      // check.
      View ilTime = ViewBindings.findChildViewById(rootView, id);
      if (ilTime == null) {
        break missingId;
      }
      IncludeTowTimeSelectBinding binding_ilTime = IncludeTowTimeSelectBinding.bind(ilTime);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.popupRecyclerView;
      RecyclerView popupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (popupRecyclerView == null) {
        break missingId;
      }

      // Same lookup pattern as popupRecyclerView; the two lists are told apart only by their IDs.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_head;
      View searchHead = ViewBindings.findChildViewById(rootView, id);
      if (searchHead == null) {
        break missingId;
      }
      LayoutSearchWhiteBgBinding binding_searchHead = LayoutSearchWhiteBgBinding.bind(searchHead);

      id = R.id.tvChargeType;
      TextView tvChargeType = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeType == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvMiddle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewPopupBg;
      View viewPopupBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupBg == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as cl, so both fields hold
      // the same view.
      return new ActivityTreatmentReportBinding((ConstraintLayout) rootView, cl, cltTitle,
          groupPopup, binding_ilTime, ivBack, llTime, popupRecyclerView, recyclerView,
          binding_searchHead, tvChargeType, tvEndTime, tvMiddle, tvProvider, tvStartTime,
          viewDivider, viewPopupBg);
    }
    // getResourceName yields the package:type/entry form, for example
    // "com.torvodex.yizhida:id/viewPopupBg", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
