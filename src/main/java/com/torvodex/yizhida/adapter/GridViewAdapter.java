/*
 * Shows each string of the caller's list as one textview_simple cell of a grid. The list is held
 * by reference, so changes to it show once the adapter is notified. Recycled cells are rebound and
 * their text overwritten.
 */
package com.torvodex.yizhida.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torvodex.yizhida.databinding.TextviewSimpleBinding;

import java.util.List;

/**
 * A grid of words (textview_simple cells), such as the drug types of the sale screen's menu.
 */
public class GridViewAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mList;

    public GridViewAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position is the id; the strings carry no ids of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextviewSimpleBinding binding = convertView == null
                ? TextviewSimpleBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : TextviewSimpleBinding.bind(convertView);
        // Only text1 is set; the cell's look comes from its layout.
        binding.text1.setText(mList.get(position));
        return binding.getRoot();
    }
}
