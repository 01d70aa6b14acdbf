/*
 * Holds a name and type pair plus a selection flag; sel starts false.
 */
package com.torvodex.yizhida.activity.inventory_batch.model;

public class ShipmentToType {
    public String type;
    public String name;
    public boolean sel;

    /**
     * The arguments come name first, then type, the reverse of the field order.
     */
    public ShipmentToType(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
