/*
 * Binds each candidate family member to a selectable row showing the avatar, the selection mark,
 * name/age/gender/phone and the last visit time. Selection state is read from the item's isSel
 * flag, which the hosting activity toggles before it calls notifyItemChanged.
 */
package com.torvodex.yizhida.activity.vip

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.github.jdsjlzx.base.ListBaseAdapter
import com.github.jdsjlzx.base.SuperViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.torvodex.yizhida.R
import com.torvodex.yizhida.bean.Familier
import com.torvodex.yizhida.util.GlideUtil

class ImportGroupMemberAdapter(context: Context) : ListBaseAdapter<Familier>(context) {

    override fun getLayoutId(): Int {
        return R.layout.item_import_group_member
    }

    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        val familier = dataList[position] as Familier
        val ivAva = holder.getView<ShapeableImageView>(R.id.ivAva)
        val tvInfo = holder.getView<TextView>(R.id.tvInfo)
        val tvLastTime = holder.getView<TextView>(R.id.tvLastTime)
        val ivSel = holder.getView<ImageView>(R.id.ivSel)

        GlideUtil.loadAva(
            familier.getHeadingURL(), ivAva, familier.getGender()
        )

        // Both branches set an image, so a recycled row never shows the mark of another member.
        if (familier.isSel) {
            ivSel.setImageResource(R.drawable.ic_sign_in_sel)
        } else {
            ivSel.setImageResource(R.drawable.ic_un_select_sex)
        }

        tvInfo.text =
            "${familier.getPatientName()}/${familier.age}/${familier.getGenderString()}/${familier.phone}"

        // An empty time hides the view but keeps its space, so rows with and without a visit stay
        // aligned. The else branch makes it visible again for recycled holders.
        if (TextUtils.isEmpty(familier.lastOfficeVisitTime)) {
            tvLastTime.visibility = View.INVISIBLE
        } else {
            tvLastTime.text = familier.lastOfficeVisitTime
            tvLastTime.visibility = View.VISIBLE
        }
    }
}
