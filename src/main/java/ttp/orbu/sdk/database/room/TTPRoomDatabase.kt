package ttp.orbu.sdk.database.room

import androidx.room.RoomDatabase
import cyvidor.EventDao
import cyvidor.SentEventDao
import cyvidor.UsersDao

/**
 * The SDK's Room database ("ttpDB.db", schema version 3): the `events`, `users` and `sent_event`
 * tables. [TTPRoomDatabase_Impl] is its generated implementation.
 */
abstract class TTPRoomDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao

    abstract fun sentEventDao(): SentEventDao

    abstract fun userDao(): UsersDao
}
