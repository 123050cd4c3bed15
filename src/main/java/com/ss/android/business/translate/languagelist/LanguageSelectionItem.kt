/*
 * Pairs one LanguageData with a mutable flag telling whether that language is currently chosen.
 */
package com.ss.android.business.translate.languagelist

import com.ss.android.business.translate.LanguageData

class LanguageSelectionItem(val language: LanguageData, var selected: Boolean) {
}
