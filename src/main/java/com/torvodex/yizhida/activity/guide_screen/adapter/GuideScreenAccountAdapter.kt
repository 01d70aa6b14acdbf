/*
 * Binds one ScreenInfo per row of item_guide_screen: the photo into a circular image, the screen
 * name, and the type name. Rows come from mDataList, which the activity fills through setDataList.
 */
package com.torvodex.yizhida.activity.guide_screen.adapter

import android.content.Context
import android.widget.TextView
import com.bumptech.glide.Glide
import com.github.jdsjlzx.base.ListBaseAdapter
import com.github.jdsjlzx.base.SuperViewHolder
import com.torvodex.yizhida.R
import com.torvodex.yizhida.activity.guide_screen.model.ScreenInfo
import com.torvodex.yizhida.view.CircleImageView

class GuideScreenAccountAdapter(context: Context) : ListBaseAdapter<ScreenInfo>(context) {
    override fun getLayoutId() = R.layout.item_guide_screen

    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        val info = mDataList[position]
        val civHead = holder.getView(R.id.civ_head) as CircleImageView
        civHead.loadUrl(info.PhotoURL)
        val tvName = holder.getView(R.id.tv_name) as TextView
        tvName.text = info.ScreenName
        val tvExpiryDate = holder.getView(R.id.tvExpiryDate) as TextView
        tvExpiryDate.text = info.typeName
        // Glide is handed the same URL as the loadUrl call and shows head_man if that load fails.
        Glide.with(civHead).load(info.PhotoURL).error(R.drawable.head_man).into(civHead)
    }

}
