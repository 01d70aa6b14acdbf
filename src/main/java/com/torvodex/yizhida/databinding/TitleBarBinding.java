/*
 * Binds the title_bar layout, a RelativeLayout root with two ViewStub placeholders and a title
 * TextView. inflate builds the tree and calls bind, which finds the three children by id in turn
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

/**
 * Provides direct references to all the views in title_bar.xml
 */
public final class TitleBarBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  /**
   * The stub is stored as found and is not inflated here, so the caller decides when or whether to
   * replace it with its layout.
   */
  @NonNull public final ViewStub stubLeft;

  @NonNull public final ViewStub stubRight;

  @NonNull public final TextView title;

  private TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ViewStub stubLeft,
      @NonNull ViewStub stubRight, @NonNull TextView title) {
    this.rootView = rootView;
    this.stubLeft = stubLeft;
    this.stubRight = stubRight;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attachToRoot is false. Attaching is done
    // below only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the throw with id still set to the failed lookup. For example, a missing
    // stub_right leaves id as R.id.stub_right, and the stub_left already found is discarded.
    missingId: {
      id = R.id.stub_left;
      ViewStub stubLeft = ViewBindings.findChildViewById(rootView, id);
      if (stubLeft == null) {
        break missingId;
      }

      id = R.id.stub_right;
      ViewStub stubRight = ViewBindings.findChildViewById(rootView, id);
      if (stubRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // three children were found.
      return new TitleBarBinding((RelativeLayout) rootView, stubLeft, stubRight, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
