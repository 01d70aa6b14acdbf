/*
 * Binds one drug batch row per Drug in the adapter's data list. Each row shows its warehouse,
 * stock, name, sale and prescription prices, specification, manufacturer and production batch.
 * Rows with no stock get a highlighted background.
 */
package com.torvodex.yizhida.activity.inventory_batch.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.base.ListBaseAdapter;
import com.github.jdsjlzx.base.SuperViewHolder;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.util.StringUtils;

public class InventoryBatchAdapter extends ListBaseAdapter<Drug> {

    public InventoryBatchAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        Drug drug = getDataList().get(position);
        TextView tvInventory = holder.getView(R.id.tvInventory);
        TextView tvStoreName = holder.getView(R.id.tvStoreName);
        // An empty or null StorehouseName is written as "", so a recycled view never keeps an
        // earlier row's warehouse.
        if (!TextUtils.isEmpty(drug.StorehouseName)) {
            tvStoreName.setText(drug.StorehouseName);
        } else {
            tvStoreName.setText("");
        }
        tvInventory.setText(drug.getInventoryQuantityString());
        TextView tvDrugName = holder.getView(R.id.tvDrugName);
        tvDrugName.setText(drug.getDrugName());

        View cl = holder.getView(R.id.clDrug);
        // Zero or negative stock turns the row pink; every other row is set back to white, which
        // recycled views need.
        if (drug.getInventoryQuantity() <= 0) {
            cl.setBackgroundColor(Color.parseColor("#FBE7E7"));
        } else {
            cl.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        TextView tvSale = holder.getView(R.id.tvSale);
        // The price goes through StringUtils.centToYuan and is followed by the sale unit, for
        // example "售：" + price + unit.
        tvSale.setText(String.format("售：%s%s",StringUtils.centToYuan(drug.getSalePrice()),drug.getSaleUnit()));

        TextView tvPrescription = holder.getView(R.id.tvPrescription);
        tvPrescription.setText(String.format("处：%s%s",StringUtils.centToYuan(drug.getOVPrice()),drug.getOVUnit()));

        TextView tvSpecification = holder.getView(R.id.tvSpecification);
        tvSpecification.setText(drug.getSpecification());

        TextView tvManufacturer = holder.getView(R.id.tvManufacturer);
        tvManufacturer.setText(drug.getManufacturer());

        TextView tvNo = holder.getView(R.id.tvNo);
        // ProductionBatch is joined as it stands, so a null batch shows as the text "null".
        tvNo.setText("生产批号：" + drug.ProductionBatch);

    }


    @Override
    public int getLayoutId() {
        return R.layout.item_inventory_batch;
    }

}
