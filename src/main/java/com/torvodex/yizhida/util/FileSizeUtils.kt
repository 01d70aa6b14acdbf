/*
 * Checks files against a size limit, formats byte counts as text, and totals the string length
 * that each image's conversion produces.
 */
package com.torvodex.yizhida.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import java.io.File

object FileSizeUtils :CoroutineScope by MainScope(){
    /**
     * Returns false at the first regular file longer than maxSize. Entries that are not regular
     * files are ignored, and an empty array returns true.
     */
    fun checkFileSize(files:Array<File>, maxSize: Long):Boolean{
        files.forEach {
            if (it.isFile){
                var size = it.length()
                println("==================checkFileSize  $size")
                println("==================checkFi leSize  ${calSize(size)}")
                println("==================checkFileSize  $maxSize")
                if (size > maxSize){
                    return false
                }
            }
        }
        return true
    }

    /**
     * Integer division truncates the value. For example, 1,572,864 gives "1 MB" and 2047 gives "1
     * KB".
     */
    fun calSize(length:Long): String {
        return when{
            length >= 1024 *1024 -> "${length/(1024 *1024)} MB"
            length >= 1024 -> "${length/(1024)} KB"
            else -> "$length 字节"
        }
    }

    /**
     * Sums the length of the string that PhotoCompressUtil.bitmapToString returns for each file's
     * path, counted in characters rather than the file's length on disk.
     */
    fun getCompressFileSize(files:Array<File>):Long{
        var result = 0L
        files.forEach {
            if (it.isFile){
                val compressBase64 = PhotoCompressUtil.bitmapToString(it.path,false)
                result += compressBase64.length
            }
        }
        return result
    }
}
