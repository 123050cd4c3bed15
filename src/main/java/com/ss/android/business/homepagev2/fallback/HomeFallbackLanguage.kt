/*
 * Fallback languages for the home page, each paired with a language code.
 */
package com.ss.android.business.homepagev2.fallback

enum class HomeFallbackLanguage(val resourceCode: String) {
    PORTUGUESE("pt"),
    VIETNAMESE("vi"),
}
