/*
 * A shared map behind synchronized accessors holds objects by key, while isOversize decides when
 * to use it by measuring a Bundle's parcelled size.
 */
package com.torvodex.yizhida.util;

import android.os.Bundle;
import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

/**
 * 在页面之间传递放不进 Intent 的大数据：发起方按键存入，目标页面按键取出。
 */
public class DataHolder {

    /** Intent 的数据超过这个字节数就改由 DataHolder 传递（Binder 事务上限约 1MB） */
    private static final int MAX_INTENT_DATA_SIZE = 500 * 1024;

    private static final DataHolder sInstance = new DataHolder();

    private final Map<String, Object> mData = new HashMap<>();

    private DataHolder() {
    }

    public static DataHolder getInstance() {
        return sInstance;
    }

    /**
     * A repeated key replaces the earlier object.
     */
    public synchronized void setData(String key, Object data) {
        mData.put(key, data);
    }

    public synchronized Object getData(String key) {
        return mData.get(key);
    }

    /** bundle 序列化后是否太大，不能放进 Intent */
    public static boolean isOversize(Bundle bundle) {
        // Parcel.obtain takes a parcel from a pool; recycle in finally returns it even when
        // writing throws.
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
            // Over 512000 bytes counts as oversize; exactly 500 KB does not.
            return parcel.dataSize() > MAX_INTENT_DATA_SIZE;
        } finally {
            parcel.recycle();
        }
    }
}
