/*
 * Shows billing records as list rows, each with a time, billing number, cashier, patient, price
 * and return status. The constructor keeps the caller's list, so getCount and getView read
 * whatever that list holds when the list view asks. The search flag given at construction decides
 * whether the first text view shows the time or the billing number. On the first use of a row,
 * getView inflates it and caches its views in a ViewHolder tag. Recycled rows reuse that holder.
 */
package com.torvodex.yizhida.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.Billing;
import com.torvodex.yizhida.enumobject.BillingStatusEnum;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;

import java.util.ArrayList;

public class SaleBillingAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<Billing> mRecordArrayList;

    /**
     * Fixed for this adapter's life. When true, rows lead with the billing number and show the
     * created time; when false, they lead with the trade time.
     */
    private boolean mIsSearchFunction;

    public SaleBillingAdapter(Context context,ArrayList<Billing> recordArrayList,boolean isSearchFunction) {
        this.mContext = context;
        this.mRecordArrayList = recordArrayList;
        this.mIsSearchFunction = isSearchFunction;
    }

    @Override
    public int getCount() {
        return mRecordArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A non-null convertView is a recycled row that already carries its ViewHolder tag, so it
        // skips the inflate and lookups.
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sale_drug_record,null);
            viewHolder.tv_date = convertView.findViewById(R.id.tv_date);
            viewHolder.tv_billing_no = convertView.findViewById(R.id.tv_billing_no);
			viewHolder.tvPatientName = convertView.findViewById(R.id.tvPatientName);
            viewHolder.tv_price = convertView.findViewById(R.id.tv_price);
            viewHolder.tv_billing_status = convertView.findViewById(R.id.tv_billing_status);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }

        Billing billing = mRecordArrayList.get(position);
        // Search rows format getCreatedTime, while normal rows format getTradeTime. In both, the
        // cashier name follows after three spaces.
        if (mIsSearchFunction){
            viewHolder.tv_date.setText(billing.getBillingNo());
            viewHolder.tv_billing_no.setText(DateUtils.getYearMonthDayHourMinuteWithDash(billing.getCreatedTime()) + "   " + billing.getCashierName());
        }else{
            viewHolder.tv_date.setText(DateUtils.getYearMonthDayHourMinuteWithDash(billing.getTradeTime()));
            viewHolder.tv_billing_no.setText(billing.getBillingNo() + "   " + billing.getCashierName());
        }
		// An empty patient name shows the anonymous string and drops the phone. Otherwise the row
		// shows name/phone.
		String patientName = TextUtils.isEmpty(billing.getPatientName()) ? mContext.getString(R.string.anonymous) : billing.getPatientName() + "/" + billing.getPatientPhone();
		viewHolder.tvPatientName.setText(patientName);
        // The fee is divided by 100 as a float before the unit is added. For example, 1250 becomes
        // "12.5", and 1200 becomes "12.0".
        viewHolder.tv_price.setText(StringUtils.addYuanUnit(String.valueOf(billing.getTotalFeeReal()/100.0f)));
        String status = null;
        switch (BillingStatusEnum.valueOf(billing.getBillingStatus())){
            case NONE:
            case Todo:
            case Executed:
                status = "";
                break;
            case Cancel:
                status = mContext.getResources().getString(R.string.already_return);
                break;
            case CANCEL_PARTIAL:
                status = mContext.getResources().getString(R.string.partial_return);
                break;
        }
        // Visibility is set in both branches because a recycled row may still show a status from
        // its previous billing.
        if (!StringUtils.isEmpty(status)){
            viewHolder.tv_billing_status.setVisibility(View.VISIBLE);
            viewHolder.tv_billing_status.setText(status);
        }else{
            viewHolder.tv_billing_status.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder{
        TextView tv_date;
        TextView tv_billing_no;
		TextView tvPatientName;
        TextView tv_price;
        TextView tv_billing_status;
    }
}
