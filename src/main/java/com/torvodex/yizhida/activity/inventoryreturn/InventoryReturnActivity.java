/*
 * Lets the user pick inventory batches of one drug to return, showing each batch's remaining
 * quantity and purchase price and keeping a running count and total price of the checked batches.
 * The drug, the batch list and optional audit entries arrive as intent extras in initMemberData.
 * The list rows, the select-all box and the totals all share the isChecked flags of
 * mOperateInventoryList, and every change to them ends with refreshInventoryListCount. On confirm,
 * audit-edit mode builds DrugOperate records and saves them to the server, closing with RESULT_OK
 * on a normal response; otherwise checked batches are merged into the application-wide static
 * return map and the screen closes.
 */
package com.torvodex.yizhida.activity.inventoryreturn;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.audit.AuditListActivity;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.SaveDrugOperateList;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugOperate;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.OperateInventory;
import com.torvodex.yizhida.enumobject.CheckStatusEnum;
import com.torvodex.yizhida.enumobject.DrugOperateTypeEnum;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.YizhidaUtils;
import com.torvodex.yizhida.view.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

import org.apache.http.Header;

/**
 * 药品退库界面
 */
public class InventoryReturnActivity extends TitleBarActivity implements View.OnClickListener {

    private Drug mDrug;
    /**
     * Batches shown in the list; each entry's isChecked flag is the single selection state read by
     * row checkboxes, select-all and the totals.
     */
    private ArrayList<OperateInventory> mOperateInventoryList;
    /**
     * Formats row expiry dates as year-month-day.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set from the is_audit_edit extra; switches the confirm button's label, background and action
     * to server submission.
     */
    private boolean mIsAuditEdit = false;
    /**
     * Existing audit operations for this return, read only in audit-edit mode, where the first
     * entry supplies the operate group.
     */
    private ArrayList<DrugOperate> mAuditDrugOperateList;
    private ImageView iv_drug_image;
    private TextView tv_drug_name;
    private TextView tv_specification;
    private TextView tv_total_inventory;
    private TextView tv_account;
    private TextView tv_total_price;
    private ListView lv_inventory_return;
    private CheckBox cb_select_all;
    private Button btn_confirm_warehouse;
    private InventoryReturnAdapter mAdapter;

    @Override
    public void initTitleBar(TitleBar titleBar) {
        ImageView ivBack = titleBar.inflateView(1, ImageView.class);
        ivBack.setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.refund));
        titleBar.setBackgroundColor(R.color.colorMain);
    }

    @Override
    public void findView() {
        iv_drug_image = findViewById(R.id.iv_drug_image);
        tv_drug_name = findViewById(R.id.tv_drug_name);
        tv_specification = findViewById(R.id.tv_specification);
        tv_total_inventory = findViewById(R.id.tv_total_inventory);
        tv_account = findViewById(R.id.tv_account);
        tv_total_price = findViewById(R.id.tv_total_price);
        lv_inventory_return = findViewById(R.id.lv_inventory_return);
        cb_select_all = findViewById(R.id.cb_select_all);
        btn_confirm_warehouse = findViewById(R.id.btn_confirm_warehouse);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initMemberData() {
        // Button styling needs the views bound in findView, and the final
        // refreshInventoryListCount needs both mDrug and mOperateInventoryList, so extras are read
        // before it runs.
        mIsAuditEdit = getIntent().getBooleanExtra("is_audit_edit", false);
        if (mIsAuditEdit) {
            btn_confirm_warehouse.setText(R.string.confirm_inventory_return);
            btn_confirm_warehouse.setBackgroundResource(R.drawable.selector_btn_bg_red_rectangle);
        }
        mDrug = getIntent().getParcelableExtra("inventory_return_drug");
        mAuditDrugOperateList = getIntent().getParcelableArrayListExtra("inventory_return_drug_operate_list");
        mOperateInventoryList = getIntent().getParcelableArrayListExtra("inventory_return_operate_inventory_list");
        mAdapter = new InventoryReturnAdapter();
        lv_inventory_return.setAdapter(mAdapter);
        setViewData();
        refreshInventoryListCount();
    }

    @Override
    public void initView() {
    }

    /**
     * Fills the drug header only when a drug extra was supplied.
     */
    private void setViewData() {
        if (mDrug != null) {

            YizhidaUtils.loadDrugImage(mDrug, iv_drug_image);
            tv_drug_name.setText(mDrug.getDrugName());
            tv_specification.setText(mDrug.getSpecification());
            StringUtils.showInventoryQuantityAndUnit(getApplicationContext(), mDrug, tv_total_inventory);
        }
    }

    @Override
    public void setListener() {
        // Applies the box's new state to every batch, redraws rows, then recomputes totals, which
        // also re-derives the box's own checked state.
        cb_select_all.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckBox cb = (CheckBox) view;
                boolean isChecked = cb.isChecked();
                for (int i = 0; i < mOperateInventoryList.size(); i++) {
                    mOperateInventoryList.get(i).setIsChecked(isChecked);
                }
                mAdapter.notifyDataSetChanged();
                refreshInventoryListCount();
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_confirm_warehouse:
                if (mIsAuditEdit) {
                    Employee loginEmployee = ((MedicalApplication) getApplication()).getLoginEmployee();
                    ArrayList<DrugOperate> drugOperateList = new ArrayList<DrugOperate>();

                    // Every new record shares the group of the first audit entry, so the audit
                    // list must hold at least one entry here.
                    int operateGroup = mAuditDrugOperateList.get(0).getOperateGroup();
                    // Only checked batches become records; each returns its whole remaining
                    // quantity, quantitySmall minus quantityUse, with status Done and log ID 0.
                    for (OperateInventory operateInventory : mOperateInventoryList) {
                        if (operateInventory.isChecked()) {
                            DrugOperate drugOperate = new DrugOperate();
                            drugOperate.setRemark("");
                            drugOperate.setCheckStatus(CheckStatusEnum.Done.getValue());
                            drugOperate.setDrugID(operateInventory.getDrugID());
                            drugOperate.setInventoryID(operateInventory.getInventoryID());
                            drugOperate
                                    .setInventoryQuantity(operateInventory.getQuantitySmall() - operateInventory.getQuantityUse());
                            drugOperate.setOperateTime(new Date(System.currentTimeMillis()));
                            drugOperate.setOperateType(DrugOperateTypeEnum.InventoryReturn.getValue());
                            drugOperate.setOVPrice(operateInventory.getOVPrice());
                            drugOperate.setOVUnitType(operateInventory.getOVUnitType());
                            drugOperate.setOperateGroup(operateGroup);
                            drugOperate.setSalePrice(operateInventory.getSalePrice());
                            drugOperate.setSaleUnitType(operateInventory.getSaleUnitType());
                            drugOperate.setClinicID(loginEmployee.getClinicID());
                            drugOperate.setOperator(loginEmployee.getEmployeeID());
                            drugOperate.setLogID(0);
                            drugOperateList.add(drugOperate);
                        }
                    }

                    // When the audit being edited was rejected, old entries are matched to new
                    // records by inventory ID: a match gives the new record the old log ID and
                    // status Submitted, and an old entry with no checked counterpart is
                    // resubmitted with quantity 0. Example: old entries for inventories 5 and 6,
                    // only 5 checked now, sends the new record for 5 carrying 5's old log ID plus
                    // the old record for 6 at quantity 0.
                    if (AuditListActivity.mCheckStatusEnum == CheckStatusEnum.Reject) {
                        for (DrugOperate drugOperate : mAuditDrugOperateList) {
                            boolean duplicate = false;
                            for (DrugOperate auditDrugOperate : drugOperateList) {
                                if (drugOperate.getInventoryID() == auditDrugOperate.getInventoryID()) {
                                    duplicate = true;
                                    auditDrugOperate.setCheckStatus(CheckStatusEnum.Submitted.getValue());
                                    auditDrugOperate.setLogID(drugOperate.getLogID());
                                    auditDrugOperate.setRemark("");
                                    break;
                                }
                            }

                            if (!duplicate) {
                                drugOperate.setCheckStatus(CheckStatusEnum.Submitted.getValue());
                                drugOperate.setInventoryQuantity(0);
                                drugOperateList.add(drugOperate);
                            }
                        }
                    }

                    // Progress shows on start and hides on failure and on finish; only a normal
                    // response code sets RESULT_OK and closes, any other code leaves the screen
                    // open.
                    new SaveDrugOperateList(getApplicationContext()).saveDrugOperateList(DrugOperateTypeEnum.InventoryReturn,
                            drugOperateList, new RequestCallBack() {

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
                                public void onSuccess(ResponseData responseData) {
                                    final int code = responseData.getCode();
                                    if (code == ResponseCode.Normal.getValue()) {
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                    }
                                }
                            });

                } else {
                    // Outside audit edit nothing is sent; the selection is stored in the static
                    // map keyed by drug ID as a string, then by inventory ID.
                    String drugID = String.valueOf(mDrug.getDrugID());
                    MedicalApplication application = (MedicalApplication) getApplication();
                    LinkedHashMap<String, LinkedHashMap<Integer, OperateInventory>> inventoryReturnList = MedicalApplication.sInventoryReturnOperateMap;
                    for (OperateInventory operateInventory : mOperateInventoryList) {
                        // Example for drug 12 with no entry yet and batches 5 (checked), 6
                        // (unchecked), 7 (checked): the first pass creates and stores a map
                        // holding 5, later passes find it, skip 6 and add 7, giving {5, 7}.
                        LinkedHashMap<Integer, OperateInventory> drugReturnList = inventoryReturnList.get(drugID);
                        if (null != drugReturnList) {
                            // A batch already in the map is left unchanged even if it is now
                            // unchecked; unchecked batches are never removed here.
                            OperateInventory existingReturn = drugReturnList.get(operateInventory.getInventoryID());
                            if (null == existingReturn) {
                                if (operateInventory.isChecked()) {
                                    drugReturnList.put(operateInventory.getInventoryID(), operateInventory);
                                }
                            }

                        } else {
                            // The new per-drug map is stored even when this first batch is
                            // unchecked, so a drug can end up with an empty map.
                            drugReturnList = new LinkedHashMap<Integer, OperateInventory>();
                            if (operateInventory.isChecked()) {
                                drugReturnList.put(operateInventory.getInventoryID(), operateInventory);
                            }

                            inventoryReturnList.put(drugID, drugReturnList);
                        }
                    }

                    finish();
                }

                break;

            default:
                break;
        }


    }

    /**
     * Recomputes the select-all state, total quantity, total purchase price and whether confirm is
     * enabled, all from the isChecked flags.
     */
    private void refreshInventoryListCount() {
        // Stays true only if every batch is checked; an empty list leaves it true.
        boolean isChecked = true;
        float totalPrice = 0f;
        // Drops to 0 once any batch is checked; while it is 1 the confirm button is disabled.
        int unselect = 1;
        int countInventory = 0;
        for (int i = 0; i < mOperateInventoryList.size(); i++) {
            OperateInventory operateInventory = mOperateInventoryList.get(i);
            if (operateInventory.isChecked()) {
                unselect = 0;
                // Remaining quantity of the batch in the drug's small unit.
                int count = operateInventory.getQuantitySmall() - operateInventory.getQuantityUse();
                countInventory += count;
                // With purchase unit type 1 the price is divided by getUnitConvert before scaling
                // by count: count 10, price 600, convert 20 adds 300, otherwise 6000 would be
                // added. The 1.0 factor forces double arithmetic and += narrows the result back to
                // float.
                if (operateInventory.getPurchaseUnitType() == 1) {
                    totalPrice += (1.0 * count * operateInventory.getPurchasePrice() / operateInventory.getUnitConvert());
                } else {
                    totalPrice += (1.0 * count * operateInventory.getPurchasePrice());
                }

            } else {
                isChecked = false;
            }
        }

        cb_select_all.setChecked(isChecked);
        // The count is shown directly followed by the drug's small-unit name.
        tv_account.setText(countInventory + mDrug.getUnitSmall());
        // Prices are held in hundredths of a yuan, so the total is divided by 100; String.valueOf
        // on the float turns 300 into 3.0.
        tv_total_price.setText(StringUtils.addYuanUnit(String.valueOf(totalPrice / 100)));
        if (unselect != 0) {
            btn_confirm_warehouse.setEnabled(false);
        } else {
            btn_confirm_warehouse.setEnabled(true);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_inventory_return;
    }

    /**
     * Row views read straight from the outer activity's mOperateInventoryList, with list indices
     * as item IDs.
     */
    private class InventoryReturnAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mOperateInventoryList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates and caches child views only for new rows; recycled rows reuse the holder
            // stored in the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_inventory_return, null);
                holder.cb_check = convertView.findViewById(R.id.cb_check);
                holder.tv_batch_number = convertView.findViewById(R.id.tv_batch_number);
                holder.tv_expiration_date = convertView.findViewById(R.id.tv_expiration_date);
                holder.tv_purchase_price = convertView.findViewById(R.id.tv_purchase_price);
                holder.tv_quantity = convertView.findViewById(R.id.tv_quantity);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            OperateInventory operateInventory = mOperateInventoryList.get(position);
            holder.tv_batch_number.setText(operateInventory.getProductionBatch());
            holder.tv_expiration_date
                    .setText(getResources().getString(R.string.expiration_date)
                            + ":  "
                            + DateUtils.getDateStringBySpecificFormat(operateInventory.getExpiredDate(),
                            mDateFormat));
            // Purchase price is shown in yuan with two decimals and the unit name for its purchase
            // unit type, so 1250 becomes 12.50.
            String string = getResources().getString(R.string.purchase_price) + ":  "
                    + String.format("%.2f", new Double(operateInventory.getPurchasePrice()) / 100)
                    + getResources().getString(R.string.yuan) + "/"
                    + StringUtils.getUnitByUnitType(operateInventory.getPurchaseUnitType(), mDrug);
            SpannableStringBuilder style = new SpannableStringBuilder(string);
            // Only the first four characters are grayed, whatever the label's length.
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_818081)), 0, 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置指定位置textview的颜色
            holder.tv_purchase_price.setText(style);
            holder.tv_quantity.setText((operateInventory.getQuantitySmall() - operateInventory.getQuantityUse())
                    + mDrug.getUnitSmall());

            // The listener is replaced on every bind so a recycled checkbox writes to the batch
            // now shown, not the one it was first bound to.
            holder.cb_check.setChecked(operateInventory.isChecked());
            holder.cb_check.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CheckBox cb = (CheckBox) view;
                    boolean isChecked = cb.isChecked();
                    // The model is updated first, then rows and totals are refreshed from it.
                    operateInventory.setIsChecked(isChecked);
                    notifyDataSetChanged();
                    refreshInventoryListCount();
                }
            });

            return convertView;
        }

        class ViewHolder {
            CheckBox cb_check;
            TextView tv_batch_number;
            TextView tv_expiration_date;
            TextView tv_purchase_price;
            TextView tv_quantity;
        }

    }

}
