/*
 * Binds each patient from a VIP member search to a row with name, level badge, age and gender, ID
 * card, phone, a WeChat marker and a group marker. Each optional field is shown or hidden from the
 * patient's data. Every field sets its visibility in both directions, so a recycled holder never
 * keeps the state of a previous patient.
 */
package com.torvodex.yizhida.activity.vip

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.github.jdsjlzx.base.ListBaseAdapter
import com.github.jdsjlzx.base.SuperViewHolder
import com.torvodex.yizhida.R
import com.torvodex.yizhida.bean.Patient
import com.torvodex.yizhida.util.StringUtils

class SearchVipMemberAdapter(context: Context) : ListBaseAdapter<Patient>(context) {

    override fun getLayoutId(): Int {
        return R.layout.item_search_vip_member
    }

    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        val patient = dataList[position] as Patient

        val tvName = holder.getView<TextView>(R.id.tvName)
        val ivLevel = holder.getView<ImageView>(R.id.ivLevel)
        val ivPhone = holder.getView<ImageView>(R.id.ivPhone)
        val ivWX = holder.getView<ImageView>(R.id.ivWX)
        val tvAgeGender = holder.getView<TextView>(R.id.tvAgeGender)
        val tvIDCard = holder.getView<TextView>(R.id.tvIDCard)
        val tvPhone = holder.getView<TextView>(R.id.tvPhone)
        val ivHome = holder.getView<ImageView>(R.id.ivHome)

        // A group value of "0" counts the same as an empty one, meaning the patient is not in a
        // group.
        if (TextUtils.isEmpty(patient.VIPGroup) || patient.VIPGroup == "0") {
            ivHome.visibility = View.GONE
        } else {
            ivHome.visibility = View.VISIBLE
        }

        tvName.text = patient.getPatientName()

        // getVIPImage returns -1 when the level has no badge. In that case the view is hidden
        // rather than given an invalid resource.
        val imageResID = Patient.getVIPImage(patient.VIPLevel)
        if (imageResID == -1) {
            ivLevel.visibility = View.GONE
        } else {
            ivLevel.visibility = View.VISIBLE
            ivLevel.setImageResource(imageResID)
        }

        tvAgeGender.text = "${StringUtils.getAge(patient.getDOB())} ${patient.getGenderStr()}"

        if (TextUtils.isEmpty(patient.getIDCard())) {
            tvIDCard.visibility = View.GONE
        } else {
            tvIDCard.visibility = View.VISIBLE
            tvIDCard.text = patient.getIDCard()
        }

        // The phone icon and the phone text are hidden or shown together, so the icon never
        // appears without a number.
        if (TextUtils.isEmpty(patient.getPhone())) {
            tvPhone.visibility = View.GONE
            ivPhone.visibility = View.GONE
        } else {
            ivPhone.visibility = View.VISIBLE
            tvPhone.visibility = View.VISIBLE
            tvPhone.text = patient.getPhone()
        }

        ivWX.visibility =
            if (TextUtils.isEmpty(patient.getWeChatID())) View.GONE else View.VISIBLE

    }
}
