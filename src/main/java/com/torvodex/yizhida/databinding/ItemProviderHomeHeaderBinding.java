/*
 * Builds a typed holder for the home header layout, whose ConstraintLayout root contains four
 * TextViews found by id. Both inflate overloads create the view tree and pass its root to bind.
 * bind looks up each child and is the only caller of the private constructor, so every instance
 * has all four references set. bind can also wrap a tree inflated elsewhere.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemProviderHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAnnouncement;

  @NonNull
  public final TextView tvAnnouncementContent;

  @NonNull
  public final TextView tvExpressRule;

  @NonNull
  public final TextView tvExpressRuleTitle;

  private ItemProviderHomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAnnouncement, @NonNull TextView tvAnnouncementContent,
      @NonNull TextView tvExpressRule, @NonNull TextView tvExpressRuleTitle) {
    this.rootView = rootView;
    this.tvAnnouncement = tvAnnouncement;
    this.tvAnnouncementContent = tvAnnouncementContent;
    this.tvExpressRule = tvExpressRule;
    this.tvExpressRuleTitle = tvExpressRuleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are computed from it. Attaching is
    // left to addView below, so a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_provider_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderHomeHeaderBinding bind(@NonNull View rootView) {
    // Lookups break out with the id of the first missing child so the error can name it.
    int id;
    missingId: {
      id = R.id.tvAnnouncement;
      TextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tvAnnouncementContent;
      TextView tvAnnouncementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementContent == null) {
        break missingId;
      }

      id = R.id.tvExpressRule;
      TextView tvExpressRule = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressRule == null) {
        break missingId;
      }

      id = R.id.tvExpressRuleTitle;
      TextView tvExpressRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressRuleTitle == null) {
        break missingId;
      }

      // This cast runs only after all four lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new ItemProviderHomeHeaderBinding((ConstraintLayout) rootView, tvAnnouncement,
          tvAnnouncementContent, tvExpressRule, tvExpressRuleTitle);
    }
    // getResourceName returns the package-qualified name, so if tvExpressRule was the first lookup
    // to fail, the message ends in id/tvExpressRule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
