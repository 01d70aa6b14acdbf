/*
 * Binds the activity_employee_string_setting layout, rooted at a LinearLayout, to seven fields: a
 * RecyclerView and a NestedScrollView from AndroidX, several containers, an add icon and a tips
 * label. inflate builds the tree and passes it to bind, which resolves each id in a fixed order
 * and throws a NullPointerException naming the first missing one. Every field is required, so a
 * layout without any of these ids cannot be bound.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityEmployeeStringSettingBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as LinearLayout so callers get the root without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout lltDiagnosis;

  /**
   * Typed as the AndroidX RecyclerView, so the layout must put that class or a subclass at this id
   * or the lookup fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rltAddDiagnosis;

  /**
   * Likewise must be a NestedScrollView or subclass at this id.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddTips;

  private ActivityEmployeeStringSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdd, @NonNull LinearLayout llItem, @NonNull LinearLayout lltDiagnosis,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rltAddDiagnosis,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAddTips) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.llItem = llItem;
    this.lltDiagnosis = lltDiagnosis;
    this.recyclerView = recyclerView;
    this.rltAddDiagnosis = rltAddDiagnosis;
    this.scrollView = scrollView;
    this.tvAddTips = tvAddTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeStringSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeStringSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_employee_string_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeStringSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the lookup in progress, so a break leaves it on the missing view; for example, if
    // iv_add and ll_item are found but llt_diagnosis is not, the message names llt_diagnosis.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llt_diagnosis;
      LinearLayout lltDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (lltDiagnosis == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlt_add_diagnosis;
      RelativeLayout rltAddDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (rltAddDiagnosis == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAddTips;
      TextView tvAddTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root class throws ClassCastException.
      return new ActivityEmployeeStringSettingBinding((LinearLayout) rootView, ivAdd, llItem,
          lltDiagnosis, recyclerView, rltAddDiagnosis, scrollView, tvAddTips);
    }
    // getResourceName converts the int id to its package:id/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
