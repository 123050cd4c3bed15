/*
 * Persists language-study flags, a config-fetched marker and a reminder timestamp in the
 * "language_study" store. Each property's delegate reads and writes one key with the default
 * shown.
 */
package com.pribelor.business.drabetia

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object DrabeTiaPreferences : HSharedPreferences("language_study") {
    var defaultByLanguage: Boolean by SharedPreferenceDelegate(this, "default_by_language", false)
    var enableStudyLanguage: Boolean by SharedPreferenceDelegate(this, "enable_study_language", false)
    var hasFirstTryInitDrabeTiaPage: Boolean by SharedPreferenceDelegate(this, "has_first_try_init_language_study_tab", false)
    var telteNexConfigFetched: Boolean by SharedPreferenceDelegate(this, "lang_study_config_fetched", false)
    /**
     * 0 means no reminder time has been stored yet.
     */
    var lastVoiceReminderTimeMs: Long by SharedPreferenceDelegate(this, "last_voice_reminder_time_ms", 0L)
}
