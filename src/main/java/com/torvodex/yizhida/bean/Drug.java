/*
 * A drug's catalogue data together with, in stock screens, the figures of one stock batch, passed
 * between Android components as a Parcel. InventoryQuantity and CheckQuantity count small units,
 * and UnitConvert gives the number of small units per package. quantityText, getCheckBigCount,
 * getBigQuantity and getRealSalePriceByUnit all convert through UnitConvert, and each skips the
 * conversion when UnitConvert is not positive. The unit-type ints choose the package unit for 1
 * and the small unit for any other value. compareTo orders batches by expiry, so a sort lists the
 * earliest-expiring batch first.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;

/**
 * 药品；在入库、出库、盘点、批次列表里也带着一条库存(批次)的数量和价格。单位类型 1 为包装单位(UnitGeneric)，2 为最小单位(UnitSmall)；价格以分计
 */
public class Drug implements Parcelable, Comparable<Drug> {

    public int DrugID;
    public int ClinicID;
    public String DrugName;
    public String DrugName2;
    public String PinyinCode;
    public String WubiCode;
    public String Barcode;
    public String ApprovalNo;
    public String StandardCode;
    public String NHCode;
    public String Manufacturer;
    public String Specification;
    public String DosageForm;
    public int TypeID;
    public int TypeIDSmall;
    public String DrugCategory;
    public String UnitGeneric;
    public String UnitSmall;
    /**
     * Small units per package, used as the divisor or multiplier in every conversion below.
     * quantityText does not split when this is 1 or less, and the other conversions skip it when
     * it is 0 or less.
     */
    public int UnitConvert;
    public float Dosage;
    public String DosageUnit;
    public float DosageSingle;
    public String DosageSingleUnit;
    public String TakeType;
    public String TakeTypeName;
    public String Frequency;
    public int OVPrice;
    public int OVUnitType;
    /**
     * Price in fen for the unit named by SaleUnitType; getRealSalePriceByUnit converts it to the
     * other unit.
     */
    public int SalePrice;
    public int SaleUnitType;
    public int PurchasePrice;
    public int PurchaseUnitType;
    public String PurchaseUnit;
    public int MedicarePrice;
    public int MedicareUnitType;
    public int MedicareType;
    public boolean SpecialOffer;
    public int SpecialPrice;
    public int SpecialUnitType;
    public boolean DrugLimit;
    public String DrugLimitRemark;
    public String Instruction;
    public boolean Displayed;
    public int AlertLimit;
    public int AlertLimitUnitType;
    public int PhotoID;
    public int PhotoSID;
    /**
     * Stock counted in small units. quantityText splits it for display, and
     * getInventoryQuantityBackground flags it when it is 0 or below.
     */
    public int InventoryQuantity;
    public int InventoryStatus;
    /**
     * Text from the server. When it is null or empty, getInventoryQuantityString builds the text
     * from InventoryQuantity instead.
     */
    public String InventoryQuantityString;
    public String Provider;
    public String StorehouseName;
    public int AutoID;
    public int InventoryID;
    public String ProductionBatch;
    public String ProductionDate;
    /**
     * Kept as text and compared as a string by compareTo.
     */
    public String ExpiredDate;
    public String StraceCode;
    /**
     * QuantityWarehouse counts whole packages and QuantitySmall counts loose small units, as
     * getBigQuantity combines them. getInventoryText subtracts QuantityUse from QuantitySmall.
     */
    public int QuantityWarehouse;
    public int QuantitySmall;
    public int QuantityUse;
    public float UnitPrice;
    public int UnitPriceType;
    /**
     * Checked count in small units, shown through getCheckQuantityString.
     */
    public int CheckQuantity;
    public boolean IsChecking;
    public boolean isSel;
    public String tempSmallUnitQuantity;

    public int getDrugID() {
        return DrugID;
    }

    public void setDrugID(int drugID) {
        DrugID = drugID;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public String getDrugName() {
        return DrugName;
    }

    public void setDrugName(String drugName) {
        DrugName = drugName;
    }

    public String getDrugName2() {
        return DrugName2;
    }

    public void setDrugName2(String drugName2) {
        DrugName2 = drugName2;
    }

    public String getPinyinCode() {
        return PinyinCode;
    }

    public void setPinyinCode(String pinyinCode) {
        PinyinCode = pinyinCode;
    }

    public String getWubiCode() {
        return WubiCode;
    }

    public void setWubiCode(String wubiCode) {
        WubiCode = wubiCode;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getApprovalNo() {
        return ApprovalNo;
    }

    public void setApprovalNo(String approvalNo) {
        ApprovalNo = approvalNo;
    }

    public String getStandardCode() {
        return StandardCode;
    }

    public void setStandardCode(String standardCode) {
        StandardCode = standardCode;
    }

    public String getNHCode() {
        return NHCode;
    }

    public void setNHCode(String nHCode) {
        NHCode = nHCode;
    }

    public String getManufacturer() {
        return Manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        Manufacturer = manufacturer;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    public String getDosageForm() {
        return DosageForm;
    }

    public void setDosageForm(String dosageForm) {
        DosageForm = dosageForm;
    }

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

    public int getTypeIDSmall() {
        return TypeIDSmall;
    }

    public void setTypeIDSmall(int typeIDSmall) {
        TypeIDSmall = typeIDSmall;
    }

    public void setDrugCategory(String drugCategory) {
        DrugCategory = drugCategory;
    }

    public String getUnitGeneric() {
        return UnitGeneric;
    }

    public void setUnitGeneric(String unitGeneric) {
        UnitGeneric = unitGeneric;
    }

    public String getUnitSmall() {
        return UnitSmall;
    }

    public void setUnitSmall(String unitSmall) {
        UnitSmall = unitSmall;
    }

    public int getUnitConvert() {
        return UnitConvert;
    }

    public void setUnitConvert(int unitConvert) {
        UnitConvert = unitConvert;
    }

    public float getDosage() {
        return Dosage;
    }

    public void setDosage(float dosage) {
        Dosage = dosage;
    }

    public String getDosageUnit() {
        return DosageUnit;
    }

    public void setDosageUnit(String dosageUnit) {
        DosageUnit = dosageUnit;
    }

    public float getDosageSingle() {
        return DosageSingle;
    }

    public void setDosageSingle(float dosageSingle) {
        DosageSingle = dosageSingle;
    }

    public String getDosageSingleUnit() {
        return DosageSingleUnit;
    }

    public void setDosageSingleUnit(String dosageSingleUnit) {
        DosageSingleUnit = dosageSingleUnit;
    }

    public String getTakeType() {
        return TakeType;
    }

    public void setTakeType(String takeType) {
        TakeType = takeType;
    }

    public String getTakeTypeName() {
        return TakeTypeName;
    }

    public void setTakeTypeName(String takeTypeName) {
        TakeTypeName = takeTypeName;
    }

    public String getFrequency() {
        return Frequency;
    }

    public void setFrequency(String frequency) {
        Frequency = frequency;
    }

    public int getOVPrice() {
        return OVPrice;
    }

    public void setOVPrice(int oVPrice) {
        OVPrice = oVPrice;
    }

    public int getOVUnitType() {
        return OVUnitType;
    }

    public void setOVUnitType(int oVUnitType) {
        OVUnitType = oVUnitType;
    }

    public int getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(int salePrice) {
        SalePrice = salePrice;
    }

    public int getSaleUnitType() {
        return SaleUnitType;
    }

    public void setSaleUnitType(int saleUnitType) {
        SaleUnitType = saleUnitType;
    }

    public int getPurchasePrice() {
        return PurchasePrice;
    }

    public void setPurchasePrice(int purchasePrice) {
        PurchasePrice = purchasePrice;
    }

    public int getPurchaseUnitType() {
        return PurchaseUnitType;
    }

    public void setPurchaseUnitType(int purchaseUnitType) {
        PurchaseUnitType = purchaseUnitType;
    }

    public int getMedicarePrice() {
        return MedicarePrice;
    }

    public void setMedicarePrice(int medicarePrice) {
        MedicarePrice = medicarePrice;
    }

    public int getMedicareUnitType() {
        return MedicareUnitType;
    }

    public void setMedicareUnitType(int medicareUnitType) {
        MedicareUnitType = medicareUnitType;
    }

    public int getMedicareType() {
        return MedicareType;
    }

    public void setMedicareType(int medicareType) {
        MedicareType = medicareType;
    }

    public boolean isSpecialOffer() {
        return SpecialOffer;
    }

    public void setSpecialOffer(boolean specialOffer) {
        SpecialOffer = specialOffer;
    }

    public int getSpecialPrice() {
        return SpecialPrice;
    }

    public void setSpecialPrice(int specialPrice) {
        SpecialPrice = specialPrice;
    }

    public int getSpecialUnitType() {
        return SpecialUnitType;
    }

    public void setSpecialUnitType(int specialUnitType) {
        SpecialUnitType = specialUnitType;
    }

    public boolean isDrugLimit() {
        return DrugLimit;
    }

    public void setDrugLimit(boolean drugLimit) {
        DrugLimit = drugLimit;
    }

    public String getDrugLimitRemark() {
        return DrugLimitRemark;
    }

    public void setDrugLimitRemark(String drugLimitRemark) {
        DrugLimitRemark = drugLimitRemark;
    }

    public String getInstruction() {
        return Instruction;
    }

    public void setInstruction(String instruction) {
        Instruction = instruction;
    }

    public boolean isDisplayed() {
        return Displayed;
    }

    public void setDisplayed(boolean displayed) {
        Displayed = displayed;
    }

    public int getAlertLimit() {
        return AlertLimit;
    }

    public void setAlertLimit(int alertLimit) {
        AlertLimit = alertLimit;
    }

    public int getAlertLimitUnitType() {
        return AlertLimitUnitType;
    }

    public void setAlertLimitUnitType(int alertLimitUnitType) {
        AlertLimitUnitType = alertLimitUnitType;
    }

    public int getPhotoID() {
        return PhotoID;
    }

    public void setPhotoID(int photoID) {
        PhotoID = photoID;
    }

    public int getPhotoSID() {
        return PhotoSID;
    }

    public void setPhotoSID(int photoSID) {
        PhotoSID = photoSID;
    }

    public int getInventoryQuantity() {
        return InventoryQuantity;
    }

    public int getInventoryStatus() {
        return InventoryStatus;
    }

    public void setInventoryQuantityString(String inventoryQuantityString) {
        InventoryQuantityString = inventoryQuantityString;
    }

    public String getProvider() {
        return Provider;
    }

    public String getOVUnit() {
        // Type 1 names the package unit; 2 and any other value, including an unset 0, name the
        // small unit.
        return OVUnitType == 1 ? UnitGeneric : UnitSmall;
    }

    public String getSaleUnit() {
        // Makes the same choice as getOVUnit, driven by SaleUnitType.
        return SaleUnitType == 1 ? UnitGeneric : UnitSmall;
    }

    /**
     * Batches that expire first come first (ExpiredDate is "yyyy-MM-dd..."); a batch without
     * an expiry date goes last.
     */
    @Override
    public int compareTo(Drug another) {
        // Nulls are handled before String.compareTo is called, because that call throws on a null
        // receiver or argument.
        if (ExpiredDate == null || another.ExpiredDate == null) {
            // Both null gives 0. If only this one is null the result is 1 and it sorts after; if
            // only the other is null the result is -1.
            return ExpiredDate == another.ExpiredDate ? 0 : (ExpiredDate == null ? 1 : -1);
        }
        // Lexicographic comparison, which matches calendar order only while both strings use the
        // same zero-padded year-month-day layout.
        return ExpiredDate.compareTo(another.ExpiredDate);
    }

    /**
     * 库存文字；服务器没给时由 InventoryQuantity 算出
     */
    public String getInventoryQuantityString() {
        // Server text wins when it has any characters. For example, null text with
        // InventoryQuantity 30 and UnitConvert 10 yields "3" followed by UnitGeneric, with no
        // remainder.
        if (InventoryQuantityString == null || InventoryQuantityString.isEmpty()) {
            return quantityText(InventoryQuantity);
        }
        return InventoryQuantityString;
    }

    public String getCheckQuantityString() {
        // Always computed, since there is no stored check text to prefer.
        return quantityText(CheckQuantity);
    }

    /**
     * A count of small units as whole packages plus the rest, e.g. 25 with UnitConvert 10 is
     * "2盒5片"; the rest is left out when it is 0.
     */
    private String quantityText(int quantity) {
        // With no real conversion (UnitConvert 0 or 1) or with identical unit names, the count is
        // shown whole under the package unit's name. For example, 25 with UnitConvert 1 gives "25"
        // followed by UnitGeneric.
        if (UnitConvert <= 1 || TextUtils.equals(UnitGeneric, UnitSmall)) {
            // A null unit name becomes an empty suffix, so string concatenation never appends the
            // word "null".
            return quantity + (UnitGeneric == null ? "" : UnitGeneric);
        }
        // Integer division truncates toward zero. For example, 37 with UnitConvert 12 gives 3
        // packages and 1 small unit, and -25 with UnitConvert 10 gives -2 and -5.
        int big = quantity / UnitConvert;
        int small = quantity - big * UnitConvert;
        String text = big + (UnitGeneric == null ? "" : UnitGeneric);
        if (small != 0) {
            text += small + (UnitSmall == null ? "" : UnitSmall);
        }
        return text;
    }

    /**
     * 盘点输入的包装单位数换成最小单位数
     */
    public int getCheckBigCount(int bigQuantity) {
        // Turns an input in packages into small units, so 3 with UnitConvert 10 gives 30. With
        // UnitConvert 0 or less the number is returned unchanged.
        return UnitConvert > 0 ? bigQuantity * UnitConvert : bigQuantity;
    }

    /**
     * 盘点输入的最小单位数
     */
    public int getCheckSmallCount(int smallQuantity) {
        // Small-unit input needs no conversion and is returned as given.
        return smallQuantity;
    }

    /**
     * 这一批入库的数量，以包装单位计(最小单位折成小数)
     */
    public float getBigQuantity() {
        // Float division keeps the fraction: 2 packages plus 5 small units with UnitConvert 10
        // gives 2.5. With UnitConvert 0 or less, the small count is added as if it were packages.
        return QuantityWarehouse + (UnitConvert > 0 ? (float) QuantitySmall / UnitConvert : QuantitySmall);
    }

    /**
     * 按包装单位的单价算这一批的总价
     */
    public float getPurchaseTotalPrice(float unitPrice) {
        // For example, a unit price of 120 for 2.5 packages gives 300.0. The result is a float and
        // may carry rounding error for large or fractional values.
        return unitPrice * getBigQuantity();
    }

    /**
     * 这一批还可用的数量(最小单位)
     */
    public int getInventoryText(Drug drug) {
        // Reads only the drug passed in, not this object's fields. QuantitySmall 30 with
        // QuantityUse 12 gives 18, and using more than is held gives a negative number.
        return drug.QuantitySmall - drug.QuantityUse;
    }

    /**
     * 按所选单位的售价：SalePrice 是 SaleUnitType 单位的价格
     */
    public int getRealSalePriceByUnit(boolean isGenericUnit) {
        // A non-positive UnitConvert is replaced with 1, so neither the multiply nor the divide
        // below can fail on zero.
        int convert = UnitConvert > 0 ? UnitConvert : 1;
        if (isGenericUnit) {
            // For the package price, SaleUnitType 1 means SalePrice already is one. Otherwise the
            // small-unit price is multiplied by the conversion, for example 50 × 12 = 600.
            return SaleUnitType == 1 ? SalePrice : SalePrice * convert;
        }
        // For the small-unit price, a package price is divided and rounded, for example 1000 / 12
        // = 83.33 → 83. A price already in small units is returned as is.
        return SaleUnitType == 1 ? Math.round((float) SalePrice / convert) : SalePrice;
    }

    public String getMedicareTypeText() {
        // Returns an empty string when the type is 0, negative, or beyond the end of the resource
        // array.
        return medicareTypeText(MedicareType);
    }

    /**
     * 医保类别的名称(R.array.drug_medical_type，0 为无)
     */
    static String medicareTypeText(int medicareType) {
        // Non-positive codes mean none, so index 0 of the array is never used for display.
        if (medicareType <= 0) {
            return "";
        }
        // Reads resources through the application's static instance, so this works only once
        // MedicalApplication.sInstance is non-null.
        String[] names = MedicalApplication.sInstance.getResources().getStringArray(R.array.drug_medical_type);
        // A code past the end of the array returns an empty string instead of throwing.
        return medicareType < names.length ? names[medicareType] : "";
    }

    /**
     * 列表行的底色：没有库存时标红
     */
    public static int getInventoryQuantityBackground(Drug drug) {
        // Returns a color resource id, not a color value, so the caller must resolve it. A count
        // of 0 or less gets the shortage color, and any positive count gets white.
        return drug.InventoryQuantity <= 0 ? R.color.inventory_short_background : android.R.color.white;
    }

    public Drug() {
    }

    /**
     * Reads in the exact order of writeToParcel, so the two lists must change together. A Parcel
     * carries no field names, and a single mismatch shifts every later read.
     */
    protected Drug(Parcel in) {
        DrugID = in.readInt();
        ClinicID = in.readInt();
        DrugName = in.readString();
        DrugName2 = in.readString();
        PinyinCode = in.readString();
        WubiCode = in.readString();
        Barcode = in.readString();
        ApprovalNo = in.readString();
        StandardCode = in.readString();
        NHCode = in.readString();
        Manufacturer = in.readString();
        Specification = in.readString();
        DosageForm = in.readString();
        TypeID = in.readInt();
        TypeIDSmall = in.readInt();
        DrugCategory = in.readString();
        UnitGeneric = in.readString();
        UnitSmall = in.readString();
        UnitConvert = in.readInt();
        Dosage = in.readFloat();
        DosageUnit = in.readString();
        DosageSingle = in.readFloat();
        DosageSingleUnit = in.readString();
        TakeType = in.readString();
        TakeTypeName = in.readString();
        Frequency = in.readString();
        OVPrice = in.readInt();
        OVUnitType = in.readInt();
        SalePrice = in.readInt();
        SaleUnitType = in.readInt();
        PurchasePrice = in.readInt();
        PurchaseUnitType = in.readInt();
        PurchaseUnit = in.readString();
        MedicarePrice = in.readInt();
        MedicareUnitType = in.readInt();
        MedicareType = in.readInt();
        // Booleans travel as one byte, and any nonzero byte reads back as true.
        SpecialOffer = in.readByte() != 0;
        SpecialPrice = in.readInt();
        SpecialUnitType = in.readInt();
        DrugLimit = in.readByte() != 0;
        DrugLimitRemark = in.readString();
        Instruction = in.readString();
        Displayed = in.readByte() != 0;
        AlertLimit = in.readInt();
        AlertLimitUnitType = in.readInt();
        PhotoID = in.readInt();
        PhotoSID = in.readInt();
        InventoryQuantity = in.readInt();
        InventoryStatus = in.readInt();
        InventoryQuantityString = in.readString();
        Provider = in.readString();
        StorehouseName = in.readString();
        AutoID = in.readInt();
        InventoryID = in.readInt();
        ProductionBatch = in.readString();
        ProductionDate = in.readString();
        // ExpiredDate crosses as a nullable String, so compareTo sees the same null or text after
        // unparceling.
        ExpiredDate = in.readString();
        StraceCode = in.readString();
        QuantityWarehouse = in.readInt();
        QuantitySmall = in.readInt();
        QuantityUse = in.readInt();
        UnitPrice = in.readFloat();
        UnitPriceType = in.readInt();
        CheckQuantity = in.readInt();
        IsChecking = in.readByte() != 0;
        isSel = in.readByte() != 0;
        tempSmallUnitQuantity = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(DrugID);
        dest.writeInt(ClinicID);
        dest.writeString(DrugName);
        dest.writeString(DrugName2);
        dest.writeString(PinyinCode);
        dest.writeString(WubiCode);
        dest.writeString(Barcode);
        dest.writeString(ApprovalNo);
        dest.writeString(StandardCode);
        dest.writeString(NHCode);
        dest.writeString(Manufacturer);
        dest.writeString(Specification);
        dest.writeString(DosageForm);
        dest.writeInt(TypeID);
        dest.writeInt(TypeIDSmall);
        dest.writeString(DrugCategory);
        dest.writeString(UnitGeneric);
        dest.writeString(UnitSmall);
        dest.writeInt(UnitConvert);
        dest.writeFloat(Dosage);
        dest.writeString(DosageUnit);
        dest.writeFloat(DosageSingle);
        dest.writeString(DosageSingleUnit);
        dest.writeString(TakeType);
        dest.writeString(TakeTypeName);
        dest.writeString(Frequency);
        dest.writeInt(OVPrice);
        dest.writeInt(OVUnitType);
        dest.writeInt(SalePrice);
        dest.writeInt(SaleUnitType);
        dest.writeInt(PurchasePrice);
        dest.writeInt(PurchaseUnitType);
        dest.writeString(PurchaseUnit);
        dest.writeInt(MedicarePrice);
        dest.writeInt(MedicareUnitType);
        dest.writeInt(MedicareType);
        // Written as 1 or 0 to match the readByte() != 0 reads in the constructor.
        dest.writeByte(SpecialOffer ? (byte) 1 : (byte) 0);
        dest.writeInt(SpecialPrice);
        dest.writeInt(SpecialUnitType);
        dest.writeByte(DrugLimit ? (byte) 1 : (byte) 0);
        dest.writeString(DrugLimitRemark);
        dest.writeString(Instruction);
        dest.writeByte(Displayed ? (byte) 1 : (byte) 0);
        dest.writeInt(AlertLimit);
        dest.writeInt(AlertLimitUnitType);
        dest.writeInt(PhotoID);
        dest.writeInt(PhotoSID);
        dest.writeInt(InventoryQuantity);
        dest.writeInt(InventoryStatus);
        dest.writeString(InventoryQuantityString);
        dest.writeString(Provider);
        dest.writeString(StorehouseName);
        dest.writeInt(AutoID);
        dest.writeInt(InventoryID);
        dest.writeString(ProductionBatch);
        dest.writeString(ProductionDate);
        dest.writeString(ExpiredDate);
        dest.writeString(StraceCode);
        dest.writeInt(QuantityWarehouse);
        dest.writeInt(QuantitySmall);
        dest.writeInt(QuantityUse);
        dest.writeFloat(UnitPrice);
        dest.writeInt(UnitPriceType);
        dest.writeInt(CheckQuantity);
        dest.writeByte(IsChecking ? (byte) 1 : (byte) 0);
        dest.writeByte(isSel ? (byte) 1 : (byte) 0);
        dest.writeString(tempSmallUnitQuantity);
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up a static field named CREATOR to rebuild a Parcelable; createFromParcel
     * hands the Parcel to the protected constructor.
     */
    public static final Creator<Drug> CREATOR = new Creator<Drug>() {
        @Override
        public Drug createFromParcel(Parcel in) {
            return new Drug(in);
        }

        @Override
        public Drug[] newArray(int size) {
            return new Drug[size];
        }
    };
}
