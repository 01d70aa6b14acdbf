/*
 * Shows a paged list of stock-take records filtered by a date range and a storehouse, and opens a
 * detail screen for a tapped record. A storehouse pick, a date confirm, a date reset or a
 * pull-to-refresh sets page to 0 before calling requestData; load-more increments page first.
 * requestData sends mLastTime, mLastFinishTime, page and storehouseID to TakeStockViewModel.
 * Results arrive through recordsLiveData, which replaces the list on page 0 and appends otherwise,
 * while errorLiveData undoes a load-more increment. The storehouse dropdown is filled once from
 * SearchDrugViewModel with a leading entry whose id "-1" matches the default storehouseID.
 */
package com.torvodex.yizhida.activity.check.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity;
import com.torvodex.yizhida.activity.check.adapter.TakeStockRecordAdapter;
import com.torvodex.yizhida.activity.check.model.TakeStockRecordInfo;
import com.torvodex.yizhida.activity.check.model.TakeStockViewModel;
import com.torvodex.yizhida.activity.inventory_batch.adapter.StoreTypeAdapter;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugViewModel;
import com.torvodex.yizhida.bean.WareHourse;
import com.torvodex.yizhida.databinding.ActivityTakeStockRecordBinding;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.PullToRefreshUtils;
import com.torvodex.yizhida.util.SkxDrawableHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.wangchenlong.datescroller.widget.TimeWheel;
import org.wangchenlong.datescroller.widget.config.ScrollerConfig;
import org.wangchenlong.datescroller.widget.data.Type;

public class TakeStockRecordActivity extends BaseViewBindingActivity<ActivityTakeStockRecordBinding> implements View.OnClickListener {

    @Override
    public ActivityTakeStockRecordBinding getViewBinding() {
        return ActivityTakeStockRecordBinding.inflate(getLayoutInflater());
    }

    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Start of the date range in epoch milliseconds; initView moves it to the same day in 2015,
     * and requestData pads its day with 00:00:00.
     */
    private long mLastTime = System.currentTimeMillis();
    /**
     * End of the date range; it starts as now and is sent padded with 23:59:59 so the whole end
     * day is included.
     */
    private long mLastFinishTime = System.currentTimeMillis();

    private TimeWheel timeWheel;
    private TakeStockRecordAdapter recordAdapter;
    private StoreTypeAdapter storeAdapter;
    private SearchDrugViewModel searchDrugViewModel;
    private TakeStockViewModel viewModel;

    /**
     * Index of the selected storehouse entry; 0 matches the leading entry that initViewModel marks
     * selected, so the first pick clears the right flag.
     */
    private int lastStoreTypeIndex = 0;

    /**
     * Zero-based page of the record query; 0 means a fresh load that replaces the list.
     */
    int page;

    @Override
    protected void initView() {
        viewBinding.ilTitleBar.tvTitle.setText("盘点记录");
        viewBinding.ilTitleBar.tvBack.setOnClickListener(this);
        viewBinding.clStore.setOnClickListener(this);
        recordAdapter = new TakeStockRecordAdapter(this);
        LuRecyclerViewAdapter adapter = new LuRecyclerViewAdapter(recordAdapter);
        // Position i indexes the wrapped adapter's data list directly; the record's fields travel
        // as extras that TakeStockRecordDetailActivity reads back under the same keys.
        adapter.setOnItemClickListener((view, i) -> {
            TakeStockRecordInfo info = recordAdapter.getDataList().get(i);
            Intent intent = new Intent(getContext(), TakeStockRecordDetailActivity.class);
            intent.putExtra("autoId", info.AutoID);
            intent.putExtra("totalFee", info.TotalFee);
            intent.putExtra("name", info.OperatorName);
            intent.putExtra("isFromRecord", true);
            intent.putExtra("storeName", info.StorehouseNameString);
            intent.putExtra("time", DateUtils.getYearMonthDayHourMinuteWithDash(info.OperatedTime));
            startActivity(intent);
        });

        viewBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rv.setAdapter(adapter);
        // Load-more asks for the next page; if it fails, the error observer steps page back so the
        // same page is asked for again.
        viewBinding.rv.setOnLoadMoreListener(() -> {
            page++;
            requestData();
        });

        PullToRefreshUtils.initSuperSwipeRefreshLayout(this, viewBinding.refreshLayout, () -> {
            page = 0;
            requestData();
        });

        initStoreAdapter();


        //设置起始时间为2015年的今天
        Calendar mCalendar = Calendar.getInstance();
        // Default start is today's month and day in 2015, so a first load covers records from then
        // up to now; tvReset repeats this.
        mCalendar.setTime(new Date());
        mCalendar.set(Calendar.YEAR, 2015);
        mLastTime = mCalendar.getTimeInMillis();
        mCalendar.clear();

        viewBinding.ilTitleBar.tvBack.setOnClickListener(this);
        viewBinding.ivTime.setOnClickListener(this);

        viewBinding.tvEmpty.setText("还没有盘点记录");


        //初始化时间控件的配置

        ScrollerConfig config = new ScrollerConfig();
        config.mType = Type.YEAR_MONTH_DAY;

        // TimeWheel holds the picker state that onSureClicked reads when tvConfirm is tapped.
        timeWheel = new TimeWheel(findViewById(R.id.cl), config);
        viewBinding.tvReset.setOnClickListener(this);
        viewBinding.tvConfirm.setOnClickListener(this);
        viewBinding.llTime.setOnClickListener(this);

        // Must run after the adapters exist, since its observers and its first requestData use
        // recordAdapter, storeAdapter and the date fields set above.
        initViewModel();


    }

    private void initStoreAdapter() {
        storeAdapter = new StoreTypeAdapter(this);
        LuRecyclerViewAdapter adapterType = new LuRecyclerViewAdapter(storeAdapter);
        adapterType.setOnItemClickListener((clickView, position) -> {
            WareHourse hourse = storeAdapter.getDataList().get(position);
            // The old flag is cleared before the new one is set, so tapping the already selected
            // entry leaves it selected.
            storeAdapter.getDataList().get(lastStoreTypeIndex).isSel = false;
            viewBinding.tvStoreHouse.setText(hourse.StorehouseName);
            hourse.isSel = true;
            lastStoreTypeIndex = position;
            viewBinding.rvStore.setVisibility(View.GONE);
            storeAdapter.notifyDataSetChanged();
            // The new id becomes the filter and page resets so the list reloads from the first
            // page for that storehouse.
            storehouseID = hourse.StorehouseID;
            switchTitleStatus(viewBinding.tvStoreHouse, viewBinding.ivArrow11, false);
            page = 0;
            //显示加载中
            showProgress();
            requestData();
        });

        viewBinding.rvStore.setAdapter(adapterType);
        viewBinding.rvStore.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvStore.setLoadMoreEnabled(false);

        // 点击（非滑动）仓库列表时收起列表
        viewBinding.rvStore.setOnTouchListener((v, event) -> {
            // Record where a touch starts so the lift can tell a tap from a scroll.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = event.getX();
                scrollY = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP && v.getId() != 0) {
                // A lift within 5 pixels of the press on both axes counts as a tap and triggers
                // clStore's click, which toggles the list's visibility; returning false leaves the
                // touch to the list, so item clicks still reach the adapter.
                if (Math.abs(scrollX - event.getX()) <= 5 && Math.abs(scrollY - event.getY()) <= 5) {
                    viewBinding.clStore.performClick();
                }
            }

            return false;
        });
    }

    private void initViewModel() {
        searchDrugViewModel = new ViewModelProvider(this).get(SearchDrugViewModel.class);
        searchDrugViewModel.getListLiveDate().observe(this, wareHourses -> {
            // Only an emission that finds the dropdown empty fills it, so a repeated emission
            // can't duplicate entries; the emitted list itself gets the prepended entry with id
            // "-1", which starts selected to match lastStoreTypeIndex 0.
            if (storeAdapter.getDataList().isEmpty()) {
                wareHourses.add(0, new WareHourse("全部", "-1"));
                wareHourses.get(0).isSel = true;
                storeAdapter.addAll(wareHourses);
            }
        });
        searchDrugViewModel.getStorehouseList();

        viewModel = new ViewModelProvider(this).get(TakeStockViewModel.class);

        viewModel.errorLiveData.observe(this, error -> {
            // Undo the load-more increment so page keeps pointing at the last page that loaded;
            // page 0 stays 0.
            if (page > 0) page--;
            viewBinding.rv.refreshComplete(20);
            viewBinding.refreshLayout.setRefreshing(false);
            hideProgress();
            viewBinding.refreshLayout.setTag(System.currentTimeMillis() + "");
        });

        viewModel.recordsLiveData.observe(this, takeStockRecordInfo -> {
            hideProgress();
            viewBinding.refreshLayout.setRefreshing(false);
            viewBinding.refreshLayout.setTag(System.currentTimeMillis() + "");
            // Page 0 replaces the list, later pages append to it.
            if (page == 0) recordAdapter.clear();
            recordAdapter.addAll(takeStockRecordInfo);

            // An empty later page marks the end so load-more stops; any other result reopens it,
            // for example a refresh after an earlier end.
            if (page != 0 && takeStockRecordInfo.isEmpty()) {
                viewBinding.rv.setNoMore(true);
            } else {
                viewBinding.rv.setNoMore(false);
            }
            viewBinding.rv.refreshComplete(20);

            // The empty hint shows only when a first-page load leaves the list empty.
            if (page == 0 && recordAdapter.getDataList().isEmpty()) {
                viewBinding.lltEmpty.setVisibility(View.VISIBLE);
            } else {
                viewBinding.lltEmpty.setVisibility(View.GONE);
            }

        });

        requestData();
    }

    public void requestData() {
        String startTime = DateUtils.getYearMonthDayWithDash(new Date(mLastTime));
        String endTime = DateUtils.getYearMonthDayWithDash(new Date(mLastFinishTime));
        // Dates go out as day strings with fixed times, so the start day begins at midnight and
        // the end day runs to its last second.
        viewModel.getRecordList(startTime + " 00:00:00"
                , endTime + " 23:59:59", page, storehouseID);
    }

    /**
     * "-1" is the id of the prepended all-storehouses entry, so the default filter selects it.
     */
    String storehouseID = "-1";

    @Override
    public void onClick(View v) {
        if (v == viewBinding.ilTitleBar.tvBack) {
            onBackPressed();
        } else if (v == viewBinding.ivTime) {
            // The time icon toggles the picker panel; tapping the panel itself only closes it.
            if (viewBinding.llTime.getVisibility() == View.VISIBLE) {
                viewBinding.llTime.setVisibility(View.GONE);
            } else {
                showDateRangDialog();
            }
        } else if (v == viewBinding.llTime) {
            viewBinding.llTime.setVisibility(View.GONE);
        } else if (v == viewBinding.tvConfirm)  //确定
        {
            viewBinding.llTime.setVisibility(View.GONE);
            // onSureClicked must run before requestData so the query uses the picked range rather
            // than the previous one.
            onSureClicked();
            page = 0;
            showProgress();
            requestData();
        } else if (v == viewBinding.tvReset)   //重置
        {
            // Reset restores the initView defaults: start on today's date in 2015, end now.
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(new Date());
            mCalendar.set(Calendar.YEAR, 2015);
            mLastTime = mCalendar.getTimeInMillis();
            mCalendar.clear();


            mCalendar.setTime(new Date());
            mLastFinishTime = mCalendar.getTimeInMillis();
            viewBinding.llTime.setVisibility(View.GONE);
            page = 0;
            showProgress();
            requestData();
        } else if (v == viewBinding.clStore) {
            // The dropdown cannot open before the storehouse list has loaded.
            if (storeAdapter.getDataList().isEmpty()) return;
            if (viewBinding.rvStore.getVisibility() == View.VISIBLE) {

                viewBinding.rvStore.setVisibility(View.GONE);
                switchTitleStatus(viewBinding.tvStoreHouse, viewBinding.ivArrow11, false);
            } else {
                viewBinding.rvStore.setVisibility(View.VISIBLE);
                switchTitleStatus(viewBinding.tvStoreHouse, viewBinding.ivArrow11, true);

            }
        }
    }


    private void showDateRangDialog() {
        viewBinding.llTime.setVisibility(View.VISIBLE);
    }

    float scrollX;
    float scrollY;


    private void onSureClicked() {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.clear();
        // clear() drops the seconds and milliseconds getInstance carried; the wheel's month is
        // one-based while Calendar's is zero-based, so wheel month 3 becomes Calendar.MONTH 2.
        mCalendar.set(Calendar.YEAR, timeWheel.getCurrentYear());
        mCalendar.set(Calendar.MONTH, timeWheel.getCurrentMonth() - 1);
        mCalendar.set(Calendar.DATE, timeWheel.getCurrentDay());
        mCalendar.set(Calendar.HOUR_OF_DAY, timeWheel.getCurrentHour());
        mCalendar.set(Calendar.MINUTE, timeWheel.getCurrentMinute());

        mLastTime = mCalendar.getTimeInMillis();

        Calendar finishCalendar = Calendar.getInstance();
        finishCalendar.clear();
        // The end date sets no hour or minute, so after clear() it sits at midnight; requestData
        // still extends it to the end of that day.
        finishCalendar.set(Calendar.YEAR, timeWheel.getCurrentFinishYear());
        finishCalendar.set(Calendar.MONTH, timeWheel.getCurrentFinishMonth() - 1);
        finishCalendar.set(Calendar.DATE, timeWheel.getCurrentFinishDay());


        mLastFinishTime = finishCalendar.getTimeInMillis();
        viewBinding.llTime.setVisibility(View.GONE);
    }

    // 切换标题的状态 isSelected true 更换颜色
    private void switchTitleStatus(TextView tv, ImageView iv, boolean isSelected) {
        // The selected state recolors the text, tints the arrow and turns it 180 degrees; the
        // unselected state turns it back to 0 with the other colors.
        if (isSelected) {
            tv.setTextColor(Color.parseColor("#2480F1"));
            iv.animate().rotation(180);
            iv.setImageDrawable(SkxDrawableHelper.tintDrawable(iv.getDrawable(), Color.parseColor("#2480F1")));
            tv.setSelected(true);
        } else {
            tv.setTextColor(Color.parseColor("#999999"));
            iv.animate().rotation(0);
            iv.setImageDrawable(SkxDrawableHelper.tintDrawable(iv.getDrawable(), Color.parseColor("#A0A0A0")));
            tv.setSelected(false);
        }
    }

}
