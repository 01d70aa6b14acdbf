/*
 * Binds the layout_aready_pass_info layout, which has a RelativeLayout root, to eight text views.
 * inflate creates the view, and bind looks up every child id in order and builds the instance only
 * when all of them resolve; otherwise it throws with the first missing id. Compared with the
 * diagnosis binding, this one binds pass_title, pass_value and record_value, and it binds
 * register_title with no register_value. The fields are final and are set once in the private
 * constructor.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutAreadyPassInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView passTitle;

  @NonNull
  public final TextView passValue;

  @NonNull
  public final TextView recordValue;

  @NonNull
  public final TextView registerSourceTitle;

  @NonNull
  public final TextView registerSourceValue;

  @NonNull
  public final TextView registerTitle;

  @NonNull
  public final TextView waitingTitle;

  @NonNull
  public final TextView waitingValue;

  private LayoutAreadyPassInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView passTitle, @NonNull TextView passValue, @NonNull TextView recordValue,
      @NonNull TextView registerSourceTitle, @NonNull TextView registerSourceValue,
      @NonNull TextView registerTitle, @NonNull TextView waitingTitle,
      @NonNull TextView waitingValue) {
    this.rootView = rootView;
    this.passTitle = passTitle;
    this.passValue = passValue;
    this.recordValue = recordValue;
    this.registerSourceTitle = registerSourceTitle;
    this.registerSourceValue = registerSourceValue;
    this.registerTitle = registerTitle;
    this.waitingTitle = waitingTitle;
    this.waitingValue = waitingValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAreadyPassInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent and false are passed, so no addView call happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAreadyPassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false and added afterwards, so inflation is
    // the same in both cases. The addView branch throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_aready_pass_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAreadyPassInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each missing view stops the sequence. If only waiting_value is absent, seven lookups
      // succeed and the eighth sends control to the exception.
      id = R.id.pass_title;
      TextView passTitle = ViewBindings.findChildViewById(rootView, id);
      if (passTitle == null) {
        break missingId;
      }

      id = R.id.pass_value;
      TextView passValue = ViewBindings.findChildViewById(rootView, id);
      if (passValue == null) {
        break missingId;
      }

      // record_value has no matching title id in this binding, but it is looked up and checked
      // like the others.
      id = R.id.record_value;
      TextView recordValue = ViewBindings.findChildViewById(rootView, id);
      if (recordValue == null) {
        break missingId;
      }

      id = R.id.register_source_title;
      TextView registerSourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerSourceTitle == null) {
        break missingId;
      }

      id = R.id.register_source_value;
      TextView registerSourceValue = ViewBindings.findChildViewById(rootView, id);
      if (registerSourceValue == null) {
        break missingId;
      }

      id = R.id.register_title;
      TextView registerTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerTitle == null) {
        break missingId;
      }

      id = R.id.waiting_title;
      TextView waitingTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitingTitle == null) {
        break missingId;
      }

      id = R.id.waiting_value;
      TextView waitingValue = ViewBindings.findChildViewById(rootView, id);
      if (waitingValue == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new LayoutAreadyPassInfoBinding((RelativeLayout) rootView, passTitle, passValue,
          recordValue, registerSourceTitle, registerSourceValue, registerTitle, waitingTitle,
          waitingValue);
    }
    // getResourceName resolves the failing id to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
