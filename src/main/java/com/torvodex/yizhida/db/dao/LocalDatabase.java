/*
 * Keeps fee items and symptom templates on the device as JSON text, one object per row, in two
 * tables of the same shape. Callers pass an optional clinic ID that filters query and delete, with
 * null meaning the whole table. Gson turns objects into the Data column on insert and back into
 * the requested class on query.
 */
package com.torvodex.yizhida.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 本机保存的收费项目和症状模板。每行存一个对象的 JSON，另存诊所 ID 以便按诊所取用。
 */
class LocalDatabase extends SQLiteOpenHelper {

    /**
     * Table names are joined straight into the CREATE statement in onCreate, so they must stay
     * valid SQL identifiers.
     */
    static final String TABLE_FEE = "Fee";
    static final String TABLE_SYMPTOM = "Symptom";

    private static LocalDatabase instance;
    private final Gson gson = new Gson();

    private LocalDatabase(Context context) {
        super(context, "local_data.db", null, 1);
    }

    static synchronized LocalDatabase getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context, not the caller's, stops the lifelong singleton from
            // holding an activity.
            instance = new LocalDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both tables get the same three columns, so the helper methods below serve either table.
        for (String table : new String[]{TABLE_FEE, TABLE_SYMPTOM}) {
            db.execSQL("CREATE TABLE " + table
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT, ClinicID INTEGER, Data TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    void insert(String table, int clinicID, Object item) {
        ContentValues values = new ContentValues();
        values.put("ClinicID", clinicID);
        values.put("Data", gson.toJson(item));
        getWritableDatabase().insert(table, null, values);
    }

    /**
     * The rows of a table in the order they were saved; clinicID null takes every clinic's rows.
     */
    <T> List<T> query(String table, Integer clinicID, Class<T> type) {
        List<T> list = new ArrayList<>();
        // Only the Data column is selected, so column 0 below is the JSON. Ordering by the
        // AUTOINCREMENT id returns rows in the order they were inserted. Try-with-resources closes
        // the cursor even when parsing fails.
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{"Data"},
                clinicID == null ? null : "ClinicID = ?",
                clinicID == null ? null : new String[]{String.valueOf(clinicID)},
                null, null, "id")) {
            while (cursor.moveToNext()) {
                list.add(gson.fromJson(cursor.getString(0), type));
            }
        }
        return list;
    }

    void delete(String table, Integer clinicID) {
        // A null clinicID passes a null where clause, which deletes every row of the table.
        getWritableDatabase().delete(table, clinicID == null ? null : "ClinicID = ?",
                clinicID == null ? null : new String[]{String.valueOf(clinicID)});
    }
}
