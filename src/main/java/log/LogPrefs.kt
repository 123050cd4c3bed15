/*
 * Stores a Long under "log_last_upload_ts" in the "eh_log" preferences, with 0L as its default.
 */
package log

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object LogPrefs : HSharedPreferences("eh_log") {
    var lastUploadTs by SharedPreferenceDelegate(this, "log_last_upload_ts", 0L)
}
