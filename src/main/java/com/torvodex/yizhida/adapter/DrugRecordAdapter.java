/*
 * Binds each DrugsRecord of the caller's list to a list row, reusing recycled rows by rebinding
 * them. Changes the caller makes to the list appear after the adapter is notified.
 */
package com.torvodex.yizhida.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torvodex.yizhida.bean.DrugsRecord;
import com.torvodex.yizhida.databinding.ItemDrugsRecordBinding;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;

import java.util.List;

/**
 * A patient's pharmacy bills (item_drugs_record rows): date, number, patient, seller and amount.
 * The list is held by reference.
 */
public class DrugRecordAdapter extends BaseAdapter {

    private final List<DrugsRecord> mRecords;
    private final Context mContext;

    public DrugRecordAdapter(List<DrugsRecord> records, Context context) {
        mRecords = records;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mRecords.size();
    }

    @Override
    public Object getItem(int position) {
        return mRecords.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a record if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound rather than inflated again, and every field is overwritten
        // below so no text from a previous record survives.
        ItemDrugsRecordBinding binding = convertView == null
                ? ItemDrugsRecordBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : ItemDrugsRecordBinding.bind(convertView);
        DrugsRecord record = mRecords.get(position);
        // A trade time is formatted as a dashed date and time; without one, the creation time is
        // shown as stored.
        binding.tvDate.setText(record.getTradeTime() != null
                ? DateUtils.getYearMonthDayHourMinuteWithDash(record.getTradeTime()) : record.getCreatedTime());
        binding.tvNum.setText(record.getBillingNo());
        binding.tvPatientName.setText(record.getPatientName());
        binding.tvSeller.setText(record.getCashierName());
        // The real total goes through centToYuan and the 元 suffix is appended; its formatting
        // comes from that helper.
        binding.tvFee.setText(StringUtils.centToYuan(record.getTotalFeeReal()) + "元");
        return binding.getRoot();
    }
}
