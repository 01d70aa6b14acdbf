/*
 * Draws one row per Employee with the name on the left and a selected or unselected icon. The
 * adapter only reads isSel, so a selection change shows only after the flag changes and the row is
 * bound again.
 */
package com.torvodex.yizhida.activity.guide_screen.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.github.jdsjlzx.base.ListBaseAdapter
import com.github.jdsjlzx.base.SuperViewHolder
import com.torvodex.yizhida.R
import com.torvodex.yizhida.bean.Employee

class ScreenDoctorListAdapter(context: Context) : ListBaseAdapter<Employee>(context) {

    override fun getLayoutId() = R.layout.item_module_setting

    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        val employee = mDataList[position]
        val tvLeft = holder.getView(R.id.tv_left_1) as TextView
        tvLeft.text = employee.employeeName
        val ivSelect = holder.getView(R.id.iv_selected) as ImageView
        // isSel true picks sel_icon2 and false picks sel_nor.
        ivSelect.setImageResource(if (employee.isSel) R.drawable.sel_icon2 else R.drawable.sel_nor)
    }
}
