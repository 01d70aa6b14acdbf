/*
 * A FrameLayout that shows one prescription group. It is either a vertical list of western drugs
 * or consumables, or a two-column grid of Chinese herbal drugs with a summary line of how they are
 * taken. The caller sets fromCashier and clickListener, then calls initWesternList or initChinese
 * with a non-empty list. Both store group and the first drug's typeID, forward adapter callbacks
 * to clickListener, and attach an ItemTouchHelper only when an already-added map is passed.
 * fromCashier is read during those calls, so changing it later does not update the adapter or the
 * edit icon.
 */
package com.torvodex.yizhida.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.torvodex.yizhida.R
import com.torvodex.yizhida.activity.prescription.PrescriptionChineseGroupDrugUseActivity
import com.torvodex.yizhida.activity.prescription.adapter.ChineseDrugAdapter
import com.torvodex.yizhida.activity.prescription.adapter.WesternItemTouchHelper
import com.torvodex.yizhida.activity.prescription.adapter.WesternOrConsumableAdapter
import com.torvodex.yizhida.bean.DrugUse
import com.torvodex.yizhida.databinding.LayoutWesternDrugBinding
import com.torvodex.yizhida.util.DisplayUtils
import com.torvodex.yizhida.util.ResourceUtils
import com.torvodex.yizhida.util.StringUtils

class DrugListShowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in init and never set back to null in this class, which is why later code uses !!.
     */
    var binding: LayoutWesternDrugBinding?
    var westernOrConsumableAdapter: WesternOrConsumableAdapter? = null
    var chineseDrugAdapter: ChineseDrugAdapter? = null
    /**
     * Copied from a resource in init; initWesternList takes its own frequency map as an argument
     * instead.
     */
    private var mFrequencyMap: LinkedHashMap<String, String>
    /**
     * Both group and typeID are overwritten by whichever init method ran last. typeID comes only
     * from the first drug in the list.
     */
    var group: Int = 0
    var typeID = 0

    // 从收费过来的，中草药绑定、中草药医嘱、中草药煎法不可编辑
    var fromCashier = false

    /**
     * Every adapter callback is forwarded through a null check, so while this is unset, clicks,
     * deletes and selections are dropped.
     */
    @JvmField
    var clickListener:OnViewClickListener? = null

    init {
        binding = LayoutWesternDrugBinding.inflate(LayoutInflater.from(context), this@DrugListShowView)
        mFrequencyMap = LinkedHashMap(ResourceUtils.getLinkedHashMapByResource(context, R.array.drug_frequency_map));
    }

    fun initWesternList(
        group: Int,
        drugList: List<DrugUse>,
        frequencyMap: LinkedHashMap<String, String>,
        mAlreadyAddedDrugUseMap: LinkedHashMap<String, DrugUse>?,
        justShow:Boolean,
        canSelect:Boolean
    ) {
        // drugList[0] throws on an empty list, so callers must pass at least one drug.
        typeID = drugList[0].typeID
        this.group = group
        westernOrConsumableAdapter = WesternOrConsumableAdapter(
            drugList,
            this@DrugListShowView,
            frequencyMap,
            justShow
        )
        // Reads fromCashier at this moment, so it must be set before this call for items to be
        // locked.
        westernOrConsumableAdapter!!.canEdit = !fromCashier
        westernOrConsumableAdapter!!.canSelect = canSelect
        westernOrConsumableAdapter?.onItemClickListener = object :
            WesternOrConsumableAdapter.OnItemClickListener {
            override fun onItemClick(drugUse: DrugUse?) {
                // The !! runs only when clickListener is set, because the safe call skips
                // evaluating its argument otherwise.
                clickListener?.onViewClick(drugUse!!)
            }

            override fun onDelete(drugUse: DrugUse?) {
                clickListener?.onDrugDelete(drugUse!!)
            }

            override fun onDrugName(drugUse: DrugUse?) {
                clickListener?.onDrugName(drugUse!!)
            }

            override fun onSelected(isSel: Boolean, id: Int) {
                clickListener?.onSelected(isSel,id)
            }
        }
        binding!!.rv.layoutManager = LinearLayoutManager(context)
        binding!!.rv.adapter = westernOrConsumableAdapter
        binding!!.tvGroupName.text = "分组$group"

        // With a null map, no ItemTouchHelper is attached; otherwise the helper is built from both
        // the displayed list and the map.
        mAlreadyAddedDrugUseMap?.let {
            val westernItemTouchHelper =
                WesternItemTouchHelper(drugList, it)
            val itemTouchHelper = ItemTouchHelper(westernItemTouchHelper)
            itemTouchHelper.attachToRecyclerView(binding!!.rv)
        }

        // The herbal summary header belongs to initChinese, which makes it visible again.
        binding?.cltRoot?.visibility  = GONE
    }


    fun initChinese(
        drugUse: DrugUse,
        group: Int,
        drugList: List<DrugUse>,
        mAllDirectionMap: List<String>,
        mAlreadyAddedDrugUseMap: LinkedHashMap<String, DrugUse>?,
        justShow:Boolean,
        canSelect:Boolean
    ) {
        // For example, 12 drugs give "12味" of length 3: indices 0 to 2 get dark bold text and the
        // last character alone gets 14sp grey. The split holds only because the unit is one
        // character.
        val str = "${drugList.size}味"
        val groupName = SpannableStringBuilder(str)
        groupName.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), 0, str.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        groupName.setSpan(StyleSpan(Typeface.BOLD), 0, str.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        groupName.setSpan(AbsoluteSizeSpan(DisplayUtils.sp2Px(context,14)), str.length - 1, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        groupName.setSpan(
            ForegroundColorSpan(Color.parseColor("#999999")),
            str.length - 1,
            str.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding!!.tvCount.text = groupName

        this.group = group
        typeID = drugList[0].typeID
        chineseDrugAdapter = ChineseDrugAdapter(drugList,this@DrugListShowView,justShow)
        chineseDrugAdapter!!.canSel = canSelect
        // In select mode the edit icon is hidden, and further down the header click is not
        // installed.
        if(canSelect){
            binding?.ivEdit?.visibility = View.GONE
        }

        chineseDrugAdapter?.onItemClickListener = object : ChineseDrugAdapter.OnItemClickListener {
            override fun onItemClick(drugUse: DrugUse) {
                clickListener?.onViewClick(drugUse)
            }

            override fun onDelete(drugUse: DrugUse) {
                clickListener?.onDrugDelete(drugUse)
            }

            override fun onSelected(isSel: Boolean, id: Int) {
                clickListener?.onSelected(isSel,id)
            }
        }

        // Herbal drugs are laid out two per row, unlike the single-column western list.
        binding!!.rv.layoutManager = GridLayoutManager(context, 2)
        binding!!.rv.adapter = chineseDrugAdapter
        binding!!.tvGroupName.text = "分组$group"

        binding!!.cltRoot.visibility  = VISIBLE

        mAlreadyAddedDrugUseMap?.let {
            val westernItemTouchHelper =
                WesternItemTouchHelper(drugList, it)
            val itemTouchHelper = ItemTouchHelper(westernItemTouchHelper)
            itemTouchHelper.attachToRecyclerView(binding!!.rv)
        }

        // The single drugUse argument, not the list, supplies every field of the summary line.
        // takeType becomes a name via mAllDirectionMap, and that name also drives the 贴敷 and 外敷
        // cases below.
        val directionName: String = ResourceUtils.getValueByKey(mAllDirectionMap,drugUse.takeType)
        //初始化单次剂量
        val oneDoseStr = "每日" + StringUtils.floatZeroToInt(drugUse.take.toString()) + "剂，"
        //初始化天数
        val dayStr = drugUse.days.toString() + "天，"
        //初始化总剂量
        val totalDoseStr =
            if (TextUtils.isEmpty(drugUse.TotalDosage)) "共" + Math.ceil((drugUse.take * drugUse.days).toDouble())+ "剂，" else "共" + drugUse.TotalDosage + "剂，"

        // tvDirection is rebuilt here: it is set to the bracketed GroupType or emptied, then later
        // steps append RecipelType, the decoction name, daily doses, times per day, days and
        // total. With TotalDosage empty, the total is ceil(take * days) as a Double; for example,
        // take 1.5 and days 3 give 4.5, shown as 共5.0剂，.
        if(!TextUtils.isEmpty(drugUse.GroupType)){
            binding?.tvDirection?.text = "[${drugUse.GroupType}]"
        } else {
            binding?.tvDirection?.text = ""
        }

        if(!TextUtils.isEmpty(drugUse.RecipelType)){
            binding?.tvDirection?.append(drugUse.RecipelType + " ")
        }

        //初始化煎法
        binding?.tvDirection?.append(directionName + " ")
        // The frequency text resource is parsed again on each call and looked up by
        // drugUse.frequency; a missing or empty entry appends nothing.
        val everyDayTime = ResourceUtils.getLinkedHashMapByResource(context ,R.array.drug_frequency_map_text)[drugUse.frequency]
        val humanDirection = StringBuilder()
        //初始化单次剂量
        binding?.tvDirection?.append(oneDoseStr)
        //初始化每日次数
        if (!TextUtils.isEmpty(everyDayTime)) binding?.tvDirection?.append("$everyDayTime，")
        //初始化天数
        binding?.tvDirection?.append(dayStr)
        //初始化总剂量
        binding?.tvDirection?.append(totalDoseStr)

        if (fromCashier){
            //从收费进入，中草药绑定、中草药医嘱、中草药煎法不可编辑
            binding!!.ivEdit.visibility = View.GONE
        }

        // The header click opens the group editor for the first drug's groupNo with request code
        // 17. The cast requires the view's context to be an Activity, which receives the result.
        if(!canSelect){
            binding!!.cltRoot.setOnClickListener {
                val intent =
                    Intent(context, PrescriptionChineseGroupDrugUseActivity::class.java)
                intent.putExtra("chinese_drug_group_no", drugList[0].groupNo)
                (context as Activity).startActivityForResult(intent, 17)
            }
        }

        //每剂包数
        if (!TextUtils.isEmpty(drugUse.PerPackNum)) humanDirection.append("每剂"+drugUse.PerPackNum + "包，")
        //每包毫升数
        if (!TextUtils.isEmpty(drugUse.PerPackDose)) humanDirection.append("每包"+drugUse.PerPackDose + "ml")
        //如果煎法为外敷或贴敷则不显示每剂包数和每包毫升数
        if (directionName == "贴敷" || directionName == "外敷") humanDirection.setLength(0)
        // Hours are appended only for 贴敷, after its package details were already cleared.
        if (directionName == "贴敷") binding?.tvDirection?.append(" ${drugUse.duration}小时")

        // Package details come last, after the days and the total.
        if (humanDirection.isNotEmpty()) binding?.tvDirection?.append("" + humanDirection.toString())

        //将语句中最后有"，"删除去
        val direction = binding?.tvDirection?.text.toString()
        // The text usually ends with the total's comma, or with 包， when PerPackNum is set but
        // PerPackDose is empty. Only one trailing comma is dropped.
        if (direction.endsWith("，"))
            binding?.tvDirection?.setText(direction.dropLast(1))

        // The else branch also clears the text, so a reused view shows no stale remark.
        if (!TextUtils.isEmpty(drugUse.remark)) {
            binding?.tvRemark?.text = drugUse.remark
            binding?.tvRemark?.visibility = View.VISIBLE
        } else {
            binding?.tvRemark?.visibility = View.GONE
            binding?.tvRemark?.text=""
        }
    }

    /**
     * Implemented by the host and stored in clickListener. onDrugName is reached only from the
     * western adapter, since the herbal adapter's listener has no such callback.
     */
    interface OnViewClickListener{
        /**
         * item点击
         */
        fun onViewClick(drugUse: DrugUse)

        /**
         * item 中的 x
         */
        fun onDrugDelete(drugUse: DrugUse)

        /**
         * 药品名编辑
         */
        fun onDrugName(drugUse: DrugUse)

        /**
         * 是否选中
         */
        fun onSelected(isSel: Boolean,id:Int)
    }
}
