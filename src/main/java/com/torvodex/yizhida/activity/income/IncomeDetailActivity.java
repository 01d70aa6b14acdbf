/*
 * Shows the details of one income record passed in the launching intent: its type label, amount,
 * trade number and time. A boolean extra marks the record as a withdrawal, which changes the
 * label, the amount's colour and which timestamp is shown. onCreate sets the layout, binds the
 * views, wires the back button, and then fills the views in that order.
 */
package com.torvodex.yizhida.activity.income;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.bean.Income;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.StringUtils;

/**
 * 收入明细详情
 */
public class IncomeDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_income_type;
    private TextView tv_amount;
    private TextView tv_yuan;
    private TextView tv_trade_no;
    private TextView tv_time;
    private Income mIncome;
    private boolean isWithdraw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        DisplayUtils.setStatusBarColor(this, R.color.color_fc8e0e);
        // findView must run after setContentView and before initMemberData, which writes into the
        // bound TextViews.
        findView();
        setListener();
        initMemberData();
    }

    @Override
    public void findView() {
        tv_income_type = findViewById(R.id.tv_income_type);
        tv_amount = findViewById(R.id.tv_amount);
        tv_yuan = findViewById(R.id.tv_yuan);
        tv_trade_no = findViewById(R.id.tv_trade_no);
        tv_time = findViewById(R.id.tv_time);
    }

    @Override
    public void initMemberData() {
        // The launcher must supply the "income_detail_item" parcelable; without it mIncome is null
        // and the first getter call below throws.
        mIncome = (Income) getIntent().getParcelableExtra("income_detail_item");
        isWithdraw = getIntent().getBooleanExtra("income_detail_withdraw", false);
        // A withdrawal shows a fixed label, a blue amount and "yuan" text, and the created time.
        // Other records show their own type name and effective time, with the layout's colours.
        if (isWithdraw) {
            tv_income_type.setText(R.string.withdraw);
            tv_amount.setTextColor(getResources().getColor(R.color.color_206ef0));
            tv_yuan.setTextColor(getResources().getColor(R.color.color_206ef0));
            tv_time.setText(DateUtils.getDateStringBySpecificDate(mIncome.getCreatedTime()));
        } else {
            tv_income_type.setText(mIncome.getIncomeTypeName());
            tv_time.setText(DateUtils.getDateStringBySpecificDate(mIncome.getEffectiveTime()));
        }
        // Both branches show the total fee through StringUtils.centToYuan, along with the trade
        // number.
        tv_amount.setText(StringUtils.centToYuan(mIncome.getTotalFee()));
        tv_trade_no.setText(mIncome.getTradeNo());
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        // The back icon has its own anonymous listener that just closes the screen, so it does not
        // go through this activity's onClick.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
