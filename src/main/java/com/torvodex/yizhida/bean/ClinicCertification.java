/*
 * Holds one clinic certification record as a bean that can be passed between Android components as
 * a Parcelable. writeToParcel flattens the fields in a fixed order, and both the Parcel
 * constructor (used by CREATOR) and readFromParcel read them back in that same order, so a new
 * field must go in at the same position in all three. getPhotoUrl turns the PhotoID text into a
 * number and hands it, with ClinicID, to GetPhotoTool. Three text getters swap a null or empty
 * value for a single space.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.torvodex.yizhida.util.GetPhotoTool;

import java.util.Date;

/**
 * 医生相关资质<br>
 */
public class ClinicCertification implements Parcelable {

	private int AutoID;

	private int ClinicID;

	private String ClinicName;

	private int CertificationtType;//资质类型

	/*例:  55|*/
	private String PhotoID;

	//获取图片的路径
	public String getPhotoUrl() {
		// Stays 0 when PhotoID is null or empty, or when parsing fails, so in those cases the URL
		// is built with photo id 0.
		int photoId = 0;
		try {
			if (!TextUtils.isEmpty(PhotoID)) {
				if (PhotoID.contains("|")) {
					// split takes a regular expression, so the bar has to be escaped. Only the
					// first part is used, so "12|34" gives 12. Text such as "|34" or "abc" makes
					// valueOf throw, and the catch below handles it.
					photoId = Integer.valueOf(PhotoID.split("\\|")[0]);
				} else {
					photoId = Integer.valueOf(PhotoID);
				}
			}
		} catch (Exception e) {
			// The failure is only printed, and the method still goes on to return a URL.
			e.printStackTrace();
		}
		return GetPhotoTool.getPhotoUrl(photoId, ClinicID);
	}

	/*縮略圖ID*/
	private String ThumbnailID;

	/*證書編號*/
	private String CertificationNo;

	/*证书有效期*/
	private java.util.Date CertificationExpired;

	private String CertificationName;

	/*AuditStatus(審核狀態)*/
	private int AuditStatus;

	private String CompanyName;

	private java.util.Date CreatedTime;

	private String AuditorName;

	private java.util.Date AuditTime;


	public int getAutoID() {
		return AutoID;
	}

	public void setAutoID(int AutoID) {
		this.AutoID = AutoID;
	}
	public int getClinicID() {
		return ClinicID;
	}

	public void setClinicID(int ClinicID) {
		this.ClinicID = ClinicID;
	}
	public String getClinicName() {
		return ClinicName;
	}

	public void setClinicName(String ClinicName) {
		this.ClinicName = ClinicName;
	}
	public int getCertificationtType() {
		return CertificationtType;
	}

	public void setCertificationtType(int CertificationtType) {
		this.CertificationtType = CertificationtType;
	}
	public String getPhotoID() {
		return PhotoID;
	}

	public void setPhotoID(String PhotoID) {
		this.PhotoID = PhotoID;
	}
	public String getThumbnailID() {
		return ThumbnailID;
	}

	public void setThumbnailID(String ThumbnailID) {
		this.ThumbnailID = ThumbnailID;
	}
	public String getCertificationNo() {
		// Null and empty both become one space, so this getter never returns null.
		// getCertificationName and getCompanyName follow the same rule.
		if (TextUtils.isEmpty(CertificationNo)) {
			return " ";
		}
		return CertificationNo;
	}

	public void setCertificationNo(String CertificationNo) {
		this.CertificationNo = CertificationNo;
	}
	public java.util.Date getCertificationExpired() {
		return CertificationExpired;
	}

	public void setCertificationExpired(java.util.Date CertificationExpired) {
		this.CertificationExpired = CertificationExpired;
	}
	public String getCertificationName() {
		if (TextUtils.isEmpty(CertificationName)) {
			return " ";
		}
		return CertificationName;
	}

	public void setCertificationName(String CertificationName) {
		this.CertificationName = CertificationName;
	}
	public int getAuditStatus() {
		return AuditStatus;
	}

	public void setAuditStatus(int AuditStatus) {
		this.AuditStatus = AuditStatus;
	}
	public String getCompanyName() {
		if (TextUtils.isEmpty(CompanyName)) {
			return " ";
		}
		return CompanyName;
	}

	public void setCompanyName(String CompanyName) {
		this.CompanyName = CompanyName;
	}
	public java.util.Date getCreatedTime() {
		return CreatedTime;
	}

	public void setCreatedTime(java.util.Date CreatedTime) {
		this.CreatedTime = CreatedTime;
	}
	public String getAuditorName() {
		return AuditorName;
	}

	public void setAuditorName(String AuditorName) {
		this.AuditorName = AuditorName;
	}
	public java.util.Date getAuditTime() {
		return AuditTime;
	}

	public void setAuditTime(java.util.Date AuditTime) {
		this.AuditTime = AuditTime;
	}

	@Override
	public int describeContents() {
		// 0 tells the framework that the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here must match the read order in readFromParcel and in the Parcel
		// constructor, field for field, or every later value is read into the wrong field.
		dest.writeInt(this.AutoID);
		dest.writeInt(this.ClinicID);
		dest.writeString(this.ClinicName);
		dest.writeInt(this.CertificationtType);
		dest.writeString(this.PhotoID);
		dest.writeString(this.ThumbnailID);
		dest.writeString(this.CertificationNo);
		// A date is written as epoch milliseconds, with -1 standing for null. The readers turn -1
		// back into null, so a Date whose time is exactly -1 also comes back as null.
		dest.writeLong(CertificationExpired != null ? this.CertificationExpired.getTime() : -1);
		dest.writeString(this.CertificationName);
		dest.writeInt(this.AuditStatus);
		dest.writeString(this.CompanyName);
		dest.writeLong(CreatedTime != null ? this.CreatedTime.getTime() : -1);
		dest.writeString(this.AuditorName);
		dest.writeLong(AuditTime != null ? this.AuditTime.getTime() : -1);
	}

	/**
	 * Fills an existing object with the same reads as the Parcel constructor, so it has to track
	 * writeToParcel in the same way.
	 */
	public void readFromParcel(Parcel source) {
		this.AutoID = source.readInt();
		this.ClinicID = source.readInt();
		this.ClinicName = source.readString();
		this.CertificationtType = source.readInt();
		this.PhotoID = source.readString();
		this.ThumbnailID = source.readString();
		this.CertificationNo = source.readString();
		long tmpCertificationExpired = source.readLong();
		this.CertificationExpired = tmpCertificationExpired == -1 ? null : new Date(tmpCertificationExpired);
		this.CertificationName = source.readString();
		this.AuditStatus = source.readInt();
		this.CompanyName = source.readString();
		long tmpCreatedTime = source.readLong();
		this.CreatedTime = tmpCreatedTime == -1 ? null : new Date(tmpCreatedTime);
		this.AuditorName = source.readString();
		long tmpAuditTime = source.readLong();
		this.AuditTime = tmpAuditTime == -1 ? null : new Date(tmpAuditTime);
	}

	public ClinicCertification() {
	}

	/**
	 * Called through CREATOR. The parcel must be positioned at data written by writeToParcel.
	 */
	protected ClinicCertification(Parcel in) {
		this.AutoID = in.readInt();
		this.ClinicID = in.readInt();
		this.ClinicName = in.readString();
		this.CertificationtType = in.readInt();
		this.PhotoID = in.readString();
		this.ThumbnailID = in.readString();
		this.CertificationNo = in.readString();
		long tmpCertificationExpired = in.readLong();
		this.CertificationExpired = tmpCertificationExpired == -1 ? null : new Date(tmpCertificationExpired);
		this.CertificationName = in.readString();
		this.AuditStatus = in.readInt();
		this.CompanyName = in.readString();
		long tmpCreatedTime = in.readLong();
		this.CreatedTime = tmpCreatedTime == -1 ? null : new Date(tmpCreatedTime);
		this.AuditorName = in.readString();
		long tmpAuditTime = in.readLong();
		this.AuditTime = tmpAuditTime == -1 ? null : new Date(tmpAuditTime);
	}

	/**
	 * Android calls this to rebuild objects from a Parcel. newArray only allocates the array, so
	 * every slot starts as null.
	 */
	public static final Parcelable.Creator<ClinicCertification> CREATOR = new Parcelable.Creator<ClinicCertification>() {
		@Override
		public ClinicCertification createFromParcel(Parcel source) {
			return new ClinicCertification(source);
		}

		@Override
		public ClinicCertification[] newArray(int size) {
			return new ClinicCertification[size];
		}
	};
}
