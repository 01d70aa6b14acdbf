/*
 * Binds the activity_barcode_scan layout and collects fifteen required views: a SurfaceView
 * preview, a ViewfinderView from the com.google.zxing.client.android.view package, a search
 * EditText with two ImageViews, a CheckBox, a TextView, a RadioGroup with six RadioButtons, and a
 * RelativeLayout. Callers either inflate through one of the two inflate overloads or pass an
 * existing root to bind. bind looks up each id in declaration order and stops at the first one
 * missing, throwing a NullPointerException with that id's resource name. When all fifteen are
 * found, it casts the root to RelativeLayout and builds the holder.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.zxing.client.android.view.ViewfinderView;
import com.torvodex.yizhida.R;

public final class ActivityBarcodeScanBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, typed as RelativeLayout because bind casts it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbLight;

  @NonNull
  public final ImageView clearEdit;

  @NonNull
  public final EditText etSearchBarcode;

  @NonNull
  public final SurfaceView previewView;

  /**
   * Each radio button is looked up separately from rgFunction across the whole tree, so each one
   * must exist somewhere under the root, not necessarily inside rg_function.
   */
  @NonNull
  public final RadioButton rbBreakage;

  @NonNull
  public final RadioButton rbCheckInventory;

  @NonNull
  public final RadioButton rbPriceAdjust;

  @NonNull
  public final RadioButton rbSaleMedicine;

  @NonNull
  public final RadioButton rbWareHousing;

  @NonNull
  public final RadioButton rbWareRefund;

  @NonNull
  public final RadioGroup rgFunction;

  @NonNull
  public final RelativeLayout rltBarcode;

  @NonNull
  public final ImageView searchLeftIcon;

  @NonNull
  public final TextView tvManualAdd;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Called only from bind once every lookup has returned a view, so all sixteen fields are
   * non-null.
   */
  private ActivityBarcodeScanBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbLight,
      @NonNull ImageView clearEdit, @NonNull EditText etSearchBarcode,
      @NonNull SurfaceView previewView, @NonNull RadioButton rbBreakage,
      @NonNull RadioButton rbCheckInventory, @NonNull RadioButton rbPriceAdjust,
      @NonNull RadioButton rbSaleMedicine, @NonNull RadioButton rbWareHousing,
      @NonNull RadioButton rbWareRefund, @NonNull RadioGroup rgFunction,
      @NonNull RelativeLayout rltBarcode, @NonNull ImageView searchLeftIcon,
      @NonNull TextView tvManualAdd, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.cbLight = cbLight;
    this.clearEdit = clearEdit;
    this.etSearchBarcode = etSearchBarcode;
    this.previewView = previewView;
    this.rbBreakage = rbBreakage;
    this.rbCheckInventory = rbCheckInventory;
    this.rbPriceAdjust = rbPriceAdjust;
    this.rbSaleMedicine = rbSaleMedicine;
    this.rbWareHousing = rbWareHousing;
    this.rbWareRefund = rbWareRefund;
    this.rgFunction = rgFunction;
    this.rltBarcode = rltBarcode;
    this.searchLeftIcon = searchLeftIcon;
    this.tvManualAdd = tvManualAdd;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached whatever attachToParent is, then attaches by hand; with attachToParent
    // true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_barcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Worked case: if every view is present except rb_ware_refund, the first nine lookups pass and
    // the break fires with id set to R.id.rb_ware_refund. rg_function and the views after it are
    // never searched.
    missingId: {
      id = R.id.cb_light;
      CheckBox cbLight = ViewBindings.findChildViewById(rootView, id);
      if (cbLight == null) {
        break missingId;
      }

      id = R.id.clear_edit;
      ImageView clearEdit = ViewBindings.findChildViewById(rootView, id);
      if (clearEdit == null) {
        break missingId;
      }

      id = R.id.et_search_barcode;
      EditText etSearchBarcode = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBarcode == null) {
        break missingId;
      }

      id = R.id.preview_view;
      // The lookup is generic, so a layout view under preview_view that is not a SurfaceView fails
      // at this assignment with ClassCastException, not with the missing-view error.
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rb_breakage;
      RadioButton rbBreakage = ViewBindings.findChildViewById(rootView, id);
      if (rbBreakage == null) {
        break missingId;
      }

      id = R.id.rb_check_inventory;
      RadioButton rbCheckInventory = ViewBindings.findChildViewById(rootView, id);
      if (rbCheckInventory == null) {
        break missingId;
      }

      id = R.id.rb_price_adjust;
      RadioButton rbPriceAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rbPriceAdjust == null) {
        break missingId;
      }

      id = R.id.rb_sale_medicine;
      RadioButton rbSaleMedicine = ViewBindings.findChildViewById(rootView, id);
      if (rbSaleMedicine == null) {
        break missingId;
      }

      id = R.id.rb_ware_housing;
      RadioButton rbWareHousing = ViewBindings.findChildViewById(rootView, id);
      if (rbWareHousing == null) {
        break missingId;
      }

      id = R.id.rb_ware_refund;
      RadioButton rbWareRefund = ViewBindings.findChildViewById(rootView, id);
      if (rbWareRefund == null) {
        break missingId;
      }

      id = R.id.rg_function;
      // Found by its own id, independently of the six buttons above; finding the group does not
      // confirm that the buttons sit inside it.
      RadioGroup rgFunction = ViewBindings.findChildViewById(rootView, id);
      if (rgFunction == null) {
        break missingId;
      }

      id = R.id.rlt_barcode;
      RelativeLayout rltBarcode = ViewBindings.findChildViewById(rootView, id);
      if (rltBarcode == null) {
        break missingId;
      }

      id = R.id.search_left_icon;
      ImageView searchLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_manual_add;
      TextView tvManualAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvManualAdd == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      // Must be the ViewfinderView class from the zxing package imported above or a subclass of
      // it, or this assignment throws ClassCastException.
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a wrong root type shows up
      // only when no view is missing.
      return new ActivityBarcodeScanBinding((RelativeLayout) rootView, cbLight, clearEdit,
          etSearchBarcode, previewView, rbBreakage, rbCheckInventory, rbPriceAdjust, rbSaleMedicine,
          rbWareHousing, rbWareRefund, rgFunction, rltBarcode, searchLeftIcon, tvManualAdd,
          viewfinderView);
    }
    // Names the missing view by its resource name, for example com.torvodex.yizhida:id/cb_light,
    // rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id names the first lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
