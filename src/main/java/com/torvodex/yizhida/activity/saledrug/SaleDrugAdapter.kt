/*
 * Binds each SaleRecord to a row showing the drug's name, specification and manufacturer, an
 * editable quantity, a unit choice and a checkbox. Edits in the row are written straight back into
 * the bound record, and changes that can affect totals call OnModifyDrugListener so the owner can
 * recount. Rows are recycled, so each bind first detaches the previous quantity watcher and unit
 * listener, then sets the values, then attaches fresh handlers for the current record. A confirmed
 * long press removes the row from the adapter and from the application-wide sale list.
 */
package com.torvodex.yizhida.activity.saledrug

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.jdsjlzx.base.ListBaseAdapter
import com.github.jdsjlzx.base.SuperViewHolder
import com.torvodex.yizhida.MedicalApplication
import com.torvodex.yizhida.R
import com.torvodex.yizhida.bean.SaleRecord
import com.torvodex.yizhida.util.SaleDrugUtils
import com.torvodex.yizhida.util.StringUtils

class SaleDrugAdapter(context: Context) : ListBaseAdapter<SaleRecord>(context) {
    /**
     * Optional callback for quantity, unit, checkbox and delete changes; when it is null, the
     * change still reaches the record but no one is told.
     */
    var listener: OnModifyDrugListener? = null

    override fun getLayoutId(): Int {
        return R.layout.item_sale_drug_list_test
    }

    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        val record = dataList[position]

        val tempDrug = record.tempDrug
        val tvDrugName = holder.getView<TextView>(R.id.tv_drug_name)
        tvDrugName.text = tempDrug.drugName
        val tvDrugSpecification = holder.getView<TextView>(R.id.tv_specification)
        tvDrugSpecification.text = tempDrug.specification
        val tvProvider = holder.getView<TextView>(R.id.tvProvider)
        tvProvider.text = tempDrug.manufacturer
        val etQuantity = holder.getView<EditText>(R.id.et_quantity)
        (etQuantity.getTag(R.id.et_quantity) as? TextWatcher)?.let { etQuantity.removeTextChangedListener(it) }
        etQuantity.setText("${record.saleQuantity}")

        val outerView = holder.getView<ConstraintLayout>(R.id.cltRoot)
        val rbUnitSmall = holder.getView<RadioButton>(R.id.rbUnitSmall)
        rbUnitSmall.text = tempDrug.unitSmall
        val rbUnitGeneric = holder.getView<RadioButton>(R.id.rbUnitGeneric)
        rbUnitGeneric.text = tempDrug.unitGeneric
        //重置处理
        if (tempDrug.unitGeneric.equals(tempDrug.unitSmall)) {
            rbUnitSmall.visibility = View.GONE
            rbUnitGeneric.setBackgroundResource(R.drawable.selector_radio_single_blue_bg)
        } else {
            rbUnitSmall.visibility = View.VISIBLE
            rbUnitGeneric.setBackgroundResource(R.drawable.selector_radio_right_without_left_blue_bg)
        }

        val rgSingleDosage = holder.getView<RadioGroup>(R.id.rgSingleDosage)
        // Clearing the listener first keeps check() from running an earlier bind's unit handler,
        // which would rewrite that record's unit and price.
        rgSingleDosage.setOnCheckedChangeListener(null)
        // Type 1 means the generic unit and type 2 the small unit; any other value leaves the
        // group's check as it is.
        if (record.saleUnitType == 1) {
            rgSingleDosage.check(R.id.rbUnitGeneric)
        } else if (record.saleUnitType == 2) {
            rgSingleDosage.check(R.id.rbUnitSmall)
        }

        val tvSalePriceUnit = holder.getView<TextView>(R.id.tv_sale_price)
        SaleDrugUtils.setSalePriceAndUnit(mContext, tvSalePriceUnit, tempDrug, record)

        val previewCheck = holder.getView<CheckBox>(R.id.cbCheck)
        // Setting isChecked does not fire the click listener below, so binding never writes back
        // into the record.
        previewCheck.setOnCheckedChangeListener(null)
        previewCheck.isChecked = record.isChecked
        // A click copies the new state into the record, redraws this row and asks the owner to
        // recount.
        previewCheck.setOnClickListener { v: View ->
            record.setIsChecked((v as CheckBox).isChecked)
            notifyItemChanged(position)
            listener?.refreshSaleDrugListCount()
        }

        //删除条目
        outerView.setOnLongClickListener {
            val alertDialog = AlertDialog.Builder(mContext)
                .setMessage(R.string.confirm_to_delete)
                .setPositiveButton(R.string.confirm
                ) { _, _ ->
                    remove(position)
                    //从列表中去除
                    MedicalApplication.sInstance.saleMedicineList.removeAt(position)
                    listener?.refreshSaleDrugListCount()
                }
                .setNegativeButton(R.string.cancel, null)
                .create()
            alertDialog.show()
            false
        }

        // 每次绑定为当前记录添加数量监听
        run {
            // Reads the whole field rather than s: empty or non-numeric text gives 0, and numeric
            // text goes through trimUnit, so "2.5" is stored as 2.5f on every keystroke.
            val watcher = object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    val quantityText = etQuantity.text.toString()
                    val quantity = if (!StringUtils.isEmpty(quantityText) && StringUtils.isNumeric(quantityText)) {
                        StringUtils.trimUnit(quantityText).toFloat()
                    } else {
                        0f
                    }
                    record.saleQuantity = quantity
                    listener?.refreshSaleDrugListCount()
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable) {}
            }
            etQuantity.addTextChangedListener(watcher)
            // The tag is what lets the next bind find and remove this watcher.
            etQuantity.setTag(R.id.et_quantity, watcher)
            record.isAddListener = true
        }
        // On focus gain the unit is trimmed and the caret moved to the end; on focus loss the
        // quantity is forced to a whole number of at least 1, e.g. "2.7" becomes 2, "0" becomes 1.
        // Empty text returns early, leaving the watcher's 0 in place, and setText here also runs
        // the watcher with the same value.
        etQuantity.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                var editable = etQuantity.text.toString()
                editable = StringUtils.trimUnit(editable)
                if (TextUtils.isEmpty(editable)) {
                    return@OnFocusChangeListener
                }
                if (hasFocus) {
                    etQuantity.setText(editable)
                    etQuantity.setSelection(editable.length)
                } else {
                    var number = 0
                    if (!StringUtils.isEmpty(editable) && StringUtils.isNumeric(editable)) {
                        number = editable.toFloat().toInt()
                    }
                    if (number == 0) {
                        number = 1
                    }
                    etQuantity.setText("$number")
                    record.saleQuantity = number.toFloat()
                }
            }

        // Attached last so the earlier check() runs without it; a user choice sets unit type, unit
        // name and the price for that unit (true for generic, false for small), then redraws the
        // price text.
        rgSingleDosage.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbUnitGeneric -> {
                    record.saleUnitType = 1
                    record.saleUnit = tempDrug.unitGeneric
                    record.salePrice = tempDrug.getRealSalePriceByUnit(true)
                }

                R.id.rbUnitSmall -> {
                    record.saleUnitType = 2
                    record.saleUnit = tempDrug.unitSmall
                    record.salePrice = tempDrug.getRealSalePriceByUnit(false)
                }
            }
            SaleDrugUtils.setSalePriceAndUnit(mContext, holder.getView<TextView>(R.id.tv_sale_price), tempDrug, record)

            listener?.refreshSaleDrugListCount()
        }
    }

    /**
     * Implemented by the screen that owns the list so it can recompute counts after any row edit.
     */
    interface OnModifyDrugListener {
        fun refreshSaleDrugListCount()
    }
}
