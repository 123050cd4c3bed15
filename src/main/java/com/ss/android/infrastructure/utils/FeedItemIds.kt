package com.ss.android.infrastructure.utils

/**
 * Server device ids that keep the age page (SplashSPUtil.skipAgePageIfDidList is false for them).
 * The code names no such device, so the list is empty.
 */
object FeedItemIds {
    val itemIds: List<String> = emptyList()
}
