/*
 * Models one drug line of a prescription and supplies the arithmetic the prescription screens need
 * around it. compareTo orders lines by GroupNo, then by DUID. getInventoryQuantityBackground
 * scales the sale quantity before checking stock. getChineseDrugUseSaleQuantity derives a quantity
 * from a group template line, which getChineseDrugTotalFee prices either exactly or rounded up.
 * toDrug copies the drug-level fields into a new Drug, clone makes a shallow copy, and the Parcel
 * constructor and writeToParcel move every field in one fixed order.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvodex.yizhida.R;

/**
 * 处方里的一味药(用法、用量和售出数量)
 */
public class DrugUse implements Parcelable, Cloneable, Comparable<DrugUse> {

    public int DUID;
    public int TDUID;
    public int VisitID;
    public int PatientID;
    public int DoctorID;
    public int ClinicID;
    public int DrugID;
    public String DrugName;
    public String Specification;
    public String Manufacturer;
    public int TypeID;
    public int ChargeID;
    /**
     * Primary sort key in compareTo; DUID breaks ties.
     */
    public int GroupNo;
    public String GroupType;
    public String TakeType;
    public String TakeTypeName;
    /**
     * On an ordinary line this is the amount per pack; on a group template line it is multiplied
     * by Days to count packs when TotalDosage is empty.
     */
    public float Take;
    public String TakeUnit;
    public String Frequency;
    public int Days;
    public int Duration;
    public float Dosage;
    public String DosageUnit;
    public String UnitGeneric;
    public String UnitSmall;
    /**
     * Factor applied when SaleUnitType is 1: multiplied into SaleQuantity for the stock check and
     * divided out of the Chinese-drug quantity; a value of 0 or below turns the conversion off.
     */
    public int UnitConvert;
    public float SaleQuantity;
    public String SaleUnit;
    public int SaleUnitType;
    /**
     * Multiplied by the sale quantity in getChineseDrugTotalFee, whose amount is in fen.
     */
    public int SalePrice;
    public int OVPrice;
    public int OVUnitType;
    public String Remark;
    public int StorehouseID;
    /**
     * Compared in getInventoryQuantityBackground against SaleQuantity, scaled by UnitConvert when
     * the sale unit type is 1.
     */
    public int InventoryQuantity;
    public String InventoryQuantityString;
    public int MedicareType;
    public String MedicareCode;
    public String StandardCode;
    public boolean SpecialOffer;
    public boolean IsCeilRoundingOutbound;
    /**
     * Chooses in getChineseDrugTotalFee between pricing the exact quantity and pricing the
     * quantity rounded up.
     */
    public boolean IsDecimalOutbound;
    public String RecipelType;
    public String PerPackDose;
    public String PerPackNum;
    /**
     * In this class it is read only on the group template line passed to
     * getChineseDrugUseSaleQuantity, as a number in text form; null or empty falls back to that
     * line's Take times Days.
     */
    public String TotalDosage;
    public String UpdatedTime;
    public boolean isSel;
    public boolean NewAdd;
    public String NewGroupOldTakeType;

    public int getDUID() {
        return DUID;
    }

    public void setDUID(int dUID) {
        DUID = dUID;
    }

    public int getTDUID() {
        return TDUID;
    }

    public int getVisitID() {
        return VisitID;
    }

    public void setVisitID(int visitID) {
        VisitID = visitID;
    }

    public int getPatientID() {
        return PatientID;
    }

    public void setPatientID(int patientID) {
        PatientID = patientID;
    }

    public int getDoctorID() {
        return DoctorID;
    }

    public void setDoctorID(int doctorID) {
        DoctorID = doctorID;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public int getDrugID() {
        return DrugID;
    }

    public String getDrugName() {
        return DrugName;
    }

    public String getSpecification() {
        return Specification;
    }

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

    public int getChargeID() {
        return ChargeID;
    }

    public void setChargeID(int chargeID) {
        ChargeID = chargeID;
    }

    public int getGroupNo() {
        return GroupNo;
    }

    public void setGroupNo(int groupNo) {
        GroupNo = groupNo;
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

    public float getTake() {
        return Take;
    }

    public void setTake(float take) {
        Take = take;
    }

    public String getTakeUnit() {
        return TakeUnit;
    }

    public void setTakeUnit(String takeUnit) {
        TakeUnit = takeUnit;
    }

    public String getFrequency() {
        return Frequency;
    }

    public void setFrequency(String frequency) {
        Frequency = frequency;
    }

    public int getDays() {
        return Days;
    }

    public void setDays(int days) {
        Days = days;
    }

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public float getDosage() {
        return Dosage;
    }

    public String getDosageUnit() {
        return DosageUnit;
    }

    public String getUnitGeneric() {
        return UnitGeneric;
    }

    public String getUnitSmall() {
        return UnitSmall;
    }

    public int getUnitConvert() {
        return UnitConvert;
    }

    public float getSaleQuantity() {
        return SaleQuantity;
    }

    public void setSaleQuantity(float saleQuantity) {
        SaleQuantity = saleQuantity;
    }

    public String getSaleUnit() {
        return SaleUnit;
    }

    public void setSaleUnit(String saleUnit) {
        SaleUnit = saleUnit;
    }

    public int getSaleUnitType() {
        return SaleUnitType;
    }

    public void setSaleUnitType(int saleUnitType) {
        SaleUnitType = saleUnitType;
    }

    public int getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(int salePrice) {
        SalePrice = salePrice;
    }

    public int getOVPrice() {
        return OVPrice;
    }

    public int getOVUnitType() {
        return OVUnitType;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setUpdatedTime(String updatedTime) {
        UpdatedTime = updatedTime;
    }

    public boolean isNewAdd() {
        return NewAdd;
    }

    public void setNewAdd(boolean newAdd) {
        NewAdd = newAdd;
    }

    public String getNewGroupOldTakeType() {
        return NewGroupOldTakeType;
    }

    public void setNewGroupOldTakeType(String newGroupOldTakeType) {
        NewGroupOldTakeType = newGroupOldTakeType;
    }

    public String getMedicareTypeText() {
        return Drug.medicareTypeText(MedicareType);
    }

    /**
     * In group order, and within a group in the order the drugs were added.
     */
    @Override
    public int compareTo(DrugUse another) {
        // Integer.compare avoids the overflow a subtraction could hit on extreme values; for
        // example a line in group 1 with DUID 9 sorts before one in group 2 with DUID 3.
        if (GroupNo != another.GroupNo) {
            return Integer.compare(GroupNo, another.GroupNo);
        }
        // Within a group the lower DUID comes first; two lines with the same GroupNo and DUID,
        // such as two both left at the default 0, compare as equal.
        return Integer.compare(DUID, another.DUID);
    }

    /**
     * 列表行的底色：库存不够这次的售出数量时标红
     */
    public int getInventoryQuantityBackground() {
        // When the sale unit type is 1 the sale quantity is multiplied out, e.g. 2 sold with
        // UnitConvert 10 needs 20; with UnitConvert 0 or below, or any other sale unit type,
        // SaleQuantity is used as it is.
        float needed = SaleUnitType == 1 && UnitConvert > 0 ? SaleQuantity * UnitConvert : SaleQuantity;
        // Returns a color resource id, not a color value; with 15 in stock against 20 needed the
        // row gets inventory_short_background, and with exactly 20 it stays white.
        return InventoryQuantity < needed ? R.color.inventory_short_background : android.R.color.white;
    }

    /**
     * 中药按剂数售出的数量：每剂的量乘以这一组的总剂数(组模板 group 的 TotalDosage，没填时为每日剂数乘以天数，
     * 同用法行的"共…剂"；没有组模板用自己的天数)
     */
    public float getChineseDrugUseSaleQuantity(DrugUse group) {
        // With no group line the pack count is this line's Days; otherwise it is the group's
        // TotalDosage rounded up, e.g. "6.5" gives 7, or, when that is empty, the group's Take
        // times Days rounded up, e.g. 1.5 × 3 = 4.5 gives 5. A TotalDosage that is not a number
        // makes parseFloat throw NumberFormatException, which is not caught here.
        int packs = group == null ? Days : group.TotalDosage == null || group.TotalDosage.isEmpty()
                ? (int) Math.ceil(group.Take * group.Days) : (int) Math.ceil(Float.parseFloat(group.TotalDosage));
        // E.g. Take 10 over 5 packs gives 50.
        float quantity = Take * packs;
        // Converts into the sale unit only when SaleUnitType is 1 and UnitConvert is positive, so
        // 50 with UnitConvert 20 becomes 2.5; the positive check also keeps the divisor away from
        // zero.
        if (SaleUnitType == 1 && UnitConvert > 0) {
            quantity = quantity / UnitConvert;
        }
        // The result is left fractional; getChineseDrugTotalFee decides whether to round it.
        return quantity;
    }

    /**
     * 中药的金额(分)；不按小数出库时数量先向上取整
     */
    public int getChineseDrugTotalFee(DrugUse group) {
        float quantity = getChineseDrugUseSaleQuantity(group);
        // Decimal outbound prices the exact quantity and the int cast drops any fraction of the
        // fee: 2.5 at SalePrice 300 gives 750.
        if (IsDecimalOutbound) {
            return (int) (quantity * SalePrice);
        }
        // Otherwise the quantity is rounded up first, so the same 2.5 at 300 gives 3 × 300 = 900.
        return (int) Math.ceil(quantity) * SalePrice;
    }

    /**
     * 这味药的药品信息，供计算用量
     */
    public Drug toDrug() {
        // Only drug-level fields are copied; prescription values such as Take, Days, GroupNo and
        // SaleQuantity are not carried over, and the String fields refer to the same objects as
        // this line.
        Drug drug = new Drug();
        drug.DrugID = DrugID;
        drug.ClinicID = ClinicID;
        drug.DrugName = DrugName;
        drug.Specification = Specification;
        drug.Manufacturer = Manufacturer;
        drug.TypeID = TypeID;
        drug.TakeType = TakeType;
        drug.TakeTypeName = TakeTypeName;
        drug.Frequency = Frequency;
        drug.Dosage = Dosage;
        drug.DosageUnit = DosageUnit;
        drug.UnitGeneric = UnitGeneric;
        drug.UnitSmall = UnitSmall;
        drug.UnitConvert = UnitConvert;
        drug.SalePrice = SalePrice;
        drug.SaleUnitType = SaleUnitType;
        drug.OVPrice = OVPrice;
        drug.OVUnitType = OVUnitType;
        drug.MedicareType = MedicareType;
        drug.StandardCode = StandardCode;
        drug.SpecialOffer = SpecialOffer;
        drug.InventoryQuantity = InventoryQuantity;
        drug.InventoryQuantityString = InventoryQuantityString;
        return drug;
    }

    /**
     * Shallow copy from Object.clone: primitives are duplicated and the String fields point at the
     * same immutable String objects.
     */
    @Override
    public DrugUse clone() {
        try {
            return (DrugUse) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable while the class implements Cloneable; wrapping in AssertionError only
            // satisfies the checked exception.
            throw new AssertionError(e);
        }
    }

    public DrugUse() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; the booleans come back as true for any
     * non-zero byte, and a field added to one method but not the other shifts every later value.
     */
    protected DrugUse(Parcel in) {
        DUID = in.readInt();
        TDUID = in.readInt();
        VisitID = in.readInt();
        PatientID = in.readInt();
        DoctorID = in.readInt();
        ClinicID = in.readInt();
        DrugID = in.readInt();
        DrugName = in.readString();
        Specification = in.readString();
        Manufacturer = in.readString();
        TypeID = in.readInt();
        ChargeID = in.readInt();
        GroupNo = in.readInt();
        GroupType = in.readString();
        TakeType = in.readString();
        TakeTypeName = in.readString();
        Take = in.readFloat();
        TakeUnit = in.readString();
        Frequency = in.readString();
        Days = in.readInt();
        Duration = in.readInt();
        Dosage = in.readFloat();
        DosageUnit = in.readString();
        UnitGeneric = in.readString();
        UnitSmall = in.readString();
        UnitConvert = in.readInt();
        SaleQuantity = in.readFloat();
        SaleUnit = in.readString();
        SaleUnitType = in.readInt();
        SalePrice = in.readInt();
        OVPrice = in.readInt();
        OVUnitType = in.readInt();
        Remark = in.readString();
        StorehouseID = in.readInt();
        InventoryQuantity = in.readInt();
        InventoryQuantityString = in.readString();
        MedicareType = in.readInt();
        MedicareCode = in.readString();
        StandardCode = in.readString();
        SpecialOffer = in.readByte() != 0;
        IsCeilRoundingOutbound = in.readByte() != 0;
        IsDecimalOutbound = in.readByte() != 0;
        RecipelType = in.readString();
        PerPackDose = in.readString();
        PerPackNum = in.readString();
        TotalDosage = in.readString();
        UpdatedTime = in.readString();
        isSel = in.readByte() != 0;
        NewAdd = in.readByte() != 0;
        NewGroupOldTakeType = in.readString();
    }

    /**
     * Write order is the contract the Parcel constructor reads by; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(DUID);
        dest.writeInt(TDUID);
        dest.writeInt(VisitID);
        dest.writeInt(PatientID);
        dest.writeInt(DoctorID);
        dest.writeInt(ClinicID);
        dest.writeInt(DrugID);
        dest.writeString(DrugName);
        dest.writeString(Specification);
        dest.writeString(Manufacturer);
        dest.writeInt(TypeID);
        dest.writeInt(ChargeID);
        dest.writeInt(GroupNo);
        dest.writeString(GroupType);
        dest.writeString(TakeType);
        dest.writeString(TakeTypeName);
        dest.writeFloat(Take);
        dest.writeString(TakeUnit);
        dest.writeString(Frequency);
        dest.writeInt(Days);
        dest.writeInt(Duration);
        dest.writeFloat(Dosage);
        dest.writeString(DosageUnit);
        dest.writeString(UnitGeneric);
        dest.writeString(UnitSmall);
        dest.writeInt(UnitConvert);
        dest.writeFloat(SaleQuantity);
        dest.writeString(SaleUnit);
        dest.writeInt(SaleUnitType);
        dest.writeInt(SalePrice);
        dest.writeInt(OVPrice);
        dest.writeInt(OVUnitType);
        dest.writeString(Remark);
        dest.writeInt(StorehouseID);
        dest.writeInt(InventoryQuantity);
        dest.writeString(InventoryQuantityString);
        dest.writeInt(MedicareType);
        dest.writeString(MedicareCode);
        dest.writeString(StandardCode);
        dest.writeByte(SpecialOffer ? (byte) 1 : (byte) 0);
        dest.writeByte(IsCeilRoundingOutbound ? (byte) 1 : (byte) 0);
        dest.writeByte(IsDecimalOutbound ? (byte) 1 : (byte) 0);
        dest.writeString(RecipelType);
        dest.writeString(PerPackDose);
        dest.writeString(PerPackNum);
        dest.writeString(TotalDosage);
        dest.writeString(UpdatedTime);
        dest.writeByte(isSel ? (byte) 1 : (byte) 0);
        dest.writeByte(NewAdd ? (byte) 1 : (byte) 0);
        dest.writeString(NewGroupOldTakeType);
    }

    /**
     * 0: the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR to rebuild a DrugUse from a Parcel; newArray
     * gives typed arrays of the requested size.
     */
    public static final Creator<DrugUse> CREATOR = new Creator<DrugUse>() {
        @Override
        public DrugUse createFromParcel(Parcel in) {
            return new DrugUse(in);
        }

        @Override
        public DrugUse[] newArray(int size) {
            return new DrugUse[size];
        }
    };
}
