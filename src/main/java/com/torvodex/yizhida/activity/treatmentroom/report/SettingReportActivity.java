/*
 * Takes the charge item and any results already attached to it from the intent, and lists the
 * results with checkboxes. Picking another barcode through ChooseBarcodeListActivity reloads the
 * list for that barcode from the server. The check state lives on the result objects in
 * mResultList, which the adapter and save share. save sends the IDs of the checked results with
 * the barcode and the logged-in employee. On success it returns RESULT_OK and closes.
 */
package com.torvodex.yizhida.activity.treatmentroom.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.treatmentroom.barcode.ChooseBarcodeListActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitBillingChargeItemResultList;
import com.torvodex.yizhida.api.server.clinic.UpdateOfficeVisitBillingChargeResult;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.OfficeVisitBillingChargeItemResult;
import com.torvodex.yizhida.databinding.ActivitySettingReportBinding;
import com.torvodex.yizhida.eventbus.SettingReportSuccessEvent;
import com.torvodex.yizhida.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;

/**
 * Sets the report of a local lab item: the sample barcode whose instrument results belong to the
 * item, and which of those results are kept. Saving tells the item screen through
 * SettingReportSuccessEvent.
 */
public class SettingReportActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the barcode chooser; onActivityResult acts only on this code.
     */
    private static final int REQUEST_CHOOSE_BARCODE = 1;

    private ActivitySettingReportBinding binding;
    private ChargeItem mChargeItem;
    private String mBarcode;
    /**
     * The one list used by the adapter, showResults and save. It is cleared and refilled in place
     * and never replaced, so the adapter always sees the current rows.
     */
    private final ArrayList<OfficeVisitBillingChargeItemResult> mResultList = new ArrayList<>();
    private ResultAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        findView();
        initMemberData();
        initView();
        setListener();
    }

    @Override
    public void findView() {
    }

    @Override
    public void initMemberData() {
        // The charge item is used without null checks from here on, so the starter must pass
        // key_charge_item.
        mChargeItem = getIntent().getParcelableExtra("key_charge_item");
        ArrayList<OfficeVisitBillingChargeItemResult> results = getIntent().getParcelableArrayListExtra("key_sample_barcode");
        if (results != null) {
            mResultList.addAll(results);
        }
        // With results passed in, the starting barcode is the first result's barcode; otherwise it
        // is the item's own. For example, with no results extra, the item's barcode is shown above
        // an empty list.
        mBarcode = mResultList.isEmpty() ? mChargeItem.getBarcode() : mResultList.get(0).getBarcode();
    }

    @Override
    public void initView() {
        binding.layoutTitle.tvTitle.setText(R.string.scrb_setting_report);
        binding.layoutTitle.tvTopRight.setVisibility(View.GONE);
        binding.rltAddInspectionItem.setVisibility(View.GONE);
        binding.tvItemName.setText(mChargeItem.getChargeName());
        binding.tvt.setText(R.string.save);
        mAdapter = new ResultAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mAdapter);
        // Runs after mAdapter is created, because showResults calls notifyDataSetChanged on it.
        showResults();
    }

    @Override
    public void setListener() {
        binding.layoutTitle.ivBack.setOnClickListener(this);
        binding.rltBarcode.setOnClickListener(this);
        binding.rltNextStep.setOnClickListener(this);
    }

    private void showResults() {
        binding.tvSampleBarcode.setText(mBarcode);
        // An empty list shows the empty placeholder in place of the list.
        binding.lltEmpty.setVisibility(mResultList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(mResultList.isEmpty() ? View.GONE : View.VISIBLE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.rltBarcode) {
            Intent intent = new Intent(this, ChooseBarcodeListActivity.class);
            // Passes the current barcode and the item's lab ID to the chooser, which returns the
            // chosen barcode under the same key.
            intent.putExtra("key_sample_barcode", mBarcode);
            intent.putExtra("KEY_SAMPLE_LABID", mChargeItem.getLabID());
            startActivityForResult(intent, REQUEST_CHOOSE_BARCODE);
        } else if (id == R.id.rltNextStep) {
            save();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result for another request, leaves the barcode and the list as
        // they were.
        if (requestCode == REQUEST_CHOOSE_BARCODE && resultCode == RESULT_OK && data != null) {
            mBarcode = data.getStringExtra("key_sample_barcode");
            // The list is redrawn only when this request succeeds with a normal code.
            getResultList();
        }
    }

    private void getResultList() {
        new GetOfficeVisitBillingChargeItemResultList(getApplicationContext()).getOfficeVisitBillingChargeItemResultList(
                mChargeItem.getLabID(), mBarcode, new RequestCallBack() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // Progress is hidden on failure as well as in onFinish.
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // A non-normal code leaves the current list on screen.
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                            ArrayList<OfficeVisitBillingChargeItemResult> results = responseData.getContent(
                                    new TypeToken<ArrayList<OfficeVisitBillingChargeItemResult>>() {
                                    });
                            mResultList.clear();
                            if (results != null) {
                                // Only fetched results are sorted, by the result class's own
                                // ordering; results passed in the intent keep the order they came
                                // in.
                                Collections.sort(results);
                                mResultList.addAll(results);
                            }
                            showResults();
                        }
                    }
                });
    }

    /**
     * Binds the checked results of the chosen barcode to the charge item, unsigned.
     */
    private void save() {
        // Stops with a toast when there is no barcode or no result rows. If rows exist but none is
        // checked, an empty ID list is still sent.
        if (TextUtils.isEmpty(mBarcode) || mResultList.isEmpty()) {
            ToastUtil.show(getApplicationContext(), R.string.report_no_exist);
            return;
        }
        ArrayList<Integer> resultIds = new ArrayList<>();
        // Collects the AutoID of each row whose checkbox is ticked, in list order.
        for (OfficeVisitBillingChargeItemResult result : mResultList) {
            if (result.isChecked()) {
                resultIds.add(result.getAutoID());
            }
        }
        // The logged-in employee from the application instance supplies both the ID and the name
        // sent with the update.
        Employee loginEmployee = MedicalApplication.sInstance.getLoginEmployee();
        new UpdateOfficeVisitBillingChargeResult(getApplicationContext()).request(mChargeItem.getAutoID(), mBarcode,
                resultIds, loginEmployee.getEmployeeID(), 0, loginEmployee.getEmployeeName(), new RequestCallBack() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                            EventBus.getDefault().post(new SettingReportSuccessEvent());
                            // setResult comes before finish so the starting screen receives
                            // RESULT_OK.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // The server's message is shown and the screen stays open, so the user
                            // can save again.
                            ToastUtil.show(responseData.getMessage());
                        }
                    }
                });
    }

    /**
     * An inner, non-static class, so it reads the activity's mResultList and calls getString
     * directly.
     */
    private class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sample_barcode, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            OfficeVisitBillingChargeItemResult result = mResultList.get(position);
            holder.tvItemName.setText(result.getItemName());
            holder.tvItemValue.setText(getString(R.string.result_colon, result.getItemValue()) + "    "
                    + getString(R.string.reference_range_colon, result.getItemValueReference()) + "    "
                    + getString(R.string.unit_colon, result.getUnit()));
            // A recycled holder still carries the previous row's listener. Clearing it first stops
            // setChecked below from writing this row's state into the old row's result.
            holder.cbSelected.setOnCheckedChangeListener(null);
            holder.cbSelected.setChecked(result.isChecked());
            // A toggle writes straight into the result object, and save later reads it from there.
            holder.cbSelected.setOnCheckedChangeListener((buttonView, isChecked) -> result.setChecked(isChecked));
        }

        @Override
        public int getItemCount() {
            return mResultList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            CheckBox cbSelected;
            TextView tvItemName;
            TextView tvItemValue;

            ViewHolder(View itemView) {
                super(itemView);
                cbSelected = itemView.findViewById(R.id.cbSelected);
                tvItemName = itemView.findViewById(R.id.tvItemName);
                tvItemValue = itemView.findViewById(R.id.tvItemValue);
            }
        }
    }
}
