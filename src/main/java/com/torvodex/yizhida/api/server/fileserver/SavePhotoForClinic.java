/*
 * Uploads a clinic photo taken from a file, linked to a visit and two photo identifiers. All work
 * runs on a newly started thread. There the callback is stored, the application context is checked
 * as MdgAppliction, and the image is converted to a string by PhotoCompressUtil. That string and
 * the logged-in employee's clinic, ID and role go into a SaveFileQuery. The query JSON is put on
 * the inherited request data before process(false), so each call replaces the state the previous
 * one left on this instance.
 */
package com.torvodex.yizhida.api.server.fileserver;

import android.content.Context;
import android.text.TextUtils;

import com.torvodex.yizhida.api.MdgAppliction;
import com.torvodex.yizhida.api.base.FileServerRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.util.FileUtil;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.PhotoCompressUtil;
import com.socks.library.KLog;

import java.io.File;

public class SavePhotoForClinic extends FileServerRequest {
    public final static String FUNCTION_NAME = "SavePhotoForClinic";

    public SavePhotoForClinic(Context context) {
        super(context);
    }

    /**
     * Convenience overload that passes false for isSelectedOrigin.
     */
    public void savePhotoForClinic(final File uploadFile, final int visitID, final int photoID, final int photoSID, final RequestCallBack callBack) {
        savePhotoForClinic(uploadFile, visitID, photoID, photoSID, false, callBack);
    }

    /**
     * Returns immediately; the photo is encoded and sent on a new thread, so failures there are
     * not thrown to the caller.
     */
    public void savePhotoForClinic(final File uploadFile, final int visitID, final int photoID, final int photoSID, final boolean isSelectedOrigin, final RequestCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                setRequestCallBack(callBack);
                if (uploadFile == null) {
                    return;
                }

                if (mContext == null || !(mContext.getApplicationContext() instanceof MdgAppliction)) {
                    throw new RuntimeException("please create MdgAppliction !!!");
                }
                MdgAppliction mdgAppliction = (MdgAppliction) mContext.getApplicationContext();
                if (mdgAppliction == null) {
                    return;
                }

                // isSelectedOrigin is forwarded to PhotoCompressUtil, which chooses how the image
                // is turned into the Base64 string.
                String base64Data = PhotoCompressUtil.bitmapToString(uploadFile.getPath(), isSelectedOrigin);
                // Logs the original file size next to the encoded length, to compare before and
                // after encoding.
                KLog.e("原图片的大小 ： " + FileUtil.getStringSizeLengthFile(uploadFile.length()));
                KLog.e("上传base64的大小 ： " + FileUtil.getStringSizeLengthFile(base64Data.length()));

                // An empty encoding ends the thread here without calling process.
                if (TextUtils.isEmpty(base64Data)) {
                    return;
                }

                Employee loginEmployee = mdgAppliction.getLoginEmployee();
                SaveFileQuery query = new SaveFileQuery();
                query.setCreatedRole(loginEmployee.getEmployeeRole());
                query.setClinicID(loginEmployee.getClinicID());
                query.setCreatedBy(loginEmployee.getEmployeeID());
                // The photo is identified by these three IDs rather than by a file name or file
                // ID.
                query.setVisitID(visitID);
                query.setPhotoID(photoID);
                query.setPhotoSID(photoSID);
                // Unlike the other upload requests, the extension is sent with its leading dot.
                query.setFileExt(".JPEG");
                query.setData(base64Data);

                String json = GsonUtils.getGson().toJson(query);
                getRequestData().setQueryData(json);
                process(false);
            }
        }).start();

    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    /**
     * Payload for this request, serialized to JSON with Gson; it has no FileName or FileID field.
     */
    protected class SaveFileQuery {
        private int ClinicID;
        private int VisitID;
        private int PhotoID;
        private int PhotoSID;
        private String FileExt;
        private int CreatedBy;
        private int CreatedRole;
        private String Data;

        public int getCreatedRole() {
            return CreatedRole;
        }

        public void setCreatedRole(int createdRole) {
            CreatedRole = createdRole;
        }

        public int getClinicID() {
            return ClinicID;
        }

        public void setClinicID(int clinicID) {
            ClinicID = clinicID;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int createdBy) {
            CreatedBy = createdBy;
        }

        public int getPhotoSID() {
            return PhotoSID;
        }

        public void setPhotoSID(int photoSID) {
            PhotoSID = photoSID;
        }

        public int getPhotoID() {
            return PhotoID;
        }

        public void setPhotoID(int photoID) {
            PhotoID = photoID;
        }

        public String getFileExt() {
            return FileExt;
        }

        public void setFileExt(String fileExt) {
            FileExt = fileExt;
        }

        public String getData() {
            return Data;
        }

        public void setData(String data) {
            Data = data;
        }

        public int getVisitID() {
            return VisitID;
        }

        public void setVisitID(int visitID) {
            VisitID = visitID;
        }
    }
}
