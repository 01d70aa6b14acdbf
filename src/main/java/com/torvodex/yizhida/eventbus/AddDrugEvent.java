/*
 * Event carrying a drug just added to a prescription.
 */
package com.torvodex.yizhida.eventbus;

import com.torvodex.yizhida.bean.DrugUse;

/**
 * 处方里新加了一味药
 */
public class AddDrugEvent {

    public DrugUse drugUse;

    public AddDrugEvent(DrugUse drugUse) {
        this.drugUse = drugUse;
    }
}
