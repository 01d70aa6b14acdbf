/*
 * Uploads one file to the file server as URL-encoded Base64 inside a JSON query, either read from
 * a File or compressed from a Bitmap. Both entry points store the callback, check that the
 * application context is an MdgAppliction, and build the payload bytes. They then fill a
 * SaveFileQuery with the logged-in employee's clinic, ID and role and serialize it with GsonUtils.
 * The JSON is placed on the inherited request data before process(false) sends it, so each call
 * replaces the query data and callback this instance holds.
 */
package com.torvodex.yizhida.api.server.fileserver;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.torvodex.yizhida.api.MdgAppliction;
import com.torvodex.yizhida.api.base.FileServerRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.util.GsonUtils;
import com.socks.library.KLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.kobjects.base64.Base64;

public class SaveFileForClinic extends FileServerRequest {
    public final static String FUNCTION_NAME = "SaveFileForClinic";

    /**
     * Module ID 	Description
     65536                在线问诊
     */
    private int OnlineInquiry = 65536;

    public SaveFileForClinic(Context context) {
        super(context);
    }

    /**
     * Reads the whole file into memory, takes the extension from the name, and sends it under the
     * given fileID tagged with the online-inquiry module.
     */
    public void saveFileForClinic(File uploadFile, long fileID, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // The callback is already stored when a null file returns here, but no request is sent.
        if (uploadFile == null) {
            return;
        }
        // Fails fast with a RuntimeException when the application context is not an MdgAppliction,
        // since the login employee is read from it.
        if (mContext == null || !(mContext.getApplicationContext() instanceof MdgAppliction)) {
            throw new RuntimeException("please create MdgAppliction !!!");
        }
        MdgAppliction mdgAppliction = (MdgAppliction) mContext.getApplicationContext();
        if (mdgAppliction == null) {
            return;
        }
        /**
         * 读取图片文件的流文件
         */
        FileInputStream in = null;
        long totalSize = uploadFile.length();
        // A Java array is indexed by int, so a file longer than Integer.MAX_VALUE bytes cannot fit
        // in one buffer and is refused.
        if (totalSize > Integer.MAX_VALUE) {
            Log.e("BaseRequest", "uploadFile too big...");
            return;
        }
        byte[] buffer = null;
        try {
            in = new FileInputStream(uploadFile);
            // The check above guarantees this cast does not truncate.
            int size = (int) totalSize;
            buffer = new byte[size];
            int offset = 0;
            int numRead = 0;
            // read may return fewer bytes than asked for, so it is called repeatedly until the
            // buffer is full or it returns -1 at end of stream.
            while (offset < size
                    && ((numRead = in.read(buffer, offset, size - offset)) >= 0)) {
                offset += numRead;
            }
            // A file that shrank after length() was taken ends the loop early, and this mismatch
            // turns it into an IOException.
            if (offset != size) {
                throw new IOException("Could not completely read uploadFile "
                        + uploadFile.getName());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // Discards a partly filled buffer so a truncated file is never sent.
            buffer = null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // buffer stays null when the file could not be opened or read whole, and has length 0 for an empty file.
        // In both cases nothing is uploaded.
        if (buffer == null || buffer.length == 0) {
            Log.e("BaseRequest", "read uploadFile failed");
            return;
        }
        String FileName = uploadFile.getName();
        // For "scan.v2.pdf" the last dot is found, giving ".pdf"; a name with no dot gives an
        // empty extension.
        int startIndex = FileName.lastIndexOf(".", FileName.length());
        String FileExt = startIndex < 0 ? "" : FileName.substring(startIndex);
        KLog.e("SaveFile:FileExt:" + FileExt);
        // Base64 output can contain '+', '/' and '=', which URLEncoder turns into percent escapes.
        // If UTF-8 were reported unsupported, the plain Base64 text would be sent instead.
        String base64Data = Base64.encode(buffer);
        try {
            base64Data = URLEncoder.encode(base64Data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Employee loginEmployee = mdgAppliction.getLoginEmployee();
        SaveFileQuery query = new SaveFileQuery();
        query.setClinicID(loginEmployee.getClinicID());
        query.setCreatedBy(loginEmployee.getEmployeeID());
        query.setCreatedRole(loginEmployee.getEmployeeRole());
        query.setData(base64Data);
        // Strips the dot, so ".pdf" is sent as "pdf" and an empty extension stays empty.
        query.setFileExt(FileExt.replace(".", ""));
        query.setFileID(fileID);
        query.setFileName(FileName);
        query.setSystemModule(OnlineInquiry);

        // The query JSON must be stored on the request data before process(false) is called for it
        // to belong to this upload.
        String json = GsonUtils.getGson().toJson(query);
        getRequestData().setQueryData(json);
        process(false);
    }

    /**
     * Uploads an in-memory bitmap under the caller's fileName and fileID, with no file read and
     * therefore no size check.
     */
    public void saveFile(Bitmap bitmap, final String fileName, final long fileID, RequestCallBack callBack) {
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

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compresses at quality 100, the highest JPEG quality, into a byte array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte buffer[] = baos.toByteArray();
        String base64Data = Base64.encode(buffer);
        try {
            base64Data = URLEncoder.encode(base64Data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Employee loginEmployee = mdgAppliction.getLoginEmployee();
        SaveFileQuery query = new SaveFileQuery();
        query.setClinicID(loginEmployee.getClinicID());
        query.setCreatedBy(loginEmployee.getEmployeeID());
        query.setCreatedRole(loginEmployee.getEmployeeRole());
        query.setData(base64Data);
        query.setFileExt("png");
        query.setFileID(fileID);
        query.setFileName(fileName);

        String json = GsonUtils.getGson().toJson(query);
        getRequestData().setQueryData(json);
        process(false);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    /**
     * Payload for this request, filled by both upload methods and turned into the query JSON with
     * Gson.
     */
    protected class SaveFileQuery {
        private int ClinicID;
        private long FileID;
        private String FileName;
        private String FileExt;
        private int CreatedBy;
        private int CreatedRole;
        private String Data;
        private int SystemModule;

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

        public int getSystemModule() {
            return SystemModule;
        }

        public void setSystemModule(int systemModule) {
            SystemModule = systemModule;
        }
    }
}
