/*
 * Fills each cell of the "more" grid with the entry's name and optional icon, and makes a tap open
 * it. open tries three targets in a fixed order: the entry's fragment, shown inside
 * OneFragmentActivity with the whole bean passed along, then its activity class, then its own
 * intent. An entry with none of these does nothing when tapped.
 */
package com.torvodex.yizhida.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvodex.yizhida.activity.home.OneFragmentActivity;
import com.torvodex.yizhida.adapter.bean.MoreItemBean;
import com.torvodex.yizhida.databinding.ItemMoreBinding;

import java.util.List;

/**
 * The entries of the "more" grid (item_more cells); a tap opens the entry's fragment in
 * OneFragmentActivity, else its activity, else its intent.
 */
public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.ViewHolder> {

    private final Context mContext;
    private final List<MoreItemBean> mList;

    public MoreAdapter(Context context, List<MoreItemBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemMoreBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MoreItemBean bean = mList.get(position);
        holder.binding.tvItem.setText(bean.getName());
        // The icon id may be null, and then the cell keeps whatever image its layout or previous
        // binding left.
        if (bean.getImgId() != null) {
            holder.binding.ivLogo.setImageResource(bean.getImgId());
        }
        // The listener is replaced on every bind and captures this bean, so a recycled cell opens
        // its current entry, not an older one.
        holder.itemView.setOnClickListener(v -> open(bean));
    }

    private void open(MoreItemBean bean) {
        if (bean.getFragment() != null) {
            Intent intent = new Intent(mContext, OneFragmentActivity.class);
            Bundle bundle = new Bundle();
            // putSerializable needs the bean to be Serializable, and the bean, not just its
            // fragment, travels under OneFragmentActivity.DATA.
            bundle.putSerializable(OneFragmentActivity.DATA, bean);
            intent.putExtras(bundle);
            // These startActivity calls rely on mContext being able to start activities; a
            // non-activity context would need a new-task flag.
            mContext.startActivity(intent);
        } else if (bean.getActivity() != null) {
            mContext.startActivity(new Intent(mContext, bean.getActivity()));
        } else if (bean.getIntent() != null) {
            mContext.startActivity(bean.getIntent());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemMoreBinding binding;

        ViewHolder(ItemMoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
