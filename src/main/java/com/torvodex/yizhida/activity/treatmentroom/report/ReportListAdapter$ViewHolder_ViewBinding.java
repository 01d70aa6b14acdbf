/*
 * Connects each view field of ReportListAdapter.ViewHolder to its child view in the inflated row,
 * and later clears those references. The constructor looks up six TextViews by id. unbind releases
 * them, and a second unbind throws.
 */
package com.torvodex.yizhida.activity.treatmentroom.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodex.yizhida.R;

public class ReportListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind is called, then becomes null, which is how a repeated
     * unbind is detected.
     */
    private ReportListAdapter.ViewHolder target;

    public ReportListAdapter$ViewHolder_ViewBinding(ReportListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType throws if the id is missing from the row
        // or is not a TextView, and the quoted field name appears in the error.
        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tvItem, "field 'tvItem'", TextView.class);
        target.tvPatientDetail = Utils.findRequiredViewAsType(source, R.id.tvPatientDetail, "field 'tvPatientDetail'", TextView.class);
        target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tvProvider, "field 'tvProvider'", TextView.class);
        target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tvTimes, "field 'tvTimes'", TextView.class);
        target.tvCheckReport = Utils.findRequiredViewAsType(source, R.id.tvCheckReport, "field 'tvCheckReport'", TextView.class);
        target.tvNoPaid = Utils.findRequiredViewAsType(source, R.id.tvNoPaid, "field 'tvNoPaid'", TextView.class);
    }

    @Override
    public void unbind() {
        ReportListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItem = null;
        target.tvPatientDetail = null;
        target.tvProvider = null;
        target.tvTimes = null;
        target.tvCheckReport = null;
        target.tvNoPaid = null;
    }
}
