/*
 * Android Parcelable record of one clinic visit as a bill: clinic contact details, patient,
 * prescriptions, emergency record, charge and fee lists, payments, totals and visit identifiers.
 * writeToParcel writes fields in a fixed order and the Parcel constructor reads them back in that
 * same order through CREATOR, so both lists must change together. DiagnosisList, OPDate and
 * OfficeVisit are neither written nor read, so an instance rebuilt from a Parcel has them null.
 * isClose derives a closed state from PayStatus alone.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OVInfo implements Parcelable {
    
    public String ClinicName;
    public String ClinicPhone;
    public String ClinicAddress;
    public Patient Patient;
    public List<DrugUse> DrugUseListChinese; // 中草药处方列表
    public List<DrugUse> DrugUseList;//处方列表
    public OfficeVisitEMR EMR; // 病历
    public List<ChargeItem> ChargeItemList;
    
    public ArrayList<OfficeVisitFee> FeeList;// 收费列表卡
    public List<PaymentBase> PaymentList;
    public int PayStatus;
    public String OPNo;//挂号门牌号
    public String VisitTime;//就诊时间
    public String VisitEMR;//记录
    public String DoctorName;
    public int DoctorID;
    public String FirstVisitID;
    public String TotalFeeReal;//实收
    public String TotalFee;//原价
    public String TotalFeeAdjust;//找零
    public int TotalFeeOnSale;//减免
    public boolean BillingMain;
    public String BillingID;//就诊id
    public int OPID;//就诊单号
    public String StorehouseName;
    //分店ID
    public String ClinicID;
    public String DiagnosisName;
    public String TotalFeeOnDiscount;
    
    public ArrayList<DiagnosisTag> DiagnosisList;
    public Date OPDate;// 创建时间
    public OfficeVisit OfficeVisit;
    
    /**
     * True for every PayStatus other than 1: PayStatus 1 gives false, while 0 or 2 give true.
     */
    public boolean isClose() {
        return this.PayStatus != 1;
    }
    
    /**
     * Protected, so code outside the package and subclasses builds instances from a Parcel through
     * CREATOR; each read must match the type and position of the matching write, or every later
     * field is read from the wrong bytes.
     */
    protected OVInfo(Parcel in) {
        ClinicName = in.readString();
        ClinicPhone = in.readString();
        ClinicAddress = in.readString();
        Patient = in.readParcelable(com.torvodex.yizhida.bean.Patient.class.getClassLoader());
        // For a list written as null by writeTypedList, createTypedArrayList gives null back
        // rather than an empty list.
        DrugUseListChinese = in.createTypedArrayList(DrugUse.CREATOR);
        DrugUseList = in.createTypedArrayList(DrugUse.CREATOR);
        EMR = in.readParcelable(OfficeVisitEMR.class.getClassLoader());
        ChargeItemList = in.createTypedArrayList(ChargeItem.CREATOR);
        FeeList = in.createTypedArrayList(OfficeVisitFee.CREATOR);
        PaymentList = in.createTypedArrayList(PaymentBase.CREATOR);
        PayStatus = in.readInt();
        OPNo = in.readString();
        VisitTime = in.readString();
        VisitEMR = in.readString();
        DoctorName = in.readString();
        DoctorID = in.readInt();
        FirstVisitID = in.readString();
        TotalFeeReal = in.readString();
        TotalFee = in.readString();
        TotalFeeAdjust = in.readString();
        TotalFeeOnSale = in.readInt();
        // Read as one byte, where any nonzero value means true, matching the 1 or 0 written for
        // BillingMain.
        BillingMain = in.readByte() != 0;
        BillingID = in.readString();
        OPID = in.readInt();
        StorehouseName = in.readString();
        ClinicID = in.readString();
        DiagnosisName = in.readString();
        TotalFeeOnDiscount = in.readString();
    }
    
    /**
     * Zero states that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Order here is the wire format the constructor reads; a new field must go in at the same
     * position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ClinicName);
        dest.writeString(ClinicPhone);
        dest.writeString(ClinicAddress);
        dest.writeParcelable(Patient, flags);
        dest.writeTypedList(DrugUseListChinese);
        dest.writeTypedList(DrugUseList);
        dest.writeParcelable(EMR, flags);
        dest.writeTypedList(ChargeItemList);
        dest.writeTypedList(FeeList);
        dest.writeTypedList(PaymentList);
        dest.writeInt(PayStatus);
        dest.writeString(OPNo);
        dest.writeString(VisitTime);
        dest.writeString(VisitEMR);
        dest.writeString(DoctorName);
        dest.writeInt(DoctorID);
        dest.writeString(FirstVisitID);
        dest.writeString(TotalFeeReal);
        dest.writeString(TotalFee);
        dest.writeString(TotalFeeAdjust);
        dest.writeInt(TotalFeeOnSale);
        // A boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (BillingMain ? 1 : 0));
        dest.writeString(BillingID);
        dest.writeInt(OPID);
        dest.writeString(StorehouseName);
        dest.writeString(ClinicID);
        dest.writeString(DiagnosisName);
        dest.writeString(TotalFeeOnDiscount);
    }
    
    /**
     * Android finds this static field by name to rebuild OVInfo objects; newArray just allocates
     * an array of nulls of the given size.
     */
    public static final Creator<OVInfo> CREATOR = new Creator<OVInfo>() {
        @Override
        public OVInfo createFromParcel(Parcel in) {
            return new OVInfo(in);
        }
        
        @Override
        public OVInfo[] newArray(int size) {
            return new OVInfo[size];
        }
    };
}
