/*
 * Shows the value-added service items for a renewal as a two-column selectable grid, keeps a
 * payable amount up to date as items are toggled, and submits the chosen items as a billing
 * request once the agreement box is ticked. The renewal info arrives in the fragment arguments or
 * through resetData, fills the adapter, and drives the price formula. RenewalViewModel returns its
 * results through LiveData observers: an error hides the progress and shows a toast, a zero-amount
 * bill asks the hosting activity to refresh, and prepay info launches a WeChat payment.
 */
package com.torvodex.yizhida.renewal

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter
import com.torvodex.yizhida.R
import com.torvodex.yizhida.activity.ProtocolActivity
import com.torvodex.yizhida.base.BaseViewBindingFragment
import com.torvodex.yizhida.databinding.FragmentValueAddedServiceBinding
import com.torvodex.yizhida.renewal.adapter.ValueAddedServiceAdapter
import com.torvodex.yizhida.renewal.model.RenewalBaseInfo
import com.torvodex.yizhida.renewal.model.RenewalViewModel
import com.torvodex.yizhida.renewal.model.SystemAdditionTermSubItem
import com.torvodex.yizhida.util.StringUtils
import com.torvodex.yizhida.util.ToastUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.math.BigDecimal

class ValueAddedServiceFragment :
    BaseViewBindingFragment<FragmentValueAddedServiceBinding>(),
    View.OnClickListener {

    /**
     * The ViewModel is scoped to this fragment, not to the activity, so it is not shared with
     * sibling fragments.
     */
    val model by lazy { ViewModelProvider(this).get("javaClass", RenewalViewModel::class.java) }
    val adapter by lazy { ValueAddedServiceAdapter(requireContext()) }

    /**
     * Sent as a string in the billing request. It falls back to 0 when the argument is absent.
     */
    var employeeID: Int = 0

    private var renewalBaseInfo: RenewalBaseInfo? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentValueAddedServiceBinding.inflate(inflater, container, false)


    /**
     * The order matters: the adapter and renewalBaseInfo must exist before initView, because
     * refreshPrice reads both and dereferences renewalBaseInfo with !!.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        employeeID = arguments?.getInt("EmployeeID", 0)!!
        setLinkStyle()
        initAdapter()
        renewalBaseInfo = arguments?.getParcelable("BaseInfo")
        initViewModel()
        initView(renewalBaseInfo)
    }

    /**
     * Every observer hides the progress that the confirm click showed, so each outcome of a
     * billing request ends the loading state.
     */
    private fun initViewModel() {
        model.errorLiveData.observe(viewLifecycleOwner) {
            hideProgress()
            if (!it.isNullOrEmpty()) ToastUtil.showCenter(requireContext(), it)
        }
        // A bill that needs no payment skips WeChat. The host activity reloads its data instead.
        model.zeroPayLiveDate.observe(viewLifecycleOwner) {
            hideProgress()
            // 数据页面刷新
            (activity as? RenewalCenterActivity)?.refreshData()
        }
        // Maps the server's prepay fields one-to-one onto a PayReq. packageValue is the fixed
        // value that WeChat app payment expects. The activity flag records that control has passed
        // to WeChat.
        model.valueAddedPrePayInfoLiveData.observe(viewLifecycleOwner) {
            hideProgress()
            val req = PayReq()
            req.appId = it.AppID
            req.partnerId = it.PartnerID
            req.prepayId = it.PrepayID
            req.packageValue = "Sign=WXPay"
            req.nonceStr = it.NonceStr
            req.timeStamp = it.TimeStamp
            req.sign = it.Sign
            val wxapi =
                WXAPIFactory.createWXAPI(requireContext(), "WECHAT_APP_ID", false)
            wxapi.sendReq(req)
            (activity as? RenewalCenterActivity)?.mIsAlreadySwitch2Wechat = true
        }
    }

    /**
     * Replaces the whole list, which also drops earlier selections, and then recalculates the
     * amount for the new items.
     */
    private fun initView(renewalBaseInfo: RenewalBaseInfo?) {
        viewBinding.ivAgree.setOnClickListener(this)
        viewBinding.tvConfirm.setOnClickListener(this)

        adapter.clear()
        adapter.addAll(renewalBaseInfo?.NotAdditionSettingTerms)
        refreshPrice()
    }

    private fun initAdapter() {
        viewBinding.rv.layoutManager = GridLayoutManager(requireContext(), 2)
        val wrapAdapter = LuRecyclerViewAdapter(adapter)
        // Tapping a cell flips its isSel flag, redraws only that cell and then recomputes the
        // total.
        wrapAdapter.setOnItemClickListener { view, position ->
            adapter.dataList[position].isSel = !adapter.dataList[position].isSel
            adapter.notifyItemChanged(position)
            refreshPrice()
        }
        viewBinding.rv.adapter = wrapAdapter
        // The list is a fixed set, so the wrapper's load-more footer is turned off.
        viewBinding.rv.setLoadMoreEnabled(false)
    }

    /**
     * Posting to the root defers initView to the UI thread's queue.
     */
    fun resetData(renewalBaseInfo: RenewalBaseInfo) {
        this.renewalBaseInfo = renewalBaseInfo
        viewBinding?.root?.post {
            initView(renewalBaseInfo)
        }
    }

    /**
     * Amount = sum over selected items of TermValue × OverdueProportion, then × discount/100. For
     * example, proportion "2" with a dictionary entry Key "2", Value "80" and one selected item of
     * TermValue "500" gives 500×2 = 1000, then 1000×0.8 = 800, which is passed to the cent-to-yuan
     * formatter.
     */
    private fun refreshPrice() {
        var discount = "100"
        // Truncation means a proportion such as "1.5" becomes 1, so it skips the discount lookup
        // and keeps the default of 100.
        val proportion = renewalBaseInfo!!.OverdueProportion.toFloat().toInt()
        if (proportion > 1 && renewalBaseInfo?.RenewDiscountDictionary != null) {
            val find =
                renewalBaseInfo?.RenewDiscountDictionary?.find { it.Key == proportion.toString() }
            if (find != null) discount = find.Value
            else discount = renewalBaseInfo?.RenewDiscountDictionary?.first()?.Value!!
        }
        var total = 0F
        // Unselected items add nothing, so with no selection the amount shown is zero.
        adapter.dataList.forEach {
            if (!it.isSel) return@forEach
            total += BigDecimal(it.TermValue).multiply(
                BigDecimal(
                    renewalBaseInfo?.OverdueProportion
                )
            ).toFloat() //增值项金额*逾期倍数
        }
        viewBinding.tvAmount.text =
            StringUtils.centToYuanKeepZero(BigDecimal(total.toString()).multiply(BigDecimal((discount.toFloat() / 100).toString()),).toFloat())  //增值项金额*RenewDiscount
    }

    /**
     * Makes only the bracketed title (indices 5 to 14, end exclusive) clickable and blue, and the
     * click opens ProtocolActivity.
     */
    private fun setLinkStyle() {
        val spanStr = SpannableStringBuilder().append("阅读并同意《医直达服务协议》")
        spanStr.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                startActivity(Intent(requireContext(), ProtocolActivity::class.java))
            }
        }, 5, 14, SPAN_EXCLUSIVE_EXCLUSIVE)
        spanStr.setSpan(
            ForegroundColorSpan(
                Color.parseColor("#2480f1")
            ), 5, 14, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinding.tvProtocol.text = spanStr
        //去除点击后的背景颜色
        viewBinding.tvProtocol.highlightColor = Color.parseColor("#00FFFFFF")
        // The spans do not respond to taps unless LinkMovementMethod is set.
        viewBinding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onClick(v: View?) {
        when (v) {
            // The isSelected state of ivAgree serves as the agreement flag read by the confirm
            // branch. The icon and tint are swapped to match it before it is flipped.
            viewBinding.ivAgree -> {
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
            }
            // The checks run in order: the agreement must be ticked, the list must not be empty,
            // and at least one item must be selected. Each failed check stops before any request
            // is sent.
            viewBinding.tvConfirm -> {
                if (!viewBinding.ivAgree.isSelected) {
                    ToastUtil.showCenter(requireContext(), "请先勾选同意协议")
                    return
                }
                if (adapter.dataList.isEmpty()) return
                val list = ArrayList<SystemAdditionTermSubItem>()
                for (item in adapter.dataList) {
                    if (!item.isSel) continue
                    list.add(item)
                }
                if (list.isEmpty()) {
                    ToastUtil.showCenter(requireContext(), "请勾选增值服务项")
                    return
                }
                // Selected items are combined by adding their numeric TermCode values, so codes 1
                // and 4 are sent as 5.
                var additionContent = 0
                list.forEach { additionContent += it.TermCode.toInt() }
                model.createValueAddedBilling(
                    additionContent,
                    viewBinding.etRemark.text.toString(),
                    employeeID.toString(),
                    renewalBaseInfo?.ClinicID.toString()
                )
                // The progress stays visible until one of the initViewModel observers fires.
                showProgress()
            }
        }
    }
}
