/*
 * Binds the item_family layout to a LinearLayout root plus six children: five TextViews and one
 * CircleImageView. The inflate overloads produce the view tree and delegate to bind. bind locates
 * the children by id in declaration order and constructs the holder only when every lookup
 * succeeds. Otherwise it throws, naming the first id it could not find. The fields are final and
 * non-null, so a holder can be kept and reused for the same inflated view.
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
import com.torvodex.yizhida.view.CircleImageView;

public final class ItemFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView age;

  /**
   * Typed as CircleImageView. The view found under the head id must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView head;

  @NonNull
  public final TextView idCard;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView notext;

  @NonNull
  public final TextView phone;

  private ItemFamilyBinding(@NonNull LinearLayout rootView, @NonNull TextView age,
      @NonNull CircleImageView head, @NonNull TextView idCard, @NonNull TextView name,
      @NonNull TextView notext, @NonNull TextView phone) {
    this.rootView = rootView;
    this.age = age;
    this.head = head;
    this.idCard = idCard;
    this.name = name;
    this.notext = notext;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand only when attachToParent is true. That
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being searched. A null result breaks out with id
    // still naming that child. For example, if age and head are found but id_card is not, the
    // exception names id_card, and name, notext and phone are skipped.
    missingId: {
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.head;
      CircleImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.id_card;
      TextView idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notext;
      TextView notext = ViewBindings.findChildViewById(rootView, id);
      if (notext == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views. The root cast to LinearLayout
      // fails with ClassCastException for any other root type.
      return new ItemFamilyBinding((LinearLayout) rootView, age, head, idCard, name, notext,
          phone);
    }
    // The label and this String are both named missingId; Java keeps labels in a separate
    // namespace, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
