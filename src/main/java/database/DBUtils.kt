package database

import androidx.room.Room
import com.ss.android.common.utility.context.BaseApplication

/**
 * Holds the one [AppDataBase] of the process, built on first use.
 */
object DBUtils {
    val db: AppDataBase by lazy {
        Room.databaseBuilder(BaseApplication.instance, AppDataBase::class.java, "app_database.db").build()
    }

    fun getDatabase(): AppDataBase = db
}
