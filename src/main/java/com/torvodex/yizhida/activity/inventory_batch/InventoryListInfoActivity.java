/*
 * Shows a read-only list of a drug's inventory entries. The groupID, itemID and drugID extras from
 * the intent are sent to WarehousingListViewModel, with the two ints turned into strings. The
 * reply fills a header with the drug's name, manufacturer and specification from its first entry.
 * Every entry goes into an adapter wrapped by LuRecyclerViewAdapter, with load-more turned off.
 */
package com.torvodex.yizhida.activity.inventory_batch;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity;
import com.torvodex.yizhida.activity.inventory_batch.adapter.InventoryListInfoAdapter;
import com.torvodex.yizhida.activity.inventory_batch.model.InventoryInfo;
import com.torvodex.yizhida.activity.warehousing.viewmodel.WarehousingListViewModel;
import com.torvodex.yizhida.databinding.ActivityInventoryListInfoBinding;

public class InventoryListInfoActivity extends BaseViewBindingActivity<ActivityInventoryListInfoBinding> implements View.OnClickListener {

    private WarehousingListViewModel viewModel;
    private InventoryListInfoAdapter infoAdapter;

    @Override
    public ActivityInventoryListInfoBinding getViewBinding() {
        return ActivityInventoryListInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        viewBinding.ilTitleBar.tvTitle.setText("库存信息");
        viewBinding.ilTitleBar.tvBack.setOnClickListener(v -> onBackPressed());

        infoAdapter = new InventoryListInfoAdapter(this);
        LuRecyclerViewAdapter recyclerViewAdapter = new LuRecyclerViewAdapter(infoAdapter);
        viewBinding.lrv.setAdapter(recyclerViewAdapter);
        viewBinding.lrv.setLayoutManager(new LinearLayoutManager(this));
        // The whole list arrives in one reply, so no further pages are requested.
        viewBinding.lrv.setLoadMoreEnabled(false);
        initViewModel();
    }

    private void initViewModel() {
        int drugID = getIntent().getIntExtra("drugID", 0);
        int groupID = getIntent().getIntExtra("groupID", 0);
        String itemID = getIntent().getStringExtra("itemID");
        viewModel = new ViewModelProvider(this).get(WarehousingListViewModel.class);
        // An error only hides the progress; no message is shown.
        viewModel.errorLiveData.observe(this, errorString -> hideProgress());
        showProgress();
        viewModel.warehousingRecordDetail2LiveData.observe(this, warehousingRecordDetailInfo -> {
            // The header is taken from the first entry; a response with no batch only hides the
            // progress.
            if (warehousingRecordDetailInfo.DrugInventoryInfoList.isEmpty()) {
                hideProgress();
                return;
            }
            InventoryInfo inventoryInfo = warehousingRecordDetailInfo.DrugInventoryInfoList.get(0);
            viewBinding.tvDrugName.setText(inventoryInfo.DrugName);
            // A null manufacturer shows as empty text.
            viewBinding.tvManufacturer.setText(inventoryInfo.Manufacturer==null?"":inventoryInfo.Manufacturer);
            viewBinding.tvSpecification.setText(inventoryInfo.Specification);
            // addAll adds the entries to the adapter, so each reply adds its whole list.
            infoAdapter.addAll(warehousingRecordDetailInfo.DrugInventoryInfoList);
            hideProgress();
        });
        viewModel.getDrugOperateWarehouseItemByCheck(groupID + "", itemID, drugID + "");
    }


    @Override
    public void onClick(View v) {
        if (v == viewBinding.ilTitleBar.tvBack) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
