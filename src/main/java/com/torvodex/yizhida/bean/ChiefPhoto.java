/*
 * One photo attached to a chief complaint, carried inside ChiefComplaint's Parcel. The Parcel
 * constructor and writeToParcel handle the ints and the URL string in one fixed order. CREATOR
 * lets ChiefComplaint rebuild its photo list from that stream.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 主诉照片
 */
public class ChiefPhoto implements Parcelable {

    public int CPID;
    public int ClinicID;
    public int VisitID;
    public int PhotoID;
    public int ThumbnailID;
    public String PhotoURL;
    public int ModuleType;

    public int getCPID() {
        return CPID;
    }

    public void setCPID(int cPID) {
        CPID = cPID;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setVisitID(int visitID) {
        VisitID = visitID;
    }

    public int getPhotoID() {
        return PhotoID;
    }

    public int getThumbnailID() {
        return ThumbnailID;
    }

    public String getPhotoURL() {
        return PhotoURL;
    }

    public int getModuleType() {
        return ModuleType;
    }

    public ChiefPhoto() {
    }

    /**
     * The read order must match writeToParcel field for field, because a Parcel carries no field
     * names; ChiefComplaint relies on this when it reads its PhotoList.
     */
    protected ChiefPhoto(Parcel in) {
        CPID = in.readInt();
        ClinicID = in.readInt();
        VisitID = in.readInt();
        PhotoID = in.readInt();
        ThumbnailID = in.readInt();
        // PhotoURL may be null; writeString and readString carry a null through unchanged.
        PhotoURL = in.readString();
        ModuleType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(CPID);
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

    public static final Creator<ChiefPhoto> CREATOR = new Creator<ChiefPhoto>() {
        @Override
        public ChiefPhoto createFromParcel(Parcel in) {
            return new ChiefPhoto(in);
        }

        @Override
        public ChiefPhoto[] newArray(int size) {
            return new ChiefPhoto[size];
        }
    };
}
