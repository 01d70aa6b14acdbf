/*
 * Shows a paged list of quantity-based inventory warnings that can be filtered by storehouse,
 * large drug category and small category, each picked from its own drop-down panel. Every filter
 * pick, pull-to-refresh and load-more first updates the shared fields page, drugType,
 * drugTypeSmall and storehouseID, then calls requestData. The result comes back through the
 * checkListLiveData observer, which replaces the list when page is 0 and appends to it otherwise.
 * Tapping a row fetches that drug by id and opens the edit screen; coming back with RESULT_OK
 * shows the refresh indicator. initAdapter runs before initViewModel so the adapters exist when
 * the observers first fire.
 */
package com.torvodex.yizhida.activity.inventoryalert;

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
import com.torvodex.yizhida.activity.adddrug.AddDrugNewActivity;
import com.torvodex.yizhida.activity.adddrug.model.DrugViewModel;
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity;
import com.torvodex.yizhida.activity.check.model.TakeStockViewModel;
import com.torvodex.yizhida.activity.inventory_batch.adapter.DrugTypeAdapter;
import com.torvodex.yizhida.activity.inventory_batch.adapter.SmallTypeAdapter;
import com.torvodex.yizhida.activity.inventory_batch.adapter.StoreTypeAdapter;
import com.torvodex.yizhida.activity.inventory_batch.model.InventoryBatchViewModel;
import com.torvodex.yizhida.activity.inventoryalert.adapter.InventoryAlertAdapter;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugViewModel;
import com.torvodex.yizhida.bean.CheckList;
import com.torvodex.yizhida.bean.DrugTypeItem;
import com.torvodex.yizhida.bean.WareHourse;
import com.torvodex.yizhida.databinding.ActivityInventoryAlertListNewBinding;
import com.torvodex.yizhida.enumobject.WarningTypeEnum;
import com.torvodex.yizhida.util.PullToRefreshUtils;
import com.torvodex.yizhida.util.SkxDrawableHelper;
import com.torvodex.yizhida.util.ToastUtil;

public class InventoryAlertListNewActivity extends BaseViewBindingActivity<ActivityInventoryAlertListNewBinding> implements View.OnClickListener {

    /**
     * Holds the warning rows loaded so far; row clicks index straight into its data list.
     */
    InventoryAlertAdapter recordAdapter;//库存预警记录
    StoreTypeAdapter storeAdapter;
    private DrugTypeAdapter drugTypeAdapter;//大类
    private SmallTypeAdapter smallTypeAdapter;//小类

    /**
     * Zero-based page index; 0 tells the list observer to clear old rows before adding new ones.
     */
    int page;
    /**
     * Type value of the chosen large category, 0 until one is picked; sent with every warning
     * request.
     */
    int drugType = 0;
    /**
     * Category id of the chosen small category; set back to 0 whenever the large category changes.
     */
    int drugTypeSmall = 0;
    /**
     * Index of the currently marked large-category item, so its isSel can be cleared on the next
     * pick.
     */
    private int lastDrugTypeIndex = 0;
    /**
     * Reset to 0 when a new large category reloads the small list, whose first item is then
     * marked.
     */
    private int lastSmallTypeIndex = 0;
    /**
     * ACTION_DOWN coordinates, shared by all three panel touch listeners to tell a tap from a
     * scroll.
     */
    float scrollX;
    float scrollY;
    /**
     * "-1" is the id given to the "全部" entry that the storehouse observer inserts at the top.
     */
    private String storehouseID = "-1";//按仓库id过滤
    private int lastStoreTypeIndex = 0;
    private TakeStockViewModel stockViewModel;
    private SearchDrugViewModel searchDrugViewModel;

    private DrugViewModel drugViewModel;
    private InventoryBatchViewModel inventoryBatchViewModel;

    @Override
    public ActivityInventoryAlertListNewBinding getViewBinding() {
        return ActivityInventoryAlertListNewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        recordAdapter = new InventoryAlertAdapter(this);
        LuRecyclerViewAdapter adapter = new LuRecyclerViewAdapter(recordAdapter);
        // The click position indexes recordAdapter's list; the fetched drug arrives in the
        // drugLiveData observer, which hides the progress again.
        adapter.setOnItemClickListener((view, position) -> {
            // 跳转到药品编辑界面
            showProgress();
            drugViewModel.getDrugById(recordAdapter.getDataList().get(position).getDrugID());

        });
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rv.setAdapter(adapter);
        // Page is raised before the request, so the observer appends instead of clearing.
        viewBinding.rv.setOnLoadMoreListener(() -> {
            page++;
            requestData();
        });

        // Pull-to-refresh turns load-more back on after an earlier setNoMore and restarts from
        // page 0, so the observer replaces the list.
        PullToRefreshUtils.initSuperSwipeRefreshLayout(this, viewBinding.refreshLayout, () -> {
            viewBinding.rv.setLoadMoreEnabled(true);
            page = 0;
            requestData();
        });

        // 设置标题
        viewBinding.ilTitleBar.tvTitle.setText("库存预警");
        viewBinding.ilTitleBar.tvBack.setOnClickListener(this);
        viewBinding.clSmall.setOnClickListener(this);
        viewBinding.clLarge.setOnClickListener(this);
        viewBinding.clStore.setOnClickListener(this);
        viewBinding.flLargeBg.setOnClickListener(this);


        // Adapters are built first because the view model observers fill them.
        initAdapter();

        initViewModel();
    }

    private void initAdapter() {
        storeAdapter = new StoreTypeAdapter(this);
        LuRecyclerViewAdapter adapter = new LuRecyclerViewAdapter(storeAdapter);
        adapter.setOnItemClickListener((view, position) -> {
            // The previous entry's isSel is cleared through lastStoreTypeIndex before the tapped
            // entry is marked, so the panel shows one marked entry after each pick.
            WareHourse item = storeAdapter.getDataList().get(position);
            storeAdapter.getDataList().get(lastStoreTypeIndex).isSel = false;
            viewBinding.tvStore.setText(item.StorehouseName);
            item.isSel = true;
            lastStoreTypeIndex = position;
            storeAdapter.notifyDataSetChanged();
            viewBinding.flStorelBg.setVisibility(View.GONE);
            // The chosen id becomes the storehouse filter; picking "全部" sets it back to "-1".
            storehouseID = item.StorehouseID;
            switchTitleStatus(viewBinding.tvStore, viewBinding.ivArrow13, false);
            // A new filter starts again from the first page.
            page = 0;
            showProgress();
            requestData();

        });
        viewBinding.rvStore.setAdapter(adapter);
        viewBinding.rvStore.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvStore.setLoadMoreEnabled(false);

        // 点击空白处（非滑动）时收起仓库列表
        viewBinding.rvStore.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = event.getX();
                scrollY = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {

                if (v.getId() != 0 && (Math.abs(scrollX - event.getX()) <= 5) && (Math.abs(scrollY - event.getY()) <= 5)) {
                    viewBinding.clStore.performClick();
                }
            }
            return false;
        });

        drugTypeAdapter = new DrugTypeAdapter(this);
        LRecyclerViewAdapter drugTypeRecyclerAdapter = new LRecyclerViewAdapter(drugTypeAdapter);
        drugTypeRecyclerAdapter.setOnItemClickListener((view, position) -> {
            drugTypeAdapter.getDataList().get(lastDrugTypeIndex).isSel = false;
            // The "全部" entry puts the default header text back instead of showing its own name.
            if (drugTypeAdapter.getDataList().get(position).getName().equals("全部")) {
                viewBinding.tvLarge.setText("类别");
            } else {
                viewBinding.tvLarge.setText(drugTypeAdapter.getDataList().get(position).getName());
            }
            // The small category label is reset because the small list is about to be reloaded for
            // the new type.
            viewBinding.tvSmall.setText("小类别");
            drugType = drugTypeAdapter.getDataList().get(position).getType();
            drugTypeAdapter.getDataList().get(position).isSel = true;
            lastDrugTypeIndex = position;
            drugTypeAdapter.notifyDataSetChanged();
            viewBinding.flLargeBg.setVisibility(View.GONE);
            switchTitleStatus(viewBinding.tvLarge, viewBinding.ivArrow1, false);

            // The small selection is cleared and small categories are reloaded for the new type;
            // the smallTypeLiveData observer replaces the list and marks its first item.
            lastSmallTypeIndex = 0;
            drugTypeSmall = 0;
            inventoryBatchViewModel.getSmallType(getContext(), drugType);
            showProgress();
            page = 0;
            requestData();

        });
        viewBinding.rvLarge.setAdapter(drugTypeRecyclerAdapter);
        viewBinding.rvLarge.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvLarge.setPullRefreshEnabled(false);
        viewBinding.rvLarge.setLoadMoreEnabled(false);


        smallTypeAdapter = new SmallTypeAdapter(this);
        // The small panel hides the per-category counts.
        smallTypeAdapter.isShowCount = false;
        LRecyclerViewAdapter smallTypeRecyclerAdapter = new LRecyclerViewAdapter(smallTypeAdapter);
        smallTypeRecyclerAdapter.setOnItemClickListener((view, position) -> {
            smallTypeAdapter.getDataList().get(lastSmallTypeIndex).isSel = false;
            // The category id, not the list position, is what the warning request filters on.
            drugTypeSmall = smallTypeAdapter.getDataList().get(position).getCategoryID();
            smallTypeAdapter.getDataList().get(position).isSel = true;
            lastSmallTypeIndex = position;
            if (smallTypeAdapter.getDataList().get(position).getCategoryName().equals("全部")) {
                viewBinding.tvSmall.setText("小类别");
            } else {
                viewBinding.tvSmall.setText(smallTypeAdapter.getDataList().get(position).getCategoryName());
            }
            smallTypeAdapter.notifyDataSetChanged();
            viewBinding.flSmallBg.setVisibility(View.GONE);
            switchTitleStatus(viewBinding.tvSmall, viewBinding.ivArrow, false);
            page = 0;
            showProgress();
            requestData();
        });
        viewBinding.rvSmall.setAdapter(smallTypeRecyclerAdapter);
        viewBinding.rvSmall.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvSmall.setPullRefreshEnabled(false);
        viewBinding.rvSmall.setLoadMoreEnabled(false);

        // Same tap-versus-scroll test as the storehouse panel; a tap clicks clLarge to toggle the
        // large panel.
        viewBinding.rvLarge.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = event.getX();
                scrollY = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v.getId() != 0 && (Math.abs(scrollX - event.getX()) <= 5) && (Math.abs(scrollY - event.getY()) <= 5)) {
                    viewBinding.clLarge.performClick();
                }
            }
            return false;
        });

        // Same test for the small panel; a tap clicks clSmall.
        viewBinding.rvSmall.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = event.getX();
                scrollY = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v.getId() != 0 && (Math.abs(scrollX - event.getX()) <= 5) && (Math.abs(scrollY - event.getY()) <= 5)) {
                    viewBinding.clSmall.performClick();
                }
            }
            return false;
        });
    }

    private void initViewModel() {

        searchDrugViewModel = new ViewModelProvider(this).get(SearchDrugViewModel.class);
        searchDrugViewModel.getListLiveDate().observe(this, wareHourses -> {
            // The "全部" entry with id "-1" is added and marked only while the adapter is still
            // empty, so a repeated emission does not add the list twice; marking index 0 matches
            // lastStoreTypeIndex starting at 0.
            if (storeAdapter.getDataList().isEmpty()) {
                wareHourses.add(0, new WareHourse("全部", "-1"));
                wareHourses.get(0).isSel = true;
                storeAdapter.addAll(wareHourses);

            }
        });

        // The storehouse list is fetched once here; the observer above fills the panel.
        searchDrugViewModel.getStorehouseList();

        //根据药品id获取药品信息
        drugViewModel = new ViewModelProvider(this).get(DrugViewModel.class);
        // A failed drug lookup stops the progress dialog and the refresh indicator, and stores the
        // current time as a string tag on the refresh layout. A toast appears only for a non-empty
        // message.
        drugViewModel.errorLiveData.observe(this, errorMessage -> {
            hideProgress();
            viewBinding.refreshLayout.setTag("" + System.currentTimeMillis());
            viewBinding.refreshLayout.setRefreshing(false);
            if (!TextUtils.isEmpty(errorMessage)) {
                ToastUtil.showCenter(getContext(), errorMessage);
            }
        });
        drugViewModel.drugLiveData.observe(this, drug -> {
            //跳转到药品编辑界面
            hideProgress();
            Intent intent;
            intent = new Intent(this, AddDrugNewActivity.class);
            intent.putExtra("edit_drug", drug);
            // The same request code 39 is checked in onActivityResult to know that the edit screen
            // returned.
            startActivityForResult(intent, 39);


        });

        inventoryBatchViewModel = new ViewModelProvider(this).get(InventoryBatchViewModel.class);
        // A failed category or list request stops the progress dialog and ends the list's refresh
        // state, then shows the message.
        inventoryBatchViewModel.errorLiveData.observe(this, errorMessage -> {
            hideProgress();
            viewBinding.rv.refreshComplete(20);
            ToastUtil.showCenter(getContext(), errorMessage);
        });
        // Expects a non-empty list: the first item is marked, matching lastDrugTypeIndex starting
        // at 0.
        inventoryBatchViewModel.drugTypeLiveData.observe(this, drugTypeItems -> {
            drugTypeItems.get(0).isSel = true;
            drugTypeAdapter.addAll(drugTypeItems);
        });

        // clear() comes first because this fires again each time a new large category reloads the
        // small list.
        inventoryBatchViewModel.smallTypeLiveData.observe(this, drugTypeItems -> {
            drugTypeItems.get(0).isSel = true;
            smallTypeAdapter.clear();
            smallTypeAdapter.addAll(drugTypeItems);
        });


        stockViewModel = new ViewModelProvider(this).get(TakeStockViewModel.class);
        stockViewModel.checkListLiveData.observe(this, checkList -> {
            hideProgress();
            viewBinding.refreshLayout.setTag("" + System.currentTimeMillis());
            viewBinding.refreshLayout.setRefreshing(false);
            // Page 0 means a new query, so earlier rows are dropped before adding.
            if (page == 0) {
                recordAdapter.clear();
            }

            recordAdapter.addAll(checkList);
            viewBinding.rv.refreshComplete(15);
            // No-more is set only when a later page comes back empty. For example, page 2
            // returning [] stops load-more, while page 0 returning [] just leaves an empty list
            // and shows lltEmpty below.
            if (page != 0 && checkList.isEmpty()) {
                viewBinding.rv.setNoMore(true);
            } else {
                viewBinding.rv.setNoMore(false);
            }
            if (recordAdapter.getDataList().isEmpty()) {
                viewBinding.lltEmpty.setVisibility(View.VISIBLE);
            } else {
                viewBinding.lltEmpty.setVisibility(View.GONE);
            }
        });

        // Startup loads the large categories, the small categories for type 0 and the first page
        // of warnings.
        inventoryBatchViewModel.getDrugType(getContext(), drugType);
        inventoryBatchViewModel.getSmallType(getContext(), 0);

        requestData();

    }

    /**
     * Reads the current filter fields at call time, so callers must set page and the filters
     * before calling. It always asks for the Quantity warning type and passes null as the second
     * argument.
     */
    public void requestData() {
        stockViewModel.getWarningList(WarningTypeEnum.Quantity, null, drugType, drugTypeSmall, page, storehouseID);
    }

    @Override
    public void onClick(View v) {
        // Each header toggles its own panel. Opening one hides the other panels, including
        // flProviderBg, and un-highlights the other headers.
        if (v == viewBinding.ilTitleBar.tvBack) {
            onBackPressed();
        } else if (v == viewBinding.clLarge) {
            // With no categories loaded, the tap is ignored so an empty panel never opens.
            if (drugTypeAdapter.getDataList().isEmpty()) {
                return;
            }
            if (viewBinding.flLargeBg.getVisibility() == View.VISIBLE) {
                viewBinding.flLargeBg.setVisibility(View.GONE);
                switchTitleStatus(viewBinding.tvLarge, viewBinding.ivArrow1, false);
            } else {
                viewBinding.flLargeBg.setVisibility(View.VISIBLE);
                viewBinding.flSmallBg.setVisibility(View.GONE);
                viewBinding.flProviderBg.setVisibility(View.GONE);
                viewBinding.flStorelBg.setVisibility(View.GONE);
                switchTitleStatus(viewBinding.tvLarge, viewBinding.ivArrow1, true);
                switchTitleStatus(viewBinding.tvSmall, viewBinding.ivArrow, false);
                switchTitleStatus(viewBinding.tvStore, viewBinding.ivArrow13, false);
            }
        } else if (v == viewBinding.clStore) {
            // Likewise ignored until the storehouse list has arrived.
            if (storeAdapter.getDataList().isEmpty()) {
                return;
            }
            if (viewBinding.flStorelBg.getVisibility() == View.VISIBLE) {
                viewBinding.flStorelBg.setVisibility(View.GONE);
                switchTitleStatus(viewBinding.tvStore, viewBinding.ivArrow13, false);
            } else {
                viewBinding.flStorelBg.setVisibility(View.VISIBLE);
                viewBinding.flLargeBg.setVisibility(View.GONE);
                viewBinding.flSmallBg.setVisibility(View.GONE);
                viewBinding.flProviderBg.setVisibility(View.GONE);
                switchTitleStatus(viewBinding.tvLarge, viewBinding.ivArrow1, false);
                switchTitleStatus(viewBinding.tvSmall, viewBinding.ivArrow, false);
                switchTitleStatus(viewBinding.tvStore, viewBinding.ivArrow13, true);
            }
        } else if (v == viewBinding.clSmall) {
            // Likewise ignored while the small category list is empty.
            if (smallTypeAdapter.getDataList().isEmpty()) {
                return;
            }
            if (viewBinding.flSmallBg.getVisibility() == View.VISIBLE) {
                viewBinding.flSmallBg.setVisibility(View.GONE);
                switchTitleStatus(viewBinding.tvSmall, viewBinding.ivArrow, false);
            } else {
                viewBinding.flLargeBg.setVisibility(View.GONE);
                viewBinding.flSmallBg.setVisibility(View.VISIBLE);
                viewBinding.flProviderBg.setVisibility(View.GONE);
                viewBinding.flStorelBg.setVisibility(View.GONE);
                switchTitleStatus(viewBinding.tvStore, viewBinding.ivArrow13, false);
                switchTitleStatus(viewBinding.tvLarge, viewBinding.ivArrow1, false);
                switchTitleStatus(viewBinding.tvSmall, viewBinding.ivArrow, true);

            }
        }
    }

    /**
     * true colors the header with "#2480F1", turns the arrow to 180 degrees and tints it the same
     * color. false uses "#999999" for the text, turns the arrow back to 0 and tints it "#A0A0A0".
     * The tint is applied to the arrow's current drawable, and the text view's selected state
     * follows the flag.
     */
    private void switchTitleStatus(TextView textView, ImageView imageView, boolean statue) {
        if (statue) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK coming back from the edit screen started with code 39 turns on the
        // refresh indicator; any other result leaves the list as it is.
        if (requestCode == 39) {
            if (resultCode == RESULT_OK) {
                //更新药品后直接刷新
                viewBinding.refreshLayout.setRefreshing(true);
            }
        }
    }
}
