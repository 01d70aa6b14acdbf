/*
 * Sample mode flag codes. Only individual sampling is defined, as the bit 1.
 */
package com.torvodex.yizhida.enumobject;

/**
 * 标本方式标志位 (ChargeItem.SampleMode)
 */
public enum SampleModeEnum {
    SampleIndividual(1); // 单独采样

    private final int value;

    SampleModeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
