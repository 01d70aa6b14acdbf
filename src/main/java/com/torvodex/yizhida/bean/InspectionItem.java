/*
 * Holds one inspection line item for a visit and passes it between Android components in a Parcel.
 * writeToParcel and the protected Parcel constructor must handle the fields in the same order. The
 * two dates travel as epoch milliseconds, with -1 standing for null. CREATOR lets the platform
 * rebuild single instances and arrays.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class InspectionItem implements Parcelable {

	private int ItemID;
	private int VisitID;
	private int ClinicID;
	private Date CreatedTime;
	private int InspectionID;
	private String InspectionName;
	private int Price;
	private String Remark;
	private Date UpdatedTime;
	private int Times;

	public InspectionItem() {
	}

	public int getItemID() {
		return ItemID;
	}

	public void setItemID(int itemID) {
		ItemID = itemID;
	}

	public int getVisitID() {
		return VisitID;
	}

	public void setVisitID(int visitID) {
		VisitID = visitID;
	}

	public int getClinicID() {
		return ClinicID;
	}

	public void setClinicID(int clinicID) {
		ClinicID = clinicID;
	}

	public Date getCreatedTime() {
		return CreatedTime;
	}

	public void setCreatedTime(Date createdTime) {
		CreatedTime = createdTime;
	}

	public int getInspectionID() {
		return InspectionID;
	}

	public void setInspectionID(int inspectionID) {
		InspectionID = inspectionID;
	}

	public String getInspectionName() {
		return InspectionName;
	}

	public void setInspectionName(String inspectionName) {
		InspectionName = inspectionName;
	}

	public int getPrice() {
		return Price;
	}

	public void setPrice(int price) {
		Price = price;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		this.Remark = remark;
	}

	public Date getUpdatedTime() {
		return UpdatedTime;
	}

	public void setUpdatedTime(Date updatedTime) {
		UpdatedTime = updatedTime;
	}

	public int getTimes() {
		return Times;
	}

	public void setTimes(int times) {
		this.Times = times;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; moving one shifts every later
	 * value.
	 */
	protected InspectionItem(Parcel in) {
		this.ItemID = in.readInt();
		this.VisitID = in.readInt();
		this.ClinicID = in.readInt();
		// -1 decodes to null; any other long becomes new Date(temp).
		long temp = in.readLong();
		this.CreatedTime = temp == -1 ? null : new Date(temp);
		this.InspectionID = in.readInt();
		this.InspectionName = in.readString();
		this.Price = in.readInt();
		this.Remark = in.readString();
		temp = in.readLong();
		this.UpdatedTime = temp == -1 ? null : new Date(temp);
		this.Times = in.readInt();
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the Parcel.
		return 0;
	}

	/**
	 * Writes ItemID, VisitID, ClinicID, CreatedTime, InspectionID, InspectionName, Price, Remark,
	 * UpdatedTime, Times; a new field needs a matching read at the same position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.ItemID);
		dest.writeInt(this.VisitID);
		dest.writeInt(this.ClinicID);
		// A null date is written as -1 so the reader can restore null, and the long slot is
		// written either way so later positions stay aligned.
		if (this.CreatedTime == null)
			dest.writeLong(-1);
		else
			dest.writeLong(CreatedTime.getTime());
		dest.writeInt(this.InspectionID);
		dest.writeString(this.InspectionName);
		dest.writeInt(this.Price);
		dest.writeString(this.Remark);
		if (this.UpdatedTime == null)
			dest.writeLong(-1);
		else
			dest.writeLong(UpdatedTime.getTime());
		dest.writeInt(this.Times);
	}

	/**
	 * The platform looks up this static CREATOR field to unparcel; newArray only allocates an
	 * array of nulls.
	 */
	public static final Creator<InspectionItem> CREATOR = new Creator<InspectionItem>() {
		@Override
		public InspectionItem createFromParcel(Parcel source) {
			return new InspectionItem(source);
		}

		@Override
		public InspectionItem[] newArray(int size) {
			return new InspectionItem[size];
		}
	};

}
