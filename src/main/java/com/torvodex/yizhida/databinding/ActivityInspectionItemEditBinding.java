/*
 * Binds the views of the activity_inspection_item_edit layout to typed final fields. inflate
 * creates the tree without attaching it, adds it to a parent if asked, and then calls bind. bind
 * searches for thirteen required ids in a fixed order and builds the binding only when every one
 * resolves. If any id is missing, bind throws NullPointerException carrying that id's resource
 * name, so a binding never exists with a null field.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

/**
 * Each public field is the view found under the matching id, typed to the widget class that bind's
 * lookup expects.
 */
public final class ActivityInspectionItemEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addPerson;

  @NonNull
  public final Button btnPinyinCode;

  @NonNull
  public final Button btnWubiCode;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etPinyinBriefCode;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etWubiBriefCode;

  @NonNull
  public final LinearLayout lltAssociatedUsage;

  @NonNull
  public final LinearLayout lltComment;

  @NonNull
  public final LinearLayout lltFeeDisplay;

  @NonNull
  public final RelativeLayout rltAddFeeItem;

  @NonNull
  public final TextView tvAssociatedUsage;

  @NonNull
  public final TextView tvSinglePrice;

  /**
   * Reachable only from bind, which supplies views it has already checked as non-null.
   */
  private ActivityInspectionItemEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addPerson, @NonNull Button btnPinyinCode, @NonNull Button btnWubiCode,
      @NonNull EditText etComment, @NonNull EditText etPinyinBriefCode, @NonNull EditText etTitle,
      @NonNull EditText etWubiBriefCode, @NonNull LinearLayout lltAssociatedUsage,
      @NonNull LinearLayout lltComment, @NonNull LinearLayout lltFeeDisplay,
      @NonNull RelativeLayout rltAddFeeItem, @NonNull TextView tvAssociatedUsage,
      @NonNull TextView tvSinglePrice) {
    this.rootView = rootView;
    this.addPerson = addPerson;
    this.btnPinyinCode = btnPinyinCode;
    this.btnWubiCode = btnWubiCode;
    this.etComment = etComment;
    this.etPinyinBriefCode = etPinyinBriefCode;
    this.etTitle = etTitle;
    this.etWubiBriefCode = etWubiBriefCode;
    this.lltAssociatedUsage = lltAssociatedUsage;
    this.lltComment = lltComment;
    this.lltFeeDisplay = lltFeeDisplay;
    this.rltAddFeeItem = rltAddFeeItem;
    this.tvAssociatedUsage = tvAssociatedUsage;
    this.tvSinglePrice = tvSinglePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectionItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; false keeps the returned view as the
    // layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.activity_inspection_item_edit, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionItemEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found; reaching the end of the block means all thirteen were found.
    missingId: {
      id = R.id.add_person;
      ImageView addPerson = ViewBindings.findChildViewById(rootView, id);
      if (addPerson == null) {
        break missingId;
      }

      id = R.id.btn_pinyin_code;
      Button btnPinyinCode = ViewBindings.findChildViewById(rootView, id);
      if (btnPinyinCode == null) {
        break missingId;
      }

      id = R.id.btn_wubi_code;
      Button btnWubiCode = ViewBindings.findChildViewById(rootView, id);
      if (btnWubiCode == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.et_pinyin_brief_code;
      EditText etPinyinBriefCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinyinBriefCode == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_wubi_brief_code;
      EditText etWubiBriefCode = ViewBindings.findChildViewById(rootView, id);
      if (etWubiBriefCode == null) {
        break missingId;
      }

      id = R.id.llt_associated_usage;
      LinearLayout lltAssociatedUsage = ViewBindings.findChildViewById(rootView, id);
      if (lltAssociatedUsage == null) {
        break missingId;
      }

      id = R.id.llt_comment;
      LinearLayout lltComment = ViewBindings.findChildViewById(rootView, id);
      if (lltComment == null) {
        break missingId;
      }

      id = R.id.llt_fee_display;
      LinearLayout lltFeeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (lltFeeDisplay == null) {
        break missingId;
      }

      id = R.id.rlt_add_fee_item;
      RelativeLayout rltAddFeeItem = ViewBindings.findChildViewById(rootView, id);
      if (rltAddFeeItem == null) {
        break missingId;
      }

      id = R.id.tv_associated_usage;
      TextView tvAssociatedUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociatedUsage == null) {
        break missingId;
      }

      id = R.id.tv_single_price;
      TextView tvSinglePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSinglePrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even after all
      // lookups succeeded.
      return new ActivityInspectionItemEditBinding((LinearLayout) rootView, addPerson, btnPinyinCode,
          btnWubiCode, etComment, etPinyinBriefCode, etTitle, etWubiBriefCode, lltAssociatedUsage,
          lltComment, lltFeeDisplay, rltAddFeeItem, tvAssociatedUsage, tvSinglePrice);
    }
    // Only reached through a break, so id is the first id that did not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
