/*
 * Binds each CheckList to a row of an inventory alert list with no click handling, writing the
 * inventory quantity string into tvPrice, the drug name into tvProvider, the specification into
 * tvDate and the manufacturer into tvDate2.
 */
package com.torvodex.yizhida.activity.inventoryalert.adapter;

import android.content.Context;
import android.widget.TextView;

import com.github.jdsjlzx.base.ListBaseAdapter;
import com.github.jdsjlzx.base.SuperViewHolder;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.CheckList;

public class InventoryAlertAdapter extends ListBaseAdapter<CheckList> {


    public InventoryAlertAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_inventory_alert;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CheckList checkList = getDataList().get(position);
        TextView tvPrice = holder.getView(R.id.tvPrice);
        TextView tvProvider = holder.getView(R.id.tvProvider);
        TextView tvDate = holder.getView(R.id.tvDate);
        TextView tvDate2 = holder.getView(R.id.tvDate2);
        tvPrice.setText(checkList.getInventoryQuantityString());
        tvProvider.setText(checkList.getDrugName());
        tvDate.setText(checkList.getSpecification());
        tvDate2.setText(checkList.getManufacturer());
    }

}
