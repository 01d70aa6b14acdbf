/*
 * Shows a paged list of inventory batch records, filtered by storehouse, large category, small
 * category, supplier and a date range. Each filter has a dropdown panel whose header click opens
 * it and closes the others. Picking an item updates the matching filter field, resets page to 0
 * and calls requestData. Three ViewModels return results through LiveData observers, which fill
 * the adapters and end the refresh and load-more states. The shared page field is raised by
 * load-more and lowered again on error. Tapping a row opens a detail screen, and a RESULT_OK
 * return or a new intent reloads from page 0.
 */
package com.torvodex.yizhida.activity.inventory_batch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity;
import com.torvodex.yizhida.activity.inventory_batch.adapter.DrugTypeAdapter;
import com.torvodex.yizhida.activity.inventory_batch.adapter.InventoryBatchAdapter;
import com.torvodex.yizhida.activity.inventory_batch.adapter.SmallTypeAdapter;
import com.torvodex.yizhida.activity.inventory_batch.adapter.StoreTypeAdapter;
import com.torvodex.yizhida.activity.inventory_batch.model.InventoryBatchViewModel;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugByApprovalNoActivity;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugViewModel;
import com.torvodex.yizhida.activity.warehousing.adapter.RecordProviderAdapter;
import com.torvodex.yizhida.activity.warehousing.viewmodel.ClinicProvider;
import com.torvodex.yizhida.activity.warehousing.viewmodel.WarehousingListViewModel;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugTypeItem;
import com.torvodex.yizhida.bean.WareHourse;
import com.torvodex.yizhida.databinding.ActivityInventoryBatchBinding;
import com.torvodex.yizhida.enumobject.BarcodeFunctionEnum;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.PullToRefreshUtils;
import com.torvodex.yizhida.util.SkxDrawableHelper;
import com.torvodex.yizhida.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;

import org.wangchenlong.datescroller.widget.TimeWheel;
import org.wangchenlong.datescroller.widget.config.ScrollerConfig;
import org.wangchenlong.datescroller.widget.data.Type;

//库存批次
public class InventoryBatchActivity extends BaseViewBindingActivity<ActivityInventoryBatchBinding> implements View.OnClickListener {
    /**
     * Adapter for the storehouse dropdown. Its data list gets a leading "全部" entry with ID "-1",
     * added by the observer in initViewModel.
     */
    StoreTypeAdapter storeAdapter;
    private DrugTypeAdapter drugTypeAdapter;
    private SmallTypeAdapter smallTypeAdapter;
    private RecordProviderAdapter providerAdapter;
    private InventoryBatchAdapter inventoryBatchAdapter;

    private TimeWheel timeWheel;

    private SearchDrugViewModel searchDrugViewModel;

    /**
     * Large category code sent to getList. The click handler sets it from the chosen item's
     * getType(); it starts at 0.
     */
    int drugType = 0;//获取的大类别
    /**
     * Small category ID sent to getList. It is reset to 0 whenever the large category changes, and
     * otherwise set from the chosen item's getCategoryID().
     */
    int drugTypeSmall = 0;//获取的小类别
    /**
     * An empty string means no supplier filter. The "全部" entry sets it back to empty, and any
     * other entry stores its ProviderName.
     */
    public String providerName = "";//获取的供应商
    /**
     * Range bounds in epoch milliseconds. requestData uses only their date part, padded to the
     * start and end of the day.
     */
    private long mLastTime = System.currentTimeMillis();//选择的开始时间
    private long mLastFinishTime = System.currentTimeMillis();//选择的结束时间
    private InventoryBatchViewModel inventoryBatchViewModel;
    private WarehousingListViewModel warehousingListViewModel;

    /**
     * Position of the currently checked item. Each click handler uses it to uncheck the old item
     * before checking the new one. Starting at 0 matches the observers, which mark element 0 as
     * selected.
     */
    private int lastDrugTypeIndex = 0;//上次选中的大类别的位置
    private int lastSmallTypeIndex = 0;//上次选中的小类别的位置
    private int lastProviderIndex = 0;//上次选中的供应商的位置
    private int lastStoreTypeIndex = 0;//上次选中的库房的位置

    /**
     * Sent both to getList and to the search screen as "storeID".
     */
    String storehouseID = "-1";//库房id，-1表示全部

    /**
     * ACTION_DOWN coordinates shared by all four dropdown touch listeners. ACTION_UP compares
     * against them to tell a tap from a drag.
     */
    float scrollX, scrollY;//判断是否是点击事件
    /**
     * Zero-based page index. Page 0 replaces the list and later pages append to it.
     */
    int page;//分页

    @Override
    public ActivityInventoryBatchBinding getViewBinding() {
        return ActivityInventoryBatchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

        // The start date keeps today's month, day and time of day but with the year set to 2015,
        // so the default range runs from then until the moment the screen opens.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.set(Calendar.YEAR, 2015);
        mLastTime = c.getTimeInMillis();
        c.clear();

        ScrollerConfig conf = new ScrollerConfig();
        conf.mType = Type.YEAR_MONTH_DAY;
        // The wheel is attached to the view R.id.cl in year-month-day mode. onSureClicked reads
        // the chosen start and finish values back from it.
        timeWheel = new TimeWheel(findViewById(R.id.cl), conf);

        viewBinding.ilTime.tvReset.setOnClickListener(this);
        viewBinding.ilTime.tvConfirm.setOnClickListener(this);
        viewBinding.llTime.setOnClickListener(this);
        viewBinding.ilTime.tvConfirm.setOnClickListener(this);
        viewBinding.ilTime.tvReset.setOnClickListener(this);
        viewBinding.ilTitleBar.tvTitle.setText("库存批次");//标题名称
        viewBinding.ilTitleBar.tvBack.setOnClickListener(this);//返回
        viewBinding.ivTime.setOnClickListener(this);//时间选择
        viewBinding.ivSearch.setOnClickListener(this);//搜索
        viewBinding.clSmall.setOnClickListener(this);//小类别
        viewBinding.clLarge.setOnClickListener(this);//大类别
        viewBinding.clP.setOnClickListener(this);//供应商
        viewBinding.flLargeBg.setOnClickListener(this);
        viewBinding.clStore.setOnClickListener(this);//库房

        // Order matters here. The observers in initViewModel write into the adapters, so the
        // adapters must exist first. requestData needs inventoryBatchViewModel, which
        // initViewModel creates.
        initAdapter();
        initViewModel();
        requestData();
    }

    private void initViewModel() {
        //库房
        searchDrugViewModel = new ViewModelProvider(this).get(SearchDrugViewModel.class);
        // The "全部" entry with ID "-1" is inserted into the delivered list and checked. The guard
        // on an empty adapter means later emissions do not add the storehouses a second time.
        searchDrugViewModel.getListLiveDate().observe(this, list -> {
            if (storeAdapter.getDataList().isEmpty()) {
                list.add(0, new WareHourse("全部", "-1"));
                list.get(0).isSel = true;
                storeAdapter.addAll(list);
            }
        });
        // Starts the asynchronous storehouse fetch. The result arrives in the observer above.
        searchDrugViewModel.getStorehouseList();

        //批次
        inventoryBatchViewModel = new ViewModelProvider(this).get(InventoryBatchViewModel.class);
        //异常
        inventoryBatchViewModel.errorLiveData.observe(this, s -> {
            // On a failed list request, the page is rolled back so the next load-more asks for the
            // same page again. A failed first page stays at 0 instead of going negative.
            hideProgress();
            if (page > 0) {
                page--;
            }
            viewBinding.rv.refreshComplete(20);
            // The refresh layout gets a timestamp tag, the same as on success, and its spinner is
            // stopped.
            viewBinding.refreshLayout.setTag("" + System.currentTimeMillis());
            viewBinding.refreshLayout.setRefreshing(false);//取消刷新
            ToastUtil.showCenter(getContext(), s);
        });
        //供应商
        warehousingListViewModel = new ViewModelProvider(this).get(WarehousingListViewModel.class);
        warehousingListViewModel.errorLiveData.observe(this, s -> {
            hideProgress();
            ToastUtil.showCenter(getContext(), s);
        });
        // A "全部" entry is put in front of the suppliers. Only its ProviderName and isSel are set,
        // and the provider click handler maps it to an empty providerName.
        warehousingListViewModel.clinicProviderListLiveData.observe(this, list -> {
            ClinicProvider clinicProvider = new ClinicProvider();
            clinicProvider.ProviderName = "全部";
            clinicProvider.isSel = true;
            list.add(0, clinicProvider);
            providerAdapter.addAll(list);
        });
        // Suppliers are requested for the clinic held by the application object.
        warehousingListViewModel.getClinicProvider(getContext(), getMedicalApplication().getClinic().getClinicID());
        //大类别
        inventoryBatchViewModel.drugTypeLiveData.observe(this, list -> {
            // Expects a non-empty list. Its first entry becomes the checked one, matching
            // lastDrugTypeIndex starting at 0.
            list.get(0).isSel = true;
            drugTypeAdapter.addAll(list);
        });
        //小类别
        inventoryBatchViewModel.smallTypeLiveData.observe(this, list -> {
            // The small list is cleared first because it reloads after every large category
            // change. Checking element 0 matches the reset of lastSmallTypeIndex in that handler.
            list.get(0).isSel = true;
            smallTypeAdapter.clear();
            smallTypeAdapter.addAll(list);
        });
        //数据
        inventoryBatchViewModel.drugListLiveData.observe(this, list -> {
            hideProgress();
            viewBinding.refreshLayout.setTag("" + System.currentTimeMillis());
            viewBinding.refreshLayout.setRefreshing(false);//取消刷新
            if (page == 0) {
                inventoryBatchAdapter.clear();
            }
            inventoryBatchAdapter.addAll(list);
            if (page != 0 && list.isEmpty()) {
                viewBinding.rv.setNoMore(true);
            } else {
                viewBinding.rv.setNoMore(false);
            }

            viewBinding.rv.refreshComplete(20);

            if (inventoryBatchAdapter.getDataList().isEmpty()) {
                viewBinding.lltEmpty.setVisibility(View.VISIBLE);
            } else {
                viewBinding.lltEmpty.setVisibility(View.GONE);
            }
        });
        // Loads the category lists at startup. Both codes are 0 at this point.
        inventoryBatchViewModel.getDrugType(getContext(), drugType);
        inventoryBatchViewModel.getSmallType(getContext(), drugTypeSmall);


    }


    private void initAdapter() {

        storeAdapter = new StoreTypeAdapter(this);
        LuRecyclerViewAdapter storeLuRecyclerViewAdapter = new LuRecyclerViewAdapter(storeAdapter);
        storeLuRecyclerViewAdapter.setOnItemClickListener((view, position) -> {

            // The click position is used directly as an index into the data list, the same as in
            // the other dropdown handlers.
            WareHourse wareHourse = storeAdapter.getDataList().get(position);
            //将之前选择库存恢复原样
            storeAdapter.getDataList().get(lastStoreTypeIndex).isSel = false;
            //设置库存text
            viewBinding.tvStore.setText(wareHourse.StorehouseName);
            //设置打钩
            wareHourse.isSel = true;
            // Steps in order: uncheck the old item, check the new one, store the new index and
            // storehouse ID, close the panel, reset the header, then reload from page 0.
            lastStoreTypeIndex = position;
            viewBinding.flStoreBg.setVisibility(View.GONE);
            storehouseID = wareHourse.StorehouseID;
            storeAdapter.notifyDataSetChanged();
            //设置标题样式
            switchTitleStatus(viewBinding.tvStore, viewBinding.ivArrow13, false);

            page = 0;
            showProgress();
            requestData();
        });
        viewBinding.rvStore.setAdapter(storeLuRecyclerViewAdapter);
        viewBinding.rvStore.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvStore.setLoadMoreEnabled(false);
        // A tap on the open list, with under 5 px of movement on each axis, clicks the header, and
        // the header toggles the panel. Returning false lets the list still scroll and receive
        // item clicks.
        viewBinding.rvStore.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = event.getX();//获取相对于view的X轴坐标
                scrollY = event.getY();//获取相对于view的Y轴坐标
            }
            /**触发的event的id*/
            int id = v.getId();
            if (event.getAction() == MotionEvent.ACTION_UP && id != 0) {
                if (Math.abs(scrollX - event.getX()) <= 5 && Math.abs(scrollY - event.getY()) <= 5) {
                    //手指几乎没有移动时视为点击，触发标题的点击事件
                    viewBinding.clStore.performClick();
                }
            }
            return false;
        });
        //通过适配器适配UI
        drugTypeAdapter = new DrugTypeAdapter(this);
        LRecyclerViewAdapter drugTypeLRecyclerViewAdapter = new LRecyclerViewAdapter(drugTypeAdapter);
        // A large category change also resets the small category, because small categories are
        // fetched per large category.
        drugTypeLRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            //将之前选择大类别恢复原样
            drugTypeAdapter.getDataList().get(lastDrugTypeIndex).isSel = false;
            //设置大类别text
            if (drugTypeAdapter.getDataList().get(position).getName().equals("全部")) {
                // The "全部" entry shows the generic "类别" label instead of its own name.
                viewBinding.tvLarge.setText("类别");
            } else {
                viewBinding.tvLarge.setText(drugTypeAdapter.getDataList().get(position).getName());
            }
            //设置调用接口的大类别的数字变量
            drugType = drugTypeAdapter.getDataList().get(position).getType();
            //设置打钩
            drugTypeAdapter.getDataList().get(position).isSel = true;
            //记录上此选择的位置
            lastDrugTypeIndex = position;
            //恢复小类别text
            viewBinding.tvSmall.setText("小类别");
            drugTypeAdapter.notifyDataSetChanged();
            viewBinding.flLargeBg.setVisibility(View.GONE);
            //设置标题样式
            switchTitleStatus(viewBinding.tvLarge, viewBinding.ivArrow1, false);

            //当点击大类别时，将数据恢复原样
            lastSmallTypeIndex = 0;//小类别的位置
            drugTypeSmall = 0;//调用接口的变量
            // The small category list is fetched again for the new drugType, without waiting for
            // it. requestData below already runs with drugTypeSmall at 0, meaning all small
            // categories.
            inventoryBatchViewModel.getSmallType(getContext(), drugType);

            //在网络返回前需要loading框，所以需要show loading框
            showProgress();
            //从第一页开始计数
            page = 0;
            //请求网络数据进行更新
            requestData();
        });
        viewBinding.rvLarge.setAdapter(drugTypeLRecyclerViewAdapter);
        viewBinding.rvLarge.setLayoutManager(new LinearLayoutManager(this));
        // The dropdown lists only show choices, so pull-to-refresh and load-more are turned off
        // for them.
        viewBinding.rvLarge.setPullRefreshEnabled(false);
        viewBinding.rvLarge.setLoadMoreEnabled(false);

        smallTypeAdapter = new SmallTypeAdapter(this);
        LRecyclerViewAdapter smallTypeLRecyclerViewAdapter = new LRecyclerViewAdapter(smallTypeAdapter);
        smallTypeLRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            smallTypeAdapter.getDataList().get(lastSmallTypeIndex).isSel = false;
            // The ID is taken before the label check, so the "全部" entry also sends its own
            // category ID.
            drugTypeSmall = smallTypeAdapter.getDataList().get(position).getCategoryID();//调用接口的变量
            smallTypeAdapter.getDataList().get(position).isSel = true;
            lastSmallTypeIndex = position;
            if (smallTypeAdapter.getDataList().get(position).getCategoryName().equals("全部")) {
                viewBinding.tvSmall.setText("小类别");
            } else {
                viewBinding.tvSmall.setText(smallTypeAdapter.getDataList().get(position).getCategoryName());
            }
            smallTypeAdapter.notifyDataSetChanged();
            viewBinding.flSmallBg.setVisibility(View.GONE);
            //设置标题样式
            switchTitleStatus(viewBinding.tvSmall, viewBinding.ivArrow, false);
            //在网络返回前需要loading框，所以需要show loading框
            showProgress();
            //小类别加载从第一页开始计数
            page = 0;
            //请求网络数据进行更新
            requestData();
        });
        viewBinding.rvSmall.setAdapter(smallTypeLRecyclerViewAdapter);
        viewBinding.rvSmall.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvSmall.setPullRefreshEnabled(false);
        viewBinding.rvSmall.setLoadMoreEnabled(false);

        providerAdapter = new RecordProviderAdapter(this);
        LRecyclerViewAdapter recordProviderLRecyclerViewAdapter = new LRecyclerViewAdapter(providerAdapter);
        recordProviderLRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            providerAdapter.getDataList().get(lastProviderIndex).isSel = false;
            providerAdapter.getDataList().get(position).isSel = true;
            lastProviderIndex = position;

            // Compares by name with "全部". This is how the entry added in the provider observer is
            // told apart from real suppliers.
            if (providerAdapter.getDataList().get(position).ProviderName.equals("全部")) {
                viewBinding.tvP.setText("供应商");
                providerName = "";
            } else {
                viewBinding.tvP.setText(providerAdapter.getDataList().get(position).ProviderName);
                providerName = providerAdapter.getDataList().get(position).ProviderName;
            }
            providerAdapter.notifyDataSetChanged();
            viewBinding.flProviderBg.setVisibility(View.GONE);
            //设置标题样式
            switchTitleStatus(viewBinding.tvP, viewBinding.ivArrow3, false);
            //在网络返回前需要loading框，所以需要show loading框
            showProgress();
            //从第一页开始计数
            page = 0;
            //请求网络数据进行更新
            requestData();
        });
        viewBinding.rvProvider.setAdapter(recordProviderLRecyclerViewAdapter);
        viewBinding.rvProvider.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvProvider.setPullRefreshEnabled(false);
        viewBinding.rvProvider.setLoadMoreEnabled(false);

        //数据
        inventoryBatchAdapter = new InventoryBatchAdapter(this);
        LuRecyclerViewAdapter inventoryBatchLuRecyclerViewAdapter = new LuRecyclerViewAdapter(inventoryBatchAdapter);
        inventoryBatchLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Sends the row's drug ID and inventory ID to the detail screen. Request code 10
                // is passed, but onActivityResult does not check it.
                Drug drug = inventoryBatchAdapter.getDataList().get(position);
                Intent nextIntent = new Intent(InventoryBatchActivity.this, InventoryInfoActivity.class);
                nextIntent.putExtra("drugID", drug.getDrugID());
                nextIntent.putExtra("inventoryID", drug.InventoryID);
                //打开明细界面，返回时根据结果刷新
                startActivityForResult(nextIntent, 10);
            }
        });
        viewBinding.rv.setAdapter(inventoryBatchLuRecyclerViewAdapter);
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        // page is raised before the request. The error observer lowers it again if the request
        // fails.
        viewBinding.rv.setOnLoadMoreListener(() -> {
            page++;
            requestData();
        });

        // A pull-to-refresh restarts at page 0. Unlike the filter changes, it shows no progress
        // dialog, because the refresh spinner is already visible.
        PullToRefreshUtils.initSuperSwipeRefreshLayout(this, viewBinding.refreshLayout, new PullToRefreshUtils.OnRefreshEvent() {
            @Override
            public void onRefresh() {
                page = 0;
                requestData();
            }
        });

        //点击下拉列表时收起对应的下拉框
        viewBinding.rvLarge.setOnTouchListener((view, motionEvent) -> {


            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = motionEvent.getX();//获取相对于view的X轴坐标
                scrollY = motionEvent.getY();//获取相对于view的Y轴坐标
            }
            /**触发的view的id*/
            int id = view.getId();
            if (motionEvent.getAction() == MotionEvent.ACTION_UP && id != 0) {
                if (Math.abs(scrollX - motionEvent.getX()) <= 5 && Math.abs(scrollY - motionEvent.getY()) <= 5) {
                    //手指几乎没有移动时视为点击，触发标题的点击事件
                    viewBinding.clLarge.performClick();
                }
            }
            return false;
        });


        // Same tap detection, but for the small category panel.
        viewBinding.rvSmall.setOnTouchListener((view, motionEvent) -> {

            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = motionEvent.getX();//获取相对于view的X轴坐标
                scrollY = motionEvent.getY();//获取相对于view的Y轴坐标
            }
            /**触发的view的id*/
            int id = view.getId();
            if (motionEvent.getAction() == MotionEvent.ACTION_UP && id != 0) {
                if (Math.abs(scrollX - motionEvent.getX()) <= 5 && Math.abs(scrollY - motionEvent.getY()) <= 5) {
                    //手指几乎没有移动时视为点击，触发标题的点击事件
                    viewBinding.clSmall.performClick();
                }
            }
            return false;
        });

        // Same tap detection, but for the supplier panel.
        viewBinding.rvProvider.setOnTouchListener((view, motionEvent) -> {

            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = motionEvent.getX();//获取相对于view的X轴坐标
                scrollY = motionEvent.getY();//获取相对于view的Y轴坐标
            }
            /**触发的view的id*/
            int id = view.getId();
            if (motionEvent.getAction() == MotionEvent.ACTION_UP && id != 0) {
                if (Math.abs(scrollX - motionEvent.getX()) <= 5 && Math.abs(scrollY - motionEvent.getY()) <= 5) {
                    //手指几乎没有移动时视为点击，触发标题的点击事件
                    viewBinding.clP.performClick();
                }
            }
            return false;
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by comparing the view reference with each bound view.
        if (v == viewBinding.ilTitleBar.tvBack) { //返回
            finish();
        } else if (v == viewBinding.ivSearch) { //搜索
            // The search screen receives the current storehouse filter and the inventory batch
            // barcode function.
            Intent intent = new Intent(InventoryBatchActivity.this, SearchDrugByApprovalNoActivity.class);
            intent.putExtra("storeID", storehouseID);
            intent.putExtra("barcode_scan_function", BarcodeFunctionEnum.INVENTORY_BATCH);
            startActivity(intent);
        } else if (v == viewBinding.ivTime) { //时间选择
            // The time icon toggles the date panel.
            if (viewBinding.llTime.getVisibility() == View.VISIBLE) {
                viewBinding.llTime.setVisibility(View.GONE);
            } else {
                showDateRangDialog();
            }
        } else if (v == viewBinding.clStore) { //库房
            // A panel opens only once its list has data. Opening one hides the other three and
            // resets their headers, so at most one dropdown is shown and highlighted at a time.
            if (!storeAdapter.getDataList().isEmpty()) {
                if (viewBinding.flStoreBg.getVisibility() == View.VISIBLE) {
                    viewBinding.flStoreBg.setVisibility(View.GONE);//那么就从visible变成gone（可见变不可见）
                    switchTitleStatus(viewBinding.tvStore, viewBinding.ivArrow13, false);//从选择变为没有选择打钩代码
                } else {
                    viewBinding.flLargeBg.setVisibility(View.GONE);//隐藏大类别灰色
                    viewBinding.flSmallBg.setVisibility(View.GONE);//隐藏小类别灰色
                    viewBinding.flProviderBg.setVisibility(View.GONE);//隐藏供应商灰色
                    viewBinding.flStoreBg.setVisibility(View.VISIBLE);//显示库房中的灰色
                    switchTitleStatus(viewBinding.tvLarge, viewBinding.ivArrow1, false);//将大类别这个按钮没有被选中的样子显示出来
                    switchTitleStatus(viewBinding.tvSmall, viewBinding.ivArrow, false);//将小类别这个按钮没有被选中的样子显示出来
                    switchTitleStatus(viewBinding.tvP, viewBinding.ivArrow3, false);//将供应商这个按钮没有被选中的样子显示出来
                    switchTitleStatus(viewBinding.tvStore, viewBinding.ivArrow13, true);//将库房按钮进入被选中的样子
                }
            }
        } else if (v == viewBinding.clLarge) { //大类别
            //判断对应类型里是否有数据，有数据才能操作
            if (!drugTypeAdapter.getDataList().isEmpty()) {
                if (viewBinding.flLargeBg.getVisibility() == View.VISIBLE) {
                    viewBinding.flLargeBg.setVisibility(View.GONE);
                    switchTitleStatus(viewBinding.tvLarge, viewBinding.ivArrow1, false);
                } else {
                    viewBinding.flLargeBg.setVisibility(View.VISIBLE);
                    viewBinding.flSmallBg.setVisibility(View.GONE);
                    viewBinding.flProviderBg.setVisibility(View.GONE);
                    viewBinding.flStoreBg.setVisibility(View.GONE);
                    switchTitleStatus(viewBinding.tvLarge, viewBinding.ivArrow1, true);
                    switchTitleStatus(viewBinding.tvSmall, viewBinding.ivArrow, false);
                    switchTitleStatus(viewBinding.tvP, viewBinding.ivArrow3, false);
                    switchTitleStatus(viewBinding.tvStore, viewBinding.ivArrow13, false);
                }
            }
        } else if (v == viewBinding.clSmall) {//小类别
            if (!smallTypeAdapter.getDataList().isEmpty()) {
                if (viewBinding.flSmallBg.getVisibility() == View.VISIBLE) {
                    viewBinding.flSmallBg.setVisibility(View.GONE);
                    switchTitleStatus(viewBinding.tvSmall, viewBinding.ivArrow, false);
                } else {
                    viewBinding.flLargeBg.setVisibility(View.GONE);
                    viewBinding.flSmallBg.setVisibility(View.VISIBLE);
                    viewBinding.flProviderBg.setVisibility(View.GONE);
                    viewBinding.flStoreBg.setVisibility(View.GONE);
                    switchTitleStatus(viewBinding.tvLarge, viewBinding.ivArrow1, false);
                    switchTitleStatus(viewBinding.tvSmall, viewBinding.ivArrow, true);
                    switchTitleStatus(viewBinding.tvP, viewBinding.ivArrow3, false);
                    switchTitleStatus(viewBinding.tvStore, viewBinding.ivArrow13, false);
                }
            }
        } else if (v == viewBinding.clP) { //供应商
            if (!providerAdapter.getDataList().isEmpty()) {
                if (viewBinding.flProviderBg.getVisibility() == View.VISIBLE) {
                    viewBinding.flProviderBg.setVisibility(View.GONE);
                    switchTitleStatus(viewBinding.tvP, viewBinding.ivArrow3, false);
                } else {
                    viewBinding.flLargeBg.setVisibility(View.GONE);
                    viewBinding.flSmallBg.setVisibility(View.GONE);
                    viewBinding.flStoreBg.setVisibility(View.GONE);
                    viewBinding.flProviderBg.setVisibility(View.VISIBLE);
                    switchTitleStatus(viewBinding.tvLarge, viewBinding.ivArrow1, false);
                    switchTitleStatus(viewBinding.tvSmall, viewBinding.ivArrow, false);
                    switchTitleStatus(viewBinding.tvP, viewBinding.ivArrow3, true);
                    switchTitleStatus(viewBinding.tvStore, viewBinding.ivArrow13, false);
                }
            }
        } else if (v == viewBinding.ilTime.tvConfirm) {//日历
            // Confirm copies the wheel values into the range fields and then reloads from page 0.
            viewBinding.llTime.setVisibility(View.GONE);
            onSureClicked();//确定
            showProgress();
            page = 0;
            requestData();

        } else if (v == viewBinding.ilTime.tvReset) {//重置
            // Reset restores the startup defaults. The start is today's month and day in 2015, and
            // the end is now.
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            c.set(Calendar.YEAR, 2015);
            mLastTime = c.getTimeInMillis();
            c.clear();

            c.setTime(new Date());
            mLastFinishTime = c.getTimeInMillis();

            viewBinding.llTime.setVisibility(View.GONE);
            showProgress();
            page = 0;
            requestData();

        } else if (v == viewBinding.llTime) {//日期选择框
            // Tapping the date panel's own container closes it.
            viewBinding.llTime.setVisibility(View.GONE);//点击后隐藏日期选择框
        }
    }

    private void showDateRangDialog() {
        viewBinding.llTime.setVisibility(View.VISIBLE);

    }

    public void requestData() {
        // Only the date parts are used, with " 00:00:00" and " 23:59:59" added so the whole end
        // day falls in range.
        String sStartDate = DateUtils.getYearMonthDayWithDash(new Date(mLastTime));
        String sEndDate = DateUtils.getYearMonthDayWithDash(new Date(mLastFinishTime));

        // Every filter field and the current page go into one request. The result arrives in
        // drugListLiveData, or in errorLiveData if it fails.
        inventoryBatchViewModel.getList(getContext(), drugType, drugTypeSmall, sStartDate + " 00:00:00", sEndDate + " 23:59:59", providerName, page, storehouseID);
    }

    private void onSureClicked() {

        // clear() zeroes every field before the wheel values are set, so seconds and milliseconds
        // are 0. The month is reduced by one because Calendar months start at 0 and the wheel's
        // are used here as starting at 1.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, timeWheel.getCurrentYear());
        c.set(Calendar.MONTH, timeWheel.getCurrentMonth() - 1);
        c.set(Calendar.DAY_OF_MONTH, timeWheel.getCurrentDay());
        c.set(Calendar.HOUR_OF_DAY, timeWheel.getCurrentHour());
        c.set(Calendar.MINUTE, timeWheel.getCurrentMinute());
        mLastTime = c.getTimeInMillis();

        // The finish time gets only year, month and day, so it lands at midnight. requestData
        // widens it to 23:59:59 of that day.
        Calendar finishCalendar = Calendar.getInstance();
        finishCalendar.clear();
        finishCalendar.set(Calendar.YEAR, timeWheel.getCurrentFinishYear());
        finishCalendar.set(Calendar.MONTH, timeWheel.getCurrentFinishMonth() - 1);
        finishCalendar.set(Calendar.DAY_OF_MONTH, timeWheel.getCurrentFinishDay());
        mLastFinishTime = finishCalendar.getTimeInMillis();
        viewBinding.llTime.setVisibility(View.GONE);
    }

    /**
     * 设置标题样式：大类别，供应商，小类别，库房
     */
    private void switchTitleStatus(TextView tv, ImageView iv, boolean selected) {
        // Selected means the accent text color, the arrow turned 180 degrees and the tint applied.
        // Unselected reverses all three. The tint is applied to the drawable the arrow shows right
        // now.
        if (selected) {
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


    /**
     * 回调函数接收从明细界面传来的resultcode值，通过resultcode值来判断是否进行重新刷新
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK result reloads from page 0, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            showProgress();
            page = 0;
            requestData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent delivered to this screen reloads the list from page 0 with the current
        // filters. The intent's extras are not read.
        super.onNewIntent(intent);
        showProgress();
        page = 0;
        requestData();
    }
}
