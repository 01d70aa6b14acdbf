/*
 * Lists diagnosis names as plain strings using the base SimpleAdapter's holder scheme. initHolder
 * finds the name TextView in item_simple_doctor, and bindData sets the text and background for
 * each position. setSelectItem stores one index whose row gets a fixed colour background, while
 * every other row gets the list-item selector.
 */
package com.torvodex.yizhida.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torvodex.yizhida.R;

/**
 * 诊断的adapter
 */
public class DiagnoseSimpleAdapter extends SimpleAdapter<String> {

    /**
     * -1 means no row is highlighted; any negative value has the same effect.
     */
    private int selectedItem = -1;

    public DiagnoseSimpleAdapter(Context context) {
        super(context, DiagnoseSimpleAdapter.ViewHolder.class);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, View convertView) {

        if (!(holder instanceof ViewHolder)) {
            return;
        }

        ViewHolder viewHolder = (ViewHolder) holder;

        String diagnoseName = getItem(position);
        // Both branches set a background, so a row view reused for another position loses an
        // earlier highlight.
        if(selectedItem >= 0 && selectedItem == position){
            convertView.setBackgroundResource(R.color.color_88888888);
        }else{
            convertView.setBackgroundResource(R.drawable.selector_btn_bg_listview_item_2);
        }
        viewHolder.name.setText(diagnoseName);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_simple_doctor;
    }

    @Override
    protected void initHolder(BaseViewHolder holder, View view) {
        if (!(holder instanceof DiagnoseSimpleAdapter.ViewHolder)) {
            return;
        }

        DiagnoseSimpleAdapter.ViewHolder viewHolder = (DiagnoseSimpleAdapter.ViewHolder) holder;

        viewHolder.name = view.findViewById(R.id.doctor_name);
    }

    /**
     * Only stores the index; a row shows the change the next time bindData runs for it.
     */
    public void setSelectItem(int selectedItem){
        this.selectedItem = selectedItem;
    }

    protected static class ViewHolder extends BaseViewHolder {

        TextView name;

    }
}
