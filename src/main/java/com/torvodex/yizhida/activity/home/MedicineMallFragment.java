/*
 * Shows the medicine mall screen: the back image finishes the host activity, and the purchase
 * order label opens a purchase order list inside OneFragmentActivity. onCreateView inflates the
 * layout, then finds the views, fills them, attaches listeners and reads the logged-in employee
 * from MedicalApplication, in that order. setListener depends on findView having run first.
 */
package com.torvodex.yizhida.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseFragment;
import com.torvodex.yizhida.activity.purchaseorder.PurchaseOrderListFragment;
import com.torvodex.yizhida.adapter.bean.MoreItemBean;
import com.torvodex.yizhida.adapter.bean.MoreItemBeanBuilder;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.util.DisplayUtils;

public class MedicineMallFragment extends BaseFragment implements
		View.OnClickListener {
    private View mMainView;
	private ImageView ivBack;
	private TextView tvMedicineMall;
	private TextView tvPurchaseOrder;
	
	private Employee mLoginEmployee;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    DisplayUtils.setStatusBarColor(getActivity(), R.color.colorMain);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mMainView = inflater.inflate(R.layout.fragment_medicine_mall, null);
		// Must run before setListener, because setListener calls setOnClickListener on the views
		// this method finds.
		findView();
		initView();
		setListener();
		initData();
		// The layout was inflated with a null parent, so its root has no layout params; full width
		// and height are set here by hand.
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		mMainView.setLayoutParams(layoutParams);
		back(mMainView);

		return mMainView;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// The view is refreshed only when the fragment becomes visible again, not when it is
		// hidden.
		if (!hidden) {
			initView();
		}
	}

	private void findView() {
		ivBack = mMainView.findViewById(R.id.iv_back);
		tvMedicineMall = mMainView.findViewById(R.id.tvMedicineMall);
		tvPurchaseOrder = mMainView.findViewById(R.id.tvPurchaseOrder);
    }

	private void initData() {
		mLoginEmployee = MedicalApplication.sInstance.getLoginEmployee();
	}

	private void setListener() {
		ivBack.setOnClickListener(this);
		tvMedicineMall.setOnClickListener(this);
		tvPurchaseOrder.setOnClickListener(this);
	}

	private void initView() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				// Closes the whole host activity, not just this fragment.
				getActivity().finish();
				break;
			case R.id.tvPurchaseOrder:
				// The bean built here is what OneFragmentActivity reads under its DATA key. That
				// activity creates the fragment from getFragment() with newInstance, so
				// PurchaseOrderListFragment needs a public no-argument constructor.
				MoreItemBean moreItemBean = MoreItemBeanBuilder.aMoreItemBean().withImgId(R.drawable.medicine_mall_more)
						.withName(getString(R.string.purchase_order)).withFragment(PurchaseOrderListFragment.class).build();
				Intent intent = new Intent(getActivity(), OneFragmentActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable(OneFragmentActivity.DATA, moreItemBean);
				intent.putExtras(bundle);
				startActivity(intent);
		}
	}
}
