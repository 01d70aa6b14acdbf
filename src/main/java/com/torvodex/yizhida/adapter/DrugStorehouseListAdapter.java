/*
 * Labels each WareHourse by its public StorehouseName field, read directly, through
 * NameSelectAdapter's getName hook.
 */
package com.torvodex.yizhida.adapter;

import android.content.Context;

import com.torvodex.yizhida.bean.WareHourse;

/**
 * The storehouse picker of the drug search.
 */
public class DrugStorehouseListAdapter extends NameSelectAdapter<WareHourse> {

    public DrugStorehouseListAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getName(WareHourse item) {
        return item.StorehouseName;
    }
}
