// Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: wraps the list's own
// adapter, adds the pull-to-refresh header and the load-more footer of the LRecyclerView it is shown
// in, and reports row taps by the wrapped adapter's position.
package com.github.jdsjlzx.recyclerview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter inner;
    private OnItemClickListener onItemClickListener;
    LRecyclerView list;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        inner = innerAdapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + headerCount(), count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start + headerCount(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    int headerCount() {
        return list != null && list.pullRefreshEnabled ? 1 : 0;
    }

    private boolean hasFooter() {
        return list != null && list.loadMoreEnabled;
    }

    @Override
    public int getItemCount() {
        return headerCount() + inner.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) return TYPE_HEADER;
        int p = position - headerCount();
        return p < inner.getItemCount() ? inner.getItemViewType(p) : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and footer are each a plain centred TextView that shows the list's state text and
        // is hidden when that text is empty; the library instead shows its own refresh header and
        // loading footer views.
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            TextView text = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(0, pad, 0, pad);
            text.setGravity(Gravity.CENTER);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(text) { };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, java.util.Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        int type = holder.getItemViewType();
        if (type == TYPE_HEADER || type == TYPE_FOOTER) {
            String state = type == TYPE_HEADER ? list.headerText() : list.footerText();
            ((TextView) holder.itemView).setText(state);
            holder.itemView.setVisibility(state.isEmpty() ? View.GONE : View.VISIBLE);
            return;
        }
        int p = position - headerCount();
        inner.onBindViewHolder(holder, p, payloads);
        if (onItemClickListener != null) holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition() - headerCount();
            if (at >= 0 && at < inner.getItemCount()) onItemClickListener.onItemClick(v, at);
        });
    }

    void stateChanged() {
        notifyDataSetChanged();
    }
}
