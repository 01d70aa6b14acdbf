/*
 * Shows a list of Location items, binding each row's TextView to the location name from the
 * item_location layout. initHolder looks the view up once per holder, and bindData fills it per
 * position; both ignore holders of any other class. A null item leaves the row's existing text in
 * place.
 */
package com.torvodex.yizhida.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.Location;

public class LocationAdapter extends SimpleAdapter<Location> {

    public LocationAdapter(Context context) {
        // Passing ViewHolder.class lets the base adapter create holders of this type for
        // initHolder and bindData to fill.
        super(context, ViewHolder.class);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, View convertView) {
        if (!(holder instanceof ViewHolder)) {
            return;
        }

        ViewHolder viewHolder = (ViewHolder) holder;
        Location location = getItem(position);
        if (location != null) {
            viewHolder.locationName.setText(location.getLocationName());
        }
    }

    @Override
    protected void initHolder(BaseViewHolder vh, View convertView) {
        if (!(vh instanceof ViewHolder)) {
            return;
        }

        ViewHolder viewHolder = (ViewHolder) vh;
        viewHolder.locationName = convertView.findViewById(R.id.location_name);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_location;
    }

    protected static class ViewHolder extends BaseViewHolder {

        private TextView locationName;

    }
}
