/*
 * Binds each patient in a VIP group to a row that shows the avatar, name/age/gender, the last
 * visit time and two actions: exit the group and promote to main. The hosting screen sets isMain
 * and onGroupMemberActionListener, and this adapter passes clicks to that listener. A row whose
 * patient is the group leader never reports either action. Promotion also needs isMain to be true,
 * which is checked again when the click happens.
 */
package com.torvodex.yizhida.activity.vip

import android.content.Context
import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.github.jdsjlzx.base.ListBaseAdapter
import com.github.jdsjlzx.base.SuperViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.torvodex.yizhida.R
import com.torvodex.yizhida.bean.Patient
import com.torvodex.yizhida.util.DateUtils
import com.torvodex.yizhida.util.GlideUtil
import com.torvodex.yizhida.util.StringUtils

class GroupMemberAdapter(context: Context) : ListBaseAdapter<Patient>(context) {

    /**
     * Set by the host and read on every bind and click. When it is false, the promote button is
     * hidden and clicks on it are ignored. Call notifyDataSetChanged after changing it so the rows
     * already shown are updated.
     */
    var isMain = false

    var onGroupMemberActionListener: OnGroupMemberActionListener? = null

    override fun getLayoutId(): Int {
        return R.layout.item_group_member
    }

    /**
     * Listeners are attached again on each bind, so a recycled holder always reports the patient
     * at its current position.
     */
    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        val patient = dataList[position] as Patient
        holder.getView<TextView>(R.id.tvExit).setOnClickListener {
            if (!patient.VIPGroupLeader) {
                onGroupMemberActionListener?.onExitAction(patient)
            }
        }
        holder.getView<TextView>(R.id.tvUpToMain).setOnClickListener {
            // This check repeats the visibility rule below, because the flag may change after the
            // row was bound.
            if (!isMain){
                return@setOnClickListener
            }
            if (!patient.VIPGroupLeader) {
                onGroupMemberActionListener?.onUpToMainAction(patient)
            }
        }
        val imageView = holder.getView<ShapeableImageView>(R.id.ivAva)
        Glide.with(mContext).load(patient.getPhotoURL()).error(patient.getDefaultAva()).into(imageView)
        GlideUtil.loadAva(patient.getPhotoURL(), imageView, patient.getGender())

        val tvInfo = holder.getView<TextView>(R.id.tvInfo)
        tvInfo.text =
            "${patient.getPatientName()}/${StringUtils.getAge(patient.getDOB())}/${patient.getGenderStr()}"

        val tvLastTime = holder.getView<TextView>(R.id.tvLastTime)
        tvLastTime.text = DateUtils.getYearMonthDayHourMinuteWithDash(patient.LastOfficeVisitTime)

        // Every branch sets all three views, so a recycled holder never keeps the state of a
        // previous leader or member row. INVISIBLE keeps the view's space in the layout, while
        // GONE removes it.
        if (patient.VIPGroupLeader) {
            holder.getView<TextView>(R.id.tvUpToMain).visibility = View.INVISIBLE
            holder.getView<TextView>(R.id.tvMain).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tvExit).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.tvMain).visibility = View.INVISIBLE
            holder.getView<TextView>(R.id.tvUpToMain).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tvExit).visibility = View.VISIBLE
            if (!isMain) {
                holder.getView<TextView>(R.id.tvUpToMain).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The methods have empty default bodies, so an implementation overrides only the actions it
     * handles.
     */
    interface OnGroupMemberActionListener {
        fun onExitAction(patient: Patient) {}
        fun onUpToMainAction(patient: Patient){}
    }
}
