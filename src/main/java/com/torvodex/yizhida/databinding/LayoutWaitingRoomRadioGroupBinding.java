/*
 * Gives typed access to the views of a waiting-room radio-group layout: a RelativeLayout root, a
 * LinearLayout named layoutRadios, three LinearLayout radios, three plain Views named radioline1
 * to radioline3, a title and two TextViews. Both inflate overloads build the layout and pass its
 * root to bind, and bind can also be called on a root that already exists. bind looks up all ten
 * children by ID and builds the binding only when every one of them is found, after which its
 * fields are final.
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

public final class LayoutWaitingRoomRadioGroupBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a layout with any other top view fails there with
   * ClassCastException.
   */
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

  @NonNull
  public final View radioline1;

  @NonNull
  public final View radioline2;

  @NonNull
  public final View radioline3;

  /**
   * Only radios 2 and 3 have a bound text; bind looks up no text for radio1.
   */
  @NonNull
  public final TextView radiotext2;

  @NonNull
  public final TextView radiotext3;

  private LayoutWaitingRoomRadioGroupBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutWaitingRoomRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaitingRoomRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses parent for layout params; attaching is left to
    // addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.layout_waiting_room_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaitingRoomRadioGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a null result breaks out with id naming the first missing
    // view in the order below.
    missingId: {
      id = R.id.layout_radios;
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

      return new LayoutWaitingRoomRadioGroupBinding((RelativeLayout) rootView, layoutRadios,
          passedTitle, radio1, radio2, radio3, radioline1, radioline2, radioline3, radiotext2,
          radiotext3);
    }
    // Example: with layout_radios and passed_title found but radio1 absent, id is R.id.radio1
    // here, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
