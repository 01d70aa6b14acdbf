/*
 * Saves, lists and clears symptom templates through the shared LocalDatabase. The templates are
 * not kept per clinic: every row is written under clinic ID 0 and read back regardless of clinic.
 */
package com.torvodex.yizhida.db.dao;

import android.content.Context;

import com.torvodex.yizhida.bean.Symptom;
import com.torvodex.yizhida.db.dao.inter.ISymptom;

import java.util.List;

/**
 * 本机保存的症状模板
 */
public class SymptomDao implements ISymptom {

    private static SymptomDao instance;
    private final LocalDatabase database;

    private SymptomDao(Context context) {
        database = LocalDatabase.getInstance(context);
    }

    public static synchronized SymptomDao getInstance(Context context) {
        if (instance == null) {
            instance = new SymptomDao(context);
        }
        return instance;
    }

    @Override
    public void saveSymptoms(List<Symptom> symptomList) {
        for (Symptom symptom : symptomList) {
            // Clinic ID 0 is a fixed value here. Reads pass null, so they never filter on it.
            database.insert(LocalDatabase.TABLE_SYMPTOM, 0, symptom);
        }
    }

    @Override
    public List<Symptom> getSymptoms() {
        // Null reads every row of the symptom table in insertion order.
        return database.query(LocalDatabase.TABLE_SYMPTOM, null, Symptom.class);
    }

    @Override
    public void deleteAll() {
        // Null as the clinic ID clears the whole symptom table.
        database.delete(LocalDatabase.TABLE_SYMPTOM, null);
    }
}
