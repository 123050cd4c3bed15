/*
 * Room database exposing PostDao, which PostDaoProvider builds once and shares.
 */
package com.ss.android.business.community.db

import androidx.room.RoomDatabase

abstract class PostDatabase : RoomDatabase() {

  abstract fun postDao(): PostDao
}
