/*
 * Connects the views of the activity_patient_detail layout to typed, final fields so that callers
 * can reach them without looking each one up again. Callers either use inflate, which builds the
 * view tree and passes it to bind, or call bind on a tree they already hold. bind searches below
 * the root for each required id in a fixed order and wraps the two included sub-layouts in their
 * own binding objects. It then either returns a fully filled instance or throws, naming the first
 * id it could not find.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityPatientDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnOpt;

  @NonNull
  public final Button btnStart;

  /**
   * Holds the binding returned by LayoutCommonPatientInfoBinding.bind for the common_info view,
   * not the view itself.
   */
  @NonNull
  public final LayoutCommonPatientInfoBinding commonInfo;

  @NonNull
  public final LinearLayout layoutOptButtons;

  @NonNull
  public final LayoutCommonPatientDetailBinding pageLayout;

  @NonNull
  public final TextView personInformationTitle;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvEmergency;

  /**
   * The constructor is private, so bind is the only way to get an instance. Arguments are stored
   * without checks because bind has already turned away every null.
   */
  private ActivityPatientDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull Button btnOpt, @NonNull Button btnStart, @NonNull LayoutCommonPatientInfoBinding commonInfo,
      @NonNull LinearLayout layoutOptButtons, @NonNull LayoutCommonPatientDetailBinding pageLayout,
      @NonNull TextView personInformationTitle, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvEmergency) {
    this.rootView = rootView;
    this.back = back;
    this.btnOpt = btnOpt;
    this.btnStart = btnStart;
    this.commonInfo = commonInfo;
    this.layoutOptButtons = layoutOptButtons;
    this.pageLayout = pageLayout;
    this.personInformationTitle = personInformationTitle;
    this.titleLayout = titleLayout;
    this.tvEmergency = tvEmergency;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only so that the new root receives layout parameters suited to it,
   * and it is never allowed to attach. Attaching happens through addView here, which needs a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityPatientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_patient_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before it searches, so at the break id holds the view that failed and
    // views found earlier are not reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_opt;
      Button btnOpt = ViewBindings.findChildViewById(rootView, id);
      if (btnOpt == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.common_info;
      View commonInfo = ViewBindings.findChildViewById(rootView, id);
      if (commonInfo == null) {
        break missingId;
      }
      // The include is bound here, before layout_opt_buttons is checked, so an exception from
      // LayoutCommonPatientInfoBinding.bind comes ahead of any later missing id.
      LayoutCommonPatientInfoBinding binding_commonInfo = LayoutCommonPatientInfoBinding.bind(commonInfo);

      id = R.id.layout_opt_buttons;
      LinearLayout layoutOptButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptButtons == null) {
        break missingId;
      }

      id = R.id.page_layout;
      View pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }
      LayoutCommonPatientDetailBinding binding_pageLayout = LayoutCommonPatientDetailBinding.bind(pageLayout);

      id = R.id.person_information_title;
      TextView personInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (personInformationTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_emergency;
      TextView tvEmergency = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergency == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root fails this cast even when every id was
      // found.
      return new ActivityPatientDetailBinding((RelativeLayout) rootView, back, btnOpt, btnStart,
          binding_commonInfo, layoutOptButtons, binding_pageLayout, personInformationTitle,
          titleLayout, tvEmergency);
    }
    // Turns the numeric id into its package-qualified name, such as
    // com.torvodex.yizhida:id/btn_start when that view is absent, so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
