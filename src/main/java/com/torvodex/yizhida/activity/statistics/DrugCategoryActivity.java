/*
 * Summarises the stock of one drug type by its small categories: for each category it counts the
 * drugs and totals their stock value, then shows one row per category. Drugs come from the shared
 * DrugDataContainer list and the type id from an intent extra. All sums are computed once in
 * initMemberData before the adapter is set. The adapter only reads three parallel arrays by
 * position.
 */
package com.torvodex.yizhida.activity.statistics;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.DrugDataContainer;
import com.torvodex.yizhida.util.StringUtils;

import java.util.ArrayList;

public class DrugCategoryActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "DrugCategoryActivity";
    private TextView tv_title;
    private int mDrugTypeID;
    private ListView lv_drug;
    private String[] mDrugCategories;
    private ArrayList<Drug> mDrugList;
    private DrugCategoryAdapter mAdapter;

    /**
     * Per-category stock value and drug count, indexed by small type id and sized to match
     * mDrugCategories.
     */
    private int[] mDrugSmallTypeAmounts;
    private int[] mDrugSmallTypeNums;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_category);
        DisplayUtils.setStatusBarColor(this, R.color.colorMain);
        findView();
        initMemberData();
        setListener();
    }

    @Override
    public void findView() {
        tv_title = findViewById(R.id.tv_title);
        lv_drug = findViewById(R.id.lv_drug);
    }

    @Override
    public void initMemberData() {
        // Defaults to type 1 when the extra is missing.
        mDrugTypeID = getIntent().getIntExtra("pharmacy_drug_category_type_id", 1);

        mDrugList = DrugDataContainer.getInstance().mDrugArrayList;

        // 1: western medicine, 2: chinese patent medicine
        if (mDrugTypeID == 1) {
            tv_title.setText(R.string.western_medicine);
        } else if (mDrugTypeID == 2) {
            tv_title.setText(R.string.chinese_patent_medicine);
        }

        mDrugCategories = getResources().getStringArray(R.array.western_drug_small_category_array);
        // The label at index 0 becomes the uncategorized row.
        mDrugCategories[0] = "未分类";

        mDrugSmallTypeNums = new int[mDrugCategories.length];
        mDrugSmallTypeAmounts = new int[mDrugCategories.length];
        double[] smallTypeAmountSums = new double[mDrugCategories.length];

        for (Drug drug : mDrugList) {
            if (drug.getTypeID() == mDrugTypeID) {
                // Small type ids at or past the label count are skipped, so no row exists for
                // them.
                if (drug.getTypeIDSmall() < mDrugSmallTypeNums.length) {
                    mDrugSmallTypeNums[drug.getTypeIDSmall()]++;
                }
                float amounts = 0;
                // Unit type 1 prices a purchase unit holding getUnitConvert stock units, so the
                // price is split per unit first: price 1200, convert 12 and quantity 30 give 100
                // times 30 = 3000. Otherwise the price is per stock unit, so quantity 30 at price
                // 100 also gives 3000.
                if (drug.getPurchaseUnitType() == 1) {
                    amounts = (Float.valueOf(drug.getPurchasePrice()) / drug.getUnitConvert()) * drug.getInventoryQuantity();
                } else {
                    amounts = (float) drug.getInventoryQuantity() * drug.getPurchasePrice();
                }
                if (drug.getTypeIDSmall() < mDrugSmallTypeAmounts.length) {
                    // Sums are kept in double so the fraction of each drug is carried, and only
                    // the final total is rounded to int.
                    smallTypeAmountSums[drug.getTypeIDSmall()] += amounts;
                }
            }
        }
        for (int i = 0; i < smallTypeAmountSums.length; i++) {
            // Each category sum is rounded to the nearest integer; for example, 2999.6 becomes
            // 3000.
            mDrugSmallTypeAmounts[i] = (int) Math.round(smallTypeAmountSums[i]);
        }


        mAdapter = new DrugCategoryAdapter();
        lv_drug.setAdapter(mAdapter);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    private class DrugCategoryAdapter extends BaseAdapter {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View view = convertView;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = getLayoutInflater().inflate(R.layout.item_drug_cateogry, null);

                viewHolder.tv_drug_type = view.findViewById(R.id.tv_drug_type);
                viewHolder.tv_quantity = view.findViewById(R.id.tv_quantity);
                viewHolder.tv_price = view.findViewById(R.id.tv_price);

                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.tv_drug_type.setText(mDrugCategories[position]);
            viewHolder.tv_quantity.setText(mDrugSmallTypeNums[position] + "种");
            // Integer division by 100 drops the remainder, so 3050 is shown as 30 with the yuan
            // unit.
            viewHolder.tv_price.setText(StringUtils.addYuanUnit(mDrugSmallTypeAmounts[position] / 100 + ""));

            return view;
        }

        @Override
        public int getCount() {
            // One row per category label, including categories with no drugs.
            return mDrugCategories.length;
        }


        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private class ViewHolder {
            TextView tv_drug_type;
            TextView tv_quantity;
            TextView tv_price;
        }
    }
}
