/*
 * Classifies a charge item into a treatment kind from its raw type and category numbers, using the
 * codes held by ChargeTypeEnum and ChargeCategoryEnum.
 */
package com.torvodex.yizhida.activity.chargeitem;

/**
 * Robin医疗行为枚举
 */
public enum RobinTreatmentType {
    None(-1),
    DeliveryItem(0), //化验小结送达
    LocalItem(1), //本地化验
    LabItem(2), //化验
    CheckItem(3), //检查
    CureItem(4); //治疗

    private int type;

    RobinTreatmentType(int type) {
        setType(type);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Checks fixed (type, category) pairs in order and returns the first match, else None. Only
     * the Lab category accepts types 4, 1 and 2; Check and Treatment accept only type 1. For
     * example, type 1 with category 2 gives CheckItem, and type 1 with category 8 gives None.
     */
    public static RobinTreatmentType getRobinTreatmentType(int type, int category){
        if (type == ChargeTypeEnum.LabDelivery.getType() && category == ChargeCategoryEnum.Lab.getCategory()){
            return DeliveryItem;
        }else if (type == ChargeTypeEnum.Local.getType() && category == ChargeCategoryEnum.Lab.getCategory()){
            return LocalItem;
        }else if (type == ChargeTypeEnum.LabLocal.getType() && category == ChargeCategoryEnum.Lab.getCategory()){
            return LabItem;
        }else if (type == ChargeTypeEnum.Local.getType() && category == ChargeCategoryEnum.Check.getCategory()){
            return CheckItem;
        }else if (type == ChargeTypeEnum.Local.getType() && category == ChargeCategoryEnum.Treatment.getCategory()){
            return CureItem;
        }else{
            return None;
        }
    }
}
