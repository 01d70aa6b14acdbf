/*
 * Gives typed access to the activity_menstrual_history layout: one EditText under a LinearLayout
 * root. inflate creates the tree unattached, adds it to parent on request, and passes the root to
 * bind. bind returns an instance only once the EditText has been found.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityMenstrualHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescription;

  private ActivityMenstrualHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDescription) {
    this.rootView = rootView;
    this.etDescription = etDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenstrualHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstrualHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and parent null, the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_menstrual_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenstrualHistoryBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a failure in this block can only report et_description.
    missingId: {
      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      // The root cast comes after the child check, so a root that is not a LinearLayout throws
      // ClassCastException only when et_description was found.
      return new ActivityMenstrualHistoryBinding((LinearLayout) rootView, etDescription);
    }
    // On the failure path, the numeric id is resolved to its resource name so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
