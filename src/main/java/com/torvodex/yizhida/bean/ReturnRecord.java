/*
 * Holds a sale ID, a float quantity that can be fractional and an int price, all set through
 * setters; the class is Java-serializable.
 */
package com.torvodex.yizhida.bean;

import java.io.Serializable;

/**
 * 退药明细
 */
public class ReturnRecord implements Serializable {

    public int SaleID;
    public float SaleQuantity;
    public int SalePrice;

    public void setSaleID(int saleID) {
        SaleID = saleID;
    }

    public void setSaleQuantity(float saleQuantity) {
        SaleQuantity = saleQuantity;
    }

    public void setSalePrice(int salePrice) {
        SalePrice = salePrice;
    }
}
