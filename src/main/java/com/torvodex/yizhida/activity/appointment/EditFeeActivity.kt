/*
 * Lets the user edit one fee item's original price, discount and current price, all stored in the
 * fee's fields as cents and shown as yuan. Each field's focus listener sets editType, and each
 * field's text watcher recomputes the fee and rewrites a dependent field only when editType
 * matches its own value. That guard is what keeps the fields from updating each other in an
 * endless loop. Pressing back returns the mutated fee and the isUpdate flag to the caller as the
 * activity result.
 */
package com.torvodex.yizhida.activity.appointment

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View.OnFocusChangeListener
import android.widget.EditText
import com.torvodex.yizhida.MedicalApplication
import com.torvodex.yizhida.R
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity
import com.torvodex.yizhida.bean.OfficeVisitFee
import com.torvodex.yizhida.databinding.ActivityEditFeeBinding
import com.torvodex.yizhida.util.KeyboardStatusDetector
import com.torvodex.yizhida.util.StringUtils
import com.torvodex.yizhida.util.VipFeeHelper
import com.torvodex.yizhida.view.DecimalInputTextWatcher
import java.math.BigDecimal

class EditFeeActivity:BaseViewBindingActivity<ActivityEditFeeBinding>() {
    /**
     * Set to true by any watcher that recalculates amounts, and sent back with the result so the
     * caller can tell whether anything changed.
     */
    private var isUpdate:Boolean = false
    private var keyboardStatusDetector: KeyboardStatusDetector? = null
    /**
     * Taken from the required "fee" extra and changed in place by the watchers; totalFee,
     * TotalFeeOriginal and TotalDiscount are all whole cents.
     */
    lateinit var fee:OfficeVisitFee
    // -1 初始化 0 应收 1 优惠
    var editType: Int = -1
    override fun getViewBinding(): ActivityEditFeeBinding {
        return ActivityEditFeeBinding.inflate(layoutInflater)
    }

    /**
     * When true, the original-price field's enabled state depends only on VipFeeHelper, not on the
     * clinic setting or canEdit.
     */
    var isFromCash=false

    override fun initView() {
        isFromCash=intent.getBooleanExtra("isFromCash",false)
        keyboardStatusDetector = KeyboardStatusDetector()
        keyboardStatusDetector!!.registerActivity(this)
        // Clearing focus once the keyboard hides leaves no field focused, but editType keeps its
        // last value until another field gains focus.
        keyboardStatusDetector!!.setmVisibilityListener { visibility -> //隐藏光标
            if (!visibility) {
                (currentFocus as? EditText)?.clearFocus()
            }
        }

        val feeTemp: OfficeVisitFee = intent?.getParcelableExtra<OfficeVisitFee>("fee")!!
        fee = feeTemp

        val canEdit = intent.getBooleanExtra("canEdit",true)
        viewBinding.ilCoupe.tvOrigin.text="优惠"
        viewBinding.ilTotal.tvOrigin.text="现价"
        viewBinding.ilTitleBar.tvTitle.maxLines=1

        viewBinding.ilTitleBar.tvBack.setOnClickListener{
            onBackPressed()
        }
       val feeName =fee.feeName
        // Strips the closing marker and splits on the opening one; for example, "A（  B  ）" becomes
        // ["A", "B"] and is shown as "B(A)".
        val tempFeeName = feeName.replace("  ）", "")
        val labels= tempFeeName.split("（  ".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        var feeNameDetail=""
        if(labels.isNotEmpty()&&labels.size!=1) {
            feeNameDetail = labels[labels.size - 1] + "(" + labels[0] + ")"
        }else{
            feeNameDetail=fee.feeName
        }
        // Titles longer than 10 characters are cut to their first 10 characters plus "...".
        if(feeNameDetail.length>10) {
            viewBinding.ilTitleBar.tvTitle.text=feeNameDetail.substring(0,10)+"..."
        }else{
            viewBinding.ilTitleBar.tvTitle.text=feeNameDetail
        }

        // Converts the stored cent amounts into yuan text for the three fields.
        viewBinding.ilTotal.etOrigin.setText(StringUtils.centToYuanKeepZero(
            BigDecimal.valueOf(fee.totalFee.toLong()).toFloat()
        ))
        viewBinding.ilOrigin.etOrigin.setText(StringUtils.centToYuanKeepZero(
            BigDecimal.valueOf(fee.TotalFeeOriginal.toLong()).toFloat()
        ))
        viewBinding.ilCoupe.etOrigin.setText(StringUtils.centToYuanKeepZero(
            BigDecimal.valueOf(fee.TotalDiscount.toLong()).toFloat()
        ))

        viewBinding.tvFeeName.text=feeNameDetail
        // Since && binds tighter than ||, this reads as (the clinic allows price changes and
        // canEdit) or isFromCash.
        if(!(MedicalApplication.sInstance.clinic.notModifyPrice()) && canEdit||isFromCash){
            // In cash mode only the original-price field is toggled; the other two keep whatever
            // enabled state the layout gives them.
            if(isFromCash){
                val canEditOriginFee= VipFeeHelper.canEditOriginFee(fee)
                viewBinding.ilOrigin.etOrigin.isEnabled=canEditOriginFee
                if(canEditOriginFee) {
                    viewBinding.ilOrigin.etOrigin.setTextColor(resources.getColor(R.color.color_ff6a15))
                }
            }else {
                viewBinding.ilCoupe.etOrigin.setTextColor(resources.getColor(R.color.color_ff6a15))
                viewBinding.ilTotal.etOrigin.isEnabled = true
                viewBinding.ilOrigin.etOrigin.isEnabled = true
                viewBinding.ilCoupe.etOrigin.isEnabled = true
            }
        }else{
            viewBinding.ilTotal.etOrigin.isEnabled = false
            viewBinding.ilOrigin.etOrigin.isEnabled = false
            viewBinding.ilCoupe.etOrigin.isEnabled = false
        }

        // Watchers are attached whenever canEdit is true, even if the fields were disabled above.
        if(canEdit) {
            viewBinding.ilCoupe.etOrigin.setTextColor(resources.getColor(R.color.color_ff6a15))
            viewBinding.ilTotal.etOrigin.setTextColor(resources.getColor(R.color.color_ff6a15))
            addNowFeeTextWatch(fee, viewBinding.ilTotal.etOrigin, viewBinding.ilCoupe.etOrigin);
            addOriginFeeTextWatch(fee, viewBinding.ilOrigin.etOrigin, viewBinding.ilTotal.etOrigin);
            addDiscountFeeTextWatch(fee, viewBinding.ilCoupe.etOrigin, viewBinding.ilTotal.etOrigin);
        }
    }


    /**
     * Editing the current price keeps the original fixed and derives the discount: original 10000,
     * typed "80.50" gives totalFee 8050 and a discount of 1950, shown as "19.50".
     */
    private fun addNowFeeTextWatch(feeItem: OfficeVisitFee, etNowFee: EditText, etCoupeFee: EditText) {
        etNowFee.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                editType = 0
            }
        }
        etNowFee.addTextChangedListener(DecimalInputTextWatcher(etNowFee, 2))
        etNowFee.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // The original-price field also uses editType 0, so its setText on this field
                // passes this guard and recomputes the discount from the new totals. The discount
                // field's own watcher then stops at its guard.
                if (editType != 0) {
                    return
                }
                isUpdate = true
                val str = charSequence.toString()
                if (!StringUtils.isEmpty(str) && str != ".") {
                    // Text that cannot be parsed counts as 0; multiplying by 100 and calling
                    // toInt() truncates, so "12.3" becomes 1230.
                    feeItem.totalFee = (str.toFloatOrNull() ?: 0f).times(100).toInt()
                } else {
                    feeItem.totalFee = 0
                }
                //优惠 = 原价-现价
                feeItem.TotalDiscount = feeItem.TotalFeeOriginal - feeItem.totalFee
                //优惠
                val property: String = String.format("%.02f", feeItem.TotalDiscount/100.0f)
                etCoupeFee.setText(property)
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    /**
     * Editing the original price keeps the discount fixed and derives the current price: discount
     * 1950 and typed "120" give totalFee 12000 - 1950 = 10050, shown as "100.50".
     */
    private fun addOriginFeeTextWatch(feeItem: OfficeVisitFee, etFee: EditText, etNowFee: EditText) {
        // 针对会员费，原价不允许修改
        if (etFee.isEnabled) {
            etFee.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    editType = 0
                }
            }
        }
        etFee.addTextChangedListener(DecimalInputTextWatcher(etFee, 10, 2))
        etFee.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (editType != 0) {
                    return
                }
                isUpdate = true
                val str = charSequence.toString()
                if (!StringUtils.isEmpty(str) && str != ".") {
                    feeItem.TotalFeeOriginal = (str.toFloatOrNull() ?: 0f).times(100).toInt()
                } else {
                    feeItem.TotalFeeOriginal = 0
                }
                //现价 = 原价-优惠
                feeItem.totalFee = feeItem.TotalFeeOriginal - feeItem.TotalDiscount

                //现价
                val property: String = String.format("%.02f", feeItem.totalFee/100.0f)
                etNowFee.setText(property)
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    /**
     * Uses editType 1, the only value that lets this watcher run, so changes made in the other
     * fields never feed back into the discount.
     */
    private fun addDiscountFeeTextWatch(feeItem: OfficeVisitFee, etFee: EditText, etNowFee: EditText) {
        etFee.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                editType = 1
            }
        }
        etFee.addTextChangedListener(DecimalInputTextWatcher(etFee, 10, 2))
        etFee.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (editType != 1) {
                    return
                }

                isUpdate = true
                val str = charSequence.toString()
                // A lone "." or text ending in "-" counts as a zero discount until the input is
                // complete, so the current price falls back to the full original.
                if (!StringUtils.isEmpty(str) && str != "." && !str.endsWith("-")) {
                    feeItem.TotalDiscount = (str.toFloatOrNull() ?: 0f).times(100).toInt()
                } else {
                    feeItem.TotalDiscount = 0
                }
                //现价 = 原价-优惠
                feeItem.totalFee = feeItem.TotalFeeOriginal - feeItem.TotalDiscount

                //现价
                val property: String = String.format("%.02f", feeItem.totalFee /100.0f)
                etNowFee.setText(property)
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    override fun onDestroy() {
        // Unregisters the detector that was registered in initView before the activity is torn
        // down.
        keyboardStatusDetector!!.unRegisterView(this)
        super.onDestroy()
    }

    /**
     * Always finishes with RESULT_OK, whether or not anything changed; callers check the
     * "isUpdate" extra instead.
     */
    override fun onBackPressed() {
            val intent = Intent()
            intent.putExtra("fee", fee)
            intent.putExtra("isUpdate", isUpdate)
            setResult(RESULT_OK, intent)
            finish()

    }
}
