/*
 * Inflates or wraps the diagnosis screen layout and exposes its children through final fields. Two
 * of them are included layouts, common_info and page_layout, and each is wrapped in its own
 * binding class. The inflate overloads build the views and pass the root to bind. bind resolves
 * the six required children by id in a fixed order, casts the root to RelativeLayout, and throws a
 * NullPointerException naming the first child it cannot find.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityAreadyDiagnosisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Binding for the layout included under common_info, built in bind from the view found there.
   */
  @NonNull
  public final LayoutCommonPatientInfoBinding commonInfo;

  /**
   * Binding for the layout included under page_layout, a different binding class from commonInfo.
   */
  @NonNull
  public final LayoutCommonPatientDetailBinding pageLayout;

  @NonNull
  public final TextView pass;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  private ActivityAreadyDiagnosisBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LayoutCommonPatientInfoBinding commonInfo,
      @NonNull LayoutCommonPatientDetailBinding pageLayout, @NonNull TextView pass,
      @NonNull TextView title, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.commonInfo = commonInfo;
    this.pageLayout = pageLayout;
    this.pass = pass;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreadyDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreadyDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the inflated root, not the parent, is returned and
    // bound; a null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.activity_aready_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreadyDiagnosisBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported by name.
    int id;
    // Lookups run in field order, with id updated before each one. If back and common_info are
    // present but page_layout is absent, the break leaves id on page_layout, so the message names
    // it and pass, title and title_layout are never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.common_info;
      View commonInfo = ViewBindings.findChildViewById(rootView, id);
      if (commonInfo == null) {
        break missingId;
      }
      // An included view is first found as a plain View and then wrapped; the wrapping happens
      // only after the null check has passed.
      LayoutCommonPatientInfoBinding binding_commonInfo = LayoutCommonPatientInfoBinding.bind(commonInfo);

      id = R.id.page_layout;
      View pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }
      LayoutCommonPatientDetailBinding binding_pageLayout = LayoutCommonPatientDetailBinding.bind(pageLayout);

      id = R.id.pass;
      TextView pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActivityAreadyDiagnosisBinding((RelativeLayout) rootView, back, binding_commonInfo,
          binding_pageLayout, pass, title, titleLayout);
    }
    // Reached only after a break, so the name reported is always the first required child that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
