/*
 * Shows a paged list of clinic drugs that can be filtered by category, small category, enabled
 * state and storehouse, and lets each drug be opened or switched between enabled and disabled.
 * onCreate binds the views and starts three requests: category counts, enabled-state counts and
 * the storehouse list. The first reply (or failure) of the enabled-state request loads page 0 of
 * the drug list. Picking an entry in the shared popup updates the filter fields, re-fetches the
 * counts and calls refreshData. refreshData clears the list and bumps mLoadGeneration, so replies
 * from earlier loads are dropped. Scrolling to the end loads the next page of 20 rows.
 */
package com.torvodex.yizhida.activity.druglist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.PullToRefreshSwipeMenuListView;
import com.handmark.pulltorefresh.library.extras.pinnedsectionlistview.PinnedSectionListView;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenu;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenuCreator;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenuItem;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenuListView;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.barcode.BarcodeScanActivity;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugByApprovalNoActivity;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugViewModel;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugCategoryList;
import com.torvodex.yizhida.api.server.clinic.GetDrugDisplayedList;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoByID;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoList;
import com.torvodex.yizhida.api.server.clinic.GetDrugTypeListClinic;
import com.torvodex.yizhida.api.server.clinic.UpdateDrugDisplayed;
import com.torvodex.yizhida.bean.CheckList;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugTypeItem;
import com.torvodex.yizhida.bean.WareHourse;
import com.torvodex.yizhida.databinding.ActivityDrugListBinding;
import com.torvodex.yizhida.enumobject.BarcodeFunctionEnum;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.apache.http.Header;

/**
 * 药品列表页面
 */
public class DrugListActivity extends BaseActivity implements View.OnClickListener,PullToRefreshBase.OnRefreshListener<SwipeMenuListView>,SwipeMenuListView.OnMenuItemClickListener {
    /**
     * Rows from every page loaded so far, in server order; cleared whenever the filters change.
     * Its indexes drive the adapter, item clicks and the swipe menu.
     */
    private ArrayList<CheckList> mDrugList = new ArrayList<>();
    RelativeLayout rlt_empty_prompt;
    private DrugListActivity.DrugListAdapter mAdapter;
    private PullToRefreshSwipeMenuListView lv_drug;
    private TextView tv_title;
    /**
     * Zero-based page number sent with a page size of 20. The scroll listener increments it, and a
     * failed request moves it back.
     */
    private int mPageIndex;
    /**
     * Incremented each time the list is reset. Each request captures the value it started with and
     * drops its rows if the value has changed. Example: a page-2 request starts under generation
     * 3, then the user picks a category and the generation becomes 4. When the old reply arrives,
     * 3 != 4, so its rows are not appended to the new list.
     */
    private int mLoadGeneration;

    // 分类UI:
    private TextView tvCategory;
    private TextView tvSmallCategory;
    private TextView tvIsUsing;
    private View viewDivider;
    private ImageView iv_search;
    //RecyclerView
    private RecyclerView popupRecyclerView;

    private DrugPopupAdapter popupAdapter;
    private ArrayList<DrugTypeItem> drugCategoryListBeanList = new ArrayList<>();
    private ArrayList<DrugTypeItem> drugSmallCategoryListBeanList = new ArrayList<>();
    private ArrayList<DrugTypeItem> displayArrayList = new ArrayList<>();
    private ArrayList<DrugTypeItem> storeHoursArrayList = new ArrayList<>();
    /**
     * Popup selection indexes. Each popup highlights the stored index, and picking the same index
     * again only closes the popup.
     */
    private int drugCategoryIndex ;//药品类型
    private int drugSmallCategoryIndex;//药品小类
    private int storeHoursIndex;//库存类型
    /**
     * Starts at 1, so the enabled-state popup first highlights entry 1 of displayArrayList.
     */
    private int usingIndex = 1;
    /**
     * Sent with the list and category requests. It also decides which swipe button is visible, and
     * a swipe sends its inverse.
     */
    boolean isDisplayed = true; // true,启用,false 停用
    /**
     * Category filters sent with the list requests; 0 until the user picks an entry.
     */
    int drugType = 0;
    int drugTypeSmall = 0;
    private ActivityDrugListBinding binding;
    SearchDrugViewModel model;
    /**
     * Copied into the count of every storehouse entry by initModel and resetStoreDrugCount.
     */
    int drugCount; // 当前筛选条件下的药品数量
    List<WareHourse> wareHourse;
    /**
     * Starts at "-1", the id initModel gives the added "全部" entry. It is sent with list requests
     * and passed to the scan and search screens.
     */
    String selWareHourseID = "-1";
    private Group groupPopup;
    /**
     * Makes the startup list load run once, from the first enabled-state reply.
     */
    boolean isFirst = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDrugListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Order matters: initMemberData sets the adapter on lv_drug, so the views must be found
        // first. initView attaches popupAdapter, which initMemberData creates.
        findView();
        initMemberData();
        initView();
        setListener();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void findView() {
        tv_title = findViewById(R.id.tv_title);
        tvCategory = findViewById(R.id.tvCategory);
        tvSmallCategory = findViewById(R.id.tvSmallCategory);
        tvIsUsing = findViewById(R.id.tvIsUsing);
        viewDivider = findViewById(R.id.viewDivider);
        lv_drug = findViewById(R.id.lv_drug);
        rlt_empty_prompt = findViewById(R.id.rlt_empty_prompt);
        iv_search = findViewById(R.id.iv_search);
        popupRecyclerView = findViewById(R.id.popupRecyclerView);
        groupPopup = findViewById(R.id.groupPopup);
        tv_title.setText(R.string.drug_list);
    }
    @Override
    public void initMemberData() {
        // The model must exist before getStoreHouse calls it at the end of this method.
        initModel();
        popupAdapter = new DrugPopupAdapter(); //弹窗.
        mAdapter = new DrugListAdapter();
        lv_drug.setAdapter(mAdapter);
        SwipeMenuCreator creator = initSwipeMenuCreator();
        // The menu creator goes on the inner SwipeMenuListView, not on the pull-to-refresh
        // wrapper.
        lv_drug.getRefreshableView().setMenuCreator(creator);
        // These two requests run independently. Only getDrugDisplayedList's first callback starts
        // the first page load.
        getDrugTypeList();
        getDrugDisplayedList();
        //获取药品仓库 List
        getStoreHouse();

    }


    private void getStoreHouse() {
        // The result is not returned here. It arrives through the LiveData observed in initModel.
        model.getStorehouseList(); //获取药品仓库列表数据.
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL); //现在是垂直排列.
        popupRecyclerView.setLayoutManager(layoutManager);
        // popupAdapter is reused for all four filter popups; each click on a filter chip reloads
        // its data.
        popupRecyclerView.setAdapter(popupAdapter);

        // 观察者观察一下获取药品仓库的数据方法.
        initModel();


    }

    private void initModel() {
        //获取仓库列表数据.
        model = new ViewModelProvider(this).get(SearchDrugViewModel.class);
        // Runs each time the ViewModel posts a storehouse list. It adds the two reserved entries
        // and rebuilds the popup items.
        model.getListLiveDate().observe(this, wareHours -> {
            //先获取当前的药品类型的 所有数量.
            if (drugCategoryListBeanList.isEmpty()){
                drugCount=0;
            } else{
                // Uses the count of the first category entry. This is 0 if the category reply has
                // not arrived yet.
                drugCount = drugCategoryListBeanList.get(0).getCountDrug(); //当前分类的数量.
            }
            //获取仓库列表.检测其中是否有-1和0.如果有不添加默认仓库和全部仓库.
            boolean hasDefaultStoreEntry =false;  //默认仓库是否包含0.
            boolean hasAllStoresEntry =false;  //全部的仓库包含-1
            // Looks for the reserved ids "0" and "-1" and sets every storehouse count to
            // drugCount.
            for (WareHourse ware : wareHours) {
                ware.StoreCount = drugCount;
                if (ware.StorehouseID.equals("0")){
                    hasDefaultStoreEntry = true;
                }
                if (ware.StorehouseID.equals("-1")){
                    hasAllStoresEntry = true;
                }
            }
            // Example: the server sends [A, B]. The default entry goes in at index min(1, 2) = 1,
            // giving [A, default, B]. "全部" then goes in at 0, giving [全部, A, default, B]. An empty
            // list gives index min(1, 0) = 0, then [全部, default].
            if (!hasDefaultStoreEntry){
                // 列表为空时插入到开头，避免越界
                wareHours.add(Math.min(1, wareHours.size()),new WareHourse("默认库房","0",drugCount));
            }
            if (!hasAllStoresEntry){ //如果没有就添加一个 全部仓库
                wareHours.add(0,new WareHourse("全部","-1",drugCount));
            }
            // Keeps the full entries so a popup index can be mapped back to a StorehouseID.
            // storeHoursArrayList is built below in the same order, so index i in both lists is
            // the same storehouse.
            wareHourse = wareHours;
            //将仓库数据转成DrugTypeItem类.用来适配data
            storeHoursArrayList.clear();
            // Copies only the name and count into DrugTypeItem, since that is what the popup
            // adapter displays.
            for (WareHourse ware : wareHours) {
                DrugTypeItem drugTypeItem = new DrugTypeItem();
                drugTypeItem.setName(ware.StorehouseName);
                drugTypeItem.setCountDrug(ware.StoreCount);
                storeHoursArrayList.add(drugTypeItem);
            }

        });
    }
    /**
     * Builds each row's swipe menu. Item 0 is the red stop-use button and item 1 is the blue show
     * button; only the one matching isDisplayed is visible. The click handler ignores the item
     * index and always sends !isDisplayed.
     */
    private SwipeMenuCreator initSwipeMenuCreator() {
        return new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // On the first call the menu has no items, so both buttons are created. The
                // visible button follows the current isDisplayed.
                int count = menu.getMenuItems().size();
                // 如果menuItems为空，创建菜单项
                if (count == 0) {
                    menu.getViewType();
                    SwipeMenuItem item = new SwipeMenuItem(getApplicationContext());
                    item.setTitle(R.string.stop_use);
                    item.setBackground(R.drawable.selector_btn_bg_red_rectangle);
                    item.setTitleSize(17);
                    item.setTitleColor(Color.WHITE);
                    item.setWidth(Tools.dip2px(getApplicationContext(),120));
                    // Stop-use is visible only while the list shows enabled drugs, and show is its
                    // opposite.
                    item.setVisable(isDisplayed);
                    menu.addMenuItem(item);

                    SwipeMenuItem item2 = new SwipeMenuItem(getApplicationContext());
                    item2.setTitle(R.string.show);
                    item2.setBackground(R.drawable.selector_btn_bg_blue_swell);
                    item2.setTitleSize(17);
                    item2.setTitleColor(Color.WHITE);
                    item2.setWidth(Tools.dip2px(getApplicationContext(),120));
                    item2.setVisable(!isDisplayed);
                    menu.addMenuItem(item2);

                }else{
                    // 如果不为空，根据显示不同的item
                    SwipeMenuItem item = menu.getMenuItem(0); // 停用（红色）
                    // Menus that already have items are not rebuilt; only the visibility of the
                    // two buttons is switched.
                    SwipeMenuItem item2 = menu.getMenuItem(1); // 启用（蓝色）
                    // Returns with the menu unchanged when there is no first item.
                    if (item == null){return;}

                    if (isDisplayed){
                        item.setVisable(true);
                        item2.setVisable(false);
                    }else{
                        item.setVisable(false);
                        item2.setVisable(true);
                    }
                }
            }
        };
    }
    /**
     * Fetches top-level category counts filtered by drugTypeSmall and isDisplayed. On success it
     * replaces drugCategoryListBeanList and chains getDrugCategoryList, so the small-category
     * counts follow the same filters.
     */
    private void getDrugTypeList() {
        GetDrugTypeListClinic getDrugTypeList = new GetDrugTypeListClinic(getContext());
        getDrugTypeList.getDrugTypeList(drugTypeSmall,isDisplayed,new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    // Replaces the list object itself. A popup opened later receives the new list
                    // reference.
                    drugCategoryListBeanList = response.getContent(response.getContent(), new TypeToken<ArrayList<DrugTypeItem>>(){});
                    // Chained here so small categories are fetched only after a normal-code reply.
                    // Failures and other codes leave both lists unchanged.
                    getDrugCategoryList();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] header, String response, Throwable throwable) {}
            @Override
            public void onFinish() {}
        });
    }
    //获取所有类别 用来显示小的每个分类的个数
    private void getDrugCategoryList() {
        GetDrugCategoryList getDrugCategoryList = new GetDrugCategoryList(DrugListActivity.this);
        // Small-category counts depend on the chosen top-level category (drugType) and on
        // isDisplayed.
        getDrugCategoryList.getDrugSmallCategoryList(drugType,isDisplayed,new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    drugSmallCategoryListBeanList = response.getContent( response.getContent(), new TypeToken<ArrayList<DrugTypeItem>>(){});
                    // 修改适配器可以通用.必须要修改字段
                    for (DrugTypeItem item:drugSmallCategoryListBeanList){
                        item.setType(item.getCategoryID()); //更新Id,--将小类的ID赋值给 TYPE 方便公用一个适配器
                        item.setName(item.getCategoryName());//将小类的name字段赋值给name，用来适配适配器。
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] header, String response, Throwable throwable) {
            }

            @Override
            public void onFinish() {

            }
        });
    }
    // 获取启用状态列表，首次获取后加载药品列表
    private void getDrugDisplayedList() {
        GetDrugDisplayedList getDrugDisplayedList = new GetDrugDisplayedList(DrugListActivity.this);
        // Enabled-state entries depend only on drugType and drugTypeSmall, which is why
        // popupSetUsingData does not call this.
        getDrugDisplayedList.getDrugTypeList(drugType,drugTypeSmall,new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    displayArrayList = response.getContent( response.getContent(), new TypeToken<ArrayList<DrugTypeItem>>(){});
                    // The startup list load waits for this reply. Later calls leave the list to
                    // refreshData, which their callers run themselves.
                    if (isFirst){
                        isFirst = false;
                        getDrugInfoListAction();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] header, String response, Throwable throwable) {
                // A failure also triggers the first load, so the list still appears when the
                // enabled-state request fails.
                if (isFirst){
                    isFirst = false;
                    getDrugInfoListAction();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
    @Override
    public void setListener() {
        tv_title.setOnClickListener(this);
        lv_drug.setOnRefreshListener(this);
        lv_drug.getRefreshableView().setOnMenuItemClickListener(this);
        // 适配器 当前药品Item 监听.
        lv_drug.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // Click positions here are one ahead of mDrugList, so position 1 maps to row 0.
               final CheckList checkList = mDrugList.get(position - 1);
                GetDrugInfoByID getDrugInfoByID = new GetDrugInfoByID(getApplicationContext());
                // Loads the full drug record before opening the detail screen, so the detail
                // screen shows the server's record rather than the summary row.
                getDrugInfoByID.getDrugInfoByID(checkList.getDrugID(), new RequestCallBack() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] header, String response, Throwable throwable) {
                        hideProgress();
                    }


                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData response) {
                        Drug drug = response.getContent( Drug.class);
                        Intent intent = new Intent(DrugListActivity.this, DrugDetailActivity.class);
                        // Copies the inventory text from the list row into the detail record.
                        drug.setInventoryQuantityString(checkList.getInventoryQuantityString());
                        intent.putExtra("drug_detail_drug_info", drug);
                        // With request code 0, an OK result from the detail screen makes
                        // onActivityResult reload from page 0.
                        DrugListActivity.this.startActivityForResult(intent, 0);
                    }
                });
            }
        });
        // Pages the list. onScroll marks that the last row is visible, and the next switch to the
        // idle state loads page mPageIndex + 1. Example: with mPageIndex at 0, scrolling to the
        // bottom and stopping requests page 1.
        lv_drug.setOnScrollListener(new AbsListView.OnScrollListener() {
            boolean isLastRow = false;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 当不滚动时
                if (isLastRow && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // 加载更多功能的代码
                    mPageIndex++;
                    // Cleared so one reach of the end loads only one page. Another page needs a
                    // new onScroll at the bottom.
                    isLastRow = false;
                    getDrugInfoListAction();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    // Needs more than one item, so a list with at most one item never sets the
                    // flag.
                    if (totalItemCount > 1){
                        isLastRow = true;
                    }
                }
            }
        });
    }

    /**
     * Closes the highlight on three of the filter chips (not the storehouse chip), resets paging
     * and loads page 0 with the current filters.
     */
    private void refreshData() {
        //选中状态设置为false
        tvCategory.setSelected(false);
        tvSmallCategory.setSelected(false);
        tvIsUsing.setSelected(false);
        // The list is cleared and the generation bumped before the request, so rows from any older
        // request in flight are dropped.
        mPageIndex = 0;
        mDrugList.clear();
        mLoadGeneration++;
        getDrugInfoListAction();
    }
    //获取种药品信息的主要方法.
    private void getDrugInfoListAction() {
        GetDrugInfoList getDrugInfoList = new GetDrugInfoList(getApplicationContext());
        // Captures the generation for this request; the callbacks compare it with the current
        // value.
        final int generation = mLoadGeneration;
        // Arguments: category, small category, enabled flag, no keyword, page index, page size 20,
        // storehouse id.
        getDrugInfoList.getDrugInfoList(drugType, drugTypeSmall, isDisplayed, null, mPageIndex, 20, selWareHourseID, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] header, String response, Throwable throwable) {
                // Undoes the scroll's increment so the next scroll asks for the same page again.
                // Example: page 3 fails, mPageIndex goes back to 2, and the next idle scroll asks
                // for 3. This is skipped once a reset has already set the index to 0.
                if (generation == mLoadGeneration && mPageIndex > 0) {
                    mPageIndex--;
                }
                lv_drug.onRefreshComplete();
            }

            @Override
            public void onFinish() {
                hideProgress();
                lv_drug.onRefreshComplete();
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    ArrayList<CheckList> drugList = response.getContent(new TypeToken<ArrayList<CheckList>>(){});
                    // Drops rows from a load started before the last reset.
                    if (generation != mLoadGeneration) {
                        return;
                    }
                    mDrugList.addAll( drugList);
                    // The empty prompt shows only when no rows have been loaded at all. An empty
                    // later page keeps the earlier rows and hides the prompt.
                    rlt_empty_prompt.setVisibility(mDrugList.size() == 0 ? View.VISIBLE : View.GONE);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back: //返回键
                finish();
                break;

            case R.id.tvCategory://类别 也就是分类的大类
            case R.id.tvSmallCategory: //小类
            case R.id.tvIsUsing://启用状态
            case R.id.tvStoreHouse://仓库
                // Remembers the chip's state, deselects all four chips, then inverts the tapped
                // one. Tapping the chip that is already open closes the popup. Any other tap loads
                // that chip's data into the shared adapter and shows the popup.
                boolean isCheck = v.isSelected();
                tvCategory.setSelected(false);
                tvSmallCategory.setSelected(false);
                tvIsUsing.setSelected(false);
                binding.tvStoreHouse.setSelected(false);
                v.setSelected(!isCheck);
                if (isCheck){
                    groupPopup.setVisibility(View.GONE);
                    return;
                }
                if (v.getId() == R.id.tvCategory){ //设置数据给弹窗.
                    popupSetCategoryData();
                }else if (v.getId() == R.id.tvSmallCategory){
                    popupSetSmallCategoryData();
                }else if (v.getId() == R.id.tvIsUsing){
                    popupSetUsingData();
                } else if (v.getId() == R.id.tvStoreHouse){
                    popupSetStoreHouse();
                }
                groupPopup.setVisibility(View.VISIBLE);
                break;

            case R.id.ivScan: //第一个条形码搜索功能
                groupPopup.setVisibility(View.GONE);
                // Passes the selected storehouse id; this is "-1" until a storehouse is picked.
                BarcodeScanActivity.jumpToBarcodeScanActivity(DrugListActivity.this, BarcodeFunctionEnum.ADD_DRUG,  selWareHourseID);
                break;
            case R.id.iv_search://第二个.手动搜索药品of批准文号.
                groupPopup.setVisibility(View.GONE);
                Intent search_approal = new Intent(this, SearchDrugByApprovalNoActivity.class);
                // Tells the search screen it was opened from this list, with the storehouse id and
                // the add-drug function.
                search_approal.putExtra("search_approval_from_drug_list", true);
                search_approal.putExtra("storeID",  selWareHourseID);
                search_approal.putExtra("barcode_scan_function",BarcodeFunctionEnum.ADD_DRUG);
                startActivity(search_approal);
                break;
            case R.id.viewPopupBg: //关闭弹窗
                groupPopup.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * On a new pick, maps the index back to wareHourse to get its StorehouseID. It then re-fetches
     * small-category and enabled-state counts for that storehouse and reloads page 0.
     */
    private void popupSetStoreHouse() {
        popupAdapter.refreshData(storeHoursArrayList, storeHoursIndex, new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                groupPopup.setVisibility(View.GONE);
                if (storeHoursIndex == integer){
                    return;
                }
                storeHoursIndex = integer;
                // Relies on storeHoursArrayList and wareHourse having the same order, which
                // initModel builds.
                selWareHourseID = wareHourse.get(integer).StorehouseID;
                binding.tvStoreHouse.setText(wareHourse.get(integer).StorehouseName);
                getDrugCategoryList();
                getDrugDisplayedList();
                refreshData();
            }
        });
    }

    /**
     * A new top-level category sets drugType and pushes its count into every storehouse entry. It
     * then re-fetches the small categories and enabled-state entries for that category and reloads
     * page 0.
     */
    private void popupSetCategoryData() {

        popupAdapter.refreshData(drugCategoryListBeanList, drugCategoryIndex, new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                groupPopup.setVisibility(View.GONE);

                if (drugCategoryIndex == integer){
                    return;
                }
                drugCategoryIndex = integer;
                DrugTypeItem drugTypeItemBean = drugCategoryListBeanList.get(integer);

                tvCategory.setText(drugTypeItemBean.getName());
                drugCount  = drugTypeItemBean.getCountDrug();
                // Must run after drugCount is updated, because it copies drugCount.
                resetStoreDrugCount();
                drugType = drugTypeItemBean.getType();
                getDrugCategoryList();
                getDrugDisplayedList();
                refreshData();

            }
        });
    }
    /**
     * A new small category sets drugTypeSmall and its count. It re-fetches top-level counts, which
     * chains the small-category counts, plus the enabled-state entries, and then reloads page 0.
     */
    private void popupSetSmallCategoryData() {
        popupAdapter.refreshData(drugSmallCategoryListBeanList, drugSmallCategoryIndex, new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                groupPopup.setVisibility(View.GONE);
                if (drugSmallCategoryIndex == integer){
                    return;
                }
                drugSmallCategoryIndex = integer;
                tvSmallCategory.setText(drugSmallCategoryListBeanList.get(integer).getName());
                drugTypeSmall = drugSmallCategoryListBeanList.get(integer).getType();
                drugCount = drugSmallCategoryListBeanList.get(integer).getCountDrug();
                resetStoreDrugCount();
                getDrugTypeList();
                getDrugDisplayedList();
                refreshData();
            }
        });
    }
    /**
     * A new enabled-state entry sets isDisplayed. It then re-fetches the category counts and
     * reloads page 0.
     */
    private void popupSetUsingData() {
        popupAdapter.refreshData(displayArrayList, usingIndex, new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                groupPopup.setVisibility(View.GONE);
                if (usingIndex == integer){
                    return;
                }
                usingIndex = integer;
                final String str = displayArrayList.get(integer).getName();
                drugCount  = displayArrayList.get(integer).getCountDrug();
                resetStoreDrugCount();
                tvIsUsing.setText(str);

                // Only the exact name "停用" means disabled; any other entry name sets isDisplayed
                // to true.
                isDisplayed = ("停用".equals(str)) ? false : true;
                getDrugTypeList();
                refreshData();
            }
        });
    }


    /**
     * Pull-to-refresh discards the loaded pages and starts again from page 0 with the current
     * filters.
     */
    @Override
    public void onRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
        refreshData();
    }
    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Unlike item clicks, this uses the position directly as the row index in mDrugList.
        final CheckList drug = mDrugList.get(position);
        UpdateDrugDisplayed update = new UpdateDrugDisplayed(getApplicationContext());
        // Sends the opposite of the current list state for this drug. Whichever button was tapped,
        // the drug then no longer matches the current filter.
        update.updateDrugDisplayed(drug.getDrugID(), !isDisplayed, new RequestCallBack() {

            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] header, String response, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    // Removes the row locally instead of reloading, since the drug has left the
                    // current filter.
                    mDrugList.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Same reset as refreshData, but the filter chips keep their highlight.
        if (resultCode == RESULT_OK) {
            mPageIndex = 0;
            mDrugList.clear();
            mLoadGeneration++;
            getDrugInfoListAction();
        }
    }

    /**
     * Renders mDrugList rows. Every row reports as not pinned, so no section header stays pinned.
     */
    class DrugListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

        @Override
        public int getCount() {
            return mDrugList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates a row only when no recycled view is given. A recycled view reuses the
            // ViewHolder stored in its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_drug_list, null);
                holder.rltBg = convertView.findViewById(R.id.rltBg);
                holder.tv_drug_name = convertView.findViewById(R.id.tv_drug_name);
                holder.tv_specification = convertView.findViewById(R.id.tv_specification);
                holder.tvManufacture = convertView.findViewById(R.id.tvManufacture);

                holder.tv_quantity = convertView.findViewById(R.id.tv_quantity);
                holder.tv_sale_price = convertView.findViewById(R.id.tv_sale_price);
                holder.tv_ov_price = convertView.findViewById(R.id.tv_ov_price);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            CheckList drug = mDrugList.get(position);
            // Stock and alert limit are both converted with toBigUnitByConvert, using each value's
            // own unit type and the drug's unit conversion, so they can be compared directly.
            int inventoryQuantity = StringUtils.toBigUnitByConvert(drug.getInventoryQuantity(), drug.getInventoryStatus(), drug.getUnitConvert());
            int alertLimit = StringUtils.toBigUnitByConvert(drug.getAlertLimit(), drug.getAlertLimitUnitType(), drug.getUnitConvert());
            int color =  R.color.color_ffffff;
            // Example: stock 3 with limit 5 gives color_FFF2CC. Stock 0 with limit 5 passes both
            // checks, and the later one wins with color_FCE8F3. Stock 8 with limit 5 stays
            // color_ffffff.
            if (inventoryQuantity <= alertLimit) {
                color = R.color.color_FFF2CC;
            }
            if (inventoryQuantity <= 0) {
                color = R.color.color_FCE8F3;
            }
            holder.rltBg.setBackgroundColor(convertView.getContext().getResources().getColor(color));

            holder.tv_drug_name.setText(drug.getDrugName());
            holder.tv_specification.setText(drug.getSpecification());
            holder.tvManufacture.setText(drug.getManufacturer());
            holder.tv_quantity.setText(drug.getInventoryQuantityString());

            float salePrice = drug.getSalePrice();
            // Prices are formatted by StringUtils.centToYuan and followed by "/" and the sale unit
            // (or the OV unit below).
            holder.tv_sale_price.setText(getString(R.string.sale_asterisk)+" " + StringUtils.centToYuan((salePrice)) +"/"+drug.getSaleUnit());

            float ovPrice = drug.getOVPrice();
            holder.tv_ov_price.setText(getString(R.string.ov_asterisk)+" " + StringUtils.centToYuan((ovPrice))+"/"+drug.getOVUnit());
            return convertView;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            // No view type is pinned, so the list acts as a plain list.
            return false;
        }

        class ViewHolder {
            RelativeLayout rltBg;
            TextView tv_drug_name;
            TextView tv_specification;
            TextView tvManufacture;

            TextView tv_quantity;
            TextView tv_sale_price;
            TextView tv_ov_price;
        }
    }
    //每次切换大类型的类别的时候,更新各个仓库的个数.
    private void resetStoreDrugCount() {
        for (DrugTypeItem item:storeHoursArrayList){
            item.setCountDrug(drugCount);
        }
    }
}
