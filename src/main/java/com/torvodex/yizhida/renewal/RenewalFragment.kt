/*
 * Shows a renewal price picker for one, two or three years, records the user's agreement to the
 * service terms, and starts a WeChat payment for the chosen term. Prices come from the
 * RenewalBaseInfo passed in the arguments, or later through resetData, and getExcessFee,
 * getTwoYearFee and getThreeYearFee turn it into the card prices and the total. setSelectStatus
 * keeps selYear and the card styling in step, and onClick sends selYear to
 * RenewalViewModel.createYearBilling. The view model replies through yearPrePayInfoLiveData, whose
 * payload becomes a PayReq, or through errorLiveData, whose message is shown as a toast.
 */
package com.torvodex.yizhida.renewal

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torvodex.yizhida.R
import com.torvodex.yizhida.activity.ProtocolActivity
import com.torvodex.yizhida.base.BaseViewBindingFragment
import com.torvodex.yizhida.databinding.FragmentRenewalBinding
import com.torvodex.yizhida.renewal.model.RenewDiscountDictionary
import com.torvodex.yizhida.renewal.model.RenewalBaseInfo
import com.torvodex.yizhida.renewal.model.RenewalViewModel
import com.torvodex.yizhida.util.StringUtils
import com.torvodex.yizhida.util.ToastUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.math.BigDecimal

/**
 * One click listener serves the agreement box, the three year cards and the confirm button, and
 * onClick tells them apart by comparing view identity.
 */
class RenewalFragment : BaseViewBindingFragment<FragmentRenewalBinding>(),
    View.OnClickListener {
    /**
     * Read from the EmployeeID argument, which gives 0 when the key is absent, and sent with the
     * billing request as text.
     */
    var employeeID: Int = 0
    /**
     * Every pricing method dereferences this with !!, so it must be set before initView runs or
     * confirm is tapped.
     */
    var renewalBaseInfo: RenewalBaseInfo? = null
    /**
     * Holds the term in years, from 1 to 3. Only setSelectStatus changes it, and initView restores
     * the highlighted card from it through selYear - 1.
     */
    var selYear = 1
    /**
     * Created on first use in the fragment's own ViewModelProvider under a fixed key, so it is
     * scoped to this fragment and outlives configuration changes.
     */
    val model by lazy {
        ViewModelProvider(this).get(
            "javaClass",
            RenewalViewModel::class.java
        )
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRenewalBinding {
        return FragmentRenewalBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are read first because initView below needs renewalBaseInfo to be set
        // already.
        renewalBaseInfo = arguments?.getParcelable("BaseInfo")
        employeeID = arguments?.getInt("EmployeeID",0)!!
        viewBinding.ivAgree.setOnClickListener(this)
        viewBinding.ilYear.clOneYear.setOnClickListener(this)
        viewBinding.ilYear.clTowYear.setOnClickListener(this)
        viewBinding.ilYear.clThreeYear.setOnClickListener(this)
        setLinkStyle()
        initView(renewalBaseInfo)
        // Observers are attached after the views are filled, so each reply can hide the progress
        // that onClick shows.
        initViewModel()
    }

    private fun initViewModel() {
        // Each prepay payload is copied field by field into a PayReq and handed to the WeChat SDK,
        // and progress is hidden before the app switch.
        model.yearPrePayInfoLiveData.observe(viewLifecycleOwner, Observer {
            hideProgress()
            val req = PayReq()
            req.appId = it.AppID
            req.partnerId = it.PartnerID // 微信支付分配的商户号
            req.prepayId = it.PrepayID // 预支付订单号
            req.packageValue = "Sign=WXPay" // 扩展字段,暂填写固定值Sign=WXPay
            req.nonceStr = it.NonceStr // 随机字符串
            req.timeStamp = it.TimeStamp
            req.sign = it.Sign
            val api = WXAPIFactory.createWXAPI(
                requireContext(),
                "YOUR_WECHAT_APP_ID",
                false
            )
            api.sendReq(req)
            // Flags the host activity that the user was sent to WeChat. Nothing is flagged when
            // the fragment sits in a different activity.
            if (activity is RenewalCenterActivity) {
                (activity as RenewalCenterActivity).mIsAlreadySwitch2Wechat = true
            }
        })
        // Progress is always hidden on an error, but a null or empty message gives no toast.
        model.errorLiveData.observe(viewLifecycleOwner, Observer {
            hideProgress()
            if (!TextUtils.isEmpty(it)) {
                ToastUtil.showCenter(requireContext(), it)
            }
        })
    }

    /**
     * Fills the three cards. The base is service fee plus addition fee plus excess fee; for
     * example, 12000 plus 1500 of excess gives 13500. The struck-through prices are that base
     * times 2 and 3, so 27000 and 40500, and the discounted prices come from getTwoYearFee and
     * getThreeYearFee. Running it again from resetData overwrites the same text and styling.
     */
    private fun initView(renewalBaseInfo: RenewalBaseInfo?) {
        val excessesFee = getExcessFee(renewalBaseInfo)
        //一年续费
        viewBinding.ilYear.tvOneMoney.text =
            StringUtils.centToYuanKeepZero(renewalBaseInfo!!.ServiceFee.toFloat() + renewalBaseInfo.AdditionFee.toFloat() + excessesFee)

        //两年 折前
        viewBinding.ilYear.tvTowDiscount.text =
            "¥" + StringUtils.centToYuanKeepZero((renewalBaseInfo.ServiceFee.toFloat() + renewalBaseInfo.AdditionFee.toFloat() + excessesFee) * 2)
        //三年 折前
        viewBinding.ilYear.tvThreeDiscount.text =
            "¥" + StringUtils.centToYuanKeepZero((renewalBaseInfo.ServiceFee.toFloat() + renewalBaseInfo.AdditionFee.toFloat() + excessesFee) * 3)

        //三年 折后
        viewBinding.ilYear.tvThreeMoney.text = getThreeYearFee()
        //两年 折后
        viewBinding.ilYear.tvTowMoney.text = getTwoYearFee()

        //设置划线
        viewBinding.ilYear.tvTowDiscount.paintFlags =
            (viewBinding.ilYear.tvTowDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
        viewBinding.ilYear.tvThreeDiscount.paintFlags =
            (viewBinding.ilYear.tvThreeDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
        //绑定事件
        viewBinding.ilYear.clOneYear.setOnClickListener(this)
        viewBinding.ilYear.clTowYear.setOnClickListener(this)
        viewBinding.ilYear.clThreeYear.setOnClickListener(this)
        viewBinding.tvConfirm.setOnClickListener(this)

        // Re-applies the current term so the total and the highlight match the new prices.
        setSelectStatus(selYear - 1)
    }

    /**
     * 获取额外费用
     */
    private fun getExcessFee(renewalBaseInfo: RenewalBaseInfo?): Float {
        // Adds account overage and disk overage: ExcessFee × ExcessAccount plus ExcessDiskSizeFee
        // × ExcessDiskSize. Each product is computed in BigDecimal and then converted to Float;
        // for example, 500 × 2 + 100 × 5 = 1500. A null renewalBaseInfo throws here.
        var exceedFee = 0.0f
        var excessAccountFee = BigDecimal(renewalBaseInfo!!.ExcessFee)
            .multiply(BigDecimal(renewalBaseInfo.ExcessAccount))
            .toFloat()
        var excessDiskSizeFee = BigDecimal(renewalBaseInfo.ExcessDiskSizeFee)
            .multiply(BigDecimal(renewalBaseInfo.ExcessDiskSize))
            .toFloat()
        exceedFee = excessAccountFee + excessDiskSizeFee
        return exceedFee
    }

    /**
     * Replaces the price source. Posting to the root view defers initView to the view's message
     * queue, and the ?. chain skips it when the binding yields null.
     */
    fun resetData(renewalBaseInfo: RenewalBaseInfo) {
        this.renewalBaseInfo = renewalBaseInfo
        viewBinding?.root?.post {
            initView(renewalBaseInfo)
        }
    }

    /**
     * Builds the agreement line. A ClickableSpan that opens ProtocolActivity and a colour span
     * both cover index 5 to the end, which is the bracketed agreement title after the
     * five-character lead-in.
     */
    private fun setLinkStyle() {
        var builder = SpannableStringBuilder()
        var clickLength = "阅读并同意《医直达服务协议》".length
        builder.append("阅读并同意《医直达服务协议》")
        var color = ForegroundColorSpan(Color.parseColor("#2480f1"))// 设置点击链接文本颜色
        builder.setSpan(object : ClickableSpan() {
            // Drops the underline, and takes the link colour from the paint, alongside the
            // ForegroundColorSpan added below on the same range.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                startActivity(Intent(requireContext(), ProtocolActivity::class.java))
            }
        }, 5, clickLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(color, 5, clickLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置指定位置文字的颜色
        viewBinding.tvProtocol.text = builder
        viewBinding.tvProtocol.highlightColor = Color.parseColor("#00FFFFFF")
        // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpan.
        viewBinding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
    }


    override fun onClick(v: View?) {
        // Confirm is blocked until the agreement box is selected. The box's isSelected flag is the
        // only record of consent.
        if (v == viewBinding.tvConfirm) {
            if (!viewBinding.ivAgree.isSelected) {
                ToastUtil.showCenter(requireContext(), "请先勾选同意协议")
                return
            }
            showProgress()
            // Every value goes to the view model as a string, and the term is selYear, from 1 to
            // 3.
            model.createYearBilling(
                selYear.toString(),
                viewBinding.etRemark.text.toString(),
                renewalBaseInfo!!.ClinicID.toString(),
                employeeID.toString()
            )
        } else if (v == viewBinding.ivAgree) {
            // The icon is chosen from the old state and the flag is flipped afterwards. A selected
            // box becomes unchecked and untinted, and an unselected one becomes checked and
            // tinted.
            if (viewBinding.ivAgree.isSelected) {
                viewBinding.ivAgree.imageTintList = null
                viewBinding.ivAgree.setImageResource(R.drawable.check_box_no)
            } else {
                viewBinding.ivAgree.imageTintList = ColorStateList.valueOf(
                    Color.parseColor("#237ef3")
                )
                viewBinding.ivAgree.setImageResource(R.drawable.checked_grey)
            }
            viewBinding.ivAgree.isSelected = !viewBinding.ivAgree.isSelected
        } else if (v == viewBinding.ilYear.clOneYear) {
            // Card indices are zero-based: 0, 1 and 2 map to 1, 2 and 3 years.
            setSelectStatus(0)
        } else if (v == viewBinding.ilYear.clTowYear) {
            setSelectStatus(1)
        } else if (v == viewBinding.ilYear.clThreeYear) {
            setSelectStatus(2)
        }
    }

    /**
     * Highlights one card, dims the other two and writes that term's price into tvAmount. Any pos
     * other than 0 or 1 falls to the three-year branch, so selYear stays within 1 to 3.
     */
    private fun setSelectStatus(pos: Int) {
        val itemTextColorWhite = Color.parseColor("#FFFFFF")
        val itemTextColorDark = Color.parseColor("#333333")
        val itemMoneyColorSel = Color.parseColor("#E36226")
        val itemMoneyColorUnSel = Color.parseColor("#FC6622")
        when (pos) {
            0 -> {
                selYear = 1
                viewBinding.ilYear.clOneYear.setBackgroundResource(R.drawable.shape_renewal_year_sel)
                viewBinding.ilYear.tvOne.setTextColor(itemTextColorWhite)
                viewBinding.ilYear.tvOneMoney.setTextColor(itemMoneyColorSel)
                viewBinding.ilYear.tvOneYuan.setTextColor(itemMoneyColorSel)

                viewBinding.ilYear.clTowYear.setBackgroundResource(R.drawable.shape_renewal_year)
                viewBinding.ilYear.tvTow.setTextColor(itemTextColorDark)
                viewBinding.ilYear.tvTowMoney.setTextColor(itemMoneyColorUnSel)
                viewBinding.ilYear.tvTowYuan.setTextColor(itemMoneyColorUnSel)

                viewBinding.ilYear.clThreeYear.setBackgroundResource(R.drawable.shape_renewal_year)
                viewBinding.ilYear.tvThree.setTextColor(itemTextColorDark)
                viewBinding.ilYear.tvThreeMoney.setTextColor(itemMoneyColorUnSel)
                viewBinding.ilYear.tvThreeYuan.setTextColor(itemMoneyColorUnSel)

                // The one-year total repeats initView's sum instead of reading the card text.
                val excessesFee = getExcessFee(renewalBaseInfo)
                viewBinding.tvAmount.text =
                    StringUtils.centToYuanKeepZero(renewalBaseInfo!!.ServiceFee.toFloat() + excessesFee + renewalBaseInfo!!.AdditionFee.toFloat())
            }
            1 -> {
                selYear = 2
                viewBinding.ilYear.clOneYear.setBackgroundResource(R.drawable.shape_renewal_year)
                viewBinding.ilYear.tvOne.setTextColor(itemTextColorDark)
                viewBinding.ilYear.tvOneMoney.setTextColor(itemMoneyColorUnSel)
                viewBinding.ilYear.tvOneYuan.setTextColor(itemMoneyColorUnSel)
                viewBinding.ilYear.clTowYear.setBackgroundResource(R.drawable.shape_renewal_year_sel)
                viewBinding.ilYear.tvTow.setTextColor(itemTextColorWhite)
                viewBinding.ilYear.tvTowMoney.setTextColor(itemMoneyColorSel)
                viewBinding.ilYear.tvTowYuan.setTextColor(itemMoneyColorSel)
                viewBinding.ilYear.clThreeYear.setBackgroundResource(R.drawable.shape_renewal_year)
                viewBinding.ilYear.tvThree.setTextColor(itemTextColorDark)
                viewBinding.ilYear.tvThreeMoney.setTextColor(itemMoneyColorUnSel)
                viewBinding.ilYear.tvThreeYuan.setTextColor(itemMoneyColorUnSel)
                viewBinding.tvAmount.text = getTwoYearFee()
            }
            else -> {
                selYear = 3
                viewBinding.ilYear.clOneYear.setBackgroundResource(R.drawable.shape_renewal_year)
                viewBinding.ilYear.tvOne.setTextColor(itemTextColorDark)
                viewBinding.ilYear.tvOneMoney.setTextColor(itemMoneyColorUnSel)
                viewBinding.ilYear.tvOneYuan.setTextColor(itemMoneyColorUnSel)
                viewBinding.ilYear.clTowYear.setBackgroundResource(R.drawable.shape_renewal_year)
                viewBinding.ilYear.tvTow.setTextColor(itemTextColorDark)
                viewBinding.ilYear.tvTowMoney.setTextColor(itemMoneyColorUnSel)
                viewBinding.ilYear.tvTowYuan.setTextColor(itemMoneyColorUnSel)

                viewBinding.ilYear.clThreeYear.setBackgroundResource(R.drawable.shape_renewal_year_sel)
                viewBinding.ilYear.tvThree.setTextColor(itemTextColorWhite)
                viewBinding.ilYear.tvThreeMoney.setTextColor(itemMoneyColorSel)
                viewBinding.ilYear.tvThreeYuan.setTextColor(itemMoneyColorSel)
                viewBinding.tvAmount.text = getThreeYearFee()
            }
        }
    }

    /**
     * Looks for a discount entry keyed "2" whose Value is a percentage, so a Value of 90 gives a
     * rate of 0.9. If the list is null or has no such key, the rate stays 1, and if several
     * entries match, the last one wins. For example, a base of 13500 times 2 is 27000, and times
     * 0.9 it is 24300 before formatting.
     */
    private fun getTwoYearFee(): String {
        val excessesFee = getExcessFee(renewalBaseInfo)
        var realRate = BigDecimal("1")
        val renewDiscountDictionarys = renewalBaseInfo!!.RenewDiscountDictionary
        if (renewDiscountDictionarys?.iterator() != null) {
            val item: Iterator<*> = renewDiscountDictionarys.iterator()
            //使用集合的iterator()方法。
            while (item.hasNext()) {
                var renewDiscountDictionary: RenewDiscountDictionary =
                    item.next() as RenewDiscountDictionary
                if (renewDiscountDictionary.Key.equals("2")) {
                    // The rate is built from the Float quotient's text, so BigDecimal carries
                    // whatever decimal digits that Float prints.
                    realRate = BigDecimal((renewDiscountDictionary.Value.toFloat() / 100).toString())
                }
            }
        }
        val money =
            ((renewalBaseInfo!!.ServiceFee.toFloat() + renewalBaseInfo!!.AdditionFee.toFloat() + excessesFee) * 2).toString()
        // The discounted product goes back to Float before centToYuanKeepZero formats it.
        return StringUtils.centToYuanKeepZero(BigDecimal(money).multiply(realRate).toFloat())
    }

    /**
     * Works like getTwoYearFee but matches key "3" and multiplies the base by 3. For example, a
     * base of 13500 with a Value of 80 gives 40500 × 0.8 = 32400.
     */
    private fun getThreeYearFee(): String {
        val excessesFee = getExcessFee(renewalBaseInfo)
        val renewDiscountDictionarys = renewalBaseInfo!!.RenewDiscountDictionary
        val item: Iterator<*>?
        item = renewDiscountDictionarys?.iterator()
        //使用集合的iterator()方法。
        var realRate = BigDecimal("1")
        // A null discount list leaves realRate at 1, so the undiscounted three-year price is
        // returned.
        if (item != null) {
            while (item.hasNext()) {
                var renewDiscountDictionary: RenewDiscountDictionary =
                    item.next() as RenewDiscountDictionary
                if (renewDiscountDictionary.Key.equals("3")) {
                    realRate = BigDecimal((renewDiscountDictionary.Value.toFloat() / 100).toString())
                }
            }
        }
        val money =
            ((renewalBaseInfo!!.ServiceFee.toFloat() + renewalBaseInfo!!.AdditionFee.toFloat() + excessesFee) * 3).toString()
        return StringUtils.centToYuanKeepZero(BigDecimal(money).multiply(realRate).toFloat())
    }
}
