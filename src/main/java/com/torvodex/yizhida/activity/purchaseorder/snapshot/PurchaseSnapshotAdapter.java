/*
 * Binds the warehouse rows of a purchase snapshot to item_purchase_snap_shot cells. The activity
 * passes in its own list object, and the adapter reads it without changing it. Each cell shows a
 * drug photo loaded by Glide, a price with a currency unit, the name, specification, approval
 * number, manufacturer, dated production and expiry lines, and the warehouse number. ViewHolder
 * gets its views through ButterKnife.bind, which fills the @BindView fields through
 * PurchaseSnapshotAdapter$ViewHolder_ViewBinding.
 */
package com.torvodex.yizhida.activity.purchaseorder.snapshot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.BillingDrugWarehouse;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;

import java.util.ArrayList;

public class PurchaseSnapshotAdapter extends RecyclerView.Adapter<PurchaseSnapshotAdapter.ViewHolder> {

    /**
     * The activity's own list object. The activity appends to it and then calls
     * notifyDataSetChanged, so the count and the rows always follow that list.
     */
    private ArrayList<BillingDrugWarehouse> billingDrugWarehouseArrayList;

    public PurchaseSnapshotAdapter(ArrayList<BillingDrugWarehouse> billingDrugWarehouseArrayList) {
        this.billingDrugWarehouseArrayList = billingDrugWarehouseArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_snap_shot, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BillingDrugWarehouse billingDrugWarehouse = billingDrugWarehouseArrayList.get(position);

        Context context = holder.itemView.getContext();
        // The same default medicine image is used as the placeholder during loading and as the
        // fallback on error. DiskCacheStrategy.ALL caches both the source and the transformed
        // image on disk.
        Glide.with(context)
                .load(billingDrugWarehouse.getDrugPhotoURL())
                .centerCrop()
                .placeholder(R.drawable.defaul_medicine_img_white)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.defaul_medicine_img_white)
                .into(holder.ivMedicine);

        // StringUtils.addYuanUnit turns the sale price into the text shown as the price.
        String price = StringUtils.addYuanUnit(billingDrugWarehouse.getSalePrice());
        holder.tvPrice.setText(price);

        holder.tvMedicineName.setText(billingDrugWarehouse.getDrugName());
        holder.tvSpecification.setText(billingDrugWarehouse.getSpecification());
        holder.tvApprovalNo.setText(billingDrugWarehouse.getApprovalNo());
        holder.tvManufacturer.setText(billingDrugWarehouse.getManufacturer());

        // The production line is filled from the warehouse date. Its label comes from a resource
        // that already ends in a colon, while the expiry line below adds ":" to its own label.
        String productionDate = context.getString(R.string.production_date_colon) + DateUtils.getYearMonthDayWithDash(billingDrugWarehouse.getWarehouseDate());
        holder.tvProductionDate.setText(productionDate);

        String expiredDate = context.getString(R.string.expiration_date) + ":" + DateUtils.getYearMonthDayWithDash(billingDrugWarehouse.getExpiredDate());
        holder.tvExpiredDate.setText(expiredDate);
        holder.tvWarehouseNo.setText(billingDrugWarehouse.getWarehouseNo());
    }

    @Override
    public int getItemCount() {
        // No header or footer cells, so there is exactly one cell per warehouse row.
        return billingDrugWarehouseArrayList.size();
    }

    /**
     * The fields are package-private so the binding class can assign them directly when
     * ButterKnife.bind runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivMedicine)
        ImageView ivMedicine;
        @BindView(R.id.tvMedicineName)
        TextView tvMedicineName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvSpecification)
        TextView tvSpecification;
        @BindView(R.id.tvApprovalNo)
        TextView tvApprovalNo;
        @BindView(R.id.tvManufacturer)
        TextView tvManufacturer;
        @BindView(R.id.tvProductionDate)
        TextView tvProductionDate;
        @BindView(R.id.tvExpiredDate)
        TextView tvExpiredDate;
        @BindView(R.id.tvWarehouseNo)
        TextView tvWarehouseNo;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
