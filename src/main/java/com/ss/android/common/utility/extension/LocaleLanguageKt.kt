package com.ss.android.common.utility.extension

import android.os.Build
import java.util.Locale

/**
 * Returns the language code of this locale, mapped to the legacy ISO 639 codes on
 * Android 15+ (SDK_INT 35): "he" -> "iw", "id" -> "in", "yi" -> "ji".
 *
 * Below SDK_INT 35 the language code is returned unchanged.
 */
fun Locale.toLegacyLanguageCode(): String {
    val code = this.language
    if (Build.VERSION.SDK_INT < 35) return code

    // Codes other than these three pass through unchanged, so "en" stays "en".
    return when (code) {
        "he" -> "iw" // Hebrew: deprecated "iw"
        "yi" -> "ji" // Yiddish: deprecated "ji"
        "id" -> "in" // Indonesian: deprecated "in"
        else -> code
    }
}

/** Whether this text is a BCP 47 language tag that names a language ("en", "pt-BR"; not "" or "x"). */
fun String.isValidLanguageTag(): Boolean = isNotBlank() && Locale.forLanguageTag(this).language.isNotEmpty()

/** This locale as the language tag the app sends and stores ("en-US", "pt-BR"), as the system language is read. */
fun Locale.toAppLanguageTag(): String = toLanguageTag()

/** The language code of [locale], e.g. "en". */
fun getLocaleDefaultLanguage(locale: Locale): String = locale.language

object LocaleUtil {
    @JvmStatic
    fun localeToLanguage(locale: Locale): String = locale.toAppLanguageTag()
}
