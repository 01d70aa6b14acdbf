package com.torvodex.yizhida.enumobject;

/**
 * 诊所资质类型 (ClinicCertification.CertificationtType)
 */
public enum ClinicCertificationTypeEnum {
    BusinessLicense(1), // 营业执照
    Medical(2), // 医疗机构执业许可证
    PurchaserIDCard(3), // 采购人身份证
    PurchaserAuthorize(4), // 采购委托书
    ReceiverAuthorize(5), // 收货委托书
    DrugQuality(6), // 质量保证协议
    SaleContract(7); // 购销合同

    private final int value;

    ClinicCertificationTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The type of a CertificationtType value, or null for a value that names no type.
     */
    public static ClinicCertificationTypeEnum valueOf(int value) {
        for (ClinicCertificationTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
