/*
 * Binds each billing record to an item_order_record row, showing title, real fee, struck-through
 * original fee and trade time. The pay, cancel and link buttons report the row position to
 * clickListener, which the owning screen sets and handles.
 */
package com.torvodex.yizhida.renewal

import android.content.Context
import android.graphics.Paint
import android.widget.TextView
import com.github.jdsjlzx.base.ListBaseAdapter
import com.github.jdsjlzx.base.SuperViewHolder
import com.torvodex.yizhida.R
import com.torvodex.yizhida.renewal.model.RenewalBillingInfo
import com.torvodex.yizhida.util.DateUtils

class OrderRecordAdapter(context: Context?) : ListBaseAdapter<RenewalBillingInfo>(context) {

    interface OnOrderRecordClickListener {
        fun pay(pos: Int)
        fun cancel(pos: Int)
        fun link(pos: Int)
    }

    /**
     * While null, button taps are ignored.
     */
    var clickListener: OnOrderRecordClickListener? = null

    override fun getLayoutId(): Int = R.layout.item_order_record

    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        val info = dataList[position]

        val tvInfo = holder.getView(R.id.tvInfo) as TextView
        val tvFee = holder.getView(R.id.tvFee) as TextView
        val tvReadFee = holder.getView(R.id.tvReadFee) as TextView
        val tvDate = holder.getView(R.id.tvDate) as TextView
        val tvPayLink = holder.getView(R.id.tvPayLink) as TextView

        tvInfo.text = info.BillingTitle
        tvFee.text = "${info.TotalFeeRealYuan}元"
        tvReadFee.text = "${info.TotalFeeYuan}元"
        // ORs in the strike-through flag so any paint flags already set on the view are kept.
        tvReadFee.paintFlags = tvReadFee.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        tvDate.text = DateUtils.getYearMonthDayHourMinuteWithDash(info.TradeTime)

        // Each listener captures the position from this bind and is replaced on every rebind.
        tvPayLink.setOnClickListener {
            clickListener?.link(position)
        }

        (holder.getView(R.id.tvPay) as TextView).setOnClickListener {
            clickListener?.pay(position)
        }

        (holder.getView(R.id.tvCancel) as TextView).setOnClickListener {
            clickListener?.cancel(position)
        }
    }
}
