/*
 * Shows a provider's home page as a two-column grid: full-width header rows first, then drug items
 * fetched from the server by clinic, provider and page. mDrugInfos is shared by reference with the
 * adapter; getDrugList appends each reply to it and notifies the adapter. Pull-to-refresh resets
 * the page, empties the list and fetches again. onCreateView creates the adapter and starts the
 * request in initMemberData before initView attaches the adapter and sets up the grid.
 */
package com.torvodex.yizhida.activity.medicinemall.provider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseFragment;
import com.torvodex.yizhida.activity.medicinemall.ProviderHomeAdapter;
import com.torvodex.yizhida.activity.medicinemall.ProviderHomeGridSpacingItemDecoration;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.global.GetDrugListByProvider;
import com.torvodex.yizhida.bean.DrugInfo;
import com.torvodex.yizhida.bean.MedicineProvider;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.PullToRefreshUtils;
import com.torvodex.yizhida.view.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class ProviderHomeFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "ProviderHomeFragment";

    private View mMainView;

    RecyclerView mRecyclerView;

    SuperSwipeRefreshLayout swipeRefreshLayout;

    private ProviderHomeAdapter mAdapter;
    /**
     * Cleared and appended in place, never replaced, so the adapter holding the same list sees
     * every change once notified.
     */
    ArrayList<DrugInfo> mDrugInfos = new ArrayList<>();
    MedicineProvider medicineProvider;

    /**
     * Sent as the page number with each request; refreshData sets it back to 0.
     */
    private int mPageIndex;

    /**
     * Set when a reply carries a null or empty list; refreshData clears it.
     */
    private boolean isNoMore;

    public ProviderHomeFragment() {
    }

    public ProviderHomeFragment(MedicineProvider medicineProvider) {
        this.medicineProvider = medicineProvider;
        Bundle bundle = new Bundle();
        bundle.putSerializable("medicine_provider", medicineProvider);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        medicineProvider = (MedicineProvider) getArguments().getSerializable("medicine_provider");
        DisplayUtils.setStatusBarColor(getActivity(), R.color.colorMain);

        mMainView = inflater.inflate(R.layout.fragment_medicine_provider_home, null);

        findView();
        initMemberData();
        // Must come after initMemberData, because it attaches mAdapter, which initMemberData
        // creates.
        initView();
        setListener();
        back(mMainView);

        return mMainView;
    }

    public void onResume() {
        super.onResume();
    }

    public void findView() {
        mRecyclerView = mMainView.findViewById(R.id.recyclerView);
        swipeRefreshLayout = mMainView.findViewById(R.id.swipeRefreshLayout);
    }

    public void initMemberData() {
        mAdapter = new ProviderHomeAdapter(this, mDrugInfos, medicineProvider);
        getDrugList();
    }

    public void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        int productStartPosition = 0;
        if (medicineProvider.getDetailPhotoURLList() != null) {
            productStartPosition = medicineProvider.getDetailPhotoURLList().size();
        }
        // One is added to the detail photo count. Example: with 3 photos the value is 4, so
        // positions 0 to 4 span both columns and position 5 onward take one column each; with no
        // photo list it is 1, so positions 0 and 1 are full width.
        productStartPosition++;
        // An effectively final copy so the anonymous lookup can capture it.
        int finalProductStartPosition = productStartPosition;
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position <= finalProductStartPosition) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The spacing decoration gets the same start position, so its boundary matches the span
        // boundary above.
        mRecyclerView.addItemDecoration(new ProviderHomeGridSpacingItemDecoration(productStartPosition));
        mRecyclerView.setAdapter(mAdapter);

        PullToRefreshUtils.initSuperSwipeRefreshLayout(getContext(), swipeRefreshLayout, new PullToRefreshUtils.OnRefreshEvent() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    /**
     * 是否滚动到底部
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null)
            return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    public void setListener() {

    }

    /**
     * The list is emptied and the adapter notified before the new request, so old items vanish at
     * once, and the page index restarts so the reply is the first page.
     */
    private void refreshData() {
        mPageIndex = 0;
        isNoMore = false;
        mDrugInfos.clear();
        mAdapter.notifyDataSetChanged();
        getDrugList();
    }

    public void onItemClick(DrugInfo drugInfo) {
        ((MedicineProviderActivity) getActivity()).onItemClick(drugInfo);
    }

    @Override
    public void onClick(View v) {
    }

    private void getDrugList() {
        // Needs a logged-in employee; the clinic ID comes from it.
        int clinicID = MedicalApplication.sInstance.getLoginEmployee().getClinicID();
        // Only the clinic, provider and page vary between calls; the other arguments are fixed
        // values.
        new GetDrugListByProvider(getContext()).request("", clinicID, medicineProvider.getProviderID(), 0, false, mPageIndex, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // Only replies whose code equals ResponseCode.Normal are applied; any other code
                // leaves the list as it was.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // The anonymous TypeToken subclass keeps the generic List<DrugInfo> type so
                    // Gson can parse the content into it.
                    List<DrugInfo> drugInfos = responseData.getContent(new TypeToken<List<DrugInfo>>() {
                    });
                    // A null or empty page marks the end; the adapter is still notified even when
                    // nothing was added.
                    if (drugInfos == null || drugInfos.size() == 0) {
                        isNoMore = true;
                    }
                    if (drugInfos != null) {
                        mDrugInfos.addAll(drugInfos);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                hideProgress();
            }

            @Override
            public void onFinish() {
                // Stops the pull-to-refresh indicator for both the first load and later refreshes,
                // then hides the progress shown in onStart.
                swipeRefreshLayout.setRefreshing(false);
                hideProgress();
            }
        });
    }
}
