/*
 * Binds the fragment_workbench layout, whose root is a RelativeLayout, to one TextView and one
 * RecyclerView. inflate creates the tree from the layout and passes it to bind, which checks both
 * children and throws if either is missing, so both fields are non-null on any instance returned.
 * Field names are camel-case forms of the snake-case ids, e.g. R.id.rv_fragment_list becomes
 * rvFragmentList.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class FragmentWorkbenchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentName;

  @NonNull
  public final RecyclerView rvFragmentList;

  private FragmentWorkbenchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentName, @NonNull RecyclerView rvFragmentList) {
    this.rootView = rootView;
    this.fragmentName = fragmentName;
    this.rvFragmentList = rvFragmentList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately by addView when
    // requested.
    View root = inflater.inflate(R.layout.fragment_workbench, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkbenchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, so if both views are absent, fragment_name is the id reported.
    missingId: {
      id = R.id.fragment_name;
      TextView fragmentName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentName == null) {
        break missingId;
      }

      id = R.id.rv_fragment_list;
      RecyclerView rvFragmentList = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentList == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentWorkbenchBinding((RelativeLayout) rootView, fragmentName, rvFragmentList);
    }
    // Converts the int id to its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
