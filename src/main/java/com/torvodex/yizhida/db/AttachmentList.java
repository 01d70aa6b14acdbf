/*
 * Serializable bean pairing an int file id with a file path; PatientMessage reaches it as the
 * element type of the list inside Data.
 */
package com.torvodex.yizhida.db;

import java.io.Serializable;

public class AttachmentList implements Serializable {

    private int FileID;

    private String FilePath;

    public void setFileID(int FileID) {
        this.FileID = FileID;
    }

    public int getFileID() {
        return FileID;
    }

    public void setFilePath(String FilePath) {
        this.FilePath = FilePath;
    }

    public String getFilePath() {
        return FilePath;
    }

    @Override
    public String toString() {
        // A null FilePath prints as FilePath='null', quoted like real text.
        return "AttachmentList{" +
                "FileID=" + FileID +
                ", FilePath='" + FilePath + '\'' +
                '}';
    }
}
