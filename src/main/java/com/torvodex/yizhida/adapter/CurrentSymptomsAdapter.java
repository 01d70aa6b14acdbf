/*
 * Shows Symptom items in grid cells, each with its template name and a selection icon that is
 * visible only when the symptom is selected. initHolder stores the icon and name views from a cell
 * into the nested ViewHolder. bindData sets those views from the symptom at a position. Both
 * methods return without doing anything if they are given a holder of another type.
 */
package com.torvodex.yizhida.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.Symptom;

public class CurrentSymptomsAdapter extends SimpleAdapter<Symptom> {

    public CurrentSymptomsAdapter(Context context) {
        // Passing the nested holder class tells the base adapter which holder type to create for
        // each cell.
        super(context, ViewHolder.class);
    }

    @Override
    protected void bindData(BaseViewHolder baseViewHolder, int position, View convertView) {
        if (!(baseViewHolder instanceof ViewHolder)) {
            return;
        }
        ViewHolder holder = (ViewHolder) baseViewHolder;

        final Symptom symptom = getItem(position);

        // A null item leaves the cell's views as they were, without changing them.
        if (symptom == null) {
            return;
        }

        // Both branches set the visibility, so a reused cell never keeps the icon from an earlier
        // selected symptom.
        if (symptom.isSelected()) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.GONE);
        }

        holder.symptomName.setText(symptom.getTemplateName());

    }

    @Override
    protected void initHolder(BaseViewHolder baseViewHolder, View convertView) {
        if (!(baseViewHolder instanceof ViewHolder)) {
            return;
        }

        ViewHolder holder = (ViewHolder) baseViewHolder;

        holder.selectedIcon = convertView.findViewById(R.id.sel_icon);
        holder.symptomName = convertView.findViewById(R.id.symptom_name);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_current_symptoms_gird;
    }

    protected static class ViewHolder extends BaseViewHolder {
        private ImageView selectedIcon; // 选择图标
        private TextView symptomName; // 症状名称
    }
}
