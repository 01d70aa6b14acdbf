/*
 * Describes one vital-sign photo for a visit: clinic, auto and visit ids, the ids of the full
 * image and its thumbnail, the full image URL and a module type. It travels between Android
 * components as a Parcelable, with writeToParcel and the protected Parcel constructor sharing one
 * field order. getImageURL builds an image key from the clinic and photo ids.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 体征照片
 */
public class VitalSignPhoto implements Parcelable {

    private int ClinicID;   //诊所ID
    private int AutoID;     //自增ID
    private int PhotoID;    //大图ID
    private int ThumbnailID;    //缩略图ID
    private String PhotoURL;    //大图imageurl

    private int VisitID;        //就诊ID

    /**
     * TYPE is a fixed constant, separate from the per-instance ModuleType that is parcelled and
     * settable.
     */
    public static final int TYPE = 1;
    public int ModuleType;

    public VitalSignPhoto() {

    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public int getPhotoID() {
        return PhotoID;
    }

    public void setPhotoID(int photoID) {
        PhotoID = photoID;
    }

    public int getAutoID() {
        return AutoID;
    }

    public void setAutoID(int autoID) {
        AutoID = autoID;
    }

    public int getThumbnailID() {
        return ThumbnailID;
    }

    public void setThumbnailID(int thumbnailID) {
        ThumbnailID = thumbnailID;
    }

    public int getVisitID() {
        return VisitID;
    }

    public void setVisitID(int visitID) {
        VisitID = visitID;
    }

    public String getPhotoURL() {
        return PhotoURL;
    }

    public void setPhotoURL(String photoURL) {
        PhotoURL = photoURL;
    }

    public int getModuleType() {
        return ModuleType;
    }

    public void setModuleType(int moduleType) {
        ModuleType = moduleType;
    }

    public static final Creator<VitalSignPhoto> CREATOR = new Creator<VitalSignPhoto>() {
        @Override
        public VitalSignPhoto createFromParcel(Parcel in) {
            return new VitalSignPhoto(in);
        }

        @Override
        public VitalSignPhoto[] newArray(int size) {
            return new VitalSignPhoto[size];
        }
    };

    public String getImageURL(){
        return "image://" + ClinicID + "." + PhotoID;
    }

    /**
     * This order differs from the declaration order, because PhotoURL comes before ModuleType. It
     * must match the constructor below exactly, or the reads land on the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ClinicID);
        parcel.writeInt(AutoID);
        parcel.writeInt(PhotoID);
        parcel.writeString(PhotoURL);
        parcel.writeInt(ModuleType);
        parcel.writeInt(ThumbnailID);
        parcel.writeInt(VisitID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected VitalSignPhoto(Parcel parcel) {
        ClinicID = parcel.readInt();
        AutoID = parcel.readInt();
        PhotoID = parcel.readInt();
        PhotoURL = parcel.readString();
        ModuleType = parcel.readInt();
        ThumbnailID = parcel.readInt();
        VisitID = parcel.readInt();
    }
}
