/*
 * A key and value string pair, used as RenewalBaseInfo's discount entries.
 */
package com.torvodex.yizhida.renewal.model;

public class RenewDiscountDictionary {
    public String Key;
    public String Value;
}
