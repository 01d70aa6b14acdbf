/*
 * Lets the user edit a single text of at most 100 characters, prefilled from the "text" extra,
 * with a live character counter. Pressing back always returns the current text under the same
 * "text" key with RESULT_OK, whether or not it changed.
 */
package com.torvodex.yizhida.activity.guide_screen

import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity
import com.torvodex.yizhida.databinding.ActivityEditTextBinding

class EditTextActivity : BaseViewBindingActivity<ActivityEditTextBinding>() {

    override fun getViewBinding(): ActivityEditTextBinding {
        return ActivityEditTextBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.ilTitleBar.tvBack.setOnClickListener {
            onBackPressed()
        }
        viewBinding.ilTitleBar.tvTitle.text = "提示语"
        viewBinding.tvMaxLength.text = "/100"

        val defaultContent = intent.getStringExtra("text")

        // LengthFilter caps both typing and pasting at 100, matching the "/100" label, so the
        // counter never goes past 100.
        viewBinding.etDescription.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
        viewBinding.etDescription.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Runs after every edit, including the setText below, so the counter follows the
            // field's current length.
            override fun afterTextChanged(s: Editable?) {
                viewBinding.tvCurrLength.text = s?.length.toString()
            }

        })

        // A null or empty extra leaves the field blank and focused. Otherwise the text is loaded
        // and the cursor is placed after its last character.
        defaultContent.run {
            if (TextUtils.isEmpty(this)) {
                viewBinding.etDescription.requestFocus()
            } else {
                viewBinding.etDescription.setText(this)
                viewBinding.tvCurrLength.text = this!!.length.toString()
                viewBinding.etDescription.setSelection(viewBinding.etDescription.text.length)
            }
        }
    }

    /**
     * The back button in the title bar also ends up here, so both exits return the same result.
     */
    override fun onBackPressed() {
        val content = viewBinding.etDescription.text.toString()
        // 设置结果并返回数据
        val intent = Intent()
        intent.putExtra("text", content)
        setResult(RESULT_OK, intent)
        finish()
    }

}
