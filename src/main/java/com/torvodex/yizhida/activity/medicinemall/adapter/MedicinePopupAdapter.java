/*
 * Shows a list of name/count pairs for a popup, marks one row as selected and reports taps back to
 * the caller. refreshData is the only way to load rows, set the selected index and set the tap
 * callback. The list starts empty, so no row is bound or clicked before refreshData has run. Taps
 * do not move the mark themselves; the caller must call refreshData again with the new index.
 */
package com.torvodex.yizhida.activity.medicinemall.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvodex.yizhida.R;

import java.util.ArrayList;
import java.util.function.Consumer;

public class MedicinePopupAdapter extends RecyclerView.Adapter<MedicinePopupAdapter.ViewHolder> {

    /**
     * The adapter's own list; refreshData copies the caller's entries into it, so later changes to
     * the caller's list do not show until the next refreshData.
     */
    private ArrayList<Pair<String, String>> items = new ArrayList<>();
    /**
     * Adapter position that shows the tick. A value outside 0..size-1 leaves every row unmarked.
     */
    private int mSelectedIndex;
    private Consumer<Integer> consumer;

    public void refreshData(ArrayList<Pair<String, String>> items, int selectedIndex, Consumer<Integer> consumer) {
        this.items.clear();
        this.items.addAll(items);
        mSelectedIndex = selectedIndex;
        this.consumer = consumer;
        // Rebinds every row, so both the new texts and the moved tick appear at once.
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_medicine_popup, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Pair<String, String> item = items.get(position);
        holder.setData(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSelected;
        TextView tvName;
        TextView tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ivSelected = itemView.findViewById(R.id.ivSelected);
            tvName = itemView.findViewById(R.id.tvName);
            tvCount = itemView.findViewById(R.id.tvCount);
        }

        public void setData(Pair<String, String> item) {
            tvName.setText(item.first);
            tvCount.setText(item.second);
            // Compared against the holder's current adapter position, which is the row being
            // bound.
            boolean selected = getAdapterPosition() == mSelectedIndex;
            ivSelected.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind, so the index
                    // passed on matches the row's current place in the list.
                    consumer.accept(getAdapterPosition());
                }
            });
        }
    }
}
