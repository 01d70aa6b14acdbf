/*
 * Binds the layout_employee_setting_add layout, a RelativeLayout containing an ImageView and a
 * nested RelativeLayout, to typed fields. The inflate overloads inflate the resource and pass the
 * root to bind. bind finds add_person and then rlt_add_employee by id. It returns a binding only
 * if both are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutEmployeeSettingAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addPerson;

  @NonNull
  public final RelativeLayout rltAddEmployee;

  private LayoutEmployeeSettingAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addPerson, @NonNull RelativeLayout rltAddEmployee) {
    this.rootView = rootView;
    this.addPerson = addPerson;
    this.rltAddEmployee = rltAddEmployee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmployeeSettingAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmployeeSettingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a non-null parent still sets the root's layout params, and
    // attaching is handled below.
    View root = inflater.inflate(R.layout.layout_employee_setting_add, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmployeeSettingAddBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched, so a break leaves the failing one for the error message.
    missingId: {
      id = R.id.add_person;
      ImageView addPerson = ViewBindings.findChildViewById(rootView, id);
      if (addPerson == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so rlt_add_employee must belong to a
      // descendant; if the root itself carries this id, the lookup returns null.
      id = R.id.rlt_add_employee;
      RelativeLayout rltAddEmployee = ViewBindings.findChildViewById(rootView, id);
      if (rltAddEmployee == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new LayoutEmployeeSettingAddBinding((RelativeLayout) rootView, addPerson,
          rltAddEmployee);
    }
    // Example: if add_person is found but rlt_add_employee is not, the message names
    // rlt_add_employee's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
