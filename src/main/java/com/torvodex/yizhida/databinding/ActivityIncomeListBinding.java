/*
 * Binds the activity_income_list layout: a LinearLayout root with two arrow Buttons, a CheckBox, a
 * back ImageView, a ListView, two RelativeLayouts, a SegmentControl, two TextViews and a
 * RiseNumberTextView. inflate creates the tree unattached and passes it to bind. bind checks
 * eleven ids in a fixed order, alphabetical by id, and returns a binding holding every one of
 * them. If an id is missing, bind throws a NullPointerException naming it. All fields are final
 * and set only by the private constructor.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.RiseNumberTextView;
import com.torvodex.yizhida.view.segmentcontrol.SegmentControl;

public final class ActivityIncomeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeftArrow;

  @NonNull
  public final Button btnRightArrow;

  @NonNull
  public final CheckBox cbCheckType;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ListView lvDoctorDetail;

  @NonNull
  public final RelativeLayout rltBtn;

  @NonNull
  public final RelativeLayout rltTitle;

  /**
   * SegmentControl and RiseNumberTextView are project view classes. The layout must declare
   * exactly these types under segment_control and tv_total_income, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final SegmentControl segmentControl;

  @NonNull
  public final TextView tvCheckTips;

  @NonNull
  public final TextView tvDate;

  /**
   * tvTotalIncome is typed as RiseNumberTextView, not TextView, so callers can reach that class's
   * own methods without casting.
   */
  @NonNull
  public final RiseNumberTextView tvTotalIncome;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it does so only
   * after all eleven views are found.
   */
  private ActivityIncomeListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLeftArrow, @NonNull Button btnRightArrow, @NonNull CheckBox cbCheckType,
      @NonNull ImageView ivBack, @NonNull ListView lvDoctorDetail, @NonNull RelativeLayout rltBtn,
      @NonNull RelativeLayout rltTitle, @NonNull SegmentControl segmentControl,
      @NonNull TextView tvCheckTips, @NonNull TextView tvDate,
      @NonNull RiseNumberTextView tvTotalIncome) {
    this.rootView = rootView;
    this.btnLeftArrow = btnLeftArrow;
    this.btnRightArrow = btnRightArrow;
    this.cbCheckType = cbCheckType;
    this.ivBack = ivBack;
    this.lvDoctorDetail = lvDoctorDetail;
    this.rltBtn = rltBtn;
    this.rltTitle = rltTitle;
    this.segmentControl = segmentControl;
    this.tvCheckTips = tvCheckTips;
    this.tvDate = tvDate;
    this.tvTotalIncome = tvTotalIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach false, so a non-null parent only supplies layout
    // parameters. The manual addView that follows throws NullPointerException when attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.activity_income_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // id is set before every lookup, so whichever check breaks out, id already holds the missing
      // view's id.
      id = R.id.btn_left_arrow;
      Button btnLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftArrow == null) {
        break missingId;
      }

      id = R.id.btn_right_arrow;
      Button btnRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnRightArrow == null) {
        break missingId;
      }

      id = R.id.cb_check_type;
      CheckBox cbCheckType = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckType == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lv_doctor_detail;
      // The found view is assigned to its declared type. A view of another class under this id
      // throws ClassCastException, not the missing-view exception below.
      ListView lvDoctorDetail = ViewBindings.findChildViewById(rootView, id);
      if (lvDoctorDetail == null) {
        break missingId;
      }

      id = R.id.rlt_btn;
      RelativeLayout rltBtn = ViewBindings.findChildViewById(rootView, id);
      if (rltBtn == null) {
        break missingId;
      }

      id = R.id.rlt_title;
      RelativeLayout rltTitle = ViewBindings.findChildViewById(rootView, id);
      if (rltTitle == null) {
        break missingId;
      }

      id = R.id.segment_control;
      SegmentControl segmentControl = ViewBindings.findChildViewById(rootView, id);
      if (segmentControl == null) {
        break missingId;
      }

      id = R.id.tv_check_tips;
      TextView tvCheckTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTips == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      RiseNumberTextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityIncomeListBinding((LinearLayout) rootView, btnLeftArrow, btnRightArrow,
          cbCheckType, ivBack, lvDoctorDetail, rltBtn, rltTitle, segmentControl, tvCheckTips,
          tvDate, tvTotalIncome);
    }
    // For example, if rlt_btn is missing, the lookups for rlt_title through tv_total_income never
    // run, and the message reads "Missing required view with ID: " plus the full resource name,
    // such as <package>:id/rlt_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
