/*
 * Keeps review-related values in the "review_sp" preference store as delegated properties, each
 * bound to its own key and a default (0L, false or true) that applies until a value is written.
 */
package app.review

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/**
 * @Description 评分系统相关的sp
 */
object ReviewPrefs : HSharedPreferences("review_sp") {
    var lastUploadDuration by SharedPreferenceDelegate(this, "last_upload_duration", 0L)
    var labelHasShown by SharedPreferenceDelegate(this, "label_has_shown", false)
    var needShowSample by SharedPreferenceDelegate(this, "need_show_sample", true)
}
