/*
 * Binds each follow-up of the caller's list to a row with its dashed date, content and a status
 * label. The status maps to one of three string resources, so a row always shows a label even for
 * an unrecognised status.
 */
package com.torvodex.yizhida.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.Followup;
import com.torvodex.yizhida.databinding.ItemFollowupBinding;
import com.torvodex.yizhida.util.DateUtils;

import java.util.List;

/**
 * The follow-ups of a patient (item_followup rows): date, content and status. The list is held by
 * reference.
 */
public class FollowupAdapter extends BaseAdapter {

    private final List<Followup> mFollowups;
    private final Context mContext;

    public FollowupAdapter(List<Followup> followups, Context context) {
        mFollowups = followups;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mFollowups.size();
    }

    @Override
    public Object getItem(int position) {
        return mFollowups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound; the status label is set on every path below, so no earlier
        // label survives.
        ItemFollowupBinding binding = convertView == null
                ? ItemFollowupBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : ItemFollowupBinding.bind(convertView);
        Followup followup = mFollowups.get(position);
        binding.tvDate.setText(DateUtils.getYearMonthDayWithDash(followup.getFollowupDate()));
        binding.tvFollowupContent.setText(followup.getFollowupContent());
        // Cancel is tested first, so it wins even if isToDoStatus would also accept it. Any other
        // status not counted as to-do, including unknown values, is shown as executed.
        int status = followup.getFollowupStatus();
        if (status == Followup.Cancel) {
            binding.tvFollowupStatus.setText(R.string.follow_up_cancel);
        } else if (Followup.isToDoStatus(status)) {
            binding.tvFollowupStatus.setText(R.string.follow_up_todo);
        } else {
            binding.tvFollowupStatus.setText(R.string.follow_up_executed);
        }
        return binding.getRoot();
    }
}
