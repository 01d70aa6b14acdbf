/*
 * Binds the views of the fragment_value_added_service layout to typed final fields, so callers
 * reach them without their own findViewById calls. An instance comes from inflate, which builds
 * the view tree and passes it to bind, or from bind on a tree that already exists. bind looks up
 * each required child in a fixed order and either builds the object from all of them or throws at
 * the first absent one, so a returned binding never holds a null view. The fields are set once and
 * the class keeps no other state.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.torvodex.yizhida.R;

public final class FragmentValueAddedServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LuRecyclerView rv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvv;

  /**
   * Private so that every instance passes through bind, which has already checked that each
   * argument exists.
   */
  private FragmentValueAddedServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRemark, @NonNull ImageView ivAgree, @NonNull LinearLayout ll,
      @NonNull LuRecyclerView rv, @NonNull TextView tv, @NonNull TextView tvAmount,
      @NonNull TextView tvConfirm, @NonNull TextView tvProtocol, @NonNull TextView tvv) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.ivAgree = ivAgree;
    this.ll = ll;
    this.rv = rv;
    this.tv = tv;
    this.tvAmount = tvAmount;
    this.tvConfirm = tvConfirm;
    this.tvProtocol = tvProtocol;
    this.tvv = tvv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValueAddedServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValueAddedServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the addView call below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_value_added_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValueAddedServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block while id still holds the id that was not found; the
    // return at the end of the block runs only when every view was present.
    missingId: {
      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ivAgree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rv;
      LuRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvv;
      TextView tvv = ViewBindings.findChildViewById(rootView, id);
      if (tvv == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a ConstraintLayout fails here with a
      // ClassCastException.
      return new FragmentValueAddedServiceBinding((ConstraintLayout) rootView, etRemark, ivAgree,
          ll, rv, tv, tvAmount, tvConfirm, tvProtocol, tvv);
    }
    // Turns the numeric id into its full resource name; for example, if etRemark is found but
    // ivAgree is not, the block ends at the second check and the message names the ivAgree id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
