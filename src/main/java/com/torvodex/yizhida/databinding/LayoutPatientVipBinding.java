/*
 * Exposes the seven child views of the patient VIP layout as typed fields. These include a plain
 * RecyclerView, an LRecyclerView, an ImageView and two text views. As with the report layout,
 * inflate adds the layout's views directly to a required parent, and bind adopts that parent as
 * the root. bind checks all seven ids in order and throws with the name of the first absent one,
 * so a returned binding always has every field set.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.torvodex.yizhida.R;

import java.util.Objects;

public final class LayoutPatientVipBinding implements ViewBinding {
  /**
   * A plain View with no cast, because the root is simply the container bind was given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView lrvTag;

  @NonNull
  public final LRecyclerView lrvVipGroup;

  @NonNull
  public final LinearLayout rlNone;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchPromptTitle;

  @NonNull
  public final TextView searchPromptValue;

  @NonNull
  public final View vDiv;

  /**
   * Private so that only a fully successful bind can create an instance.
   */
  private LayoutPatientVipBinding(@NonNull View rootView, @NonNull RecyclerView lrvTag,
      @NonNull LRecyclerView lrvVipGroup, @NonNull LinearLayout rlNone,
      @NonNull ImageView searchIcon, @NonNull TextView searchPromptTitle,
      @NonNull TextView searchPromptValue, @NonNull View vDiv) {
    this.rootView = rootView;
    this.lrvTag = lrvTag;
    this.lrvVipGroup = lrvVipGroup;
    this.rlNone = rlNone;
    this.searchIcon = searchIcon;
    this.searchPromptTitle = searchPromptTitle;
    this.searchPromptValue = searchPromptValue;
    this.vDiv = vDiv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPatientVipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the parent both receives the views and becomes
    // getRoot().
    Objects.requireNonNull(parent, "parent");
    // With a non-null root the inflater attaches the new views to parent, so bind below searches
    // the parent.
    inflater.inflate(R.layout.layout_patient_vip, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPatientVipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception below reports.
    int id;
    // For example, if lrvTag and lrvVipGroup are found but rl_none is not, the loop stops there
    // and the error names rl_none. Ids after rl_none are never checked.
    missingId: {
      id = R.id.lrvTag;
      RecyclerView lrvTag = ViewBindings.findChildViewById(rootView, id);
      if (lrvTag == null) {
        break missingId;
      }

      id = R.id.lrvVipGroup;
      LRecyclerView lrvVipGroup = ViewBindings.findChildViewById(rootView, id);
      if (lrvVipGroup == null) {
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

      id = R.id.vDiv;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      // The root is passed through uncast, so binding works on any container class holding the
      // seven ids.
      return new LayoutPatientVipBinding(rootView, lrvTag, lrvVipGroup, rlNone, searchIcon,
          searchPromptTitle, searchPromptValue, vDiv);
    }
    // Gives a name like package:id/vDiv in place of the raw int, so the failure points at a
    // specific view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
