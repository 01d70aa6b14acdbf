/*
 * Shows a clinic's drug alert list in two tabs, one for low stock and one for expiry, and opens
 * the alert settings screen for a low-stock row. getDrugWarningList is the single loader. It runs
 * on resume, on a tab change, on pull-to-refresh and when an expiry range is picked from the
 * popup. mWarningType and mExpiredDate hold the current query. mCurrentSelectedTabIndex decides
 * both how AlertAdapter draws each row and whether a row tap does anything. A tap on a low-stock
 * row chains two drug lookups and passes the merged Drug to InventoryAlertSettingActivity.
 */
package com.torvodex.yizhida.activity.inventoryalert;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.PullToRefreshSwipeMenuListView;
import com.handmark.pulltorefresh.library.extras.pinnedsectionlistview.PinnedSectionListView;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenuListView;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugByID;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoByID;
import com.torvodex.yizhida.api.server.clinic.GetDrugWarningList;
import com.torvodex.yizhida.bean.Billing;
import com.torvodex.yizhida.bean.CheckList;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.enumobject.WarningTypeEnum;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.Tools;

import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;

public class InventoryAlertListActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Reads mAlertList on every call, so replacing the list reference in the loader needs only a
     * notifyDataSetChanged.
     */
    private AlertAdapter mAdapter;
    /**
     * Replaced wholesale by each successful load rather than filled in place, so no other object
     * should keep a reference to it.
     */
    private ArrayList<CheckList> mAlertList = new ArrayList<>();
    private PullToRefreshSwipeMenuListView lv_alert;
    private TabLayout tab_layout;
    private TextView tv_title, tv_top_right;
    private PopupWindow mPopupWindow;
    private View mPopuView;
    /**
     * Set only in onTabSelected and starts at 0, which matches the first tab added in
     * initMemberData.
     */
    private int mCurrentSelectedTabIndex;
    /**
     * Null until a range is picked in the popup, and reset to null whenever the expiry tab is
     * selected again.
     */
    private Date mExpiredDate;
    /**
     * Starts as Quantity so the first load from onResume fetches stock alerts for the default tab.
     */
    private WarningTypeEnum mWarningType = WarningTypeEnum.Quantity;
    private Billing mBilling;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_alert_list);
        findView();
        initMemberData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the list after returning from the settings screen, where
        // the alert limit may have been changed.
        getDrugWarningList();
    }

    @Override
    public void findView() {
        // The popup content is inflated once here because setListener wires its four range options
        // before the PopupWindow itself is created.
        mPopuView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_popoupwindow_inventory_alert, null);
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        tab_layout = findViewById(R.id.tab_layout);
        lv_alert = findViewById(R.id.lv_alert);
        // Hidden at start because the range button applies only to the expiry tab, and tab 0 is
        // the one selected first.
        tv_top_right.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initMemberData() {
        tv_title.setText(R.string.warning);
        tv_top_right.setText(R.string.invalid_range);
        // The empty prompt appears whenever mAlertList is empty, including the moment after a tab
        // switch clears it.
        lv_alert.setEmptyView(findViewById(R.id.rlt_empty_prompt));
        // Tab order matters: position 0 must be the stock tab and position 1 the expiry tab,
        // because onTabSelected, onItemClick and getView all branch on these positions.
        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.inventory_warning)));
        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.deadline_warning)));
        mBilling = getIntent().getParcelableExtra("SALE_BILLING");
        mAdapter = new AlertAdapter();
        lv_alert.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        tv_title.setOnClickListener(this);
        tv_top_right.setOnClickListener(this);
        mPopuView.findViewById(R.id.tv_two_week).setOnClickListener(this);
        mPopuView.findViewById(R.id.tv_one_month).setOnClickListener(this);
        mPopuView.findViewById(R.id.tv_two_month).setOnClickListener(this);
        mPopuView.findViewById(R.id.tv_three_month).setOnClickListener(this);
        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCurrentSelectedTabIndex = tab.getPosition();
                // Clearing the list before the new request keeps rows from the previous tab from
                // being drawn with the new tab's layout while the load is in flight.
                mAlertList.clear();
                mAdapter.notifyDataSetChanged();
                switch (tab.getPosition()) {
                    case 0:// 库存预警
                        tv_top_right.setVisibility(View.INVISIBLE);
                        mWarningType = WarningTypeEnum.Quantity;
                        break;
                    case 1:// 效期预警
                        tv_top_right.setVisibility(View.VISIBLE);
                        // Dropping the date means the first expiry request after a switch is sent
                        // with no range; a range is set only by the popup options.
                        mExpiredDate = null;
                        mWarningType = WarningTypeEnum.ExpiredDate;
                        break;
                }
                getDrugWarningList();
            }
        });
        lv_alert.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<SwipeMenuListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
                // Reloads with whatever type and date are current, and the loader's onFinish or
                // onFailure ends the refresh animation.
                getDrugWarningList();
            }
        });
        lv_alert.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only stock alerts lead to a settings screen, so taps on the expiry tab are
                // ignored; the adapter hides the arrow icon there as well.
                if (mCurrentSelectedTabIndex != 0){
                    return;
                }
                // The click position is one ahead of the adapter index that getView uses, so the
                // first data row arrives as 1 and maps to mAlertList index 0.
                final CheckList checkList = mAlertList.get(position - 1);
                GetDrugByID getDrugByID = new GetDrugByID(getApplicationContext());
                // Two requests are chained. GetDrugByID supplies the alert limit and its unit
                // type, and GetDrugInfoByID supplies the details shown on the settings screen. The
                // progress shown here is hidden by the inner callbacks, or by the outer ones when
                // the first lookup does not succeed.
                getDrugByID.getDrugByID(checkList.getDrugID(), new RequestCallBack() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                            final Drug drug = responseData.getContent(Drug.class);
                            //设置预警值 是否采用已进货单位(1、采用入库单位2、采用最小单位)
                            GetDrugInfoByID getDrugInfoByID = new GetDrugInfoByID(getApplicationContext());
                            // The second lookup uses the ID returned by the first lookup, not the
                            // ID from the tapped row.
                            getDrugInfoByID.getDrugInfoByID(drug.getDrugID(), new RequestCallBack() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(ResponseData responseData) {
                                    if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                                        Drug drugInfo = responseData.getContent(Drug.class);
                                        // The two alert fields are copied from the first response
                                        // onto the detail object, because the settings screen
                                        // reads and saves only this one Drug.
                                        drugInfo.setAlertLimit(drug.getAlertLimit());
                                        drugInfo.setAlertLimitUnitType(drug.getAlertLimitUnitType());
                                        Intent intent = new Intent(InventoryAlertListActivity.this
                                                , InventoryAlertSettingActivity.class);
                                        intent.putExtra("Alert_DRUG_INFO", drugInfo);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                                    hideProgress();
                                }

                                @Override
                                public void onFinish() {
                                    hideProgress();
                                }
                            });
                        } else {
                            hideProgress();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                        hideProgress();
                    }

                    @Override
                    public void onFinish() {

                    }


                });
            }
        });
    }
    /**
     * 拿取预警列表数据
     */
    private void getDrugWarningList() {
        GetDrugWarningList getDrugWarningList = new GetDrugWarningList(getApplicationContext());
        // Captures the type at request time so that a late reply can be recognised after the user
        // has switched tabs.
        final WarningTypeEnum requestType = mWarningType;
        getDrugWarningList.getDrugWarningList(mWarningType, mExpiredDate, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();

            }

            @Override
            public void onFinish() {
                hideProgress();
                lv_alert.onRefreshComplete();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // For example, with a stock request in flight the user switches to the expiry tab;
                // the reply still carries Quantity, mWarningType is now ExpiredDate, and the reply
                // is dropped so it cannot overwrite the expiry list.
                if (requestType == mWarningType && responseData.getCode() == ResponseCode.Normal.getValue()) {
                    mAlertList.clear();
                    // An empty content string leaves the list cleared, and the empty view then
                    // shows.
                    if (!StringUtils.isEmpty(responseData.getContent())) {
                        mAlertList = responseData.getContent(new TypeToken<ArrayList<CheckList>>() {
                        });
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                // Progress is hidden and the refresh stopped here as well as in onFinish.
                hideProgress();
                lv_alert.onRefreshComplete();
            }

        });
    }

    /**
     * 展开popuwindow
     */
    private void showPopuWindow() {
        // The popup is created lazily on the first open and then reused, so its focus and
        // outside-touch settings are applied once only.
        int screenWidth_whole = 0;
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(mPopuView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(false);
            // Setting a background drawable on the focusable popup is what lets a touch outside it
            // or the back key close it.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        // 为使该popuwindow和title相对齐需要给其设置偏移量
        int screenWidth_middle = tv_top_right.getMeasuredWidth();
        // The popup is assumed to be 200dp wide, converted to pixels for the offset.
        screenWidth_whole = Tools.dip2px(getApplicationContext(), 200);
        // This centres the popup under the button. For example, if 200dp converts to 400px and the
        // button is 120px wide, (400-120)/2 = 140 and the popup shifts 140px to the left.
        int offset = -Math.abs((screenWidth_whole - screenWidth_middle) / 2);//注意是负数
        mPopupWindow.showAsDropDown(tv_top_right, offset, 0);
    }

    /*
       设置高亮背景
     */
    private void setHighlightBg(View setBackgroundView) {
        // Every option is reset to the colour first so that only the tapped option keeps the
        // highlight after it is applied.
        mPopuView.findViewById(R.id.tv_two_week).setBackgroundColor(getResources().getColor(R.color.color_00000000));
        mPopuView.findViewById(R.id.tv_one_month).setBackgroundColor(getResources().getColor(R.color.color_00000000));
        mPopuView.findViewById(R.id.tv_two_month).setBackgroundColor(getResources().getColor(R.color.color_00000000));
        mPopuView.findViewById(R.id.tv_three_month).setBackgroundColor(getResources().getColor(R.color.color_00000000));
        setBackgroundView.setBackgroundColor(getResources().getColor(R.color.color_88888888));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_two_week:
                // Each range option highlights itself, closes the popup, sets an expiry cutoff a
                // fixed span from now through DateUtils, and reloads the list with that date.
                setHighlightBg(v);
                mPopupWindow.dismiss();
                mExpiredDate = DateUtils.getFurtherWeek(2);
                getDrugWarningList();
                break;
            case R.id.tv_one_month:
                setHighlightBg(v);
                mPopupWindow.dismiss();
                mExpiredDate = DateUtils.getFurtherMonth(1);
                getDrugWarningList();
                break;
            case R.id.tv_two_month:
                setHighlightBg(v);
                mPopupWindow.dismiss();
                mExpiredDate = DateUtils.getFurtherMonth(2);
                getDrugWarningList();
                break;
            case R.id.tv_three_month:
                setHighlightBg(v);
                mPopupWindow.dismiss();
                mExpiredDate = DateUtils.getFurtherMonth(3);
                getDrugWarningList();
                break;
            case R.id.tv_top_right:
                // The button is shown only on the expiry tab, so the popup opens only there.
                showPopuWindow();
                break;
            default:
                break;

        }

    }

    /**
     * Supplies one row per alert entry. getItem and getItemId return fixed placeholders and no row
     * is pinned, so the pinned-section interface has no effect here.
     */
    private class AlertAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
        @Override
        public int getCount() {
            return mAlertList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public boolean isItemViewTypePinned(int position) {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled: the holder is built once per inflated view and then read back
            // from the tag, so lookups happen only on first inflation.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_inventory_alert_list, null);
                viewHolder.tv_drug_name = convertView.findViewById(R.id.tv_drug_name);
                viewHolder.tv_specification = convertView.findViewById(R.id.tv_specification);
                viewHolder.tv_batch_number = convertView.findViewById(R.id.tv_batch_number);
                viewHolder.tv_right_top = convertView.findViewById(R.id.tv_right_top);
                viewHolder.iv_enter = convertView.findViewById(R.id.iv_enter);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            CheckList checkList = mAlertList.get(position);

            viewHolder.tv_drug_name.setText(checkList.getDrugName());

            viewHolder.tv_specification.setText(checkList.getSpecification());
            viewHolder.tv_batch_number.setText(checkList.getProductionBatch());
            // The stock tab shows the quantity joined directly to the small unit name, for example
            // 5 and a unit name with no space between them, plus the arrow icon. The expiry tab
            // shows the expiry date with dashes and hides the arrow, which matches the tap guard
            // in onItemClick.
            if (mCurrentSelectedTabIndex == 0) {
                viewHolder.tv_right_top.setText(checkList.getInventoryQuantity() + checkList.getUnitSmall());
                viewHolder.iv_enter.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_right_top.setText(DateUtils.getYearMonthDayWithDash(checkList.getExpiredDate()));
                viewHolder.iv_enter.setVisibility(View.GONE);
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_drug_name;// 药品名
            TextView tv_specification;// 规格
            TextView tv_batch_number;// 批号
            TextView tv_right_top;
            ImageView iv_enter;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child activity that returns RESULT_OK closes this list as well.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
