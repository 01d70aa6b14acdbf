/*
 * Wraps the view tree inflated from R.layout.layout_common_patient_detail in a typed holder with
 * direct references to 26 of its child views, so callers avoid repeated id lookups. Creation
 * always runs inflate, then bind, then the private constructor. inflate builds the tree and may
 * attach it to a parent. bind resolves every required child by id and hands them to the
 * constructor, which stores them. bind throws if any id is absent, so a returned instance has
 * every field set. The fields are final, so an instance stays tied to the one tree it was bound
 * from.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torvodex.yizhida.R;

public final class LayoutCommonPatientDetailBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout because bind casts the view it receives to that type; a root of any
   * other class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMySets;

  @NonNull
  public final ImageView ivTagFive;

  @NonNull
  public final ImageView ivTagFour;

  @NonNull
  public final ImageView ivTagOne;

  @NonNull
  public final ImageView ivTagSeven;

  @NonNull
  public final ImageView ivTagSix;

  @NonNull
  public final ImageView ivTagThree;

  @NonNull
  public final ImageView ivTagTwo;

  /**
   * bind assigns its lookup to this declared type, so a view of an unrelated class under llt_tab
   * makes bind throw ClassCastException instead of returning a holder.
   */
  @NonNull
  public final HorizontalScrollView lltTab;

  @NonNull
  public final AppCompatTextView tvMySets;

  @NonNull
  public final AppCompatTextView tvTabFive;

  @NonNull
  public final AppCompatTextView tvTabFour;

  @NonNull
  public final AppCompatTextView tvTabOne;

  @NonNull
  public final AppCompatTextView tvTabSeven;

  @NonNull
  public final AppCompatTextView tvTabSix;

  @NonNull
  public final AppCompatTextView tvTabThree;

  @NonNull
  public final AppCompatTextView tvTabTwo;

  @NonNull
  public final View viewMySetsTab;

  @NonNull
  public final View viewTabFive;

  @NonNull
  public final View viewTabFour;

  @NonNull
  public final View viewTabOne;

  @NonNull
  public final View viewTabSeven;

  @NonNull
  public final View viewTabSix;

  @NonNull
  public final View viewTabThree;

  @NonNull
  public final View viewTabTwo;

  /**
   * Held as a plain ViewPager reference; this class sets no adapter or page on it, so callers
   * configure it after binding.
   */
  @NonNull
  public final ViewPager viewpagerPersonal;

  /**
   * Private, so bind is the only way to build an instance. The arguments are stored without checks
   * because bind has already rejected every null lookup before calling here.
   */
  private LayoutCommonPatientDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMySets, @NonNull ImageView ivTagFive, @NonNull ImageView ivTagFour,
      @NonNull ImageView ivTagOne, @NonNull ImageView ivTagSeven, @NonNull ImageView ivTagSix,
      @NonNull ImageView ivTagThree, @NonNull ImageView ivTagTwo,
      @NonNull HorizontalScrollView lltTab, @NonNull AppCompatTextView tvMySets,
      @NonNull AppCompatTextView tvTabFive, @NonNull AppCompatTextView tvTabFour,
      @NonNull AppCompatTextView tvTabOne, @NonNull AppCompatTextView tvTabSeven,
      @NonNull AppCompatTextView tvTabSix, @NonNull AppCompatTextView tvTabThree,
      @NonNull AppCompatTextView tvTabTwo, @NonNull View viewMySetsTab, @NonNull View viewTabFive,
      @NonNull View viewTabFour, @NonNull View viewTabOne, @NonNull View viewTabSeven,
      @NonNull View viewTabSix, @NonNull View viewTabThree, @NonNull View viewTabTwo,
      @NonNull ViewPager viewpagerPersonal) {
    this.rootView = rootView;
    this.ivMySets = ivMySets;
    this.ivTagFive = ivTagFive;
    this.ivTagFour = ivTagFour;
    this.ivTagOne = ivTagOne;
    this.ivTagSeven = ivTagSeven;
    this.ivTagSix = ivTagSix;
    this.ivTagThree = ivTagThree;
    this.ivTagTwo = ivTagTwo;
    this.lltTab = lltTab;
    this.tvMySets = tvMySets;
    this.tvTabFive = tvTabFive;
    this.tvTabFour = tvTabFour;
    this.tvTabOne = tvTabOne;
    this.tvTabSeven = tvTabSeven;
    this.tvTabSix = tvTabSix;
    this.tvTabThree = tvTabThree;
    this.tvTabTwo = tvTabTwo;
    this.viewMySetsTab = viewMySetsTab;
    this.viewTabFive = viewTabFive;
    this.viewTabFour = viewTabFour;
    this.viewTabOne = viewTabOne;
    this.viewTabSeven = viewTabSeven;
    this.viewTabSix = viewTabSix;
    this.viewTabThree = viewTabThree;
    this.viewTabTwo = viewTabTwo;
    this.viewpagerPersonal = viewpagerPersonal;
  }

  /**
   * Returns the same RelativeLayout that bind received. Callers attach this view to a hierarchy or
   * set it as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root comes back detached and its XML layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static LayoutCommonPatientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it. With attachToParent false, parent may be null and serves only as context for the
   * inflater.
   */
  @NonNull
  public static LayoutCommonPatientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when the caller wants attaching. LayoutInflater.inflate with attach set
    // to true returns the parent, but bind needs the layout's own root. Attaching is therefore
    // done by hand just below, while parent still supplies layout parameters here.
    View root = inflater.inflate(R.layout.layout_common_patient_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order inside the labeled block missingId. The first
   * null lookup breaks out with id still holding that child's id, which skips the constructor and
   * reaches the throw. Only when all 26 lookups succeed does the block return.
   */
  @NonNull
  public static LayoutCommonPatientDetailBinding bind(@NonNull View rootView) {
    // Declared outside the block so that the value last assigned survives the break and identifies
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.ivMySets;
      // findChildViewById returns a generic type inferred from this declaration, so a cast to
      // ImageView happens here. A view of an unrelated class under this id throws
      // ClassCastException rather than yielding null.
      ImageView ivMySets = ViewBindings.findChildViewById(rootView, id);
      if (ivMySets == null) {
        break missingId;
      }

      id = R.id.iv_tag_five;
      ImageView ivTagFive = ViewBindings.findChildViewById(rootView, id);
      if (ivTagFive == null) {
        break missingId;
      }

      id = R.id.iv_tag_four;
      ImageView ivTagFour = ViewBindings.findChildViewById(rootView, id);
      if (ivTagFour == null) {
        break missingId;
      }

      id = R.id.iv_tag_one;
      ImageView ivTagOne = ViewBindings.findChildViewById(rootView, id);
      if (ivTagOne == null) {
        break missingId;
      }

      id = R.id.iv_tag_seven;
      ImageView ivTagSeven = ViewBindings.findChildViewById(rootView, id);
      if (ivTagSeven == null) {
        break missingId;
      }

      id = R.id.iv_tag_six;
      ImageView ivTagSix = ViewBindings.findChildViewById(rootView, id);
      if (ivTagSix == null) {
        break missingId;
      }

      id = R.id.iv_tag_three;
      ImageView ivTagThree = ViewBindings.findChildViewById(rootView, id);
      if (ivTagThree == null) {
        break missingId;
      }

      id = R.id.iv_tag_two;
      ImageView ivTagTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTagTwo == null) {
        break missingId;
      }

      id = R.id.llt_tab;
      HorizontalScrollView lltTab = ViewBindings.findChildViewById(rootView, id);
      if (lltTab == null) {
        break missingId;
      }

      id = R.id.tvMySets;
      AppCompatTextView tvMySets = ViewBindings.findChildViewById(rootView, id);
      if (tvMySets == null) {
        break missingId;
      }

      id = R.id.tv_tab_five;
      AppCompatTextView tvTabFive = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFive == null) {
        break missingId;
      }

      id = R.id.tv_tab_four;
      AppCompatTextView tvTabFour = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFour == null) {
        break missingId;
      }

      id = R.id.tv_tab_one;
      AppCompatTextView tvTabOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTabOne == null) {
        break missingId;
      }

      id = R.id.tv_tab_seven;
      AppCompatTextView tvTabSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSeven == null) {
        break missingId;
      }

      id = R.id.tv_tab_six;
      AppCompatTextView tvTabSix = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSix == null) {
        break missingId;
      }

      id = R.id.tv_tab_three;
      AppCompatTextView tvTabThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTabThree == null) {
        break missingId;
      }

      id = R.id.tv_tab_two;
      AppCompatTextView tvTabTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTwo == null) {
        break missingId;
      }

      id = R.id.viewMySetsTab;
      View viewMySetsTab = ViewBindings.findChildViewById(rootView, id);
      if (viewMySetsTab == null) {
        break missingId;
      }

      id = R.id.view_tab_five;
      View viewTabFive = ViewBindings.findChildViewById(rootView, id);
      if (viewTabFive == null) {
        break missingId;
      }

      id = R.id.view_tab_four;
      View viewTabFour = ViewBindings.findChildViewById(rootView, id);
      if (viewTabFour == null) {
        break missingId;
      }

      id = R.id.view_tab_one;
      View viewTabOne = ViewBindings.findChildViewById(rootView, id);
      if (viewTabOne == null) {
        break missingId;
      }

      id = R.id.view_tab_seven;
      View viewTabSeven = ViewBindings.findChildViewById(rootView, id);
      if (viewTabSeven == null) {
        break missingId;
      }

      id = R.id.view_tab_six;
      View viewTabSix = ViewBindings.findChildViewById(rootView, id);
      if (viewTabSix == null) {
        break missingId;
      }

      id = R.id.view_tab_three;
      View viewTabThree = ViewBindings.findChildViewById(rootView, id);
      if (viewTabThree == null) {
        break missingId;
      }

      id = R.id.view_tab_two;
      View viewTabTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTabTwo == null) {
        break missingId;
      }

      id = R.id.viewpager_personal;
      ViewPager viewpagerPersonal = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPersonal == null) {
        break missingId;
      }

      // The cast of the root runs only after every child lookup has passed, so a missing child is
      // reported before a wrong root type would be.
      return new LayoutCommonPatientDetailBinding((RelativeLayout) rootView, ivMySets, ivTagFive,
          ivTagFour, ivTagOne, ivTagSeven, ivTagSix, ivTagThree, ivTagTwo, lltTab, tvMySets,
          tvTabFive, tvTabFour, tvTabOne, tvTabSeven, tvTabSix, tvTabThree, tvTabTwo, viewMySetsTab,
          viewTabFive, viewTabFour, viewTabOne, viewTabSeven, viewTabSix, viewTabThree, viewTabTwo,
          viewpagerPersonal);
    }
    // Example: if both iv_tag_five and tv_tab_one were absent, the break occurs at iv_tag_five
    // because it is looked up first. getResourceName turns that id into a name of the form
    // package:id/iv_tag_five for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception that names the id, rather than returning null, means callers never
    // receive a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
