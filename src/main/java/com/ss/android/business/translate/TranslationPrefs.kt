package com.ss.android.business.translate

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/**
 * The translation feature's stored state, as JSON: the languages the server offers (a list of
 * LanguageData) and the target language the user picked (one LanguageData).
 */
object TranslationPrefs : HSharedPreferences("TranslationSp") {
    var languageList by SharedPreferenceDelegate(this, "language_list", "")
    var userTargetLanguage by SharedPreferenceDelegate(this, "user_target_language", "")
}
