/*
 * Integer codes for a review-status choice, where ALL (0) stands for every status.
 */
package com.torvodex.yizhida.activity.warehousing.annotation;

public @interface WareHosingRecordCheckStatus {
    /**
     * 审核状态 为全部
     */
    int ALL = 0;
    /**
     * 拒绝
     */
    int REJECTED = -1;

    /**
     * 审核通过
     */
    int AUDITED = 8;
    /**
     * 待审核
     */
    int SUBMITTED = 4;
}
