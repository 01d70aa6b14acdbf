/*
 * Binds ChargeItem rows in a multi-type list, showing each fee item's name and its total fee with
 * a Yuan unit next to a check box. Which items are ticked is kept in this binder's set of charge
 * IDs, not in the recycled views. Each tick or untick is posted on the default EventBus as a
 * TemplateItemEvent.
 */
package com.torvodex.yizhida.itemViewBinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.enumobject.DrugTypeEnum;
import com.torvodex.yizhida.eventbus.TemplateItemEvent;
import com.torvodex.yizhida.util.StringUtils;

import java.util.HashSet;
import java.util.Set;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

/**
 * 诊间划价-诊间划价费目录列表的Provider
 *
 */
public class ChargeItemViewBinder extends ItemViewBinder<ChargeItem, ChargeItemViewBinder.ViewHolder> {

    private Context context;

    // 已勾选费目的ID
    private final Set<Object> checkedIds = new HashSet<>();

    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with a null parent, so the root's layout parameters from the XML are not
        // applied. The context field records the inflated view's context.
        View root = inflater.inflate(R.layout.item_charge,null);
        context = root.getContext();
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ChargeItem bean) {

        holder.tvItem.setText(bean.getChargeName());
        holder.tvFee.setText(StringUtils.addYuanUnit(bean.getTotalFee()));

        // The old listener must be removed before setChecked. A recycled holder still carries the
        // listener for its previous item, which would otherwise fire, change that item's ID in the
        // set and post an event for it.
        holder.cbSelected.setOnCheckedChangeListener(null);
        // Restores the tick from checkedIds, so a row scrolled back into view shows its saved
        // state.
        holder.cbSelected.setChecked(checkedIds.contains(bean.getChargeID()));
        holder.cbSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The set ignores a duplicate add and a remove of an absent ID, so repeated events
                // leave one entry per charge ID. The posted event carries
                // DrugTypeEnum.InspectionItem, the charge ID and the new state.
                if (isChecked) {
                    checkedIds.add(bean.getChargeID());
                } else {
                    checkedIds.remove(bean.getChargeID());
                }
                // 把勾选事件发布到注册过的对象
                EventBus.getDefault().post(new TemplateItemEvent(DrugTypeEnum.InspectionItem, bean.getChargeID(), isChecked));

            }
        });

    }

    /**
     * ButterKnife.bind fills the fields through the generated
     * ChargeItemViewBinder$ViewHolder_ViewBinding, which assigns them directly, so they cannot be
     * private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cbSelected)
        CheckBox cbSelected;
        @BindView(R.id.tvItem)
        TextView tvItem; // 费目
        @BindView(R.id.tvFee)
        TextView tvFee; // 费用

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
