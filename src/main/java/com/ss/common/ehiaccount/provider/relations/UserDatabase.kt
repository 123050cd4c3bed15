/*
 * Declares a one-entity Room database file named "user" and exposes a single process-wide
 * instance, built lazily on first getInstance call.
 */
package com.ss.common.ehiaccount.provider.relations

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.core.community.data.user.model.CommunityUserInfo
import com.ss.android.common.utility.context.BaseApplication

@Database(entities = [CommunityUserInfo::class], version = 1, exportSchema = false)
abstract class UserDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao

    companion object {
        private val instanceLazy = lazy {
            Room.databaseBuilder(
                BaseApplication.getApp(),
                UserDatabase::class.java,
                "user"
            )
                .fallbackToDestructiveMigration()
                .build()
        }

        fun getInstance(): UserDatabase = instanceLazy.value
    }
}
