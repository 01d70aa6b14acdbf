/*
 * Shows a two-column, paged grid of mall drugs that can be narrowed by supplier, drug type and
 * search keyword, along with a cart count badge. On creation it loads suppliers, then drug types,
 * then the first page of drugs, and each request starts from the previous one's success. The
 * supplier and type names fill one shared popup list whose entry 0 is an "all" choice. Choosing a
 * filter, submitting or leaving a search, or picking an accepted date resets paging through
 * refreshData, and scrolling to the bottom asks for the next page. A request counter lets only the
 * newest drug request change state, and search keywords are kept as a persisted, most-recent-first
 * history shown as tappable labels.
 */
package com.torvodex.yizhida.activity.medicinemall.provider;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.torvodex.yizhida.activity.medicinemall.MedicineMallGridSpacingItemDecoration;
import com.torvodex.yizhida.activity.medicinemall.cart.MallShoppingCartActivity;
import com.torvodex.yizhida.activity.medicinemall.detail.MedicineDetailActivity;
import com.torvodex.yizhida.activity.prescription.LabelsBean;
import com.torvodex.yizhida.activity.treatmentroom.report.PopupAdapter;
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
import java.util.List;
import java.util.function.Consumer;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;

public class ProviderMedicineListFragment extends BaseFragment implements View.OnClickListener, OnDateSelectedListener {

    private static final String TAG = "MedicineMallListFragment";

    private View mMainView;

    private ImageView ivBack;

    private ImageView ivClear;
    private ImageView ivClearHistory;
    private ImageView ivService;
    private ImageView ivShoppingCart;

    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvSupply;

    private TextView tvDrugType;
    private TextView tvCartCount;
    private TextView tv_tips;
    private TextView tvBack;

    private ImageView ivNoResultLogo;

    /**
     * Two-column grid of drug cards, fed by mAdapter from mDrugInfos.
     */
    RecyclerView mRecyclerView;    // 列表
    private ProviderMedicineListAdapter mAdapter;

    /**
     * Rows handed to the adapter; refreshData empties it and each successful page from getDrugList
     * is appended to it.
     */
    ArrayList<DrugInfo> mDrugInfos = new ArrayList<DrugInfo>();
    /**
     * Suppliers in server order. Entry i here matches entry i + 1 of providerNameList, because
     * that list starts with "全部".
     */
    ArrayList<Provider> mProviderList = new ArrayList<>();

    RelativeLayout rltNone;

    /**
     * Drug types in server order. Entry i here matches entry i + 1 of drugTypeArrayList, for the
     * same reason as the supplier lists.
     */
    ArrayList<DrugTypeItem> mDrugTypeItemList = new ArrayList<>();
    /**
     * Zero-based page sent with each drug request. onScrolled raises it before fetching, onFailure
     * lowers it again, and refreshData resets it to 0.
     */
    private int mPageIndex;  // 页码
    /**
     * Set once a page comes back empty, which stops onScrolled from asking for more until
     * refreshData clears it.
     */
    private boolean isNoMore = false;
    /**
     * True while the newest drug request is in flight, so scroll events that arrive meanwhile
     * don't start a second page request.
     */
    private boolean isLoading = false;
    /**
     * Raised by every drug request. Callbacks compare their captured value with it and ignore
     * responses from requests that a newer one has replaced.
     */
    private int mRequestSeq;

    /**
     * Computed once, when the fragment is constructed. It is the latest end date onDateSelected
     * accepts.
     */
    private Date mEndOfToday = DateUtils.getEndOfDay(new Date());
    private Date mEndDate = mEndOfToday;
    /**
     * The default range runs from the start of the current month to the end of today.
     */
    private Date mStartDate = DateUtils.getStartOfMonth(mEndOfToday);

    /**
     * Chooses which bound onDateSelected edits: the start date when true, the end date when false.
     */
    private boolean isStartDateClick;
    /**
     * Records which list the shared popup currently holds: drug types when true, suppliers when
     * false. onClick uses it to decide between hiding the popup and swapping its content.
     */
    private boolean isDrugTypeClick;
    /**
     * Position in providerNameList. 0 means all suppliers, and mSelectedProvider is then null.
     */
    private int mProviderSelectedIndex;
    /**
     * Position in drugTypeArrayList. 0 means all types, and no type filter is sent.
     */
    private int mDrugTypeSelectedIndex;
    /**
     * Null when no supplier filter is chosen, in which case the requests send provider id 0.
     */
    private Provider mSelectedProvider;

    private Group groupPopup;
    private View viewPopupBg;
    private RecyclerView popupRecyclerView;
    private PopupAdapter popupAdapter;
    /**
     * Popup labels for drug types, starting with "全部" and followed by each type name in
     * mDrugTypeItemList order.
     */
    private ArrayList<String> drugTypeArrayList = new ArrayList<>();
    private ArrayList<String> providerNameList = new ArrayList<>();

    SuperSwipeRefreshLayout swipeRefreshLayout; //下拉刷新

    private EditText etSearch;

    private LabelsView historyLabels;
    /**
     * Keywords with the most recent first. Read from and written to persistent storage under
     * "key_search_history".
     */
    private ArrayList<String> searchHistoryList;
    private Group groupSearchHistory;

    private String keyword;
    /**
     * Decides whether an empty result shows the search "no result" tip or the plain "no medicine"
     * tip.
     */
    private boolean isSearchMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Colours the status bar before the layout is inflated.
        DisplayUtils.setStatusBarColor(getActivity(), R.color.colorMain);
        mMainView = inflater.inflate(R.layout.fragment_medicine_provider_home, null);

        // The setup steps depend on their order. findView must run first, because initMemberData
        // writes to tvSupply and tvDrugType. initMemberData creates the adapters that initView
        // attaches, and setListener needs every view found.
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
        // The cart badge is reloaded on every resume, so it reflects changes made on the cart or
        // detail screens.
        getDrugListByShopCart();
    }

    public void findView() {
        this.ivBack = mMainView.findViewById(R.id.iv_back);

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
    }

    public void initMemberData() {
        refreshTime();
        // The adapter receives this fragment as well as the rows.
        mAdapter = new ProviderMedicineListAdapter(this, mDrugInfos);
        popupAdapter = new PopupAdapter();
        // Position 0 of both popup lists is the "all" entry. Server entries are appended after it,
        // which produces the index offset of one used in getDrugList and the popup callbacks.
        drugTypeArrayList.add("全部");
        providerNameList.add("全部");

        tvSupply.setText(R.string.suppliers);
        tvDrugType.setText(R.string.medicine_drug_type);

        // A missing stored history is replaced by an empty list, so later code can add to it
        // without a null check.
        searchHistoryList = (ArrayList<String>) OldPersistUtils.getObject("key_search_history");
        if (searchHistoryList == null) {
            searchHistoryList = new ArrayList<>();
        }

        // Starts the chain of supplier list, then drug types, then the first drug page. A spinner
        // is shown at its first step.
        getProviderList();
    }

    public void initView() {
        // 处理列表
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Spacing between the grid cells comes from the mall's shared decoration.
        mRecyclerView.addItemDecoration(new MedicineMallGridSpacingItemDecoration());
        mRecyclerView.setAdapter(mAdapter);

        LinearLayoutManager popupLinearLayoutManager = new LinearLayoutManager(getContext());
        popupLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        popupRecyclerView.setLayoutManager(popupLinearLayoutManager);
        popupRecyclerView.setAdapter(popupAdapter);

        // 处理下拉刷新
        PullToRefreshUtils.initSuperSwipeRefreshLayout(getContext(), swipeRefreshLayout, new PullToRefreshUtils.OnRefreshEvent() {
            @Override
            public void onRefresh() {
                // Pulling down reloads from page 0 with the current filters. The spinner is
                // cleared in getDrugList's onFinish.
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

        // 处理加载更多
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling is ignored when the last page has already been reached or a page is
                // still loading. This keeps one fling from requesting several pages.
                if (isNoMore || isLoading) {
                    return;
                }
                if (isSlideToBottom(recyclerView)) {
                    // The page index goes up before the request is sent. onFailure undoes this if
                    // the request fails.
                    mPageIndex++;
                    getDrugList();
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; any other editor action is passed back
                // to the system by returning false.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etSearch.getText().toString();
                    // A non-empty keyword is moved to the front of the history. For example, [a,
                    // b, c] searched with "b" becomes [b, a, c], and a new keyword "d" gives [d,
                    // a, b, c].
                    if (!TextUtils.isEmpty(keyword)) {
                        for (String str : searchHistoryList) {
                            if (str.equals(keyword)) {
                                searchHistoryList.remove(str);
                                // Breaking right after the removal stops the for-each loop before
                                // it reads the changed list, which would otherwise throw
                                // ConcurrentModificationException.
                                break;
                            }
                        }
                        searchHistoryList.add(0, keyword);
                        // The whole list is saved after each search, so the history lasts across
                        // restarts.
                        OldPersistUtils.persistObject("key_search_history", searchHistoryList);
                    }

                    // Passing false and false closes the history panel but keeps the screen in
                    // search mode. The keyword stays in etSearch, and getDrugList reads it from
                    // there.
                    showSearchLayout(false, false);

                    refreshData();
                    handled = true;
                }
                return handled;
            }
        });

        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Focus alone opens both the keyboard and the history panel. Losing focus
                    // closes them.
                    showKeyboard();
                }
                showSearchLayout(hasFocus, false);
            }
        });
    }

    /**
     * The ivBack parameter is true only when the user leaves search through tvBack. With show
     * false and ivBack false, the history panel closes but the service, cart and badge icons stay
     * hidden and tvBack stays visible. Only show false with ivBack true brings back the normal
     * header.
     */
    private void showSearchLayout(boolean show, boolean ivBack) {
        isSearchMode = !ivBack;
        if (show) {
            List<LabelsBean> labelsBeans = new ArrayList<>();
            if (searchHistoryList == null) {
                searchHistoryList = new ArrayList<>();
            }
            for (String str : searchHistoryList) {
                labelsBeans.add(new LabelsBean(str, false));
            }
            // The listener is cleared before the labels are replaced and attached again
            // afterwards, so only selections on the new labels reach the new callback.
            historyLabels.setOnLabelSelectChangeListener(null);
            historyLabels.setLabels(searchHistoryList);
            historyLabels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                @Override
                public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                    KLog.e("isSelect:" + isSelect);
                    // The label data is the history keyword itself, because the labels were built
                    // from the String list.
                    String keyword = (String) data;
                    etSearch.setText(keyword);
                    showSearchLayout(false, false);
                    // A tapped history label runs the search right away, but it does not reorder
                    // the history.
                    refreshData();
                }
            });
        } else {
            etSearch.clearFocus();
            hideKeyboard(etSearch);
        }
        // The back arrow is toggled only when the host passed the "BACK" argument as true.
        // Otherwise this method never touches its visibility.
        if (getArguments() != null && getArguments().getBoolean("BACK", false)) {
            this.ivBack.setVisibility(show ? View.GONE : View.VISIBLE);
        }
        ivService.setVisibility(show || !ivBack ? View.GONE : View.VISIBLE);
        ivShoppingCart.setVisibility(show || !ivBack ? View.GONE : View.VISIBLE);
        tvCartCount.setVisibility(show || !ivBack ? View.GONE : View.VISIBLE);
        tvBack.setVisibility(show || !ivBack ? View.VISIBLE : View.GONE);

        ivClear.setVisibility(show ? View.VISIBLE : View.GONE);
        groupSearchHistory.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Reports the bottom as reached when the visible extent plus the scroll offset covers the
     * whole range. For example, extent 800 plus offset 1200 against range 2000 counts as the
     * bottom, while offset 1100 does not.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    // 刷新界面
    private void refreshData() {
        // Paging starts over at page 0, and the "no more" flag is cleared so scrolling can load
        // pages again.
        mPageIndex = 0;
        isNoMore = false;
        mDrugInfos.clear();
        // The grid is emptied on screen before the new first page arrives.
        mAdapter.notifyDataSetChanged();
        getDrugList();
    }

    private void getProviderList() {
        GetClinicProviderListGlobal request = new GetClinicProviderListGlobal(getContext());
        request.request(ProviderType.ProductEnvironment, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData response) {
                // A non-normal response code ends the chain here and takes down the spinner opened
                // in onStart.
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    ArrayList<Provider> items = response.getContent(new TypeToken<ArrayList<Provider>>() {
                    });
                    if (items != null && items.size() > 0) {
                        for (Provider item : items) {
                            // Supplier names are appended after the "all" entry in the same order
                            // as mProviderList. popupSetProviderData relies on this when it maps
                            // position index to mProviderList index - 1.
                            providerNameList.add(item.getProviderName());
                        }
                        mProviderList.addAll(items);
                    }
                    // The drug-type request is made only after suppliers load successfully, and
                    // the spinner stays up through it.
                    getDrugType();
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void getDrugType() {
        // Sends provider id 0 when no supplier is selected.
        int providerId = mSelectedProvider != null ? mSelectedProvider.getProviderID() : 0;
        GetDrugTypeListGlobal request = new GetDrugTypeListGlobal(getContext());
        request.getDrugTypeList(providerId, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    List<DrugTypeItem> items = response.getContent(new TypeToken<List<DrugTypeItem>>() {
                    });

                    // A missing list is treated as empty, as with the provider and drug responses.
                    if (items == null) items = new ArrayList<>();
                    // Types are added to both lists in one pass, so their positions stay aligned
                    // with the popup's offset of one.
                    mDrugTypeItemList.addAll(items);
                    for (DrugTypeItem item : items) {
                        drugTypeArrayList.add(item.getName());
                    }
                    // The first drug page is requested only after the types load. Its onFinish is
                    // where the chain's spinner is finally hidden.
                    getDrugList();
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void getDrugList() {
        int providerId = mSelectedProvider != null ? mSelectedProvider.getProviderID() : 0;
        int drugType = 0;
        if (mDrugTypeSelectedIndex > 0) {
            // index 0 of the popup list is "all", so the type list is offset by one
            drugType = mDrugTypeItemList.get(mDrugTypeSelectedIndex - 1).getType();
        }
        // The clinic id of the logged-in employee is sent with every page request.
        int clinicId = MedicalApplication.sInstance.getLoginEmployee().getClinicID();
        GetDrugListByProvider request = new GetDrugListByProvider(getContext());
        // The sequence number is captured before the call, so the callbacks can tell whether a
        // newer request has started since.
        final int seq = ++mRequestSeq;
        isLoading = true;
        // The keyword is read straight from the search box at request time. As a result, a tapped
        // history label or a cleared box takes effect on the next load.
        request.request(etSearch.getText().toString(), clinicId, providerId, drugType, false, mPageIndex, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData response) {
                // A response from a request that a newer one has replaced is dropped, so a slow
                // earlier page can't mix rows into a list that refreshData has already reset.
                if (seq != mRequestSeq) return;
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    List<DrugInfo> drugInfos = response.getContent(new TypeToken<List<DrugInfo>>() {
                    });

                    // An empty or missing page means the end of the data, and onScrolled then
                    // stops asking for more.
                    if (drugInfos == null || drugInfos.size() == 0) {
                        isNoMore = true;
                    }
                    if (drugInfos != null) {
                        mDrugInfos.addAll(drugInfos);
                    }
                    // The placeholder depends on the total row count, not on this page alone. A
                    // later empty page after loaded rows keeps the grid visible.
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

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Lowers the page index that onScrolled raised, but only for the newest request
                // and never below 0. For example, if page 3 fails the index goes back to 2, and
                // the next scroll to the bottom asks for page 3 again.
                if (seq == mRequestSeq && mPageIndex > 0) mPageIndex--;
                hideProgress();
            }

            @Override
            public void onFinish() {
                // Only the newest request clears isLoading. A finishing earlier request must not
                // reopen scrolling while a newer one is still loading.
                if (seq == mRequestSeq) isLoading = false;
                // The pull-to-refresh spinner and the progress dialog are cleared for every
                // request, including ones whose result was dropped.
                swipeRefreshLayout.setRefreshing(false);
                hideProgress();
            }
        });
    }

    private void getDrugListByShopCart() {
        GetDrugListByShopCart request = new GetDrugListByShopCart(getContext());
        request.request(new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    List<ShopCartDrugInfo> drugInfos = response.getContent(new TypeToken<List<ShopCartDrugInfo>>() {
                    });

                    boolean visible = false;
                    // The badge shows the number of cart entries returned. It is hidden when the
                    // list is empty or missing.
                    if (drugInfos != null && drugInfos.size() > 0) {
                        visible = true;
                        tvCartCount.setText(String.valueOf(drugInfos.size()));
                    }
                    tvCartCount.setVisibility(visible ? View.VISIBLE : View.GONE);
                    // Broadcasts the same count on the default EventBus, tagged with this class,
                    // and sends 0 when the list is missing.
                    EventBus.getDefault().post(new NotifyRefreshCountEvent(ProviderMedicineListFragment.class,
                            drugInfos == null ? 0 : drugInfos.size()));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void onItemClick(DrugInfo item) {
        Intent intent = new Intent(getActivity(), MedicineDetailActivity.class);
        // The drug travels under the "medicine_mall_drug_info" extra, which requires DrugInfo to
        // be Serializable or Parcelable for putExtra to accept it.
        intent.putExtra("medicine_mall_drug_info", item);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;

            case R.id.tvBack:
                // Leaving search restores the normal header, clears the keyword and reloads the
                // list without a keyword filter.
                showSearchLayout(false, true);
                etSearch.setText("");
                refreshData();
                break;

            case R.id.ivService:
                PurchaseOrderUtils.toWechatService(getContext());
                break;

            case R.id.ivShoppingCart: {
                Intent intent = new Intent(getActivity(), MallShoppingCartActivity.class);
                startActivity(intent);
                break;
            }

            case R.id.ivClearHistory: {
                if (searchHistoryList != null) {
                    searchHistoryList.clear();
                    OldPersistUtils.persistObject("key_search_history", searchHistoryList);
                    // The in-memory list, the stored copy and the shown labels are all emptied
                    // together.
                    historyLabels.setLabels(new ArrayList<>());
                }
                break;
            }

            case R.id.ivClear: {
                // Only clears the text. The list is not reloaded until a search is submitted or
                // search is left.
                etSearch.setText("");
                break;
            }

            case R.id.tvDrugType: {
                // Tapping the drug-type tab while the popup already shows types hides it. If the
                // popup shows suppliers, the content is swapped to types instead of being closed.
                if (groupPopup.getVisibility() == View.VISIBLE) {
                    if (isDrugTypeClick) {
                        groupPopup.setVisibility(View.GONE);
                    } else {
                        popupSetDrugTypeData();
                    }
                } else {
                    popupSetDrugTypeData();
                }
                // The tab's highlight follows whether the popup ended up visible, and the other
                // tab is always unhighlighted.
                tvDrugType.setSelected(groupPopup.getVisibility() == View.VISIBLE);
                tvSupply.setSelected(false);
                break;
            }

            case R.id.tvSupply: {
                // Same toggle rule as the drug-type tab, with isDrugTypeClick false meaning
                // suppliers are already showing.
                if (groupPopup.getVisibility() == View.VISIBLE) {
                    if (!isDrugTypeClick) {
                        groupPopup.setVisibility(View.GONE);
                    } else {
                        popupSetProviderData();
                    }
                } else {
                    popupSetProviderData();
                }
                tvSupply.setSelected(groupPopup.getVisibility() == View.VISIBLE);
                tvDrugType.setSelected(false);
                break;
            }

            case R.id.viewPopupBg : {
                // Tapping the dimmed background closes the popup. The tabs' selected state is not
                // reset here.
                groupPopup.setVisibility(View.GONE);
            }
        }
    }

    // 药物类型选择弹窗
    private void popupSetDrugTypeData() {
        // Set before the adapter is refilled, so a later tab tap knows the popup holds types.
        isDrugTypeClick = true;
        popupAdapter.refreshData(drugTypeArrayList, mDrugTypeSelectedIndex, new Consumer<Integer>() {
            @Override
            public void accept(Integer index) {
                groupPopup.setVisibility(View.GONE);
                tvDrugType.setSelected(false);
                tvSupply.setSelected(false);
                // The boxed index is unboxed for the comparison. Picking the current entry again
                // only closes the popup, without reloading.
                if (mDrugTypeSelectedIndex != index) {
                    mDrugTypeSelectedIndex = index;
                    String item = drugTypeArrayList.get(index);
                    // If the chosen entry equals the R.string.all text, the tab shows the
                    // drug-type heading instead of that word.
                    if (getString(R.string.all).equals(item)) item = getString(R.string.medicine_drug_type);
                    tvDrugType.setText(item);
                    refreshData();
                }
            }
        });
        groupPopup.setVisibility(View.VISIBLE);
    }

    // 供应商选择弹窗
    private void popupSetProviderData() {
        isDrugTypeClick = false;
        // The list shown has "全部" at position 0 followed by the supplier names, with the current
        // choice passed in so the adapter can mark it.
        popupAdapter.refreshData(providerNameList, mProviderSelectedIndex, new Consumer<Integer>() {
            @Override
            public void accept(Integer index) {
                groupPopup.setVisibility(View.GONE);
                tvDrugType.setSelected(false);
                tvSupply.setSelected(false);
                if (mProviderSelectedIndex != index) {
                    mProviderSelectedIndex = index;
                    if (mProviderSelectedIndex == 0) {
                        mSelectedProvider = null;
                    } else {
                        // Position index in the popup maps to mProviderList index - 1 because of
                        // the leading "all" entry. For example, picking position 2 selects
                        // mProviderList.get(1).
                        mSelectedProvider = mProviderList.get(index - 1);
                    }
                    String item = providerNameList.get(index);
                    // The "all" entry resets the tab text to the suppliers heading.
                    if (getString(R.string.all).equals(item)) item = getString(R.string.suppliers);
                    tvSupply.setText(item);
                    // A new supplier changes the provider id that getDrugList sends, and paging
                    // restarts from page 0.
                    refreshData();
                }
            }
        });
        groupPopup.setVisibility(View.VISIBLE);
    }

    //时间选择回调
    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        Date dt = date.getDate();

        // Each check either rejects the date with a toast and returns, leaving the range
        // unchanged, or stores the date and reloads the list.
        if (isStartDateClick) {
            // 开始时间新的值 不能比结束时间大
            if (dt.getTime() > mEndDate.getTime()) {
                ToastUtil.show(R.string.check_start_date_no_more_than_end_today);
                return;
            } else if (!DateUtils.isSpanWithinAYear(dt, mEndDate)) {
                ToastUtil.show(R.string.span_one_year);
                return;
            }

            mStartDate = dt;
        } else {
            // 结束时间  不能比今天大  也不能比开始时间小
            if (dt.getTime() > mEndOfToday.getTime()) {
                ToastUtil.show(R.string.check_no_more_than_today);
                return;
            } else if (dt.getTime() < mStartDate.getTime()) {
                ToastUtil.show(R.string.check_end_date_no_less_than_start_today);
                return;
            } else if (!DateUtils.isSpanWithinAYear(mStartDate, dt)) {
                ToastUtil.show(R.string.span_one_year);
                return;
            }
            mEndDate = dt;
        }
        refreshTime();
        // An accepted date reloads the list from page 0.
        refreshData();
    }

    private void refreshTime() {
    }
}
