/*
 * Binds each Drug in a stock-check list to a row showing its name, specification, counted quantity
 * and book inventory quantity. The public checkStatusEnum field, which callers set, decides
 * whether the counted figure is visible.
 */
package com.torvodex.yizhida.activity.check.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.base.ListBaseAdapter;
import com.github.jdsjlzx.base.SuperViewHolder;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.enumobject.CheckStatusEnum;

/**
 * 盘点清单适配器类
 */

public class TakeStockAdapter extends ListBaseAdapter<Drug> {

    /**
     * In Prepare status the counted-quantity view is hidden; any other status shows it. Change it
     * before refreshing the adapter so rebound rows use the new status.
     */
    public CheckStatusEnum checkStatusEnum = CheckStatusEnum.Prepare;

    public TakeStockAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_take_stock;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        Drug drug = getDataList().get(position);

        TextView tvDrugName = holder.getView(R.id.tvDrugName);
        tvDrugName.setText(drug.getDrugName());

        TextView tvSpecification = holder.getView(R.id.tvSpecification);
        tvSpecification.setText(drug.getSpecification());

        TextView tvTopCount = holder.getView(R.id.tvTopCount);
        TextView tvBottomCount = holder.getView(R.id.tvBottomCount);

        if (checkStatusEnum == CheckStatusEnum.Prepare) {
            tvTopCount.setVisibility(View.GONE);
        } else {
            tvTopCount.setVisibility(View.VISIBLE);
        }

        tvTopCount.setText(drug.getCheckQuantityString());
        tvBottomCount.setText(drug.getInventoryQuantityString());

        // The strings are compared exactly, so "10" and "10.0" count as different and turn orange.
        // The colour is set even while the view is hidden, so a recycled row is correct later.
        if (drug.getCheckQuantityString().equals(drug.getInventoryQuantityString()))
            tvTopCount.setTextColor(Color.parseColor("#333333"));
        else
            tvTopCount.setTextColor(Color.parseColor("#FC6622"));
    }
}
