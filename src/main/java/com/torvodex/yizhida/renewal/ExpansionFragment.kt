/*
 * Lets the user buy extra accounts and extra disk capacity and pay for them through the WeChat
 * open SDK. onViewCreated reads the base info, employee ID and starting quantities from the
 * arguments, fills the views, wires the buttons and then observes the view model. The plus and
 * minus buttons and the keyboard closing all recompute the total through refreshPrice, which needs
 * renewalBaseInfo to be set first. Confirm checks the agreement box and the quantities and asks
 * the view model for a billing order; the prepay data that comes back becomes a PayReq, and an
 * error text becomes a centred toast.
 */
package com.torvodex.yizhida.renewal

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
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
import androidx.lifecycle.ViewModelProvider
import com.torvodex.yizhida.R
import com.torvodex.yizhida.activity.ProtocolActivity
import com.torvodex.yizhida.base.BaseViewBindingFragment
import com.torvodex.yizhida.databinding.FragmentExpansionBinding
import com.torvodex.yizhida.renewal.model.RenewalBaseInfo
import com.torvodex.yizhida.renewal.model.RenewalViewModel
import com.torvodex.yizhida.util.KeyboardStatusDetector
import com.torvodex.yizhida.util.StringUtils
import com.torvodex.yizhida.util.ToastUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.math.BigDecimal

class ExpansionFragment :
    BaseViewBindingFragment<FragmentExpansionBinding>(),
    View.OnClickListener {


    /**
     * Set from the "BaseInfo" argument or by resetData; initView and refreshPrice dereference it
     * with !!, so it must be non-null before either runs.
     */
    private var renewalBaseInfo: RenewalBaseInfo? = null
    var employeeID: Int = 0
    var keyboardStatusDetector: KeyboardStatusDetector? = null

    /**
     * Created lazily on first use, which is in initViewModel, and scoped to this fragment under a
     * fixed key.
     */
    val model by lazy { ViewModelProvider(this).get("javaClass", RenewalViewModel::class.java) }


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentExpansionBinding {
        return FragmentExpansionBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListener()
        renewalBaseInfo = arguments?.getParcelable("BaseInfo")
        // The !! only throws when there is no arguments bundle; a bundle without "EmployeeID"
        // gives 0.
        employeeID = arguments?.getInt("EmployeeID", 0)!!
        // Registered here and unregistered in onDestroyView; when the keyboard hides, focus is
        // cleared and the total repriced, so typed quantities are priced once editing ends.
        keyboardStatusDetector = KeyboardStatusDetector().apply {
            registerFragment(this@ExpansionFragment)
            setmVisibilityListener { isShowing ->
                if (!isShowing) {
                    activity?.currentFocus?.clearFocus()
                    refreshPrice()
                }
            }
        }

        // Must come after the arguments are read above, because initView uses renewalBaseInfo
        // right away.
        setLinkStyle()
        initView(renewalBaseInfo)
        initViewModel()
    }

    private fun initViewModel() {
        model.diskPrePayInfoLiveData.observe(viewLifecycleOwner) {
            hideProgress()
            //唤醒支付方式
            val req = PayReq()
            req.appId = it.AppID
            req.partnerId = it.PartnerID
            req.prepayId = it.PrepayID
            req.packageValue = "Sign=WXPay"
            req.nonceStr = it.NonceStr
            req.timeStamp = it.TimeStamp
            req.sign = it.Sign

            val api = WXAPIFactory.createWXAPI(requireContext(), "YOUR_WECHAT_APP_ID", false)
            // After the request is sent, the host activity is flagged so it knows the user was
            // sent to WeChat.
            api.sendReq(req)

            (activity as? RenewalCenterActivity)?.mIsAlreadySwitch2Wechat = true
        }

        model.errorLiveData.observe(viewLifecycleOwner) {
            hideProgress()
            if (!TextUtils.isEmpty(it)) {
                ToastUtil.showCenter(requireContext(), it)
            }
        }
    }

    /**
     * Shows the current totals and the unit fees converted from cents, then seeds the quantity
     * fields with the EXPANSION_ACCOUNT and EXPANSION_DISK arguments (defaults 1 and 5) plus their
     * unit suffix, and prices them.
     */
    private fun initView(renewalBaseInfo: RenewalBaseInfo?) = with(viewBinding) {
        tvCurAccount.text = "(现有${renewalBaseInfo!!.TotalAccount}个)"
        tvCurGB.text = "(现有${renewalBaseInfo!!.TotalDiskSize}GB)"
        tvPrice.text = "¥${StringUtils.centToYuan(renewalBaseInfo!!.ExcessFee.toFloat())}"
        tvGBPrice.text = "¥${StringUtils.centToYuan(renewalBaseInfo!!.ExcessDiskSizeFee.toFloat())}"

        etRen.setText("${arguments?.getInt("EXPANSION_ACCOUNT", 1)}人")
        etGB.setText("${arguments?.getInt("EXPANSION_DISK", 5)}GB")

        refreshPrice()

    }

    private fun setListener() = with(viewBinding) {
        ivAgree.setOnClickListener(this@ExpansionFragment)
        tvConfirm.setOnClickListener(this@ExpansionFragment)
        tvConfirm.setOnClickListener(this@ExpansionFragment)

        tvPlus.setOnClickListener(this@ExpansionFragment)
        tvMinus.setOnClickListener(this@ExpansionFragment)
        tvGBPlus.setOnClickListener(this@ExpansionFragment)
        tvGBMinus.setOnClickListener(this@ExpansionFragment)

    }

    override fun onClick(v: View?) {
        if (v == viewBinding.ivAgree) {
            val ivAgree = viewBinding.ivAgree
            // The selected state is the agreement flag that confirm checks; the image is chosen
            // from the old state, then the state is flipped.
            if (ivAgree.isSelected) {
                ivAgree.imageTintList = null
                ivAgree.setImageResource(R.drawable.check_box_no)
            } else {
                ivAgree.imageTintList =
                    ColorStateList.valueOf(Color.parseColor("#237ef3"))
                ivAgree.setImageResource(R.drawable.checked_grey)
            }
            ivAgree.isSelected = !ivAgree.isSelected

        } else if (v == viewBinding.tvConfirm) {
            if (!viewBinding.ivAgree.isSelected) {
                ToastUtil.showCenter(requireContext(), "请先勾选同意协议")
                return
            }

            // Strips the unit suffix before parsing, e.g. "3人" gives 3; an empty field counts as
            // 0.
            val ren =
                if (!TextUtils.isEmpty(viewBinding.etRen.text.toString()))
                    viewBinding.etRen.text.toString().replace("人", "") .toInt()
                else 0
            val gb =
                if (!TextUtils.isEmpty(viewBinding.etGB.text.toString()))
                    viewBinding.etGB.text.toString().replace("GB", "").toInt()
                else 0

            // Only both being zero is rejected; buying just accounts or just disk space is
            // allowed.
            if (ren == 0 && gb == 0) {
                ToastUtil.showCenter(requireContext(), "请输入扩容账号数或扩容容量")
                return
            }

            model.createDiskBilling(
                ren,
                gb,
                viewBinding.etRemark.text.toString(),
                "${renewalBaseInfo?.ClinicID}",
                "${employeeID}"
            )
            showProgress()

        } else if (v == viewBinding.tvPlus) {
            // Each step button changes its field through its extension function and then reprices.
            viewBinding.etRen.addRen()
            refreshPrice()
        } else if (v == viewBinding.tvMinus) {
            viewBinding.etRen.subRen()
            refreshPrice()
        } else if (v == viewBinding.tvGBPlus) {
            viewBinding.etGB.addGB()
            refreshPrice()
        } else if (v == viewBinding.tvGBMinus) {
            viewBinding.etGB.subGB()
            refreshPrice()
        }
    }

    private fun setLinkStyle() {
        val spannable = SpannableStringBuilder()
        spannable.append("阅读并同意《医直达服务协议》")
        // The span opens ProtocolActivity and draws in the link colour without an underline.
        spannable.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val intent = Intent(requireContext(), ProtocolActivity::class.java)
                startActivity(intent)
            }
        }, 5, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#2480f1")), 5, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding.tvProtocol.text = spannable
        // Transparent highlight so tapping the link paints no background.
        viewBinding.tvProtocol.highlightColor = Color.parseColor("#00FFFFFF")
        // Without LinkMovementMethod the ClickableSpan would receive no taps.
        viewBinding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()

    }

    override fun onDestroyView() {
        keyboardStatusDetector?.unRegisterView(this)
        super.onDestroyView()
    }

    /**
     * Total in cents is (ExcessFee × accounts + ExcessDiskSizeFee × GB) × OverdueProportion ×
     * discount / 100. For example, fee 1000, 2 accounts, 0 GB, proportion 3 and discount "90" give
     * 1000 × 2 × 3 × 0.9 = 5400 before centToYuan.
     */
    private fun refreshPrice() {
        val n =
            if (viewBinding.etRen.text.toString().replace("人", "").isNotEmpty())
                viewBinding.etRen.text.toString().replace("人", "")
            else "0"

        val gb =
            if (viewBinding.etGB.text.toString().replace("GB", "").isNotEmpty())
                viewBinding.etGB.text.toString().replace("GB", "")
            else "0"

        var discountPrice = 100.toString()
        // The proportion is truncated to an int for the lookup; a value of 1 or less keeps the
        // default of 100, meaning no discount.
        renewalBaseInfo!!.OverdueProportion.toFloat().toInt().let {
            if (it > 1) {
                //按月数查找对应的折扣
                if (renewalBaseInfo?.RenewDiscountDictionary != null) {
                    var flag = false
                    for (dic in renewalBaseInfo!!.RenewDiscountDictionary!!) {
                        // The flag is reassigned on every entry, so after the loop it is true only
                        // when the loop broke on a key matching the month count.
                        flag = dic.Key == it.toString()
                        if (flag) {
                            discountPrice = dic.Value
                            break
                        }
                    }
                    if (!flag) {
                        //如果不存在对应月数的折扣，就取出第一个discount
                        discountPrice = renewalBaseInfo!!.RenewDiscountDictionary!!.first().Value
                    }
                }
            }
        }


        //计算账号费用
        val priceAccount = BigDecimal(renewalBaseInfo!!.ExcessFee).multiply(BigDecimal(n))
            .multiply(BigDecimal(renewalBaseInfo!!.OverdueProportion))
            .multiply(BigDecimal((discountPrice.toFloat() / 100f).toString()))
            .toFloat()

        //计算云盘费用
        val priceDisk = BigDecimal(renewalBaseInfo!!.ExcessDiskSizeFee).multiply(BigDecimal(gb))
            .multiply(BigDecimal(renewalBaseInfo!!.OverdueProportion))
            .multiply(BigDecimal((discountPrice.toFloat() / 100f).toString()))
            .toFloat()

        // The two parts are summed as floats and converted from cents for display.
        viewBinding.tvAmount.text = StringUtils.centToYuan(priceAccount + priceDisk)
    }

    /**
     * Stores the new info at once, but posts initView to the view's queue so the fields are
     * refilled on the UI thread; the quantities are reseeded from the arguments rather than kept.
     */
    fun resetData(renewalBaseInfo: RenewalBaseInfo) {
        this.renewalBaseInfo = renewalBaseInfo
        viewBinding?.root?.post {
            initView(renewalBaseInfo)
        }
    }

}
