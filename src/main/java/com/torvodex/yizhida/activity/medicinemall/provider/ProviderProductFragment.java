/*
 * Displays one medicine provider's products as a paged list or two-column grid, filtered by search
 * keyword, drug type and a discount checkbox. onCreateView binds views, builds the adapter and
 * starts loading drug types; that load then triggers the first product request. Every reload goes
 * through refreshData, which bumps mRequestSerial so callbacks from older requests are dropped.
 * Paging is driven by the scroll listener through mPageIndex and isNoMore, and restorePageIndex
 * rolls the page back when a load fails. Keywords arrive through setKeyword and are applied only
 * while the fragment is visible.
 */
package com.torvodex.yizhida.activity.medicinemall.provider;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseFragment;
import com.torvodex.yizhida.activity.base.BaseView;
import com.torvodex.yizhida.activity.medicinemall.MedicineMallGridAdapter;
import com.torvodex.yizhida.activity.medicinemall.MedicineMallGridSpacingItemDecoration;
import com.torvodex.yizhida.activity.medicinemall.MedicineMallListAdapter;
import com.torvodex.yizhida.activity.medicinemall.adapter.ViewContract;
import com.torvodex.yizhida.activity.medicinemall.cart.MallShoppingCartActivity;
import com.torvodex.yizhida.activity.medicinemall.detail.MedicineDetailActivity;
import com.torvodex.yizhida.activity.treatmentroom.report.PopupAdapter;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugTypeListGlobal;
import com.torvodex.yizhida.api.server.global.GetDrugListByProvider;
import com.torvodex.yizhida.bean.DrugInfo;
import com.torvodex.yizhida.bean.DrugTypeItem;
import com.torvodex.yizhida.bean.MedicineProvider;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.PullToRefreshUtils;
import com.torvodex.yizhida.util.PurchaseOrderUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.SuperSwipeRefreshLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import org.apache.http.Header;

public class ProviderProductFragment extends BaseFragment
        implements View.OnClickListener, OnDateSelectedListener, ViewContract, BaseView {
    private static final String TAG = "MedicineMallListFragment";
    private View mMainView;
    //声明RecyclerView的连接
    RecyclerView mRecyclerView;
    //声明无数据界面的相关连接
    RelativeLayout rltNone;
    //声明数据适配器
    private RecyclerView.Adapter mAdapter;
    //下拉刷新的布局文件
    SuperSwipeRefreshLayout swipeRefreshLayout;
    ArrayList<DrugInfo> mDrugInfos = new ArrayList();
    ArrayList<DrugTypeItem> mDrugTypeItemList = new ArrayList<>();

    private boolean isNoMore = false;
    private boolean isSearchMode;
    private String keyword = "";
    private int mPageIndex;
    private int mRequestSerial;
    private RecyclerView.ItemDecoration gridItemDecoration;
    private boolean isShow;
    private CheckBox cbShowMode;
    private ImageView ivNoResultLogo;
    private TextView tv_tips;
    private Group groupPopup;
    private TextView tvDrugType;
    private int mDrugTypeSelectedIndex;
    private boolean isStartDateClick;
    private boolean isDrugTypeClick;
    private RecyclerView popupRecyclerView;
    private PopupAdapter popupAdapter;
    private ArrayList<String> drugTypeArrayList = new ArrayList<>();
    private Date mEndDate;
    private Date mStartDate;
    /**
     * The chained assignment also sets mEndDate to the end of today, so the end date starts equal
     * to mEndOfToday. Field initializers run before the constructor body, so mEndOfToday is
     * already set when the no-arg constructor derives mStartDate from it.
     */
    private Date mEndOfToday = mEndDate = DateUtils.getEndOfDay(new Date());
    private String waitToSearchKeyword = "";
    private CheckBox cbDiscount;
    private TextView tvPriceOrder;
    private int mProviderSelectedIndex;
    MedicineProvider medicineProvider;

    public ProviderProductFragment() {
        mStartDate = DateUtils.getStartOfMonth(mEndOfToday);
    }

    /**
     * The provider is also stored in the arguments bundle. The framework keeps the bundle, so
     * onCreateView can read the provider back even when the fragment is recreated through the
     * no-arg constructor.
     */
    public ProviderProductFragment(MedicineProvider medicineProvider) {
        this();
        this.medicineProvider = medicineProvider;
        Bundle bundle = new Bundle();
        bundle.putSerializable("medicine_provider", medicineProvider);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This needs the arguments to hold a MedicineProvider under "medicine_provider", and
        // getProviderID is called on it later.
        medicineProvider = (MedicineProvider) getArguments().getSerializable("medicine_provider");
        DisplayUtils.setStatusBarColor(getActivity(), R.color.colorMain);//设置状态栏颜色
        mMainView = inflater.inflate(R.layout.fragment_medicine_provider_product, null);
        // The order matters here. initMemberData calls changeShowMode, which needs cbShowMode and
        // mRecyclerView from findView, and initView attaches the popupAdapter that initMemberData
        // creates.
        findView();
        initMemberData();
        initView();
        setListener();
        super.back(mMainView);
        return mMainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        isShow = true;
        // Applies a keyword that setKeyword stored while the fragment was not shown.
        refreshDataIfHasNewKeyword();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isShow = !hidden;
        if (isShow) {
            refreshDataIfHasNewKeyword();
        }
    }

    public void findView() {
        ivNoResultLogo = mMainView.findViewById(R.id.iv_record);
        tv_tips = mMainView.findViewById(R.id.tv_tips);

        tvDrugType = mMainView.findViewById(R.id.tvDrugType);
        tvPriceOrder = mMainView.findViewById(R.id.tvPriceOrder);
        cbShowMode = mMainView.findViewById(R.id.cbShowMode);
        cbDiscount = mMainView.findViewById(R.id.cbDiscount);

        mRecyclerView = mMainView.findViewById(R.id.recyclerView);
        rltNone = mMainView.findViewById(R.id.rltNone);
        swipeRefreshLayout = mMainView.findViewById(R.id.swipeRefreshLayout);
        popupRecyclerView = mMainView.findViewById(R.id.popupRecyclerView);
        groupPopup = mMainView.findViewById(R.id.groupPopup);
    }

    public void initMemberData() {
        refreshTime();
        popupAdapter = new PopupAdapter();
        changeShowMode();
        // Index 0 of the popup list is the "all" entry. Each later index i stands for
        // mDrugTypeItemList entry i-1.
        drugTypeArrayList.add("全部");
        tvDrugType.setText(R.string.medicine_drug_type);
        // This starts the first product load, because getDrugType calls getDrugList once the types
        // arrive.
        getDrugType();
    }

    public void initView() {

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        popupRecyclerView.setLayoutManager(manager);
        popupRecyclerView.setAdapter(popupAdapter);

        //初始化下拉刷新部件
        PullToRefreshUtils.initSuperSwipeRefreshLayout(getContext(), swipeRefreshLayout, new PullToRefreshUtils.OnRefreshEvent() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

    }

    /**
     * Both adapters wrap the same mDrugInfos list, so switching modes keeps the loaded items and
     * the current page.
     */
    private void changeShowMode() {
        if (cbShowMode.isChecked()) {
            mAdapter = new MedicineMallListAdapter(this, this.mDrugInfos, true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mRecyclerView.removeItemDecoration(gridItemDecoration);
        } else {
            mAdapter = new MedicineMallGridAdapter(this, this.mDrugInfos, true);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            // The decoration is created once and reused. That way the list branch removes the same
            // instance the grid branch added.
            if (gridItemDecoration == null) {
                gridItemDecoration = new MedicineMallGridSpacingItemDecoration();
            }
            mRecyclerView.addItemDecoration(gridItemDecoration);
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setListener() {
        tvDrugType.setOnClickListener(this);
        tvPriceOrder.setOnClickListener(this);
        mMainView.findViewById(R.id.viewPopupBg).setOnClickListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once a page comes back empty, scrolling stops requesting more until refreshData
                // clears isNoMore.
                if (isNoMore) {
                    return;
                }
                // Each scroll callback that finds the view at the bottom of a non-empty list moves
                // to the next page and requests it.
                if (isSlideToBottom(recyclerView) && mDrugInfos.size() > 0) {
                    mPageIndex++;
                    getDrugList();
                }
            }
        });

        cbShowMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeShowMode();
            }
        });

        cbDiscount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshData();
            }
        });
    }

    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // The bottom is reached when the visible height plus the scrolled distance covers the
        // whole content. For example, extent 800 plus offset 1200 meets a range of 2000, so this
        // returns true.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * The keyword is held as pending and applied at once only while the fragment is visible.
     * Otherwise it waits for onResume or onHiddenChanged.
     */
    public void setKeyword(String keyword) {
        waitToSearchKeyword = keyword;
        if (isShow) {
            refreshDataIfHasNewKeyword();
        }
    }

    public void refreshDataIfHasNewKeyword() {
        // Setting the same keyword again triggers no reload. A non-empty keyword switches on
        // search mode, which picks the empty-result image and text.
        if (!this.keyword.equals(waitToSearchKeyword)) {
            this.keyword = waitToSearchKeyword;
            isSearchMode = !TextUtils.isEmpty(this.keyword);
            refreshData();
        }
    }

    /**
     * Restarts from page 0 and re-enables paging. The list is cleared in place, and the adapter is
     * notified at once.
     */
    public void refreshData() {
        mPageIndex = 0;
        isNoMore = false;
        // Raising the serial makes callbacks still pending from earlier requests ignore their
        // results.
        mRequestSerial++;
        mDrugInfos.clear();
        mAdapter.notifyDataSetChanged();
        getDrugList();
    }

    private void getDrugType() {

        // The serial is captured so that the first product load runs only if no refresh has
        // already started one in the meantime.
        final int requestSerial = mRequestSerial;
        GetDrugTypeListGlobal request = new GetDrugTypeListGlobal(getContext());
        request.getDrugTypeList(medicineProvider.getProviderID(), new RequestCallBack() {

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    List<DrugTypeItem> listInfo = responseData.getContent(new TypeToken<List<DrugTypeItem>>() {
                    });

                    if (listInfo != null) {
                        // Types are appended rather than replaced, and their names follow the
                        // "all" entry in the same order, which keeps the offset of one between the
                        // two lists.
                        mDrugTypeItemList.addAll(listInfo);
                        for (DrugTypeItem drugTypeItem : listInfo) {
                            drugTypeArrayList.add(drugTypeItem.getName());
                        }
                    }
                    // When the response code is not Normal, nothing is added and no product load
                    // is started here.
                    if (requestSerial == mRequestSerial) {
                        getDrugList();
                    }
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                hideProgress();
            }

            @Override
            public void onFinish() {

            }

        });
    }

    private void getDrugList() {

        int drugType = 0;
        // A selected index of 0 means all types and sends type 0. For example, index 2 sends the
        // type of mDrugTypeItemList.get(1).
        if (mDrugTypeSelectedIndex > 0) {
            drugType = mDrugTypeItemList.get(mDrugTypeSelectedIndex - 1).getType();
        }

        int clinicID = MedicalApplication.sInstance.getLoginEmployee().getClinicID();
        final int requestSerial = mRequestSerial;
        // The page index is captured so a failed load can undo its own increment, and only its
        // own.
        final int requestPageIndex = mPageIndex;
        GetDrugListByProvider request = new GetDrugListByProvider(getContext());
        request.request(keyword, clinicID, medicineProvider.getProviderID(), drugType, cbDiscount.isChecked(), mPageIndex, new RequestCallBack() {

            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // Results from a request made before the latest refreshData are dropped and leave
                // the list unchanged.
                if (requestSerial != mRequestSerial) {
                    return;
                }
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    List<DrugInfo> listInfo = responseData.getContent(new TypeToken<List<DrugInfo>>() {
                    });
                    // A null or empty page ends paging. Items from a non-empty page are appended
                    // to the shared list.
                    if (listInfo == null || listInfo.size() == 0) {//如果没有取到数据，终止翻页
                        isNoMore = true;
                    }
                    if (listInfo != null) {
                        mDrugInfos.addAll(listInfo);
                    }

                    // The empty view depends on the whole accumulated list, not on the last page
                    // alone. Its image and text depend on whether a keyword is active.
                    if (mDrugInfos.size() == 0) {
                        rltNone.setVisibility(View.VISIBLE);
                        ivNoResultLogo.setImageResource(isSearchMode ? R.drawable.m_search : R.drawable.record);
                        tv_tips.setText(isSearchMode ? R.string.search_no_result : R.string.no_medicine);
                    } else {
                        rltNone.setVisibility(View.GONE);
                    }

                    mAdapter.notifyDataSetChanged();
                } else {
                    restorePageIndex(requestSerial, requestPageIndex);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                restorePageIndex(requestSerial, requestPageIndex);
                hideProgress();
            }

            @Override
            public void onFinish() {
                // This runs after success or failure, so the pull-to-refresh spinner and the
                // progress indicator are always cleared.
                swipeRefreshLayout.setRefreshing(false);
                hideProgress();
            }

        });
    }

    @Override
    public void onItemClick(DrugInfo drugInfo) {
        Intent intent = new Intent(getActivity(), MedicineDetailActivity.class);
        intent.putExtra("medicine_mall_drug_info", drugInfo);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivService:
                PurchaseOrderUtils.toWechatService(getContext());
                break;
            case R.id.ivShoppingCart:
                startActivity(new Intent(getActivity(), MallShoppingCartActivity.class));
                break;
            case R.id.tvDrugType:
                // If the popup is already open for drug types, a tap closes it; in every other
                // case the popup is filled with types and shown. The selected state of the label
                // then mirrors whether the popup is visible.
                if (groupPopup.getVisibility() == View.VISIBLE) {
                    if (isDrugTypeClick) {
                        groupPopup.setVisibility(View.GONE);
                    } else {
                        popupSetDrugTypeData();
                    }
                } else {
                    popupSetDrugTypeData();
                }
                tvDrugType.setSelected(groupPopup.getVisibility() == View.VISIBLE);
                break;
            case R.id.viewPopupBg:
                groupPopup.setVisibility(View.GONE);
                break;
        }
    }

    private void popupSetDrugTypeData() {
        isDrugTypeClick = true;
        popupAdapter.refreshData(drugTypeArrayList, mDrugTypeSelectedIndex, new Consumer<Integer>() {
            @Override
            public void accept(Integer position) {
                groupPopup.setVisibility(View.GONE);
                tvDrugType.setSelected(false);
                // Picking the already-selected type only closes the popup. A new choice updates
                // the label and reloads from page 0. Choosing the entry that matches R.string.all
                // restores the generic drug type label.
                if (mDrugTypeSelectedIndex != position) {
                    mDrugTypeSelectedIndex = position;
                    String type = drugTypeArrayList.get(position);
                    String text = getString(R.string.all).equals(type) ? getString(R.string.medicine_drug_type) : type;
                    tvDrugType.setText(text);
                    refreshData();
                }
            }
        });
        groupPopup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay day, boolean selected) {
        Date date = day.getDate();
        // A start date must not be after the current end date and must be within a year of it. An
        // end date must not be after today or before the start date, and must also be within a
        // year of it. A rejected date shows a toast and leaves both dates unchanged.
        if (isStartDateClick) {
            if (date.getTime() > mEndDate.getTime()) {
                ToastUtil.show(R.string.check_start_date_no_more_than_end_today);
                return;
            }
            if (!DateUtils.isSpanWithinAYear(date, mEndDate)) {
                ToastUtil.show(R.string.span_one_year);
                return;
            }
            mStartDate = date;
        } else {
            if (date.getTime() > mEndOfToday.getTime()) {
                ToastUtil.show(R.string.check_no_more_than_today);
                return;
            }
            if (date.getTime() < mStartDate.getTime()) {
                ToastUtil.show(R.string.check_end_date_no_less_than_start_today);
                return;
            }
            if (!DateUtils.isSpanWithinAYear(mStartDate, date)) {
                ToastUtil.show(R.string.span_one_year);
                return;
            }
            mEndDate = date;
        }
        refreshTime();
        refreshData();
    }

    private void refreshTime() {
    }

    private void restorePageIndex(int requestSerial, int requestPageIndex) {
        // The page is rolled back only if no refresh happened since the request, no later page was
        // requested, and the page is above 0. So a failed load of page 3 returns to 2, and the
        // next scroll to the bottom asks for page 3 again.
        if (requestSerial == mRequestSerial && mPageIndex == requestPageIndex && requestPageIndex > 0) {
            mPageIndex--;
        }
    }
}
