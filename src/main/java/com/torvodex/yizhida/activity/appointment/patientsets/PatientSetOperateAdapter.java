/*
 * Shows each operation record of a charge-item set as a list row with its creation time, status
 * text and remark, and lets the user withdraw records that are still pending.
 * PatientSetOperateListActivity owns the record list and passes it in, and the adapter reads that
 * same list object, so the activity can refill it and call notifyDataSetChanged to update the
 * rows. A withdrawal asks for confirmation, sends a revoke request keyed by the record's AutoID,
 * and on a normal response calls the activity's refreshData to reload the list.
 */
package com.torvodex.yizhida.activity.appointment.patientsets;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.RevokeOfficeVisitBillingChargeItemSetOperate;
import com.torvodex.yizhida.bean.OfficeVisitBillingChargeItemSetOperate;
import com.torvodex.yizhida.enumobject.BillingStatusEnum;
import com.torvodex.yizhida.util.DateUtils;

import java.util.ArrayList;

import org.apache.http.Header;

public class PatientSetOperateAdapter extends RecyclerView.Adapter<PatientSetOperateAdapter.ViewHolder> {
    private PatientSetOperateListActivity mActivity;

    /**
     * The activity's list instance, not a copy; the activity clears and refills it in place.
     */
    private ArrayList<OfficeVisitBillingChargeItemSetOperate> chargeItemSetOperateArrayList;

    public PatientSetOperateAdapter(PatientSetOperateListActivity activity, ArrayList<OfficeVisitBillingChargeItemSetOperate> chargeItemSetOperateArrayList) {
        this.mActivity = activity;
        this.chargeItemSetOperateArrayList = chargeItemSetOperateArrayList;
    }

    @Override
    public PatientSetOperateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patient_sets_operate, parent, false);
        return new PatientSetOperateAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PatientSetOperateAdapter.ViewHolder holder, int position) {
        final OfficeVisitBillingChargeItemSetOperate setOperate = chargeItemSetOperateArrayList.get(position);
        holder.tvDate.setText(DateUtils.getYearMonthDayHourMinuteWithDash(setOperate.getCreatedTime()));
        // Built as status name, space, operator, slash, patient; e.g. status "Done", operator "A"
        // and patient "B" give "Done A/B".
        String status = setOperate.getBillingStatusName() + " " + setOperate.getOperatorName() + "/" + setOperate.getPatientName();
        holder.tvStatus.setText(status);
        holder.tvRemark.setText(mActivity.getString(R.string.comment_colon) + setOperate.getRemark());
        if (setOperate.getBillingStatus() == BillingStatusEnum.Todo.getValue() && !setOperate.getRemark().equals(mActivity.getString(R.string.cash_write_off))) {
            holder.tvWithdraw.setVisibility(View.VISIBLE);
            // A fresh listener is set on every bind, so a recycled holder always withdraws the
            // record it currently shows, not an earlier one.
            holder.tvWithdraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(mActivity).setMessage(R.string.confirm_remove)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the positive button revokes; the negative button just
                                    // dismisses the dialog.
                                    revoke(setOperate);
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .create().show();
                }
            });
        } else {
            // Hiding the button here is needed because holders are recycled; without it a row
            // reused from a pending record would keep showing the button.
            holder.tvWithdraw.setVisibility(View.GONE);
        }
    }

    /**
     * The revoke result only matters when the response code equals ResponseCode.Normal, which
     * triggers a full reload through the activity; other codes and failures leave the displayed
     * list unchanged.
     */
    private void revoke(OfficeVisitBillingChargeItemSetOperate setOperate) {
        final RevokeOfficeVisitBillingChargeItemSetOperate getProcessingRecords = new RevokeOfficeVisitBillingChargeItemSetOperate(mActivity);
        getProcessingRecords.request(setOperate.getAutoID(), new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData response) {

                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    mActivity.refreshData();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so it reflects whatever the activity last put into it.
        return chargeItemSetOperateArrayList.size();
    }

    /**
     * ButterKnife.bind fills the four annotated fields from itemView through the generated binding
     * class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvRemark)
        TextView tvRemark;
        @BindView(R.id.tvWithdraw)
        TextView tvWithdraw;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
