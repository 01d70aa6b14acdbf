/*
 * Connects a cancel-reason row holder to its checkbox and text view by id, fails with a message
 * naming the field if either view is missing, and clears both fields on unbind.
 */
package com.torvodex.yizhida.activity.purchaseorder.cancel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodex.yizhida.R;

public class CancelBillingActivity$CancelBillingAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CancelBillingActivity.CancelBillingAdapter.ViewHolder target;

    @UiThread
    public CancelBillingActivity$CancelBillingAdapter$ViewHolder_ViewBinding(CancelBillingActivity.CancelBillingAdapter.ViewHolder target, View source) {
        this.target = target;

        target.cbSelected = Utils.findRequiredViewAsType(source, R.id.cbSelected, "field 'cbSelected'", CheckBox.class);
        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tvItem, "field 'tvItem'", TextView.class);
    }

    @Override
    public void unbind() {
        CancelBillingActivity.CancelBillingAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbSelected = null;
        target.tvItem = null;
    }
}
