/*
 * Turns photos into Base64 text for upload, and adds small helpers for temp files, the gallery and
 * the app's picture folder. The file-path methods take the rotation reported by
 * ToolPicture.readPictureDegree and downsample the image, either through getSmallBitmap (which
 * uses calculateInSampleSize) or through ImageCompressUtil. They then rotate, compress and recycle
 * the bitmap, and finally Base64-encode and URL-encode the bytes with UTF-8. When Bitmap.compress
 * throws, the raw pixel bytes from copyPixelsToBuffer are encoded instead, so the text then holds
 * no image file format.
 */
package com.torvodex.yizhida.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import com.socks.library.KLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;

import org.apache.commons.io.FileUtils;

public class PhotoCompressUtil {

	/**
	 * Encodes the bitmap as full-quality JPEG, then as Android Base64 with DEFAULT flags, which
	 * inserts line breaks; unlike bitmapToString, the result is not URL-encoded.
	 */
	public static String bitmapToBase64String(Bitmap bitmap) {
		byte[] bitmapBytes = null;
		try {
			ByteArrayOutputStream bao = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);
			bitmapBytes = bao.toByteArray();
		} catch (Exception e) {
			// The buffer is sized to getByteCount so the whole pixel array fits, and these bytes
			// are raw pixels rather than JPEG.
			ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
			bitmap.copyPixelsToBuffer(buffer);
			bitmapBytes = buffer.array();
		}

		return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
	}

	/**
	 * Uses the same JPEG step but the kobjects Base64 encoder, then URL-encodes the text so it can
	 * go into a form or query value; it returns null only if UTF-8 is reported unsupported.
	 */
	public static String bitmapToString(Bitmap bitmap) {
		byte[] bitmapBytes = null;
		try {
			ByteArrayOutputStream bao = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);
			bitmapBytes = bao.toByteArray();
		} catch (Exception e) {
			ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
			bitmap.copyPixelsToBuffer(buffer);
			bitmapBytes = buffer.array();
		}

		String encodePhoto = org.kobjects.base64.Base64.encode(bitmapBytes);

		try {
			return URLEncoder.encode(encodePhoto, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String bitmapToString(String filepath) {
		return bitmapToString(filepath, false);
	}

	public static String bitmapToString(String filepath, boolean noCompress) {
		int degree = ToolPicture.readPictureDegree(filepath);
		
		// With noCompress the file bytes are sent unchanged, so neither downsampling nor rotation
		// is applied.
		if(noCompress){
			KLog.e("原图上传");
			return getBase64FromPath(filepath);
		}
		
		KLog.e("压缩图片上传");
		// Null when the file cannot be decoded, which makes the whole method return null.
		Bitmap bm = getSmallBitmap(filepath);
		if (bm == null) {
			return null;
		}
		// The original bitmap is recycled to free its pixel memory, and bm is replaced by the
		// rotated result, which the rest of the method owns.
		if (Math.abs(degree) > 0) {
			Bitmap rotatedBitmap = ToolPicture.rotaingBitmap(degree, bm);
			bm.recycle();
			bm = rotatedBitmap;
		}

		byte[] bitmapBytes = null;
		try {
			ByteArrayOutputStream bao = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value of 100 has no effect here.
			bm.compress(Bitmap.CompressFormat.PNG, 100, bao);
			bitmapBytes = bao.toByteArray();
		} catch (Exception e) {
			// The caught exception is reported to the crash service before falling back to raw
			// pixels.
			CrashReport.postCatchedException(e);
			ByteBuffer buffer = ByteBuffer.allocate(bm.getByteCount());
			bm.copyPixelsToBuffer(buffer);
			bitmapBytes = buffer.array();
		}
		// Recycled once its bytes are taken, so bm must not be used past this point.
		bm.recycle();
		String encodePhoto = org.kobjects.base64.Base64.encode(bitmapBytes);

		try {
			return URLEncoder.encode(encodePhoto, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Works like bitmapToString(path, false), but leaves downsampling to
	 * ImageCompressUtil.getAutoCompressedBitmap and encodes JPEG instead of PNG.
	 */
	public static String bitmapToString2(String filepath) {
		int degree = ToolPicture.readPictureDegree(filepath);
		
			KLog.e("压缩图片上传");
			Bitmap bm = ImageCompressUtil.getAutoCompressedBitmap(filepath);
			if (bm == null) {
				return null;
			}
			if (Math.abs(degree) > 0) {
				Bitmap rotatedBitmap = ToolPicture.rotaingBitmap(degree, bm);
				bm.recycle();
				bm = rotatedBitmap;
			}

			byte[] bitmapBytes = null;
			try {
				ByteArrayOutputStream bao = new ByteArrayOutputStream();
				bm.compress(Bitmap.CompressFormat.JPEG, 100, bao);
				bitmapBytes = bao.toByteArray();
			} catch (Exception e) {
				CrashReport.postCatchedException(e);
				ByteBuffer buffer = ByteBuffer.allocate(bm.getByteCount());
				bm.copyPixelsToBuffer(buffer);
				bitmapBytes = buffer.array();
			}
			bm.recycle();
			String encodePhoto = org.kobjects.base64.Base64.encode(bitmapBytes);
			
			try {
				return URLEncoder.encode(encodePhoto, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			return null;
		}

	/**
	 * 文件转URL编码的Base64字符串
	 * @param filePath
	 * @return
	 */
	public static String getBase64FromPath(String filePath) {
		// Stays null if reading the file throws IOException, so a missing or unreadable file
		// yields null.
		String base64 = null;

		try {
			File file = new File(filePath);
			byte[] buffer = FileUtils.readFileToByteArray(file);

			BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
			// DEFAULT flags put line breaks into the Base64 text, and the URL-encoding below
			// escapes them along with the other characters.
			base64 = new String(Base64.encode(buffer, Base64.DEFAULT));

			file.getName();
			base64 = URLEncoder.encode(base64, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return base64;
	}

	// process compressing function
	public static int calculateInSampleSize(BitmapFactory.Options options,
											int reqWidth, int reqHeight) {
		// These bounds come from an earlier decode with inJustDecodeBounds set.
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		// Takes the smaller of the rounded ratios so that one side stays near or above its target.
		// Example with height 1920, width 1080, reqHeight 800, reqWidth 480: round(2.4)=2 and
		// round(2.25)=2, so the sample size is 2 and the decoded image is 960x540.
		if (height > reqHeight || width > reqWidth) {
			final int heightRatio = Math.round((float) height
					/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}
	public static Bitmap getSmallBitmap(String filePath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions and allocates no pixels, so the sample size can
		// be chosen before the real decode.
		options.inJustDecodeBounds = true;
		KLog.e("filePath : "+filePath);
		BitmapFactory.decodeFile(filePath, options);
		options.inSampleSize = calculateInSampleSize(options, 480, 800);
		// Must be reset, or the second decode would also return no bitmap.
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filePath, options);
	}

	// Delete the file
	public static void deleteTempFile(String filePath) {
		File file = new File (filePath);
		if (file.exists()) {
			file.delete();
		}
	}
	
	public static void galleryAddPic(Context context, String mCurrentPhotoPath) {
		// Asks the media scanner to index the file so that it appears in gallery apps.
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File f = new File(mCurrentPhotoPath);
		Uri contentUri = Uri.fromFile(f);
		mediaScanIntent.setData(contentUri);
		context.sendBroadcast(mediaScanIntent);
	}
	
	/**
	 * Resolves a named folder under the public Pictures directory and creates it, with any
	 * parents, on first use.
	 */
	public static File getAlbumDir() {
	    File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
	    		getAlbumName());
	    if (!storageDir.exists()) {
	        storageDir.mkdirs();
	    }
	    
	    return storageDir;
	}
	
	public static String getAlbumName() {
	    return "sheguantong";
	}
}
