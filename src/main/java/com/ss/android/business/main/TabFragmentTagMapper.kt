/*
 * Maps a tab fragment tag to the tab name that is compared against pending first-frame tokens.
 * Unknown tags return null, and the home and live tutor tags depend on flags.
 */
package com.ss.android.business.main

internal object TabFragmentTagMapper {
    fun mapFragmentTagToTabName(
        fragmentTag: String,
        isExplorerTabEngagementRefreshEnabled: Boolean,
        isAiTutorEntryEnabled: Boolean,
    ): String? {
        return when (fragmentTag) {
            "home_fragment" -> {
                // For example, home_fragment with the flag on gives home_grid, and with it off
                // gives home_photo_search.
                if (isExplorerTabEngagementRefreshEnabled) "home_grid" else "home_photo_search"
            }

            "profile_fragment" -> "profile"
            "test_prep" -> "test_prep"
            "lesson" -> "lesson"
            "gauth_explore" -> "explore"
            "live_tutor" -> {
                if (isAiTutorEntryEnabled) "ai_tutor" else "live_tutor"
            }

            else -> null
        }
    }
}
