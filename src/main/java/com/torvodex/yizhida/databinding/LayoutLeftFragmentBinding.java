/*
 * Binds the layout_left_fragment layout, a LinearLayout holding ten TextViews, to typed fields.
 * The inflate overloads inflate the resource and hand the root to bind. bind resolves date, four
 * title and count pairs, and week by id in a fixed order. It constructs the binding only after all
 * ten are found, so a returned instance never has a null view. The first lookup that fails stops
 * the sequence and raises a NullPointerException naming that id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutLeftFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView finishedCount;

  @NonNull
  public final TextView finishedTitle;

  @NonNull
  public final TextView passedCount;

  @NonNull
  public final TextView passedTitle;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final TextView totalTitle;

  @NonNull
  public final TextView waitTitle;

  @NonNull
  public final TextView waitingCount;

  @NonNull
  public final TextView week;

  /**
   * Only bind calls this, passing views in the same order as the lookups; the parameters are all
   * TextViews, so a swapped argument would still compile and bind the wrong view to a field.
   */
  private LayoutLeftFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView finishedCount, @NonNull TextView finishedTitle,
      @NonNull TextView passedCount, @NonNull TextView passedTitle, @NonNull TextView totalCount,
      @NonNull TextView totalTitle, @NonNull TextView waitTitle, @NonNull TextView waitingCount,
      @NonNull TextView week) {
    this.rootView = rootView;
    this.date = date;
    this.finishedCount = finishedCount;
    this.finishedTitle = finishedTitle;
    this.passedCount = passedCount;
    this.passedTitle = passedTitle;
    this.totalCount = totalCount;
    this.totalTitle = totalTitle;
    this.waitTitle = waitTitle;
    this.waitingCount = waitingCount;
    this.week = week;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, typed as LinearLayout because bind casts it that way.
    return rootView;
  }

  @NonNull
  public static LayoutLeftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent makes LayoutInflater ignore the layout_ attributes on the layout's
    // root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent, when present, only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.layout_left_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeftFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so after a break, id names exactly the view that
    // was missing.
    missingId: {
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns the first match it finds.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.finished_count;
      TextView finishedCount = ViewBindings.findChildViewById(rootView, id);
      if (finishedCount == null) {
        break missingId;
      }

      id = R.id.finished_title;
      TextView finishedTitle = ViewBindings.findChildViewById(rootView, id);
      if (finishedTitle == null) {
        break missingId;
      }

      id = R.id.passed_count;
      TextView passedCount = ViewBindings.findChildViewById(rootView, id);
      if (passedCount == null) {
        break missingId;
      }

      id = R.id.passed_title;
      TextView passedTitle = ViewBindings.findChildViewById(rootView, id);
      if (passedTitle == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.total_title;
      TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.wait_title;
      TextView waitTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitTitle == null) {
        break missingId;
      }

      // The id waiting_count pairs with wait_title, so the count and title names differ in form.
      id = R.id.waiting_count;
      TextView waitingCount = ViewBindings.findChildViewById(rootView, id);
      if (waitingCount == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root must be a LinearLayout, or this cast
      // throws ClassCastException instead of the missing-view error.
      return new LayoutLeftFragmentBinding((LinearLayout) rootView, date, finishedCount,
          finishedTitle, passedCount, passedTitle, totalCount, totalTitle, waitTitle, waitingCount,
          week);
    }
    // Example: if passed_title is absent, date, finished_count, finished_title and passed_count
    // are found first, id is R.id.passed_title, the remaining five lookups are skipped, and the
    // message ends with passed_title's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
