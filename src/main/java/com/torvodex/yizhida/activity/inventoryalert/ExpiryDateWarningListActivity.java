/*
 * Shows a paged list of stock entries flagged by the expiry-date warning, lets the user narrow it
 * by warning date, storehouse, drug category and subcategory, and submits the selected entries for
 * loss processing. The current filters live in fields that requestData reads: warningDate,
 * storehouseID, drugType, drugTypeSmall and page. Each filter change, refresh or detail-screen
 * return resets page to 0 and requests again, while load-more raises page. Results arrive through
 * stockViewModel.checkListLiveData, whose observer replaces the list on page 0 and appends
 * otherwise. Row isSel flags drive the select-all box, the total shown on tvBreakage and which
 * rows are sent to warehouseDrugByLoss and then removed once updateLiveData reports success.
 */
package com.torvodex.yizhida.activity.inventoryalert;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity;
import com.torvodex.yizhida.activity.check.model.TakeStockViewModel;
import com.torvodex.yizhida.activity.inventory_batch.InventoryInfoActivity;
import com.torvodex.yizhida.activity.inventory_batch.adapter.DrugTypeAdapter;
import com.torvodex.yizhida.activity.inventory_batch.adapter.SmallTypeAdapter;
import com.torvodex.yizhida.activity.inventory_batch.adapter.StoreTypeAdapter;
import com.torvodex.yizhida.activity.inventory_batch.model.InventoryBatchViewModel;
import com.torvodex.yizhida.activity.inventoryalert.adapter.ExpiryDateWarningAdapter;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugViewModel;
import com.torvodex.yizhida.bean.CheckList;
import com.torvodex.yizhida.bean.DrugTypeItem;
import com.torvodex.yizhida.bean.WareHourse;
import com.torvodex.yizhida.databinding.ActivityExpiryDateWarningListBinding;
import com.torvodex.yizhida.enumobject.WarningTypeEnum;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.PullToRefreshUtils;
import com.torvodex.yizhida.util.SkxDrawableHelper;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.util.Tools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExpiryDateWarningListActivity extends BaseViewBindingActivity<ActivityExpiryDateWarningListBinding> implements View.OnClickListener {
    /**
     * Holds the loaded warning rows; each row's isSel flag is the selection state that
     * checkAllSelState, getTotalPrice and getTakeLossList read.
     */
    public ExpiryDateWarningAdapter recordAdapter;
    /**
     * Inflated once in initView and wrapped lazily by mPopupWindow in showPopuWindow.
     */
    private View mPopuView;
    private PopupWindow mPopupWindow;
    private View.OnClickListener popClickListener;
    private TakeStockViewModel stockViewModel;
    /**
     * Zero-based page index sent with every request: set to 0 by filter changes and refreshes,
     * raised by load-more, and lowered again by the error observer so a failed page is asked for
     * again.
     */
    int page;
    int drugType = 0;
    /**
     * CategoryID of the chosen subcategory; reset to 0 whenever the large category changes.
     */
    int drugTypeSmall = 0;
    private SearchDrugViewModel searchDrugViewModel;
    private InventoryBatchViewModel inventoryBatchViewModel;
    private DrugTypeAdapter drugTypeAdapter;
    private SmallTypeAdapter smallTypeAdapter;
    /**
     * Indexes of the currently highlighted rows; clearing isSel at the old index before setting
     * the new one keeps exactly one row highlighted in each panel.
     */
    private int lastDrugTypeIndex=0;
    private int lastSmallTypeIndex=0;
    /**
     * Entries last submitted for loss, kept in a field so the updateLiveData observer can remove
     * those same rows once the submission succeeds.
     */
    private List<CheckList> takeLossList=new ArrayList<>();
    //手势坐标
    float scrollX,scrollY;
    /**
     * Starts as "-1", the same id given to the synthetic "全部" storehouse entry that initViewModel
     * puts at index 0.
     */
    String storehouseID="-1";
    private int lastStoreTypeIndex =0;
    StoreTypeAdapter storeAdapter;


    @Override
    public ActivityExpiryDateWarningListBinding getViewBinding() {
        return ActivityExpiryDateWarningListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Inflated with the application context and no parent because it becomes the content of a
        // PopupWindow rather than part of the activity layout.
        mPopuView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_popoupwindow_inventory_alert, null);
        // Each option replaces warningDate and then reloads from page 0; an id outside the switch
        // keeps the previous date but still reloads.
        popClickListener = view -> {
            switch (view.getId()) {
                case R.id.tv_half_year:
                    warningDate=DateUtils.getFurtherMonth(6);
                    break;
                case R.id.tv_one_month:
                    warningDate=DateUtils.getFurtherMonth(1);
                    break;
                case R.id.tv_one_week:
                    warningDate=DateUtils.getFurtherWeek(1);
                    break;
                case R.id.tv_one_year:
                    warningDate=DateUtils.getFurtherMonth(12);
                    break;
                case R.id.tv_three_month:
                    warningDate=DateUtils.getFurtherMonth(3);
                    break;
                case R.id.tv_two_month:
                    warningDate=DateUtils.getFurtherMonth(2);
                    break;
            }
            // mPopupWindow is non-null here, since these option views can only be tapped after
            // showPopuWindow has created and shown it.
            mPopupWindow.dismiss();
            showProgress();
            page = 0;
            requestData();
        };
        mPopuView.findViewById(R.id.tv_one_week).setOnClickListener(popClickListener);
        mPopuView.findViewById(R.id.tv_one_month).setOnClickListener(popClickListener);
        mPopuView.findViewById(R.id.tv_two_month).setOnClickListener(popClickListener);
        mPopuView.findViewById(R.id.tv_three_month).setOnClickListener(popClickListener);
        mPopuView.findViewById(R.id.tv_half_year).setOnClickListener(popClickListener);
        mPopuView.findViewById(R.id.tv_one_year).setOnClickListener(popClickListener);

        viewBinding.tvBreakage.setOnClickListener(this);
        viewBinding.tvSaveWareHousing.setOnClickListener(this);
        viewBinding.ivSelAll.setOnClickListener(this);

        recordAdapter = new ExpiryDateWarningAdapter(this);
        // Toggling one row redraws only that row, then recomputes the select-all box and the total
        // so both stay in step with the flags.
        recordAdapter.onClickItemClick = new ExpiryDateWarningAdapter.OnClickItemClick() {
            @Override
            public void onSel(int position) {
                recordAdapter.getDataList().get(position).isSel=!recordAdapter.getDataList().get(position).isSel;
                recordAdapter.notifyItemChanged(position);
                checkAllSelState();
                setTotalPrice();
            }

            @Override
            public void onClick(int position) {
                CheckList checkList = recordAdapter.getDataList().get(position);
                Intent intent = new Intent(ExpiryDateWarningListActivity.this, InventoryInfoActivity.class);
                intent.putExtra("drugID", checkList.getDrugID());
                intent.putExtra("inventoryID", checkList.InventoryID);
                intent.putExtra("isFinish", true);
                startActivityForResult(intent, 39);
            }
        };
        LuRecyclerViewAdapter luRecyclerViewAdapter =  new LuRecyclerViewAdapter(recordAdapter);
        viewBinding.rv.setAdapter(luRecyclerViewAdapter);
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        // Load-more only advances page; the list observer appends because page is no longer 0, and
        // the error observer undoes the increment on failure.
        viewBinding.rv.setOnLoadMoreListener(() -> {
            page++;
            requestData();
        });

        // Pull-to-refresh restarts at page 0 without calling showProgress; both observers stop the
        // refresh indicator when the answer arrives.
        PullToRefreshUtils.initSuperSwipeRefreshLayout(this, viewBinding.refreshLayout, new PullToRefreshUtils.OnRefreshEvent() {
            @Override
            public void onRefresh() {
                page=0;
                requestData();
            }
        });
        viewBinding.ilTitleBar.tvTitle.setText("效期预警");
        viewBinding.ilTitleBar.tvRight.setText("失效范围");
        viewBinding.ilTitleBar.tvRight.setVisibility(View.VISIBLE);
        // The right title button opens the expiry-range popup.
        viewBinding.ilTitleBar.tvRight.setOnClickListener(this);
        viewBinding.ilTitleBar.tvBack.setOnClickListener(this);
        viewBinding.clSmall.setOnClickListener(this);
        viewBinding.clLarge.setOnClickListener(this);
        viewBinding.flLargeBg.setOnClickListener(this);
        viewBinding.clSmall.setOnClickListener(this);
        viewBinding.clStore.setOnClickListener(this);
        // initAdapter must run before initViewModel, because the observers registered there write
        // into storeAdapter, drugTypeAdapter and smallTypeAdapter.
        initAdapter();
        initViewModel();
    }

    private void initAdapter() {
        storeAdapter = new StoreTypeAdapter(this);
        LuRecyclerViewAdapter storeRecyclerViewAdapter=new LuRecyclerViewAdapter(storeAdapter);
        // Moves the highlight, updates the header label, closes the panel, stores the chosen
        // StorehouseID and reloads from page 0. Example: tapping row 2 while row 0 is highlighted
        // clears row 0, marks row 2 and sets lastStoreTypeIndex to 2.
        storeRecyclerViewAdapter.setOnItemClickListener((view1, position)-> {
            WareHourse wareHourse=storeAdapter.getDataList().get(position);
            storeAdapter.getDataList().get(lastStoreTypeIndex).isSel=false;
            viewBinding.tvStore.setText(wareHourse.StorehouseName);
            wareHourse.isSel=true;
            lastStoreTypeIndex =position;
            storeAdapter.notifyDataSetChanged();
            viewBinding.flStoreBg.setVisibility(View.GONE);
            storehouseID=wareHourse.StorehouseID;
            switchTitleStatus(viewBinding.tvStore,viewBinding.ivArrow13,false);
            page=0;
            showProgress();
            requestData();
        });
        viewBinding.rvStore.setAdapter(storeRecyclerViewAdapter);
        viewBinding.rvStore.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvStore.setLoadMoreEnabled(false);
        // On ACTION_UP, a gesture that moved at most 5 pixels on each axis from its ACTION_DOWN
        // counts as a tap and triggers the clStore header click. Example: down at (100,200) and up
        // at (103,198) moves 3 and 2, so it counts. Returning false leaves the list free to scroll
        // and handle item clicks.
        viewBinding.rvStore.setOnTouchListener((view,motionEvent)->{
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = motionEvent.getX();
                scrollY = motionEvent.getY();
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                if (view.getId()!=0){
                    //处理轻微滑动问题
                    float traveledY = Math.abs(scrollY - motionEvent.getY());
                    float traveledX = Math.abs(scrollX - motionEvent.getX());
                    if (traveledX <= 5 && traveledY <= 5) {
                        viewBinding.clStore.performClick();
                    }
                }
            }
            return false;
        });

        drugTypeAdapter=new DrugTypeAdapter(this);
        LRecyclerViewAdapter lRecyclerViewAdapter=new LRecyclerViewAdapter(drugTypeAdapter);
        // A new large category resets the subcategory label, drugTypeSmall and lastSmallTypeIndex,
        // fetches that category's subcategories and then reloads page 0; the "全部" item shows the
        // generic "类别" label instead of its name.
        lRecyclerViewAdapter.setOnItemClickListener((view1, position)-> {
            drugTypeAdapter.getDataList().get(lastDrugTypeIndex).isSel=false;
            if (drugTypeAdapter.getDataList().get(position).getName().equals("全部")){
                viewBinding.tvLarge.setText("类别");
            }else {
                viewBinding.tvLarge.setText(drugTypeAdapter.getDataList().get(position).getName());
            }
            viewBinding.tvSmall.setText("小类别");
            drugType=drugTypeAdapter.getDataList().get(position).getType();
            drugTypeAdapter.getDataList().get(position).isSel=true;
            lastDrugTypeIndex=position;
            drugTypeAdapter.notifyDataSetChanged();
            viewBinding.flLargeBg.setVisibility(View.GONE);
            switchTitleStatus(viewBinding.tvLarge,viewBinding.ivArrow1,false);
            lastSmallTypeIndex=0;
            drugTypeSmall=0;
            // The subcategory list is replaced later by the smallTypeLiveData observer, which
            // highlights item 0, matching the lastSmallTypeIndex of 0 set just above.
            inventoryBatchViewModel.getSmallType(getContext(), drugType);
            showProgress();
            page=0;
            requestData();
        });
        viewBinding.rvLarge.setAdapter(lRecyclerViewAdapter);
        viewBinding.rvLarge.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvLarge.setPullRefreshEnabled(false);
        viewBinding.rvLarge.setLoadMoreEnabled(false);

        smallTypeAdapter=new SmallTypeAdapter(this);
        smallTypeAdapter.isShowCount=false;
        LRecyclerViewAdapter lRecyclerViewAdapterSmall=new LRecyclerViewAdapter(smallTypeAdapter);
        // Same pattern for subcategories: move the highlight, store the CategoryID, relabel ("全部"
        // shows "小类别"), close the panel and reload page 0.
        lRecyclerViewAdapterSmall.setOnItemClickListener((view1, position)-> {
            smallTypeAdapter.getDataList().get(lastSmallTypeIndex).isSel=false;
            drugTypeSmall=smallTypeAdapter.getDataList().get(position).getCategoryID();
            smallTypeAdapter.getDataList().get(position).isSel=true;
            lastSmallTypeIndex=position;
            if (smallTypeAdapter.getDataList().get(position).getCategoryName().equals("全部")){
                viewBinding.tvSmall.setText("小类别");
            }else {
                viewBinding.tvSmall.setText(smallTypeAdapter.getDataList().get(position).getCategoryName());
            }
            smallTypeAdapter.notifyDataSetChanged();
            viewBinding.flSmallBg.setVisibility(View.GONE);
            switchTitleStatus(viewBinding.tvSmall,viewBinding.ivArrow,false);
            showProgress();
            page=0;
            requestData();
        });
        viewBinding.rvSmall.setAdapter(lRecyclerViewAdapterSmall);
        viewBinding.rvSmall.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvSmall.setLoadMoreEnabled(false);

        // Same tap detection as the store list, here triggering the clLarge header click.
        viewBinding.rvLarge.setOnTouchListener((view,motionEvent)->{
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = motionEvent.getX();
                scrollY = motionEvent.getY();
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                if (view.getId()!=0){
                    float traveledY = Math.abs(scrollY - motionEvent.getY());
                    float traveledX = Math.abs(scrollX - motionEvent.getX());
                    if (traveledX <= 5 && traveledY <= 5) {
                        viewBinding.clLarge.performClick();
                    }
                }
            }
            return false;
        });
        // Same tap detection again, triggering the clSmall header click; all three listeners share
        // scrollX and scrollY.
        viewBinding.rvSmall.setOnTouchListener((view,motionEvent)->{
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = motionEvent.getX();
                scrollY = motionEvent.getY();
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                if (view.getId()!=0){
                    float traveledY = Math.abs(scrollY - motionEvent.getY());
                    float traveledX = Math.abs(scrollX - motionEvent.getX());
                    if (traveledX <= 5 && traveledY <= 5) {
                        viewBinding.clSmall.performClick();
                    }
                }
            }
            return false;
        });

    }
    private void initViewModel() {
        searchDrugViewModel = new ViewModelProvider(this).get(SearchDrugViewModel.class);
        // Fills the storehouse panel only while it is still empty. It puts a selected "全部" entry
        // with id "-1" at index 0, matching the starting values of lastStoreTypeIndex and
        // storehouseID; later emissions are ignored while the panel holds items.
        searchDrugViewModel.getListLiveDate().observe(this, list -> {
            if (storeAdapter.getDataList().isEmpty()){
                list.add(0,new WareHourse("全部","-1"));
                list.get(0).isSel=true;
                storeAdapter.addAll(list);
            }
        });
        searchDrugViewModel.getStorehouseList();

        inventoryBatchViewModel = new ViewModelProvider(this).get(InventoryBatchViewModel.class);
        // After a successful loss submission, each submitted entry is looked up with indexOf and
        // removed if it is still present, then the empty view, the select-all box and the total
        // are refreshed.
        inventoryBatchViewModel.updateLiveData.observe(this, bean -> {
            hideProgress();
            //将完成的单据从列表中删除
            for (CheckList checkList:takeLossList){
                int index=recordAdapter.getDataList().indexOf(checkList);
                if (index != -1){
                    recordAdapter.remove(index);
                }
            }
            viewBinding.lltEmpty.setVisibility(recordAdapter.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
            checkAllSelState();
            setTotalPrice();
        });
        inventoryBatchViewModel.errorLiveData.observe(this,message->{
            hideProgress();
            ToastUtil.showCenter(getContext(),message);
        });
        // Requires a non-empty list: item 0 is highlighted to match lastDrugTypeIndex 0, and the
        // items are appended without clearing.
        inventoryBatchViewModel.drugTypeLiveData.observe(this, drugType -> {
            drugType.get(0).isSel=true;
            drugTypeAdapter.addAll(drugType);
        });
        // Cleared before adding because subcategories are fetched again on every large-category
        // change; item 0 is highlighted to match lastSmallTypeIndex 0.
        inventoryBatchViewModel.smallTypeLiveData.observe(this, smallType -> {
            smallType.get(0).isSel=true;
            smallTypeAdapter.clear();
            smallTypeAdapter.addAll(smallType);
        });

        stockViewModel = new ViewModelProvider(this).get(TakeStockViewModel.class);
        // Stops both progress indicators and steps page back. Example: if page 3 fails, page drops
        // to 2, so the next load-more asks for page 3 again. Only a non-empty message is shown.
        stockViewModel.errorLiveData.observe(this, s -> {
            viewBinding.refreshLayout.setTag(System.currentTimeMillis() + "");
            hideProgress();
            viewBinding.refreshLayout.setRefreshing(false);
            if (page > 0) {
                page--;
            }
            viewBinding.rv.refreshComplete(15);
            if (!TextUtils.isEmpty(s)) {
                ToastUtil.showCenter(getContext(), s);
            }
        });
        // Page 0 replaces the list and re-enables load-more; a later page appends, and an empty
        // later page marks the end. An empty first page shows the empty view instead of the end
        // marker.
        stockViewModel.checkListLiveData.observe(this, recordCheckLists -> {
            viewBinding.refreshLayout.setTag(System.currentTimeMillis() + "");
            hideProgress();
            viewBinding.refreshLayout.setRefreshing(false);
            if (page == 0) {
                recordAdapter.clear();
                viewBinding.rv.setNoMore(false);
            }
            recordAdapter.addAll(recordCheckLists);
            if (page != 0 && recordCheckLists.isEmpty()) {
                viewBinding.rv.setNoMore(true);
            }
            viewBinding.rv.refreshComplete(15);
            if (recordAdapter.getDataList().isEmpty()) {
                viewBinding.lltEmpty.setVisibility(View.VISIBLE);
            } else {
                viewBinding.lltEmpty.setVisibility(View.GONE);
            }
            checkAllSelState();
            setTotalPrice();
        });
        //获取药品大类，小类
        inventoryBatchViewModel.getDrugType(getContext(), drugType);
        inventoryBatchViewModel.getSmallType(getContext(),0);
        showProgress();
        requestData();
    }

    Date warningDate=DateUtils.getFurtherWeek(1);
    /**
     * Sends every current filter with the ExpiredDate warning type; results come back only through
     * the observers in initViewModel.
     */
    public void requestData() {
        stockViewModel.getWarningList(WarningTypeEnum.ExpiredDate, warningDate, drugType, drugTypeSmall, page, storehouseID);
    }

    @Override
    public void onClick(View view) {
        if (view == viewBinding.ilTitleBar.tvBack) {
            onBackPressed();
        } else if (view == viewBinding.clStore) {
            // A panel opens only after its list has loaded. Opening one hides the other two and
            // resets their headers, so at most one panel is open at a time.
            if (!storeAdapter.getDataList().isEmpty()) {
                if (viewBinding.flStoreBg.getVisibility() == View.VISIBLE) {
                    viewBinding.flStoreBg.setVisibility(View.GONE);
                    switchTitleStatus(viewBinding.tvStore,viewBinding.ivArrow13,false);
                } else {
                    viewBinding.flStoreBg.setVisibility(View.VISIBLE);
                    viewBinding.flSmallBg.setVisibility(View.GONE);
                    viewBinding.flLargeBg.setVisibility(View.GONE);
                    switchTitleStatus(viewBinding.tvStore,viewBinding.ivArrow13,true);
                    switchTitleStatus(viewBinding.tvLarge,viewBinding.ivArrow1,false);
                    switchTitleStatus(viewBinding.tvSmall,viewBinding.ivArrow,false);
                }
            }
        }else if (view == viewBinding.clLarge) {
            if (!drugTypeAdapter.getDataList().isEmpty()) {
                if (viewBinding.flLargeBg.getVisibility() == View.VISIBLE) {
                    viewBinding.flLargeBg.setVisibility(View.GONE);
                    switchTitleStatus(viewBinding.tvLarge,viewBinding.ivArrow1,false);
                } else {
                    viewBinding.flLargeBg.setVisibility(View.VISIBLE);
                    viewBinding.flSmallBg.setVisibility(View.GONE);
                    viewBinding.flStoreBg.setVisibility(View.GONE);
                    switchTitleStatus(viewBinding.tvLarge,viewBinding.ivArrow1,true);
                    switchTitleStatus(viewBinding.tvSmall,viewBinding.ivArrow,false);
                    switchTitleStatus(viewBinding.tvStore,viewBinding.ivArrow13,false);
                }
            }
        }else if (view == viewBinding.clSmall) {
            if (!smallTypeAdapter.getDataList().isEmpty()) {
                if (viewBinding.flSmallBg.getVisibility() == View.VISIBLE) {
                    viewBinding.flSmallBg.setVisibility(View.GONE);
                    switchTitleStatus(viewBinding.tvSmall,viewBinding.ivArrow,false);
                } else {
                    viewBinding.flLargeBg.setVisibility(View.GONE);
                    viewBinding.flStoreBg.setVisibility(View.GONE);
                    viewBinding.flSmallBg.setVisibility(View.VISIBLE);
                    switchTitleStatus(viewBinding.tvLarge,viewBinding.ivArrow1,false);
                    switchTitleStatus(viewBinding.tvStore,viewBinding.ivArrow13,false);
                    switchTitleStatus(viewBinding.tvSmall,viewBinding.ivArrow,true);
                }
            }
        }else if (view == viewBinding.ilTitleBar.tvRight) {
            showPopuWindow();
        } else if (view == viewBinding.ivSelAll) {
            // Flips the select-all box and copies its new state to every row. On an empty list
            // nothing changes, but the total is still rewritten.
            if (!recordAdapter.getDataList().isEmpty()) {
                viewBinding.ivSelAll.setSelected(!viewBinding.ivSelAll.isSelected());
                for (CheckList checkList : recordAdapter.getDataList()) {
                    checkList.isSel = viewBinding.ivSelAll.isSelected();
                }
                recordAdapter.notifyDataSetChanged();
            }
            setTotalPrice();
        } else if (view == viewBinding.tvSaveWareHousing) {
            // Clearing first is required because getTakeLossList appends into this same list;
            // otherwise rows from an earlier submission would be sent again.
            takeLossList.clear();
            takeLossList= getTakeLossList();
            // An empty selection only shows a toast ("您还没有选择药品") and makes no request.
            if (takeLossList.isEmpty()){
                ToastUtil.showCenter(getContext(),"您还没有选择药品");
            }else {
                showProgress();
                inventoryBatchViewModel.warehouseDrugByLoss(takeLossList);
            }
        }
    }

    /**
     * Appends the selected rows to the takeLossList field and returns that same list instead of a
     * new one, so callers must clear it first.
     */
    private  List<CheckList> getTakeLossList() {
        for (CheckList checkList:recordAdapter.getDataList()){
            if (checkList.isSel){
                takeLossList.add(checkList);
            }
        }
        return takeLossList;
    }
    /**
     * The popup is built on first use at 128dp wide and reused after that. It is shown below the
     * range button, shifted 60dp to the left.
     */
    private void showPopuWindow() {
        if (mPopupWindow == null){
            int width = Tools.dip2px(getApplicationContext(), 128);
            mPopupWindow = new PopupWindow(mPopuView, width, WindowManager.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(false);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        int offset = -Tools.dip2px(getApplicationContext(), 60);
        mPopupWindow.showAsDropDown(viewBinding.ilTitleBar.tvRight, offset, 0);

    }
    /**
     * The open state uses blue #2480F1 text and arrow tint with the arrow rotated 180 degrees; the
     * closed state uses grey text, an #A0A0A0 arrow and rotation 0. The tint is applied to
     * whatever drawable the arrow holds at the time.
     */
    private void switchTitleStatus(TextView textView, ImageView ivArrow, boolean isSelect) {
        if (isSelect) {
            textView.setTextColor(Color.parseColor("#2480F1"));
            ivArrow.animate().rotation(180);
            ivArrow.setImageDrawable(SkxDrawableHelper.tintDrawable(ivArrow.getDrawable(), Color.parseColor("#2480F1")));
            textView.setSelected(true);
        } else {
            textView.setTextColor(Color.parseColor("#999999"));
            ivArrow.animate().rotation(0);
            ivArrow.setImageDrawable(SkxDrawableHelper.tintDrawable(ivArrow.getDrawable(), Color.parseColor("#A0A0A0")));
            textView.setSelected(false);
        }
    }

    /**
     * The box is checked only when the list is non-empty and every row is selected; the loop stops
     * at the first unselected row.
     */
    private void checkAllSelState() {
        if (recordAdapter.getDataList().isEmpty()) {
            viewBinding.ivSelAll.setSelected(false);
        } else {
            for (CheckList checkList : recordAdapter.getDataList()) {
                if (!checkList.isSel) {
                    viewBinding.ivSelAll.setSelected(false);
                    return;
                }
            }
            viewBinding.ivSelAll.setSelected(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 39 comes from the row onClick that opened the detail screen.
        if (requestCode == 39 && resultCode == RESULT_OK) {
            showProgress();
            page = 0;
            requestData();
        }
    }
    private void setTotalPrice(){
        // The total is formatted by StringUtils.centToYuanKeepZero, prefixed with "合计:" and
        // followed by "元".
        String totalPrice= StringUtils.centToYuanKeepZero(getTotalPrice())+"元";
        viewBinding.tvBreakage.setText("合计:"+totalPrice);
    }
    /**
     * Sums TotalFee over the selected rows only, as a float. Example: selected rows with 1250 and
     * 300 and an unselected row with 800 give 1550.
     */
    public float getTotalPrice(){
        float price=0;
        for (CheckList checkList:recordAdapter.getDataList()){
            if (checkList.isSel){
                price=price+checkList.TotalFee;
            }
        }
        return price;
    }

}
