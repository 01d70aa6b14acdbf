package com.torvodex.yizhida.enumobject;

/**
 * 药品操作的审核/盘点状态 (CheckStatus)，与 WareHosingRecordCheckStatus 的取值一致
 */
public enum CheckStatusEnum {
    Reject(-1), // 被拒
    Prepare(1), // 未盘
    Done(2), // 已盘
    Submitted(4), // 待审核
    Finished(8); // 已通过

    private final int value;

    CheckStatusEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
