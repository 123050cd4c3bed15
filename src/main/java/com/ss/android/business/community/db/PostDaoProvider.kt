package com.ss.android.business.community.db

import androidx.room.Room
import com.ss.android.common.utility.context.BaseApplication

object PostDaoProvider : () -> PostDao {

  /**
   * Every call builds a new database instance from the application context.
   */
  override operator fun invoke(): PostDao {
    val db = Room.databaseBuilder(BaseApplication.getApplication(), PostDatabase::class.java, "post").build()
    return db.postDao()
  }
}
