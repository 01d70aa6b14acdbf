package com.torvodex.yizhida.activity.prescription;

/**
 * One tag of a LabelsView: its text and whether it is selected.
 */
public class LabelsBean {
    private String tag;
    private boolean selected;

    public LabelsBean(String tag, boolean selected) {
        this.tag = tag;
        this.selected = selected;
    }

    public String getTag() {
        return tag;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
