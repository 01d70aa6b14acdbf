/*
 * Keeps its own copy of the row strings, together with the selected position and the click
 * consumer. refreshData replaces all three at once and redraws every row. The adapter never
 * changes the selection itself: a tap only reports the position, and the caller must call
 * refreshData again to move the check mark.
 */
package com.torvodex.yizhida.activity.treatmentroom.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvodex.yizhida.databinding.ItemPopupStringBinding;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Backs a filter popup: one row per string, a check mark on the selected row, and a tap reports
 * the row's position to the consumer given in refreshData.
 */
public class PopupAdapter extends RecyclerView.Adapter<PopupAdapter.ViewHolder> {

    private ArrayList<String> items = new ArrayList<>();
    private int mSelectedIndex;
    private Consumer<Integer> consumer;

    public void refreshData(ArrayList<String> items, int selectedIndex, Consumer<Integer> consumer) {
        // Copies the caller's strings into the adapter's own list, so later changes to the
        // caller's list show only after the next refreshData.
        this.items.clear();
        this.items.addAll(items);
        mSelectedIndex = selectedIndex;
        this.consumer = consumer;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPopupStringBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.tvName.setText(items.get(position));
        // INVISIBLE keeps the check mark's space in the layout, so the row text does not shift
        // when the selection moves.
        holder.binding.ivSelected.setVisibility(position == mSelectedIndex ? View.VISIBLE : View.INVISIBLE);
        // The position is read when the row is tapped, so it is the row's current position. The
        // consumer must have been set by refreshData before any tap.
        holder.itemView.setOnClickListener(v -> consumer.accept(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemPopupStringBinding binding;

        ViewHolder(ItemPopupStringBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
