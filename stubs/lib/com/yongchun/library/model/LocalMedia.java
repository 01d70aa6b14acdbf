// Stand-in for the customised yongchun image selector, which no registry serves: one picture, either
// a local file or a photo stored on the clinic's file server (its IDs, or a URL).
package com.yongchun.library.model;

import com.bumptech.glide.load.Key;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Objects;

/** Also Glide's cache key of the picture it names (glide/YIDeGuanLoader). */
public class LocalMedia implements Serializable, Key {
    private int PhotoID;
    private int ThumbnailID;
    private int PID;
    private int ModuleType;
    private int ClinicID;
    private int ResId;
    private String PhotoURL;
    private String ImageLocalPath;
    private boolean selectOrigin;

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

    public int getPID() {
        return PID;
    }

    public void setPID(int PID) {
        this.PID = PID;
    }

    public int getModuleType() {
        return ModuleType;
    }

    public void setModuleType(int moduleType) {
        ModuleType = moduleType;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public int getResId() {
        return ResId;
    }

    public void setResId(int resId) {
        ResId = resId;
    }

    public String getPhotoURL() {
        return PhotoURL;
    }

    public void setPhotoURL(String photoURL) {
        PhotoURL = photoURL;
    }

    public String getImageLocalPath() {
        return ImageLocalPath;
    }

    public void setImageLocalPath(String imageLocalPath) {
        ImageLocalPath = imageLocalPath;
    }

    public boolean isSelectOrigin() {
        return selectOrigin;
    }

    public void setSelectOrigin(boolean selectOrigin) {
        this.selectOrigin = selectOrigin;
    }

    /** "image://ClinicID.PhotoID" for a photo on the file server, else the local path. */
    public String getYiDeGuanImageURL() {
        return PhotoID > 0 ? "image://" + ClinicID + "." + PhotoID : ImageLocalPath;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(String.valueOf(getYiDeGuanImageURL()).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LocalMedia && Objects.equals(getYiDeGuanImageURL(), ((LocalMedia) o).getYiDeGuanImageURL());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getYiDeGuanImageURL());
    }
}
