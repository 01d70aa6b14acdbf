/*
 * Shows five drug-audit categories with their pending counts in a pull-to-refresh list, and opens
 * AuditListActivity for the tapped category. Counts are fetched in initMemberData, on each
 * onResume, on a pull refresh, and after a successful swipe "all pass" action; each successful
 * fetch refills mQuantity and installs a new adapter. The adapter reads the string array,
 * mImageArray and mQuantity at the same position, so their orders must match: warehouse, check,
 * loss, return, discount. When the "audit_is_drug_approve" extra is true, the title changes and
 * each row gets a swipe item that calls CompleteDrugOperateList for that row's category.
 */
package com.torvodex.yizhida.activity.audit;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.PullToRefreshSwipeMenuListView;
import com.handmark.pulltorefresh.library.extras.pinnedsectionlistview.PinnedSectionListView;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenu;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenuCreator;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenuItem;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenuListView;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.CompleteDrugOperateList;
import com.torvodex.yizhida.api.server.clinic.GetDrugAuditCount;
import com.torvodex.yizhida.api.utils.PxUtil;
import com.torvodex.yizhida.enumobject.DrugOperateTypeEnum;
import com.torvodex.yizhida.util.Tools;
import com.torvodex.yizhida.view.TitleBar;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 审核总览
 */
public class AuditOverviewActivity extends TitleBarActivity implements PullToRefreshBase.OnRefreshListener<SwipeMenuListView> {

    /**
     * The pull-to-refresh wrapper; getRefreshableView returns the inner SwipeMenuListView used for
     * menu setup.
     */
    private PullToRefreshSwipeMenuListView lv_audit;

    private String[] mAuditOverviewItemArray;
    private AuditOverviewAdapter mAdapter;
    /**
     * Taken from the "audit_is_drug_approve" extra; forwarded to AuditListActivity and decides
     * whether the swipe menu is created.
     */
    private boolean mIsFromPersonCenter;

    /**
     * Always five counts after a successful fetch, in the same order as mImageArray and the click
     * switches.
     */
    private ArrayList<Integer> mQuantity = new ArrayList<>();

    /**
     * The string array must have no more entries than this array, or getView indexes past its end.
     */
    private int[] mImageArray = new int[]{R.drawable.warehouse2, R.drawable.inventory2,
            R.drawable.bad2, R.drawable.return2, R.drawable.price2};

    @Override
    public int getContentLayout() {
        return R.layout.activity_audit_overview;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads counts each time the screen returns to the foreground, for example after audits
        // are done in AuditListActivity.
        getDrugAuditCount();
    }

    @Override
    public void initTitleBar(TitleBar titleBar) {
        titleBar.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
        titleBar.setBackgroundColor(R.color.colorMain);
        if (mIsFromPersonCenter) {
            titleBar.setTitle(getResources().getString(R.string.auditor));
        } else {
            titleBar.setTitle(getResources().getString(R.string.audit_overview));
        }
    }

    @Override
    public void findView() {
        lv_audit = findViewById(R.id.lv_audit);
    }

    @Override
    public void initMemberData() {
        // The flag is read here and used later in setListener and in each count fetch.
        mIsFromPersonCenter = getIntent().getBooleanExtra("audit_is_drug_approve", false);
        mAuditOverviewItemArray = getResources().getStringArray(R.array.audit_overview_array);
        getDrugAuditCount();
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
        lv_audit.setOnRefreshListener(this);
        lv_audit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AuditOverviewActivity.this, AuditListActivity.class);
                intent.putExtra("audit_is_drug_approve", mIsFromPersonCenter);
                // position 0 is the pull-to-refresh header
                switch (position - 1) {
                    case 0:
                        intent.putExtra("audit_function", DrugOperateTypeEnum.Warehouse);
                        break;
                    case 1:
                        intent.putExtra("audit_function", DrugOperateTypeEnum.Check);
                        break;
                    case 2:
                        intent.putExtra("audit_function", DrugOperateTypeEnum.Loss);
                        break;
                    case 3:
                        intent.putExtra("audit_function", DrugOperateTypeEnum.InventoryReturn);
                        break;
                    case 4:
                        intent.putExtra("audit_function", DrugOperateTypeEnum.Discount);
                        break;
                }

                startActivity(intent);
            }
        });
        lv_audit.getRefreshableView().setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The local variable obscures the enum type name, so the constants below are
                // reached as static fields through it, which works even while it is still null.
                DrugOperateTypeEnum DrugOperateTypeEnum = null;
                // The menu position is mapped with no header offset: 0 is Warehouse. A position
                // outside 0 to 4 leaves the value null, and the request is still sent.
                switch (position) {
                    case 0:
                        DrugOperateTypeEnum = DrugOperateTypeEnum.Warehouse;
                        break;
                    case 1:
                        DrugOperateTypeEnum = DrugOperateTypeEnum.Check;
                        break;
                    case 2:
                        DrugOperateTypeEnum = DrugOperateTypeEnum.Loss;
                        break;
                    case 3:
                        DrugOperateTypeEnum = DrugOperateTypeEnum.InventoryReturn;
                        break;
                    case 4:
                        DrugOperateTypeEnum = DrugOperateTypeEnum.Discount;
                        break;
                }
                // Sent with empty strings and true as its other arguments; a normal response
                // reloads the counts, any other shows the server message.
                new CompleteDrugOperateList(getApplicationContext()).completeDrugOperateList("", "", DrugOperateTypeEnum, true, new RequestCallBack() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    }


                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                            getDrugAuditCount();
                        } else {
                            Toast.makeText(getApplicationContext(), responseData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
                // Returning false leaves the menu click unconsumed by this listener.
                return false;
            }
        });
    }

    private SwipeMenuCreator initSwipeMenuCreator() {
        SwipeMenuCreator mSettlementCreator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                if (menu.getMenuItems().size() == 0) {
                    int viewType = menu.getViewType();
                    SwipeMenuItem settlementItem = new SwipeMenuItem(getApplicationContext());
                    settlementItem.setTitle(R.string.settlement);
                    settlementItem.setBackground(R.drawable.selector_btn_bg_settlement);
                    settlementItem.setTitleSize(17);
                    settlementItem.setTitleColor(Color.WHITE);
                    settlementItem.setWidth(Tools.dip2px(getApplicationContext(), 120));
                    settlementItem.setVisable(true);
                    menu.addMenuItem(settlementItem);
                } else {
                    SwipeMenuItem settlementItem = menu.getMenuItemBayAction(0);
                }
            }
        };
        return mSettlementCreator;
    }

    private void createSwipeMenu() {
        // The creator adds one "all pass" item, 120 dp wide, to every row's menu; it is installed
        // after each successful fetch when the flag is set.
        SwipeMenuCreator mCreator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem passItem = new SwipeMenuItem(getApplicationContext());
                passItem.setBackground(R.drawable.box17);
                passItem.setWidth(PxUtil.dip2px(getApplicationContext(), 120));
                passItem.setTitle(R.string.all_pass);
                passItem.setTitleSize(17);
                passItem.setTitleColor(Color.WHITE);
                passItem.setVisable(true);
                menu.addMenuItem(passItem);
            }
        };
        // set creator
        lv_audit.getRefreshableView().setMenuCreator(mCreator);
    }

    /**
     * Shows progress while the counts load; parsing and adapter setup happen only on a normal
     * response code.
     */
    private void getDrugAuditCount() {
        new GetDrugAuditCount(getApplicationContext()).getDrugAuditCount(new RequestCallBack() {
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
                // Ends the pull-to-refresh animation whatever the outcome, so a failed refresh
                // does not leave the spinner running.
                lv_audit.onRefreshComplete();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    try {
                        // The content must be a JSON object with all five integer keys; a missing
                        // or non-numeric key throws JSONException, and the catch leaves mQuantity
                        // and the adapter as they were. Example: WarehousingCount 3 and the rest 0
                        // gives [3, 0, 0, 0, 0].
                        JSONObject jsonObject = new JSONObject(responseData.getContent());
                        int warehouseCount = jsonObject.getInt("WarehousingCount");
                        int checkCount = jsonObject.getInt("CheckingCount");
                        int lossCount = jsonObject.getInt("LosingCount");
                        int returnCount = jsonObject.getInt("ReturnCount");
                        int discountCount = jsonObject.getInt("DiscountCount");
                        // Clearing first keeps the list at exactly five entries after each fetch,
                        // so positions stay aligned with mImageArray.
                        mQuantity.clear();
                        mQuantity.add(warehouseCount);
                        mQuantity.add(checkCount);
                        mQuantity.add(lossCount);
                        mQuantity.add(returnCount);
                        mQuantity.add(discountCount);
                        // A new adapter is installed on every successful fetch rather than
                        // notifying the old one.
                        mAdapter = new AuditOverviewAdapter();
                        lv_audit.setAdapter(mAdapter);
                        if (mIsFromPersonCenter) {
                            createSwipeMenu();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
        getDrugAuditCount();
    }

    private class AuditOverviewAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

        /**
         * No row is a pinned section header.
         */
        @Override
        public boolean isItemViewTypePinned(int position) {
            return false;
        }

        @Override
        public int getCount() {
            // The row count comes from the string resource array, not from mQuantity.
            return mAuditOverviewItemArray.length;
        }

        @Override
        public Object getItem(int position) {
            return mAuditOverviewItemArray[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder;
            if (convertView == null) {
                mHolder = new ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_audit_overview, null);
                mHolder.iv_icon = convertView.findViewById(R.id.iv_icon);
                mHolder.tv_title = convertView.findViewById(R.id.tv_title);
                mHolder.tv_quantity = convertView.findViewById(R.id.tv_quantity);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }

            // One position indexes all three parallel arrays.
            mHolder.iv_icon.setImageResource(mImageArray[position]);
            mHolder.tv_title.setText(mAuditOverviewItemArray[position]);
            // A zero count clears tv_quantity rather than writing 0.
            if (mQuantity.get(position) != 0) {
                mHolder.tv_quantity.setText(String.valueOf(mQuantity.get(position)));
            } else {
                mHolder.tv_quantity.setText("");
            }
            return convertView;
        }

        class ViewHolder {
            ImageView iv_icon;
            TextView tv_title;
            TextView tv_quantity;
        }
    }
}
