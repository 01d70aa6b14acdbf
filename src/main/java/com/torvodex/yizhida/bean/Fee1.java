/*
 * Serializable plain record of a fee item: clinic, FTID, fee and insurance codes, name, required
 * flag, total fee, Pinyin and Wubi codes, and the update time as raw text. Unlike Fee, it has no
 * Parcelable support, table or Gson annotations, ordering or conversion, and it has an
 * InsuranceCode field that Fee lacks. All fields are private and reached only through the
 * accessors.
 */
package com.torvodex.yizhida.bean;

import java.io.Serializable;

public class Fee1 implements Serializable {

    private int ClinicID;
    private int FTID;
    private String FeeCode;
    private String FeeName;
    private String InsuranceCode;
    private String PinyinCode;
    private boolean Required;
    private int TotalFee;
    /**
     * Kept as unparsed text; nothing here converts it to a Date.
     */
    private String UpdatedTime;
    private String WubiCode;

    public void setClinicID(int ClinicID) {
        this.ClinicID = ClinicID;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setFTID(int FTID) {
        this.FTID = FTID;
    }

    public int getFTID() {
        return FTID;
    }

    public void setFeeCode(String FeeCode) {
        this.FeeCode = FeeCode;
    }

    public String getFeeCode() {
        return FeeCode;
    }

    public void setFeeName(String FeeName) {
        this.FeeName = FeeName;
    }

    public String getFeeName() {
        return FeeName;
    }

    public void setInsuranceCode(String InsuranceCode) {
        this.InsuranceCode = InsuranceCode;
    }

    public String getInsuranceCode() {
        return InsuranceCode;
    }

    public void setPinyinCode(String PinyinCode) {
        this.PinyinCode = PinyinCode;
    }

    public String getPinyinCode() {
        return PinyinCode;
    }

    public void setRequired(boolean Required) {
        this.Required = Required;
    }

    /**
     * This boolean accessor is named getRequired, while Fee names the same flag isRequired. Code
     * that moves values between the two classes must call the differently named methods.
     */
    public boolean getRequired() {
        return Required;
    }

    public void setTotalFee(int TotalFee) {
        this.TotalFee = TotalFee;
    }

    public int getTotalFee() {
        return TotalFee;
    }

    public void setUpdatedTime(String UpdatedTime) {
        this.UpdatedTime = UpdatedTime;
    }

    public String getUpdatedTime() {
        return UpdatedTime;
    }

    public void setWubiCode(String WubiCode) {
        this.WubiCode = WubiCode;
    }

    public String getWubiCode() {
        return WubiCode;
    }
}
