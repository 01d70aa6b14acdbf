/*
 * Lists plain strings, one TextView per row, and highlights the row at selectedItem with a solid
 * background color while the other rows get a selector drawable; initHolder finds the text view
 * and bindData fills it, as overrides of SimpleAdapter.
 */
package com.torvodex.yizhida.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torvodex.yizhida.R;

public class StringSimpleAdapter extends SimpleAdapter<String> {

    /**
     * -1 means no row is highlighted; any negative value has the same effect because bindData
     * checks >= 0.
     */
    private int selectedItem = -1;
    private String[] strings;

    public StringSimpleAdapter(Context context) {
        super(context, ViewHolder.class);
    }

    public StringSimpleAdapter(Context context, Class<? extends BaseViewHolder> viewHolder, int selectedItem, String[] strings) {
        super(context, viewHolder);
        this.selectedItem = selectedItem;
        this.strings = strings;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, View convertView) {
        // The second constructor accepts another holder class; holders that are not this
        // ViewHolder are skipped rather than cast.
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        String data = getItem(position);
        // Example: after setSelectItem(2), row 2 gets the solid color and rows 0, 1 and 3 get the
        // selector.
        if (selectedItem >= 0 && selectedItem == position) {
            convertView.setBackgroundResource(R.color.color_88888888);
        } else {
            convertView
                    .setBackgroundResource(R.drawable.selector_btn_bg_listview_item_2);
        }
        viewHolder.name.setText(data);
    }

    @Override
    protected void initHolder(BaseViewHolder holder, View convertView) {
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.name = convertView.findViewById(R.id.doctor_name);
    }

    protected static class ViewHolder extends BaseViewHolder {

        TextView name;

    }

    /**
     * 设置选中项
     *
     * @param position
     */
    public void setSelectItem(int position) {
        // Only stores the position; rows change background when they are next bound.
        this.selectedItem = position;
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_simple_doctor;
    }

}
