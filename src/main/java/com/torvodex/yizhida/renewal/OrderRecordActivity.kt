/*
 * Shows the current clinic's billing records in a pull-to-refresh list, where each row can be paid
 * through WeChat, cancelled, or turned into a payment link copied to the clipboard. Row buttons
 * call the adapter listener, which shows progress and starts a view model request, and each result
 * arrives in a LiveData observer that hides progress and updates the list or acts on the result.
 * The link flow saves the row index in selPos, stores payLinkInfo, and loads renewalBaseInfo once
 * if it is missing before building the text. After a WeChat pay request is sent, onResume reloads
 * the list when the user returns.
 */
package com.torvodex.yizhida.renewal

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter
import com.torvodex.yizhida.MedicalApplication
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity
import com.torvodex.yizhida.databinding.ActivityOrderRecordBinding
import com.torvodex.yizhida.renewal.model.PayLinkInfo
import com.torvodex.yizhida.renewal.model.RenewalBaseInfo
import com.torvodex.yizhida.renewal.model.RenewalViewModel
import com.torvodex.yizhida.util.DateUtils
import com.torvodex.yizhida.util.PullToRefreshUtils
import com.torvodex.yizhida.util.ToastUtil
import com.torvodex.yizhida.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class OrderRecordActivity : BaseViewBindingActivity<ActivityOrderRecordBinding>(), View.OnClickListener {

    /**
     * Set only by the baseInfoLiveData observer; once it is non-null, later link requests go
     * straight to handlerShareLink without calling getRenewalInfo.
     */
    var renewalBaseInfo: RenewalBaseInfo? = null
    var payLinkInfo: PayLinkInfo? = null

    /**
     * True from the moment a PayReq is sent until the next onResume uses it, so the list reloads
     * only when returning from a payment.
     */
    var mIsAlreadySwitch2Wechat = false

    var page = 0
    /**
     * Row index of the most recent link() tap; handlerShareLink reads this row when the link
     * result arrives later.
     */
    var selPos = 0

    val model: RenewalViewModel by lazy {
        ViewModelProvider(this).get(RenewalViewModel::class.java)
    }

    val adapter: OrderRecordAdapter by lazy { OrderRecordAdapter(this) }

    val handler: Handler by lazy { Handler(Looper.myLooper()!!) }

    override fun getViewBinding(): ActivityOrderRecordBinding =
        ActivityOrderRecordBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.ilTitleBar.tvTitle.text = "订单记录"
        viewBinding.ilTitleBar.tvRight.text = ""
        viewBinding.ilTitleBar.tvBack.setOnClickListener { onBackPressed() }

        PullToRefreshUtils.initSuperSwipeRefreshLayout(
            this,
            viewBinding.refreshLayout
        ) { requestData() }

        initAdapter()
        initViewModel()
    }

    /**
     * Runs only after a pay request was sent and WXPayEntryActivity did not mark the payment as
     * cancelled. The flag is cleared first so a second resume posts no second reload, and the
     * reload waits 1000 ms.
     */
    override fun onResume() {
        super.onResume()
        if (mIsAlreadySwitch2Wechat && !WXPayEntryActivity.mIsCancelByUser) {
            mIsAlreadySwitch2Wechat = false
            showProgress()
            handler.postDelayed({
                model.getBillingList("${MedicalApplication.sInstance.clinic.clinicID}")
            }, 1000)
        }
        // Reset on every resume so an old cancel mark cannot block the reload after a later
        // payment.
        WXPayEntryActivity.mIsCancelByUser = false
    }

    private fun requestData() {
        model.getBillingList("${MedicalApplication.sInstance.clinic.clinicID}")
    }

    private fun initViewModel() {

        model.baseInfoLiveData.observe(this) {
            renewalBaseInfo = it
            hideProgress()
            handlerShareLink()
        }

        // A successful cancel reloads the whole list so the row's new state comes from the server.
        model.cancelPayLiveData.observe(this) {
            requestData()
        }

        // On the first link request renewalBaseInfo is null, so base info is fetched and progress
        // stays visible. The baseInfoLiveData observer then hides it and builds the text.
        model.payLinkLiveData.observe(this) {
            payLinkInfo = it
            if (renewalBaseInfo == null) {
                model.getRenewalInfo("${MedicalApplication.sInstance.clinic.clinicID}")
            } else {
                hideProgress()
                handlerShareLink()
            }
        }

        // Replaces the whole list with the response and also stops the pull-to-refresh spinner.
        model.billingListLiveData.observe(this) {
            hideProgress()
            viewBinding.refreshLayout.isRefreshing = false
            adapter.clear()
            adapter.addAll(it)
        }

        model.prePayInfoLiveData.observe(this) {
            hideProgress()
            val req: PayReq = PayReq()
            req.appId = it.AppID
            req.partnerId = it.PartnerID
            req.prepayId = it.PrepayID
            req.packageValue = "Sign=WXPay"
            req.nonceStr = it.NonceStr
            req.timeStamp = it.TimeStamp
            req.sign = it.Sign
            // 向微信发送请求
            val api =
                WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
            api.sendReq(req)
            // Set after sendReq so onResume treats the next return to this screen as coming back
            // from WeChat.
            mIsAlreadySwitch2Wechat = true
        }

        // Errors clear both the progress dialog and the refresh spinner; an empty message shows no
        // toast.
        model.errorLiveData.observe(this) {
            hideProgress()
            viewBinding.refreshLayout.isRefreshing = false
            if (!TextUtils.isEmpty(it)) ToastUtil.showCenter(this, it)
        }

        showProgress()
        requestData()
    }

    /**
     * Builds the share text for the row at selPos: a header with clinic ID and name plus edition
     * name, then a clause chosen by BillingType. Any other type gets no clause. The text is copied
     * to the clipboard with payLinkInfo.QRCode on the next line.
     */
    private fun handlerShareLink() {
        val clipboard =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        adapter.dataList[selPos]?.let {
            var info =
                "【${MedicalApplication.sInstance.clinic.clinicID}${it.ClinicName}】\n医直达${it.SystemEditionName}支付链接如下，支付后系统将"
            // 96: 增值服务, 97: 续期, 98: 扩容
            when (it.BillingType!!) {
                "96" -> info =
                    info + "开通${it.AdditionSettingName}增值服务"
                "97" -> info =
                    info + "立即续期至${DateUtils.getYearMonthDayWithDash(it.ExpiredDateRenew)}。"
                "98" -> {
                    // Lists only the non-zero extensions, joined by a comma. For example,
                    // ExtendAccountNum "5" with DiskSizeExtendNum "0" adds only the account
                    // clause, and both "0" adds nothing.
                    val list: ArrayList<String> = ArrayList()
                    if (!it.ExtendAccountNum.equals("0")) {
                        list.add("扩容账号至" + it.ExtendAccountNum + "个")
                    }
                    if (!it.DiskSizeExtendNum.equals("0")) {
                        list.add("扩容容量至" + it.DiskSizeExtendNum + "G")
                    }
                    if (list.isNotEmpty()) {
                        for ((index, str) in list.withIndex()) {
                            info += str
                            if (index != list.size - 1) info += "，"
                        }
                    }
                }
            }
            val clip =
                ClipData.newPlainText("PayLink", info + "\n" + payLinkInfo?.QRCode)
            clipboard.setPrimaryClip(clip)
            ToastUtil.showCenter(this, "成功复制支付链接，快去粘贴转发吧！")
        }
    }

    private fun initAdapter() {
        viewBinding.run {
            adapter.clickListener = object : OrderRecordAdapter.OnOrderRecordClickListener {
                // Positions index adapter.dataList directly, so they must match the list the rows
                // were bound from.
                override fun pay(pos: Int) {
                    val info = adapter.dataList[pos]
                    showProgress()
                    model.payBilling(info.BillingID, "${MedicalApplication.sInstance.clinic.clinicID}")
                }

                override fun cancel(pos: Int) {
                    val info = adapter.dataList[pos]
                    showProgress()
                    model.cancelPayBilling("${info.BillingID}")
                }

                override fun link(pos: Int) {
                    selPos = pos
                    val info = adapter.dataList[pos]
                    showProgress()
                    model.getPayLink(
                        "${info.BillingID}",
                        "${MedicalApplication.sInstance.clinic.clinicID}"
                    )
                }
            }

            // Item clicks are a no-op, so rows act only through their buttons. Load-more is off
            // because each response replaces the full list.
            val mLuRecyclerViewAdapter = LuRecyclerViewAdapter(adapter)
            mLuRecyclerViewAdapter.setOnItemClickListener { _, _ -> }

            lrv.layoutManager = LinearLayoutManager(this@OrderRecordActivity)
            lrv.adapter = mLuRecyclerViewAdapter
            lrv.setLoadMoreEnabled(false)
        }
    }

    override fun onDestroy() {
        // Drops a pending delayed reload so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onClick(v: View?) {
    }
}
