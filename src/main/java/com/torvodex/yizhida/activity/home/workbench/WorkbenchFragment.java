/*
 * Hosts the workbench grid: it lays out the sections passed to its constructor in 5 columns
 * through WorkbenchAdapter and keeps their badge counts current from MainViewModel. onCreate
 * registers two observers, onCreateView builds the adapter over the shared SparseArray, and
 * onViewCreated requests counts. Each observer writes counts into the matching beans and then
 * refreshes the whole adapter. LiveData delivers only once the fragment is started, which comes
 * after onCreateView has created the adapter that the observers use.
 */
package com.torvodex.yizhida.activity.home.workbench;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseFragment;
import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.activity.home.model.MainViewModel;
import com.torvodex.yizhida.activity.home.model.WorkbenchCountInfo;
import com.torvodex.yizhida.adapter.bean.MoreItemBean;
import com.torvodex.yizhida.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkbenchFragment extends BaseFragment {
    private static final String TAG = "WorkbenchFragment";
    /**
     * Section keys used by the adapter to choose titles; the SparseArray keeps them in ascending
     * order, so sections show from 17 up to 22.
     */
    public static final int SECTION_COMMON = 17;
    public static final int SECTION_MEDICINE_MALL = 18;
    public static final int SECTION_PHARMACY = 19;
    public static final int SECTION_DRUG_STORAGE = 20;
    public static final int SECTION_DRUG_PURCHASE = 21;
    public static final int SECTION_DRUG_MANAGER = 22;
    /**
     * Shared by reference with the adapter. It stays null when the no-argument constructor is
     * used, in which case both observers return early and the adapter shows no sections.
     */
    private SparseArray<ArrayList<MoreItemBean>> mSectionSparseArray;

    RecyclerView recyclerView;
    private List<MoreItemBean> mMoreItemBeanList;
    private WorkbenchAdapter workbenchAdapter;
    private MainViewModel mainViewModel;

    public WorkbenchFragment() {
    }


    public WorkbenchFragment(SparseArray<ArrayList<MoreItemBean>> mSectionSparseArray) {
        this.mSectionSparseArray = mSectionSparseArray;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtils.setStatusBarColor(getActivity(), R.color.colorMain);
        // The ViewModel is scoped to this fragment rather than to its activity.
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        mainViewModel.workbenchCountInfoMutableLiveData.observe(this, workbenchCountInfo -> {
            if (mSectionSparseArray == null) {
                return;
            }
            // Every bean in every section is checked, because setWorkCount matches counts by
            // display name.
            for (int i = 0; i < mSectionSparseArray.size(); i++) {
                int key = mSectionSparseArray.keyAt(i);
                for (MoreItemBean moreItemBean : mSectionSparseArray.get(key)) {
                    setWorkCount(workbenchCountInfo, moreItemBean);
                }
            }
            // Badge totals are forwarded only when the host is MainActivity.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).handlerBadgeCount(workbenchCountInfo);
            }
            // One full refresh after all beans are updated.
            workbenchAdapter.notifyAllSectionsDataSetChanged();
        });

        mainViewModel.unreadCountInfoMutableLiveData.observe(this,integer -> {
            if (mSectionSparseArray == null) {
                return;
            }
            for (int i = 0; i < mSectionSparseArray.size(); i++) {
                int key = mSectionSparseArray.keyAt(i);
                for (MoreItemBean moreItemBean : mSectionSparseArray.get(key)) {
                    // The unread count goes to the first bean named "咨询" in each section. The
                    // break leaves only the inner loop, so later sections are still scanned and
                    // each match triggers its own refresh.
                    if (moreItemBean.getName() != null && moreItemBean.getName().equals("咨询")){
                        moreItemBean.count = integer;
                        workbenchAdapter.notifyAllSectionsDataSetChanged();
                        break;
                    }
                }
            }
        });


    }

    private void setWorkCount(WorkbenchCountInfo workbenchCountInfo, MoreItemBean moreItemBean) {
        String name = moreItemBean.getName();
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // Names not listed here keep whatever count they already had.
        switch (name) {
            case "候诊大厅":
                moreItemBean.count = workbenchCountInfo.WaitingCount;
                break;
            case "候诊室":
                moreItemBean.count = workbenchCountInfo.WaitingCount2;
                break;
            case "收银":
                moreItemBean.count = workbenchCountInfo.BillingCount;
                break;
            case "检查室":
                moreItemBean.count = workbenchCountInfo.ImageLabCount;
                break;
            case "检验室":
                moreItemBean.count = workbenchCountInfo.CheckLabCount;
                break;
            case "处置室":
                moreItemBean.count = workbenchCountInfo.ChargeItemCount;
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning here clears the flag the adapter sets before opening the waiting-room or chat
        // fragments.
        MainActivity.sIsWaitingRoomOrChatFragment = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: 创建视图");
        // Inflated without a parent, so the root's layout_ attributes are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_workbench, null);
        findView(view);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first count request runs once the view exists; results come back through the
        // onCreate observer.
        mainViewModel.getGetWorkbenchCount();
    }

    private void findView(View view) {
        recyclerView = view.findViewById(R.id.rv_fragment_list);
    }


    private void initView() {
        if (mMoreItemBeanList == null) {
            mMoreItemBeanList = new ArrayList<>();
        }
        // Five spans match the adapter's offset % 5 corner logic and the five-cell rows it
        // assumes.
        StickyHeaderGridLayoutManager chattingLayoutManager = new StickyHeaderGridLayoutManager(5);
        recyclerView.setLayoutManager(chattingLayoutManager);
        workbenchAdapter = new WorkbenchAdapter(getContext(), mSectionSparseArray);
        recyclerView.setAdapter(workbenchAdapter);
    }

    /**
     * Lets other code ask for fresh counts; does nothing before onCreate has created the
     * ViewModel.
     */
    public void getCount() {
        if (mainViewModel != null) {
            mainViewModel.getGetWorkbenchCount();
        }
    }
}
