/*
 * One doctor's billing totals for a clinic, kept as public fields with getters and ordered so that
 * a sort puts the highest TotalFee first.
 */
package com.torvodex.yizhida.bean;

import java.io.Serializable;

/**
 * 按医生统计的收费；按收入由高到低排序
 */
public class BillingCount implements Serializable, Comparable<BillingCount> {

    public int ClinicID;
    public int DoctorID;
    public String DoctorName;
    public int Gender;
    public int PhotoSID;
    public int Count;
    public int TotalFee;

    public int getClinicID() {
        return ClinicID;
    }

    public int getDoctorID() {
        return DoctorID;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public int getGender() {
        return Gender;
    }

    public int getPhotoSID() {
        return PhotoSID;
    }

    public int getCount() {
        return Count;
    }

    public int getTotalFee() {
        return TotalFee;
    }

    @Override
    public int compareTo(BillingCount another) {
        // The arguments are swapped to give descending order: TotalFee 500 against 300 gives
        // Integer.compare(300, 500) = -1, so the 500 row sorts first.
        return Integer.compare(another.TotalFee, TotalFee);
    }
}
