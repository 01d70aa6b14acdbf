/*
 * Downloads a URL to a file in the background through one shared OkHttpClient and reports progress
 * and outcome on the main thread. downFile enqueues the request, streams the body into filePath
 * plus ".tmp" and renames that file to filePath once the body is complete. Every callback is
 * posted to the main Looper's Handler in this order: onStart, then onLoading for each chunk, then
 * onSuccess or onFail, each followed by onFinished.
 */
package com.torvodex.yizhida.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：在后台下载到指定路径，回调在主线程执行。
 */
public class XutilsHttp {

    public interface XDownLoadCallBack {
        void onStart();

        /**
         * downFile always passes false for isUploading, and total is -1 when the server sends no
         * length.
         */
        void onLoading(long total, long current, boolean isUploading);

        void onSuccess(File file);

        void onFail(String error);

        void onFinished();
    }

    /**
     * Eager singleton, so all downloads share one client and its connection pool.
     */
    private static final XutilsHttp sInstance = new XutilsHttp();

    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private XutilsHttp() {
    }

    public static XutilsHttp getInstance() {
        return sInstance;
    }

    /** 把 url 下载到 filePath；先写入临时文件，完整下载后再改名 */
    public void downFile(String url, final String filePath, final XDownLoadCallBack callBack) {
        // Posted rather than called, so onStart runs on the main thread. The Handler runs posts in
        // order, which keeps onStart ahead of any later onFail.
        mMainHandler.post(callBack::onStart);
        Request request;
        try {
            // OkHttp rejects a URL that is not a valid http or https address with
            // IllegalArgumentException.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            fail(callBack, e.getMessage());
            return;
        }
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        fail(callBack, "HTTP " + response.code());
                        return;
                    }
                    File target = new File(filePath);
                    File parent = target.getParentFile();
                    if (parent != null && !parent.exists()) {
                        // If the folder cannot be made, opening the temp file below throws
                        // FileNotFoundException, which the catch reports through fail.
                        parent.mkdirs();
                    }
                    // Writing to a side file keeps a partial download from ever sitting at
                    // filePath.
                    File temp = new File(filePath + ".tmp");
                    long total = body.contentLength();
                    long current = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            current += read;
                            // A final copy of the count for the lambda. Each read of up to 8192
                            // bytes posts one onLoading, so a 1 MiB body posts at least 128.
                            final long loaded = current;
                            mMainHandler.post(() -> callBack.onLoading(total, loaded, false));
                        }
                    }
                    // renameTo signals failure by returning false rather than throwing, so the
                    // result is checked here.
                    if (!temp.renameTo(target)) {
                        temp.delete();
                        fail(callBack, "无法保存文件 " + filePath);
                        return;
                    }
                    // One runnable, so onFinished runs right after onSuccess with no other post in
                    // between.
                    mMainHandler.post(() -> {
                        callBack.onSuccess(target);
                        callBack.onFinished();
                    });
                } catch (IOException e) {
                    fail(callBack, e.getMessage());
                }
            }
        });
    }

    /**
     * Every failure path comes here, which pairs onFail with onFinished on the main thread.
     */
    private void fail(final XDownLoadCallBack callBack, final String error) {
        mMainHandler.post(() -> {
            callBack.onFail(error);
            callBack.onFinished();
        });
    }
}
