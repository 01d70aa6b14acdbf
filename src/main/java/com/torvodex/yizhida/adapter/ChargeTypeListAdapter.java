/*
 * Lists charge item categories by name and highlights one selected row. It plugs into
 * SimpleAdapter through overrides: getViewResource names the row layout, initHolder looks up the
 * name view, and bindData fills it. setSelectItem records the position that bindData paints with a
 * flat color, while other rows get a selector background.
 */
package com.torvodex.yizhida.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.chargeitem.model.ChargeItemCategory;

public class ChargeTypeListAdapter extends SimpleAdapter<ChargeItemCategory> {
    /**
     * -1 means nothing is selected, and any negative value leaves every row on the selector
     * background.
     */
    private int selectedItem = -1;

    public ChargeTypeListAdapter(Context context) {
        super(context, ViewHolder.class);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, View convertView) {
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        ViewHolder vh = (ViewHolder) holder;
        final ChargeItemCategory model = getItem(position);
        // For example, after setSelectItem(2), row 2 gets the flat color and every other row gets
        // the selector. Setting the position only stores it, so rows change when they are next
        // bound.
        if (selectedItem >= 0 && selectedItem == position) {
            convertView.setBackgroundResource(R.color.color_88888888);
        } else {
            convertView.setBackgroundResource(R.drawable.selector_btn_bg_listview_item_2);
        }
        vh.name.setText(model.CategoryName);
    }

    @Override
    protected void initHolder(BaseViewHolder holder, View convertView) {
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        ViewHolder vh = (ViewHolder) holder;
        // The category name goes into the view with id doctor_name in the item_simple_doctor
        // layout.
        vh.name = convertView.findViewById(R.id.doctor_name);
    }

    public void setSelectItem(int position) {
        selectedItem = position;
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_simple_doctor;
    }

    protected static class ViewHolder extends BaseViewHolder {
        TextView name;
    }
}
