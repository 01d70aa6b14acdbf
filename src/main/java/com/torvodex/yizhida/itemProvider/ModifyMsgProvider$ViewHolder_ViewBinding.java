/*
 * ButterKnife view binding for ModifyMsgProvider.ViewHolder: the constructor looks up the delete
 * icon, content text and sort icon in the item view and assigns them to the holder, and unbind
 * clears those references again.
 */
package com.torvodex.yizhida.itemProvider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodex.yizhida.R;

public class ModifyMsgProvider$ViewHolder_ViewBinding implements Unbinder {
    private ModifyMsgProvider.ViewHolder target;

    @UiThread
    public ModifyMsgProvider$ViewHolder_ViewBinding(ModifyMsgProvider.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so the layout must contain all three views.
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyMsgProvider.ViewHolder target = this.target;
        // unbind may be called only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDelete = null;
        target.tvContent = null;
        target.ivSort = null;
    }
}
