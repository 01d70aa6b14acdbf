/*
 * Binds warehouse rows in the same provider layout that DrugTypeAdapter uses. The check mark
 * follows the warehouse's isSel flag, and the label is its StorehouseName.
 */
package com.torvodex.yizhida.activity.inventory_batch.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jdsjlzx.base.ListBaseAdapter;
import com.github.jdsjlzx.base.SuperViewHolder;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.WareHourse;

public class StoreTypeAdapter extends ListBaseAdapter<WareHourse> {
    public boolean isShowCount = true;

    public StoreTypeAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        WareHourse item = getDataList().get(position);
        ImageView iv = holder.getView(R.id.iv);
        // INVISIBLE keeps the label aligned for rows that are not selected.
        iv.setVisibility(item.isSel ? View.VISIBLE : View.INVISIBLE);
        TextView tvProvider = holder.getView(R.id.tvProvider);
        tvProvider.setText(item.StorehouseName);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_provider;
    }

}
