/*
 * Defines the numeric charge item type codes; RobinTreatmentType matches a raw type number against
 * these by equality, together with a category.
 */
package com.torvodex.yizhida.activity.chargeitem;

/**
 * 收费项目类型
 */
public enum ChargeTypeEnum {
    None(0), //空
    Local(1), //本地
    LabLocal(2), //化验
    LabDelivery(4), //化验小结送达
    SetMeal(8);//项目套餐

    private int type;

    ChargeTypeEnum(int type) {
        setType(type);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
