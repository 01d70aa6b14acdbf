/*
 * Shows the logged-in employee's settled billings for one day, with the day's totals and a
 * tappable list. getSettlement fetches the billings for mDate, replaces mBillingList, and fills
 * the summary views. The inner adapter reads that same list to draw rows. The arrow handlers move
 * mDate and fetch again. Tapping a row stores it in selBilling and opens a detail screen by one of
 * two paths. Billing type 5 asks CashViewModel, whose LiveData observer parses the reply and
 * starts SaleRecordDetailActivity. Any other type is fetched with GetOfficeVisitBillingInfo and
 * opens AlreadyPaidActivity.
 */
package com.torvodex.yizhida.activity.settlement;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.AlreadyPaidActivity;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.activity.home.model.BillingCountCashier;
import com.torvodex.yizhida.activity.home.model.CashViewModel;
import com.torvodex.yizhida.activity.saledrug.SaleRecordDetailActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitBillingInfo;
import com.torvodex.yizhida.api.server.clinic.GetPaymentBillingList;
import com.torvodex.yizhida.bean.Billing;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.SaleRecord;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.ResourceUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import org.apache.http.Header;

public class SettlementHistoryActivity extends TitleBarActivity implements View.OnClickListener {
    private TextView tv_date;
    private TextView tv_total_income;
    private TextView tv_actual_amount;
    private TextView tv_settlement_quantity;
    private Button btn_left_arrow;
    private Button btn_right_arrow;
    private ListView lv_settlement;
    private SettlementHistoryAdapter mAdapter;
    /**
     * The day being displayed. It starts at the current time and changes only through the arrow
     * handlers in onClick.
     */
    private Date mDate;
    /**
     * Both the summary code and the adapter read this field. A successful fetch assigns a new list
     * to it instead of filling the old one.
     */
    private ArrayList<Billing> mBillingList = new ArrayList<>();
    /**
     * Formats only the time of day for each row; the day itself is given by mDate.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm");
    /**
     * Maps a billing's trade platform value to the label shown in the pay-type column.
     */
    private HashMap<String, String> mTradePlatformMap;
    private CashViewModel cashViewModel;
    /**
     * The row last tapped. The LiveData observer reads it, so it must be set before
     * getDrugBillingInfo is called.
     */
    private Billing selBilling;

    @Override
    public void initTitleBar(TitleBar titleBar) {
        titleBar.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
        titleBar.setBackgroundColor(R.color.colorMain);
        titleBar.setTitle(getResources().getString(R.string.history_settlement));
    }

    @Override
    public void findView() {
        tv_date = findViewById(R.id.tv_date);
        tv_total_income = findViewById(R.id.tv_total_income);
        tv_actual_amount = findViewById(R.id.tv_actual_amount);
        tv_settlement_quantity = findViewById(R.id.tv_settlement_quantity);
        btn_left_arrow = findViewById(R.id.btn_left_arrow);
        btn_right_arrow = findViewById(R.id.btn_right_arrow);
        lv_settlement = findViewById(R.id.lv_settlement);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initMemberData() {
        mTradePlatformMap = ResourceUtils.getHashMapResource(this, R.array.trade_platform_map);
        mAdapter = new SettlementHistoryAdapter();
        lv_settlement.setAdapter(mAdapter);
        mDate = new Date(System.currentTimeMillis());
        // The first fetch runs before cashViewModel is created. Rows can only be tapped after data
        // arrives, so that is when the view model is first used.
        getSettlement();

        // The key is the activity's simple class name, so get returns the CashViewModel already
        // held under that key in this activity's ViewModelStore.
        cashViewModel = new ViewModelProvider(this).get(this.getClass().getSimpleName(), CashViewModel.class);
        // Runs each time the LiveData delivers a JSON string. It parses the string into
        // BillingCountCashier, copies StorehouseName onto the tapped billing, and sends that
        // billing with the drug sale and charge item lists to the detail screen.
        cashViewModel.getBillingInfoLiveData().observe(this, drugCheckoutResponseJson -> {
            BillingCountCashier billingCountCashier = GsonUtils.getGson().fromJson(drugCheckoutResponseJson, BillingCountCashier.class);
            selBilling.StorehouseName = billingCountCashier.StorehouseName;

            Intent intent = new Intent(getContext(), SaleRecordDetailActivity.class);
            ArrayList<SaleRecord> drugSaleRecords = billingCountCashier.DrugSaleList;
            // Cast to ArrayList so the list can be put as a Serializable extra; a List of another
            // implementation would throw ClassCastException here.
            ArrayList<ChargeItem> orderItemList = (ArrayList<ChargeItem>) billingCountCashier.ChargeItemList;
            intent.putExtra("SALE_RECORD_LIST", drugSaleRecords);
            intent.putExtra("SALE_BILLING", selBilling);
            intent.putExtra("SALE_ITEM_LIST", orderItemList);
            intent.putExtra("settlement_is_already_paid", true);
            startActivity(intent);
        });
    }

    @Override
    public void setListener() {
        lv_settlement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mBillingList directly because the adapter draws rows in the
                // list's order.
                Billing billing = mBillingList.get(position);
                selBilling = billing;
                int billingID = billing.getBillingID();
                // Type 5 is routed through getDrugBillingInfo and the observer above. Every other
                // type takes the office-visit request below.
                if (billing.getBillingType() == 5) {
                    cashViewModel.getDrugBillingInfo(selBilling.getBillingID());
                } else {
                    new GetOfficeVisitBillingInfo(getApplicationContext()).getOfficeVisitBillingInfo(billingID, new RequestCallBack() {
                        @Override
                        public void onStart() {
                            showProgress();
                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onSuccess(ResponseData response) {
                            // On this path progress is hidden in onSuccess and onFailure, because
                            // onFinish is empty.
                            hideProgress();
                            // An abnormal response code only hides the progress; no message is
                            // shown and nothing is opened.
                            if (response.getCode() == ResponseCode.Normal.getValue()) {
                                // The reparsed billing supplies the billing, visit and patient ids
                                // that AlreadyPaidActivity receives.
                                Billing billing = response.getContent(Billing.class);
                                Intent intent = new Intent(getContext(), AlreadyPaidActivity.class);
                                intent.putExtra("key_billing_id", billing.getBillingID());
                                intent.putExtra("ANAMNESIS_APPOINTMENT_VISIT_ID", billing.getVisitID());
                                intent.putExtra("PATIENT_ID", billing.getPatientID());
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                            hideProgress();
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_settlement_history;
    }

    private void getSettlement() {
        // Drops the previous day's rows before the new day's request is sent.
        mBillingList.clear();
        // The request is scoped to the logged-in employee's id and the selected day.
        new GetPaymentBillingList(getApplicationContext()).getPaymentBillingList(MedicalApplication.sInstance.getLoginEmployee().getEmployeeID(), mDate,
                new RequestCallBack() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                        hideProgress();

                    }

                    @Override
                    public void onFinish() {
                        // onFinish also hides the progress, so the hideProgress calls in onSuccess
                        // and onFailure are repeats of it.
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData response) {
                        if (response.getCode() == ResponseCode.Normal.getValue()) {
                            hideProgress();
                            // Replaces the list object; the adapter reads the field on every call,
                            // so it sees the new list after notifyDataSetChanged.
                            mBillingList = response.getContent(new TypeToken<ArrayList<Billing>>() {
                            });
                            // Rows are shown in the reverse of the server's order; for example, a
                            // reply of A, B, C is listed as C, B, A.
                            Collections.reverse(mBillingList);
                            mAdapter.notifyDataSetChanged();
                            String monthDayWithChinese = DateUtils.getMonthDayWithChinese(mDate);
                            tv_date.setText(monthDayWithChinese + " " + getResources().getString(R.string.total_income));
                            tv_settlement_quantity.setText(String.valueOf(mBillingList.size()));
                            // Amounts are integer hundredths of a yuan and are divided by 100f
                            // only for display. For example, real fees of 1250 and 380 add up to
                            // 1630, which is shown as 16.30.
                            int totalAmount = 0;
                            int totalAmountRight = 0;
                            for (Billing billing : mBillingList) {
                                totalAmount += billing.getTotalFeeReal();
                                // Total income sums the real fee, while the actual amount sums the
                                // adjusted fee.
                                totalAmountRight += billing.getTotalFeeAdjust();
                            }
                            tv_total_income.setText(StringUtils.formatCurrency(totalAmount / 100f));
                            tv_actual_amount.setText(StringUtils.formatCurrency(totalAmountRight / 100f));

                            // Builds tomorrow's date. When the shown day's month-day text equals
                            // tomorrow's, the right arrow is hidden, so the user can step forward
                            // at most to tomorrow. Only the month-day text is compared, so the
                            // year plays no part.
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.DAY_OF_YEAR, 1);
                            if (DateUtils.getMonthDayWithChinese(calendar.getTime()).equals(monthDayWithChinese)) {
                                btn_right_arrow.setVisibility(View.INVISIBLE);
                            } else {
                                btn_right_arrow.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left_arrow:
                mDate = DateUtils.previousDate(mDate);
                getSettlement();
                break;
            case R.id.btn_right_arrow:
                mDate = DateUtils.nextDate(mDate);
                getSettlement();
                break;
        }
    }

    /**
     * Has no list of its own. Every method reads the activity's mBillingList, so a reassigned list
     * is used on the next call.
     */
    private class SettlementHistoryAdapter extends BaseAdapter {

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
            // The row position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated and its views are cached in a ViewHolder tag. A recycled row
            // reuses that tag instead of calling findViewById again.
            if (convertView == null) {
                holder = new ViewHolder();
                // With a null parent, the layout_ attributes on the item layout's root are
                // ignored.
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_settlement_history, null);
                holder.tv_time = convertView.findViewById(R.id.tv_time);
                holder.tv_patient_name = convertView.findViewById(R.id.tv_patient_name);
                holder.tv_pay_type = convertView.findViewById(R.id.tv_pay_type);
                holder.tv_actual_fee = convertView.findViewById(R.id.tv_actual_fee);
                holder.tv_strike_through = convertView.findViewById(R.id.tv_strike_through);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Billing billing = mBillingList.get(position);
            holder.tv_time.setText(mSimpleDateFormat.format(billing.getTradeTime()));
            String patientName = billing.getPatientName();
            // A missing or empty patient name is shown as the anonymous label.
            if (TextUtils.isEmpty(patientName)) {
                patientName = getString(R.string.anonymous);
            }
            holder.tv_patient_name.setText(billing.getOPNo() + "." + patientName);
            // A platform value that is not in the map yields null, which the TextView shows as
            // empty text.
            holder.tv_pay_type.setText(mTradePlatformMap.get(billing.getTradePlatform()));
            // Fees are in hundredths of a yuan; for example, 1630 formats as "16.30" followed by
            // the yuan label. %.2f follows the default locale.
            holder.tv_actual_fee.setText(String.format("%.2f", billing.getTotalFeeReal() / 100F) + getResources().getString(R.string.yuan));
            holder.tv_strike_through.setText(String.format("%.2f", billing.getTotalFee() / 100F) + getResources().getString(R.string.yuan));
            // OR-ing the flag keeps the other paint flags. It is set on every bind because rows
            // are recycled.
            holder.tv_strike_through.setPaintFlags(holder.tv_strike_through.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Visibility is set in both branches so a recycled row does not keep the previous
            // row's state. The struck-through amount shows only when the real fee differs from the
            // adjusted fee.
            if (billing.getTotalFeeReal() == billing.getTotalFeeAdjust()) {
                holder.tv_strike_through.setVisibility(View.GONE);
            } else {
                holder.tv_strike_through.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        class ViewHolder {
            TextView tv_time;
            TextView tv_patient_name;
            TextView tv_pay_type;
            TextView tv_actual_fee;
            TextView tv_strike_through;
        }
    }
}
