/*
 * Binds each family member of the caller's list to a row showing photo, name, gender with age,
 * phone and ID card. Recycled rows are rebound, and every field is written on each call so nothing
 * carries over between members.
 */
package com.torvodex.yizhida.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torvodex.yizhida.bean.Familier;
import com.torvodex.yizhida.databinding.ItemFamilyBinding;

import java.util.List;

/**
 * The family members of a patient (item_family rows). The list is held by reference.
 */
public class FamilyAdapter extends BaseAdapter {

    private final List<Familier> mFamiliers;
    private final Context mContext;

    public FamilyAdapter(List<Familier> familiers, Context context) {
        mFamiliers = familiers;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mFamiliers.size();
    }

    @Override
    public Object getItem(int position) {
        return mFamiliers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids do not follow a member after reordering.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuse the recycled row through bind instead of inflating a new one.
        ItemFamilyBinding binding = convertView == null
                ? ItemFamilyBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : ItemFamilyBinding.bind(convertView);
        Familier familier = mFamiliers.get(position);
        binding.head.loadImage(familier.getHeadingURL());
        binding.name.setText(familier.getPatientName());
        // Gender text and age are joined by one space; a gender string "F" and age 30 give "F 30".
        binding.age.setText(familier.getGenderString() + " " + familier.getAge());
        binding.phone.setText(familier.getPhone());
        binding.idCard.setText(familier.getIDCard());
        return binding.getRoot();
    }
}
