/*
 * Lets the user switch the clinic's charge items in a list and reloads them from the server on
 * every resume. The list field mChargeItemList is shared by the request callbacks, the adapter and
 * the click handlers. The adapter reads that field again on each getCount and getView call, so
 * replacing it in a callback and then calling notifyDataSetChanged is enough to redraw. Tapping a
 * row opens InspectionItemEditActivity with that item, and the add row opens the same screen
 * without one. A row's delete icon asks for confirmation, deletes the item by its charge ID and
 * then reloads the whole list.
 */
package com.torvodex.yizhida.activity.management;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.DeleteChargeItem;
import com.torvodex.yizhida.api.server.clinic.GetChargeItemList;
import com.torvodex.yizhida.api.server.clinic.GetInspectionItemList;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.view.TitleBar;

import java.util.ArrayList;

import org.apache.http.Header;

/**
 * getChargeItemListRequest uses mAdapter, so initMemberData must have created the adapter before
 * onResume first runs.
 */
public class InspectionItemListActivity extends TitleBarActivity implements View.OnClickListener {

    private RelativeLayout rlt_add_inspection_item;
    private ListView lv_inspection_item;

    private InspectionItemAdapter mAdapter;
    /**
     * Rows shown by the adapter, indexed by list position; it starts empty and is replaced as a
     * whole by each successful load.
     */
    private ArrayList<ChargeItem> mChargeItemList = new ArrayList<ChargeItem>();

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here, rather than once at creation, picks up items added or changed in the edit
        // screen when the user returns to this list.
        getChargeItemListRequest();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitleBar(TitleBar titleBar) {
        // 1 = left slot of the title bar
        ImageView iv_back_button = titleBar.inflateView(1, ImageView.class);
        iv_back_button.setImageResource(R.drawable.back);

        titleBar.setTitle(getResources().getString(R.string.inspection_item));
        titleBar.setBackgroundColor(R.color.colorMain);
    }

    @Override
    public void findView() {
        rlt_add_inspection_item = findViewById(R.id.rlt_add_inspection_item);
        lv_inspection_item = findViewById(R.id.lv_inspection_item);
    }

    @Override
    public void initMemberData() {
        mAdapter = new InspectionItemAdapter();
        lv_inspection_item.setAdapter(mAdapter);
    }

    private void getChargeItemListRequest() {
        // Clears the shown rows before the request, so the list stays empty until new content
        // arrives; if the request fails, it remains empty.
        mChargeItemList.clear();
        mAdapter.notifyDataSetChanged();
        new GetChargeItemList(getApplicationContext()).getChargeItemList(new RequestCallBack() {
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
            }

            @Override
            public void onSuccess(ResponseData responseObj) {
                // Only a Normal response code fills the list; any other code leaves it empty after
                // the clear above.
                if (responseObj.getCode() == ResponseCode.Normal.getValue()) {
                    // Assigns a new list object instead of filling the old one; the adapter and
                    // the row click handler read the field, so they see the new list.
                    mChargeItemList = responseObj.getContent(new TypeToken<ArrayList<ChargeItem>>() {
                    });
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getInspectionItemListAction() {
        mChargeItemList.clear();
        new GetInspectionItemList(getApplicationContext()).getInspectionItemList(new RequestCallBack() {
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
            }

            @Override
            public void onSuccess(ResponseData responseObj) {
                if (responseObj.getCode() == ResponseCode.Normal.getValue()) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Deletes one charge item on the server by its ID. onFinish is left empty so the progress
     * shown in onStart stays up on success until the reload hides it; the failure and non-Normal
     * paths hide it themselves.
     */
    private void deleteInspectionItemByIDAction(int chargeID) {
        new DeleteChargeItem(getApplicationContext()).deleteChargeItem(chargeID, new RequestCallBack() {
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
            public void onSuccess(ResponseData responseObj) {
                if (responseObj.getCode() == ResponseCode.Normal.getValue()) {
                    // A successful delete reloads the whole list from the server instead of
                    // removing the row locally.
                    getChargeItemListRequest();
                } else {
                    hideProgress();
                }
            }
        });
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);

        Intent intent = new Intent(this, ActivationOrRenewSelectActivity.class);
        intent.putExtra("renew_employee_list", mChargeItemList);
        startActivity(intent);
    }

    @Override
    public void setListener() {
        rlt_add_inspection_item.setOnClickListener(this);

        lv_inspection_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes mChargeItemList directly, the same index getView used
                // to draw that row.
                ChargeItem chargeItem = mChargeItemList.get(position);
                Intent intent = new Intent(InspectionItemListActivity.this, InspectionItemEditActivity.class);
                // The add path in onClick starts the same edit screen without this charge_item
                // extra.
                intent.putExtra("charge_item", chargeItem);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_add_inspection_item:
                Intent intent = new Intent(this, InspectionItemEditActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_inspection_item_list;
    }

    /**
     * Draws one row per entry of mChargeItemList; the click handlers index the list themselves
     * rather than going through getItem or getItemId.
     */
    class InspectionItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mChargeItemList.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Only a new row inflates its layout and caches its child views; a recycled row gets
            // back the ViewHolder stored as its tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_inspection_item, null);

                viewHolder.iv_delete = convertView.findViewById(R.id.iv_delete);
                viewHolder.tv_item_name = convertView.findViewById(R.id.tv_item_name);
                viewHolder.tv_remark = convertView.findViewById(R.id.tv_remark);
                viewHolder.tv_fee = convertView.findViewById(R.id.tv_fee);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Declared final so the delete listener below captures this row's item; the listener
            // is set again on every getView, so a recycled row deletes only the item it currently
            // shows.
            final ChargeItem chargeItem = mChargeItemList.get(position);

            viewHolder.tv_item_name.setText(chargeItem.getChargeName());
            viewHolder.tv_remark.setText(getString(R.string.comment_colon) + chargeItem.getRemark());
            // The total fee is divided by 100 and shown with two decimals, e.g. 1250 becomes 12.50
            // followed by 元.
            viewHolder.tv_fee.setText(String.format("%.2f", chargeItem.getTotalFee() / 100.0f) + "元");

            viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion runs only from the dialog's confirm button; cancel has no listener
                    // and just closes the dialog.
                    new AlertDialog.Builder(InspectionItemListActivity.this)
                            .setMessage(R.string.confirm_to_delete)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    deleteInspectionItemByIDAction(chargeItem.getChargeID());
                                }
                            })
                            .setNegativeButton(R.string.cancel, null)
                            .create().show();
                }
            });

            return convertView;
        }

        class ViewHolder {
            ImageView iv_delete;
            TextView tv_item_name;
            TextView tv_remark;
            TextView tv_fee;
        }
    }
}
