/*
 * Binds ClinicProvider entries into item_provider rows that show the provider name and a check
 * image, which is visible only when isSel is true. The selection lives on the data objects, so
 * code that toggles isSel must refresh the adapter for the marks to change.
 */
package com.torvodex.yizhida.activity.warehousing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jdsjlzx.base.ListBaseAdapter;
import com.github.jdsjlzx.base.SuperViewHolder;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.warehousing.viewmodel.ClinicProvider;

public class RecordProviderAdapter extends ListBaseAdapter<ClinicProvider> {

    public RecordProviderAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ClinicProvider data = getDataList().get(position);
        ImageView iv = holder.getView(R.id.iv);
        // INVISIBLE rather than GONE keeps the image's space, so the name does not shift when the
        // selection changes.
        iv.setVisibility(data.isSel ? View.VISIBLE:View.INVISIBLE);
        ((TextView) holder.getView(R.id.tvProvider)).setText(data.ProviderName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider;
    }
}
