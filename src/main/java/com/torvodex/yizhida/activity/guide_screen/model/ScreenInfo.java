/*
 * Holds one screen's settings, such as its images, prompt, row counts and type, and lets it pass
 * between Android components as a Parcelable. The parcel constructor reads the fields in exactly
 * the order writeToParcel writes them. getTypeName turns the numeric type into a display label.
 */
package com.torvodex.yizhida.activity.guide_screen.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ScreenInfo implements Parcelable {
    public String AdImg;
    public int ClinicID;
    public int PhotoSID;
    public String PhotoURL;
    public String Prompt;
    public int Quantity;
    public int QuantityRow;
    public int ScreenID;//分屏id
    public String ScreenName;
    public int ScreenStyle;
    public int ScreenType;//0表示导诊，1表示收银，2表示发药
    public List<String> AdImgUrls;

    /**
     * Must read the same fields, in the same order and with the same types, as writeToParcel. A
     * new field has to be added at the same place in both, or every later value is read from the
     * wrong slot.
     */
    protected ScreenInfo(Parcel in) {
        AdImg = in.readString();
        ClinicID = in.readInt();
        PhotoSID = in.readInt();
        PhotoURL = in.readString();
        Prompt = in.readString();
        Quantity = in.readInt();
        QuantityRow = in.readInt();
        ScreenID = in.readInt();
        ScreenName = in.readString();
        ScreenStyle = in.readInt();
        ScreenType = in.readInt();
        // Rebuilds the list written by writeStringList; a null list written there comes back as
        // null.
        AdImgUrls = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AdImg);
        dest.writeInt(ClinicID);
        dest.writeInt(PhotoSID);
        dest.writeString(PhotoURL);
        dest.writeString(Prompt);
        dest.writeInt(Quantity);
        dest.writeInt(QuantityRow);
        dest.writeInt(ScreenID);
        dest.writeString(ScreenName);
        dest.writeInt(ScreenStyle);
        dest.writeInt(ScreenType);
        dest.writeStringList(AdImgUrls);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<ScreenInfo> CREATOR = new Creator<ScreenInfo>() {
        @Override
        public ScreenInfo createFromParcel(Parcel in) {
            return new ScreenInfo(in);
        }

        @Override
        public ScreenInfo[] newArray(int size) {
            return new ScreenInfo[size];
        }
    };

    /**
     * Maps 0, 1 and 2 to the guide, cashier and dispensing labels. Any other value gives an empty
     * string.
     */
    public String getTypeName() {
        String name = "";
        switch (ScreenType) {
            case 0:
                name = "导诊";
                break;
            case 1:
                name = "收银";
                break;
            case 2:
                name = "发药";
                break;
        }
        return name;
    }
}
