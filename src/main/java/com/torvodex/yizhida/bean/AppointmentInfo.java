/*
 * Parcelable appointment record that carries status bit flags, patient and doctor details and some
 * list-display state. The four status checks each test one bit of OPStatus, so several can be true
 * at once. writeToParcel and the Parcel constructor must keep matching field order; Dates travel
 * as epoch milliseconds with -1 for null, the nullable OPNo travels as a Serializable, and
 * SwipeLeft is not parceled at all.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 挂号(预约)信息；OPStatus 是状态位：0x4 候诊，0x8 就诊中，0x10 已完成，0x40 过号，0x200 已付款，0x800 已签到
 */
public class AppointmentInfo implements Parcelable {

    public int OPID;
    /**
     * Boxed so it can be null; that is why it is parceled with writeSerializable rather than
     * writeInt.
     */
    public Integer OPNo;
    public int OPType;
    /**
     * Bit set tested by the status checks below; setOPStatus replaces all bits at once.
     */
    public int OPStatus;
    public int AppointmentType;
    public Date OPDate;
    public int OPDatePeriod;
    public String OPEMR;
    public int VisitID;
    public int ClinicID;
    public int DoctorID;
    public String DoctorName;
    public int PatientID;
    public String PatientName;
    public int PatientGender;
    public Date PatientDOB;
    public String Remark;
    public Date CreateTime;
    public Date SignedTime;
    public boolean Emergency;
    /**
     * Has a setter but no getter here; it is still parceled.
     */
    public int WaitingCount;
    /**
     * Not written to the Parcel, so a copy rebuilt from one always has false.
     */
    public boolean SwipeLeft;

    public int getOPID() {
        return OPID;
    }

    public Integer getOPNo() {
        return OPNo;
    }

    public void setOPNo(Integer oPNo) {
        OPNo = oPNo;
    }

    public int getOPType() {
        return OPType;
    }

    public int getOPStatus() {
        return OPStatus;
    }

    public void setOPStatus(int oPStatus) {
        OPStatus = oPStatus;
    }

    public int getAppointmentType() {
        return AppointmentType;
    }

    public void setAppointmentType(int appointmentType) {
        AppointmentType = appointmentType;
    }

    public Date getOPDate() {
        return OPDate;
    }

    public void setOPDate(Date oPDate) {
        OPDate = oPDate;
    }

    public int getOPDatePeriod() {
        return OPDatePeriod;
    }

    public void setOPDatePeriod(int oPDatePeriod) {
        OPDatePeriod = oPDatePeriod;
    }

    public String getOPEMR() {
        return OPEMR;
    }

    public void setOPEMR(String oPEMR) {
        OPEMR = oPEMR;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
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

    public int getPatientID() {
        return PatientID;
    }

    public void setPatientID(int patientID) {
        PatientID = patientID;
    }

    public String getPatientName() {
        return PatientName;
    }

    public int getPatientGender() {
        return PatientGender;
    }

    public Date getPatientDOB() {
        return PatientDOB;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public Date getCreateTime() {
        return CreateTime;
    }

    public Date getSignedTime() {
        return SignedTime;
    }

    public void setSignedTime(Date signedTime) {
        SignedTime = signedTime;
    }

    public boolean isEmergency() {
        return Emergency;
    }

    public void setEmergency(boolean emergency) {
        Emergency = emergency;
    }

    public void setWaitingCount(int waitingCount) {
        WaitingCount = waitingCount;
    }

    public boolean isSwipeLeft() {
        return SwipeLeft;
    }

    public void setSwipeLeft(boolean swipeLeft) {
        SwipeLeft = swipeLeft;
    }

    /**
     * Only the value 1 gives 男; every other value, including 0, gives 女.
     */
    public String getPatientGenderStr() {
        return PatientGender == 1 ? "男" : "女";
    }

    /**
     * Example: OPStatus 0x204 has bit 0x4 set, so this returns true while isDiagnosing returns
     * false.
     */
    public boolean isWaitingStatus() {
        return (OPStatus & 0x4) != 0;
    }

    public boolean isDiagnosing() {
        return (OPStatus & 0x8) != 0;
    }

    /**
     * Independent of the other checks: a status holding both 0x10 and 0x40 makes this and
     * isPassedStatus both true.
     */
    public boolean isFinishedStatus() {
        return (OPStatus & 0x10) != 0;
    }

    public boolean isPassedStatus() {
        return (OPStatus & 0x40) != 0;
    }

    /**
     * An explicit no-arg constructor is needed because declaring the Parcel constructor removes
     * the default one.
     */
    public AppointmentInfo() {
    }

    protected AppointmentInfo(Parcel in) {
        OPID = in.readInt();
        // Read back with readSerializable to match writeSerializable, so a null OPNo stays null.
        OPNo = (Integer) in.readSerializable();
        OPType = in.readInt();
        OPStatus = in.readInt();
        AppointmentType = in.readInt();
        long opdate0 = in.readLong();
        // -1 stands for a null date, matching writeToParcel.
        OPDate = opdate0 == -1 ? null : new Date(opdate0);
        OPDatePeriod = in.readInt();
        OPEMR = in.readString();
        VisitID = in.readInt();
        ClinicID = in.readInt();
        DoctorID = in.readInt();
        DoctorName = in.readString();
        PatientID = in.readInt();
        PatientName = in.readString();
        PatientGender = in.readInt();
        long patientdob0 = in.readLong();
        PatientDOB = patientdob0 == -1 ? null : new Date(patientdob0);
        Remark = in.readString();
        long createtime0 = in.readLong();
        CreateTime = createtime0 == -1 ? null : new Date(createtime0);
        long signedtime0 = in.readLong();
        SignedTime = signedtime0 == -1 ? null : new Date(signedtime0);
        Emergency = in.readByte() != 0;
        // Reading stops after WaitingCount because SwipeLeft was never written; it keeps its
        // default false.
        WaitingCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(OPID);
        // Written with writeSerializable so a null number survives the round trip.
        dest.writeSerializable(OPNo);
        dest.writeInt(OPType);
        dest.writeInt(OPStatus);
        dest.writeInt(AppointmentType);
        dest.writeLong(OPDate != null ? OPDate.getTime() : -1);
        dest.writeInt(OPDatePeriod);
        dest.writeString(OPEMR);
        dest.writeInt(VisitID);
        dest.writeInt(ClinicID);
        dest.writeInt(DoctorID);
        dest.writeString(DoctorName);
        dest.writeInt(PatientID);
        dest.writeString(PatientName);
        dest.writeInt(PatientGender);
        dest.writeLong(PatientDOB != null ? PatientDOB.getTime() : -1);
        dest.writeString(Remark);
        dest.writeLong(CreateTime != null ? CreateTime.getTime() : -1);
        dest.writeLong(SignedTime != null ? SignedTime.getTime() : -1);
        // Booleans go out as one byte, 1 or 0, and are read back as true for any non-zero byte.
        dest.writeByte(Emergency ? (byte) 1 : (byte) 0);
        dest.writeInt(WaitingCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; rebuilds a record through the Parcel constructor and sizes arrays
     * for it.
     */
    public static final Creator<AppointmentInfo> CREATOR = new Creator<AppointmentInfo>() {
        @Override
        public AppointmentInfo createFromParcel(Parcel in) {
            return new AppointmentInfo(in);
        }

        @Override
        public AppointmentInfo[] newArray(int size) {
            return new AppointmentInfo[size];
        }
    };
}
