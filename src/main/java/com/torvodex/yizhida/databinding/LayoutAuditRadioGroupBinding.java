/*
 * Holds typed references to the views of the layout_audit_radio_group layout. Both inflate methods
 * end in bind, which can also take a root that is already inflated. bind checks all ten required
 * ids in a fixed order and builds the object only when every one is found, so each public field is
 * non-null for the object's whole life.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutAuditRadioGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutRadios;

  @NonNull
  public final TextView passedTitle;

  @NonNull
  public final LinearLayout radio1;

  @NonNull
  public final LinearLayout radio2;

  @NonNull
  public final LinearLayout radio3;

  /**
   * There is one line view per radio entry, but text views are bound only for entries 2 and 3,
   * since bind looks up no radiotext1 id.
   */
  @NonNull
  public final View radioline1;

  @NonNull
  public final View radioline2;

  @NonNull
  public final View radioline3;

  @NonNull
  public final TextView radiotext2;

  @NonNull
  public final TextView radiotext3;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * its null check there.
   */
  private LayoutAuditRadioGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutRadios, @NonNull TextView passedTitle,
      @NonNull LinearLayout radio1, @NonNull LinearLayout radio2, @NonNull LinearLayout radio3,
      @NonNull View radioline1, @NonNull View radioline2, @NonNull View radioline3,
      @NonNull TextView radiotext2, @NonNull TextView radiotext3) {
    this.rootView = rootView;
    this.layoutRadios = layoutRadios;
    this.passedTitle = passedTitle;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radioline1 = radioline1;
    this.radioline2 = radioline2;
    this.radioline3 = radioline3;
    this.radiotext2 = radiotext2;
    this.radiotext3 = radiotext3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuditRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuditRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes become matching LayoutParams, and
    // attaching is left to the next step. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_audit_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuditRadioGroupBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.layout_radios;
      // A null result jumps past the block at once, so later ids are never checked and only the
      // first missing view is reported.
      LinearLayout layoutRadios = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadios == null) {
        break missingId;
      }

      id = R.id.passed_title;
      TextView passedTitle = ViewBindings.findChildViewById(rootView, id);
      if (passedTitle == null) {
        break missingId;
      }

      id = R.id.radio1;
      LinearLayout radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      LinearLayout radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      LinearLayout radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radioline1;
      View radioline1 = ViewBindings.findChildViewById(rootView, id);
      if (radioline1 == null) {
        break missingId;
      }

      id = R.id.radioline2;
      View radioline2 = ViewBindings.findChildViewById(rootView, id);
      if (radioline2 == null) {
        break missingId;
      }

      id = R.id.radioline3;
      View radioline3 = ViewBindings.findChildViewById(rootView, id);
      if (radioline3 == null) {
        break missingId;
      }

      id = R.id.radiotext2;
      TextView radiotext2 = ViewBindings.findChildViewById(rootView, id);
      if (radiotext2 == null) {
        break missingId;
      }

      id = R.id.radiotext3;
      TextView radiotext3 = ViewBindings.findChildViewById(rootView, id);
      if (radiotext3 == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new LayoutAuditRadioGroupBinding((RelativeLayout) rootView, layoutRadios, passedTitle,
          radio1, radio2, radio3, radioline1, radioline2, radioline3, radiotext2, radiotext3);
    }
    // Reached only by a break. For example, if radio2 is absent, id equals R.id.radio2 and the
    // message ends with its full resource name, of the form package:id/radio2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
