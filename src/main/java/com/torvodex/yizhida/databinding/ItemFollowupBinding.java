/*
 * Holds typed references to the three text views of the item_followup layout under its
 * LinearLayout root, so callers can set date, content and status text without repeated id lookups.
 * Both inflate overloads build the view tree and hand it to bind, which resolves each child by id
 * and throws if one is absent. bind can also be called directly on a tree inflated elsewhere, and
 * the resulting object never changes.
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

public final class ItemFollowupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFollowupContent;

  @NonNull
  public final TextView tvFollowupStatus;

  private ItemFollowupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvFollowupContent, @NonNull TextView tvFollowupStatus) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvFollowupContent = tvFollowupContent;
    this.tvFollowupStatus = tvFollowupStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params and the
    // explicit addView below does any attaching; passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_followup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Ids are checked in the order tv_date, tvFollowupContent, tvFollowupStatus. If the last two
    // are both absent, id still holds tvFollowupContent when the block is left, so only that name
    // reaches the message.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFollowupContent;
      TextView tvFollowupContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowupContent == null) {
        break missingId;
      }

      id = R.id.tvFollowupStatus;
      TextView tvFollowupStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowupStatus == null) {
        break missingId;
      }

      return new ItemFollowupBinding((LinearLayout) rootView, tvDate, tvFollowupContent,
          tvFollowupStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
