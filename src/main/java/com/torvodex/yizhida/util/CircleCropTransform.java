/*
 * A Glide BitmapTransformation that first crops to a circle with Glide's helper, then strokes a
 * ring of the given width and colour just inside the circle's edge. equals, hashCode and
 * updateDiskCacheKey all derive from the class ID plus width and colour, so Glide's memory and
 * disk caches keep results with different borders apart.
 */
package com.torvodex.yizhida.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 变换：把图片裁成圆形，外加一圈边框。
 */
public class CircleCropTransform extends BitmapTransformation {

    /**
     * Fixed text fed into the cache key and the hash, keeping this transformation's cached output
     * apart from that of other transformations.
     */
    private static final String ID = "com.torvodex.yizhida.util.CircleCropTransform";

    /** 边框宽度（像素）和颜色 */
    private final float mBorderWidth;
    private final int mBorderColor;

    public CircleCropTransform(float borderWidth, int borderColor) {
        mBorderWidth = borderWidth;
        mBorderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        // Zero or negative width skips drawing and returns the plain circle.
        if (mBorderWidth <= 0) {
            return circle;
        }
        // A Canvas can draw only into a mutable bitmap, so an immutable crop is first copied into
        // a mutable ARGB_8888 one.
        Bitmap result = circle.isMutable() ? circle : circle.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mBorderWidth);
        paint.setColor(mBorderColor);
        float radius = Math.min(result.getWidth(), result.getHeight()) / 2f;
        // A stroke is centred on its path, so the radius is reduced by half the width to keep the
        // ring inside the bitmap: 100 px wide with a 4 px border draws at radius 48, covering 46
        // to 50.
        new Canvas(result).drawCircle(result.getWidth() / 2f, result.getHeight() / 2f, radius - mBorderWidth / 2, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CircleCropTransform)) {
            return false;
        }
        CircleCropTransform other = (CircleCropTransform) o;
        return other.mBorderWidth == mBorderWidth && other.mBorderColor == mBorderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(mBorderWidth) * 17 + mBorderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // Eight bytes: 4 for the float width, then 4 for the int colour.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(mBorderWidth).putInt(mBorderColor).array());
    }
}
