/*
 * Sends an image to the file server as a WriteFileQuery JSON, with FileID 0, the logged-in
 * employee's clinic, ID and role, and the image as a string in Data. The two request overloads do
 * all their work on a newly started thread, while request2 and request3 run on the caller's
 * thread. The file and bitmap variants get the string from PhotoCompressUtil.bitmapToString;
 * request3 takes it ready-made. Every variant stores its callback and query JSON on this
 * instance's inherited state before process(false), so a later call replaces what an earlier one
 * set.
 */
package com.torvodex.yizhida.api.server.fileserver;

import android.content.Context;
import android.graphics.Bitmap;

import com.torvodex.yizhida.api.MdgAppliction;
import com.torvodex.yizhida.api.base.FileServerRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.PhotoCompressUtil;

import java.io.File;

/**
 * 保存图片到OSS服务器
 */
public class SaveFileOnOSS extends FileServerRequest {

    public final static String FUNCTION_NAME = "SaveFileOnOSS";

    public SaveFileOnOSS(Context context) {
        super(context);
    }

    /**
     * Returns at once; reading, encoding and sending happen on a new thread, so no result or
     * exception reaches the caller from here.
     */
    public void request(final File uploadFile, final int invoiceAutoID, final int chargeItemAutoID, final RequestCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Set on the worker thread, so the callback is only stored once that thread runs.
                setRequestCallBack(callBack);
                if (uploadFile == null) {
                    return;
                }
                if (mContext == null || !(mContext.getApplicationContext() instanceof MdgAppliction)) {
                    // Thrown on the worker thread, this exception ends that thread rather than
                    // propagating to the caller of request.
                    throw new RuntimeException("please create MdgAppliction !!!");
                }
                MdgAppliction mdgAppliction = (MdgAppliction) mContext.getApplicationContext();
                if (mdgAppliction == null) {
                    return;
                }
                // Builds the Data string from the file path through PhotoCompressUtil.
                String base64Str = PhotoCompressUtil.bitmapToString(uploadFile.getPath());
                Employee loginEmployee = mdgAppliction.getLoginEmployee();
                WriteFileQuery query = new WriteFileQuery();
                query.setClinicID(loginEmployee.getClinicID());
                query.setFileID(0);
                // The name joins both IDs with an underscore, e.g. invoiceAutoID 12 and
                // chargeItemAutoID 7 give "12_7".
                query.setFileName(invoiceAutoID + "_" + chargeItemAutoID);
                query.setFileExt("png");
                query.setCreatedBy(loginEmployee.getEmployeeID());
                query.setCreatedRole(loginEmployee.getEmployeeRole());
                query.setData(base64Str);

                String json = GsonUtils.getGson().toJson(query);
                getRequestData().setQueryData(json);
                process(false);
            }
        }).start();
    }

    /**
     * Same payload as the threaded file overload, but it runs on the caller's thread and names the
     * file after the current time.
     */
    public void request2(final File uploadFile, final RequestCallBack callBack) {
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
        String base64Str = PhotoCompressUtil.bitmapToString(uploadFile.getPath());
        Employee loginEmployee = mdgAppliction.getLoginEmployee();
        WriteFileQuery query = new WriteFileQuery();
        query.setClinicID(loginEmployee.getClinicID());
        query.setFileID(0);
        // The name is the current epoch milliseconds as text, so two uploads in the same
        // millisecond get the same name.
        query.setFileName(System.currentTimeMillis() + "");
        query.setFileExt("png");
        query.setCreatedBy(loginEmployee.getEmployeeID());
        query.setCreatedRole(loginEmployee.getEmployeeRole());
        query.setData(base64Str);

        String json = GsonUtils.getGson().toJson(query);
        getRequestData().setQueryData(json);
        process(false);
    }

    /**
     * Sends the given string without reading any file or checking it for null.
     */
    public void request3(final String uploadFile, final RequestCallBack callBack) {
        setRequestCallBack(callBack);
        if (mContext == null || !(mContext.getApplicationContext() instanceof MdgAppliction)) {
            throw new RuntimeException("please create MdgAppliction !!!");
        }
        MdgAppliction mdgAppliction = (MdgAppliction) mContext.getApplicationContext();
        if (mdgAppliction == null) {
            return;
        }
        Employee loginEmployee = mdgAppliction.getLoginEmployee();
        WriteFileQuery query = new WriteFileQuery();
        query.setClinicID(loginEmployee.getClinicID());
        query.setFileID(0);
        query.setFileName(System.currentTimeMillis() + "");
        query.setFileExt("png");
        query.setCreatedBy(loginEmployee.getEmployeeID());
        query.setCreatedRole(loginEmployee.getEmployeeRole());
        // The string goes into Data unchanged, so the caller must already have it in the form the
        // server expects.
        query.setData(uploadFile);

        String json = GsonUtils.getGson().toJson(query);
        getRequestData().setQueryData(json);
        process(false);
    }

    /**
     * Bitmap counterpart of the threaded file overload. It converts the image through
     * PhotoCompressUtil on a worker thread and tags it with extension "JPEG".
     */
    public void request(final Bitmap bitmap, final int invoiceAutoID, final int chargeItemAutoID, final RequestCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                setRequestCallBack(callBack);
                if (bitmap == null) {
                    return;
                }
                if (mContext == null || !(mContext.getApplicationContext() instanceof MdgAppliction)) {
                    throw new RuntimeException("please create MdgAppliction !!!");
                }
                MdgAppliction mdgAppliction = (MdgAppliction) mContext.getApplicationContext();
                if (mdgAppliction == null) {
                    return;
                }
                String base64Str = PhotoCompressUtil.bitmapToString(bitmap);
                Employee loginEmployee = mdgAppliction.getLoginEmployee();
                WriteFileQuery query = new WriteFileQuery();
                query.setClinicID(loginEmployee.getClinicID());
                query.setFileID(0);
                query.setFileName(invoiceAutoID + "_" + chargeItemAutoID);
                query.setFileExt("JPEG");
                query.setCreatedBy(loginEmployee.getEmployeeID());
                query.setCreatedRole(loginEmployee.getEmployeeRole());
                query.setData(base64Str);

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
     * Payload for every variant; it has the fields of SaveFileForClinic's query minus
     * SystemModule.
     */
    protected class WriteFileQuery {
        private int ClinicID;
        private long FileID;
        private String FileName;
        private String FileExt;
        private int CreatedBy;
        private int CreatedRole;
        private String Data;

        public int getClinicID() {
            return ClinicID;
        }

        public void setClinicID(int clinicID) {
            ClinicID = clinicID;
        }

        public long getFileID() {
            return FileID;
        }

        public void setFileID(long fileID) {
            FileID = fileID;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String fileName) {
            FileName = fileName;
        }

        public String getFileExt() {
            return FileExt;
        }

        public void setFileExt(String fileExt) {
            FileExt = fileExt;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int createdBy) {
            CreatedBy = createdBy;
        }

        public int getCreatedRole() {
            return CreatedRole;
        }

        public void setCreatedRole(int createdRole) {
            CreatedRole = createdRole;
        }

        public String getData() {
            return Data;
        }

        public void setData(String data) {
            Data = data;
        }
    }
}
