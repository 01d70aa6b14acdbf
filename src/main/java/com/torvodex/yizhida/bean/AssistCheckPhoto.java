/*
 * Carries one photo record's clinic, auto, photo, thumbnail and visit IDs plus a URL and module
 * type, so it can be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must write and read the seven fields in exactly the same order, and CREATOR
 * is what Android uses to rebuild an instance from a Parcel.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AssistCheckPhoto implements Parcelable {
    public final static int TYPE = 0x8000;

    private int ClinicID;
    private int PhotoID;
    private int AutoID;
    private int ThumbnailID;
    private String PhotoURL;
    private int VisitID;
    public int ModuleType;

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

    /**
     * Leaves every int at 0 and PhotoURL null until the setters run.
     */
    public AssistCheckPhoto() {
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

    public String getImageURL() {
        return "image://" + ClinicID + "." + PhotoID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format, with AutoID written before PhotoID; the Parcel
        // constructor must read in this same order or values land in the wrong fields.
        dest.writeInt(this.ClinicID);
        dest.writeInt(this.AutoID);
        dest.writeInt(this.PhotoID);
        // Parcel.writeString accepts null, so an unset PhotoURL comes back as null after the round
        // trip.
        dest.writeString(this.PhotoURL);
        dest.writeInt(this.ModuleType);
        dest.writeInt(this.ThumbnailID);
        dest.writeInt(this.VisitID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads values in the order writeToParcel wrote them; adding a field means inserting the
     * matching write and read at the same position in both methods.
     */
    protected AssistCheckPhoto(Parcel in) {
        this.ClinicID = in.readInt();
        this.AutoID = in.readInt();
        this.PhotoID = in.readInt();
        this.PhotoURL = in.readString();
        this.ModuleType = in.readInt();
        this.ThumbnailID = in.readInt();
        this.VisitID = in.readInt();
    }

    /**
     * Android looks up this static field by name when unparcelling, for example when the object is
     * read back from an Intent extra or a Bundle.
     */
    public static final Parcelable.Creator<AssistCheckPhoto> CREATOR = new Parcelable.Creator<AssistCheckPhoto>() {
        @Override
        public AssistCheckPhoto createFromParcel(Parcel source) {
            return new AssistCheckPhoto(source);
        }

        @Override
        public AssistCheckPhoto[] newArray(int size) {
            return new AssistCheckPhoto[size];
        }
    };
}
