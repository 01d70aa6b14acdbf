/*
 * A mutable message object. A request fills it through the setters, and Gson turns the capitalised
 * fields into JSON keys of the same names.
 */
package com.torvodex.yizhida.api.base;

/**
 * 请求报文: BaseRequest 以 Gson 序列化后发送, 字段名即报文中的名称
 */
public class RequestData {
    /**
     * This value is sent unchanged unless setVersion replaces it.
     */
    private String Version = "4.252";
    private String Culture;
    private int Platform;
    private int BusinessCode;
    private String FunctionName;
    private int DeviceID;
    private int ClinicID;
    private int EmployeeID;
    private String ServiceToken;
    private long ActionTimeSpan;
    /**
     * Holds the function's own parameters as one string. This is usually JSON text, which Gson
     * escapes into a quoted string inside the outer message, or else a bare value such as a drug
     * ID.
     */
    private String QueryData;
    /**
     * The field has a setter but no getter. Gson reads fields directly, so the value is still
     * sent.
     */
    private String Sign;

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getCulture() {
        return Culture;
    }

    public void setCulture(String culture) {
        Culture = culture;
    }

    public int getPlatform() {
        return Platform;
    }

    public void setPlatform(int platform) {
        Platform = platform;
    }

    public int getBusinessCode() {
        return BusinessCode;
    }

    public void setBusinessCode(int businessCode) {
        BusinessCode = businessCode;
    }

    public String getFunctionName() {
        return FunctionName;
    }

    public void setFunctionName(String functionName) {
        FunctionName = functionName;
    }

    public int getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(int deviceID) {
        DeviceID = deviceID;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public int getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(int employeeID) {
        EmployeeID = employeeID;
    }

    public String getServiceToken() {
        return ServiceToken;
    }

    public void setServiceToken(String serviceToken) {
        ServiceToken = serviceToken;
    }

    public long getActionTimeSpan() {
        return ActionTimeSpan;
    }

    public void setActionTimeSpan(long actionTimeSpan) {
        ActionTimeSpan = actionTimeSpan;
    }

    public String getQueryData() {
        return QueryData;
    }

    public void setQueryData(String queryData) {
        QueryData = queryData;
    }

    /**
     * A Sign left unset stays null. By default Gson leaves null fields out of the JSON, as it does
     * with every other unset String here.
     */
    public void setSign(String sign) {
        Sign = sign;
    }
}
