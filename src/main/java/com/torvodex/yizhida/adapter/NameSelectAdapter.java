package com.torvodex.yizhida.adapter;

import android.content.Context;
import android.view.View;

import com.torvodex.yizhida.R;

/**
 * A list of names (item_simple_doctor rows) of which the one at setSelectItem is highlighted; used
 * by the doctor, drug category and storehouse pickers.
 */
abstract class NameSelectAdapter<T> extends SimpleAdapter<T> {

    /**
     * -1 means no row is highlighted.
     */
    private int selectedItem = -1;

    NameSelectAdapter(Context context) {
        super(context, StringSimpleAdapter.ViewHolder.class);
    }

    protected abstract String getName(T item);

    /**
     * Only stores the index; rows show it when they are next bound.
     */
    public void setSelectItem(int position) {
        selectedItem = position;
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_simple_doctor;
    }

    @Override
    protected void initHolder(BaseViewHolder holder, View convertView) {
        ((StringSimpleAdapter.ViewHolder) holder).name = convertView.findViewById(R.id.doctor_name);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, View convertView) {
        if (selectedItem >= 0 && selectedItem == position) {
            convertView.setBackgroundResource(R.color.color_88888888);
        } else {
            convertView.setBackgroundResource(R.drawable.selector_btn_bg_listview_item_2);
        }
        T item = getItem(position);
        ((StringSimpleAdapter.ViewHolder) holder).name.setText(item == null ? "" : getName(item));
    }
}
