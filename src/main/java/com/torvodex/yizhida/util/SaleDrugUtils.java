/*
 * Formats a sale record's unit price in yuan, followed by the drug's unit name.
 */
package com.torvodex.yizhida.util;

import android.content.Context;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.SaleRecord;

/**
 * 售药相关的小工具。
 */
public class SaleDrugUtils {

    /** 显示售药记录的单价和售卖单位，如 "12.50元/盒"（单位类型 1 为大单位，2 为小单位） */
    public static void setSalePriceAndUnit(Context context, TextView textView, Drug drug, SaleRecord record) {
        // Only unit type 1 picks the big unit; any other value uses the small unit. The price is
        // taken as cents and converted by centToYuan.
        String unit = record.getSaleUnitType() == 1 ? drug.getUnitGeneric() : drug.getUnitSmall();
        textView.setText(StringUtils.centToYuan(record.getSalePrice()) + context.getString(R.string.yuan) + "/" + unit);
    }
}
