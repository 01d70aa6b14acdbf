/*
 * Fills a RecyclerView with report receipt rows from a caller-supplied list of ChargeItem, which
 * the adapter keeps and changes in place. onCreateViewHolder inflates a row, and the ViewHolder
 * binds its TextViews through ButterKnife. onBindViewHolder then fills them and shows either a
 * report button or an unpaid label, depending on pay status. Tapping the button opens
 * ReportActivity with the item's result URL. addAll and clear change the shared list, then notify
 * the RecyclerView so the rows refresh.
 */
package com.torvodex.yizhida.activity.treatmentroom.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.enumobject.PayStatusEnum;
import com.torvodex.yizhida.util.StringUtils;

import java.util.Collection;
import java.util.List;

/**
 * 报告小票列表的 Adapter
 */

public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.ViewHolder> {
    /**
     * Serves both as the Intent's context and as the caller of startActivity when a report is
     * opened.
     */
    private Activity mActivity;

    /**
     * The same list instance the caller passed in; any change the caller makes outside addAll and
     * clear is not announced to the RecyclerView.
     */
    private List<ChargeItem> mOfficeVisitBillingChargeItems;

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvItem)
        TextView tvItem;

        @BindView(R.id.tvPatientDetail)
        TextView tvPatientDetail;

        @BindView(R.id.tvProvider)
        TextView tvProvider;

        @BindView(R.id.tvTimes)
        TextView tvTimes;

        @BindView(R.id.tvCheckReport)
        TextView tvCheckReport;

        @BindView(R.id.tvNoPaid)
        TextView tvNoPaid;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated ViewHolder_ViewBinding; the
            // returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }

    public ReportListAdapter(Activity mActivity, List<ChargeItem> mOfficeVisitBillingChargeItems) {
        this.mActivity = mActivity;
        this.mOfficeVisitBillingChargeItems = mOfficeVisitBillingChargeItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_treatment_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final ChargeItem officeVisitBillingChargeItem = mOfficeVisitBillingChargeItems.get(position);

        holder.tvItem.setText(officeVisitBillingChargeItem.getChargeName());

        // Joins three parts with slashes: the patient name, gender text from StringUtils, and an
        // age that StringUtils derives from the date of birth.
        String patientDetail = officeVisitBillingChargeItem.getPatientName() + "/" + StringUtils.getPatientGenderStr(officeVisitBillingChargeItem.getPatientGender()) + "/" + StringUtils.getAge(officeVisitBillingChargeItem.getPatientDOB());
        holder.tvPatientDetail.setText(patientDetail);

        holder.tvProvider.setText(officeVisitBillingChargeItem.getProviderName());

        // getUpdatedTime() must be non-null here; its epoch milliseconds are formatted for display
        // by StringUtils.
        holder.tvTimes.setText(StringUtils.getHourSecondString(officeVisitBillingChargeItem.getUpdatedTime().getTime()));

        //是否已经付款
        boolean isPaid = (officeVisitBillingChargeItem.getPayStatus() == PayStatusEnum.Paid.getValue() ? true : false);

        // Exactly one of the two labels is visible per row, and both are set on every bind,
        // because a recycled holder would otherwise keep the previous item's visibility.
        holder.tvCheckReport.setVisibility(isPaid ? View.VISIBLE : View.GONE);
        holder.tvNoPaid.setVisibility(isPaid ? View.GONE : View.VISIBLE);

        // A new listener is set on every bind so a recycled row opens the report of its current
        // item, captured through the final local.
        holder.tvCheckReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(mActivity,ReportActivity.class);
                intent.putExtra("key_report_url", officeVisitBillingChargeItem.getResultURL());
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mOfficeVisitBillingChargeItems.size();
    }

    /**
     * 加载数据，可能是加载更多操作
     */
    public void addAll(@NonNull Collection<ChargeItem> list) {
        int itemPosition = mOfficeVisitBillingChargeItems.size();
        // Notifies only when the list actually changed. The inserted range starts at the old size:
        // with 5 existing items and 3 new ones, positions 5 to 7 are announced.
        if (this.mOfficeVisitBillingChargeItems.addAll(list)) {
            notifyItemRangeInserted(itemPosition, list.size());
        }
    }

    /**
     * 清空列表
     */
    public void clear() {
        this.mOfficeVisitBillingChargeItems.clear();
        // Removal of every row cannot be expressed as a range insert, so the whole list is
        // refreshed.
        notifyDataSetChanged();
    }
}
