/*
 * Binds the activity_patient_examination layout, which has the same description, add and length
 * views as the advice-edit layout plus a RecyclerView. inflate creates the tree and calls bind.
 * bind looks up five child ids below the root in order, takes llRoot from the root by a cast, and
 * throws, naming the first id it cannot find.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityPatientExaminationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Found under R.id.recycler_view. The diagnosis layout uses the separate id recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCurrLength;

  @NonNull
  public final TextView tvMaxLength;

  private ActivityPatientExaminationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDescription, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAdd, @NonNull TextView tvCurrLength,
      @NonNull TextView tvMaxLength) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
    this.tvCurrLength = tvCurrLength;
    this.tvMaxLength = tvMaxLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientExaminationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. The root is added to parent only when attachToParent is true, and
   * parent must then be non-null.
   */
  @NonNull
  public static ActivityPatientExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_patient_examination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientExaminationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      // The root is cast because findChildViewById does not match rootView itself. A root of
      // another type fails here, before recycler_view is looked up.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The five lookups share one id variable, so a gap at tv_add leaves id set to tv_add when
      // the block breaks.
      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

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

      // The constructor arguments are positional, and three of them are TextViews, so their order
      // must follow the constructor's parameters exactly.
      return new ActivityPatientExaminationBinding((LinearLayout) rootView, etDescription, llRoot,
          recyclerView, tvAdd, tvCurrLength, tvMaxLength);
    }
    // For example, a layout with no recycler_view makes the message end with
    // com.torvodex.yizhida:id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
