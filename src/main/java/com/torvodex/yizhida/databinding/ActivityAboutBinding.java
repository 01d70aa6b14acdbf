/*
 * Binds the about-screen layout to typed fields. inflate builds the view tree, bind finds each
 * required child by id and hands them to the private constructor, and getRoot returns the top
 * RelativeLayout. A missing view stops binding with an exception naming the first absent id, so
 * the layout must keep every listed id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is a child view found in bind, and is never null once construction succeeds.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView save;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView weclomeNote;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView imageView1, @NonNull TextView save, @NonNull ScrollView scrollView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView4,
      @NonNull RelativeLayout title, @NonNull TextView weclomeNote) {
    this.rootView = rootView;
    this.back = back;
    this.imageView1 = imageView1;
    this.save = save;
    this.scrollView = scrollView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.title = title;
    this.weclomeNote = weclomeNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while
    // deferring the attach; if attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the missing view's id; for example, if title is absent, id is R.id.title.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weclome_note;
      TextView weclomeNote = ViewBindings.findChildViewById(rootView, id);
      if (weclomeNote == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityAboutBinding((RelativeLayout) rootView, back, imageView1, save, scrollView,
          textView1, textView2, textView4, title, weclomeNote);
    }
    // Turns the numeric id into its resource name for the message; lookups after the first missing
    // one are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
