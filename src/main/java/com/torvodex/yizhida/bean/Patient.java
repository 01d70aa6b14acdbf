/*
 * Represents a clinic patient with identity, contact, payment, photo and VIP data, and passes it
 * between Android components as a Parcelable. Most methods read or assign one field. A few derive
 * display values: a gender label and a default avatar from Gender, an age string from DOB via
 * StringUtils, a photo URL from PhotoSID and ClinicID via GetPhotoTool, and a badge drawable from
 * a VIP level string. writeToParcel and the Parcel constructor move every field except VIPInfo, in
 * declaration order.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.util.GetPhotoTool;
import com.torvodex.yizhida.util.StringUtils;

import java.util.Date;

/**
 * 患者
 */
public class Patient implements Parcelable {

    public int PatientID;
    public int PatientGUID;
    public int ClinicID;
    public String PatientName;
    /**
     * Compared with 1 in getGenderStr and with 2 in getDefaultAva; no other values are checked.
     */
    public int Gender;
    /**
     * Like the other two Date fields, this may be null and is parcelled as epoch milliseconds, or
     * -1 when null.
     */
    public Date DOB;
    public String Phone;
    public String IDCard;
    public String Address;
    public String Marriage;
    public String PayType;
    public String MedicalInsuranceNo;
    public String Remark;
    public String WeChatID;
    public String PushID;
    public int PhotoSID;
    public String PhotoURL;
    public String HeadingURL;
    public Date RegistrationTime;
    public Date LastOfficeVisitTime;
    public int TotalBalance;
    public int TotalPoint;
    public int BalancePrepay;
    public int BalanceDonation;
    public String VIPGroup;
    public boolean VIPGroupLeader;
    public String VIPTypeName;
    public String VIPLevel;
    /**
     * Not written to the parcel, so an unparcelled copy always has VIPInfo null.
     */
    public VIPInfo VIPInfo;

    public int getPatientID() {
        return PatientID;
    }

    public int getPatientGUID() {
        return PatientGUID;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public Date getDOB() {
        return DOB;
    }

    public void setDOB(Date dOB) {
        DOB = dOB;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String iDCard) {
        IDCard = iDCard;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getMarriage() {
        return Marriage;
    }

    public void setMarriage(String marriage) {
        Marriage = marriage;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public String getMedicalInsuranceNo() {
        return MedicalInsuranceNo;
    }

    public void setMedicalInsuranceNo(String medicalInsuranceNo) {
        MedicalInsuranceNo = medicalInsuranceNo;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getWeChatID() {
        return WeChatID;
    }

    public String getPushID() {
        return PushID;
    }

    public int getPhotoSID() {
        return PhotoSID;
    }

    public String getPhotoURL() {
        return PhotoURL;
    }

    public String getHeadingURL() {
        return HeadingURL;
    }

    public void setRegistrationTime(Date registrationTime) {
        RegistrationTime = registrationTime;
    }

    public int getTotalBalance() {
        return TotalBalance;
    }

    public void setTotalBalance(int totalBalance) {
        TotalBalance = totalBalance;
    }

    public int getTotalPoint() {
        return TotalPoint;
    }

    public void setTotalPoint(int totalPoint) {
        TotalPoint = totalPoint;
    }

    public int getBalancePrepay() {
        return BalancePrepay;
    }

    public int getBalanceDonation() {
        return BalanceDonation;
    }

    /**
     * Only Gender 1 gives 男; 2, 0 and any other value give 女.
     */
    public String getGenderStr() {
        return Gender == 1 ? "男" : "女";
    }

    /**
     * The result comes entirely from StringUtils.getAge applied to DOB, which may be null.
     */
    public String getAge() {
        return StringUtils.getAge(DOB);
    }

    /**
     * 头像地址，由诊所和照片 ID 拼成
     */
    public String getJointPhotoUrl() {
        return GetPhotoTool.getPhotoUrl(PhotoSID, ClinicID);
    }

    /**
     * Only Gender 2 picks head_lady; 1, 0 and any other value get head_man.
     */
    public int getDefaultAva() {
        return Gender == 2 ? R.drawable.head_lady : R.drawable.head_man;
    }

    /**
     * 会员等级的标志；没有等级(空或 "0")时为 -1
     */
    public static int getVIPImage(String vipLevel) {
        // Null is tested first, so isEmpty() is never called on null, and the "0".equals form
        // cannot throw.
        if (vipLevel == null || vipLevel.isEmpty() || "0".equals(vipLevel)) {
            return -1;
        }
        // Every other level string maps to the same drawable, so "1" and "5" both return
        // vip_level_badge. Callers must check for -1 before using the result as a drawable.
        return R.drawable.vip_level_badge;
    }

    /**
     * Leaves IDs and money fields 0, references (all Dates and VIPInfo included) null, and
     * VIPGroupLeader false.
     */
    public Patient() {
    }

    /**
     * Reads in exactly writeToParcel's order; moving or adding a field on one side only shifts
     * every later read. VIPInfo is skipped on both sides.
     */
    protected Patient(Parcel in) {
        PatientID = in.readInt();
        PatientGUID = in.readInt();
        ClinicID = in.readInt();
        PatientName = in.readString();
        Gender = in.readInt();
        // -1 restores a null DOB; any other long, 0 included, becomes a Date.
        long dob0 = in.readLong();
        DOB = dob0 == -1 ? null : new Date(dob0);
        Phone = in.readString();
        IDCard = in.readString();
        Address = in.readString();
        Marriage = in.readString();
        PayType = in.readString();
        MedicalInsuranceNo = in.readString();
        Remark = in.readString();
        WeChatID = in.readString();
        PushID = in.readString();
        PhotoSID = in.readInt();
        PhotoURL = in.readString();
        HeadingURL = in.readString();
        long registrationtime0 = in.readLong();
        RegistrationTime = registrationtime0 == -1 ? null : new Date(registrationtime0);
        long lastofficevisittime0 = in.readLong();
        LastOfficeVisitTime = lastofficevisittime0 == -1 ? null : new Date(lastofficevisittime0);
        TotalBalance = in.readInt();
        TotalPoint = in.readInt();
        BalancePrepay = in.readInt();
        BalanceDonation = in.readInt();
        VIPGroup = in.readString();
        // A non-zero byte means true, matching writeToParcel's 1 or 0.
        VIPGroupLeader = in.readByte() != 0;
        VIPTypeName = in.readString();
        VIPLevel = in.readString();
    }

    /**
     * This is the wire format for the Parcel constructor; flags is unused because no nested
     * Parcelable is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(PatientID);
        dest.writeInt(PatientGUID);
        dest.writeInt(ClinicID);
        dest.writeString(PatientName);
        dest.writeInt(Gender);
        dest.writeLong(DOB != null ? DOB.getTime() : -1);
        dest.writeString(Phone);
        dest.writeString(IDCard);
        dest.writeString(Address);
        dest.writeString(Marriage);
        dest.writeString(PayType);
        dest.writeString(MedicalInsuranceNo);
        dest.writeString(Remark);
        dest.writeString(WeChatID);
        dest.writeString(PushID);
        dest.writeInt(PhotoSID);
        dest.writeString(PhotoURL);
        dest.writeString(HeadingURL);
        dest.writeLong(RegistrationTime != null ? RegistrationTime.getTime() : -1);
        dest.writeLong(LastOfficeVisitTime != null ? LastOfficeVisitTime.getTime() : -1);
        dest.writeInt(TotalBalance);
        dest.writeInt(TotalPoint);
        dest.writeInt(BalancePrepay);
        dest.writeInt(BalanceDonation);
        dest.writeString(VIPGroup);
        dest.writeByte(VIPGroupLeader ? (byte) 1 : (byte) 0);
        dest.writeString(VIPTypeName);
        dest.writeString(VIPLevel);
    }

    /**
     * 0 means no file descriptors are in the parcelled data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Looked up by the framework under the name CREATOR; createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls.
     */
    public static final Creator<Patient> CREATOR = new Creator<Patient>() {
        @Override
        public Patient createFromParcel(Parcel in) {
            return new Patient(in);
        }

        @Override
        public Patient[] newArray(int size) {
            return new Patient[size];
        }
    };
}
