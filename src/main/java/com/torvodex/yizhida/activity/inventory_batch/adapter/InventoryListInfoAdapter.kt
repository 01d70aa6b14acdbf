/*
 * Shows each InventoryInfo in the adapter's dataList as one row built from item_inventory_info.
 * The row copies the model's string fields into seven TextViews. ListBaseAdapter asks getLayoutId
 * for the row layout and calls onBindItemHolder once for each position it binds.
 */
package com.torvodex.yizhida.activity.inventory_batch.adapter

import android.content.Context
import android.widget.TextView

import com.github.jdsjlzx.base.ListBaseAdapter
import com.github.jdsjlzx.base.SuperViewHolder
import com.torvodex.yizhida.R
import com.torvodex.yizhida.activity.inventory_batch.model.InventoryInfo

class InventoryListInfoAdapter(context: Context) : ListBaseAdapter<InventoryInfo>(context) {
    override fun getLayoutId(): Int {
        return R.layout.item_inventory_info
    }

    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        // The position comes from the list view and indexes dataList directly, so dataList must
        // already hold that item when the row is bound.
        val inventoryModel = dataList[position]
        val tvInventoryBatch = holder.getView(R.id.tvInventoryBatch) as TextView
        val tvBatch = holder.getView(R.id.tvBatch) as TextView
        val tvWarehouse = holder.getView(R.id.tvWarehouse) as TextView
        val tvCur = holder.getView(R.id.tvCur) as TextView
        val tvProductionDate = holder.getView(R.id.tvProductionDate) as TextView
        val tvExpiredDateDate = holder.getView(R.id.tvExpiredDateDate) as TextView
        val tvPurchasePrice = holder.getView(R.id.tvPurchasePrice) as TextView

        tvInventoryBatch.text = inventoryModel.ProductionBatch
        // InventoryBatch can be null, so an empty string is shown instead; the other fields are
        // assigned as they are.
        tvBatch.text = inventoryModel.InventoryBatch ?: ""
        tvWarehouse.text = inventoryModel.InventoryQuantity0String
        tvCur.text = inventoryModel.InventoryQuantityString
        tvProductionDate.text = inventoryModel.ProductionDateString
        tvExpiredDateDate.text = inventoryModel.ExpiredDateString
        tvPurchasePrice.text = inventoryModel.PurchasePriceString
    }
}
