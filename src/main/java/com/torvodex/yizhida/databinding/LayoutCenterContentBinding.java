/*
 * Collects typed references to the views of the layout_center_content layout, including a
 * RefreshLoadRecyclerView from an external library. Instances come from inflate, which always
 * finishes in bind, or from bind on an existing root. bind resolves nine ids in a fixed order and
 * throws on the first missing one, so no field of a built object is null.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.wenld.sasukeRecyclerview.RefreshLoadRecyclerView;

public final class LayoutCenterContentBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, matching the cast bind applies to the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivVoiceVolume;

  @NonNull
  public final LinearLayout llMic;

  @NonNull
  public final LinearLayout lltNoMsgTips;

  @NonNull
  public final RelativeLayout rltError;

  @NonNull
  public final RelativeLayout rltVolume;

  /**
   * Typed as the library's recycler view class. bind's lookup result is cast to it, so a view with
   * that id but of another class throws ClassCastException.
   */
  @NonNull
  public final RefreshLoadRecyclerView rvList;

  @NonNull
  public final TextView tvVoiceTips;

  /**
   * Private; bind alone calls it, after all nine lookups have succeeded.
   */
  private LayoutCenterContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivError,
      @NonNull ImageView ivMic, @NonNull ImageView ivVoiceVolume, @NonNull LinearLayout llMic,
      @NonNull LinearLayout lltNoMsgTips, @NonNull RelativeLayout rltError,
      @NonNull RelativeLayout rltVolume, @NonNull RefreshLoadRecyclerView rvList,
      @NonNull TextView tvVoiceTips) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.ivMic = ivMic;
    this.ivVoiceVolume = ivVoiceVolume;
    this.llMic = llMic;
    this.lltNoMsgTips = lltNoMsgTips;
    this.rltError = rltError;
    this.rltVolume = rltVolume;
    this.rvList = rvList;
    this.tvVoiceTips = tvVoiceTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so parent only informs its LayoutParams; with attachToParent
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_center_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterContentBinding bind(@NonNull View rootView) {
    // Last attempted id, read by the error path after the block when a lookup breaks out.
    int id;
    missingId: {
      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      // The R.id names mix styles, such as iv_mic beside ivVoiceVolume, and each must match the
      // layout's id exactly; the Java field names are camel case either way.
      id = R.id.ivVoiceVolume;
      ImageView ivVoiceVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceVolume == null) {
        break missingId;
      }

      id = R.id.ll_mic;
      LinearLayout llMic = ViewBindings.findChildViewById(rootView, id);
      if (llMic == null) {
        break missingId;
      }

      id = R.id.lltNoMsgTips;
      LinearLayout lltNoMsgTips = ViewBindings.findChildViewById(rootView, id);
      if (lltNoMsgTips == null) {
        break missingId;
      }

      id = R.id.rltError;
      RelativeLayout rltError = ViewBindings.findChildViewById(rootView, id);
      if (rltError == null) {
        break missingId;
      }

      id = R.id.rltVolume;
      RelativeLayout rltVolume = ViewBindings.findChildViewById(rootView, id);
      if (rltVolume == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RefreshLoadRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvVoiceTips;
      TextView tvVoiceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTips == null) {
        break missingId;
      }

      // All nine lookups succeeded at this point; the cast requires a RelativeLayout root.
      return new LayoutCenterContentBinding((RelativeLayout) rootView, ivError, ivMic, ivVoiceVolume,
          llMic, lltNoMsgTips, rltError, rltVolume, rvList, tvVoiceTips);
    }
    // For example, if rltError is absent, id holds R.id.rltError here and the message names that
    // resource, while rltVolume, rv_list and tvVoiceTips were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
