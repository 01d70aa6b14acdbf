/*
 * Holds one provider record as a mutable bean of plain fields, each read and written through a
 * matching getter and setter with no validation, conversion or side effects. Nothing in the class
 * checks that related fields agree, so callers must keep them consistent. A new instance has every
 * int at 0 and every String at null until it is set.
 */
package com.torvodex.yizhida.bean;

public class DrugProvider {

	private String Address;
	/**
	 * CityID and CityName, like the province and district pairs, are stored separately, and
	 * setting one never updates the other, so a caller changing a location must set both.
	 */
	private int CityID;
	private String CityName;
	private String ContactName;
	private String ContactPhone;
	/**
	 * Discount and DiscountCommission are plain ints with no range check, so any value, including
	 * a negative one, is stored as given.
	 */
	private int Discount;
	private int DiscountCommission;
	private int DistrictID;
	private String DistrictName;
	private String ExpressCardNo;
	/**
	 * ExpressFee holds whole numbers only, so any fractional value must be scaled or rounded by
	 * the caller before it is set.
	 */
	private int ExpressFee;
	private int ExpressID;
	private String ExpressSetting;
	/**
	 * ParentID reads as 0 when it was never set, which callers cannot tell apart from an explicit
	 * 0.
	 */
	private int ParentID;
	private String ProviderAccount;
	private String ProviderCode;
	private int ProviderID;
	private String ProviderInfo;
	private String ProviderName;
	/**
	 * ProviderType and ProviderTypeName are independent fields, and the name is never derived from
	 * the type code here.
	 */
	private int ProviderType;
	private String ProviderTypeName;
	private int ProvinceID;
	private String ProvinceName;
	private String SimpleName;
	/**
	 * UpdatedBy is an int, unlike the contact and name fields, and also reads as 0 until set.
	 */
	private int UpdatedBy;

	public String getAddress() {
		return Address;
	}

	/**
	 * Setters assign the argument directly, so passing null for a String field stores null and the
	 * getter then returns null.
	 */
	public void setAddress(String address) {
		Address = address;
	}

	public int getCityID() {
		return CityID;
	}

	public void setCityID(int cityID) {
		CityID = cityID;
	}

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	public String getContactName() {
		return ContactName;
	}

	public void setContactName(String contactName) {
		ContactName = contactName;
	}

	public String getContactPhone() {
		return ContactPhone;
	}

	public void setContactPhone(String contactPhone) {
		ContactPhone = contactPhone;
	}

	public int getDiscount() {
		return Discount;
	}

	public void setDiscount(int discount) {
		Discount = discount;
	}

	public int getDiscountCommission() {
		return DiscountCommission;
	}

	public void setDiscountCommission(int discountCommission) {
		DiscountCommission = discountCommission;
	}

	public int getDistrictID() {
		return DistrictID;
	}

	public void setDistrictID(int districtID) {
		DistrictID = districtID;
	}

	public String getDistrictName() {
		return DistrictName;
	}

	public void setDistrictName(String districtName) {
		DistrictName = districtName;
	}

	public String getExpressCardNo() {
		return ExpressCardNo;
	}

	public void setExpressCardNo(String expressCardNo) {
		ExpressCardNo = expressCardNo;
	}

	public int getExpressFee() {
		return ExpressFee;
	}

	public void setExpressFee(int expressFee) {
		ExpressFee = expressFee;
	}

	public int getExpressID() {
		return ExpressID;
	}

	public void setExpressID(int expressID) {
		ExpressID = expressID;
	}

	public String getExpressSetting() {
		return ExpressSetting;
	}

	public void setExpressSetting(String expressSetting) {
		ExpressSetting = expressSetting;
	}

	public int getParentID() {
		return ParentID;
	}

	public void setParentID(int parentID) {
		ParentID = parentID;
	}

	public String getProviderAccount() {
		return ProviderAccount;
	}

	public void setProviderAccount(String providerAccount) {
		ProviderAccount = providerAccount;
	}

	public String getProviderCode() {
		return ProviderCode;
	}

	public void setProviderCode(String providerCode) {
		ProviderCode = providerCode;
	}

	public int getProviderID() {
		return ProviderID;
	}

	public void setProviderID(int providerID) {
		ProviderID = providerID;
	}

	public String getProviderInfo() {
		return ProviderInfo;
	}

	public void setProviderInfo(String providerInfo) {
		ProviderInfo = providerInfo;
	}

	public String getProviderName() {
		return ProviderName;
	}

	public void setProviderName(String providerName) {
		ProviderName = providerName;
	}

	public int getProviderType() {
		return ProviderType;
	}

	public void setProviderType(int providerType) {
		ProviderType = providerType;
	}

	public String getProviderTypeName() {
		return ProviderTypeName;
	}

	public void setProviderTypeName(String providerTypeName) {
		ProviderTypeName = providerTypeName;
	}

	public int getProvinceID() {
		return ProvinceID;
	}

	public void setProvinceID(int provinceID) {
		ProvinceID = provinceID;
	}

	public String getProvinceName() {
		return ProvinceName;
	}

	public void setProvinceName(String provinceName) {
		ProvinceName = provinceName;
	}

	public String getSimpleName() {
		return SimpleName;
	}

	public void setSimpleName(String simpleName) {
		SimpleName = simpleName;
	}

	public int getUpdatedBy() {
		return UpdatedBy;
	}

	public void setUpdatedBy(int updatedBy) {
		UpdatedBy = updatedBy;
	}
}
