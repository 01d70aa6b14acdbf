/*
 * Binds the header_pharmacy_statistics layout to two TextViews and a plain View under a
 * RelativeLayout root. inflate builds the tree and passes it to bind, which looks up tv_header,
 * tv_more and view_block in turn and either returns a full binding or throws naming the first
 * missing id. The same three ids appear in the doctor statistics header, but each lookup searches
 * only the tree under the given root, so the two layouts do not interfere.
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

public final class HeaderPharmacyStatisticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMore;

  /**
   * A plain View type, so the lookup accepts whatever view class the layout gives view_block.
   */
  @NonNull
  public final View viewBlock;

  private HeaderPharmacyStatisticsBinding(@NonNull RelativeLayout rootView,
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
  public static HeaderPharmacyStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPharmacyStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is added to it below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.header_pharmacy_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPharmacyStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id at the failed lookup's id, which the code after the block reports.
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

      // Throws a ClassCastException if the layout's root is not a RelativeLayout.
      return new HeaderPharmacyStatisticsBinding((RelativeLayout) rootView, tvHeader, tvMore,
          viewBlock);
    }
    // For example, with tv_header present and tv_more missing, the block exits at the second check
    // and the message carries the full name of tv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
