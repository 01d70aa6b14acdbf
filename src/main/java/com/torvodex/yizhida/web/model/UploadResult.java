/*
 * Holds the file ID and path that an upload returns.
 */
package com.torvodex.yizhida.web.model;

public class UploadResult {
	public int FileID;
	public String FilePath;
}
