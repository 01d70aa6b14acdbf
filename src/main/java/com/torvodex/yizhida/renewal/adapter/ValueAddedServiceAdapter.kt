/*
 * Binds each SystemAdditionTermSubItem in the adapter's data list to one item_value_added_service
 * row, showing a selected or unselected icon from the item's isSel flag and its TermName as the
 * row text.
 */
package com.torvodex.yizhida.renewal.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.github.jdsjlzx.base.ListBaseAdapter
import com.github.jdsjlzx.base.SuperViewHolder
import com.torvodex.yizhida.R
import com.torvodex.yizhida.renewal.model.SystemAdditionTermSubItem

class ValueAddedServiceAdapter(context: Context) :
    ListBaseAdapter<SystemAdditionTermSubItem>(context) {

    override fun getLayoutId(): Int {
        return R.layout.item_value_added_service
    }

    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        val item = dataList[position] as SystemAdditionTermSubItem
        val ivSel: ImageView = holder.getView(R.id.ivSel)
        // Both branches set an image, so a recycled row never keeps the icon of the item it showed
        // before.
        if (item.isSel) {
            ivSel.setImageResource(R.drawable.ic_sign_in_sel)
        } else {
            ivSel.setImageResource(R.drawable.ic_un_select_sex)
        }
        val tvName: TextView = holder.getView(R.id.tvName)
        tvName.text = item.TermName
    }

}
