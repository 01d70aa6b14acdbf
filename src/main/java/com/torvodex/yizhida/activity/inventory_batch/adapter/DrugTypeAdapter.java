/*
 * Binds each drug type row in the shared provider layout: the check mark shows when the item's
 * isSel is set, and the name comes from getName.
 */
package com.torvodex.yizhida.activity.inventory_batch.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jdsjlzx.base.ListBaseAdapter;
import com.github.jdsjlzx.base.SuperViewHolder;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.DrugTypeItem;

public class DrugTypeAdapter extends ListBaseAdapter<DrugTypeItem> {

    public DrugTypeAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        DrugTypeItem providerItem = getDataList().get(position);
        ImageView iv = holder.getView(R.id.iv);
        // INVISIBLE rather than GONE keeps the name column aligned whether or not a row is
        // selected.
        iv.setVisibility(providerItem.isSel ? View.VISIBLE : View.INVISIBLE);
        TextView tvProvider = holder.getView(R.id.tvProvider);
        tvProvider.setText(providerItem.getName());
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_provider;
    }

}
