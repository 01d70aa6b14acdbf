/*
 * Wires the twelve views of one medicine-list row into a MedicineMallListAdapter.ViewHolder and
 * clears them again later. The constructor looks up each view by id under the given source view
 * and assigns it, cast to the declared type, straight into the holder's fields. unbind sets those
 * same fields back to null. The binding keeps the holder in target between the two calls, so
 * unbind can succeed only once per binding.
 */
package com.torvodex.yizhida.activity.medicinemall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodex.yizhida.R;

public class MedicineMallListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private MedicineMallListAdapter.ViewHolder target;

  @UiThread
  public MedicineMallListAdapter$ViewHolder_ViewBinding(MedicineMallListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the source view lacks the id or the view has another type,
    // construction fails here instead of leaving a null field. The quoted field name is what the
    // failure message reports.
    target.ivMedicine = Utils.findRequiredViewAsType(source, R.id.ivMedicine, "field 'ivMedicine'", ImageView.class);
    target.ivDiscounts = Utils.findRequiredViewAsType(source, R.id.ivDiscounts, "field 'ivDiscounts'", ImageView.class);
    target.ivAddToCart = Utils.findRequiredViewAsType(source, R.id.ivAddToCart, "field 'ivAddToCart'", ImageView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvMedicineName = Utils.findRequiredViewAsType(source, R.id.tvMedicineName, "field 'tvMedicineName'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tvSpecification, "field 'tvSpecification'", TextView.class);
    target.tvManufacturer = Utils.findRequiredViewAsType(source, R.id.tvManufacturer, "field 'tvManufacturer'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tvProvider, "field 'tvProvider'", TextView.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tvEnter, "field 'tvEnter'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    // groupEnter is a ConstraintLayout Group, so changing its visibility later changes every view
    // it references together.
    target.groupEnter = Utils.findRequiredViewAsType(source, R.id.groupEnter, "field 'groupEnter'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineMallListAdapter.ViewHolder target = this.target;
    // A second call finds target already cleared and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMedicine = null;
    target.ivDiscounts = null;
    target.ivAddToCart = null;
    target.tvCategory = null;
    target.tvMedicineName = null;
    target.tvSpecification = null;
    target.tvManufacturer = null;
    target.tvPrice = null;
    target.tvProvider = null;
    target.tvEnter = null;
    target.ivArrow = null;
    target.groupEnter = null;
  }
}
