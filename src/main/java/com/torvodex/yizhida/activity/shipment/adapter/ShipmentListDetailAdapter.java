/*
 * Lists the stock batches of one drug, each row with quantity inputs. Unit names come from the
 * drug given to the constructor rather than from each row, and getInventoryText copies them onto
 * the row before formatting its stock. Focus on either quantity field records that row's position
 * in selIndex. Typing in the small-quantity field stores the raw text in the row's
 * tempSmallUnitQuantity.
 */
package com.torvodex.yizhida.activity.shipment.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.jdsjlzx.base.ListBaseAdapter;
import com.github.jdsjlzx.base.SuperViewHolder;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.util.StringUtils;

/**
 * 药品详情列表
 */

public class ShipmentListDetailAdapter extends ListBaseAdapter<Drug> {

    /**
     * Fixed for the adapter's lifetime, so every row takes the same unit-layout branch.
     * getUnitSmall must not return null, because equals is called on it.
     */
    private Drug mDrug;

    public ShipmentListDetailAdapter(Context context, Drug drug) {
        super(context);
        this.mDrug = drug;
    }

    /**
     * Stays -1 until a quantity field first changes focus. It is set both when a field gains focus
     * and when it loses focus, because the focus flag is ignored.
     */
    public int selIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.item_shipment_deatil;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        Drug item = getDataList().get(position);
        TextView tvWarehouseUnit = holder.getView(R.id.tvWarehouseUnit);
        TextView tvWarehouseSmallUnit = holder.getView(R.id.tvWarehouseSmallUnit);
        EditText etWarehousingQuantity = holder.getView(R.id.et_warehousing_quantity);
        EditText etWarehousingSmallQuantity = holder.getView(R.id.et_warehousing_small_quantity);

        etWarehousingQuantity.setOnFocusChangeListener((view, b) -> selIndex = position);
        etWarehousingSmallQuantity.setOnFocusChangeListener((view, b) -> selIndex = position);

        // The watcher is kept as a tag under the field's own id so that a recycled view can drop
        // the watcher from its previous bind. Without this, the old watcher would keep writing
        // typed text into the Drug of the position that view showed before.
        Object oldWatcher = etWarehousingSmallQuantity.getTag(R.id.et_warehousing_small_quantity);
        if (oldWatcher instanceof TextWatcher) {
            etWarehousingSmallQuantity.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The text is stored raw on every change, including an empty string; it is not
                // parsed here.
                item.tempSmallUnitQuantity = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        etWarehousingSmallQuantity.addTextChangedListener(textWatcher);
        etWarehousingSmallQuantity.setTag(R.id.et_warehousing_small_quantity, textWatcher);
        // When the small unit equals the generic unit, there is only one unit. The unit label is
        // stretched to the parent end, the quantity field is anchored to guideline g1, and the
        // small-unit input and label are hidden.
        if (mDrug.getUnitSmall().equals(mDrug.getUnitGeneric())) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvWarehouseUnit.getLayoutParams();
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.setMarginEnd(0);
            tvWarehouseUnit.setLayoutParams(layoutParams);

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) etWarehousingQuantity.getLayoutParams();
            params.startToStart = R.id.g1;
            etWarehousingQuantity.setLayoutParams(params);

            etWarehousingSmallQuantity.setVisibility(View.GONE);
            tvWarehouseSmallUnit.setVisibility(View.GONE);
            tvWarehouseUnit.setText(mDrug.getUnitGeneric());
        } else {
            tvWarehouseUnit.setText(mDrug.getUnitGeneric());
            tvWarehouseSmallUnit.setText(mDrug.getUnitSmall());
        }

        TextView tvInventory = holder.getView(R.id.tvInventory);
        String inventoryWarehouse = getInventoryText(item);
        // getInventoryText also overwrites this item's unit names with those of mDrug.
        tvInventory.setText(String.format("库存:%s", inventoryWarehouse));

        TextView tvNo = holder.getView(R.id.tvNo);
        tvNo.setText(String.format("批号:%s", item.ProductionBatch));

        TextView tvExpireDate = holder.getView(R.id.tvExpireDate);
        if (!TextUtils.isEmpty(item.ExpiredDate)) {
            // Only the part before the first space is shown, so a value holding a date followed by
            // a time displays just the date.
            String[] expireData = item.ExpiredDate.split(" ");
            tvExpireDate.setText(String.format("有效期至:%s", expireData[0]));
        } else {
            tvExpireDate.setText("有效期至:");
        }
    }

    /**
     * This changes the passed Drug in place before formatting, so its unit names stay equal to
     * mDrug's afterwards.
     */
    public String getInventoryText(Drug drug) {
        String inventoryWarehouse;
        drug.setUnitGeneric(mDrug.getUnitGeneric());
        drug.setUnitSmall(mDrug.getUnitSmall());
        inventoryWarehouse = StringUtils.getInventoryQuantityAndUnit(drug);
        return inventoryWarehouse;
    }
}
