/*
 * Binds the inventory batch screen's layout to typed view references. inflate builds the view tree
 * from R.layout.activity_inventory_batch and passes it to bind. bind looks up each required
 * descendant by id and stores it in a public final field. An instance exists only when every
 * lookup succeeds, so every field is non-null once a caller holds one. Two fields, ilTime and
 * ilTitleBar, hold bindings of included layouts rather than views, and cl is the root itself
 * rather than a looked-up child. The first missing id stops construction with a
 * NullPointerException that names it.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.SuperSwipeRefreshLayout;

public final class ActivityInventoryBatchBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; its ConstraintLayout type lets getRoot narrow
   * the ViewBinding return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind casts the root view into this field, so cl and rootView are one object,
   * and changes made through either act on the same layout.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clLarge;

  @NonNull
  public final ConstraintLayout clP;

  @NonNull
  public final ConstraintLayout clSmall;

  @NonNull
  public final ConstraintLayout clStore;

  /**
   * Declared as LinearLayout while the other background fields are FrameLayout. The field type
   * must match the class the layout gives this id, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout flLargeBg;

  @NonNull
  public final FrameLayout flProviderBg;

  @NonNull
  public final FrameLayout flSmallBg;

  @NonNull
  public final FrameLayout flStoreBg;

  /**
   * Typed as ConstraintLayout, so the same rule holds: it works only while the layout declares
   * that class, or a subclass, for this id.
   */
  @NonNull
  public final ConstraintLayout flTop;

  /**
   * Holds the binding of an included layout, not a view. Its child views were all checked when
   * bind called IncludeTowTimeSelectBinding.bind on the include's root.
   */
  @NonNull
  public final IncludeTowTimeSelectBinding ilTime;

  @NonNull
  public final LayoutTitleBarBinding ilTitleBar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow13;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout lltEmpty;

  /**
   * Typed to the app's own SuperSwipeRefreshLayout, so the layout must declare that class or a
   * subclass for this id.
   */
  @NonNull
  public final SuperSwipeRefreshLayout refreshLayout;

  /**
   * rv and rvStore are LuRecyclerView, while rvLarge, rvProvider and rvSmall are LRecyclerView.
   * These are different classes from the same library, so moving a list between the two groups
   * means changing both the layout tag and the field type.
   */
  @NonNull
  public final LuRecyclerView rv;

  @NonNull
  public final LRecyclerView rvLarge;

  @NonNull
  public final LRecyclerView rvProvider;

  @NonNull
  public final LRecyclerView rvSmall;

  @NonNull
  public final LuRecyclerView rvStore;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLarge;

  @NonNull
  public final TextView tvP;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvStore;

  /**
   * Private, so instances come only from bind, after all 30 id lookups have passed; it stores the
   * references without checking them again.
   */
  private ActivityInventoryBatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clLarge, @NonNull ConstraintLayout clP,
      @NonNull ConstraintLayout clSmall, @NonNull ConstraintLayout clStore,
      @NonNull LinearLayout flLargeBg, @NonNull FrameLayout flProviderBg,
      @NonNull FrameLayout flSmallBg, @NonNull FrameLayout flStoreBg,
      @NonNull ConstraintLayout flTop, @NonNull IncludeTowTimeSelectBinding ilTime,
      @NonNull LayoutTitleBarBinding ilTitleBar, @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow13, @NonNull ImageView ivArrow3,
      @NonNull ImageView ivSearch, @NonNull ImageView ivTime, @NonNull LinearLayout llTime,
      @NonNull LinearLayout lltEmpty, @NonNull SuperSwipeRefreshLayout refreshLayout,
      @NonNull LuRecyclerView rv, @NonNull LRecyclerView rvLarge,
      @NonNull LRecyclerView rvProvider, @NonNull LRecyclerView rvSmall,
      @NonNull LuRecyclerView rvStore, @NonNull TextView tvEmpty, @NonNull TextView tvLarge,
      @NonNull TextView tvP, @NonNull TextView tvSmall, @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.cl = cl;
    this.clLarge = clLarge;
    this.clP = clP;
    this.clSmall = clSmall;
    this.clStore = clStore;
    this.flLargeBg = flLargeBg;
    this.flProviderBg = flProviderBg;
    this.flSmallBg = flSmallBg;
    this.flStoreBg = flStoreBg;
    this.flTop = flTop;
    this.ilTime = ilTime;
    this.ilTitleBar = ilTitleBar;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivArrow13 = ivArrow13;
    this.ivArrow3 = ivArrow3;
    this.ivSearch = ivSearch;
    this.ivTime = ivTime;
    this.llTime = llTime;
    this.lltEmpty = lltEmpty;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.rvLarge = rvLarge;
    this.rvProvider = rvProvider;
    this.rvSmall = rvSmall;
    this.rvStore = rvStore;
    this.tvEmpty = tvEmpty;
    this.tvLarge = tvLarge;
    this.tvP = tvP;
    this.tvSmall = tvSmall;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build fitting LayoutParams
    // for the root, while attaching stays under the control of the flag below.
    View root = inflater.inflate(R.layout.activity_inventory_batch, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly; the
    // one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryBatchBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error message.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error code
    // below, with id still holding the id that failed.
    missingId: {
      // An unchecked cast done before any lookup: a root that is not a ConstraintLayout fails here
      // with ClassCastException rather than with the missing-view error.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // id is set before each lookup, not after, so that at a break it names the view just
      // searched for. Swapping those two lines would report the previous view instead.
      id = R.id.clLarge;
      // findChildViewById searches below rootView and returns null when the id is absent; a
      // non-null result is cast to the declared local type.
      ConstraintLayout clLarge = ViewBindings.findChildViewById(rootView, id);
      if (clLarge == null) {
        break missingId;
      }

      id = R.id.clP;
      ConstraintLayout clP = ViewBindings.findChildViewById(rootView, id);
      if (clP == null) {
        break missingId;
      }

      id = R.id.clSmall;
      ConstraintLayout clSmall = ViewBindings.findChildViewById(rootView, id);
      if (clSmall == null) {
        break missingId;
      }

      id = R.id.clStore;
      ConstraintLayout clStore = ViewBindings.findChildViewById(rootView, id);
      if (clStore == null) {
        break missingId;
      }

      id = R.id.flLargeBg;
      LinearLayout flLargeBg = ViewBindings.findChildViewById(rootView, id);
      if (flLargeBg == null) {
        break missingId;
      }

      id = R.id.flProviderBg;
      FrameLayout flProviderBg = ViewBindings.findChildViewById(rootView, id);
      if (flProviderBg == null) {
        break missingId;
      }

      id = R.id.flSmallBg;
      FrameLayout flSmallBg = ViewBindings.findChildViewById(rootView, id);
      if (flSmallBg == null) {
        break missingId;
      }

      id = R.id.flStoreBg;
      FrameLayout flStoreBg = ViewBindings.findChildViewById(rootView, id);
      if (flStoreBg == null) {
        break missingId;
      }

      id = R.id.flTop;
      ConstraintLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.ilTime;
      View ilTime = ViewBindings.findChildViewById(rootView, id);
      if (ilTime == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own views and can throw its own
      // NullPointerException, naming an id from that inner layout rather than from this one.
      IncludeTowTimeSelectBinding binding_ilTime = IncludeTowTimeSelectBinding.bind(ilTime);

      id = R.id.ilTitleBar;
      View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
      // As with ilTime, a view missing inside the title bar layout surfaces from
      // LayoutTitleBarBinding.bind, not from the checks here.
      LayoutTitleBarBinding binding_ilTitleBar = LayoutTitleBarBinding.bind(ilTitleBar);

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivArrow1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.ivArrow13;
      ImageView ivArrow13 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow13 == null) {
        break missingId;
      }

      id = R.id.ivArrow3;
      ImageView ivArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      // The resource id is llt_empty and the field lltEmpty is its camel-case form; renaming the
      // id in the layout means changing this constant too.
      id = R.id.llt_empty;
      LinearLayout lltEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lltEmpty == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SuperSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      LuRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvLarge;
      LRecyclerView rvLarge = ViewBindings.findChildViewById(rootView, id);
      if (rvLarge == null) {
        break missingId;
      }

      id = R.id.rvProvider;
      LRecyclerView rvProvider = ViewBindings.findChildViewById(rootView, id);
      if (rvProvider == null) {
        break missingId;
      }

      id = R.id.rvSmall;
      LRecyclerView rvSmall = ViewBindings.findChildViewById(rootView, id);
      if (rvSmall == null) {
        break missingId;
      }

      id = R.id.rvStore;
      LuRecyclerView rvStore = ViewBindings.findChildViewById(rootView, id);
      if (rvStore == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvLarge;
      TextView tvLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvLarge == null) {
        break missingId;
      }

      id = R.id.tvP;
      TextView tvP = ViewBindings.findChildViewById(rootView, id);
      if (tvP == null) {
        break missingId;
      }

      id = R.id.tvSmall;
      TextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // Reached only when all 30 lookups returned a view; rootView is cast again and passed twice,
      // as rootView and as cl.
      return new ActivityInventoryBatchBinding((ConstraintLayout) rootView, cl, clLarge, clP,
          clSmall, clStore, flLargeBg, flProviderBg, flSmallBg, flStoreBg, flTop, binding_ilTime,
          binding_ilTitleBar, ivArrow, ivArrow1, ivArrow13, ivArrow3, ivSearch, ivTime, llTime,
          lltEmpty, refreshLayout, rv, rvLarge, rvProvider, rvSmall, rvStore, tvEmpty, tvLarge, tvP,
          tvSmall, tvStore);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so a missing
    // rvStore gives a message ending in id/rvStore.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException with that name appended, and no
    // partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
