/*
 * Shows a paged list of inbound warehouse records, filtered by store, provider, operation type,
 * check status and date range, and opens a detail screen for a tapped record. The four filter
 * lists share one dropdown RecyclerView. recordOpType records which list is showing, so a tap on a
 * row updates the matching filter field, and tapping the same header again closes the dropdown.
 * Any filter change, date confirm or reset, or pull-to-refresh sets page to 0 and calls
 * requestData, which sends every filter field to WarehousingListViewModel. Its LiveData observer
 * then replaces or extends the adapter data depending on page. Results returned from the detail
 * screen remove or update the matching row in place, without reloading.
 */
package com.torvodex.yizhida.activity.warehousing;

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
import com.torvodex.yizhida.activity.warehousing.adapter.RecordProviderAdapter;
import com.torvodex.yizhida.activity.warehousing.adapter.WarehousingRecordAdapter;
import com.torvodex.yizhida.activity.warehousing.annotation.WareHosingRecordCheckStatus;
import com.torvodex.yizhida.activity.warehousing.annotation.WareHosingRecordOPType;
import com.torvodex.yizhida.activity.warehousing.viewmodel.ClinicProvider;
import com.torvodex.yizhida.activity.warehousing.viewmodel.WarehousingListViewModel;
import com.torvodex.yizhida.api.bean.DrugOperateWarehouse;
import com.torvodex.yizhida.bean.WareHourse;
import com.torvodex.yizhida.databinding.ActivityWareHousingRecordBinding;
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

public class WareHousingRecordActivity extends BaseViewBindingActivity<ActivityWareHousingRecordBinding> implements View.OnClickListener {

    /**
     * Request code for the detail screen; onActivityResult acts only on results that carry this
     * code.
     */
    public static int FROM_DETAIL_REQUEST = 233;

    /**
     * An empty string means no provider filter; choosing the "全部" row sets it back to empty.
     */
    public String provider = "";       // 选中的 根据供应条件过滤
    /**
     * The initial "-1" equals the id given to the "全部" row that showStoreDialog prepends, so the
     * default and that row send the same store filter.
     */
    public String storeId = "-1";       // 选中的 根据仓库 id 条件过滤
    /**
     * Zero-based page sent by requestData; when a result arrives with page 0, the observer clears
     * the list before adding rows.
     */
    int page;
    boolean loadingMore;                // a load-more page is on its way; only its failure rolls page back
    SearchDrugViewModel searchDrugViewModel;
    WarehousingListViewModel viewModel;
    List<ClinicProvider> storeList;      // 仓库
    List<ClinicProvider> typeList;      // 类型
    List<ClinicProvider> statusList;      // 状态
    /**
     * Cached provider rows with a "全部" row at index 0; null until the first provider response
     * arrives.
     */
    List<ClinicProvider> providerItemList;      // api list
    /**
     * Lines up index for index with storeList, since both come from the same list after "全部" is
     * inserted, so a dropdown position finds its StorehouseID here.
     */
    List<WareHourse> wareList;          // 仓库
    /**
     * Position of the provider row chosen last, used when a different provider row is picked.
     */
    int lastProviderIndex;
    private WarehousingRecordAdapter recordAdapter;
    private RecordProviderAdapter recordProviderAdapter;
    /**
     * 0 仓库条目  1 供应商选择条目  2 类型 3 状态
     */
    private int recordOpType = WareHosingRecordOPType.NONE;
    private int opType = 0;     // 0 全部 1 采购入库 12 盘盈入库 20 退货入库 14 调拨入库
    private int checkStatus = 0;     // -1 驳回 0 全部 4 已提交 8 已审核
    /**
     * Start of the date range in milliseconds; initView moves it to the same day in 2015, so the
     * default range runs from then until now.
     */
    private long mLastTime = System.currentTimeMillis();
    /**
     * End of the date range; defaults to the moment the activity was created.
     */
    private long mLastFinishTime = System.currentTimeMillis();
    /**
     * storeIndex lets showStoreDialog re-mark the chosen row when the cached store list reopens;
     * statusIndex and typeIndex are recorded the same way on selection.
     */
    int storeIndex = 0;
    int statusIndex = 0;
    int typeIndex = 0;

    /**
     * 监听滑动事件
     */
    float scrollX, scrollY;

    @Override
    public ActivityWareHousingRecordBinding getViewBinding() {
        return ActivityWareHousingRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        {
            // Default start: today's month and day with the year set to 2015. The clear() that
            // follows only resets this local Calendar.
            Calendar timeCal = Calendar.getInstance();
            timeCal.setTime(new Date());
            timeCal.set(Calendar.YEAR, 2015);
            mLastTime = timeCal.getTimeInMillis();

            timeCal.clear();
        }
        recordAdapter = new WarehousingRecordAdapter(this);
        // The record adapter is wrapped so the item click listener can be attached to the list.
        LuRecyclerViewAdapter adapter = new LuRecyclerViewAdapter(recordAdapter);
        adapter.setOnItemClickListener((view, position) -> {
            // The position indexes recordAdapter's own data list directly.
            DrugOperateWarehouse item = recordAdapter.getDataList().get(position);
            int autoId = item.AutoID;
            boolean canReturn = item.CanReturn;

            // Passes the record id, its CanReturn flag and its OperateType. The screen is started
            // for a result so onActivityResult can update this row afterwards.
            Intent intent = new Intent(getContext(), WareHousingRecordDetailActivity.class);
            intent.putExtra("autoId", autoId);
            intent.putExtra("canReturn", canReturn);
            intent.putExtra("type", item.OperateType);
            startActivityForResult(intent, FROM_DETAIL_REQUEST);
        });
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rv.setAdapter(adapter);
        // page is raised before the request and loadingMore is set, so a failure can roll it back.
        // Example: loading page 2 fails, the error observer sets page back to 1, and the next
        // scroll asks for page 2 again.
        viewBinding.rv.setOnLoadMoreListener(() -> {
            page++;
            loadingMore = true;
            requestData();
        });
        // Pull-to-refresh restarts at page 0 and does not set loadingMore, so a failed refresh
        // leaves page at 0.
        PullToRefreshUtils.initSuperSwipeRefreshLayout(this, viewBinding.refreshLayout, () -> {
            page = 0;
            requestData();
        });

        viewBinding.ilTitleBar.tvTitle.setText("入库记录");
        viewBinding.ilTitleBar.tvBack.setOnClickListener(this::onClick);
        viewBinding.ivTime.setOnClickListener(this::onClick);
        viewBinding.clP.setOnClickListener(this::onClick);
        viewBinding.clProvider.setOnClickListener(this::onClick);
        viewBinding.clStore.setOnClickListener(this::onClick);
        viewBinding.clSmall.setOnClickListener(this::onClick);
        recordProviderAdapter = new RecordProviderAdapter(this);
        viewBinding.rvProvider.setLayoutManager(new LinearLayoutManager(this));
        LRecyclerViewAdapter mLrcListAdapter = new LRecyclerViewAdapter(recordProviderAdapter);
        // One click handler serves all four filter lists; recordOpType decides which filter the
        // tapped row sets.
        mLrcListAdapter.setOnItemClickListener((view, position) -> {
            ClinicProvider clinicProvider = recordProviderAdapter.getDataList().get(position);
            clinicProvider.isSel = true;
            // Leaves only the tapped row marked selected in whichever list is showing.
            for (ClinicProvider c : recordProviderAdapter.getDataList()) {
                if (c != clinicProvider) {
                    c.isSel = false;
                } else {
                    c.isSel = true;
                }
            }
            if (recordOpType == WareHosingRecordOPType.STORE) {
                // position counts the prepended "全部" row, which wareList holds too, so position 0
                // yields "-1".
                storeId = wareList.get(position).StorehouseID;
                storeIndex = position;
                viewBinding.tvStore.setText(clinicProvider.ProviderName);
                switchProviderTitleStatus(viewBinding.tvStore, viewBinding.ivArrow13, false);
            } else if (recordOpType == WareHosingRecordOPType.PROVIDER) {
                // The "全部" row clears the provider filter; the header then falls back to the "供应商"
                // label.
                if (clinicProvider.ProviderName.equals("全部")) {
                    provider = "";
                } else {
                    provider = clinicProvider.ProviderName;
                }
                if (lastProviderIndex != position) {
                    recordProviderAdapter.getDataList().get(lastProviderIndex).isSel = false;
                }
                lastProviderIndex = position;
                switchProviderTitleStatus(viewBinding.tvProvider, viewBinding.ivArrow3, false);
                viewBinding.tvProvider.setText(TextUtils.isEmpty(provider) ? "供应商" : provider);
            } else if (recordOpType == WareHosingRecordOPType.TYPE) {
                // The ids were built with String.format("%d") in showTypeDialog and
                // showStatusDialog, so parseInt gets the code back, e.g. "20" becomes 20.
                opType = Integer.parseInt(clinicProvider.id);
                typeIndex = position;
                viewBinding.tvLarge.setText(clinicProvider.ProviderName);
                switchProviderTitleStatus(viewBinding.tvLarge, viewBinding.ivArrow1, false);
            } else if (recordOpType == WareHosingRecordOPType.STATUS) {
                checkStatus = Integer.parseInt(clinicProvider.id);
                statusIndex = position;
                viewBinding.tvSmall.setText(clinicProvider.ProviderName);
                switchProviderTitleStatus(viewBinding.tvSmall, viewBinding.ivArrow, false);
            }
            // Each branch above has already reset its own header style, so only the dropdown is
            // hidden here.
            viewBinding.clProvider.setVisibility(View.GONE);
            recordProviderAdapter.notifyDataSetChanged();
            // Any filter change reloads from the first page with the progress indicator shown.
            page = 0;
            showProgress();
            requestData();
        });
        viewBinding.rvProvider.setAdapter(mLrcListAdapter);
        viewBinding.rvProvider.setLoadMoreEnabled(false);
        viewBinding.rvProvider.setPullRefreshEnabled(false);
        // A tap on the dropdown list closes it: both fingers-down and fingers-up must fall within
        // 5 px on each axis, and the view must have a non-zero id. Returning false leaves the
        // event unconsumed, so the list still handles it.
        viewBinding.rvProvider.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = event.getX();
                scrollY = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v.getId() != 0) {
                    if ((Math.abs(scrollX - event.getX()) <= 5) && (Math.abs(scrollY - event.getY()) <= 5)) {
                        hideTopList();
                    }
                }
            }
            return false;
        });
        // Year/month/day wheel attached to the R.id.cl view; onSureClicked reads both the start
        // and the finish values from it.
        ScrollerConfig config = new ScrollerConfig();
        config.mType = Type.YEAR_MONTH_DAY;
        timeWheel = new TimeWheel(findViewById(R.id.cl), config);
        viewBinding.tvReset.setOnClickListener(this);
        viewBinding.tvConfirm.setOnClickListener(this);
        viewBinding.llTime.setOnClickListener(this);
        viewBinding.clLarge.setOnClickListener(this);

        // The view models must exist before the first requestData, because requestData calls
        // viewModel.
        initViewModel();
        requestData();
        getLoadingDialog().show();
    }

    private void initViewModel() {
        searchDrugViewModel = new ViewModelProvider(this).get(SearchDrugViewModel.class);

        // The store list loaded by searchDrugViewModel.getStorehouseList opens the store dropdown.
        searchDrugViewModel.getListLiveDate().observe(this, wareHourses -> {
            hideProgress();
            showStoreDialog(wareHourses);
        });
        searchDrugViewModel.errorLiveData.observe(this, s -> {
            hideProgress();
            if (!TextUtils.isEmpty(s)) {
                ToastUtil.showCenter(WareHousingRecordActivity.this, s);
            }
        });
        viewModel = new ViewModelProvider(this).get(WarehousingListViewModel.class);
        // Success path: clears loadingMore so a later error does not roll page back, and stops the
        // pull-to-refresh spinner.
        viewModel.operateWarehouseListLiveData.observe(this, drugOperateWarehouses -> {
            hideProgress();
            loadingMore = false;
            // Stores the current time as a string tag on the refresh layout each time a load
            // finishes.
            viewBinding.refreshLayout.setTag(System.currentTimeMillis() + "");
            viewBinding.refreshLayout.setRefreshing(false);
            // On the first page, old rows are dropped and the no-more state is reset, so load-more
            // works again after a refresh or filter change.
            if (page == 0) {
                recordAdapter.clear();
                viewBinding.rv.setNoMore(false);
            }
            recordAdapter.addAll(drugOperateWarehouses);
            // Only an empty page after the first marks the end of the list; an empty first page
            // shows the empty view instead.
            if (page != 0 && drugOperateWarehouses.isEmpty()) {
                viewBinding.rv.setNoMore(true);
            }
            // Ends the list's loading state with the value 20, the same value the error path uses.
            viewBinding.rv.refreshComplete(20);
            if (page == 0 && recordAdapter.getDataList().isEmpty()) {
                viewBinding.lltEmpty.setVisibility(View.VISIBLE);
            } else {
                viewBinding.lltEmpty.setVisibility(View.GONE);
            }
        });
        viewModel.errorLiveData.observe(this, s -> {
            viewBinding.refreshLayout.setTag(System.currentTimeMillis() + "");
            viewBinding.refreshLayout.setRefreshing(false);
            // Only a failed load-more undoes its page++; a failed refresh or filter request keeps
            // page at 0.
            if (loadingMore) {
                loadingMore = false;
                page--;
            }
            viewBinding.rv.refreshComplete(20);
            hideProgress();
            ToastUtil.showCenter(WareHousingRecordActivity.this, s);
        });

        // Provider list requested by the clP tap in onClick; it opens the provider dropdown.
        viewModel.clinicProviderListLiveData.observe(this, clinicProviders -> {
            hideProgress();
            showProviderListDialog(clinicProviders);
        });
    }

    private void showStoreDialog(List<WareHourse> wareHourses) {
        // Tapping the store header while the store list is open just closes it.
        if (viewBinding.clProvider.getVisibility() == View.VISIBLE && recordOpType == WareHosingRecordOPType.STORE) {
            hideTopList();
            return;
        }
        // First call: the server list gets a "全部" row with id "-1" inserted at index 0 (this
        // changes the passed list). It is turned into name-only rows and kept as wareList for id
        // lookup. Later calls pass null, which works only because storeList is then already built.
        if (storeList == null) {
            wareHourses.add(0, new WareHourse("全部", "-1"));
            storeList = new ArrayList<>();
            for (WareHourse wareHourse : wareHourses) {
                ClinicProvider provider = new ClinicProvider();
                provider.ProviderName = wareHourse.StorehouseName;
                storeList.add(provider);
            }
            wareList = wareHourses;
            storeList.get(0).isSel = true;
        } else {
            // Reopening re-marks the row at storeIndex, the last store chosen.
            storeList.get(storeIndex).isSel = true;
        }
        recordProviderAdapter.setDataList(storeList);
        viewBinding.clProvider.setVisibility(View.VISIBLE);
        switchProviderTitleStatus(viewBinding.tvProvider, viewBinding.ivArrow3, false);
        switchProviderTitleStatus(viewBinding.tvLarge, viewBinding.ivArrow1, false);
        switchProviderTitleStatus(viewBinding.tvSmall, viewBinding.ivArrow, false);
        // Only the store header is drawn as open; the other three are drawn closed.
        switchProviderTitleStatus(viewBinding.tvStore, viewBinding.ivArrow13, true);
        recordOpType = WareHosingRecordOPType.STORE;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the binding's fields.
        if (v == viewBinding.ilTitleBar.tvBack) {
            finish();
        } else if (v == viewBinding.ivTime) {
            if (viewBinding.llTime.getVisibility() == View.VISIBLE) {
                viewBinding.llTime.setVisibility(View.GONE);
            } else {
                showDateRangDialog();
            }
        } else if (v == viewBinding.clP) {
            // Providers are fetched once. Later taps pass null because providerItemList is already
            // cached, and showProviderListDialog reads the argument only when building that cache.
            if (providerItemList == null) {
                getLoadingDialog().show();
                viewModel.getClinicProvider(WareHousingRecordActivity.this, getMedicalApplication().getClinic().getClinicID());
            } else {
                showProviderListDialog(null);
            }
        } else if (v == viewBinding.clProvider) {
            hideTopList();
        } else if (v == viewBinding.clLarge) {
            showTypeDialog();
        } else if (v == viewBinding.clSmall) {
            showStatusDialog();
        } else if (v == viewBinding.tvReset) {
            // Reset restores the default range, the same day in 2015 up to now, hides the date
            // panel and reloads from page 0.
            Calendar timeCal = Calendar.getInstance();
            timeCal.setTime(new Date());
            timeCal.set(Calendar.YEAR, 2015);
            mLastTime = timeCal.getTimeInMillis();

            timeCal.clear();
            timeCal.setTime(new Date());
            mLastFinishTime = timeCal.getTimeInMillis();
            viewBinding.llTime.setVisibility(View.GONE);
            page = 0;
            showProgress();
            requestData();
        } else if (v == viewBinding.tvConfirm) {
            viewBinding.llTime.setVisibility(View.GONE);
            // The wheel values must be copied into mLastTime and mLastFinishTime before
            // requestData reads them.
            onSureClicked();
            page = 0;
            showProgress();
            requestData();
        } else if (v == viewBinding.llTime) {
            viewBinding.llTime.setVisibility(View.GONE);
        } else if(v == viewBinding.clStore) {
            // Stores use the same cache-once pattern, through searchDrugViewModel.
            if (storeList == null) {
                showProgress();
                searchDrugViewModel.getStorehouseList();
            } else {
                showStoreDialog(null);
            }
        }
    }

    public void requestData() {
        // Both ends are formatted as date strings; requestData appends 00:00:00 to the start and
        // 23:59:59 to the end, so the end day is included in full.
        String start = DateUtils.getYearMonthDayWithDash(new Date(mLastTime));
        String end = DateUtils.getYearMonthDayWithDash(new Date(mLastFinishTime));
        viewModel.getWareHousingRecord(getContext(), provider, start + " 00:00:00", end + " 23:59:59", page, storeId, checkStatus, opType);
    }

    /**
     * 供应商
     */
    private void showProviderListDialog(List<ClinicProvider> clinicProviders) {
        // Tapping the provider header while the provider list is open just closes it.
        if (viewBinding.clProvider.getVisibility() == View.VISIBLE && recordOpType == WareHosingRecordOPType.PROVIDER) {
            hideTopList();
            return;
        }
        // Built once, with a "全部" row selected by default at index 0, so clinicProviders must be
        // non-null on the first call.
        if (providerItemList == null) {
            providerItemList = new ArrayList<>();
            ClinicProvider all = new ClinicProvider();
            all.ProviderName = "全部";
            all.isSel = true;
            providerItemList.add(all);
            providerItemList.addAll(clinicProviders);
        }
        recordProviderAdapter.setDataList(providerItemList);
        viewBinding.clProvider.setVisibility(View.VISIBLE);
        switchProviderTitleStatus(viewBinding.tvProvider, viewBinding.ivArrow3, true);
        switchProviderTitleStatus(viewBinding.tvLarge, viewBinding.ivArrow1, false);
        switchProviderTitleStatus(viewBinding.tvSmall, viewBinding.ivArrow, false);
        switchProviderTitleStatus(viewBinding.tvStore, viewBinding.ivArrow13, false);
        recordOpType = WareHosingRecordOPType.PROVIDER;
    }

    /**
     * 状态
     */
    private void showStatusDialog() {
        // Built once, in this order: all, audited, submitted, rejected. The ids come from
        // WareHosingRecordCheckStatus constants and are parsed back in the row click handler.
        if (viewBinding.clProvider.getVisibility() == View.VISIBLE && recordOpType == WareHosingRecordOPType.STATUS) {
            hideTopList();
            return;
        }
        if (statusList == null) {
            statusList = new ArrayList<>();
            ClinicProvider all = new ClinicProvider();
            all.ProviderName = "全部状态";
            all.id = String.format("%d", WareHosingRecordCheckStatus.ALL);
            all.isSel = true;
            statusList.add(all);
            ClinicProvider audit = new ClinicProvider();
            audit.ProviderName = "已审核";
            audit.id = String.format("%d", WareHosingRecordCheckStatus.AUDITED);
            statusList.add(audit);
            ClinicProvider submit = new ClinicProvider();
            submit.ProviderName = "已提交";
            submit.id = String.format("%d", WareHosingRecordCheckStatus.SUBMITTED);
            statusList.add(submit);
            ClinicProvider refuse = new ClinicProvider();
            refuse.ProviderName = "已驳回";
            refuse.id = String.format("%d", WareHosingRecordCheckStatus.REJECTED);
            statusList.add(refuse);
        }
        recordProviderAdapter.setDataList(statusList);
        viewBinding.clProvider.setVisibility(View.VISIBLE);
        switchProviderTitleStatus(viewBinding.tvProvider, viewBinding.ivArrow3, false);
        switchProviderTitleStatus(viewBinding.tvLarge, viewBinding.ivArrow1, false);
        switchProviderTitleStatus(viewBinding.tvSmall, viewBinding.ivArrow, true);
        switchProviderTitleStatus(viewBinding.tvStore, viewBinding.ivArrow13, false);
        recordOpType = WareHosingRecordOPType.STATUS;
    }

    /**
     * 类型
     */
    private void showTypeDialog() {
        if (viewBinding.clProvider.getVisibility() == View.VISIBLE && recordOpType == WareHosingRecordOPType.TYPE) {
            hideTopList();
            return;
        }
        // Built once with type codes 0, 1, 20, 12 and 14, matching the codes listed on opType; 0
        // is the "全部类型" row.
        if (typeList == null) {
            typeList = new ArrayList<>();
            ClinicProvider all = new ClinicProvider();
            all.ProviderName = "全部类型";
            all.id = String.format("%d", 0);
            all.isSel = true;
            typeList.add(all);
            ClinicProvider purchase = new ClinicProvider();
            purchase.ProviderName = "采购入库";
            purchase.id = String.format("%d", 1);
            typeList.add(purchase);
            ClinicProvider returnInbound = new ClinicProvider();
            returnInbound.ProviderName = "退货入库";
            returnInbound.id = String.format("%d", 20);
            typeList.add(returnInbound);
            ClinicProvider surplusInbound = new ClinicProvider();
            surplusInbound.ProviderName = "盘盈入库";
            surplusInbound.id = String.format("%d", 12);
            typeList.add(surplusInbound);
            ClinicProvider transferInbound = new ClinicProvider();
            transferInbound.ProviderName = "调拨入库";
            transferInbound.id = String.format("%d", 14);
            typeList.add(transferInbound);
        }
        recordProviderAdapter.setDataList(typeList);
        viewBinding.clProvider.setVisibility(View.VISIBLE);
        switchProviderTitleStatus(viewBinding.tvProvider, viewBinding.ivArrow3, false);
        switchProviderTitleStatus(viewBinding.tvLarge, viewBinding.ivArrow1, true);
        switchProviderTitleStatus(viewBinding.tvSmall, viewBinding.ivArrow, false);
        switchProviderTitleStatus(viewBinding.tvStore, viewBinding.ivArrow13, false);
        recordOpType = WareHosingRecordOPType.TYPE;
    }

    /**
     * 设置标题展开或收起时的样式
     */
    private void switchProviderTitleStatus(TextView tv, ImageView image, boolean open) {
        // Open: colored text, arrow animated to 180 degrees and tinted the same color. Closed:
        // grey text, arrow back to 0 degrees. setSelected mirrors the state.
        if (open) {
            tv.setTextColor(Color.parseColor("#2480F1"));
            image.animate().rotation(180);
            image.setImageDrawable(SkxDrawableHelper
                    .tintDrawable(image.getDrawable(), Color.parseColor("#2480F1")));
            tv.setSelected(true);
        } else {
            tv.setTextColor(Color.parseColor("#999999"));
            image.animate().rotation(0);
            image.setImageDrawable(SkxDrawableHelper
                    .tintDrawable(image.getDrawable(), Color.parseColor("#A0A0A0")));
            tv.setSelected(false);
        }
    }

    /**
     * 选择日期范围
     */
    private void showDateRangDialog() {
        // Only shows the panel; its TimeWheel is created in initView and read in onSureClicked.
        viewBinding.llTime.setVisibility(View.VISIBLE);
    }

    private TimeWheel timeWheel;

    /**
     * clear() zeroes the seconds and milliseconds first. The wheel month is 1-based and Calendar's
     * is 0-based, so 3 becomes 2 (MARCH). The start keeps the wheel's hour and minute.
     */
    private void onSureClicked() {
        Calendar timeCal = Calendar.getInstance();
        timeCal.clear();
        timeCal.set(Calendar.YEAR, timeWheel.getCurrentYear());
        timeCal.set(Calendar.MONTH, (timeWheel.getCurrentMonth() - 1));
        timeCal.set(Calendar.DAY_OF_MONTH, timeWheel.getCurrentDay());
        timeCal.set(Calendar.HOUR_OF_DAY, timeWheel.getCurrentHour());
        timeCal.set(Calendar.MINUTE, timeWheel.getCurrentMinute());
        mLastTime = timeCal.getTimeInMillis();

        // 结束时间
        Calendar finishTimeCal = Calendar.getInstance();
        // The end keeps only the date, at midnight; requestData later appends 23:59:59 to it.
        finishTimeCal.clear();
        finishTimeCal.set(Calendar.YEAR, timeWheel.getCurrentFinishYear());
        finishTimeCal.set(Calendar.MONTH, timeWheel.getCurrentFinishMonth() - 1);
        finishTimeCal.set(Calendar.DAY_OF_MONTH, timeWheel.getCurrentFinishDay());
        mLastFinishTime = finishTimeCal.getTimeInMillis();
        viewBinding.llTime.setVisibility(View.GONE);
    }

    /**
     * Leaves recordOpType unchanged; the show methods decide whether to toggle by the dropdown's
     * visibility together with recordOpType.
     */
    private void hideTopList() {
        viewBinding.clProvider.setVisibility(View.GONE);
        switchProviderTitleStatus(viewBinding.tvProvider, viewBinding.ivArrow3, false);
        switchProviderTitleStatus(viewBinding.tvLarge, viewBinding.ivArrow1, false);
        switchProviderTitleStatus(viewBinding.tvSmall, viewBinding.ivArrow, false);
        switchProviderTitleStatus(viewBinding.tvStore, viewBinding.ivArrow13, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK removes the row whose AutoID matches the "autoID" extra. Code 33 sets that
        // row's CanReturn to false and 22 sets it to true. With no match, nothing changes.
        if (requestCode == FROM_DETAIL_REQUEST && resultCode == RESULT_OK) {
            int autoId = data.getIntExtra("autoID", -1);
            for (DrugOperateWarehouse recordItem : recordAdapter.getDataList()) {
                if (recordItem.AutoID == autoId) {
                    // The row is removed by index, and the break right after stops the for-each
                    // from going on over the changed list.
                    int indexOf = recordAdapter.getDataList().indexOf(recordItem);
                    recordAdapter.remove(indexOf);
                    break;
                }
            }
        } else if (requestCode == FROM_DETAIL_REQUEST && resultCode == 33) {
            for (DrugOperateWarehouse recordItem : recordAdapter.getDataList()) {
                if (recordItem.AutoID == data.getIntExtra("autoID", -1)) {
                    recordItem.CanReturn = false;
                    break;
                }
            }
        } else if (requestCode == FROM_DETAIL_REQUEST && resultCode == 22) {
            for (DrugOperateWarehouse recordItem : recordAdapter.getDataList()) {
                if (recordItem.AutoID == data.getIntExtra("autoID", -1)) {
                    recordItem.CanReturn = true;
                    break;
                }
            }
        }
    }
}
