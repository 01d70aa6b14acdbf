/*
 * Decodes an image file for upload with its long side at most MAX_SIDE pixels. A power-of-two
 * sample size does the coarse reduction while decoding, then one exact scale-down finishes the
 * job.
 */
package com.torvodex.yizhida.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 上传前压缩图片。
 */
public class ImageCompressUtil {

    /** 压缩后长边的最大像素数 */
    private static final int MAX_SIDE = 1280;

    /** 按 MAX_SIDE 采样解码文件中的图片，长边仍超出时再等比缩小；解码失败为 null */
    public static Bitmap getAutoCompressedBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the width and height, without loading pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // The sample size doubles while halving again would still leave at least MAX_SIDE. For
        // example, a 4000 px side gives a sample of 2 (4000 / 4 = 1000 would be too small),
        // decoding about 2000 px. That case then scales by 1280 / 2000 = 0.64 below. An unreadable
        // file reports no size, so the loop is skipped and the decode returns null.
        while (longSide / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return null;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= MAX_SIDE) {
            return bitmap;
        }
        float scale = MAX_SIDE / (float) side;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        // createScaledBitmap may return the same bitmap, so the source is recycled only when a new
        // one was made.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
