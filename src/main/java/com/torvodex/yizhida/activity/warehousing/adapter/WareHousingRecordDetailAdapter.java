/*
 * Renders Inventory entries as item_warehousing_record_detail rows, filling in the drug name,
 * quantity text, specification, manufacturer, batch line and total purchase amount from the item's
 * fields. Only the batch line varies by case: its text depends on the item's OperateType and, for
 * surplus entries, on InventoryCount.
 */
package com.torvodex.yizhida.activity.warehousing.adapter;

import android.content.Context;
import android.widget.TextView;

import com.github.jdsjlzx.base.ListBaseAdapter;
import com.github.jdsjlzx.base.SuperViewHolder;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.warehousing.annotation.WareOperateType;
import com.torvodex.yizhida.bean.Inventory;

public class WareHousingRecordDetailAdapter extends ListBaseAdapter<Inventory> {

    public WareHousingRecordDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        Inventory item = getDataList().get(position);
        ((TextView) holder.getView(R.id.tvDrugName)).setText(item.DrugName);
        ((TextView) holder.getView(R.id.tvInventory)).setText(item.InventoryQuantityString);
        ((TextView) holder.getView(R.id.tvSpecification)).setText(item.Specification);
        ((TextView) holder.getView(R.id.tvManufacturer)).setText(item.Manufacturer);
        TextView tvNo = holder.getView(R.id.tvNo);
        // For InventorySurplusStorage (12), the batch is shown only when InventoryCount is the
        // string "1", so a null or any other value gives the dash placeholder. Every other operate
        // type, including null-free cases such as Warehouse, always shows getProductionBatch().
        if (item.OperateType == WareOperateType.InventorySurplusStorage) {

            //盘盈出库 含批号则显示 不含显示为-
            if (item.InventoryCount != null && item.InventoryCount.equals("1")){
                tvNo.setText(String.format("批号:%s", item.getProductionBatch()));
            }else {
                tvNo.setText("批号:-");
            }
        } else {
            tvNo.setText(String.format("批号:%s", item.getProductionBatch()));
        }
        ((TextView) holder.getView(R.id.tvAmount)).setText(String.format("%s元", item.PurchasePriceTotalString));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_warehousing_record_detail;
    }


}
