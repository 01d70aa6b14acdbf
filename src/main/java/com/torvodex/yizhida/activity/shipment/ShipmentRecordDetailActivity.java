/*
 * Shows one outbound record's header fields and its list of line items. initViewModel reads the
 * autoId extra (0 if absent), registers observers on ShipmentViewModel, shows the loading dialog
 * and requests the detail. The result observer hides the dialog and calls setInfo, which fills the
 * header views and hands InventoryList to the adapter. The same request runs again when
 * onActivityResult receives request code 289 with RESULT_OK.
 */
package com.torvodex.yizhida.activity.shipment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity;
import com.torvodex.yizhida.activity.shipment.adapter.ShipmentRecordDetailAdapter;
import com.torvodex.yizhida.activity.shipment.viewmodel.ShipmentRecordDetail;
import com.torvodex.yizhida.activity.shipment.viewmodel.ShipmentViewModel;
import com.torvodex.yizhida.api.bean.DrugOperateWarehouse;
import com.torvodex.yizhida.databinding.ActivityShipmentRecordDetailBinding;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;

public class ShipmentRecordDetailActivity extends BaseViewBindingActivity<ActivityShipmentRecordDetailBinding> implements View.OnClickListener {

    private ShipmentRecordDetailAdapter detailAdapter;
    private ShipmentViewModel model;
    /**
     * Record id from the launching intent, kept so the detail can be reloaded.
     */
    private int autoId;

    @Override
    public ActivityShipmentRecordDetailBinding getViewBinding() {
        return ActivityShipmentRecordDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        viewBinding.ilTitleBar.tvBack.setOnClickListener(this);
        viewBinding.ilTitleBar.tvTitle.setText("出库明细");

        detailAdapter = new ShipmentRecordDetailAdapter(this);

        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(detailAdapter);
        recyclerViewAdapter.setOnItemClickListener((view, position) -> {
        });
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rv.setAdapter(recyclerViewAdapter);
        // The item list is shown whole: there is no pull-to-refresh and no load-more.
        viewBinding.rv.setPullRefreshEnabled(false);
        viewBinding.rv.setLoadMoreEnabled(false);

        initViewModel();
    }

    private void initViewModel() {
        autoId = getIntent().getIntExtra("autoId", 0);
        model = new ViewModelProvider(this).get(ShipmentViewModel.class);
        model.errorLiveData.observe(this, error -> {
            hideProgress();
            // A failure only hides the progress and shows a centered toast; nothing is retried.
            ToastUtil.showCenter(getContext(), error);
        });
        model.recordDetailLiveData.observe(this, record -> {
            hideProgress();
            setInfo(record);
        });
        getLoadingDialog().show();
        model.getRecordDetail(getContext(), autoId);
    }


    private void setInfo(ShipmentRecordDetail shipmentRecordDetail) {
        DrugOperateWarehouse warehouse = shipmentRecordDetail.DrugOperate;
        viewBinding.tvTime.setText(DateUtils.getYearMonthDayHourMinuteWithDash(warehouse.OperatedTime));
        viewBinding.tvName.setText(warehouse.OperatorName);
        viewBinding.tvNum.setText(warehouse.InventoryCount);
        viewBinding.tvNo.setText(warehouse.Remark);
        viewBinding.tvShipmentType.setText(warehouse.getTypeName());
        viewBinding.tvTo.setText(warehouse.getDetailName());

        // TotalFee is divided by 100 to get yuan, so 1250 becomes "12.5" before the yuan unit is
        // added.
        String amount = String.valueOf(warehouse.TotalFee / 100f);
        viewBinding.tvAmount.setText(StringUtils.addYuanUnit(amount));

        detailAdapter.setDataList(shipmentRecordDetail.InventoryList);
    }

    @Override
    public void onClick(View v) {
        if (v == viewBinding.ilTitleBar.tvBack) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the detail for the same autoId, but only when request code 289 returns with
        // RESULT_OK.
        if (requestCode == 289 && resultCode == Activity.RESULT_OK) {
            model.getRecordDetail(getContext(), autoId);
        }
    }
}
