/*
 * Defines the numeric charge item category codes (0, 1, 2, 3, 8) that RobinTreatmentType compares
 * against when it classifies an item.
 */
package com.torvodex.yizhida.activity.chargeitem;

/**
 * 收费项目类别
 */
public enum ChargeCategoryEnum {
    ALL(0), //所有
    Treatment(1), //诊疗
    Check(2), //检查
    Lab(3), //化验
    Set(8); //套餐

    private int category;

    ChargeCategoryEnum(int category) {
        setCategory(category);
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

}
