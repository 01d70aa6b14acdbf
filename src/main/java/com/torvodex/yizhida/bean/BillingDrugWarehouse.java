/*
 * Holds one stock record tied to a drug order: the order, clinic and provider IDs, a drug ID kept
 * as a string, a warehouse number and dates, the quantity, the sale price and the drug's display
 * details. Fields are public, and each also has a getter and setter that just store or return the
 * value. Unlike BillingDrug, the class has no Parcel support.
 */
package com.torvodex.yizhida.bean;

import java.util.Date;

public class BillingDrugWarehouse {

	/**
	 * All fields are public, so callers may bypass the accessors. Ints default to 0, and the
	 * String and Date fields default to null.
	 */
	public int ClinicID;
	public int ProviderID;
    public int BillingID;//订单Id
    public String OrderNo;//订单号
    /**
     * Unlike the int IDs above, the drug ID is a String, so comparisons need equals rather than
     * ==.
     */
    public String DrugID;//药品ID
    public String WarehouseNo;
    public Date WarehouseDate;
    public Date ExpiredDate;
    public int Quantity;
    /**
     * Quantity and SalePrice are ints, and no unit or range is enforced here.
     */
    public int SalePrice;
    public String ApprovalNo;
    public String DrugName;
    public String Specification;
    public String Manufacturer;
    public String DrugPhotoURL;

	public int getClinicID() {
		return ClinicID;
	}

	public void setClinicID(int clinicID) {
		ClinicID = clinicID;
	}

	public int getProviderID() {
		return ProviderID;
	}

	public void setProviderID(int providerID) {
		ProviderID = providerID;
	}

	public int getBillingID() {
        return BillingID;
    }

    public void setBillingID(int billingID) {
        BillingID = billingID;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getDrugID() {
        return DrugID;
    }

    public void setDrugID(String drugID) {
        DrugID = drugID;
    }

    public String getWarehouseNo() {
        return WarehouseNo;
    }

    public void setWarehouseNo(String warehouseNo) {
        WarehouseNo = warehouseNo;
    }

    public Date getWarehouseDate() {
        return WarehouseDate;
    }

    public void setWarehouseDate(Date warehouseDate) {
        WarehouseDate = warehouseDate;
    }

    public Date getExpiredDate() {
        return ExpiredDate;
    }

    public void setExpiredDate(Date expiredDate) {
        ExpiredDate = expiredDate;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public int getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(int salePrice) {
        SalePrice = salePrice;
    }

    public String getApprovalNo() {
        return ApprovalNo;
    }

    public void setApprovalNo(String approvalNo) {
        ApprovalNo = approvalNo;
    }

    public String getDrugName() {
        return DrugName;
    }

    public void setDrugName(String drugName) {
        DrugName = drugName;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    public String getManufacturer() {
        return Manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        Manufacturer = manufacturer;
    }

    public String getDrugPhotoURL() {
        return DrugPhotoURL;
    }

    public void setDrugPhotoURL(String drugPhotoURL) {
        DrugPhotoURL = drugPhotoURL;
    }
}
