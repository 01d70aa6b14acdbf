/*
 * Ties the views of the activity_search_result layout to typed final fields, including two nested
 * bindings, one for the search header and one for the prompt area. The inflate methods inflate
 * without attaching, add the root to a parent on request, and pass it to bind. bind finds each
 * required view in order and wraps the two included views in their own bindings. It throws for the
 * first id that is missing, so a returned binding always has every view in place.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.ResizeLinearLayout;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final ResizeLinearLayout rootView;

  @NonNull
  public final ImageView addPerson;

  @NonNull
  public final RelativeLayout addPersonLayout;

  @NonNull
  public final View center;

  @NonNull
  public final ResizeLinearLayout layoutRootSearchPatient;

  @NonNull
  public final LayoutSearchBlueBgBinding searchHead;

  /**
   * A nested binding built from the search_prompt view, so the prompt's children are reached
   * through this object, not through ids on the root.
   */
  @NonNull
  public final LayoutSearchPatientPromptBinding searchPrompt;

  @NonNull
  public final ListView searchResultListview;

  @NonNull
  public final TextView tvChatTips;

  /**
   * Private, so a binding is never built by hand, only by bind after all its lookups have passed.
   */
  private ActivitySearchResultBinding(@NonNull ResizeLinearLayout rootView,
      @NonNull ImageView addPerson, @NonNull RelativeLayout addPersonLayout, @NonNull View center,
      @NonNull ResizeLinearLayout layoutRootSearchPatient,
      @NonNull LayoutSearchBlueBgBinding searchHead,
      @NonNull LayoutSearchPatientPromptBinding searchPrompt, @NonNull ListView searchResultListview,
      @NonNull TextView tvChatTips) {
    this.rootView = rootView;
    this.addPerson = addPerson;
    this.addPersonLayout = addPersonLayout;
    this.center = center;
    this.layoutRootSearchPatient = layoutRootSearchPatient;
    this.searchHead = searchHead;
    this.searchPrompt = searchPrompt;
    this.searchResultListview = searchResultListview;
    this.tvChatTips = tvChatTips;
  }

  @Override
  @NonNull
  public ResizeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root; attaching, if asked for,
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.add_person;
      ImageView addPerson = ViewBindings.findChildViewById(rootView, id);
      if (addPerson == null) {
        break missingId;
      }

      id = R.id.add_person_layout;
      RelativeLayout addPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPersonLayout == null) {
        break missingId;
      }

      id = R.id.center;
      // Fetched as a bare View because no narrower type is needed; any view with this id satisfies
      // the lookup.
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      // The root doubles as this field; the cast throws ClassCastException if the layout's root is
      // of another class.
      ResizeLinearLayout layoutRootSearchPatient = (ResizeLinearLayout) rootView;

      id = R.id.search_head;
      View searchHead = ViewBindings.findChildViewById(rootView, id);
      if (searchHead == null) {
        break missingId;
      }
      LayoutSearchBlueBgBinding binding_searchHead = LayoutSearchBlueBgBinding.bind(searchHead);

      id = R.id.search_prompt;
      View searchPrompt = ViewBindings.findChildViewById(rootView, id);
      if (searchPrompt == null) {
        break missingId;
      }
      // Built only after search_head has passed, so a fault in the header surfaces before the
      // prompt is examined.
      LayoutSearchPatientPromptBinding binding_searchPrompt = LayoutSearchPatientPromptBinding.bind(searchPrompt);

      id = R.id.search_result_listview;
      ListView searchResultListview = ViewBindings.findChildViewById(rootView, id);
      if (searchResultListview == null) {
        break missingId;
      }

      id = R.id.tvChatTips;
      TextView tvChatTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTips == null) {
        break missingId;
      }

      return new ActivitySearchResultBinding((ResizeLinearLayout) rootView, addPerson,
          addPersonLayout, center, layoutRootSearchPatient, binding_searchHead, binding_searchPrompt,
          searchResultListview, tvChatTips);
    }
    // The id left by the break names the failing view: if only tvChatTips is absent, the message
    // ends in id/tvChatTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
