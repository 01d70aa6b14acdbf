/*
 * Public fields describing one outbound stock record, plus two helpers that turn OperateType into
 * a Chinese label and a detail suffix built from the name fields.
 */
package com.torvodex.yizhida.api.bean;

import java.util.Date;

public class DrugOperateWarehouse {
    public int AutoID;
    public int OperateType;
    public String ClinicName;
    public String OperatorName;
    public String ToEmployeeName;
    public int TotalFee;
    public Date OperatedTime;
    public String Remark;
    public String StorehouseName;
    public String CreatorStorehouseName;
    public String Provider;
    public String InventoryCount;
    public boolean CanReturn;

    /**
     * Types 8, 9 and 15 map to the return, transfer and allocation labels; every other
     * OperateType, including 0, falls through to the loss write-off label.
     */
    public String getTypeName() {
        if (OperateType == 8) {
            return "退货出库";
        } else if (OperateType == 9) {
            return "调货出库";
        } else if (OperateType == 15) {
            return "调拔出库";
        }

        return "报损出库";
    }

    /**
     * For type 9 with StorehouseName "A", ClinicName "B" and ToEmployeeName "C" this gives " 至
     * A-B-C"; a null field prints as "null", and types other than 8, 9 and 15 give an empty
     * string.
     */
    public String getDetailName() {
        if (OperateType == 8) {
            return String.format(" %s", Provider);
        } else if (OperateType == 9) {
            return String.format(" 至 %s-%s-%s", StorehouseName, ClinicName, ToEmployeeName);
        } else if (OperateType == 15) {
            return String.format(" 从 %s 调拨到 %s ", CreatorStorehouseName, StorehouseName);
        }

        return "";
    }
}
