/*
 * Event with three public fields: the drug type and charge ID identify the item, and isChecked
 * tells whether it is now checked.
 */
package com.torvodex.yizhida.eventbus;

import com.torvodex.yizhida.enumobject.DrugTypeEnum;

/**
 * 模板里勾选或取消一个项目
 */
public class TemplateItemEvent {

    public DrugTypeEnum type;
    public int chargeID;
    public boolean isChecked;

    public TemplateItemEvent(DrugTypeEnum type, int chargeID, boolean isChecked) {
        this.type = type;
        this.chargeID = chargeID;
        this.isChecked = isChecked;
    }
}
