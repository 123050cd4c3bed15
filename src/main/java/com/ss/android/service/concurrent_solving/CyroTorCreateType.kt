/*
 * Enumerates question-creation kinds, each carrying a lowercase string value.
 */
package com.ss.android.service.concurrent_solving

enum class CyroTorCreateType(val value: String) {
    SINGLE_IMAGE("single_image"),
    MULTI_IMAGE("multi_image"),
    TEXT("text"),
    SEO("seo"),
}
