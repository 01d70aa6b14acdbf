package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DrugTypeItem implements Parcelable {

	private int Type;
	private String Name;
	private int CountDrug;
	private int CategoryID;
	private String CategoryName;
	/**
	 * isSel and TypeName have no accessors, so they are read and written directly.
	 */
	public boolean isSel;
	public String TypeName;

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getCountDrug() {
		return CountDrug;
	}

	public void setCountDrug(int countDrug) {
		CountDrug = countDrug;
	}

	public int getCategoryID() {
		return CategoryID;
	}

	public void setCategoryID(int categoryID) {
		CategoryID = categoryID;
	}

	public String getCategoryName() {
		return CategoryName;
	}

	public void setCategoryName(String categoryName) {
		CategoryName = categoryName;
	}

	public static final Creator<DrugTypeItem> CREATOR = new Creator<DrugTypeItem>() {
		@Override
		public DrugTypeItem createFromParcel(Parcel source) {
			return new DrugTypeItem(source);
		}

		@Override
		public DrugTypeItem[] newArray(int size) {
			return new DrugTypeItem[size];
		}
	};

	public DrugTypeItem() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	// Only Type, Name and CountDrug are parcelled
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The write order is int, String, int, and the Parcel constructor and readFromParcel must
		// read in that same order or values shift.
		out.writeInt(Type);
		out.writeString(Name);
		out.writeInt(CountDrug);
	}

	/**
	 * Overwrites the three parcelled fields of an existing instance in place and leaves the rest
	 * untouched.
	 */
	public void readFromParcel(Parcel in) {
		Type = in.readInt();
		Name = in.readString();
		CountDrug = in.readInt();
	}

	protected DrugTypeItem(Parcel in) {
		Type = in.readInt();
		Name = in.readString();
		CountDrug = in.readInt();
	}

	@Override
	public String toString() {
		return Name;
	}

}
