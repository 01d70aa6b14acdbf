/*
 * Event describing one drug changed in a prescription. It holds the new and old drug use and
 * whether the change came from the prescription list, and exposes the first two through getters.
 */
package com.torvodex.yizhida.eventbus;

import com.torvodex.yizhida.bean.DrugUse;

/**
 * 处方里一味药改了；删除时 oldDrugUse 可为空
 */
public class DrugUseChangeEvent {

    private DrugUse newDrugUse;
    private DrugUse oldDrugUse;
    private boolean fromPrescriptionList;

    public DrugUseChangeEvent(DrugUse newDrugUse, DrugUse oldDrugUse, boolean fromPrescriptionList) {
        this.newDrugUse = newDrugUse;
        this.oldDrugUse = oldDrugUse;
        this.fromPrescriptionList = fromPrescriptionList;
    }

    public DrugUse getNewDrugUse() {
        return newDrugUse;
    }

    public DrugUse getOldDrugUse() {
        return oldDrugUse;
    }
}
