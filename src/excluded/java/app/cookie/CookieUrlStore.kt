/*
 * Loads the string set saved under "cookie_url_set_key" in shared preferences once, on first
 * access, and keeps an empty hash set if none is stored.
 */
package app.cookie

import android.content.SharedPreferences
import com.bytedance.lynx.hybrid.utils.HybridSpUtil

object CookieUrlStore {
    var cookieUrlSet: MutableSet<String>

    init {
        val set: HashSet<String> = HashSet()
        cookieUrlSet = set
        var list = ArrayList<String>()
        val value = HybridSpUtil.a.value
        val stringSet = (value as SharedPreferences).getStringSet("cookie_url_set_key", set)
        cookieUrlSet = stringSet ?: set
    }
}
