/*
 * Shows the clinic's purchase orders in a tabbed, paged list. When the count request succeeds,
 * refreshTabCount adds one tab per status and puts badges on two of them. Adding the first tab
 * selects it, which fires the listener from setListener and loads page 0 for that status.
 * Scrolling to the bottom requests 16 more orders, while pull-to-refresh and every resume after
 * the first reload the range already loaded; a tab change clears the list and starts again. The
 * same list object is handed to the adapter, so the fragment edits it in place and then notifies
 * the adapter, and a status-change event rewrites the row remembered by toOtherActivity.
 */
package com.torvodex.yizhida.activity.purchaseorder;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseFragment;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.global.GetBillingCountGlobal;
import com.torvodex.yizhida.api.server.global.GetDrugBillingListGlobal;
import com.torvodex.yizhida.bean.BillingDrug;
import com.torvodex.yizhida.bean.BillingDrugCount;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.enumobject.PurchaseOrderBillingStatusEnum;
import com.torvodex.yizhida.eventbus.BillingStatusChangeEvent;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.PullToRefreshUtils;
import com.torvodex.yizhida.view.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 采购订单列表
 */
public class PurchaseOrderListFragment extends BaseFragment implements View.OnClickListener {

    private View mMainView;
    private Employee mLoginEmployee;
    SuperSwipeRefreshLayout swipeRefreshLayout;
    TabLayout tabLayout;
    private BillingDrugCount billingDrugCount;
    PurchaseOrderListAdapter mAdapter;
    RecyclerView mRecyclerView;
    RelativeLayout rltNone;
    private ImageView ivBack;
    /**
     * Passed to every adapter built in initView; requests append to it or replace its contents,
     * and onBillingStatusChange edits its rows by index.
     */
    private ArrayList<BillingDrug> mBillingDrugArrayList = new ArrayList<>();
    /**
     * Zero-based page number sent with each list request; it is incremented before each
     * bottom-of-list load, reset to 0 on a tab change, and left unchanged by a refresh.
     */
    private int mPageIndex;
    private PurchaseOrderBillingStatusEnum billingStatusEnum = PurchaseOrderBillingStatusEnum.All;
    /**
     * True until the first onResume, whose reload is skipped because the first tab selection
     * already loads the list.
     */
    private boolean isFirstEnter = true;
    /**
     * Set when a page comes back empty; it blocks further bottom-of-list loads until a tab change
     * clears it.
     */
    private boolean isNoMore = false;
    /**
     * Row index opened from this list, or -1 for none; the status event only updates a row when
     * this index is in range, and onResume clears it.
     */
    private int tagPosition = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtils.setStatusBarColor(getActivity(), R.color.colorMain);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered only in onDestroy, so status events posted while
        // another screen covers this one still reach onBillingStatusChange before onResume resets
        // tagPosition.
        EventBus.getDefault().register(this);
        // Inflated without a parent, so the root gets no layout params from a container;
        // MATCH_PARENT params are set on it below.
        mMainView = inflater.inflate(R.layout.fragment_purchase_order_list, null);
        findView();
        // Views must be looked up before initView and setListener use them, and the tab listener
        // must be registered before initData's count response adds the tabs.
        initView();
        setListener();
        initData();

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mMainView.setLayoutParams(params);
        back(mMainView);
        return mMainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any screen opened from a row has closed by now, so the remembered row is forgotten.
        tagPosition = -1;
        if (!isFirstEnter) {
            // Reloads as many orders as are currently shown and replaces the list on success.
            getDrugBillingList(true);
        }
        isFirstEnter = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Builds a new adapter over the same list and re-attaches pull-to-refresh, so rows are
            // redrawn from the current data when the fragment is shown again.
            initView();
        }
    }

    private void findView() {
        ivBack = mMainView.findViewById(R.id.iv_back);
        tabLayout = mMainView.findViewById(R.id.tabLayout);
        rltNone = mMainView.findViewById(R.id.rltNone);
        mRecyclerView = mMainView.findViewById(R.id.recyclerView);
        swipeRefreshLayout = mMainView.findViewById(R.id.swipeRefreshLayout);

        ((TextView) mMainView.findViewById(R.id.tv_tips)).setText(R.string.no_purchase_order);

    }

    private void initData() {
        mLoginEmployee = MedicalApplication.sInstance.getLoginEmployee();
        getBillingCount();
    }

    private void initView() {
        // Each call makes a new adapter, but over the same list, so orders already loaded are
        // kept.
        mAdapter = new PurchaseOrderListAdapter(this, mBillingDrugArrayList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        PullToRefreshUtils.initSuperSwipeRefreshLayout(getContext(), swipeRefreshLayout, new PullToRefreshUtils.OnRefreshEvent() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the whole loaded range rather than only page 0.
                getDrugBillingList(true);
            }
        });
    }

    /**
     * Needs billingDrugCount, so it runs only after a successful count response; tabs are added in
     * the same order as the position switch in onTabSelected.
     */
    private void refreshTabCount() {
        // 全部、待支付、待发货、已完成、已取消
        String[] tabTitles = {"全部", "待支付", "待发货", "已完成", "已取消"};
        for (int i = 0; i < tabTitles.length; i++) {
            String tabTitle = tabTitles[i];
            // The first title matches no case and keeps -1, so that tab never gets a badge.
            int tagValue = -1;
            switch (tabTitle) {
                case "待支付":
                    tagValue = 0;
                    break;
                case "待发货":
                    tagValue = 1;
                    break;
                case "已完成":
                    tagValue = 2;
                    break;
                case "已取消":
                    tagValue = 3;
                    break;
            }
            // 只有待支付和待发货显示数量角标
            int count = 0;
            // Only codes 0 and 1 read a count; for example, getCountPrepay returning 3 puts a red
            // badge showing 3 on the second tab, and a count of 0 leaves the tab without a badge.
            switch (tagValue) {
                case 0:
                    count = billingDrugCount.getCountPrepay();
                    break;
                case 1:
                    count = billingDrugCount.getCountUnSendOut();
                    break;
            }
            tabLayout.addTab(tabLayout.newTab().setText(tabTitle));
            if (count > 0) {
                // The tab just added is the last one, at getTabCount() - 1.
                BadgeDrawable badgeDrawable = tabLayout.getTabAt(tabLayout.getTabCount() - 1).getOrCreateBadge();
                badgeDrawable.setNumber(count);
                badgeDrawable.setBackgroundColor(Color.RED);
            }
        }
    }

    private void setListener() {
        ivBack.setOnClickListener(this);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once a page has come back empty, scrolling does nothing until a tab change
                // resets the flag.
                if (isNoMore) {
                    return;
                }
                // Each scroll callback that finds the list at its end advances the page and asks
                // for 16 more orders.
                if (isSlideToBottom(recyclerView)) {
                    mPageIndex++;
                    getDrugBillingList(false);
                }
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions map to statuses in the order the tabs were added; a position outside 0
                // to 4 keeps the previous status.
                switch (tab.getPosition()) {
                    case 0:
                        billingStatusEnum = PurchaseOrderBillingStatusEnum.All;
                        break;
                    case 1:
                        billingStatusEnum = PurchaseOrderBillingStatusEnum.AlreadySubmit;
                        break;
                    case 2:
                        billingStatusEnum = PurchaseOrderBillingStatusEnum.PendToSend;
                        break;
                    case 3:
                        billingStatusEnum = PurchaseOrderBillingStatusEnum.Finish;
                        break;
                    case 4:
                        billingStatusEnum = PurchaseOrderBillingStatusEnum.Cancel;
                        break;
                }
                // A new status starts from page 0 with an empty list; the list is cleared and
                // redrawn before the request so rows of the old status do not stay on screen while
                // it loads.
                mPageIndex = 0;
                isNoMore = false;
                mBillingDrugArrayList.clear();
                mAdapter.notifyDataSetChanged();
                // A plain load of 16 rather than a refresh, because the list is already empty and
                // a refresh would ask for 0 rows.
                getDrugBillingList(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 是否滑动到底部
     *
     * @param recyclerView
     * @return true：到底部；false：没有到底部
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        // The bottom is reached when the visible extent plus the scroll offset covers the whole
        // range; for example, range 2000, extent 800 and offset 1200 give 2000 >= 2000, which is
        // true. A list shorter than the screen has extent equal to range at offset 0, so it also
        // counts as being at the bottom.
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * 获取各个状态的订单数量
     */
    private void getBillingCount() {
        // Tabs are built only on a Normal response code; on failure or any other code no tabs are
        // added, so no tab selection triggers a list load.
        new GetBillingCountGlobal(getContext()).getBillingCount(new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    billingDrugCount = responseData.getContent(BillingDrugCount.class);
                    refreshTabCount();
                }
            }
        });
    }

    /**
     * 获取订单列表
     *
     * @param isRefresh 是否刷新已加载的数据
     */
    private void getDrugBillingList(boolean isRefresh) {
        // A refresh asks for as many rows as are loaded, at the current page index, and replaces
        // the list; a plain load asks for 16. For example, after page 0 and one scroll load, 32
        // rows are shown and mPageIndex is 1, so a refresh sends page 1 with size 32.
        int pageSize = isRefresh ? mBillingDrugArrayList.size() : 16;
        // The clinic is read from the application's login employee at call time, not from
        // mLoginEmployee.
        int clinicID = MedicalApplication.sInstance.getLoginEmployee().getClinicID();
        new GetDrugBillingListGlobal(getContext()).request(clinicID, billingStatusEnum, mPageIndex, pageSize, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setTag(System.currentTimeMillis() + "");
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    List<BillingDrug> billingDrugs = responseData.getContent(new TypeToken<List<BillingDrug>>() {
                    });

                    // A missing or empty page marks the end and keeps the existing rows, even on a
                    // refresh.
                    if (billingDrugs == null || billingDrugs.size() == 0) {
                        isNoMore = true;
                    } else {
                        // Only a refresh replaces rows; a page load appends them after the
                        // existing ones.
                        if (isRefresh) mBillingDrugArrayList.clear();
                        mBillingDrugArrayList.addAll(billingDrugs);
                    }

                    // The empty-state view is shown only when no rows remain after a Normal
                    // response.
                    rltNone.setVisibility(mBillingDrugArrayList.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * 记录跳转前点击的列表位置
     */
    public void toOtherActivity(int tagPosition) {
        // Stores the row index so that a later status event knows which row to update.
        this.tagPosition = tagPosition;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBillingStatusChange(BillingStatusChangeEvent event) {
        // Ignores the event when no row is remembered or the index no longer fits, for example
        // after a tab change has cleared the list; otherwise it sets that row's status from the
        // event's enum value and redraws only that row.
        if (tagPosition != -1 && tagPosition < mBillingDrugArrayList.size()) {
            mBillingDrugArrayList.get(tagPosition).setBillingStatus(event.billingStatusEnum.getValue());
            mAdapter.notifyItemChanged(tagPosition);
        }
    }
}
