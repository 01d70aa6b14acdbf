/*
 * Holds one package-private specification string with no accessors, so only same-package code
 * reads it.
 */
package com.torvodex.yizhida.bean;

public class MedicineInventory {

    String specification;

}
