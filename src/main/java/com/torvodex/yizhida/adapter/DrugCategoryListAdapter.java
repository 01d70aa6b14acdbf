/*
 * Only the row label is chosen here: each category bean is shown by its category name through
 * NameSelectAdapter's getName hook.
 */
package com.torvodex.yizhida.adapter;

import android.content.Context;

import com.torvodex.yizhida.bean.DrugCategoryListBean;

/**
 * The dosage-form picker of the drug search.
 */
public class DrugCategoryListAdapter extends NameSelectAdapter<DrugCategoryListBean> {

    public DrugCategoryListAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getName(DrugCategoryListBean item) {
        return item.getCategoryName();
    }
}
