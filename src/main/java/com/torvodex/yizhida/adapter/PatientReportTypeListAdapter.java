/*
 * Shows a list of plain strings, one per row, and can highlight one row. initHolder takes the
 * row's name TextView into the holder, and bindData writes the string at a position into it. The
 * index stored by setSelectItem decides which position bindData paints grey.
 */
package com.torvodex.yizhida.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torvodex.yizhida.R;

public class PatientReportTypeListAdapter extends SimpleAdapter<String>{

	/**
	 * -1 means no row is highlighted. Any negative value has the same effect, because bindData
	 * checks selectedItem >= 0.
	 */
	private int selectedItem = -1;

	public PatientReportTypeListAdapter(Context context) {
		super(context, PatientReportTypeListAdapter.ViewHolder.class);
	}

	@Override
	protected int getViewResource() {
		return R.layout.item_simple_doctor;
	}

	@Override
	protected void initHolder(BaseViewHolder baseViewHolder, View convertView) {
		if (!(baseViewHolder instanceof PatientReportTypeListAdapter.ViewHolder)) {
			return;
		}
		PatientReportTypeListAdapter.ViewHolder holder = (PatientReportTypeListAdapter.ViewHolder) baseViewHolder;
		holder.name = convertView.findViewById(R.id.doctor_name);
	}

	@Override
	protected void bindData(BaseViewHolder baseViewHolder, int position, View convertView) {
		if (!(baseViewHolder instanceof PatientReportTypeListAdapter.ViewHolder)) {
			return;
		}
		PatientReportTypeListAdapter.ViewHolder viewHolder = (PatientReportTypeListAdapter.ViewHolder) baseViewHolder;
		String item = (String) getItem(position);
		// Both branches set a background because a recycled convertView keeps its last one. For
		// example, with selectedItem 2, position 2 turns grey and every other row is reset to the
		// selector drawable.
		if (selectedItem >= 0 && selectedItem == position)
			convertView.setBackgroundResource(R.color.color_88888888);
		else
			convertView.setBackgroundResource(R.drawable.selector_btn_bg_listview_item_2);
		viewHolder.name.setText(item);
	}

	/**
	 * Only stores the index. A row shows the change the next time bindData runs for it.
	 */
	public void setSelectItem(int selectItem) {  this.selectedItem = selectItem; }

	protected static class ViewHolder extends BaseViewHolder{
		TextView name;
	}
}
