package com.torvodex.yizhida.api.base;

/**
 * 服务器返回的 Code. 各值为位标志 (My2LifecycleHandler 用 BitUtils.hasBit 判断),
 * AppCustom0 及以上的 Code 带有给用户看的 Message.
 */
public enum ResponseCode {
    /**
     * 没有对应枚举值的 Code
     */
    Unknown(-1),
    Normal(0),
    InvalidDevice(1 << 7),
    /**
     * token 失效, BaseRequest 收到后回到登录页
     */
    InvalidToken(1 << 8),
    NewNotify(1 << 9),
    AppCustom0(1 << 12),
    AppCustom1(1 << 13),
    AppCustom2(1 << 14),
    AppCustom3(1 << 15),
    AppCustom4(1 << 16),
    AppCustom5(1 << 17),
    AppCustom6(1 << 18),
    AppCustom7(1 << 19),
    /**
     * 1048576: 如账号已过期 (LoginViewModel)
     */
    AppCustom8(1 << 20),
    /**
     * 需要更新版本
     */
    AppCustom9(1 << 21);

    private int value;

    ResponseCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ResponseCode valueOf(int value) {
        for (ResponseCode code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return Unknown;
    }
}
