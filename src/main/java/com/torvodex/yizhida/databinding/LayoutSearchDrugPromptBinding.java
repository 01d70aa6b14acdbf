/*
 * Binds the layout_search_drug_prompt resource: a LinearLayout root holding a search icon, a title
 * TextView and a value TextView. The inflate overloads create the tree and hand its root to bind.
 * Bind finds the three children in order and builds the holder, or throws naming the first absent
 * id. The ids are the same three used by LayoutSearchPatientPromptBinding, but each class inflates
 * its own layout resource.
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

public final class LayoutSearchDrugPromptBinding implements ViewBinding
{
  private final LinearLayout rootView;

  public final ImageView searchIcon;

  public final TextView searchPromptTitle;

  public final TextView searchPromptValue;

  private LayoutSearchDrugPromptBinding(LinearLayout rootView, ImageView searchIcon,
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
  public static LayoutSearchDrugPromptBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller must attach getRoot and the root gets no
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchDrugPromptBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. The addView below is the sole attach step, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_drug_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchDrugPromptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.search_icon;
      // The lookup type follows the variable. A view of another class under R.id.search_icon
      // throws ClassCastException rather than being reported missing.
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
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

      // The cast requires the layout root to be a LinearLayout.
      return new LayoutSearchDrugPromptBinding((LinearLayout) rootView, searchIcon,
          searchPromptTitle, searchPromptValue);
    }
    // If search_icon exists but search_prompt_title does not, id is R.id.search_prompt_title here.
    // The value lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
