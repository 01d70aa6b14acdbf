/*
 * Renders each ChargeItem's barcode as a row and marks the selected one with a visible check
 * image. The list is the activity's own instance, so rows reflect whatever the activity appends.
 * The selection is a separate copy seeded from the activity. Tapping a row updates that copy,
 * redraws all rows and hands the barcode back to the activity, which closes the screen.
 */
package com.torvodex.yizhida.activity.treatmentroom.barcode;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.ChargeItem;

import java.util.ArrayList;

public class ChooseBarcodeListAdapter extends RecyclerView.Adapter<ChooseBarcodeListAdapter.ViewHolder> {
    private ChooseBarcodeListActivity mActivity;
    ArrayList<ChargeItem> mBarcodeList;
    private String mSelectedBarcode;

    public ChooseBarcodeListAdapter(ChooseBarcodeListActivity activity, String selectedBarcode, ArrayList<ChargeItem> barcodeList) {
        mActivity = activity;
        mSelectedBarcode = selectedBarcode;
        mBarcodeList = barcodeList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_provider_list, parent, false);
        return new ChooseBarcodeListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String barcode = mBarcodeList.get(position).getBarcode();
        holder.tvItem.setText(barcode);
        boolean isSelected = false;

        // With no selection the first row is shown checked as a default; otherwise a row is
        // checked when its barcode equals the selection, so rows with the same barcode are all
        // checked.
        if (position == 0 && TextUtils.isEmpty(mSelectedBarcode)) {
            isSelected = true;
        } else {
            isSelected = barcode.equals(mSelectedBarcode);
        }

        holder.ivSelected.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        // The listener captures this row's barcode, so a view rebound to another position gets a
        // new listener with that position's barcode.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedBarcode = null;
                mSelectedBarcode = barcode;
                // A full refresh moves the check image from the old row to the tapped one before
                // the activity finishes.
                ChooseBarcodeListAdapter.this.notifyDataSetChanged();
                mActivity.selectedBarcode(mSelectedBarcode);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBarcodeList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItem)
        TextView tvItem;
        @BindView(R.id.ivSelected)
        ImageView ivSelected;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
