/*
 * RecyclerView adapter that lists each payment part of a bill as a row, showing the trade platform
 * name with a colon and the amount paid through it. The adapter keeps its own list. The
 * constructor and refreshData copy the caller's entries into it, and refreshData then redraws
 * every row.
 */
package com.torvodex.yizhida.activity.settlement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.PaymentBase;
import com.torvodex.yizhida.view.YuanTextView;

import java.util.ArrayList;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder> {
    ArrayList<PaymentBase> paymentArrayList;

    public PaymentAdapter(ArrayList<PaymentBase> billingPaymentList) {
        paymentArrayList = new ArrayList<>();
        // The entries are copied into a separate list, so later changes to the caller's list do
        // not reach the adapter until refreshData is called.
        paymentArrayList.addAll(billingPaymentList);
    }

    public void refreshData(ArrayList<PaymentBase> billingPaymentList) {
        paymentArrayList.clear();
        paymentArrayList.addAll(billingPaymentList);
        // Redraws the whole list because the contents were replaced wholesale; there is no
        // per-item diff.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {
        final PaymentBase billingPayment = paymentArrayList.get(position);
        // Appends a full-width colon to the platform name as the row label.
        holder.tvName.setText(billingPayment.getTradePlatformString() + "：");
        holder.ytvPay.setYuanWithUnit(billingPayment.getTotalFeePart());
    }

    @Override
    public int getItemCount() {
        return paymentArrayList.size();
    }

    public class PaymentViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private YuanTextView ytvPay;

        public PaymentViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            // The amount field is bound to the view whose id is tvPay.
            ytvPay = itemView.findViewById(R.id.tvPay);
        }
    }
}
