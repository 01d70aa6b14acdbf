/*
 * Binds each vital sign to a RecyclerView row of name and value. A non-zero colour on the item
 * paints the value; otherwise the value takes the name's current colour.
 */
package com.torvodex.yizhida.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvodex.yizhida.adapter.bean.ItemSignsBean;
import com.torvodex.yizhida.databinding.ItemSignsBinding;

import java.util.List;

/**
 * The vital signs of a visit: a label and its value, the value in the item's colour when it has
 * one (out-of-range readings). The list is held by reference.
 */
public class ItemSignsAdapter extends RecyclerView.Adapter<ItemSignsAdapter.ViewHolder> {

    private final Context mContext;
    private final List<ItemSignsBean> mList;

    public ItemSignsAdapter(Context context, List<ItemSignsBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSignsBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The bean is read at bind time, so the list must not shrink without notifying the
        // adapter.
        ItemSignsBean bean = mList.get(position);
        holder.binding.tvName.setText(bean.getName());
        holder.binding.tvValue.setText(bean.getValue());
        // Zero is the "no colour" case, so a fully transparent colour value can never be applied.
        if (bean.getColor() != 0) {
            holder.binding.tvValue.setTextColor(bean.getColor());
        } else {
            // Recycled holders keep their last text colour, so this reset stops a previous item's
            // highlight from showing on a normal reading.
            holder.binding.tvValue.setTextColor(holder.binding.tvName.getCurrentTextColor());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Keeps the inflated binding so each bind reaches the row's views without looking them up
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemSignsBinding binding;

        ViewHolder(ItemSignsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
