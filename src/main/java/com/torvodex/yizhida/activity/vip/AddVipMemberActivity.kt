/*
 * Lets the user find a patient by incremental search and add that patient to the VIP group whose
 * id arrives in the "VIP_GROUP" intent extra. Each edit of the search box resets paging and calls
 * refreshData, and the load-more listener advances it; VipViewModel answers through
 * patientListLiveDate, whose observer fills SearchVipMemberAdapter. Tapping a result goes through
 * setPatientInfo, which fills the detail rows and stores selPatient. Save checks the patient's
 * group, asks for confirmation, then calls addMember, and addGroupLiveData posts
 * OnAddVipMemberEvent and closes the screen.
 */
package com.torvodex.yizhida.activity.vip

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.lxj.xpopup.util.KeyboardUtils
import com.torvodex.yizhida.R
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity
import com.torvodex.yizhida.activity.vip.model.VipViewModel
import com.torvodex.yizhida.activity.warehousing.TwoButtonDialogFragment
import com.torvodex.yizhida.bean.Patient
import com.torvodex.yizhida.databinding.ActivityAddVipMemberBinding
import com.torvodex.yizhida.eventbus.OnAddVipMemberEvent
import com.torvodex.yizhida.util.DateUtils
import com.torvodex.yizhida.util.StringUtils
import com.torvodex.yizhida.util.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * 功能：添加会员组员
 */
class AddVipMemberActivity : BaseViewBindingActivity<ActivityAddVipMemberBinding>(),
    View.OnClickListener {

    /**
     * Obtained from this activity's ViewModelProvider under a fixed key, so the same instance is
     * returned for this activity until it is finished.
     */
    private val addVIPMemberModel: VipViewModel by lazy {
        ViewModelProvider(this).get("AddVipMemberActivity", VipViewModel::class.java)
    }
    /**
     * Written only by setPatientInfo; while it is null, the save button does nothing.
     */
    var selPatient: Patient? = null
    /**
     * Kept as the raw extra string and converted with toInt only when the add is confirmed.
     */
    var vipGroup: String? = null
    /**
     * Coordinates of the last ACTION_DOWN on the result list, used to tell a tap from a scroll.
     */
    var scrollX = 0f
    var scrollY = 0f
    /**
     * Shared by the text watcher, the load-more listener and the list observer; a new query always
     * starts at 0, e.g. typing then loading more twice sends pages 0, 1, 2.
     */
    var page = 1
    var key = ""
    private val searchAdapter: SearchVipMemberAdapter by lazy { SearchVipMemberAdapter(this) }

    override fun getViewBinding(): ActivityAddVipMemberBinding {
        return ActivityAddVipMemberBinding.inflate(layoutInflater)
    }

    override fun initView() {
        vipGroup = intent.getStringExtra("VIP_GROUP")
        initAdapter()

        viewBinding.ilTitleBar.tvRight.text = "保存"
        viewBinding.ilTitleBar.tvRight.visibility = View.VISIBLE
        viewBinding.ilTitleBar.tvTitle.text = "添加组员"
        viewBinding.ilTitleBar.tvBack.setOnClickListener(this)
        viewBinding.ilTitleBar.tvRight.setOnClickListener(this)

        viewBinding.ilName.tvRight.text = ""
        viewBinding.ilGender.tvRight.text = ""
        viewBinding.ilBirthDay.tvRight.text = ""
        viewBinding.ilPhone.tvRight.text = ""
        viewBinding.ilVip.tvRight.text = ""
        viewBinding.ilAmount.tvRight.text = ""
        viewBinding.ilIntegral.tvRight.text = ""
        viewBinding.ilPrincipal.tvRight.text = ""

        viewBinding.ilName.tvLeft.text = "姓名"
        viewBinding.ilGender.tvLeft.text = "性别"
        viewBinding.ilBirthDay.tvLeft.text = "生日"
        viewBinding.ilPhone.tvLeft.text = "电话"
        viewBinding.ilVip.tvLeft.text = "会员"
        viewBinding.ilAmount.tvLeft.text = "总余额"
        viewBinding.ilPrincipal.tvLeft.text = "本金/赠送金"
        viewBinding.ilIntegral.tvLeft.text = "积分"

        val color = Color.parseColor("#daa26f")
        viewBinding.ilAmount.tvRight.setTextColor(color)
        viewBinding.ilIntegral.tvRight.setTextColor(color)
        viewBinding.ilPrincipal.tvRight.setTextColor(color)

        viewBinding.etSearch.requestFocus()
        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Every non-empty change restarts the search from page 0 and re-enables loading more;
            // clearing the box only hides the list and leaves key and page as they were.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    viewBinding.lrvSearch.visibility = View.GONE
                } else {
                    key = s.toString()
                    page = 0
                    viewBinding.lrvSearch.setNoMore(false)
                    refreshData()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Returning true consumes every editor action, not only search or enter.
        viewBinding.etSearch.setOnEditorActionListener { _: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                KeyboardUtils.hideSoftInput(viewBinding.etSearch)
            }
            true
        }
        initViewModel()
    }

    private fun initAdapter() {
        val lrAdapter = LRecyclerViewAdapter(searchAdapter)
        lrAdapter.setOnItemClickListener { view, position ->
            val item = searchAdapter.dataList[position] as Patient
            setPatientInfo(item)
        }
        viewBinding.lrvSearch.layoutManager = LinearLayoutManager(this)
        viewBinding.lrvSearch.adapter = lrAdapter
        // A press and release within 5 px on both axes counts as a tap and hides the search, e.g.
        // down at (100,200) and up at (103,198); returning false lets the list still handle the
        // touch, so item clicks keep working.
        viewBinding.lrvSearch.setOnTouchListener(View.OnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                scrollX = event.x
                scrollY = event.y
            }
            if (event.action == MotionEvent.ACTION_UP) {
                //隐藏键盘
                if (view.id != 0 && Math.abs(scrollX - event.x) <= 5 && Math.abs(scrollY - event.y) <= 5) {
                    hideSearch()
                }
            }
            false
        })
        viewBinding.lrvSearch.setPullRefreshEnabled(false)
        // Advances the shared page and queries with the current key.
        viewBinding.lrvSearch.setOnLoadMoreListener {
            page += 1
            refreshData()
        }
    }

    private fun hideSearch() {
        hideKeyboard(viewBinding.etSearch)
        viewBinding.lrvSearch.visibility = View.GONE
        viewBinding.lrvSearch.clearFocus()
    }

    /**
     * Shared by a tapped search result and patientInfoLiveData, so both paths fill the same rows
     * and set selPatient.
     */
    private fun setPatientInfo(item: Patient) {
        selPatient = item
        hideSearch()
        viewBinding.ilPhone.tvRight.text = item.phone
        viewBinding.ilName.tvRight.text = item.patientName
        viewBinding.ilGender.tvRight.text = item.genderStr
        viewBinding.ilBirthDay.tvRight.text = DateUtils.getYearMonthDayWithDash(item.DOB)
        viewBinding.ilVip.tvRight.text =
            if (TextUtils.isEmpty(item.VIPTypeName)) "" else item.VIPTypeName
        // Total balance is prepaid plus donated, e.g. 100 and 20 show as 120 through addYuanUnit.
        viewBinding.ilAmount.tvRight.text = StringUtils.addYuanUnit(item.balancePrepay + item.balanceDonation)
        viewBinding.ilIntegral.tvRight.text = "${item.totalPoint}"
        viewBinding.ilPrincipal.tvRight.text = StringUtils.addYuanUnit(item.balancePrepay) + "/" +
                StringUtils.addYuanUnit(item.balanceDonation)
    }

    private fun initViewModel() {
        addVIPMemberModel.errorLiveData.observe(this) { message: String? ->
            hideProgress()
            if (!TextUtils.isEmpty(message)) {
                showToast(message)
            }
        }
        addVIPMemberModel.patientInfoLiveData.observe(this) { patient: Patient ->
            hideProgress()
            setPatientInfo(patient)
        }
        // Results arriving after the box was cleared are dropped. Page 0 replaces the list, later
        // pages append, and only an empty later page ends loading more; an empty first page just
        // shows an empty list.
        addVIPMemberModel.patientListLiveDate.observe(this) { patients: List<Patient> ->
            if (TextUtils.isEmpty(viewBinding.etSearch.text.toString())) {
                return@observe
            }
            if (page == 0) {
                searchAdapter.clear()
            }
            searchAdapter.addAll(patients)
            if (page != 0 && patients.isEmpty()) {
                viewBinding.lrvSearch.setNoMore(true)
            }
            viewBinding.lrvSearch.refreshComplete(20)
            viewBinding.lrvSearch.visibility = View.VISIBLE
        }
        // Tells subscribers a member was added, then closes the screen.
        addVIPMemberModel.addGroupLiveData.observe(this) {
            hideProgress()
            EventBus.getDefault().post(OnAddVipMemberEvent())
            finish()
        }
    }

    override fun onClick(v: View) {
        if (v == viewBinding.ilTitleBar.tvBack) {
            onBackPressed()
        } else if (v == viewBinding.ilTitleBar.tvRight) {
            val patient = selPatient ?: return
            // 只有未加入任何会员组的患者才能添加
            if (patient.VIPGroup?.toInt() != 0) {
                ToastUtil.showCenter(this, "该用户已绑定其他会员组，请重新选择！")
                return
            }
            TwoButtonDialogFragment.newInstance(
                getString(R.string.vip_dialog_cancel),
                getString(R.string.vip_dialog_confirm),
                getString(R.string.vip_add_tip),
                false, object : TwoButtonDialogFragment.OnDelClickListener {
                    override fun onLeftClick() {

                    }

                    // Reads selPatient again at confirmation time, so a different result tapped
                    // while the dialog is open is the one added.
                    override fun onRightClick() {
                        showProgress()
                        addVIPMemberModel.addMember(selPatient?.patientID, vipGroup?.toInt())
                    }
                }
            ).show(supportFragmentManager, "TwoButtonDialogFragment")
        }
    }

    /**
     * Sends whatever key and page currently hold; callers set them first.
     */
    private fun refreshData() {
        addVIPMemberModel.searchPatient(key, page)
    }
}
