/*
 * Hosts the purchase detail screen. It binds the header text views and a list backed by
 * mPurchaseList through PurchaseStatisticsAdapter, reads the anchor date from the launching intent
 * under the same key the ranking screen uses, and then calls getDrugToptenListQuery. The back
 * button finishes the activity.
 */
package com.torvodex.yizhida.activity.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.bean.RankingDrug;
import com.torvodex.yizhida.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * 采购明细页面
 */
public class PurchaseDetailActivity extends BaseActivity implements View.OnClickListener
{

    private TextView tv_manufacturer;

    private TextView tv_time;
    private TextView tv_amount;
    private ListView lv_purchase;

    private PurchaseStatisticsAdapter mAdapter;

    private Date mStartDate;
    private Date mEndDate;
    private Date mDate;

    /**
     * Rows shown by the adapter; its size is the row count.
     */
    private ArrayList<RankingDrug> mPurchaseList = new ArrayList<RankingDrug>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_purchase_detail);
        DisplayUtils.setStatusBarColor(PurchaseDetailActivity.this, R.color.color_fc8e0e);

        // findView runs first because initMemberData attaches the adapter to the list view it
        // looks up.
        findView();
        initMemberData();
        setListener();
    }

    @Override
    public void findView()
    {
        tv_manufacturer = findViewById(R.id.tv_manufacturer);
        tv_time = findViewById(R.id.tv_time);
        tv_amount = findViewById(R.id.tv_amount);

        lv_purchase = findViewById(R.id.lv_doctor_detail);
    }

    @Override
    public void initMemberData()
    {
        mAdapter = new PurchaseStatisticsAdapter();
        lv_purchase.setAdapter(mAdapter);

        // May be null when the intent does not carry this extra.
        mDate = (Date) getIntent().getSerializableExtra("doctor_statistics_date");
        getDrugToptenListQuery();
    }

    @Override
    public void setListener()
    {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View paramView)
            {
                finish();
            }
        });

    }

    private void getDrugToptenListQuery()
    {
    }

    /**
     * Adapter with one row per entry of mPurchaseList, recycling rows through a ViewHolder stored
     * as the view's tag.
     */
    private class PurchaseStatisticsAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return mPurchaseList.size();
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            if (null == convertView)
            {
                holder = new ViewHolder();
                // Inflated with a null parent and the application context, then cached in the
                // holder so recycled rows skip the lookups.
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_purchase_statistics,
                    null);

                holder.tv_manufacture = convertView.findViewById(R.id.tv_manufacture);
                holder.tv_time = convertView.findViewById(R.id.tv_time);
                holder.tv_amount = convertView.findViewById(R.id.tv_amount);

                convertView.setTag(holder);

            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            RankingDrug rankingDrug = mPurchaseList.get(position);

            return convertView;
        }

        class ViewHolder
        {
            TextView tv_manufacture;
            TextView tv_time;
            TextView tv_amount;
        }
    }

    @Override
    public void onClick(View v)
    {
        // Only the default branch exists, so clicks routed here do nothing.
        switch (v.getId())
        {
            default:
                break;
        }
    }

    @Override
    public void initView()
    {
    }
}
