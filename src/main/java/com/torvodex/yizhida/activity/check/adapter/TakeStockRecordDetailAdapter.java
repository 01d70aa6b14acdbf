/*
 * Binds each Inventory line of a stock-take record's details: the drug name, specification,
 * manufacturer and production batch, the book, actual and profit-or-loss quantities, and the
 * balance price. Signs are found by looking for a minus character in the value strings, not by
 * parsing numbers, and they set the colours: blue for negative, orange otherwise. Grey marks an
 * empty quantity.
 */
package com.torvodex.yizhida.activity.check.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.base.ListBaseAdapter;
import com.github.jdsjlzx.base.SuperViewHolder;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.Inventory;
import com.torvodex.yizhida.util.StringUtils;

/**
 * 盘点历史记录详情适配器
 */

public class TakeStockRecordDetailAdapter extends ListBaseAdapter<Inventory> {

    public TakeStockRecordDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_take_stock_record_detail;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        Inventory inventory = getDataList().get(position);

        TextView tvDrugName = holder.getView(R.id.tvDrugName);
        tvDrugName.setText(inventory.DrugName);

        TextView tvInventory = holder.getView(R.id.tvInventory);

        TextView tvSpecification = holder.getView(R.id.tvSpecification);
        tvSpecification.setText(inventory.Specification);

        TextView tvManufacturer = holder.getView(R.id.tvManufacturer);
        tvManufacturer.setText(inventory.Manufacturer);

        TextView tvNo = holder.getView(R.id.tvNo);
        tvNo.setText("生产批号：" + inventory.getProductionBatch());

        TextView tvAmount = holder.getView(R.id.tvAmount);
        TextView tvAmount2 = holder.getView(R.id.tvAmount2);
        TextView tvAmount3 = holder.getView(R.id.tvAmount3);

        // The colour comes from SpecificationQuantityString while the shown text is
        // InventoryQuantityString; "-2" gives blue, "3" orange, and an empty value grey.
        if (TextUtils.isEmpty(inventory.SpecificationQuantityString)) {
            tvAmount3.setTextColor(Color.parseColor("#999999"));
        } else {
            if (inventory.SpecificationQuantityString.contains("-")) {
                tvAmount3.setTextColor(Color.parseColor("#2480F1"));
            } else {
                tvAmount3.setTextColor(Color.parseColor("#FC6622"));
            }
        }

        // The profit-or-loss label shows InventoryQuantityString, and the book-stock label below
        // shows InventoryQuantityString0.
        tvAmount3.setText(String.format("盈亏数：%s", inventory.InventoryQuantityString));

        tvAmount.setText(String.format("账存数：%s", inventory.InventoryQuantityString0));
        tvAmount2.setText(String.format("实存数：%s", inventory.QuantityUsableString));

        // INVISIBLE rather than GONE, so a zero balance still keeps the row's layout space.
        tvInventory.setVisibility(StringUtils.addYuanUnit(inventory.BalancePrice).equals("0.00元") ? View.INVISIBLE : View.VISIBLE);

        // BalancePrice must be non-null here and parseable by Float.parseFloat below; a
        // non-numeric value throws NumberFormatException while binding.
        if (inventory.BalancePrice.contains("-")) {
            tvInventory.setTextColor(Color.parseColor("#2480F1"));
        } else {
            tvInventory.setTextColor(Color.parseColor("#FC6622"));
        }
        tvInventory.setText(StringUtils.addYuanUnit(Float.parseFloat(inventory.BalancePrice)));
    }
}
