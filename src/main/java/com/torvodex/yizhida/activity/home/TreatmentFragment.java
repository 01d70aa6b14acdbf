/*
 * Shows a clinic's billings in two tabs, pending and closed settlement, and opens the settlement
 * screens from them. Selecting a tab (onSelect) clears the list, records the tab in
 * isSelectClosedSettlement and requests that tab's billings; the response replaces mBillingList
 * and the inner adapter redraws from it. Resume, being shown again and pull-to-refresh all re-run
 * the current tab. On the pending tab a swipe button opens the confirm screen with the billing as
 * JSON. Tapping a row chains three requests (visit info, then patient, then billing detail), each
 * started from the previous success, and ends on the overview screen; the tab flag is read as each
 * response arrives.
 */
package com.torvodex.yizhida.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.PullToRefreshSwipeMenuListView;
import com.handmark.pulltorefresh.library.extras.pinnedsectionlistview.PinnedSectionListView;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenu;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenuCreator;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenuItem;
import com.handmark.pulltorefresh.library.extras.swipemenulistview.SwipeMenuListView;
import com.torvodex.yizhida.MedicalAppliction;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseFragment;
import com.torvodex.yizhida.activity.settlement.SettlementConfirmActivity;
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
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.util.ResourceUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.Tools;
import com.torvodex.yizhida.view.TreatmentRadioView;
import com.socks.library.KLog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own listener for tab selection, the history icon, pull-to-refresh,
 * swipe-menu buttons and row taps; setListener registers all five.
 */
public class TreatmentFragment extends BaseFragment implements TreatmentRadioView.TreatmentSelectListener,
                                                                View.OnClickListener,
                                                                PullToRefreshBase.OnRefreshListener<SwipeMenuListView>,
                                                                SwipeMenuListView.OnMenuItemClickListener,
                                                                AdapterView.OnItemClickListener {
    private View mMainView;
    private ImageView iv_settlement_history;
    private TreatmentRadioView rg_selection;
    private PullToRefreshSwipeMenuListView lv_settlement;
    private RelativeLayout rlt_empty_prompt;
    private TextView tv_no_data_tips;

    private Employee mEmployee;
    private SettlementAdapter mAdapter;

    private ArrayList<Billing> mBillingList = new ArrayList<Billing>();

    /**
     * Loaded in initData from a string-array resource and keyed by each billing's trade platform
     * value; a key with no entry renders as empty text in closed rows.
     */
    private HashMap<String, String> mTradePlatformMap; //已结算时，展示支付平台

    /**
     * Stays 0 when no employee is logged in.
     */
    private int mDoctorId = 0;

    private List<Integer> mOpenItemIndex = new ArrayList<Integer>();

    /**
     * Formats the trade time of closed rows as hours and minutes only.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm");
    /**
     * The current tab, set only by onSelect. It decides the swipe button's visibility, the row
     * layout, which billing-detail request is sent, and whether the overview screen is told the
     * bill is already paid.
     */
    private boolean isSelectClosedSettlement;

    /**
     * The order matters: findView must run first because the later steps use its views, and
     * initData must run before initView because initData creates the adapter that initView
     * attaches.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.fragment_treatment, null);

        findView();

        initData();

        initView();

        setListener();

        return mMainView;
    }

    /**
     * Reloads the current tab on every resume, including the return from the confirm screen
     * started in onMenuItemClick, so a settled bill leaves the pending list.
     */
    @Override
    public void onResume() {
        super.onResume();

        refreshAppiontmentList();
    }

    /**
     * This callback fires on fragment hide/show transactions, which do not trigger onResume, so
     * the list is reloaded here when the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            refreshAppiontmentList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    private void findView() {
        iv_settlement_history = (ImageView) mMainView.findViewById(R.id.iv_settlement_history);
        rg_selection = (TreatmentRadioView) mMainView.findViewById(R.id.rg_selection);

        rlt_empty_prompt = (RelativeLayout) mMainView.findViewById(R.id.rlt_empty_prompt);
        tv_no_data_tips = (TextView) mMainView.findViewById(R.id.tv_no_data_tips);
        // The empty-view text shows the querying message until a response returns an empty list
        // and getOfficeVisitBillingListRequest swaps in a tab-specific message.
        tv_no_data_tips.setText(R.string.query_ing);

        lv_settlement = (PullToRefreshSwipeMenuListView) mMainView.findViewById(R.id.pull_swipeListView);
    }

    private void initView() {
        // The list shows rlt_empty_prompt whenever the adapter reports zero rows, including the
        // moment onSelect clears the list before a request.
        lv_settlement.setEmptyView(rlt_empty_prompt);
        lv_settlement.setAdapter(mAdapter);
        SwipeMenuCreator initSwipeMenuCreator = initSwipeMenuCreator();
        lv_settlement.getRefreshableView().setMenuCreator(initSwipeMenuCreator);
    }

    /**
     * The library calls create for each menu. The first call builds the single settlement button;
     * later calls only switch that button's visibility, so existing menus follow the current tab
     * without being rebuilt.
     */
    private SwipeMenuCreator initSwipeMenuCreator() {
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                if (menu.getMenuItems().size() == 0) {
                    menu.getViewType();

                    // create "settlement" item
                    SwipeMenuItem deleteItem = new SwipeMenuItem(
                            getActivity().getApplicationContext());

                    // set title
                    deleteItem.setTitle(R.string.settlement);
                    deleteItem.setBackground(R.drawable.selector_btn_bg_settlement);
                    deleteItem.setTitleSize(17);
                    deleteItem.setTitleColor(Color.WHITE);
                    // The 120 dp button width is converted to pixels for this device.
                    deleteItem.setWidth(Tools.dip2px(getActivity(), 120.0F));
                    // Closed bills cannot be settled again, so the button is hidden on the closed
                    // tab.
                    if (isSelectClosedSettlement) {
                        deleteItem.setVisable(false);
                    } else {
                        deleteItem.setVisable(true);
                    }
                    // add to menu

                    menu.addMenuItem(deleteItem);
                } else {
                    // Looks up the existing item by action 0; if none is found, the menu is left
                    // unchanged.
                    SwipeMenuItem menuItemBayAction = menu.getMenuItemBayAction(0);
                    if (menuItemBayAction == null) {
                        return;
                    }

                    if (isSelectClosedSettlement) {
                        menuItemBayAction.setVisable(false);
                    } else {
                        menuItemBayAction.setVisable(true);
                    }
                }

            }
        };
        return swipeMenuCreator;
    }

    /**
     * Clears the rows at once so the previous tab's data never shows while the request runs. Index
     * 0 is pending and 1 is closed; any other index still clears the list but sends no request.
     */
    @Override
    public void onSelect(int index) {
        mBillingList.clear();
        mAdapter.notifyDataSetChanged();
        switch (index) {
            case 0: //待结算
                isSelectClosedSettlement = false;
                getOfficeVisitBillingListRequest(GetOfficeVisitBillingList.SettlementStats.PENDING_SETTLEMENT);
                break;
            case 1: //已结算
                isSelectClosedSettlement = true;
                getOfficeVisitBillingListRequest(GetOfficeVisitBillingList.SettlementStats.CLOSED_SETTLEMENT);
                break;
        }
    }

    private void setListener() {
        iv_settlement_history.setOnClickListener(this);
        rg_selection.setTreatmentSelectListener(this);
        lv_settlement.setOnRefreshListener(this);
        lv_settlement.getRefreshableView().setOnMenuItemClickListener(this);
        lv_settlement.getRefreshableView().setOnItemClickListener(this);
    }

    private void initData() {
        // Reads the logged-in employee from the application object; without one, mDoctorId keeps
        // 0.
        MedicalAppliction medicalAppliction = (MedicalAppliction) getActivity().getApplication();
        mEmployee = medicalAppliction.getLoginEmployee();

        mTradePlatformMap = ResourceUtils.getHashMapResource(getActivity(),
                R.array.trade_platform_map);

        if (mEmployee != null) {
            mDoctorId = mEmployee.getEmployeeID();
        }

        // The adapter reads mBillingList on each call, so replacing that list in a response needs
        // only notifyDataSetChanged.
        mAdapter = new SettlementAdapter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_settlement_history: //去结算历史界面
                Intent intent = new Intent(getActivity(), SettlementHistoryActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * 刷新结算列表
     */
    public void refreshAppiontmentList() {
        // Re-runs whichever tab the radio view currently reports.
        onSelect(rg_selection.getCurrentSelect());
    }

    @Override
    public void onRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
        // Reloads the current tab; the request callbacks call onRefreshComplete to end the pull
        // animation on success or failure.
        onSelect(rg_selection.getCurrentSelect());
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

        KLog.e("position : " + position);
        // position is the real position of data
        SwipeMenuItem item = menu.getMenuItem(index);
        // Indexes mBillingList directly, unlike onItemClick, which subtracts 1 for the header.
        Billing billing = mBillingList.get(position);
        String billingJson = new Gson().toJson(billing);
        // Only an item whose action is 0 opens the confirm screen; taps on any other item do
        // nothing.
        if (item.getAction() == 0) {
            Intent intent = new Intent(getActivity(), SettlementConfirmActivity.class);
            intent.putExtra("cashier_billing_detail", billingJson);

            String tradePlatform = MedicalAppliction.sInstance.getClinic().getTradePlatform();
            // Comparing from the literal keeps this false, not a crash, when the clinic has no
            // trade platform.
            if("Cash".equals(tradePlatform)) {
                intent.putExtra("settlement_by_cash", true);
            }

            // Request code 0. Returning from that screen triggers onResume, which reloads the
            // list.
            startActivityForResult(intent, 0);
        }

        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        // the list has a pull-to-refresh header, so item positions start at 1
        final Billing billing = mBillingList.get(position - 1);
        // The visit is fetched by the billing's OPID, the first of three chained requests.
        final int opid = billing.getOPID();
        GetOfficeVisitInfo getOfficeVisitInfo = new GetOfficeVisitInfo(getActivity());
        getOfficeVisitInfo.getOfficeVisitInfo(opid, new RequestCallBack() {
            @Override
            public void onStart() {
                // The progress indicator stays up through the whole chain and is hidden only by
                // the final billing request, or by this request's failure.
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {

                    try {
                        JSONObject officeVisitJsonObject = new JSONObject(responseData.getContent());

                        // These two values are unused, but getInt throws JSONException when a key
                        // is missing or not an int, so an incomplete visit stops the chain in the
                        // catch below.
                        officeVisitJsonObject.getInt("ClinicID");
                        officeVisitJsonObject.getInt("DoctorID");
                        int patientID = officeVisitJsonObject.getInt("PatientID");
                        int visitID = officeVisitJsonObject.getInt("VisitID");

                        // The raw visit JSON is passed along unchanged and later becomes an extra
                        // on the overview screen.
                        getPatientRequest(billing.getBillingID(), patientID, visitID, responseData.getContent());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }

    /**
     * Second step of the row-tap chain: fetches the patient by ID, parses it into a Patient bean
     * on a normal response code, and passes it on with the billing ID, visit ID and visit JSON.
     */
    private void getPatientRequest(final int billingId, int patientId, final int visitId, final String officeVisitInfoString) {
        GetPatient getPatient = new GetPatient(getActivity());
        getPatient.getPatient(patientId, new RequestCallBack() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {

                    Patient patient = responseData.getContent(Patient.class);

                    getOfficeVisitBillingRequest(billingId, visitId, patient, officeVisitInfoString);
                }
            }
        });
    }

    /**
     * Last step: closed bills are fetched by billing ID, pending ones by visit ID. Either
     * response's content goes to the overview screen, and both paths hide the progress indicator
     * on failure and on finish.
     */
    private void getOfficeVisitBillingRequest(int billingId, final int visitId, final Patient patient, final String officeVisitInfoString) {
        if (isSelectClosedSettlement) {
            GetOfficeVisitBillingInfo getOfficeVisitBillingInfo = new GetOfficeVisitBillingInfo(getActivity());
            getOfficeVisitBillingInfo.getOfficeVisitBillingInfo(billingId, new RequestCallBack() {

                @Override
                public void onStart() {

                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      String responseString, Throwable throwable) {
                    hideProgress();
                }

                @Override
                public void onFinish() {
                    hideProgress();
                }

                @Override
                public void onSuccess(ResponseData responseData) {
                    if (responseData.getCode() == ResponseCode.Normal.getValue()) {

                        toSettlementOverviewActivity(patient, officeVisitInfoString, responseData.getContent());
                    }
                }
            });
        } else {
            GetOfficeVisitBilling getOfficeVisitBilling = new GetOfficeVisitBilling(getActivity());
            getOfficeVisitBilling.getOfficeVisitBilling(visitId, new RequestCallBack() {

                @Override
                public void onStart() {

                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      String responseString, Throwable throwable) {
                    hideProgress();
                }

                @Override
                public void onFinish() {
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
     * Carries the billing detail and visit info as JSON strings and the patient as an object
     * extra; on the closed tab it also sets the already-paid flag.
     */
    private void toSettlementOverviewActivity(Patient patient, String officeVisitInfoString, String billingDetailJson) {
        Intent intent = new Intent(getActivity(), SettlementOverviewActivity.class);
        intent.putExtra("cashier_billing_detail", billingDetailJson);
        intent.putExtra("CASHIER_OFFICE_VISIT_INFO", officeVisitInfoString);
        intent.putExtra("cashier_patient", patient);
        if (isSelectClosedSettlement) {
            intent.putExtra("settlement_is_already_paid", true);
        }
        startActivity(intent);
    }

    /**
     * Requests the billings for the given settlement state and passes the current time as the
     * date. Progress and the pull-to-refresh spinner are cleared in both onFailure and onFinish.
     */
    private void getOfficeVisitBillingListRequest(final GetOfficeVisitBillingList.SettlementStats settlementStats) {
        GetOfficeVisitBillingList getBillingList = new GetOfficeVisitBillingList(getActivity());
        getBillingList.getOfficeVisitBillingList(new Date(System
                .currentTimeMillis()), settlementStats, new RequestCallBack() {

            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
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

                    // The anonymous TypeToken subclass keeps the generic type ArrayList<Billing>
                    // so the response content can be parsed into a typed list.
                    mBillingList = responseData.getContent(new TypeToken<ArrayList<Billing>>() {
                    });

                    // An empty result shows the tab's own no-data message; the default branch
                    // leaves the text unchanged.
                    if (mBillingList.size() == 0) {
                        switch (settlementStats) {
                            case PENDING_SETTLEMENT:
                                tv_no_data_tips.setText(R.string.no_pending_settlement_data);
                                break;
                            case CLOSED_SETTLEMENT:
                                tv_no_data_tips.setText(R.string.no_close_settlement_data);
                                break;
                            default:
                                break;
                        }
                    }

                    // Every returned billing is given billing type 3 before the rows are drawn.
                    for (Billing billing : mBillingList) {
                        billing.setBillingType(3);
                    }

                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Rows map one-to-one onto mBillingList; no row is ever pinned, even though the list supports
     * pinned sections.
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
            // The row position doubles as its ID, so IDs are not stable across reloads.
            return position;
        }

        /**
         * 判断是否固顶，此列表没有固顶项
         *
         * @param position 位置
         * @return 是否固顶
         */
        @Override
        public boolean isItemViewTypePinned(int position) {
            return false;
        }

        /**
         * Reuses recycled row views through the ViewHolder stored in their tag, so findViewById
         * runs only when a row is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_cashier_list, null);
                holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
                holder.tv_patient_name = (TextView) convertView.findViewById(R.id.tv_patient_name);
                holder.tv_patient_info = (TextView) convertView.findViewById(R.id.tv_patient_info);
                holder.tv_actual_fee = (TextView) convertView.findViewById(R.id.tv_actual_fee);
                holder.tv_strike_through = (TextView) convertView.findViewById(R.id.tv_strike_through);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Billing billing = mBillingList.get(position);

            // The pattern pads to at least four digits and always shows the decimal point, so an
            // OPNo of 7 shows as "0007.".
            DecimalFormat df = new DecimalFormat("0000.");
            holder.tv_number.setText(df.format(billing.getOPNo()));

            holder.tv_patient_name.setText(billing.getPatientName());

            // Closed rows show trade time and platform, the real fee in orange, and the adjusted
            // fee struck through.
            if(isSelectClosedSettlement) {
                String tradePlatform = mTradePlatformMap.get(billing.getTradePlatform());
                if(tradePlatform == null) {
                    tradePlatform = "";
                }
                holder.tv_patient_info.setText(mSimpleDateFormat.format(billing.getTradeTime()) + " " + tradePlatform);

                holder.tv_actual_fee.setTextColor(getResources().getColor(R.color.color_ff6a15));
                // Fees are stored in hundredths: a TotalFeeReal of 12345 shows as "123.45"
                // followed by the yuan string.
                holder.tv_actual_fee.setText(String.format("%.2f", billing.getTotalFeeReal() / 100f) + getResources().getString(R.string.yuan));

                holder.tv_strike_through.setText(String.format("%.2f", billing.getTotalFeeAdjust() / 100f) + getResources().getString(R.string.yuan));
                holder.tv_strike_through.setPaintFlags(holder.tv_strike_through.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);

                // When the real and adjusted fees match, there is no discount to show. INVISIBLE,
                // not GONE, keeps the row layout from shifting.
                if(billing.getTotalFeeReal() == billing.getTotalFeeAdjust()) {
                    holder.tv_strike_through.setVisibility(View.INVISIBLE);
                } else {
                    holder.tv_strike_through.setVisibility(View.VISIBLE);
                }
            } else {
                // Pending rows show the patient's age and gender instead of trade details.
                holder.tv_patient_info.setText(StringUtils.getAge(billing.getPatientDOB()) + "  "
                        + StringUtils.getPatientGenderStr(billing.getPatientGender()));

                // Shows the adjusted fee less the real fee: an adjusted 15000 and a real 5000 give
                // "100.00". If the real fee is larger, the result is negative.
                float fee = (billing.getTotalFeeAdjust() - billing.getTotalFeeReal()) / 100f;
                holder.tv_actual_fee.setText(String.format("%.2f", fee) + getResources().getString(R.string.yuan));


                // A negative amount is drawn in blue, zero or positive in orange.
                if (fee < 0) {
                    holder.tv_actual_fee.setTextColor(getResources().getColor(R.color.color_206ef0));
                } else {
                    holder.tv_actual_fee.setTextColor(getResources().getColor(R.color.color_ff6a15));
                }

                holder.tv_strike_through.setText(String.format("%.2f", billing.getTotalFeeAdjust() / 100f) + getResources().getString(R.string.yuan));
                holder.tv_strike_through.setPaintFlags(holder.tv_strike_through.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The struck-through adjusted fee appears only once a real fee is non-zero.
                if(billing.getTotalFeeReal() == 0) {
                    holder.tv_strike_through.setVisibility(View.INVISIBLE);
                } else {
                    holder.tv_strike_through.setVisibility(View.VISIBLE);
                }
            }


            return convertView;
        }

        /**
         * Holds the five text views of one inflated row. It is set as the row's tag so recycled
         * rows skip the view lookups.
         */
        class ViewHolder {
            TextView tv_number;
            TextView tv_patient_name;
            TextView tv_patient_info;

            TextView tv_actual_fee;
            TextView tv_strike_through;
        }
    }
}
