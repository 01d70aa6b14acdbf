/*
 * Holds one billing record for a visit (visit, patient, payment-trade, per-category fee,
 * confirmation and refund data, plus lists of charge items and samples) and carries it between
 * Android components through a Parcel. writeToParcel flattens every field in one fixed order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, and so does
 * readFromParcel. All three sequences must stay in lockstep: adding, removing or reordering a
 * field in one of them without the others shifts every later read onto the wrong bytes. Dates
 * travel as epoch milliseconds with -1 marking null, booleans as one byte, and the two nested
 * lists depend on the CREATOR of their element types.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class OfficeVisitBillingInfo implements Parcelable {

    /**
     * First value written to and read from the Parcel. Each field below keeps its declaration
     * position in the write and read sequences, so the declaration order doubles as the wire
     * order.
     */
    private int BillingID;
    private int ClinicID;
    private int VisitID;
    private int DoctorID;
    private String DoctorName;
    private int OPID;
    private int OPNo;
    /**
     * Every Date field may be null. Null survives parceling because it is written as the sentinel
     * -1 and turned back into null on read. A non-null Date always comes back as a new Date
     * object, not the same instance.
     */
    private Date OPDate;
    private Date OPCreatedTime;
    private int FirstVisitID;
    private String OPRegisterNo;
    private int GBillingID;
    private Date VisitTime;
    private int PatientID;
    private String PatientName;
    private Date PatientDOB;
    private int PatientGender;
    /**
     * Unlike the Date fields, this long is written and read raw with no sentinel, so 0 or -1
     * round-trip as ordinary values.
     */
    private long PatientPhotoSID;
    private String PatientIDCard;
    /**
     * Booleans have no Parcel slot of their own here. They are packed into a single byte, 1 or 0,
     * and any non-zero byte reads back as true.
     */
    private boolean BillingMain;
    private int BillingType;
    private String PrepayID;
    private String CodeURL;
    private String TransactionID;
    private String TradeNo;
    private String TradeType;
    private String TradePlatform;
    private Date TradeTime;
    private Date TradeExpriedTime;
    /**
     * The per-category amounts and the totals below are plain ints that this class never combines.
     * TotalFee and the other totals are not derived from the category fields here, so whoever
     * fills them must keep them consistent.
     */
    private int DoctorFee;
    private int MaterialFee;
    private int LabFee;
    private int OtherFee;
    private int CheckFee;
    private int TreatmentFee;
    private int DrugFee;
    private int DrugCost;
    private int OtherCost;
    private int TotalFee;
    private int TotalFeeAdjust;
    private int TotalFeeDebt;
    private int TotalFeeOnSale;
    private int TotalFeeOnDiscount;
    private int TotalFeeReal;
    private int TotalProfit;
    private int TotalFeeSelf;
    private int TotalFeeClinic;
    private int TotalFeeInsurance;
    /**
     * BillingStatus and PayStatus are opaque int codes as far as this class goes. They are copied
     * through parceling unchanged and never checked against any set of values.
     */
    private int BillingStatus;
    private int PayStatus;
    private boolean Confirmed;
    private int ConfirmedBy;
    private Date ConfirmedTime;
    private int Cashier;
    private String CashierName;
    private String RefundID;
    private String RefundChannel;
    private int RefundFee;
    private int CouponRefundFee;
    private Date RefundTime;
    private String UpdatedOperator;
    private Date CreatedTime;
    /**
     * Either list may be null. Parcel's typed-list calls write a negative length for a null list
     * and rebuild it as null, so a null list stays null after the round trip rather than becoming
     * empty.
     */
    private ArrayList<ChargeItem> ChargeItemList;
    private ArrayList<SampleDetail> SampleList;

    public int getBillingID() {
        return BillingID;
    }

    public void setBillingID(int BillingID) {
        this.BillingID = BillingID;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int ClinicID) {
        this.ClinicID = ClinicID;
    }

    public int getVisitID() {
        return VisitID;
    }

    public void setVisitID(int VisitID) {
        this.VisitID = VisitID;
    }

    public int getDoctorID() {
        return DoctorID;
    }

    public void setDoctorID(int DoctorID) {
        this.DoctorID = DoctorID;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String DoctorName) {
        this.DoctorName = DoctorName;
    }

    public int getOPID() {
        return OPID;
    }

    public void setOPID(int OPID) {
        this.OPID = OPID;
    }

    public int getOPNo() {
        return OPNo;
    }

    public void setOPNo(int OPNo) {
        this.OPNo = OPNo;
    }

    public Date getOPDate() {
        return OPDate;
    }

    public void setOPDate(Date OPDate) {
        this.OPDate = OPDate;
    }

    public Date getOPCreatedTime() {
        return OPCreatedTime;
    }

    public void setOPCreatedTime(Date OPCreatedTime) {
        this.OPCreatedTime = OPCreatedTime;
    }

    public int getFirstVisitID() {
        return FirstVisitID;
    }

    public void setFirstVisitID(int FirstVisitID) {
        this.FirstVisitID = FirstVisitID;
    }

    public String getOPRegisterNo() {
        return OPRegisterNo;
    }

    public void setOPRegisterNo(String OPRegisterNo) {
        this.OPRegisterNo = OPRegisterNo;
    }

    public int getGBillingID() {
        return GBillingID;
    }

    public void setGBillingID(int GBillingID) {
        this.GBillingID = GBillingID;
    }

    public Date getVisitTime() {
        return VisitTime;
    }

    public void setVisitTime(Date VisitTime) {
        this.VisitTime = VisitTime;
    }

    public int getPatientID() {
        return PatientID;
    }

    public void setPatientID(int PatientID) {
        this.PatientID = PatientID;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String PatientName) {
        this.PatientName = PatientName;
    }

    public Date getPatientDOB() {
        return PatientDOB;
    }

    public void setPatientDOB(Date PatientDOB) {
        this.PatientDOB = PatientDOB;
    }

    public int getPatientGender() {
        return PatientGender;
    }

    public void setPatientGender(int PatientGender) {
        this.PatientGender = PatientGender;
    }

    public long getPatientPhotoSID() {
        return PatientPhotoSID;
    }

    public void setPatientPhotoSID(long PatientPhotoSID) {
        this.PatientPhotoSID = PatientPhotoSID;
    }

    public String getPatientIDCard() {
        return PatientIDCard;
    }

    public void setPatientIDCard(String PatientIDCard) {
        this.PatientIDCard = PatientIDCard;
    }

    public boolean isBillingMain() {
        return BillingMain;
    }

    public void setBillingMain(boolean BillingMain) {
        this.BillingMain = BillingMain;
    }

    public int getBillingType() {
        return BillingType;
    }

    public void setBillingType(int BillingType) {
        this.BillingType = BillingType;
    }

    public String getPrepayID() {
        return PrepayID;
    }

    public void setPrepayID(String PrepayID) {
        this.PrepayID = PrepayID;
    }

    public String getCodeURL() {
        return CodeURL;
    }

    public void setCodeURL(String CodeURL) {
        this.CodeURL = CodeURL;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public void setTransactionID(String TransactionID) {
        this.TransactionID = TransactionID;
    }

    public String getTradeNo() {
        return TradeNo;
    }

    public void setTradeNo(String TradeNo) {
        this.TradeNo = TradeNo;
    }

    public String getTradeType() {
        return TradeType;
    }

    public void setTradeType(String TradeType) {
        this.TradeType = TradeType;
    }

    public String getTradePlatform() {
        return TradePlatform;
    }

    public void setTradePlatform(String TradePlatform) {
        this.TradePlatform = TradePlatform;
    }

    public Date getTradeTime() {
        return TradeTime;
    }

    public void setTradeTime(Date TradeTime) {
        this.TradeTime = TradeTime;
    }

    public Date getTradeExpriedTime() {
        return TradeExpriedTime;
    }

    public void setTradeExpriedTime(Date TradeExpriedTime) {
        this.TradeExpriedTime = TradeExpriedTime;
    }

    public int getDoctorFee() {
        return DoctorFee;
    }

    public void setDoctorFee(int DoctorFee) {
        this.DoctorFee = DoctorFee;
    }

    public int getMaterialFee() {
        return MaterialFee;
    }

    public void setMaterialFee(int MaterialFee) {
        this.MaterialFee = MaterialFee;
    }

    public int getLabFee() {
        return LabFee;
    }

    public void setLabFee(int LabFee) {
        this.LabFee = LabFee;
    }

    public int getOtherFee() {
        return OtherFee;
    }

    public void setOtherFee(int OtherFee) {
        this.OtherFee = OtherFee;
    }

    public int getCheckFee() {
        return CheckFee;
    }

    public void setCheckFee(int CheckFee) {
        this.CheckFee = CheckFee;
    }

    public int getTreatmentFee() {
        return TreatmentFee;
    }

    public void setTreatmentFee(int TreatmentFee) {
        this.TreatmentFee = TreatmentFee;
    }

    public int getDrugFee() {
        return DrugFee;
    }

    public void setDrugFee(int DrugFee) {
        this.DrugFee = DrugFee;
    }

    public int getDrugCost() {
        return DrugCost;
    }

    public void setDrugCost(int DrugCost) {
        this.DrugCost = DrugCost;
    }

    public int getOtherCost() {
        return OtherCost;
    }

    public void setOtherCost(int OtherCost) {
        this.OtherCost = OtherCost;
    }

    public int getTotalFee() {
        return TotalFee;
    }

    public void setTotalFee(int TotalFee) {
        this.TotalFee = TotalFee;
    }

    public int getTotalFeeAdjust() {
        return TotalFeeAdjust;
    }

    public void setTotalFeeAdjust(int TotalFeeAdjust) {
        this.TotalFeeAdjust = TotalFeeAdjust;
    }

    public int getTotalFeeDebt() {
        return TotalFeeDebt;
    }

    public void setTotalFeeDebt(int TotalFeeDebt) {
        this.TotalFeeDebt = TotalFeeDebt;
    }

    public int getTotalFeeOnSale() {
        return TotalFeeOnSale;
    }

    public void setTotalFeeOnSale(int TotalFeeOnSale) {
        this.TotalFeeOnSale = TotalFeeOnSale;
    }

    public int getTotalFeeOnDiscount() {
        return TotalFeeOnDiscount;
    }

    public void setTotalFeeOnDiscount(int TotalFeeOnDiscount) {
        this.TotalFeeOnDiscount = TotalFeeOnDiscount;
    }

    public int getTotalFeeReal() {
        return TotalFeeReal;
    }

    public void setTotalFeeReal(int TotalFeeReal) {
        this.TotalFeeReal = TotalFeeReal;
    }

    public int getTotalProfit() {
        return TotalProfit;
    }

    public void setTotalProfit(int TotalProfit) {
        this.TotalProfit = TotalProfit;
    }

    public int getTotalFeeSelf() {
        return TotalFeeSelf;
    }

    public void setTotalFeeSelf(int TotalFeeSelf) {
        this.TotalFeeSelf = TotalFeeSelf;
    }

    public int getTotalFeeClinic() {
        return TotalFeeClinic;
    }

    public void setTotalFeeClinic(int TotalFeeClinic) {
        this.TotalFeeClinic = TotalFeeClinic;
    }

    public int getTotalFeeInsurance() {
        return TotalFeeInsurance;
    }

    public void setTotalFeeInsurance(int TotalFeeInsurance) {
        this.TotalFeeInsurance = TotalFeeInsurance;
    }

    public int getBillingStatus() {
        return BillingStatus;
    }

    public void setBillingStatus(int BillingStatus) {
        this.BillingStatus = BillingStatus;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int PayStatus) {
        this.PayStatus = PayStatus;
    }

    public boolean isConfirmed() {
        return Confirmed;
    }

    public void setConfirmed(boolean Confirmed) {
        this.Confirmed = Confirmed;
    }

    public int getConfirmedBy() {
        return ConfirmedBy;
    }

    public void setConfirmedBy(int ConfirmedBy) {
        this.ConfirmedBy = ConfirmedBy;
    }

    public Date getConfirmedTime() {
        return ConfirmedTime;
    }

    public void setConfirmedTime(Date ConfirmedTime) {
        this.ConfirmedTime = ConfirmedTime;
    }

    public int getCashier() {
        return Cashier;
    }

    public void setCashier(int Cashier) {
        this.Cashier = Cashier;
    }

    public String getCashierName() {
        return CashierName;
    }

    public void setCashierName(String CashierName) {
        this.CashierName = CashierName;
    }

    public String getRefundID() {
        return RefundID;
    }

    public void setRefundID(String RefundID) {
        this.RefundID = RefundID;
    }

    public String getRefundChannel() {
        return RefundChannel;
    }

    public void setRefundChannel(String RefundChannel) {
        this.RefundChannel = RefundChannel;
    }

    public int getRefundFee() {
        return RefundFee;
    }

    public void setRefundFee(int RefundFee) {
        this.RefundFee = RefundFee;
    }

    public int getCouponRefundFee() {
        return CouponRefundFee;
    }

    public void setCouponRefundFee(int CouponRefundFee) {
        this.CouponRefundFee = CouponRefundFee;
    }

    public Date getRefundTime() {
        return RefundTime;
    }

    public void setRefundTime(Date RefundTime) {
        this.RefundTime = RefundTime;
    }

    public String getUpdatedOperator() {
        return UpdatedOperator;
    }

    public void setUpdatedOperator(String UpdatedOperator) {
        this.UpdatedOperator = UpdatedOperator;
    }

    public Date getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(Date CreatedTime) {
        this.CreatedTime = CreatedTime;
    }

    /**
     * Returns the held list itself, not a copy. Adding or removing items through the result
     * changes this object, and those changes are parceled on the next writeToParcel.
     */
    public ArrayList<ChargeItem> getChargeItemList() {
        return ChargeItemList;
    }

    /**
     * Stores the caller's reference directly, so the caller and this object share one list
     * afterward.
     */
    public void setChargeItemList(ArrayList<ChargeItem> ChargeItemList) {
        this.ChargeItemList = ChargeItemList;
    }

    /**
     * Same sharing as the charge-item list: the caller receives the live list held in this field.
     */
    public ArrayList<SampleDetail> getSampleList() {
        return SampleList;
    }

    public void setSampleList(ArrayList<SampleDetail> SampleList) {
        this.SampleList = SampleList;
    }

    /**
     * Returns 0 because none of the written values are file descriptors. Only ints, longs, bytes,
     * strings and the two typed lists are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fields in declaration order. The Parcel constructor and readFromParcel must read
     * them in exactly this order. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract. Moving this line below ClinicID would make the readers
        // put the clinic id into BillingID and the billing id into ClinicID.
        dest.writeInt(this.BillingID);
        dest.writeInt(this.ClinicID);
        dest.writeInt(this.VisitID);
        dest.writeInt(this.DoctorID);
        dest.writeString(this.DoctorName);
        dest.writeInt(this.OPID);
        dest.writeInt(this.OPNo);
        // Converts the Date to milliseconds, or to -1 when null. For example, a Date of 1000 ms
        // writes 1000, and a null OPDate writes -1, which the readers turn back into null. A Date
        // whose time is exactly -1 ms would likewise read back as null, since that value is
        // reserved as the marker.
        dest.writeLong(this.OPDate != null ? this.OPDate.getTime() : -1);
        dest.writeLong(this.OPCreatedTime != null ? this.OPCreatedTime.getTime() : -1);
        dest.writeInt(this.FirstVisitID);
        dest.writeString(this.OPRegisterNo);
        dest.writeInt(this.GBillingID);
        dest.writeLong(this.VisitTime != null ? this.VisitTime.getTime() : -1);
        dest.writeInt(this.PatientID);
        dest.writeString(this.PatientName);
        dest.writeLong(this.PatientDOB != null ? this.PatientDOB.getTime() : -1);
        dest.writeInt(this.PatientGender);
        // Written with writeLong and no null check, since the field is a primitive long.
        dest.writeLong(this.PatientPhotoSID);
        dest.writeString(this.PatientIDCard);
        // The boolean becomes byte 1 for true and 0 for false, and readers treat any non-zero byte
        // as true.
        dest.writeByte(this.BillingMain ? (byte) 1 : (byte) 0);
        dest.writeInt(this.BillingType);
        dest.writeString(this.PrepayID);
        dest.writeString(this.CodeURL);
        dest.writeString(this.TransactionID);
        dest.writeString(this.TradeNo);
        dest.writeString(this.TradeType);
        dest.writeString(this.TradePlatform);
        // Same -1-for-null encoding as the other Date fields, applied to the trade timestamps.
        dest.writeLong(this.TradeTime != null ? this.TradeTime.getTime() : -1);
        dest.writeLong(this.TradeExpriedTime != null ? this.TradeExpriedTime.getTime() : -1);
        dest.writeInt(this.DoctorFee);
        dest.writeInt(this.MaterialFee);
        dest.writeInt(this.LabFee);
        dest.writeInt(this.OtherFee);
        dest.writeInt(this.CheckFee);
        dest.writeInt(this.TreatmentFee);
        dest.writeInt(this.DrugFee);
        dest.writeInt(this.DrugCost);
        dest.writeInt(this.OtherCost);
        dest.writeInt(this.TotalFee);
        dest.writeInt(this.TotalFeeAdjust);
        dest.writeInt(this.TotalFeeDebt);
        dest.writeInt(this.TotalFeeOnSale);
        dest.writeInt(this.TotalFeeOnDiscount);
        dest.writeInt(this.TotalFeeReal);
        dest.writeInt(this.TotalProfit);
        dest.writeInt(this.TotalFeeSelf);
        dest.writeInt(this.TotalFeeClinic);
        dest.writeInt(this.TotalFeeInsurance);
        dest.writeInt(this.BillingStatus);
        dest.writeInt(this.PayStatus);
        // Confirmed is packed into a byte the same way as BillingMain.
        dest.writeByte(this.Confirmed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.ConfirmedBy);
        dest.writeLong(this.ConfirmedTime != null ? this.ConfirmedTime.getTime() : -1);
        dest.writeInt(this.Cashier);
        dest.writeString(this.CashierName);
        dest.writeString(this.RefundID);
        dest.writeString(this.RefundChannel);
        dest.writeInt(this.RefundFee);
        dest.writeInt(this.CouponRefundFee);
        dest.writeLong(this.RefundTime != null ? this.RefundTime.getTime() : -1);
        dest.writeString(this.UpdatedOperator);
        // CreatedTime is the last scalar field. Only the two lists follow it.
        dest.writeLong(this.CreatedTime != null ? this.CreatedTime.getTime() : -1);
        // Each ChargeItem writes itself via its own writeToParcel after a length prefix. The
        // reader therefore needs ChargeItem.CREATOR to consume exactly what ChargeItem writes.
        dest.writeTypedList(this.ChargeItemList);
        // The sample list goes last, and the readers create it last with SampleDetail.CREATOR.
        dest.writeTypedList(this.SampleList);
    }

    /**
     * Reloads every field of an existing instance from a Parcel whose read position sits at the
     * start of data produced by writeToParcel. Every field is overwritten, including both lists.
     * Its sequence duplicates the Parcel constructor, so a change to the wire order has to be made
     * here as well. CREATOR does not call this method.
     */
    public void readFromParcel(Parcel source) {
        this.BillingID = source.readInt();
        this.ClinicID = source.readInt();
        this.VisitID = source.readInt();
        this.DoctorID = source.readInt();
        // Strings come back through readString, which can return null when null was written, so
        // the String fields may be null after reading.
        this.DoctorName = source.readString();
        this.OPID = source.readInt();
        this.OPNo = source.readInt();
        // The long is read into a temporary first so the -1 marker can be checked before a Date is
        // built.
        long tmpOPDate = source.readLong();
        // For example, reading 1000 gives new Date(1000), and reading -1 leaves OPDate null.
        this.OPDate = tmpOPDate == -1 ? null : new Date(tmpOPDate);
        long tmpOPCreatedTime = source.readLong();
        this.OPCreatedTime = tmpOPCreatedTime == -1 ? null : new Date(tmpOPCreatedTime);
        this.FirstVisitID = source.readInt();
        this.OPRegisterNo = source.readString();
        this.GBillingID = source.readInt();
        long tmpVisitTime = source.readLong();
        this.VisitTime = tmpVisitTime == -1 ? null : new Date(tmpVisitTime);
        this.PatientID = source.readInt();
        this.PatientName = source.readString();
        long tmpPatientDOB = source.readLong();
        this.PatientDOB = tmpPatientDOB == -1 ? null : new Date(tmpPatientDOB);
        this.PatientGender = source.readInt();
        this.PatientPhotoSID = source.readLong();
        this.PatientIDCard = source.readString();
        // Reverses the byte packing: byte 0 reads as false and any other byte as true.
        this.BillingMain = source.readByte() != 0;
        this.BillingType = source.readInt();
        this.PrepayID = source.readString();
        this.CodeURL = source.readString();
        this.TransactionID = source.readString();
        this.TradeNo = source.readString();
        this.TradeType = source.readString();
        this.TradePlatform = source.readString();
        long tmpTradeTime = source.readLong();
        this.TradeTime = tmpTradeTime == -1 ? null : new Date(tmpTradeTime);
        long tmpTradeExpriedTime = source.readLong();
        this.TradeExpriedTime = tmpTradeExpriedTime == -1 ? null : new Date(tmpTradeExpriedTime);
        this.DoctorFee = source.readInt();
        this.MaterialFee = source.readInt();
        this.LabFee = source.readInt();
        this.OtherFee = source.readInt();
        this.CheckFee = source.readInt();
        this.TreatmentFee = source.readInt();
        this.DrugFee = source.readInt();
        this.DrugCost = source.readInt();
        this.OtherCost = source.readInt();
        this.TotalFee = source.readInt();
        this.TotalFeeAdjust = source.readInt();
        this.TotalFeeDebt = source.readInt();
        this.TotalFeeOnSale = source.readInt();
        this.TotalFeeOnDiscount = source.readInt();
        this.TotalFeeReal = source.readInt();
        this.TotalProfit = source.readInt();
        this.TotalFeeSelf = source.readInt();
        this.TotalFeeClinic = source.readInt();
        this.TotalFeeInsurance = source.readInt();
        this.BillingStatus = source.readInt();
        this.PayStatus = source.readInt();
        this.Confirmed = source.readByte() != 0;
        this.ConfirmedBy = source.readInt();
        long tmpConfirmedTime = source.readLong();
        this.ConfirmedTime = tmpConfirmedTime == -1 ? null : new Date(tmpConfirmedTime);
        this.Cashier = source.readInt();
        this.CashierName = source.readString();
        this.RefundID = source.readString();
        this.RefundChannel = source.readString();
        this.RefundFee = source.readInt();
        this.CouponRefundFee = source.readInt();
        long tmpRefundTime = source.readLong();
        this.RefundTime = tmpRefundTime == -1 ? null : new Date(tmpRefundTime);
        this.UpdatedOperator = source.readString();
        long tmpCreatedTime = source.readLong();
        this.CreatedTime = tmpCreatedTime == -1 ? null : new Date(tmpCreatedTime);
        // Rebuilds the charge-item list with ChargeItem.CREATOR, or yields null when a null list
        // was written.
        this.ChargeItemList = source.createTypedArrayList(ChargeItem.CREATOR);
        // Last read, matching the last write in writeToParcel.
        this.SampleList = source.createTypedArrayList(SampleDetail.CREATOR);
    }

    /**
     * Leaves every int and long at 0, both booleans false, and every String, Date and list
     * reference null. Callers must set the lists before relying on them.
     */
    public OfficeVisitBillingInfo() {
    }

    /**
     * Builds a fresh instance straight from a Parcel. CREATOR calls it to rebuild objects written
     * by writeToParcel. It reads in the same field order as writeToParcel and duplicates
     * readFromParcel step for step.
     */
    protected OfficeVisitBillingInfo(Parcel in) {
        this.BillingID = in.readInt();
        this.ClinicID = in.readInt();
        this.VisitID = in.readInt();
        this.DoctorID = in.readInt();
        this.DoctorName = in.readString();
        this.OPID = in.readInt();
        this.OPNo = in.readInt();
        // Same temporary-and-sentinel pattern as readFromParcel: -1 yields null, and any other
        // value yields a new Date of that many milliseconds.
        long tmpOPDate = in.readLong();
        this.OPDate = tmpOPDate == -1 ? null : new Date(tmpOPDate);
        long tmpOPCreatedTime = in.readLong();
        this.OPCreatedTime = tmpOPCreatedTime == -1 ? null : new Date(tmpOPCreatedTime);
        this.FirstVisitID = in.readInt();
        this.OPRegisterNo = in.readString();
        this.GBillingID = in.readInt();
        long tmpVisitTime = in.readLong();
        this.VisitTime = tmpVisitTime == -1 ? null : new Date(tmpVisitTime);
        this.PatientID = in.readInt();
        this.PatientName = in.readString();
        long tmpPatientDOB = in.readLong();
        this.PatientDOB = tmpPatientDOB == -1 ? null : new Date(tmpPatientDOB);
        this.PatientGender = in.readInt();
        this.PatientPhotoSID = in.readLong();
        this.PatientIDCard = in.readString();
        // Any non-zero byte gives true. writeToParcel only ever writes 1 or 0 here.
        this.BillingMain = in.readByte() != 0;
        this.BillingType = in.readInt();
        this.PrepayID = in.readString();
        this.CodeURL = in.readString();
        this.TransactionID = in.readString();
        this.TradeNo = in.readString();
        this.TradeType = in.readString();
        this.TradePlatform = in.readString();
        long tmpTradeTime = in.readLong();
        this.TradeTime = tmpTradeTime == -1 ? null : new Date(tmpTradeTime);
        long tmpTradeExpriedTime = in.readLong();
        this.TradeExpriedTime = tmpTradeExpriedTime == -1 ? null : new Date(tmpTradeExpriedTime);
        this.DoctorFee = in.readInt();
        this.MaterialFee = in.readInt();
        this.LabFee = in.readInt();
        this.OtherFee = in.readInt();
        this.CheckFee = in.readInt();
        this.TreatmentFee = in.readInt();
        this.DrugFee = in.readInt();
        this.DrugCost = in.readInt();
        this.OtherCost = in.readInt();
        this.TotalFee = in.readInt();
        this.TotalFeeAdjust = in.readInt();
        this.TotalFeeDebt = in.readInt();
        this.TotalFeeOnSale = in.readInt();
        this.TotalFeeOnDiscount = in.readInt();
        this.TotalFeeReal = in.readInt();
        this.TotalProfit = in.readInt();
        this.TotalFeeSelf = in.readInt();
        this.TotalFeeClinic = in.readInt();
        this.TotalFeeInsurance = in.readInt();
        this.BillingStatus = in.readInt();
        this.PayStatus = in.readInt();
        // Unpacks the Confirmed byte the same way as BillingMain above.
        this.Confirmed = in.readByte() != 0;
        this.ConfirmedBy = in.readInt();
        long tmpConfirmedTime = in.readLong();
        this.ConfirmedTime = tmpConfirmedTime == -1 ? null : new Date(tmpConfirmedTime);
        this.Cashier = in.readInt();
        this.CashierName = in.readString();
        this.RefundID = in.readString();
        this.RefundChannel = in.readString();
        this.RefundFee = in.readInt();
        this.CouponRefundFee = in.readInt();
        long tmpRefundTime = in.readLong();
        this.RefundTime = tmpRefundTime == -1 ? null : new Date(tmpRefundTime);
        this.UpdatedOperator = in.readString();
        long tmpCreatedTime = in.readLong();
        this.CreatedTime = tmpCreatedTime == -1 ? null : new Date(tmpCreatedTime);
        // Recreates the charge items through ChargeItem.CREATOR. Its format must match what
        // ChargeItem writes, or every read after this one is shifted.
        this.ChargeItemList = in.createTypedArrayList(ChargeItem.CREATOR);
        // The final read. After it the Parcel position sits just past this object's data, so a
        // caller can go on to read whatever follows.
        this.SampleList = in.createTypedArrayList(SampleDetail.CREATOR);
    }

    /**
     * Android looks up a public static field with this exact name on Parcelable classes to rebuild
     * instances. Renaming it, or making it non-static, stops this type from being read back from a
     * Parcel.
     */
    public static final Parcelable.Creator<OfficeVisitBillingInfo> CREATOR = new Parcelable.Creator<OfficeVisitBillingInfo>() {
        @Override
        public OfficeVisitBillingInfo createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes this object's fields from the
            // current read position.
            return new OfficeVisitBillingInfo(source);
        }

        @Override
        public OfficeVisitBillingInfo[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null. The Parcel code
            // that asked for it fills them in.
            return new OfficeVisitBillingInfo[size];
        }
    };
}
