/*
 * Wraps the activity_income_info layout, exposing its LinearLayout root and the ListView under the
 * id lv_income. inflate builds the tree unattached and hands it to bind. bind's single lookup
 * either yields a binding or ends in a NullPointerException naming the id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityIncomeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvIncome;

  private ActivityIncomeInfoBinding(@NonNull LinearLayout rootView, @NonNull ListView lvIncome) {
    this.rootView = rootView;
    this.lvIncome = lvIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here, so attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_income_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      ListView lvIncome = ViewBindings.findChildViewById(rootView, R.id.lv_income);
      if (lvIncome == null) {
        // id is only set on this failure path, yet it is always assigned before the break that
        // leads to the read below.
        id = R.id.lv_income;
        break missingId;
      }

      return new ActivityIncomeInfoBinding((LinearLayout) rootView, lvIncome);
    }
    // The message is "Missing required view with ID: " followed by the full resource name, such as
    // <package>:id/lv_income.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
