/*
 * Binds outbound record summaries, each showing the type name, the total fee in blue, the
 * operation time with the operator's name, and a detail name.
 */
package com.torvodex.yizhida.activity.shipment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.github.jdsjlzx.base.ListBaseAdapter;
import com.github.jdsjlzx.base.SuperViewHolder;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.api.bean.DrugOperateWarehouse;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;

/**
 *
 * 出库
 */

public class ShipmentRecordAdapter extends ListBaseAdapter<DrugOperateWarehouse> {

    public ShipmentRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ware_record;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        DrugOperateWarehouse item = getDataList().get(position);
        TextView tvProvider = holder.getView(R.id.tvProvider);
        TextView tvDate = holder.getView(R.id.tvDate);
        TextView tvPrice = holder.getView(R.id.tvPrice);

        TextView tvDetail = holder.getView(R.id.tvDetail); //药品详情
        tvDetail.setText(item.getDetailName());

        tvPrice.setTextColor(Color.parseColor("#2480F1"));
        tvProvider.setText(item.getTypeName());
        // TotalFee goes straight to addYuanUnit, without the centToYuan conversion that the other
        // adapters use.
        tvPrice.setText(StringUtils.addYuanUnit(item.TotalFee));
        // The formatted date and the operator name are joined by one space.
        tvDate.setText(String.format("%s %s", DateUtils.getYearMonthDayHourMinuteWithDash(item.OperatedTime), item.OperatorName));


    }
}
