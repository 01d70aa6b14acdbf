/*
 * Binds the item_search_vip_member layout into an object exposing each of its views as a final
 * field: a ConstraintLayout root containing a nested ConstraintLayout, five ImageViews and four
 * TextViews. The inflate overloads build the view tree and call bind. bind resolves all ten ids
 * one after another and calls the private constructor only after every lookup succeeds. The first
 * id not found stops the search and becomes the subject of the thrown exception, so no binding
 * ever has a null field.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemSearchVipMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested ConstraintLayout found by the cl id. It is distinct from the private root,
   * which bind obtains by casting rootView itself.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivWX;

  @NonNull
  public final TextView tvAgeGender;

  @NonNull
  public final TextView tvIDCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemSearchVipMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView ivHome, @NonNull ImageView ivLevel,
      @NonNull ImageView ivPhone, @NonNull ImageView ivSearch, @NonNull ImageView ivWX,
      @NonNull TextView tvAgeGender, @NonNull TextView tvIDCard, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivHome = ivHome;
    this.ivLevel = ivLevel;
    this.ivPhone = ivPhone;
    this.ivSearch = ivSearch;
    this.ivWX = ivWX;
    this.tvAgeGender = tvAgeGender;
    this.tvIDCard = tvIDCard;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchVipMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attach drops the root element's layout_ attributes. The
    // container's default params apply when a caller later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so the root gets matching layout params. Attaching is
    // left to addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_vip_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchVipMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl;
      // findChildViewById searches the root's children and their descendants, so the cl id must
      // sit below the root. The root itself carrying cl would not satisfy this lookup.
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivWX;
      ImageView ivWX = ViewBindings.findChildViewById(rootView, id);
      if (ivWX == null) {
        break missingId;
      }

      // The text lookups follow the images in the same pattern. Across the ten sequential checks,
      // a layout missing only tvPhone still makes nine successful lookups before throwing.
      id = R.id.tvAgeGender;
      TextView tvAgeGender = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeGender == null) {
        break missingId;
      }

      id = R.id.tvIDCard;
      TextView tvIDCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIDCard == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Because the root is cast last, a ClassCastException for a non-ConstraintLayout root can
      // only occur once all ten children have been found.
      return new ItemSearchVipMemberBinding((ConstraintLayout) rootView, cl, ivHome, ivLevel,
          ivPhone, ivSearch, ivWX, tvAgeGender, tvIDCard, tvName, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
