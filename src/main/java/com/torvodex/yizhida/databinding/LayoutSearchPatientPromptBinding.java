/*
 * Binds the layout_search_patient_prompt resource, whose LinearLayout root contains a search icon
 * and two TextViews for a title and a value. The inflate overloads build the tree and send its
 * root to bind. Bind resolves each child id in order and throws on the first missing one. Its
 * lookups use the same ids as LayoutSearchDrugPromptBinding, so one layout change to those ids
 * affects both bindings.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutSearchPatientPromptBinding implements ViewBinding
{
  private final LinearLayout rootView;

  public final ImageView searchIcon;

  public final TextView searchPromptTitle;

  public final TextView searchPromptValue;

  private LayoutSearchPatientPromptBinding(LinearLayout rootView, ImageView searchIcon,
                                           TextView searchPromptTitle, TextView searchPromptValue) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.searchPromptTitle = searchPromptTitle;
    this.searchPromptValue = searchPromptValue;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchPatientPromptBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The result is detached and carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchPatientPromptBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and attaching with addView afterward means a null parent is fine unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_patient_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchPatientPromptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_prompt_title;
      // The title and value are both TextViews found by separate ids. Swapping the ids in the
      // layout would swap which field shows which view.
      TextView searchPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchPromptTitle == null) {
        break missingId;
      }

      id = R.id.search_prompt_value;
      TextView searchPromptValue = ViewBindings.findChildViewById(rootView, id);
      if (searchPromptValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The three children go to the constructor in
      // the order looked up.
      return new LayoutSearchPatientPromptBinding((LinearLayout) rootView, searchIcon,
          searchPromptTitle, searchPromptValue);
    }
    // With all ids present except R.id.search_prompt_value, the loop of checks ends there and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
