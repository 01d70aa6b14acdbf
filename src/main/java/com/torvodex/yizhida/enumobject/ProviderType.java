/*
 * Gives each service provider category its numeric code, from 1 to 3.
 */
package com.torvodex.yizhida.enumobject;

/**
 * 服务商类型
 */
public enum ProviderType {
    ProductEnvironment(1), // 医药商城
    DiskSizeWarningConfig(2), // 磁盘空间预警
    LabCompany(3); // 检验公司

    private final int value;

    ProviderType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
