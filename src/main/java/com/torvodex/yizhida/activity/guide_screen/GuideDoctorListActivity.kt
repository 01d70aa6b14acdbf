/*
 * Shows the employees linked to the screen whose ID comes from the "ScreenID" extra (0 if absent)
 * and lets the user toggle each one's selection. The ViewModel's LiveData fills the adapter or
 * reports an error, and either one hides the progress shown at load. On back, the selected
 * employees are returned as an ID list plus a display string.
 */
package com.torvodex.yizhida.activity.guide_screen

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity
import com.torvodex.yizhida.activity.guide_screen.adapter.ScreenDoctorListAdapter
import com.torvodex.yizhida.activity.guide_screen.model.GuideScreenSettingViewModel
import com.torvodex.yizhida.databinding.ActivityGuideDoctorListBinding
import com.torvodex.yizhida.util.ToastUtil

class GuideDoctorListActivity : BaseViewBindingActivity<ActivityGuideDoctorListBinding>() {

    private val model by lazy {
        ViewModelProvider(this)[GuideScreenSettingViewModel::class.java]
    }

    val adapter by lazy {
        ScreenDoctorListAdapter(this)
    }

    override fun getViewBinding(): ActivityGuideDoctorListBinding {
        return ActivityGuideDoctorListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.ilTitleBar.tvTitle.text = "关联医生"
        viewBinding.ilTitleBar.tvBack.setOnClickListener {
            onBackPressed()
        }

        initAdapter()
        initViewModel()
    }

    private fun initAdapter() {
        viewBinding.lrv.layoutManager = LinearLayoutManager(this)
        // The LuRecyclerView needs the plain adapter wrapped. Clicks flip isSel on the matching
        // dataList entry and redraw only that row.
        val lAdapter = LuRecyclerViewAdapter(adapter)
        lAdapter.setOnItemClickListener { view, position ->
            adapter.dataList[position].isSel = !adapter.dataList[position].isSel
            adapter.notifyItemChanged(position)
        }
        viewBinding.lrv.adapter = lAdapter
        // The list arrives in a single call, so paging is off.
        viewBinding.lrv.setLoadMoreEnabled(false)
    }

    private fun initViewModel() {
        // Both observers are registered before the load starts, so either outcome hides the
        // progress.
        model.employeeListLiveDate.observe(this) {
            adapter.setDataList(it)
            hideProgress()
        }
        model.errorLiveData.observe(this) {
            hideProgress()
            // The error toast appears only when the message is non-empty.
            if (!TextUtils.isEmpty(it)) {
                ToastUtil.showCenter(this, it)
            }
        }
        val id = intent.getIntExtra("ScreenID", 0)
        model.getEmployeeList(id)
        showProgress()
    }

    /**
     * If the list is null or empty, no result is set and the caller gets RESULT_CANCELED.
     * Otherwise RESULT_OK is sent even when nothing is selected, with an empty "ids" list and an
     * empty "doctors" string.
     */
    override fun onBackPressed() {
        if (!adapter.dataList.isNullOrEmpty()) {
            val intent = Intent()
            val result = StringBuilder()

            val ids = ArrayList<Int>()
            val filter = adapter.dataList.filter { it.isSel }
            filter.forEachIndexed { index, employee ->
                ids.add(employee.EmployeeID)
                result.append(employee.employeeName)
                // The separator is a single backslash and is skipped after the last name.
                // Selecting A, B and C gives "A\B\C".
                if (index != filter.size - 1) {
                    result.append("\\")
                }
            }

            intent.putIntegerArrayListExtra("ids", ids)
            intent.putExtra("doctors", result.toString())
            setResult(RESULT_OK, intent)
        }


        finish()
    }
}
