/*
 * Shows each DrugOperateWarehouse record as an item_ware_record row with the provider, the total
 * fee and a time line. The fee passes through StringUtils.addYuanUnit. The time line joins the
 * dash-formatted operated time and the operator name with one space.
 */
package com.torvodex.yizhida.activity.warehousing.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.github.jdsjlzx.base.ListBaseAdapter;
import com.github.jdsjlzx.base.SuperViewHolder;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.api.bean.DrugOperateWarehouse;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;

public class WarehousingRecordAdapter extends ListBaseAdapter<DrugOperateWarehouse> {


    public WarehousingRecordAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        DrugOperateWarehouse item = getDataList().get(position);

        TextView tvName = holder.getView(R.id.tvProvider);
        TextView tvTime = holder.getView(R.id.tvDate);
        TextView tvMoney = holder.getView(R.id.tvPrice);

        // TextUtils.isEmpty treats both null and "" as empty, so a record with no provider gets
        // the fixed placeholder label instead of a blank row.
        tvName.setText(TextUtils.isEmpty(item.Provider) ? "无标注供应商" : item.Provider);
        tvMoney.setText(StringUtils.addYuanUnit(item.TotalFee));
        tvTime.setText(String.format("%s %s", DateUtils.getYearMonthDayHourMinuteWithDash(item.OperatedTime), item.OperatorName));

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ware_record;

    }


}
