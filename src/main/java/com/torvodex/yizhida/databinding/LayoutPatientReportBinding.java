/*
 * Gives typed access to the thirteen child views of the patient report layout, among them a search
 * EditText, several icons and an LRecyclerView. Unlike layouts that inflate into a detached root,
 * its only inflate writes the layout's views into a caller-supplied parent. bind then treats that
 * same parent as the root, so getRoot returns the container the caller passed in, not a new view.
 * bind looks up all thirteen ids in a fixed order and throws, naming the first one it cannot find.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.torvodex.yizhida.R;

import java.util.Objects;

public final class LayoutPatientReportBinding implements ViewBinding {
  /**
   * Declared as plain View because the root is whatever container was handed to bind; nothing here
   * requires a particular layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView clearEdit;

  @NonNull
  public final LRecyclerView lrv;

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
  public final TextView tvPush;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vShadow;

  /**
   * Private, so an instance exists only once bind has found every one of the thirteen views, and
   * every field is non-null.
   */
  private LayoutPatientReportBinding(@NonNull View rootView, @NonNull ImageView clearEdit,
      @NonNull LRecyclerView lrv, @NonNull LinearLayout rlNone,
      @NonNull RelativeLayout rltSearchBg, @NonNull EditText searchEdit,
      @NonNull RelativeLayout searchEditLayout, @NonNull ImageView searchIcon,
      @NonNull ImageView searchLeftIcon, @NonNull TextView searchPromptTitle,
      @NonNull TextView searchPromptValue, @NonNull TextView tvPush, @NonNull TextView tvType,
      @NonNull View vShadow) {
    this.rootView = rootView;
    this.clearEdit = clearEdit;
    this.lrv = lrv;
    this.rlNone = rlNone;
    this.rltSearchBg = rltSearchBg;
    this.searchEdit = searchEdit;
    this.searchEditLayout = searchEditLayout;
    this.searchIcon = searchIcon;
    this.searchLeftIcon = searchLeftIcon;
    this.searchPromptTitle = searchPromptTitle;
    this.searchPromptValue = searchPromptValue;
    this.tvPush = tvPush;
    this.tvType = tvType;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no attach flag and no detached variant: the layout's views always end up inside parent.
   */
  @NonNull
  public static LayoutPatientReportBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because both following lines depend on parent: it receives the inflated
    // views and then becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so the returned view is ignored. If parent
    // already held a view with one of these ids, the lookups in bind may find that view instead of
    // the new one.
    inflater.inflate(R.layout.layout_patient_report, parent);
    // Binding the parent rather than a freshly inflated child is what makes getRoot return the
    // caller's container.
    return bind(parent);
  }

  @NonNull
  public static LayoutPatientReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception below reports.
    int id;
    // Lookups follow the order below, so only the first gap is reported. For example, if every
    // view up to tvType is present but vShadow is absent, the exception names vShadow after twelve
    // successful lookups.
    missingId: {
      id = R.id.clear_edit;
      ImageView clearEdit = ViewBindings.findChildViewById(rootView, id);
      if (clearEdit == null) {
        break missingId;
      }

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

      id = R.id.tvPush;
      TextView tvPush = ViewBindings.findChildViewById(rootView, id);
      if (tvPush == null) {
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

      // No cast is applied to rootView, so any View that contains all thirteen ids can be bound,
      // whatever its class.
      return new LayoutPatientReportBinding(rootView, clearEdit, lrv, rlNone, rltSearchBg,
          searchEdit, searchEditLayout, searchIcon, searchLeftIcon, searchPromptTitle,
          searchPromptValue, tvPush, tvType, vShadow);
    }
    // Converts the id that was being searched when the break happened into a name of the form
    // package:id/search_edit for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
