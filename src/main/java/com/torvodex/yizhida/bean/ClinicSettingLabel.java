/*
 * Holds one clinic label: its ID, the clinic it belongs to, its name and its sort position. It is
 * a plain getter/setter bean with no validation and no Parcelable or Serializable support.
 */
package com.torvodex.yizhida.bean;

public class ClinicSettingLabel {
    //标签ID
    private int LabelID;
    //诊所ID
    private int ClinicID;
    //标签名
    private String LabelName;
    //标签顺序
    private int LabelSort;

    public int getLabelID() {
        return LabelID;
    }

    public void setLabelID(int lableID) {
        LabelID = lableID;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public String getLabelName() {
        return LabelName;
    }

    public void setLabelName(String labelName) {
        LabelName = labelName;
    }

    public int getLabelSort() {
        return LabelSort;
    }

    public void setLabelSort(int labelSort) {
        LabelSort = labelSort;
    }


}
