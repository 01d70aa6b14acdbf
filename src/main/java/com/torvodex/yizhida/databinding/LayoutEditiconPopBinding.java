/*
 * Binds the layout_editicon_pop layout, a RelativeLayout containing three Buttons, to typed
 * fields. The inflate overloads inflate the resource and pass the root to bind. bind finds
 * getlocal, modify_note and takephoto by id, in that order, and builds the binding only if all
 * three are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutEditiconPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button getlocal;

  @NonNull
  public final Button modifyNote;

  @NonNull
  public final Button takephoto;

  private LayoutEditiconPopBinding(@NonNull RelativeLayout rootView, @NonNull Button getlocal,
      @NonNull Button modifyNote, @NonNull Button takephoto) {
    this.rootView = rootView;
    this.getlocal = getlocal;
    this.modifyNote = modifyNote;
    this.takephoto = takephoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditiconPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditiconPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent, when given, is used only for layout
    // params.
    View root = inflater.inflate(R.layout.layout_editicon_pop, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditiconPopBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the error path after this block names the failed view.
    missingId: {
      id = R.id.getlocal;
      Button getlocal = ViewBindings.findChildViewById(rootView, id);
      if (getlocal == null) {
        break missingId;
      }

      // The resource id modify_note is stored in the field modifyNote.
      id = R.id.modify_note;
      Button modifyNote = ViewBindings.findChildViewById(rootView, id);
      if (modifyNote == null) {
        break missingId;
      }

      id = R.id.takephoto;
      Button takephoto = ViewBindings.findChildViewById(rootView, id);
      if (takephoto == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutEditiconPopBinding((RelativeLayout) rootView, getlocal, modifyNote, takephoto);
    }
    // Example: if takephoto is absent, id is R.id.takephoto, and its full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
