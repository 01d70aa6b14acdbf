/*
 * Shows the list of guide screens that GuideScreenSettingViewModel loads, with pull-to-refresh and
 * a placeholder when nothing comes back. Loads go out on start, on pull, and after the config
 * screen returns RESULT_OK. They all end in one of two LiveData observers, which hide the progress
 * indicator and stop the refresh spinner. Tapping a row opens GuideScreenConfigActivity with that
 * row's ScreenInfo. Request code 23 ties that launch to the reload in onActivityResult.
 */
package com.torvodex.yizhida.activity.guide_screen

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity
import com.torvodex.yizhida.activity.guide_screen.adapter.GuideScreenAccountAdapter
import com.torvodex.yizhida.activity.guide_screen.model.GuideScreenSettingViewModel
import com.torvodex.yizhida.activity.guide_screen.model.ScreenInfo
import com.torvodex.yizhida.databinding.ActivityGuideScreenSettingBinding
import com.torvodex.yizhida.util.PullToRefreshUtils
import com.torvodex.yizhida.util.ToastUtil

class GuideScreenSettingActivity : BaseViewBindingActivity<ActivityGuideScreenSettingBinding>() {
    /**
     * Lazy, so the ViewModel is first fetched in initViewModel, after the view binding exists.
     */
    private val model: GuideScreenSettingViewModel by lazy{
        ViewModelProvider(this)[GuideScreenSettingViewModel::class.java]
    }
    val adapter: GuideScreenAccountAdapter by lazy{
        GuideScreenAccountAdapter(this)
    }
    override fun getViewBinding(): ActivityGuideScreenSettingBinding {
        return ActivityGuideScreenSettingBinding.inflate(layoutInflater)

    }

    override fun initView() {
        viewBinding.ilTitleBar.tvTitle.text = "导诊屏"
        viewBinding.ilTitleBar.tvBack.setOnClickListener {
            onBackPressed()
        }
        PullToRefreshUtils.initSuperSwipeRefreshLayout(this, viewBinding.refreshLayout
        ) {
            showProgress()
            model.requestScreenList()
        }
        initAdapter()
        initViewModel()
    }

    private fun initViewModel() {
        // Runs for each list result, and stores the time of the last successful load, as a string,
        // in the refresh layout's tag.
        model.screenListLiveDate.observe(this) {
            hideProgress()
            viewBinding.refreshLayout.tag = System.currentTimeMillis().toString()
            viewBinding.refreshLayout.isRefreshing = false
            handlerData(it)
        }
        // An error only ends the loading state; the list already shown stays, and an empty message
        // produces no toast.
        model.errorLiveData.observe(this) {
            hideProgress()
            viewBinding.refreshLayout.isRefreshing = false
            if (!TextUtils.isEmpty(it)) {
                ToastUtil.showCenter(this, it)
            }
        }
        // The first load starts only after both observers are registered, so its result or error
        // reaches them.
        showProgress()
        model.requestScreenList()
    }

    private fun handlerData(list: MutableList<ScreenInfo>?) {
        // Null and empty both count as "no screens"; the list is still handed to the adapter
        // either way.
        if (list.isNullOrEmpty()) {
            viewBinding.rlNone.visibility = View.VISIBLE
        }else{
            viewBinding.rlNone.visibility = View.GONE
        }
        adapter.setDataList(list)
    }


    private fun initAdapter(){
        viewBinding.rv.layoutManager = LinearLayoutManager(this)
        val mLuRecyclerViewAdapter = LuRecyclerViewAdapter(adapter)
        mLuRecyclerViewAdapter.setOnItemClickListener { view, position ->
            val intent = Intent(this, GuideScreenConfigActivity::class.java)
            // The click position indexes the inner adapter's list directly.
            intent.putExtra("KEY_SCREEN_INFO", adapter.dataList[position])
            startActivityForResult(intent, 23)
        }
        viewBinding.rv.adapter = mLuRecyclerViewAdapter
        // Load-more is off because each request returns the whole list.
        viewBinding.rv.setLoadMoreEnabled(false)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other result codes, such as a cancel, leave the current list untouched.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            showProgress()
            model.requestScreenList()
        }
    }

}
