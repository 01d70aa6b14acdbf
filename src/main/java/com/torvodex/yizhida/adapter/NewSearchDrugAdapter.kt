/*
 * Binds each Drug in the inherited dataList to one search-result row of item_search_drug, filling
 * name, producer, description, stock background and text, an insurance icon and a price line. The
 * price source is chosen by isFromSale. Whether the stock text shows is read from the global
 * clinic's systemSetting on every bind.
 */
package com.torvodex.yizhida.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.github.jdsjlzx.base.ListBaseAdapter
import com.github.jdsjlzx.base.SuperViewHolder
import com.torvodex.yizhida.MedicalApplication
import com.torvodex.yizhida.R
import com.torvodex.yizhida.bean.Drug
import com.torvodex.yizhida.util.StringUtils

/**
 * @description 搜索列表适配器
 */
class NewSearchDrugAdapter
/**
 * 搜索列表适配器构造方法
 */
(context: Context) : ListBaseAdapter<Drug>(context) {
    // Chooses the price shown. True uses salePrice and saleUnit; false, the default, uses
    // getOVPrice() and getOVUnit(). Rows already on screen change only when they are bound again.
    var isFromSale: Boolean = false

    override fun getLayoutId(): Int = R.layout.item_search_drug

    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        val drug = dataList[position]
        // 是否有医保标准码
        holder.getView<ImageView>(R.id.iv_medical_insurance_icon).visibility = if (TextUtils.isEmpty(drug.standardCode)) View.GONE else View.VISIBLE
        // 药品价格
        val price = holder.getView<TextView>(R.id.tvOvPrice)
        // 库存背景
        holder.getView<View>(R.id.pll).setBackgroundResource(Drug.getInventoryQuantityBackground(drug))
        // Both branches produce text of the form ¥<centToYuan result>/<unit>.
        if (isFromSale) {
            price.text = "¥${StringUtils.centToYuan(drug.salePrice)}/${drug.saleUnit}"
        } else {
            price.text = "¥${StringUtils.centToYuan(drug.getOVPrice())}/${drug.getOVUnit()}"
        }

        holder.getView<TextView>(R.id.tv_drug_name).text = drug.drugName
        holder.getView<TextView>(R.id.tvProducer).text = drug.manufacturer
        // Each visibility is set in both directions because holders are reused. Without the GONE
        // branch, a row could keep the state of a previous drug.
        holder.getView<TextView>(R.id.tvProducer).visibility = if (TextUtils.isEmpty(drug.manufacturer)) View.GONE else View.VISIBLE
        // 药品描述
        holder.getView<TextView>(R.id.tv_drug_description).text = drug.medicareTypeText + drug.specification
        // 库存
        holder.getView<TextView>(R.id.tv_drug_surplus).text = drug.inventoryQuantityString
        // Hidden when bit 0x08 of systemSetting is set. For example, 0x0C hides the stock text and
        // 0x04 shows it.
        holder.getView<TextView>(R.id.tv_drug_surplus).visibility =
                if ((MedicalApplication.sInstance.clinic.systemSetting and 0x08) == 0x08) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
    }
}
