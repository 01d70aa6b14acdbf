/*
 * Wraps layout_select_sex, a LinearLayout root with two TextViews and a View, in typed final
 * fields. The inflate overloads create the view tree and hand it to bind, which resolves each
 * child by id and throws if any is absent.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutSelectSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView girlText;

  @NonNull
  public final View line;

  @NonNull
  public final TextView manText;

  @NonNull
  public final LinearLayout sexMainLayout;

  private LayoutSelectSexBinding(@NonNull LinearLayout rootView, @NonNull TextView girlText,
      @NonNull View line, @NonNull TextView manText, @NonNull LinearLayout sexMainLayout) {
    this.rootView = rootView;
    this.girlText = girlText;
    this.line = line;
    this.manText = manText;
    this.sexMainLayout = sexMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching happens below via addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectSexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run girl_text, line, man_text; each first sets id, so a break leaves the missing
    // child's id for the error message.
    missingId: {
      id = R.id.girl_text;
      TextView girlText = ViewBindings.findChildViewById(rootView, id);
      if (girlText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.man_text;
      TextView manText = ViewBindings.findChildViewById(rootView, id);
      if (manText == null) {
        break missingId;
      }

      // Unlike the children, sexMainLayout is the root view itself and is checked by nothing
      // beyond the cast.
      LinearLayout sexMainLayout = (LinearLayout) rootView;

      return new LayoutSelectSexBinding((LinearLayout) rootView, girlText, line, manText,
          sexMainLayout);
    }
    // The exception text is the fixed prefix joined to the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
