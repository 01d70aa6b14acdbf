/*
 * Binds the activity_guide_screen_config layout: a ConstraintLayout root holding five
 * LayoutScreenInfoItemBinding includes, one LayoutTitleBarBinding include, a NestedScrollView, a
 * RecyclerView and two TextViews. Callers go through inflate or bind. inflate only creates the
 * view tree and hands it to bind, which looks up ten ids in a fixed order. bind then either builds
 * the binding from all of them or throws a NullPointerException naming the first id not found.
 * Every field is final and set once in the private constructor, so a binding never holds a missing
 * child.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityGuideScreenConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ilDoctors, ilName, ilPageCount, ilRowCount and ilTip share one binding type and are told apart
   * only by the id bind used to find each one's view.
   */
  @NonNull
  public final LayoutScreenInfoItemBinding ilDoctors;

  @NonNull
  public final LayoutScreenInfoItemBinding ilName;

  @NonNull
  public final LayoutScreenInfoItemBinding ilPageCount;

  @NonNull
  public final LayoutScreenInfoItemBinding ilRowCount;

  @NonNull
  public final LayoutScreenInfoItemBinding ilTip;

  /**
   * The title bar include gets its own binding type, so its inner views are reached through this
   * field, not through direct fields of this class.
   */
  @NonNull
  public final LayoutTitleBarBinding ilTitleBar;

  @NonNull
  public final NestedScrollView nv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAdTip;

  @NonNull
  public final TextView tvTipDetail;

  private ActivityGuideScreenConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutScreenInfoItemBinding ilDoctors, @NonNull LayoutScreenInfoItemBinding ilName,
      @NonNull LayoutScreenInfoItemBinding ilPageCount,
      @NonNull LayoutScreenInfoItemBinding ilRowCount, @NonNull LayoutScreenInfoItemBinding ilTip,
      @NonNull LayoutTitleBarBinding ilTitleBar, @NonNull NestedScrollView nv,
      @NonNull RecyclerView rv, @NonNull TextView tvAdTip, @NonNull TextView tvTipDetail) {
    this.rootView = rootView;
    this.ilDoctors = ilDoctors;
    this.ilName = ilName;
    this.ilPageCount = ilPageCount;
    this.ilRowCount = ilRowCount;
    this.ilTip = ilTip;
    this.ilTitleBar = ilTitleBar;
    this.nv = nv;
    this.rv = rv;
    this.tvAdTip = tvAdTip;
    this.tvTipDetail = tvTipDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideScreenConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideScreenConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and the parent only lends layout parameters. Attaching
    // happens by hand below, so passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_guide_screen_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideScreenConfigBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // id is set before each lookup, not only on failure, so at every break it already holds the
      // id that was just missed.
      id = R.id.ilDoctors;
      View ilDoctors = ViewBindings.findChildViewById(rootView, id);
      if (ilDoctors == null) {
        break missingId;
      }
      // Each include is bound as soon as its view is found, before later ids are checked. Any
      // exception thrown by that nested bind passes through unchanged, without this method's
      // missing-view message.
      LayoutScreenInfoItemBinding binding_ilDoctors = LayoutScreenInfoItemBinding.bind(ilDoctors);

      id = R.id.ilName;
      View ilName = ViewBindings.findChildViewById(rootView, id);
      if (ilName == null) {
        break missingId;
      }
      LayoutScreenInfoItemBinding binding_ilName = LayoutScreenInfoItemBinding.bind(ilName);

      id = R.id.ilPageCount;
      View ilPageCount = ViewBindings.findChildViewById(rootView, id);
      if (ilPageCount == null) {
        break missingId;
      }
      LayoutScreenInfoItemBinding binding_ilPageCount = LayoutScreenInfoItemBinding.bind(ilPageCount);

      id = R.id.ilRowCount;
      View ilRowCount = ViewBindings.findChildViewById(rootView, id);
      if (ilRowCount == null) {
        break missingId;
      }
      LayoutScreenInfoItemBinding binding_ilRowCount = LayoutScreenInfoItemBinding.bind(ilRowCount);

      id = R.id.ilTip;
      View ilTip = ViewBindings.findChildViewById(rootView, id);
      if (ilTip == null) {
        break missingId;
      }
      LayoutScreenInfoItemBinding binding_ilTip = LayoutScreenInfoItemBinding.bind(ilTip);

      id = R.id.ilTitleBar;
      View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_ilTitleBar = LayoutTitleBarBinding.bind(ilTitleBar);

      id = R.id.nv;
      // The typed local takes findChildViewById's generic result, so a view of another class under
      // this id fails with ClassCastException, not with a missing-view error.
      NestedScrollView nv = ViewBindings.findChildViewById(rootView, id);
      if (nv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvAdTip;
      TextView tvAdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTip == null) {
        break missingId;
      }

      id = R.id.tvTipDetail;
      TextView tvTipDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDetail == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ActivityGuideScreenConfigBinding((ConstraintLayout) rootView, binding_ilDoctors,
          binding_ilName, binding_ilPageCount, binding_ilRowCount, binding_ilTip,
          binding_ilTitleBar, nv, rv, tvAdTip, tvTipDetail);
    }
    // For example, if rv is absent the lookups stop there, tvAdTip and tvTipDetail are never
    // searched, and the message reads "Missing required view with ID: " followed by the full
    // resource name, such as <package>:id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
