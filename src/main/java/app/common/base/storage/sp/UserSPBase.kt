package app.common.base.storage.sp

import android.content.Context
import android.content.SharedPreferences
import com.ss.android.common.utility.context.BaseApplication

/**
 * Preferences kept apart per user: the file [name] plus the key [userKey] gives for the user
 * signed in at the time of each read or write.
 */
open class UserSPBase(private val name: String, private val userKey: () -> Long) {
    val preferences: SharedPreferences
        get() = BaseApplication.getInstance().getSharedPreferences("${name}_${userKey()}", Context.MODE_PRIVATE)
}
