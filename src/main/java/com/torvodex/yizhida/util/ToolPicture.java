/*
 * Image helpers for photos: read the rotation a camera wrote into a file's EXIF data, rotate a
 * bitmap by some degrees, and decode a bitmap from a content Uri. A degree from readPictureDegree
 * can be passed straight to rotaingBitmap.
 */
package com.torvodex.yizhida.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片的方向和读取。
 */
public class ToolPicture {

    /** 照片 EXIF 中记录的旋转角度（0、90、180、270）；读不到时为 0 */
    public static int readPictureDegree(String path) {
        if (StringUtils.isEmpty(path)) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing orientation tag reads as NORMAL, and mirrored or transposed orientations
            // fall to the default, so both give 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** 把 bitmap 顺时针旋转 degree 度，返回新图 */
    public static Bitmap rotaingBitmap(int degree, Bitmap bitmap) {
        // Any multiple of 360, including 0, returns the same instance instead of a copy.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // For 90 or 270 the result's width and height swap, e.g. 400×300 becomes 300×400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** 读出 uri 指向的图片；读不到时为 null */
    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        // Try-with-resources closes the stream. An unreadable Uri or a denied permission lands in
        // the catch, and undecodable data makes decodeStream return null.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
