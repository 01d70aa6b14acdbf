/*
 * Binds the activity_password_find2 layout: a LinearLayout input container, a phone EditText and a
 * sure button under a RelativeLayout root. Inflation and binding follow the same path as the other
 * bindings: inflate, then bind, which checks each view and throws if one is missing.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityPasswordFind2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout inputContentLayout;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final Button sure;

  private ActivityPasswordFind2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout inputContentLayout, @NonNull EditText inputPhone, @NonNull Button sure) {
    this.rootView = rootView;
    this.inputContentLayout = inputContentLayout;
    this.inputPhone = inputPhone;
    this.sure = sure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordFind2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordFind2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_password_find2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordFind2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Lookups run in the order input_content_layout, input_phone, sure. If input_phone and sure
    // are both absent, only input_phone is reported.
    missingId: {
      id = R.id.input_content_layout;
      LinearLayout inputContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputContentLayout == null) {
        break missingId;
      }

      id = R.id.input_phone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.sure;
      Button sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top view is
      // of another type.
      return new ActivityPasswordFind2Binding((RelativeLayout) rootView, inputContentLayout,
          inputPhone, sure);
    }
    // The id left over from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
