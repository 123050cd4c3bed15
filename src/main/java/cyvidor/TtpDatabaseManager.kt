/*
 * Either deletes the database file and clears the provider's cached instance, or only clears the
 * cache. The companion does the same deletion without an instance.
 */
package cyvidor

import android.content.Context
import ttp.orbu.sdk.database.room.TTPRoomDatabase

class TtpDatabaseManager(val context: Context) {
    fun deleteDatabase() {
        context.deleteDatabase("ttpDB.db")
        RoomDatabaseProvider.clearInstance()
    }

    fun reset() {
        RoomDatabaseProvider.clearInstance()
    }

    fun getDatabase(): TTPRoomDatabase = RoomDatabaseProvider.getDatabase(context)

    companion object {
        fun deleteDatabase(context: Context) {
            context.deleteDatabase("ttpDB.db")
            RoomDatabaseProvider.clearInstance()
        }
    }
}
