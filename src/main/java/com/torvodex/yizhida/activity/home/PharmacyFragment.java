/*
 * Shows the pharmacy screen, where the back icon closes the host activity and two entries open the
 * drug sale list and the sale record list. onCreateView inflates the layout, then finds the views,
 * binds this fragment as their click handler and reads the logged-in employee from the
 * application. Finding comes first because setListener needs the views.
 */
package com.torvodex.yizhida.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseFragment;
import com.torvodex.yizhida.activity.saledrug.SaleDrugListActivity;
import com.torvodex.yizhida.activity.saledrug.SaleRecordListActivity;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.util.DisplayUtils;

/**
 * 药房
 */

public class PharmacyFragment extends BaseFragment implements View.OnClickListener {

    private View mMainView;

    private ImageView ivBack;
    private TextView tvSaleDrug;
    private TextView tvSaleRecord;

    private Employee mLoginEmployee;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtils.setStatusBarColor(getActivity(), R.color.colorMain);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters are dropped; the match-parent
        // params set below replace them.
        mMainView = inflater.inflate(R.layout.fragment_pharmacy, null);
        findView();
        initView();
        setListener();
        initData();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mMainView.setLayoutParams(lp);
        back(mMainView);
        return mMainView;
    }

    private void findView() {
        ivBack = mMainView.findViewById(R.id.iv_back);
        tvSaleDrug = mMainView.findViewById(R.id.tvSaleDrug);
        tvSaleRecord = mMainView.findViewById(R.id.tvSaleRecord);
    }

    private void initData() {
        mLoginEmployee = MedicalApplication.sInstance.getLoginEmployee();
    }

    private void setListener() {
        ivBack.setOnClickListener(this);
        tvSaleDrug.setOnClickListener(this);
        tvSaleRecord.setOnClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs initView again each time the fragment becomes visible after being hidden.
        if (!hidden) {
            initView();
        }
    }

    private void initView() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; only the three views bound in setListener send
        // clicks here.
        switch (v.getId()) {
            case R.id.iv_back:
                // Finishes the whole host activity rather than just removing this fragment.
                getActivity().finish();
                break;
            case R.id.tvSaleDrug:
                startActivity(new Intent(getActivity(), SaleDrugListActivity.class));
                break;
            case R.id.tvSaleRecord:
                startActivity(new Intent(getActivity(), SaleRecordListActivity.class));
                break;
        }
    }


}
