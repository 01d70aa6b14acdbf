package com.torvodex.yizhida.enumobject;

/**
 * 药品大类 (TypeID)
 */
public enum DrugTypeEnum {
    WesternDrug(1), // 西药
    ChinesePatentDrug(2), // 中成药
    ChineseDrug(3), // 中药
    ConsumableItem(4), // 耗材
    HealthFood(5), // 保健品
    InspectionItem(6); // 检查项目

    private final int value;

    DrugTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The type of a TypeID, or null for a TypeID that names no type.
     */
    public static DrugTypeEnum fromInt(int value) {
        for (DrugTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
