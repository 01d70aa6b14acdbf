/*
 * Binds Drug entries into swipeable item_ware_housing rows whose itemView is a SwipeMenuView set
 * to left swipe. Taps on the row body, the delete button and the selection icon go to one
 * onSwipeListener with the bound position, and body and delete taps close the menu first. The
 * public fields warehousingType and type are set by the caller and only change the price color and
 * which price is shown.
 */
package com.torvodex.yizhida.activity.warehousing.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jdsjlzx.base.ListBaseAdapter;
import com.github.jdsjlzx.base.SuperViewHolder;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.warehousing.annotation.WareOperateType;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.SwipeMenuView;

public class WarehousingListAdapter extends ListBaseAdapter<Drug> {


    public interface onSwipeListener {
        void onClick(int pos);

        void onDel(int pos);

        void onSel(int pos);
    }

    /**
     * While this is null, every tap handler does nothing, and that includes closing the menu.
     */
    private onSwipeListener mOnSwipeListener;

    /**
     * Only equality with WareOperateType.Warehouse matters here: it gives the price text a fixed
     * color, and other values leave the color untouched.
     */
    public int warehousingType;

    public int type;

    public WarehousingListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        Drug item = getDataList().get(position);
        ImageView ivSel = holder.getView(R.id.ivSel);
        ((TextView) holder.getView(R.id.tvStoreName)).setText(item.StorehouseName);

        ((SwipeMenuView) holder.itemView)
                .setIos(false)//这句话表示关闭IOS阻塞式交互效果
                .setLeftSwipe(true);

        holder.getView(R.id.clTop).setOnClickListener(v -> {
            if (mOnSwipeListener != null) {
                ((SwipeMenuView) holder.itemView).quickClose();
                mOnSwipeListener.onClick(position);
            }
        });

        ivSel.setSelected(item.isSel);
        ((TextView) holder.getView(R.id.tvDel)).setOnClickListener(v -> {
            if (mOnSwipeListener != null) {
                ((SwipeMenuView) holder.itemView).smoothClose();
                mOnSwipeListener.onDel(position);
            }
        });

        TextView tvInventory = holder.getView(R.id.tvInventory);

        int quantityWarehouse = item.QuantityWarehouse;
        int quantitySmall = item.QuantitySmall;
        // The warehouse count and generic unit always appear, and the small-unit part is appended
        // only when it is positive; for example, counts 3 and 2 show both parts, while 3 and 0
        // show only the first.
        tvInventory.setText(quantityWarehouse + item.getUnitGeneric());
        if (quantitySmall > 0) {
            tvInventory.append(quantitySmall + item.getUnitSmall());
        }

        ((TextView) holder.getView(R.id.tvName)).setText(item.getDrugName());
        ((TextView) holder.getView(R.id.tvSpec)).setText(item.getSpecification());

        TextView tvPrice = holder.getView(R.id.tvPrice);
        if (warehousingType == WareOperateType.Warehouse) {
            tvPrice.setTextColor(Color.parseColor("#2480F1"));
        }
        // When type is 1, the total from getPurchaseTotalPrice(UnitPrice) is shown instead of the
        // unit price itself.
        String price = StringUtils.addYuanUnit(type == 1 ? item.getPurchaseTotalPrice(item.UnitPrice) : item.UnitPrice);
        // Exactly "0元" becomes "0.00元", and any other string, including other ways of writing
        // zero, is shown as returned.
        if (price.equals("0元")) price = "0.00元";
        tvPrice.setText(price);
        ((TextView) holder.getView(R.id.tvManufacturer)).setText(item.getManufacturer());
        holder.getView(R.id.ivSel).setOnClickListener(v -> {
            if (mOnSwipeListener != null) mOnSwipeListener.onSel(position);
        });
    }

    /**
     * Registers the single listener for all three actions, not only delete.
     */
    public void setOnDelListener(onSwipeListener onDelListener) {
        mOnSwipeListener = onDelListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ware_housing;
    }

}
