/*
 * Holds one chargeable item, either as a catalogue entry (prices, search codes, category, samples)
 * or as a line inside an order (billing, patient, doctor, audit and pay state), and carries it
 * across Android Parcels. writeToParcel writes the fields in one fixed order. The Parcel
 * constructor used by CREATOR and readFromParcel both read that same order back. Any field that is
 * added, removed or moved must therefore change in all three places together. Nested Fee,
 * SampleDetail and DrugUse lists travel through their own CREATORs. Items sort by UpdatedTime
 * through compareTo.
 */
package com.torvodex.yizhida.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.chargeitem.ChargeTypeEnum;
import com.torvodex.yizhida.enumobject.SampleModeEnum;

import java.util.ArrayList;
import java.util.Date;

/**
 * Implements Parcelable so items can be passed between Android components, and Comparable so lists
 * of items can be sorted by update time.
 */
public class ChargeItem implements Parcelable, Comparable<ChargeItem> {
    /**
     * NORMAL and EMPTY are the two values used for ChargeItemViewType, read back through
     * getChargeItemViewType.
     */
    public static final int NORMAL = 0x10;
    public static final int EMPTY = 0x11;
    public Date CreatedTime;
    public String MedicareCode;
    /**
     * Starts at 0x10, the same value as NORMAL, so an item is NORMAL unless setChargeItemViewType
     * says otherwise; it is the first value in the parcel.
     */
    private int ChargeItemViewType = 0x10;
    private int AutoID;
    private int ChargeID;
    private String ChargeName;
    private int ChargeType;
    private int ClinicID;
    private int VisitID;
    private String PinyinCode;
    private String WubiCode;
    private int SalePrice;
    private float PurchasePrice;
    public String LabelColor;
    private boolean Recommended;
    private int SampleMode;
    public String ChargeUnit;
    private String Remark;
    private String GroupDetail;
    private int ChargeCategory;
    public String ChargeCategoryName;
    /**
     * Null stays null across a parcel round trip, because writeTypedList marks a null list and
     * createTypedArrayList returns null for that mark; the same holds for SampleList and
     * MaterialList.
     */
    private ArrayList<Fee> FeeList;
    private Date UpdatedTime;
    public int ItemID;
    /**
     * The only field not written by writeToParcel, so an item rebuilt from a parcel always has
     * isSel false, and readFromParcel leaves the current value in place.
     */
    public boolean isSel;

    /**
     * Nullable here, but the parcel stores null as 0, so after a round trip a null value comes
     * back as 0, never as null.
     */
    public Integer TakeGroupCharge;

    // 以下为订单内项目相关字段
    private int BillingID;
    private int BillingStatus;
    private String BillingStatusName;

    private int Times;//数量，医囑
    private int TotalFee;//总额
    private boolean BillingMain;//判断是否为组合项目的主项目
    private String ClinicalSignificance;
    private String TakeType;//医囑
    private int LabID;
    public String LabSimpleName;
    private String Barcode;
    // the field name matches the data key, so the SampleDetail class is referenced by its full name below
    private String SampleDetail;
    public String ChargeTypeName;//本地项目 还是口岸项目
    private String ExpressOrder;//声音医嘱，文字医嘱内容，语音转换
    private String DoctorName;
    private int DoctorID;
    private Date BillingTime;
    private String ResultURL;

    /**
     * In this type position the name SampleDetail resolves to the class, not to the String field
     * above, so no full name is needed here.
     */
    private ArrayList<SampleDetail> SampleList;

    private String ChargeCode;
    private int ParentID;
    public int SaleStatus;

    private int OPNo;
    private String PatientName;
    private int PatientID;
    private Date PatientDOB;
    private int PatientGender;

    private String ProviderName;
    private int PayStatus;
    private int PrintStatus;
    private boolean AuditStatus;
    private Date AuditTime;
    private ArrayList<DrugUse> MaterialList;

    /**
     * Leaves every field at its Java default except ChargeItemViewType, which starts as NORMAL.
     */
    public ChargeItem() {
    }

    /**
     * Rebuilds an item from a parcel written by writeToParcel; the parcel must be positioned at
     * the start of that item's data, and each read must match the type and position of the
     * matching write, or later fields are read from the wrong bytes.
     */
    protected ChargeItem(Parcel in) {
        ChargeItemViewType = in.readInt();
        AutoID = in.readInt();
        ChargeID = in.readInt();
        ChargeName = in.readString();
        ChargeType = in.readInt();
        ClinicID = in.readInt();
        FeeList = in.createTypedArrayList(Fee.CREATOR);
        PinyinCode = in.readString();
        Remark = in.readString();
        // readInt never returns null, so TakeGroupCharge is always non-null after this line.
        TakeGroupCharge = in.readInt();
        TakeType = in.readString();
        TotalFee = in.readInt();
        // A stored value of -1 marks a null Date; any other value is taken as epoch milliseconds,
        // so a Date written as 1000 comes back as new Date(1000).
        long tmpUpdatedTime = in.readLong();
        UpdatedTime = tmpUpdatedTime == -1 ? null : new Date(tmpUpdatedTime);
        WubiCode = in.readString();
        // CheckItem is declared further down with the methods, but it still has a fixed slot here,
        // between WubiCode and Times.
        CheckItem = in.readString();
        Times = in.readInt();
        VisitID = in.readInt();
        LabID = in.readInt();
        ClinicalSignificance = in.readString();
        // The boolean travels as a byte: writeToParcel stores 1 or 0, and any non-zero byte reads
        // as true.
        Recommended = in.readByte() != 0;
        SampleDetail = in.readString();
        SalePrice = in.readInt();
        PurchasePrice = in.readFloat();
        // The full class name is needed because, in an expression, the bare name SampleDetail
        // would mean the String field.
        SampleList = in.createTypedArrayList(com.torvodex.yizhida.bean.SampleDetail.CREATOR);
        Barcode = in.readString();
        BillingID = in.readInt();
        BillingStatus = in.readInt();
        ResultURL = in.readString();
        GroupDetail = in.readString();
        ChargeCategory = in.readInt();
        BillingMain = in.readByte() != 0;
        DoctorID = in.readInt();
        DoctorName = in.readString();
        ParentID = in.readInt();
        ChargeCode = in.readString();
        ExpressOrder = in.readString();
        OPNo = in.readInt();
        PatientID = in.readInt();
        PatientName = in.readString();
        long tmpPatientDOB = in.readLong();
        PatientDOB = tmpPatientDOB == -1 ? null : new Date(tmpPatientDOB);
        PatientGender = in.readInt();
        long tmpBillingTime = in.readLong();
        BillingTime = tmpBillingTime == -1 ? null : new Date(tmpBillingTime);
        PayStatus = in.readInt();
        PrintStatus = in.readInt();
        AuditStatus = in.readByte() != 0;
        long tmpAuditTime = in.readLong();
        AuditTime = tmpAuditTime == -1 ? null : new Date(tmpAuditTime);
        ProviderName = in.readString();
        SampleMode = in.readInt();
        BillingStatusName = in.readString();
        MaterialList = in.createTypedArrayList(DrugUse.CREATOR);
        LabSimpleName = in.readString();
        ChargeCategoryName = in.readString();
        LabelColor = in.readString();
        ChargeTypeName = in.readString();
        ChargeUnit = in.readString();
        SaleStatus = in.readInt();
        ItemID = in.readInt();
        long tmpCreatedTime = in.readLong();
        CreatedTime = tmpCreatedTime == -1 ? null : new Date(tmpCreatedTime);
        MedicareCode = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild ChargeItem objects from a parcel; it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<ChargeItem> CREATOR = new Creator<ChargeItem>() {
        @Override
        public ChargeItem createFromParcel(Parcel in) {
            return new ChargeItem(in);
        }

        @Override
        public ChargeItem[] newArray(int size) {
            // Returns an array of the given size with every slot null; the platform fills the
            // slots afterwards.
            return new ChargeItem[size];
        }
    };

    public int getAutoID() {
        return AutoID;
    }

    public void setAutoID(int autoID) {
        AutoID = autoID;
    }

    public int getChargeID() {
        return ChargeID;
    }

    public void setChargeID(int chargeID) {
        ChargeID = chargeID;
    }

    public String getChargeName() {
        return ChargeName;
    }

    public void setChargeName(String chargeName) {
        ChargeName = chargeName;
    }

    public int getChargeType() {
        return ChargeType;
    }

    /**
     * Maps the numeric ChargeType to a localized label by comparing it with three ChargeTypeEnum
     * values in turn. Returns null when ChargeType matches none of them, such as the default 0 on
     * a new item unless one of those enum values is 0, so callers must handle a null label.
     */
    public String getChargeTypeString(Context context) {
        String chargeType = null;
        if (getChargeType() == ChargeTypeEnum.Local.getType()) {
            chargeType = context.getResources().getString(R.string.local);
        } else if (getChargeType() == ChargeTypeEnum.LabLocal.getType()) {
            chargeType = context.getResources().getString(R.string.lab_local);
        } else if (getChargeType() == ChargeTypeEnum.LabDelivery.getType()
                ) {
            chargeType = context.getResources().getString(R.string.lab_delivery);
        }
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        ChargeType = chargeType;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public ArrayList<Fee> getFeeList() {
        return FeeList;
    }

    public void setFeeList(ArrayList<Fee> feeList) {
        FeeList = feeList;
    }

    public String getPinyinCode() {
        return PinyinCode;
    }

    public void setPinyinCode(String pinyinCode) {
        PinyinCode = pinyinCode;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getTakeType() {
        return TakeType;
    }

    public void setTakeType(String takeType) {
        TakeType = takeType;
    }

    public int getTotalFee() {
        return TotalFee;
    }

    public void setTotalFee(int totalFee) {
        TotalFee = totalFee;
    }

    public Date getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        UpdatedTime = updatedTime;
    }

    public String getWubiCode() {
        return WubiCode;
    }

    public void setWubiCode(String wubiCode) {
        WubiCode = wubiCode;
    }

    public String getCheckItem() {
        return CheckItem;
    }

    public void setCheckItem(String checkItem) {
        CheckItem = checkItem;
    }

    public int getTimes() {
        return Times;
    }

    public void setTimes(int times) {
        Times = times;
    }

    public int getVisitID() {
        return VisitID;
    }

    public void setVisitID(int visitID) {
        VisitID = visitID;
    }

    /**
     * Declared among the methods, yet it is serialized like the fields above, between WubiCode and
     * Times.
     */
    private String CheckItem;

    public int getLabID() {
        return LabID;
    }

    public void setLabID(int labID) {
        LabID = labID;
    }

    public String getClinicalSignificance() {
        return ClinicalSignificance;
    }

    public void setClinicalSignificance(String clinicalSignificance) {
        ClinicalSignificance = clinicalSignificance;
    }

    public boolean isRecommended() {
        return Recommended;
    }

    public void setRecommended(boolean recommended) {
        Recommended = recommended;
    }

    public String getSampleDetail() {
        return SampleDetail;
    }

    public void setSampleDetail(String sampleDetail) {
        SampleDetail = sampleDetail;
    }

    public int getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(int salePrice) {
        SalePrice = salePrice;
    }

    public float getPurchasePrice() {
        return PurchasePrice;
    }

    public void setPurchasePrice(float purchasePrice) {
        PurchasePrice = purchasePrice;
    }

    public ArrayList<SampleDetail> getSampleList() {
        return SampleList;
    }

    public void setSampleList(ArrayList<SampleDetail> sampleList) {
        SampleList = sampleList;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public int getBillingID() {
        return BillingID;
    }

    public void setBillingID(int billingID) {
        BillingID = billingID;
    }

    public int getBillingStatus() {
        return BillingStatus;
    }

    public void setBillingStatus(int billingStatus) {
        BillingStatus = billingStatus;
    }

    public String getResultURL() {
        return ResultURL;
    }

    public void setResultURL(String resultURL) {
        ResultURL = resultURL;
    }

    public String getGroupDetail() {
        return GroupDetail;
    }

    public void setGroupDetail(String groupDetail) {
        GroupDetail = groupDetail;
    }

    public int getChargeCategory() {
        return ChargeCategory;
    }

    public void setChargeCategory(int chargeCategory) {
        ChargeCategory = chargeCategory;
    }

    public boolean isBillingMain() {
        return BillingMain;
    }

    public void setBillingMain(boolean billingMain) {
        BillingMain = billingMain;
    }

    public int getDoctorID() {
        return DoctorID;
    }

    public void setDoctorID(int doctorID) {
        DoctorID = doctorID;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public int getParentID() {
        return ParentID;
    }

    public void setParentID(int parentID) {
        ParentID = parentID;
    }

    public String getChargeCode() {
        return ChargeCode;
    }

    public void setChargeCode(String chargeCode) {
        ChargeCode = chargeCode;
    }

    public String getExpressOrder() {
        return ExpressOrder;
    }

    public void setExpressOrder(String expressOrder) {
        ExpressOrder = expressOrder;
    }

    public int getOPNo() {
        return OPNo;
    }

    public void setOPNo(int OPNo) {
        this.OPNo = OPNo;
    }

    public int getPatientID() {
        return PatientID;
    }

    public void setPatientID(int patientID) {
        PatientID = patientID;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public Date getPatientDOB() {
        return PatientDOB;
    }

    public void setPatientDOB(Date patientDOB) {
        PatientDOB = patientDOB;
    }

    public int getPatientGender() {
        return PatientGender;
    }

    public void setPatientGender(int patientGender) {
        PatientGender = patientGender;
    }

    public Date getBillingTime() {
        return BillingTime;
    }

    public void setBillingTime(Date billingTime) {
        BillingTime = billingTime;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public int getPrintStatus() {
        return PrintStatus;
    }

    public void setPrintStatus(int printStatus) {
        PrintStatus = printStatus;
    }

    public boolean isAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(boolean auditStatus) {
        AuditStatus = auditStatus;
    }

    public Date getAuditTime() {
        return AuditTime;
    }

    public void setAuditTime(Date auditTime) {
        AuditTime = auditTime;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }

    public int getChargeItemViewType() {
        return ChargeItemViewType;
    }

    public void setChargeItemViewType(int chargeItemViewType) {
        ChargeItemViewType = chargeItemViewType;
    }

    public int getSampleMode() {
        return SampleMode;
    }

    public void setSampleMode(int sampleMode) {
        SampleMode = sampleMode;
    }

    public String getBillingStatusName() {
        return BillingStatusName;
    }

    public void setBillingStatusName(String billingStatusName) {
        BillingStatusName = billingStatusName;
    }

    public ArrayList<DrugUse> getMaterialList() {
        return MaterialList;
    }

    public void setMaterialList(ArrayList<DrugUse> materialList) {
        MaterialList = materialList;
    }

    /**
     * Tests SampleMode as a bit set: the result is true when SampleMode shares at least one set
     * bit with SampleModeEnum.SampleIndividual's value, whatever other bits are also set.
     */
    public boolean isIndependent() {
        return (SampleMode & SampleModeEnum.SampleIndividual.getValue()) != 0;
    }

    /**
     * Orders items by UpdatedTime. Both this item and the argument must have a non-null
     * UpdatedTime, or this throws NullPointerException.
     */
    @Override
    public int compareTo(ChargeItem chargeItem) {
        // Returns a negative value when the argument was updated later than this item, 0 for
        // equal times, and a positive value otherwise.
        return this.UpdatedTime.compareTo(chargeItem.UpdatedTime);
    }



    /**
     * Returning 0 tells the platform the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the exact order both readers expect. Nullable Dates go out as epoch
     * milliseconds or -1, booleans as a byte of 1 or 0, and lists through writeTypedList, so Fee,
     * SampleDetail and DrugUse must themselves be Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ChargeItemViewType);
        dest.writeInt(AutoID);
        dest.writeInt(ChargeID);
        dest.writeString(ChargeName);
        dest.writeInt(ChargeType);
        dest.writeInt(ClinicID);
        dest.writeTypedList(FeeList);
        dest.writeString(PinyinCode);
        dest.writeString(Remark);
        // Null cannot be written with writeInt, so null is stored as 0, which readers cannot tell
        // apart from a real 0.
        dest.writeInt(TakeGroupCharge != null ? TakeGroupCharge : 0);
        dest.writeString(TakeType);
        dest.writeInt(TotalFee);
        // -1L is the null marker the readers check for before building a Date.
        dest.writeLong(UpdatedTime != null ? UpdatedTime.getTime() : -1L);
        dest.writeString(WubiCode);
        dest.writeString(CheckItem);
        dest.writeInt(Times);
        dest.writeInt(VisitID);
        dest.writeInt(LabID);
        dest.writeString(ClinicalSignificance);
        // Booleans have no direct int slot here, so each is written as one byte that the readers
        // turn back with != 0.
        dest.writeByte((byte) (Recommended ? 1 : 0));
        dest.writeString(SampleDetail);
        dest.writeInt(SalePrice);
        dest.writeFloat(PurchasePrice);
        dest.writeTypedList(SampleList);
        dest.writeString(Barcode);
        dest.writeInt(BillingID);
        dest.writeInt(BillingStatus);
        dest.writeString(ResultURL);
        dest.writeString(GroupDetail);
        dest.writeInt(ChargeCategory);
        dest.writeByte((byte) (BillingMain ? 1 : 0));
        dest.writeInt(DoctorID);
        dest.writeString(DoctorName);
        dest.writeInt(ParentID);
        dest.writeString(ChargeCode);
        dest.writeString(ExpressOrder);
        dest.writeInt(OPNo);
        dest.writeInt(PatientID);
        dest.writeString(PatientName);
        // The int -1 widens to the long -1L, so this matches the marker the readers test.
        dest.writeLong(PatientDOB != null ? PatientDOB.getTime() : -1);
        dest.writeInt(PatientGender);
        dest.writeLong(BillingTime != null ? BillingTime.getTime() : -1);
        dest.writeInt(PayStatus);
        dest.writeInt(PrintStatus);
        dest.writeByte((byte) (AuditStatus ? 1 : 0));
        dest.writeLong(AuditTime != null ? AuditTime.getTime() : -1);
        dest.writeString(ProviderName);
        dest.writeInt(SampleMode);
        dest.writeString(BillingStatusName);
        dest.writeTypedList(MaterialList);
        dest.writeString(LabSimpleName);
        dest.writeString(ChargeCategoryName);
        dest.writeString(LabelColor);
        dest.writeString(ChargeTypeName);
        dest.writeString(ChargeUnit);
        dest.writeInt(SaleStatus);
        // MedicareCode is the last value written. New fields appended after it must also be
        // appended at the end of both readers.
        dest.writeInt(ItemID);
        dest.writeLong(CreatedTime != null ? CreatedTime.getTime() : -1);
        dest.writeString(MedicareCode);
    }

    /**
     * Overwrites the parceled fields of an existing item with values from the parcel, in the same
     * order as the Parcel constructor. isSel is not in the parcel, so it keeps its current value.
     * The parcel must start at data written by writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        ChargeItemViewType = in.readInt();
        AutoID = in.readInt();
        ChargeID = in.readInt();
        ChargeName = in.readString();
        ChargeType = in.readInt();
        ClinicID = in.readInt();
        FeeList = in.createTypedArrayList(Fee.CREATOR);
        PinyinCode = in.readString();
        Remark = in.readString();
        // Like the constructor, this always leaves TakeGroupCharge non-null, so a null that was
        // written out comes back as 0.
        TakeGroupCharge = in.readInt();
        TakeType = in.readString();
        TotalFee = in.readInt();
        long tmpUpdatedTime = in.readLong();
        // Recreates a new Date object rather than reusing the old one; -1 again yields null.
        UpdatedTime = tmpUpdatedTime == -1 ? null : new Date(tmpUpdatedTime);
        WubiCode = in.readString();
        CheckItem = in.readString();
        Times = in.readInt();
        VisitID = in.readInt();
        LabID = in.readInt();
        ClinicalSignificance = in.readString();
        Recommended = in.readByte() != 0;
        SampleDetail = in.readString();
        SalePrice = in.readInt();
        PurchasePrice = in.readFloat();
        // Uses the full class name for the same reason as the constructor, since the String field
        // SampleDetail hides the class name in expressions.
        SampleList = in.createTypedArrayList(com.torvodex.yizhida.bean.SampleDetail.CREATOR);
        Barcode = in.readString();
        BillingID = in.readInt();
        BillingStatus = in.readInt();
        ResultURL = in.readString();
        GroupDetail = in.readString();
        ChargeCategory = in.readInt();
        BillingMain = in.readByte() != 0;
        DoctorID = in.readInt();
        DoctorName = in.readString();
        ParentID = in.readInt();
        ChargeCode = in.readString();
        ExpressOrder = in.readString();
        OPNo = in.readInt();
        PatientID = in.readInt();
        PatientName = in.readString();
        long tmpPatientDOB = in.readLong();
        PatientDOB = tmpPatientDOB == -1 ? null : new Date(tmpPatientDOB);
        PatientGender = in.readInt();
        long tmpBillingTime = in.readLong();
        BillingTime = tmpBillingTime == -1 ? null : new Date(tmpBillingTime);
        PayStatus = in.readInt();
        PrintStatus = in.readInt();
        AuditStatus = in.readByte() != 0;
        long tmpAuditTime = in.readLong();
        AuditTime = tmpAuditTime == -1 ? null : new Date(tmpAuditTime);
        ProviderName = in.readString();
        SampleMode = in.readInt();
        BillingStatusName = in.readString();
        MaterialList = in.createTypedArrayList(DrugUse.CREATOR);
        LabSimpleName = in.readString();
        ChargeCategoryName = in.readString();
        LabelColor = in.readString();
        ChargeTypeName = in.readString();
        ChargeUnit = in.readString();
        SaleStatus = in.readInt();
        ItemID = in.readInt();
        long tmpCreatedTime = in.readLong();
        CreatedTime = tmpCreatedTime == -1 ? null : new Date(tmpCreatedTime);
        MedicareCode = in.readString();
    }
}
