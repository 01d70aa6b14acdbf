/*
 * Holds one billing record as mapped by Gson from JSON, with each field tied by @SerializedName to
 * a key of the same spelling, and exposes plain getters and setters that do no validation. Gson
 * builds it through the implicit no-arg constructor and fills the fields reflectively, so any key
 * absent from the JSON leaves its field null. The declared Integer, String and Object types decide
 * how strictly each JSON value is read, and the Object fields accept whatever value arrives and
 * leave interpretation to the caller.
 */
package com.torvodex.yizhida.bean;

import com.google.gson.annotations.SerializedName;

/**
 * There is no equals or hashCode override, so two instances parsed from identical JSON still
 * compare unequal under equals.
 */
public class Biling2 {
    /**
     * The annotation repeats the field name, so a field can be renamed without changing the JSON
     * key, while editing the annotation string changes which key is read and written.
     */
    @SerializedName("BillingAttached")
    private Integer BillingAttached;
    @SerializedName("BillingID")
    private Integer BillingID;
    @SerializedName("BillingStatus")
    private Integer BillingStatus;
    @SerializedName("BillingTypeName")
    private String BillingTypeName;
    @SerializedName("BillingType")
    private Integer BillingType;
    @SerializedName("Cashier")
    private Integer Cashier;
    @SerializedName("CashierName")
    private String CashierName;
    @SerializedName("ClinicID")
    private Integer ClinicID;
    @SerializedName("ContentAttached")
    private String ContentAttached;
    /**
     * Because the type is Object, Gson stores whatever JSON value it finds: a number becomes a
     * Double, text a String, a JSON object a map, and null stays null, so callers must check the
     * runtime type before casting.
     */
    @SerializedName("CouponRefundFee")
    private Object CouponRefundFee;

    @SerializedName("FeeType")
    private String FeeType;
    /**
     * The same Object typing holds for OpenIDYZD and for the Object fields below, such as
     * PrepayID, the refund fields, TradeExpriedTime and TransactionID.
     */
    @SerializedName("OpenIDYZD")
    private Object OpenIDYZD;
    @SerializedName("OPNo")
    private String OPNo;
    /**
     * Age is kept as text, and a JSON number under this key is turned into its string form by Gson
     * rather than rejected.
     */
    @SerializedName("PatientAge")
    private String PatientAge;

    @SerializedName("PatientGender")
    private String PatientGender;
    /**
     * Integer rather than int, so a missing or null PatientID stays null, and unboxing it into an
     * int throws NullPointerException.
     */
    @SerializedName("PatientID")
    private Integer PatientID;

    @SerializedName("PatientName")
    private String PatientName;
    @SerializedName("PayID")
    private Integer PayID;
    @SerializedName("PayStatus")
    private Integer PayStatus;
    @SerializedName("PayType")
    private Integer PayType;
    @SerializedName("PointConvert")
    private Integer PointConvert;

    @SerializedName("PrepayID")
    private Object PrepayID;
    @SerializedName("RefundChannel")
    private Object RefundChannel;
    @SerializedName("RefundFee")
    private Object RefundFee;
    @SerializedName("RefundID")
    private Object RefundID;
    @SerializedName("RefundTime")
    private Object RefundTime;
    /**
     * Gson's Integer adapter rejects a fractional JSON number such as 12.5 with a
     * JsonSyntaxException, so TotalFee, TotalFeePart and TotalFeeReal must arrive as whole
     * numbers.
     */
    @SerializedName("TotalFee")
    private Integer TotalFee;
    @SerializedName("TotalFeePart")
    private Integer TotalFeePart;
    @SerializedName("TotalFeeReal")
    private Integer TotalFeeReal;
    /**
     * The key is spelled TradeExpriedTime in both the annotation and the field, so it matches only
     * JSON that uses that exact spelling.
     */
    @SerializedName("TradeExpriedTime")
    private Object TradeExpriedTime;
    @SerializedName("TradeNo")
    private String TradeNo;
    @SerializedName("TradePlatform")
    private String TradePlatform;
    /**
     * Kept as plain text rather than a date type, so any parsing into a time has to happen outside
     * this class.
     */
    @SerializedName("TradeTime")
    private String TradeTime;
    @SerializedName("TradeType")
    private String TradeType;
    @SerializedName("TransactionID")
    private Object TransactionID;

    /**
     * Getters hand back the stored reference, which is null for any key missing from the parsed
     * JSON.
     */
    public Integer getBillingAttached() {
        return BillingAttached;
    }

    public void setBillingAttached(Integer billingAttached) {
        BillingAttached = billingAttached;
    }

    public Integer getBillingID() {
        return BillingID;
    }

    public void setBillingID(Integer billingID) {
        BillingID = billingID;
    }

    public Integer getBillingStatus() {
        return BillingStatus;
    }

    public void setBillingStatus(Integer billingStatus) {
        BillingStatus = billingStatus;
    }

    public Integer getBillingType() {
        return BillingType;
    }

    public void setBillingType(Integer billingType) {
        BillingType = billingType;
    }

    public Integer getCashier() {
        return Cashier;
    }

    public void setCashier(Integer cashier) {
        Cashier = cashier;
    }

    public String getCashierName() {
        return CashierName;
    }

    public void setCashierName(String cashierName) {
        CashierName = cashierName;
    }

    public Integer getClinicID() {
        return ClinicID;
    }

    public void setClinicID(Integer clinicID) {
        ClinicID = clinicID;
    }

    public String getContentAttached() {
        return ContentAttached;
    }

    public void setContentAttached(String contentAttached) {
        ContentAttached = contentAttached;
    }

    public Object getCouponRefundFee() {
        return CouponRefundFee;
    }

    public void setCouponRefundFee(Object couponRefundFee) {
        CouponRefundFee = couponRefundFee;
    }


    public String getFeeType() {
        return FeeType;
    }

    public void setFeeType(String feeType) {
        FeeType = feeType;
    }


    public Object getOpenIDYZD() {
        return OpenIDYZD;
    }

    public void setOpenIDYZD(Object openIDYZD) {
        OpenIDYZD = openIDYZD;
    }


    public Integer getPatientID() {
        return PatientID;
    }

    public void setPatientID(Integer patientID) {
        PatientID = patientID;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }


    public Integer getPayID() {
        return PayID;
    }

    public void setPayID(Integer payID) {
        PayID = payID;
    }

    public Integer getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(Integer payStatus) {
        PayStatus = payStatus;
    }

    public Integer getPayType() {
        return PayType;
    }

    public void setPayType(Integer payType) {
        PayType = payType;
    }

    public Integer getPointConvert() {
        return PointConvert;
    }

    public void setPointConvert(Integer pointConvert) {
        PointConvert = pointConvert;
    }

    public Object getPrepayID() {
        return PrepayID;
    }

    public void setPrepayID(Object prepayID) {
        PrepayID = prepayID;
    }

    public Object getRefundChannel() {
        return RefundChannel;
    }

    public void setRefundChannel(Object refundChannel) {
        RefundChannel = refundChannel;
    }

    public Object getRefundFee() {
        return RefundFee;
    }

    public void setRefundFee(Object refundFee) {
        RefundFee = refundFee;
    }

    public Object getRefundID() {
        return RefundID;
    }

    public void setRefundID(Object refundID) {
        RefundID = refundID;
    }

    public Object getRefundTime() {
        return RefundTime;
    }

    public void setRefundTime(Object refundTime) {
        RefundTime = refundTime;
    }

    /**
     * Returns the fee exactly as parsed; this class applies no unit conversion or rounding.
     */
    public Integer getTotalFee() {
        return TotalFee;
    }

    public void setTotalFee(Integer totalFee) {
        TotalFee = totalFee;
    }

    public Integer getTotalFeePart() {
        return TotalFeePart;
    }

    public void setTotalFeePart(Integer totalFeePart) {
        TotalFeePart = totalFeePart;
    }

    public Integer getTotalFeeReal() {
        return TotalFeeReal;
    }

    public void setTotalFeeReal(Integer totalFeeReal) {
        TotalFeeReal = totalFeeReal;
    }

    public Object getTradeExpriedTime() {
        return TradeExpriedTime;
    }

    public void setTradeExpriedTime(Object tradeExpriedTime) {
        TradeExpriedTime = tradeExpriedTime;
    }

    public String getTradeNo() {
        return TradeNo;
    }

    public void setTradeNo(String tradeNo) {
        TradeNo = tradeNo;
    }

    public String getTradePlatform() {
        return TradePlatform;
    }

    public void setTradePlatform(String tradePlatform) {
        TradePlatform = tradePlatform;
    }

    public String getTradeTime() {
        return TradeTime;
    }

    public void setTradeTime(String tradeTime) {
        TradeTime = tradeTime;
    }

    public String getTradeType() {
        return TradeType;
    }

    public void setTradeType(String tradeType) {
        TradeType = tradeType;
    }

    public Object getTransactionID() {
        return TransactionID;
    }

    public void setTransactionID(Object transactionID) {
        TransactionID = transactionID;
    }


    public String getBillingTypeName() {
        return BillingTypeName;
    }

    public void setBillingTypeName(String billingTypeName) {
        BillingTypeName = billingTypeName;
    }

    public String getOPNo() {
        return OPNo;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the
     * assignment would only overwrite the parameter and leave the field unchanged.
     */
    public void setOPNo(String OPNo) {
        this.OPNo = OPNo;
    }

    public String getPatientAge() {
        return PatientAge;
    }

    public void setPatientAge(String patientAge) {
        PatientAge = patientAge;
    }

    public String getPatientGender() {
        return PatientGender;
    }

    public void setPatientGender(String patientGender) {
        PatientGender = patientGender;
    }


}
