/*
 * Binds the layout_diagnosis layout, a RelativeLayout with an EditText, an ImageView and two
 * TextViews, to typed fields. The inflate overloads inflate the resource and pass the root to
 * bind. bind finds the four children by id in a fixed order. It constructs the binding only when
 * every lookup succeeds; otherwise it throws a NullPointerException carrying the resource name of
 * the first missing id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutDiagnosisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDiagnosis;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDiagnosis;

  private LayoutDiagnosisBinding(@NonNull RelativeLayout rootView, @NonNull EditText etDiagnosis,
      @NonNull ImageView ivDelete, @NonNull TextView tvDelete, @NonNull TextView tvDiagnosis) {
    this.rootView = rootView;
    this.etDiagnosis = etDiagnosis;
    this.ivDelete = ivDelete;
    this.tvDelete = tvDelete;
    this.tvDiagnosis = tvDiagnosis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; a non-null parent only provides layout params
    // for the root.
    View root = inflater.inflate(R.layout.layout_diagnosis, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiagnosisBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it pointing at the view that failed.
    missingId: {
      id = R.id.et_diagnosis;
      EditText etDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (etDiagnosis == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // This id is spelled tvDiagnosis, unlike the underscore style of the three before it, and
      // the layout must declare it with exactly that spelling.
      id = R.id.tvDiagnosis;
      TextView tvDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosis == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new LayoutDiagnosisBinding((RelativeLayout) rootView, etDiagnosis, ivDelete, tvDelete,
          tvDiagnosis);
    }
    // Example: if et_diagnosis is found but iv_delete is not, id is R.id.iv_delete, tv_delete and
    // tvDiagnosis are never searched, and the message ends with iv_delete's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
