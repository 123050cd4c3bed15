/*
 * How the home ask entrance appears: hidden, legacy text search, or common AI tutor.
 */
package com.ss.android.business.homepagev2.mvi

internal enum class HomeAskInputMode {
    HIDDEN,
    LEGACY_TEXT_SEARCH,
    COMMON_AI_TUTOR,
}
