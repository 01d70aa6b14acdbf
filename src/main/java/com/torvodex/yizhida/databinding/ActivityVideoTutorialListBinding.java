/*
 * Binds the activity_video_tutorial_list layout's five required views, including an
 * ExpandableListView, to typed final fields. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up back, imageView1, lv_expand, save and title in that order, then
 * builds the binding around the root cast to RelativeLayout. Callers reach the root through
 * getRoot and the widgets through the public fields.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityVideoTutorialListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ExpandableListView lvExpand;

  @NonNull
  public final TextView save;

  @NonNull
  public final RelativeLayout title;

  private ActivityVideoTutorialListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull ImageView imageView1,
      @NonNull ExpandableListView lvExpand, @NonNull TextView save,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.back = back;
    this.imageView1 = imageView1;
    this.lvExpand = lvExpand;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTutorialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTutorialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the returned view is the layout root itself, which bind
    // needs. addView below attaches it when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_video_tutorial_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTutorialListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup is typed by the variable it is assigned to. A view with a matching id but a
    // different class fails that assignment with a ClassCastException rather than breaking out of
    // the block.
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

      id = R.id.lv_expand;
      ExpandableListView lvExpand = ViewBindings.findChildViewById(rootView, id);
      if (lvExpand == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded. The root must be a RelativeLayout for the cast
      // to hold.
      return new ActivityVideoTutorialListBinding((RelativeLayout) rootView, back, imageView1,
          lvExpand, save, title);
    }
    // The first id that was not found is converted to its resource name for the exception message.
    // For example, with save missing, the message ends in id/save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
