/*
 * Stores each clinic's fee items in the local database and reads them back per clinic, through the
 * shared LocalDatabase singleton.
 */
package com.torvodex.yizhida.db.dao;

import android.content.Context;

import com.torvodex.yizhida.bean.Fee;

import java.util.List;

/**
 * 本机保存的各诊所收费项目(费用设置里勾选显示的那些)
 */
public class FeeDao {

    /**
     * Created once on the first getInstance call and reused after that.
     */
    private static FeeDao instance;
    private final LocalDatabase database;

    private FeeDao(Context context) {
        database = LocalDatabase.getInstance(context);
    }

    public static synchronized FeeDao getInstance(Context context) {
        if (instance == null) {
            instance = new FeeDao(context);
        }
        return instance;
    }

    /**
     * Appends one row per fee under that fee's own clinic ID and never replaces rows. Saving a
     * list again duplicates it unless the clinic's rows are deleted first.
     */
    public void saveFees(List<Fee> fees) {
        for (Fee fee : fees) {
            database.insert(LocalDatabase.TABLE_FEE, fee.getClinicID(), fee);
        }
    }

    public List<Fee> getFeesByClinicID(int clinicID) {
        return database.query(LocalDatabase.TABLE_FEE, clinicID, Fee.class);
    }

    public void deleteAllFeesByClinicID(int clinicID) {
        database.delete(LocalDatabase.TABLE_FEE, clinicID);
    }
}
