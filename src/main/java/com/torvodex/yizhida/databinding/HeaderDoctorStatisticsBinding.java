/*
 * Binds the header_doctor_statistics layout to two TextViews and one plain View under a
 * RelativeLayout root. inflate builds the tree and passes it to bind; bind looks up tv_header,
 * tv_more and view_block in that order and returns a binding only if all three exist. The first
 * missing id stops the lookups and is named in a NullPointerException.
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

public final class HeaderDoctorStatisticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMore;

  /**
   * Declared as a plain View, so any view class carrying the view_block id satisfies the lookup.
   */
  @NonNull
  public final View viewBlock;

  private HeaderDoctorStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvHeader, @NonNull TextView tvMore, @NonNull View viewBlock) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.tvMore = tvMore;
    this.viewBlock = viewBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDoctorStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDoctorStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done below so it is controlled by
    // attachToParent.
    View root = inflater.inflate(R.layout.header_doctor_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDoctorStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out skips the constructor and leaves id set to the id that could not be found.
    missingId: {
      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.view_block;
      View viewBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewBlock == null) {
        break missingId;
      }

      // Casting the root requires the layout's root element to be a RelativeLayout.
      return new HeaderDoctorStatisticsBinding((RelativeLayout) rootView, tvHeader, tvMore,
          viewBlock);
    }
    // getResourceName yields the full name, so a missing tv_more is reported by name rather than
    // as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
