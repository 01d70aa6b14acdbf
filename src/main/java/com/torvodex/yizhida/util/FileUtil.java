/*
 * File helpers: estimates AMR length by stepping through frame headers, turns a Uri into a file
 * path, makes sure a directory exists, and formats byte counts.
 */
package com.torvodex.yizhida.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;

public class FileUtil {

	/** 
	 * 计算AMR文件的时长（秒）
	 *  
	 * @param file 
	 * @return 
	 * @throws IOException 
	 */ 
	public static int getAmrDuration(File file) throws IOException { 
		// Starting at -1 makes 100 frames give 1999, so the result is 1999/1000+1 = 2 rather than
		// 3.
		long duration = -1; 
		int[] packedSize = { 12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0 }; 
		RandomAccessFile randomAccessFile = null; 
		try { 
			randomAccessFile = new RandomAccessFile(file, "r"); 
			long length = file.length();// 文件的长度 
			int pos = 6;// 设置初始位置 
			int frameCount = 0;// 初始帧数 
			int packedPos = -1; 
			byte[] datas = new byte[1];//初始数据值 
			while (pos <= length) { 
				randomAccessFile.seek(pos); 
				if (randomAccessFile.read(datas, 0, 1) != 1) { 
					duration = length > 0 ? ((length - 6) / 650) : 0; 
					break; 
				} 
				// Bits 3 to 6 of each frame's first byte index packedSize. The step to the next
				// frame is that table entry plus the header byte itself.
				packedPos = (datas[0] >> 3) & 0x0F; 
				pos += packedSize[packedPos] + 1; 
				frameCount++; 
			} 
			// A short read at the end first sets duration from the file length. Leaving the loop
			// because pos passed length keeps the -1 start.
			duration += frameCount * 20;// 帧数*20 
		} finally { 
			if (randomAccessFile != null) { 
				randomAccessFile.close(); 
			} 
		} 
		return (int) (duration / 1000 + 1); 
	}
	


	/**
	 * 将Uri转换成路径
	 */
	public static String getRealFilePathFromUri(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		String scheme = uri.getScheme();
		String filePath = null;
		if (scheme == null) {
			filePath = uri.getPath();
		} else if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
			filePath = uri.getPath();
		} else if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
			// Only content Uris are queried, and only for the DATA column. Schemes other than file
			// or content return null.
			Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
					if (index > -1) {
						filePath = cursor.getString(index);
					}
				}
				cursor.close();
			}
		}
		return filePath;
	}
	
	public static String checkDirPath(String dirPath) { 
		Log.e("dirPath:", String.valueOf(dirPath)); 
		if (TextUtils.isEmpty(dirPath)) { 
		return ""; 
		} 
		// The mkdirs result is ignored, so the given path is returned even if creating it failed.
		File dir = new File(dirPath); 
		if (!dir.exists()) { 
		dir.mkdirs(); 
		} 
		return dirPath; 
	}
	public static String getStringSizeLengthFile(long size) {

		   DecimalFormat df = new DecimalFormat("0.00");//格式化小数
		   float sizeLenth=(float)size;
		   String fileSizeString = "";
		   int kiloBytes=1024;
		   int megaBytes=kiloBytes*kiloBytes;
		   int gigaBytes=megaBytes*kiloBytes;

		   // Anything below 1 MB is shown in Kb, e.g. 512 gives "0.50 Kb" and 1536 gives "1.50
		   // Kb".
		   if(sizeLenth<megaBytes){
		    fileSizeString = df.format(sizeLenth/kiloBytes) + " Kb";
		   }else if(sizeLenth<gigaBytes){
		    fileSizeString = df.format(sizeLenth/megaBytes) + " Mb";
		   }else if(sizeLenth<(float)gigaBytes*kiloBytes){
		    fileSizeString = df.format(sizeLenth/gigaBytes) + " Gb";
		   }else{
		    fileSizeString="";
		   }
		   return fileSizeString;
		}
	
}
