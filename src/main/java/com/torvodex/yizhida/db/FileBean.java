/*
 * Plain bean describing one stored file with its owner ids, location, size, fragment count and
 * creation time, read and written field by field with no checks. Unlike the neighbouring beans it
 * is neither Serializable nor a LitePal record, so Java serialization of it throws
 * NotSerializableException.
 */
package com.torvodex.yizhida.db;

public class FileBean {

    /**
     * Int fields default to 0 until a setter runs, so 0 also stands for never set.
     */
    private int ClinicID;

    private int CreatedBy;

    private int CreatedRole;

    /**
     * The creation time is kept as text and is never parsed or validated in this class.
     */
    private String CreatedTime;

    private String FileExt;

    private int FileID;

    private String FilePath;

    /**
     * Stored as an int, so the size can be at most 2147483647.
     */
    private int FileSize;

    private int FragmentCount;

    public void setClinicID(int ClinicID) {
        this.ClinicID = ClinicID;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setCreatedBy(int CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public int getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedRole(int CreatedRole) {
        this.CreatedRole = CreatedRole;
    }

    public int getCreatedRole() {
        return CreatedRole;
    }

    public void setCreatedTime(String CreatedTime) {
        this.CreatedTime = CreatedTime;
    }

    public String getCreatedTime() {
        return CreatedTime;
    }

    public void setFileExt(String FileExt) {
        this.FileExt = FileExt;
    }

    public String getFileExt() {
        return FileExt;
    }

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

    public void setFileSize(int FileSize) {
        this.FileSize = FileSize;
    }

    public int getFileSize() {
        return FileSize;
    }

    public void setFragmentCount(int FragmentCount) {
        this.FragmentCount = FragmentCount;
    }

    public int getFragmentCount() {
        return FragmentCount;
    }
}
