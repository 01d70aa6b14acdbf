/*
 * Binds each stock-take history record to a row: the storehouse name, a loss or surplus label
 * chosen from the sign of TotalFee, the fee with its currency unit in a colour matching that sign,
 * and the operation time followed by the operator's name.
 */
package com.torvodex.yizhida.activity.check.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.github.jdsjlzx.base.ListBaseAdapter;
import com.github.jdsjlzx.base.SuperViewHolder;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.check.model.TakeStockRecordInfo;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;

/**
 * 盘点历史记录适配器
 */

public class TakeStockRecordAdapter     extends ListBaseAdapter<TakeStockRecordInfo> {

    public TakeStockRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ware_record;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        TakeStockRecordInfo takeStockRecordInfo = getDataList().get(position);

        TextView tvProvider = holder.getView(R.id.tvProvider);

        TextView tvStoreName = holder.getView(R.id.tvStoreName);
        tvStoreName.setText(takeStockRecordInfo.StorehouseNameString);

        TextView tvDate = holder.getView(R.id.tvDate);

        TextView tvPrice = holder.getView(R.id.tvPrice);
        // This colour is always overwritten by the sign check below.
        tvPrice.setTextColor(Color.parseColor("#2480F1"));

        // A TotalFee of -12.5 gives the loss label and blue; zero counts as surplus and turns
        // orange.
        tvProvider.setText(takeStockRecordInfo.TotalFee < 0 ? "盘点亏损" : "盘点盈余");

        if(takeStockRecordInfo.TotalFee < 0 ) {
            tvPrice.setTextColor(Color.parseColor("#2480F1"));
        }else{
            tvPrice.setTextColor(Color.parseColor("#FC6622"));
        }

        tvPrice.setText(StringUtils.addYuanUnit(takeStockRecordInfo.TotalFee));

        // The formatted date and the operator name are joined by one space in the same view.
        tvDate.setText(String.format("%s %s", DateUtils.getYearMonthDayHourMinuteWithDash(takeStockRecordInfo.OperatedTime), takeStockRecordInfo.OperatorName));
    }
}
