/*
 * Binds drug category rows that show a check mark for the selected item, the category name from
 * getCategoryName, and optionally the count of drugs in that category.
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

public class SmallTypeAdapter extends ListBaseAdapter<DrugTypeItem> {
    /**
     * Controls whether onBindItemHolder writes the drug count; callers set it directly before
     * binding.
     */
    public boolean isShowCount = true;

    public SmallTypeAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        DrugTypeItem providerItem = getDataList().get(position);
        ImageView iv = holder.getView(R.id.iv);
        iv.setVisibility(providerItem.isSel ? View.VISIBLE : View.INVISIBLE);
        TextView tvProvider = holder.getView(R.id.tvProvider);
        tvProvider.setText(providerItem.getCategoryName());
        TextView tvCount = holder.getView(R.id.tvCount);
        // When isShowCount is false, tvCount is not written here, so its text stays as the layout
        // or an earlier binding left it.
        if (isShowCount){
            tvCount.setText("" + providerItem.getCountDrug());
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_drug_tyep;
    }

}
