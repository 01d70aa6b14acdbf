/*
 * A centred popup shows one charge item and lets the user set its quantity before adding it to the
 * application-wide sale list. The caller must assign item before the popup is created, because
 * onCreate dereferences it with !!. onCreate styles the category label according to whether the
 * item has a lab ID, then lists specimen containers and shows clinical significance and unit. The
 * confirm button writes the quantity back into item. It appends item to saleChargeItemList only
 * when no entry with the same chargeID is already there.
 */
package com.torvodex.yizhida.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.lxj.xpopup.core.CenterPopupView
import com.torvodex.yizhida.MedicalApplication
import com.torvodex.yizhida.R
import com.torvodex.yizhida.api.utils.PxUtil
import com.torvodex.yizhida.bean.ChargeItem
import com.torvodex.yizhida.util.ColorUtils
import com.torvodex.yizhida.util.DisplayUtils
import com.torvodex.yizhida.util.StringUtils
import com.torvodex.yizhida.util.ToastUtil
import com.yongchun.library.utils.ScreenUtils

class AddItemDialog(context: Context) : CenterPopupView(context) {
    var item: ChargeItem? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_item
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val tvCategory = findViewById<TextView>(R.id.tvCategory)!!
        // A nonzero labID gets a rounded, outlined badge in the item's LabelColor, falling back to
        // gray #808080 when that is empty. ChargeTypeName is shown when present; otherwise
        // ChargeCategoryName is shown.
        if (item!!.labID != 0) {
            if (TextUtils.isEmpty(item?.ChargeTypeName)) {
                tvCategory.text = item?.ChargeCategoryName
            } else {
                tvCategory.text = item?.ChargeTypeName
            }
            val gradientDrawable =
                GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, null)
            // The border is 1.5dp wide and the corners are 12dp. The same colour is used for the
            // stroke and the text.
            gradientDrawable.setStroke(
                ScreenUtils.dip2px(
                    context,
                    1.5f
                ), Color.parseColor(if (TextUtils.isEmpty(item?.LabelColor)) "#808080" else item?.LabelColor)
            )
            gradientDrawable.cornerRadius = ScreenUtils.dip2px(context, 12f).toFloat()
            tvCategory.setTextColor(Color.parseColor(if (TextUtils.isEmpty(item?.LabelColor)) "#808080" else item?.LabelColor))
            tvCategory.background = gradientDrawable
        } else {
            // Items without a lab ID always show the category name in gray on a fixed drawable
            // background.
            tvCategory.setText(item?.ChargeCategoryName)
            tvCategory.setTextColor(Color.parseColor("#808080"))
            tvCategory.setBackgroundResource(R.drawable.shape_808080_radius_9_6)
        }
        val tvConfirm = findViewById<TextView>(R.id.tvConfirm)!!
        val tvItem = findViewById<TextView>(R.id.tv_item)!!
        tvItem.text = item?.chargeName
        val tvSpecimen = findViewById<TextView>(R.id.tvSpecimen)!!
        val llSpecimen = findViewById<LinearLayout>(R.id.llSpecimen)!!
        val etNum = findViewById<EditText>(R.id.etNum)!!
        // Prefills the current count and puts the cursor at its end; for example, times 12 gives
        // "12" with the cursor at 2.
        etNum.setText(item?.times.toString())
        etNum.setSelection(item?.times.toString().length)
        if (item?.labID != 0) {
            // Each container in sampleList becomes a TextView reading type/capacity/sample
            // type/storage, with a 12dp coloured shape on its left. Without containers, a
            // non-empty sampleDetail is shown instead. Items whose labID is 0 skip this block.
            if (item?.sampleList != null && item!!.sampleList.size > 0) {
                llSpecimen.visibility = VISIBLE
                // The generated container rows replace the single specimen text.
                tvSpecimen.visibility = GONE
                for (i in item!!.sampleList.indices) {
                    val containerBean = item!!.sampleList[i]
                    val typeStr =
                        containerBean.containerType + "/" + containerBean.sampleCapacity + "/" + containerBean.sampleType + "/" + containerBean.storageCondition
                    val tv = TextView(context)
                    tv.text = typeStr
                    tv.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    tv.setCompoundDrawablesWithIntrinsicBounds(
                        ColorUtils.setShapeColor(
                            context,
                            containerBean.containerColor,
                            PxUtil.dip2px(context, 12f)
                        ), null, null, null
                    )
                    tv.compoundDrawablePadding = PxUtil.dip2px(context, 2f)
                    llSpecimen.addView(tv)
                }
            } else if (!StringUtils.isEmpty(item?.sampleDetail)) {
                llSpecimen.visibility = VISIBLE
                tvSpecimen.text = item?.sampleDetail
            }
        }
        val tvClinicalSignificance = findViewById<TextView>(R.id.tvClinicalSignificance)!!
        // The clinical significance view is shown only when there is text for it.
        if (!TextUtils.isEmpty(item?.clinicalSignificance)) {
            tvClinicalSignificance.text = item?.clinicalSignificance
            tvClinicalSignificance.visibility = VISIBLE
        }
        val rb = findViewById<RadioButton>(R.id.rbSingle0)!!
        // Falls back to "次" when the item has no unit of its own.
        if (!TextUtils.isEmpty(item?.ChargeUnit)) {
            rb.text = item?.ChargeUnit
        } else {
            rb.text = "次"
        }
        tvConfirm.setOnClickListener {
            val num = etNum.text.toString()
            // Empty input shows a centred prompt and leaves the item unchanged.
            if (TextUtils.isEmpty(num)) {
                ToastUtil.showCenter(context, "请输入数量")
                return@setOnClickListener
            }
            // The item is marked selected and given the typed count before the duplicate check
            // runs.
            item?.isSel = true
            item?.times = num.toInt()
            var existing: ChargeItem? = null
            // The match is by chargeID alone, and the loop stops at the first hit. When a match
            // exists, nothing is added.
            for (chargeBean in MedicalApplication.sInstance.saleChargeItemList) {
                if (chargeBean.chargeID == item!!.chargeID) {
                    existing = chargeBean
                    break
                }
            }
            if (existing == null) {
                MedicalApplication.sInstance.saleChargeItemList.add(item)
            }
            smartDismiss()
        }
        // Measures the category label, then caps tvItem's constrained width at 334dp minus that
        // width. For example, if 334dp is 1002px and the label is 60px, the name may use at most
        // 942px.
        tvCategory.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val width = tvCategory.measuredWidth
        val tvWidth = DisplayUtils.dp2Px(context, 334) - width
        val layoutParams = tvItem.getLayoutParams() as ConstraintLayout.LayoutParams
        layoutParams.matchConstraintMaxWidth = tvWidth
    }
}
