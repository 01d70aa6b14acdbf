/*
 * Binds EmployeeTemplateMessageModify items into a RecyclerView through the MultiType
 * ItemViewBinder. Each row shows the message text and either a sort handle or a delete icon,
 * depending on the item's showSort flag. Confirming a delete posts the item, stamped with its
 * current adapter position, on the default EventBus, so the deletion itself happens in whichever
 * subscriber handles that event.
 */
package com.torvodex.yizhida.itemProvider;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.torvodex.yizhida.bean.EmployeeTemplateMessageModify;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class ModifyMsgProvider extends ItemViewBinder<EmployeeTemplateMessageModify, ModifyMsgProvider.ViewHolder> {
    /**
     * Context taken from the most recently created view; the delete confirmation dialog is built
     * with it.
     */
    private Context context;

    @NonNull
    @Override
    protected ModifyMsgProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating with a null parent means the layout's root layout parameters are not applied
        // against the RecyclerView.
        View view = inflater.inflate(R.layout.item_modify_list, null);
        context = view.getContext();
        return new ModifyMsgProvider.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ModifyMsgProvider.ViewHolder holder, @NonNull EmployeeTemplateMessageModify bean) {


        holder.tvContent.setText(bean.getContent());

        // In sort mode the row is clickable and shows only the sort icon; otherwise it shows only
        // the delete icon and is not clickable.
        if (bean.isShowSort()) {

            holder.ivSort.setVisibility(View.VISIBLE);
            holder.ivDelete.setVisibility(View.GONE);
            holder.itemView.setClickable(true);
        } else {

            holder.itemView.setClickable(false);
            holder.ivSort.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on every bind so it captures the bean and holder currently
        // shown in this row.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(context)
                        .setMessage(R.string.confirm_to_delete)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The position is read when the user confirms, not when the row
                                // was bound, so moves in between are taken into account; a row
                                // already removed from the adapter reports NO_POSITION (-1).
                                bean.setPosition(holder.getAdapterPosition());
                                EventBus.getDefault().post(bean);
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .create().show();
            }
        });

    }


    /**
     * The three view fields are filled by ButterKnife.bind through the generated
     * ModifyMsgProvider$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_sort)
        ImageView ivSort;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
