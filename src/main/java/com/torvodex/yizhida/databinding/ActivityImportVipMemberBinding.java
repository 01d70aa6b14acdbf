/*
 * Binds the activity_import_vip_member layout: a ConstraintLayout root holding a title-bar
 * include, an LRecyclerView, the rl_none LinearLayout, a search icon and two search prompt
 * TextViews. inflate creates the tree unattached and delegates to bind. bind checks six ids in a
 * fixed order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.torvodex.yizhida.R;

public final class ActivityImportVipMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the include's own binding, created inside bind, so title bar views are reached through
   * it.
   */
  @NonNull
  public final LayoutTitleBarBinding ilTitleBar;

  @NonNull
  public final LRecyclerView lrv;

  @NonNull
  public final LinearLayout rlNone;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchPromptTitle;

  @NonNull
  public final TextView searchPromptValue;

  private ActivityImportVipMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBarBinding ilTitleBar, @NonNull LRecyclerView lrv,
      @NonNull LinearLayout rlNone, @NonNull ImageView searchIcon,
      @NonNull TextView searchPromptTitle, @NonNull TextView searchPromptValue) {
    this.rootView = rootView;
    this.ilTitleBar = ilTitleBar;
    this.lrv = lrv;
    this.rlNone = rlNone;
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
  public static ActivityImportVipMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout parameters at inflation. Attaching is a separate addView
    // call, so true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_import_vip_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportVipMemberBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // Assigning id ahead of each lookup keeps it equal to the id just searched, which is what
      // the error path reads after a break.
      id = R.id.ilTitleBar;
      View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
      // The nested binding is built before lrv and the later ids are looked up. Anything it throws
      // passes through without this method's missing-view message.
      LayoutTitleBarBinding binding_ilTitleBar = LayoutTitleBarBinding.bind(ilTitleBar);

      id = R.id.lrv;
      LRecyclerView lrv = ViewBindings.findChildViewById(rootView, id);
      if (lrv == null) {
        break missingId;
      }

      id = R.id.rl_none;
      LinearLayout rlNone = ViewBindings.findChildViewById(rootView, id);
      if (rlNone == null) {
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivityImportVipMemberBinding((ConstraintLayout) rootView, binding_ilTitleBar,
          lrv, rlNone, searchIcon, searchPromptTitle, searchPromptValue);
    }
    // For example, with lrv absent, the last id set is R.id.lrv, and the message becomes "Missing
    // required view with ID: " plus its full resource name, such as <package>:id/lrv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
