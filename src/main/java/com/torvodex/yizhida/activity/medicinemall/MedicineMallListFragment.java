/*
 * Shows a paged drug catalogue as a one-column list or a two-column grid, filtered by provider,
 * drug type, search keyword and a discount checkbox. Startup runs a chain of requests: the
 * provider list, then the drug types for the chosen provider, then the first page of drugs. Each
 * filter change goes through refreshData, which resets paging, bumps a request serial and repeats
 * the drug-type-then-drug-list chain. Scrolling to the bottom fetches the next page, and the
 * serial lets callbacks from an earlier refresh be ignored. One popup list is shared between
 * providers and drug types, search history is persisted, and the cart badge is reloaded on resume
 * and on cart events, then rebroadcast.
 */
package com.torvodex.yizhida.activity.medicinemall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseFragment;
import com.torvodex.yizhida.activity.medicinemall.adapter.MedicinePopupAdapter;
import com.torvodex.yizhida.activity.medicinemall.adapter.ViewContract;
import com.torvodex.yizhida.activity.medicinemall.cart.MallShoppingCartActivity;
import com.torvodex.yizhida.activity.medicinemall.detail.MedicineDetailActivity;
import com.torvodex.yizhida.activity.prescription.LabelsBean;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugTypeListGlobal;
import com.torvodex.yizhida.api.server.global.GetClinicProviderListGlobal;
import com.torvodex.yizhida.api.server.global.GetDrugListByProvider;
import com.torvodex.yizhida.api.server.global.GetDrugListByShopCart;
import com.torvodex.yizhida.bean.DrugInfo;
import com.torvodex.yizhida.bean.DrugTypeItem;
import com.torvodex.yizhida.bean.Provider;
import com.torvodex.yizhida.bean.ShopCartDrugInfo;
import com.torvodex.yizhida.enumobject.ProviderType;
import com.torvodex.yizhida.eventbus.NotifyRefreshCountEvent;
import com.torvodex.yizhida.eventbus.RefreshCartCountEvent;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.OldPersistUtils;
import com.torvodex.yizhida.util.PullToRefreshUtils;
import com.torvodex.yizhida.util.PurchaseOrderUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.SuperSwipeRefreshLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Passes itself to both list adapters as the ViewContract; its onItemClick opens the detail screen
 * for a drug.
 */
public class MedicineMallListFragment extends BaseFragment implements View.OnClickListener, OnDateSelectedListener, ViewContract {
    private static final String TAG = "MedicineMallListFragment";

    /**
     * Backing list shared by whichever adapter is current. Both adapters get this same instance,
     * so clearing or appending here and then notifying mAdapter updates the view. Pages are
     * appended in order.
     */
    ArrayList<DrugInfo> mDrugInfos = new ArrayList<>();

    private View mMainView;
    private ImageView ivBack, ivService, ivShoppingCart;
    /**
     * Replaced with a new list or grid adapter each time the show mode changes.
     */
    private RecyclerView.Adapter mAdapter;

    private RecyclerView popupRecyclerView;
    private TextView tvStartTime, tvEndTime, tvSupply, tvDrugType, tvCartCount, tv_tips;
    private ImageView ivClearHistory, ivClear, ivNoResultLogo;
    RecyclerView mRecyclerView;
    RelativeLayout rltNone;
    SuperSwipeRefreshLayout swipeRefreshLayout;
    private View viewPopupBg;
    private TextView tvBack;
    private EditText etSearch;
    private MedicinePopupAdapter popupAdapter;
    private Group groupSearchHistory, groupPopup;
    private LabelsView historyLabels;
    private CheckBox cbShowMode, cbDiscount;

    /**
     * Created lazily on the first switch to grid and then reused, so the same instance can be
     * removed when switching back to the linear list.
     */
    private RecyclerView.ItemDecoration gridItemDecoration;


    //the offset of sub list
    private int mPageIndex;
    /**
     * Incremented by refreshData. getDrugList captures its value, and a success callback whose
     * captured value differs is dropped. For example, a page request made under serial 4 is
     * ignored if a filter change has since moved the serial to 5.
     */
    private int mRequestSerial;

    //whether the list reach the bottom,update will be stopped
    private boolean isNoMore = false;
    /**
     * End of the selected date range. It starts at the end of today through the chained assignment
     * below.
     */
    private Date mEndDate;
    /**
     * Positions in the popup lists, where 0 is the leading aggregate entry. Position n > 0 maps to
     * item n - 1 of mProviderList or mDrugTypeItemList.
     */
    private int mProviderSelectedIndex, mDrugTypeSelectedIndex;
    ArrayList<Provider> mProviderList = new ArrayList<>();
    /**
     * The chained assignment sets both the end-of-today limit and the initial range end to the
     * same instant.
     */
    private Date mEndOfToday = mEndDate = DateUtils.getEndOfDay(new Date());
    /**
     * Defaults the range start to the start of the month that contains today.
     */
    private Date mStartDate = DateUtils.getStartOfMonth(mEndOfToday);
    private boolean isStartDateClick;//标识是否是开始时间点击的
    /**
     * Popup rows as (name, count-as-text) pairs. Index 0 is an aggregate row whose count is the
     * sum of all the other counts.
     */
    private ArrayList<Pair<String, String>> drugTypeArrayList = new ArrayList<>();
    private ArrayList<Pair<String, String>> providerNameList = new ArrayList<>();
    ArrayList<DrugTypeItem> mDrugTypeItemList = new ArrayList<>();
    /**
     * Records which data the shared popup is showing: true for drug types, false for providers.
     * onClick uses it to decide between closing the popup and swapping its content.
     */
    private boolean isDrugTypeClick;
    private ArrayList<String> searchHistoryList;
    private String keyword;
    /**
     * Null means no provider filter, which is sent to the server as provider id 0.
     */
    private Provider mSelectedProvider;
    /**
     * Chooses the empty-state image and text that getDrugList shows when no drugs are found.
     */
    private boolean isSearchMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens on each view creation and is paired with the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
        DisplayUtils.setStatusBarColor(getActivity(), R.color.colorMain);
        mMainView = inflater.inflate(R.layout.fragment_medicine_mall_list, null);
        // Order matters: views must be found before initMemberData reads cbShowMode and tvSupply.
        // initMemberData also creates mAdapter, which the listeners installed afterwards rely on
        // through refreshData.
        findView();

        initMemberData();
        initView();
        setListener();
        back(mMainView);
        return mMainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cart badge every time the fragment resumes, for example on return from the
        // cart screen.
        getDrugListByShopCart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    public void findView() {
        ivBack = mMainView.findViewById(R.id.iv_back);
        ivService = mMainView.findViewById(R.id.ivService);
        ivShoppingCart = mMainView.findViewById(R.id.ivShoppingCart);
        ivClearHistory = mMainView.findViewById(R.id.ivClearHistory);
        ivClear = mMainView.findViewById(R.id.ivClear);
        ivNoResultLogo = mMainView.findViewById(R.id.iv_record);
        tvBack = mMainView.findViewById(R.id.tvBack);
        tvStartTime = mMainView.findViewById(R.id.tvStartTime);
        tvEndTime = mMainView.findViewById(R.id.tvEndTime);
        tvSupply = mMainView.findViewById(R.id.tvSupply);
        tvDrugType = mMainView.findViewById(R.id.tvDrugType);
        tvCartCount = mMainView.findViewById(R.id.tvCartCount);
        tv_tips = mMainView.findViewById(R.id.tv_tips);
        mRecyclerView = mMainView.findViewById(R.id.recyclerView);
        rltNone = mMainView.findViewById(R.id.rltNone);
        swipeRefreshLayout = mMainView.findViewById(R.id.swipeRefreshLayout);
        popupRecyclerView = mMainView.findViewById(R.id.popupRecyclerView);
        groupPopup = mMainView.findViewById(R.id.groupPopup);
        groupSearchHistory = mMainView.findViewById(R.id.groupSearchHistory);
        etSearch = mMainView.findViewById(R.id.etSearch);
        historyLabels = mMainView.findViewById(R.id.historyLabels);
        viewPopupBg = mMainView.findViewById(R.id.viewPopupBg);
        cbShowMode = mMainView.findViewById(R.id.cbShowMode);
        cbDiscount = mMainView.findViewById(R.id.cbDiscount);
    }

    public void initMemberData() {
        // refreshTime currently has no body.
        refreshTime();
        popupAdapter = new MedicinePopupAdapter();

        // Builds the first adapter and layout manager from the checkbox's initial state.
        changeShowMode();

        tvSupply.setText(R.string.suppliers);
        tvDrugType.setText(R.string.medicine_drug_type);

        // Restores the persisted history, assumed to have been stored as an ArrayList of strings.
        // When nothing is stored, an empty list is used.
        searchHistoryList = (ArrayList<String>) OldPersistUtils.getObject("key_search_history");
        if (searchHistoryList == null) {
            searchHistoryList = new ArrayList<>();
        }

        // Starts the request chain that fills the provider, drug type and drug lists.
        getProviderList();
    }

    /**
     * A checked box gives a vertical list and an unchecked box gives a two-column grid. A new
     * adapter is built over the same mDrugInfos, so loaded items survive the switch without a new
     * request.
     */
    private void changeShowMode() {
        if (cbShowMode.isChecked()) {
            mAdapter = new MedicineMallListAdapter(this, mDrugInfos, false);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mRecyclerView.removeItemDecoration(gridItemDecoration);
        } else {
            mAdapter = new MedicineMallGridAdapter(this, mDrugInfos, true);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            if (gridItemDecoration == null) {
                gridItemDecoration = new MedicineMallGridSpacingItemDecoration();
            }
            // The decoration is added only in grid mode and removed in the list branch, so grid
            // spacing never applies to the linear list.
            mRecyclerView.addItemDecoration(gridItemDecoration);
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    public void initView() {
        // The popup shows provider or drug-type rows in a single vertical column.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        popupRecyclerView.setLayoutManager(manager);
        popupRecyclerView.setAdapter(popupAdapter);

        // A pull-to-refresh resets paging and reloads everything through refreshData.
        PullToRefreshUtils.initSuperSwipeRefreshLayout(getContext(), swipeRefreshLayout, new PullToRefreshUtils.OnRefreshEvent() {
            @Override
            public void onRefresh() {
                refreshData();

            }
        });
    }

    public void setListener() {
        ivBack.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        ivClearHistory.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        tvSupply.setOnClickListener(this);
        tvDrugType.setOnClickListener(this);
        viewPopupBg.setOnClickListener(this);
        ivShoppingCart.setOnClickListener(this);
        ivService.setOnClickListener(this);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // isNoMore is set once a page comes back empty, and it stops any further
                        // paging until the next refreshData.
                        if (isNoMore) {
                            return;
                        }
                        if (isSlideToBottom(recyclerView)) {
                            // load the next page
                            if (mDrugInfos.size() > 0) {
                                mPageIndex++;
                                getDrugList();
                            }
                        }

                    }
                }

        );
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Other editor actions fall through and are
                // left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Moves the query to the front of the history without duplicating it. For
                    // example, [a, b, c] searched with b becomes [b, a, c]. An empty query leaves
                    // the history untouched but still refreshes with no keyword.
                    String s = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(s)) {
                        Iterator<String> iterator = searchHistoryList.iterator();
                        while (iterator.hasNext()) {
                            String next = iterator.next();
                            if (next.equals(s)) {
                                // Removing through the list while iterating is only allowed here
                                // because the loop breaks right after the removal.
                                searchHistoryList.remove(next);
                                break;
                            }
                        }
                        searchHistoryList.add(0, s);//add the new
                        OldPersistUtils.persistObject("key_search_history", searchHistoryList);
                    }
                    // Hides the history panel but stays in search mode, so the exit button remains
                    // visible.
                    showSearchLayout(false, false);
                    refreshData();
                    return true;
                }
                return false;
            }
        });
        // Gaining focus shows the history panel and the keyboard. Losing focus hides the panel.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showKeyboard();

                }
                showSearchLayout(hasFocus, false);
            }
        });
        cbShowMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeShowMode();
            }
        });

        // The discount flag is read from this checkbox inside getDrugList, so a full refresh is
        // enough to apply it.
        cbDiscount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshData();
            }
        });
    }

    /**
     * show controls the history panel. isExit false marks search mode, which swaps the service and
     * cart icons for the exit button. For example, (false, false) after a search keeps the exit
     * button, and (false, true) from the exit button restores the cart icons.
     */
    private void showSearchLayout(boolean show, boolean isExit) {
        isSearchMode = !isExit;
        if (show) {
            List<LabelsBean> lables = new ArrayList<>();
            if (searchHistoryList == null) {
                searchHistoryList = new ArrayList<>();
            }
            for (String s : searchHistoryList) {
                lables.add(new LabelsBean(s, false));
            }
            // The listener is detached first, so the new labels are installed with no listener
            // attached. The fresh listener then handles label taps.
            historyLabels.setOnLabelSelectChangeListener(null);
            historyLabels.setLabels(searchHistoryList);
            historyLabels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                @Override
                public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                    KLog.e("isSelect:" + isSelect);
                    String content = (String) data;
                    etSearch.setText(content);
                    showSearchLayout(false, false);
                    refreshData();
                }
            });
        } else {
            etSearch.clearFocus();
            hideKeyboard(etSearch);
        }

        // The back arrow is toggled only when the fragment was opened with a true BACK argument.
        if (getArguments() != null && getArguments().getBoolean("BACK", false)) {
            ivBack.setVisibility(show ? View.GONE : View.VISIBLE);
        }
        ivService.setVisibility(show || !isExit ? View.GONE : View.VISIBLE);
        ivShoppingCart.setVisibility(show || !isExit ? View.GONE : View.VISIBLE);
        tvCartCount.setVisibility(show || !isExit ? View.GONE : View.VISIBLE);
        tvBack.setVisibility(show || !isExit ? View.VISIBLE : View.GONE);

        ivClear.setVisibility(show ? View.VISIBLE : View.GONE);
        groupSearchHistory.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Treats the list as at the bottom when the visible extent plus the scroll offset reaches the
     * full range. For example, with extent 800, offset 1200 and range 2000, the check passes. It
     * also passes when the content is shorter than the view.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * Drops every loaded page and bumps the serial so that in-flight responses are discarded. It
     * then refetches the drug types, whose counts depend on the selected provider, and those chain
     * into page 0 of the drug list.
     */
    private void refreshData() {
        mPageIndex = 0;
        isNoMore = false;
        mRequestSerial++;
        mDrugInfos.clear();
        mAdapter.notifyDataSetChanged();
        getDrugType();
    }


    /**
     * Builds the provider popup rows, then continues to the drug types only on a normal response
     * code. The progress shown in onStart is hidden on failure here, or later by the callbacks of
     * getDrugList.
     */
    private void getProviderList() {
        new GetClinicProviderListGlobal(getContext()).request(ProviderType.ProductEnvironment, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable
                    throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {

                    ArrayList<Provider> providerList = responseData.getContent(new TypeToken<ArrayList<Provider>>() {
                    });

                    // Sums the per-provider counts for the aggregate row. For example, providers
                    // with 3 and 5 drugs give an aggregate count of 8.
                    int totalCanSupplyDrugCount = 0;
                    if (providerList != null && providerList.size() != 0) {
                        for (Provider provider : providerList) {
                            totalCanSupplyDrugCount += provider.getCountDrug();
                            providerNameList.add(new Pair<>(provider.getProviderName(), String.valueOf(provider.getCountDrug())));
                        }

                        // Kept in the same order as the popup rows after index 0, so popup
                        // position n selects mProviderList.get(n - 1).
                        mProviderList.addAll(providerList);

                    }
                    // Inserted at index 0 after the loop, so it heads the list even when no
                    // providers were returned, with a count of 0.
                    providerNameList.add(0, new Pair<>("\u5168\u90e8", String.valueOf(totalCanSupplyDrugCount)));

                    getDrugType();
                }
            }
        });
    }

    /**
     * Reloads the types for the current provider, or for all providers when none is selected. It
     * rebuilds mDrugTypeItemList and the popup rows in parallel order, then requests the drug
     * list.
     */
    private void getDrugType() {
        int providerId = mSelectedProvider != null ? mSelectedProvider.getProviderID() : 0;
        new GetDrugTypeListGlobal(getContext()).getDrugTypeList(providerId, new RequestCallBack() {

            @Override
            public void onStart() {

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

                    List<DrugTypeItem> drugTypeItems = responseData.getContent(new TypeToken<List<DrugTypeItem>>() {
                    });
                    mDrugTypeItemList.clear();
                    if (drugTypeItems != null) {
                        mDrugTypeItemList.addAll(drugTypeItems);
                    }
                    drugTypeArrayList.clear();

                    int totalCount = 0;
                    if (drugTypeItems != null && drugTypeItems.size() != 0) {
                        for (DrugTypeItem item : drugTypeItems) {
                            totalCount += item.getCountDrug();
                            drugTypeArrayList.add(new Pair<>(item.getName(), String.valueOf(item.getCountDrug())));
                        }
                    }
                    // The aggregate row goes at index 0, matching the n - 1 lookup used in
                    // getDrugList.
                    drugTypeArrayList.add(0, new Pair<>("\u5168\u90e8", String.valueOf(totalCount)));

                    getDrugList();

                }
            }
        });
    }

    /**
     * Turns the current filters into request parameters. A selected drug type index of 2, for
     * example, sends mDrugTypeItemList.get(1).getType(), and index 0 sends 0 for all types. The
     * search keyword is read from the edit box at request time.
     */
    private void getDrugList() {
        int providerId = mSelectedProvider != null ? mSelectedProvider.getProviderID() : 0;
        int drugTypeId = 0;
        if (mDrugTypeSelectedIndex > 0) {
            drugTypeId = mDrugTypeItemList.get(mDrugTypeSelectedIndex - 1).getType();
        }
        int clinicId = MedicalApplication.sInstance.getLoginEmployee().getClinicID();
        // The serial and page are captured so that the callbacks can tell whether this request is
        // still current.
        final int requestSerial = mRequestSerial;
        final int requestPageIndex = mPageIndex;
        new GetDrugListByProvider(getContext()).request(etSearch.getText().toString(), clinicId, providerId, drugTypeId
                , cbDiscount.isChecked(), mPageIndex,
                new RequestCallBack() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable
                            throwable) {
                        // Rolls back a failed page only if no refresh or later page has happened
                        // since. For example, a failed page 3 resets mPageIndex to 2, so the next
                        // scroll retries page 3. Page 0 is never decremented.
                        if (requestSerial == mRequestSerial && mPageIndex == requestPageIndex && requestPageIndex > 0) {
                            mPageIndex--;
                        }
                        hideProgress();
                    }

                    @Override
                    public void onFinish() {
                        // Runs on both success and failure: it stamps the current time onto the
                        // refresh layout's tag, stops its spinner and hides progress.
                        swipeRefreshLayout.setTag("" + System.currentTimeMillis());
                        swipeRefreshLayout.setRefreshing(false);
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // Stale responses from before the last refreshData are ignored, so old
                        // rows never mix into the new list.
                        if (requestSerial != mRequestSerial) {
                            return;
                        }
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                            List<DrugInfo> drugInfoArray = responseData.getContent(new TypeToken<List<DrugInfo>>() {
                            });
                            // An empty or missing page ends paging, although a partial page does
                            // not.
                            if (drugInfoArray == null || drugInfoArray.size() == 0) {
                                isNoMore = true;
                            }
                            if (drugInfoArray != null) {
                                mDrugInfos.addAll(drugInfoArray);
                            }
                            // The empty state depends on the total list, not on the page, so it
                            // appears only when nothing at all matched.
                            if (mDrugInfos.size() == 0) {
                                rltNone.setVisibility(View.VISIBLE);
                                ivNoResultLogo.setImageResource(isSearchMode ? R.drawable.m_search : R.drawable.record);
                                tv_tips.setText(isSearchMode ? R.string.search_no_result : R.string.no_medicine);
                            } else {
                                rltNone.setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Delivered on the main thread, so the badge can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshCartCountEvent refreshCartCountEvent) {
        getDrugListByShopCart();
    }

    /**
     * The badge shows the number of cart entries and is hidden when there are none. The count, 0
     * when the content is null, is then posted as a NotifyRefreshCountEvent tagged with this
     * class. On failure the badge is left unchanged.
     */
    private void getDrugListByShopCart() {
        new GetDrugListByShopCart(getContext()).request(new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {

                    List<ShopCartDrugInfo> shopCartDrugInfos = responseData.getContent(new TypeToken<List<ShopCartDrugInfo>>() {});
                    boolean visible = false;
                    if (shopCartDrugInfos != null && shopCartDrugInfos.size() > 0) {
                        visible = true;
                        tvCartCount.setText(String.valueOf(shopCartDrugInfos.size()));
                    }
                    tvCartCount.setVisibility(visible ? View.VISIBLE : View.GONE);
                    EventBus.getDefault().post(new NotifyRefreshCountEvent(MedicineMallListFragment.class,
                            shopCartDrugInfos != null ? shopCartDrugInfos.size() : 0));
                }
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.ivService:
                PurchaseOrderUtils.toWechatService(getContext());
                break;

            case R.id.tvBack:
                // Leaves search mode, clears the keyword and reloads the unfiltered list.
                showSearchLayout(false, true);
                etSearch.setText("");
                refreshData();
                break;
            case R.id.ivShoppingCart:
                startActivity(new Intent(getActivity(), MallShoppingCartActivity.class));
                break;

            case R.id.ivClearHistory:
                // Clears the history both in memory and in storage, and empties the visible
                // labels.
                if (searchHistoryList != null) {
                    searchHistoryList.clear();
                    OldPersistUtils.persistObject("key_search_history", searchHistoryList);
                    historyLabels.setLabels(new ArrayList<String>());
                }
                break;
            case R.id.ivClear:
                // Only clears the text. The list is not reloaded until a search or refresh
                // happens.
                etSearch.setText("");
                break;
            case R.id.tvDrugType:
                // If the popup is open on drug types, it closes. If it is open on providers, its
                // content switches to drug types. If it is closed, it opens on drug types.
                if (groupPopup.getVisibility() == View.VISIBLE) {
                    if (isDrugTypeClick) {
                        groupPopup.setVisibility(View.GONE);
                    } else {
                        popupSetDrugTypeData();
                    }
                } else {
                    popupSetDrugTypeData();
                }
                // The tab's selected state mirrors whether the popup ended up visible. The other
                // tab is always deselected.
                tvDrugType.setSelected(groupPopup.getVisibility() == View.VISIBLE);
                tvSupply.setSelected(false);
                break;
            case R.id.tvSupply:
                // Mirrors the drug-type case: an open provider popup closes, and an open drug-type
                // popup switches to providers.
                if (groupPopup.getVisibility() == View.VISIBLE) {
                    if (isDrugTypeClick) {
                        popupSetProviderData();
                    } else {
                        groupPopup.setVisibility(View.GONE);
                    }
                } else {
                    popupSetProviderData();
                }
                tvSupply.setSelected(groupPopup.getVisibility() == View.VISIBLE);
                tvDrugType.setSelected(false);
                break;
            case R.id.viewPopupBg:
                groupPopup.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fills the shared popup with drug-type rows, with the current selection marked. Picking a row
     * closes the popup, and the data reloads only when the index actually changes.
     */
    private void popupSetDrugTypeData() {
        isDrugTypeClick = true;
        popupAdapter.refreshData(drugTypeArrayList, mDrugTypeSelectedIndex, new Consumer<Integer>() {
            @Override
            public void accept(Integer position) {
                groupPopup.setVisibility(View.GONE);
                tvDrugType.setSelected(false);
                tvSupply.setSelected(false);
                if (mDrugTypeSelectedIndex != position) {
                    mDrugTypeSelectedIndex = position;

                    String selectedItem = drugTypeArrayList.get(position).first;
                    // When the aggregate row matches the "all" string, the tab shows its default
                    // drug-type heading instead.
                    if (getString(R.string.all).equals(selectedItem)) {
                        selectedItem = getString(R.string.medicine_drug_type);
                    }
                    tvDrugType.setText(selectedItem);
                    refreshData();
                }
            }
        });
        groupPopup.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the shared popup with provider rows. A new provider also causes refreshData to reload
     * the drug types for that provider.
     */
    private void popupSetProviderData() {
        isDrugTypeClick = false;
        popupAdapter.refreshData(providerNameList, mProviderSelectedIndex, new Consumer<Integer>() {
            @Override
            public void accept(Integer position) {
                groupPopup.setVisibility(View.GONE);
                tvDrugType.setSelected(false);
                tvSupply.setSelected(false);
                if (mProviderSelectedIndex != position) {
                    mProviderSelectedIndex = position;
                    // Position 0 is the aggregate row and clears the provider filter. Any other
                    // position maps to the provider one slot earlier in mProviderList.
                    if (mProviderSelectedIndex == 0) {
                        mSelectedProvider = null;
                    } else {
                        mSelectedProvider = mProviderList.get(position - 1);
                    }
                    String selectedItem = providerNameList.get(position).first;
                    if (getString(R.string.all).equals(selectedItem)) {
                        selectedItem = getString(R.string.suppliers);
                    }
                    tvSupply.setText(selectedItem);
                    refreshData();
                }
            }
        });
        groupPopup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        Date selectedDate = date.getDate();
        if (isStartDateClick) {
            if (selectedDate.getTime() > mEndDate.getTime()) {
                ToastUtil.show(R.string.check_start_date_no_more_than_end_today);
                return;
            }
            if (!DateUtils.isSpanWithinAYear(selectedDate, mEndDate)) {
                ToastUtil.show(R.string.span_one_year);
                return;
            }
            mStartDate = selectedDate;
        } else {
            if (selectedDate.getTime() > mEndOfToday.getTime()) {
                ToastUtil.show(R.string.check_no_more_than_today);
                return;
            }
            if (selectedDate.getTime() < mStartDate.getTime()) {
                ToastUtil.show(R.string.check_end_date_no_less_than_start_today);
                return;
            }

            if (!DateUtils.isSpanWithinAYear(mStartDate, selectedDate)) {
                ToastUtil.show(R.string.span_one_year);
                return;
            }

            // end time
            mEndDate = date.getDate();
        }

        // Runs only when the new date passed every check.
        refreshTime();
        refreshData();
    }

    private void refreshTime() {
    }
}
