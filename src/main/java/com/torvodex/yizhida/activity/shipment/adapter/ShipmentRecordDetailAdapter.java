/*
 * Binds the drug lines of one outbound record. Each row shows text fields taken directly from an
 * Inventory item, with the price converted by centToYuan and drawn in blue.
 */
package com.torvodex.yizhida.activity.shipment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.github.jdsjlzx.base.ListBaseAdapter;
import com.github.jdsjlzx.base.SuperViewHolder;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.Inventory;
import com.torvodex.yizhida.util.StringUtils;

/**
 *
 * 出库记录详情
 */

public class ShipmentRecordDetailAdapter extends ListBaseAdapter<Inventory> {

    public ShipmentRecordDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_warehousing_record_detail;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        Inventory item = getDataList().get(position);
        TextView tvDrugName = holder.getView(R.id.tvDrugName);

        TextView tvStoreName = holder.getView(R.id.tvStoreName);
        tvStoreName.setText(item.StorehouseNameString);

        // Name, specification, manufacturer, store, quantity, batch and price come from each item.
        tvDrugName.setText(item.DrugName);

        TextView tvInventory = holder.getView(R.id.tvInventory);
        // The quantity arrives as a string that is already formatted, so no unit arithmetic
        // happens here.
        tvInventory.setText(item.QuantitySamllString);

        TextView tvSpecification = holder.getView(R.id.tvSpecification);
        tvSpecification.setText(item.Specification);

        TextView tvManufacturer = holder.getView(R.id.tvManufacturer);
        tvManufacturer.setText(item.Manufacturer);

        TextView tvNo = holder.getView(R.id.tvNo);
        // String concatenation prints "null" after the prefix when the batch is null.
        tvNo.setText("批号:"+item.getProductionBatch());

        TextView tvAmount = holder.getView(R.id.tvAmount);
        tvAmount.setTextColor(Color.parseColor("#2480F1"));
        // WarehousePrice goes through centToYuan and then has "元" appended directly, rather than
        // going through addYuanUnit.
        tvAmount.setText(StringUtils.centToYuan(item.WarehousePrice) + "元");
    }
}
