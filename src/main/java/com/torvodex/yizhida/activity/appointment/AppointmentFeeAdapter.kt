/*
 * Binds OfficeVisitFee rows into the fee item layout, showing a reshaped fee name, the discount
 * and total amounts, and an optional delete icon. Clicks go to one OnClickListener with a type
 * code: 0 for the delete icon and 1 for the whole row. The host decides what to do with the item.
 */
package com.torvodex.yizhida.activity.appointment

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.jdsjlzx.base.ListBaseAdapter
import com.github.jdsjlzx.base.SuperViewHolder
import com.torvodex.yizhida.R
import com.torvodex.yizhida.bean.OfficeVisitFee
import com.torvodex.yizhida.util.StringUtils
import java.math.BigDecimal

class AppointmentFeeAdapter(context: Context?,
                            var canDelete: Boolean = true,
                            var onClickListener: OnClickListener): ListBaseAdapter<OfficeVisitFee>(context) {
    override fun getLayoutId(): Int {
        return R.layout.layout_prescription_fee_new
    }

    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        val item = dataList[position] //获取对象
        // The delete icon shows only when deletion is enabled and chargeID is 0.
        val showDelete = canDelete && item.chargeID == 0
        val ivDelete = holder.getView(R.id.ivDelete) as ImageView
        ivDelete.visibility = if (showDelete) View.VISIBLE else View.GONE
        ivDelete.setOnClickListener {
            onClickListener.onClick(0, item)
        }
        val tvNameStr = item.feeName
        // Strips the closing "  ）" and splits on "（  ". For example, "Fee（  Cat  ）" becomes
        // ["Fee", "Cat"] and is shown as "Cat(Fee)". A name without the separator yields one
        // element and is shown unchanged.
        val shortName = tvNameStr.replace("  ）", "").split("（  ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val showName = when {
            // An empty feeName splits to [""], and dropLastWhile reduces that to an empty array,
            // which lands here.
            shortName.isEmpty() -> item.feeName
            shortName.size == 1 -> item.feeName
            else -> shortName[shortName.size - 1] + "(" + shortName[0] + ")"
        }
        (holder.getView(R.id.tvFeeName) as TextView).text = showName
        // 优惠金额
        (holder.getView(R.id.coupeYuan) as TextView).text = StringUtils.centToYuanKeepZero(
            BigDecimal.valueOf(item.TotalDiscount.toLong()).toFloat()) + "元"
        // 收费合计
        (holder.getView(R.id.tvTotalFee) as TextView).text = StringUtils.centToYuanKeepZero(
            BigDecimal.valueOf(item.totalFee.toLong()).toFloat())

        // Row taps report type 1, distinct from the delete icon's 0.
        holder.itemView.setOnClickListener {
            onClickListener.onClick(1, item)
        }
    }

    interface OnClickListener {
        fun onClick(type: Int, fee: OfficeVisitFee)
    }
}
