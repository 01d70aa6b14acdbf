/*
 * Binds the activity_guide_screen_setting layout: a ConstraintLayout root with a title-bar
 * include, a SuperSwipeRefreshLayout, a LuRecyclerView, the rl_none LinearLayout, and a search
 * icon with two search prompt TextViews. inflate builds the tree unattached and passes it to bind.
 * bind checks seven ids in order and either returns a binding holding all of them or throws a
 * NullPointerException for the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.SuperSwipeRefreshLayout;

public final class ActivityGuideScreenSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included title bar's own binding, not a plain view, so its children are reached
   * through that binding.
   */
  @NonNull
  public final LayoutTitleBarBinding ilTitleBar;

  /**
   * The declared project view types must match the layout; a view of another class under the same
   * id fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final SuperSwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlNone;

  @NonNull
  public final LuRecyclerView rv;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchPromptTitle;

  @NonNull
  public final TextView searchPromptValue;

  private ActivityGuideScreenSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBarBinding ilTitleBar,
      @NonNull SuperSwipeRefreshLayout refreshLayout, @NonNull LinearLayout rlNone,
      @NonNull LuRecyclerView rv, @NonNull ImageView searchIcon,
      @NonNull TextView searchPromptTitle, @NonNull TextView searchPromptValue) {
    this.rootView = rootView;
    this.ilTitleBar = ilTitleBar;
    this.refreshLayout = refreshLayout;
    this.rlNone = rlNone;
    this.rv = rv;
    this.searchIcon = searchIcon;
    this.searchPromptTitle = searchPromptTitle;
    this.searchPromptValue = searchPromptValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideScreenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideScreenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. Attaching is done by hand after
    // inflation, so attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_guide_screen_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideScreenSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // id is updated before every lookup, so whichever check breaks out, id names the view that
      // was not found.
      id = R.id.ilTitleBar;
      View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
      // The include is bound right after its view is found, and before refreshLayout and the rest
      // are checked. An exception from that nested bind passes through as is.
      LayoutTitleBarBinding binding_ilTitleBar = LayoutTitleBarBinding.bind(ilTitleBar);

      id = R.id.refreshLayout;
      SuperSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_none;
      LinearLayout rlNone = ViewBindings.findChildViewById(rootView, id);
      if (rlNone == null) {
        break missingId;
      }

      id = R.id.rv;
      LuRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_icon;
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

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityGuideScreenSettingBinding((ConstraintLayout) rootView, binding_ilTitleBar,
          refreshLayout, rlNone, rv, searchIcon, searchPromptTitle, searchPromptValue);
    }
    // For example, a missing search_prompt_title stops the lookups before search_prompt_value and
    // yields "Missing required view with ID: " plus the full resource name, such as
    // <package>:id/search_prompt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
