/*
 * Fetches one remote image for Glide. It turns a LocalMedia's image URL into a group number and an
 * image number, asks GetFile for that pair, and hands Glide the Base64-decoded content as a
 * stream. The stream opened on success is kept in a field so cleanup can close it once Glide is
 * done with the data.
 */
package com.torvodex.yizhida.glide;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.fileserver.GetFile;
import com.socks.library.KLog;
import com.yongchun.library.model.LocalMedia;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 艺得管获取远程图片
 *
 */
public class YIDeGuanFetcher implements DataFetcher<InputStream> {

    private final LocalMedia mLocalMedia;
    /**
     * Set only on success. cleanup closes it and clears it.
     */
    private InputStream mInputStream;

    public YIDeGuanFetcher(LocalMedia localMedia) {
        mLocalMedia = localMedia;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> dataCallback) {
        KLog.i("执行了YIDeGuanFetcher, 从网络获取图片");

        @NonNull
        String imageUrl = mLocalMedia.getYiDeGuanImageURL();

        if (imageUrl == null || imageUrl.length() <= 8) {
            KLog.e("图片url为空");
            dataCallback.onLoadFailed(new Exception("图片url为空"));
            return;
        }
        imageUrl = imageUrl.substring(8);

        String[] parts = imageUrl.split("\\.");
        if (parts.length < 2) {
            KLog.e("图片url不完整");
            dataCallback.onLoadFailed(new Exception("图片url不完整"));
            return;
        }

        int groupID = Integer.parseInt(parts[0]);
        int imageID = Integer.parseInt(parts[1]);

        // getFile returns its result directly, so this call holds the loading thread until the
        // answer arrives. Glide calls loadData off the main thread.
        ResponseData responseData = new GetFile(MedicalApplication.sInstance.getApplicationContext()).getFile(groupID, imageID);

        if (responseData == null) {
            KLog.e("Glide请求图片失败");
            dataCallback.onLoadFailed(new Exception("Glide请求图片失败"));
            return;
        }

        // Only ResponseCode.Normal counts as success, and its content is Base64 text decoded with
        // the DEFAULT flags. Any other code fails without the content being read.
        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
            byte[] bytes = Base64.decode(responseData.getContent(), Base64.DEFAULT);

            mInputStream = new ByteArrayInputStream(bytes);
            dataCallback.onDataReady(mInputStream);
            return;
        }
        dataCallback.onLoadFailed(new Exception("responseData.getCode()不等于ResponseCode.Normal"));
    }

    @Override
    public void cleanup() {
        // Close errors are ignored, and the field is cleared in finally, so a second cleanup call
        // does nothing.
        if (mInputStream != null) {
            try {
                mInputStream.close();
            } catch (IOException e) {
                // Ignored
            } finally {
                mInputStream = null;
            }
        }
    }

    /**
     * Cancelling has no effect here; a started fetch still waits for GetFile to return.
     */
    @Override
    public void cancel() {
        // Cannot cancel
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // REMOTE marks the bytes as coming from a server. Under Glide's automatic disk cache
        // strategy, this lets the source data be cached.
        return DataSource.REMOTE;
    }
}
