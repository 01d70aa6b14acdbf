/*
 * Fills a RecyclerView with selectable report receipt rows from a caller-supplied list of
 * ChargeItem, which the adapter holds and changes in place. Each bind fills the texts and shows or
 * hides the patient line according to isShowDetail. It also shows the report button or the unpaid
 * label by pay status, and picks a selected or unselected icon from the item's isSel flag. The
 * report button opens ReportActivity with the result URL. addAll and clear change the shared list
 * and notify the RecyclerView.
 */
package com.torvodex.yizhida.activity.treatmentroom.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class ReportListAdapter2 extends RecyclerView.Adapter<ReportListAdapter2.ViewHolder> {
    /**
     * Used as the Intent context and to start ReportActivity from the report button.
     */
    private Activity mActivity;

    /**
     * Public and shared with the caller, so outside code can read or edit items (for example
     * isSel) directly; such edits show on screen only after a notify call.
     */
    public List<ChargeItem> mOfficeVisitBillingChargeItems;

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

        @BindView(R.id.ivSel)
        ImageView ivSel;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields, including ivSel, through the generated
            // ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    public ReportListAdapter2(Activity mActivity, List<ChargeItem> mOfficeVisitBillingChargeItems) {
        this.mActivity = mActivity;
        this.mOfficeVisitBillingChargeItems = mOfficeVisitBillingChargeItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflates the second row layout, which adds the ivSel selection icon, without attaching
        // it to parent; RecyclerView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_treatment_report2, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Read on each bind, so changing it affects visible rows only after they are rebound, for
     * example through notifyDataSetChanged.
     */
    public boolean isShowDetail = false;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final ChargeItem officeVisitBillingChargeItem = mOfficeVisitBillingChargeItems.get(position);

        // Set on every bind so a recycled row never keeps a visibility that was chosen under an
        // earlier isShowDetail value.
        holder.tvPatientDetail.setVisibility(isShowDetail ? View.VISIBLE : View.GONE);

        holder.tvItem.setText(officeVisitBillingChargeItem.getChargeName());

        // The text is filled even when hidden, so turning isShowDetail on needs only a rebind to
        // show it.
        String patientDetail = officeVisitBillingChargeItem.getPatientName() + "/" + StringUtils.getPatientGenderStr(officeVisitBillingChargeItem.getPatientGender()) + "/" + StringUtils.getAge(officeVisitBillingChargeItem.getPatientDOB());
        holder.tvPatientDetail.setText(patientDetail);

        holder.tvProvider.setText(officeVisitBillingChargeItem.getProviderName());

        // getUpdatedTime() must not be null; its epoch milliseconds are formatted by StringUtils.
        holder.tvTimes.setText(StringUtils.getHourSecondString(officeVisitBillingChargeItem.getUpdatedTime().getTime()));

        //是否已经付款
        boolean isPaid = officeVisitBillingChargeItem.getPayStatus() == PayStatusEnum.Paid.getValue();

        // Exactly one of the report button and the unpaid label is visible for each row.
        holder.tvCheckReport.setVisibility(isPaid ? View.VISIBLE : View.GONE);
        holder.tvNoPaid.setVisibility(isPaid ? View.GONE : View.VISIBLE);

        // Both branches set an image so a recycled holder never shows the previous item's
        // selection state.
        if (officeVisitBillingChargeItem.isSel) {
            holder.ivSel.setImageResource(R.drawable.ic_sign_in_sel);
        } else {
            holder.ivSel.setImageResource(R.drawable.ic_un_select_sex);
        }

        // Rebound on every bind so the listener captures the current item rather than one from an
        // earlier position.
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
        // Notifies only if addAll reports a change; with 4 items and 2 added, positions 4 and 5
        // are announced as inserted.
        if (this.mOfficeVisitBillingChargeItems.addAll(list)) {
            notifyItemRangeInserted(itemPosition, list.size());
        }
    }

    /**
     * 清空列表
     */
    public void clear() {
        this.mOfficeVisitBillingChargeItems.clear();
        // A full refresh is needed because every previous position is now gone.
        notifyDataSetChanged();
    }
}
