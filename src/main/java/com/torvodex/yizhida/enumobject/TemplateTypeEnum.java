package com.torvodex.yizhida.enumobject;

/**
 * 病历模板类型 (TemplateTypeID)
 */
public enum TemplateTypeEnum {
    ChiefComplaint(1), // 主诉
    PresentIllness(2), // 现病史
    Diagnosis(3), // 诊断
    Examination(4), // 体格检查
    TreatmentPlan(5), // 治疗方案
    EMRRemark(6), // 病历备注
    DoctorAdvice(7), // 医嘱
    Followup(8); // 随访

    private final int value;

    TemplateTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
