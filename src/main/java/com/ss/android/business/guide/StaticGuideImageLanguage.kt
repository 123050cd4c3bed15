/*
 * Enumerates two language values, Portuguese and Vietnamese, carrying no further data.
 */
package com.ss.android.business.guide

internal enum class StaticGuideImageLanguage {
    PORTUGUESE,
    VIETNAMESE,
}
