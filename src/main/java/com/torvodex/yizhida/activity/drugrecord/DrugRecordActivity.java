/*
 * Shows drug sale and return records in two tabs, loading them from the server 20 at a time into a
 * pull-to-refresh list with swipe menus. Choosing a tab, pulling down and scrolling to the end all
 * call getDrugInfoListAction, which reads the tab index and page index that these handlers set
 * first. Tab changes and refreshes reset the page to 0 and empty mDrugList before the request.
 * Scrolling to the end raises the page by one, so the next result is appended.
 */
package com.torvodex.yizhida.activity.drugrecord;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.PullToRefreshSwipeMenuListView;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenu;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenuCreator;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenuItem;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenuListView;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugByApprovalNoActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoList;
import com.torvodex.yizhida.bean.CheckList;
import com.torvodex.yizhida.util.Tools;

import java.util.ArrayList;

import org.apache.http.Header;

/**
 * 售药记录
 */
public class DrugRecordActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<SwipeMenuListView> {
    private TextView tv_title;
    private TabLayout tab_layout;
    private PullToRefreshSwipeMenuListView lv_drug;
    private ImageView iv_search;

    /**
     * 当前显示的选项卡索引
     */
    private int mCurrentSelectedTabIndex;
    /**
     * Zero-based page number sent with each request. It is reset to 0 on a tab change or refresh
     * and increased by one each time scrolling stops at the end of the list.
     */
    private int mPageIndex;

    /**
     * Collects the records from each successful page in the order they arrive. It is cleared
     * whenever the page index goes back to 0.
     */
    private ArrayList<CheckList> mDrugList = new ArrayList<CheckList>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findView looks up its views, and those views must exist
        // before initMemberData and setListener use them.
        setContentView(R.layout.activity_drug_list);
        findView();
        initMemberData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void findView() {
        tv_title = findViewById(R.id.tv_title);
        tab_layout = findViewById(R.id.tab_layout);
        lv_drug = findViewById(R.id.lv_drug);
        iv_search = findViewById(R.id.iv_search);
        iv_search.setVisibility(View.INVISIBLE);
        tv_title.setText(R.string.purchase_detail);

    }

    @Override
    public void initMemberData() {
        // Tab 0 is sales and tab 1 is returns. The request and the swipe menu both treat index 0
        // as the sales tab and any other index as the other case.
        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.sale_medicine_record)));
        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.return_record)));

        SwipeMenuCreator creator = initSwipeMenuCreator();

        // 设置滑动菜单
        lv_drug.getRefreshableView().setMenuCreator(creator);

        // The tab listener is only attached later in setListener, so adding the tabs above starts
        // no load. This call fetches page 0 of tab 0, which are the fields' default values.
        getDrugInfoListAction();
    }

    /**
     * On first creation the menu has no items and gets two: a stop-use item that is shown and a
     * show item that is hidden. When the menu already has items, only their visibility is switched
     * to match the current tab: stop-use for tab 0, show for any other tab.
     */
    private SwipeMenuCreator initSwipeMenuCreator() {
        return new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // Item order matters, because the else branch fetches index 0 as the stop-use item
                // and index 1 as the show item.
                if (menu.getMenuItems().size() == 0) {
                    menu.getViewType();

                    SwipeMenuItem item1 = new SwipeMenuItem(getApplicationContext());
                    item1.setTitle(R.string.stop_use);
                    item1.setBackground(R.drawable.selector_btn_bg_red_rectangle);
                    item1.setTitleSize(17);
                    item1.setTitleColor(Color.WHITE);
                    // The width is 120 dp converted to pixels for the screen density.
                    item1.setWidth(Tools.dip2px(getApplicationContext(), 120));
                    item1.setVisable(true);
                    menu.addMenuItem(item1);

                    SwipeMenuItem item2 = new SwipeMenuItem(getApplicationContext());
                    item2.setTitle(R.string.show);
                    item2.setBackground(R.drawable.selector_btn_bg_blue_swell);
                    item2.setTitleSize(17);
                    item2.setTitleColor(Color.WHITE);
                    item2.setWidth(Tools.dip2px(getApplicationContext(), 120));
                    item2.setVisable(false);
                    menu.addMenuItem(item2);
                } else {

                    SwipeMenuItem menuItemCancel = menu.getMenuItem(0);
                    SwipeMenuItem menuItemHide = menu.getMenuItem(1);

                    if (menuItemCancel == null) {
                        return;
                    }
                    if (mCurrentSelectedTabIndex == 0) {
                        menuItemCancel.setVisable(true);
                        menuItemHide.setVisable(false);
                    } else {
                        menuItemCancel.setVisable(false);
                        menuItemHide.setVisable(true);
                    }
                }
            }
        };
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        tv_title.setOnClickListener(this);
        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab index must be stored and the page reset before the request, because
                // getDrugInfoListAction reads both fields.
                mCurrentSelectedTabIndex = tab.getPosition();
                mPageIndex = 0;
                // Old records are dropped so the new tab's pages do not pile onto the previous
                // tab's records.
                mDrugList.clear();
                getDrugInfoListAction();

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        lv_drug.setOnRefreshListener(this);
        lv_drug.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Set in onScroll when the list's end is on screen and read when scrolling stops, so
            // one load runs per stop at the end rather than one per scroll frame.
            boolean isLastRow = false;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (this.isLastRow && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    mPageIndex++;
                    // The flag is cleared before loading, so a later idle state with no new scroll
                    // to the end does not request another page.
                    this.isLastRow = false;
                    getDrugInfoListAction();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True when the last visible row is the last row; for example, first 10 plus 8
                // visible equals 18 total. A list with one row or none never counts, so an empty
                // list does not start paging.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 1) {
                    this.isLastRow = true;
                }
            }
        });
    }

    /**
     * 获取药品列表
     */
    private void getDrugInfoListAction() {
        boolean forSale = false;
        // Tab 0 sends forSale as true; any other tab leaves it false.
        if (mCurrentSelectedTabIndex == 0) {
            forSale = true;
        }
        GetDrugInfoList request = new GetDrugInfoList(getApplicationContext());
        // Requests page mPageIndex with 20 records per page. The other arguments are passed fixed
        // as 0, 0 and null.
        request.getDrugInfoList(0, 0, forSale, null, mPageIndex, 20, new RequestCallBack() {

            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Both failure and finish hide the progress and end the pull-to-refresh animation,
                // so the spinner stops whichever way the request ends.
                hideProgress();
                lv_drug.onRefreshComplete();
            }

            @Override
            public void onFinish() {
                hideProgress();
                lv_drug.onRefreshComplete();
            }

            @Override
            public void onSuccess(ResponseData responseString) {
                int code = responseString.getCode();
                // Only a Normal response code adds records; any other code adds nothing.
                if (code == ResponseCode.Normal.getValue()) {
                    ArrayList<CheckList> checkRecordExtraLightEntityArrayList = responseString.getContent(new TypeToken<ArrayList<CheckList>>() {
                    });
                    // Records are appended, not replaced, so each page extends the earlier ones.
                    // Callers clear the list first when starting over.
                    mDrugList.addAll(checkRecordExtraLightEntityArrayList);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                Intent intent = new Intent(this, SearchDrugByApprovalNoActivity.class);
                intent.putExtra("search_approval_from_drug_list", true);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
        // Pull-to-refresh starts over from page 0 with an empty list. This is the same reset a tab
        // change does, but it keeps the current tab.
        mPageIndex = 0;
        mDrugList.clear();
        getDrugInfoListAction();
    }
}
