/*
 * One fee line, used in several ways at once. It is stored in a local SQLite table named Fee
 * through afinal annotations. Selected fields are named for Gson JSON mapping, and the object is
 * Parcelable for passing between Android components. It is Comparable so lists sort by PrintOrder.
 * toOfficeVisitFee copies the charge-related fields into an OfficeVisitFee and parses the text
 * UpdatedTime into a Date on the way.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "Fee")
public class Fee implements Parcelable, Comparable<Fee> {
    /**
     * afinal's table key; it is separate from FTID, FeeID and AutoID, and toOfficeVisitFee does
     * not copy it.
     */
    @Id
    private int id;
    @Expose
    @SerializedName("FTID")
    private int FTID;
    /**
     * FeeID has no Gson annotations. toOfficeVisitFee uses it instead of FTID whenever it is
     * nonzero.
     */
    private int FeeID;
    @Expose
    @SerializedName("FeeCode")
    private String FeeCode;
    private String FeeName;
    @Expose
    @SerializedName("ClinicID")
    private int ClinicID;
    @Expose
    @SerializedName("DoctorID")
    private int DoctorID;
    @Expose
    @SerializedName("FeeType")
    private String FeeType;
    @Expose
    @SerializedName("Required")
    private boolean Required;
    @Expose
    @SerializedName("TotalFee")
    private int TotalFee;
    private boolean Displayed;
    /**
     * PrintOrder is the only field compareTo looks at.
     */
    private int PrintOrder;
    private boolean PrintShow;
    private String WubiCode;
    private String PinyinCode;
    private String UpdatedTime;
    private int ChargeID;
    private int AutoID;
    private int VisitID;
    private int PatientID;
    private int LabID;

    public Fee() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFTID() {
        return FTID;
    }

    public void setFTID(int FTID) {
        this.FTID = FTID;
    }

    public int getFeeID() {
        return FeeID;
    }

    public void setFeeID(int feeID) {
        FeeID = feeID;
    }

    public String getFeeCode() {
        return FeeCode;
    }

    public void setFeeCode(String FeeCode) {
        this.FeeCode = FeeCode;
    }

    public String getFeeName() {
        return FeeName;
    }

    public void setFeeName(String FeeName) {
        this.FeeName = FeeName;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int ClinicID) {
        this.ClinicID = ClinicID;
    }

    public int getDoctorID() {
        return DoctorID;
    }

    public void setDoctorID(int DoctorID) {
        this.DoctorID = DoctorID;
    }

    public String getFeeType() {
        return FeeType;
    }

    public void setFeeType(String FeeType) {
        this.FeeType = FeeType;
    }

    public boolean isRequired() {
        return Required;
    }

    public void setRequired(boolean Required) {
        this.Required = Required;
    }

    public int getTotalFee() {
        return TotalFee;
    }

    public void setTotalFee(int TotalFee) {
        this.TotalFee = TotalFee;
    }

    public boolean isDisplayed() {
        return Displayed;
    }

    public void setDisplayed(boolean Displayed) {
        this.Displayed = Displayed;
    }

    public int getPrintOrder() {
        return PrintOrder;
    }

    public void setPrintOrder(int PrintOrder) {
        this.PrintOrder = PrintOrder;
    }

    public boolean isPrintShow() {
        return PrintShow;
    }

    public void setPrintShow(boolean PrintShow) {
        this.PrintShow = PrintShow;
    }

    public String getWubiCode() {
        return WubiCode;
    }

    public void setWubiCode(String WubiCode) {
        this.WubiCode = WubiCode;
    }

    public String getPinyinCode() {
        return PinyinCode;
    }

    public void setPinyinCode(String PinyinCode) {
        this.PinyinCode = PinyinCode;
    }

    public String getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(String UpdatedTime) {
        this.UpdatedTime = UpdatedTime;
    }

    public int getChargeID() {
        return ChargeID;
    }

    public void setChargeID(int ChargeID) {
        this.ChargeID = ChargeID;
    }

    public int getAutoID() {
        return AutoID;
    }

    public void setAutoID(int AutoID) {
        this.AutoID = AutoID;
    }

    public int getVisitID() {
        return VisitID;
    }

    public void setVisitID(int VisitID) {
        this.VisitID = VisitID;
    }

    public int getPatientID() {
        return PatientID;
    }

    public void setPatientID(int PatientID) {
        this.PatientID = PatientID;
    }

    public int getLabID() {
        return LabID;
    }

    public void setLabID(int LabID) {
        this.LabID = LabID;
    }

    /**
     * Sorts ascending by PrintOrder. The values are compared rather than subtracted, so large
     * values of opposite sign cannot overflow; for example, 2 against 5 returns -1. Fees with
     * equal PrintOrder return 0 and keep their input order under a stable sort such as
     * Collections.sort.
     */
    @Override
    public int compareTo(Fee o) {
        if (this.PrintOrder > o.PrintOrder) {
            return 1;
        }
        if (this.PrintOrder < o.PrintOrder) {
            return -1;
        }
        return 0;
    }

    /**
     * FeeID on the result starts as FTID and is replaced by FeeID when FeeID is nonzero. For
     * example, FTID 12 with FeeID 0 gives 12, and FTID 12 with FeeID 30 gives 30. FeeType,
     * Required, the display and print flags, the Wubi and Pinyin codes, AutoID and id are not
     * carried over.
     */
    public OfficeVisitFee toOfficeVisitFee() {
        OfficeVisitFee officeVisitFee = new OfficeVisitFee();

        // A new formatter is created on every call, so no SimpleDateFormat instance is shared
        // between threads, which that class does not support. Parsing uses the device's default
        // time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        officeVisitFee.setClinicID(this.getClinicID());
        officeVisitFee.setDoctorID(this.getDoctorID());
        officeVisitFee.setFeeCode(this.getFeeCode());
        officeVisitFee.setFeeID(this.getFTID());
        if (this.getFeeID() != 0){
            officeVisitFee.setFeeID(this.getFeeID());
        }
        officeVisitFee.setChargeID(this.getChargeID());
        officeVisitFee.setFeeName(this.getFeeName());
        officeVisitFee.setTotalFee(this.getTotalFee());
        officeVisitFee.setPatientID(this.getPatientID());
        officeVisitFee.setVisitID(this.getVisitID());
        officeVisitFee.setLabID(this.getLabID());
        // A null UpdatedTime skips parsing. Text that does not match the pattern logs a stack
        // trace. In both cases the result keeps whatever updated time OfficeVisitFee starts with,
        // and the method still returns normally.
        try {
            if (this.getUpdatedTime() != null) {
                officeVisitFee.setUpdatedTime(format.parse(this.getUpdatedTime()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return officeVisitFee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the Parcel constructor field for field. Each boolean is
     * written as one byte, 1 or 0, and read back as nonzero meaning true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.FTID);
        dest.writeInt(this.FeeID);
        dest.writeString(this.FeeCode);
        dest.writeString(this.FeeName);
        dest.writeInt(this.ClinicID);
        dest.writeInt(this.DoctorID);
        dest.writeString(this.FeeType);
        dest.writeByte(this.Required ? (byte) 1 : (byte) 0);
        dest.writeInt(this.TotalFee);
        dest.writeByte(this.Displayed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.PrintOrder);
        dest.writeByte(this.PrintShow ? (byte) 1 : (byte) 0);
        dest.writeString(this.WubiCode);
        dest.writeString(this.PinyinCode);
        dest.writeString(this.UpdatedTime);
        dest.writeInt(this.ChargeID);
        dest.writeInt(this.AutoID);
        dest.writeInt(this.VisitID);
        dest.writeInt(this.PatientID);
        dest.writeInt(this.LabID);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding a field means inserting
     * it at the same position in both places.
     */
    protected Fee(Parcel in) {
        this.id = in.readInt();
        this.FTID = in.readInt();
        this.FeeID = in.readInt();
        this.FeeCode = in.readString();
        this.FeeName = in.readString();
        this.ClinicID = in.readInt();
        this.DoctorID = in.readInt();
        this.FeeType = in.readString();
        this.Required = in.readByte() != 0;
        this.TotalFee = in.readInt();
        this.Displayed = in.readByte() != 0;
        this.PrintOrder = in.readInt();
        this.PrintShow = in.readByte() != 0;
        this.WubiCode = in.readString();
        this.PinyinCode = in.readString();
        this.UpdatedTime = in.readString();
        this.ChargeID = in.readInt();
        this.AutoID = in.readInt();
        this.VisitID = in.readInt();
        this.PatientID = in.readInt();
        this.LabID = in.readInt();
    }

    /**
     * The Parcel framework uses createFromParcel to rebuild a Fee through the protected
     * constructor, and newArray to allocate Fee arrays.
     */
    public static final Parcelable.Creator<Fee> CREATOR = new Parcelable.Creator<Fee>() {
        @Override
        public Fee createFromParcel(Parcel source) {
            return new Fee(source);
        }

        @Override
        public Fee[] newArray(int size) {
            return new Fee[size];
        }
    };

    /**
     * Lists every field, including those not sent in the parcel subset, which makes the output
     * suitable for logging a whole fee.
     */
    @Override
    public String toString() {
        return "Fee{" +
                "id=" + id +
                ", FTID=" + FTID +
                ", FeeID=" + FeeID +
                ", FeeCode='" + FeeCode + '\'' +
                ", FeeName='" + FeeName + '\'' +
                ", ClinicID=" + ClinicID +
                ", DoctorID=" + DoctorID +
                ", FeeType='" + FeeType + '\'' +
                ", Required=" + Required +
                ", TotalFee=" + TotalFee +
                ", Displayed=" + Displayed +
                ", PrintOrder=" + PrintOrder +
                ", PrintShow=" + PrintShow +
                ", WubiCode='" + WubiCode + '\'' +
                ", PinyinCode='" + PinyinCode + '\'' +
                ", UpdatedTime='" + UpdatedTime + '\'' +
                ", ChargeID=" + ChargeID +
                ", AutoID=" + AutoID +
                ", VisitID=" + VisitID +
                ", PatientID=" + PatientID +
                ", LabID=" + LabID +
                '}';
    }
}
