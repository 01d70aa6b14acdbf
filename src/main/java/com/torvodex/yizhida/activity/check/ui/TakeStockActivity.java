/*
 * Drives a stock-taking screen that lists drugs filtered by storehouse, large category, small
 * category and a not-counted/counted segment, and pages the results from TakeStockViewModel.
 * initView wires the click handlers and calls initAdapter, which builds three dropdown lists and
 * the result list and then calls initViewModel to subscribe to LiveData and start the first loads.
 * Each filter change writes the shared fields, resets page to 0 and calls requestList; the
 * drugListLiveData observer then replaces or appends rows depending on page. Tapping a row opens
 * TakeStockDetailActivity, and a RESULT_OK return or a new intent selects the segment's second
 * tab.
 */
package com.torvodex.yizhida.activity.check.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.torvodex.yizhida.activity.barcode.BarcodeScanActivity;
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity;
import com.torvodex.yizhida.activity.check.adapter.TakeStockAdapter;
import com.torvodex.yizhida.activity.check.model.TakeStockViewModel;
import com.torvodex.yizhida.activity.inventory_batch.adapter.DrugTypeAdapter;
import com.torvodex.yizhida.activity.inventory_batch.adapter.SmallTypeAdapter;
import com.torvodex.yizhida.activity.inventory_batch.adapter.StoreTypeAdapter;
import com.torvodex.yizhida.activity.inventory_batch.model.InventoryBatchViewModel;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugByApprovalNoActivity;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugViewModel;
import com.torvodex.yizhida.activity.warehousing.DelDrugDialogFragment;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugTypeItem;
import com.torvodex.yizhida.bean.WareHourse;
import com.torvodex.yizhida.databinding.ActivityTakeStockBinding;
import com.torvodex.yizhida.enumobject.BarcodeFunctionEnum;
import com.torvodex.yizhida.enumobject.CheckStatusEnum;
import com.torvodex.yizhida.util.PullToRefreshUtils;
import com.torvodex.yizhida.util.SkxDrawableHelper;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.segmentcontrol.SegmentControlV2;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 盘点
 */
public class TakeStockActivity extends BaseViewBindingActivity<ActivityTakeStockBinding> implements View.OnClickListener, SegmentControlV2.OnSegmentControlClickListener {
    /**
     * searchDrugViewModel supplies the storehouse list, inventoryBatchViewModel the large and
     * small category lists, and takeStockViewModel the drug rows and the completion call.
     */
    private SearchDrugViewModel searchDrugViewModel;
    private InventoryBatchViewModel inventoryBatchViewModel;
    private TakeStockViewModel takeStockViewModel;

    /**
     * Adapters behind the large-category, small-category and storehouse dropdowns.
     */
    private DrugTypeAdapter drugTypeAdapter;
    private SmallTypeAdapter smallTypeAdapter;
    private StoreTypeAdapter storeAdapter;

    private TakeStockAdapter takeStockAdapter;

    /**
     * Both IDs are sent as filters by requestList; 0 is their value before any category has been
     * picked.
     */
    int drugType = 0;//药品类别ID
    int drugTypeSmall = 0;//库存分类ID

    /**
     * Row index currently highlighted in each dropdown, so a new tap can clear isSel on the old
     * row before setting it on the new one.
     */
    private int lastDrugTypeIndex = 0;
    private int lastStoreTypeIndex = 0;
    private int lastSmallTypeIndex = 0;

    /**
     * Sent with every list request and passed to the screens opened from here; stays "0" until a
     * storehouse is tapped.
     */
    String storehouseID = "0";

    /**
     * Zero-based page of the drug list: 0 makes the observer replace the rows, higher values
     * append. Load-more raises it and a failed load steps it back.
     */
    int page;

    /**
     * Receives a copy of each small-category list delivered by smallTypeLiveData.
     */
    List<DrugTypeItem> smallDrugTypeItemList = new ArrayList<>();

    @Override
    public ActivityTakeStockBinding getViewBinding() {
        return ActivityTakeStockBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        viewBinding.clStore.setOnClickListener(this);
        viewBinding.ilTitleBar.tvBack.setOnClickListener(this);
        viewBinding.ivSearch.setOnClickListener(this);
        viewBinding.ivScan.setOnClickListener(this);
        viewBinding.clLarge.setOnClickListener(this);
        viewBinding.clSmall.setOnClickListener(this);

        viewBinding.scSingleDosage.setOnSegmentControlClickListener(this);
        viewBinding.tvComplete.setOnClickListener(this);

        // Labels "not counted" and "counted"; index 0 maps to CheckStatusEnum.Prepare and index 1
        // to Done in onSegmentControlClick.
        viewBinding.scSingleDosage.setText("未盘点","已盘点");
        viewBinding.ilTitleBar.tvTitle.setText("盘点");
        initAdapter();
    }
    /**
     * Builds the three dropdown lists, their touch-to-close handling and the paged drug list, then
     * calls initViewModel last so every adapter exists before any observer can deliver data.
     */
    private void initAdapter() {
        storeAdapter = new StoreTypeAdapter(this);
        LuRecyclerViewAdapter recyclerViewAdapter = new LuRecyclerViewAdapter(storeAdapter);
        // Storehouse pick: moves the highlight, shows the name, closes the dropdown, stores
        // StorehouseID and reloads from page 0 with the progress shown.
        recyclerViewAdapter.setOnItemClickListener((view, position) -> {
            WareHourse wareHourse = storeAdapter.getDataList().get(position);
            // The previous row is cleared first, so picking the same row again clears it and then
            // sets it back on.
            storeAdapter.getDataList().get(lastStoreTypeIndex).isSel = false;
            viewBinding.tvStoreHouse.setText(wareHourse.StorehouseName);
            wareHourse.isSel = true;
            lastStoreTypeIndex = position;
            storeAdapter.notifyDataSetChanged();
            viewBinding.rvStore.setVisibility(View.GONE);

            storehouseID = wareHourse.StorehouseID;

            switchTitleStatus(viewBinding.tvStoreHouse, viewBinding.ivArrow11, false);

            page = 0;
            showProgress();
            requestList();
        });

        viewBinding.rvStore.setAdapter(recyclerViewAdapter);
        viewBinding.rvStore.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvStore.setLoadMoreEnabled(false);//需要设置，防止默认加载更多按钮，没数据时也显示

        drugTypeAdapter = new DrugTypeAdapter(this);
        LuRecyclerViewAdapter drugTypeAdapterRecyclerAdapter = new LuRecyclerViewAdapter(drugTypeAdapter);
        // Large-category pick: the header shows the item name, or the placeholder "类别" when the
        // "全部" (all) row is picked.
        drugTypeAdapterRecyclerAdapter.setOnItemClickListener((view, position) -> {
            drugTypeAdapter.getDataList().get(lastDrugTypeIndex).isSel = false;
            if (drugTypeAdapter.getDataList().get(position).getName().equals("全部")) {
                viewBinding.tvLarge.setText("类别");
            } else {
                viewBinding.tvLarge.setText(drugTypeAdapter.getDataList().get(position).getName());
            }
            int type = drugTypeAdapter.getDataList().get(position).getType();
            drugTypeAdapter.getDataList().get(position).isSel = true;
            // Only a different type resets the small category and reloads. Example: drugType 0,
            // tap type 3 gives lastSmallTypeIndex 0, drugTypeSmall 0, a small-category request for
            // 3 and a page-0 reload. Tapping type 3 again only sets isSel and leaves the dropdown
            // open.
            if (drugType != type) {
                lastSmallTypeIndex = 0;
                drugTypeSmall = 0;
                // The reply arrives later through smallTypeLiveData, whose observer sets
                // drugTypeSmall to the first item's CategoryID; the reload below is sent with
                // drugTypeSmall 0.
                inventoryBatchViewModel.getSmallType(this, type);

                lastDrugTypeIndex = position;
                viewBinding.tvSmall.setText("小类别");
                drugTypeAdapter.notifyDataSetChanged();
                viewBinding.rvLarge.setVisibility(View.GONE);

                switchTitleStatus(viewBinding.tvLarge, viewBinding.ivArrow1, false);

                // drugType must hold the new type before requestList, which reads it at call time.
                drugType = type;
                page = 0;
                showProgress();
                requestList();
            }
            drugType = type;
        });
        viewBinding.rvLarge.setAdapter(drugTypeAdapterRecyclerAdapter);
        viewBinding.rvLarge.setLayoutManager(new LinearLayoutManager(this));
        //需要设置，防止默认加载更多按钮，没数据时也显示
        viewBinding.rvLarge.setLoadMoreEnabled(false);

        smallTypeAdapter = new SmallTypeAdapter(this);
        LuRecyclerViewAdapter smallTypeAdapterRecyclerAdapter = new LuRecyclerViewAdapter(smallTypeAdapter);
        // Small-category pick: its CategoryID becomes the drugTypeSmall filter, the header shows
        // its name or "小类别" for "全部", the dropdown closes and the list reloads from page 0.
        smallTypeAdapterRecyclerAdapter.setOnItemClickListener((view, position) -> {
            smallTypeAdapter.getDataList().get(lastSmallTypeIndex).isSel = false;
            drugTypeSmall = smallTypeAdapter.getDataList().get(position).getCategoryID();
            smallTypeAdapter.getDataList().get(position).isSel = true;
            lastSmallTypeIndex = position;
            if (smallTypeAdapter.getDataList().get(position).getCategoryName().equals("全部")) {
                viewBinding.tvSmall.setText("小类别");
            } else {
                viewBinding.tvSmall.setText(smallTypeAdapter.getDataList().get(position).getCategoryName());
            }

            smallTypeAdapter.notifyDataSetChanged();
            viewBinding.rvSmall.setVisibility(View.GONE);
            switchTitleStatus(viewBinding.tvSmall, viewBinding.ivArrow, false);

            page = 0;
            showProgress();
            requestList();
        });
        viewBinding.rvSmall.setAdapter(smallTypeAdapterRecyclerAdapter);
        viewBinding.rvSmall.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvSmall.setLoadMoreEnabled(false);//需要设置，防止默认加载更多按钮，没数据时也显示

        //触摸上来时触发界面隐藏列表
        viewBinding.rvLarge.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = motionEvent.getX();
                scrollY = motionEvent.getY();
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (view.getId() != 0) {
                    // Example: down at (100,200), up at (103,198) gives offsets 3 and 2, a tap; up
                    // at (100,220) gives offset 20, a scroll, so nothing toggles.
                    if (Math.abs(scrollX - motionEvent.getX()) <= 5
                            && Math.abs(scrollY - motionEvent.getY()) <= 5) {
                        viewBinding.clLarge.performClick();
                    }
                }
            }
            return false;
        });
        // Same tap test as the large-category list, toggling the small-category header.
        viewBinding.rvSmall.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = motionEvent.getX();
                scrollY = motionEvent.getY();
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (view.getId() != 0) {
                    if (Math.abs(scrollX - motionEvent.getX()) <= 5
                            && Math.abs(scrollY - motionEvent.getY()) <= 5) {
                        viewBinding.clSmall.performClick();
                    }
                }
            }
            return false;
        });

        // Same tap test, toggling the storehouse header.
        viewBinding.rvStore.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = motionEvent.getX();
                scrollY = motionEvent.getY();
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (view.getId() != 0) {
                    if (Math.abs(scrollX - motionEvent.getX()) <= 5
                            && Math.abs(scrollY - motionEvent.getY()) <= 5) {
                        viewBinding.clStore.performClick();
                    }
                }
            }
            return false;
        });

        takeStockAdapter = new TakeStockAdapter(this);
        LuRecyclerViewAdapter recyclerAdapter = new LuRecyclerViewAdapter(takeStockAdapter);
        // Opens the detail screen with the drug ID, its CheckQuantity, whether the Done tab is
        // showing and the storehouse; its result is handled in onActivityResult under
        // REQUEST_FROM_TAKE_STOCK.
        recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Drug drug = takeStockAdapter.getDataList().get(position);
                Intent intent = new Intent(TakeStockActivity.this, TakeStockDetailActivity.class);
                intent.putExtra("drugID", drug.getDrugID());
                intent.putExtra("checkQuantity", drug.CheckQuantity);
                intent.putExtra("isCheck", checkStatusEnum == CheckStatusEnum.Done);
                intent.putExtra("storeID", storehouseID);
                startActivityForResult(intent, REQUEST_FROM_TAKE_STOCK);
            }
        });
        viewBinding.rv.setAdapter(recyclerAdapter);
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh reloads page 0 without the progress dialog; the spinner is stopped by
        // the list or error observer.
        PullToRefreshUtils.initSuperSwipeRefreshLayout(this, viewBinding.refreshLayout, () -> {
            page = 0;
            requestList();
        });
        // Load-more asks for the next page; the error observer undoes this increment on failure.
        viewBinding.rv.setOnLoadMoreListener(() -> {
            page++;
            requestList();
        });

        initViewModel();
    }

    /**
     * Subscribes to the three view models and sends the first storehouse, category and drug-list
     * requests; the results come back through the observers.
     */
    private void initViewModel() {
        searchDrugViewModel = new ViewModelProvider(this).get(SearchDrugViewModel.class);
        searchDrugViewModel.getListLiveDate().observe(this, list -> {
            // The first storehouse is highlighted to match lastStoreTypeIndex 0.
            list.get(0).isSel = true;
            storeAdapter.addAll(list);
        });
        searchDrugViewModel.getStorehouseList();

        inventoryBatchViewModel = new ViewModelProvider(this).get(InventoryBatchViewModel.class);
        inventoryBatchViewModel.errorLiveData.observe(this, message -> {
            hideProgress();
            ToastUtil.showCenter(getContext(), message);
        });
        inventoryBatchViewModel.drugTypeLiveData.observe(this, list -> {
            // The first large category is highlighted to match lastDrugTypeIndex 0.
            list.get(0).isSel = true;
            drugTypeAdapter.addAll(list);
        });
        // Replaces the small-category dropdown, moves the highlight to its first entry and adopts
        // that entry's CategoryID as the filter; it does not reload the drug list itself.
        inventoryBatchViewModel.smallTypeLiveData.observe(this, list -> {
            smallDrugTypeItemList.clear();
            smallDrugTypeItemList.addAll(list);
            lastSmallTypeIndex = 0;
            drugTypeSmall = list.get(0).getCategoryID();
            list.get(0).isSel = true;
            smallTypeAdapter.setDataList(list);
        });
        // Initial category requests use the starting IDs, both 0.
        inventoryBatchViewModel.getDrugType(getContext(), drugType);
        inventoryBatchViewModel.getSmallType(getContext(), drugTypeSmall);

        takeStockViewModel = new ViewModelProvider(this).get(TakeStockViewModel.class);
        // Handles each loaded page: stops progress and refresh indicators, hands the adapter the
        // current tab status, then replaces or appends rows by page.
        takeStockViewModel.drugListLiveData.observe(this, list -> {
            hideProgress();
            viewBinding.refreshLayout.setRefreshing(false);
            // Records the time of this load as a string tag on the refresh layout.
            viewBinding.refreshLayout.setTag(System.currentTimeMillis()+"");
            takeStockAdapter.checkStatusEnum = checkStatusEnum;
            // A first page replaces the rows, and clearing no-more re-enables load-more after an
            // earlier end of data.
            if (page == 0) {
                takeStockAdapter.clear();
                viewBinding.rv.setNoMore(false);
            }
            takeStockAdapter.addAll(list);
            // An empty later page marks the end; an empty first page shows the empty view below
            // instead.
            if (page != 0 && list.isEmpty()) {
                viewBinding.rv.setNoMore(true);
            }
            viewBinding.rv.refreshComplete(20);
            viewBinding.lltEmpty.setVisibility(takeStockAdapter.getDataList().isEmpty() ? View.VISIBLE : View.GONE);

            // The complete button appears only on the counted tab and only when it has rows.
            if(viewBinding.scSingleDosage.getSelectedIndex() == 1 && !takeStockAdapter.getDataList().isEmpty()){//已盘点
                viewBinding.tvComplete.setVisibility(View.VISIBLE);
            } else {
                viewBinding.tvComplete.setVisibility(View.GONE);
            }
        });
        // After completion succeeds, page 0 is reloaded with the current filters.
        takeStockViewModel.completeLiveData.observe(this, s -> {
            page = 0;
            requestList();//这是盘点完成的刷新数据
        });
        // Errors clear the progress, refresh and load-more indicators and step a failed later
        // page back. The rows already shown stay as they are.
        takeStockViewModel.errorLiveData.observe(this, s -> {
            hideProgress();
            viewBinding.refreshLayout.setRefreshing(false);
            if (page > 0) {
                page--;
            }
            viewBinding.rv.refreshComplete(20);
        });

        // First drug-list load with all filters at their starting values.
        showProgress();
        requestList();
    }

    //触摸
    float scrollY;
    float scrollX;

    @Override
    public void onClick(View view) {
        if (view == viewBinding.ilTitleBar.tvBack) {
            finish();
        } else if (view == viewBinding.ivSearch) {
            Intent intent = new Intent(this, SearchDrugByApprovalNoActivity.class);
            // Search and scan pass the same extras; isCheck is true whenever the counted tab is
            // selected.
            intent.putExtra("barcode_scan_function", BarcodeFunctionEnum.CHECKING_INVENTORY);
            intent.putExtra("isCheck", checkStatusEnum != CheckStatusEnum.Prepare);
            intent.putExtra("storeID", storehouseID);
            startActivity(intent);
        } else if (view == viewBinding.ivScan) {
            // The camera permission is requested at runtime; the scanner opens only when granted,
            // and denial shows a toast asking the user to enable it in settings.
            AndPermission.with(this).runtime().permission(Permission.Group.CAMERA)
                    .onGranted(permissions -> {
                        Intent intent = new Intent(this, BarcodeScanActivity.class);
                        intent.putExtra("barcode_scan_function", BarcodeFunctionEnum.CHECKING_INVENTORY);
                        intent.putExtra("isCheck", checkStatusEnum != CheckStatusEnum.Prepare);
                        intent.putExtra("storeID", storehouseID);
                        startActivity(intent);
                    })
                    .onDenied(permissions -> Toast.makeText(getApplicationContext(), "请去系统权限设置处打开摄像头使用权限", Toast.LENGTH_SHORT).show())
                    .start();
        } else if (view == viewBinding.clLarge) {
            // A header with no data does nothing. Opening a dropdown closes the other two and
            // resets their header style, so at most one is open.
            if (drugTypeAdapter.getDataList().isEmpty()) return;
            if (viewBinding.rvLarge.getVisibility() == View.VISIBLE) {
                viewBinding.rvLarge.setVisibility(View.GONE);
                switchTitleStatus(viewBinding.tvLarge, viewBinding.ivArrow1, false);
            } else {
                viewBinding.rvLarge.setVisibility(View.VISIBLE);
                viewBinding.rvSmall.setVisibility(View.GONE);
                viewBinding.rvStore.setVisibility(View.GONE);
                switchTitleStatus(viewBinding.tvLarge, viewBinding.ivArrow1, true);
                switchTitleStatus(viewBinding.tvSmall, viewBinding.ivArrow, false);
                switchTitleStatus(viewBinding.tvStoreHouse, viewBinding.ivArrow11, false);
            }

        } else if (view == viewBinding.clSmall) {
            if (smallTypeAdapter.getDataList().isEmpty()) return;
            if (viewBinding.rvSmall.getVisibility() == View.VISIBLE) {
                viewBinding.rvSmall.setVisibility(View.GONE);
                switchTitleStatus(viewBinding.tvSmall, viewBinding.ivArrow, false);
            } else {
                viewBinding.rvLarge.setVisibility(View.GONE);
                viewBinding.rvStore.setVisibility(View.GONE);
                viewBinding.rvSmall.setVisibility(View.VISIBLE);
                switchTitleStatus(viewBinding.tvLarge, viewBinding.ivArrow1, false);
                switchTitleStatus(viewBinding.tvSmall, viewBinding.ivArrow, true);
                switchTitleStatus(viewBinding.tvStoreHouse, viewBinding.ivArrow11, false);
            }
        } else if (view == viewBinding.tvComplete) {
            // Asks "是否完成盘点" (finish the count?). The completion request is sent from onCancel with
            // the progress shown, onConfirm has an empty body, and the reply comes through
            // completeLiveData.
            DelDrugDialogFragment.newInstance("取消", "确定", "是否完成盘点", new DelDrugDialogFragment.OnDelClickListener() {
                @Override
                public void onCancel() {
                    showProgress();
                    takeStockViewModel.completeDrugCheckingList(storehouseID);
                }

                @Override
                public void onConfirm() {

                }
            }).show(getSupportFragmentManager(), "DelDrugDialogFragment");
        } else if (view == viewBinding.clStore) {
            // Same toggle as the other headers, for the storehouse list.
            if (storeAdapter.getDataList().isEmpty()) return;
            if (viewBinding.rvStore.getVisibility() == View.VISIBLE) {
                viewBinding.rvStore.setVisibility(View.GONE);
                switchTitleStatus(viewBinding.tvStoreHouse, viewBinding.ivArrow11, false);
            } else {
                viewBinding.rvLarge.setVisibility(View.GONE);
                viewBinding.rvSmall.setVisibility(View.GONE);
                viewBinding.rvStore.setVisibility(View.VISIBLE);
                switchTitleStatus(viewBinding.tvLarge, viewBinding.ivArrow1, false);
                switchTitleStatus(viewBinding.tvSmall, viewBinding.ivArrow, false);
                switchTitleStatus(viewBinding.tvStoreHouse, viewBinding.ivArrow11, true);
            }
        }
    }
    /**
     * Starts as Prepare to match tab 0; read by requestList, by the adapter and by the extras sent
     * to the other screens.
     */
    private CheckStatusEnum checkStatusEnum = CheckStatusEnum.Prepare;

    @Override
    public void onSegmentControlClick(int index) {
        System.out.println("onSegmentControlClick " + index);
        if (index == 0) {
            checkStatusEnum = CheckStatusEnum.Prepare;
        } else {
            checkStatusEnum = CheckStatusEnum.Done;
        }
        page = 0;
        requestList();
    }

    /**
     * true gives the open style: blue text, arrow turned 180 degrees and tinted blue, text
     * selected. false gives grey text and a grey arrow at 0 degrees. The tint is applied to the
     * image's current drawable each time.
     */
    private void switchTitleStatus(TextView textView, ImageView imageView, boolean isArrowDown) {
        if (isArrowDown) {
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
     * Sends all filter fields as they are at call time, so callers must update them, and reset
     * page, before calling.
     */
    public void requestList() {
        takeStockViewModel.getDrugListByCheck(drugType, drugTypeSmall, checkStatusEnum, storehouseID,page);
    }

    /**
     * Request code matched in onActivityResult for rows opened from the list.
     */
    public static final int REQUEST_FROM_TAKE_STOCK = 33;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FROM_TAKE_STOCK) {
            if (resultCode == RESULT_OK) {
                viewBinding.scSingleDosage.setSelectedIndex(1);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        viewBinding.scSingleDosage.setSelectedIndex(1);
    }
}
