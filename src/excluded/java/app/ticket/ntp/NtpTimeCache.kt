/*
 * Restores a cached NTP time, and the wall-clock moment it was saved, from private shared
 * preferences at construction. Both fields keep -1 unless both stored values are positive and
 * recent.
 */
package app.ticket.ntp

import android.content.Context
import android.content.SharedPreferences
import com.bytedance.android.sdk.syviria.k_2

class NtpTimeCache(context: Context) : k_2 {

    val prefs: SharedPreferences? = context.getSharedPreferences("token_ntp_provider", Context.MODE_PRIVATE)

    var ntpTimeMs: Long = -1L
    var ntpSavedMs: Long = -1L

    init {
        val savedTime = prefs?.getLong("ntp_time_ms", -1L) ?: -1L
        val savedTimeTime = prefs?.getLong("ntp_time_saved_ms", -1L) ?: -1L

        // A cached NTP time is only taken if it was saved less than ten days ago
        if (savedTime > 0 && savedTimeTime > 0) {
            val elapsed = System.currentTimeMillis() - savedTimeTime
            // The limit evaluates to 864,000,000 ms. The int product 864,000 is widened to Long by
            // the final 1000L.
            if (elapsed < 10 * 24 * 60 * 60 * 1000L) {
                ntpTimeMs = savedTime
                ntpSavedMs = savedTimeTime
            }
        }
    }

    class NtpCacheHolder
}
