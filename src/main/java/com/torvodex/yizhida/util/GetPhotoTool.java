/*
 * Builds the URL for an image stored on the file server from the clinic and file ids.
 */
package com.torvodex.yizhida.util;

import android.net.Uri;

import com.torvodex.yizhida.constant.Constants;

import java.util.Locale;

/**
 * 文件服务器上图片的下载地址。
 */
public class GetPhotoTool {

    /** 文件服务器（FILE_HOST 的主机）上取文件的页面 */
    private static final String GET_FILE_PATH = "/View/GetFile.aspx?ClinicID=%d&FileID=%d";

    /** 诊所 clinicID 的图片 photoID 的地址，如 https://文件服务器/View/GetFile.aspx?ClinicID=1&FileID=2 */
    public static String getPhotoUrl(int photoID, int clinicID) {
        // Only the scheme and authority of the configured file host are kept, so any path in that
        // setting is dropped. Note that the format takes clinicID first even though the method's
        // parameter order is photoID, clinicID.
        Uri host = Uri.parse(Constants.getFileHostUrl());
        return host.getScheme() + "://" + host.getEncodedAuthority()
                + String.format(Locale.US, GET_FILE_PATH, clinicID, photoID);
    }
}
