/*
 * Holds one photo record linked to a clinic and a visit, with IDs for the photo and its thumbnail,
 * a URL and a module type. It passes between Android components as a Parcelable whose writer and
 * reader handle all seven fields in declaration order.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 现病史照片
 */
public class PresentIllnessPhoto implements Parcelable {

    public int PPID;
    public int ClinicID;
    public int VisitID;
    public int PhotoID;
    public int ThumbnailID;
    public String PhotoURL;
    public int ModuleType;

    public int getPPID() {
        return PPID;
    }

    public void setPPID(int pPID) {
        PPID = pPID;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public void setVisitID(int visitID) {
        VisitID = visitID;
    }

    public int getPhotoID() {
        return PhotoID;
    }

    public void setPhotoID(int photoID) {
        PhotoID = photoID;
    }

    public int getThumbnailID() {
        return ThumbnailID;
    }

    public void setThumbnailID(int thumbnailID) {
        ThumbnailID = thumbnailID;
    }

    public String getPhotoURL() {
        return PhotoURL;
    }

    public int getModuleType() {
        return ModuleType;
    }

    public void setModuleType(int moduleType) {
        ModuleType = moduleType;
    }

    public PresentIllnessPhoto() {
    }

    /**
     * Reads six ints and one String in the order writeToParcel writes them; the order on both
     * sides must stay identical.
     */
    protected PresentIllnessPhoto(Parcel in) {
        PPID = in.readInt();
        ClinicID = in.readInt();
        VisitID = in.readInt();
        PhotoID = in.readInt();
        ThumbnailID = in.readInt();
        PhotoURL = in.readString();
        ModuleType = in.readInt();
    }

    /**
     * PhotoURL is the only reference field; writeString keeps a null URL null on the other side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(PPID);
        dest.writeInt(ClinicID);
        dest.writeInt(VisitID);
        dest.writeInt(PhotoID);
        dest.writeInt(ThumbnailID);
        dest.writeString(PhotoURL);
        dest.writeInt(ModuleType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by the framework as CREATOR; newArray returns an array of nulls of the given size.
     */
    public static final Creator<PresentIllnessPhoto> CREATOR = new Creator<PresentIllnessPhoto>() {
        @Override
        public PresentIllnessPhoto createFromParcel(Parcel in) {
            return new PresentIllnessPhoto(in);
        }

        @Override
        public PresentIllnessPhoto[] newArray(int size) {
            return new PresentIllnessPhoto[size];
        }
    };
}
