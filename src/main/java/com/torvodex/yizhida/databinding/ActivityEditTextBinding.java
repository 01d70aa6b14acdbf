/*
 * Binds the activity_edit_text layout, rooted at a ConstraintLayout, to an EditText, two length
 * labels and an included title bar. inflate builds the tree and hands it to bind, which resolves
 * each id in a fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDescription;

  /**
   * The only included layout here; its own bind runs inside this one, so a view missing within the
   * title bar surfaces as an error naming that inner id.
   */
  @NonNull
  public final LayoutTitleBarBinding ilTitleBar;

  @NonNull
  public final TextView tvCurrLength;

  @NonNull
  public final TextView tvMaxLength;

  private ActivityEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDescription, @NonNull LayoutTitleBarBinding ilTitleBar,
      @NonNull TextView tvCurrLength, @NonNull TextView tvMaxLength) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.ilTitleBar = ilTitleBar;
    this.tvCurrLength = tvCurrLength;
    this.tvMaxLength = tvMaxLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order et_description, ilTitleBar, tvCurrLength, tvMaxLength, and only the
    // first missing one is reported, so fixing it can reveal the next on a later run.
    missingId: {
      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.ilTitleBar;
      View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_ilTitleBar = LayoutTitleBarBinding.bind(ilTitleBar);

      id = R.id.tvCurrLength;
      TextView tvCurrLength = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrLength == null) {
        break missingId;
      }

      id = R.id.tvMaxLength;
      TextView tvMaxLength = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLength == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root class throws ClassCastException.
      return new ActivityEditTextBinding((ConstraintLayout) rootView, etDescription,
          binding_ilTitleBar, tvCurrLength, tvMaxLength);
    }
    // getResourceName turns the int id into its package:id/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
