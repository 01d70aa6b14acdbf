/*
 * Binds each CheckList in the data list to a row of an expiry-warning list and mirrors its isSel
 * flag on a selection icon. Row taps and taps on the vClick area go to an optional
 * OnClickItemClick as onClick and onSel with the bound position.
 */
package com.torvodex.yizhida.activity.inventoryalert.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jdsjlzx.base.ListBaseAdapter;
import com.github.jdsjlzx.base.SuperViewHolder;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.CheckList;
import com.torvodex.yizhida.util.DateUtils;

public class ExpiryDateWarningAdapter extends ListBaseAdapter<CheckList> {

    /**
     * Read at tap time, so it can be set after binding; while null, taps do nothing.
     */
    public OnClickItemClick onClickItemClick;

    public ExpiryDateWarningAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_expiry_date_warning;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        CheckList checkList = getDataList().get(position);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvSpec = holder.getView(R.id.tvSpec);
        TextView tvManufacturer = holder.getView(R.id.tvManufacturer);
        TextView tvProductionBatch = holder.getView(R.id.tvProductionBatch);
        TextView tvInventory = holder.getView(R.id.tvInventory);
        // tvInventory shows the expiry date, not a quantity.
        tvInventory.setText(DateUtils.getYearMonthDayWithDash(checkList.getExpiredDate()));

        tvName.setText(checkList.getDrugName());
        tvSpec.setText(checkList.getSpecification());
        tvManufacturer.setText(checkList.getManufacturer());
        tvProductionBatch.setText(String.format("生产批号:%s", checkList.getProductionBatch()));
        View vClick = holder.getView(R.id.vClick);

        // The position is captured at bind time, so callbacks get the index this holder was last
        // bound with.
        holder.itemView.setOnClickListener((v) -> {
            if (null != this.onClickItemClick) {
                this.onClickItemClick.onClick(position);
            }
        });

        ImageView ivSel = holder.getView(R.id.ivSel);
        ivSel.setSelected(checkList.isSel);
        vClick.setOnClickListener(v -> {
            if (null != this.onClickItemClick) {
                this.onClickItemClick.onSel(position);
            }
        });
    }

    /**
     * The adapter never changes isSel itself; the icon follows it only on the next bind.
     */
    public interface OnClickItemClick{
        void onClick(int position);
        void onSel(int position);
    }
}
