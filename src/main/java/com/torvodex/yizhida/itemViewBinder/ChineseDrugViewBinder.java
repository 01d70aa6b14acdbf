/*
 * Binds ChargeItem rows for the ready-made drug list, using the same item_charge layout and
 * check-box logic as ChargeItemViewBinder. Each row shows the name and fee. Ticks are remembered
 * by charge ID in a set owned by this binder, and each change is posted on the default EventBus as
 * a TemplateItemEvent.
 */
package com.torvodex.yizhida.itemViewBinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.enumobject.DrugTypeEnum;
import com.torvodex.yizhida.eventbus.TemplateItemEvent;
import com.torvodex.yizhida.util.StringUtils;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

/**
 * 诊间划价-成药列表的Provider
 *
 */
public class ChineseDrugViewBinder extends ItemViewBinder<ChargeItem, ChineseDrugViewBinder.ViewHolder> {

    private Context context;

    /**
     * IDs of ticked charge items. The set outlives individual views, which RecyclerView reuses for
     * other rows.
     */
    private final Set<Object> checkedIds = new HashSet<>();

    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent means the layout parameters of the XML root are dropped. context only
        // stores the view's context.
        View root = inflater.inflate(R.layout.item_charge, null);
        context = root.getContext();
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ChargeItem bean) {
        holder.tvItem.setText(bean.getChargeName());
        holder.tvFee.setText(StringUtils.addYuanUnit(bean.getTotalFee()));
        // Detaching the listener first keeps setChecked from firing the listener left over from
        // the row's previous item. Without this, that item's ID would change in the set and a
        // stray event would be posted.
        holder.cbSelected.setOnCheckedChangeListener(null);
        // The box reflects whether this charge ID is in the set, not the state the recycled view
        // last had.
        holder.cbSelected.setChecked(checkedIds.contains(bean.getChargeID()));
        holder.cbSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Adding an existing ID or removing a missing one leaves the set unchanged. The
                // event always uses DrugTypeEnum.InspectionItem along with the charge ID and the
                // new state.
                if (isChecked) {
                    checkedIds.add(bean.getChargeID());
                } else {
                    checkedIds.remove(bean.getChargeID());
                }
                EventBus.getDefault().post(new TemplateItemEvent(DrugTypeEnum.InspectionItem, bean.getChargeID(), isChecked));

            }
        });

    }

    /**
     * The generated ChineseDrugViewBinder$ViewHolder_ViewBinding writes these fields directly when
     * ButterKnife.bind runs, so they stay package-visible.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cbSelected)
        CheckBox cbSelected;
        @BindView(R.id.tvItem)
        TextView tvItem;
        @BindView(R.id.tvFee)
        TextView tvFee;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
