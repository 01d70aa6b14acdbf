/*
 * Binds the activity_patient_template_list layout, a RelativeLayout root holding seven required
 * views, among them an EditText and an ExpandableListView, to typed final fields. Either inflate
 * method builds the tree and passes it to bind. bind looks up each id in turn and returns the
 * binding only when all seven exist; otherwise it throws with the first missing id's resource
 * name.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityPatientTemplateListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ExpandableListView lvExpand;

  @NonNull
  public final RelativeLayout searchEditLayout;

  @NonNull
  public final ImageView searchLeftIcon;

  @NonNull
  public final RelativeLayout title;

  /**
   * Private; bind is the only caller and passes each view already checked for null.
   */
  private ActivityPatientTemplateListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull EditText etSearch, @NonNull ImageView ivClear,
      @NonNull ExpandableListView lvExpand, @NonNull RelativeLayout searchEditLayout,
      @NonNull ImageView searchLeftIcon, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.back = back;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.lvExpand = lvExpand;
    this.searchEditLayout = searchEditLayout;
    this.searchLeftIcon = searchLeftIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; parent only supplies layout params unless
    // attachToParent is true. In that case a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_patient_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientTemplateListBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below lands on the throw after this block with id still set to the
    // failed lookup, so the message names that view and later ids are not checked.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.lv_expand;
      ExpandableListView lvExpand = ViewBindings.findChildViewById(rootView, id);
      if (lvExpand == null) {
        break missingId;
      }

      // search_edit_layout must be a RelativeLayout and search_left_icon an ImageView. A view of
      // another class under either id throws ClassCastException at the assignment.
      id = R.id.search_edit_layout;
      RelativeLayout searchEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchEditLayout == null) {
        break missingId;
      }

      id = R.id.search_left_icon;
      ImageView searchLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchLeftIcon == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only at construction, after all seven lookups, so a root that is not a
      // RelativeLayout is detected last.
      return new ActivityPatientTemplateListBinding((RelativeLayout) rootView, back, etSearch,
          ivClear, lvExpand, searchEditLayout, searchLeftIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
