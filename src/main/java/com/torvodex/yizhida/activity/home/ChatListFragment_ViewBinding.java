/*
 * Binds ChatListFragment's views. The constructor finds each required view by id in the inflated
 * layout and assigns it to the fragment field, failing when a view is missing or has the wrong
 * type. unbind sets every field back to null and clears the target, so calling it a second time
 * throws.
 */
package com.torvodex.yizhida.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.SuperSwipeRefreshLayout;

public class ChatListFragment_ViewBinding implements Unbinder {
    private ChatListFragment target;

    public ChatListFragment_ViewBinding(ChatListFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.ivMore1 = Utils.findRequiredViewAsType(source, R.id.iv_more1, "field 'ivMore1'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        target.llNoMsg = Utils.findRequiredViewAsType(source, R.id.ll_noMsg, "field 'llNoMsg'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_msg, "field 'swipeRefreshLayout'", SuperSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ChatListFragment target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvTitle1 = null;
        target.ivMore = null;
        target.ivMore1 = null;
        target.recyclerView = null;
        target.llNoMsg = null;
        target.swipeRefreshLayout = null;
    }
}
