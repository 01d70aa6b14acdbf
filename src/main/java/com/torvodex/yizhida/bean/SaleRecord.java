/*
 * Models one drug line of a sale with IDs, name, float quantity, unit, int price, status and two
 * flags, and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor move every field but isAddListener, in the same order, including the nested
 * tempDrug.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 售药(零售)单里的一味药；tempDrug(选药时的药品)和 isAddListener(数量框已加监听)只在本机用
 */
public class SaleRecord implements Parcelable {

    public int SaleID;
    public int DrugID;
    public int ClinicID;
    public int PatientID;
    public String DrugName;
    public String Specification;
    /**
     * A float, so fractional quantities such as 0.5 survive the parcel through writeFloat and
     * readFloat.
     */
    public float SaleQuantity;
    public String SaleUnit;
    public int SaleUnitType;
    public int SalePrice;
    public int SaleStatus;
    public int EmployeeUpdater;
    public int DistributionType;
    public boolean IsChecked;
    public boolean IsEdit;
    /**
     * transient only keeps these two fields out of Java serialization and does not affect the
     * Parcel format. tempDrug is still written and isAddListener is not, so isAddListener is
     * always false in an unparcelled copy.
     */
    public transient Drug tempDrug;
    public transient boolean isAddListener;

    public int getSaleID() {
        return SaleID;
    }

    public int getDrugID() {
        return DrugID;
    }

    public void setDrugID(int drugID) {
        DrugID = drugID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public void setPatientID(int patientID) {
        PatientID = patientID;
    }

    public String getDrugName() {
        return DrugName;
    }

    public String getSpecification() {
        return Specification;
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

    public int getSaleStatus() {
        return SaleStatus;
    }

    public void setEmployeeUpdater(int employeeUpdater) {
        EmployeeUpdater = employeeUpdater;
    }

    public void setDistributionType(int distributionType) {
        DistributionType = distributionType;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public void setIsChecked(boolean isChecked) {
        IsChecked = isChecked;
    }

    public void setIsEdit(boolean isEdit) {
        IsEdit = isEdit;
    }

    /**
     * Leaves ints and SaleQuantity at 0, strings and tempDrug null, and flags false.
     */
    public SaleRecord() {
    }

    /**
     * Reads in exactly writeToParcel's order; tempDrug is read last, so any new field must take
     * the same position on both sides.
     */
    protected SaleRecord(Parcel in) {
        SaleID = in.readInt();
        DrugID = in.readInt();
        ClinicID = in.readInt();
        PatientID = in.readInt();
        DrugName = in.readString();
        Specification = in.readString();
        SaleQuantity = in.readFloat();
        SaleUnit = in.readString();
        SaleUnitType = in.readInt();
        SalePrice = in.readInt();
        SaleStatus = in.readInt();
        EmployeeUpdater = in.readInt();
        DistributionType = in.readInt();
        IsChecked = in.readByte() != 0;
        IsEdit = in.readByte() != 0;
        // Drug's class loader lets the parcel find Drug's CREATOR; a null written by
        // writeParcelable reads back as null.
        tempDrug = in.readParcelable(Drug.class.getClassLoader());
    }

    /**
     * flags is passed on to tempDrug's own writeToParcel through writeParcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(SaleID);
        dest.writeInt(DrugID);
        dest.writeInt(ClinicID);
        dest.writeInt(PatientID);
        dest.writeString(DrugName);
        dest.writeString(Specification);
        dest.writeFloat(SaleQuantity);
        dest.writeString(SaleUnit);
        dest.writeInt(SaleUnitType);
        dest.writeInt(SalePrice);
        dest.writeInt(SaleStatus);
        dest.writeInt(EmployeeUpdater);
        dest.writeInt(DistributionType);
        dest.writeByte(IsChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(IsEdit ? (byte) 1 : (byte) 0);
        // Written last, matching its read position in the Parcel constructor.
        dest.writeParcelable(tempDrug, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by the framework as CREATOR; newArray returns an array of nulls of the given size.
     */
    public static final Creator<SaleRecord> CREATOR = new Creator<SaleRecord>() {
        @Override
        public SaleRecord createFromParcel(Parcel in) {
            return new SaleRecord(in);
        }

        @Override
        public SaleRecord[] newArray(int size) {
            return new SaleRecord[size];
        }
    };
}
