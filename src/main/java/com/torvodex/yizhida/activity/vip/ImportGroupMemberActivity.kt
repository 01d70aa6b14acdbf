/*
 * Lets the user pick family members of one patient and import them into a VIP group. The patient
 * ID and group come from the intent. VipViewModel loads the family list into the adapter, and a
 * tap on a row toggles its isSel flag. Save collects the selected members and refuses if any of
 * them already belongs to another group. After a confirm dialog it sends their patient IDs to
 * importGroupMember. On success an OnAddVipMemberEvent is posted and the screen closes. Errors
 * from loading and from importing both arrive on errorLiveData.
 */
package com.torvodex.yizhida.activity.vip

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.torvodex.yizhida.R
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity
import com.torvodex.yizhida.activity.vip.model.VipViewModel
import com.torvodex.yizhida.activity.warehousing.TwoButtonDialogFragment
import com.torvodex.yizhida.bean.Familier
import com.torvodex.yizhida.databinding.ActivityImportVipMemberBinding
import com.torvodex.yizhida.eventbus.OnAddVipMemberEvent
import com.torvodex.yizhida.util.ToastUtil
import org.greenrobot.eventbus.EventBus

class ImportGroupMemberActivity : BaseViewBindingActivity<ActivityImportVipMemberBinding>() {

    val model: VipViewModel by lazy {
        ViewModelProvider(this)[VipViewModel::class.java]
    }

    override fun getViewBinding(): ActivityImportVipMemberBinding {
        return ActivityImportVipMemberBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.ilTitleBar.tvTitle.text = "导入组员"
        viewBinding.ilTitleBar.tvRight.text = "保存"
        viewBinding.ilTitleBar.tvRight.visibility = View.VISIBLE

        viewBinding.ilTitleBar.tvBack.setOnClickListener { onBackPressed() }

        // Validation runs in this order: the list is empty, nothing is selected, or a selected
        // member is already in a group. Each case stops before the dialog appears, so the import
        // starts only after all three checks pass.
        viewBinding.ilTitleBar.tvRight.setOnClickListener {
            if (adapter.dataList.isEmpty()) {
                return@setOnClickListener
            }
            val selFamilies = mutableListOf<Familier>()
            // Built in step with selFamilies. The families are used for validation, while only
            // these IDs are sent to the model.
            val selIds = mutableListOf<Int>()
            adapter.dataList.forEach {
                if (it.isSel) {
                    selFamilies.add(it)
                    selIds.add(it.patientID)
                }
            }
            if (selFamilies.isEmpty()) {
                ToastUtil.showCenter(this, "请选择成员")
                return@setOnClickListener
            }
            for (f in selFamilies) {
                // A null group or "0" means the member has no group. Any other value blocks the
                // whole save, not just that member.
                if (f.VIPGroup != null && f.VIPGroup != "0") {
                    ToastUtil.showCenter(this, "${f.patientName}已绑定其他会员组，请重新选择！")
                    return@setOnClickListener
                }
            }
            TwoButtonDialogFragment.newInstance(
                getString(R.string.vip_dialog_cancel),
                getString(R.string.vip_dialog_confirm),
                getString(R.string.vip_add_tip),
                false,
                object : TwoButtonDialogFragment.OnDelClickListener {
                    override fun onLeftClick() {}

                    override fun onRightClick() {
                        showProgress()
                        // vipGroup must hold a numeric string. toInt throws on anything else, for
                        // example when the VIP_GROUP extra is missing and getStringExtra returns
                        // null.
                        model.importGroupMember(selIds, vipGroup!!.toInt())
                    }

                }
            ).show(supportFragmentManager, "TwoButtonDialogFragment")
        }

        // These are read before the first load below. The save click reads vipGroup only later,
        // when the user taps, so it already sees this value.
        patientID = intent.getIntExtra("PATIENT_ID", -1)
        vipGroup = intent.getStringExtra("VIP_GROUP")

        initAdapter()

        // Every update replaces the whole list. It also ends both the pull-to-refresh state and
        // the progress shown before the request.
        model.familyListLiveDate.observe(this) {
            if (it == null || it.size == 0) {
                adapter.clear()
                setEmpty()
            } else {
                adapter.clear()
                adapter.addAll(it)
                viewBinding.rlNone.visibility = View.GONE
            }
            viewBinding.lrv.refreshComplete(20)
            hideProgress()
        }

        // The event lets other screens refresh their member lists before this one finishes.
        model.importLiveData.observe(this) {
            hideProgress()
            EventBus.getDefault().post(OnAddVipMemberEvent())
            finish()
        }

        // The same cleanup is needed here, because a failed load or import otherwise leaves the
        // spinner showing.
        model.errorLiveData.observe(this) {
            viewBinding.lrv.refreshComplete(20)
            hideProgress()
            if (!TextUtils.isEmpty(it)) {
                ToastUtil.showCenter(this, it)
            }
        }

        showProgress()
        model.getFamilyList(patientID)
    }

    private fun setEmpty() {
        viewBinding.rlNone.visibility = View.VISIBLE
    }

    var patientID = -1
    var vipGroup: String? = "0"

    val adapter by lazy {
        ImportGroupMemberAdapter(this)
    }

    private fun initAdapter() {
        viewBinding.lrv.layoutManager = LinearLayoutManager(this)
        val lAdapter = LRecyclerViewAdapter(adapter)
        // The selection lives on the data items and not in the views, so it survives recycling and
        // refreshes the single row.
        lAdapter.setOnItemClickListener { view, position ->
            adapter.dataList[position].isSel = !adapter.dataList[position].isSel
            adapter.notifyItemChanged(position)
        }
        viewBinding.lrv.adapter = lAdapter
        viewBinding.lrv.setLoadMoreEnabled(false)

        // A pull-to-refresh reloads the same patient's family list. Because the list is replaced,
        // any selection made so far is lost.
        viewBinding.lrv.setOnRefreshListener {
            model.getFamilyList(patientID)
        }
        val animator = viewBinding.lrv.itemAnimator
        (animator as SimpleItemAnimator).supportsChangeAnimations = false
    }
}
