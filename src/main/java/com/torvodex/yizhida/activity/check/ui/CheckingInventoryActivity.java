/*
 * Runs a stock check for one drug: it reads the drug, its inventory batches and the logged-in
 * employee, then asynchronously loads the last check record and a list of check records, one per
 * batch. The list is either loaded from the server or, in audit-edit mode, taken from the intent.
 * Each list row shows a batch with an editable counted quantity. Edits write straight into the
 * matching DrugOperate, found by inventory ID, and recompute the total difference shown in the
 * header. Confirming saves the whole record list as a Check operation and closes with RESULT_OK.
 */
package com.torvodex.yizhida.activity.check.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.adddrug.AddDrugActivity;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugByID;
import com.torvodex.yizhida.api.server.clinic.GetDrugOperateByLatest;
import com.torvodex.yizhida.api.server.clinic.GetDrugOperateList;
import com.torvodex.yizhida.api.server.clinic.SaveDrugOperateList;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugOperate;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.OperateInventory;
import com.torvodex.yizhida.enumobject.CheckStatusEnum;
import com.torvodex.yizhida.enumobject.DrugOperateTypeEnum;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ViewUtil;
import com.torvodex.yizhida.util.YizhidaUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckingInventoryActivity extends BaseActivity implements View.OnClickListener{

    private RelativeLayout rlt_drug_edit;
    private ImageView iv_drug_image;
    private TextView tv_drug_name;
    private TextView tv_specification;
    private TextView tv_total_inventory;
    private TextView tv_difference;
    private LinearLayout llt_last_check;
    private TextView tv_last_check_date;
    private TextView tv_operator;

    private ListView lv_chekcing;

    private Button btn_confirm;

    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Batches passed in by the caller; each row's expected quantity is QuantitySmall minus
     * QuantityUse, and the adapter's row count is this list's size.
     */
    private ArrayList<OperateInventory> mOperateInventoryList;
    /**
     * Check records sent on confirm, paired with batches by inventory ID; it must be filled before
     * initListView or refreshCheckingCount runs.
     */
    private ArrayList<DrugOperate> mDrugOperateList;
    private Drug mDrug;
    private Employee mLoginEmployee;

    /**
     * When true, the records come from the intent instead of the server, and on confirm each
     * record's remark is cleared and its status set to Submitted.
     */
    private boolean mIsAuditEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checking_inventory);

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(R.string.check_inventory);

        // findView has to come first, because initMemberData writes to the views and starts
        // requests whose callbacks update them.
        findView();
        initMemberData();
        initView();
        setListener();
    }

    @Override
    public void findView() {
        rlt_drug_edit = findViewById(R.id.rlt_drug_edit);
        iv_drug_image = findViewById(R.id.iv_drug_image);
        tv_drug_name = findViewById(R.id.tv_drug_name);
        tv_specification = findViewById(R.id.tv_specification);
        tv_total_inventory = findViewById(R.id.tv_total_inventory);
        tv_difference = findViewById(R.id.tv_difference);
        llt_last_check = findViewById(R.id.llt_last_check);
        tv_last_check_date = findViewById(R.id.tv_last_check_date);
        tv_operator = findViewById(R.id.tv_operator);
        lv_chekcing = findViewById(R.id.lv_checking);
        btn_confirm = findViewById(R.id.btn_confirm);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initMemberData() {
        mLoginEmployee = ((MedicalApplication) getApplication()).getLoginEmployee();
        mDrug = getIntent().getParcelableExtra("checking_list_drug");
        mIsAuditEdit = getIntent().getBooleanExtra("is_audit_edit", false);
        // Started before mOperateInventoryList is read; this works because its callback only
        // touches the last-check views.
        getDrugOperateByLatest();
        mOperateInventoryList = getIntent().getParcelableArrayListExtra("checking_operate_inventory_list");
        if(mIsAuditEdit) {
            mDrugOperateList = getIntent().getParcelableArrayListExtra("checking_edit_data_list");
            // Audit-edit data is available at once, so the list is built here rather than in a
            // network callback.
            initListView();
        }else {
            // In this path the list is built only inside the request's success callback.
            getDrugOperateList();
        }


        //初始化读取图片设置
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .delayBeforeLoading(150)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .build();
        // mDrug is dereferenced here and throughout the screen, so the caller must supply the
        // "checking_list_drug" extra.
        YizhidaUtils.loadDrugImage(mDrug,iv_drug_image);

        tv_drug_name.setText(mDrug.getDrugName());
        tv_specification.setText(mDrug.getSpecification());
        StringUtils.showInventoryQuantityAndUnit(getApplicationContext(), mDrug, tv_total_inventory);
    }

    @Override
    public void setListener() {
        // Tapping the drug header reloads the drug by ID and opens AddDrugActivity with request
        // code 0; onActivityResult handles its outcome.
        rlt_drug_edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new GetDrugByID(getApplicationContext()).getDrugByID(mDrug.getDrugID(), new RequestCallBack() {

                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFailure(int statuCode, Header[] header,
                                          String error_msg, Throwable error) {
                        hideProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // Any response code other than Normal is ignored, so nothing opens and no
                        // message is shown.
                        if(responseData.getCode() == ResponseCode.Normal.getValue()) {
                            Drug drug = responseData.getContent(Drug.class);
                            Intent intent = new Intent(CheckingInventoryActivity.this, AddDrugActivity.class);
                            intent.putExtra("edit_drug", drug);
                            intent.putExtra("from_warehousing_activity", true);
                            startActivityForResult(intent, 0);
                        }
                    }

                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn_confirm:
                // In the normal path, newly built records keep the Done status set in
                // initCheckingInventoryList, and loaded records keep whatever status the server
                // returned.
                if(mIsAuditEdit) {
                    for(DrugOperate operate : mDrugOperateList) {
                        operate.setRemark("");
                        operate.setCheckStatus(CheckStatusEnum.Submitted.getValue());
                    }
                }
                // Only a Normal response closes the screen with RESULT_OK; on failure or any other
                // code the screen stays open and the edits remain in memory.
                new SaveDrugOperateList(this.getApplicationContext()).saveDrugOperateList(DrugOperateTypeEnum.Check, mDrugOperateList, new RequestCallBack() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if(responseData.getCode() == ResponseCode.Normal.getValue()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(int statuCode, Header[] header,
                                          String error_msg, Throwable error) {

                    }
                });
                break;

            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful drug edit also closes this screen, without calling setResult here.
        if(resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Sums, over all batches, the counted quantity minus the expected quantity (QuantitySmall −
     * QuantityUse). For example, a batch with 50 − 10 = 40 expected and 38 counted gives −2, and a
     * batch with 20 expected and 25 counted gives +5, for a total of 3. Batches without a matching
     * record add nothing.
     */
    private void refreshCheckingCount() {
        int totalDifference = 0;
        for(int i=0;i<mOperateInventoryList.size();i++) {
            OperateInventory inventory = mOperateInventoryList.get(i);
            DrugOperate drugOperate = null;
            for(DrugOperate tempOperate : mDrugOperateList) {
                // Linear search; the first record with the same inventory ID wins.
                if(inventory.getInventoryID() == tempOperate.getInventoryID()) {
                    drugOperate = tempOperate;
                    break;
                }
            }
            if(drugOperate != null) {
                int diference = drugOperate.getInventoryQuantity() - (inventory.getQuantitySmall() - inventory.getQuantityUse());
                totalDifference += diference;
            }

        }
        // The number and the small unit are joined with no space, e.g. "3" plus the unit.
        tv_difference.setText(totalDifference + mDrug.getUnitSmall());
    }

    /**
     * Fetches the drug's most recent Check operation. Empty content hides the last-check row.
     * Otherwise the row shows the OperateTime and OperatorName fields from the JSON, and a parse
     * error leaves the row visible with its old text.
     */
    private void getDrugOperateByLatest() {
        new GetDrugOperateByLatest(getApplicationContext()).getDrugOperateByLatest(mDrug.getDrugID(), DrugOperateTypeEnum.Check, new RequestCallBack() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if(responseData.getCode() == ResponseCode.Normal.getValue()) {
                    if(StringUtils.isEmpty(responseData.getContent())) {
                        llt_last_check.setVisibility(View.GONE);
                    }else {
                        llt_last_check.setVisibility(View.VISIBLE);
                        try {
                            JSONObject jsonObject = new JSONObject(responseData.getContent());
                            tv_last_check_date.setText(jsonObject.getString("OperateTime"));
                            tv_operator.setText(jsonObject.getString("OperatorName"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statuCode, Header[] header,
                                  String error_msg, Throwable error) {

            }
        });
    }

    private void getDrugOperateList() {
        new GetDrugOperateList(getApplicationContext()).getDrugOperateList(mDrug.getDrugID(), DrugOperateTypeEnum.Check, CheckStatusEnum.Done, new RequestCallBack() {

            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {

                if(responseData.getCode() == ResponseCode.Normal.getValue()) {
                    if(!StringUtils.isEmpty(responseData.getContent())) {
                        // Loaded records are reassigned to the current employee's clinic and ID,
                        // and LogID is reset to 0 before they are resaved.
                        mDrugOperateList = responseData.getContent(new TypeToken<ArrayList<DrugOperate>>(){});
                        for(DrugOperate operate : mDrugOperateList) {
                            operate.setClinicID(mLoginEmployee.getClinicID());
                            operate.setOperator(mLoginEmployee.getEmployeeID());
                            operate.setLogID(0);
                        }
                    }else {
                        // With no stored records, fresh ones are built from the batches, one per
                        // batch.
                        initCheckingInventoryList();
                    }

                    // Reached for both branches, but only on a Normal code; otherwise the list is
                    // never built and mDrugOperateList stays unset.
                    initListView();
                }
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onFailure(int statuCode, Header[] header,
                                  String error_msg, Throwable error) {
                hideProgress();
            }
        });
    }

    /**
     * The total is computed before the adapter is attached. The height fix runs after setAdapter
     * so it can measure the rows, letting the list expand fully inside its parent.
     */
    private void initListView() {
        refreshCheckingCount();
        CheckingInventoryAdapter adapter = new CheckingInventoryAdapter();
        lv_chekcing.setAdapter(adapter);
        ViewUtil.setListViewHeightBasedOnChildren(lv_chekcing);
    }

    /**
     * Builds one Done-status Check record per batch. The counted quantity starts at the expected
     * QuantitySmall − QuantityUse, so the initial difference is zero. Prices and unit types are
     * copied from the batch, and the record carries the current time and the logged-in employee.
     */
    private void initCheckingInventoryList() {
        mDrugOperateList = new ArrayList<>();
        for(OperateInventory inventory : mOperateInventoryList) {
            DrugOperate operate = new DrugOperate();
            operate.setCheckStatus(CheckStatusEnum.Done.getValue());
            operate.setDrugID(inventory.getDrugID());
            operate.setInventoryID(inventory.getInventoryID());
            operate.setInventoryQuantity(inventory.getQuantitySmall() - inventory.getQuantityUse());
            operate.setOperateTime(new Date(System.currentTimeMillis()));
            operate.setOperateType(DrugOperateTypeEnum.Check.getValue());
            operate.setOVPrice(inventory.getOVPrice());
            operate.setOVUnitType(inventory.getOVUnitType());
            operate.setSalePrice(inventory.getSalePrice());
            operate.setSaleUnitType(inventory.getSaleUnitType());
            operate.setClinicID(mLoginEmployee.getClinicID());
            operate.setOperator(mLoginEmployee.getEmployeeID());
            operate.setLogID(0);

            mDrugOperateList.add(operate);
        }
    }

    /**
     * Caches a row's views together with the TextWatcher currently attached to its EditText, so
     * the watcher can be detached when the row is recycled.
     */
    class ViewHolder {
        TextView tv_batch_number;
        TextView tv_expiration_date;
        TextView tv_quantity;
        EditText et_quantity;
        TextWatcher watcher;
    }

    /**
     * One row per batch. getItem returns null, so rows read their data directly from the
     * activity's two lists by position.
     */
    private class CheckingInventoryAdapter extends BaseAdapter {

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
            if(convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_checking_inventory, null);
                holder = new ViewHolder();

                holder.tv_batch_number = convertView.findViewById(R.id.tv_batch_number);
                holder.tv_expiration_date = convertView.findViewById(R.id.tv_expiration_date);
                holder.tv_quantity = convertView.findViewById(R.id.tv_quantity);
                holder.et_quantity = convertView.findViewById(R.id.et_quantity);

                convertView.setTag(holder);
            }else {
                holder = (ViewHolder)convertView.getTag();
            }

            final OperateInventory inventory = mOperateInventoryList.get(position);
            DrugOperate operate = null;
            for(DrugOperate tempOperate : mDrugOperateList) {
                if(inventory.getInventoryID() == tempOperate.getInventoryID()) {
                    operate = tempOperate;
                    break;
                }
            }
            // With no matching record, a detached DrugOperate seeded from the batch's
            // InventoryQuantity is used. Edits in that row change only this object, so they are
            // neither saved nor counted in the total.
            if(operate == null) {
                operate = new DrugOperate();
                operate.setInventoryQuantity(inventory.getInventoryQuantity());
            }

            holder.tv_batch_number.setText(inventory.getProductionBatch());
            holder.tv_expiration_date.setText(getResources().getString(R.string.expiration_date_with_colon) + "  " + DateUtils.getDateStringBySpecificFormat(inventory.getExpiredDate(), new SimpleDateFormat("yyyy-MM-dd")));

            int quantitySmall = inventory.getQuantitySmall() - inventory.getQuantityUse();
            // The clamp to 0 affects only the displayed figure and the color test. New records and
            // refreshCheckingCount use the unclamped value, so with 5 small and 8 used the record
            // holds −3 while the row shows 0.
            if(quantitySmall < 0) {
                quantitySmall = 0;
            }
            holder.tv_quantity.setText(quantitySmall + mDrug.getUnitSmall());
            holder.et_quantity.setHint(mDrug.getUnitSmall());
            // The old watcher must come off before setText. Otherwise filling a recycled row would
            // fire the previous row's watcher and write this value into another batch's record.
            if(holder.watcher != null) {
                holder.et_quantity.removeTextChangedListener(holder.watcher);
            }
            holder.et_quantity.setText(String.valueOf(operate.getInventoryQuantity()));
            // Red marks a count that differs from the expected quantity and blue marks a match;
            // onTextChanged applies the same rule as the user types.
            if(operate.getInventoryQuantity() != quantitySmall) {
                holder.et_quantity.setTextColor(getResources().getColor(R.color.color_f23428));
            }else {
                holder.et_quantity.setTextColor(getResources().getColor(R.color.color_2480f1));
            }

            // Despite its name, this holds the expected quantity for the batch, not a difference.
            final int finalDiference = quantitySmall;
            final DrugOperate drugOperate = operate;
            final EditText et_quantity = holder.et_quantity;
            ViewUtil.setLoseFocusWhenDoneButtonPress(et_quantity);
            holder.watcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // An empty field counts as 0. Each change updates the record in place and
                    // recomputes the header total, so the record list always holds what is on
                    // screen.
                    int quantity = 0;
                    if(!StringUtils.isEmpty(s.toString())) {
                        quantity = Integer.valueOf(s.toString());
                    }
                    if(quantity == finalDiference) {
                        et_quantity.setTextColor(getResources().getColor(R.color.color_2480f1));
                    }else {
                        et_quantity.setTextColor(getResources().getColor(R.color.color_f23428));
                    }
                    drugOperate.setInventoryQuantity(quantity);
                    refreshCheckingCount();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            // Attached only after setText, so the initial fill does not count as a user edit.
            et_quantity.addTextChangedListener(holder.watcher);
            et_quantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(!hasFocus) {
                        if(!StringUtils.isEmpty(et_quantity.getText().toString())) {
                            int quantity = Integer.valueOf(et_quantity.getText().toString());
                        }
                    }

                }
            });

            return convertView;
        }

    }


}
