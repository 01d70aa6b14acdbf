/*
 * Event pairing a drug with the charge item the server returned for its usage group.
 */
package com.torvodex.yizhida.eventbus;

import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.DrugUse;

/**
 * 按用法分组收费的项目到了：drug 是触发它的药，newItem 是服务器给的收费项目
 */
public class DrugTakeGroupEvent {

    public DrugUse drug;
    public ChargeItem newItem;

    public DrugTakeGroupEvent(DrugUse drug, ChargeItem newItem) {
        this.drug = drug;
        this.newItem = newItem;
    }
}
