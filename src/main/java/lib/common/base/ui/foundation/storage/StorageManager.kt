package lib.common.base.ui.foundation.storage

import com.ss.android.common.utility.kv.HSharedPreferences

/**
 * The app's named key-value stores, each the Keva-backed [HSharedPreferences] of that name.
 */
object StorageManager {
    fun getStorage(name: String): Storage = Storage(name)

    class Storage(name: String) : HSharedPreferences(name) {
        fun putInt(key: String, value: Int) = put(value, key)

        fun getInt(key: String, default: Int): Int = get(default, key)
    }
}
