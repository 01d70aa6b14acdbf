/*
 * Describes one template inside a group, holding clinic, doctor, group, template and type ids plus
 * a template name, a doctor name and an update time. It can be passed between Android components
 * as a Parcelable. writeToParcel flattens the fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 组子元素
 */
public class TemplateChild implements Parcelable {
    private int ClinicID;
    private int DoctorID;
    private int GroupID;
    private int TemplateID;
    private String TemplateName;
    private int TypeID;
    private String DoctorName;

    private Date UpdatedTime;

    public TemplateChild(){

    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public int getDoctorID() {
        return DoctorID;
    }

    public void setDoctorID(int doctorID) {
        DoctorID = doctorID;
    }

    public int getGroupID() {
        return GroupID;
    }

    public void setGroupID(int groupID) {
        GroupID = groupID;
    }

    public int getTemplateID() {
        return TemplateID;
    }

    public void setTemplateID(int templateID) {
        TemplateID = templateID;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public Date getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        UpdatedTime = updatedTime;
    }

    /**
     * Android uses this factory to rebuild instances from a Parcel and to allocate typed arrays.
     * The Parcelable contract requires the field name CREATOR.
     */
    public static final Creator<TemplateChild> CREATOR = new Creator<TemplateChild>() {
        @Override
        public TemplateChild createFromParcel(Parcel in) {
            return new TemplateChild(in);
        }

        @Override
        public TemplateChild[] newArray(int size) {
            return new TemplateChild[size];
        }
    };

    /**
     * The write order is a contract with the Parcel constructor below: four ints, the template
     * name, the type int, the doctor name, then the date. Adding, removing or reordering a field
     * here without the same change there shifts every later read onto the wrong value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ClinicID);
        parcel.writeInt(DoctorID);
        parcel.writeInt(GroupID);
        parcel.writeInt(TemplateID);
        parcel.writeString(TemplateName);
        parcel.writeInt(TypeID);
        parcel.writeString(DoctorName);
        // The Date goes through Java serialization, so a null UpdatedTime is written and read back
        // as null.
        parcel.writeSerializable(UpdatedTime);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    protected TemplateChild(Parcel parcel) {
        ClinicID = parcel.readInt();
        DoctorID = parcel.readInt();
        GroupID = parcel.readInt();
        TemplateID = parcel.readInt();
        TemplateName = parcel.readString();
        TypeID = parcel.readInt();
        DoctorName = parcel.readString();
        UpdatedTime = (Date) parcel.readSerializable();
    }
}
