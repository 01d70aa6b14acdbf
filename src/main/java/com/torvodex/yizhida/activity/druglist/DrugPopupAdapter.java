/*
 * Shows a list of drug type entries, each with its name, drug count and a tick on the selected
 * row, and reports taps back to a caller. The caller hands over the data, the selected index and a
 * callback together through refreshData. Binding reads the stored index to place the tick. A tap
 * passes the row's position to the callback but does not change the selection, so moving the tick
 * needs another refreshData call.
 */
package com.torvodex.yizhida.activity.druglist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.DrugTypeItem;

import java.util.ArrayList;
import java.util.function.Consumer;

public class DrugPopupAdapter extends RecyclerView.Adapter<DrugPopupAdapter.ViewHolder> {

    private ArrayList<DrugTypeItem> items = new ArrayList<>();

    private int mSelectedIndex = 1;
    private Consumer<Integer> consumer;

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show until this is called again, then redraws every row. It must be called before any row is
     * tapped, because the click listener calls the consumer stored here.
     */
    public void refreshData(ArrayList<DrugTypeItem> lists, int defaultIndex, Consumer<Integer> consumer) {
        items.clear();
        items.addAll(lists);
        mSelectedIndex = defaultIndex;
        this.consumer = consumer;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_popup_drug, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(DrugPopupAdapter.ViewHolder holder, int position) {
        DrugTypeItem item = items.get(position);
        holder.tvName.setText(item.getName());
        holder.tvCount.setText(String.valueOf(item.getCountDrug()));
        // The tick shows only on the row whose position equals the stored index. For example, with
        // index 2, rows 0, 1 and 3 get INVISIBLE, which keeps their space so the text does not
        // shift.
        holder.ivSelected.setVisibility(holder.getBindingAdapterPosition() == mSelectedIndex ? View.VISIBLE : View.INVISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row was bound, so it
                // stays correct if rows have moved since binding.
                consumer.accept(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSelected;
        public void setData(DrugTypeItem item) {

        }

        TextView tvName;
        TextView tvCount;

        public ViewHolder(View view) {
            super(view);
            ivSelected = view.findViewById(R.id.ivSelected);
            tvName = view.findViewById(R.id.tvName);
            tvCount = view.findViewById(R.id.tvCount);
        }

    }

}
