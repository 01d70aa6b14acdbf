package com.torvodex.yizhida.adapter;

import android.content.Context;

import com.torvodex.yizhida.bean.Doctor;

/**
 * The doctor picker of the statistics and waiting-room screens.
 */
public class DoctorSimpleAdapter extends NameSelectAdapter<Doctor> {

    public DoctorSimpleAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getName(Doctor item) {
        return item.getDoctorName();
    }
}
