/*
 * Shows the cashier's list of today's billings, split into a pending view and a settled view, and
 * routes a tapped or swiped row to the next screen. onResume, onHiddenChanged and pull-to-refresh
 * all call onSelect with the current radio choice; onSelect clears the list and requests billings
 * for the current date with the matching status. Drug-sale rows (billing type 5) go through
 * CashViewModel, whose LiveData observer opens the next screen. Other rows chain visit info, then
 * patient, then billing requests, ending in SettlementOverviewActivity. The
 * isSelectClosedSettlement flag and seBilling are set before these async steps and read again in
 * their callbacks.
 */
package com.torvodex.yizhida.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.PullToRefreshSwipeMenuListView;
import com.handmark.pulltorefresh.library.extras.pinnedsectionlistview.PinnedSectionListView;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenu;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenuCreator;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenuItem;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenuListView;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.AlreadyPaidActivity;
import com.torvodex.yizhida.activity.base.BaseFragment;
import com.torvodex.yizhida.activity.home.model.BillingCountCashier;
import com.torvodex.yizhida.activity.home.model.CashInfo;
import com.torvodex.yizhida.activity.home.model.CashViewModel;
import com.torvodex.yizhida.activity.saledrug.SaleDrugSettlementMethodActivity;
import com.torvodex.yizhida.activity.saledrug.SaleRecordDetailActivity;
import com.torvodex.yizhida.activity.settlement.SettlementHistoryActivity;
import com.torvodex.yizhida.activity.settlement.SettlementOverviewActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitBilling;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitBillingInfo;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitBillingList;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitInfo;
import com.torvodex.yizhida.api.server.clinic.GetPatient;
import com.torvodex.yizhida.bean.Billing;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.bean.SaleRecord;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.DrugCalcUtil;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.ResourceUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.Tools;
import com.torvodex.yizhida.util.VipFeeHelper;
import com.torvodex.yizhida.view.CashierRadioView;
import com.socks.library.KLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for the radio selector, the history button, pull-to-refresh, swipe-menu
 * clicks and row clicks, so all UI events land on the methods below.
 */
public class CashierFragment extends BaseFragment
		implements CashierRadioView.CashierSelectListener,
		View.OnClickListener, PullToRefreshBase.OnRefreshListener<SwipeMenuListView>,SwipeMenuListView.OnMenuItemClickListener, AdapterView.OnItemClickListener {

	private View mMainView;
	private ImageView iv_settlement_history;

	private CashierRadioView rg_selection;
	/**
	 * True while the settled view is chosen; onSelect sets it, and getView, the swipe-menu creator
	 * and every async callback read it when they run.
	 */
	private boolean isSelectClosedSettlement;
	private RelativeLayout rlt_empty_prompt;

	private TextView tv_no_data_tips;
	/**
	 * onSelect clears this list, and a successful list response replaces it with a new list
	 * object; the adapter reads the field on every call, so it always shows the current list.
	 */
	private ArrayList<Billing> mBillingList = new ArrayList<>();
	private Employee mEmployee;
	/**
	 * Stays 0 when the application has no logged-in employee.
	 */
	private int mDoctorId = 0;
	private PullToRefreshSwipeMenuListView lv_settlement;
	private SettlementAdapter mAdapter;
	/**
	 * Maps a billing's trade-platform key to the label shown in settled rows; getView shows an
	 * empty label for a key that is not in the map.
	 */
	private HashMap<String, String> mTradePlatformMap;
	private List<Integer> mOpenItemIndex = new ArrayList<Integer>();
	/**
	 * Formats a settled billing's trade time as hours and minutes, for example 14:05.
	 */
	private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm");

	private CashViewModel cashViewModel;
	/**
	 * Billing whose details the view-model request fetches; it must be set before handlerBuyDrug,
	 * because the LiveData observer copies the storehouse name into it and passes it on.
	 */
	private Billing seBilling;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayUtils.setStatusBarColor(getActivity(), R.color.colorMain);
	}


	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The steps run in a fixed order: findView needs mMainView, initData creates mAdapter
		// before initView hands it to the list, and listeners are attached only once the views
		// exist.
		mMainView = inflater.inflate(R.layout.fragment_cashier, null);
		findView();
		initData();
		initView();
		setListener();
		back(mMainView);
		initViewModel();
		return mMainView;
	}

	private void initViewModel(){
		cashViewModel = new ViewModelProvider(this).get(CashViewModel.class);
		// Runs each time the view model posts a drug billing result, which is a JSON string parsed
		// into BillingCountCashier.
		cashViewModel.getBillingInfoLiveData().observe(getViewLifecycleOwner(), result->{
			BillingCountCashier model = GsonUtils.getGson().fromJson(result, BillingCountCashier.class);
			// The flag is read when the result arrives, so switching tabs while the request is in
			// flight changes which screen opens.
			if (isSelectClosedSettlement) {
				Intent intent = new Intent(requireContext(), SaleRecordDetailActivity.class);
				ArrayList<SaleRecord> list = model.DrugSaleList;
				ArrayList<ChargeItem> chargeItemList = (ArrayList<ChargeItem>) model.ChargeItemList;
				seBilling.StorehouseName = model.StorehouseName;
				intent.putExtra("settlement_is_already_paid", true);
				intent.putExtra("SALE_RECORD_LIST", list);
				intent.putExtra("SALE_BILLING", seBilling);
				intent.putExtra("SALE_ITEM_LIST", chargeItemList);
				startActivityForResult(intent, 0);
			} else {
				Intent intent = new Intent(getContext(), SaleDrugSettlementMethodActivity.class);
				intent.putParcelableArrayListExtra("sale_drug_list", model.DrugSaleList);
				intent.putParcelableArrayListExtra("SALE_ITEM_LIST", (ArrayList<ChargeItem>) model.ChargeItemList);
				intent.putExtra("cashier_billing_detail", result);
				intent.putExtra("cashier_patient", model.Patient);
				startActivityForResult(intent, 36);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, so returning from a settlement screen shows the updated list.
		refreshAppiontmentList();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Reloads only when the fragment becomes visible again; hiding it triggers no request.
		if (!hidden) {
			refreshAppiontmentList();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	private void findView() {
		iv_settlement_history =  mMainView.findViewById(R.id.iv_settlement_history);
		rg_selection =  mMainView.findViewById(R.id.rg_selection);
		rlt_empty_prompt =  mMainView.findViewById(R.id.rlt_empty_prompt);
		tv_no_data_tips =  mMainView.findViewById(R.id.tv_no_data_tips);
		// Shows the querying text in the empty view until the first list response sets a no-data
		// message.
		tv_no_data_tips.setText(R.string.query_ing);
		lv_settlement =  mMainView.findViewById(R.id.pull_swipeListView);
	}

	private void initView() {
		// While mBillingList is empty the list shows rlt_empty_prompt, whose text is set in
		// findView and in the list response.
		lv_settlement.setEmptyView(rlt_empty_prompt);
			lv_settlement.setAdapter(mAdapter);
		SwipeMenuCreator swipeMenuCreator = initSwipeMenuCreator();
		lv_settlement.getRefreshableView().setMenuCreator(swipeMenuCreator);
	}

	/**
	 * Builds the single swipe action, a 120dp settlement button shown only in the pending view.
	 */
	private SwipeMenuCreator initSwipeMenuCreator() {
		return new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// A new menu gets its button here; a reused menu goes to the else branch, which
				// only updates the button's visibility so that it matches the current tab.
				if (menu.getMenuItems().size() == 0) {
					menu.getViewType();
					// create "open" item
					SwipeMenuItem allOpenItem = new SwipeMenuItem(getActivity().getApplicationContext());
					allOpenItem.setTitle(R.string.settlement);
					allOpenItem.setBackground(R.drawable.selector_btn_bg_settlement);
					allOpenItem.setTitleSize(17);
					allOpenItem.setTitleColor(Color.WHITE);
					allOpenItem.setWidth(Tools.dip2px(getActivity(), 120.0F));
					if (isSelectClosedSettlement) {
						allOpenItem.setVisable(false);
					} else {
						allOpenItem.setVisable(true);
					}
					menu.addMenuItem(allOpenItem);
				} else {
					// Looks up the existing button by action 0 and does nothing if the menu has
					// none.
					SwipeMenuItem allOpenItem = menu.getMenuItemBayAction(0);
					if (allOpenItem == null)
						return;
					if (isSelectClosedSettlement) {
						allOpenItem.setVisable(false);
					} else {
						allOpenItem.setVisable(true);
					}
				}

			}
		};
	}

	@Override
	public void onSelect(int selectedCode) {
		// Clears and redraws the list before the request starts, so rows from the other tab never
		// stay on screen during loading.
		mBillingList.clear();
		mAdapter.notifyDataSetChanged();
		switch (selectedCode) {
			// Code 0 is the pending tab and code 1 the settled tab; any other code only clears the
			// list and sends no request.
			case 0:
				isSelectClosedSettlement = false;
				getOfficeVisitBillingListRequest(GetOfficeVisitBillingList.SettlementStats.PENDING_SETTLEMENT);
				break;
			case 1:
				isSelectClosedSettlement = true;
				getOfficeVisitBillingListRequest(GetOfficeVisitBillingList.SettlementStats.CLOSED_SETTLEMENT);
			default:
				break;
		}
	}


	private void setListener() {
		iv_settlement_history.setOnClickListener(this);

		rg_selection.setCashierSelectListener(this);
		lv_settlement.setOnRefreshListener(this);
		lv_settlement.getRefreshableView().setOnMenuItemClickListener(this);
		lv_settlement.getRefreshableView().setOnItemClickListener(this);
	}

	private void initData() {
		// Reads the logged-in employee from the application object; this cast requires the host
		// activity's application to be MedicalApplication.
		mEmployee = ((MedicalApplication) getActivity().getApplication()).getLoginEmployee();
		mTradePlatformMap = ResourceUtils.getHashMapResource(getActivity(), R.array.trade_platform_map);
		if (mEmployee != null) {
			mDoctorId = mEmployee.getEmployeeID();
		}
		mAdapter = new SettlementAdapter();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_settlement_history:
				Intent intent = new Intent(getActivity(), SettlementHistoryActivity.class);
				getActivity().startActivity(intent);
				break;
			default:
				break;
		}
	}


	public void refreshAppiontmentList() {
		// Reloads whichever tab the selector currently shows.
		onSelect(rg_selection.getCurrentSelect());
	}


	@Override
	public void onRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
		onSelect(rg_selection.getCurrentSelect());
	}

	@Override
	public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
		KLog.e("position : " + position);
		SwipeMenuItem item = menu.getMenuItem(index);
		final Billing billing = mBillingList.get(position);

		switch (item.getAction()) {// 事件处理
		case 0: {
			// Drug-sale billings skip the visit lookup and load their details through the view
			// model.
			if (billing.getBillingType() == 5){
				seBilling = billing;
				handlerBuyDrug();
			}else {
				// Other billings first fetch the visit info by OPID; its PatientID and VisitID
				// drive the patient and billing requests that follow.
				new GetOfficeVisitInfo(getActivity()).getOfficeVisitInfo(billing.getOPID(), new RequestCallBack() {

					@Override
					public void onStart() {
						showProgress();
					}



					@Override
					public void onSuccess(ResponseData responseData) {
						if (responseData.getCode() == ResponseCode.Normal.getValue()) {
							try {
								JSONObject jo = new JSONObject(responseData.getContent());
								// Both keys must be present; a missing key throws JSONException,
								// which is only logged, and the chain stops there.
								int patientID = jo.getInt("PatientID");
								int visitID = jo.getInt("VisitID");
								getPatientRequest(billing.getBillingID(), patientID, visitID, responseData.getContent());
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
						hideProgress();
					}

					@Override
					public void onFinish() {

					}
				});
			}

			break;
		}
		}
		return false;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Subtracts one from the list position to get the mBillingList index, so the row at
		// position 1 shows the first billing.
		Billing billing = mBillingList.get(position-1);
		seBilling = billing;
		final int opid = billing.getOPID();
		if (billing.getBillingType() == 5) {
			handlerBuyDrug();
		} else {
			// Settled non-drug rows open the paid-record screen directly, with the billing and
			// visit IDs, and skip the request chain.
			if (isSelectClosedSettlement) {
				Intent intent = new Intent(getContext(), AlreadyPaidActivity.class);
				intent.putExtra("key_billing_id", billing.getBillingID());
				intent.putExtra("ANAMNESIS_APPOINTMENT_VISIT_ID", billing.getVisitID());
				startActivity(intent);
			} else {
				// Pending non-drug rows follow the same visit-info, patient, billing chain as the
				// swipe button.
				new GetOfficeVisitInfo(getActivity()).getOfficeVisitInfo(opid, new RequestCallBack() {
					@Override
					public void onStart() {
						showProgress();
					}

					@Override
					public void onFinish() {

					}

					@Override
					public void onSuccess(ResponseData responseData) {
						if (responseData.getCode() == ResponseCode.Normal.getValue()) {
							try {
								JSONObject jo = new JSONObject(responseData.getContent());
								int patientID = jo.getInt("PatientID");
								int visitID = jo.getInt("VisitID");
								getPatientRequest(billing.getBillingID(), patientID, visitID, responseData.getContent());
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
						hideProgress();
					}

				});
			}
		}
	}

	private void handlerBuyDrug(){
		// Shows progress, then asks the view model for the drug billing of seBilling; the observer
		// in initViewModel handles the result.
		showProgress();
		if (isSelectClosedSettlement){
			cashViewModel.getDrugBillingInfo(seBilling.getBillingID());
		}else {
			cashViewModel.getDrugBillingInfo(seBilling.getBillingID());
		}
	}

	// 获取病人信息
	private void getPatientRequest(final int billingID, final int patientID, final int visitID,
			final String officeVisitInfoString) {
		// Second step of the chain; on a normal response it parses the patient and passes it on
		// with the IDs and the raw visit-info JSON.
		new GetPatient(getActivity()).getPatient(patientID, new RequestCallBack() {

			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(ResponseData responseData) {
				if (responseData.getCode() == ResponseCode.Normal.getValue()) {
					Patient patient = responseData.getContent(Patient.class);
					getOfficeVisitBillingRequest(billingID, visitID, patient, officeVisitInfoString);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {

			}

			@Override
			public void onFinish() {

			}

		});
	}

	// 获取Billing信息：已结算按billingID，未结算按visitID
	private void getOfficeVisitBillingRequest(final int billingID, final int visitID, final Patient patient,
			final String officeVisitInfoString) {
		// Caches the patient's VIP info in VipFeeHelper by patient ID; onDestroy clears this
		// cache.
		if (patient.VIPInfo != null) {
			VipFeeHelper.INSTANCE.putVipInfo(patient.getPatientID(), patient.VIPInfo);
		}
		if (isSelectClosedSettlement) {
			KLog.e("isSelectClosedSettlement:" + isSelectClosedSettlement + ",已结算订单调用GetOfficeVisitBillingInfo接口");
			new GetOfficeVisitBillingInfo(getActivity()).getOfficeVisitBillingInfo(billingID, new RequestCallBack() {
				@Override
				public void onStart() {
				}

				@Override
				public void onSuccess(ResponseData responseData) {
					if (responseData.getCode() == ResponseCode.Normal.getValue()) {
						toSettlementOverviewActivity(patient, officeVisitInfoString, responseData.getContent());
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
					hideProgress();
				}

				@Override
				public void onFinish() {
					// The progress shown when the chain started is hidden here, on finish or on
					// failure, in both branches.
					hideProgress();
				}
			});

		} else {
			KLog.e("isSelectClosedSettlement:" + isSelectClosedSettlement + ",未结算订单调用GetOfficeVisitBilling接口");
			new GetOfficeVisitBilling(getActivity()).getOfficeVisitBilling(visitID, new RequestCallBack() {

				@Override
				public void onStart() {
				}

				@Override
				public void onFinish() {
					hideProgress();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
					hideProgress();
				}

				@Override
				public void onSuccess(ResponseData responseData) {
					if (responseData.getCode() == ResponseCode.Normal.getValue()) {
						toSettlementOverviewActivity(patient, officeVisitInfoString, responseData.getContent());
					}
				}

			});
		}

	}

	/**
	 * Last step of the non-drug chain: stores the visit info in DrugCalcUtil and passes the
	 * billing detail, visit info and patient to the overview screen.
	 */
	private void toSettlementOverviewActivity(Patient patient, String officeVisitInfoString, String content) {
		Intent intent = new Intent(getActivity(), SettlementOverviewActivity.class);
		DrugCalcUtil.setVisitInfo(officeVisitInfoString);
		intent.putExtra("cashier_billing_detail", content);
		intent.putExtra("CASHIER_OFFICE_VISIT_INFO", officeVisitInfoString);
		intent.putExtra("cashier_patient", patient);
		intent.putExtra("isFromCash", true);

		// Only the settled tab marks the overview as already paid; pending billings open without
		// this extra.
		if (isSelectClosedSettlement) {
			intent.putExtra("settlement_is_already_paid", true);
		}
		startActivity(intent);
	}

	private void getOfficeVisitBillingListRequest(final GetOfficeVisitBillingList.SettlementStats settlementStats) {
		// Requests billings dated at the current moment with the given status; the progress
		// indicator and the pull-to-refresh spinner are closed on both failure and finish.
		new GetOfficeVisitBillingList(getActivity()).getOfficeVisitBillingList(new Date(System.currentTimeMillis()),
				settlementStats, new RequestCallBack() {

					@Override
					public void onStart() {
						showProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
						hideProgress();
						lv_settlement.onRefreshComplete();
					}

					@Override
					public void onFinish() {
						hideProgress();
						lv_settlement.onRefreshComplete();
					}

					@Override
					public void onSuccess(ResponseData responseData) {
						if (responseData.getCode() == ResponseCode.Normal.getValue()) {
							// The settled response gives payments and visit billings as two lists;
							// each payment takes its OPID and VisitID from the visit billing at
							// the same index, so OVBillingList needs at least as many entries as
							// PaymentList.
							if (settlementStats == GetOfficeVisitBillingList.SettlementStats.CLOSED_SETTLEMENT) {
								CashInfo cashInfo = responseData.getContent(CashInfo.class);
								for (int i = 0; i < cashInfo.PaymentList.size(); i++) {
									cashInfo.PaymentList.get(i).setOPID(cashInfo.OVBillingList.get(i).getOPID());
									cashInfo.PaymentList.get(i).setVisitID(cashInfo.OVBillingList.get(i).getVisitID());
								}
								mBillingList = cashInfo.PaymentList;
							} else {
								mBillingList = responseData.getContent(new TypeToken<ArrayList<Billing>>() {
								});
							}

							// An empty result sets a status-specific message in the empty view; a
							// non-empty settled list is sorted by Billing's own ordering before
							// display.
							if (mBillingList.size() == 0) {
								switch (settlementStats) {
								case PENDING_SETTLEMENT: {
									tv_no_data_tips.setText(R.string.no_pending_settlement_data);
									break;
								}
								case CLOSED_SETTLEMENT: {
									tv_no_data_tips.setText(R.string.no_close_settlement_data);
									break;
								}
								}
							} else {
								if (settlementStats == GetOfficeVisitBillingList.SettlementStats.CLOSED_SETTLEMENT) {
									Collections.sort(mBillingList);
								}
							}
							mAdapter.notifyDataSetChanged();
						}
					}
				});
	}

	@Override
	public void onDestroy() {
		VipFeeHelper.INSTANCE.clear();
		super.onDestroy();
	}


	/**
	 * Shows each billing as its number, patient name, info line and fee pair; amounts are in
	 * cents, converted with StringUtils.centToYuan, and a struck-through original fee is shown
	 * only when it differs from the amount charged.
	 */
	private class SettlementAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

		@Override
		public int getCount() {
			return mBillingList.size();
		}

		@Override
		public Object getItem(int position) {
			return mBillingList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_cashier_list, null);
				holder.tv_number = convertView.findViewById(R.id.tv_number);
				holder.tv_patient_name= convertView.findViewById(R.id.tv_patient_name);
				holder.tv_patient_info = convertView.findViewById(R.id.tv_patient_info);
				// Each holder field is bound to the view whose ID carries the other field's name,
				// so tv_strike_through refers to the tv_actual_fee view and the reverse.
				holder.tv_strike_through =  convertView.findViewById(R.id.tv_actual_fee);
				holder.tv_actual_fee =  convertView.findViewById(R.id.tv_strike_through);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			Billing Billings = mBillingList.get(position);

			// Shows the OP number unless the billing has an OPNoName, and either is followed by a
			// dot.
			if (TextUtils.isEmpty(Billings.OPNoName)) {
				holder.tv_number.setText(String.format("%s.", Billings.getOPNo()));
			} else {
				holder.tv_number.setText(String.format("%s.", Billings.OPNoName));
			}
			holder.tv_patient_name.setText(Billings.getPatientName());
			// Settled rows show trade time plus platform label; pending rows show fields taken
			// from ContentAttached.
			if (isSelectClosedSettlement) {
				String value = mTradePlatformMap.get(Billings.getTradePlatform());
				if (value == null) {
					value = "";
				}
				holder.tv_patient_info.setText(mSimpleDateFormat.format(Billings.getTradeTime()) + " " +  value);

				// Used only to test whether the two fees differ; for example TotalFee 1500 and
				// TotalFeeReal 1200 give 3.0, so the original fee stays visible.
				float borrowingFee = (float) (Billings.getTotalFee() - Billings.getTotalFeeReal()) / 100;
				String tradeType = holder.tv_number.getText().toString();
				int borrowingColor = getResources().getColor(R.color.color_206ef0);
				// A real fee of zero or more gets one color, and a negative one, such as a refund,
				// gets the other.
				if (Billings.getTotalFeeReal() >= 0) {
					borrowingColor = getResources().getColor(R.color.color_ff6a15);
				}
				holder.tv_actual_fee.setTextColor(borrowingColor);
				// Rows whose number label reads 购药. show TotalFeeReal struck through, hidden when
				// it equals TotalFeePart, and TotalFeePart as the charged amount; this branch
				// returns early.
				if (tradeType.equals("购药.")){
					holder.tv_strike_through.setText(
							StringUtils.centToYuan(Billings.getTotalFeeReal()) + getResources().getString(R.string.yuan));
					if (Billings.TotalFeePart == Billings.getTotalFeeReal()) {
						holder.tv_strike_through.setVisibility(View.INVISIBLE);
					} else {
						holder.tv_strike_through.setVisibility(View.VISIBLE);
					}
					holder.tv_actual_fee
							.setText(StringUtils.centToYuan(Billings.TotalFeePart) + getResources().getString(R.string.yuan));
					holder.tv_strike_through.setPaintFlags(holder.tv_strike_through.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					return convertView;
				}
				holder.tv_actual_fee
						.setText(StringUtils.centToYuan(Billings.TotalFeePart) + getResources().getString(R.string.yuan));
				holder.tv_strike_through.setText(
						StringUtils.centToYuan(Billings.getTotalFee()) + getResources().getString(R.string.yuan));
				holder.tv_strike_through.setPaintFlags(holder.tv_strike_through.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				if (borrowingFee == 0) {
					holder.tv_strike_through.setVisibility(View.INVISIBLE);
				} else {
					holder.tv_strike_through.setVisibility(View.VISIBLE);
				}
			} else {
				// ContentAttached must split on the pipe into exactly four fields, and the third
				// and fourth are shown; any other count leaves the info line empty.
				String[] strings = Billings.ContentAttached.split("\\|");
				if (strings.length == 4) {
					holder.tv_patient_info.setText(String.format("%s %s", strings[2], strings[3]));
				} else {
					holder.tv_patient_info.setText("");
				}

				// For billing type 3 the shown amount is TotalFee plus TotalDiscount plus
				// TotalFeeOnSale, for example 1000 + (-200) + 0 = 800, and no struck-through fee
				// is shown.
				if (Billings.getBillingType() == 3){
					int total = Billings.getTotalFee() + Billings.TotalDiscount + Billings.getTotalFeeOnSale();
					holder.tv_strike_through.setVisibility(View.INVISIBLE);
					holder.tv_actual_fee.setText(StringUtils.addYuanUnit(total));

					if(total < 0){
						holder.tv_actual_fee.setTextColor(getResources().getColor(R.color.color_206ef0));
					}else {
						holder.tv_actual_fee.setTextColor(getResources().getColor(R.color.color_ff6a15));
					}
				}else {
					// As in the settled branch, this value only decides whether the original
					// TotalFee appears beside the real fee.
					float borrowingFee = (float) (Billings.getTotalFee() - Billings.getTotalFeeReal()) / 100;
					holder.tv_actual_fee.setText(
							StringUtils.centToYuan(Billings.getTotalFeeReal()) + getResources().getString(R.string.yuan));
					holder.tv_strike_through.setText(StringUtils.centToYuan(Billings.getTotalFee()));
					if (borrowingFee == 0) {
						holder.tv_strike_through.setVisibility(View.INVISIBLE);
					} else {
						holder.tv_strike_through.setVisibility(View.VISIBLE);
					}
					int borrowingColor = getResources().getColor(R.color.color_206ef0);
					if (Billings.getTotalFeeReal() >= 0) {
						borrowingColor = getResources().getColor(R.color.color_ff6a15);
					}
					holder.tv_actual_fee.setTextColor(borrowingColor);
				}

				// Sets strike-through on every pending row; it shows only where the view is
				// visible.
				holder.tv_strike_through
						.setPaintFlags(holder.tv_strike_through.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			}

			return convertView;
		}

		/**
		 * No row type is pinned, so the list never shows a pinned section header.
		 */
		public boolean isItemViewTypePinned(int viewType) {
			return false;
		}
		class ViewHolder {
			TextView tv_number;
			TextView tv_patient_name;
			TextView tv_patient_info;
			TextView tv_strike_through;
			TextView tv_actual_fee;
		}

	}
}
