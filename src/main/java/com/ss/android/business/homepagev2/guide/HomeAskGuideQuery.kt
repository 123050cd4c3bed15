/*
 * One guide query ready for display, with a key, text and an optional icon URL.
 */
package com.ss.android.business.homepagev2.guide

data class HomeAskGuideQuery(
    val guideQueryKey: String,
    val text: String,
    val iconUrl: String?
)
