/*
 * Serializable payload holding a list of attachment entries and a text string; PatientMessage
 * converts it to Gson JSON and back, keeping the object and its string form side by side.
 */
package com.torvodex.yizhida.db;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

    private List<AttachmentList> AttachmentList;

    private String Text;

    public void setAttachmentList(List<AttachmentList> AttachmentList) {
        this.AttachmentList = AttachmentList;
    }

    public List<AttachmentList> getAttachmentList() {
        return AttachmentList;
    }

    public void setText(String Text) {
        this.Text = Text;
    }

    public String getText() {
        return Text;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, so each entry shows as AttachmentList{...}; a
        // null list prints null.
        return "Data{" +
                "AttachmentList=" + AttachmentList +
                ", Text='" + Text + '\'' +
                '}';
    }
}
