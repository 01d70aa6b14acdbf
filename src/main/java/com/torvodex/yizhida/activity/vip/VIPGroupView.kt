/*
 * Shows a patient's VIP group as a row of action tags above a refreshable list of group members. A
 * host calls one of the initInfo overloads, which attaches observers to a VipViewModel shared
 * through the hosting activity's ViewModel store, then either loads the patient by id or lists the
 * group directly. Tag clicks and member actions open confirmation dialogs that call model methods.
 * Each LiveData result hides the progress indicator, updates the cached patient and the tags, and
 * then re-requests the member list. Add-member EventBus events also trigger a reload while the
 * view is attached.
 */
package com.torvodex.yizhida.activity.vip

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.torvodex.yizhida.R
import com.torvodex.yizhida.activity.base.BaseActivity
import com.torvodex.yizhida.activity.patientinfo.PatientDetailActivity
import com.torvodex.yizhida.activity.vip.model.VipViewModel
import com.torvodex.yizhida.activity.warehousing.TwoButtonDialogFragment
import com.torvodex.yizhida.bean.Patient
import com.torvodex.yizhida.databinding.LayoutPatientVipBinding
import com.torvodex.yizhida.eventbus.OnAddVipMemberEvent
import com.torvodex.yizhida.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VIPGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var viewBinding : LayoutPatientVipBinding

    private var vipGroupTagAdapter: VipGroupTagAdapter? = null
    var groupMemberAdapter: GroupMemberAdapter? = null
    /**
     * Set in initViewModel by casting the context to BaseActivity; the dialogs dereference it with
     * !!, so any action before initInfo would throw.
     */
    var act: BaseActivity? = null
    /**
     * Must be set before initViewModel, because every observe call uses it with !!.
     */
    var lifecycleOwner: LifecycleOwner? = null
    var model: VipViewModel? = null
    /**
     * The patient whose group is shown; a VIPGroup of "0" or empty means it has no group.
     */
    var patient: Patient? = null
    /**
     * Receives the member count after each list result, and 0 when the result is null.
     */
    var getListListener: OnGetListListener? = null
    /**
     * Remembers the member being removed, so the exitGroup observer can tell whether the displayed
     * patient left.
     */
    var exitPatient: Patient? = null

    /**
     * The binding must be inflated first, because both adapter setups assign adapters to views
     * inside it.
     */
    init {
        // 初始化ViewBinding
        viewBinding =
            LayoutPatientVipBinding.inflate(LayoutInflater.from(context), this)
        // 设置监听
        initTagAdapter()
        initVipGroupAdapter()
    }

    /**
     * 获取数据
     */
    private fun initViewModel() {
        // This guard makes initViewModel run once, so a second initInfo call reuses the model and
        // does not register observers again.
        if (model != null) {
            return
        }
        act = context as BaseActivity
        model = ViewModelProvider(context as ViewModelStoreOwner).get(VipViewModel::class.java)
        // For a non-leader inside a group, neither branch runs and the tags are left as they were;
        // the list is requested in every case.
        model?.patientInfoLiveData?.observe(lifecycleOwner!!) {
            act?.hideProgress()
            patient = it
            groupMemberAdapter?.isMain = patient!!.VIPGroupLeader
            if (patient?.VIPGroup == "0") {
                vipGroupTagAdapter?.clear()
                vipGroupTagAdapter?.addAll(listOf(context.getString(R.string.vip_new)))
            } else if (patient?.VIPGroupLeader == true) {
                // A VIPGroup of "0" is already handled by the outer if, so only an empty or null
                // group reaches the new-group tag here.
                if (TextUtils.isEmpty(patient?.VIPGroup) || patient?.VIPGroup == "0") {
                    vipGroupTagAdapter?.clear()
                    vipGroupTagAdapter?.addAll(listOf(context.getString(R.string.vip_new)))
                } else {
                    setHaveVip()
                }
            }
            requestList()
        }
        model?.patientListLiveDate?.observe(lifecycleOwner!!) {
            act?.hideProgress()
            viewBinding.apply {
                // Ends the pull-to-refresh state whether or not data came back.
                lrvVipGroup.refreshComplete(20)
                // A list of 3 hides the placeholder and reports onListCount(3); an empty but
                // non-null list also hides the placeholder and reports 0.
                if (it != null){
                    setPatientList(it)
                    rlNone.visibility = View.GONE
                    getListListener?.onListCount(it.size)
                } else {
                    getListListener?.onListCount(0)
                    groupMemberAdapter?.clear()
                    rlNone.visibility = View.VISIBLE
                }
            }

        }
        // The emitted value is the new group id; the current patient becomes leader, so the tags
        // switch to the three leader actions.
        model?.saveStatus?.observe(lifecycleOwner!!) {
            act?.hideProgress()
            patient?.VIPGroup = it
            patient?.VIPGroupLeader = true
            groupMemberAdapter?.isMain = true
            setHaveVip()
            requestList()
        }

        // Resets the patient to the "0" no-group value; requestList still calls getGroupList("0"),
        // because only a null group skips the request.
        model?.closeStatusLiveData?.observe(lifecycleOwner!!) {
            act?.hideProgress()
            patient?.VIPGroup = "0"
            patient?.VIPGroupLeader = false
            vipGroupTagAdapter?.clear()
            vipGroupTagAdapter?.addAll(listOf(context.getString(R.string.vip_new)))
            requestList()
        }

        // Null or empty messages only hide the progress indicator, with no toast.
        model?.errorLiveData?.observe(lifecycleOwner!!) {
            act?.hideProgress()
            if (!TextUtils.isEmpty(it)) {
                ToastUtil.showCenter(context, it)
            }
        }

        // After leadership passes to another member, this patient gets no tags at all, and the
        // divider that separates them is hidden.
        model?.upToMainLiveData?.observe(lifecycleOwner!!) {
            act?.hideProgress()
            patient?.VIPGroupLeader = false
            groupMemberAdapter?.isMain = false
            vipGroupTagAdapter?.clear()
            viewBinding.vDiv.visibility = View.GONE
            requestList()
        }

        model?.exitGroupLiveData?.observe(lifecycleOwner!!) {
            act?.hideProgress()
            // The view reverts to the no-group state only when the member who left is the
            // displayed patient; otherwise only the list refreshes.
            if (exitPatient?.patientID == patient?.patientID) {
                patient?.VIPGroupLeader = false
                patient?.VIPGroup = "0"
                setEmpty()
            }
            requestList()
        }

        // For the Patient overload, patient is already set, so the list is requested here; the
        // patientId overload leaves it null and relies on the patientInfo observer.
        if (patient != null) {
            requestList()
        }
    }

    /**
     * Registration is paired with attach and detach, so events arrive only while the view is in a
     * window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Under EventBus's default thread mode, this runs on whichever thread posted the event.
     */
    @Subscribe
    fun onAddMember(onAddMemberEvent: OnAddVipMemberEvent) {
        requestList()
    }

    /**
     * A null patient or VIPGroup (no group) sends no request.
     */
    private fun requestList() {
        patient?.VIPGroup?.let { model?.getGroupList(it) }
    }

    /**
     * 设置数据
     */
    private fun setPatientList(patientList: List<Patient>) {
        // Clearing first replaces the members instead of appending them.
        groupMemberAdapter?.clear()
        groupMemberAdapter?.addAll(patientList)
    }

    /**
     * 设置已有vip组的状态
     */
    private fun setHaveVip() {
        // A non-leader gets no tags and the divider is hidden.
        vipGroupTagAdapter?.clear()
        if (patient?.VIPGroupLeader == true) {
            vipGroupTagAdapter?.addAll(listOf(context.getString(R.string.vip_add),
                context.getString(R.string.vip_import_member),
                context.getString(R.string.vip_close)))
            viewBinding.vDiv.visibility = View.VISIBLE
        } else {
            viewBinding.vDiv.visibility = View.GONE
        }
    }

    fun initInfo(patient: Patient, lifecycleOwner: LifecycleOwner) {
        this.patient = patient
        this.lifecycleOwner = lifecycleOwner
        initViewModel()
        // Kotlin's equals on a nullable String returns false for null, so a null group falls to
        // the next check: "0" takes this branch, null or "" the next, and "12" the else.
        if (patient.VIPGroup.equals("0")) {
            // 没有vip组
            vipGroupTagAdapter?.clear()
            vipGroupTagAdapter?.addAll(listOf(context.getString(R.string.vip_new)))
            viewBinding.vDiv.visibility = View.VISIBLE
        } else if (TextUtils.isEmpty(patient.VIPGroup) || patient.VIPGroup == "0") {
            // 没有vip组
            vipGroupTagAdapter?.clear()
            vipGroupTagAdapter?.addAll(listOf(context.getString(R.string.vip_new)))
            viewBinding.vDiv.visibility = View.VISIBLE
        } else {
            // 有vip组，显示标签
            groupMemberAdapter?.isMain = patient.VIPGroupLeader
            setHaveVip()
            // The !! holds here because the empty check above excludes null.
            model?.getGroupList(patient.VIPGroup!!)
        }
    }

    /**
     * This overload does not set patient; it arrives through patientInfoLiveData, whose observer
     * sets the tags and requests the list.
     */
    fun initInfo(patientId : Int, lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        initViewModel()
        model?.getPatientInfo(patientId)
    }

    private fun initVipGroupAdapter() {
        groupMemberAdapter = GroupMemberAdapter(context).apply {
            onGroupMemberActionListener = (object : GroupMemberAdapter.OnGroupMemberActionListener {
                override fun onExitAction(patient: Patient) {
                    exitGroup(patient)
                }

                override fun onUpToMainAction(patient: Patient) {
                    upToMain(patient)
                }

            })
        }
        // The wrapper's click position is used directly as an index into
        // groupMemberAdapter.dataList.
        val lRecyclerViewAdapter = LRecyclerViewAdapter(groupMemberAdapter)
        lRecyclerViewAdapter.setOnItemClickListener { _, position ->
            // 点击调整到患者详情页面
            val intent = Intent(act, PatientDetailActivity::class.java)
            // Opens the member's detail page, passing its patientID under "key_patient_id".
            intent.putExtra("key_patient_id", groupMemberAdapter!!.dataList[position].patientID)
            context.startActivity(intent)
        }
        viewBinding.apply {
            lrvVipGroup.layoutManager = LinearLayoutManager(context)
            lrvVipGroup.adapter = lRecyclerViewAdapter
            // The whole group comes back in one request, so only pull-to-refresh is enabled.
            lrvVipGroup.setLoadMoreEnabled(false)
            lrvVipGroup.setOnRefreshListener {
                requestList()
            }
            (lrvVipGroup.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * 设为主控
     */
     private fun upToMain(patient: Patient) {
        // On confirm, the current leader's id, the chosen member's id and the numeric group are
        // sent to model.upToMain; the left button does nothing here.
        TwoButtonDialogFragment.newInstance(context.getString(R.string.vip_dialog_cancel),
                context.getString(R.string.vip_dialog_confirm),
                context.getString(R.string.vip_up_to_main_tip, patient.patientName),
                false, object : TwoButtonDialogFragment.OnDelClickListener {
            override fun onLeftClick() {
            }

            override fun onRightClick() {
                // 修改VIP组
                var patientID = 0
                // If several listed members are flagged leader, the last one wins; if none is
                // flagged, 0 is sent as the old leader id.
                for (it in groupMemberAdapter!!.dataList) {
                    if (it.VIPGroupLeader) {
                        patientID = it.patientID
                    }
                }
                act!!.showProgress()
                // toInt throws NumberFormatException if the member's VIPGroup is not numeric.
                model?.upToMain(patientID, patient.patientID, patient.VIPGroup!!.toInt())
            }

        }).show(act!!.supportFragmentManager, "TwoButtonDialogFragment")
     }

    /**
     * 退出VIP组
     */
    private fun exitGroup(patient: Patient) {
        TwoButtonDialogFragment.newInstance(context.getString(R.string.vip_dialog_cancel),
            context.getString(R.string.vip_dialog_confirm),
            context.getString(R.string.vip_exit_group_tip, patient.patientName),
            false, object : TwoButtonDialogFragment.OnDelClickListener {
                override fun onLeftClick() {
                }

                override fun onRightClick() {
                    // 修改VIP组
                    act?.showProgress()
                    // Set before the request so that the exitGroup observer can compare it with
                    // the displayed patient.
                    exitPatient = patient
                    model?.exitGroup(patient.patientID, patient.VIPGroup!!.toInt())
                }

            }).show(act!!.supportFragmentManager, "TwoButtonDialogFragment")
    }

    /**
     * Actions are chosen by comparing a tag's text with string resources; labels and checks read
     * the same resources, so they stay consistent.
     */
    private fun initTagAdapter() {
        vipGroupTagAdapter = VipGroupTagAdapter(context).apply {
            onTagClickListener = (object : VipGroupTagAdapter.OnTagClickListener {
                override fun onTagClick(tag: String) {
                    if (tag == context.getString(R.string.vip_add)) {
                        // 添加成员
                        val intent = Intent(context, AddVipMemberActivity::class.java)
                        // The extra is null if no patient has been loaded yet.
                        intent.putExtra("VIP_GROUP", patient?.VIPGroup)
                        context.startActivity(intent)
                    } else if (tag == context.getString(R.string.vip_new)) {
                        // 展示提示弹框
                        showNewVipGroupDialog()
                    } else if (tag == context.getString(R.string.vip_close)) {
                        showCloseGroupDialog()
                    } else if (tag == context.getString(R.string.vip_import_member)) {
                        val intent = Intent(context, ImportGroupMemberActivity::class.java)
                        intent.putExtra("VIP_GROUP", patient?.VIPGroup)
                        intent.putExtra("PATIENT_ID", patient?.patientID)
                        context.startActivity(intent)
                    }
                }

            })
        }

        // Wrapping lets the one to three tags flow onto extra lines when space is short.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexWrap = FlexWrap.WRAP
        viewBinding.lrvTag.layoutManager = layoutManager
        viewBinding.lrvTag.adapter = vipGroupTagAdapter
    }

    private fun showNewVipGroupDialog() {
        TwoButtonDialogFragment.newInstance(context.getString(R.string.vip_dialog_cancel),
            context.getString(R.string.vip_dialog_confirm),
            context.getString(R.string.vip_new_tip),
            false, object : TwoButtonDialogFragment.OnDelClickListener {
                override fun onLeftClick() {
                }

                override fun onRightClick() {
                    act?.showProgress()
                    // String interpolation turns a null patient into the text "null" rather than
                    // skipping the call.
                    model?.saveVipGroup("${patient?.patientID}")
                }

            }).show(act!!.supportFragmentManager, "TwoButtonDialogFragment")
    }

    private fun showCloseGroupDialog() {
        TwoButtonDialogFragment.newInstance(context.getString(R.string.vip_dialog_cancel),
            context.getString(R.string.vip_dialog_confirm),
            context.getString(R.string.vip_close_tip),
            false, object : TwoButtonDialogFragment.OnDelClickListener {
                override fun onLeftClick() {
                }

                override fun onRightClick() {
                    // 先检查其他的
                    var mainUpToOther = false
                    // With the leader plus two members, this becomes true and the check dialog
                    // shows; with only the leader listed, the close request is sent.
                    groupMemberAdapter?.dataList?.forEach {
                        if (!it.VIPGroupLeader) {
                            mainUpToOther = true
                        }
                    }
                    if (mainUpToOther) {
                        // 主控设置其他成员为主控
                        showCheckOtherVipDialog()
                    } else {
                        // Closing the group goes through the closeGroup request, whose observer
                        // resets this patient to "0".
                        requestExitGroup(patient!!)
                    }
                }

            }).show(act!!.supportFragmentManager, "TwoButtonDialogFragment")
    }

    /**
     * 关闭VIP组的请求
     */
    private fun requestExitGroup(patient: Patient) {
        // Parses the group id to Int, which throws if it is not numeric.
        act?.showProgress()
        model?.closeGroup(patient.patientID, patient.VIPGroup!!.toInt())
    }

    /**
     * Shown instead of closing when the leader still has non-leader members, with the
     * vip_close_check_tip text.
     */
    private fun showCheckOtherVipDialog() {
        TwoButtonDialogFragment.newInstance(context.getString(R.string.vip_dialog_cancel),
            context.getString(R.string.vip_dialog_confirm),
            context.getString(R.string.vip_close_check_tip),
            false, object : TwoButtonDialogFragment.OnDelClickListener {
                override fun onLeftClick() {
                }

                override fun onRightClick() {

                }

            }).show(act!!.supportFragmentManager, "TwoButtonDialogFragment")
    }


    /**
     * Implemented by the host to learn how many members the last list result held.
     */
    interface OnGetListListener {
        fun onListCount(count: Int)
    }

    /**
     * Restores the no-group state: a single new-group tag with the divider visible.
     */
    fun setEmpty() {
        vipGroupTagAdapter?.clear()
        vipGroupTagAdapter?.add(context.getString(R.string.vip_new))
        viewBinding.vDiv.visibility = View.VISIBLE
    }
}
