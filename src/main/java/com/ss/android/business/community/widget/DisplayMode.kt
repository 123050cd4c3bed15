/*
 * Two size options, small and large, as enum values.
 */
package com.ss.android.business.community.widget

enum class DisplayMode {
    SMALL, LARGE
}
