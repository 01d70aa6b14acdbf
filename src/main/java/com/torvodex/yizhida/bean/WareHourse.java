/*
 * Describes a storehouse by name and id, with a stock count and a selection flag. The two-argument
 * constructor leaves StoreCount at zero and isSel false.
 */
package com.torvodex.yizhida.bean;

public class WareHourse {
    public boolean isSel;
    public String StorehouseName;
    public String StorehouseID;
    public int StoreCount;

    public WareHourse(String name, String id){
        StorehouseName = name;
        StorehouseID = id;
    }

    public WareHourse(String name, String id, int count) {
        StorehouseName = name;
        StorehouseID = id;
        StoreCount = count;
    }
}
