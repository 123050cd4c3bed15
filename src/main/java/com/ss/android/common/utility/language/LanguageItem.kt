/*
 * Holds one offered language: its display name, translated-name string resource and language tag.
 */
package com.ss.android.common.utility.language

import androidx.annotation.StringRes

class LanguageItem(
    val language: String,
    @StringRes val translationRes: Int,
    val langCode: String
)
