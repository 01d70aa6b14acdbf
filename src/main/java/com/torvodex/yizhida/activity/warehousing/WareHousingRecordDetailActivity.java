/*
 * Shows one warehousing record's header fields and inventory lines, and lets an employee with
 * sub-role 4 approve, reject or revoke it. initView reads the intent extras, wires the list and
 * buttons, subscribes to the view model's LiveData and then calls requestData. The detail result
 * flows into setInfo, which fills the views, takes groupID from the first inventory line and
 * chooses which buttons to show. Button clicks send that groupID to the view model, and each
 * outcome observer sets an activity result and then either reloads or closes. type picks both the
 * fetch call and the screen an item opens, while canReturn starts from the intent and is updated
 * by the outcomes.
 */
package com.torvodex.yizhida.activity.warehousing;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity;
import com.torvodex.yizhida.activity.inventory_batch.InventoryInfoActivity;
import com.torvodex.yizhida.activity.inventory_batch.InventoryListInfoActivity;
import com.torvodex.yizhida.activity.warehousing.adapter.WareHousingRecordDetailAdapter;
import com.torvodex.yizhida.activity.warehousing.viewmodel.WarehousingListViewModel;
import com.torvodex.yizhida.activity.warehousing.viewmodel.WarehousingRecordDetailInfo;
import com.torvodex.yizhida.bean.Inventory;
import com.torvodex.yizhida.databinding.ActivityWareHousingRecordDetailBinding;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;

public class WareHousingRecordDetailActivity extends BaseViewBindingActivity<ActivityWareHousingRecordDetailBinding> implements View.OnClickListener {

    /**
     * Defaults to -1 when the extra is absent; only the value 12 changes behaviour.
     */
    int type;
    int autoId;
    /**
     * Stays empty until a detail with at least one inventory line arrives; onClick ignores the
     * action buttons while it is empty.
     */
    String groupID = "";
    private WareHousingRecordDetailAdapter detailAdapter;
    private WarehousingListViewModel model;

    /**
     * Seeded from the intent, set true after a successful finish and false after a reject, and
     * returned to the caller in every result intent.
     */
    private boolean canReturn;


    @Override
    public ActivityWareHousingRecordDetailBinding getViewBinding() {
        return ActivityWareHousingRecordDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // These extras must be read before requestData runs, because it branches on type and sends
        // autoId.
        type = getIntent().getIntExtra("type", -1);
        autoId = getIntent().getIntExtra("autoId", 0);
        canReturn = getIntent().getBooleanExtra("canReturn", false);

        viewBinding.ilTitleBar.tvBack.setOnClickListener(this);
        viewBinding.ilTitleBar.tvTitle.setText("入库明细");
        viewBinding.btnAgree.setOnClickListener(this);
        viewBinding.btnReject.setOnClickListener(this);

        detailAdapter = new WareHousingRecordDetailAdapter(this);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(detailAdapter);
        // position indexes the adapter's data list directly. For type 12 the record's autoId is
        // passed as groupID, along with the item's AutoID. Otherwise the inventory screen opens
        // with request code 0x111, so a RESULT_OK return reloads this record.
        lRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            Inventory inventory = detailAdapter.getDataList().get(position);
            if (type == 12) {
                Intent intent = new Intent(WareHousingRecordDetailActivity.this, InventoryListInfoActivity.class);
                intent.putExtra("drugID", inventory.getDrugID());
                intent.putExtra("groupID", autoId);
                intent.putExtra("itemID", inventory.AutoID);
                startActivity(intent);
            } else {
                Intent intent = new Intent(WareHousingRecordDetailActivity.this, InventoryInfoActivity.class);
                intent.putExtra("drugID", inventory.getDrugID());
                intent.putExtra("inventoryID", inventory.getInventoryID());
                intent.putExtra("isFinish", true);
                startActivityForResult(intent, 0x111);
            }
        });

        viewBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rv.setAdapter(lRecyclerViewAdapter);
        viewBinding.rv.setPullRefreshEnabled(false);
        viewBinding.rv.setLoadMoreEnabled(false);

        // The observers must be registered and model must be set before requestData, which uses
        // model.
        initViewModel();
        requestData();
    }

    private void initViewModel() {
        model = new ViewModelProvider(this).get(WarehousingListViewModel.class);
        model.errorLiveData.observe(this, s -> {
            hideProgress();
            ToastUtil.showCenter(getContext(), s);
        });
        model.warehousingRecordDetailLiveData.observe(this, info -> {
                    hideProgress();
                    setInfo(info);
                }
        );
        // A successful finish sets result code 22 and reloads, so setInfo re-evaluates the buttons
        // with canReturn now true.
        model.warehousingDrugResultLiveData.observe(this, s -> {
                    canReturn = true;
                    Intent intent = new Intent();
                    intent.putExtra("autoID", autoId);
                    intent.putExtra("canReturn", canReturn);
                    setResult(22, intent);
                    requestData();
                }
        );
        // A reject sets result code 33 with canReturn false and reloads the record.
        model.warehousingDrugRejectedLiveData.observe(this, s -> {
                    Intent intent = new Intent();
                    canReturn = false;
                    intent.putExtra("autoID", autoId);
                    intent.putExtra("canReturn", canReturn);
                    setResult(33, intent);
                    requestData();
                }
        );
        // A successful return is the only outcome that closes the screen, reporting RESULT_OK.
        model.warehousingDrugReturnLiveData.observe(this, s -> {
                    hideProgress();
                    ToastUtil.showCenter(this, "操作成功");
                    Intent intent = new Intent();
                    intent.putExtra("autoID", autoId);
                    intent.putExtra("canReturn", canReturn);
                    setResult(RESULT_OK, intent);
                    finish();
                }
        );
    }

    private void setInfo(WarehousingRecordDetailInfo info) {
        String updateTime = DateUtils.getYearMonthDayHourMinuteWithDash(info.DrugOperate.OperatedTime);
        viewBinding.tvTime.setText(updateTime);

        if (info.InventoryList == null || info.InventoryList.isEmpty()) {
            groupID = "";
        } else {
            // Every action button sends this single value, taken from the first line only.
            groupID = info.InventoryList.get(0).OperateGroup;
        }

        // Needs both an audit time and a non-zero auditor; otherwise tvAuditRecord keeps whatever
        // text it already had.
        if (info.DrugOperate.getAuditTime() != null && info.DrugOperate.getAuditor() != 0) {
            viewBinding.tvAuditRecord.setText(String.format("%s %s", info.DrugOperate.getAuditorName(), DateUtils.getYearMonthDayHourMinuteWithDash(info.DrugOperate.getAuditTime())));
        }

        // With canReturn true and checkStatus 2, the first branch applies: only the reject button
        // shows, restyled and relabelled. With status 4, both buttons show with their layout
        // defaults. The restyling is not undone by the other branches.
        if (MedicalApplication.sInstance.getLoginEmployee().hasSubRole(4)) {
            if (canReturn && info.DrugOperate.getCheckStatus() != 4 && info.DrugOperate.getCheckStatus() != -1) {
                viewBinding.btnAgree.setVisibility(View.GONE);
                viewBinding.btnReject.setBackgroundResource(R.drawable.selector_btn_bg_orange_rectangle);
                viewBinding.btnReject.setText("撤销入库");
                viewBinding.layoutOptButtons.setVisibility(View.VISIBLE);
            } else if (info.DrugOperate.getCheckStatus() == 4) {
                viewBinding.layoutOptButtons.setVisibility(View.VISIBLE);
            } else {
                viewBinding.layoutOptButtons.setVisibility(View.GONE);
            }
        } else {
            viewBinding.layoutOptButtons.setVisibility(View.GONE);
        }

        viewBinding.tvName.setText(info.DrugOperate.getOperatorName());
        // A null or empty provider shows placeholder text instead.
        viewBinding.tvProviderName.setText(TextUtils.isEmpty(info.DrugOperate.Provider) ? "无标注供应商" : info.DrugOperate.Provider);
        viewBinding.tvNo.setText(info.DrugOperate.WarehouseNo);
        viewBinding.tvAmount.setText(StringUtils.addYuanUnit(info.DrugOperate.TotalFee));
        viewBinding.tvStoreName.setText(info.DrugOperate.StorehouseName);
        // The count is updated only when the list is non-null. The adapter below still receives
        // the list either way.
        if (info.InventoryList != null) {
            viewBinding.tvNum.setText(String.valueOf(info.InventoryList.size()));
        }

        detailAdapter.setDataList(info.InventoryList);
    }

    /**
     * Type 12 fetches through the check endpoint with autoId as a string; any other type passes
     * the context and the int autoId.
     */
    private void requestData() {
        getLoadingDialog().show();
        if (type == 12) {
            model.getDrugOperateWarehouseDetailByCheck(String.valueOf(autoId));
        } else {
            model.getWarehousingRecordDetail(getContext(), autoId);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == viewBinding.ilTitleBar.tvBack) {
            finish();
        } else if (v == viewBinding.btnAgree) {
            if (TextUtils.isEmpty(groupID)) {
                return;
            }
            showProgress();
            model.warehouseDrugFinish(groupID);
        } else if (v == viewBinding.btnReject) {
            if (TextUtils.isEmpty(groupID)) {
                return;
            }
            showProgress();
            // The button's label decides between return and reject, because setInfo relabels this
            // same button for return mode. Changing either copy of the literal breaks this choice.
            if (viewBinding.btnReject.getText().toString().equals("撤销入库")) {
                model.warehouseDrugReturn(groupID);
            } else {
                model.warehouseDrugRejected(groupID);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 0x111 from the inventory screen triggers a reload.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0x111) {
                requestData();
            }
        }
    }
}
