/*
 * A patient report list view that pages through report items for one patient, filtered by search
 * text and by a category chosen from a drop-down popup, and lets the user select items and push
 * them. initInfo wires everything and must run first: it sets the listeners, the popup list, the
 * keyboard detector, the adapter and the activity-scoped view model, then makes the first request.
 * Every request goes through requestList, which reads the shared chargeName, selTypeName and
 * pageIndex fields. LiveData observers then fill the adapter, with page 0 replacing its contents
 * and later pages appending. The empty-state view is kept hidden while the soft keyboard is
 * showing.
 */
package com.torvodex.yizhida.activity.patientinfo

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView.OnItemClickListener
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView.OnEditorActionListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.lxj.xpopup.util.KeyboardUtils
import com.torvodex.yizhida.R
import com.torvodex.yizhida.activity.base.BaseActivity
import com.torvodex.yizhida.activity.patientinfo.model.PatientReportViewModel
import com.torvodex.yizhida.activity.treatmentroom.report.ReportListAdapter2
import com.torvodex.yizhida.adapter.PatientReportTypeListAdapter
import com.torvodex.yizhida.bean.ChargeItem
import com.torvodex.yizhida.databinding.LayoutPatientReportBinding
import com.torvodex.yizhida.util.DisplayUtils
import com.torvodex.yizhida.util.KeyboardStatusDetector
import com.torvodex.yizhida.util.ToastUtil

class PatientReportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with this view as parent, so the layout's contents are attached directly under this
     * ConstraintLayout.
     */
    lateinit var viewBinding: LayoutPatientReportBinding

    var keyboardStatusDetector: KeyboardStatusDetector? = null
    /**
     * Set by the keyboard detector callback and read by the list observer, so the empty-state view
     * never appears over an open keyboard.
     */
    var isShowKeyBoard = false

    var act: BaseActivity? = null
    var patientID: Int? = null

    init {
        viewBinding =
            LayoutPatientReportBinding.inflate(LayoutInflater.from(context), this)
    }


    /**
     * The detector is unregistered with act before act is cleared, because unRegisterView needs
     * the activity it was registered with.
     */
    override fun onDetachedFromWindow() {
        keyboardStatusDetector?.unRegisterView(act)
        act = null
        super.onDetachedFromWindow()
    }

    var model: PatientReportViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null

    /**
     * Order matters here: patientID must be stored before requestList dereferences it, and
     * initAdapter must run before initViewMode because the observers read adapter. The popup list
     * view must be inflated before initTypeAdapter, which uses it with a non-null assertion.
     */
    fun initInfo(patientID: Int, lifecycleOwner: LifecycleOwner) {
        viewBinding.tvPush.setOnClickListener {
            pushAction()
        }
        viewBinding.tvType.setOnClickListener {
            showPopuWindow2()
        }
        mPopuView2 =
            LayoutInflater.from(context)
                .inflate(R.layout.layout_popoupwindow_search_local_drug, null)

        mStorehouseTypeListView =
            mPopuView2?.findViewById<View>(R.id.doctor_listview) as ListView?
        act = context as BaseActivity
        this.keyboardStatusDetector =
            KeyboardStatusDetector()
        keyboardStatusDetector!!.registerActivity(act)
        keyboardStatusDetector!!.setmVisibilityListener { showing ->
            if (showing) {
                isShowKeyBoard = true
                viewBinding.rlNone.visibility = View.GONE
            } else {
                isShowKeyBoard = false
                // Posted so the empty-list check runs after the keyboard-hide layout pass, not in
                // the middle of it.
                viewBinding.rlNone.post {
                    if (adapter?.mOfficeVisitBillingChargeItems!!.isEmpty()) {
                        viewBinding.rlNone.visibility = View.VISIBLE
                    } else {
                        viewBinding.rlNone.visibility = View.GONE
                    }
                }
            }
        }

        this.patientID = patientID
        this.lifecycleOwner = lifecycleOwner
        viewBinding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each keystroke sends a new request for the current text and type.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                chargeName = s.toString()
                // a new search starts again from the first page
                pageIndex = 0
                requestList()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        // The listener always returns true, consuming every editor action; it only hides the
        // keyboard and issues no request of its own, since the text watcher has already requested.
        viewBinding.searchEdit.setOnEditorActionListener(OnEditorActionListener { v, i, event ->
            if (i == EditorInfo.IME_ACTION_SEARCH || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                //隐藏键盘
                KeyboardUtils.hideSoftInput(viewBinding.searchEdit)
            }
            true
        })
        initAdapter()
        initViewMode()
        requestList()
    }

    /**
     * Does nothing when the list is empty; otherwise builds a comma-separated autoID string from
     * the selected items, e.g. selected autoIDs 5 and 9 give "5,9". The progress shown here is
     * hidden by the push or error observer.
     */
    private fun pushAction() {
        if (adapter?.mOfficeVisitBillingChargeItems!!.isNotEmpty()) {
            val items = ArrayList<ChargeItem>()
            for (item in adapter?.mOfficeVisitBillingChargeItems!!) {
                if (item.isSel) {
                    items.add(item)
                }
            }
            if (items.isEmpty()) {
                ToastUtil.showCenter(context, "请选择报告！")
            } else {
                val strIds = StringBuilder()
                items.forEachIndexed { i, itemCharge ->
                    strIds.append(itemCharge.autoID)
                    if (i != items.size - 1) {
                        strIds.append(",")
                    }
                }
                act?.showProgress()
                model?.push(strIds.toString())
            }
        }
    }

    var adapter: ReportListAdapter2? = null
    /**
     * Clicks come through the LRecyclerViewAdapter wrapper, and pos indexes the inner adapter's
     * items to flip isSel. Pull-to-refresh restarts at page 0, and load-more advances one page.
     */
    private fun initAdapter() {
        adapter = ReportListAdapter2(
            act,
            itemList
        )
        val lrAdapter = LRecyclerViewAdapter(adapter)
        lrAdapter.setOnItemClickListener { view: View?, pos: Int ->
            adapter!!.mOfficeVisitBillingChargeItems[pos].isSel =
                !adapter!!.mOfficeVisitBillingChargeItems[pos].isSel

            adapter!!.notifyItemChanged(pos)
        }
        viewBinding.lrv.adapter = lrAdapter
        viewBinding.lrv.layoutManager = LinearLayoutManager(context)
        viewBinding.lrv.setOnRefreshListener {
            pageIndex = 0
            requestList()
        }

        viewBinding.lrv.setOnLoadMoreListener {
            pageIndex++
            requestList()
        }
    }


    /**
     * The view model comes from the activity's ViewModelStore, so it is shared with anything else
     * in the same activity that asks for PatientReportViewModel.
     */
    private fun initViewMode() {
        act = context as BaseActivity
        model = ViewModelProvider(
            context as ViewModelStoreOwner
        )[PatientReportViewModel::class.java]

        model?.errorLiveData?.observe(
            lifecycleOwner!!
        ) { msg ->
            act?.hideProgress()
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.showCenter(context, msg)
            }
        }
        // After a successful push, all selections are cleared so that the same reports are not
        // pushed again by accident.
        model?.pushStatusLiveDate?.observe(lifecycleOwner!!) { aBoolean ->
            act?.hideProgress()
            ToastUtil.showCenter(context, "推送成功")
            for (item in adapter!!.mOfficeVisitBillingChargeItems) {
                item.isSel = false
            }
            adapter?.notifyDataSetChanged()
        }
        // Page 0 replaces the adapter's contents and later pages append. An empty result on a
        // later page marks the end of the list, which stops further load-more.
        model?.patientListLiveDate?.observe(lifecycleOwner!!) { OfficeVisitBillingCharges ->
            if (pageIndex == 0) {
                adapter?.clear()
            }
            adapter?.addAll(OfficeVisitBillingCharges)
            if (pageIndex != 0 && OfficeVisitBillingCharges.isEmpty()) {
                viewBinding.lrv.setNoMore(true)
            }
            viewBinding.lrv.refreshComplete(20)
            // The empty-state view is shown only when the list is empty and the keyboard is
            // hidden; otherwise it is hidden.
            if (adapter?.mOfficeVisitBillingChargeItems!!.isEmpty()) {
                if (!isShowKeyBoard) {
                    viewBinding.rlNone.visibility = View.VISIBLE
                }
            } else {
                viewBinding.rlNone.visibility = View.GONE
            }
        }
        initTypeAdapter()
    }

    /**
     * Current search text, sent as the name filter with every request.
     */
    private var chargeName = ""
    /**
     * Zero-based page number, reset to 0 by a new search, a refresh or a type change.
     */
    var pageIndex = 0
    var itemList = ArrayList<ChargeItem>()

    /**
     * Must match one of typeList's entries for requestList to map it to a type code other than the
     * default.
     */
    var selTypeName = "全部"
    /**
     * Starts with entry 0 selected, matching the initial selTypeName. Picking an entry resets
     * paging, updates the label, closes the popup and requests again.
     */
    private fun initTypeAdapter() {
        mDrugStorehouseListAdapter = PatientReportTypeListAdapter(context)
        mDrugStorehouseListAdapter?.setDataList(typeList)
        mStorehouseTypeListView?.adapter = mDrugStorehouseListAdapter
        setListViewHeight(mStorehouseTypeListView!!)
        mStorehouseTypeListView?.setSelection(0)
        mDrugStorehouseListAdapter?.setSelectItem(0)
        mStorehouseTypeListView?.onItemClickListener = OnItemClickListener { adapterView, view, i, l ->
            pageIndex = 0
            selTypeName = typeList[i]
            mStorehouseTypeListView?.setSelection(i)
            mDrugStorehouseListAdapter?.setSelectItem(i)
            mPopupWindow2?.dismiss()
            viewBinding.tvType.text = selTypeName
            requestList()
        }
    }



    /**
     * Maps the category label to its position in typeList, e.g. "检查" gives 2; any label not listed
     * falls back to 0. patientID!! requires initInfo to have run.
     */
    private fun requestList() {
        var type = 0
        when (selTypeName) {
            "全部" -> type = 0
            "治疗" -> type = 1
            "检查" -> type = 2
            "检验" -> type = 3
        }
        model?.getList(patientID!!, chargeName, type, pageIndex)
    }

    private var mPopuView2: View? = null
    private var mPopupWindow2: PopupWindow? = null
    private var mStorehouseTypeListView: ListView? = null
    var mDrugStorehouseListAdapter: PatientReportTypeListAdapter? = null

    /**
     * 小分类
     */
    val typeList: List<String> = mutableListOf(
        "全部",
        "治疗",
        "检查",
        "检验"
    )

    /**
     * 弹出窗口
     */
    private fun showPopuWindow2() {
        // The popup is created once and reused on later opens, with a width of 100dp and a height
        // that wraps its content.
        if (mPopupWindow2 == null) {
            mPopupWindow2 = PopupWindow(
                mPopuView2,
                DisplayUtils.dp2Px(context, 100),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            mPopupWindow2?.isFocusable = true
            mPopupWindow2?.isOutsideTouchable = false
            // A background drawable is set so the PopupWindow can handle dismissal, and its
            // dismiss listener hides the shadow shown below.
            mPopupWindow2?.setBackgroundDrawable(BitmapDrawable())
            mPopupWindow2?.setOnDismissListener {
                viewBinding.vShadow.visibility = View.GONE
            }
        }
        // The shadow overlay is shown on every open and hidden only by the dismiss listener.
        viewBinding.vShadow.visibility = View.VISIBLE
        // Anchored under the type label, shifted down by 8dp.
        mPopupWindow2?.showAsDropDown(
            viewBinding.tvType, DisplayUtils.dp2Px(
                context,
                0
            ), DisplayUtils.dp2Px(context, 8)
        )
    }

    /**
     * Measures the first item with unspecified specs, then sizes the list to at most four rows at
     * 180dp wide. For example, four types with 40px rows give 160px, and six types would still
     * give 160px and scroll.
     */
    private fun setListViewHeight(listView: ListView) {
        val adapter = listView.adapter ?: return
        val itemView = adapter.getView(0, null, listView)
        itemView.measure(
            MeasureSpec.UNSPECIFIED,
            MeasureSpec.UNSPECIFIED
        )
        val itemHeight = itemView.measuredHeight
        val count = adapter.count
        //判断listview条目数量，少于5条，根据实际数量计算listview的高度
        if (count <= 4) {
            val params = RelativeLayout.LayoutParams(
                DisplayUtils.dip2px(
                    context, 180F
                ), itemHeight * count
            )
            listView.layoutParams = params
        } else {
            val params = RelativeLayout.LayoutParams(
                DisplayUtils.dip2px(
                    context, 180F
                ), itemHeight * 4
            )
            listView.layoutParams = params
        }
    }
}
