/*
 * Holds one drug order as a plain data object: IDs, recipient contact fields, fee amounts, payment
 * and shipping references, status codes, timestamps and the list of ordered line items. Every
 * field is private, and each is reached through a matching getter and setter that store or return
 * the value unchanged. It implements Parcelable so it can be passed between Android components.
 * writeToParcel flattens the fields in a fixed order, and both the Parcel constructor (through
 * CREATOR) and readFromParcel rebuild them in that same order. Line items go through
 * BillingDrugDetail's own parcel code, so the two classes must stay in step.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

/**
 * 药品订单对象
 */
public class BillingDrug implements Parcelable {
	/**
	 * Integer IDs and codes default to 0 when never set, and no field is validated anywhere in
	 * this class.
	 */
	private int BillingID;
	private int ProviderID;
	private int ClinicID;
	private String ClinicName;
	private String ProviderName;
	private String RecipientName;//收药人姓名
	private String RecipientPhone;//收药人电话
	private String RecipientAddress;//收药人地址
	private String OrderNo;//订单号
	/**
	 * The int fee fields and the float ...Yuan fields are stored separately. No method here
	 * derives one from the other, so whoever fills the object must keep them consistent.
	 */
	private int TotalFee;//总金额
	private int TotalFeeReal;//实付金额
	private int ExpressFee;//配送费
	private float ExpressFeeYuan;
	private float TotalFeeRealYuan;//实付金额
	private String ExpressCondition;//配送费描述
	private int CommissionFee;//佣金

	private String PrepayID;//预支付订单号
	private String TransactionID;//交易流水号

	private String TradeType;//交易类型
	private Date TradeTime;//交易时间
	private Date TradeExpriedTime;//交易过期时间

	private String ExpressOrder;//快递订单号
	private String ExpressName;//快递公司名称

	/**
	 * Status codes are bare ints, and this class gives them no meaning or range.
	 */
	private int BillingStatus;//订单状态

	private int PayStatus;//支付状态

	private String Remark;//备注
	private String CancelReason;//取消原因
	private Date CreatedTime;//创建时间
	private String CreatorName;//创建人
	private Date UpdatedTime;//更新时间
	private String SimpleName;//当前账户
	private String TipRefund;
	private String CustomerRemark;

	/**
	 * Line items of the order. The field stays null until set, and the getter and setter pass the
	 * same list reference rather than a copy, so changes through either are shared.
	 */
	private ArrayList<BillingDrugDetail> DetailList;

	public int getBillingID() {
		return BillingID;
	}

	public void setBillingID(int billingID) {
		BillingID = billingID;
	}

	public int getProviderID() {
		return ProviderID;
	}

	public void setProviderID(int providerID) {
		ProviderID = providerID;
	}

	public int getClinicID() {
		return ClinicID;
	}

	public void setClinicID(int clinicID) {
		ClinicID = clinicID;
	}

	public String getClinicName() {
		return ClinicName;
	}

	public void setClinicName(String clinicName) {
		ClinicName = clinicName;
	}

	public String getProviderName() {
		return ProviderName;
	}

	public void setProviderName(String providerName) {
		ProviderName = providerName;
	}

	public String getRecipientName() {
		return RecipientName;
	}

	public void setRecipientName(String recipientName) {
		RecipientName = recipientName;
	}

	public String getRecipientPhone() {
		return RecipientPhone;
	}

	public void setRecipientPhone(String recipientPhone) {
		RecipientPhone = recipientPhone;
	}

	public String getRecipientAddress() {
		return RecipientAddress;
	}

	public void setRecipientAddress(String recipientAddress) {
		RecipientAddress = recipientAddress;
	}

	public String getOrderNo() {
		return OrderNo;
	}

	public void setOrderNo(String orderNo) {
		OrderNo = orderNo;
	}

	public int getTotalFee() {
		return TotalFee;
	}

	public void setTotalFee(int totalFee) {
		TotalFee = totalFee;
	}

	public int getTotalFeeReal() {
		return TotalFeeReal;
	}

	public void setTotalFeeReal(int totalFeeReal) {
		TotalFeeReal = totalFeeReal;
	}

	public int getExpressFee() {
		return ExpressFee;
	}

	public void setExpressFee(int expressFee) {
		ExpressFee = expressFee;
	}

	public float getExpressFeeYuan() {
		return ExpressFeeYuan;
	}

	public void setExpressFeeYuan(float expressFeeYuan) {
		ExpressFeeYuan = expressFeeYuan;
	}

	public float getTotalFeeRealYuan() {
		return TotalFeeRealYuan;
	}

	public void setTotalFeeRealYuan(float totalFeeRealYuan) {
		TotalFeeRealYuan = totalFeeRealYuan;
	}

	public String getExpressCondition() {
		return ExpressCondition;
	}

	public void setExpressCondition(String expressCondition) {
		ExpressCondition = expressCondition;
	}

	public int getCommissionFee() {
		return CommissionFee;
	}

	public void setCommissionFee(int commissionFee) {
		CommissionFee = commissionFee;
	}

	public String getPrepayID() {
		return PrepayID;
	}

	public void setPrepayID(String prepayID) {
		PrepayID = prepayID;
	}

	public String getTransactionID() {
		return TransactionID;
	}

	public void setTransactionID(String transactionID) {
		TransactionID = transactionID;
	}

	public String getTradeType() {
		return TradeType;
	}

	public void setTradeType(String tradeType) {
		TradeType = tradeType;
	}

	public Date getTradeTime() {
		return TradeTime;
	}

	public void setTradeTime(Date tradeTime) {
		TradeTime = tradeTime;
	}

	public Date getTradeExpriedTime() {
		return TradeExpriedTime;
	}

	public void setTradeExpriedTime(Date tradeExpriedTime) {
		TradeExpriedTime = tradeExpriedTime;
	}

	public String getExpressOrder() {
		return ExpressOrder;
	}

	public void setExpressOrder(String expressOrder) {
		ExpressOrder = expressOrder;
	}

	public String getExpressName() {
		return ExpressName;
	}

	public void setExpressName(String expressName) {
		ExpressName = expressName;
	}

	public int getBillingStatus() {
		return BillingStatus;
	}

	public void setBillingStatus(int billingStatus) {
		BillingStatus = billingStatus;
	}

	public int getPayStatus() {
		return PayStatus;
	}

	public void setPayStatus(int payStatus) {
		PayStatus = payStatus;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public String getCancelReason() {
		return CancelReason;
	}

	public void setCancelReason(String cancelReason) {
		CancelReason = cancelReason;
	}

	public Date getCreatedTime() {
		return CreatedTime;
	}

	public void setCreatedTime(Date createdTime) {
		CreatedTime = createdTime;
	}

	public String getCreatorName() {
		return CreatorName;
	}

	public void setCreatorName(String creatorName) {
		CreatorName = creatorName;
	}

	public Date getUpdatedTime() {
		return UpdatedTime;
	}

	public void setUpdatedTime(Date updatedTime) {
		UpdatedTime = updatedTime;
	}

	public String getSimpleName() {
		return SimpleName;
	}

	public void setSimpleName(String simpleName) {
		SimpleName = simpleName;
	}

	public String getTipRefund() {
		return TipRefund;
	}

	public void setTipRefund(String tipRefund) {
		TipRefund = tipRefund;
	}

	public String getCustomerRemark() {
		return CustomerRemark;
	}

	public void setCustomerRemark(String customerRemark) {
		CustomerRemark = customerRemark;
	}

	public ArrayList<BillingDrugDetail> getDetailList() {
		return DetailList;
	}

	public void setDetailList(ArrayList<BillingDrugDetail> detailList) {
		DetailList = detailList;
	}

	/**
	 * Used when the object is filled field by field through the setters. All ints start at 0,
	 * floats at 0.0 and references at null.
	 */
	public BillingDrug() {
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here is the wire format. readFromParcel and the Parcel constructor read
		// the same types in the same sequence. Adding, removing or reordering a field means
		// changing all three, or every later field is read from the wrong position.
		dest.writeInt(this.BillingID);
		dest.writeInt(this.ProviderID);
		dest.writeInt(this.ClinicID);
		dest.writeString(this.ClinicName);
		dest.writeString(this.ProviderName);
		dest.writeString(this.RecipientName);
		dest.writeString(this.RecipientPhone);
		dest.writeString(this.RecipientAddress);
		dest.writeString(this.OrderNo);
		dest.writeInt(this.TotalFee);
		dest.writeInt(this.TotalFeeReal);
		dest.writeInt(this.ExpressFee);
		dest.writeFloat(this.ExpressFeeYuan);
		dest.writeFloat(this.TotalFeeRealYuan);
		dest.writeString(this.ExpressCondition);
		dest.writeInt(this.CommissionFee);
		dest.writeString(this.PrepayID);
		dest.writeString(this.TransactionID);
		dest.writeString(this.TradeType);
		// A Date is written as its epoch milliseconds, and null is written as -1, which both
		// readers turn back into null.
		dest.writeLong(this.TradeTime != null ? this.TradeTime.getTime() : -1);
		dest.writeLong(this.TradeExpriedTime != null ? this.TradeExpriedTime.getTime() : -1);
		dest.writeString(this.ExpressOrder);
		dest.writeString(this.ExpressName);
		dest.writeInt(this.BillingStatus);
		dest.writeInt(this.PayStatus);
		dest.writeString(this.Remark);
		dest.writeString(this.CancelReason);
		dest.writeLong(this.CreatedTime != null ? this.CreatedTime.getTime() : -1);
		dest.writeString(this.CreatorName);
		dest.writeLong(this.UpdatedTime != null ? this.UpdatedTime.getTime() : -1);
		dest.writeString(this.SimpleName);
		dest.writeString(this.TipRefund);
        dest.writeString(this.CustomerRemark);
		// Written last. A null list is recorded as a length marker so that createTypedArrayList
		// hands back null, and each element is written through BillingDrugDetail.writeToParcel.
		dest.writeTypedList(this.DetailList);
	}

	/**
	 * Refills an existing instance from a parcel positioned at the start of this object's data,
	 * overwriting every field. It repeats the constructor's reads line for line, so the two must
	 * be edited together.
	 */
	public void readFromParcel(Parcel source) {
		this.BillingID = source.readInt();
		this.ProviderID = source.readInt();
		this.ClinicID = source.readInt();
		this.ClinicName = source.readString();
		this.ProviderName = source.readString();
		this.RecipientName = source.readString();
		this.RecipientPhone = source.readString();
		this.RecipientAddress = source.readString();
		this.OrderNo = source.readString();
		this.TotalFee = source.readInt();
		this.TotalFeeReal = source.readInt();
		this.ExpressFee = source.readInt();
		this.ExpressFeeYuan = source.readFloat();
		this.TotalFeeRealYuan = source.readFloat();
		this.ExpressCondition = source.readString();
		this.CommissionFee = source.readInt();
		this.PrepayID = source.readString();
		this.TransactionID = source.readString();
		this.TradeType = source.readString();
		// Example: a stored value of 1500000000000 becomes new Date(1500000000000), while the -1
		// marker yields null.
		long tmpTradeTime = source.readLong();
		this.TradeTime = tmpTradeTime == -1 ? null : new Date(tmpTradeTime);
		long tmpTradeExpriedTime = source.readLong();
		this.TradeExpriedTime = tmpTradeExpriedTime == -1 ? null : new Date(tmpTradeExpriedTime);
		this.ExpressOrder = source.readString();
		this.ExpressName = source.readString();
		this.BillingStatus = source.readInt();
		this.PayStatus = source.readInt();
		this.Remark = source.readString();
		this.CancelReason = source.readString();
		long tmpCreatedTime = source.readLong();
		this.CreatedTime = tmpCreatedTime == -1 ? null : new Date(tmpCreatedTime);
		this.CreatorName = source.readString();
		long tmpUpdatedTime = source.readLong();
		this.UpdatedTime = tmpUpdatedTime == -1 ? null : new Date(tmpUpdatedTime);
		this.SimpleName = source.readString();
		this.TipRefund = source.readString();
        this.CustomerRemark = source.readString();
		// Uses the detail class's CREATOR, so each element is rebuilt by BillingDrugDetail's
		// Parcel constructor. A list written as null comes back null, and an empty list comes back
		// empty.
		this.DetailList = source.createTypedArrayList(BillingDrugDetail.CREATOR);
	}

	/**
	 * Called by CREATOR.createFromParcel, and reads the fields in exactly the order writeToParcel
	 * wrote them.
	 */
	protected BillingDrug(Parcel in) {
		this.BillingID = in.readInt();
		this.ProviderID = in.readInt();
		this.ClinicID = in.readInt();
		this.ClinicName = in.readString();
		this.ProviderName = in.readString();
		this.RecipientName = in.readString();
		this.RecipientPhone = in.readString();
		this.RecipientAddress = in.readString();
		this.OrderNo = in.readString();
		this.TotalFee = in.readInt();
		this.TotalFeeReal = in.readInt();
		this.ExpressFee = in.readInt();
		this.ExpressFeeYuan = in.readFloat();
		this.TotalFeeRealYuan = in.readFloat();
		this.ExpressCondition = in.readString();
		this.CommissionFee = in.readInt();
		this.PrepayID = in.readString();
		this.TransactionID = in.readString();
		this.TradeType = in.readString();
		long tmpTradeTime = in.readLong();
		this.TradeTime = tmpTradeTime == -1 ? null : new Date(tmpTradeTime);
		long tmpTradeExpriedTime = in.readLong();
		this.TradeExpriedTime = tmpTradeExpriedTime == -1 ? null : new Date(tmpTradeExpriedTime);
		this.ExpressOrder = in.readString();
		this.ExpressName = in.readString();
		this.BillingStatus = in.readInt();
		this.PayStatus = in.readInt();
		this.Remark = in.readString();
		this.CancelReason = in.readString();
		long tmpCreatedTime = in.readLong();
		this.CreatedTime = tmpCreatedTime == -1 ? null : new Date(tmpCreatedTime);
		this.CreatorName = in.readString();
		long tmpUpdatedTime = in.readLong();
		this.UpdatedTime = tmpUpdatedTime == -1 ? null : new Date(tmpUpdatedTime);
		this.SimpleName = in.readString();
		this.TipRefund = in.readString();
        this.CustomerRemark = in.readString();
		this.DetailList = in.createTypedArrayList(BillingDrugDetail.CREATOR);
	}

	/**
	 * Android looks up this static field by name to rebuild instances from a Parcel. newArray only
	 * allocates an array of nulls of the given size.
	 */
	public static final Parcelable.Creator<BillingDrug> CREATOR = new Parcelable.Creator<BillingDrug>() {
		@Override
		public BillingDrug createFromParcel(Parcel source) {
			return new BillingDrug(source);
		}

		@Override
		public BillingDrug[] newArray(int size) {
			return new BillingDrug[size];
		}
	};
}
