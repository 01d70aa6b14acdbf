/*
 * Carries a patient's summary figures: visit, follow-up, drug-billing, paid-visit, online and
 * report counts, several history texts, stored-value and VIP totals, fee figures and a revisit
 * rate. Every value is only stored and returned; no method computes, validates or cross-checks one
 * field against another. Each private field has a getter and setter, while five public fields have
 * no accessors and are read and written directly.
 */
package com.torvodex.yizhida.bean;

/**
 * 患者相关信息统计
 */
public class PatientOtherInfo {

    // 接诊数量
    private int CountOV;

    // 复诊数量
    private int CountFollowup;

    // 用药数量
    private int CountDrugBilling;

    // 过往病历史
    private String PastMedicalHistory;

    // 个人史（吸烟、饮酒、忌口等信息）
    private String PersonalHistory;

    // 月经史
    private String MenstrualHistory;

    // 家族史
    private String FamilyHistory;

    // 过敏史
    private String AllergyHistory;

    // 赠送余额
    private int BalanceDonation;

    // 本金余额
    private int BalancePrepay;

    // 总余额
    private int TotalBalance;

    // VIP 总消费
    private int TotalConsumption;

    // VIP 总赠送金额
    private int TotalDonation;

    // VIP 总积分
    private int TotalPoint;

    // VIP 总充值金额
    private int TotalPrepay;

    // 会员名称
    private String VIPPatientName;

    // 会员是否共享
    private boolean VIPShared;

    // 会员类型
    private int VIPType;

    // 已结账接诊数量
    private int CountOVPaid;

    // 在线诊断数量
    private int CountOnline;

    // 平均消费
    private int FeeAvg;

    // 最大消费
    private int FeeMax;

    // 复诊率
    private float RevisitRate;

    // 总消费
    private int  TotalFeeReal;

    // VIP 级别
    public String VIPLevel;

    // VIP 类型名称
    private  String VIPTypeName;

    // VIP 所在组
    public String VIPGroup;

    // VIP 是否是组长
    public boolean VIPGroupLeader;

    // 当前患者对应医嘱条数
    public int CountReport;

    // 婚育史
    public String MaritalReproductiveHistory;

    /**
     * Leaves numbers at 0, booleans false and strings null, so any history text or VIP name that
     * was never set reads back as null.
     */
    public PatientOtherInfo() {

    }

    public int getCountOV() {
        return CountOV;
    }

    public void setCountOV(int value) {
        this.CountOV = value;
    }

    public int getCountFollowup() {
        return CountFollowup;
    }

    public void setCountFollowup(int value) {
        this.CountFollowup = value;
    }

    public int getCountDrugBilling() {
        return CountDrugBilling;
    }

    public void setCountDrugBilling(int value) {
        this.CountDrugBilling = value;
    }

    public String getPastMedicalHistory() {
        return PastMedicalHistory;
    }

    public void setPastMedicalHistory(String value) {
        this.PastMedicalHistory = value;
    }

    public String getPersonalHistory() {
        return PersonalHistory;
    }

    public void setPersonalHistory(String value) {
        this.PersonalHistory = value;
    }

    public String getMenstrualHistory() {
        return MenstrualHistory;
    }

    public void setMenstrualHistory(String value) {
        this.MenstrualHistory = value;
    }


    public String getFamilyHistory() {
        return FamilyHistory;
    }

    public void setFamilyHistory(String value) {
        this.FamilyHistory = value;
    }

    public String getAllergyHistory() {
        return AllergyHistory;
    }

    public void setAllergyHistory(String value) {
        this.AllergyHistory = value;
    }

    public int getBalanceDonation() {
        return BalanceDonation;
    }

    public void setBalanceDonation(int value) {
        this.BalanceDonation = value;
    }

    public int getBalancePrepay() {
        return BalancePrepay;
    }

    public void setBalancePrepay(int value) {
        this.BalancePrepay = value;
    }

    public int getTotalBalance() {
        return TotalBalance;
    }

    /**
     * Stored as given. This class never keeps TotalBalance equal to BalanceDonation plus
     * BalancePrepay, so a caller that changes one of them must set the others itself.
     */
    public void setTotalBalance(int value) {
        this.TotalBalance = value;
    }

    public int getTotalConsumption() {
        return TotalConsumption;
    }

    public void setTotalConsumption(int value) {
        this.TotalConsumption = value;
    }

    public int getTotalDonation() {
        return TotalDonation;
    }

    public void setTotalDonation(int value) {
        this.TotalDonation = value;
    }

    public int getTotalPoint() {
        return TotalPoint;
    }

    public void setTotalPoint(int value) {
        this.TotalPoint = value;
    }

    public int getTotalPrepay() {
        return TotalPrepay;
    }

    public void setTotalPrepay(int value) {
        this.TotalPrepay = value;
    }

    public String getVIPPatientName() {
        return VIPPatientName;
    }

    public void setVIPPatientName(String vipPatientName) {
        this.VIPPatientName = vipPatientName;
    }

    /**
     * The boolean getter uses the is prefix, unlike the get accessors for the other fields.
     */
    public boolean isVIPShared() {
        return VIPShared;
    }

    public void setVIPShared(boolean vipShared) {
        this.VIPShared = vipShared;
    }

    /**
     * VIPType is an int code and VIPTypeName a separate string; nothing here keeps the two in
     * step.
     */
    public int getVIPType() {
        return VIPType;
    }

    public void setVIPType(int vipType) {
        this.VIPType = vipType;
    }

    public int getCountOVPaid() {
        return CountOVPaid;
    }

    public void setCountOVPaid(int countOVPaid) {
        // The parameter differs from the field only in the case of its first letter, so this bare
        // assignment reaches the field. Giving the parameter the field's exact name would make it
        // assign to itself.
        CountOVPaid = countOVPaid;
    }

    public int getCountOnline() {
        return CountOnline;
    }

    public void setCountOnline(int countOnline) {
        CountOnline = countOnline;
    }

    public int getFeeAvg() {
        return FeeAvg;
    }

    public void setFeeAvg(int feeAvg) {
        FeeAvg = feeAvg;
    }

    public int getFeeMax() {
        return FeeMax;
    }

    /**
     * FeeMax is stored apart from FeeAvg and TotalFeeReal, and no check ties it to either.
     */
    public void setFeeMax(int feeMax) {
        FeeMax = feeMax;
    }

    public float getRevisitRate() {
        return RevisitRate;
    }

    /**
     * Kept as the float it is given; it is not derived from CountFollowup or CountOV here.
     */
    public void setRevisitRate(float revisitRate) {
        RevisitRate = revisitRate;
    }

    public int getTotalFeeReal() {
        return TotalFeeReal;
    }

    public void setTotalFeeReal(int totalFeeReal) {
        TotalFeeReal = totalFeeReal;
    }

    public String getVIPTypeName() {
        return VIPTypeName;
    }

    /**
     * Here the parameter shadows the field of the same name, so the this prefix is what makes the
     * store reach the field.
     */
    public void setVIPTypeName(String VIPTypeName) {
        this.VIPTypeName = VIPTypeName;
    }
}
