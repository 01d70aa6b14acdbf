/*
 * Binds the fragment_medicine_provider_qualification layout, whose root is a NestedScrollView, to
 * typed fields. The inflate overloads create the tree and pass its root to bind. bind resolves a
 * list and three text views by id, and it throws, naming the first id it cannot find, instead of
 * returning a partial binding.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class FragmentMedicineProviderQualificationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Always the same object as the private root: bind casts the root into this field instead of
   * searching for it, because the root is not among its own descendants.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAnnouncement;

  @NonNull
  public final TextView tvBusinessScope;

  @NonNull
  public final TextView tvExpressRuleTitle;

  private FragmentMedicineProviderQualificationBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAnnouncement, @NonNull TextView tvBusinessScope,
      @NonNull TextView tvExpressRuleTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvAnnouncement = tvAnnouncement;
    this.tvBusinessScope = tvBusinessScope;
    this.tvExpressRuleTitle = tvExpressRuleTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicineProviderQualificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicineProviderQualificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. The parent, if given,
    // only shapes layout params, and attaching is done by addView below, which throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_medicine_provider_qualification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicineProviderQualificationBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which names it in the exception below.
    int id;
    // Each id is tried in turn, and the first missing one exits the block. Views found before it
    // are dropped, since only id leaves the block.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast sets the precondition that the root is a NestedScrollView; any other root type
      // throws ClassCastException before the text views are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tvAnnouncement;
      TextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tvBusinessScope;
      TextView tvBusinessScope = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessScope == null) {
        break missingId;
      }

      id = R.id.tvExpressRuleTitle;
      TextView tvExpressRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressRuleTitle == null) {
        break missingId;
      }

      return new FragmentMedicineProviderQualificationBinding((NestedScrollView) rootView,
          recyclerView, scrollView, tvAnnouncement, tvBusinessScope, tvExpressRuleTitle);
    }
    // id is left at the missing view's id, and getResourceName gives its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
