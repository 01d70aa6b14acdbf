/*
 * Binds the fragment_more layout, a RelativeLayout root holding one TextView and one RecyclerView.
 * Either inflate overload builds the tree and calls bind, which needs both children present and
 * reports the first missing one by its resource name.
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

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentName;

  @NonNull
  public final RecyclerView rvFragmentList;

  private FragmentMoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView fragmentName,
      @NonNull RecyclerView rvFragmentList) {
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
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. If attachToParent is set,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which names it in the exception below.
    int id;
    // The text view is checked before the list, so if both are absent the message names
    // fragment_name.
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

      // The root cast requires a RelativeLayout root; any other root class throws
      // ClassCastException even though both children were found.
      return new FragmentMoreBinding((RelativeLayout) rootView, fragmentName, rvFragmentList);
    }
    // getResourceName turns the failing int id into a readable resource name, so the message shows
    // a name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
