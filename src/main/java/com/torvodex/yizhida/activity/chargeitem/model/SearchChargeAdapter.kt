/*
 * Binds ChargeItem rows in a search list: a price with an optional unit, the name, an optional
 * remark and a category or lab tag. Because holders are recycled, every row sets the name's
 * constraints, the remark's visibility and the tag's text, color and background in both branches.
 * That way no state from a previous row leaks into the next.
 */
package com.torvodex.yizhida.activity.chargeitem.model

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.jdsjlzx.base.ListBaseAdapter
import com.github.jdsjlzx.base.SuperViewHolder
import com.torvodex.yizhida.R
import com.torvodex.yizhida.bean.ChargeItem
import com.torvodex.yizhida.util.DisplayUtils
import com.torvodex.yizhida.util.StringUtils
import com.yongchun.library.utils.ScreenUtils

class SearchChargeAdapter(context: Context) : ListBaseAdapter<ChargeItem>(context) {
	override fun getLayoutId(): Int {
		return R.layout.item_search_item
	}

	override fun onBindItemHolder(holder: SuperViewHolder, position: Int) { val model = dataList[position]
		// The fee from getTotalFee goes through centToYuan and gets a 元 suffix; a non-empty
		// ChargeUnit is appended after a slash.
		holder.getView<TextView>(R.id.tvItemPrice).text =
				StringUtils.centToYuan(model.getTotalFee()) + "元"

		if (!TextUtils.isEmpty(model.ChargeUnit)) {
			holder.getView<TextView>(R.id.tvItemPrice).append("/" + model.ChargeUnit)
		}

		holder.getView<TextView>(R.id.tvItemName).text = model.chargeName

		val nameLayoutParams = holder.getView<TextView>(R.id.tvItemName).layoutParams as ConstraintLayout.LayoutParams?
		val remarkView = holder.getView<TextView>(R.id.tvRemark)
		// With no remark text, the name is anchored to the parent's bottom and the remark is
		// hidden. Otherwise, the name sits above the remark with a 10dp top margin.
		if (TextUtils.isEmpty(model.clinicalSignificance) && TextUtils.isEmpty(model.groupDetail)) {
			nameLayoutParams?.bottomToTop=ConstraintLayout.LayoutParams.UNSET
			nameLayoutParams?.topMargin=0
			nameLayoutParams?.bottomToBottom=ConstraintLayout.LayoutParams.PARENT_ID
			remarkView.visibility = View.GONE
		} else {
			remarkView.visibility = View.VISIBLE
			// When both texts are present, clinicalSignificance wins over groupDetail.
			remarkView.text = if (TextUtils.isEmpty(model.clinicalSignificance)){
				model.groupDetail
			}else{
				model.clinicalSignificance
			}
			nameLayoutParams?.topMargin=DisplayUtils.dip2px(mContext,10f)
			nameLayoutParams?.bottomToTop=R.id.tvRemark
			nameLayoutParams?.bottomToBottom=ConstraintLayout.LayoutParams.UNSET
		}

		// The tag is shown on every row; only its content and styling differ.
		holder.getView<TextView>(R.id.tvSpecial).visibility = View.VISIBLE
		// A non-zero labID gives an outlined tag labelled LabSimpleName, falling back to
		// ChargeCategoryName. Its stroke and text use LabelColor, or gray #808080 when that is
		// empty.
		if (model.labID != 0) {
			if (TextUtils.isEmpty(model.LabSimpleName)) {
				holder.getView<TextView>(R.id.tvSpecial).text = model.ChargeCategoryName
			} else {
				holder.getView<TextView>(R.id.tvSpecial).text = model.LabSimpleName
			}

			// The drawable is built without fill colors, so only the 1.5dp stroke and the 12dp
			// rounded corners are visible.
			val shapeDrawable = GradientDrawable(
					GradientDrawable.Orientation.TOP_BOTTOM, null
			)
			shapeDrawable.setStroke(
					ScreenUtils.dip2px(mContext, 1.5f),
					if (TextUtils.isEmpty(model.LabelColor)) { Color.parseColor("#808080") } else { Color.parseColor(model.LabelColor) }
			)
			shapeDrawable.cornerRadius = ScreenUtils.dip2px(mContext, 12f).toFloat()
			holder.getView<TextView>(R.id.tvSpecial).setTextColor(if (TextUtils.isEmpty(model.LabelColor)) { Color.parseColor("#808080") } else { Color.parseColor(model.LabelColor) })

			holder.getView<TextView>(R.id.tvSpecial).background = shapeDrawable
		} else {
			// Rows without a lab show the category name in gray over a fixed drawable resource.
			holder.getView<TextView>(R.id.tvSpecial).text = model.ChargeCategoryName
			holder.getView<TextView>(R.id.tvSpecial).setTextColor(Color.parseColor("#808080"))
			holder.getView<TextView>(R.id.tvSpecial).setBackgroundResource(R.drawable.shape_808080_radius_9_6)
		}
	}


}
