/*
 * Shows a clinic's subscription details and hosts tabbed purchase pages. On start the activity
 * reads the clinic, employee and expiry extras from the intent, registers observers on three
 * view-model streams and then requests the first data. The first-data stream fills the header and
 * builds the tabs, while the reset stream pushes fresh data into the fragments that already exist.
 * Coming back from a WeChat payment the user did not cancel starts a delayed re-query, and every
 * fetched expiry time is also copied into the application's clinic object.
 */
package com.torvodex.yizhida.renewal

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.View.OnClickListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torvodex.yizhida.MedicalApplication
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity
import com.torvodex.yizhida.databinding.ActivityRenewalCenterBinding
import com.torvodex.yizhida.renewal.model.RenewalBaseInfo
import com.torvodex.yizhida.renewal.model.RenewalViewModel
import com.torvodex.yizhida.util.DateUtils
import com.torvodex.yizhida.util.ToastUtil
import com.torvodex.yizhida.view.RenewalCenterPageAdapter
import com.torvodex.yizhida.wxapi.WXPayEntryActivity
import java.util.Date

class RenewalCenterActivity : BaseViewBindingActivity<ActivityRenewalCenterBinding>(), OnClickListener {

    var employeeID = 0
    var clinicID = 0
    /**
     * The handler binds to the looper of the thread that first touches it, which here is the main
     * thread in refreshData or onDestroy.
     */
    val handler: Handler by lazy { Handler(Looper.myLooper()!!) }
    val model: RenewalViewModel by lazy { ViewModelProvider(this).get(RenewalViewModel::class.java) }
    var baseInfo: RenewalBaseInfo? = null
    public var isExpire: Boolean = false
    private val renewalFragment by lazy { RenewalFragment() }
    private val expansionFragment by lazy { ExpansionFragment() }
    private val valueAddedServiceFragment by lazy { ValueAddedServiceFragment() }

    override fun getViewBinding(): ActivityRenewalCenterBinding =
        ActivityRenewalCenterBinding.inflate(layoutInflater)

    override fun initView() {
        clinicID = intent.getIntExtra("ClinicID", 0)
        employeeID = intent.getIntExtra("EmployeeID", 0)
        isExpire = intent.getBooleanExtra("isExpire", false)

        // When expired, the order-record button is hidden and initTab builds only the first tab.
        if (isExpire == true) {
            viewBinding.ivSearch.visibility = View.GONE
        }

        viewBinding.ilTitleBar.tvTitle.text = "续费中心"
        viewBinding.ilTitleBar.tvRight.text = ""
        viewBinding.ilTitleBar.tvBack.setOnClickListener(this)
        viewBinding.ivSearch.setOnClickListener(this)
        initViewMode()
    }

    /**
     * onResume refreshes only when this is true and the payment screen's static cancel flag is
     * false, and it clears this first so one return gives one query.
     */
    var mIsAlreadySwitch2Wechat = false

    override fun onResume() {
        super.onResume()

        if (mIsAlreadySwitch2Wechat && WXPayEntryActivity.mIsCancelByUser == false) {
            mIsAlreadySwitch2Wechat = false
            refreshData()
        }

        // The flag is reset on every resume, so a cancel suppresses just one refresh.
        WXPayEntryActivity.mIsCancelByUser = false
    }

    /**
     * 请求后台查询这期间用户包括微信操作的续费状态。
     */
    fun refreshData() {
        showProgress()
        // The query runs after 1000 ms and is skipped when baseInfo or its ClinicID is null.
        handler.postDelayed(Runnable {
            if (baseInfo?.ClinicID != null) {
                model.resetRenewalInfo(baseInfo?.ClinicID!!)
            }
        }, 1000)
    }

    private fun initViewMode() {
        // This stream updates the existing fragments through resetData, and RESULT_OK is set so
        // the caller gets that result.
        model.resetBaseInfoLiveData.observe(this) {
            hideProgress()
            baseInfo = it
            initBaseInfo()
            renewalFragment.resetData(baseInfo!!)
            expansionFragment.resetData(baseInfo!!)
            valueAddedServiceFragment.resetData(baseInfo!!)
            setResult(RESULT_OK)
        }
        // Each emission here calls initTab, which installs a new page adapter.
        model.baseInfoLiveData.observe(this
        ) {
            hideProgress()
            baseInfo = it
            initBaseInfo()
            initTab()
        }
        model.errorLiveData.observe(this) {
            hideProgress()
            // A null or empty message only hides the progress indicator.
            if (!TextUtils.isEmpty(it)) {
                ToastUtil.showCenter(context, it)
            }
        }
        // The observers are registered before the request so its result is delivered to them.
        showProgress()
        model.getRenewalInfo(clinicID.toString())
    }

    private fun initBaseInfo() {
        viewBinding.tvClinicName.text = baseInfo!!.ClinicName
        val dateMILL = DateUtils.getDateMILL(baseInfo!!.ExpiredTime)
        val dateChinese = DateUtils.getYearMonthDayWithChinese(Date(dateMILL))
        viewBinding.tvDate.text = "有效期至$dateChinese"
        viewBinding.tvSysVersion.text = "系统版本：${baseInfo!!.SystemEditionName}"
        viewBinding.tvCount.text =
            "账号数量：已使用${baseInfo!!.UsedAccount}个/共${baseInfo!!.TotalAccount}个"
        // Used size is divided by 1000 but total size is shown as is, so 2500 used and 10 total
        // read "2.5G/共10G".
        val diskSizeUsed = baseInfo!!.DiskSizeUsed.toFloat() / 1000
        val totalDiskSize = baseInfo!!.TotalDiskSize
        viewBinding.tvVolume.text = "数据容量：已使用${diskSizeUsed}G/共${totalDiskSize}G"
        val stringBuilder = StringBuilder()
        // Term names are joined with commas, so A, B, C gives "A,B,C". If the list is null or
        // empty, tvAdd keeps its old text.
        baseInfo?.AdditionSettingTerms?.forEachIndexed { index, systemAdditionTermSubItem ->
            stringBuilder.append(systemAdditionTermSubItem.TermName)
            if (index != baseInfo?.AdditionSettingTerms!!.size - 1) {
                stringBuilder.append(",")
            }
            viewBinding.tvAdd.text = stringBuilder.toString()
        }

        // Any exception while reaching the application's clinic is printed and swallowed, so the
        // screen still shows the data.
        try {
            val clinic = MedicalApplication.sInstance.clinic
            clinic.ExpiredTime = baseInfo!!.ExpiredTime
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initTab() {
        var titles = arrayOf("续费")
        if (isExpire != true) {
            titles = arrayOf("续费", "增购", "扩容")
        }
        // One Bundle is shared by all three fragments, so the EXPANSION keys added below appear in
        // every fragment's arguments. Their defaults are 5 and 1.
        val bundle = Bundle()
        bundle.putParcelable("BaseInfo", baseInfo)
        bundle.putInt("EmployeeID", employeeID)
        renewalFragment.arguments = bundle
        expansionFragment.arguments = bundle

        val EXPANSION_DISK = intent.getIntExtra("EXPANSION_DISK", 5);
        val EXPANSION_ACCOUNT = intent.getIntExtra("EXPANSION_ACCOUNT", 1);
        expansionFragment.arguments?.putInt("EXPANSION_DISK", EXPANSION_DISK)
        expansionFragment.arguments?.putInt("EXPANSION_ACCOUNT", EXPANSION_ACCOUNT)

        valueAddedServiceFragment.arguments = bundle
        val fragments = mutableListOf<Fragment>()
        fragments.add(renewalFragment)
        // Pages go in the order renewal, value-added, expansion, matching the titles by position.
        if (isExpire != true) {
            fragments.add(valueAddedServiceFragment)
            fragments.add(expansionFragment)
        }
        viewBinding.vp.adapter = RenewalCenterPageAdapter(supportFragmentManager, fragments, titles)
        // All pages are kept alive off screen, none being destroyed when the user swipes away.
        viewBinding.vp.offscreenPageLimit = fragments.size
        viewBinding.tl.setupWithViewPager(viewBinding.vp)
        // The "index" extra picks the first page shown, with no animation, and defaults to 0.
        viewBinding.vp.setCurrentItem(intent.getIntExtra("index", 0), false)
    }

    override fun onClick(v: View) {
        if (v == viewBinding.ivSearch) {
            startActivity(Intent(this, OrderRecordActivity::class.java))
        } else if (v == viewBinding.ilTitleBar.tvBack) {
            onBackPressed()
        }
    }

    override fun onDestroy() {
        // This drops a pending delayed refresh so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
