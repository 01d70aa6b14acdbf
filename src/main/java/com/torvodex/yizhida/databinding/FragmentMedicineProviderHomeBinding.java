/*
 * Binds the fragment_medicine_provider_home layout to typed references. inflate creates the tree
 * and hands it to bind. bind finds the RecyclerView and SuperSwipeRefreshLayout by id and takes
 * the RelativeLayout root as rltRoot. If either child is absent, bind throws a
 * NullPointerException naming that id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.SuperSwipeRefreshLayout;

public final class FragmentMedicineProviderHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rltRoot;

  @NonNull
  public final SuperSwipeRefreshLayout swipeRefreshLayout;

  private FragmentMedicineProviderHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rltRoot,
      @NonNull SuperSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rltRoot = rltRoot;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicineProviderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicineProviderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the layout root, not the parent, reaches bind; attaching
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_medicine_provider_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicineProviderHomeBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out leaves id at the failed lookup: recyclerView if it is absent, otherwise
    // swipeRefreshLayout.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root doubles as rltRoot, so the constructor receives the same RelativeLayout twice.
      RelativeLayout rltRoot = (RelativeLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SuperSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentMedicineProviderHomeBinding((RelativeLayout) rootView, recyclerView,
          rltRoot, swipeRefreshLayout);
    }
    // Reached only when a lookup failed; the resource name makes the message readable instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
