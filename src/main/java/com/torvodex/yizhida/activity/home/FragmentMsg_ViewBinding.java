/*
 * Binds eight views of a message screen's layout to fields of a FragmentMsg and later releases
 * them. The constructor looks up each view by id inside the given source view and assigns it to
 * the matching field, and unbind sets every one of those fields back to null. The two methods
 * share the stored target: the constructor sets it and unbind clears it, so a binding can be
 * released only once.
 */
package com.torvodex.yizhida.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodex.yizhida.R;

public class FragmentMsg_ViewBinding implements Unbinder {
  private FragmentMsg target;

  /**
   * Each lookup throws if the id is not found under source or the view is not of the requested
   * type, and the quoted field name goes into that error message, so a layout change fails here
   * rather than at a later use.
   */
  public FragmentMsg_ViewBinding(FragmentMsg target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivMore1 = Utils.findRequiredViewAsType(source, R.id.iv_more1, "field 'ivMore1'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.llNoMsg = Utils.findRequiredViewAsType(source, R.id.ll_noMsg, "field 'llNoMsg'", LinearLayout.class);
    target.srlRefreshMsg = Utils.findRequiredViewAsType(source, R.id.srl_refresh_msg, "field 'srlRefreshMsg'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentMsg target = this.target;
    // A null target means unbind has already run, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a later call hits the
    // check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitle1 = null;
    target.ivMore = null;
    target.ivMore1 = null;
    target.recyclerView = null;
    target.llNoMsg = null;
    target.srlRefreshMsg = null;
  }
}
