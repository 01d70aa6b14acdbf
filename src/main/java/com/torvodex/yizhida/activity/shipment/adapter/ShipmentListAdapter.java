/*
 * Binds Drug items into swipeable outbound rows. Each row shows a selection mark, stock with unit,
 * name, specification, batch, a computed total price and the manufacturer. Row taps, delete taps
 * and selection-icon taps pass the row position to the single onSwipeListener set through
 * setOnDelListener. When no listener is set, those taps do nothing.
 */
package com.torvodex.yizhida.activity.shipment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jdsjlzx.base.ListBaseAdapter;
import com.github.jdsjlzx.base.SuperViewHolder;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.SwipeMenuView;

/**
 * 出库
 */

public class ShipmentListAdapter extends ListBaseAdapter<Drug> {

    /**
     * When this equals 1, the price text is drawn in blue.
     */
    public int warehousingType;

    public int type;

    private onSwipeListener mOnSwipeListener;

    public ShipmentListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ware_housing;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        Drug item = getDataList().get(position);

        ImageView ivSel = holder.getView(R.id.ivSel);

        TextView tvStoreName = holder.getView(R.id.tvStoreName);
        tvStoreName.setText("");

        // The row layout's root must be a SwipeMenuView, or this cast throws. Rows open by swiping
        // left.
        SwipeMenuView swipeMenuView = (SwipeMenuView) holder.itemView;
        swipeMenuView.setIos(false).setLeftSwipe(true);

        // The menu is closed at once before the click is reported, so a row opened by a swipe does
        // not stay open after it is tapped.
        holder.getView(R.id.clTop).setOnClickListener(view -> {
            if (mOnSwipeListener != null) {
                ((SwipeMenuView) holder.itemView).quickClose();
                mOnSwipeListener.onClick(position);
            }
        });

        ivSel.setSelected(item.isSel);

        // Delete closes the menu with an animation before reporting, so the caller can then remove
        // the row at that position.
        holder.getView(R.id.tvDel).setOnClickListener(view -> {
            if (mOnSwipeListener != null) {
                ((SwipeMenuView) holder.itemView).smoothClose();
                mOnSwipeListener.onDel(position);
            }
        });

        //库存/单位
        TextView tvInventory = holder.getView(R.id.tvInventory);
        int inventoryCount = item.QuantityWarehouse;
        // With a conversion factor of 1 there is no small unit, so the raw count plus the generic
        // unit is enough. Other factors are split into big and small units by StringUtils.
        if (item.getUnitConvert() == 1) {
            tvInventory.setText(inventoryCount + item.getUnitGeneric());
        } else {
            tvInventory.setText(StringUtils.getQuantityWarehouseAndUnit(item));
        }

        //药品名称
        TextView tvName = holder.getView(R.id.tvName);
        tvName.setText(item.getDrugName());

        TextView tvSpec = holder.getView(R.id.tvSpec);
        tvSpec.setText(item.getSpecification());

        //生产批号
        TextView tvProductionBatch = holder.getView(R.id.tvProductionBatch);
        String ProductionBatch = item.ProductionBatch;
        tvProductionBatch.setText(!TextUtils.isEmpty(ProductionBatch) ? ProductionBatch : "");

        TextView tvPrice = holder.getView(R.id.tvPrice);
        if (warehousingType == 1) {
            tvPrice.setTextColor(Color.parseColor("#2480F1"));
        }

        //总价  = 大包装总价 + 小包装总价
        float priceSmall = item.getPurchasePrice() / item.getUnitConvert(); //小包装单价
        // The conversion factor is an integer here and must not be zero, because both this
        // division and the modulo below would then throw ArithmeticException.
        int packageCount = item.QuantityWarehouse / item.getUnitConvert();//包装个数
        int smallPackageCount = item.QuantityWarehouse % item.getUnitConvert(); //小包装个数
        // Example: purchase price 1200 per package, factor 10, stock 23. This gives 2 packages
        // costing 2400, plus 3 small units at 120 each, which is 360. The total of 2760 is passed
        // through centToYuan.
        float price = (packageCount * item.getPurchasePrice());
        float priceSmallTotal = (float) smallPackageCount * priceSmall;
        tvPrice.setText(StringUtils.addYuanUnit(StringUtils.centToYuan(price + priceSmallTotal)));

        TextView tvManufacturer = holder.getView(R.id.tvManufacturer);
        tvManufacturer.setText(item.getManufacturer());

        // Tapping the selection icon only reports the position. The mark itself comes from
        // item.isSel on the next bind.
        holder.getView(R.id.ivSel).setOnClickListener(v -> {
            if (mOnSwipeListener != null) {
                mOnSwipeListener.onSel(position);
            }
        });
    }

    public void setOnDelListener(onSwipeListener onSwipeListener) {
        mOnSwipeListener = onSwipeListener;
    }

    public interface onSwipeListener {
        void onDel(int position);

        void onClick(int position);

        void onSel(int position);
    }
}
