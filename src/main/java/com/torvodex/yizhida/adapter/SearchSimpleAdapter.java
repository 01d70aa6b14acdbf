/*
 * Binds patients into item_search_simple rows through SimpleAdapter. SimpleAdapter inflates each
 * row once and stores its binding in the holder, and then calls bindData on every bind to fill in
 * name, sex, age and phone.
 */
package com.torvodex.yizhida.adapter;

import android.content.Context;
import android.view.View;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.databinding.ItemSearchSimpleBinding;

/**
 * The short rows of the patient search: name, sex, age and phone.
 */
public class SearchSimpleAdapter extends SimpleAdapter<Patient> {

    public SearchSimpleAdapter(Context context) {
        super(context, ViewHolder.class);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_search_simple;
    }

    @Override
    protected void initHolder(BaseViewHolder holder, View convertView) {
        ((ViewHolder) holder).binding = ItemSearchSimpleBinding.bind(convertView);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, View convertView) {
        ItemSearchSimpleBinding binding = ((ViewHolder) holder).binding;
        Patient patient = getItem(position);
        binding.name.setText(patient.getPatientName());
        binding.sex.setText(patient.getGenderStr());
        // The age is turned into text first; an int passed straight to setText would be read as a
        // string resource ID.
        binding.age.setText(String.valueOf(patient.getAge()));
        binding.phone.setText(patient.getPhone());
    }

    /**
     * It is static and has an implicit no-arg constructor, which SimpleAdapter.newHolder needs in
     * order to create it by reflection.
     */
    static class ViewHolder extends BaseViewHolder {
        ItemSearchSimpleBinding binding;
    }
}
