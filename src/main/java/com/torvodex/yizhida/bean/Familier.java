/*
 * Serializable record of a patient registered at a clinic, with identity, contact and visit fields
 * kept mostly as strings (age, birth date, last visit and update times). Two public fields,
 * VIPGroup and isSel, sit outside the getter and setter pattern and are set directly. getPhotoUrl
 * is the only method with logic: it turns the text PhotoSID into an int and passes it with
 * ClinicID to GetPhotoTool to build the photo address.
 */
package com.torvodex.yizhida.bean;

import android.text.TextUtils;

import com.torvodex.yizhida.util.GetPhotoTool;

import java.io.Serializable;

public class Familier implements Serializable {

    private String Age;
    private int ClinicID;
    private String DOB;
    /**
     * Gender is stored as an int code, and GenderString holds a separate text form; nothing in
     * this class keeps the two in step.
     */
    private int Gender;
    private String GenderString;
    private String HeadingURL;
    private String IDCard;
    private String LastOfficeVisitTime;
    private int PatientGUID;
    private int PatientID;
    private String PatientName;
    private String Phone;
    private String PhotoSID;
    private String PushID;
    private String UpdatedTime;
    private String WeChatID;

    public void setAge(String Age) {
        this.Age = Age;
    }

    public String getAge() {
        return Age;
    }

    public void setClinicID(int ClinicID) {
        this.ClinicID = ClinicID;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getDOB() {
        return DOB;
    }

    public void setGender(int Gender) {
        this.Gender = Gender;
    }

    public int getGender() {
        return Gender;
    }

    public void setGenderString(String GenderString) {
        this.GenderString = GenderString;
    }

    public String getGenderString() {
        return GenderString;
    }

    public void setHeadingURL(String HeadingURL) {
        this.HeadingURL = HeadingURL;
    }

    public String getHeadingURL() {
        return HeadingURL;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setLastOfficeVisitTime(String LastOfficeVisitTime) {
        this.LastOfficeVisitTime = LastOfficeVisitTime;
    }

    public String getLastOfficeVisitTime() {
        return LastOfficeVisitTime;
    }

    public void setPatientGUID(int PatientGUID) {
        this.PatientGUID = PatientGUID;
    }

    public int getPatientGUID() {
        return PatientGUID;
    }

    public void setPatientID(int PatientID) {
        this.PatientID = PatientID;
    }

    public int getPatientID() {
        return PatientID;
    }

    public void setPatientName(String PatientName) {
        this.PatientName = PatientName;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhotoSID(String PhotoSID) {
        this.PhotoSID = PhotoSID;
    }

    public String getPhotoSID() {
        return PhotoSID;
    }

    public void setPushID(String PushID) {
        this.PushID = PushID;
    }

    public String getPushID() {
        return PushID;
    }

    public void setUpdatedTime(String UpdatedTime) {
        this.UpdatedTime = UpdatedTime;
    }

    public String getUpdatedTime() {
        return UpdatedTime;
    }

    public void setWeChatID(String WeChatID) {
        this.WeChatID = WeChatID;
    }

    public String getWeChatID() {
        return WeChatID;
    }

    /**
     * These fields have no accessors and are read and written directly. isSel is not derived from
     * any other field.
     */
    public String VIPGroup;
    public boolean isSel;

    /**
     * An empty or null PhotoSID falls back to photo id 0, so GetPhotoTool is always called with
     * some id. For example, PhotoSID "125" with ClinicID 7 calls getPhotoUrl(125, 7), and PhotoSID
     * "" with ClinicID 7 calls getPhotoUrl(0, 7).
     */
    public String getPhotoUrl() {
        int photoid = 0;
        if (!TextUtils.isEmpty(PhotoSID)) {
            // Integer.valueOf throws NumberFormatException for non-numeric text such as "12a" or "
            // 12". That exception propagates out of getPhotoUrl uncaught.
            photoid = Integer.valueOf(PhotoSID);
        }
        return GetPhotoTool.getPhotoUrl(photoid, ClinicID);
    }
}
