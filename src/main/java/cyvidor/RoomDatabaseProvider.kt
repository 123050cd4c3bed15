/*
 * Builds one Room database lazily, caches it and returns the same instance to every caller until
 * clearInstance drops it.
 */
package cyvidor

import android.content.Context
import androidx.room.Room
import ttp.orbu.sdk.database.room.TTPRoomDatabase

object RoomDatabaseProvider {
    @Volatile
    private var instance: TTPRoomDatabase? = null
    private val TAG: String? = RoomDatabaseProvider::class.simpleName

    fun getDatabase(context: Context): TTPRoomDatabase {
        // The volatile read skips locking once the database exists, and the second check inside
        // the lock stops two threads from both creating one.
        return instance ?: synchronized(this) {
            instance ?: createDatabase(context, "ttpDB.db").also {
                instance = it
            }
        }
    }

    private fun createDatabase(context: Context, name: String): TTPRoomDatabase {
        return try {
            Room.databaseBuilder(context, TTPRoomDatabase::class.java, name)
                .fallbackToDestructiveMigration()
                .build().also {
                    SdkLogger.logd("Built Room DB", TAG)
                }
        } catch (throwable: Throwable) {
            SdkLogger.loge("Error when creating Room DB", TAG, throwable)
            // The database file is deleted and creation is retried
            context.deleteDatabase(name)
            // If this second build also throws, the exception reaches the getDatabase caller and
            // nothing is cached.
            Room.databaseBuilder(context, TTPRoomDatabase::class.java, name)
                .fallbackToDestructiveMigration()
                .build()
        }
    }

    fun clearInstance() {
        synchronized(this) {
            SdkLogger.logd("Clear DB instance", TAG)
            instance = null
        }
    }
}
