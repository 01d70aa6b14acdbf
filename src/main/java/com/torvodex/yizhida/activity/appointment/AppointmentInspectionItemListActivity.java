/*
 * Shows the clinic's inspection items in a pull-to-refresh swipe list, lets the user tick items,
 * and saves the ticked ones against a first-visit ID taken from the launching intent. The list is
 * reloaded from the server on every resume, and the tick state lives in a set of IDs that is
 * separate from the list. Rows open the edit screen, the add row opens it empty, and a swipe menu
 * deletes an item on the server and then reloads. Saving sends only ticked items that are in the
 * currently loaded list, and closes the screen when the server answers with the normal code.
 */
package com.torvodex.yizhida.activity.appointment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.extras.PullToRefreshSwipeMenuListView;
import com.handmark.pulltorefresh.library.extras.pinnedsectionlistview.PinnedSectionListView;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenu;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenuCreator;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenuItem;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenuListView;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.activity.management.InspectionItemEditActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.DeleteChargeItem;
import com.torvodex.yizhida.api.server.clinic.GetInspectionItemList;
import com.torvodex.yizhida.api.server.clinic.SaveInspectionItemForOV;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.InspectionItem;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.Tools;
import com.torvodex.yizhida.view.TitleBar;

import java.util.ArrayList;
import java.util.HashSet;

import org.apache.http.Header;

/**
 * 选择检验项目
 */
public class AppointmentInspectionItemListActivity extends TitleBarActivity implements
        View.OnClickListener {
    private RelativeLayout rlt_add_inspection_item;
    private PullToRefreshSwipeMenuListView lv_inspection_item;

    /**
     * Created in initMemberData, so getInspectionItemListAction's success path relies on
     * initMemberData having already run.
     */
    private InspectionItemAdapter mAdapter;
    /**
     * Backing data for the adapter and for both list click handlers; it is emptied and refilled by
     * each successful reload.
     */
    private ArrayList<InspectionItem> mInspectionItemList = new ArrayList<>();
    /**
     * IDs of ticked items. A reload does not touch this set, so ticks survive refreshes even when
     * an item leaves the list.
     */
    private HashSet<Integer> mSelectInspection = new HashSet<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes edits or additions made on InspectionItemEditActivity
        // show up on return.
        getInspectionItemListAction();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        lv_inspection_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is reduced by one before indexing the data list, while the
                // swipe-menu callback below uses its position unchanged.
                InspectionItem item = mInspectionItemList.get(position - 1);
                Intent intent = new Intent(AppointmentInspectionItemListActivity.this, InspectionItemEditActivity.class);
                intent.putExtra("inspection_item", item);
                startActivity(intent);
            }
        });
        lv_inspection_item.getRefreshableView().setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Deletes the item by its inspection ID. On a normal response the whole list is
                // fetched again rather than the row being removed locally.
                InspectionItem item = mInspectionItemList.get(position);

                new DeleteChargeItem(getApplicationContext()).deleteChargeItem(
                        item.getInspectionID(), new RequestCallBack() {
                            @Override
                            public void onStart() {
                                showProgress();
                            }

                            @Override
                            public void onSuccess(ResponseData responseData) {
                                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                                    getInspectionItemListAction();
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String
                                    errorResponse, Throwable e) {

                            }

                            @Override
                            public void onFinish() {
                                hideProgress();
                            }
                        }
                );
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With no "inspection_item" extra, the edit screen is opened for a new item.
            case R.id.rlt_add_inspection_item:
                startActivity(new Intent(this, InspectionItemEditActivity.class));
                break;
        }
    }

    @Override
    public void initTitleBar(TitleBar titleBar) {
        ImageView iv_back = titleBar.inflateView(1, ImageView.class);
        iv_back.setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.choose_inspection_item));
        titleBar.setBackgroundColor(R.color.colorMain);
        TextView tv_save = titleBar.inflateView(2, TextView.class);
        tv_save.setText(R.string.save);
    }

    @Override
    public void findView() {
        rlt_add_inspection_item = findViewById(R.id.rlt_add_inspection_item);
        lv_inspection_item = findViewById(R.id.lv_inspection_item);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_appointment_inspection_item_list;
    }

    @Override
    public void initMemberData() {
        // Seeds the ticks from the application-wide charge items: each charge ID is treated as an
        // inspection ID when rows and the save loop test membership.
        for (ChargeItem chargeItem : MedicalApplication.sInspectionItemList) {
            mSelectInspection.add(chargeItem.getChargeID());
        }
        mAdapter = new InspectionItemAdapter();
        // lv_inspection_item must already be set by findView here, or this call fails.
        lv_inspection_item.setAdapter(mAdapter);

        SwipeMenuCreator creator = initSwipeMenuCreator();
        lv_inspection_item.getRefreshableView().setMenuCreator(creator);
    }

    private SwipeMenuCreator initSwipeMenuCreator() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // The creator may be called again for a menu that already has items; the size
                // check keeps the delete button from being added twice.
                if (menu.getMenuItems().size() == 0) {
                    menu.getViewType();

                    SwipeMenuItem deleteClinicInspectionItem = new SwipeMenuItem(
                            getApplicationContext());
                    deleteClinicInspectionItem.setTitle(R.string.delete);
                    deleteClinicInspectionItem.setBackground(R.drawable
                            .selector_btn_bg_red_rectangle);
                    deleteClinicInspectionItem.setTitleSize(17);
                    deleteClinicInspectionItem.setTitleColor(Color.WHITE);
                    // The 120 dp width is converted to pixels for the current screen density.
                    deleteClinicInspectionItem.setWidth(Tools.dip2px(getApplicationContext(), 120.0F));
                    deleteClinicInspectionItem.setVisable(true);
                    menu.addMenuItem(deleteClinicInspectionItem);
                }
            }
        };
        return creator;
    }

    private void getInspectionItemListAction() {
        // The old list is kept until the reply arrives. On success the server's list replaces it;
        // nothing is merged.
        GetInspectionItemList task = new GetInspectionItemList(getApplicationContext());
        task.getInspectionItemList(new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // The TypeToken carries the generic element type so the content is parsed as a
                    // list of InspectionItem.
                    ArrayList<InspectionItem> list = responseData.getContent(
                            new TypeToken<ArrayList<InspectionItem>>() {
                            });
                    mInspectionItemList.clear();
                    mInspectionItemList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse,
                                  Throwable e) {
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    /**
     * 点击右上角保存
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        /** 获得初检ID */
        Intent intent = getIntent();
        // The first-visit ID falls back to -1 when the extra is absent, and that value is then
        // both stored on each item and sent with the save.
        int firstVisitID = intent.getIntExtra("ANAMNESIS_APPOINTMENT_VISIT_ID", -1);

        // 把选择的数据添加进去

        ArrayList<InspectionItem> arrayList = new ArrayList<>();
        // Walks the loaded list, not the tick set, so a ticked ID with no matching item in the
        // list is left out. For example, ticks {3, 7} with only item 3 loaded send just item 3.
        for (InspectionItem inspectionItem : mInspectionItemList) {
            if (mSelectInspection.contains(inspectionItem.getInspectionID())) {
                // The loaded objects themselves are changed: each ticked item gets a count of one
                // and the visit ID before being sent.
                inspectionItem.setTimes(1);
                inspectionItem.setVisitID(firstVisitID);
                arrayList.add(inspectionItem);
            }
        }


        SaveInspectionItemForOV task = new SaveInspectionItemForOV(getApplicationContext());
        task.saveInspectionItemForOV(firstVisitID, arrayList, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // The screen closes only on the normal code; any other code leaves it open
                    // with the ticks intact.
                    finish();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    /**
     * Reads straight from mInspectionItemList, so the list must only change together with
     * notifyDataSetChanged.
     */
    class InspectionItemAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

        @Override
        public int getCount() {
            return mInspectionItemList.size();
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
        public boolean isItemViewTypePinned(int viewType) {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout
                        .item_appointment_inspection_item, null);

                holder.iv_selected = convertView.findViewById(R.id.iv_selected);
                holder.tv_item_name = convertView.findViewById(R.id.tv_item_name);
                holder.tv_remark = convertView.findViewById(R.id.tv_remark);
                holder.tv_fee = convertView.findViewById(R.id.tv_fee);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Rows are recycled, so every field and the tick listener are set again on each bind
            // for the item now at this position.
            final InspectionItem inspectionItem = mInspectionItemList.get(position);

            holder.tv_item_name.setText(inspectionItem.getInspectionName());
            holder.tv_remark.setText(getString(R.string.comment_colon)+ inspectionItem.getRemark());
            holder.tv_fee.setText( StringUtils.centToYuan(inspectionItem.getPrice()) + "元/次");

            // The tick icon reflects whether this item's inspection ID is in mSelectInspection at
            // bind time.
            if (mSelectInspection.contains(inspectionItem.getInspectionID())) {
                holder.iv_selected.setImageResource(R.drawable.sel_icon2);
            } else {
                holder.iv_selected.setImageResource(R.drawable.sel_nor);
            }

            // The click handler captures this bind's item, so a recycled view toggles the item it
            // currently shows. It swaps the icon directly instead of rebinding the whole list.
            holder.iv_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = inspectionItem.getInspectionID();
                    if (mSelectInspection.contains(id)) {
                        // On a HashSet the int is boxed and removed as a value; for example,
                        // ticking item 7 twice adds and then removes 7.
                        mSelectInspection.remove(id);
                        ((ImageView) v).setImageResource(R.drawable.sel_nor);
                    } else {
                        mSelectInspection.add(id);
                        ((ImageView) v).setImageResource(R.drawable.sel_icon2);
                    }
                }
            });

            return convertView;
        }

        /**
         * Caches the row's child views in the view tag so recycled rows skip findViewById.
         */
        class ViewHolder {
            ImageView iv_selected;
            TextView tv_item_name;
            TextView tv_remark;
            TextView tv_fee;
        }
    }
}
