/*
 * Callback for a list row click, handing over the tapped DrugInfo.
 */
package com.torvodex.yizhida.activity.medicinemall.adapter;

import com.torvodex.yizhida.bean.DrugInfo;

public interface ViewContract {
    void onItemClick(DrugInfo drugInfo);
}
