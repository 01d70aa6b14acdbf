/*
 * Plain data holder for one charge item category row, with public fields that are read and written
 * directly and a constructor that fills every field except the selection flag.
 */
package com.torvodex.yizhida.activity.chargeitem.model;

/**
 * for charge item category
 */

public class ChargeItemCategory {

    public int CategoryID;
    public int ClinicID;
    public int ChargeCategory;
    public String CategoryName;
    public int CategorySort;
    public int CountCharge;
    public String ChargeCategoryName;
    /**
     * Neither constructor sets this, so it starts false.
     */
    public boolean isSel;

    public ChargeItemCategory(){}

    public ChargeItemCategory(int categoryID, int clinicID, int chargeCategory, String categoryName,
                              int categorySort, int countCharge, String chargeCategoryName) {

        CategoryID = categoryID;
        ClinicID = clinicID;
        ChargeCategory = chargeCategory;
        CategoryName = categoryName;
        CategorySort = categorySort;
        CountCharge = countCharge;
        ChargeCategoryName = chargeCategoryName;
    }
}
