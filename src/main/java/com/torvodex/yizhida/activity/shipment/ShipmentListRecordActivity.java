/*
 * Shows a paged list of outbound stock records, filtered by a date range, a storehouse and an
 * outbound type, and opens a detail screen when a record is tapped. initView wires the click
 * listeners, pull-to-refresh and both lists, then initViewModel registers the LiveData observers
 * and sends the first request. Every reload goes through requestData, which reads the shared
 * fields mLastTime, mLastFinishTime, page, storeId and wareOperateType. One dropdown list inside
 * clProvider serves both filters, and opType records which one it is showing so a tap on an entry
 * updates the right filter. Results arrive on recordsListLiveData, where page decides whether the
 * list is replaced or extended.
 */
package com.torvodex.yizhida.activity.shipment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugViewModel;
import com.torvodex.yizhida.activity.shipment.adapter.ShipmentRecordAdapter;
import com.torvodex.yizhida.activity.shipment.viewmodel.ShipmentViewModel;
import com.torvodex.yizhida.activity.warehousing.adapter.RecordProviderAdapter;
import com.torvodex.yizhida.activity.warehousing.annotation.WareOperateType;
import com.torvodex.yizhida.activity.warehousing.viewmodel.ClinicProvider;
import com.torvodex.yizhida.api.bean.DrugOperateWarehouse;
import com.torvodex.yizhida.bean.WareHourse;
import com.torvodex.yizhida.databinding.ActivityShipmentRecordBinding;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.PullToRefreshUtils;
import com.torvodex.yizhida.util.SkxDrawableHelper;
import com.torvodex.yizhida.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.wangchenlong.datescroller.widget.TimeWheel;
import org.wangchenlong.datescroller.widget.config.ScrollerConfig;
import org.wangchenlong.datescroller.widget.data.Type;

public class ShipmentListRecordActivity extends BaseViewBindingActivity<ActivityShipmentRecordBinding> implements View.OnClickListener {

    /**
     * Start of the date range in epoch milliseconds. initView replaces this initial value with
     * today's month, day and time in 2015, so by default the range runs from then until now.
     */
    private long mLastTime = System.currentTimeMillis();
    /**
     * End of the date range. requestData widens it to 23:59:59 of its day.
     */
    private long mLastFinishTime = System.currentTimeMillis();
    private TimeWheel timeWheel;
    /**
     * Which filter the shared dropdown is showing: 0 for storehouses, 1 for outbound types, and -1
     * before either has been opened.
     */
    private int opType = -1;
    private ShipmentRecordAdapter recordAdapter;
    public String storeId = "-1"; //-1：全部

    private int wareOperateType = 0; //出库方式 0：全部；3：报损；8：退货；9：调货；15：调拨
    private RecordProviderAdapter recordProviderAdapter;
    /**
     * Outbound type entries. They are built on the first open and then kept, so the selection mark
     * survives closing and reopening the dropdown.
     */
    private ArrayList<ClinicProvider> shipmentToList;
    /**
     * Display entries built from wareList in the same order, so one dropdown position indexes both
     * lists. It stays null until storehouses are first loaded, and onClick uses that null to
     * decide whether to fetch them.
     */
    List<ClinicProvider> storeList;
    List<WareHourse> wareList;
    /**
     * Position of the selected storehouse, used to mark it again when the dropdown is reopened.
     */
    int storeIndex = 0;
    private ShipmentViewModel model;
    /**
     * Zero-based page index sent with each request. At 0 the observer replaces the list; higher
     * values append to it.
     */
    int page;
    private SearchDrugViewModel searchDrugViewModel;

    @Override
    public ActivityShipmentRecordBinding getViewBinding() {
        return ActivityShipmentRecordBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initView() {
        viewBinding.clShipmentTo.setOnClickListener(this);
        viewBinding.clStore.setOnClickListener(this);
        // Takes the current date and time and changes only the year to 2015, giving the default
        // start of the range.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.YEAR, 2015);
        mLastTime = calendar.getTimeInMillis();
        calendar.clear();
        viewBinding.ilTitleBar.tvTitle.setText("出库记录");
        viewBinding.ilTitleBar.tvBack.setOnClickListener(this);
        viewBinding.ivTime.setOnClickListener(this);
        viewBinding.tvEmpty.setText("还没有出库记录");

        initAdapter();

        // A pull-to-refresh restarts at page 0, so the observer clears the old records before
        // adding the new ones.
        PullToRefreshUtils.initSuperSwipeRefreshLayout(this, viewBinding.refreshLayout, () -> {
            page = 0;
            requestData();
        });
        // 初始化时间选择器
        ScrollerConfig config = new ScrollerConfig();
        config.mType = Type.YEAR_MONTH_DAY;
        // This picker replaces the one created earlier in initAdapter, and it is the one
        // onSureClicked reads.
        timeWheel = new TimeWheel(findViewById(R.id.cl), config);
        viewBinding.tvReset.setOnClickListener(this);
        viewBinding.tvConfirm.setOnClickListener(this);
        viewBinding.llTime.setOnClickListener(this);

        // Runs after initAdapter because its observers write into recordAdapter, and it sends the
        // first request.
        initViewModel();
    }

    /**
     * Press coordinates kept by the dropdown's touch listener, used to tell a tap from a scroll.
     */
    float scrollX;
    float scrollY;

    private void initAdapter() {
        recordProviderAdapter = new RecordProviderAdapter(this);
        viewBinding.rvProvider.setLayoutManager(new LinearLayoutManager(this));
        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(recordProviderAdapter);
        // Tapping a dropdown entry makes it the only selected one and applies it to the filter
        // chosen by opType. It then closes the dropdown and reloads from page 0 with a progress
        // indicator.
        recyclerViewAdapter.setOnItemClickListener((view, position) -> {
            ClinicProvider clinicProvider = recordProviderAdapter.getDataList().get(position);
            clinicProvider.isSel = true;
            for (ClinicProvider pro : recordProviderAdapter.getDataList()) {
                if (pro != clinicProvider) {
                    pro.isSel = false;
                } else {
                    pro.isSel = true;
                }
            }
            if (opType == 0) {
                // storeList and wareList share indexes, so the position maps straight to a
                // StorehouseID. The first entry carries "-1", which storeId treats as all
                // storehouses.
                storeId = wareList.get(position).StorehouseID;
                storeIndex = position;
                viewBinding.tvStoreHouse.setText(clinicProvider.ProviderName);
            } else {
                // Each type entry stores its WareOperateType constant as a decimal string in id,
                // so it parses back into the int sent with the request.
                wareOperateType = Integer.parseInt(clinicProvider.id);
                viewBinding.tvShipmentType.setText(clinicProvider.ProviderName);
            }
            hideTopList();
            viewBinding.clProvider.setVisibility(View.GONE);
            recordProviderAdapter.notifyDataSetChanged();
            page = 0;
            showProgress();
            requestData();
        });
        viewBinding.rvProvider.setAdapter(recyclerViewAdapter);
        viewBinding.rvProvider.setLoadMoreEnabled(false);
        viewBinding.rvProvider.setPullRefreshEnabled(false);
        // 点击列表空白处（非滑动）时收起列表
        viewBinding.rvProvider.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = event.getX();
                scrollY = event.getY();
            }
            // A release within 5 pixels of the press on both axes counts as a tap and closes the
            // dropdown. Returning false leaves the event to item clicks and scrolling.
            if (event.getAction() == MotionEvent.ACTION_UP && v.getId() != 0 && Math.abs(scrollX - event.getX()) <= 5 && Math.abs(scrollY - event.getY()) <= 5) {
                hideTopList();
            }
            return false;
        });

        recordAdapter = new ShipmentRecordAdapter(this);
        LuRecyclerViewAdapter recordRecyclerViewAdapter = new LuRecyclerViewAdapter(recordAdapter);
        recordRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            // Sends the record's AutoID, clinic name and receiving employee name to the detail
            // screen.
            int autoId = recordAdapter.getDataList().get(position).AutoID;
            DrugOperateWarehouse drugOperateWarehouse = recordAdapter.getDataList().get(position);
            Intent intent = new Intent(getContext(), ShipmentRecordDetailActivity.class);
            intent.putExtra("autoId", autoId);
            intent.putExtra("clinicName", drugOperateWarehouse.ClinicName);
            intent.putExtra("employeeName", drugOperateWarehouse.ToEmployeeName);
            startActivity(intent);
        });
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rv.setAdapter(recordRecyclerViewAdapter);
        // Load-more raises page. The error observer lowers it again if the request fails, so the
        // next attempt asks for the same page.
        viewBinding.rv.setOnLoadMoreListener(() -> {
            page++;
            requestData();
        });
        // 初始化时间选择器
        ScrollerConfig config = new ScrollerConfig();
        config.mType = Type.YEAR_MONTH_DAY;
        timeWheel = new TimeWheel(findViewById(R.id.cl), config);
        viewBinding.tvReset.setOnClickListener(this);
        viewBinding.tvConfirm.setOnClickListener(this);
        viewBinding.llTime.setOnClickListener(this);
    }


    /**
     * The start day runs from 00:00:00 and the end day to 23:59:59, both as dash-formatted dates.
     * When start and end fall on the same day, the range covers that whole day.
     */
    public void requestData() {
        String time = DateUtils.getYearMonthDayWithDash(new Date(mLastTime));
        String format = String.format("%s 00:00:00", time);
        String finishTime = DateUtils.getYearMonthDayWithDash(new Date(mLastFinishTime));
        String finishFormat = String.format("%s 23:59:59", finishTime);
        model.getRecordList(this, format, finishFormat, page, storeId, wareOperateType);
    }

    private void initViewModel() {
        searchDrugViewModel = new ViewModelProvider(this).get(SearchDrugViewModel.class);
        // The storehouse list arrives only after a tap on clStore. Once storeList has been built,
        // later emissions are ignored.
        searchDrugViewModel.getListLiveDate().observe(this, list -> {
            if (storeList != null) {
                return;
            }
            // Inserting at index 0 makes the "all" entry (id "-1") the first position, which
            // showStoreDialog marks as selected on first build.
            list.add(0, new WareHourse("全部", "-1"));
            hideProgress();
            showStoreDialog(list);
        });
        searchDrugViewModel.errorLiveData.observe(this, error -> {
            hideProgress();
            if (!TextUtils.isEmpty(error)) {
                ToastUtil.showCenter(this, error);
            }
        });

        model = new ViewModelProvider(this).get(ShipmentViewModel.class);
        // On failure, undoes a load-more page increment and stops both the list's and the swipe
        // layout's refresh indicators, so the user can retry.
        model.errorLiveData.observe(this, error -> {
            hideProgress();
            if (page > 0) {
                page--;
            }
            viewBinding.rv.refreshComplete(20);
            viewBinding.refreshLayout.setTag(System.currentTimeMillis() + "");
            viewBinding.refreshLayout.setRefreshing(false);
        });
        model.recordsListLiveData.observe(this, list -> {
            viewBinding.refreshLayout.setTag(System.currentTimeMillis() + "");
            hideProgress();
            viewBinding.refreshLayout.setRefreshing(false);
            // The first page replaces the records; later pages are appended.
            if (page == 0) {
                recordAdapter.clear();
            }
            recordAdapter.addAll(list);
            // An empty result on a later page means there are no more records, so load-more stops.
            // A non-empty page or a page-0 result turns it back on.
            if (page != 0 && list.isEmpty()) {
                viewBinding.rv.setNoMore(true);
            } else {
                viewBinding.rv.setNoMore(false);
            }
            viewBinding.rv.refreshComplete(20);

            // The empty placeholder shows only when the first page returns no records.
            if (page == 0 && recordAdapter.getDataList().isEmpty()) {
                viewBinding.lltEmpty.setVisibility(View.VISIBLE);
            } else {
                viewBinding.lltEmpty.setVisibility(View.GONE);
            }
        });
        // The first request uses the defaults: the 2015 start, the current time as end, storeId
        // "-1" and type 0.
        requestData();
    }

    @Override
    public void onClick(View v) {
        if (v == viewBinding.ilTitleBar.tvBack) {
            finish();
        } else if (v == viewBinding.llTime) {
            viewBinding.llTime.setVisibility(View.GONE);
        } else if (v == viewBinding.tvConfirm) {
            viewBinding.llTime.setVisibility(View.GONE);
            // onSureClicked stores the chosen range, and page is reset so the next load replaces
            // the list.
            onSureClicked();
            page = 0;
            viewBinding.refreshLayout.setRefreshing(true);
        } else if (v == viewBinding.tvReset) {
            // Reset restores the default range: today's date in 2015 as start, now as end.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR, 2015);
            mLastTime = calendar.getTimeInMillis();
            calendar.clear();

            calendar.setTime(new Date());
            mLastFinishTime = calendar.getTimeInMillis();

            viewBinding.llTime.setVisibility(View.GONE);
            page = 0;
            viewBinding.refreshLayout.setRefreshing(true);
        } else if (v == viewBinding.ivTime) {
            // The time icon toggles the date panel: a second tap closes it.
            if (viewBinding.llTime.getVisibility() == View.VISIBLE) {
                viewBinding.llTime.setVisibility(View.GONE);
                return;
            }
            showDateRangDialog();
        } else if (v == viewBinding.clShipmentTo) {
            showShipmentToDialog();
        } else if (v == viewBinding.clStore) {
            // The first tap fetches storehouses and shows progress, and the list observer then
            // opens the dropdown. Later taps reuse storeList and pass null.
            if (storeList == null) {
                showProgress();
                searchDrugViewModel.getStorehouseList();
            } else {
                showStoreDialog(null);
            }
        }
    }


    private void showStoreDialog(List<WareHourse> list) {
        // Tapping the storehouse header while its own dropdown is open closes it instead of
        // reopening it.
        if (viewBinding.clProvider.getVisibility() == View.VISIBLE && opType == 0) {
            hideTopList();
            return;
        }
        // list must be non-null here. That holds because onClick passes null only after storeList
        // exists.
        if (storeList == null) {
            storeList = new ArrayList<>();
            for (WareHourse wareHourse : list) {
                ClinicProvider clinicProvider = new ClinicProvider();
                clinicProvider.ProviderName = wareHourse.StorehouseName;
                storeList.add(clinicProvider);
            }
            wareList = list;
            storeList.get(0).isSel = true;
        } else {
            // Marks the remembered storehouse again. The item click handler has already cleared
            // the marks on the other entries.
            storeList.get(storeIndex).isSel = true;
        }

        recordProviderAdapter.setDataList(storeList);
        viewBinding.clProvider.setVisibility(View.VISIBLE);
        switchTitleStatus(viewBinding.tvStoreHouse, viewBinding.ivArrow11, true);
        switchTitleStatus(viewBinding.tvShipmentType, viewBinding.ivArrow1, false);
        opType = 0;
    }

    private void showShipmentToDialog() {
        // Tapping the type header while the type dropdown is open closes it.
        if (viewBinding.clProvider.getVisibility() == View.VISIBLE && opType == 1) {
            hideTopList();
            return;
        }
        // Built once. The "all" entry starts selected, and each id is its WareOperateType constant
        // formatted as a decimal string.
        if (shipmentToList == null) {
            shipmentToList = new ArrayList<>();
            ClinicProvider all = new ClinicProvider();
            all.ProviderName = "全部";
            all.id = String.format("%d", WareOperateType.All);
            all.isSel = true;
            shipmentToList.add(all);
            ClinicProvider breakageOutbound = new ClinicProvider();
            breakageOutbound.ProviderName = "报损出库";
            breakageOutbound.id = String.format("%d", WareOperateType.Loss);
            shipmentToList.add(breakageOutbound);
            ClinicProvider returnOutbound = new ClinicProvider();
            returnOutbound.ProviderName = "退货出库";
            returnOutbound.id = String.format("%d", WareOperateType.ReturnOutbound);
            shipmentToList.add(returnOutbound);
            ClinicProvider transferCargoOutbound = new ClinicProvider();
            transferCargoOutbound.ProviderName = "调货出库";
            transferCargoOutbound.id = String.format("%d", WareOperateType.TransferCargoOutbound);
            shipmentToList.add(transferCargoOutbound);

            ClinicProvider transferOutbound = new ClinicProvider();
            transferOutbound.ProviderName = "调拨出库";
            transferOutbound.id = String.format("%d", WareOperateType.TransferOutbound);
            shipmentToList.add(transferOutbound);
        }
        recordProviderAdapter.setDataList(shipmentToList);
        viewBinding.clProvider.setVisibility(View.VISIBLE);
        switchTitleStatus(viewBinding.tvShipmentType, viewBinding.ivArrow1, true);
        switchTitleStatus(viewBinding.tvStoreHouse, viewBinding.ivArrow11, false);
        opType = 1;
    }

    private void showDateRangDialog() {
        viewBinding.llTime.setVisibility(View.VISIBLE);
    }

    /**
     * 确定按钮
     */
    private void onSureClicked() {
        // clear() wipes every field first, so only the picker's values count. The picker's month
        // is 1-based, so 1 is subtracted for Calendar's 0-based months. The end keeps only year,
        // month and day, and requestData later reduces both bounds to their dates anyway.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, timeWheel.getCurrentYear());
        calendar.set(Calendar.MONTH, timeWheel.getCurrentMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, timeWheel.getCurrentDay());
        calendar.set(Calendar.HOUR_OF_DAY, timeWheel.getCurrentHour());
        calendar.set(Calendar.MINUTE, timeWheel.getCurrentMinute());
        mLastTime = calendar.getTimeInMillis();

        Calendar finishCalendar = Calendar.getInstance();
        finishCalendar.clear();
        finishCalendar.set(Calendar.YEAR, timeWheel.getCurrentFinishYear());
        finishCalendar.set(Calendar.MONTH, timeWheel.getCurrentFinishMonth() - 1);
        finishCalendar.set(Calendar.DAY_OF_MONTH, timeWheel.getCurrentFinishDay());
        mLastFinishTime = finishCalendar.getTimeInMillis();

        viewBinding.llTime.setVisibility(View.GONE);
    }

    /**
     * A selected header gets blue text and its arrow turns to 180 degrees; an unselected one gets
     * grey text and its arrow returns to 0. The tint is applied to the arrow's current drawable.
     */
    private void switchTitleStatus(TextView textView, ImageView imageView, boolean isSelect) {
        if (isSelect) {
            textView.setTextColor(Color.parseColor("#2480F1"));
            imageView.animate().rotation(180);
            imageView.setImageDrawable(SkxDrawableHelper.tintDrawable(imageView.getDrawable(), Color.parseColor("#2480F1")));
            textView.setSelected(true);
        } else {
            textView.setTextColor(Color.parseColor("#999999"));
            imageView.animate().rotation(0);
            imageView.setImageDrawable(SkxDrawableHelper.tintDrawable(imageView.getDrawable(), Color.parseColor("#A0A0A0")));
            textView.setSelected(false);
        }
    }

    /**
     * Closes the dropdown and marks both filter headers as unselected.
     */
    private void hideTopList() {
        viewBinding.clProvider.setVisibility(View.GONE);
        switchTitleStatus(viewBinding.tvShipmentType, viewBinding.ivArrow1, false);
        switchTitleStatus(viewBinding.tvStoreHouse, viewBinding.ivArrow11, false);
    }
}
