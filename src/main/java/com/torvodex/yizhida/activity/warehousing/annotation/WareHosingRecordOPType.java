package com.torvodex.yizhida.activity.warehousing.annotation;

/**
 * Picker kinds. NONE (-1) means no picker is chosen.
 */
public @interface WareHosingRecordOPType {


    /**
     * 选择类型门店
     */
    int STORE = 0;



    /**
     * 选择 操作类型
     */
    int TYPE = 2;

    /**
     * 选择 供应商
     */
    int PROVIDER = 1;


    /**
     * 选择 审核状态
     */
    int STATUS = 3;

    /**
     * 保持状态 都不选
     */
    int NONE = -1;

}
