/*
 * Preferences store named writing, holding one string setting that defaults to empty.
 */
package app.writing

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object WritingConfig : HSharedPreferences("writing"){
    var config: String by SharedPreferenceDelegate(this, "writing_config", "")
}
