package com.ss.android.business.community.db

import androidx.room.Room
import com.ss.android.common.utility.context.BaseApplication

object PostDaoProvider : () -> PostDao {

  private val db by lazy {
    Room.databaseBuilder(BaseApplication.getApplication(), PostDatabase::class.java, "post").build()
  }

  /**
   * The database instance is built once from the application context and shared by every call.
   */
  override operator fun invoke(): PostDao {
    return db.postDao()
  }
}
