/*
 * Shows one stock-take record's details: header values come straight from the extras set by
 * TakeStockRecordActivity, and the line items are fetched by autoId through TakeStockViewModel.
 * The fetch runs only while recordDetailLiveData holds no value, so a retained view model
 * re-delivers its items to the new adapter instead of fetching again. The item count goes to
 * tvNum, and errors show as a centered toast.
 */
package com.torvodex.yizhida.activity.check.ui;

import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.torvodex.yizhida.activity.base.BaseViewBindingActivity;
import com.torvodex.yizhida.activity.check.adapter.TakeStockRecordDetailAdapter;
import com.torvodex.yizhida.activity.check.model.TakeStockViewModel;
import com.torvodex.yizhida.databinding.ActivityTakeStockRecordDetailBinding;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;

public class TakeStockRecordDetailActivity extends BaseViewBindingActivity<ActivityTakeStockRecordDetailBinding> implements View.OnClickListener {

    @Override
    public ActivityTakeStockRecordDetailBinding getViewBinding() {
        return ActivityTakeStockRecordDetailBinding.inflate(getLayoutInflater());
    }

    private TakeStockRecordDetailAdapter detailAdapter;
    private TakeStockViewModel model;
    private String autoID;
    /**
     * Read as an int extra with default 0; its sign picks the amount color.
     */
    private int totalFee;

    @Override
    protected void initView() {
        viewBinding.ilTitleBar.tvBack.setOnClickListener(this);
        viewBinding.ilTitleBar.tvTitle.setText("盘点明细");

        autoID = getIntent().getStringExtra("autoId");
        totalFee = getIntent().getIntExtra("totalFee", 0);
        String name = getIntent().getStringExtra("name");
        String time = getIntent().getStringExtra("time");
        String storeName = getIntent().getStringExtra("storeName");

        viewBinding.tvTime.setText(time);
        viewBinding.tvStoreName.setText(storeName);
        viewBinding.tvName.setText(name);

        String amount = StringUtils.addYuanUnit(totalFee);


        // Negative totals get one color, zero or positive totals the other.
        viewBinding.tvAmount.setTextColor(totalFee < 0 ? Color.parseColor("#2480F1") : Color.parseColor("#FC6622"));
        viewBinding.tvAmount.setText(StringUtils.addYuanUnit(amount));

        detailAdapter = new TakeStockRecordDetailAdapter(getContext());
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(detailAdapter);
        adapter.setOnItemClickListener((view, i) -> {
        });

        viewBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rv.setAdapter(adapter);

        // Details come in one request, so the list has neither pull-to-refresh nor load-more.
        viewBinding.rv.setPullRefreshEnabled(false);
        viewBinding.rv.setLoadMoreEnabled(false);

        initViewModel();

    }

    private void initViewModel() {
        model = new ViewModelProvider(this).get(TakeStockViewModel.class);

        model.errorLiveData.observe(this, msg -> {
            hideProgress();
            ToastUtil.showCenter(getContext(), msg);
        });
        model.recordDetailLiveData.observe(this, takeStockRecordDetailInfos -> {
            hideProgress();
            // Items are appended to the adapter, and tvNum shows the size of the delivered list.
            detailAdapter.addAll(takeStockRecordDetailInfos);
            viewBinding.tvNum.setText(String.format("%d", takeStockRecordDetailInfos.size()));
        });
        // The value stays null until a detail result has been delivered to this view model, so
        // recreating the screen with a retained view model does not fetch again.
        if (model.recordDetailLiveData.getValue() == null) {
            getLoadingDialog().show();
            model.getRecordDetail(autoID);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == viewBinding.ilTitleBar.tvBack) {
            onBackPressed();
        }
    }
}
