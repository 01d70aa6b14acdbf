/*
 * Reads city location rows from a read-only SQLite file in the app's database directory, through
 * one shared instance. Call open() before querying and close() afterwards.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.torvodex.yizhida.bean.Location

class CityDatabaseHelper private constructor(context: Context) {
    private val dbPath: String = context.getDatabasePath(DB_NAME).absolutePath
    private var database: SQLiteDatabase? = null

    /**
     * Returning this lets open() chain directly into a query.
     */
    fun open(): CityDatabaseHelper {
        database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY)
        return this
    }

    fun close() {
        database?.close()
        // Clearing the field makes later queries return an empty list instead of using a closed
        // handle.
        database = null
    }

    fun queryByLocationId(locationId: Long): List<Location> {
        val cursor = database?.query(
            "com_torvodex_yizhida_bean_Location",
            null,
            "LocationID = ?",
            arrayOf(locationId.toString()),
            null, null, null
        )
        // Without open(), cursor is null and an empty list results; use closes the cursor after
        // parsing.
        return cursor?.use { parseLocations(it) } ?: emptyList()
    }

    fun queryByParentId(parentId: Long): List<Location> {
        val cursor = database?.query(
            "com_torvodex_yizhida_bean_Location",
            null,
            "ParentID = ?",
            arrayOf(parentId.toString()),
            null, null, null
        )
        // For example, parentId 5 is bound as "5" and returns every row whose ParentID is 5.
        return cursor?.use { parseLocations(it) } ?: ArrayList()
    }

    private fun parseLocations(cursor: Cursor): List<Location> {
        val list = ArrayList<Location>()
        while (cursor.moveToNext()) {
            val location = Location()
            // getColumnIndexOrThrow throws if any of these four columns is missing.
            location.locationCode = cursor.getString(cursor.getColumnIndexOrThrow("LocationCode"))
            location.locationID = cursor.getLong(cursor.getColumnIndexOrThrow("LocationID"))
            location.locationName = cursor.getString(cursor.getColumnIndexOrThrow("LocationName"))
            location.parentID = cursor.getLong(cursor.getColumnIndexOrThrow("ParentID"))
            list.add(location)
        }
        return list
    }

    companion object {
        private const val DB_NAME = "city.db"

        @Volatile
        private var instance: CityDatabaseHelper? = null

        fun getInstance(context: Context): CityDatabaseHelper =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads from both creating an
                // instance.
                instance ?: CityDatabaseHelper(context.applicationContext).also { instance = it }
            }
    }
}
