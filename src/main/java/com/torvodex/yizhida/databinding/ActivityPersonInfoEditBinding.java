/*
 * Wraps the person-info edit layout, whose root is a LinearLayout, and exposes fifteen of its
 * child views as typed fields. The one-argument inflate delegates to the three-argument form,
 * which inflates the layout without attaching it, adds it to the parent if asked, and hands it to
 * bind. bind looks up every view in a fixed order and builds the binding only when all fifteen are
 * present. Otherwise it throws for the first view that is absent.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.ClearEditText;

/**
 * The constructor is private, so instances come only from bind. Each field is final and points
 * into the same inflated tree as the root.
 */
public final class ActivityPersonInfoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ClearEditText content;

  @NonNull
  public final TextView contentInputTitle;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView editTitle;

  @NonNull
  public final TextView girlContent;

  @NonNull
  public final ImageView girlSelected;

  @NonNull
  public final ImageView manSelected;

  @NonNull
  public final TextView manText;

  @NonNull
  public final WebView resumeContent;

  @NonNull
  public final RelativeLayout resumeLayout;

  @NonNull
  public final TextView save;

  @NonNull
  public final RelativeLayout selectGirl;

  @NonNull
  public final RelativeLayout selectMan;

  @NonNull
  public final LinearLayout sexLayout;

  private ActivityPersonInfoEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ClearEditText content, @NonNull TextView contentInputTitle,
      @NonNull LinearLayout editLayout, @NonNull TextView editTitle, @NonNull TextView girlContent,
      @NonNull ImageView girlSelected, @NonNull ImageView manSelected, @NonNull TextView manText,
      @NonNull WebView resumeContent, @NonNull RelativeLayout resumeLayout, @NonNull TextView save,
      @NonNull RelativeLayout selectGirl, @NonNull RelativeLayout selectMan,
      @NonNull LinearLayout sexLayout) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.contentInputTitle = contentInputTitle;
    this.editLayout = editLayout;
    this.editTitle = editTitle;
    this.girlContent = girlContent;
    this.girlSelected = girlSelected;
    this.manSelected = manSelected;
    this.manText = manText;
    this.resumeContent = resumeContent;
    this.resumeLayout = resumeLayout;
    this.save = save;
    this.selectGirl = selectGirl;
    this.selectMan = selectMan;
    this.sexLayout = sexLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so callers can install or attach the whole
    // tree through it.
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is not attached anywhere and gets no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout parameters, while false makes the inflater return
    // the layout root itself, which bind needs. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_person_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // Lookups run top to bottom and stop at the first null, so only the earliest absent view is
    // reported even if several are missing.
    missingId: {
      id = R.id.back;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with this ID but another class throws ClassCastException here rather
      // than breaking out.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content;
      ClearEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_input_title;
      TextView contentInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentInputTitle == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.edit_title;
      TextView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.girl_content;
      TextView girlContent = ViewBindings.findChildViewById(rootView, id);
      if (girlContent == null) {
        break missingId;
      }

      id = R.id.girl_selected;
      ImageView girlSelected = ViewBindings.findChildViewById(rootView, id);
      if (girlSelected == null) {
        break missingId;
      }

      id = R.id.man_selected;
      ImageView manSelected = ViewBindings.findChildViewById(rootView, id);
      if (manSelected == null) {
        break missingId;
      }

      id = R.id.man_text;
      TextView manText = ViewBindings.findChildViewById(rootView, id);
      if (manText == null) {
        break missingId;
      }

      id = R.id.resume_content;
      WebView resumeContent = ViewBindings.findChildViewById(rootView, id);
      if (resumeContent == null) {
        break missingId;
      }

      id = R.id.resume_layout;
      RelativeLayout resumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeLayout == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.select_girl;
      RelativeLayout selectGirl = ViewBindings.findChildViewById(rootView, id);
      if (selectGirl == null) {
        break missingId;
      }

      id = R.id.select_man;
      RelativeLayout selectMan = ViewBindings.findChildViewById(rootView, id);
      if (selectMan == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      LinearLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so bind requires a LinearLayout root. Any other root
      // class throws ClassCastException, and only after all the lookups have succeeded.
      return new ActivityPersonInfoEditBinding((LinearLayout) rootView, back, content,
          contentInputTitle, editLayout, editTitle, girlContent, girlSelected, manSelected, manText,
          resumeContent, resumeLayout, save, selectGirl, selectMan, sexLayout);
    }
    // Example: if back is found but content is not, id still holds R.id.content, and
    // getResourceName turns it into its full package-qualified id/content name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
