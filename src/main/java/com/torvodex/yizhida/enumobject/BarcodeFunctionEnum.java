package com.torvodex.yizhida.enumobject;

/**
 * 扫码界面的用途，经 Intent 的 "barcode_scan_function" 传给 BarcodeScanActivity
 */
public enum BarcodeFunctionEnum {
    WAREHOUSING, // 入库
    CHECKING_INVENTORY, // 盘点
    INVENTORY_BATCH, // 库存批次
    Inventory_Return, // 退货
    ADD_DRUG, // 添加药品
    CREATE_DRUG, // 新建药品
    PAY, // 扫码支付
    BREAKAGE, // 报损
    PRICE_ADJUSTMENT, // 调价
    TREATMENT, // 治疗
    Web, // 网页扫码
    SALE_DRUG_LIST, // 售药列表
    SALE_MEDICINE // 售药
}
