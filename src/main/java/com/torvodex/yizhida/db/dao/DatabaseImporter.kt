/*
 * Copies the bundled city.db from assets into the app's database directory once, through one
 * shared instance. importDatabase returns early when the target file already exists; otherwise it
 * streams the file across in 1 KB chunks. On an IOException the partly written file is deleted, so
 * the next call does not mistake it for a finished copy and retries.
 */
package com.torvodex.yizhida.db.dao

import android.content.Context

import java.io.FileOutputStream
import java.io.IOException

class DatabaseImporter private constructor(private val context: Context) {

    /**
     * 将assets下的城市数据库导入到私有目录
     */
    fun importDatabase() {

        val file = context.getDatabasePath(DB_NAME)
        if (file.exists()) {
            return
        }
        try {
            context.assets.open(DB_NAME).use { inputStream ->
            FileOutputStream(file).use { outputStream ->
            val buffer = ByteArray(1024)
            var length: Int = inputStream.read(buffer);
            // read returns -1 at the end of the stream, which ends the loop.
            while (length > 0) {
                outputStream.write(buffer, 0, length);
                length = inputStream.read(buffer);
            }
            outputStream.flush()
            }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            file.delete()
        }
    }

    companion object {

        private const val DB_NAME = "city.db"

        @Volatile
        private var instance: DatabaseImporter? = null

        fun getInstance(context: Context): DatabaseImporter =
            instance ?: synchronized(this) {
                // Only the application context is stored, so the singleton does not keep an
                // Activity alive.
                instance ?: DatabaseImporter(context.applicationContext).also {
                    instance = it
                }
            }
    }
}
