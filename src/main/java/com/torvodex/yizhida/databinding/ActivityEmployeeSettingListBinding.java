/*
 * Binds the activity_employee_setting_list layout, rooted at a RelativeLayout, to fourteen typed
 * fields covering a search bar, a type selector, an employee ListView and an empty-state
 * container. inflate builds the tree and passes it to bind, which fetches each child by id in a
 * fixed order and stops at the first absent one with a NullPointerException naming it. The binding
 * keeps no state beyond these references.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityEmployeeSettingListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RelativeLayout so callers get the root
   * without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final ImageView clearEdit;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ListView lvEmployee;

  @NonNull
  public final LinearLayout rlNone;

  @NonNull
  public final RelativeLayout rltSearchBg;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RelativeLayout searchEditLayout;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView searchLeftIcon;

  @NonNull
  public final TextView searchPromptTitle;

  @NonNull
  public final TextView searchPromptValue;

  @NonNull
  public final TextView tvType;

  /**
   * Declared as plain View, so bind only checks that the id exists and places no constraint on the
   * view's class.
   */
  @NonNull
  public final View vShadow;

  private ActivityEmployeeSettingListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clType, @NonNull ImageView clearEdit, @NonNull ImageView ivArrow,
      @NonNull ListView lvEmployee, @NonNull LinearLayout rlNone,
      @NonNull RelativeLayout rltSearchBg, @NonNull EditText searchEdit,
      @NonNull RelativeLayout searchEditLayout, @NonNull ImageView searchIcon,
      @NonNull ImageView searchLeftIcon, @NonNull TextView searchPromptTitle,
      @NonNull TextView searchPromptValue, @NonNull TextView tvType, @NonNull View vShadow) {
    this.rootView = rootView;
    this.clType = clType;
    this.clearEdit = clearEdit;
    this.ivArrow = ivArrow;
    this.lvEmployee = lvEmployee;
    this.rlNone = rlNone;
    this.rltSearchBg = rltSearchBg;
    this.searchEdit = searchEdit;
    this.searchEditLayout = searchEditLayout;
    this.searchIcon = searchIcon;
    this.searchLeftIcon = searchLeftIcon;
    this.searchPromptTitle = searchPromptTitle;
    this.searchPromptValue = searchPromptValue;
    this.tvType = tvType;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeSettingListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching to the addView below, which needs a non-null parent when
    // attachToParent is true; inflating against the parent still lets it build layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_employee_setting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeSettingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so any break leaves it on the missing view; for example,
    // if clType and clear_edit are found but ivArrow is not, the thrown message names ivArrow's
    // resource.
    missingId: {
      id = R.id.clType;
      // Assigning to a typed local casts the found view, so a view with this id but of another
      // class throws ClassCastException here rather than the missing-view error.
      ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      // Ids in this layout mix snake_case and camelCase; clear_edit becomes the field clearEdit,
      // and the lookup goes by the R.id constant alone, not the field name.
      id = R.id.clear_edit;
      ImageView clearEdit = ViewBindings.findChildViewById(rootView, id);
      if (clearEdit == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lv_employee;
      ListView lvEmployee = ViewBindings.findChildViewById(rootView, id);
      if (lvEmployee == null) {
        break missingId;
      }

      id = R.id.rl_none;
      LinearLayout rlNone = ViewBindings.findChildViewById(rootView, id);
      if (rlNone == null) {
        break missingId;
      }

      id = R.id.rltSearchBg;
      RelativeLayout rltSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (rltSearchBg == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_edit_layout;
      RelativeLayout searchEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchEditLayout == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_left_icon;
      ImageView searchLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchLeftIcon == null) {
        break missingId;
      }

      id = R.id.search_prompt_title;
      TextView searchPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchPromptTitle == null) {
        break missingId;
      }

      id = R.id.search_prompt_value;
      TextView searchPromptValue = ViewBindings.findChildViewById(rootView, id);
      if (searchPromptValue == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.vShadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout; a different root class throws
      // ClassCastException.
      return new ActivityEmployeeSettingListBinding((RelativeLayout) rootView, clType, clearEdit,
          ivArrow, lvEmployee, rlNone, rltSearchBg, searchEdit, searchEditLayout, searchIcon,
          searchLeftIcon, searchPromptTitle, searchPromptValue, tvType, vShadow);
    }
    // getResourceName converts the int id to its package:id/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
