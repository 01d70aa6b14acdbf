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
    /**
     * 1048576: 例如账号已过期
     */
    AppCustom0(1 << 20),
    AppCustom1(1 << 21),
    AppCustom2(1 << 22),
    AppCustom3(1 << 23),
    AppCustom4(1 << 24),
    AppCustom5(1 << 25),
    AppCustom6(1 << 26),
    AppCustom7(1 << 27),
    AppCustom8(1 << 28),
    /**
     * 需要更新版本
     */
    AppCustom9(1 << 29);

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
