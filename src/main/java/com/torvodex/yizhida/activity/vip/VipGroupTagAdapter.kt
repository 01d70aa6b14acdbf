/*
 * Shows each string of the list as a tappable tag, picks a background drawable by matching the
 * text against four localized resource strings, and reports taps to an optional listener with the
 * tag's text.
 */
package com.torvodex.yizhida.activity.vip

import android.content.Context
import android.view.View
import android.widget.TextView

import com.github.jdsjlzx.base.ListBaseAdapter
import com.github.jdsjlzx.base.SuperViewHolder
import com.torvodex.yizhida.R

class VipGroupTagAdapter(context: Context):ListBaseAdapter<String>(context) {

    var onTagClickListener: OnTagClickListener? = null

    override fun getLayoutId(): Int {

        return R.layout.item_vip_tag
    }

    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        val view = holder.getView<TextView>(R.id.tvItem)
        view.text = dataList[position]
        // Only exact matches with these resource strings change the background; any other tag text
        // leaves the view's current background as it is.
        if (dataList[position] == mContext.getString(R.string.vip_add)) {
            view.setBackgroundResource(R.drawable.shape_add_group)
        } else if (dataList[position] == mContext.getString(R.string.vip_new)) {
            view.setBackgroundResource(R.drawable.shape_add_group)
        } else if (dataList[position] == mContext.getString(R.string.vip_import_member)) {
            view.setBackgroundResource(R.drawable.shape_import_group_member)
        } else if (dataList[position] == mContext.getString(R.string.vip_close)) {
            view.setBackgroundResource(R.drawable.shape_close_group)
        }

        view.setOnClickListener(View.OnClickListener {
            // The text is read at tap time, so the listener gets the label bound last; with no
            // listener set, the tap does nothing.
            onTagClickListener?.onTagClick(view.text.toString())
        })


    }

    interface OnTagClickListener {
        fun onTagClick(tag: String)
    }
}
